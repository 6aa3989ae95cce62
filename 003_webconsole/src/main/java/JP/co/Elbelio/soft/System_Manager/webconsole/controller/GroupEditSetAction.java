package JP.co.Elbelio.soft.System_Manager.webconsole.controller;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.Const;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.formbean.GroupCreateOrEditForm;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.RequestProcessor;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.CompletionBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.ErrorBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.GroupEditSetActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.GroupEditSetActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.Response;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This is the controller for group edit set operation. It sends the input
 * data of the group edit page to be set.
 * 
 */
public class GroupEditSetAction extends Action {
	/**
	 * Method for EditSetAction at group. It sends a group edit set request
	 * and then sets the completion bean to the request.
	 * 
	 * @param mapping
	 *            Action mapping to be used for choosing a forward
	 * @param form
	 *            ActionForm for the Current Action
	 * @param request
	 *            Instance of HttpServletRequest
	 * @param response
	 *            Instance of HttpServletResponse
	 * @return ActionForward Returns the <code>Success</code> forward on
	 *         success and the <code>Failure</code> forward on failure
	 * @exception IOException
	 * @exception ServletException
	 * @exception NumberFormatException
	 */
	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException,
			java.lang.NumberFormatException {

		String stClientIP = null;
		String stForward = null;
		WcException weException = null;
		stClientIP = request.getRemoteAddr();

		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_ENTRY, stClientIP);

		try {
			// Get group Id and climb trail.
			GroupCreateOrEditForm loGroupForm = (GroupCreateOrEditForm) form;

			String stGroupId = loGroupForm.getGroupId();
			// The id is trimmed before parsing. A null or non-numeric id ends in KASM18044-E
			// through the generic handler.
			stGroupId = stGroupId.trim();
			int nGroupId = Integer.parseInt(stGroupId);

			String stClimbTrail = loGroupForm.getClimbTrail();

			String stClimbTrailFormatted = loGroupForm
					.getClimbTrailFormatted();
			
			// Set parameter to GroupEditSetActionRequest.
			GroupEditSetActionRequest loGroupServerSetReqBean = new GroupEditSetActionRequest();
			loGroupServerSetReqBean
					.setRequestId(12);

			// This key starts with 11 rather than the 7 used by the list and get actions, so group
			// "12" gives "11,12".
			StringBuffer loKeyValue = new StringBuffer();
			loKeyValue.append(String.valueOf(11));
			loKeyValue.append(",");
			loKeyValue.append(stGroupId);
			loGroupServerSetReqBean.setKeyValue(loKeyValue.toString());
			
			// Set cache policy
			loGroupServerSetReqBean
					.setCachePolicy(Const.CACHE_POLICY_NONE);

			loGroupServerSetReqBean.setClimbTrail(stClimbTrail);

			loGroupServerSetReqBean.setGroupId(nGroupId);
			
			loGroupServerSetReqBean.setClimbTrailFormatted(
					stClimbTrailFormatted);
			// The group name is passed straight from the form with no trimming or checking here.
			loGroupServerSetReqBean.setGroupName(loGroupForm.getGroupName());
						
			RequestProcessor loRequestProcessor = (RequestProcessor) request.getSession().getAttribute("RequestProcessor");
			if(null == loRequestProcessor) {
				weException = new WcException("KASM18044-E");
				throw weException;
			}
			Response loGroupServerSetResBean = loRequestProcessor.getResponse(loGroupServerSetReqBean);
			if(null == loGroupServerSetResBean) {
				weException = new WcException("KASM18044-E");
				throw weException;
			}
			// A ClassCastException from an unexpected response type is caught below and becomes
			// KASM18044-E.
			GroupEditSetActionResponse loGroupServerResBean = (GroupEditSetActionResponse) loGroupServerSetResBean;

			CompletionBean loCompletionBean = new CompletionBean();
			// The server's message id and text go into the completion bean unchanged. Whatever
			// result the server reports, the forward is Success and the completion screen shows
			// that message.
			String stErrorCode = loGroupServerResBean.getMessageId();
			String stCompletionMessage = loGroupServerResBean.getMessage();

			// Completion screen type 2 is set as a fixed value for this action.
			loCompletionBean
					.setCompletionScreenType(Const.COMPLETION_SCREEN_TYPE_GROUP_EDIT);
			loCompletionBean.setErrorCode(stErrorCode);
			loCompletionBean.setCompletionMessage(stCompletionMessage);

			stForward = "Success";
			
			ErrorLog.getErrorLog().writeDebugTrace(
					ErrorLog.FT_INFORMATION,
					"The Completion bean for Editing has been set", stClientIP);

			// The completion bean is a request attribute, so it is available only to this forward.
			request.setAttribute("CompletionBean", loCompletionBean);

		} catch (WcException e) {
			weException = e;
		} catch (Exception e) {
			ErrorLog.getErrorLog().writeErrorTrace(
					ErrorLog.FT_EXCEPTION, stClientIP, e);
			weException = new WcException("KASM18044-E");

		} catch (Throwable t) {
			ErrorLog.getErrorLog().writeErrorTrace(
					ErrorLog.FT_EXCEPTION, stClientIP, t);
			weException = new WcException("KASM18044-E");

		} finally {
			// Only a WcException or a caught exception leads here. On Failure, the ErrorBean
			// replaces the completion bean as the page's data.
			if (null != weException) {
				// Update Log
				ErrorBean loError = new ErrorBean();
				loError.setErrorCode(weException.getMessageId());
				loError.setErrorMessage(weException.getMessage());
				stForward = "Failure";
				ErrorLog.getErrorLog().writeDebugTrace(
						ErrorLog.FT_RETURN, loError.toString(),
						stClientIP);
				request.setAttribute("ErrorBean", loError);
				ErrorLog.getErrorLog().writeErrorTrace(
						ErrorLog.FT_ERROR, stClientIP, weException);
			}

			ErrorLog.getErrorLog().writeFunctionalTrace(
					ErrorLog.FT_EXIT, stClientIP);
		}

		return (mapping.findForward(stForward));
	}// End execute.
}
