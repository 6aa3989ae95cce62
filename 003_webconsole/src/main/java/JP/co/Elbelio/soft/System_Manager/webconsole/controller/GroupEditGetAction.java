package JP.co.Elbelio.soft.System_Manager.webconsole.controller;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.Const;
import JP.co.Elbelio.soft.System_Manager.webconsole.formbean.GroupInputForm;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.RequestProcessor;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.ErrorBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.GroupCreateOrEditBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.GroupEditGetActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.GroupEditGetActionResponse;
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
 * This is the controller for group edit get operation. It fetches the data
 * that is displayed in the group edit page.
 */
public class GroupEditGetAction extends Action {
	/**
	 * Method for EditGetAction at group. It sends a group edit get request,
	 * and stores the result in a GroupCreateOrEditBean in the session.
	 * 
	 * @param mapping
	 *            Action mapping to be used for choosing a forward
	 * @param form
	 *            ActionForm for the Current Action
	 * @param request
	 *            Instance of HttpServletRequest
	 * @param response
	 *            Instance of HttpServletResponse
	 * @return ActionForward Returns the <code>Success</code> forward
	 *         on success and the <code>Failure</code> forward on failure
	 * @exception IOException
	 * @exception ServletException
	 * @exception NumberFormatException
	 */
	@Override
	public ActionForward execute(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws IOException,
			ServletException, java.lang.NumberFormatException {

		String stClientIP = null;
		WcException weException = null;
		String stForward = null;
		stClientIP = request.getRemoteAddr();

		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_ENTRY, stClientIP);

		try {
			// Get group group Id and climbtrail which was input by a user.
			GroupInputForm loGroupInputForm = (GroupInputForm) form;
			String stGroupId = loGroupInputForm.getGroupId();
			// The id is trimmed before parsing, so surrounding spaces are accepted. A null id
			// throws NullPointerException, which becomes KASM18044-E.
			stGroupId = stGroupId.trim();
			int nGroupId = Integer.parseInt(stGroupId);
			// The climb trail and group name come from the form, not from the server. Only the
			// formatted climb trail is taken from the response.
			String stClimbTrail = loGroupInputForm.getClimbTrail();
			String stGroupName = loGroupInputForm.getGroupName();

			/*
			 * Set parameter to GroupEditGetRequest.
			 */
			GroupEditGetActionRequest loGroupServerGetReqBean = new GroupEditGetActionRequest();
			loGroupServerGetReqBean
					.setRequestId(11);
			// The key matches the one the detail action builds: "7,<id>", for example "7,12".
			StringBuffer loKeyName = new StringBuffer();
			loKeyName.append(String.valueOf(7));
			loKeyName.append(",");
			loKeyName.append(stGroupId);
			loGroupServerGetReqBean.setKeyValue(loKeyName.toString());
			loGroupServerGetReqBean
					.setCachePolicy(Const.CACHE_POLICY_USE);

			loGroupServerGetReqBean.setClimbTrail(stClimbTrail);
			loGroupServerGetReqBean.setGroupId(nGroupId);
			RequestProcessor loRequestProcessor = (RequestProcessor) request
					.getSession().getAttribute("RequestProcessor");
			if (null == loRequestProcessor) {
				weException = new WcException("KASM18044-E");
				throw weException;
			}

			Response loGroupServerGetResBean = loRequestProcessor
					.getResponse(loGroupServerGetReqBean);
			if (null == loGroupServerGetResBean) {
				weException = new WcException("KASM18044-E");
				throw weException;
			}
			GroupEditGetActionResponse loGroupServerResBean = (GroupEditGetActionResponse) loGroupServerGetResBean;
			// A ClassCastException from an unexpected response type is caught below and becomes
			// KASM18044-E.
			String stClimbTrailFormatted = loGroupServerResBean
					.getClimbTrailFormatted();

			GroupCreateOrEditBean loGroupBean = new GroupCreateOrEditBean();
			loGroupBean.setGroupId(nGroupId);
			loGroupBean.setClimbTrailFormatted(stClimbTrailFormatted);
			loGroupBean.setClimbTrail(stClimbTrail);
			loGroupBean.setGroupName(stGroupName);

			// Success is set before the session write. If that write throws, the finally block
			// still overrides the forward to Failure.
			stForward="Success";

			// The bean is stored in the session, not the request, so it remains available after
			// this request ends.
			ErrorLog.getErrorLog().writeDebugTrace(
					ErrorLog.FT_INFORMATION,
					"The bean for Editing has been set", stClientIP);

			// Set the result bean to GroupBean.
			request.getSession().setAttribute("GroupCreateOrEditBean",
					loGroupBean);

		} catch (WcException we) {
			weException = we;
		} catch (Exception e) {
			ErrorLog.getErrorLog().writeErrorTrace(
					ErrorLog.FT_EXCEPTION, stClientIP, e);
			weException = new WcException("KASM18044-E");

		} catch (Throwable t) {
			ErrorLog.getErrorLog().writeErrorTrace(
					ErrorLog.FT_EXCEPTION, stClientIP, t);
			weException = new WcException("KASM18044-E");

		} finally {

			// Update Log
			if (null != weException) {
				// Unlike the detail and list actions, no DefaultPageFlag is set on failure. There
				// is no else branch, so on success the forward stays the "Success" set earlier.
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

		// stForward is non-null here: it is "Success" from the try block or "Failure" from the
		// finally block.
		return (mapping.findForward(stForward));
	}
}
