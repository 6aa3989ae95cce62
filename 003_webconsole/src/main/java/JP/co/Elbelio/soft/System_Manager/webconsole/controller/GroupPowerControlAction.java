/*
 * Handles a group-wide power control submit. The form's operation type selects a fixed request ID,
 * and a GroupPowerControlActionRequest carrying the group ID, the climb-trail list and the raw
 * operation code is sent through the session's RequestProcessor. Four operation codes from
 * HsmConst are accepted; any other value fails before anything is sent. Errors are gathered into
 * one WcException and handled in finally, which stores an ErrorBean and the DefaultPageFlag on the
 * request and picks the "Failure" forward instead of "Success".
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.controller;

import JP.co.Elbelio.soft.System_Manager.data.HsmConst;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.Const;
import JP.co.Elbelio.soft.System_Manager.webconsole.formbean.GroupPowerControlForm;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.RequestProcessor;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.ErrorBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.GroupPowerControlActionRequest;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * グループ一括電源制御のページアクションです。<br>
 */
public class GroupPowerControlAction extends Action {

	
	/**
	 * グループ一括電源制御のページアクションです。<br>
	 * <pre>
	 * 1.フォームビーン取得<br>
	 * 2.連携-グループ一括電源制御のリクエストデータを作成<br>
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
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest req, HttpServletResponse res)
			throws IOException, ServletException {
		
		
		//開始trace出力
		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_ENTRY,
				req.getRemoteAddr());
		
		String rtnState = "Success";
		final String clientIP = req.getRemoteAddr();
		WcException exception = null;
		
		try {
			//1.フォームビーン取得
			GroupPowerControlForm form_Object = 
				(GroupPowerControlForm)form;
			
			ErrorLog.getErrorLog().writeDebugTrace(
					ErrorLog.FT_ARGUMENTS,
					form_Object.toString(),
					clientIP);
			
			// The trimmed text keeps the key value below free of surrounding blanks. A null or
			// non-numeric group ID falls into the Exception branch.
			String groupID = form_Object.getGroupId().trim();
			int _groupID = Integer.parseInt(groupID);
			// The climb-trail list is forwarded unchanged, without the single-item narrowing that
			// the deletion action applies.
			String[] climbTrailList = form_Object.getClimbTrailList();
			int operationType = form_Object.getOperationType();
			//2.連携-グループ一括電源制御のリクエストデータを作成
			GroupPowerControlActionRequest request = 
				new GroupPowerControlActionRequest();
			// 操作種別ごとに送信インデックスを決める
			if( operationType == HsmConst.CTRL_CODE_POWER_ON)
			{
				//3.送信するインデックス設定
				request.setRequestId(
					16);
			}
			else if( operationType == HsmConst.CTRL_CODE_POWER_OFF)
			{
				//3.送信するインデックス設定
				request.setRequestId(
					17);
			}
			else if( operationType == HsmConst.CTRL_CODE_POWER_OFF_FORCE)
			{
				//3.送信するインデックス設定
				request.setRequestId(
					18);
			}
			else if( operationType == HsmConst.CTRL_CODE_REBOOT)
			{
				//3.送信するインデックス設定
				request.setRequestId(
					19);
			}
			else
			{
				// An unrecognised code is thrown as a WcException, so it skips the FT_EXCEPTION
				// trace and is logged only by the FT_ERROR trace in finally.
				throw new WcException("KASM18044-E");
			}
			
			// Uses the same key format as the deletion action: the constant 7, a comma, then the
			// group ID. For example, group 5 gives "7,5".
			String keyvalue = new StringBuffer()
				.append(String
						.valueOf(7))
				.append(',')
				.append(groupID)
				.toString();
			request.setKeyValue(keyvalue);
			
			
			//4.キャッシュポリシー設定
			request.setCachePolicy(
					Const.CACHE_POLICY_USE);
			//5.グループIDセット
			request.setGroupId(_groupID);
			//6.クライムトレイルIDセット
			request.setClimbTrailList(climbTrailList);
			// The operation code travels with the request as well as being encoded in the request
			// ID. For example, CTRL_CODE_REBOOT gives request ID 19 and power control code
			// CTRL_CODE_REBOOT.
			request.setPowerControlCode(operationType);
			//7.リクエスト送信
			RequestProcessor processor = 
				(RequestProcessor)req.getSession().getAttribute("RequestProcessor");
			if(processor == null){
				throw new WcException("KASM18044-E");
			}
			// Only a null result marks failure; the result content is not read.
			Object result = processor.getResponse(request);
			if(result == null){
				throw new WcException("KASM18044-E");	
			}
			
		}catch(WcException ex){
			exception = ex;
		}catch(Exception ex){
			// Unexpected exceptions are traced with their cause here before being replaced by the
			// generic message ID, because the original exception is not kept afterwards.
			ErrorLog.getErrorLog().writeErrorTrace(
					ErrorLog.FT_EXCEPTION, 
					clientIP, 
					ex);
			exception = new WcException("KASM18044-E");	
		}catch(Throwable th){
			ErrorLog.getErrorLog().writeErrorTrace(
					ErrorLog.FT_EXCEPTION, 
					clientIP, 
					th);
			exception = new WcException("KASM18044-E");	
		}finally{
			// Runs after whichever catch filled exception. The catches never rethrow, so control
			// then reaches the exit trace below.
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
		
		// Returns "Success" when no exception was captured, otherwise "Failure".
		return mapping.findForward(rtnState);
	}
}
