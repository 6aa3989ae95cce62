/*
 * Abstract JSP tag handler for the tree tag; subclasses supply updateDataModel. Attribute setters
 * run their values through elParser and record per-attribute "Setted" flags. doStartTag turns key
 * attributes into text and rejects missing required attributes. It then pushes "Tree" on the
 * request's tag-name stack, builds and fills a TreeDataModel, creates a TreeGUIFragmentWriter, and
 * registers both in a TransitContainer before writing the HTML. doEndTag pops the tag-name stack
 * and the tree transit container, so it relies on a matching doStartTag having pushed them.
 * Failures in the tag methods surface as JspException, and invalid attribute values passed to the
 * Object-typed setters surface as RuntimeException.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.tree;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver;
import jp.co.elbelio.soft.sed.common.component.bean.tree.TreeContext;
import jp.co.elbelio.soft.sed.common.component.bean.tree.TreeInterfaceIF;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.common.taglib.HandlerBase;
import jp.co.elbelio.soft.sed.common.component.common.taglib.TaglibHTMLWriterImpl;
import jp.co.elbelio.soft.sed.common.component.html.tree.TreeGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.tree.TreeLook;
import jp.co.elbelio.soft.sed.common.component.model.tree.TreeDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

/**
 * ハンドラクラスで共通の処理が実装されたスーパークラスです。
 * <p>
 * ハンドラクラスで、独自のデータモデルを使う場合は<br>
 * サブクラスでgetDataModelInstance()をオーバーライドして、<br>
 * updateDataModel()を呼ぶ前に正しいデータモデルが生成される必要があります。<br>
 * </p>
 * @see TreeHandler TreeHandler
 * @see HandlerBase HandlerBase
 */
public abstract class TreeHandlerBase extends HandlerBase {
//  Start Class Attributes
    /** 固定クラス名 */
    private static final String CLASSNAME = "TreeHandlerBase";


//  End Class Attributes

//  Start Instance Attributes
    /** id属性 */
    protected String id;
    /** idKey属性 */
    private String  idKey;
    /** idが指定された時trueとなります。 */
    private boolean idSetted = false;

    /** treeContext属性 */
    protected TreeContext treeContext;
    /** TreeContextが指定された時trueとなります。 */
    private boolean treeContextSetted = false;

    /** objectTree属性 */
    protected TreeInterfaceIF objectTree;
    /** objectTreeが指定された時trueとなります。 */
    private boolean objectTreeSetted = false;

    /** actionURL属性 */
    protected String actionURL;
    /** actionURLKey属性 */
    private String  actionURLKey;
    /** actionURLが指定された時trueとなります。 */
    private boolean actionURLSetted = false;

    /** focus属性。省略可。 */
    protected String  focus;
    /** focusKey属性 */
    private String  focusKey;
    /** focusが指定された時trueとなります。 */
    private boolean focusSetted = false;

    /** target属性 */
    protected String  target;
    /** targetKey属性 */
    private String  targetKey;
    /** targetが指定された時trueとなります。 */
    private boolean targetSetted = false;

    /** postName属性 */
    protected String  postName;
    /** postNameKey属性 */
    private String  postNameKey;
    /** postNameが指定された時trueとなります。 */
    private boolean postNameSetted = false;

    /** チェックボックス属性 */
    protected boolean checkbox;
    /** チェックボックスが指定された時trueとなります。 */
    private boolean checkboxSetted = false;

    /** スタイル情報を参照するためのパラメータ*/
    protected TreeLook lookAccess;

//  End Instance Attributes

