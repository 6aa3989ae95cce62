/*
 * Base tag handler for one checkbox. Each JSP attribute setter evaluates expression-language input
 * through elParser, stores the result and records that the attribute was given. For string
 * attributes, a companion key setter stores a key instead. doStartTag passes each value/key pair
 * through correctStringKey and requires an id and a request context container. It then pushes the
 * tag name and obtains a CheckBoxDataModel, which the subclass fills in updateDataModel. Finally
 * it registers a TransitContainer holding the model and its fragment writer, and writes the
 * checkbox markup. doEndTag pops the tag name and the transit container that doStartTag pushed, so
 * the two run as a pair around the tag body.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.checkbox;

import javax.servlet.jsp.JspException;

import jp.co.elbelio.soft.sed.common.component.bean.checkbox.CheckBoxList;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.common.taglib.HandlerBase;
import jp.co.elbelio.soft.sed.common.component.common.taglib.TaglibHTMLWriterImpl;
import jp.co.elbelio.soft.sed.common.component.html.checkbox.CheckBoxGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.checkbox.CheckBoxLook;
import jp.co.elbelio.soft.sed.common.component.model.checkbox.CheckBoxDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

/**
 * <p>チェックボックスのタグハンドラ基底クラスです。</p>
 */
public abstract class CheckBoxHandlerBase extends HandlerBase {

    /** クラス名。 */
    private static final String CLASSNAME = "CheckBoxHandlerBase";

    /**
     * id属性を保持します。<br>
     * setId(String)で値を設定します。<br>
     * isIdSetted()でdoStartTag()呼び出し時点での設定の有無を取得します。<br>
     * Key設定でIDを指定した場合、doStartTag()時にidKeyの値に基づき解決されます。
     */
    protected String id;

    /**
     * id属性に対するkey値を保持します。<br>
     * setIdKey(String)にてkey設定されたIDです。<br>
     * id属性で値を指定した場合は、idKeyは設定しないでください。
     */
    private String idKey;

    /**
     * id属性が設定されているかを表します。<br>
     * setId系のメソッドが呼ばれると、trueになります。<br>
     */
    private boolean idSetted = false;

    /**
     * name属性を保持します。<br>
     * setName(String)で値を設定します。<br>
     * isNameSetted()でdoStartTag()呼び出し時点での設定の有無を取得します。<br>
     * Key設定でNameを指定した場合、doStartTag()時にnameKeyの値に基づき解決されます。
     */
    protected String name;

    /**
     * name属性に対するkey値を保持します。<br>
     * setNameKey(String)にてkey設定されたNameです。<br>
     * name属性で値を指定した場合は、nameKeyは設定しないでください。
     */
    private String nameKey;

    /**
     * name属性が設定されているかを表します。<br>
     * setName系のメソッドが呼ばれると、trueになります。<br>
     */
    private boolean nameSetted = false;

    /**
     * object属性を保持します。<br>
     * setObject(Object)で値を設定します。<br>
     * isObjectSetted()でdoStartTag()呼び出し時点での設定の有無を取得します。
     */
    protected CheckBoxList object;

    /**
     * object属性が設定されているかを表します。<br>
     * setObject系のメソッドが呼ばれると、trueになります。<br>
     */
    private boolean objectSetted = false;

    /**
     * text属性を保持します。<br>
     * setText(String)で値を設定します。<br>
     * isTextSetted()でdoStartTag()呼び出し時点での設定の有無を取得します。<br>
     * Key設定でTextを指定した場合、doStartTag()時にtextKeyの値に基づき解決されます。
     */
    protected String text;

    /**
     * text属性に対するkey値を保持します。<br>
     * setTextKey(String)にてkey設定されたTextです。<br>
     * text属性で値を指定した場合は、textKeyは設定しないでください。
     */
    private String textKey;

    /**
     * text属性が設定されているかを表します。<br>
     * setText系のメソッドが呼ばれると、trueになります。<br>
     */
    private boolean textSetted = false;

    /**
     * tip属性を保持します。<br>
     * setTip(String)で値を設定します。<br>
     * isTipSetted()でdoStartTag()呼び出し時点での設定の有無を取得します。<br>
     * Key設定でTipを指定した場合、doStartTag()時にtipKeyの値に基づき解決されます。
     */
    protected String tip;

    /**
     * tip属性に対するkey値を保持します。<br>
     * setTipKey(String)にてkey設定されたTipです。<br>
     * tip属性で値を指定した場合は、tipKeyは設定しないでください。
     */
    private String tipKey;

    /**
     * tip属性が設定されているかを表します。<br>
     * setTip系のメソッドが呼ばれると、trueになります。<br>
     */
    private boolean tipSetted = false;

