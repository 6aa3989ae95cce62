/*
 * Handles the request that shows the alert attribute settings of one agent host. execute checks
 * that the session holds a RequestProcessor, builds a get request from the hidden form fields, and
 * sends it through that processor to fill a bean with the returned attributes. It then filters
 * those attributes with search parameters derived from the same request, sorts them by event ID
 * and stores the bean in the request. Any failure becomes a WcException whose message ID and text
 * go into an ErrorBean, and the forward is "Failure"; otherwise it is "Success". The helpers read
 * m_stClientAddress and m_objRequestProcessor, so they must run after execute has set those
 * fields.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.controller;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.Const;
import JP.co.Elbelio.soft.System_Manager.webconsole.formbean.AgentAlertAttributeSettingForm;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.RequestProcessor;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.AgentAlertAttributeSettingBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.ErrorBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.AgentAlertAttributeSettingGetActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.AgentAlertAttributeSettingGetActionResponse;

import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This class represents the action class for Alert Attribute Page
 * 
 * 
 */
public class AlertAttributePageAction extends AlertSettingsCommonAction 
{

	/**
	 * Remote address of the current caller, overwritten at the start of each execute and passed to
	 * every trace call in this class; like m_objRequestProcessor it is an instance field, and
	 * execute is synchronized so one request at a time writes and reads them.
	 */
	private String m_stClientAddress = null;

	/**
	 * Internal RequestProcessor object to hold specific RequestProcessor
	 * object for Alert Attribute
	 */	
	private RequestProcessor m_objRequestProcessor = null;

	/**
	 * Accepts the request from AlertAttributePage. execute method is called at
	 * run time.
	 * @param ActionMapping mapping
	 * @param ActionForm form
	 * @param HttpServletRequest request
	 * @param HttpServletResponse response
	 * @exception ServletException
	 * @exception IOException
	 * @return ActionForward
	 */
	public synchronized ActionForward execute(final ActionMapping 		mapping,
								 final ActionForm 			form,
								 final HttpServletRequest 	request,
								 final HttpServletResponse 	response)
	throws IOException, ServletException
	{
		
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,request.getRemoteAddr());
		// The helper methods trace with this field rather than with the request, so it has to be
		// set before any of them runs.
		m_stClientAddress = request.getRemoteAddr();
			
		String 								stForward			= null;
		WcException 						objException 		= null;
		AgentAlertAttributeSettingForm 		objRequestForm 		= null;
		AgentAlertAttributeSettingBean 		objResponseBean 	= null;
		AgentAlertAttributeSettingGetActionRequest objRequest 	= null;
		ArrayList							arSearchParameter 	= null;
		ArrayList							arSortedAlerts 		= null;
		
		try
		{
			HttpSession session = request.getSession();
			
			// The host name is copied into a request attribute first because
			// setAlertAttributeGetRequestParameter reads it back from there to build the cache
			// key.
			request.setAttribute("hostName", request.getParameter("hostName"));
			
			// Without a session there is neither a RequestProcessor nor a session ID for the cache
			// key, so processing stops with the generic error KASM18044-E.
			if (session == null)
			{
				objException = new WcException("KASM18044-E");
				throw objException;
			} // endif
			
			// The processor must already be stored in the session under "RequestProcessor";
			// populateBeanFromResponse sends the request through this field.
			m_objRequestProcessor = (RequestProcessor)request.getSession().getAttribute("RequestProcessor");
			
			if (m_objRequestProcessor == null)
			{
				objException = new WcException("KASM18044-E");
				throw objException;
			} // endif	
			
			objRequestForm = (AgentAlertAttributeSettingForm)form;
			String stFormString = objRequestForm.toString();
			
			// The form's string form goes only to the debug trace.
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,stFormString,m_stClientAddress);

