/*
 * Base JSP tag handler that writes one table action inside an enclosing ActionArea tag. Attribute
 * setters store each value, or a key naming it, through elParser and raise a per-attribute Setted
 * flag. doStartTag replaces each String value/key pair with the result of correctStringKey, checks
 * the request's tag-name stack and pushes onto it, passes the innermost define-table transit
 * container's model to updateDataModel, then has that container's fragment writer emit the action
 * markup. doEndTag pops the entry pushed by doStartTag, so the two run as a pair. Failures are
 * logged and rethrown as JspException.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.table;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.actbutton.ActionButton;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.LocaleResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.StringResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.HandlerBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.TaglibHTMLWriterImpl;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.html.table.DefineTableGUIFragmentWriter;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.table.DefineTableLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.DefineTableDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.RequestContextContainer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.TransitContainer;

/**
 * Each attribute keeps a value field, a key field for String attributes, and a Setted flag. The
 * value setter and the key setter both raise the same flag, so the flag records that the attribute
 * was given but not in which form.
 */
public abstract class TableActionHandlerBase extends HandlerBase {
  ////////////////////////////////////////////////////////////
  // for trace
  ////////////////////////////////////////////////////////////
  final String className = "TableActionHandlerBase";

  /**
   * Returns a new fragment writer over the given writer, model, look and numberer; being
   * protected, it can be overridden to supply another writer.
   */
  protected DefineTableGUIFragmentWriter createGUIFragmentWriter(
    HTMLWriterIF f_writerIF, DefineTableDataModel dataModel, DefineTableLook look, Numberer numberer) {

    return new DefineTableGUIFragmentWriter(f_writerIF, dataModel, look, numberer);
  }

  /**
   * Returns EVAL_BODY_INCLUDE so the tag body is evaluated into the page after the action markup
   * has been written.
   */
  public int doStartTag() throws JspException {
    ////////////////////////////////////////////////////////////
    // for trace
    ////////////////////////////////////////////////////////////
    final String methodName = "doStartTag";
    LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);

