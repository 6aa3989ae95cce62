/*
 * Handles a DefineTable tag: it collects the tag's attributes through setters, resolves and checks
 * them at the start tag, builds the table model and fragment writer, and shares them with nested
 * tags. Each string setter stores its value through elParser and marks a flag, and each key setter
 * stores the key and marks the same flag. doStartTag passes each value and key through
 * correctStringKey and requires id, tableId, tableContext and ifEmpty to be non-null. The model
 * and writer go into a transit container registered with the request context container, where
 * ActionArea handlers peek them. doEndTag writes the closing markup and then removes that
 * container.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.table;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver;
import jp.co.elbelio.soft.sed.common.component.bean.table.TableContext;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.common.taglib.HandlerBase;
import jp.co.elbelio.soft.sed.common.component.common.taglib.TaglibHTMLWriterImpl;
import jp.co.elbelio.soft.sed.common.component.html.table.DefineTableGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.table.DefineTableLook;
import jp.co.elbelio.soft.sed.common.component.model.table.DefineTableDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

/**
 * <code>DefineTableタグ</code>のハンドラクラスです。 （各プロジェクトで継承して使用すること)
 */

public abstract class DefineTableHandlerBase extends HandlerBase {

    /**
     * クラス名
     */
    private static final String CLASSNAME = "DefineTableHandlerBase";

    /**
     * タグのid (point)
     */
    protected String id;

    /**
     * タグのid (point) の「指定名」
     */
    private String idKey;

    /**
     * idの指定有無
     */
    private boolean idSetted = false;


    /**
     * テーブルID (point)
     */
    protected String tableId;

    /**
     * テーブルIDの「指定名」
     */
    private String tableIdKey;

    /**
     * tableIdの指定有無
     */
    private boolean tableIdSetted = false;


    /**
     * テーブル情報を提供するクラスのインスタンス (point)
     */
    protected TableContext tableContext;

    /**
     * tableContextの指定有無
     */
    private boolean tableContextSetted = false;


    /**
     * ソート順を確定するためのリンククリック時に、 サーバに対してPostするときの”フォーム名”。
     */
    protected String postName;

    /**
     * postNameの「指定名」
     */
    private String postNameKey;

    /**
     * ソート順を確定するためのリンククリック時に、
     * サーバに対してPostするときの”フォーム名”。の指定有無
     */
    private boolean postNameSetted = false;

    /**
     * テーブルデータを表示するときの背景色属性
     */
    protected String useOfColor;

    /**
     * 背景色属性の「指定名」
     */
    private String useOfColorKey;

    /**
     * テーブルデータを表示するときの背景色属性の指定有無
     */
    private boolean useOfColorSetted = false;

    /**
     * テーブルデータを表示した結果データが０の場合のメッセージ
     */
    protected String ifEmpty;

    /**
     * テーブルデータを表示した結果データが０の場合のメッセージの「指定名」
     */
    private String ifEmptyKey;

    /**
     * テーブルデータを表示した結果データが０の場合のメッセージの指定有無
     */
    private boolean ifEmptySetted = false;

    /**
     * 画面表示属性へのアクセスを提供するルックインスタンス (point)
     */
    protected DefineTableLook lookAccess;

    /**
     * java.lang.StringのClassインスタンス。
     */
    static Class stringClass;



    /**
     * DefineTableGUIFragmentWriterを生成します。
     * @param writerIF HTMLWriterIF
     * @param dataModel データモデル
     * @param look DefineTableLook
     * @param numberer Numberer
     * @return DefineTableGUIFragmentWriter
     */
    protected DefineTableGUIFragmentWriter createGUIFragmentWriter(
        HTMLWriterIF writerIF,
        DefineTableDataModel dataModel,
        DefineTableLook look,
        Numberer numberer) {
        // Protected so a subclass can supply its own writer; doStartTag calls it once per tag with
        // the page writer, model, look and numberer.
        return new DefineTableGUIFragmentWriter(writerIF, dataModel, look, numberer);
    }

    /**
     * 開始タグを表示します。
     * @return カレントタグの開始タグの種類 (int)
     * @throws JspException WcgException, Exceptionが発生した時
     */
    public int doStartTag() throws JspException {

    	String methodName = "doStartTag";
    	// startメソッドのログを出力する。
    	LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);