    /**
     * checked属性を保持します。<br>
     * setChecked(Object)で設定した値に基づき、<br>
     * boolean値を保持します。<br>
     * isCheckedSetted()でdoStartTag()呼び出し時点での設定の有無を取得します。
     */
    protected boolean checked = false;

    /**
     * checked属性が設定されているかを表します。<br>
     * setChecked系のメソッドが呼ばれると、trueになります。<br>
     */
    private boolean checkedSetted = false;

    /**
     * disabled属性を保持します。<br>
     * setDisabled(Object)で設定した値に基づき、<br>
     * boolean値を保持します。<br>
     * isDisabledSetted()でdoStartTag()呼び出し時点での設定の有無を取得します。
     */
    protected boolean disabled = false;

    /**
     * disabled属性が設定されているかを表します。<br>
     * setDisabled系のメソッドが呼ばれると、trueになります。<br>
     */
    private boolean disabledSetted = false;

    /**
     * value属性を保持します。<br>
     * setValue(String)で値を設定します。<br>
     * isValueSetted()でdoStartTag()呼び出し時点での設定の有無を取得します。<br>
     * Key設定でValueを指定した場合、doStartTag()時にvalueKeyの値に基づき解決されます。<br>
     */
    protected String value;

    /**
     * value属性に対するkey値を保持します。<br>
     * setValueKey(String)にてkey設定されたValueです。<br>
     * value属性で値を指定した場合は、valueKeyは設定しないでください。
     */
    private String valueKey;

    /**
     * value属性が設定されているかを表します。<br>
     * setValue系のメソッドが呼ばれると、trueになります。<br>
     */
    private boolean valueSetted = false;

    /**
     * clickHandler属性を保持します。<br>
     * setClickHandler(String)で値を設定します。<br>
     * isClickHandlerSetted()でdoStartTag()呼び出し時点での設定の有無を取得します。<br>
     * Key設定でClickHandlerを指定した場合、doStartTag()時にclickHandlerKeyの値に基づき解決されます。
     */
    protected String clickHandler;

    /**
     * clickHandler属性に対するkey値を保持します。<br>
     * setClickHandlerKey(String)にてkey設定されたClickHandlerです。<br>
     * clickHandler属性で値を指定した場合は、clickHandlerKeyは設定しないでください。
     */
    private String clickHandlerKey;

    /**
     * clickHandler属性が設定されているかを表します。<br>
     * setClickHandler系のメソッドが呼ばれると、trueになります。<br>
     */
    private boolean clickHandlerSetted = false;

    /**
     * row属性を保持します。<br>
     * setRow(String)で値を設定します。<br>
     * isRowSetted()でdoStartTag()呼び出し時点での設定の有無を取得します。<br>
     * Key設定でRowを指定した場合、doStartTag()時にrowKeyの値に基づき解決されます。
     */
    protected String row;

    /**
     * row属性に対するkey値を保持します。<br>
     * setRowKey(String)にてkey設定されたRowです。<br>
     * row属性で値を指定した場合は、rowKeyは設定しないでください。
     */
    private String rowKey;

    /**
     * row属性が設定されているかを表します。<br>
     * setRow系のメソッドが呼ばれると、trueになります。<br>
     */
    private boolean rowSetted = false;

    /**
     * lookAccess属性を保持します。<br>
     * setLook(Object)で値を設定します。<br>
     * Objectで渡されたlookオブジェクトが正しく実装されている場合に属性を設定します。
     */
    protected CheckBoxLook lookAccess;


    /**
     * 開始タグ評価時に呼び出されます。<br>
     * (JSPが開始タグの評価を完了した時にコンテナより呼び出される)<br>
     * @return EVAL_BODY_INCLUDE - BODYの評価を行う。
     * @exception JspException - doStartTag()、その他のメソッド内での例外をラッピングする。
     */
    public int doStartTag() throws JspException {

        String methodName = "doStartTag";
        // Start and end log lines bracket the method. The end line at the bottom is reached only
        // when nothing inside the try block threw.
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName,
                                                  "I90000", null);

