package JP.co.Elbelio.soft.System_Manager.webconsole.controller;

import JP.co.Elbelio.soft.System_Manager.data.HsmConst;
import JP.co.Elbelio.soft.System_Manager.data.HsmNodeData;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.GroupCommon;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.Const;
import JP.co.Elbelio.soft.System_Manager.webconsole.formbean.GroupListForm;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.RequestProcessor;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.ErrorBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.GroupListBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.GroupListActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.GroupListActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This is the controller for group list
 */
public class GroupListAction extends Action {

	/**
	 * This facilitates traces
	 */
	private String m_stClientIP = null;

	/**
	 * This method is the entry point for group list operation. It requests
	 * the group list through the RequestProcessor. On failure, this is
	 * forwarded to <code>Failure</code>. On success it is forwarded to
	 * <code>Success</code>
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
	 */
	@Override
	public synchronized ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {

		m_stClientIP = request.getRemoteAddr();

		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_ENTRY, m_stClientIP);

		WcException exception = null;
		String stForward = null;

		try {
			GroupListForm logListForm = (GroupListForm) form;
			ErrorLog.getErrorLog().writeDebugTrace(
					ErrorLog.FT_ARGUMENTS, logListForm.toString(),
					this.m_stClientIP);

			String nGroupId = logListForm.getGroupId();
			// The string form of the id goes into the key and the parsed int goes into the
			// request. A non-numeric id fails here, before any request is sent.
			int nGroupID = (Integer.parseInt(nGroupId));
			GroupListActionRequest reqGroupList = new GroupListActionRequest();
			reqGroupList.setRequestId(7);
			reqGroupList.setCachePolicy(Const.CACHE_POLICY_RENEW);
			// The key is "7,<id>", for example "7,12". The list request uses cache policy 3, while
			// the other actions use 1 or 2.
			StringBuffer keyVal = new StringBuffer();
			keyVal.append(String.valueOf(7));
			keyVal.append(",");
			keyVal.append(nGroupId);
			reqGroupList.setKeyValue(keyVal.toString());
			reqGroupList.setGroupId(nGroupID);

			/*
			 * Retrieve the RequestProcessor object from the session which
			 * holds all other request processor and communicate via it
			 */
			RequestProcessor processor = (RequestProcessor) request
					.getSession().getAttribute("RequestProcessor");
			if(null == processor) {
				exception = new WcException("KASM18044-E");
				throw exception;
			}
			Response resAction = processor.getResponse(reqGroupList);
			if(null == resAction) {
				exception = new WcException("KASM18044-E");
				throw exception;
			}
			GroupListActionResponse resGroupList = (GroupListActionResponse) resAction;

			// From this response, get the tree structure of the node list
			ArrayList loRecvData = resGroupList.getNodeList();
			// Climb trails are read with the same index as the node list. A shorter trail list
			// makes get() throw, and the page fails.
			ArrayList loRecvClimbTrail = resGroupList.getClimbTrailList();

			// Generate bean for screen tree display
			Vector loGroupTreeList = new Vector();
			String stPrevVal = null;
			HsmNodeData loElement = null;

			// The order of the node list matters, because each kept entry is computed against the
			// previous kept one.
			for (int nCount = 0; nCount < loRecvData.size(); nCount++) {
				loElement = (HsmNodeData) loRecvData.get(nCount);

				String loClimbTrail = (String) loRecvClimbTrail.get(nCount);
				// Only nodes of these two types become tree entries. Other nodes are skipped and
				// do not update stPrevVal.
				if (loElement.getNodeType() == HsmConst.NODE_TYPE_GROUP
						|| loElement.getNodeType() == HsmConst.NODE_TYPE_FUNC) {

					// The first element of the returned vector becomes stPrevVal for the next kept
					// node.
					Vector loNodeElements = this.createGroupInfo(loClimbTrail,
							stPrevVal, loElement);

					// Set prevval, for next iteration
					stPrevVal = (String) loNodeElements.get(0);
					if (loNodeElements != null) {
						loGroupTreeList.add(loNodeElements);
					}
					loNodeElements = null;
				}
			}

			loElement = null;

			GroupListBean glb = new GroupListBean();
			glb.setGroupId(nGroupID);
			glb.setGroupTree(loGroupTreeList);
			
			ErrorLog.getErrorLog().writeDebugTrace(
					ErrorLog.FT_RETURN, glb.toString(), this.m_stClientIP);
			request.setAttribute("GroupListBean", glb);
			stForward = "Success";

		} catch (WcException wcExcep) {
			exception = wcExcep;
		} catch (Exception loExcep) {
			ErrorLog.getErrorLog().writeErrorTrace(
					ErrorLog.FT_EXCEPTION, this.m_stClientIP, loExcep);
			exception = new WcException("KASM18044-E");
		} catch (Throwable loExcep) {
			ErrorLog.getErrorLog().writeErrorTrace(
					ErrorLog.FT_EXCEPTION, this.m_stClientIP, loExcep);
			exception = new WcException("KASM18044-E");
		} finally {
			if (null != exception) {
				ErrorBean loError = new ErrorBean();
				loError.setErrorCode(exception.getMessageId());
				loError.setErrorMessage(exception.getMessage());
				stForward = "Failure";
				ErrorLog.getErrorLog().writeDebugTrace(
						ErrorLog.FT_RETURN, loError.toString(),
						this.m_stClientIP);
				// Set this flag so that the failure page shows the
				// default page
				request.setAttribute("DefaultPageFlag", "true");
				request.setAttribute("ErrorBean", loError);
				ErrorLog.getErrorLog().writeErrorTrace(
						ErrorLog.FT_ERROR, this.m_stClientIP,
						exception);
			} else {
				// Reaching this branch means no exception was set, so Success matches what the try
				// block already chose.
				stForward = "Success";
			}
			ErrorLog.getErrorLog().writeFunctionalTrace(
					ErrorLog.FT_EXIT, this.m_stClientIP);
		}

