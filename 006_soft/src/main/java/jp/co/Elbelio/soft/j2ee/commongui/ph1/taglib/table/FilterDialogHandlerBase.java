/*
 * Base JSP tag handler for a filter dialog, which renders the dialog's opening and closing markup
 * around the tag body. doStartTag resolves the execute handler text and requires a table context
 * and a request context container. It pushes a tag name, fills a data model through the
 * updateDataModel hook, and registers that model with a fragment writer in a transit container.
 * doEndTag pops the name, takes the same transit container back off the container's stack, writes
 * the closing markup and removes it, so each start must be followed by its end on the same
 * request. The attribute setters take either a typed value or a string that elParser evaluates,
 * and they record whether each attribute was given.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.table;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.LocaleResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.StringResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.table.TableContext;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.HandlerBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.TaglibHTMLWriterImpl;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.html.table.FilterDialogGUIFragmentWriter;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.table.FilterDialogLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.FilterDialogDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.RequestContextContainer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.TransitContainer;

public abstract class FilterDialogHandlerBase extends HandlerBase {
  /**
   * Used as the class label in every log call and exception raised by this handler.
   */
  final String className = "FilterDialogHandlerBase";
  
  protected TableContext m_tableContext;
  /**
   * Becomes true only when setTableContext stores a value, and nothing here sets it back to false.
   */
  private boolean m_tableContextSetted = false;
  
  protected String m_executeHandler;
  private String m_executeHandlerKey;
  /**
   * Shared by setExecuteHandler and setExecuteHandlerKey, so it is true if either of them was
   * called.
   */
  private boolean m_executeHandlerSetted = false;
  
  protected boolean m_joinConditionSupport;
  private boolean m_joinConditionSupportSetted = false;
  
  protected FilterDialogLook m_look;
  
  /**
   * Factory hook called once per doStartTag; a subclass can override it to supply a different
   * writer for the same model, look and numberer.
   */
  protected FilterDialogGUIFragmentWriter createGUIFragmentWriter(
      HTMLWriterIF f_writerIF, FilterDialogDataModel f_dataModel,
      FilterDialogLook f_look, Numberer f_numberer) {
    return new FilterDialogGUIFragmentWriter(f_writerIF, f_dataModel, f_look,
        f_numberer);
  }
  
  public int doStartTag() throws JspException {
    final String methodName = "doStartTag";
    LoggerHolder.getLogger().printStartMethod(className, methodName,
        "KEHG90000-I", null);
    try {
      StringResolver stringResolver = getStringResolver();
      LocaleResolver localeResolver = getLocaleResolver();
      // Overwrites the field with the result of correctStringKey, which takes the literal value,
      // its key and both resolvers, before any other check runs.
      m_executeHandler = correctStringKey(m_executeHandler, m_executeHandlerKey,
          localeResolver, stringResolver);
      // A missing table context fails before the container lookup, and the catch below turns it
      // into a JspException.
      if (m_tableContext == null) {
        throw new ChicAPDataException(className, methodName,
            "KEHG90004-E", new Object[] {
              "tableContext", null});
      }
      
      RequestContextContainer container = getRequestContextContainer();
      // A null container means no request context is available for this tag, so it is traced and
      // then reported as a missing common tag.
      if (container == null) {
        LoggerHolder.getLogger().printTraceMsg(className, methodName,
            "KEHG90004-E", new Object[] {
              "container", null});
        throw new ChicAPDataException(className, methodName,
            "KEHG90004-E", new Object[] {
              "Common Tag", null});
      }
      // doEndTag pops this name, so the two calls must stay paired.
      container.getTagNameStack().push("FilterDialog");
      
      // create html writer instance.
      HTMLWriterIF writer = null;
      writer = new TaglibHTMLWriterImpl(pageContext.getOut());
      
      // create data model.
      FilterDialogDataModel model = (FilterDialogDataModel) getDataModelInstance();
      // Falls back to a new, empty model when the base class supplies none.
      if (model == null) {
        model = new FilterDialogDataModel();
      }
      LoggerHolder.getLogger().printStartMethod(className, "updateDataModel",
          "KEHG90000-I", null);
      // Fills the model from the tag's attributes; this is logged as its own method start and end.
      updateDataModel(model);
      LoggerHolder.getLogger().printEndMethod(className, "updateDataModel",
          "KEHG90001-I", null);
      // create fragment writer.
      FilterDialogGUIFragmentWriter fw = createGUIFragmentWriter(writer, model,
          m_look, container.getNumberer());
      
      // add transit container.
      TransitContainer tc = new TransitContainer();
      // The transit container carries the writer and model so that doEndTag can reuse them for the
      // closing markup.
      tc.setGUIFragmentWriter(fw);
      tc.setDataModel(model);
      // Registered before the opening markup is written, so nested tags and doEndTag can find it
      // on the container's stack.
      container.getTransitContainerManager().addFilterDialogTransitContainer(tc);
      
      ((TaglibHTMLWriterImpl) writer).initialize();
      // Writes the opening markup between the HTML writer's initialize and finalize calls.
      fw.startFilterDialogTag();
      ((TaglibHTMLWriterImpl) writer).finalize();
    }
    catch (ChicException ce) {
      // Logs with the class, method, key and params stored in the exception, not this method's,
      // then wraps it for the JSP container.
      LoggerHolder.getLogger().printException(ce.get_className(),
          ce.get_methodName(), ce.get_key(), ce.get_params(), null);
      throw new JspException(ce);
    }
    catch (Exception e) {
      // Any other failure is logged under the generic key with the cause attached, then wrapped.
      LoggerHolder.getLogger().printException(className, methodName,
          "KEHG90005-E", new Object[] {
            "FilterDialogHandlerBase"}, e);
      throw new JspException(e);
    }
    LoggerHolder.getLogger().printEndMethod(className, methodName,
        "KEHG90001-I", null);
    // EVAL_BODY_INCLUDE renders the tag body, so nested tags run while this transit container is
    // still registered.
    return TagSupport.EVAL_BODY_INCLUDE;
  }
  
  public int doEndTag() throws JspException {
    final String methodName = "doEndTag";
    LoggerHolder.getLogger().printStartMethod(className, methodName,
        "KEHG90000-I", null);
    try {
      // pop marker.
      RequestContextContainer container = getRequestContextContainer();
      if (container == null) {
        LoggerHolder.getLogger().printTraceMsg(className, methodName,
            "KEHG90004-E", new Object[] {
              "container", null});
        throw new ChicAPDataException(className, methodName,
            "KEHG90004-E", new Object[] {
              "Common Tag", null});
      }
      // Removes the name pushed by doStartTag.
      container.getTagNameStack().pop();
      
      // get transit container.
      TransitContainer tc = container.getTransitContainerManager().peekFilterDialogTransitContainer();
      FilterDialogGUIFragmentWriter fw = (FilterDialogGUIFragmentWriter) tc.getGUIFragmentWriter();
      
      // create html writer instance.
      HTMLWriterIF writer = null;
      writer = new TaglibHTMLWriterImpl(pageContext.getOut());
      // Rebinds the saved fragment writer to a writer built on the current output, not the one
      // used at start.
      fw.setHTMLWriterIF(writer);
      ((TaglibHTMLWriterImpl) writer).initialize();
      fw.endFilterDialogTag();
      ((TaglibHTMLWriterImpl) writer).finalize();
      
      // remove popped transit container from transit container.
      container.getTransitContainerManager().popFilterDialogTransitContainer();
    }
    catch (ChicException ce) {
      LoggerHolder.getLogger().printException(ce.get_className(),
          ce.get_methodName(), ce.get_key(), ce.get_params(), null);
      throw new JspException(ce);
    }
    catch (Exception e) {
      LoggerHolder.getLogger().printException(className, methodName,
          "KEHG90005-E", new Object[] {
            "FilterDialogHandlerBase"}, e);
      throw new JspException(e);
    }
    LoggerHolder.getLogger().printEndMethod(className, methodName,
        "KEHG90001-I", null);
    // EVAL_PAGE lets the rest of the page continue.
    return TagSupport.EVAL_PAGE;
  }
  
  /**
   * @param f_tableContext
   *          The m_tableContext to set.
   */
  public void setTableContext(Object f_tableContext) {
    // A TableContext is stored as given, and a String is evaluated by elParser and cast. Any other
    // type, including null, logs and throws a RuntimeException, and then the flag is not set.
    if (f_tableContext instanceof TableContext) {
      m_tableContext = (TableContext) f_tableContext;
    }
    else if (f_tableContext instanceof String) {
      // The Class object is loaded on first use and cached in a static field for later calls.
      m_tableContext = (TableContext) elParser("tableContext",
          (String) f_tableContext,
          tableContextClass == null ? (tableContextClass = loadClass("jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.table.TableContext"))
              : tableContextClass);
    }
    else {
      ChicAPDataException ex = new ChicAPDataException(className, "setTableContext", "KEHG90004-E", new Object[] { "tableContext", f_tableContext});
      LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), null);
      throw new RuntimeException(ex);
    }
    m_tableContextSetted = true;
  }
  
  /**
   * @return Returns the m_tableContextSetted.
   */
  public boolean isTableContextSetted() {
    return m_tableContextSetted;
  }
  
  /**
   * @param f_executeHandler
   *          The m_executeHandler to set.
   */
  public void setExecuteHandler(String f_executeHandler) {
    // The string is always passed through elParser, so a plain literal is kept as whatever
    // elParser returns for it.
    m_executeHandler = (String) elParser("executeHandler", f_executeHandler,
        stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
    m_executeHandlerSetted = true;
  }
  
  /**
   * @param f_executeHandlerKey
   *          The m_executeHandlerKey to set.
   */
  public void setExecuteHandlerKey(String f_executeHandlerKey) {
    m_executeHandlerKey = (String) elParser("executeHandlerKey", f_executeHandlerKey,
        stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
    m_executeHandlerSetted = true;
  }
  
  /**
   * @return Returns the m_executeHandlerSetted.
   */
  public boolean isExecuteHandlerSetted() {
    return m_executeHandlerSetted;
  }
  
  /**
   * @param f_joinConditionSupport
   *          The m_joinConditionSupport to set.
   */
  public void setJoinConditionSupport(Object f_joinConditionSupport) {
    // A Boolean is unboxed directly, and a String is evaluated to a Boolean and unboxed. Null or
    // any other type throws, leaving the flag false.
    if (f_joinConditionSupport instanceof Boolean) {
      m_joinConditionSupport = ((Boolean) f_joinConditionSupport).booleanValue();
    }
    else if (f_joinConditionSupport instanceof String) {
      m_joinConditionSupport = ((Boolean) elParser("joinConditionSupport",
          (String) f_joinConditionSupport,
          booleanClass == null ? (booleanClass = loadClass("java.lang.Boolean")) : booleanClass)).booleanValue();
    }
    else {
      ChicAPDataException ex = new ChicAPDataException(className, "setJoinConditionSupport", "KEHG90004-E", new Object[] { "joinConditionSupport", f_joinConditionSupport});
      LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), null);
      throw new RuntimeException(ex);
    }
    m_joinConditionSupportSetted = true;
  }
  
  /**
   * @return Returns the m_joinConditionSupportSetted.
   */
  public boolean isJoinConditionSupportSetted() {
    return m_joinConditionSupportSetted;
  }
  
  /**
   * @param f_look
   *          The m_look to set.
   */
  public void setLook(Object f_look) {
    // No flag is recorded here; if this setter is never called, m_look stays null and is handed to
    // createGUIFragmentWriter as is.
    if (f_look instanceof FilterDialogLook) {
      m_look = (FilterDialogLook) f_look;
    }
    else if (f_look instanceof String) {
      m_look = (FilterDialogLook) elParser("look", (String) f_look,
          filterDialogLookClass == null
              ? (filterDialogLookClass = loadClass("jp.co.Elbelio.soft.j2ee.commongui.ph1.look.table.FilterDialogLook"))
              : filterDialogLookClass);
    }
    else {
      ChicAPDataException ex = new ChicAPDataException(className, "setLook", "KEHG90004-E", new Object[] { "look", f_look});
      LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), null);
      throw new RuntimeException(ex);
    }
  }
  
  /**
   * for runtime el evaluation.
   */
  static Class tableContextClass;
  static Class stringClass;
  static Class booleanClass;
  static Class filterDialogLookClass;
  /**
   * Turns the checked ClassNotFoundException into an Error, so the setters need not declare it.
   */
  static Class loadClass(String f_className) {
    try {
      return Class.forName(f_className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
