/*
 * Handles submission of the machine-addition screen. It reads the group id, climb trail, formatted
 * climb trail and selected node ids from MachineAdditionForm, converts the ids to ints, and sends
 * them in a request bean to the RequestProcessor in the session. The response's message id and
 * message are placed in a CompletionBean on the request for the completion page. Any WcException
 * is kept as thrown, and any other Throwable is logged and replaced by the system error message
 * id. The finally block then builds an ErrorBean when needed and chooses the "Success" or
 * "Failure" forward.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.controller;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.Const;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.formbean.MachineAdditionForm;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.RequestProcessor;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.CompletionBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.ErrorBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.MachineAdditionSetActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.MachineAdditionSetActionResponse;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Action class for machine addition<br>
 */
public class MachineAdditionSetAction extends Action
{
	/**
	 * Adds the selected machines to the group.<br>
	 *
	 * @param objMapping
	 *        The ActionMapping used to select this instance.
	 * @param objForm
	 *        The Form bean(MachineAdditionForm) for this request.
	 * @param objRequest
	 *        The HTTP request originally as servlet does.
	 * @param objResponse
	 *        The HTTP response created by action.
	 * @return forward pages<br>
	 * @throws IOException
	 *         if an I/O error occurs.
	 * @throws ServletException
	 *         if a servlet exception occurs.
	 */
	public ActionForward execute( final ActionMapping objMapping,
			final ActionForm objForm,
			final HttpServletRequest objRequest, final HttpServletResponse objResponse)
	throws IOException, ServletException
	{

    	// The entry trace is written before any local is set, using getRemoteAddr directly.
    	ErrorLog.getErrorLog().writeFunctionalTrace(															// ###### 機能入口ログ ######
    			3, objRequest.getRemoteAddr());
    	
		MachineAdditionForm					objMachineAdditionForm	= null;
		RequestProcessor					objRP				= null;
		MachineAdditionSetActionRequest 	objRequestBean		= null;
		MachineAdditionSetActionResponse	objResponseBean		= null;
		StringBuffer 						objSB				= null;
        CompletionBean						objCompletionBean	= null;
        ErrorBean							objErrorBean		= null;

        
        // Remains null on success. The finally block decides the forward only by whether this is
        // set.
        WcException							objWcException		= null;
		String								stReturnCode		= null;
		String								stGroupid			= null;
		int									intGroupid 			= 0;
		String								stClimbTrail 		= null;
		String[]							stNodeIdList		= null;
		int[]								intNodeIdList 		= null;
		String								stClimbTrailFormatted	= null;
		
		String								stIpAddress			= objRequest.getRemoteAddr();

    	try{																									// ###### TryBlock Start#######

            // 変数の初期化
    		objMachineAdditionForm = (MachineAdditionForm)objForm;
    		
    		// フォームの内容を一時ログに出力する（DevTrace）
    		ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_ARGUMENTS,objMachineAdditionForm.toString(),stIpAddress);

    		// フォームから情報を取り出す
    		stGroupid = objMachineAdditionForm.getGroupId().trim();
    		// A null or non-numeric group id throws before anything is sent, and the generic catch
    		// reports it as a system error.
    		intGroupid 	= Integer.parseInt(stGroupid);
    		stClimbTrail 		= objMachineAdditionForm.getClimbTrail().trim();
    		stNodeIdList		= objMachineAdditionForm.getNodeIdList();
    		// The formatted climb trail is not trimmed and is passed through unchanged to the
    		// request bean.
    		stClimbTrailFormatted = objMachineAdditionForm.getClimbTrailFormatted();

    		// 文字型を整数型へ変換
    		intNodeIdList = new int[stNodeIdList.length];
    		// Each selected id string is parsed in order, so {"3","8"} becomes {3,8}. An empty
    		// array sends a zero-length list. A null array, or a single non-numeric entry, fails
    		// the whole request before anything is sent.
    		for (int i = 0; i < stNodeIdList.length; i++) {
    			intNodeIdList[i] = Integer.parseInt(stNodeIdList[i]);
    		}
    		
    		// RequestBeanの生成
    		objRequestBean = new MachineAdditionSetActionRequest();
    		// The request id and the key prefix below are the fixed values this action sends.
    		objRequestBean.setRequestId(14);
    		
        	// リクエストのキー情報をセットする
        	objSB = new StringBuffer();
        	// The key is "13," followed by the trimmed group id, so group "5" gives the key
        	// "13,5".
        	objSB.append(String.valueOf(13));
        	objSB.append(",");
        	objSB.append(stGroupid);

        	objRequestBean.setKeyValue(objSB.toString());
        	// Request にキャッシュポリシー情報を設定する。
        	objRequestBean.setCachePolicy(Const.CACHE_POLICY_USE);

            // The request carries the parsed group id, trimmed climb trail, int node ids and
            // untrimmed formatted climb trail.
            objRequestBean.setGroupId(intGroupid);
            objRequestBean.setClimbTrail(stClimbTrail);
            objRequestBean.setNodeIdList(intNodeIdList);
            objRequestBean.setClimbTrailFormatted(stClimbTrailFormatted);

            // RequestProcessorのインスタンスを取得する
            objRP = (RequestProcessor)objRequest.getSession().getAttribute("RequestProcessor");

            // エラーチェック
            if (objRP == null)
            {
                // A session without a RequestProcessor fails as a WcException, so the first catch
                // keeps it without a stack-trace log entry.
                objWcException	= new WcException("KASM18044-E");								//#### システムエラー ####
                throw objWcException;
            }

            // RequestProcessor にリクエストを出す。
            objResponseBean = (MachineAdditionSetActionResponse)objRP.getResponse(objRequestBean);

            // エラーチェック
            if (objResponseBean == null)
            {
                // A null response uses the same message id as a missing RequestProcessor.
                objWcException	= new WcException("KASM18044-E");								//#### システムエラー ####
                throw objWcException;
            }

            // Responseからのデータを取り出す
			String stMessageId	= objResponseBean.getMessageId();
			// The message id and message are copied as they are. The forward does not depend on
			// them, only on whether an exception was raised.
			String stMessage	= objResponseBean.getMessage();

			// CompletionBeanクラスに値を設定する。
			objCompletionBean = new CompletionBean();
			
			// 値の設定
			objCompletionBean.setCompletionScreenType(Const.COMPLETION_SCREEN_TYPE_MACHINE_ADD);										// ####　CompletionScreenType setting ####
			// The response message id is stored as the bean's error code, next to the completion
			// message.
			objCompletionBean.setErrorCode(stMessageId);										// ####　ErrorCode setting ####
			objCompletionBean.setCompletionMessage(stMessage);									// ####　CompletionMessage setting ####
	        
	        // Beanの内容を一時ログに出力する（DevTrace）
    		ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_RETURN,objCompletionBean.toString(),stIpAddress);

