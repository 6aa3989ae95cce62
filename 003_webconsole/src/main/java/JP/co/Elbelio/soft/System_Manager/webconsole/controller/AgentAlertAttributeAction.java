package JP.co.Elbelio.soft.System_Manager.webconsole.controller;

import JP.co.Elbelio.soft.System_Manager.data.HsmAlertAttributeData;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.Const;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.formbean.AgentAlertAttributeSettingForm;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.RequestProcessor;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.AgentAlertAttributeSettingBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.CompletionBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.ErrorBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.AgentAlertAttributeSettingGetActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.AgentAlertAttributeSettingSetActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.AgentAlertAttributeSettingGetActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.AgentAlertAttributeSettingSetActionResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 
 * Struts Action class for Alert Attribute Setting Screen for HSM Agent
 *	It extends from AlertSettingsCommonAction Abstact class.
 * Model(Business Logic) is called from within this struts action class.
 */
public class AgentAlertAttributeAction extends AlertSettingsCommonAction {

	
	/**
	 * Holds client IP address. Used in logs. 
	 */
	private String m_stClientAddress = null;
	/**
	 * Object of Request Processor.
	 */
	private RequestProcessor m_objRequestProcessor = null;

	
	/** Struts action class main method.
	 *  When task completes successfully,
	 *  it forwards to success page else error page is forwarded.
	 * @param    ActionMapping objActionMapping 
	 * @param    ActionForm  objActionForm
	 * @param    HttpServletRequest objServletRequest
	 * @param    HttpServletResponse objServletResponse
	 * @return   ActionForward
	 * @throws ServletException              ServletException
	 * @throws IOException                    IOException
	 * @see             	none.
	 * 
	 */ 
	public synchronized ActionForward execute(ActionMapping objActionMapping, 
			ActionForm objActionForm, 
			HttpServletRequest objServletRequest, 
			HttpServletResponse objServletResponse) 
	throws IOException, ServletException {
		
		
		/** Start functional trace. */
		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_ENTRY,
				objServletRequest.getRemoteAddr());
		
		//  Save client Address. Used in error logs. 
		m_stClientAddress = objServletRequest.getRemoteAddr();
		