    /** elParserに渡すStringクラスのキャッシュ */
    static Class stringClass;
    /** elParserに渡すBooleanクラスのキャッシュ */
    static Class booleanClass;


//  Start Method
    /**
     * GUIFragmentWriterを作成します。<br>
     * @param writerIF ツリー用HTMLライタIF
     * @param dataModel ツリーのデータモデル
     * @param look ツリー LOOK 用不透明 Bean
     * @param numberer Numberer
     * @return ツリーのHTML生成クラス
     */
    protected TreeGUIFragmentWriter createGUIFragmentWriter(
            final HTMLWriterIF writerIF,
            final TreeDataModel dataModel,
            final TreeLook look,
            final Numberer numberer) {
        // This is an override point: a subclass can return a different writer. This version passes
        // the four arguments straight to a new TreeGUIFragmentWriter.
        return new TreeGUIFragmentWriter(writerIF, dataModel, look,
                numberer);
    }

    /**
     * 開始タグを処理します。<br>
     * @throws JspException JSP例外
     * @return Tag.EVAL_BODY_INCLUDE
     */
    public int doStartTag() throws JspException {

        /**
         * メソッド名を定義します
         */
        String methodName = "doStartTag";

        // The start of the method is logged here. The end is logged only on the normal path,
        // because both catch blocks rethrow.
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName,
                "I90000", null);

        // Everything that can fail is inside this try. WcgException is logged with the class,
        // method, key and parameters it carries. Any other exception is logged as E90005 under
        // this class. Both kinds are wrapped in JspException.
        try {

            /**
             * static属性、動的属性に対して動的に解析されたキー値からリソースより
             * メッセージを取得し、内部保持属性に保持する
             */
            StringResolver stringResolver = getStringResolver();
            // Both resolvers are fetched once and shared by the five attributes that have a Key
            // form.
            LocaleResolver localeResolver = getLocaleResolver();
            // correctStringKey combines the literal value with its key, and its result replaces
            // the field. This runs before the null checks, so those checks and updateDataModel see
            // the resolved value. treeContext, objectTree and checkbox have no Key form and are
            // not touched.
            this.id = correctStringKey(
                        this.id, this.idKey,
                        localeResolver, stringResolver);
            this.actionURL = correctStringKey(
                        this.actionURL, this.actionURLKey,
                        localeResolver, stringResolver);
            // focus is resolved like the others but is not null-checked below, because it is
            // optional.
            this.focus = correctStringKey(
                        this.focus, this.focusKey,
                        localeResolver, stringResolver);
            this.target = correctStringKey(
                        this.target, this.targetKey,
                        localeResolver, stringResolver);
            this.postName = correctStringKey(
                        this.postName, this.postNameKey,
                        localeResolver, stringResolver);

            /** 必須属性のチェック */
            if (id == null) {
                // Each required attribute is checked in a fixed order: id, treeContext,
                // objectTree, actionURL, target, postName. A failure is logged as a trace, then
                // thrown as WcgAPDataException, which the catch logs a second time and wraps.
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
                        "E90004", new Object[] {"id", "null"});
                throw new WcgAPDataException(CLASSNAME, methodName,
                    "E90004", new Object[] {
                            "id", "null"});
            }