			setAlertLevel(request);
			
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,"Setting request parameters ",m_stClientAddress);
			objRequest = setAlertAttributeGetRequestParameter(session,objRequestForm,request);
			
			if (objRequest == null)
			{
				objException = new WcException("KASM18044-E");
				throw objException;
			} // endif
			
			
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,"Populating bean with response",m_stClientAddress);
			// The returned bean holds the unfiltered attribute list, the host type, the per-page
			// count and the header list.
			objResponseBean = populateBeanFromResponse(session,request,objRequest);
			
			if (objResponseBean == null)
			{
				objException = new WcException("KASM18044-E");
				throw objException;
			} // endif
						
			arSortedAlerts 	= new ArrayList();
			arSearchParameter = new ArrayList();
			
					
			// The search parameters are built from the same request object that was sent, and the
			// fetched attribute list is filtered with them.
			arSearchParameter = buildSearchParameter(objRequest);
			arSortedAlerts = searchAlertAttributeData(objResponseBean.getAlertAttribute(),arSearchParameter);
			// An empty result after filtering is reported as the warning KASM18111-W, but it still
			// ends in the Failure forward with an ErrorBean; the exit trace is written here and
			// again after the finally block.
			if (arSortedAlerts.isEmpty())
			{	
				objException = new WcException("KASM18111-W");
				ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,m_stClientAddress);
				throw objException;
			}
			// sort alert based on its Event ID
			arSortedAlerts = sortAlertAttributeWithEventID(arSortedAlerts);
			
		    // The filtered, sorted list replaces the full list fetched in
		    // populateBeanFromResponse, so the bean carries only matching alerts.
		    objResponseBean.setAlertAttribute(arSortedAlerts);
		    
			objResponseBean.setAlertAttributeHeader(getAlertAttributeHeader(request));
			
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,"Setting bean to request",m_stClientAddress);
		    // The page reads the result from the request attribute "AlertAttributeSettingBean".
		    request.setAttribute("AlertAttributeSettingBean",objResponseBean);
		    
		    ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,m_stClientAddress);
		    
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,"Setting bean to request",m_stClientAddress);
			request.setAttribute("AlertAttributeSettingBean",objResponseBean);
		}
		catch (WcException e)
	    {
			// assigning to another exception for proper handling
			objException = e;
	    }
		catch (Exception exception)
	    {
	    	// Any other exception, runtime ones included, is logged and replaced by the generic
	    	// KASM18044-E, so the failure page always gets a known message ID.
	    	ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,m_stClientAddress,exception);
	    	objException = new WcException("KASM18044-E");
	    }
	    catch (Throwable throwable)
	    {
			// Throwables that are not exceptions are handled the same way, so they do not leave
			// execute.
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,m_stClientAddress,throwable);
	    	objException = new WcException("KASM18044-E");
	    }
	    finally 
		{
			// The forward depends only on whether an exception was recorded: either a WcException
			// thrown in the try block or the substitute made for any other throwable.
			if (objException != null)
			{
				ErrorBean objErrorBean = new ErrorBean();
				// The ErrorBean carries the recorded exception's message ID and text, for example
				// KASM18111-W when the search found nothing.
				objErrorBean.setErrorCode(objException.getMessageId());
				objErrorBean.setErrorMessage(objException.getMessage());
				
				stForward = "Failure";
				request.setAttribute("ErrorBean",objErrorBean);
				//log the Error
				ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_ERROR,m_stClientAddress,objException);
			}
			else
			{
				stForward = "Success";
			} // end if
		}
		
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,m_stClientAddress);
		
		// The result is the forward named "Success" or "Failure" in this action's mapping.
		return mapping.findForward(stForward);

	}
    
   /**
   * Builds the request used to fetch the alert attributes from the
   * values held in the form.
   * 
   * @param HttpSession session
   * @param AgentAlertAttributeSettingForm objRequestForm
   * @param HttpServletRequest request
   * 
   * @return AgentAlertAttributeSettingGetActionRequest
   * 
   */
	private AgentAlertAttributeSettingGetActionRequest setAlertAttributeGetRequestParameter(final HttpSession 					session,
																							final AgentAlertAttributeSettingForm 	objRequestForm,
																							final HttpServletRequest request)
	throws WcException
	{
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,m_stClientAddress);
		
		AgentAlertAttributeSettingGetActionRequest 	objRequest			= null;
		StringBuffer 								stBKeyValue 		= new StringBuffer();

		// A null form cannot supply the node and search values, so the method fails with
		// KASM18044-E before any request is built.
		if (objRequestForm == null)
		{
			WcException objException = new WcException("KASM18044-E");
			ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,m_stClientAddress);
			throw objException;
		} // endif
		
		
		objRequest = new AgentAlertAttributeSettingGetActionRequest();
		
		ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,"Populating request parameters",m_stClientAddress);

		// Each request value is taken from the matching hidden field of the form.
		objRequest.setNodeID(objRequestForm.getHdnNodeId());
		objRequest.setSearchFlag(objRequestForm.getHdnSearchFlag());
		objRequest.setAlertID(objRequestForm.getHdnAlertID());
		objRequest.setAlertLevel(objRequestForm.getHdnAlertLevel());
		objRequest.setAlertContent(objRequestForm.getHdnContent());
		// Request ID 52 is fixed for every request this action builds, and the cache policy
		// Const.CACHE_POLICY_USE is set together with the key value built below.
		objRequest.setRequestId(52);
	    objRequest.setCachePolicy(Const.CACHE_POLICY_USE);
	    
		// the cache key is the session id followed by the host name
		stBKeyValue.append(session.getId());
		// The host name comes from the request attribute set at the start of execute, and
		// StringBuffer.append writes "null" when it is absent: session ID "S1" with host "hostA"
		// gives the key "S1hostA", and with no host it gives "S1null".
		stBKeyValue.append(request.getAttribute("hostName"));
	    objRequest.setKeyValue((stBKeyValue.toString()));
	    
	    ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,m_stClientAddress);
		
		return objRequest;
	}
	
	/**
	 * Sends the request and fills a bean with the returned alert attributes.
	 * 
	 * @param HttpSession session
	 * @param HttpServletRequest request
	 * @param AgentAlertAttributeSettingGetActionRequest objRequest
	 * 
	 * @return AgentAlertAttributeSettingBean
	 * 
	 */
	 
	private AgentAlertAttributeSettingBean populateBeanFromResponse(final HttpSession session, final HttpServletRequest request, final AgentAlertAttributeSettingGetActionRequest objRequest)
	throws WcException
	{
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,m_stClientAddress);
		
		AgentAlertAttributeSettingBean objResponseBean 	= null;
		
		objResponseBean = new AgentAlertAttributeSettingBean();
		
		// The request goes through the processor that execute stored in m_objRequestProcessor, so
		// this method depends on execute's checks having run; the result is cast to the get-action
		// response type.
		AgentAlertAttributeSettingGetActionResponse objResponse 	= (AgentAlertAttributeSettingGetActionResponse)m_objRequestProcessor.getResponse(objRequest);
		
		// A missing response is a failure and reaches execute as KASM18044-E.
		if (objResponse == null)
		{
			WcException objException = new WcException("KASM18044-E");
			ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,m_stClientAddress);
			throw objException;
		 } // endif

		ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,"Determining user type",m_stClientAddress);
		
		// The bean takes the per-page count for this user, the unfiltered attributes and host type
		// from the response, and the localized header list; execute then narrows and sorts the
		// attributes.
		objResponseBean.setAlertsPerPage(getAlertPerPage(session,request));
		objResponseBean.setAlertAttribute(objResponse.getAlertAttribute());
		objResponseBean.setHostType(objResponse.getHostType());
		objResponseBean.setAlertAttributeHeader(getAlertAttributeHeader(request));
			
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,m_stClientAddress);
		
		return objResponseBean;
	}	
}
