/*
 * Abstract JSP tag handler base that renders a dialog title. The setters store each attribute
 * either as a literal value or as a label key, parsed through elParser, and flag it as set.
 * doStartTag then resolves every key through correctStringKey, requires an id, and pushes a tag
 * name onto the request context's stack. It then fills the data model, builds the fragment writer,
 * registers both in a TransitContainer and writes the HTML. doEndTag pops the tag name and the
 * TransitContainer, so every doStartTag must be matched by its doEndTag on the same request
 * context.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.loading;

import javax.servlet.jsp.JspException;

import jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.common.taglib.HandlerBase;
import jp.co.elbelio.soft.sed.common.component.common.taglib.TaglibHTMLWriterImpl;
import jp.co.elbelio.soft.sed.common.component.html.loading.DialogTitleGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.loading.DialogTitleLook;
import jp.co.elbelio.soft.sed.common.component.model.loading.DialogTitleDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;
import jp.co.elbelio.soft.sed.common.component.taglib.RequestContextContainer;
import jp.co.elbelio.soft.sed.common.component.taglib.TransitContainer;

public abstract class DialogTitleHandlerBase extends HandlerBase
{
    /**
     * Every log entry and exception from this class is recorded under this fixed name, even when a
     * subclass is running.
     */
    private static final String CLASSNAME = "DialogTitleHandlerBase";

    /** Id */
    protected String id;
    /**
     * Label key that correctStringKey resolves together with id at the start of doStartTag.
     */
    private String idKey;
    /**
     * Both setId and setIdKey set this flag, so it means "id or idKey was given", not only id.
     */
    private boolean idSetted = false;

    /**
     * Assigned only by setForWindow, which accepts a Boolean or a String.
     */
    protected boolean forWindow;
    private boolean forWindowSetted = false;

    /** Text */
    protected String text;
    private String textKey;
    private boolean textSetted = false;

    /** Tip */
    protected String tip;
    private String tipKey;
    private boolean tipSetted = false;

    /** ObjectName */
    protected String objectName;
    private String objectNameKey;
    private boolean objectNameSetted = false;

    /** ObjectNameTip */
    protected String objectNameTip;
    private String objectNameTipKey;
    private boolean objectNameTipSetted = false;

    /** 表示ルック */
    protected DialogTitleLook lookAccess;

    /**
     * Overridable factory. doStartTag calls it only after updateDataModel, so the writer is given
     * the already-updated model together with the container's Numberer.
     */
    protected DialogTitleGUIFragmentWriter createGUIFragmentWriter(
        HTMLWriterIF writerIF, DialogTitleDataModel dataModel, DialogTitleLook look, Numberer numberer){
        return new DialogTitleGUIFragmentWriter(writerIF, dataModel, look, numberer);
    }

    /** 開始タグ*/
    public int doStartTag() throws JspException
    {
        final String methodName = "doStartTag";
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);

        try {
            // Each field is recomputed from its literal value and its key through the two
            // resolvers, and the result overwrites the field. After these lines the fields hold
            // the values used for rendering.
            StringResolver stringResolver = getStringResolver();
            LocaleResolver localeResolver = getLocaleResolver();
            this.id = correctStringKey(this.id, this.idKey, localeResolver, stringResolver);
            this.text = correctStringKey(this.text, this.textKey, localeResolver, stringResolver);
            this.tip = correctStringKey(this.tip, this.tipKey, localeResolver, stringResolver);
            this.objectName = correctStringKey(this.objectName, this.objectNameKey, localeResolver, stringResolver);
            this.objectNameTip = correctStringKey(this.objectNameTip, this.objectNameTipKey, localeResolver, stringResolver);

            // ID必須
            if (this.id == null){
                LoggerHolder.getLogger().printTraceMsg(
                    CLASSNAME, methodName, "E90004", new Object[]{"id", "null"});
                throw new WcgAPDataException(
                    CLASSNAME, methodName, "E90004", new Object[]{"id", "null"});
            }

            // 1) 初期化
            // 共通データ取得
            RequestContextContainer container = getRequestContextContainer();
            // The container holds the tag stack, Numberer and TransitContainer manager needed
            // below. The WcgAPDataException thrown here is caught by the first catch and rethrown
            // as a JspException.
            if (container == null){
                LoggerHolder.getLogger().printTraceMsg(
                    CLASSNAME, methodName, "E90004", new Object[]{"container", "null"});
                throw new WcgAPDataException(
                    CLASSNAME, methodName, "E90004", new Object[]{"Common Tag", "null"});
            }
            // Pushed here and popped in doEndTag, so the stack reflects the tags currently open.
            container.getTagNameStack().push("DialogTitle");
            // Writes directly to the page's JspWriter, so the HTML lands at the tag's position in
            // the page.
            TaglibHTMLWriterImpl writerIF = new TaglibHTMLWriterImpl(this.pageContext.getOut());

            // DataModelの取得
            DialogTitleDataModel dataModel =
                (DialogTitleDataModel)getDataModelInstance();
            // When no model instance is supplied, an empty model is used, so updateDataModel
            // always has a target.
            if (dataModel == null){
                dataModel = new DialogTitleDataModel();
            }
            // 2) GUIFragmentWriter作成
            // 更新データ取り込み
            LoggerHolder.getLogger().printStartMethod(CLASSNAME, "updateDataModel", "I90000", null);
            // Logged with its own start and end entries, separate from doStartTag's.
            updateDataModel(dataModel);
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, "updateDataModel", "I90001", null);

            DialogTitleGUIFragmentWriter fw =
                createGUIFragmentWriter(writerIF, dataModel, lookAccess, container.getNumberer());

            // 3) TransitContainer作成
            TransitContainer tc = new TransitContainer();
            tc.setGUIFragmentWriter(fw);
            tc.setDataModel(dataModel);
            // The TransitContainer stays registered while the body is evaluated, and doEndTag
            // removes it.
            container.getTransitContainerManager().addDialogTitleTransitContainer(tc);

            //4) 表示用HTML生成
            writerIF.initialize();
            fw.writeDialogTitleTag();
            writerIF.finalize();

        } catch (WcgException ce) {
            // A WcgException carries its own class, method, key and parameters, so the log names
            // the place it was raised rather than this method.
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(),
                                                    ce.get_key(), ce.get_params(), ce);
            throw new JspException(ce);
        } catch (Exception ex){
            LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005", new Object[]{CLASSNAME}, ex);
            throw new JspException(ex);
        }

        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
        // EVAL_BODY_INCLUDE makes the body render straight into the same output, after the title
        // HTML.
        return EVAL_BODY_INCLUDE;
    }

    /** 終了タグ*/
    public int doEndTag() throws JspException
    {
        final String methodName = "doEndTag";
        LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);

        try {
            // 共通データ取得
            RequestContextContainer container = getRequestContextContainer();
            if (container == null){
                LoggerHolder.getLogger().printTraceMsg(
                    CLASSNAME, methodName, "E90004", new Object[]{"container", "null"});
                throw new WcgAPDataException(
                    CLASSNAME, methodName, "E90004", new Object[]{"Common Tag", "null"});
            }
            // Reverses the two registrations of doStartTag, tag name first and then the
            // TransitContainer.
            container.getTagNameStack().pop();
            container.getTransitContainerManager().popDialogTitleTransitContainer();

        } catch (WcgException ce) {
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(),
                                                    ce.get_key(), ce.get_params(), ce);
            throw new JspException(ce);
        } catch (Exception ex){
            LoggerHolder.getLogger().printException(CLASSNAME, methodName, "E90005", new Object[]{CLASSNAME}, ex);
            throw new JspException(ex);
        }

        LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
        // EVAL_PAGE lets the rest of the page continue rendering.
        return EVAL_PAGE;
    }

    /** idを設定します。 */
    public void setId( String id ){
        // elParser receives a label built from the current id state, so its messages can identify
        // the tag, and it converts the value to String.
        this.id = (String)elParser( CLASSNAME, "setId", createLogString(this.id, this.idKey, this.idSetted), "id", id, String.class);
        this.idSetted = true;
    }
    /** idのKey(ラベル取得Key)を設定します。 */
    public void setIdKey( String id ){
        // Stores the value in idKey but marks idSetted, so isIdSetted is true when only the key
        // was given.
        this.idKey = (String)elParser( CLASSNAME, "setIdKey", createLogString(this.id, this.idKey, this.idSetted), "idKey", id, String.class);
        this.idSetted = true;
    }
    /**
     * idが設定されているかを取得し、結果を返します。
     * @return boolean idが設定されているか
     */
    public boolean isIdSetted() { return this.idSetted; }

    /** forWindowモード */
    public void setForWindow(Object forWindow) {
        // A Boolean is used directly, while a String is converted by elParser to a Boolean. Any
        // other type, including null, ends in a RuntimeException wrapping a logged
        // WcgInputDataException, and forWindowSetted stays unchanged.
        if( forWindow instanceof Boolean ){
            this.forWindow = ((Boolean)forWindow).booleanValue();
        }else if( forWindow instanceof String ){
            this.forWindow = ((Boolean)elParser(CLASSNAME, "setForWindow", createLogString(this.id, this.idKey, this.idSetted),
                    "forWindow", (String)forWindow, Boolean.class)).booleanValue();
        }else{
            WcgInputDataException ce = new WcgInputDataException(CLASSNAME, "setForWindow", "E90004",
                    new Object[]{createLogString(this.id, this.idKey, this.idSetted), "forWindow", forWindow});
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(),
                    ce.get_key(), ce.get_params(), ce);
            // Wrapped in an unchecked exception because a setter cannot declare checked
            // exceptions.
            throw new RuntimeException(ce);
        }
        this.forWindowSetted = true;
    }

    /**
     * forWindowが設定されているかを取得し、結果を返します。
     * @return boolean forWindowが設定されているか
     */
    public boolean isForWindowSetted() { return this.forWindowSetted; }

    /** テキストを設定します。 */
    public void setText( String text ){
        // The text setters follow the same pattern as id: the literal value or the key, one shared
        // flag.
        this.text = (String)elParser( CLASSNAME, "setText", createLogString(this.id, this.idKey, this.idSetted), "text", text, String.class);
        this.textSetted = true;
    }
    /** テキストのKey(ラベル取得Key)を設定します。 */
    public void setTextKey( String text ){
        // Despite the parameter name, the value is stored in textKey.
        this.textKey = (String)elParser( CLASSNAME, "setTextKey", createLogString(this.id, this.idKey, this.idSetted), "textKey", text, String.class);
        this.textSetted = true;
    }
    /**
     * textが設定されているかを取得し、結果を返します。
     * @return boolean textが設定されているか
     */
    public boolean isTextSetted() { return this.textSetted; }

    /** ToolTipを設定します。 */
    public void setTip( String tip ){
        // Same pattern for the tooltip: tip or tipKey, one tipSetted flag.
        this.tip = (String)elParser( CLASSNAME, "setTip", createLogString(this.id, this.idKey, this.idSetted), "tip", tip, String.class);
        this.tipSetted = true;
    }
    /** ToolTipのKey(ラベル取得Key)を設定します。 */
    public void setTipKey( String tip ){
        this.tipKey = (String)elParser( CLASSNAME, "setTipKey", createLogString(this.id, this.idKey, this.idSetted), "tipKey", tip, String.class);
        this.tipSetted = true;
    }
    /**
     * tipが設定されているかを取得し、結果を返します。
     * @return boolean tipが設定されているか
     */
    public boolean isTipSetted() { return this.tipSetted; }

    /** オブジェクト名を設定します。 */
    public void setObjectName( String objectName ){
        // Same pattern for the object name. The log label still comes from the id fields,
        // identifying the tag rather than the attribute.
        this.objectName = (String)elParser( CLASSNAME, "setObjectName", createLogString(this.id, this.idKey, this.idSetted), "objectName", objectName, String.class);
        this.objectNameSetted = true;
    }
    /** オブジェクト名のKey(ラベル取得Key)を設定します。 */
    public void setObjectNameKey( String objectName ){
        this.objectNameKey = (String)elParser( CLASSNAME, "setObjectNameKey", createLogString(this.id, this.idKey, this.idSetted), "objectNameKey", objectName, String.class);
        this.objectNameSetted = true;
    }
    /**
     * objectNameが設定されているかを取得し、結果を返します。
     * @return boolean objectNameが設定されているか
     */
    public boolean isObjectNameSetted() { return this.objectNameSetted; }

    /** オブジェクトのToolTipを設定します。 */
    public void setObjectNameTip( String objectNameTip ){
        // Same pattern for the object name tooltip and its key.
        this.objectNameTip = (String)elParser( CLASSNAME, "setObjectNameTip", createLogString(this.id, this.idKey, this.idSetted), "objectNameTip", objectNameTip, String.class);
        this.objectNameTipSetted = true;
    }
    /** オブジェクトのToolTipのKey(ラベル取得Key)を設定します。 */
    public void setObjectNameTipKey( String objectNameTip ){
        this.objectNameTipKey = (String)elParser( CLASSNAME, "setObjectNameTipKey", createLogString(this.id, this.idKey, this.idSetted), "objectNameTipKey", objectNameTip, String.class);
        this.objectNameTipSetted = true;
    }
    /**
     * objectNameTipが設定されているかを取得し、結果を返します。
     * @return boolean objectNameTipが設定されているか
     */
    public boolean isObjectNameTipSetted() { return this.objectNameTipSetted; }

    /**
     * 表示ルックを設定します。
     * @param look 表示するルックです。
     */
    public void setLook( Object look ) {
        // Only a DialogTitleLook is accepted, so null fails the instanceof test and is rejected.
        // On rejection lookAccess keeps its previous value and a RuntimeException wrapping a
        // logged WcgInputDataException is thrown.
        if( look instanceof DialogTitleLook ){
            this.lookAccess = (DialogTitleLook) look;
        }else{
            WcgInputDataException ce = new WcgInputDataException(CLASSNAME, "setLook", "E90007",
                    new Object[]{"look",look});
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(),
                    ce.get_key(), ce.get_params(), ce);
            throw new RuntimeException(ce);
        }
    }

}
