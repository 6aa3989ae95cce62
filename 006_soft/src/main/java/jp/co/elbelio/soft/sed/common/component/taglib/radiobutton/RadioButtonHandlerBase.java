/*
 * Abstract base for a JSP tag handler that renders one radio button. The JSP container first calls
 * the setters. String attributes go through elParser, checked and disabled accept a Boolean or a
 * String, and object and look must match a type. Each value and its key share one "Setted" flag.
 * doStartTag resolves each value/key pair, requires non-null id and name, and registers the tag on
 * the request context container's tag-name stack and transit container manager. It then gets a
 * model from the subclass hooks and writes the HTML through a RadioButtonGUIFragmentWriter.
 * doEndTag undoes both registrations, so start and end calls must be paired on the same container,
 * and all failures are logged and rethrown as JspException.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.radiobutton;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import jp.co.elbelio.soft.sed.common.component.bean.radiobutton.RadioButtonList;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.common.taglib.HandlerBase;
import jp.co.elbelio.soft.sed.common.component.common.taglib.TaglibHTMLWriterImpl;
import jp.co.elbelio.soft.sed.common.component.html.radiobutton.RadioButtonGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.radiobutton.RadioButtonLook;
import jp.co.elbelio.soft.sed.common.component.model.radiobutton.RadioButtonDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

/**
 * RadioButtonタグの基底クラス
 *
 */
public abstract class RadioButtonHandlerBase extends HandlerBase {

    /** ログ出力用 クラス名 */
    private static final String CLASSNAME     = "RadioButtonHandlerBase";

    /**
     * コンポーネントのＩＤ
     */
    protected String id;

    /**
     * コンポーネントのＩＤKEY
     */
    private String idKey;

    /** "id,idKey"のsetter実行有無を示す変数 */
    private boolean idSetted = false;

    /**
     * 描画されるHTMLタグのname属性値
     */
    protected String name;

    /**
     * コンポーネントのnameKey
     */
    private String nameKey;

    /** "name,nameKey"のsetter実行有無を示す変数 */
    private boolean nameSetted = false;

    /**
     * コンポーネントモデルの保持オブジェクト
     */
    protected RadioButtonList object;

    /** "object"のsetter実行有無を示す変数 */
    private boolean objectSetted = false;

    /**
     * 描画HTMLの表示文字列
     */
    protected String text;

    /**
     * 表示文字列のKEY
     */
    private String textKey;

    /** "text,textKey"のsetter実行有無を示す変数 */
    private boolean textSetted = false;

    /**
     * 描画HTMLのtip:ツールチップ文字列
     */
    protected String tip;

    /**
     * tipのKEY
     */
    private String tipKey;

    /** tip,tipKeyのsetter実行有無を示す変数 */
    private boolean tipSetted = false;

    /**
     * <code>true</code>の場合、描画後、選択状態となります。
     */
    protected boolean checked = false;

    /** checkedのsetter実行有無を示す変数 */
    private boolean checkedSetted = false;

    /**
     * <code>false</code>の場合、初期状態は活性表示となります。
     */
    protected boolean disabled = false;

    /** disabledのsetter実行有無を示す変数 */
    private boolean disabledSetted = false;

    /**
     * 描画されるＨＴＭＬタグのvalue属性に表示される文字列
     */
    protected String value;

    /**
     * 描画されるＨＴＭＬタグのvalue属性に表示される文字列（KEY）
     */
    private String valueKey;

    /** "value,valueKey"のsetter実行有無を示す変数 */
    private boolean valueSetted = false;

    /** クリック時のハンドラ */
    protected String clickHandler;

    /**
     * クリック時のハンドラのKEY
     */
    private String clickHandlerKey;

    /** clickHandler,clickHandlerKeyのsetter実行有無を示す変数 */
    private boolean clickHandlerSetted = false;

    /**
     * valueの折り返し文字数
     */
    protected String row;

    /** rowのKEY */
    private String rowKey;

    /** row,rowKeyのSetter実行有無を示す変数 */
    private boolean rowSetted = false;

    /** 外観情報 */
    protected RadioButtonLook lookAccess;

    /** java.lang.StringのClassキャッシュ */
    static Class  stringClass;

