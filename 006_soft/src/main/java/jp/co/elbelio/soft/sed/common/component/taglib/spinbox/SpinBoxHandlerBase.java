/*
 * Implements a JSP tag handler that writes a spin box's markup. The tag container calls the
 * setters first; each attribute may come as a value or as a key, and each setter records that it
 * was given. doStartTag replaces every string attribute with the result of correctStringKey,
 * rejects a missing id, min or max, and pushes "SpinBox" on the request container's tag name
 * stack. It then fills a SpinBoxDataModel, writes the tag through a SpinBoxGUIFragmentWriter and
 * registers both in a TransitContainer. doEndTag pops the name and the TransitContainer again, so
 * every start must be matched by one end on the same RequestContextContainer.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.spinbox;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.common.taglib.HandlerBase;
import jp.co.elbelio.soft.sed.common.component.common.taglib.TaglibHTMLWriterImpl;
import jp.co.elbelio.soft.sed.common.component.html.spinbox.SpinBoxGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.spinbox.SpinBoxLook;
import jp.co.elbelio.soft.sed.common.component.model.spinbox.SpinBoxDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

/**
 * Abstract base for spin box tags: it owns attribute collection and the start and end sequence. A
 * subclass can change the writer through createGUIFragmentWriter; the data model comes from
 * getDataModelInstance and updateDataModel, which are not defined in this class.
 */
public abstract class SpinBoxHandlerBase extends HandlerBase {

    // classname
    private static final String CLASSNAME = "SpinBoxHandlerBase";

    // id
    private boolean idSetted = false;

    /** タグのID値(EL表記可・必須) */
    protected String id;

    /**
     * Key form of id: doStartTag passes it with id to correctStringKey, and the result overwrites
     * id before id is checked for null.
     */
    private String idKey;

    // name
    private boolean nameSetted = false;

    /** name属性の値(EL表記可) */
    protected String name;

    /**
     * Key form of name, resolved together with name at the start of doStartTag; unlike id, a null
     * result is allowed.
     */
    private String nameKey;

    // min
    private boolean minSetted = false;

    /** 最小値(EL表記可・必須) */
    protected String min;

    /**
     * Key form of min. min is required, so after resolution at least one of min and minKey must
     * have produced a non-null value, or doStartTag fails.
     */
    private String minKey;

    // max
    private boolean maxSetted = false;

    /** 最大値(EL表記可・必須) */
    protected String max;

    /**
     * Key form of max, with the same required check as min once doStartTag has resolved the pair.
     */
    private String maxKey;

    // step
    private boolean stepSetted = false;

    /** ステップ数(EL表記可) */
    protected String step = "1";

    /**
     * Key form of step. step starts as "1", so without setStep the pair passed to correctStringKey
     * is ("1", stepKey) rather than a null value.
     */
    private String stepKey;

    // value
    private boolean valueSetted = false;

    /** value属性の値(EL表記可) */
    protected String value;

    /**
     * Key form of value, resolved into value at tag start; it is optional and no null check
     * follows.
     */
    private String valueKey;

    // tip
    private boolean tipSetted = false;

    /** ツールチップ(EL表記可) */
    protected String tip;

    /**
     * Key form of tip, resolved into tip at tag start like the other optional string attributes.
     */
    private String tipKey;

    // disabled
    private boolean disabledSetted = false;

    /** 入力不可フラグ(EL表記可) */
    protected boolean disabled = false;

    // editable
    private boolean editableSetted = false;

    /** 編集可否フラグ(EL表記可) */
    protected boolean editable = true;

    // urlBase
    private boolean urlBaseSetted = false;

    /** urlBaseの設定値(EL表記可) */
    protected String urlBase;

    /**
     * Key form of urlBase; doStartTag overwrites urlBase with the value resolved from the pair.
     */
    private String urlBaseKey;

    // nameBase
    private boolean nameBaseSetted = false;

    /** nameBaseの設定値(EL表記可) */
    protected String nameBase;

    /**
     * Key form of nameBase; doStartTag overwrites nameBase with the value resolved from the pair.
     */
    private String nameBaseKey;

    // ChangeHandler
    private boolean changeHandlerSetted = false;

    /** 数値が変化した時にコールする関数(EL表記可) */
    protected String changeHandler;

    /**
     * Key form of changeHandler, resolved into changeHandler at tag start.
     */
    private String changeHandlerKey;