            // treeContext is only ever assigned by setTreeContext, which rejects anything that is
            // not a TreeContext. A null here therefore means the attribute was never set.
            if (treeContext == null) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
                        "E90004", new Object[] {"treeContext", "null"});
                throw new WcgAPDataException(CLASSNAME, methodName,
                    "E90004", new Object[] {
                            "treeContext", "null"});
            }

            // objectTree follows the same pattern: null here means setObjectTree was never called.
            if (objectTree == null) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
                        "E90004", new Object[] {"objectTree", "null"});
                throw new WcgAPDataException(CLASSNAME, methodName,
                    "E90004", new Object[] {
                            "objectTree", "null"});
            }

            // actionURL is checked after key resolution, so supplying only actionURLKey is enough
            // when that key resolves to a value.
            if (actionURL == null) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
                        "E90004", new Object[] {"actionURL", "null"});
                throw new WcgAPDataException(CLASSNAME, methodName,
                    "E90004", new Object[] {
                            "actionURL", "null"});
            }

            if (target == null) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
                        "E90004", new Object[] {"target", "null"});
                throw new WcgAPDataException(CLASSNAME, methodName,
                    "E90004", new Object[] {
                            "target", "null"});
            }

            if (postName == null) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
                        "E90004", new Object[] {"postName", "null"});
                throw new WcgAPDataException(CLASSNAME, methodName,
                    "E90004", new Object[] {
                            "postName", "null"});
            }

            // The request-scoped container supplies the tag-name stack, the transit container
            // manager and the Numberer. Without it, nothing below can run.
            RequestContextContainer container = getRequestContextContainer();
            if (container == null) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
                        "E90004", new Object[] {"container", "null"});
                // The trace log records "container", but the exception parameters record "Common
                // Tag".
                throw new WcgAPDataException(CLASSNAME, methodName,
                    "E90004", new Object[] {
                            "Common Tag", "null"});
            }

            // タグネスト制御情報を State Stack へ push
            container.getTagNameStack().push("Tree");

            /* HTMLWriterの開始処理 */
            TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut());

            // ツリーデータモデルの取得
            TreeDataModel model = (TreeDataModel) getDataModelInstance();
            // If the subclass gives no model instance, a plain TreeDataModel is used. A non-null
            // instance of another type fails the cast above and ends up in the generic catch.
            if (model == null) {
                model = new TreeDataModel();
            }
            // The call to updateDataModel is logged with start and end entries. If it throws, no
            // end entry is written and the exception goes to the catch below.
            LoggerHolder.getLogger().printStartMethod(CLASSNAME, "updateDataModel",
            		"I90000", null);
            // This is the subclass hook, for example TreeHandler.updateDataModel, and it fills the
            // model. It must run before the writer is created, so the writer gets a fully set
            // model.
            updateDataModel(model);
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel",
                    "I90001", null);

            // lookAccess is passed as it is, which is null if setLook was never called. The
            // Numberer comes from the request container.
            TreeGUIFragmentWriter fw = createGUIFragmentWriter(
                    impl, model, lookAccess, container.getNumberer());

            // Tree 用の TransitContainer を登録する
            TransitContainer tc = new TransitContainer();
            // The transit container carries the writer and the model that were just built for this
            // tree tag.
            tc.setGUIFragmentWriter(fw);
            tc.setDataModel(model);

            // The container is registered here, and doEndTag pops it with popTreeTransitContainer,
            // so each start must be matched by an end.
            container.getTransitContainerManager().addTreeTransitContainer(tc);

            /*
             * タグからHTMLテキストを出力する部分
             */
            impl.initialize();
            // タグからHTMLテキストを出力
            fw.writeTreeTag();
            // Output goes through impl in a fixed order: initialize, then writeTreeTag, then
            // finalize. finalize is called directly and is only reached if writing succeeds.
            impl.finalize();

        } catch (WcgException ce) {
            // The parameters come from the exception itself, so the log shows where it was raised,
            // for example TreeHandler.updateDataModel, not this method.
            LoggerHolder.getLogger().printException(
                    ce.get_className(), ce.get_methodName(),
                    ce.get_key(), ce.get_params(), ce);
            // JSP例外をスローする
            throw new JspException(ce);
        } catch (Exception e) {
            // Non-Wcg exceptions, such as a ClassCastException from the model cast, are all
            // reported as E90005 with this class name.
            LoggerHolder.getLogger().printException(
                    CLASSNAME, methodName,
                    "E90005",
                    new Object[] {CLASSNAME}, e);
            // JSP例外をスローする
            throw new JspException(e);
        }

        // The end log is only reached when no exception was thrown.
        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName,
                "I90001", null);
        // EVAL_BODY_INCLUDE makes the container evaluate the tag body and write it straight to the
        // page after the tree HTML written above.
        return Tag.EVAL_BODY_INCLUDE;
    }

    /**
     *
     * 終了タグを処理します。<br>
     * @throws JspException JSP例外
     * @return Tag.EVAL_PAGE
     */
    public int doEndTag() throws JspException {

        /**
         * メソッド名を定義します
         */
        String methodName = "doEndTag";

        // doEndTag follows the same logging and exception pattern as doStartTag.
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName,
                "I90000", null);

        // A missing container, or a failing pop, is turned into a JspException below.
        try {

            // The container is looked up again, not cached from doStartTag; it has to be the same
            // request container for the pops to match the pushes.
            RequestContextContainer container = getRequestContextContainer();
            // This is the same null guard as in doStartTag, with the same mismatch between the
            // logged "container" and the thrown "Common Tag" parameters.
            if (container == null) {
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
                        "E90004", new Object[] {"container", "null"});
                throw new WcgAPDataException(CLASSNAME, methodName,
                    "E90004", new Object[] {
                            "Common Tag", "null"});
            }

            // タグネスト制御情報を State Stack から pop
            container.getTagNameStack().pop();

            // The pops undo doStartTag's pushes in reverse order: first the "Tree" tag name, then
            // the tree transit container.
            container.getTransitContainerManager().popTreeTransitContainer();

        } catch (WcgException ce) {
            // Exceptions are logged with their own context and wrapped in JspException, as in
            // doStartTag.
            LoggerHolder.getLogger().printException(
                    ce.get_className(), ce.get_methodName(),
                    ce.get_key(), ce.get_params(), ce);
            // JSP例外をスローする。
            throw new JspException(ce);
        } catch (Exception e) {
            // Any other exception is logged under this class as E90005 and wrapped.
            LoggerHolder.getLogger().printException(
                    CLASSNAME, methodName,
                    "E90005",
                    new Object[] {CLASSNAME}, e);
            // JSP例外をスローする。
            throw new JspException(e);
        }

        // The end log only runs when both pops succeeded.
        LoggerHolder.getLogger().printEndMethod(
                CLASSNAME, methodName, "I90001", null);

        // EVAL_PAGE lets the rest of the page be processed after this tag.
        return Tag.EVAL_PAGE;
    }

    /**
     *
     * id属性を設定します。<br>
     * @param idParam id属性
     */
    public void setId(final String idParam) {
        // elParser evaluates the parameter as a String. The log string it receives is built from
        // the id state as it was before this call. The String class is loaded on first use and
        // cached in a static field for the other setters.
        this.id = (String) elParser(
                    CLASSNAME, "setId",
                    createLogString(this.id, this.idKey,
                                    this.idSetted),
                    "id", idParam,
                    (stringClass != null) ? stringClass :
                        (stringClass = loadClass("java.lang.String"))
                );
        // The flag is set even when the parsed value is null. It records that the attribute was
        // given, not that it has a value.
        this.idSetted = true;
    }

    /**
     * id属性キーを設定します。
     *
     * @param idKeyParam id属性キーパラメータ
     */
    public void setIdKey(final String idKeyParam) {

        // idKey is parsed the same way as id and is later combined with it by correctStringKey in
        // doStartTag.
        this.idKey = (String) elParser(
                CLASSNAME, "setIdKey",
                createLogString(this.id, this.idKey,
                                this.idSetted),
                "idKey", idKeyParam,
                (stringClass != null) ? stringClass :
                    (stringClass = loadClass("java.lang.String"))
            );
        // idKey sets the same idSetted flag, so isIdSetted is true if either id or idKey was
        // given.
        this.idSetted = true;
    }

    /**
     * id属性フラグを取得します。
     *
     * @return id属性フラグ
     */
    public boolean isIdSetted() {
        // This flag is separate from the value, so a caller can tell "not given" apart from "given
        // as null".
        return idSetted;
    }

    /**
     *
     * treeContext属性を設定します。<br>
     * @param treeContextParam treeContext属性
     */
    public void setTreeContext(final Object treeContextParam) {

        // instanceof is false for null, so passing null, or any non-TreeContext object, takes the
        // error branch.
        if (treeContextParam instanceof TreeContext) {
            this.treeContext = (TreeContext) treeContextParam;
            this.treeContextSetted = true;
        } else {
            // E90007 carries the id context built by createLogString, the attribute name, and the
            // rejected value.
            WcgInputDataException ex = new WcgInputDataException(
                    CLASSNAME, "setTreeContext",
                    "E90007", new Object[] {
                            createLogString(this.id, this.idKey,
                                            this.idSetted),
                            "treeContext", treeContextParam});

            // The exception is logged before it is wrapped. Setters cannot throw checked
            // exceptions here, so it is rethrown as a RuntimeException.
            LoggerHolder.getLogger().printException(
                    ex.get_className(), ex.get_methodName(),
                    ex.get_key(), ex.get_params(), ex);

            // RuntimeException をスローする。
            throw new RuntimeException(ex);
        }
    }

    /**
     * treeContext属性フラグを取得します。
     *
     * @return treeContext属性フラグ
     */
    public boolean isTreeContextSetted() {
        // This is true only after a TreeContext was actually stored; a rejected value never sets
        // it.
        return treeContextSetted;
    }


    /**
     *
     * objectTree属性を設定します。<br>
     * @param objectTreeParam objectTree属性
     */
    public void setObjectTree(final Object objectTreeParam) {

        // The same type gate as setTreeContext: null or anything that is not a TreeInterfaceIF is
        // rejected.
        if (objectTreeParam instanceof TreeInterfaceIF) {
            this.objectTree = (TreeInterfaceIF) objectTreeParam;
            this.objectTreeSetted = true;
        } else {
            // The error has the same layout as in setTreeContext, with objectTree as the attribute
            // name.
            WcgInputDataException ex = new WcgInputDataException(
                    CLASSNAME, "setObjectTree",
                    "E90007", new Object[] {
                            createLogString(this.id, this.idKey,
                                            this.idSetted),
                            "objectTree", objectTreeParam});

            // The exception is logged, then wrapped in a RuntimeException, as in setTreeContext.
            LoggerHolder.getLogger().printException(
                    ex.get_className(), ex.get_methodName(),
                    ex.get_key(), ex.get_params(), ex);

            // RuntimeException をスローする。
            throw new RuntimeException(ex);
        }
    }

    /**
     * objectTree属性フラグを取得します。
     *
     * @return objectTree属性フラグ
     */
    public boolean isObjectTreeSetted() {
        // This is set only on a successful assignment.
        return objectTreeSetted;
    }


    /**
     *
     * actionURL属性を設定をします。<br>
     * @param actionURLParam actionURL属性
     */
    public void setActionURL(final String actionURLParam) {
        // actionURL is evaluated as a String through elParser, in the same way as id.
        this.actionURL = (String) elParser(
                    CLASSNAME, "setActionURL",
                    createLogString(this.id, this.idKey,
                                    this.idSetted),
                    "actionURL", actionURLParam,
                    (stringClass != null) ? stringClass :
                        (stringClass = loadClass("java.lang.String"))
                );
        this.actionURLSetted = true;
    }

    /**
     * actionURLキー属性設定します。
     *
     * @param actionURLKeyParam actionURL属性キーパラメータ
     */
    public void setActionURLKey(final String actionURLKeyParam) {
        // The key form, combined with actionURL in doStartTag through correctStringKey.
        this.actionURLKey = (String) elParser(
                CLASSNAME, "setActionURLKey",
                createLogString(this.id, this.idKey,
                                this.idSetted),
                "actionURLKey", actionURLKeyParam,
                (stringClass != null) ? stringClass :
                    (stringClass = loadClass("java.lang.String"))
            );
        // Either actionURL or actionURLKey sets the shared actionURLSetted flag.
        this.actionURLSetted = true;
    }

    /**
     * actionURL属性フラグを取得します。
     *
     * @return actionURL属性フラグ
     */
    public boolean isActionURLSetted() {
        // This reports whether either form of actionURL was given.
        return actionURLSetted;
    }

    /**
     * focus属性を設定します。<br> 
     * @param focusParam focus属性
     */
    public void setFocus(final String focusParam) {
        // focus is evaluated like the other String attributes. It is optional, so neither
        // doStartTag nor TreeHandler rejects null.
        this.focus = (String) elParser(
                    CLASSNAME, "setFocus",
                    createLogString(this.id, this.idKey,
                                    this.idSetted),
                    "focus", focusParam,
                    (stringClass != null) ? stringClass :
                        (stringClass = loadClass("java.lang.String"))
                );
        this.focusSetted = true;
    }

    /**
     * focusKey属性を設定します。<br> 
     * @param focusKeyParam focusKey属性
     */
    public void setFocusKey(final String focusKeyParam) {
        // focusKey is combined with focus in doStartTag through correctStringKey.
        this.focusKey = (String) elParser(
                CLASSNAME, "setFocusKey",
                createLogString(this.id, this.idKey,
                                this.idSetted),
                "focusKey", focusKeyParam,
                (stringClass != null) ? stringClass :
                    (stringClass = loadClass("java.lang.String"))
            );
        // This flag is shared with setFocus.
        this.focusSetted = true;
    }

    /**
     * focus属性フラグを取得します。<br> 
     * @return focus属性フラグ
     */
    public boolean isFocusSetted() {
        // True once focus or focusKey has been given.
        return focusSetted;
    }

    /**
     * target属性を設定します。<br> 
     * @param targetParam target属性
     */
    public void setTarget(final String targetParam) {
        // target is evaluated as a String. It is required, so it is null-checked in doStartTag and
        // blank-checked in TreeHandler.
        this.target = (String) elParser(
                    CLASSNAME, "setTarget",
                    createLogString(this.id, this.idKey,
                                    this.idSetted),
                    "target", targetParam,
                    (stringClass != null) ? stringClass :
                        (stringClass = loadClass("java.lang.String"))
                );
        this.targetSetted = true;
    }

    /**
     * targetKey属性を設定します。<br> 
     * @param targetKeyParam targetKey属性
     */
    public void setTargetKey(final String targetKeyParam) {
        // targetKey is combined with target in doStartTag.
        this.targetKey = (String) elParser(
                CLASSNAME, "setTargetKey",
                createLogString(this.id, this.idKey,
                                this.idSetted),
                "targetKey", targetKeyParam,
                (stringClass != null) ? stringClass :
                    (stringClass = loadClass("java.lang.String"))
            );
        // This flag is shared with setTarget.
        this.targetSetted = true;
    }

    /**
     * target属性フラグを取得します。<br>
     * @return target属性フラグ
     */
    public boolean isTargetSetted() {
        // True once target or targetKey has been given.
        return targetSetted;
    }

    /**
     * postName属性を設定します。<br>
     * @param postNameParam postName属性
     */
    public void setPostName(final String postNameParam) {
        // postName is evaluated as a String. It is required, with the same two-stage check as
        // target.
        this.postName = (String) elParser(
                    CLASSNAME, "setPostName",
                    createLogString(this.id, this.idKey,
                                    this.idSetted),
                    "postName", postNameParam,
                    (stringClass != null) ? stringClass :
                        (stringClass = loadClass("java.lang.String"))
                );
        this.postNameSetted = true;
    }

    /**
     * postNameKey属性を設定します。<br>
     * @param postNameKeyParam postNameKey属性
     */
    public void setPostNameKey(final String postNameKeyParam) {
        // postNameKey is combined with postName in doStartTag.
        this.postNameKey = (String) elParser(
                CLASSNAME, "setPostNameKey",
                createLogString(this.id, this.idKey,
                                this.idSetted),
                "postNameKey", postNameKeyParam,
                (stringClass != null) ? stringClass :
                    (stringClass = loadClass("java.lang.String"))
            );
        // This flag is shared with setPostName.
        this.postNameSetted = true;
    }

    /**
     * postName属性フラグを取得します。<br>
     * @return postName属性フラグ
     */
    public boolean isPostNameSetted() {
        // True once postName or postNameKey has been given.
        return postNameSetted;
    }

    /**
     * チェックボックス属性を設定します。<br>
     * @param checkboxParam チェックボックス属性
     */
    public void setCheckbox(final Object checkboxParam) {
        // Three cases: a Boolean is used directly (Boolean.TRUE gives true), a String goes through
        // elParser with the Boolean class, and anything else, including null, is an error.
        if (checkboxParam instanceof Boolean) {
            this.checkbox = ((Boolean) checkboxParam).booleanValue();
        } else if (checkboxParam instanceof String) {
            // The cast and booleanValue call assume elParser returns a non-null Boolean for the
            // Boolean class. The Boolean class is cached in booleanClass on first use.
            this.checkbox = ((Boolean) elParser(
                        CLASSNAME, "setCheckbox",
                        createLogString(this.id, this.idKey,
                                        this.idSetted),
                        "checkbox", (String) checkboxParam,
                        (booleanClass != null) ? booleanClass :
                            (booleanClass = loadClass("java.lang.Boolean"))
                    )).booleanValue();
        } else {
            // This path reports E90004, unlike the E90007 used by the other Object-typed setters.
            WcgInputDataException ex = new WcgInputDataException(
                        CLASSNAME, "setCheckbox",
                        "E90004",
                        new Object[] {
                            createLogString(this.id, this.idKey,
                                            this.idSetted),
                            "checkbox", checkboxParam});

             // The exception is logged, then wrapped in a RuntimeException, as in the other
             // Object-typed setters.
             LoggerHolder.getLogger().printException(
                        ex.get_className(), ex.get_methodName(),
                        ex.get_key(), ex.get_params(), ex);
             // RuntimeException をスローする。
             throw new RuntimeException(ex);
        }
        // This is only reached after a Boolean or String was accepted, because the error branch
        // throws.
        this.checkboxSetted = true;
    }

    /**
     * チェックボックス属性フラグを取得します。<br>
     * @return チェックボックス属性フラグ
     */
    public boolean isCheckboxSetted() {
        // checkbox is never required; TreeHandler copies its value whether or not it was set.
        return checkboxSetted;
    }

    /**
     * スタイル情報を参照するためのLOOKを設定します。<br>
     * @param lookParam TreeLook
     */
    public void setLook(final Object lookParam) {
        // setLook has no Setted flag, and doStartTag does not check lookAccess for null.
        if (lookParam instanceof TreeLook) {
            this.lookAccess = (TreeLook) lookParam;
        } else {
            // Unlike the other setters, these error parameters omit the id context and name only
            // the attribute and the rejected value.
            WcgInputDataException ex = new WcgInputDataException(
                        CLASSNAME, "setLook",
                        "E90007", new Object[] {"look", lookParam});

            // The exception is logged, then wrapped in a RuntimeException.
            LoggerHolder.getLogger().printException(
                        ex.get_className(), ex.get_methodName(),
                        ex.get_key(), ex.get_params(), ex);
            // RuntimeException をスローする。
            throw new RuntimeException(ex);
        }
    }

    /**
     * クラス名からクラスを取得します。<br>
     * @param className クラス名
     * @return 取得したクラス
     */
    static Class loadClass(String className) {
        // Used only to fill the stringClass and booleanClass caches with core classes.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // ClassNotFoundException is checked, so it is turned into NoClassDefFoundError, an
            // Error. This lets the setters call loadClass inside an expression without declaring
            // exceptions.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

//  End Method
}
