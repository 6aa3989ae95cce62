/*
 * Renders a LaunchMenu custom tag, which must sit somewhere inside a Dashboard tag. On start it
 * checks the request's tag-name stack for an enclosing Dashboard and pushes its own name. It then
 * lets a subclass update the dashboard data model held in the current transit container, and has
 * that container's fragment writer emit the launch-menu HTML to the page. On end it pops the stack
 * again, so the push in doStartTag and the pop in doEndTag must stay paired.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.dashboard;

import javax.servlet.jsp.JspException;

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

public abstract class LaunchMenuHandlerBase extends HandlerBase
{
    /**
     * Reported as the class name in this class's own log entries and in the exceptions it raises;
     * subclasses inherit this value.
     */
    final String className = "LaunchMenuHandlerBase";
    

    /**
     * Builds a dashboard fragment writer from the given output, model, look and numberer; a
     * subclass can override it to supply its own writer.
     */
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
            getStringResolver();
            getLocaleResolver();
            
            // RequestContextContainer を取得する。
            RequestContextContainer container = getRequestContextContainer();
            // Without the request context there is no tag stack or transit container, so the tag
            // stops here with KEHG90004-E.
            if(container == null)
            {
                LoggerHolder.getLogger().printTraceMsg(className,methodName,"KEHG90004-E"
                    ,new Object[]{"container",null});
                throw new ChicAPDataException(className,methodName,"KEHG90004-E"
                    ,new Object[]{"Common Tag",null});
            }

            // Dashboard need not be the direct parent, because search finds it at any depth: a
            // stack of Dashboard then LaunchMenus still passes. An empty stack, or one without
            // Dashboard, fails with KEHG90003-E.
            if (container.getTagNameStack().empty()
                 || (container.getTagNameStack()).search("Dashboard") < 0) {
                throw new ChicAPDataException(className,methodName,"KEHG90003-E"
                    ,new Object[]{"LaunchMenu",null,null});
            }
            
            // Pushed only after both checks pass; doEndTag pops one entry, so tags nested in the
            // body see LaunchMenu on top.
            container.getTagNameStack().push("LaunchMenu");

            // TransitContainer を取得する。
            TransitContainer tc = container.getTransitContainerManager().peekDashboardTransitContainer();

            // DashboardDataModel を取得する。
            DashboardDataModel model = (DashboardDataModel) tc.getDataModel();

            // updateDataModel() メソッドを呼び出す。
            LoggerHolder.getLogger().printStartMethod(className,"updateDataModel","KEHG90000-I",null);
            // The model is updated before any HTML is written, so the values set here are in place
            // when the fragment writer runs. The writer is then pointed at this page's output,
            // initialized, asked for the launch-menu markup and finalized, in that order.
            this.updateDataModel(model);
            LoggerHolder.getLogger().printEndMethod(className,"updateDataModel","KEHG90001-I",null);

            // タグが出力するHTML文字列を組み立てる。
             
            // GUIFragmentWriter を取得する。
            DashboardGUIFragmentWriter fw = (DashboardGUIFragmentWriter) tc.getGUIFragmentWriter();
    
            // HTMLWriterIF を生成する。
            TaglibHTMLWriterImpl impl = new TaglibHTMLWriterImpl(pageContext.getOut());
    
            // GUIFragmentWriter に HTMLWriterIF を設定する。
            fw.setHTMLWriterIF(impl);
    
            // HTMLWriterIF を初期化する。
            impl.initialize();
            
            // GUIFragmentWriter にタグの処理を依頼する。
            fw.writeLaunchMenuTag();

            // HTMLWriterIF を終了する。
            impl.finalize();
        }
        catch (ChicException ce)
        {
            // A ChicException is logged with the class, method, key and parameters it carries, and
            // with no stack trace.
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
            // Any other failure, such as a failed cast of the model or writer, is logged under
            // KEHG90005-E with its stack trace.
            LoggerHolder.getLogger().printException(className,methodName,"KEHG90005-E"
                ,new Object[]{className},e);
            
            throw new JspException(e);
        }
        
        LoggerHolder.getLogger().printEndMethod(className,methodName,"KEHG90001-I",null);
        
        // Reached only when no exception was thrown; the body is then evaluated and included in
        // the page.
        return EVAL_BODY_INCLUDE;
    }


    /**
     * Pops the top of the tag-name stack, expected to be the LaunchMenu pushed in doStartTag, and
     * lets the rest of the page run.
     */
    public int doEndTag() throws JspException
    {
        final String methodName = "doEndTag";

        LoggerHolder.getLogger().printStartMethod(className,methodName,"KEHG90000-I",null);
    
        try
        {
            // RequestContextContainer を取得する。
            RequestContextContainer container = getRequestContextContainer();
            if(container == null)
            {
                LoggerHolder.getLogger().printTraceMsg(className,methodName,"KEHG90004-E"
                    ,new Object[]{"container",null});
                throw new ChicAPDataException(className,methodName,"KEHG90004-E"
                    ,new Object[]{"Common Tag",null});
            }
    
            // TagNameStack から自タグを削除する。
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
}
