/*
 * Implements the start and end of a JSP search tag: doStartTag resolves the tag's string
 * attributes, checks that the required ones are present, fills a SearchDataModel and writes the
 * search HTML through a SearchGUIFragmentWriter to the page output. The writer and model are
 * wrapped in a TransitContainer registered with the request's RequestContextContainer, next to a
 * "Search" entry pushed onto its tag name stack. doEndTag pops both, so each successful start must
 * be matched by an end on the same container. Attribute setters take either a ready object or a
 * string passed through elParser for the needed type, and record whether each attribute was
 * supplied.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.search;

import javax.servlet.jsp.JspException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.search.SearchModelDesc;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.search.SearchParameterDesc;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.LocaleResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.StringResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.HandlerBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.TaglibHTMLWriterImpl;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.html.search.SearchGUIFragmentWriter;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.search.SearchLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.search.SearchDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.RequestContextContainer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.TransitContainer;

public abstract class SearchHandlerBase extends HandlerBase {
  /**
   * Class label passed to every log and exception call in this type.
   */
  final String className = "SearchHandlerBase";
  protected SearchModelDesc m_metaModel;
  /**
   * Set by setMetaModel after a successful assignment; the other Setted flags likewise turn true
   * when either the value setter or its key setter has been called.
   */
  private boolean m_metaModelSetted = false;
  protected SearchParameterDesc[] m_savedParameters;
  private boolean m_savedParametersSetted = false;
  protected String m_executeHandler;
  private String m_executeHandlerKey;
  private boolean m_executeHandlerSetted = false;
  protected String m_postName;
  private String m_postNameKey;
  private boolean m_postNameSetted = false;
  protected String m_target;
  private String m_targetKey;
  private boolean m_targetSetted = false;
  protected SearchLook m_look;

  /**
   * Factory used by doStartTag; a subclass can override it to return a different
   * SearchGUIFragmentWriter built from the same writer, model, look and numberer.
   */
  protected SearchGUIFragmentWriter createGUIFragmentWriter(HTMLWriterIF f_writerIF, SearchDataModel f_dataModel, SearchLook f_look, Numberer f_numberer) {
    return new SearchGUIFragmentWriter(f_writerIF, f_dataModel, f_look, f_numberer);
  }

  public int doStartTag()
    throws JspException {
    String methodName = "doStartTag";
    LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);
    try {
      StringResolver stringResolver = getStringResolver();
      LocaleResolver localeResolver = getLocaleResolver();
      // Each string attribute is resolved from its literal value and its key, using the request's
      // locale and string resolvers, before the null checks below, so those checks apply to the
      // resolved result.
      m_executeHandler = correctStringKey(m_executeHandler, m_executeHandlerKey, localeResolver, stringResolver);
      m_postName = correctStringKey(m_postName, m_postNameKey, localeResolver, stringResolver);
      m_target = correctStringKey(m_target, m_targetKey, localeResolver, stringResolver);
      // The four required attributes are checked in this order, and the first missing one names
      // itself in the exception parameters.
      if (m_metaModel == null) {
        throw new ChicAPDataException(className, methodName, "KEHG90004-E", new Object[] {"metaModel", null});
      }
      if (m_executeHandler == null) {
        throw new ChicAPDataException(className, methodName, "KEHG90004-E", new Object[] {"executeHandler", null});
      }
      if (m_postName == null) {
        throw new ChicAPDataException(className, methodName, "KEHG90004-E", new Object[] {"postName", null});
      }
      if (m_target == null) {
        throw new ChicAPDataException(className, methodName, "KEHG90004-E", new Object[] {"target", null});
      }
      RequestContextContainer container = getRequestContextContainer();
      // Without the request context there is nowhere to push the tag name or register the transit
      // container, so the tag fails; the trace names the container while the exception reports the
      // missing common tag.
      if (container == null) {
        LoggerHolder.getLogger().printTraceMsg(className, methodName, "KEHG90004-E", new Object[] {"container", null});
        throw new ChicAPDataException(className, methodName, "KEHG90004-E", new Object[] {"Common Tag", null});
      }
      // Pushed before any output is written; doEndTag pops this entry.
      container.getTagNameStack().push("Search");
      TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut());
      // A stored model instance is reused when present; otherwise an empty SearchDataModel is
      // created and filled by updateDataModel.
      SearchDataModel model = (SearchDataModel) getDataModelInstance();
      if (model == null) {
        model = new SearchDataModel();
      }
      LoggerHolder.getLogger().printStartMethod(className, "updateDataModel", "KEHG90000-I", null);
      updateDataModel(model);
      LoggerHolder.getLogger().printEndMethod(className, "updateDataModel", "KEHG90001-I", null);
      SearchGUIFragmentWriter fw = createGUIFragmentWriter(impl, model, m_look, container.getNumberer());
      TransitContainer tc = new TransitContainer();
      tc.setGUIFragmentWriter(fw);
      tc.setDataModel(model);
      // Makes this tag's writer and model reachable through the request context until doEndTag
      // pops the container.
      container.getTransitContainerManager().addSearchTransitContainer(tc);
      // All search output is written between initialize and finalize on the writer that wraps the
      // page's JspWriter.
      impl.initialize();
      fw.writeSearchTag();
      impl.finalize();
    } catch (ChicException ce) {
      // A ChicException carries its own class, method, key and parameters, so it is logged with
      // those rather than with this method's.
      LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), null);
      throw new JspException(ce);
    } catch (Exception e) {
      // Any other failure is logged under a generic key naming this class; both paths reach the
      // JSP container as a JspException.
      LoggerHolder.getLogger().printException(className, methodName, "KEHG90005-E", new Object[] {className}, e);
      throw new JspException(e);
    }
    LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);
    // 1 is Tag.EVAL_BODY_INCLUDE, so the tag body is evaluated and written into the page.
    return 1;
  }

  public int doEndTag()
    throws JspException {
    String methodName = "doEndTag";
    LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I", null);
    try {
      RequestContextContainer container = getRequestContextContainer();
      if (container == null) {
        LoggerHolder.getLogger().printTraceMsg(className, methodName, "KEHG90004-E", new Object[] {"container", null});
        throw new ChicAPDataException(className, methodName, "KEHG90004-E", new Object[] {"Common Tag", null});
      }
      // Undoes the tag name push and the transit container registration made in doStartTag.
      container.getTagNameStack().pop();
      container.getTransitContainerManager().popSearchTransitContainer();
    } catch (ChicException ce) {
      LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), null);
      throw new JspException(ce);
    } catch (Exception e) {
      LoggerHolder.getLogger().printException(className, methodName, "KEHG90005-E", new Object[] {className}, e);
      throw new JspException(e);
    }
    LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I", null);
    // 6 is Tag.EVAL_PAGE, so the rest of the page continues to be processed.
    return 6;
  }

  public void setMetaModel(Object f_metaModel) {
    // A SearchModelDesc is stored as is and a String is run through elParser for that type;
    // anything else, including null because instanceof is false for null, is logged and rethrown
    // unchecked, as the setter declares no checked exceptions.
    if (f_metaModel instanceof SearchModelDesc)
      m_metaModel = (SearchModelDesc)f_metaModel;
    else if (f_metaModel instanceof String)
      m_metaModel = (SearchModelDesc)elParser("metaModel", (String)f_metaModel, searchModelDescClass == null ? (searchModelDescClass = classForName("jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.search.SearchModelDesc")) : searchModelDescClass);
    else {
      ChicAPDataException ex = new ChicAPDataException(className, "setMetaModel", "KEHG90004-E", new Object[] {"metaModel", f_metaModel});
      LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), null);
      throw new RuntimeException(ex);
    }
    // Reached only after one of the two assignment branches.
    m_metaModelSetted = true;
  }

  public boolean isMetaModelSetted() { return m_metaModelSetted; }

  public void setSavedParameters(Object f_savedParameters)
  {
    // Same three-way dispatch as setMetaModel; the String branch asks elParser for the array type,
    // named here by its JVM binary name.
    if (f_savedParameters instanceof SearchParameterDesc[])
      m_savedParameters = (SearchParameterDesc[])f_savedParameters;
    else if (f_savedParameters instanceof String)
      m_savedParameters = (SearchParameterDesc[])elParser("savedParameters", (String)f_savedParameters, searchParameterDescArrayClass == null ? (searchParameterDescArrayClass = classForName("[Ljp.co.Elbelio.soft.j2ee.commongui.ph1.bean.search.SearchParameterDesc;")) : searchParameterDescArrayClass);
    else {
      ChicAPDataException ex = new ChicAPDataException(className, "setSavedParameters", "KEHG90004-E", new Object[] {"savedParameters", f_savedParameters});
      LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), null);
      throw new RuntimeException(ex);
    }
    m_savedParametersSetted = true;
  }

  public boolean isSavedParametersSetted() { return m_savedParametersSetted; }

  public void setExecuteHandler(String f_executeHandler)
  {
    // Each string attribute goes through elParser with String as the target type before it is
    // stored; doStartTag later combines it with the matching key.
    m_executeHandler = (String)elParser("executeHandler", f_executeHandler, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
    m_executeHandlerSetted = true;
  }

  public void setExecuteHandlerKey(String f_executeHandlerKey) {
    m_executeHandlerKey = (String)elParser("executeHandlerKey", f_executeHandlerKey, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
    // Setting only the key also marks the attribute as supplied.
    m_executeHandlerSetted = true;
  }

  public boolean isExecuteHandlerSetted() { return m_executeHandlerSetted; }

  public void setPostName(String f_postName)
  {
    m_postName = (String)elParser("postName", f_postName, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
    m_postNameSetted = true;
  }

  public void setPostNameKey(String f_postNameKey) {
    m_postNameKey = (String)elParser("postNameKey", f_postNameKey, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
    m_postNameSetted = true;
  }

  public boolean isPostNameSetted() { return m_postNameSetted; }

  public void setTarget(String f_target) {
    m_target = (String)elParser("target", f_target, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
    m_targetSetted = true;
  }

  public void setTargetKey(String f_targetKey) {
    m_targetKey = (String)elParser("targetKey", f_targetKey, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
    m_targetSetted = true;
  }

  public boolean isTargetSetted() { return m_targetSetted; }

  public void setLook(Object f_look)
  {
    // Same dispatch as setMetaModel, but a successful call sets no supplied flag.
    if (f_look instanceof SearchLook)
      m_look = (SearchLook)f_look;
    else if (f_look instanceof String)
      m_look = (SearchLook)elParser("look", (String)f_look, searchLookClass == null ? (searchLookClass = classForName("jp.co.Elbelio.soft.j2ee.commongui.ph1.look.search.SearchLook")) : searchLookClass);
    else {
      ChicAPDataException ex = new ChicAPDataException(className, "setLook", "KEHG90004-E", new Object[] {"look", f_look});
      LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), null);
      throw new RuntimeException(ex);
    }
  }

  /**
   * Class objects cached on first use by the ternaries in the setters, so the Class.forName lookup
   * normally runs once per type.
   */
  static Class searchModelDescClass;
  static Class searchParameterDescArrayClass;
  static Class stringClass;
  static Class searchLookClass;

  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError so the lookup can sit
   * inside expressions in setters that declare no exceptions.
   */
  static Class classForName(String name)
  {
    try
    {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