		String stForwardedAction = null;
		WcException objWcException = null;
		HttpSession objSession = null;
		AgentAlertAttributeSettingForm objForm = null;
		// The hostName parameter is copied to a request attribute before either branch runs. Both
		// request builders append it to the session id to form the key value.
		try {
			/** Get session object. */
			objSession = objServletRequest.getSession();
			
			/*hostName requested from AlertSetting action class */
			objServletRequest.setAttribute("hostName", 
					objServletRequest.getParameter("hostName"));
			
			/** Check for session object. */
			if (objSession == null) { 
				objWcException = 
					new WcException("KASM18044-E");
				throw(objWcException);
			}
			/** Get RequestProcessor object. */
			m_objRequestProcessor = 
				(RequestProcessor) objServletRequest.getSession().
				getAttribute("RequestProcessor");
			/** Get Response. Check for RequestProcessor object. */
			if (m_objRequestProcessor == null) {
				objWcException =
					new WcException("KASM18044-E");
				throw(objWcException);
			}
			
			
			/** Get form object. */
			objForm = (AgentAlertAttributeSettingForm) objActionForm;
			/** Trace content of objForm. */
			String stTemp = objForm.toString();
			ErrorLog.getErrorLog().writeDebugTrace
				(7, stTemp,
						m_stClientAddress);
			/** Set alert level entered by user. */
			setAlertLevel(objServletRequest);
			if (objServletRequest.getParameter("alertLevel") 
					!= null) {
				objForm.setAlertLevel(
						objServletRequest.
						getParameter("alertLevel"));
			}
			// A null alertAttribute means the screen is being opened, so current settings are
			// fetched. A non-null one carries the user's edited rows, which are saved.
			if (objForm.getAlertAttribute() == null) {
				/** Execute Get Alert Attribute method. */
				getAlertAttribute(objSession, objForm, objServletRequest);
			} else {
				/** Execute Set Alert Attribute method. */
				setAlertAttribute(objSession, objForm, objServletRequest);
			}	
			/** Return success forward. */	
			stForwardedAction = "Success";		
		} catch (WcException objException) {
			/** Save exception. */
			objWcException = objException;
		} catch (Exception objException) {
			// Unexpected exceptions and errors are logged and replaced by the generic KASM18044-E,
			// so the user always reaches an error forward rather than a raw exception.
			ErrorLog.getErrorLog().writeErrorTrace(
					ErrorLog.FT_EXCEPTION, 
					m_stClientAddress, objException);
			/** Create new WcException.
			 * Save generic error message id to WcException object.
			 */
			objWcException = 
				new WcException("KASM18044-E");
		} catch (Throwable objException) {
			ErrorLog.getErrorLog().writeErrorTrace(
					ErrorLog.FT_EXCEPTION, 
					m_stClientAddress, objException);
			/** Create new WcException.
			 * Save generic error message id to WcException object.
			 */
			objWcException = 
				new WcException("KASM18044-E");
		} finally {
			/** Check for WcException object. */
			if (objWcException != null) {
				/** Create and save error info to ErrorBean. */
				ErrorBean objErrorBean = new ErrorBean();
				objErrorBean.setErrorCode(objWcException.getMessageId());
				objErrorBean.setErrorMessage(objWcException.getMessage());
				// KASM18111-W, raised when no attribute matches the search, goes to
				// "AlertNotMatch" with the button flag off. Every other error goes to "Failure"
				// with DefaultPageFlag set.
				if (objErrorBean.getErrorCode().equals(
						"KASM18111-W")) {
					/*Setting ButtonFlag as False*/
					objErrorBean.setButtonFlag(false);
					stForwardedAction = 
						"AlertNotMatch";
				} else {
					/*Setting DefaultPage flag as True*/
					objServletRequest.setAttribute
					("DefaultPageFlag",
					"true");
					stForwardedAction = "Failure";
				}
				// The error bean is stored for both forwards; the target page reads it from
				// "ErrorBean".
				objServletRequest.setAttribute(
						"ErrorBean", objErrorBean);
				/** Trace content of ErrorBean. */
				ErrorLog.getErrorLog().writeErrorTrace(
						ErrorLog.FT_ERROR,
						m_stClientAddress, objWcException);
			} else {
				/** Prepare and save forward info. */
				stForwardedAction = "Success";
			}
		}
		// End functional trace
		ErrorLog.getErrorLog().writeFunctionalTrace
			(4, m_stClientAddress);
		/** Forward to results page. */
		return (objActionMapping.findForward(stForwardedAction));
			
	}

	
	/*It will get the Existing AlertAttribute of the HSM Agent
	 * from HSM Agent Action process.
	 * And it will set the attributes to Request.
	 * 
	 */
	/**
	 * This method constructs the necessary request,
	 * retrieves the corresponding response
	 * and parses it to create the display to the user.
	 * @param  HttpSession objSession
	 * @param  AgentAlertAttributeSettingForm objForm
	 * @param  HttpServletRequest request
	 * @throws   WcException                WcException
	 * @see             	none.
	 * 
	 */
	private void getAlertAttribute(HttpSession objSession, 
													  
			AgentAlertAttributeSettingForm objForm,
			HttpServletRequest objServletRequest) 
			throws WcException{
		/*Functional trace start*/
		ErrorLog.getErrorLog().writeFunctionalTrace
			(3,
					m_stClientAddress);
		AgentAlertAttributeSettingGetActionRequest objGenericRequest  = null;
		
		ErrorLog.getErrorLog().writeDebugTrace(
				ErrorLog.FT_INFORMATION, "Setting request parameters ", 
					m_stClientAddress);
		/** Setup Specific Request. */
		objGenericRequest = 
			setAlertAttributeGetRequestParameter(objServletRequest, 
							objSession, objForm);
		if(objGenericRequest==null){
			/**
			 *  If request is null, 
			 * returns internal error as WcException.
			 */
			WcException objWcException = 
				new WcException("KASM18044-E");
			// Every early exit writes the end trace (4) before throwing, so start and end traces
			// stay paired.
			ErrorLog.getErrorLog().writeFunctionalTrace
				(4, 
						m_stClientAddress);
				throw(objWcException);
		}
			ErrorLog.getErrorLog().writeDebugTrace(
					ErrorLog.FT_INFORMATION, "Populating bean with response",
							m_stClientAddress);
			/** Populate response data to bean. */
			AgentAlertAttributeSettingBean objAlertAttributeSettingBean =
				populateBeanFromResponse(objSession,objServletRequest,
						objGenericRequest);
			if(objAlertAttributeSettingBean==null){
				/**
				 *  If objAlertAttributeSettingBean is null, 
				 * returns internal error as WcException.
				 */
				WcException objWcException = 
					new WcException("KASM18044-E");
				ErrorLog.getErrorLog().writeFunctionalTrace
					(4,
							m_stClientAddress);
					throw(objWcException);
			}
			
			ArrayList alArrSearchParam = new ArrayList();
			ArrayList alHsmAlertAttributeData = new ArrayList();
			
			// Search criteria are built from the request just sent, which holds the form's hidden
			// node, flag, alert id, level and content values.
			alArrSearchParam = buildSearchParameter(objGenericRequest);

			alHsmAlertAttributeData =
					searchAlertAttributeData(
					objAlertAttributeSettingBean.getAlertAttribute(),
					alArrSearchParam);
				// An empty search result is reported as KASM18111-W rather than shown as an empty
				// table, and execute turns that code into the "AlertNotMatch" forward. Otherwise
				// the matching rows are sorted by event id before display.
				if(!alHsmAlertAttributeData.isEmpty()){
					objAlertAttributeSettingBean.setAlertAttribute
					(sortAlertAttributeWithEventID(alHsmAlertAttributeData));
				}
				else{
					/*Functional trace end*/
					WcException objWcException = new WcException(
							"KASM18111-W");
					ErrorLog.getErrorLog().writeFunctionalTrace
					(4, m_stClientAddress);
					throw(objWcException);
				}
						
			objAlertAttributeSettingBean.setAlertAttributeHeader
				(getAlertAttributeHeader(objServletRequest));
				
			ErrorLog.getErrorLog().writeDebugTrace(
					ErrorLog.FT_INFORMATION, "Setting bean to request",
					m_stClientAddress);
			/** Save Bean to request. */
			objServletRequest.setAttribute(
					"AlertAttributeSettingBean", 
					objAlertAttributeSettingBean);
		
		/*Functional trace end*/
		ErrorLog.getErrorLog().writeFunctionalTrace
			(4, 
					m_stClientAddress);
	}

	