    try {
      StringResolver stringResolver = getStringResolver();
      LocaleResolver localeResolver = getLocaleResolver();
      // Each String attribute with a key field is replaced by correctStringKey's result for its
      // value and key; m_object and the boolean attributes have no key and stay as set. The fields
      // are overwritten before updateDataModel runs, so it reads the resolved values.
      this.m_id = correctStringKey(m_id, m_idKey, localeResolver, stringResolver);
      this.m_text = correctStringKey(m_text, m_textKey, localeResolver, stringResolver);
      this.m_tip = correctStringKey(m_tip, m_tipKey, localeResolver, stringResolver);
      this.m_clickHandler =
        correctStringKey(m_clickHandler, m_clickHandlerKey, localeResolver, stringResolver);
      this.m_postName = correctStringKey(m_postName, m_postNameKey, localeResolver, stringResolver);
      this.m_postValue = correctStringKey(m_postValue, m_postValueKey, localeResolver, stringResolver);
      this.m_url = correctStringKey(m_url, m_urlKey, localeResolver, stringResolver);
      this.m_target = correctStringKey(m_target, m_targetKey, localeResolver, stringResolver);
      this.m_name = correctStringKey(m_name, m_nameKey, localeResolver, stringResolver);
      this.m_type = correctStringKey(m_type, m_typeKey, localeResolver, stringResolver);
      this.m_urlBase = correctStringKey(m_urlBase, m_urlBaseKey, localeResolver, stringResolver);

      // ****共通のヘッダ****
      RequestContextContainer container = this.getRequestContextContainer();
      // Without a request context there is no tag stack to check; the ChicAPDataException is
      // caught below, logged with its own key and wrapped in a JspException.
      if (container == null) {
        LoggerHolder.getLogger().printTraceMsg(className, methodName, "KEHG90004-E", new Object[] {"container", null});
        throw new ChicAPDataException(
          className,
          methodName,
          "KEHG90004-E",
          new Object[] {"Common Tag", null });
      }
      // Stack.search returns -1 when the entry is absent, so ActionArea may sit at any depth, not
      // only directly under this tag. TableAction is pushed only when this check passes.
      if (container.getTagNameStack().empty() || container.getTagNameStack().search("ActionArea") < 0) {
        throw new ChicAPDataException(className, methodName, "KEHG90003-E", new Object[]{"TableAction", null, null});
      } else {
        container.getTagNameStack().push("TableAction");
      }
      // peek leaves the container on its stack for later tags; a null container or a model of
      // another type ends in a runtime exception that the generic handler reports as KEHG90005-E.
      TransitContainer tc = container.getTransitContainerManager().peekDefineTableTransitContainer();

      DefineTableDataModel model = (DefineTableDataModel) tc.getDataModel();
      // The updateDataModel call is bracketed by its own start and end trace entries under this
      // class name.
      LoggerHolder.getLogger().printStartMethod("TableActionHandlerBase", "updateDataModel", "KEHG90000-I", null);
      updateDataModel(model);
      LoggerHolder.getLogger().printEndMethod("TableActionHandlerBase", "updateDataModel", "KEHG90001-I", null);

      // The fragment writer is stored in the transit container; it is pointed at a new writer over
      // the current JspWriter so this tag's markup lands at its own position in the output.
      DefineTableGUIFragmentWriter fw = (DefineTableGUIFragmentWriter) tc.getGUIFragmentWriter();

      TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut());
      fw.setHTMLWriterIF(impl);
      // initialize is called before writeTableActionTag and finalize after it, on the same writer
      // instance just set on fw.
      impl.initialize();
      fw.writeTableActionTag();
      impl.finalize();
    } catch (ChicException ce) {
      // ChicException carries its origin, so it is logged with its own class, method, key and
      // parameters rather than this method's.
      LoggerHolder.getLogger().printException(
        ce.get_className(),
        ce.get_methodName(),
        ce.get_key(),
        ce.get_params(),
        null);
      throw new JspException(ce);
    } catch (Exception e) {
      // Any other exception, including runtime ones such as a failed cast, is logged with key
      // KEHG90005-E and the exception itself before being wrapped.
      LoggerHolder.getLogger().printException(
        className,
        methodName,
        "KEHG90005-E",
        new Object[] {"TableActionHandlerBase" },
        e);
      throw new JspException(e);
    }

    // Reached only when no exception was thrown, so a failed call logs no end trace.
    LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);
    return Tag.EVAL_BODY_INCLUDE;
  }

  /**
   * Returns EVAL_PAGE so the rest of the page is processed.
   */
  public int doEndTag() throws JspException {
    ////////////////////////////////////////////////////////////
    // for trace
    ////////////////////////////////////////////////////////////
    final String methodName = "doEndTag";
    LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);

    try {
      RequestContextContainer container = this.getRequestContextContainer();
      if (container == null) {
        LoggerHolder.getLogger().printTraceMsg(className, methodName, "KEHG90004-E", new Object[] {"container", null});
        throw new ChicAPDataException(
          className,
          methodName,
          "KEHG90004-E",
          new Object[] {"Common Tag", null });
      }
      // Removes the top entry, expected to be the TableAction pushed by doStartTag; on an empty
      // stack Stack.pop throws EmptyStackException, which the generic handler wraps in a
      // JspException.
      container.getTagNameStack().pop();
    } catch (ChicException ce) {
      LoggerHolder.getLogger().printException(
        ce.get_className(),
        ce.get_methodName(),
        ce.get_key(),
        ce.get_params(),
        null);
      throw new JspException(ce);
    } catch (Exception e) {
      LoggerHolder.getLogger().printException(
        className,
        methodName,
        "KEHG90005-E",
        new Object[] {"TableActionHandlerBase" },
        e);
      throw new JspException(e);
    }

    LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);
    return Tag.EVAL_PAGE;
  }

  ////////////////////////////////////////////////////////////
  // Set Members
  ////////////////////////////////////////////////////////////

  /** String型のプロパティ */
  protected String m_id;
  /**
   * Key form of m_id; doStartTag combines it with m_id via correctStringKey. The other Key fields
   * pair with their value fields the same way.
   */
  private String m_idKey;
  /**
   * Raised by setId or setIdKey; never cleared in this class.
   */
  private boolean m_idSetted = false;

  /** ActionButton型のプロパティ */
  protected ActionButton m_object;
  /**
   * Raised by setObject only after a successful conversion; stays false if setObject throws.
   */
  private boolean m_objectSetted = false;

  /** String型のプロパティ */
  protected String m_text;
  private String m_textKey;
  private boolean m_textSetted = false;

  /** String型のプロパティ */
  protected String m_tip;
  private String m_tipKey;
  private boolean m_tipSetted = false;

  /** String型のプロパティ */
  protected String m_clickHandler;
  private String m_clickHandlerKey;
  private boolean m_clickHandlerSetted = false;

  /** String型のプロパティ */
  protected String m_postName;
  private String m_postNameKey;
  private boolean m_postNameSetted = false;

  /** String型のプロパティ */
  protected String m_postValue;
  private String m_postValueKey;
  private boolean m_postValueSetted = false;

  /** String型のプロパティ */
  protected String m_url;
  private String m_urlKey;
  private boolean m_urlSetted = false;

  /** String型のプロパティ */
  protected String m_target;
  private String m_targetKey;
  private boolean m_targetSetted = false;

  /** boolean型のプロパティ */
  protected boolean m_disabled;
  /**
   * As with the other boolean attributes, the flag is raised only after the value is converted, so
   * a rejected argument leaves it unchanged.
   */
  private boolean m_disabledSetted = false;

  /** boolean型のプロパティ */
  protected boolean m_nop;
  private boolean m_nopSetted = false;

  /** String型のプロパティ */
  protected String m_name;
  private String m_nameKey;
  private boolean m_nameSetted = false;

  /** String型のプロパティ */
  protected String m_type;
  private String m_typeKey;
  private boolean m_typeSetted = false;

  /** String型のプロパティ */
  protected String m_urlBase;
  private String m_urlBaseKey;
  private boolean m_urlBaseSetted = false;

  /** boolean型のプロパティ */
  protected boolean m_isIMG;
  private boolean m_isIMGSetted = false;

  ////////////////////////////////////////////////////////////
  // Set and Get methods
  ////////////////////////////////////////////////////////////

  public void setId(String f_id) {
    // elParser receives the attribute name, the raw string and the target type; its result is cast
    // to String, so it has to return a String for this type.
    this.m_id = (String) elParser("id", f_id, getTypeClass_id());
    this.m_idSetted = true;
  }

  public void setIdKey(String f_idKey) {
    this.m_idKey = (String) elParser("idKey", f_idKey, getTypeClass_id());
    // Uses the same flag as setId, so isIdSetted is true whichever form was given.
    this.m_idSetted = true;
  }

  public boolean isIdSetted() {
    return m_idSetted;
  }

  /**
   * Accepts an ActionButton as is, or a String handed to elParser for conversion. Any other type,
   * including null since instanceof is false for null, is logged under KEHG90004-E and thrown as a
   * RuntimeException.
   */
  public void setObject(Object f_object) {
    if(f_object instanceof ActionButton) {
    	this.m_object = (ActionButton) f_object;
    } else if(f_object instanceof String) {
      this.m_object = (ActionButton) elParser("object", (String)f_object, getTypeClass_object());
    } else {
      ChicAPDataException ex = new ChicAPDataException(
        "TableActionHandlerBase", "setObject", "KEHG90004-E", new Object[] {"object", f_object });
      LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), null);
      throw new RuntimeException(ex);
    }
    this.m_objectSetted = true;
  }

  public boolean isObjectSetted() {
    return m_objectSetted;
  }

  public void setText(String f_text) {
    this.m_text = (String) elParser("text", f_text, getTypeClass_text());
    this.m_textSetted = true;
  }

  public void setTextKey(String f_textKey) {
    this.m_textKey = (String) elParser("textKey", f_textKey, getTypeClass_text());
    this.m_textSetted = true;
  }

  public boolean isTextSetted() {
    return m_textSetted;
  }

  public void setTip(String f_tip) {
    this.m_tip = (String) elParser("tip", f_tip, getTypeClass_tip());
    this.m_tipSetted = true;
  }

  public void setTipKey(String f_tipKey) {
    this.m_tipKey = (String) elParser("tipKey", f_tipKey, getTypeClass_tip());
    this.m_tipSetted = true;
  }

  public boolean isTipSetted() {
    return m_tipSetted;
  }

  public void setClickHandler(String f_clickHandler) {
    this.m_clickHandler = (String) elParser("clickHandler", f_clickHandler, getTypeClass_clickHandler());
    this.m_clickHandlerSetted = true;
  }

  public void setClickHandlerKey(String f_clickHandlerKey) {
    this.m_clickHandlerKey = (String) elParser("clickHandlerKey", f_clickHandlerKey, getTypeClass_clickHandler());
    this.m_clickHandlerSetted = true;
  }

  public boolean isClickHandlerSetted() {
    return m_clickHandlerSetted;
  }

  public void setPostName(String f_postName) {
    this.m_postName = (String) elParser("postName", f_postName, getTypeClass_postName());
    this.m_postNameSetted = true;
  }

  public void setPostNameKey(String f_postNameKey) {
    this.m_postNameKey = (String) elParser("postNameKey", f_postNameKey, getTypeClass_postName());
    this.m_postNameSetted = true;
  }

  public boolean isPostNameSetted() {
    return m_postNameSetted;
  }

  public void setPostValue(String f_postValue) {
    this.m_postValue = (String) elParser("postValue", f_postValue, getTypeClass_postValue());
    this.m_postValueSetted = true;
  }

  public void setPostValueKey(String f_postValueKey) {
    this.m_postValueKey = (String) elParser("postValueKey", f_postValueKey, getTypeClass_postValue());
    this.m_postValueSetted = true;
  }

  public boolean isPostValueSetted() {
    return m_postValueSetted;
  }

  public void setUrl(String f_url) {
    this.m_url = (String) elParser("url", f_url, getTypeClass_url());
    this.m_urlSetted = true;
  }

  public void setUrlKey(String f_urlKey) {
    this.m_urlKey = (String) elParser("urlKey", f_urlKey, getTypeClass_url());
    this.m_urlSetted = true;
  }

  public boolean isUrlSetted() {
    return m_urlSetted;
  }

  public void setTarget(String f_target) {
    this.m_target = (String) elParser("target", f_target, getTypeClass_target());
    this.m_targetSetted = true;
  }

  public void setTargetKey(String f_targetKey) {
    this.m_targetKey = (String) elParser("targetKey", f_targetKey, getTypeClass_target());
    this.m_targetSetted = true;
  }

  public boolean isTargetSetted() {
    return m_targetSetted;
  }

  /**
   * Accepts a Boolean, unboxed directly, or a String converted by elParser to a Boolean; null or
   * any other type is logged and thrown as a RuntimeException.
   */
  public void setDisabled(Object f_disabled) {
    if(f_disabled instanceof Boolean) {
    	this.m_disabled = ((Boolean) f_disabled).booleanValue();
    } else if(f_disabled instanceof String) {
      // The cast to Boolean relies on getTypeClass_disabled naming java.lang.Boolean.
      this.m_disabled = ((Boolean) elParser("disabled", (String)f_disabled, getTypeClass_disabled())).booleanValue();
    } else {
      ChicAPDataException ex = new ChicAPDataException(
        "TableActionHandlerBase", "setDisabled", "KEHG90004-E", new Object[] {"disabled", f_disabled });
      LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), null);
      throw new RuntimeException(ex);
    }
    this.m_disabledSetted = true;
  }

  public boolean isDisabledSetted() {
    return m_disabledSetted;
  }

  /**
   * Same Boolean-or-String handling as setDisabled, applied to the nop attribute.
   */
  public void setNop(Object f_nop) {
    if(f_nop instanceof Boolean) {
    	this.m_nop = ((Boolean) f_nop).booleanValue();
    } else if(f_nop instanceof String) {
      this.m_nop = ((Boolean) elParser("nop", (String)f_nop, getTypeClass_nop())).booleanValue();
    } else {
      ChicAPDataException ex = new ChicAPDataException(
        "TableActionHandlerBase", "setNop", "KEHG90004-E", new Object[] {"nop", f_nop });
      LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), null);
      throw new RuntimeException(ex);
    }
    this.m_nopSetted = true;
  }

  public boolean isNopSetted() {
    return m_nopSetted;
  }

  public void setName(String f_name) {
    this.m_name = (String) elParser("name", f_name, getTypeClass_name());
    this.m_nameSetted = true;
  }

  public void setNameKey(String f_nameKey) {
    this.m_nameKey = (String) elParser("nameKey", f_nameKey, getTypeClass_name());
    this.m_nameSetted = true;
  }

  public boolean isNameSetted() {
    return m_nameSetted;
  }

  public void setType(String f_type) {
    this.m_type = (String) elParser("type", f_type, getTypeClass_type());
    this.m_typeSetted = true;
  }

  public void setTypeKey(String f_typeKey) {
    this.m_typeKey = (String) elParser("typeKey", f_typeKey, getTypeClass_type());
    this.m_typeSetted = true;
  }

  public boolean isTypeSetted() {
    return m_typeSetted;
  }

  public void setUrlBase(String f_urlBase) {
    this.m_urlBase = (String) elParser("urlBase", f_urlBase, getTypeClass_urlBase());
    this.m_urlBaseSetted = true;
  }

  public void setUrlBaseKey(String f_urlBaseKey) {
    this.m_urlBaseKey = (String) elParser("urlBaseKey", f_urlBaseKey, getTypeClass_urlBase());
    this.m_urlBaseSetted = true;
  }

  public boolean isUrlBaseSetted() {
    return m_urlBaseSetted;
  }

  /**
   * Same Boolean-or-String handling as setDisabled, applied to the isIMG attribute.
   */
  public void setIsIMG(Object f_isIMG) {
    if(f_isIMG instanceof Boolean) {
    	this.m_isIMG = ((Boolean) f_isIMG).booleanValue();
    } else if(f_isIMG instanceof String) {
      this.m_isIMG = ((Boolean) elParser("isIMG", (String)f_isIMG, getTypeClass_isIMG())).booleanValue();
    } else {
      ChicAPDataException ex = new ChicAPDataException(
        "TableActionHandlerBase", "setIsIMG", "KEHG90004-E", new Object[] {"isIMG", f_isIMG });
      LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), null);
      throw new RuntimeException(ex);
    }
    this.m_isIMGSetted = true;
  }

  public boolean isIsIMGSetted() {
    return m_isIMGSetted;
  }

  ////////////////////////////////////////////////////////////
  // get type class
  ////////////////////////////////////////////////////////////

  static Class classString;
  /**
   * Loads java.lang.String on first use and caches it in classString, which all String getters
   * share; later calls return the cached Class.
   */
  static Class getTypeClass_id() {
    return classString == null 
      ? (classString = classOf("java.lang.String"))
      : classString; 
  }

  /**
   * Cache for the ActionButton Class, filled on the first call of getTypeClass_object.
   */
  static Class classActionButton;
  static Class getTypeClass_object() {
    return classActionButton == null 
      ? (classActionButton = classOf("jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.actbutton.ActionButton"))
      : classActionButton; 
  }

  static Class getTypeClass_text() {
    return classString == null 
      ? (classString = classOf("java.lang.String"))
      : classString; 
  }

  static Class getTypeClass_tip() {
    return classString == null 
      ? (classString = classOf("java.lang.String"))
      : classString; 
  }

  static Class getTypeClass_clickHandler() {
    return classString == null 
      ? (classString = classOf("java.lang.String"))
      : classString; 
  }

  static Class getTypeClass_postName() {
    return classString == null 
      ? (classString = classOf("java.lang.String"))
      : classString; 
  }

  static Class getTypeClass_postValue() {
    return classString == null 
      ? (classString = classOf("java.lang.String"))
      : classString; 
  }

  static Class getTypeClass_url() {
    return classString == null 
      ? (classString = classOf("java.lang.String"))
      : classString; 
  }

  static Class getTypeClass_target() {
    return classString == null 
      ? (classString = classOf("java.lang.String"))
      : classString; 
  }

  /**
   * Cache shared by getTypeClass_disabled, getTypeClass_nop and getTypeClass_isIMG.
   */
  static Class classBoolean;
  static Class getTypeClass_disabled() {
    return classBoolean == null 
      ? (classBoolean = classOf("java.lang.Boolean"))
      : classBoolean; 
  }

  static Class getTypeClass_nop() {
    return classBoolean == null 
      ? (classBoolean = classOf("java.lang.Boolean"))
      : classBoolean; 
  }

  static Class getTypeClass_name() {
    return classString == null 
      ? (classString = classOf("java.lang.String"))
      : classString; 
  }

  static Class getTypeClass_type() {
    return classString == null 
      ? (classString = classOf("java.lang.String"))
      : classString; 
  }

  static Class getTypeClass_urlBase() {
    return classString == null 
      ? (classString = classOf("java.lang.String"))
      : classString; 
  }

  static Class getTypeClass_isIMG() {
    return classBoolean == null 
      ? (classBoolean = classOf("java.lang.Boolean"))
      : classBoolean; 
  }

  /**
   * Looks the class up by name with Class.forName and turns the checked ClassNotFoundException
   * into NoClassDefFoundError, so the getters above need no throws clause.
   */
  static Class classOf(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