		return (mapping.findForward(stForward));
	}

	/**
	 * This method creates structure for group tree in required format
	 * 
	 * @param loClimbTrail
	 *            climb trail of an element
	 * @param stPrevVal
	 *            climb trail of the previous element
	 * @param loNode
	 *            element for which the tree entry is to be created
	 * @return Vector vector collection containing data to be printed in list
	 */
	private Vector createGroupInfo(String loClimbTrail, String stPrevVal,
			HsmNodeData loNode) {

		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_ENTRY, this.m_stClientIP);

		// The vector holds the position value, name, icon URL, selected icon URL and the raw
		// climb trail, in that order. A trail no rule renumbers is its own position value.
		Vector loNodeElements = new Vector();
		String stClimbTrail = loClimbTrail;

		// The first kept node has no predecessor, so its own climb trail is used unchanged.
		if (stPrevVal == null) {
			loNodeElements.add(stClimbTrail);
		} else {
			// loPrevcltr holds the current element's tokens and loCurrcltr holds the previous
			// element's, the reverse of what the names suggest.
			int loPrevcltr[] = getTokens(stClimbTrail);
			int loCurrcltr[] = getTokens(stPrevVal);
			// Previous element is deeper than the current one
			if (loCurrcltr.length > loPrevcltr.length) {
				// Previous deeper than current: the last level of the current trail is compared
				// with the previous trail at the same depth. Previous "1,2,3" and current "1,3"
				// give 3 - 2 = 1, so "1,3" is added.
				int nSubValue = loPrevcltr[loPrevcltr.length - 1]
						- loCurrcltr[loPrevcltr.length - 1];
				if (nSubValue == 1) {
					// Different terminating values
					// Means NOT child, but sibling
					loNodeElements.add(stClimbTrail);
				} else if (nSubValue > 1) {
					// Difference greater than 1 means some jumps between
					// the two nodes
					StringBuffer loClimbTrailValue = new StringBuffer();
					// For a gap greater than 1, the current tokens before the last level are kept,
					// and the last level becomes the previous node's value at that depth plus one.
					for (int nIncrCltr = 0; nIncrCltr < loPrevcltr.length; nIncrCltr++) {
						if (nIncrCltr > 0) {
							loClimbTrailValue.append(",");
						}
						if (nIncrCltr == loPrevcltr.length - 1) {
							loClimbTrailValue
									.append(String
											.valueOf(loCurrcltr[loPrevcltr.length - 1] + 1));
						} else {
							loClimbTrailValue.append(String
									.valueOf(loPrevcltr[nIncrCltr]));
						}
					}
					loNodeElements.add(loClimbTrailValue.toString());
				}
			} else if (loPrevcltr.length > loCurrcltr.length) {
				// child
				if (loPrevcltr[loPrevcltr.length - 1] > 1) {
					// difference greater than 1,
					// means some elements between first child and the
					// current node
					StringBuffer loClimbTrailValue = new StringBuffer();
					// Current deeper than previous: a last token above 1 means earlier children
					// were skipped. The current tokens before the last level are kept and the last
					// level becomes 1.
					for (int nIncrCltr = 0; nIncrCltr < loPrevcltr.length; nIncrCltr++) {
						if (nIncrCltr > 0) {
							loClimbTrailValue.append(",");
						}
						if (nIncrCltr == loPrevcltr.length - 1) {
							loClimbTrailValue.append(String.valueOf(1));
						} else {
							loClimbTrailValue.append(String
									.valueOf(loPrevcltr[nIncrCltr]));
						}
					}
					loNodeElements.add(loClimbTrailValue.toString());

				} else {
					loNodeElements.add(stClimbTrail);
				}
			} else if (loPrevcltr.length == loCurrcltr.length) {
				// sibling
				int nSubVal = loPrevcltr[loPrevcltr.length - 1]
						- loCurrcltr[loPrevcltr.length - 1];
				// Same depth: a difference of 1 keeps the current trail, so previous "1,2" and
				// current "1,3" give "1,3". For a larger difference, the last level of the current
				// trail becomes the previous value plus one.
				if (nSubVal == 1) {
					loNodeElements.add(stClimbTrail);
				} else if (nSubVal > 1) {
					StringBuffer loClimbTrailValue = new StringBuffer();
					for (int nIncrCltr = 0; nIncrCltr < loPrevcltr.length; nIncrCltr++) {
						if (nIncrCltr > 0) {
							loClimbTrailValue.append(",");
						}
						if (nIncrCltr == loPrevcltr.length - 1) {
							loClimbTrailValue.append(String.valueOf(
									loCurrcltr[loPrevcltr.length - 1] + 1));
						} else {
							loClimbTrailValue.append(String.valueOf(loPrevcltr[nIncrCltr]));
						}
					}
					loNodeElements.add(loClimbTrailValue.toString());
				}
			}
		}

		if (loNodeElements.isEmpty()) {
			loNodeElements.add(stClimbTrail);
		}
		// Node name
		loNodeElements.add(loNode.getName());
		// Node icon
		GroupCommon loGroupCommon = new GroupCommon(this.m_stClientIP);
		// GroupCommon is created for each node and supplies both the normal and the selected icon
		// URL.
		loNodeElements.add(loGroupCommon.getMappedIconUrl(loNode));
		// Node selected icon
		loNodeElements.add(loGroupCommon.getMappedSelIconUrl(loNode));
		// Climb trail of the node
		loNodeElements.add(stClimbTrail);

		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_EXIT, this.m_stClientIP);

		return loNodeElements;
	}

	/**
	 * Converts the string to array of integers
	 * 
	 * @param loClimbTrail
	 *            String to be broken to tokens
	 * @return array of int
	 */
	private int[] getTokens(String loClimbTrail) {

		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_ENTRY, this.m_stClientIP);

		// A null trail returns null, not an empty array.
		if (loClimbTrail == null) {
			return null;
		}
		// A trail with no comma is parsed whole, without trimming, so "4" gives [4].
		if (loClimbTrail.indexOf(",") == -1) {
			// not required to convert it
			int[] nElement = new int[1];
			nElement[0] = Integer.parseInt(loClimbTrail);
			return nElement;
		}
		// Only the whole trail is trimmed. StringTokenizer skips empty tokens, so "1,,2" gives [1,
		// 2], while a space inside a token, as in "1, 2", makes parseInt throw.
		StringTokenizer loTokBuild = new StringTokenizer(loClimbTrail.trim(),
				",");
		// countTokens is taken before the loop, so the array size matches the number of tokens
		// parsed.
		int[] nArrVal = new int[loTokBuild.countTokens()];
		String loElement = null;
		int nindex = 0;
		while (loTokBuild.hasMoreTokens()) {
			loElement = loTokBuild.nextToken();
			nArrVal[nindex++] = Integer.parseInt(loElement);
		}

		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_EXIT, this.m_stClientIP);

		return nArrVal;
	}
}