    		// The CompletionBean lives in request scope, so it is gone after this request's
    		// forward.
    		objRequest.setAttribute("CompletionBean", objCompletionBean);
    	}catch(WcException objExcpt){													//#### 例外処理 ####

    		// The caught WcException is kept with its own message id. It is logged only by the
    		// FT_ERROR trace in finally.
    		objWcException = objExcpt;

    	}catch(Exception e){															//#### 予期せぬ例外の処理 ####

    		// Parse failures, null fields and failed casts end up here. They are logged with their
    		// stack trace and replaced by the system error.
    		ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, stIpAddress,e);
    		objWcException = new WcException("KASM18044-E");					// ###### システムエラー ######

    	}catch(Throwable objError){

    		// Also catches Errors and treats them like the Exception case.
    		ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, stIpAddress,objError);
    		objWcException = new WcException("KASM18044-E");					// ###### システムエラー ######

    	}finally{																		//#### 最終処理 ####

    		// On failure the CompletionBean may be missing, so the Failure page reads the
    		// ErrorBean instead.
    		if (objWcException != null) {
    			objErrorBean = new ErrorBean();
    			objErrorBean.setErrorCode(objWcException.getMessageId());				// Bean にメッセージコードをセット
    			objErrorBean.setErrorMessage(objWcException.getMessage());					// Bean にメッセージをセット
        		// The forward names must exist in the action mapping, because findForward returns
        		// null for an unknown name.
        		stReturnCode = "Failure";
        		
	    		// Beanの内容を一時ログに出力する（DevTrace）
	    		ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_RETURN,objErrorBean.toString(),stIpAddress);
        		
        		// The ErrorBean is placed in request scope for the Failure page.
        		objRequest.setAttribute("ErrorBean", objErrorBean);
    			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_ERROR, stIpAddress,objWcException);
    		}else{
        		stReturnCode = "Success";
    		}
    	}

    	// Written after finally, so the exit trace follows both the success and the failure path.
    	ErrorLog.getErrorLog().writeFunctionalTrace(															// ###### 機能出口ログ ######
    			4, stIpAddress);
        return objMapping.findForward(stReturnCode);
	}

}
