/*
 * Struts action for the web console alert-number screen. A form with no alert number fetches the
 * current value through the session's RequestProcessor and exposes it as a bean in request scope.
 * A form with a number sends the trimmed value and exposes the reply as a CompletionBean. Every
 * failure becomes a WcException, which execute turns into an ErrorBean and the "Failure" forward.
 * The helpers read the remote address that execute stores in a shared field for trace logging.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.controller;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.Const;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.formbean.WebConsoleAlertSettingForm;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.RequestProcessor;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.CompletionBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.ErrorBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.WebConsoleAlertSettingBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.WebConsoleAlertSettingGetActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.WebConsoleAlertSettingSetActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.Response;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.WebConsoleAlertSettingGetActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.WebConsoleAlertSettingSetActionResponse;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class WebConsoleAlertSettingAction extends Action {

    /*
    * Shows Alert Attribute related information on AdminConsole.
    */
	private String m_stRemoteAddr = null;
    public synchronized ActionForward execute(
        ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response)
        throws IOException, ServletException {
		m_stRemoteAddr = request.getRemoteAddr();
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stRemoteAddr);
        RequestProcessor reqProc = null;
        ErrorBean errorBean = null;
		WcException wcException = null;
		String stForwardName = null;
        try {
			if (form != null) {
				   WebConsoleAlertSettingForm alertSettingForm =
                (WebConsoleAlertSettingForm) form;
				// The form's string form is written to the debug trace before any processing.
				String stForm = alertSettingForm.toString();
				ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, stForm, m_stRemoteAddr);

            // The RequestProcessor must already be in the session under "RequestProcessor";
            // without it the request fails with KASM18044-E.
            reqProc =
                (RequestProcessor) request.getSession().getAttribute(
                    "RequestProcessor");
            if(reqProc==null)
            {
            	throw new WcException("KASM18044-E");
            }
            // A null alert number means a plain display request, while any non-null value, even
            // blank, is treated as an update.
            if (alertSettingForm.getAlertno() == null) {
                getAlertData(request, reqProc);              
            } else {
                setAlertData(request, alertSettingForm, reqProc);
            }
			} else {
				throw new WcException("KASM18044-E");
			}
        } catch (WcException wcex) {
			wcException = wcex;
        } catch (Exception ex) {
			// Any other exception or error is logged with its stack and replaced by the generic
			// KASM18044-E, so the page never sees raw exception text.
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,
				m_stRemoteAddr,
				ex);
            wcException = new WcException("KASM18044-E");
        } catch (Throwable th) {
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stRemoteAddr, th);
            wcException = new WcException("KASM18044-E");
        } finally {
			// The forward name is chosen here so that every path, including caught Throwables,
			// reaches findForward with a name; "Failure" also sets DefaultPageFlag and the
			// ErrorBean for the error page.
			if (wcException != null) {
				errorBean = new ErrorBean();
				errorBean.setErrorCode(wcException.getMessageId());
				errorBean.setErrorMessage(wcException.getMessage());
				stForwardName = "Failure";
                request.setAttribute("DefaultPageFlag", "true");
                request.setAttribute("ErrorBean", errorBean);
				ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_ERROR, m_stRemoteAddr, wcException);
			} else {
				// if no exception occurs render the alert setting screen
				stForwardName = "Success";
			}
			ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stRemoteAddr);
        }
        return mapping.findForward(stForwardName);
    }
    /**
     * Fetches the current alert number through the web api and stores it in request scope.
     * @param request
     * @param reqProc
     * @throws WcException
     */
    private void getAlertData(
        HttpServletRequest request,
        RequestProcessor reqProc) throws WcException {
    	ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stRemoteAddr);
        int alertNo = 0;

        String contextPath = null;
		WebConsoleAlertSettingGetActionRequest requestInfo = null;
        Response WebAPIResponse = null;

		// The context path is the file-system root of the web application, or stays null when no
		// servlet context is available.
		if (getServlet().getServletContext() != null) {
			contextPath = getServlet().getServletContext().getRealPath("");
		}
        // The session must hold a "UserType" attribute; its string form is passed to the web API
        // unchanged.
        String sUserType =  (request.getSession().getAttribute("UserType")).toString();      

		requestInfo = new WebConsoleAlertSettingGetActionRequest();
		// Get and set both use cache policy 2; the get has request id 47 and the set 48.
		requestInfo.setCachePolicy(Const.CACHE_POLICY_NONE);
		requestInfo.setRequestId(47);
		requestInfo.setUserType(sUserType);
		requestInfo.setContextPath(contextPath);
		// The cast below assumes the processor answers a get request with a
		// WebConsoleAlertSettingGetActionResponse.
		WebAPIResponse = reqProc.getResponse(requestInfo);
		if (WebAPIResponse != null) {
			alertNo =
				((WebConsoleAlertSettingGetActionResponse)WebAPIResponse).getAlertno();
			
			WebConsoleAlertSettingBean webConsoleAlertSettingBean =
				new WebConsoleAlertSettingBean();
			webConsoleAlertSettingBean.setAlertno(alertNo);
			
			// setting the bean in request scope
			request.setAttribute("WebConsoleAlertSettingBean", webConsoleAlertSettingBean);
			
			String stBean = webConsoleAlertSettingBean.toString();
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, stBean, m_stRemoteAddr);

        } else {
            // A null response means the web API gave no answer; the error carries the current date
            // and time formatted for the request locale.
            String stDateTime =
                CommonUtil.getCurrentDateTime(request.getLocale());
            WcException webEx = new WcException("KASM18029-E", stDateTime);
    		// The exit trace is written before throwing because the throw skips the exit trace at
    		// the end of the method.
    		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stRemoteAddr);
			throw webEx;
		}
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stRemoteAddr);
    }
    
    /*
     * Sends the new alert number setting through the web api and stores the result for the completion screen
     * @param request
     * @param form
     */
    private void setAlertData(
        HttpServletRequest request,
        WebConsoleAlertSettingForm form,
        RequestProcessor reqProc) throws WcException {
    	ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stRemoteAddr);
        String sAlertNo = null;
        String sUserType = null;

        CompletionBean completionBean = null;
        String contextPath = null;
		WebConsoleAlertSettingSetActionRequest requestInfo = null;
        Response WebAPIResponse = null;
        WebConsoleAlertSettingSetActionResponse webconsoleSetResponse = null;

		if (getServlet().getServletContext() != null) {
			contextPath = getServlet().getServletContext().getRealPath("");
		}
        // execute only calls this method when the alert number is non-null, so trim cannot fail
        // here; surrounding spaces are dropped before sending.
        sAlertNo = form.getAlertno().trim();
        sUserType = (request.getSession().getAttribute("UserType")).toString();

		requestInfo = new WebConsoleAlertSettingSetActionRequest();
		requestInfo.setCachePolicy(Const.CACHE_POLICY_NONE);
		requestInfo.setRequestId(48);
		requestInfo.setAlertno(
			sAlertNo);
		requestInfo.setUserType(
			sUserType);
		requestInfo.setContextPath(
			contextPath);

		WebAPIResponse = reqProc.getResponse(requestInfo);

		if (WebAPIResponse != null) {
			webconsoleSetResponse =
				((WebConsoleAlertSettingSetActionResponse)WebAPIResponse);

			// The message id and message are copied to the CompletionBean whatever their value, so
			// the completion screen shows the API's own outcome rather than this action deciding
			// success.
			String errorCode = webconsoleSetResponse.getMessageId();
			String errorMessage = webconsoleSetResponse.getMessage();

			completionBean = new CompletionBean();
			completionBean.setCompletionMessage(errorMessage);
			completionBean.setErrorCode(errorCode);
			// The screen type tells the shared completion page which screen this result came from.
			completionBean.setCompletionScreenType(Const.COMPLETION_SCREEN_TYPE_WEBCONSOLE_ALERT_SETTING);
			request.setAttribute("CompletionBean", completionBean);
		} else {
			String stDateTime =
				CommonUtil.getCurrentDateTime(request.getLocale());
			WcException webEx = new WcException("KASM18029-E", stDateTime);
			// As in getAlertData, the exit trace is logged before the throw, and execute then maps
			// the exception to the "Failure" forward.
			ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stRemoteAddr);
			throw webEx;
        }
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stRemoteAddr);
	}
}