/*Setup Request Parameter for 
 *AgentAlertAttributeSettingsGetActionRequestClass
 */
	
	/**
	 * It will construct and return the corresponding request
	 * 	object based on the passed objects.
	 * @param  HttpServletRequest objServletRequest
	 * @param  HttpSession objSession
	 * @param  AgentAlertAttributeSettingForm objForm
	 * @return AgentAlertAttributeSettingGetActionRequest
	 * @throws   WcException                WcException
	 * @see             	none.
	 * 
	 */
       
	private AgentAlertAttributeSettingGetActionRequest 
	setAlertAttributeGetRequestParameter(HttpServletRequest objServletRequest,
										 HttpSession objSession,
										 AgentAlertAttributeSettingForm objForm) 
	throws WcException {
		/** Functional trace start*/
		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_ENTRY,
				m_stClientAddress);
		WcException objWcException = null;
		AgentAlertAttributeSettingGetActionRequest objAlertAttributeSettingsGetActionRequest 
		= null;
		StringBuffer stbfSessionId = new StringBuffer();
		if (objForm == null) {
			/** If form object is null, 
			 * return internal error as WcException. */
			objWcException = 
				new WcException("KASM18044-E"); 
			
			
			/** Functional trace end*/
			ErrorLog.getErrorLog().writeFunctionalTrace(
					ErrorLog.FT_EXIT,
					m_stClientAddress);
			throw(objWcException);
		}
		objAlertAttributeSettingsGetActionRequest = 
			new AgentAlertAttributeSettingGetActionRequest();
		ErrorLog.getErrorLog().writeDebugTrace(
				ErrorLog.FT_INFORMATION, "Populating request parameters", 
					m_stClientAddress);
		
				
		objAlertAttributeSettingsGetActionRequest.setNodeID
		(objForm.getHdnNodeId());
		objAlertAttributeSettingsGetActionRequest.setSearchFlag
			(objForm.getHdnSearchFlag());
		objAlertAttributeSettingsGetActionRequest.setAlertID
			(objForm.getHdnAlertID());
		objAlertAttributeSettingsGetActionRequest.setAlertLevel
			(objForm.getHdnAlertLevel());
		objAlertAttributeSettingsGetActionRequest.setAlertContent
			(objForm.getHdnContent());
				objAlertAttributeSettingsGetActionRequest.setRequestId(
				37);
		objAlertAttributeSettingsGetActionRequest.setCachePolicy
				(3);
		// The key value is the session id followed by the host name, so "ABC123" and "srv1" give
		// "ABC123srv1". If the hostName attribute is null, StringBuffer appends the text "null".
		stbfSessionId.append(objSession.getId());
		stbfSessionId.append(objServletRequest.getAttribute("hostName"));
		objAlertAttributeSettingsGetActionRequest.
		setKeyValue(stbfSessionId.toString());
		/** Functional trace end*/
		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_EXIT,
				m_stClientAddress);
		return objAlertAttributeSettingsGetActionRequest;
}

	

	/*It will populate the bean with the response got from HSM Agent
	 *Action Process.
	 *
	 */
	/**
	 * After response is received from the corresponding
	 * Action process
	 * via request processor,
	 * it is parsed
	 * into display format of type bean.
	 * @param  HttpSession objSession
	 * @param  HttpServletRequest objServletRequest
	 * @param  AgentAlertAttributeSettingGetActionRequest objGenericRequest
	 * @return AgentAlertAttributeSettingBean
	 * @throws   WcException                WcException
	 * @see             	none.
	 * 
	 */
	private AgentAlertAttributeSettingBean 
	populateBeanFromResponse(HttpSession objSession,
											 HttpServletRequest objServletRequest,
											 AgentAlertAttributeSettingGetActionRequest objGenericRequest) throws WcException {
		/** Functional trace start*/
		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_ENTRY,
				m_stClientAddress);
		WcException objWcException = null;
		int intAlertsPerPage = 0;
		AgentAlertAttributeSettingBean objAlertAttributeSettingBean = null;
		objAlertAttributeSettingBean =
			new AgentAlertAttributeSettingBean();
		/** Get Specific Response. */
		AgentAlertAttributeSettingGetActionResponse objAlertAttributeSettingsGetActionResponse = 
			(AgentAlertAttributeSettingGetActionResponse) 
			m_objRequestProcessor.getResponse(objGenericRequest);
			// The cast on the response assumes the processor answers this request with this
			// response type. Any other type throws ClassCastException, which execute reports as
			// KASM18044-E.
			if (objAlertAttributeSettingsGetActionResponse == null) {
				/**If response is null,
				 * returns internal error as WcException.*/ 
				objWcException = new WcException("KASM18044-E");
				/** Functional trace end*/
				ErrorLog.getErrorLog().writeFunctionalTrace(
						ErrorLog.FT_EXIT,
						m_stClientAddress);
				throw(objWcException);
			}
			
			ErrorLog.getErrorLog().writeDebugTrace(
					ErrorLog.FT_INFORMATION, "Determining user type", 
					m_stClientAddress);
			intAlertsPerPage = getAlertPerPage(objSession,objServletRequest);
			
			objAlertAttributeSettingBean.setAlertsPerPage(
					intAlertsPerPage);
			
			objAlertAttributeSettingBean.setAlertAttribute(
					objAlertAttributeSettingsGetActionResponse.
					getAlertAttribute());
			
			objAlertAttributeSettingBean.setHostType(
					objAlertAttributeSettingsGetActionResponse.
					getHostType());
			/** Functional trace end*/
			ErrorLog.getErrorLog().writeFunctionalTrace(
					ErrorLog.FT_EXIT,m_stClientAddress);
	
		/** Return bean. */
		return objAlertAttributeSettingBean;
			}

	