    /** java.lang.BooleanのClassキャッシュ */
    static Class  booleanClass;

    /**
     * GUIFragmentWriterの実装クラスのインスタンスを生成する
     * @param writerIF HTMLWriterIF
     * @param dataModel DataModel
     * @param look Look
     * @param numberer JspNumberer
     * @return GUIFragmentWriterの実装クラスのインスタンス
     */
    protected RadioButtonGUIFragmentWriter createGUIFragmentWriter(
            HTMLWriterIF writerIF,
            RadioButtonDataModel dataModel,
            RadioButtonLook look,
            Numberer numberer) {
        // Protected factory called once per doStartTag with the page writer, the prepared model,
        // lookAccess and the container's numberer; a subclass can override it to render with a
        // different RadioButtonGUIFragmentWriter subclass.
        return new RadioButtonGUIFragmentWriter(writerIF, dataModel, look,
                numberer);
    }

    /**
     * JSPタグの開始時に呼び出されるメソッド．
     * JSPタグの状態検証及びHTMLの描画を行う．
     *
     * @throws JspException JSPタグからの例外
     * @return Tag.EVAL_BODY_INCLUDE: Bodyを処理する
     */
    public int doStartTag() throws JspException {

        // Method name reused by every log line and exception raised in this method, so log entries
        // can be traced back here.
        final String methodName = "doStartTag";

        // The start log is written before the try block, so it appears even when processing fails;
        // the matching end log at the bottom is reached only on success.
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName,
                "I90000", null);

        // Everything that can fail, including the explicit id, name and container checks, sits
        // inside this try so that every failure leaves the method as a JspException.
        try {
            // JSPからの要求時にStringのKEYが指定されている場合は国際化対応を行う。
            StringResolver stringResolver = getStringResolver();

            // LocaleResolverを取得する。
            LocaleResolver localeResolver = getLocaleResolver();

            // id,name,text,tip,value,clickHandler,row属性の国際化対応処理
            id = this.correctStringKey(this.id, this.idKey, localeResolver,
                    stringResolver);
            // Each attribute is resolved from its plain value and its key together, as id is
            // above, and the result overwrites the field; later steps and subclass hooks therefore
            // see only the resolved value.
            name = this.correctStringKey(this.name, this.nameKey,
                    localeResolver, stringResolver);
            text = this.correctStringKey(this.text, this.textKey,
                    localeResolver, stringResolver);
            tip = this.correctStringKey(this.tip, this.tipKey, localeResolver,
                    stringResolver);
            value = this.correctStringKey(this.value, this.valueKey,
                    localeResolver, stringResolver);
            clickHandler = this.correctStringKey(this.clickHandler,
                    this.clickHandlerKey, localeResolver, stringResolver);
            // row is resolved as a string like the other attributes; this class does no numeric
            // conversion or range check on it.
            row = this.correctStringKey(this.row, this.rowKey, localeResolver,
                    stringResolver);

            //コンポーネントの初期データ検証
            if (id == null) {
                // The check runs after resolution, so it is the resolved id that must be non-null,
                // whether it came from id or idKey; it also runs before any output, so nothing
                // reaches the page on failure.
                LoggerHolder.getLogger()
                        .printTraceMsg(
                                CLASSNAME,
                                methodName,
                                "E90004",
                                new Object[] { "id",
                                        "null" });
                // The exception carries this class name, method name, message key and the missing
                // attribute's name, which the handler below uses for its log entry.
                throw new WcgAPDataException(
                        CLASSNAME,
                        methodName,
                        "E90004",
                        new Object[] { "id",
                                "null" });
            }

            // name is held to the same rule as id: a null after resolution stops the tag before
            // the writer is created or anything is registered.
            if (name == null) {
                LoggerHolder.getLogger()
                        .printTraceMsg(
                                CLASSNAME,
                                methodName,
                                "E90004",
                                new Object[] { "name",
                                        "null" });
                throw new WcgAPDataException(
                        CLASSNAME,
                        methodName,
                        "E90004",
                        new Object[] { "name",
                                "null" });
            }

            // コンテナオブジェクトの取得
            RequestContextContainer container = this.getRequestContextContainer();

            // The request context container is the shared state that links this tag to the
            // tag-name stack, the transit container manager and the numberer; without it none of
            // the registration below can happen.
            if (container == null) {
                // コンテナが取得できない場合は例外とする
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
                        "E90004",
                        new Object[] { "container", "null" });
                // The same message key E90004 is used for both the trace line and the exception,
                // each reporting a null item.
                throw new WcgAPDataException(
                        CLASSNAME,
                        methodName,
                        "E90004",
                        new Object[] { "Common Tag",
                                "null" });
            }

