package JP.co.Elbelio.soft.System_Manager.webconsole.controller;

import JP.co.Elbelio.soft.System_Manager.data.HsmHostNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmNodeData;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.GroupCommon;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.Const;
import JP.co.Elbelio.soft.System_Manager.webconsole.formbean.GroupInputForm;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.RequestProcessor;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.ErrorBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.GroupDetailBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.GroupDetailActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.GroupDetailActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.MessageResources;

/**
 * <h1> GroupDetailAction </h1>
 * 
 * This is the controller for group detail operation<br>
 * It gets details of current group from RequestProcessor and form appropriate
 * data types that are displayed in JSP page
 */
public class GroupDetailAction extends Action {

	/**
	 * Method used for group detail operation
	 * 
	 * @param mapping
	 *            Action mapping to be used for choosing a forward
	 * @param form
	 *            ActionForm for GroupDetailAction
	 * @param request
	 *            Instance of HttpServletRequest
	 * @param response
	 *            Instance of HttpServletResponse
	 * @return ActionForward Returns the <code>Success</code> forward
	 *         on success and the <code>Failure</code> forward on failure
	 */
	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {

		// The entry trace here is paired with the exit trace in the finally block, so every call
		// logs both, even on failure.
		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_ENTRY, request.getRemoteAddr());
		String stClientIP = request.getRemoteAddr();
		WcException exception = null;
		String stForward = null;