/*Save user settings modified and selected in the form.
	 * 
	 */
	
	/**
	 * This method constructs the necessary request,
	 * retrieves the corresponding response
	 * and sets the completion data to the request.
	 * @param  HttpSession objSession
	 * @param  AgentAlertAttributeSettingForm objForm
	 * @param  HttpServletRequest request
	 * @throws   WcException                WcException
	 * @see             	none.
	 * 
	 */
	private void setAlertAttribute(HttpSession objSession, 
			AgentAlertAttributeSettingForm objForm,
			HttpServletRequest objServletRequest) 
			throws WcException{
		/** Functional trace start*/
		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_ENTRY,
				m_stClientAddress);
		AgentAlertAttributeSettingSetActionRequest  objGenericRequest  = null;
		AgentAlertAttributeSettingSetActionResponse objGenericResponse = null;
		CompletionBean objCompletionBean = null;
		ErrorLog.getErrorLog().writeDebugTrace(
				ErrorLog.FT_INFORMATION, "Setting request parameter", 
				m_stClientAddress);
		objGenericRequest = 
			setAlertAttributeSetRequestParameter(objServletRequest, 
							objSession, objForm);
		if(objGenericRequest==null){
				/**
				 *  If request is null, 
				 * returns internal error as WcException.
				 */
				WcException objWcException = 
					new WcException("KASM18044-E");
				ErrorLog.getErrorLog().writeFunctionalTrace
					(4,
							m_stClientAddress);
						throw(objWcException);
					}
					
			ErrorLog.getErrorLog().writeDebugTrace(
					ErrorLog.FT_INFORMATION, "Getting Response from the Server",
					m_stClientAddress);
			objGenericResponse = 
				(AgentAlertAttributeSettingSetActionResponse) 
				m_objRequestProcessor.getResponse(objGenericRequest);
			if(objGenericResponse==null){
				/**
				 *  If response is null, 
				 * returns internal error as WcException.
				 */
				WcException objWcException = 
					new WcException("KASM18044-E");
				ErrorLog.getErrorLog().writeFunctionalTrace
					(4, 
							m_stClientAddress);
					throw(objWcException);
			}
					
		/** Trace content of objGenericResponse. */
		String stTemp = objGenericResponse.toString();
		ErrorLog.getErrorLog().writeDebugTrace
			(7, stTemp, 
					m_stClientAddress);
							
			ErrorLog.getErrorLog().writeDebugTrace(
					ErrorLog.FT_INFORMATION, "Populating bean with response", 
							m_stClientAddress);
			/** Save response data to CompletionBean. */
			objCompletionBean = getCompletionData
				(objGenericResponse);
			
			
			
			/** Trace content of CompletionBean. */
			ErrorLog.getErrorLog().writeDebugTrace
			(7, 
					objCompletionBean.toString(), 
					m_stClientAddress);
			
			ErrorLog.getErrorLog().writeDebugTrace(
				ErrorLog.FT_INFORMATION, "Setting alert attribute to null", 
				m_stClientAddress);
			
			// After saving, alertAttribute is cleared so this form instance no longer holds the
			// submitted rows. execute branches on this field, so a reused form still holding them
			// would take the save path again.
			objForm.setAlertAttribute(null);	
			
			objServletRequest.setAttribute
			("CompletionBean", objCompletionBean);
		
		/** Functional trace end*/
		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_EXIT,
				m_stClientAddress);
	}

	
