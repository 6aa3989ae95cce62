/*
 * JSP tag handler that wraps its body in dashboard markup. doStartTag resolves the id, pushes the
 * tag name and gets or creates the data model for the subclass to fill. It then registers the
 * fragment writer in a transit container and writes the opening markup. doEndTag peeks that
 * container, writes the closing markup through a writer on the current output and then pops it.
 * Start and end must pair up for each tag, because the tag-name stack and the dashboard container
 * stack are shared through the request context.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.dashboard;

import javax.servlet.jsp.JspException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.LocaleResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.StringResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.HandlerBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.TaglibHTMLWriterImpl;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.html.dashboard.DashboardGUIFragmentWriter;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.dashboard.DashboardLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.dashboard.DashboardDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.RequestContextContainer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.TransitContainer;

public abstract class DashboardHandlerBase extends HandlerBase
{
  /**
   * Source name used in every log line and exception raised in this class.
   */
  final String className = "DashboardHandlerBase";

  /**
   * doEndTag later takes this same writer back out of the transit container to write the closing
   * markup.
   */
  protected DashboardGUIFragmentWriter createGUIFragmentWriter(
          HTMLWriterIF f_writerIF, DashboardDataModel f_dataModel,
          DashboardLook f_look, Numberer f_numberer )
  {
    return new DashboardGUIFragmentWriter( f_writerIF, f_dataModel, f_look,
                                            f_numberer );
  }

  public int doStartTag()
     throws JspException
  {
    final String methodName = "doStartTag";
    LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I",null);
    try
    {
      StringResolver stringResolver = this.getStringResolver();
      LocaleResolver localeResolver = this.getLocaleResolver();
    // The literal id and the id key are combined through the resolvers; the result replaces m_id,
    // so DashboardHandler reads the corrected value.
    m_id = correctStringKey(this.m_id, this.m_idKey,
                                            localeResolver, stringResolver);
    // An id is required: if neither attribute yields a value, the tag fails before touching the
    // request context.
    if (this.m_id == null)
    {
      throw new ChicAPDataException(className, methodName, "KEHG90004-E",
                                    new Object[]
                                            {"id", null});
    }

      RequestContextContainer container = getRequestContextContainer();
      // Without the request context nothing can be registered, so the tag fails before pushing or
      // writing.
      if( container == null )
      {
      	LoggerHolder.getLogger().printTraceMsg(className, methodName, "KEHG90004-E", new Object[]{"container", null});
        throw new ChicAPDataException( className, methodName, "KEHG90004-E", new Object[]{"Common Tag", null} );
      }
      // Pushed here and popped in doEndTag; both callbacks must run to keep the stack balanced.
      container.getTagNameStack().push( "Dashboard" );
      TaglibHTMLWriterImpl htmlWriterIF = new TaglibHTMLWriterImpl( pageContext.getOut() );
      DashboardDataModel dataModel = null;

      // A model already held by the handler base is reused; otherwise a fresh one is built, so
      // updateDataModel never receives null.
      dataModel = (DashboardDataModel) getDataModelInstance();
      if( dataModel == null )
        dataModel = new DashboardDataModel();
      LoggerHolder.getLogger().printStartMethod(className, "updateDataModel", "KEHG90000-I",null);
      this.updateDataModel( dataModel );
      LoggerHolder.getLogger().printEndMethod(className, "updateDataModel", "KEHG90001-I",null);
      DashboardGUIFragmentWriter fw = this.createGUIFragmentWriter( htmlWriterIF, dataModel, m_look, container.getNumberer() );
      TransitContainer tc = new TransitContainer();
      tc.setGUIFragmentWriter( fw );
      tc.setDataModel( dataModel );
      // Kept registered until doEndTag, which needs this writer to close the markup opened below.
      container.getTransitContainerManager().addDashboardTransitContainer( tc );

      htmlWriterIF.initialize();
      // Only the opening part is written here; the body follows because EVAL_BODY_INCLUDE is
      // returned, and the closing part comes in doEndTag.
      fw.startDashboardTag();
      htmlWriterIF.finalize();
    }
    catch( ChicException ce )
    {
      // Application errors keep their own class, method and message key in the log before being
      // wrapped for the JSP container.
      LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), null);
      throw new JspException( ce );
    }
    catch( Exception e )
    {
      // Any other failure is logged under this method with a generic key and the exception itself.
      LoggerHolder.getLogger().printException(className, methodName, "KEHG90005-E", new Object[]{ className}, e);
      throw new JspException( e );
    }
    LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I",null);
    return EVAL_BODY_INCLUDE;
  }

  public int doEndTag()
     throws JspException
  {
    final String methodName = "doEndTag";
    LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I",null);
    try
    {
      RequestContextContainer container = getRequestContextContainer();
      if( container == null )
      {
	LoggerHolder.getLogger().printTraceMsg(className, methodName, "KEHG90004-E", new Object[]{"container", null});
        throw new ChicAPDataException( className, methodName, "KEHG90004-E", new Object[]{"Common Tag", null} );
      }

      // The tag name is popped first, but the dashboard container is only peeked here and removed
      // after the closing markup is written.
      container.getTagNameStack().pop();
      // A failure here, such as a missing container or writer, ends in one of the catch blocks and
      // surfaces as a JspException.
      TransitContainer tc = container.getTransitContainerManager().peekDashboardTransitContainer();
      DashboardGUIFragmentWriter fw = (DashboardGUIFragmentWriter) tc.getGUIFragmentWriter();
      // The start tag's HTML writer is not reused; a new one on the current pageContext output is
      // set on the stored fragment writer before writing.
      TaglibHTMLWriterImpl htmlWriterIF = new TaglibHTMLWriterImpl( pageContext.getOut() );
      fw.setHTMLWriterIF( htmlWriterIF );
      htmlWriterIF.initialize();
      fw.endDashboardTag();
      htmlWriterIF.finalize();
      // Removed only after the closing markup succeeded; if an exception is thrown first, the
      // container stays registered.
      container.getTransitContainerManager().popDashboardTransitContainer();
    }
    catch( ChicException ce )
    {
      LoggerHolder.getLogger().printException(ce.get_className(), ce.get_methodName(), ce.get_key(), ce.get_params(), null);
      throw new JspException( ce );
    }
    catch( Exception e )
    {
      LoggerHolder.getLogger().printException(className, methodName, "KEHG90005-E", new Object[]{ className}, e);
      throw new JspException( e );
    }
    LoggerHolder.getLogger().printEndMethod(className, methodName, "KEHG90001-I",null);
    return EVAL_PAGE;
  }

  /**
   * Literal id, replaced in doStartTag by the corrected value.
   */
  protected String m_id;
  /**
   * Alternative source for the id, handed to correctStringKey alongside m_id.
   */
  private String m_idKey;
  /**
   * Set by either setId or setIdKey, so it reports that some id attribute was given, not which
   * one.
   */
  private boolean m_idSetted = false;
 protected DashboardLook m_look;
  /**
   * The raw value passes through elParser with String as the target type, so an expression can
   * supply the id.
   */
  public void setId( String id )
  {
    m_id = (String)elParser("id",id,stringClass==null?(stringClass = classForName("java.lang.String")):stringClass);
    m_idSetted = true;
  }

 public void setIdKey( String idKey )
  {
    m_idKey = (String)elParser("idKey",idKey,stringClass==null?(stringClass = classForName("java.lang.String")):stringClass);
     m_idSetted = true;
  }

  public boolean isIdSetted()
  {
    return m_idSetted;
  }

  /**
   * A DashboardLook is stored directly and a String goes to elParser; null or any other type is
   * logged and thrown as an unchecked exception.
   */
  public void setLook( Object look )
  {
    if(look instanceof DashboardLook) m_look = (DashboardLook)look;
    else if(look instanceof String) m_look = (DashboardLook)elParser("look",(String)look,dashboardLookClass==null?(dashboardLookClass = classForName("jp.co.Elbelio.soft.j2ee.commongui.ph1.look.dashboard.DashboardLook")):dashboardLookClass);
    else
    {
      ChicAPDataException ex = new ChicAPDataException(className, "setLook", "KEHG90004-E", new Object[]{ "look", look});
      LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), null);
      throw new RuntimeException( ex );
    }
  }

/**
 * Filled on first use by the setters; the unsynchronized check can only repeat the lookup.
 */
static Class stringClass,dashboardLookClass;
  /**
   * Turns a missing class into NoClassDefFoundError, an unchecked error, so the setters need no
   * catch.
   */
  static Class classForName(String className){try{return Class.forName(className);}catch(ClassNotFoundException e){throw new NoClassDefFoundError(e.getMessage());}}
}
