/*
 * Handles a per-host operation submit. It pairs each node ID from the form with the host name at
 * the same index in a map, maps the operation code to one of five fixed request IDs, and sends a
 * HostOperationActionRequest with no cache use through the session's RequestProcessor. The client
 * IP is held in an instance field that every trace call reads. execute is synchronized so that
 * concurrent requests on the shared Struts action instance cannot overwrite that field mid-call.
 * Success forwards to "Success_Connect" for the connect operation and to "Success" otherwise; any
 * failure builds an ErrorBean and forwards to "Failure".
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.controller;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.Const;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.formbean.HostOperationForm;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.RequestProcessor;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.ErrorBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.HostOperationActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.HostOperationActionResponse;

import java.io.IOException;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * ホスト操作のページアクションです。<br>
 */
public class HostOperationAction extends Action {

	/**
	 * Written at the start of each execute call and read by all of its trace calls. Its value
	 * stays correct only while execute remains synchronized.
	 */
	private String m_stClientIp = null;

	/**
	 * ホスト操作のページアクションです。<br>
	 * <pre>
	 * 1.フォームビーン取得<br>
	 * 2.連携-ホスト操作のリクエスト作成<br>
	 * 3.送信インデックス設定<br>
	 * 4.キャッシュポリシー設定<br>
	 * 5.ノードデータ追加<br>
	 * 6.リクエストを送信<br>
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
	public synchronized ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest req, HttpServletResponse res)
			throws IOException, ServletException {

		// クライアントのIPを取得
		m_stClientIp = req.getRemoteAddr();
		//開始ログ出力
		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_ENTRY,
				m_stClientIp);
		
		// Left null here; the finally block sets it on both the error branch and the success
		// branch.
		String rtnState = null;
		// The -1 is only a placeholder. The success branch in finally reads this value only when
		// no exception occurred, and by then it holds the parsed code.
		int hostOperationCode = -1;
		WcException exception = null;
		// Keys are Integer node IDs and values are host names. A duplicated node ID keeps only the
		// last host name given for it.
		HashMap nodeData = new HashMap();
		try{
			//1.フォームビーン取得
			HostOperationForm hostOperationForm = (HostOperationForm) form ;
			
			//トレースログ出力(リクエストデータ)
			String[] nodeIDs = hostOperationForm.getNodeId();
			String[] hostNames = hostOperationForm.getNodeNames();
			// Both arrays must be present; a null in either one is reported before the loop would
			// dereference it.
			if(nodeIDs == null || hostNames == null){
				ErrorLog.getErrorLog().writeDebugTrace(
						ErrorLog.FT_INFORMATION, 
						"Input parameter is null in execute method",
						m_stClientIp);
				throw new WcException("KASM18044-E");
			}
			
			ErrorLog.getErrorLog().writeDebugTrace(
					ErrorLog.FT_ARGUMENTS, 
					hostOperationForm.toString(),
					m_stClientIp);
			
			//hashmapにノードデータ追加
			for(int i=0 ; i<nodeIDs.length ; i ++){
				// Names are matched by index, so hostNames must be at least as long as nodeIDs; a
				// shorter array throws ArrayIndexOutOfBoundsException, which the generic Exception
				// branch handles. For example, IDs {" 3","4"} and names {"a","b"} give {3=a, 4=b}.
				int nodeId = Integer.parseInt(nodeIDs[i].trim());
				nodeData.put(
						new Integer(nodeId),
						hostNames[i]);
			}
			String hostOperationCode_ = hostOperationForm.getHostOperationCode();
			hostOperationCode = Integer.parseInt(hostOperationCode_);
			// 送信するリクエストを作成
			Object response = null;
			//2.連携-ホスト操作のリクエスト作成
			HostOperationActionRequest request =
					new HostOperationActionRequest();
			//3.送信インデックス設定
			if( hostOperationCode == Const.HOST_OPERATION_CONNECT)
			{
				request.setRequestId(30);
			}
			else if( hostOperationCode == Const.HOST_OPERATION_POWER_ON)
			{
				request.setRequestId(31);
			}
			else if( hostOperationCode == Const.HOST_OPERATION_POWER_OFF)
			{
				request.setRequestId(32);
			}
			else if( hostOperationCode == Const.HOST_OPERATION_FORCED_POWER_OFF)
			{
				request.setRequestId(33);
			}
			else if( hostOperationCode == Const.HOST_OPERATION_REBOOT)
			{
				request.setRequestId(34);
			}
			else
			{
				// Codes outside the five handled operations fail here, before any request is sent.
				throw new WcException("KASM18044-E");
			}
			//4.キャッシュポリシー設定
			request.setCachePolicy(
					Const.CACHE_POLICY_NONE);
			//5.ノードデータ追加
			request.setNodeData(nodeData);
			//6.リクエストを送信
			RequestProcessor processor =
				(RequestProcessor)req.getSession().getAttribute("RequestProcessor");
			// If no RequestProcessor is in the session, this call throws NullPointerException,
			// which becomes the generic message ID through the Exception branch.
			response = processor.getResponse(request);
			if(response == null){
				throw new WcException("KASM18044-E");
			}
			
			// The cast expects the processor to answer with a HostOperationActionResponse. Any
			// other type raises ClassCastException after the request was sent, and the action then
			// reports failure.
			ErrorLog.getErrorLog().writeDebugTrace(
					ErrorLog.FT_ARGUMENTS, 
					((HostOperationActionResponse)response).toString(),
					m_stClientIp);
		}catch(NumberFormatException ex)
		{
			// 数値以外が入力されたとき
			ErrorLog.getErrorLog().writeErrorTrace(
					ErrorLog.FT_EXCEPTION, 
					m_stClientIp, 
					ex);
			// This catch must come before the Exception branch, because Java rejects a catch for a
			// subclass placed after its superclass. It gives non-numeric node IDs and operation
			// codes the same message ID.
			exception = new WcException("KASM18044-E");	
		}catch(WcException ex){
			exception = ex;
		}catch(Exception ex){
			ErrorLog.getErrorLog().writeErrorTrace(
					ErrorLog.FT_EXCEPTION, 
					m_stClientIp, 
					ex);
			exception = new WcException("KASM18044-E");	
		}catch(Throwable th){
			ErrorLog.getErrorLog().writeErrorTrace(
					ErrorLog.FT_EXCEPTION, 
					m_stClientIp, 
					th);
			// Only the Throwable branch passes the current date-time, formatted for the request's
			// locale, as an extra argument to the WcException.
			String senddate = CommonUtil.getCurrentDateTime(
					req.getLocale());
			exception = new WcException("KASM18044-E", senddate);	
		}finally{
			if(exception != null){
				ErrorBean errorBean = new ErrorBean();
				errorBean.setErrorCode(exception.getMessageId());
				errorBean.setErrorMessage(exception.getMessage());
				//エラーが発生
				rtnState = "Failure";
				
				req.setAttribute(
						"ErrorBean",
						errorBean);
				req.setAttribute(
					"DefaultPageFlag",
					"true");
				
				ErrorLog.getErrorLog().writeErrorTrace(
						ErrorLog.FT_ERROR, 
						m_stClientIp, 
						exception);
			}else{
				// Reached only when there was no exception, so hostOperationCode is one of the
				// five valid codes here; connect gets its own forward name.
				if( hostOperationCode == Const.HOST_OPERATION_CONNECT)
				{
					rtnState = "Success_Connect";
				}
				else
				{
					rtnState = "Success";
				}
			}
		}
		//終了ログ出力
		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_EXIT, 
				m_stClientIp);
		
		return mapping.findForward(rtnState);
	}

}
