/*
 * Renders a dialog title as a JSP tag handler. The attribute setters evaluate each value through
 * elParser, store it and raise a per-attribute "Setted" flag. doStartTag resolves each string
 * attribute from its literal and key fields, requires a text value, and pushes a "DialogTitle"
 * entry and a TransitContainer onto the request's RequestContextContainer. It then fills a
 * DialogTitleDataModel through updateDataModel and writes the title markup through a
 * DialogTitleGUIFragmentWriter. doEndTag pops both entries again, so every start must be paired
 * with exactly one end on the same request container.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.loading;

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
import jp.co.Elbelio.soft.j2ee.commongui.ph1.html.loading.DialogTitleGUIFragmentWriter;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.loading.DialogTitleLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.loading.DialogTitleDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.RequestContextContainer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.TransitContainer;

/**
 * <p/>
 * タグのbase
 * Tag handler class.
 * TagSupport is Superclass of all basic actions.
 */

public abstract class DialogTitleHandlerBase extends HandlerBase {
    /**
     * このクラス名
     */
    final String className = "DialogTitleHandlerBase";

    /**
     * 属性変数。以下同じ 。
     * Attribute variables. (Same as following)
     */
    
    protected String m_id;
    /**
     * Key form of the id attribute; doStartTag hands it together with m_id to correctStringKey and
     * stores the combined result back into m_id.
     */
    private   String m_idKey;
    
    /**
     * Raised by both setId and setIdKey, so it only tells that one of the two forms was given, not
     * which one; the other string attributes follow the same pattern.
     */
    private boolean  m_idSetted = false;
    
    
    
    /**
     * A primitive, so it reads false when setForWindow is never called; m_forWindowSetted is the
     * only way to tell "absent" from "false".
     */
    protected boolean  m_forWindow;
    private   boolean  m_forWindowSetted = false;
    
    protected String m_text;
    private   String m_textKey;
    
    private boolean  m_textSetted = false;
    
    
    protected String m_tip;
    private   String m_tipKey;
    
    private boolean  m_tipSetted = false;
    
    
    
    protected String m_objectName;
    private   String m_objectNameKey;
    
    private boolean  m_objectNameSetted = false;
    
    
    protected String m_objectNameTip;
    private   String m_objectNameTipKey;
    