        // Every failure inside is turned into a JspException. A WcgException is logged with the
        // class, method, key and parameters it carries. Any other exception is logged under this
        // class and method with key E90005.
        try {
            // 取得 : 文字列リゾルバ
            StringResolver stringResolver = getStringResolver();

            // 取得 : ロケールリゾルバ
            LocaleResolver localeResolver = getLocaleResolver();

            // （共通項目） ID項目の補正
            this.id = correctStringKey(this.id, this.idKey, localeResolver,
                                       stringResolver);

            // （共通項目） Name項目の補正
            this.name = correctStringKey(this.name, this.nameKey,
                                         localeResolver, stringResolver);

            // （共通項目） Text項目の補正
            this.text = correctStringKey(this.text, this.textKey, localeResolver,
                                         stringResolver);

            // （共通項目） Tip項目の補正
            this.tip = correctStringKey(this.tip, this.tipKey, localeResolver,
                                        stringResolver);

            // （共通項目） Value項目の補正
            this.value = correctStringKey(this.value, this.valueKey,
                                          localeResolver, stringResolver);

            // （共通項目） ClickHandler項目の補正
            this.clickHandler = correctStringKey(this.clickHandler,
                                                 this.clickHandlerKey,
                                                 localeResolver, stringResolver);

            // （共通項目） Row項目の補正
            this.row = correctStringKey(this.row, this.rowKey, localeResolver,
                                        stringResolver);

            // （共通項目） 入力値の妥当性チェック
            // 「id属性」が無指定の場合は、例外をスローする。
            if (this.id == null) {
                // This check runs after key resolution. It therefore tests the result of
                // correctStringKey for the id/idKey pair, not the raw id attribute. The missing id
                // is both traced and thrown with key E90004.
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
                                                       "E90004",
                                                       new Object[]{"id", "null"});
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004",
                                             new Object[]{"id", "null"});
            }

            // 共通データの設定。
            RequestContextContainer container = getRequestContextContainer();
            // The container supplies the tag-name stack, the numberer and the transit container
            // manager used below, so processing stops without it. The trace names "container"
            // while the thrown parameters name "Common Tag".
            if (container == null) {
                // 共通データがnullの場合。
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
                                                       "E90004",
                                                       new Object[]{"container",
                                                                    "null"});
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004",
                                             new Object[]{"Common Tag",
                                                          "null"});
            }

            // Pushed here and popped in doEndTag. The name stays on the stack while the body runs,
            // since the body is included via EVAL_BODY_INCLUDE.
            container.getTagNameStack().push("CheckBox");

            // The HTML writer wraps the page's current JspWriter, so the checkbox markup goes
            // directly into the output at the tag's position.
            TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(this.pageContext
                    .getOut());

            // getDataModelInstance may supply an existing model. When it returns null, a fresh
            // CheckBoxDataModel is used. A model of any other type fails at this cast and ends in
            // the generic Exception branch, before updateDataModel's own type check is reached.
            CheckBoxDataModel model = (CheckBoxDataModel)this.getDataModelInstance();
            if (model == null) {
                model = new CheckBoxDataModel();
            }

            // The subclass hook is logged from here, with this class name, rather than inside the
            // subclass.
            LoggerHolder.getLogger().printStartMethod(CLASSNAME,
                                                      "updateDataModel",
                                                      "I90000", null);
            // The subclass validates the resolved attributes and copies them into the model. Any
            // exception it throws stops the tag before the fragment writer or transit container
            // exists, so nothing is written or registered.
            updateDataModel(model);
            LoggerHolder.getLogger().printEndMethod(CLASSNAME,
                                                    "updateDataModel", "I90001",
                                                    null);

            // createGUIFragmentWriter is protected, so a subclass may return a different writer.
            // The writer receives the HTML writer, the filled model, the look given to setLook
            // (still null if setLook was never called) and the container's numberer.
            CheckBoxGUIFragmentWriter fw = createGUIFragmentWriter(impl, model,
                    this.lookAccess, container.getNumberer());

            // The TransitContainer pairs the fragment writer with the model. It is registered with
            // the manager before the markup is written, and stays registered until doEndTag calls
            // popCheckBoxTransitContainer.
            TransitContainer tc = new TransitContainer();

            tc.setGUIFragmentWriter(fw);
            tc.setDataModel(model);

            container.getTransitContainerManager()
                    .addCheckBoxTransitContainer(tc);

            // initialize, writeCheckBoxTag and finalize run in this order around the single write
            // of the checkbox markup. finalize here is the HTML writer's own method, called
            // explicitly.
            impl.initialize();
            fw.writeCheckBoxTag();
            impl.finalize();

        } catch (WcgException ce) {
            // The exception's own class, method, key and parameters are logged, so the log points
            // to where it was raised rather than to doStartTag.
            LoggerHolder.getLogger()
                    .printException(ce.get_className(), ce.get_methodName(),
                                    ce.get_key(), ce.get_params(), ce);
            // Wrapping keeps the original exception as the cause of the JspException handed to the
            // container.
            throw new JspException(ce);
        } catch (Exception e) {
            // Unexpected exceptions, such as a failed cast, are reported with key E90005 and this
            // class name as the only parameter.
            LoggerHolder
                    .getLogger()
                    .printException(CLASSNAME, methodName, "E90005",
                                    new Object[]{CLASSNAME}, e);
            throw new JspException(e);
        }

        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001",
                                                null);
        // EVAL_BODY_INCLUDE makes the container evaluate the tag body directly into the page
        // output.
        return EVAL_BODY_INCLUDE;
    }

    /**
     * CheckBoxGUIFragmentWriterを生成します。
     * @param writerIF - HTML出力用IF
     * @param dataModel - データモデル
     * @param look - LookIF実装クラス
     * @param numberer - 番号生成クラス
     * @return CheckBoxGUIFragmentWriter - CheckBoxGUIFragmentWriter
     */
    protected CheckBoxGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF writerIF,
                                                                CheckBoxDataModel dataModel,
                                                                CheckBoxLook look,
                                                                Numberer numberer) {
        // Default factory. It creates a new writer on every call and passes the four arguments
        // through unchanged.
        return new CheckBoxGUIFragmentWriter(writerIF, dataModel, look,
                                             numberer);
    }

    /**
     * 終了タグ評価時に呼び出されます。<br>
     * (JSPが終了タグの評価を完了した時にコンテナより呼び出される)<br>
     * @return EVAL_PAGE - このタグの後に続くJSPページの残りの部分まで評価を行う。
     * @exception JspException - doEndTag()、その他のメソッド内での例外をラッピングする。
     */
    public int doEndTag() throws JspException {

        String methodName = "doEndTag";
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName,
                                                  "I90000", null);

        try {
            // The same container that doStartTag pushed onto must be present to undo those pushes.
            // A missing one is reported with E90004, as in doStartTag.
            RequestContextContainer container = getRequestContextContainer();
            if (container == null) {
                // 共通データがnullの場合。
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
                                                       "E90004",
                                                       new Object[]{"container",
                                                                    "null"});
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004",
                                             new Object[]{"Common Tag",
                                                          "null"});
            }

            // Both pops remove the most recently pushed entries. These are this tag's own tag name
            // and transit container only when every push made inside the body was popped again
            // before this point.
            container.getTagNameStack().pop();
            container.getTransitContainerManager()
                    .popCheckBoxTransitContainer();
        } catch (WcgException ce) {
            LoggerHolder.getLogger()
                    .printException(ce.get_className(), ce.get_methodName(),
                                    ce.get_key(), ce.get_params(), ce);
            // Failures here also reach the container as a JspException, with the original
            // exception kept as the cause.
            throw new JspException(ce);
        } catch (Exception e) {
            LoggerHolder
                    .getLogger()
                    .printException(CLASSNAME, methodName, "E90005",
                                    new Object[]{CLASSNAME}, e);
            throw new JspException(e);
        }

        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001",
                                                null);
        // EVAL_PAGE tells the container to go on evaluating the rest of the page.
        return EVAL_PAGE;
    }

    // ================================================================
    // アクセサ
    // ================================================================
    /**
     * id属性への値を設定します。<br>
     * チェックボックスのID属性を保持します。<br>
     * Key設定でIDを指定する場合は「id属性」に直接指定するのではなく、<br>
     * 「idKey属性」に対して指定してください。<br>
     * 本メソッドで入力された値が式言語による指定である場合、<br>
     * 指定された式言語の評価結果を値とします。<br>
     * 例）#{形式3の場合}
     * @param idParam - チェックボックスのID属性
     */
    public void setId(String idParam) {
        // elParser receives this class and method for logging, a description of the tag built from
        // id, idKey and idSetted, the attribute name, the raw input and the target type. Its
        // String result replaces the field. The description uses the id fields as they were before
        // this call.
        this.id = (String)super
                .elParser(CLASSNAME, "setId", createLogString(this.id, this.idKey, this.idSetted), "id", idParam,
                          String.class);
        // The flag records that the attribute was given, even when the evaluated result is null.
        this.idSetted = true;
    }

    /**
     * id属性に対するkey設定が可能となる、key属性への値を設定します。<br>
     * チェックボックスのID属性に対するkey値を保持します。<br>
     * 本メソッドで入力された値が式言語による指定である場合、<br>
     * 指定された式言語の評価結果を値とします。<br>
     * 例）#{形式3の場合}
     * @param idKeyParam - チェックボックスのID属性に対するkey値
     */
    public void setIdKey(String idKeyParam) {
        // The key is evaluated the same way as the value. In doStartTag the id/idKey pair goes
        // through correctStringKey, and its result replaces id.
        this.idKey = (String)super
                .elParser(CLASSNAME, "setIdKey", createLogString(this.id, this.idKey, this.idSetted), "idKey", idKeyParam,
                          String.class);
        // Setting only the key also marks id as set, so isIdSetted is true after either setter.
        this.idSetted = true;
    }

    /**
     * id属性が設定されているかを表します。<br>
     * setId系のメソッドが呼ばれると、trueが返ります。<br>
     * @return boolean - id属性が設定されている場合にtrue<br>
     *             id属性が設定されていない場合にfalse
     */
    public boolean isIdSetted() {
        return this.idSetted;
    }

    /**
     * name属性への値を設定します。<br>
     * チェックボックスのNAME属性を保持します。<br>
     * Key設定でNameを指定する場合は「name属性」に直接指定するのではなく、<br>
     * 「nameKey属性」に対して指定してください。<br>
     * 本メソッドで入力された値が式言語による指定である場合、<br>
     * 指定された式言語の評価結果を値とします。<br>
     * 例）#{形式3の場合}
     * @param nameParam - チェックボックスのNAME属性
     */
    public void setName(String nameParam) {
        // As in every string setter, the log description is built from the id fields rather than
        // from name, so messages identify the checkbox by its id.
        this.name = (String)super
                .elParser(CLASSNAME,
                          "setName",
                          createLogString(this.id, this.idKey,
                                          this.idSetted),
                          "name", nameParam,
                          String.class);
        this.nameSetted = true;
    }

    /**
     * name属性に対するkey設定が可能となる、key属性への値を設定します。<br>
     * チェックボックスのNAME属性に対するkey値を保持します。<br>
     * 本メソッドで入力された値が式言語による指定である場合、<br>
     * 指定された式言語の評価結果を値とします。<br>
     * 例）#{形式3の場合}
     * @param nameKeyParam - チェックボックスのNAME属性に対するkey値
     */
    public void setNameKey(String nameKeyParam) {
        this.nameKey = (String)super
                .elParser(CLASSNAME,
                          "setNameKey",
                          createLogString(this.id, this.idKey,
                                          this.idSetted),
                          "nameKey", nameKeyParam,
                          String.class);
        // Supplying nameKey alone also marks name as set.
        this.nameSetted = true;
    }

    /**
     * name属性が設定されているかを表します。<br>
     * setName系のメソッドが呼ばれると、trueが返ります。<br>
     * @return boolean - name属性が設定されている場合にtrue<br>
     *             name属性が設定されていない場合にfalse
     */
    public boolean isNameSetted() {
        return this.nameSetted;
    }

    /**
     * object属性への値を設定します。<br>
     * チェックボックスのチェックボックス一覧を保持します。<br>
     * @param objectParam - チェックボックス一覧
     */
    public void setObject(Object objectParam) {
        // A null argument also fails this instanceof test, so object cannot be cleared through
        // this setter. The error is logged and then rethrown unchecked, because the setter
        // declares no checked exceptions.
        if (objectParam instanceof CheckBoxList == false) {
            // 入力パラメータの型が期待するものでないため、例外を送出する。
            WcgInputDataException ex = new WcgInputDataException(CLASSNAME,
                    "setObject", "E90007", new Object[] {
                            createLogString(this.id, this.idKey, this.idSetted),
                            "object", objectParam});

            LoggerHolder.getLogger().printException(ex.get_className(),
                                                    ex.get_methodName(),
                                                    ex.get_key(),
                                                    ex.get_params(), ex);
            throw new RuntimeException(ex);
        }

        // The list is stored by reference. CheckBoxHandler's updateObjectDataModel later rewrites
        // the text and tip of the items inside this same list.
        this.object = (CheckBoxList)objectParam;
        this.objectSetted = true;
    }

    /**
     * object属性が設定されているかを表します。<br>
     * setObject系のメソッドが呼ばれると、trueが返ります。<br>
     * @return boolean - object属性が設定されている場合にtrue<br>
     *             object属性が設定されていない場合にfalse
     */
    public boolean isObjectSetted() {
        return this.objectSetted;
    }

    /**
     * text属性への値を設定します。<br>
     * チェックボックスの表示文字列属性を保持します。<br>
     * Key設定でTextを指定する場合は「text属性」に直接指定するのではなく、<br>
     * 「textKey属性」に対して指定してください。<br>
     * 本メソッドで入力された値が式言語による指定である場合、<br>
     * 指定された式言語の評価結果を値とします。<br>
     * 例）#{形式3の場合}
     * @param textParam - チェックボックスの表示文字列属性
     */
    public void setText(String textParam) {
        // text follows the same value/key pattern as id. In doStartTag it is replaced by
        // correctStringKey's result for text and textKey.
        this.text = (String)super
                .elParser(CLASSNAME,
                          "setText",
                          createLogString(this.id, this.idKey,
                                          this.idSetted),
                          "text", textParam,
                          String.class);
        this.textSetted = true;
    }

    /**
     * text属性に対するkey設定が可能となる、key属性への値を設定します。<br>
     * チェックボックスの表示文字列属性に対するkey値を保持します。<br>
     * 本メソッドで入力された値が式言語による指定である場合、<br>
     * 指定された式言語の評価結果を値とします。<br>
     * 例）#{形式3の場合}
     * @param textKeyParam - チェックボックスの表示文字列属性に対するkey値
     */
    public void setTextKey(String textKeyParam) {
        this.textKey = (String)super
                .elParser(CLASSNAME,
                          "setTextKey",
                          createLogString(this.id, this.idKey,
                                          this.idSetted),
                          "textKey", textKeyParam,
                          String.class);
        // textKey alone marks text as set.
        this.textSetted = true;
    }

    /**
     * text属性が設定されているかを表します。<br>
     * setText系のメソッドが呼ばれると、trueが返ります。<br>
     * @return boolean - text属性が設定されている場合にtrue<br>
     *             text属性が設定されていない場合にfalse
     */
    public boolean isTextSetted() {
        return this.textSetted;
    }

    /**
     * tip属性への値を設定します。<br>
     * チェックボックスの表示補助文字列属性を保持します。<br>
     * Key設定でTipを指定する場合は「tip属性」に直接指定するのではなく、<br>
     * 「tipKey属性」に対して指定してください。<br>
     * 本メソッドで入力された値が式言語による指定である場合、<br>
     * 指定された式言語の評価結果を値とします。<br>
     * 例）#{形式3の場合}
     * @param tipParam - チェックボックスの表示補助文字列属性
     */
    public void setTip(String tipParam) {
        // tip is handled like text. Its pair with tipKey is also passed through correctStringKey
        // in doStartTag.
        this.tip = (String)super
                .elParser(CLASSNAME, "setTip", createLogString(this.id, this.idKey, this.idSetted), "tip", tipParam,
                          String.class);
        this.tipSetted = true;
    }

    /**
     * tip属性に対するkey設定が可能となる、key属性への値を設定します。<br>
     * チェックボックスの表示補助文字列属性に対するkey値を保持します。<br>
     * 本メソッドで入力された値が式言語による指定である場合、<br>
     * 指定された式言語の評価結果を値とします。<br>
     * 例）#{形式3の場合}
     * @param tipKeyParam - チェックボックスの表示補助文字列属性に対するkey値
     */
    public void setTipKey(String tipKeyParam) {
        this.tipKey = (String)super
                .elParser(CLASSNAME, "setTipKey", createLogString(this.id, this.idKey, this.idSetted), "tipKey",
                          tipKeyParam, String.class);
        this.tipSetted = true;
    }

    /**
     * tip属性が設定されているかを表します。<br>
     * setTip系のメソッドが呼ばれると、trueが返ります。<br>
     * @return boolean - tip属性が設定されている場合にtrue<br>
     *             tip属性が設定されていない場合にfalse
     */
    public boolean isTipSetted() {
        return this.tipSetted;
    }

    /**
     * checked属性への値を設定します。<br>
     * チェックボックスの選択状態を設定します。<br>
     * 引数にBoolean型、またはBoolean型の評価結果を得られる<br>
     * String型の式言語を指定してください。<br>
     * @param checkedParam - チェックボックスのチェック状態の制御<br>
     * (Boolean型、またはBoolean型の評価結果を得られるString型の式言語)
     */
    public void setChecked(Object checkedParam) {
        // A Boolean is used as is. A String is evaluated by elParser with Boolean as the target
        // type. Anything else, including null, is logged and rethrown unchecked with key E90004.
        // checkedSetted becomes true only after one of the first two branches completes.
        if (checkedParam instanceof Boolean) {
            this.checked = ((Boolean)checkedParam).booleanValue();
        } else if (checkedParam instanceof String) {
            // The cast and unboxing rely on elParser returning a non-null Boolean for the given
            // string.
            this.checked = ((Boolean)super
                    .elParser(CLASSNAME,
                              "setChecked",
                              createLogString(this.id, this.idKey,
                                              this.idSetted),
                              "checked", (String)checkedParam, Boolean.class))
                    .booleanValue();
        } else {
            // 入力パラメータの型が期待するものでないため、例外を送出する。
            WcgInputDataException ex = new WcgInputDataException(CLASSNAME,
                    "setChecked", "E90004", new Object[] {
                            createLogString(this.id, this.idKey, this.idSetted),
                            "checked", checkedParam});

            LoggerHolder.getLogger().printException(ex.get_className(),
                                                    ex.get_methodName(),
                                                    ex.get_key(),
                                                    ex.get_params(), ex);
            // Throwing here skips the flag update below, so a rejected argument leaves
            // checkedSetted as it was.
            throw new RuntimeException(ex);
        }

        this.checkedSetted = true;
    }

    /**
     * checked属性が設定されているかを表します。<br>
     * setChecked系のメソッドが呼ばれると、trueが返ります。<br>
     * @return boolean - checked属性が設定されている場合にtrue<br>
     *             checked属性が設定されていない場合にfalse
     */
    public boolean isCheckedSetted() {
        return this.checkedSetted;
    }

    /**
     * disabled属性への値を設定します。<br>
     * チェックボックスの有効・無効を設定します。<br>
     * 引数にBoolean型、またはBoolean型の評価結果を得られる<br>
     * String型の式言語を指定してください。<br>
     * ・trueの場合 ：無効<br>
     * ・falseの場合：有効<br>
     * @param disabledParam - チェックボックスの有効・無効<br>
     * (Boolean型、またはBoolean型の評価結果を得られるString型の式言語)
     */
    public void setDisabled(Object disabledParam) {
        // Same three-way handling as setChecked: true makes the checkbox disabled and false
        // enabled. Unsupported types, including null, are rejected with key E90004.
        if (disabledParam instanceof Boolean) {
            this.disabled = ((Boolean)disabledParam).booleanValue();
        } else if (disabledParam instanceof String) {
            this.disabled = ((Boolean)super
                    .elParser(CLASSNAME,
                              "setDisabled",
                              createLogString(this.id, this.idKey,
                                              this.idSetted),
                              "disabled", (String)disabledParam,
                              Boolean.class))
                    .booleanValue();
        } else {
            // 入力パラメータの型が期待するものでないため、例外を送出する。
            WcgInputDataException ex = new WcgInputDataException(CLASSNAME,
                    "setDisabled", "E90004", new Object[] {
                            createLogString(this.id, this.idKey, this.idSetted),
                            "disabled", disabledParam});

            LoggerHolder.getLogger().printException(ex.get_className(),
                                                    ex.get_methodName(),
                                                    ex.get_key(),
                                                    ex.get_params(), ex);
            throw new RuntimeException(ex);
        }

        // Reached only after a valid Boolean or evaluated string, so updateDataModel copies
        // disabled only in that case.
        this.disabledSetted = true;
    }

    /**
     * disabled属性が設定されているかを表します。<br>
     * setDisabled系のメソッドが呼ばれると、trueが返ります。<br>
     * @return boolean - disabled属性が設定されている場合にtrue<br>
     *             disabled属性が設定されていない場合にfalse
     */
    public boolean isDisabledSetted() {
        return this.disabledSetted;
    }

    /**
     * value属性への値を設定します。<br>
     * チェックボックスのチェックボックス値属性を保持します。<br>
     * Key設定でValueを指定する場合は「value属性」に直接指定するのではなく、<br>
     * 「valueKey属性」に対して指定してください。<br>
     * 本メソッドで入力された値が式言語による指定である場合、<br>
     * 指定された式言語の評価結果を値とします。<br>
     * 例）#{形式3の場合}
     * @param valueParam - チェックボックスのチェックボックス値属性
     */
    public void setValue(String valueParam) {
        // value follows the same value/key pattern. It is copied to the model whenever the
        // resolved string is non-null.
        this.value = (String)super
                .elParser(CLASSNAME,
                          "setValue",
                          createLogString(this.id, this.idKey,
                                          this.idSetted),
                          "value", valueParam,
                          String.class);
        this.valueSetted = true;
    }

    /**
     * value属性に対するkey設定が可能となる、key属性への値を設定します。<br>
     * チェックボックスのチェックボックス値属性に対するkey値を保持します。<br>
     * 本メソッドで入力された値が式言語による指定である場合、<br>
     * 指定された式言語の評価結果を値とします。<br>
     * 例）#{形式3の場合}
     * @param valueKeyParam - チェックボックスのチェックボックス値属性に対するkey値
     */
    public void setValueKey(String valueKeyParam) {
        this.valueKey = (String)super
                .elParser(CLASSNAME,
                          "setValueKey",
                          createLogString(this.id, this.idKey,
                                          this.idSetted),
                          "valueKey", valueKeyParam,
                          String.class);
        this.valueSetted = true;
    }

    /**
     * value属性が設定されているかを表します。<br>
     * setValue系のメソッドが呼ばれると、trueが返ります。<br>
     * @return boolean - value属性が設定されている場合にtrue<br>
     *             value属性が設定されていない場合にfalse
     */
    public boolean isValueSetted() {
        return this.valueSetted;
    }

    /**
     * clickHandler属性への値を設定します。<br>
     * チェックボックスのイベントハンドラ属性を保持します。<br>
     * Key設定でClickHandlerを指定する場合は「clickHandler属性」に直接指定するのではなく、<br>
     * 「clickHandlerKey属性」に対して指定してください。<br>
     * 本メソッドで入力された値が式言語による指定である場合、<br>
     * 指定された式言語の評価結果を値とします。<br>
     * 例）#{形式3の場合}
     * @param clickHandlerParam - チェックボックスのイベントハンドラ属性
     */
    public void setClickHandler(String clickHandlerParam) {
        // clickHandler is stored as the evaluated string and resolved with clickHandlerKey in
        // doStartTag, like the other string attributes.
        this.clickHandler = (String)super
                .elParser(CLASSNAME,
                          "setClickHandler",
                          createLogString(this.id, this.idKey,
                                          this.idSetted),
                          "clickHandler",
                          clickHandlerParam,
                          String.class);
        this.clickHandlerSetted = true;
    }

    /**
     * clickHandler属性に対するkey設定が可能となる、key属性への値を設定します。<br>
     * チェックボックスのイベントハンドラ属性に対するkey値を保持します。<br>
     * 本メソッドで入力された値が式言語による指定である場合、<br>
     * 指定された式言語の評価結果を値とします。<br>
     * 例）#{形式3の場合}
     * @param clickHandlerKeyParam - チェックボックスのイベントハンドラ属性に対するkey値
     */
    public void setClickHandlerKey(String clickHandlerKeyParam) {
        this.clickHandlerKey = (String)super
                .elParser(CLASSNAME,
                          "setClickHandlerKey",
                          createLogString(this.id, this.idKey,
                                          this.idSetted),
                          "clickHandlerKey",
                          clickHandlerKeyParam,
                          String.class);
        this.clickHandlerSetted = true;
    }

    /**
     * clickHandler属性が設定されているかを表します。<br>
     * setClickHandler系のメソッドが呼ばれると、trueが返ります。<br>
     * @return boolean - clickHandler属性が設定されている場合にtrue<br>
     *             clickHandler属性が設定されていない場合にfalse
     */
    public boolean isClickHandlerSetted() {
        return this.clickHandlerSetted;
    }

    /**
     * row属性への値を設定します。<br>
     * チェックボックスの行番号属性を保持します。<br>
     * Key設定でRowを指定する場合は「row属性」に直接指定するのではなく、<br>
     * 「rowKey属性」に対して指定してください。<br>
     * 本メソッドで入力された値が式言語による指定である場合、<br>
     * 指定された式言語の評価結果を値とします。<br>
     * 例）#{形式3の場合}
     * @param rowParam - チェックボックスの行番号属性
     */
    public void setRow(String rowParam) {
        // row is stored only as the evaluated string. Its numeric and range checks happen in
        // updateDataModel, so a bad row is reported only when the start tag is processed.
        this.row = (String)super
                .elParser(CLASSNAME, "setRow", createLogString(this.id, this.idKey, this.idSetted), "row", rowParam,
                          String.class);
        this.rowSetted = true;
    }

    /**
     * row属性に対するkey設定が可能となる、key属性への値を設定します。<br>
     * チェックボックスの行番号属性に対するkey値を保持します。<br>
     * 本メソッドで入力された値が式言語による指定である場合、<br>
     * 指定された式言語の評価結果を値とします。<br>
     * 例）#{形式3の場合}
     * @param rowKeyParam - チェックボックスの行番号属性に対するkey値
     */
    public void setRowKey(String rowKeyParam) {
        // rowKey is resolved with row in doStartTag before those checks run, so a row given
        // through its key is validated the same way.
        this.rowKey = (String)super
                .elParser(CLASSNAME, "setRowKey", createLogString(this.id, this.idKey, this.idSetted), "rowKey",
                          rowKeyParam, String.class);
        this.rowSetted = true;
    }

    /**
     * row属性が設定されているかを表します。<br>
     * setRow系のメソッドが呼ばれると、trueが返ります。<br>
     * @return boolean - row属性が設定されている場合にtrue<br>
     *             row属性が設定されていない場合にfalse
     */
    public boolean isRowSetted() {
        return this.rowSetted;
    }

    /**
     * lookアクセス用オブジェクトの設定を行います。<br>
     * @param lookParam - look表示用オブジェクト
     */
    public void setLook(Object lookParam) {
        // setLook has no set flag. lookAccess stays null until a CheckBoxLook is given, and that
        // value is passed unchanged to the fragment writer.
        if (lookParam instanceof CheckBoxLook) {
            this.lookAccess = (CheckBoxLook)lookParam;
        } else {
            // 入力パラメータの型が期待するものでないため、例外を送出する。
            WcgInputDataException ex = new WcgInputDataException(CLASSNAME,
                    "setLook", "E90007", new Object[] {"look", lookParam});
            // The error parameters here name only the attribute and the argument, without the id
            // description the other setters include.
            LoggerHolder.getLogger().printException(ex.get_className(),
                                                    ex.get_methodName(),
                                                    ex.get_key(),
                                                    ex.get_params(), ex);
            // Wrapped in an unchecked exception because the setter declares no checked exceptions.
            throw new RuntimeException(ex);
        }
    }

}