            // 未処理または処理完了していないタグの名前をスタックする

            container.getTagNameStack().push(
                    "RadioButton");

            //writerの実装クラスを生成する
            TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(
                    pageContext.getOut());
            // コンポーネントモデルの取得(派生クラスにより実装)
            RadioButtonDataModel model = (RadioButtonDataModel) this
                    .getDataModelInstance();
            // getDataModelInstance comes from the subclass and may return null; a fresh default
            // model is then used so updateDataModel always receives a non-null model.
            if (model == null) {
                model = new RadioButtonDataModel();
            }

            // updateDataModel is bracketed by its own start and end log lines under this class
            // name.
            LoggerHolder.getLogger().printStartMethod(CLASSNAME,
                    "updateDataModel", "I90000", null);

            // コンポーネントモデル設定処理（派生クラスにより実装）
            this.updateDataModel(model);

            // If updateDataModel throws, this end line is skipped and the exception goes to the
            // handlers below.
            LoggerHolder.getLogger().printEndMethod(CLASSNAME,
                    "updateDataModel", "I90001",
                    null);

            //GUIFragmentWriter(GUI着脱部品)の実装クラスを生成する
            RadioButtonGUIFragmentWriter fw = this.createGUIFragmentWriter(
                    impl, model, lookAccess, container.getNumberer());

            // A new TransitContainer per tag pairs the fragment writer with the model it renders.
            TransitContainer tc = new TransitContainer();

            tc.setGUIFragmentWriter(fw);
            // Both writer and model are stored before the container is registered, so anything
            // that later takes it from the manager finds them in place.
            tc.setDataModel(model);

            // TransitContainerを登録する.
            container.getTransitContainerManager()
                    .addRadioButtonTransitContainer(tc);