    private boolean  m_objectNameTipSetted = false;
    
    
    /**
     * Stays null unless setLook is called, and is passed unchanged to the fragment writer.
     */
    protected DialogTitleLook m_look;
    
    
    
    
    /**
     * Factory hook called once per doStartTag, after the data model has been updated; a subclass
     * can override it to return a different writer for the same writer, model, look and numberer.
     */
    protected DialogTitleGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF f_writerIF, DialogTitleDataModel f_dataModel, DialogTitleLook f_look, Numberer f_numberer) {
        return new DialogTitleGUIFragmentWriter(f_writerIF, f_dataModel, f_look, f_numberer);
    }

    /**
     * 開始タグで使われるメソッド 。
     * Used in start tag.
     *
     * @return EVAL_BODY_INCLUDE定数 。 EVAL_BODY_INCLUDE const variable.
     * @throws javax.servlet.jsp.JspException 例外が発生した時に実行される 。 Exection will be executed in this exception occur.
     */
    public int doStartTag() throws JspException {
        final String methodName = "doStartTag";
        LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);
        try {
            // 開始タグ処理を記述 。
            // Write start tag
            StringResolver  stringResolver  = getStringResolver();
            LocaleResolver  localeResolver  = getLocaleResolver();
            
            // Each attribute is resolved with the same locale and string resolvers, and the result
            // overwrites the field, so later steps see only the resolved value.
            m_id                = correctStringKey(m_id,                m_idKey,                localeResolver, stringResolver);
            m_text              = correctStringKey(m_text,              m_textKey,              localeResolver, stringResolver);
            m_tip               = correctStringKey(m_tip,               m_tipKey,               localeResolver, stringResolver);
            m_objectName        = correctStringKey(m_objectName,        m_objectNameKey,        localeResolver, stringResolver);
            m_objectNameTip     = correctStringKey(m_objectNameTip,     m_objectNameTipKey,     localeResolver, stringResolver);
            
            // Checked after resolution, so a textKey alone can satisfy it; the check runs before
            // the container is touched, so a failure leaves no stack entry behind.
            if (m_text == null) throw new ChicAPDataException(className, methodName, "KEHG90004-E", new Object[] {"text", null});
            
            RequestContextContainer container = getRequestContextContainer();
            
            // The trace names the missing "container", while the thrown exception carries "Common
            // Tag" as its parameter.
            if(container == null) {
                LoggerHolder.getLogger().printTraceMsg(className, methodName, "KEHG90004-E", new Object[] {"container", null});
                throw new ChicAPDataException(className, methodName, "KEHG90004-E", new Object[] {"Common Tag", null});
            }
            // Pushed before anything is written, and removed again by the pop in doEndTag.
            container.getTagNameStack().push("DialogTitle");
            TaglibHTMLWriterImpl writerIF = new TaglibHTMLWriterImpl(pageContext.getOut());
            // An existing model from getDataModelInstance is reused; a fresh empty model is used
            // only when that returns null.
            DialogTitleDataModel dataModel = (DialogTitleDataModel)this.getDataModelInstance();
            
            if(dataModel == null) {
                dataModel = new DialogTitleDataModel();
            }
            // updateDataModel gets its own start and end log entries inside this method's logging.
            LoggerHolder.getLogger().printStartMethod(className, "updateDataModel", "KEHG90000-I", null);
            updateDataModel(dataModel);
            LoggerHolder.getLogger().printEndMethod(className, "updateDataModel", "KEHG90001-I", null);
             
            // The Numberer comes from the request container, so all tags sharing that container
            // use the same instance.
            DialogTitleGUIFragmentWriter fw = createGUIFragmentWriter(writerIF, dataModel, m_look, container.getNumberer());
            TransitContainer tc = new TransitContainer();
            tc.setGUIFragmentWriter(fw);
            tc.setDataModel(dataModel);
            
            // Registers the writer and model with the request container until doEndTag pops this
            // entry.
            container.getTransitContainerManager().addDialogTitleTransitContainer(tc);
            
            // initialize and finalize are called explicitly around the single write, so all output
            // for this tag goes through this one writer on pageContext's out.
            writerIF.initialize();
            fw.writeDialogTitleTag();
            writerIF.finalize();


        } catch (ChicException ce) {
            // A ChicException is logged with the class, method, key and parameters it already
            // carries, then wrapped in a JspException.
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), null);
            throw new JspException(ce);
        } catch (Exception e) {
            // Any other exception is logged with this class's name and the cause, then wrapped in
            // a JspException.
            LoggerHolder.getLogger().printException(className, methodName, "KEHG90005-E", new Object[]{className}, e);
            throw new JspException(e);
        }
        // Reached only when no exception was thrown, since both catch blocks rethrow.
        LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);
        // EVAL_BODY_INCLUDE makes the container evaluate the tag body into the same output, after
        // the title markup written above.
        return Tag.EVAL_BODY_INCLUDE;
    }

    /**
     * 終了タグで使われるメソッド 。
     * Used in end tag.
     *
     * @return EVAL_PAGE定数 。 EVAL_PAGE const variable.
     * @throws JspException 例外発生時に中断される 。 Interruption will occur when exeption will be executed.
     */
    public int doEndTag() throws JspException {
        final String methodName = "doEndTag";
        LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);
        try {
            RequestContextContainer container = getRequestContextContainer();
            if(container == null) {
                LoggerHolder.getLogger().printTraceMsg(className, methodName, "KEHG90004-E", new Object[] {"container", null});
                throw new ChicAPDataException(className, methodName, "KEHG90004-E", new Object[] {"Common Tag", null});
            }
             // Undoes the two pushes of doStartTag, which is why each end tag must match exactly
             // one start tag on this container.
             container.getTagNameStack().pop();
             container.getTransitContainerManager().popDialogTitleTransitContainer();
        } catch (ChicException ce) {
            LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), null);
            throw new JspException(ce);
        } catch (Exception e) {
            LoggerHolder.getLogger().printException(className, methodName, "KEHG90005-E", new Object[]{className}, e);
            throw new JspException(e);
        }
        LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);
        // EVAL_PAGE lets the rest of the page be processed.
        return Tag.EVAL_PAGE;
    }

    /**
     * 属性のsetter。以下同じ 。
     * Setter for a property(Same as following)
     *
     * @param f_id 変数名 。 Variable name
     */
    public void setId(String f_id) {
        // elParser evaluates the attribute to a String; the String class object is loaded on first
        // use and cached in the static stringClass field.
        m_id = (String) elParser("id", f_id, stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass);
        m_idSetted = true;
    }
    
    
    /**
     * Sets the same flag as setId, so isIdSetted turns true for either form.
     */
    public void setIdKey(String f_idKey) {
        m_idKey = (String) elParser("idKey", f_idKey, stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass);
        m_idSetted = true;
    }
    
    /**
     *
     * [id]属性が設定されているかどうか
     *
     */
    public boolean isIdSetted() {
        return m_idSetted;
    }
    
  
    /**
     *
     * ウィンドウ用のタグかどうかを設定する 。
     * <p/>
     *
     */
    public void setForWindow(Object f_forWindow) {
        // A Boolean is used directly, a String is evaluated to a Boolean, and anything else is
        // rejected; for example, null fails both instanceof tests and lands in the error branch.
        if (f_forWindow instanceof Boolean) {
            m_forWindow = ((Boolean)f_forWindow).booleanValue();
        }
        else if (f_forWindow instanceof String) {
            // The elParser result is cast to Boolean, so the expression has to evaluate to a
            // Boolean.
            m_forWindow = ((Boolean)(elParser("forWindow", (String)f_forWindow, booleanClass == null ? booleanClass = loadClass("java.lang.Boolean") : booleanClass))).booleanValue();
        }
        else {
            // The rejection is logged and rethrown unchecked, and m_forWindowSetted stays
            // unchanged because the throw skips the last line.
            ChicAPDataException ex = new ChicAPDataException(className, "setForWindow", "KEHG90004-E", new Object[]{"forWindow", f_forWindow});
            LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), null);
            throw new RuntimeException(ex);
        }
        m_forWindowSetted = true;
    }
    
    
    /**
     *
     * [forWindow]属性が設定されているかどうか
     *
     */
    public boolean isForWindowSetted() {
        return m_forWindowSetted;
    }
    
    
    /**
     * テキストをセットする 。
     * Set the text.
     *
     * @param f_text テキスト 。 Text
     */
    public void setText(String f_text) {
        // Either setText or setTextKey raises m_textSetted; doStartTag still fails if both resolve
        // to null.
        m_text = (String) elParser("text", f_text, stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass);
        m_textSetted = true;
    }
    
    
    /**
     * Sets the same flag as setText.
     */
    public void setTextKey(String f_textKey) {
        m_textKey = (String) elParser("textKey", f_textKey, stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass);
        m_textSetted = true;
    }
    
    
    
    /**
     *
     * [text]属性が設定されているかどうか
     *
     */
    public boolean isTextSetted() {
        return m_textSetted;
    }
    
    /**
     * チップテキストをセットする 。
     * <p/>
     * Set the tip text.
     * <p/>
     *
     * @param f_tip チップテキスト 。 Tip text
     */
    public void setTip(String f_tip) {
        m_tip = (String) elParser("tip", f_tip, stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass);
        m_tipSetted = true;
    }
    
    /**
     * Sets the same flag as setTip.
     */
    public void setTipKey(String f_tipKey) {
        m_tipKey = (String) elParser("tipKey", f_tipKey, stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass);
        m_tipSetted = true;
    }
    
    
    /**
     *
     * [tip]属性が設定されているかどうか
     *
     */
    public boolean isTipSetted() {
        return m_tipSetted;
    }
    
   
    /**
     * JScriptでこのDialogTitleを参照するための名称を設定する。
     *
     * @param f_objectName 参照するための名称
     */
    public void setObjectName(String f_objectName) {
        m_objectName = (String) elParser("objectName", f_objectName, stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass);
        m_objectNameSetted = true;
    }
    
    
    /**
     * Sets the same flag as setObjectName.
     */
    public void setObjectNameKey(String f_objectNameKey) {
        m_objectNameKey = (String) elParser("objectNameKey", f_objectNameKey, stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass);
        m_objectNameSetted = true;
    }
    
    
    /**
     *
     * [objectName]属性が設定されているかどうか
     *
     */
    public boolean isObjectNameSetted() {
        return m_objectNameSetted;
    }
    
    
    /**
     * JScriptでこのDialogTitleを参照したときの機能を説明するテキストを設定する。
     *
     * @param f_objectNameTip 機能を説明するテキスト。
     */
    public void setObjectNameTip(String f_objectNameTip) {
        m_objectNameTip = (String) elParser("objectNameTip", f_objectNameTip, stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass);
        m_objectNameTipSetted = true;
    }
    
    
    /**
     * Sets the same flag as setObjectNameTip.
     */
    public void setObjectNameTipKey(String f_objectNameTipKey) {
        m_objectNameTipKey = (String) elParser("objectNameTipKey", f_objectNameTipKey, stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass);
        m_objectNameTipSetted = true;
    }
    
   
    
    /**
     *
     * [objectNameTip]属性が設定されているかどうか
     *
     */
    public boolean isObjectNameTipSetted() {
        return m_objectNameTipSetted;
    }
    
    
    /**
     *
     * 見栄えを設定する 。
     *
     */
    public void setLook(Object f_look) {
        // A DialogTitleLook is stored directly and a String is evaluated to one; any other value,
        // null included, is logged and thrown unchecked. No "Setted" flag is kept for look.
        if (f_look instanceof DialogTitleLook) {
            m_look = (DialogTitleLook)f_look;
        }
        else if (f_look instanceof String) {
            m_look = (DialogTitleLook)(elParser("look", (String) f_look, dialogTitleLookClass == null ? dialogTitleLookClass = loadClass("jp.co.Elbelio.soft.j2ee.commongui.ph1.look.loading.DialogTitleLook") : dialogTitleLookClass));
        }
        else {
            ChicAPDataException ex = new ChicAPDataException(className, "setLook", "KEHG90004-E", new Object[]{"look", f_look});
            LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), null);
            throw new RuntimeException(ex);
        }
    }
    
    
    
    
    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the
     * setters that use it need no throws clause.
     */
    static Class loadClass(String className) {
        try {
        	 return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    
    
    /**
     * These class objects are shared by every instance of the handler and are filled on first use
     * by the conditional expressions in the setters.
     */
    static Class stringClass;
    static Class booleanClass;
    static Class dialogTitleLookClass;
}
