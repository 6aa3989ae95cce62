/*
 * Handles a bulk group and host deletion submit. It reads the group ID, the source and the
 * climb-trail values from the form, builds a GroupOrHostDeletionActionRequest and hands it to the
 * RequestProcessor stored in the HTTP session. The response content is not inspected: only a
 * missing processor, a null response or a thrown error counts as failure. Every failure path ends
 * in the finally block, which turns the captured WcException into an ErrorBean request attribute
 * and selects the "Failure" forward; otherwise "Success" is returned.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.controller;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.Const;
import JP.co.Elbelio.soft.System_Manager.webconsole.formbean.GroupOrHostDeletionForm;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.RequestProcessor;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.ErrorBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.GroupOrHostDeletionActionRequest;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * グループ、ホスト一括削除のページアクションです。<br>
 */
public class GroupOrHostDeletionAction extends Action {
	
	/**
	 * グループ、ホスト一括削除のページアクションです。<br>
	 * <pre>
	 * 1.フォームビーン取得<br>
	 * 2.グループのリクエストデータを作成<br>
	 * 3.送信するインデックス設定<br>
	 * 4.キャッシュポリシー設定<br>
	 * 5.グループIDセット<br>
	 * 6.クライムトレイルIDセット<br>
	 * 7.リクエスト送信<br>
	 * </pre>
	 * 
	 * @param mapping ActionMapping
	 * @param form ActionForm
	 * @param req HttpServletRequest
	 * @param res HttpServletResponse
	 * @return ActionForward
	 * @exception IOException
	 * @exception ServletException
	 * @exception NumberFormatException
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest req, HttpServletResponse res)
			throws IOException, ServletException, NumberFormatException {
		
		
		//開始trace出力
		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_ENTRY,
				req.getRemoteAddr());
		
		// Starts as "Success" and is switched to "Failure" only in the finally block, so the
		// forward name reflects whether any exception was captured.
		String rtnState = "Success";
		final String clientIP = req.getRemoteAddr();
		// Holds the single error to report. Each catch branch fills it and the finally block reads
		// it, so nothing is rethrown from this method.
		WcException exception = null;
		
		try {
			//1.フォームビーン取得
			GroupOrHostDeletionForm groupOrHostDeletionForm = 
				(GroupOrHostDeletionForm)form;
			
			ErrorLog.getErrorLog().writeDebugTrace(
					ErrorLog.FT_ARGUMENTS,
					   groupOrHostDeletionForm.toString(),
					   clientIP);
			
			// A null group ID throws NullPointerException and a non-numeric one throws
			// NumberFormatException. Both land in the generic Exception branch and become the same
			// message ID.
			String groupID = groupOrHostDeletionForm.getGroupId().trim();
			int _groupID = Integer.parseInt(groupID);
			
			String[] climbTrailIDs = null;
			String climbTrail = groupOrHostDeletionForm.getClimbTrail();
			String result = groupOrHostDeletionForm.getSource().trim();
			int source = Integer.parseInt(result);
			
			// 呼び出し元が1で単一のクライムトレイルがあればそれだけを対象にする
			if( source == 1 &&
				null != climbTrail)
			{
				// The request is narrowed to one ID only when source is 1 and a single climb trail
				// is present. For example, source 1 with climbTrail "A" sends {"A"} and ignores
				// the list.
				climbTrailIDs = new String[1];
				climbTrailIDs[0] = climbTrail;
			}
			else
			{
				// Any other source value, or a null climbTrail, sends the form's list as is, which
				// may itself be null.
				climbTrailIDs = groupOrHostDeletionForm.getClimbTrailList();
			}
			
			//2.グループのリクエストデータを作成
			GroupOrHostDeletionActionRequest groupOrHostDeletionActionRequest 
				= new GroupOrHostDeletionActionRequest();
			//3.送信するインデックス設定
			groupOrHostDeletionActionRequest.setRequestId(
					15);
			// The key is the constant 7, a comma and the trimmed group ID string, not the parsed
			// int. For example, group ID " 012 " gives "7,012" while setGroupId receives 12.
			String keyvalue = new StringBuffer()
				.append(String
						.valueOf(7))
				.append(',')
				.append(groupID)
				.toString();
			
			groupOrHostDeletionActionRequest.setKeyValue(keyvalue);
			//4.キャッシュポリシー設定
			groupOrHostDeletionActionRequest.setCachePolicy(
					Const.CACHE_POLICY_USE);
			//5.グループIDセット
			groupOrHostDeletionActionRequest.setGroupId(_groupID);
			//6.クライムトレイルIDセット
			groupOrHostDeletionActionRequest.setClimbTrailList(climbTrailIDs);
		
			//7.リクエスト送信
			RequestProcessor processor = 
				(RequestProcessor)req.getSession().getAttribute("RequestProcessor");
			// A missing processor in the session is reported as a WcException directly, rather
			// than failing with a NullPointerException at the call below.
			if(processor == null){
				throw new WcException("KASM18044-E");
			}
			// Only null is treated as failure; the response object is not examined otherwise.
			Object response = processor.getResponse(groupOrHostDeletionActionRequest);
			if(response == null){
				throw new WcException("KASM18044-E");
			}
			
		}catch(WcException wcex){
			// A WcException thrown above is kept as is and is not traced here; it is logged once
			// in finally.
			exception = wcex;
		}catch(Exception ex){
			ErrorLog.getErrorLog().writeErrorTrace(
					ErrorLog.FT_EXCEPTION, 
					clientIP, 
					ex);
			exception = new WcException("KASM18044-E");	
		}catch(Throwable th){
			// Catching Throwable also turns Errors into the same message ID, so the page gets a
			// forward instead of a propagated error.
			ErrorLog.getErrorLog().writeErrorTrace(
					ErrorLog.FT_EXCEPTION, 
					clientIP, 
					th);
			exception = new WcException("KASM18044-E");	
		}finally{
			if(exception != null){
				ErrorBean errorBean = new ErrorBean();
				errorBean.setErrorCode(exception.getMessageId());
				errorBean.setErrorMessage(exception.getMessage());
				//エラーが発生
				rtnState = "Failure";
				
				ErrorLog.getErrorLog().writeDebugTrace(
						ErrorLog.FT_RETURN, 
						errorBean.toString(),
						clientIP);
				
				// The flag and the ErrorBean are set on the request before the forward, so the
				// failure page can read them.
				req.setAttribute(
					"DefaultPageFlag",
					"true");
				req.setAttribute(
						"ErrorBean",
						errorBean);
				
				
				ErrorLog.getErrorLog().writeErrorTrace(
						ErrorLog.FT_ERROR, 
						clientIP, 
						exception);
			}
		}
		//終了trace出力
		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_EXIT, 
				clientIP);
		
		return mapping.findForward(rtnState);
	}
}