            //HTMLの出力を実行
            impl.initialize();
            // Output happens only after the tag-name push and transit container registration, so
            // those entries are already in place even if writing fails; the HTML is produced
            // between initialize and finalize.
            fw.writeRadioButtonTag();
            // This finalize is an explicit call on the writer, not garbage-collection
            // finalization; it ends the sequence begun by initialize.
            impl.finalize();

        } catch (WcgException ce) {
            // A WcgException is logged with the class, method, key and parameters it was built
            // with, so the log points to where it was raised rather than to this catch.
            LoggerHolder.getLogger().printException(ce.get_className(),
                    ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
            // Wrapped so the JSP container receives the checked JspException this method declares.
            throw new JspException(ce);
        } catch (Exception e) {
            // Any other exception, including runtime ones from the subclass hooks or the writer,
            // is logged under this class with key E90005 and the class name as its parameter.
            LoggerHolder.getLogger().printException(CLASSNAME, methodName,
                    "E90005",
                    new Object[] { CLASSNAME }, e);
            // The original exception is kept as the cause of the JspException.
            throw new JspException(e);
        }

        // Reached only when no exception was thrown above.
        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName,
                "I90001", null);
        // EVAL_BODY_INCLUDE makes the container process the tag body while the "RadioButton" entry
        // and the transit container added above remain registered; doEndTag removes them.
        return Tag.EVAL_BODY_INCLUDE;
    }

    /**
     * JSPタグの終了時に呼び出されるメソッド．
     *
     * @throws JspException JSPタグからの例外
     * @return Tag.EVAL_PAGE: ページの残りを処理する
     */
    public int doEndTag() throws JspException {

        // Method name reused by the log lines and exceptions of this method.
        final String methodName = "doEndTag";

        // As in doStartTag, the start log precedes the try and the end log runs only on success.
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName,
                "I90000", null);

        // The two removals below undo the push and the add made by doStartTag, so each end call
        // depends on a matching earlier start call on the same request container.
        try {

            // コンテナオブジェクトの取得
            RequestContextContainer container = this.getRequestContextContainer();

            // A missing container at the end is reported with the same key as at the start, so the
            // removals below never run against null.
            if (container == null) {
                //コンテナが取得できない場合は例外とする
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
                        "E90004",
                        new Object[] { "container", "null" });
                throw new WcgAPDataException(
                        CLASSNAME,
                        methodName,
                        "E90004",
                        new Object[] { "Common Tag",
                                "null" });
            }

            //スタックから処理済みとなったタグを除く
            container.getTagNameStack().pop();

            // TransitContainerを削除する.
            container.getTransitContainerManager()
                    .popRadioButtonTransitContainer();

        } catch (WcgException ce) {
            // Logged with the exception's own context, as in doStartTag.
            LoggerHolder.getLogger().printException(ce.get_className(),
                    ce.get_methodName(), ce.get_key(), ce.get_params(), ce);
            throw new JspException(ce);
        } catch (Exception e) {
            // Other exceptions, such as ones raised while removing entries, are logged under this
            // class with key E90005.
            LoggerHolder.getLogger().printException(CLASSNAME, methodName,
                    "E90005",
                    new Object[] { CLASSNAME }, e);
            // Wrapped so the container receives the declared JspException.
            throw new JspException(e);
        }

        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName,
                "I90001", null);
        // EVAL_PAGE lets the rest of the JSP page be processed after this tag.
        return Tag.EVAL_PAGE;
    }

    /**
     * idのsetterメソッド.
     *
     * @param idParam
     *            The value of id to set.
     */
    public void setId(String idParam) {

        // elParser evaluates the attribute text and returns it as a String; the class argument
        // comes from the static cache, filled by classForName on first use and reused afterwards.
        // The log context is built from the current id fields, so it shows the state before this
        // assignment.
        id = (String) elParser(CLASSNAME, "setId",
                createLogString(id, idKey, idSetted), "id", idParam,
                stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);

        // idSetted is shared with setIdKey, so it is true if either attribute was given and does
        // not tell which one.
        idSetted = true;
    }

    /**
     * idKeyのsetterメソッド.
     *
     * @param idKeyParam
     *            The value of idKey to set.
     */
    public void setIdKey(String idKeyParam) {

        // idKey goes through the same evaluation; whether id or idKey wins is decided later, when
        // doStartTag resolves the pair.
        idKey = (String) elParser(CLASSNAME, "setIdKey", createLogString(id,
                idKey, idSetted), "idKey", idKeyParam,
        stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);

        // Marks the id pair as given even when only the key was supplied.
        idSetted = true;
    }

    /**
     * idSettedのgetterメソッド.
     *
     * @return idSetted
     */
    public boolean isIdSetted() {
        // Lets callers tell an id pair that was never given from one given with a value equal to
        // the default.
        return idSetted;
    }

    /**
     * nameのsetterメソッド.
     *
     * @param nameParam
     *            The value of name to set.
     */
    public void setName(String nameParam) {

        // Every setter builds its log context from the id fields, so log lines identify the
        // component by id; if id has not been set yet, the context reflects that.
        name = (String) elParser(CLASSNAME, "setName", createLogString(id,
                idKey, idSetted), "name", nameParam,
        stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);

        // nameSetted is shared by setName and setNameKey.
        nameSetted = true;
    }

    /**
     * nameKeyのsetterメソッド.
     *
     * @param nameKeyParam
     *            The value of nameKey to set.
     */
    public void setNameKey(String nameKeyParam) {

        // Evaluated the same way as name; doStartTag decides between the two.
        nameKey = (String) elParser(CLASSNAME, "setNameKey", createLogString(
                id, idKey, idSetted), "nameKey", nameKeyParam,
                stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);

        // Marks the name pair as given when only the key was supplied.
        nameSetted = true;
    }

    /**
     * nameSettedのgetterメソッド.
     *
     * @return nameSetted
     */
    public boolean isNameSetted() {
        // True once either name or nameKey has been set.
        return nameSetted;
    }

    /**
     * objectのsetterメソッド.
     *
     * @param objectParam
     *            The value of object to set.
     */
    public void setObject(Object objectParam) {

        // Only a RadioButtonList is accepted; null is rejected too, because instanceof is false
        // for null.
        if (objectParam instanceof RadioButtonList) {
            // Stored as is; doStartTag in this class does not read it, leaving its use to
            // subclasses.
            this.object = (RadioButtonList) objectParam;
        } else
        // BeanのGet/Set処理が可能なオブジェクトではないと異常
        {
            // The exception records the component log context, the attribute name and the rejected
            // value, with key E90007.
            WcgInputDataException ex = new WcgInputDataException(CLASSNAME,
                    "setObject", "E90007",
                    new Object[] { this.createLogString(id, idKey, idSetted),
                            "object", objectParam });
            // Logged here before wrapping, since this method declares no checked exception and the
            // RuntimeException alone would not carry the logged context.
            LoggerHolder.getLogger().printException(ex.get_className(),
                    ex.get_methodName(), ex.get_key(), ex.get_params(), ex);
            throw new RuntimeException(ex);
        }
        // Reached only after a successful assignment, so a rejected object leaves objectSetted
        // unchanged.
        objectSetted = true;
    }

    /**
     * objectSettedのgetterメソッド.
     *
     * @return objectSetted
     */
    public boolean isObjectSetted() {
        // True only if setObject completed without rejecting its argument.
        return objectSetted;
    }

    /**
     * textのsetterメソッド.
     *
     * @param textParam
     *            The value of text to set.
     */
    public void setText(String textParam) {

        // The display text is evaluated as a String and stored for resolution against textKey in
        // doStartTag.
        text = (String) elParser(CLASSNAME, "setText", createLogString(id,
                idKey, idSetted), "text", textParam,
                stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);

        // textSetted is shared by setText and setTextKey.
        textSetted = true;
    }

    /**
     * textKeyのsetterメソッド.
     *
     * @param textKeyParam
     *            The value of textKey to set.
     */
    public void setTextKey(String textKeyParam) {

        // Evaluated the same way as text.
        textKey = (String) elParser(CLASSNAME, "setTextKey", createLogString(
                id, idKey, idSetted), "textKey", textKeyParam,
                stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);

        // Marks the text pair as given when only the key was supplied.
        textSetted = true;
    }

    /**
     * textSettedのgetterメソッド.
     *
     * @return textSetted
     */
    public boolean isTextSetted() {
        // True once either text or textKey has been set.
        return textSetted;
    }

    /**
     * tipのsetterメソッド.
     *
     * @param tipParam
     *            The value of tip to set.
     */
    public void setTip(String tipParam) {

        // The tooltip text is evaluated as a String and later resolved with tipKey.
        tip = (String) elParser(CLASSNAME, "setTip", createLogString(id,
                idKey, idSetted), "tip", tipParam,
        stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);

        // tipSetted is shared by setTip and setTipKey.
        tipSetted = true;
    }

    /**
     * tipKeyのsetterメソッド.
     *
     * @param tipKeyParam
     *            The value of tipKey to set.
     */
    public void setTipKey(String tipKeyParam) {

        // Evaluated the same way as tip.
        tipKey = (String) elParser(CLASSNAME, "setTipKey", createLogString(id,
                idKey, idSetted), "tipKey", tipKeyParam,
                stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);

        // Marks the tip pair as given when only the key was supplied.
        tipSetted = true;
    }

    /**
     * tipSettedのgetterメソッド.
     *
     * @return tipSetted
     */
    public boolean isTipSetted() {
        // True once either tip or tipKey has been set.
        return tipSetted;
    }

    /**
     * checkedのsetterメソッド.
     *
     * @param checkedParam
     *            The value of checked to set.
     */
    public void setChecked(Object checkedParam) {

        // Accepts two forms: a Boolean used as is, or a String passed to elParser with the Boolean
        // class, so the result comes back as a Boolean and is unboxed. Any other type, or null,
        // goes to the error branch.
        if (checkedParam instanceof Boolean) // Object型で指定されたデータがBoolean型の場合
        {
            // A Boolean is taken directly with no evaluation step.
            this.checked = ((Boolean) checkedParam).booleanValue();
        } else if (checkedParam instanceof String) // Object型で指定されたデータがString型の場合
        {
            // ELを必要とするかの判定、ELである場合は実際の値に変換
            this.checked = ((Boolean) elParser(CLASSNAME, "setChecked",
                    createLogString(id, idKey, idSetted), "checked",
                    (String) checkedParam,
                    booleanClass == null ? (booleanClass = classForName("java.lang.Boolean"))
                            : booleanClass)).booleanValue();
        } else {
            // Rejected values here use message key E90004, while setObject and setLook use E90007.
            WcgInputDataException ex = new WcgInputDataException(CLASSNAME,
                    "setChecked", "E90004",
                    new Object[] { this.createLogString(id, idKey, idSetted),
                            "checked", checkedParam });
            LoggerHolder.getLogger().printException(ex.get_className(),
                    ex.get_methodName(), ex.get_key(), ex.get_params(), ex);
            // Wrapped in an unchecked exception because this method declares no checked
            // exceptions.
            throw new RuntimeException(ex);
        }
        // Reached only after a value was stored, so a rejected argument leaves checked and
        // checkedSetted unchanged.
        checkedSetted = true;
    }

    /**
     * checkedSettedのgetterメソッド.
     *
     * @return checkedSetted
     */
    public boolean isCheckedSetted() {
        // Distinguishes an explicit false from the field's default false.
        return checkedSetted;
    }

    /**
     * disabledのsetterメソッド.
     *
     * @param disabledParam
     *            The value of disabled to set.
     */
    public void setDisabled(Object disabledParam) {

        // Same two accepted forms as setChecked: a Boolean directly, or a String evaluated to a
        // Boolean; anything else, including null, is rejected.
        if (disabledParam instanceof Boolean) // Object型で指定されたデータがBoolean型の場合
        {
            // A Boolean is taken directly with no evaluation step.
            this.disabled = ((Boolean) disabledParam).booleanValue();
        } else if (disabledParam instanceof String) // Object型で指定されたデータがString型の場合
        {
            // ELを必要とするかの判定、ELである場合は実際の値に変換
            this.disabled = ((Boolean) elParser(CLASSNAME, "setDisabled",
                    createLogString(id, idKey, idSetted), "disabled",
                    (String) disabledParam,
                    booleanClass == null ? (booleanClass = classForName("java.lang.Boolean"))
                            : booleanClass)).booleanValue();
        } else {
            // Uses message key E90004, like setChecked.
            WcgInputDataException ex = new WcgInputDataException(CLASSNAME,
                    "setDisabled", "E90004",
                    new Object[] { this.createLogString(id, idKey, idSetted),
                            "disabled", disabledParam });
            LoggerHolder.getLogger().printException(ex.get_className(),
                    ex.get_methodName(), ex.get_key(), ex.get_params(), ex);
            // Wrapped in an unchecked exception because this method declares no checked
            // exceptions.
            throw new RuntimeException(ex);
        }
        // Reached only after a value was stored.
        disabledSetted = true;
    }

    /**
     * disabledSettedのgetterメソッド.
     *
     * @return disabledSetted
     */
    public boolean isDisabledSetted() {
        // Distinguishes an explicit false from the field's default false.
        return disabledSetted;
    }

    /**
     * valueのsetterメソッド.
     *
     * @param valueParam
     *            The value of value to set.
     */
    public void setValue(String valueParam) {

        // The value attribute text is evaluated as a String and later resolved with valueKey.
        value = (String) elParser(CLASSNAME, "setValue", createLogString(id,
                idKey, idSetted), "value", valueParam,
        stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);

        // valueSetted is shared by setValue and setValueKey.
        valueSetted = true;
    }

    /**
     * valueKeyのsetterメソッド.
     *
     * @param valueKeyParam
     *            The value of valueKey to set.
     */
    public void setValueKey(String valueKeyParam) {

        // Evaluated the same way as value.
        valueKey = (String) elParser(CLASSNAME, "setValueKey", createLogString(
                id, idKey, idSetted), "valueKey", valueKeyParam,
                stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);

        // Marks the value pair as given when only the key was supplied.
        valueSetted = true;
    }

    /**
     * valueSettedのgetterメソッド.
     *
     * @return valueSetted
     */
    public boolean isValueSetted() {
        // True once either value or valueKey has been set.
        return valueSetted;
    }

    /**
     * clickHandlerのsetterメソッド.
     *
     * @param clickHandlerParam
     *            The value of clickHandler to set.
     */
    public void setClickHandler(String clickHandlerParam) {

        // The click handler is evaluated as a String and later resolved with clickHandlerKey.
        clickHandler = (String) elParser(CLASSNAME, "setClickHandler",
                createLogString(id, idKey, idSetted), "clickHandler",
                clickHandlerParam,
                stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);

        // clickHandlerSetted is shared by setClickHandler and setClickHandlerKey.
        clickHandlerSetted = true;
    }

    /**
     * clickHandlerKeyのsetterメソッド.
     *
     * @param clickHandlerKeyParam
     *            The value of clickHandlerKey to set.
     */
    public void setClickHandlerKey(String clickHandlerKeyParam) {

        // Evaluated the same way as clickHandler.
        clickHandlerKey = (String) elParser(CLASSNAME, "setClickHandlerKey",
                createLogString(id, idKey, idSetted), "clickHandlerKey",
                clickHandlerKeyParam,
                stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);

        // Marks the clickHandler pair as given when only the key was supplied.
        clickHandlerSetted = true;
    }

    /**
     * clickHandlerSettedのgetterメソッド.
     *
     * @return clickHandlerSetted
     */
    public boolean isClickHandlerSetted() {
        // True once either clickHandler or clickHandlerKey has been set.
        return clickHandlerSetted;
    }

    /**
     * rowのsetterメソッド.
     *
     * @param rowParam
     *            The value of row to set.
     */
    public void setRow(String rowParam) {

        // row is kept as a String here, for example "10" stays "10"; no number is parsed at this
        // point.
        row = (String) elParser(CLASSNAME, "setRow", createLogString(id,
                idKey, idSetted), "row", rowParam,
        stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);

        // rowSetted is shared by setRow and setRowKey.
        rowSetted = true;
    }

    /**
     * rowKeyのsetterメソッド.
     *
     * @param rowKeyParam
     *            The value of rowKey to set.
     */
    public void setRowKey(String rowKeyParam) {

        // Evaluated the same way as row.
        rowKey = (String) elParser(CLASSNAME, "setRowKey", createLogString(id,
                idKey, idSetted), "rowKey", rowKeyParam,
                stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);

        // Marks the row pair as given when only the key was supplied.
        rowSetted = true;
    }

    /**
     * rowSettedのgetterメソッド.
     *
     * @return rowSetted
     */
    public boolean isRowSetted() {
        // True once either row or rowKey has been set.
        return rowSetted;
    }

    /**
     * lookのsetterメソッド.
     *
     * @param lookParam
     *            The value of look to set.
     */
    public void setLook(Object lookParam) {

        // Only a RadioButtonLook is accepted; null or any other type is rejected. No Setted flag
        // is kept for it, and lookAccess is passed unchanged to createGUIFragmentWriter in
        // doStartTag.
        if (lookParam instanceof RadioButtonLook) {
            // Stored as is for the fragment writer.
            this.lookAccess = (RadioButtonLook) lookParam;
        } else
        // BeanのGet/Set処理が可能なオブジェクトではないと異常
        {
            // Unlike the other setters' errors, the parameters hold only the attribute name and
            // the rejected value, without the component log context.
            WcgInputDataException ex = new WcgInputDataException(CLASSNAME,
                    "setLook", "E90007",
                    new Object[] { "look", lookParam });
            LoggerHolder.getLogger().printException(ex.get_className(),
                    ex.get_methodName(), ex.get_key(), ex.get_params(), ex);
            // Wrapped in an unchecked exception because this method declares no checked
            // exceptions.
            throw new RuntimeException(ex);
        }
    }

    /**
     * クラス名からクラスを取得するメソッド.
     *
     * @param cName
     *            クラス名
     * @return Class
     */
    static Class classForName(final String cName) {

        // Fills the stringClass and booleanClass caches; the checked ClassNotFoundException is
        // turned into NoClassDefFoundError, an unchecked Error, so the setters' conditional
        // expressions need no try block.
        try{
             // Called only with java.lang class names by the setters in this class.
             return Class.forName(cName);
        }catch(ClassNotFoundException ex){
            // クラスが見つからない場合はNoClassDefFoundErrorとする
             throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
