package JP.co.Elbelio.soft.System_Manager.webconsole.controller;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.Const;
import JP.co.Elbelio.soft.System_Manager.webconsole.formbean.AlertLogDeletionForm;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.RequestProcessor;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.AlertLogDeletionBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.ErrorBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.AlertLogDeletionPageRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.AlertLogDeletionPageResponse;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Loads the alert log deletion page. It sends a request keyed by host and session and forwards to
 * "Success" or "Failure".
 */
public class AlertLogDeletionPageAction extends AlertCommonAction
{
	/**
	 * <p>Method: 		execute</p>
	 * <p>Description: 	This method invokes the service method to obtain the
	 * 					alert log data and sets it to the request</p>
	 * @param oMapping	ActionMapping object
	 * @param oForm		ActionForm object
	 * @param oRequest	HttpServletRequest object
	 * @param oResponse	HttpServletResponse object
	 * @return			ActionForward object
	 * 
	 */
	
	public synchronized ActionForward execute(ActionMapping oMapping, ActionForm oForm, 
								 HttpServletRequest oRequest, HttpServletResponse oResponse)
					     throws IOException, ServletException 
	{
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, oRequest.getRemoteAddr());
		m_stClientAddress = oRequest.getRemoteAddr();
		
		HttpSession oSession = null;

		AlertLogDeletionPageRequest oALDPageRequest = null;
		ErrorBean oErrorBean = null;
		WcException oWcException = null;
		String stForward = "";
		
		// Obtain ActionForm object
		AlertLogDeletionForm oAlertLogDeletionForm = (AlertLogDeletionForm)oForm;