    // circular
    private boolean circularSetted = false;

    /** circular属性の値(EL表記可) */
    protected boolean circular = false;

    // size
    private boolean sizeSetted = false;

    /** タグのsize属性の値(EL表記可) */
    protected String size;

    /**
     * Key form of size, the last attribute doStartTag resolves before its required-attribute
     * checks.
     */
    private String sizeKey;

    // lookAccess
    protected SpinBoxLook lookAccess;

    /**
     * デフォルトのGUIFragmentWriterを作成します。
     * @param writerIF HTMLWriter実装クラス
     * @param dataModel データモデル
     * @param look 見た目処理
     * @param numberer 連番管理インスタンス
     * @return デフォルトGUIFragmentWriter
     */
    protected SpinBoxGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF writerIF, SpinBoxDataModel dataModel,
                    SpinBoxLook look, Numberer numberer) {
        // Called once per doStartTag, with the page writer, the updated model, lookAccess and the
        // container's Numberer. lookAccess is passed as it stands, so it is null when setLook was
        // never called; an override must accept that.
        return new SpinBoxGUIFragmentWriter(writerIF, dataModel, look, numberer);
    }

    /**
     * 開始タグ出力処理
     * @return Tag.EVAL_BODY_INCLUDE
     * @throws JspException JSP例外
     */
    public int doStartTag() throws JspException {
        // methodName labels the start and end log entries and any exception raised in this method.
        String methodName = "doStartTag";
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);
        try {
            // Both resolvers are fetched once and shared by all eleven correctStringKey calls
            // below.
            StringResolver stringResolver = getStringResolver();
            LocaleResolver localeResolver = getLocaleResolver();

            // Each string attribute is replaced by what correctStringKey returns for its value and
            // key pair. Resolution runs before the null checks, so those checks test the resolved
            // values, not the raw ones.
            this.id = correctStringKey(this.id, this.idKey, localeResolver, stringResolver); // キーの値を取得する
            this.name = correctStringKey(this.name, this.nameKey, localeResolver, stringResolver); // キーの値を取得する
            this.min = correctStringKey(this.min, this.minKey, localeResolver, stringResolver); // キーの値を取得する
            this.max = correctStringKey(this.max, this.maxKey, localeResolver, stringResolver); // キーの値を取得する
            this.step = correctStringKey(this.step, this.stepKey, localeResolver, stringResolver); // キーの値を取得する
            this.value = correctStringKey(this.value, this.valueKey, localeResolver, stringResolver); // キーの値を取得する
            this.tip = correctStringKey(this.tip, this.tipKey, localeResolver, stringResolver); // キーの値を取得する
            this.urlBase = correctStringKey(this.urlBase, this.urlBaseKey, localeResolver, stringResolver); // キーの値を取得する
            this.nameBase = correctStringKey(this.nameBase, this.nameBaseKey, localeResolver, stringResolver); // キーの値を取得する
            this.changeHandler = correctStringKey(this.changeHandler, this.changeHandlerKey, localeResolver,
                            stringResolver); // キーの値を取得する
            this.size = correctStringKey(this.size, this.sizeKey, localeResolver, stringResolver); // キーの値を取得する

            // id, min and max are required. A null here is logged at trace level and thrown as
            // WcgAPDataException; the WcgException catch below logs it again and wraps it in a
            // JspException.
            if (this.id == null) {
                // 属性が存在しない場合
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[] { "id", "null" });
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] { "id", "null" });
            }
            // Same required check for min; it runs only when id was present, so at most one
            // missing attribute is reported per call.
            if (this.min == null) {
                // 属性が存在しない場合
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[] { "min", "null" });
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] { "min", "null" });
            }
            // Same required check for max; it is reached only when id and min are both non-null.
            if (this.max == null) {
                // 属性が存在しない場合
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "E90004", new Object[] { "max", "null" });
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] { "max", "null" });
            }

            // The container supplies the tag name stack, the Numberer and the
            // TransitContainerManager, so nothing can be written without it. The trace entry names
            // it "container" while the thrown exception uses the parameter "Common Tag".
            RequestContextContainer container = getRequestContextContainer();
            if (container == null) {
                LoggerHolder.getLogger()
                                .printTraceMsg(CLASSNAME, methodName, "E90004", new Object[] { "container", "null" });
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] { "Common Tag", "null" });
            }
            // This push is undone by the pop in doEndTag; the two calls must stay paired to keep
            // the stack aligned with tag nesting.
            container.getTagNameStack().push("SpinBox");

            // The HTML writer wraps the page's current JspWriter, so the spin box markup goes
            // straight into the page output.
            TaglibHTMLWriterImpl writerIF = new TaglibHTMLWriterImpl(this.pageContext.getOut());

            // A null from getDataModelInstance falls back to a new empty SpinBoxDataModel. If the
            // returned object is of another type, the cast throws ClassCastException, which the
            // generic catch turns into a JspException.
            SpinBoxDataModel dataModel = (SpinBoxDataModel)getDataModelInstance();
            if (dataModel == null) {
                dataModel = new SpinBoxDataModel();
            }

            // updateDataModel gets its own start and end log entries under its own method name.
            // The end entry is skipped if it throws.
            LoggerHolder.getLogger().printStartMethod(CLASSNAME, "updateDataModel", "I90000", null);
            updateDataModel(dataModel);
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel", "I90001", null);

            // GUIFragmentWriter を作成する
            SpinBoxGUIFragmentWriter fw =
                            createGUIFragmentWriter(writerIF, dataModel, lookAccess, container.getNumberer());
            // The TransitContainer pairs the writer with its model and stays in the manager until
            // doEndTag calls popSpinBoxTransitContainer.
            TransitContainer tc = new TransitContainer();
            tc.setGUIFragmentWriter(fw);
            tc.setDataModel(dataModel);
            container.getTransitContainerManager().addSpinBoxTransitContainer(tc);

            // The tag content is written between initialize and finalize, so these three calls
            // keep this order.
            writerIF.initialize(); // initialize HTMLWriterのinitialize()を呼び出す

            fw.writeSpinBoxTag(); // タグ内容を出力する

            writerIF.finalize(); // finalize HTMLWriterのfinalize()を呼び出す

        } catch (WcgException ce) {
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(),
                            ce.get_params(), ce);
            throw new JspException(ce);
        } catch (Exception e) {
            LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005",
                            new Object[] { "SpinBoxHandlerBase" }, e);
            throw new JspException(e);
        }

        // Reached only on success; an exception skips the end-of-method log entry.
        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
        // EVAL_BODY_INCLUDE makes the container evaluate the tag body and write it after the spin
        // box markup.
        return Tag.EVAL_BODY_INCLUDE;
    }

    /**
     * 終了タグ出力処理
     * @return Tag.EVAL_PAGE
     * @throws JspException JSP例外
     */
    public int doEndTag() throws JspException {
        // Mirrors doStartTag: it needs the same container and undoes the two pushes made there.
        String methodName = "doEndTag";
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);
        try {
            // A missing container raises the same WcgAPDataException as at tag start, so a pop is
            // never tried without one.
            RequestContextContainer container = getRequestContextContainer();
            if (container == null) {
                LoggerHolder.getLogger()
                                .printTraceMsg(CLASSNAME, methodName, "E90004", new Object[] { "container", "null" });
                throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] { "Common Tag", "null" });
            }
            // Pops the name and the TransitContainer pushed by doStartTag. If doStartTag failed
            // before its push, this pop removes an entry belonging to an enclosing tag.
            container.getTagNameStack().pop();
            container.getTransitContainerManager().popSpinBoxTransitContainer();
        } catch (WcgException ce) {
            // The catch blocks work as in doStartTag, logging under doEndTag and wrapping in a
            // JspException.
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(),
                            ce.get_params(), ce);
            throw new JspException(ce);
        } catch (Exception e) {
            LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005",
                            new Object[] { "SpinBoxHandlerBase" }, e);
            throw new JspException(e);
        }
        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
        // EVAL_PAGE lets the rest of the page be processed after the tag.
        return Tag.EVAL_PAGE;
    }

    /**
     * id(必須)を設定します。
     * @param id タグにつけるID(EL表記可)
     */
    public void setId(String id) {
        // The raw attribute goes to the inherited elParser together with a log label built from
        // the current id, idKey and idSetted, and the target type String. The String it returns
        // becomes id. stringClass is loaded on first use and reused after that.
        this.id =
                        (String)elParser(CLASSNAME, "setId", createLogString(this.id, this.idKey, this.idSetted), "id",
                                        id, stringClass == null ?
                                        (stringClass = loadClass("java.lang.String")) :
                                        stringClass);
        // The flag is set only after elParser has returned, so an exception in parsing leaves it
        // false.
        idSetted = true;
    }

    /**
     * Stores the key form of id. It sets the same idSetted flag as setId, so the flag reports that
     * either form was given.
     */
    public void setIdKey(String idKey) {
        this.idKey =
                        (String)elParser(CLASSNAME, "setIdKey", createLogString(this.id, this.idKey, this.idSetted),
                                        "idKey", idKey, stringClass == null ?
                                                        (stringClass = loadClass("java.lang.String")) :
                                                        stringClass);
        idSetted = true;
    }

    /**
     * True once setId or setIdKey has run; nothing in this class resets it.
     */
    public boolean isIdSetted() {
        return idSetted;
    }

    /**
     * name属性を設定します。
     * @param name name属性の値(EL表記可)
     */
    public void setName(String name) {
        // Same parsing path as setId. The log label is still built from the id fields, so entries
        // for every attribute are tagged with the tag's id as known so far.
        this.name =
                        (String)elParser(CLASSNAME, "setName", createLogString(this.id, this.idKey, this.idSetted),
                                        "name", name, stringClass == null ?
                                                        (stringClass = loadClass("java.lang.String")) :
                                                        stringClass);
        nameSetted = true;
    }

    /**
     * The parameter is named name but holds the key; the result goes to nameKey, and nameSetted is
     * shared with setName.
     */
    public void setNameKey(String name) {
        this.nameKey =
                        (String)elParser(CLASSNAME, "setNameKey", createLogString(this.id, this.idKey, this.idSetted),
                                        "nameKey", name, stringClass == null ?
                                                        (stringClass = loadClass("java.lang.String")) :
                                                        stringClass);
        nameSetted = true;
    }

    /**
     * True after setName or setNameKey.
     */
    public boolean isNameSetted() {
        return nameSetted;
    }

    /**
     * 数値の最小値を設定します。
     * @param min 最小値(EL表記可)
     */
    public void setMin(String min) {
        // Stores min through elParser as a String; the number is not checked here, and the only
        // check in this class is the null test in doStartTag.
        this.min =
                        (String)elParser(CLASSNAME, "setMin", createLogString(this.id, this.idKey, this.idSetted), "min",
                                        min, stringClass == null ? (stringClass = loadClass("java.lang.String")) :
                                                        stringClass);
        minSetted = true;
    }

    /**
     * Stores the key form of min; minSetted is shared with setMin.
     */
    public void setMinKey(String minKey) {
        this.minKey =
                        (String)elParser(CLASSNAME, "setMinKey", createLogString(this.id, this.idKey, this.idSetted),
                                        "minKey", minKey, stringClass == null ?
                                                        (stringClass = loadClass("java.lang.String")) :
                                                        stringClass);
        minSetted = true;
    }

    /**
     * True after either min setter, whether or not the resolved value later turns out to be null.
     */
    public boolean isMinSetted() {
        return minSetted;
    }

    /**
     * 数値の最大値を設定します。
     * @param max 最大値 (EL表記可)
     */
    public void setMax(String max) {
        // Stores max through elParser as a String, with no numeric check in this class.
        this.max =
                        (String)elParser(CLASSNAME, "setMax", createLogString(this.id, this.idKey, this.idSetted), "max",
                                        max, stringClass == null ? (stringClass = loadClass("java.lang.String")) :
                                                        stringClass);
        maxSetted = true;
    }

    /**
     * Stores the key form of max; maxSetted is shared with setMax.
     */
    public void setMaxKey(String maxKey) {
        this.maxKey =
                        (String)elParser(CLASSNAME, "setMaxKey", createLogString(this.id, this.idKey, this.idSetted),
                                        "maxKey", maxKey, stringClass == null ?
                                                        (stringClass = loadClass("java.lang.String")) :
                                                        stringClass);
        maxSetted = true;
    }

    /**
     * True after setMax or setMaxKey.
     */
    public boolean isMaxSetted() {
        return maxSetted;
    }

    /**
     * ステップ数を設定します。
     * @param step ステップ数(EL表記可)
     */
    public void setStep(String step) {
        // Replaces the default "1" with the parsed attribute; if elParser returns null, step is
        // null when doStartTag resolves it.
        this.step =
                        (String)elParser(CLASSNAME, "setStep", createLogString(this.id, this.idKey, this.idSetted), "step",
                                        step, stringClass == null ? (stringClass = loadClass("java.lang.String")) :
                                                        stringClass);
        stepSetted = true;
    }

    /**
     * Stores the key form of step; stepSetted is shared with setStep.
     */
    public void setStepKey(String stepKey) {
        this.stepKey =
                        (String)elParser(CLASSNAME, "setStepKey", createLogString(this.id, this.idKey, this.idSetted),
                                        "stepKey", stepKey, stringClass == null ?
                                                        (stringClass = loadClass("java.lang.String")) :
                                                        stringClass);
        stepSetted = true;
    }

    /**
     * False while step still holds its default, because only the two step setters set it.
     */
    public boolean isStepSetted() {
        return stepSetted;
    }

    /**
     * value属性を設定します。
     * @param value value属性の値。
     */
    public void setValue(String value) {
        // Stores value through elParser as a String. It is the value the page supplies; this class
        // does not compare it with min or max.
        this.value =
                        (String)elParser(CLASSNAME, "setValue", createLogString(this.id, this.idKey, this.idSetted), "value",
                                        value, stringClass == null ? (stringClass = loadClass("java.lang.String")) :
                                                        stringClass);
        valueSetted = true;
    }

    /**
     * Stores the key form of value; valueSetted is shared with setValue.
     */
    public void setValueKey(String valueKey) {
        this.valueKey =
                        (String)elParser(CLASSNAME, "setValueKey", createLogString(this.id, this.idKey, this.idSetted),
                                        "valueKey", valueKey, stringClass == null ?
                                                        (stringClass = loadClass("java.lang.String")) :
                                                        stringClass);
        valueSetted = true;
    }

    /**
     * True after setValue or setValueKey.
     */
    public boolean isValueSetted() {
        return valueSetted;
    }

    /**
     * ツールチップを設定します。
     * @param tip ツールチップ(EL表記可)
     */
    public void setTip(String tip) {
        // Stores the tooltip text through elParser as a String.
        this.tip =
                        (String)elParser(CLASSNAME, "setTip", createLogString(this.id, this.idKey, this.idSetted), "tip", tip,
                                        stringClass == null ? (stringClass = loadClass("java.lang.String")) :
                                                        stringClass);
        tipSetted = true;
    }

    /**
     * Stores the key form of tip; tipSetted is shared with setTip.
     */
    public void setTipKey(String tipKey) {
        this.tipKey =
                        (String)elParser(CLASSNAME, "setTipKey", createLogString(this.id, this.idKey, this.idSetted), "tipKey", tipKey,
                                        stringClass == null ? (stringClass = loadClass("java.lang.String")) :
                                                        stringClass);
        tipSetted = true;
    }

    /**
     * True after setTip or setTipKey.
     */
    public boolean isTipSetted() {
        return tipSetted;
    }

    /**
     * disabled (EL表記可)を設定します。
     * @param disabled 入力不可フラグ(EL表記可)
     */
    public void setDisabled(Object disabled) {
        // Accepts a Boolean directly, or a String parsed by elParser with Boolean as the target
        // type and then unboxed. For example, a literal Boolean.TRUE skips parsing and sets
        // disabled to true.
        if (disabled instanceof Boolean) {
            this.disabled = ((Boolean)disabled).booleanValue();
        } else if (disabled instanceof String) {
            this.disabled =
                            ((Boolean)elParser(CLASSNAME, "setDisabled", createLogString(this.id, this.idKey, this.idSetted),
                                            "disabled", (String)disabled, booleanClass == null ?
                                                            (booleanClass = loadClass("java.lang.Boolean")) :
                                                            booleanClass)).booleanValue();
        } else {
            // Any other type, including null (instanceof is false for null), is logged as a
            // WcgInputDataException and thrown wrapped in an unchecked RuntimeException. disabled
            // and disabledSetted are left unchanged.
            final WcgInputDataException ex =
                            new WcgInputDataException(CLASSNAME, "setDisabled", "E90004", new Object[] {
                                            createLogString(this.id, this.idKey, this.idSetted), "disabled",
                                            disabled });
            LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(),
                            ex.get_params(), ex);
            throw new RuntimeException(ex);
        }
        // Reached only from the two accepted branches.
        disabledSetted = true;
    }

    /**
     * True only after a successful setDisabled; a rejected argument leaves it as it was.
     */
    public boolean isDisabledSetted() {
        return disabledSetted;
    }

    /**
     * editable (EL表記可)を設定します。
     * @param editable 編集可否フラグ(EL表記可)
     */
    public void setEditable(Object editable) {
        // Same three-way handling as setDisabled: Boolean used directly, String parsed to Boolean,
        // and anything else, null included, rejected.
        if (editable instanceof Boolean) {
            this.editable = ((Boolean)editable).booleanValue();
        } else if (editable instanceof String) {
            this.editable =
                            ((Boolean)elParser(CLASSNAME, "setEditable", createLogString(this.id, this.idKey, this.idSetted),
                                            "editable", (String)editable, booleanClass == null ?
                                                            (booleanClass = loadClass("java.lang.Boolean")) :
                                                            booleanClass)).booleanValue();
        } else {
            // The rejected value is put in the exception parameters next to the id label and
            // attribute name, then logged and rethrown as a RuntimeException. editable keeps its
            // previous value, which starts as true.
            final WcgInputDataException ex =
                            new WcgInputDataException(CLASSNAME, "setEditable", "E90004", new Object[] {
                                            createLogString(this.id, this.idKey, this.idSetted), "editable",
                                            editable });
            LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(),
                            ex.get_params(), ex);
            throw new RuntimeException(ex);
        }
        // Set only when editable was actually assigned.
        editableSetted = true;
    }

    /**
     * True after a successful setEditable.
     */
    public boolean isEditableSetted() {
        return editableSetted;
    }

    /**
     * urlBaseを設定します。
     * @param urlBase urlBaseの設定値(EL表記可)
     */
    public void setUrlBase(String urlBase) {
        // Stores urlBase through elParser as a String.
        this.urlBase =
                        (String)elParser(CLASSNAME, "setUrlBase", createLogString(this.id, this.idKey, this.idSetted),
                                        "urlBase", urlBase, stringClass == null ?
                                                        (stringClass = loadClass("java.lang.String")) :
                                                        stringClass);
        urlBaseSetted = true;
    }

    /**
     * Stores the key form of urlBase; urlBaseSetted is shared with setUrlBase.
     */
    public void setUrlBaseKey(String urlBaseKey) {
        this.urlBaseKey =
                        (String)elParser(CLASSNAME, "setUrlBaseKey", createLogString(this.id, this.idKey, this.idSetted),
                                        "urlBaseKey", urlBaseKey, stringClass == null ?
                                                        (stringClass = loadClass("java.lang.String")) :
                                                        stringClass);
        urlBaseSetted = true;
    }

    /**
     * True after setUrlBase or setUrlBaseKey.
     */
    public boolean isUrlBaseSetted() {
        return urlBaseSetted;
    }

    /**
     * nameBaseを設定します。
     * @param nameBase nameBaseの設定値(EL表記可)
     */
    public void setNameBase(String nameBase) {
        // Stores nameBase through elParser as a String.
        this.nameBase =
                        (String)elParser(CLASSNAME, "setNameBase", createLogString(this.id, this.idKey, this.idSetted),
                                        "nameBase", nameBase, stringClass == null ?
                                                        (stringClass = loadClass("java.lang.String")) :
                                                        stringClass);
        nameBaseSetted = true;
    }

    /**
     * Stores the key form of nameBase; nameBaseSetted is shared with setNameBase.
     */
    public void setNameBaseKey(String nameBaseKey) {
        this.nameBaseKey =
                        (String)elParser(CLASSNAME, "setNameBaseKey", createLogString(this.id, this.idKey, this.idSetted),
                                        "nameBaseKey", nameBaseKey, stringClass == null ?
                                                        (stringClass = loadClass("java.lang.String")) :
                                                        stringClass);
        nameBaseSetted = true;
    }

    /**
     * True after setNameBase or setNameBaseKey.
     */
    public boolean isNameBaseSetted() {
        return nameBaseSetted;
    }

    /**
     * changeHandlerを設定します。
     * @param changeHandler changeHandlerの設定値(EL表記可)
     */
    public void setChangeHandler(String changeHandler) {
        // Stores the changeHandler attribute through elParser as a String.
        this.changeHandler =
                        (String)elParser(CLASSNAME, "setChangeHandler", createLogString(this.id, this.idKey, this.idSetted),
                                        "changeHandler", changeHandler, stringClass == null ?
                                                        (stringClass = loadClass("java.lang.String")) :
                                                        stringClass);
        changeHandlerSetted = true;
    }

    /**
     * Stores the key form of changeHandler; changeHandlerSetted is shared with setChangeHandler.
     */
    public void setChangeHandlerKey(String changeHandlerKey) {
        this.changeHandlerKey =
                        (String)elParser(CLASSNAME, "setChangeHandlerKey", createLogString(this.id, this.idKey, this.idSetted),
                                        "changeHandlerKey", changeHandlerKey, stringClass == null ?
                                                        (stringClass = loadClass("java.lang.String")) :
                                                        stringClass);
        changeHandlerSetted = true;
    }

    /**
     * True after setChangeHandler or setChangeHandlerKey.
     */
    public boolean isChangeHandlerSetted() {
        return changeHandlerSetted;
    }

    /**
     * circular属性を設定します。
     * @param circular circular属性の値(EL表記可)
     */
    public void setCircular(Object circular) {
        // Same Boolean or String handling as setDisabled; circular starts as false until a value
        // is accepted.
        if (circular instanceof Boolean) {
            this.circular = ((Boolean)circular).booleanValue();
        } else if (circular instanceof String) {
            this.circular =
                            ((Boolean)elParser(CLASSNAME, "setCircular", createLogString(this.id, this.idKey, this.idSetted),
                                            "circular", (String)circular, booleanClass == null ?
                                                            (booleanClass = loadClass("java.lang.Boolean")) :
                                                            booleanClass)).booleanValue();
        } else {
            // Non-Boolean, non-String input, including null, is logged and thrown as a
            // RuntimeException, and circular is not changed.
            final WcgInputDataException ex =
                            new WcgInputDataException(CLASSNAME, "setCircular", "E90004", new Object[] {
                                            createLogString(this.id, this.idKey, this.idSetted), "circular",
                                            circular });
            LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(),
                            ex.get_params(), ex);
            throw new RuntimeException(ex);
        }
        // Set only after circular was assigned from one of the two accepted branches.
        circularSetted = true;
    }

    /**
     * True after a successful setCircular.
     */
    public boolean isCircularSetted() {
        return circularSetted;
    }

    /**
     * sizeを設定します。
     * @param size サイズ
     */
    public void setSize(String size) {
        // Stores size through elParser as a String.
        this.size =
                        (String)elParser(CLASSNAME, "setSize", createLogString(this.id, this.idKey, this.idSetted), "size",
                                        size, stringClass == null ? (stringClass = loadClass("java.lang.String")) :
                                                        stringClass);
        sizeSetted = true;
    }

    /**
     * Stores the key form of size; sizeSetted is shared with setSize.
     */
    public void setSizeKey(String sizeKey) {
        this.sizeKey =
                        (String)elParser(CLASSNAME, "setSizeKey", createLogString(this.id, this.idKey, this.idSetted),
                                        "sizeKey", sizeKey, stringClass == null ?
                                                        (stringClass = loadClass("java.lang.String")) :
                                                        stringClass);
        sizeSetted = true;
    }

    /**
     * True after setSize or setSizeKey.
     */
    public boolean isSizeSetted() {
        return sizeSetted;
    }

    /**
     * 見た目を設定します。
     * @param look 見た目
     */
    public void setLook(Object look) {
        // Only a SpinBoxLook is stored. Any other object, and null, is logged and rethrown as a
        // RuntimeException, leaving lookAccess as it was. No flag records a call, so a null
        // lookAccess is the only sign that no look was given.
        if (look instanceof SpinBoxLook) {
            this.lookAccess = (SpinBoxLook)look;
        } else {
            final WcgInputDataException ex =
                            new WcgInputDataException(CLASSNAME, "setLook", "E90007", new Object[] { "look", look });
            LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(),
                            ex.get_params(), ex);
            throw new RuntimeException(ex);
        }
    }

    /**
     * Resolves a class by name for the lazy caches below. A ClassNotFoundException becomes a
     * NoClassDefFoundError carrying the same message, so the setters declare no checked exception.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Static cache of java.lang.String shared by all instances. It is filled by the first string
     * setter call and then passed to elParser as the target type.
     */
    static Class stringClass;

    /**
     * Static cache of java.lang.Boolean, filled on the first String argument to setDisabled,
     * setEditable or setCircular.
     */
    static Class booleanClass;
}
