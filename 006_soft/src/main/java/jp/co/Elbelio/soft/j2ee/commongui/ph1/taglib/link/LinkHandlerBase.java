/*
 * Implements the JSP link tag. The attribute setters store EL-parsed values; doStartTag resolves
 * each value or its key, requires a title and writes the link markup; doEndTag undoes the
 * per-request bookkeeping. Each attribute has three fields: a direct value, a key, and one flag
 * that either of its setters raises. doStartTag pushes "Link" onto the request context's tag-name
 * stack and registers a TransitContainer holding the writer and model, and doEndTag pops both, so
 * the two calls must pair. A subclass supplies updateDataModel to copy the resolved fields into
 * the model, and it may override createGUIFragmentWriter.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.link;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.LocaleResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.StringResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.HandlerBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.TaglibHTMLWriterImpl;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.html.link.LinkGUIFragmentWriter;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.link.LinkLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.link.LinkDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.RequestContextContainer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.TransitContainer;


public abstract class LinkHandlerBase extends HandlerBase{
    /**
     * This is the class tag for every log line and exception raised here; it is a fixed string, so
     * it reads "LinkHandlerBase" even when the running instance is a subclass.
     */
    final String className = "LinkHandlerBase";

    /**
     * The value field is protected so that updateDataModel in a subclass can read it after
     * doStartTag has overwritten it with the resolved result; the key field and flag stay private.
     */
    protected String m_id;
    private String m_idKey;
    /**
     * Either setId or setIdKey sets this to true and nothing here resets it, so isIdSetted only
     * tells that one of the two was called, not which one.
     */
    private boolean m_idSetted = false;

    protected String m_clickHandler;
    private String m_clickHandlerKey;
    private boolean m_clickHandlerSetted = false;

    protected String m_clickHandlerParam;
    private String m_clickHandlerParamKey;
    private boolean m_clickHandlerParamSetted = false;

    protected String m_title;
    private String m_titleKey;
    private boolean m_titleSetted = false;

    protected String m_tip;
    private String m_tipKey;
    private boolean m_tipSetted = false;

    protected String m_postName;
    private String m_postNameKey;
    private boolean m_postNameSetted = false;

    protected String m_postValue;
    private String m_postValueKey;
    private boolean m_postValueSetted = false;

    protected String m_url;
    private String m_urlKey;
    private boolean m_urlSetted = false;

    protected String m_target;
    private String m_targetKey;
    private boolean m_targetSetted = false;

    /**
     * Only setLook assigns this; if the page never sets look, it stays null and is passed as null
     * to createGUIFragmentWriter.
     */
    protected LinkLook m_look;



    /**
     * This factory is protected so a subclass can return its own LinkGUIFragmentWriter; doStartTag
     * calls it once per tag start with the request context's Numberer.
     */
    protected LinkGUIFragmentWriter createGUIFragmentWriter(
            HTMLWriterIF writerIF,
            LinkDataModel dataModel,
            LinkLook look,
            Numberer numberer) {


        return new LinkGUIFragmentWriter(writerIF, dataModel, look, numberer);

    }


    /**
     * Returns EVAL_BODY_INCLUDE, so the tag body is evaluated after the link markup has been
     * written; any failure surfaces as a JspException.
     */
    public int doStartTag() throws JspException {

        String methodName = "doStartTag";

        LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);

        try {

            // Both resolvers are fetched once and shared by all nine correctStringKey calls below.
            StringResolver stringResolver = getStringResolver();
            LocaleResolver localeResolver = getLocaleResolver();

            // Each attribute is replaced by what correctStringKey yields from its direct value and
            // its key, so later steps and updateDataModel see only this result, never the key.
            m_id           = correctStringKey(m_id          ,m_idKey          ,localeResolver,stringResolver);
            m_clickHandler = correctStringKey(m_clickHandler,m_clickHandlerKey,localeResolver,stringResolver);
            m_clickHandlerParam = correctStringKey(m_clickHandlerParam,m_clickHandlerParamKey,localeResolver,stringResolver);
            m_title          = correctStringKey(m_title         ,m_titleKey        ,localeResolver,stringResolver);
            m_tip            = correctStringKey(m_tip           ,m_tipKey          ,localeResolver,stringResolver);
            m_postName       = correctStringKey(m_postName      ,m_postNameKey     ,localeResolver,stringResolver);
            m_postValue      = correctStringKey(m_postValue     ,m_postValueKey    ,localeResolver,stringResolver);
            m_url            = correctStringKey(m_url           ,m_urlKey          ,localeResolver,stringResolver);
            m_target    = correctStringKey(
                        m_target   ,
                        m_targetKey,
                        localeResolver,stringResolver);

            // The title check runs after resolution, so a title given only as titleKey passes if
            // it resolves to non-null; with neither one set, the tag fails with KEHG90004-E naming
            // "title".
            if(m_title == null) {
                throw new ChicAPDataException(className,methodName,"KEHG90004-E",new Object[]{"title",null});
            }

            RequestContextContainer container = getRequestContextContainer();

            // Without a request context there is no tag stack or transit manager to record in, so
            // the tag fails before any output is written.
            if (container == null) {
                LoggerHolder.getLogger().printTraceMsg(className, methodName, "KEHG90004-E", new Object[] {"container",null});
                throw new ChicAPDataException(className, methodName, "KEHG90004-E", new Object[] {"Common Tag",null});
            }

            // The push happens before any output, and doEndTag pops this entry, so tags nested in
            // the body see "Link" on top while the body is evaluated.
            container.getTagNameStack().push("Link");

            TaglibHTMLWriterImpl writerIF = new TaglibHTMLWriterImpl(pageContext.getOut());
            // When the handler has no model instance, a fresh LinkDataModel is used, so
            // updateDataModel always receives a non-null model.
            LinkDataModel linkInfo = (LinkDataModel)getDataModelInstance();
            if(linkInfo ==null){
               linkInfo = new LinkDataModel();
            }
            LoggerHolder.getLogger().printStartMethod(className, "updateDataModel", "KEHG90000-I", null);
            // This must run before the writer is created, because the writer is built from this
            // filled model.
            updateDataModel(linkInfo);
            LoggerHolder.getLogger().printEndMethod(className, "updateDataModel", "KEHG90001-I", null);
            LinkGUIFragmentWriter fragment =
                    createGUIFragmentWriter(writerIF, linkInfo, m_look, container.getNumberer());
            // The writer and model are registered with the manager before anything is written;
            // doEndTag later removes them with popLinkTransitContainer.
            TransitContainer tc = new TransitContainer();
            tc.setGUIFragmentWriter(fragment);
            tc.setDataModel(linkInfo);
            container.getTransitContainerManager().addLinkTransitContainer(tc);
            // initialize and finalize bracket writeLinkTag; all link markup goes through writerIF
            // to the page's JspWriter.
            writerIF.initialize();
            fragment.writeLinkTag();
            writerIF.finalize();

        } catch(ChicException ce) {
            // Library exceptions are logged with the class, method, key and parameters they carry,
            // then wrapped so the JSP container receives a JspException.
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), null);
            throw new JspException(ce);
        } catch (Exception e) {
            // Any other failure is logged under this class with key KEHG90005-E and its cause,
            // then wrapped the same way; in both branches the end-of-method log below is skipped.
            LoggerHolder.getLogger().printException(className, methodName, "KEHG90005-E", new Object[] {className}, e);
            throw new JspException(e);
        }

        LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);
        return Tag.EVAL_BODY_INCLUDE;
    }

    /**
     * Closes what doStartTag opened by popping the tag name and the link transit container, then
     * returns EVAL_PAGE so the rest of the page is processed.
     */
    public int doEndTag() throws JspException {

        String methodName = "doEndTag";

        LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);

        try {

            RequestContextContainer container = getRequestContextContainer();

            if (container == null) {
                LoggerHolder.getLogger().printTraceMsg(className, methodName, "KEHG90004-E", new Object[] {"container",null});
                throw new ChicAPDataException(className, methodName, "KEHG90004-E", new Object[] {"Common Tag",null});
            }

            // This removes the "Link" entry pushed by doStartTag, so the enclosing tag's name is
            // back on top.
            container.getTagNameStack().pop();

            container.getTransitContainerManager().popLinkTransitContainer();

        } catch(ChicException ce) {
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), null);
            throw new JspException(ce);
        } catch (Exception e) {
            LoggerHolder.getLogger().printException(className, methodName, "KEHG90005-E", new Object[] {className}, e);
            throw new JspException(e);
        }

        LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);
        return Tag.EVAL_PAGE;
    }




    /**
     * Each setter passes its argument through elParser with the attribute name and the String
     * class, and stores whatever elParser returns rather than the raw text; the String class is
     * loaded on first use and cached in stringClass.
     */
    public void setId(String f_id){
        this.m_id = (String)elParser("id"
                                         ,f_id
                                         ,stringClass==null?(stringClass=loadClass("java.lang.String")):stringClass);
        this.m_idSetted = true;
    }

    /**
     * This sets the same flag as setId, so a value and a key count as one attribute for
     * isIdSetted.
     */
    public void setIdKey(String f_idKey) {
        m_idKey = (String)elParser("idKey"
                                    ,f_idKey
                                    ,stringClass==null?(stringClass=loadClass("java.lang.String")):stringClass);
        this.m_idSetted = true;
    }

    public boolean isIdSetted(){
        return this.m_idSetted;
    }


    public void setClickHandler(String f_clickHandler){
        this.m_clickHandler = (String)elParser("clickHandler"
                                                  ,f_clickHandler
                                                  ,stringClass==null?(stringClass=loadClass("java.lang.String")):stringClass);
        this.m_clickHandlerSetted = true;
    }

    /**
     * A click handler given as a key is resolved later in doStartTag, not here.
     */
    public void setClickHandlerKey(String f_clickHandlerKey) {
        this.m_clickHandlerKey = (String)elParser("clickHandlerKey"
                                                     ,f_clickHandlerKey
                                                     ,stringClass==null?(stringClass=loadClass("java.lang.String")):stringClass);
        this.m_clickHandlerSetted = true;
    }

    public boolean isClickHandlerSetted(){
        return this.m_clickHandlerSetted;
    }

    public void setClickHandlerParam(String f_clickHandlerParam){
        this.m_clickHandlerParam = (String)elParser("clickHandlerParam"
                                                          ,f_clickHandlerParam
                                                          ,stringClass==null?(stringClass=loadClass("java.lang.String")):stringClass);
        this.m_clickHandlerParamSetted = true;
    }

    public void setClickHandlerParamKey(String f_clickHandlerParamKey) {
        this.m_clickHandlerParamKey = (String)elParser("clickHandlerParamKey"
                                                          ,f_clickHandlerParamKey
                                                          ,stringClass==null?(stringClass=loadClass("java.lang.String")):stringClass);
        this.m_clickHandlerParamSetted = true;
    }

    public boolean isClickHandlerParamSetted(){
        return this.m_clickHandlerParamSetted;
    }


    public void setTitle(String f_title){
        this.m_title = (String)elParser("title"
                                           ,f_title
                                           ,stringClass==null?(stringClass=loadClass("java.lang.String")):stringClass);
        this.m_titleSetted = true;
    }

    /**
     * titleKey lets the mandatory title come from a key; doStartTag accepts it as long as
     * resolution gives a non-null value.
     */
    public void setTitleKey(String f_titleKey) {
        this.m_titleKey = (String)elParser("titleKey"
                                              ,f_titleKey
                                              ,stringClass==null?(stringClass=loadClass("java.lang.String")):stringClass);
        this.m_titleSetted = true;
    }

    public boolean isTitleSetted(){
        return this.m_titleSetted;
    }


    public void setTip(String f_tip){
        this.m_tip = (String)elParser("tip"
                                         ,f_tip
                                         ,stringClass==null?(stringClass=loadClass("java.lang.String")):stringClass);
        this.m_tipSetted = true;
    }

    public void setTipKey(String f_tipKey) {
        this.m_tipKey = (String)elParser("tipKey"
                                            ,f_tipKey
                                            ,stringClass==null?(stringClass=loadClass("java.lang.String")):stringClass);
        this.m_tipSetted = true;
    }

    public boolean isTipSetted(){
        return this.m_tipSetted;
    }


    /**
     * postName and postValue are kept as separate attributes, each with its own key and flag, and
     * are copied into the model separately.
     */
    public void setPostName(String f_postName){
       this.m_postName = (String)elParser("postName"
                                             ,f_postName
                                             ,stringClass==null?(stringClass=loadClass("java.lang.String")):stringClass);
       this.m_postNameSetted=true;
    }

    public void setPostNameKey(String f_postNameKey) {
       this.m_postNameKey = (String)elParser("postNameKey"
                                                ,f_postNameKey
                                                ,stringClass==null?(stringClass=loadClass("java.lang.String")):stringClass);
       this.m_postNameSetted=true;

    }

    public boolean isPostNameSetted(){
       return this.m_postNameSetted;
    }



    public void setPostValue(String f_postValue){
       this.m_postValue = (String)elParser("postValue"
                                              ,f_postValue
                                              ,stringClass==null?(stringClass=loadClass("java.lang.String")):stringClass);
       this.m_postValueSetted=true;
    }

    public void setPostValueKey(String f_postValueKey) {
       this.m_postValueKey = (String)elParser("postValueKey"
                                                 ,f_postValueKey
                                                 ,stringClass==null?(stringClass=loadClass("java.lang.String")):stringClass);
       this.m_postValueSetted=true;
    }

    public boolean isPostValueSetted(){
        return this.m_postValueSetted;
    }



    /**
     * The url, like every attribute except title, may stay null after resolution, and doStartTag
     * does not reject it.
     */
    public void setUrl(String f_url){
       this.m_url = (String)elParser("url"
                                        ,f_url
                                        ,stringClass==null?(stringClass=loadClass("java.lang.String")):stringClass);
       this.m_urlSetted=true;
    }

    public void setUrlKey(String f_urlKey) {
       this.m_urlKey = (String)elParser("urlKey"
                                           ,f_urlKey
                                           ,stringClass==null?(stringClass=loadClass("java.lang.String")):stringClass);
       this.m_urlSetted=true;
    }

    public boolean isUrlSetted(){
        return this.m_urlSetted;
    }



    public void setTarget(String f_target){
       this.m_target = (String)elParser("target"
                                           ,f_target
                                           ,stringClass==null?(stringClass=loadClass("java.lang.String")):stringClass);
       this.m_targetSetted=true;
    }


    /**
     * As with the other Key setters, only the key is stored here; it is turned into m_target in
     * doStartTag.
     */
    public void setTargetKey(String f_targetKey) {
       this.m_targetKey = (String)elParser("targetKey"
                                              ,f_targetKey
                                              ,stringClass==null?(stringClass=loadClass("java.lang.String")):stringClass);
       this.m_targetSetted=true;
    }

    public boolean isTargetSetted(){
        return this.m_targetSetted;
    }

    /**
     * Accepts either a LinkLook object or a string, which elParser converts using the LinkLook
     * class; anything else, including null because instanceof is false for null, is logged as
     * KEHG90004-E and thrown unchecked, since a setter declares no checked exceptions.
     */
    public void setLook(Object f_look){

        if (f_look instanceof LinkLook){
            this.m_look = (LinkLook)f_look;
        }else if( f_look instanceof String){
            m_look = (LinkLook)elParser("look"
                                          ,(String)f_look
                                          ,linkLookClass==null?(linkLookClass=loadClass("jp.co.Elbelio.soft.j2ee.commongui.ph1.look.link.LinkLook")):linkLookClass);
        }else{
            ChicAPDataException ex = new ChicAPDataException(className,"setLook","KEHG90004-E",new Object[]{"look",f_look});
            LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), null);
            throw new RuntimeException(ex);
        }

    }

    // Lazily resolved Class objects passed to elParser
    static Class stringClass;
    /**
     * The field is static, so one cached Class is shared by all handler instances; setLook assigns
     * it on first use of a string look.
     */
    static Class linkLookClass;

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the setters
     * can call it without declaring or catching anything; inside this method its parameter hides
     * the className field.
     */
    static Class loadClass(String className)
    {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