		try
		{
			// Get session object
			oSession = oRequest.getSession();
			
			// These are copied before the session check so the forwarded page receives nodeID and
			// hostName even when processing fails.
			oRequest.setAttribute("nodeID", oRequest.getParameter("nodeID"));
			oRequest.setAttribute("hostName", oRequest.getParameter("hostName"));
			if( oSession == null )
			{
				throw new WcException("KASM18044-E");
			}
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Setting request parameters", m_stClientAddress );
			// Set request parameters
			oALDPageRequest = setAlertLogDelPageRequestParameter(oSession, oAlertLogDeletionForm);
			if(oALDPageRequest == null)
			{
				throw new WcException("KASM18044-E");
			}
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Populating bean with response", m_stClientAddress );
			// Populate AlertLogDeletionBean from response
			AlertLogDeletionBean oAlertSearchBean = populateBeanFromResponse(oSession, oRequest, oALDPageRequest);
			if(oAlertSearchBean == null){
				throw new WcException("KASM18044-E");
			}
			
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Setting bean to request", m_stClientAddress );

			// Set AlertLogDeletionBean to request
			oRequest.setAttribute("AlertLogDeletionBean", oAlertSearchBean);

		} 
		catch( WcException wcex )
		{
			// A WcException keeps its own message ID, so KASM18111-W can reach the check below.
			// Anything else becomes KASM18044-E.
			oWcException = wcex;
		}
		catch ( Exception e )
		{
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientAddress, e);		
			oWcException = new WcException("KASM18044-E");
		} 
		catch (Throwable t) 
		{
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientAddress, t);		
			oWcException = new WcException("KASM18044-E");
		} 
		finally
		{
			// The forward is chosen only here, so every path ends at exactly one of "Success" or
			// "Failure".
			if( oWcException == null )
			{
				stForward = "Success";
			}
			else
			{
				oErrorBean = new ErrorBean();
				oErrorBean.setErrorCode(oWcException.getMessageId());
				oErrorBean.setErrorMessage(oWcException.getMessage());
				// KASM18111-W is the only message ID that leaves the page open. Every other
				// failure sets CloseEvent.
				if(!oWcException.getMessageId().equals("KASM18111-W")){
					oRequest.setAttribute("CloseEvent", "true");
				}
				stForward = "Failure";
				ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_RETURN, oErrorBean.toString(), m_stClientAddress );
				oRequest.setAttribute("ErrorBean", oErrorBean);
				ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_ERROR, m_stClientAddress, oWcException);

			}

		}	// End of finally
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientAddress);
		// stForward is always set by the finally block before this line is reached.
		return oMapping.findForward(stForward);
	}
	/**
	 * <p>Method: 		setAlertLogDelPageRequestParameter</p>
	 * <p>Description: 	This method sets the value for request parameters and
	 * 					puts it into AlertLogDeletionPageRequest class</p>
	 * @param oSession						- Session object
	 * @param oAlertLogDeletionForm			- AlertLogDeletionForm object
	 * @return oAlertLogDeletionPageRequest	- AlertLogDeletionPageRequest object
	 */
	private AlertLogDeletionPageRequest setAlertLogDelPageRequestParameter(HttpSession oSession,
													   AlertLogDeletionForm oAlertLogDeletionForm) throws WcException {

        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientAddress); 
        
		StringBuffer stBuf = null;

		// Without a form there is no host name for the key, so this fails with KASM18044-E.
		if(oAlertLogDeletionForm == null)
		{
			throw new WcException("KASM18044-E");
		}

		stBuf = new StringBuffer();

		AlertLogDeletionPageRequest oAlertLogDeletionPageRequest = new AlertLogDeletionPageRequest();
		ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Populating request parameters", m_stClientAddress );

		// Set the value for request parameter
		oAlertLogDeletionPageRequest.setCachePolicy(Const.CACHE_POLICY_USE);
		// Unlike the deletion action, no node ID or file key is set. Cache policy 1 and request ID
		// 25 pair with this request type.
		oAlertLogDeletionPageRequest.setRequestId(25);
		// The key is the host name followed by the session ID, the same key the deletion action
		// builds. For example, "hostA" and "XY12" give "hostAXY12".
		stBuf.append(oAlertLogDeletionForm.getHostName());
		stBuf.append(oSession.getId());
		oAlertLogDeletionPageRequest.setKeyValue(stBuf.toString());

        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientAddress);    

        return oAlertLogDeletionPageRequest;
	}
	/**
	 * <p>Method: 		populateBeanFromResponse</p>
	 * <p>Description: 	This method invokes the service method by passing the request
	 * 					parameters to the model and receives the response with the data.
	 * 					It populate the AlertLogDeletionBean with the retrieved data</p>
	 * @param oSession		- Session Object
	 * @param oRequest		- HttpServletRequest object
	 * @param oALDPageRequest	AlertLogDeletionPageRequest object
	 * @return oAlertLogDeletionBean - AlertLogDeletionBean object
	 * @throws NumberFormatException
	 * @throws WcException
	 */	
	private AlertLogDeletionBean populateBeanFromResponse(HttpSession oSession,
												HttpServletRequest oRequest,
												AlertLogDeletionPageRequest oALDPageRequest)
												throws NumberFormatException, WcException
	{
		
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientAddress);
		
		AlertLogDeletionPageResponse oALDPageResponse = null;
		AlertLogDeletionBean oAlertLogDeletionBean = new AlertLogDeletionBean();

		RequestProcessor oRequestProcessor = (RequestProcessor)oSession.getAttribute("RequestProcessor");	

		// The processor must already be stored in the session, because without it no request can
		// be sent.
		if(oRequestProcessor == null)
		{
			throw new WcException("KASM18044-E");
		}

		// A response of another type throws ClassCastException, which execute reports as
		// KASM18044-E.
		oALDPageResponse = (AlertLogDeletionPageResponse)oRequestProcessor.getResponse(oALDPageRequest);
		if(oALDPageResponse == null)
		{
			throw new WcException("KASM18044-E");
		}

		ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Determining user type", m_stClientAddress);
		// The page size comes from the session and request, not from the response.
		oAlertLogDeletionBean.setAlertsPerPage(getAlertPerPage(oSession, oRequest));
		oAlertLogDeletionBean.setAlertLogFileData(oALDPageResponse.getAlertFileRowData());
		oAlertLogDeletionBean.setAlertLogFileHeader(getAlertHeader(oRequest, 2));
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientAddress);
		
		return oAlertLogDeletionBean;
	}

}