		try {
			GroupInputForm loGroupInputForm = (GroupInputForm) form;
			ErrorLog.getErrorLog().writeDebugTrace(
					ErrorLog.FT_ARGUMENTS, loGroupInputForm.toString(),
					stClientIP);
			
			//Retrieve group ID from the form
			String stGroupId = loGroupInputForm.getGroupId();
			// The id is parsed as given, without trimming. A null, blank or padded id throws
			// NumberFormatException, which the generic handler turns into KASM18044-E and the
			// Failure forward.
			int nGroupId = Integer.parseInt(stGroupId);
			//Form the GroupDetailActionRequest to send into RequestProcessor
			GroupDetailActionRequest loGroupReq = new GroupDetailActionRequest();
			loGroupReq.setRequestId(8);

			// The key is "7," followed by the raw id string, so group "12" gives "7,12".
			StringBuffer loKeyName = new StringBuffer();
			loKeyName.append(String.valueOf(7));
			loKeyName.append(",");
			loKeyName.append(stGroupId);
			loGroupReq.setKeyValue(loKeyName.toString());

			loGroupReq.setCachePolicy(Const.CACHE_POLICY_USE);
			loGroupReq.setClimbTrail(loGroupInputForm.getClimbTrail());
			loGroupReq.setGroupId(nGroupId);

			//Retrieve RequestProcessor object from session if available
			RequestProcessor loRequestProcessor = (RequestProcessor) request.getSession().getAttribute("RequestProcessor");
			// Every failure in this action, whether a missing processor, a null response or an
			// unexpected exception, reports the same message id, KASM18044-E.
			if( loRequestProcessor == null){
				exception = new WcException("KASM18044-E");
				throw exception;
			}
			Response loRes = loRequestProcessor.getResponse(loGroupReq);
			if(loRes == null){
				exception = new WcException("KASM18044-E");
				throw exception;
			}
			// If the processor returns a different Response type, the ClassCastException is caught
			// below and mapped to KASM18044-E.
			GroupDetailActionResponse loGroupDetailActRes = (GroupDetailActionResponse) loRes;

			//Get list of GroupInfo and associated ClimbTrail recieved from the response
			ArrayList loGroupInfo = loGroupDetailActRes.getGroupInfo();
			// This list is read with the same index as the group info list. If it is shorter,
			// get() throws and the whole page fails.
			ArrayList loClimbTrailInfo = loGroupDetailActRes.getClimbTrailInfo();
			
			GroupDetailBean loGroupDetailBean = new GroupDetailBean();
			Locale locale = request.getLocale();
			//Get instance of message resources to access properties file
			MessageResources loMessageResources = this.getResources(request, "group");

			//Form header table data
			Vector loHeaderData = new Vector();
			// The header order sets the column order that the JSP reads: climb trail, icon, name,
			// domain, site, node id.
			loHeaderData.add("Climb trail");
			loHeaderData.add("imgurl");
			loHeaderData.add(loMessageResources.getMessage(locale,
					"group.detail.name"));
			loHeaderData.add(loMessageResources.getMessage(locale,
					"group.detail.domain.name"));
			loHeaderData.add(loMessageResources.getMessage(locale,
					"group.detail.site"));
			loHeaderData.add("Node Id");
			loGroupDetailBean.setHeaderData(loHeaderData);

			Vector loColumnData = null;
			Vector loTableData = null;
			Vector loListRowData = null;
			boolean blValueNull = false;
			
			//Form list of data to be displayed in each row of the table
			loTableData = new Vector();
			// An empty group info list produces an empty table, not a failure.
			for (int nCount = 0; nCount < loGroupInfo.size(); nCount++) {
				blValueNull = false;
				String stClimbTrail = (String) loClimbTrailInfo.get(nCount);
				loColumnData = new Vector();
				loColumnData.add(stClimbTrail);
				HsmNodeData loNode = (HsmNodeData) loGroupInfo.get(nCount);
				loColumnData.add(new GroupCommon(stClientIP).getMappedIconUrl(loNode));
				
				//Append data elements to the column data
				loListRowData = loNode.getListRowData();
				if (loListRowData != null) {
					if (loListRowData.size() > 1) {
						// Index 1 of the row data holds the name, shown as text. Spaces become
						// &nbsp; so the browser neither collapses nor wraps them.
						Object nameElement = loListRowData.get(1);
						//Substitute space character with character entity reference
						loColumnData.add(CommonUtil.sanitize(nameElement.toString()).replaceAll(" "
								, "&nbsp;"));
					} else {
						loColumnData.add("");
					}
					if (loListRowData.size() > 2) {
						loColumnData.add(loListRowData.get(2));
					} else {
						loColumnData.add("");
					}
					if (loListRowData.size() > 3) {
						loColumnData.add(loListRowData.get(3));
					} else {
						loColumnData.add("");
					}
				} else {
					blValueNull = true;
				}
				// Three blank columns are added when the row data is null.
				if (blValueNull) {
					loColumnData.add("");
					loColumnData.add("");
					loColumnData.add("");
				}
				// Host nodes that fail CommonUtil.isAllowableNode are left out entirely. The
				// continue discards the columns already built for them. Non-host nodes get "-1" as
				// their node id.
				if (loNode instanceof HsmHostNodeData) {
					HsmHostNodeData loHsmHostNode = (HsmHostNodeData) loNode;
					if (!CommonUtil.isAllowableNode(loHsmHostNode)) {
						continue;
					}
					loColumnData.add(String.valueOf(loHsmHostNode.getNodeId()));
				}else{
					loColumnData.add(String.valueOf(-1));
				}
				//Add column data to the complete table data
				loTableData.add(loColumnData);
			}
			loGroupDetailBean.setGroupTableData(loTableData);
			request.setAttribute("GroupDetailBean", loGroupDetailBean);

			ErrorLog.getErrorLog().writeDebugTrace(
					ErrorLog.FT_RETURN, loGroupDetailBean.toString(),
					stClientIP);
		} catch (WcException webExcep) {
			//Error occurred; create an ErrorBean with string ID of the WcException
			exception = webExcep;
		} catch (Exception loExcep) {
			// Any checked or runtime exception is logged with its cause, then reported under the
			// generic message id.
			ErrorLog.getErrorLog().writeErrorTrace(
					ErrorLog.FT_EXCEPTION, stClientIP, loExcep);
			exception = new WcException("KASM18044-E");
		} catch (Throwable loExcep) {
			// Errors are also caught, so the action always reaches a forward instead of
			// propagating to the container.
			ErrorLog.getErrorLog().writeErrorTrace(
					ErrorLog.FT_EXCEPTION, stClientIP, loExcep);
			exception = new WcException("KASM18044-E");
		} finally {
			// The forward is chosen only here. A non-null exception gives Failure with an
			// ErrorBean, and no exception gives Success.
			if (null != exception) {
				ErrorBean loError = new ErrorBean();
				loError.setErrorCode(exception.getMessageId());
				loError.setErrorMessage(exception.getMessage());
				stForward = "Failure";
				ErrorLog.getErrorLog().writeDebugTrace(
						ErrorLog.FT_RETURN, loError.toString(),
						stClientIP);
				//Set this flag so that the failure page shows the default page
				request.setAttribute("DefaultPageFlag", "true");
				// DefaultPageFlag and ErrorBean are request attributes, so they last only for this
				// forward.
				request.setAttribute("ErrorBean", loError);
				ErrorLog.getErrorLog().writeErrorTrace(
						ErrorLog.FT_ERROR, stClientIP, exception);
			} else {
				stForward = "Success";
			}
			ErrorLog.getErrorLog().writeFunctionalTrace(
					ErrorLog.FT_EXIT, stClientIP);
		}
		// stForward is always "Success" or "Failure" at this point. Both names must exist in the
		// action mapping, or findForward returns null.
		return (mapping.findForward(stForward));
	}
}
