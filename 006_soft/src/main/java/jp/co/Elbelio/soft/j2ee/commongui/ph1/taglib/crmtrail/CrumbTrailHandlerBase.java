/*
 * JSP tag handler that renders a crumb trail. doStartTag looks up the request context and pushes
 * the tag name. It then gets or creates the data model and lets the subclass fill it through
 * updateDataModel. Finally it writes the whole trail through a fragment writer registered in a
 * transit container. doEndTag pops both again, so start and end must pair up for each tag. The
 * setters accept a ready object or a string passed to elParser with a lazily cached Class;
 * anything else is rejected.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.crmtrail;

import javax.servlet.jsp.JspException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.crmtrail.CrumbTrail;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.HandlerBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.taglib.TaglibHTMLWriterImpl;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.html.crmtrail.CrumbTrailGUIFragmentWriter;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.crmtrail.CrumbTrailLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.crmtrail.CrumbTrailDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.RequestContextContainer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.TransitContainer;

public abstract class CrumbTrailHandlerBase extends HandlerBase
{
  /**
   * Source name passed to every log call and exception raised in this class.
   */
  final String className = "CrumbTrailHandlerBase";

  /**
   * Override point for the writer; doStartTag always obtains its writer through this method, so a
   * subclass can swap the rendering while keeping the same tag flow.
   */
  protected CrumbTrailGUIFragmentWriter createGUIFragmentWriter(
          HTMLWriterIF f_writerIF, CrumbTrailDataModel f_dataModel,
          CrumbTrailLook f_look, Numberer f_numberer )
  {
    return new CrumbTrailGUIFragmentWriter( f_writerIF, f_dataModel, f_look,
                                            f_numberer );
  }

  public int doStartTag()
     throws JspException
  {
    final String methodName = "doStartTag";
    LoggerHolder.getLogger().printStartMethod(className, methodName, "KEHG90000-I",null);
    try
    {
      // Both results are discarded here; unlike the dashboard handler, no attribute of this tag
      // goes through string-key correction.
      this.getStringResolver();
      this.getLocaleResolver();

      RequestContextContainer container = getRequestContextContainer();
      // Without the request context there is nowhere to register the tag, so it fails before
      // anything is pushed or written.
      if( container == null )
      {
      	LoggerHolder.getLogger().printTraceMsg(className, methodName, "KEHG90004-E", new Object[]{"container", null});
        throw new ChicAPDataException( className, methodName, "KEHG90004-E", new Object[]{"Common Tag", null} );
      }
      // Pushed here and popped in doEndTag; the stack stays balanced only if both callbacks run
      // for this tag.
      container.getTagNameStack().push( "CrumbTrail" );
      TaglibHTMLWriterImpl htmlWriterIF = new TaglibHTMLWriterImpl( pageContext.getOut() );
      CrumbTrailDataModel dataModel = null;

      // A model already held by the handler base is reused; otherwise a fresh one is built, so
      // updateDataModel always receives a non-null model.
      dataModel = (CrumbTrailDataModel) getDataModelInstance();
      if( dataModel == null )
        dataModel = new CrumbTrailDataModel();
      LoggerHolder.getLogger().printStartMethod(className, "updateDataModel", "KEHG90000-I",null);
      this.updateDataModel( dataModel );
      LoggerHolder.getLogger().printEndMethod(className, "updateDataModel", "KEHG90001-I",null);
      // m_look is passed as it stands, which is null when setLook was never called.
      CrumbTrailGUIFragmentWriter fw = this.createGUIFragmentWriter( htmlWriterIF, dataModel, m_look, container.getNumberer() );
      TransitContainer tc = new TransitContainer();
      tc.setGUIFragmentWriter( fw );
      tc.setDataModel( dataModel );
      // Registered with the request-wide manager; doEndTag removes it with
      // popCrumbTrailTransitContainer.
      container.getTransitContainerManager().addCrumbTrailTransitContainer( tc );

      // The entire trail is written here between initialize and finalize, so doEndTag produces no
      // output of its own.
      htmlWriterIF.initialize();
      fw.writeCrumbTrailTag();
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
    // The tag body is evaluated after the trail markup.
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

      // Undoes the two registrations of doStartTag; the trail container is removed without being
      // read.
      container.getTagNameStack().pop();
      container.getTransitContainerManager().popCrumbTrailTransitContainer();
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

  protected  CrumbTrail m_crumbTrailObject;
  /**
   * Becomes true once setCrumbTrailObject stores a value and is never reset in this class.
   */
  private boolean m_crumbTrailObjectSetted = false;
 protected  CrumbTrailLook m_look;
  /**
   * A CrumbTrail is stored directly, and a String goes to elParser with CrumbTrail as the target
   * type. Null or any other type is logged and thrown as an unchecked exception, leaving the set
   * flag unchanged.
   */
  public void setCrumbTrailObject( Object crumbTrailObject )
  {
     if(crumbTrailObject instanceof  CrumbTrail) m_crumbTrailObject = ( CrumbTrail)crumbTrailObject;
      else if (crumbTrailObject instanceof String) m_crumbTrailObject = ( CrumbTrail)elParser("crumbTrailObject",( String)crumbTrailObject,crumbTrailClass==null?(crumbTrailClass = classForName("jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.crmtrail.CrumbTrail")):crumbTrailClass);
     else
     {
        ChicAPDataException ex = new ChicAPDataException(className, "setCrumbTrailObject", "KEHG90004-E", new Object[]{ "crumbTrailObject", crumbTrailObject});
        LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), null);
        throw new RuntimeException( ex );
     }
    m_crumbTrailObjectSetted = true;
  }

  public boolean isCrumbTrailObjectSetted()
  {
    return m_crumbTrailObjectSetted;
  }
  /**
   * Same three-way rule as setCrumbTrailObject, but no set flag is kept for the look.
   */
  public void setLook( Object look )
  {
    if(look instanceof CrumbTrailLook) m_look = (CrumbTrailLook)look;
    else if(look instanceof String) m_look = (CrumbTrailLook)elParser("look",(String)look,crumbTrailLookClass==null?(crumbTrailLookClass = classForName("jp.co.Elbelio.soft.j2ee.commongui.ph1.look.crmtrail.CrumbTrailLook")):crumbTrailLookClass);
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
static Class crumbTrailClass,crumbTrailLookClass;
  /**
   * Turns a missing class into NoClassDefFoundError, an unchecked error, so the setters need no
   * catch.
   */
  static Class classForName(String className){try{return Class.forName(className);}catch(ClassNotFoundException e){throw new NoClassDefFoundError(e.getMessage());}}
}