        // Both catch blocks log and rethrow as JspException, so the closing log line after the try
        // block runs only when no exception escapes.
        try {
            // ロケールリゾルバを受け取る。
            StringResolver stringResolver = getStringResolver();
            // The resolvers are obtained once and shared by the five correctStringKey calls that
            // follow.
            LocaleResolver localeResolver = getLocaleResolver();

            // リソースキーを解決する。
            // String以外の引数は解決しない。
            this.id = this.correctStringKey(this.id, this.idKey,
                    localeResolver, stringResolver);
            // Each string attribute is replaced by what correctStringKey returns for its value and
            // key; tableContext and lookAccess are objects and stay as their setters left them.
            this.tableId = this.correctStringKey(this.tableId, this.tableIdKey,
                    localeResolver, stringResolver);
            this.postName = this.correctStringKey(this.postName, this.postNameKey,
                    localeResolver, stringResolver);
            this.useOfColor = this.correctStringKey(this.useOfColor, this.useOfColorKey,
                    localeResolver, stringResolver);
            this.ifEmpty = this.correctStringKey(this.ifEmpty, this.ifEmptyKey,
                    localeResolver, stringResolver);

            // 必須属性のチェック
            //   APIの使い方に誤りがある場合にAPな例外を送出する。
            if (this.id == null) {
                // 必須データとしてセットされているべきオブジェクトがnull
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
                    "E90004", new Object[] { "id", "null" });
                // A null id after resolution fails the tag with E90004 before anything is pushed
                // onto the tag stack or written.
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] {
                    "id",
                    "null" });
            }

            // tableId gets the same required check as id.
            if (this.tableId == null) {
                // 必須データとしてセットされているべきオブジェクトがnull
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
                    "E90004", new Object[] { "tableId", "null" });
                throw new WcgAPDataException(CLASSNAME, methodName,
                    "E90004", new Object[] { "tableId",
                        "null" });
            }

            // setTableContext already refuses null and non-TableContext values, so this check
            // catches a tag whose tableContext attribute was never set.
            if (this.tableContext == null) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
                    "E90004", new Object[] { "tableContext",
                        "null" });
                throw new WcgAPDataException(CLASSNAME, methodName,
                    "E90004", new Object[] { "tableContext",
                        "null" });
            }

            // Requiring ifEmpty lets updateDataModel pass it on without a null check; postName and
            // useOfColor are not checked and stay optional.
            if (this.ifEmpty == null) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
                    "E90004", new Object[] { "ifEmpty",
                        "null" });
                throw new WcgAPDataException(CLASSNAME, methodName,
                    "E90004", new Object[] { "ifEmpty",
                        "null" });
            }

            // リクエストコンテナを受け取る。
            RequestContextContainer container = getRequestContextContainer();
            // The attribute checks come before the container lookup, so a missing attribute is
            // reported even when the container is also absent.
            if (container == null) {
                // 必須データ(container)取得NULLエラー
                LoggerHolder.getLogger().printTraceMsg(
                    CLASSNAME,
                    methodName,
                    "E90004",
                    new Object[] { "container", "null" });
                throw new WcgAPDataException(CLASSNAME, methodName,
                    "E90004", new Object[] {
                        "Common Tag",
                        "null" });
            }

            // Pushing the name lets nested ActionArea tags find a DefineTable ancestor on the
            // stack; doEndTag pops it.
            container.getTagNameStack().push("DefineTable");

            // This writer over the current page output is handed to the new fragment writer;
            // nested tags later rebind the fragment writer to their own output.
            TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut());

            // データモデルを生成・更新する。
            // dataModelを生成する。
            DefineTableDataModel model = (DefineTableDataModel) (getDataModelInstance());
            // A null from getDataModelInstance falls back to a plain DefineTableDataModel, so
            // updateDataModel always receives a model.
            if (model == null) {
                model = new DefineTableDataModel();
            }

            // データモデルを更新
            LoggerHolder.getLogger().printStartMethod(CLASSNAME, "updateDataModel", "I90000", null);
            // The subclass fills the model before the writer is created and before the start
            // markup is written, so the markup reflects the resolved attributes.
            updateDataModel(model);
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel", "I90001", null);

            // GUIFragmentWriterを生成する。
            DefineTableGUIFragmentWriter fw = createGUIFragmentWriter(
                impl,
                model,
                lookAccess,
                container.getNumberer());

            // transitContainerを準備する。
            TransitContainer tc = new TransitContainer();
            // fwをtransitContainerに追加する。
            tc.setGUIFragmentWriter(fw);
            // モデルをtransitContainerに追加する。
            tc.setDataModel(model);
            // 準備したtransitContainerをrequestContextContainerに追加する。
            container.getTransitContainerManager().addDefineTableTransitContainer(tc);

            // The transit container is registered before the start markup is written, so it is
            // already there when nested tags in the body look it up.
            impl.initialize();
            fw.startDefineTableTag();
            impl.finalize();

        } catch (WcgException ce) {
            // The log uses the location stored in the WcgException, and the exception is wrapped
            // as a JspException for the JSP container.
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(),
                    ce);
            throw new JspException(ce);
        }
        catch (Exception e) {
            // Any other failure, such as a failed cast of the data model instance, is logged under
            // E90005 with this class name.
            LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005", new Object[]{CLASSNAME} ,e);
    		throw new JspException(e);
        }

        // endメソッドのログを出力する。
        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);

        // EVAL_BODY_INCLUDE evaluates the body, so nested ActionArea tags run between this start
        // and doEndTag.
        return EVAL_BODY_INCLUDE;
    }

    /**
     * 終了タグを表示します。
     * @return カレントタグの終了タグの種類 (int)
     * @throws JspException WcgException, Exceptionが発生した時
     */
    public int doEndTag() throws JspException {

    	String methodName = "doEndTag";
    	// startメソッドのログを出力する。
    	LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);

        try {
            // doEndTag needs the same container as doStartTag to reach the tag stack and the
            // transit container.
            RequestContextContainer container = getRequestContextContainer();
            if (container == null) {
                // 必須データ(container)取得NULLエラー
                LoggerHolder.getLogger().printTraceMsg(
                    CLASSNAME,
                    methodName,
                    "E90004",
                    new Object[] { "container", "null" });
                throw new WcgAPDataException(CLASSNAME, methodName,
                    "E90004", new Object[] {
                        "Common Tag",
                        "null" });
            }

            // Removes the name pushed in doStartTag; the pop does not check which name it removes.
            container.getTagNameStack().pop();

            // The transit container is peeked first because the end markup still needs its writer;
            // it is popped only after the write.
            TransitContainer tc =
                container.getTransitContainerManager().peekDefineTableTransitContainer();

            DefineTableGUIFragmentWriter fw =
                (DefineTableGUIFragmentWriter) (tc.getGUIFragmentWriter());

            TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut());
            // Nested ActionArea tags rebind the shared writer to their own output, so it is
            // rebound to this tag's current output before the closing markup.
            fw.setHTMLWriterIF(impl);
            impl.initialize();
            fw.endDefineTableTag();
            impl.finalize();

            // DefineTableが終了したのでtransitContainerを破棄する。
            container.getTransitContainerManager().popDefineTableTransitContainer();

        } catch (WcgException ce) {
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(),
                    ce);
            throw new JspException(ce);
        }
        catch (Exception e) {
            LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005", new Object[]{CLASSNAME} ,e);
    		throw new JspException(e);
        }

        // endメソッドのログを出力する。
        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);

        // EVAL_PAGE continues processing the rest of the page.
        return Tag.EVAL_PAGE;
    }



    /**
     * タグのid (point) の指定用メソッド
     * @param idParam タグのid (point)
     */
    public void setId(
        String idParam) {
        // elParser receives the class and method name, a log string built from the id state at
        // call time, the attribute name, the raw value and the String class, and its result is
        // cast to String. stringClass is loaded on the first setter call and reused afterwards.
        this.id = (java.lang.String) this.elParser(
            "DefineTableHandlerBase", "setId", this.createLogString(this.id, this.idKey, this.idSetted), "id",
            idParam,
            (stringClass == null ? stringClass = loadClass("java.lang.String")
                : stringClass));
        // The flag records that the attribute was given, whatever value elParser produced.
        this.idSetted = true;
    }

    /**
     * タグのid (point) の「指定名」指定用メソッド
     * @param idKeyParam タグのid (point) の「指定名」
     */
    public void setIdKey(
        String idKeyParam) {
        // The key setter marks idSetted as well, so isIdSetted is true when either the value or
        // its key was given.
        this.idKey = (java.lang.String) this.elParser(
            "DefineTableHandlerBase", "setIdKey", this.createLogString(this.id, this.idKey, this.idSetted), "idKey",
            idKeyParam,
            (stringClass == null ? stringClass = loadClass("java.lang.String")
                : stringClass));
        this.idSetted = true;
    }

    /**
     * 指定があった場合True
     * @return 指定があった場合True
     */
    public boolean isIdSetted() {
        // True once setId or setIdKey has been called on this instance; nothing in this class
        // resets it.
        return this.idSetted;
    }
    /**
     * テーブルID (point) の指定用メソッド
     * @param tableIdParam テーブルID (point)
     */
    public void setTableId(
        String tableIdParam) {
        // As in every string setter here, the log string describes the tag's id, not tableId.
        this.tableId = (java.lang.String) this.elParser(
            "DefineTableHandlerBase", "setTableId", this.createLogString(this.id, this.idKey, this.idSetted), "tableId",
            tableIdParam,
            (stringClass == null ? stringClass = loadClass("java.lang.String")
                : stringClass));
        this.tableIdSetted = true;
    }

    /**
     * テーブルID (point) の「指定名」指定用メソッド
     * @param tableIdKeyParam テーブルID (point) の「指定名」
     */
    public void setTableIdKey(
        String tableIdKeyParam) {
        this.tableIdKey = (java.lang.String) this.elParser(
            "DefineTableHandlerBase", "setTableIdKey", this.createLogString(this.id, this.idKey, this.idSetted),
            "tableIdKey",
            tableIdKeyParam,
            (stringClass == null ? stringClass = loadClass("java.lang.String")
                : stringClass));
        // tableIdSetted also becomes true when only the key is given.
        this.tableIdSetted = true;
    }

    /**
     * 指定があった場合True
     * @return 指定があった場合True
     */
    public boolean isTableIdSetted() {
        return this.tableIdSetted;
    }
    /**
     * テーブル情報を提供するクラスのインスタンス (point) の指定用メソッド
     * @param tableContextParam テーブル情報を提供するクラスのインスタンス (point) の指定Object
     */
    public void setTableContext(Object tableContextParam) {
        // instanceof is false for null, so a null tableContext is rejected here along with an
        // object of any other type.
        if (tableContextParam instanceof TableContext) {
            this.tableContext = (TableContext) tableContextParam;
            this.tableContextSetted = true;
        } else {
            WcgInputDataException ex = new WcgInputDataException(
                "DefineTableHandlerBase",
                "setTableContext",
                "E90007",
                new Object[] { this.createLogString(this.id, this.idKey, this.idSetted), "tableContext",
                    tableContextParam });
            LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(),
                    ex);
            // The error is logged first and then wrapped in an unchecked RuntimeException, which
            // the setter can throw without declaring it.
            throw new RuntimeException(ex);
        }
    }

    /**
     * 指定があった場合True
     * @return 指定があった場合True
     */
    public boolean isTableContextSetted() {
        // Only a successful setTableContext sets this flag; a rejected value leaves it as it was.
        return this.tableContextSetted;
    }

    /**
     * ソート順を確定するためのリンククリック時に、 サーバに対してPostするときの”フォーム名”。 の指定用メソッド
     * @param postNameParam
     *        ソート順を確定するためのリンククリック時に、 サーバに対してPostするときの”フォーム名”。
     */
    public void setPostName(
        String postNameParam) {
        // postName is not among the attributes that doStartTag requires.
        this.postName = (java.lang.String) this.elParser(
            "DefineTableHandlerBase", "setPostName", this.createLogString(this.id, this.idKey, this.idSetted), "postName",
            postNameParam,
            (stringClass == null ? stringClass = loadClass("java.lang.String")
                : stringClass));
        this.postNameSetted = true;
    }

    /**
     * ソート順を確定するためのリンククリック時に、 サーバに対してPostするときの”フォーム名”。 の「指定名」指定用メソッド
     * @param postNameKeyParam
     *        ソート順を確定するためのリンククリック時に、 サーバに対してPostするときの”フォーム名”。 の「指定名」
     */
    public void setPostNameKey(
        String postNameKeyParam) {
        this.postNameKey = (java.lang.String) this.elParser(
            "DefineTableHandlerBase", "setPostNameKey", this.createLogString(this.id, this.idKey, this.idSetted),
            "postNameKey",
            postNameKeyParam,
            (stringClass == null ? stringClass = loadClass("java.lang.String")
                : stringClass));
        // postNameSetted is also set when only the key setter is called.
        this.postNameSetted = true;
    }

    /**
     * 指定があった場合True
     * @return 指定があった場合True
     */
    public boolean isPostNameSetted() {
        return this.postNameSetted;
    }
    /**
     * テーブルデータを表示するときの背景色属性 の指定用メソッド
     * @param useOfColorParam テーブルデータを表示するときの背景色属性
     */
    public void setUseOfColor(
        String useOfColorParam) {
        // The value is stored as given; only DefineTableHandler.updateDataModel checks it against
        // summary, tab and subTab.
        this.useOfColor = (java.lang.String) this.elParser(
            "DefineTableHandlerBase", "setUseOfColor", this.createLogString(this.id, this.idKey, this.idSetted),
            "useOfColor",
            useOfColorParam,
            (stringClass == null ? stringClass = loadClass("java.lang.String")
                : stringClass));
        this.useOfColorSetted = true;
    }

    /**
     * テーブルデータを表示するときの背景色属性 の「指定名」指定用メソッド
     * @param useOfColorKeyParam
     *        テーブルデータを表示するときの背景色属性 の「指定名」
     */
    public void setUseOfColorKey(
        String useOfColorKeyParam) {
        this.useOfColorKey = (java.lang.String) this.elParser(
            "DefineTableHandlerBase", "setUseOfColorKey", this.createLogString(this.id, this.idKey, this.idSetted),
            "useOfColorKey",
            useOfColorKeyParam,
            (stringClass == null ? stringClass = loadClass("java.lang.String")
                : stringClass));
        // The key setter marks the same flag as setUseOfColor.
        this.useOfColorSetted = true;
    }

    /**
     * 指定があった場合True
     * @return 指定があった場合True
     */
    public boolean isUseOfColorSetted() {
        return this.useOfColorSetted;
    }
    /**
     * テーブルデータを表示した結果データが０の場合のメッセージ の指定用メソッド
     * @param ifEmptyParam テーブルデータを表示した結果データが０の場合のメッセージ
     */
    public void setIfEmpty(
        String ifEmptyParam) {
        // Whichever way it is given, ifEmpty must be non-null after resolution in doStartTag, or
        // the tag fails with E90004.
        this.ifEmpty = (java.lang.String) this.elParser(
            "DefineTableHandlerBase", "setIfEmpty", this.createLogString(this.id, this.idKey, this.idSetted), "ifEmpty",
            ifEmptyParam,
            (stringClass == null ? stringClass = loadClass("java.lang.String")
                : stringClass));
        this.ifEmptySetted = true;
    }

    /**
     * テーブルデータを表示した結果データが０の場合のメッセージ の「指定名」指定用メソッド
     * @param ifEmptyKeyParam
     *        テーブルデータを表示した結果データが０の場合のメッセージ の「指定名」
     */
    public void setIfEmptyKey(
        String ifEmptyKeyParam) {
        this.ifEmptyKey = (java.lang.String) this.elParser(
            "DefineTableHandlerBase", "setIfEmptyKey", this.createLogString(this.id, this.idKey, this.idSetted), "ifEmptyKey",
            ifEmptyKeyParam,
            (stringClass == null ? stringClass = loadClass("java.lang.String")
                : stringClass));
        // As with the other keys, setting the key alone marks the attribute as given.
        this.ifEmptySetted = true;
    }

    /**
     * 指定があった場合True
     * @return 指定があった場合True
     */
    public boolean isIfEmptySetted() {
        return this.ifEmptySetted;
    }
    /**
     * 画面表示属性へのアクセスを提供するルックインスタンス (point) の指定用メソッド
     * @param lookParam 画面表示属性へのアクセスを提供するルックインスタンス (point) の指定Object
     */
    public void setLook(
        Object lookParam) {
        // A null or non-DefineTableLook argument is rejected; a valid look is kept for
        // createGUIFragmentWriter in doStartTag. No flag is kept for it, and the start tag does
        // not check it.
        if (lookParam instanceof DefineTableLook) {
            this.lookAccess = (DefineTableLook) lookParam;
        } else {
            // Unlike setTableContext, the message parameters omit the tag's log string.
            WcgInputDataException ex = new WcgInputDataException(
                "DefineTableHandlerBase",
                "setLook",
                "E90007",
                new Object[] { "look", lookParam });
            LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(),
                    ex);
            throw new RuntimeException(ex);
        }
    }


    /**
     * Class.forNameのラッパーです。 ClassNotFoundExceptionをNoClassDefFoundErrorに変換します。
     * @param className クラス名
     * @return 引数のclassNameより生成されたClass
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class becomes an unchecked NoClassDefFoundError carrying the original
            // message, so the setters that use this need no throws clause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
