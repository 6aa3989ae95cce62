/*
 * Renders a LaunchMenus custom tag nested inside a Dashboard tag. Its id, token and click-handler
 * attributes arrive through setters, either as literal values or as keys, and each setter records
 * that the attribute was given. In doStartTag each value is passed with its key through
 * correctStringKey, and id is required. The tag then checks for an enclosing Dashboard and pushes
 * its name, lets the subclass update the dashboard model, and has the transit container's fragment
 * writer write the markup. doEndTag pops the name again.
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

public abstract class LaunchMenusHandlerBase extends HandlerBase
{
    final String className = "LaunchMenusHandlerBase";

    /**
     * Each attribute has a literal field, a key field and a flag; the flag turns true once either
     * setter for that attribute is called and is never reset in this class.
     */
    private String m_idKey; private boolean m_idSetted=false;
    /**
     * Protected so the subclass's updateDataModel can read the values as corrected in doStartTag.
     */
    protected String m_id;
    private String m_hssoTokenKey; private boolean m_hssoTokenSetted=false;
    protected String m_hssoToken;
    private String m_clickHandlerKey; private boolean m_clickHandlerSetted=false;
    protected String m_clickHandler;


    protected DashboardGUIFragmentWriter createGUIFragmentWriter(
        HTMLWriterIF f_writerIF,
        DashboardDataModel f_dataModel,
        DashboardLook f_look,
        Numberer f_numberer)
    {
        return new DashboardGUIFragmentWriter(
            f_writerIF,
            f_dataModel,
            f_look,
            f_numberer);
    }


    public int doStartTag() throws JspException
    {
        final String methodName = "doStartTag";

        LoggerHolder.getLogger().printStartMethod(className,methodName,"KEHG90000-I",null);
        
        try
        {
            // Resolver
            StringResolver stringResolver = getStringResolver();
            LocaleResolver localeResolver = getLocaleResolver();
            
            // Each literal value is replaced by what correctStringKey returns for it, its key and
            // the two resolvers, before any check or the subclass uses it.
            m_id = correctStringKey(m_id, m_idKey, localeResolver, stringResolver);
            m_hssoToken = correctStringKey(m_hssoToken, m_hssoTokenKey, localeResolver, stringResolver);
            m_clickHandler = correctStringKey(m_clickHandler, m_clickHandlerKey, localeResolver, stringResolver);
            
            // necessary
            if(m_id == null)
            {
                // The check runs on the corrected value, so an id given only by key passes if the
                // correction yields a non-null string; token and click handler may stay null.
                throw new ChicAPDataException(className,methodName,"KEHG90004-E"
                    ,new Object[]{"id",null});
            }
            
            // RequestContextContainer Get
            RequestContextContainer container = getRequestContextContainer();
            if(container == null)
            {
                LoggerHolder.getLogger().printTraceMsg(className,methodName,"KEHG90004-E"
                    ,new Object[]{"container",null});
                throw new ChicAPDataException(className,methodName,"KEHG90004-E"
                    ,new Object[]{"Common Tag",null});
            }

            // search finds Dashboard at any depth, so other tags may sit between the two; an empty
            // stack or one without Dashboard fails with KEHG90003-E.
            if (container.getTagNameStack().empty()
                 || (container.getTagNameStack()).search("Dashboard") < 0) {
                throw new ChicAPDataException(className,methodName,"KEHG90003-E"
                    ,new Object[]{"LaunchMenus",null,null});
            }
            
            // Pushed only once every check has passed, matching the single pop in doEndTag.
            container.getTagNameStack().push("LaunchMenus");

            // TransitContainer Get
            TransitContainer tc = container.getTransitContainerManager().peekDashboardTransitContainer();

            // Get DashboardDataModel 
            DashboardDataModel model = (DashboardDataModel) tc.getDataModel();

            // updateDataModel() call
            LoggerHolder.getLogger().printStartMethod(className,"updateDataModel","KEHG90000-I",null);
            // Runs before any HTML is written, so the values set here are in place when the
            // fragment writer is called.
            this.updateDataModel(model);
            LoggerHolder.getLogger().printEndMethod(className,"updateDataModel","KEHG90001-I",null);

            // START : *** HTML CODE CREATION. ***
             
            // GUIFragmentWriter Get
            DashboardGUIFragmentWriter fw = (DashboardGUIFragmentWriter) tc.getGUIFragmentWriter();
    
            // HTMLWriterIF Create
            TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut());
    
            // Set HTMLWriterIF.
            fw.setHTMLWriterIF(impl);
  
            // HTMLWriterIF Initialize
            impl.initialize();
            
            // The fragment writer comes from the shared transit container, so it is pointed at
            // this page's output and initialized before this call, then finalized after it.
            fw.writeLaunchMenusTag();

            // HTMLWriterIF Finalize
            impl.finalize();
        }
        catch (ChicException ce)
        {
            // A ChicException is logged with the origin, key and parameters it carries and no
            // stack trace. Any other exception is logged under KEHG90005-E with its trace, and
            // both are rethrown wrapped in JspException.
            LoggerHolder.getLogger().printException(
                ce.get_className(),
                ce.get_methodName(),
                ce.get_key(),
                ce.get_params(),
                (Exception) null);

            throw new JspException(ce);
        }
        catch (Exception e)
        {
            LoggerHolder.getLogger().printException(className,methodName,"KEHG90005-E"
                ,new Object[]{className},e);
            
            throw new JspException(e);
        }
        
        LoggerHolder.getLogger().printEndMethod(className,methodName,"KEHG90001-I",null);
        
        // Reached only on success; the body is included so nested tags run with LaunchMenus on the
        // stack.
        return EVAL_BODY_INCLUDE;
    }

    /**
     * After checking the request context, pops one entry from the tag-name stack, expected to be
     * the LaunchMenus pushed in doStartTag; errors are handled as in doStartTag.
     */
    public int doEndTag() throws JspException
    {
        final String methodName = "doEndTag";

        LoggerHolder.getLogger().printStartMethod(className,methodName,"KEHG90000-I",null);
    
        try
        {
            // RequestContextContainer Get
            RequestContextContainer container = getRequestContextContainer();
            if(container == null)
            {
                LoggerHolder.getLogger().printTraceMsg(className,methodName,"KEHG90004-E"
                    ,new Object[]{"container",null});
                throw new ChicAPDataException(className,methodName,"KEHG90004-E"
                    ,new Object[]{"Common Tag",null});
            }
    
            // Delete from TagNameStack.
            container.getTagNameStack().pop();
        }
        catch (ChicException ce)
        {
            LoggerHolder.getLogger().printException(
                ce.get_className(),
                ce.get_methodName(),
                ce.get_key(),
                ce.get_params(),
                (Exception) null);

            throw new JspException(ce);
        }
        catch (Exception e)
        {
            LoggerHolder.getLogger().printException(className,methodName,"KEHG90005-E"
                ,new Object[]{className},e);
            
            throw new JspException(e);
        }

        LoggerHolder.getLogger().printEndMethod(className,methodName,"KEHG90001-I",null);
        
       return EVAL_PAGE;
    }

    /**
     * The attribute value goes through elParser before it is stored, and the flag records that id
     * was given.
     */
    public void setId(String f_id)
    {  
       m_id = (String)elParser("id",f_id,String.class);
       m_idSetted = true;
    }

    /**
     * Setting the key also marks id as given, so isIdSetted is true whichever form was used;
     * doStartTag then hands both forms to correctStringKey.
     */
    public void setIdKey(String f_idKey)
    {
        m_idKey = (String)elParser("idKey",f_idKey,String.class);
        m_idSetted = true;
    }

    public boolean isIdSetted()
    {
        return m_idSetted;
    }
    
    /**
     * Follows the same pattern as id: setting either the literal or the key sets the token flag.
     */
    public void setHssoToken(String f_hssoToken)
    {  
       m_hssoToken = (String)elParser("hssoToken",f_hssoToken,String.class);
       m_hssoTokenSetted = true;
    }

    public void setHssoTokenKey(String f_hssoTokenKey)
    {
        m_hssoTokenKey = (String)elParser("hssoTokenKey",f_hssoTokenKey,String.class);
        m_hssoTokenSetted = true;
    }

    public boolean isHssoTokenSetted()
    {
        return m_hssoTokenSetted;
    }

    public void setClickHandler(String f_clickHandler)
    {  
       m_clickHandler = (String)elParser("clickHandler",f_clickHandler,String.class);
       m_clickHandlerSetted = true;
    }

    public void setClickHandlerKey(String f_clickHandlerKey)
    {
        m_clickHandlerKey = (String)elParser("clickHandlerKey",f_clickHandlerKey,String.class);
        m_clickHandlerSetted = true;
    }

    public boolean isClickHandlerSetted()
    {
        return m_clickHandlerSetted;
    }
}