/*Get the Request Object to be Processed by the backend Action Class.
 * 
 * 
 */
	
	/**
	 * It will construct and return the corresponding request
	 * 	object based on the passed objects.
	 * @param  HttpServletRequest objServletRequest
	 * @param  HttpSession objSession
	 * @param  AgentAlertAttributeSettingForm objForm
	 * @return AgentAlertAttributeSettingSetActionRequest
	 * @throws   WcException                WcException
	 * @see             	none.
	 * 
	 */
    
	private AgentAlertAttributeSettingSetActionRequest 
	setAlertAttributeSetRequestParameter(HttpServletRequest objServletRequest,
										 HttpSession objSession,
										 AgentAlertAttributeSettingForm objForm) 
	throws WcException {
		/** Functional trace start*/
		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_ENTRY,
				m_stClientAddress);
		WcException objWcException = null;
		
		AgentAlertAttributeSettingSetActionRequest objAlertAttributeSettingSetActionRequest 
		       = null;
		 StringBuffer stbfSessionId = new StringBuffer();
		 
		if (objForm == null) {
			/** If form object is null, 
			 * return internal error as WcException. */
			objWcException = 
				new WcException("KASM18044-E"); 
			
			
			/** Functional trace end*/
			ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_EXIT,
					m_stClientAddress);
			throw(objWcException);
		}
	      objAlertAttributeSettingSetActionRequest 
	= new AgentAlertAttributeSettingSetActionRequest();
	ErrorLog.getErrorLog().writeDebugTrace(
	ErrorLog.FT_INFORMATION, "Populating request parameters",
	m_stClientAddress);	
	// The submitted rows become HsmAlertAttributeData objects here; parse failures propagate up to
	// execute.
	objAlertAttributeSettingSetActionRequest.setAlertAttribute
	(convertAlertStringArraytoVector(objForm.getAlertAttribute()));
     objAlertAttributeSettingSetActionRequest.
         setCachePolicy(Const.CACHE_POLICY_NONE);
     
     objAlertAttributeSettingSetActionRequest.
         setNodeID(objForm.getHdnNodeId());
     
     stbfSessionId.append(objSession.getId());
     stbfSessionId.append(objServletRequest.getAttribute("hostName"));
     objAlertAttributeSettingSetActionRequest.
     setKeyValue(stbfSessionId.toString());
	     objAlertAttributeSettingSetActionRequest.
	     setRequestId(38);
	 return objAlertAttributeSettingSetActionRequest;
}


	private Vector convertAlertStringArraytoVector(String[] stAlertAttributeArray){
		/*Functional start trace*/
		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_ENTRY,
				m_stClientAddress);
		
		HsmAlertAttributeData objHsmAlertAttributeDataPerRow = new HsmAlertAttributeData();
		Vector alertAttributeVector = new Vector();
		
		for(int i=0;i<stAlertAttributeArray.length;i++){
			// Each row is one "-:-"-separated string of at least 11 fields: hex event id,
			// category, level, message, threshold flag, threshold, power-control flag, power
			// action, power flag, failover flag and failover execution flag. The event id drops
			// its first two characters and is parsed as hex, so "0x1A" gives 26. A row with fewer
			// fields, a null array, or a non-numeric id or threshold throws a runtime exception,
			// which execute reports as KASM18044-E.
			String stTemp[] = stAlertAttributeArray[i].split("-:-");
		    /*Alert attribute attributes modified by user is set to the Vector
		     * Using HsmAlertAttribute Data
		     */
			objHsmAlertAttributeDataPerRow.setEventId(Integer.parseInt(stTemp[0].substring(2),16));
			objHsmAlertAttributeDataPerRow.setCategory
				(stTemp[1]);
			objHsmAlertAttributeDataPerRow.setLevel
				(stTemp[2]);
			objHsmAlertAttributeDataPerRow.setMessage
				(stTemp[3]);
			// A flag is true only for "true" in any letter case; any other text, including empty,
			// gives false.
			if(stTemp[4].equalsIgnoreCase("true"))
			objHsmAlertAttributeDataPerRow.setThresholdFlag
				(true);
			else
				objHsmAlertAttributeDataPerRow.setThresholdFlag
				(false);
			objHsmAlertAttributeDataPerRow.setThreshold
				(Integer.parseInt(stTemp[5]));
			if(stTemp[6].equalsIgnoreCase("true"))
			objHsmAlertAttributeDataPerRow.setPowerControlFlag
				(true);			
			else
				objHsmAlertAttributeDataPerRow.setPowerControlFlag
				(false);
			objHsmAlertAttributeDataPerRow.setPowerControlCode
				(extractPowerCode(stTemp[7],stTemp[8]));
			if(stTemp[9].equalsIgnoreCase("true"))
			objHsmAlertAttributeDataPerRow.setFailoverFlag
				(true);
			else
				objHsmAlertAttributeDataPerRow.setFailoverFlag
				(false);
			if(stTemp[10].equalsIgnoreCase("true"))
			objHsmAlertAttributeDataPerRow.setFailoverExecutionFlag
			(true);
			else
				objHsmAlertAttributeDataPerRow.setFailoverExecutionFlag
				(false);
			alertAttributeVector.add(objHsmAlertAttributeDataPerRow);
			// A fresh object is created after each add, so every Vector entry is a separate row
			// and no single instance is overwritten.
			objHsmAlertAttributeDataPerRow = new HsmAlertAttributeData();
			
		}
		/*Functional end trace*/
		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_EXIT,
				m_stClientAddress);
		return alertAttributeVector;
	}

	
	/** This Method extracts Completion Bean from Response.
	 * @param objGenericResponse
	 *            Response to be considered for extracting completion bean.
	 * @return CompletionBean
	 * @see none.
	 */
	private CompletionBean 
		getCompletionData(AgentAlertAttributeSettingSetActionResponse objGenericResponse) {
		/** Start functional trace. */
		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_ENTRY,
				m_stClientAddress);
		CompletionBean objCompletionBean = new CompletionBean();
		
		objCompletionBean.setCompletionScreenType
			(Const.COMPLETION_SCREEN_TYPE_AGENT_ALERTATTR_SETTING);
		// The response's message id and text are passed through unchecked. This method never turns
		// them into a WcException, so the completion page shows whatever the response reports.
		objCompletionBean.setErrorCode(
				objGenericResponse.
				getMessageId());
		objCompletionBean.setCompletionMessage(
				objGenericResponse.
				getMessage());
		
		/*Functional trace end*/
		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_EXIT,
				m_stClientAddress);
		/** Return Completion Bean. */
		return objCompletionBean;
	}
	
	/*Extract the power control code from the Action 
	 * and Power OFF / Reboot indicator information.
	 * 
	 */
	
	/**
	 * It will construct and return the corresponding power control code
	 * 	based on the passed objects.
	 * @param  String stPowerControlCode
	 * @param  String stPowerControlFlag
	 * @return int
	 * @see             	none.
	 * 
	 */
	
	private int extractPowerCode(String stPowerControlCode, String stPowerControlFlag){
		
		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_ENTRY,
				m_stClientAddress);
		int powerControlCode=0;
		
		// Each action name and flag pair maps to a fixed code. "DoNothing" with "false", or any
		// unrecognised action, leaves the code at 0. A null argument throws NullPointerException.
		if(stPowerControlCode.equalsIgnoreCase("PowerOFF") && stPowerControlFlag.equalsIgnoreCase("true")){
			powerControlCode = 131073;
		}else if(stPowerControlCode.equalsIgnoreCase("PowerOFF") && stPowerControlFlag.equalsIgnoreCase("false")){
			powerControlCode = 131072;
		}else if(stPowerControlCode.equalsIgnoreCase("Reboot") && stPowerControlFlag.equalsIgnoreCase("true")){
			powerControlCode = 196609;
		}else if(stPowerControlCode.equalsIgnoreCase("Reboot") && stPowerControlFlag.equalsIgnoreCase("false")){
			powerControlCode = 196608;
		}else if(stPowerControlCode.equalsIgnoreCase("DoNothing") && stPowerControlFlag.equalsIgnoreCase("true")){
			powerControlCode = 1;		
		}
		/*Functional trace end*/
		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_EXIT,
				m_stClientAddress); 
	return powerControlCode;
	
}
	
}
