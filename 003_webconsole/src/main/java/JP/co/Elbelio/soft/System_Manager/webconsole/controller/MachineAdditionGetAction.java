/*
 * Opens the machine-addition screen for one group. It reads the group id, climb trail and group
 * name from the submitted GroupInputForm and sends a request bean to the RequestProcessor kept in
 * the HTTP session. The formatted climb trail, node ids and node names from the response go into a
 * MachineListBean stored in the session for the page. Any WcException thrown here, and any other
 * Throwable, is turned into an ErrorBean on the request in the finally block, which then picks the
 * "Success" or "Failure" forward.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.controller;

import JP.co.Elbelio.soft.System_Manager.data.HsmHostNodeData;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.Const;
import JP.co.Elbelio.soft.System_Manager.webconsole.formbean.GroupInputForm;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.RequestProcessor;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.ErrorBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.MachineListBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.MachineAdditionGetActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.MachineAdditionGetActionResponse;

import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Action class for machine addition view<br>
 */
public class MachineAdditionGetAction extends Action
{
	/**
	 * Gets the machine list of the group for the machine addition screen.<br>
	 *
	 * @param objMapping
	 *        The ActionMapping used to select this instance.
	 * @param objForm
	 *        The Form bean(GroupInputForm) for this request.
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
		GroupInputForm						objGroupInputForm	= null;
		RequestProcessor					objRP				= null;
		MachineAdditionGetActionRequest 	objRequestBean		= null;
		MachineAdditionGetActionResponse	objResponseBean		= null;
        MachineListBean						objMachineListBean	= null;

    	// The entry trace reads getRemoteAddr directly because stIpAddress is only assigned a few
    	// lines below.
    	ErrorLog.getErrorLog().writeFunctionalTrace(															// ###### 機能入口ログ ######
    			3, objRequest.getRemoteAddr());
        // Stays null on success. A non-null value when the finally block runs is the only thing
        // that selects the Failure forward.
        WcException							objWcException		= null;
    	StringBuffer						objSB				= null;
		String								stClimbTrailFormatted	= null;
		int[]								intNodeIds			= null;
		String								stReturnCode		= null;
		int									intGroupid = 0;
		String								stClimbTrail = null;
        ErrorBean							objErrorBean = null;
        HsmHostNodeData[]					hsmHostNodeData		= null;
        String								stGroupName = null;
    	
		String								stIpAddress			= objRequest.getRemoteAddr();

    	try{																									// ###### TryBlock Start#######

            // 変数の初期化
    		objGroupInputForm = (GroupInputForm)objForm;
    		
    		// フォームの内容を一時ログに出力する（DevTrace）
    		ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_ARGUMENTS,objGroupInputForm.toString(),stIpAddress);

    		// フォームから情報を取り出す
    		String stGroupid = objGroupInputForm.getGroupId().trim();
    		// A null group id makes trim() throw, and a non-numeric or empty one makes parseInt
    		// throw NumberFormatException. Both land in the generic Exception catch and become the
    		// system error message id.
    		intGroupid 			= Integer.parseInt(stGroupid);
    		stClimbTrail 		= objGroupInputForm.getClimbTrail().trim();
    		stGroupName 		= objGroupInputForm.getGroupName();

    		// RequestBeanの生成
    		objRequestBean = new MachineAdditionGetActionRequest();
    		// The request id and the key prefix below are the fixed values this action sends.
    		objRequestBean.setRequestId(13);
    		
        	// リクエストのキー情報をセットする
        	objSB = new StringBuffer();
        	// The key is "7," followed by the trimmed group id, so group " 12 " gives the key
        	// "7,12". It is sent together with the cache policy set next.
        	objSB.append(String.valueOf(7));
        	objSB.append(",");
        	objSB.append(stGroupid);

        	objRequestBean.setKeyValue(objSB.toString());
        	// Request にキャッシュポリシー情報を設定する。
        	objRequestBean.setCachePolicy(Const.CACHE_POLICY_USE);

            // Group id and climb trail also travel as separate fields, apart from the key string.
            objRequestBean.setGroupId(intGroupid);
            objRequestBean.setClimbTrail(stClimbTrail);

            // RequestProcessorのインスタンスを取得する
            objRP = (RequestProcessor)objRequest.getSession().getAttribute("RequestProcessor");

            // エラーチェック
            if (objRP == null)
            {
                // Thrown as a WcException so that the first catch keeps it as it is, without a
                // stack-trace log entry.
                objWcException	= new WcException("KASM18044-E");								//#### システムエラー ####
                throw objWcException;
            }

            // RequestProcessor にリクエストを出す。
            objResponseBean = (MachineAdditionGetActionResponse)objRP.getResponse(objRequestBean);

            // エラーチェック
            if (objResponseBean == null)
            {
                // A null response is reported with the same message id as a missing
                // RequestProcessor.
                objWcException	= new WcException("KASM18044-E");								//#### システムエラー ####
                throw objWcException;
            }

            // Responseからのデータを取り出す
		   	stClimbTrailFormatted	= objResponseBean.getClimbTrailFormatted();
		   	// The node ids and node data are used as parallel arrays: position i in one belongs
		   	// with position i in the other.
		   	intNodeIds				= objResponseBean.getNodeIdList();  
			hsmHostNodeData			= objResponseBean.getNodeDataList();
			
			// MachineListBeanクラスに値を設定する。
			objMachineListBean = new MachineListBean();
			
			// 値の設定
			objMachineListBean.setGroupId(intGroupid);								// ####　GroupId setting ####
			// The group name is copied untrimmed from the form, while the group id and climb trail
			// were trimmed.
			objMachineListBean.setGroupName(stGroupName);							// ####　GroupName setting ####
			objMachineListBean.setClimbTrail(stClimbTrail);							// ####　ClimbTrail setting ####
			// The raw climb trail comes from the form and the formatted one from the response.
			objMachineListBean.setClimbTrailFormatted(stClimbTrailFormatted);		// ####　ClimbTrailFormatted setting ####
			ArrayList objMachineNameList	= null;									// マシン名のArrayListインスタンス
			
	        objMachineNameList = new ArrayList();
	        
	        // マシン名セット
	        for (int i = 0; i < intNodeIds.length; i++) {
	        	// The loop runs over intNodeIds.length, so hsmHostNodeData needs at least that
	        	// many entries. A null array or a shorter node data array throws, which the
	        	// generic catch reports as a system error.
	        	objMachineNameList.add(hsmHostNodeData[i].getName());
	        }
	        
			// The id array and the name list share indexes, so the page can pair intNodeIds[i]
			// with the i-th name.
			objMachineListBean.setNodeIdList(intNodeIds);							// ####　NodeIdList(int[]) setting ####
	        objMachineListBean.setNodeNameList(objMachineNameList);					// ####　NodeNameList(ArrayList) setting ####

	        // Beanの内容を一時ログに出力する（DevTrace）
    		ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_RETURN,objMachineListBean.toString(),stIpAddress);

	        // Session scope lets later requests in the same session read the bean. It replaces any
	        // MachineListBean stored there before.
	        objRequest.getSession().setAttribute("MachineListBean", objMachineListBean);				// 画面表示用に存するために、BeanをSessionスコープで永続化する。
    	}catch(WcException objExcpt){													//#### 例外処理 ####

    		// The thrown WcException keeps its own message id for the ErrorBean. It is logged only
    		// by the FT_ERROR trace in finally.
    		objWcException = objExcpt;

    	}catch(Exception e){															//#### 予期せぬ例外の処理 ####

    		// Covers, among others, NumberFormatException, NullPointerException and
    		// ClassCastException from the form or response casts. The stack trace is logged, then
    		// replaced by the system error.
    		ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, stIpAddress,e);
    		objWcException = new WcException("KASM18044-E");					// ###### システムエラー ######

    	}catch(Throwable objError){

    		// Also catches Errors, which the Exception catch above does not, and treats them the
    		// same way.
    		ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, stIpAddress,objError);
    		objWcException = new WcException("KASM18044-E");					// ###### システムエラー ######

    	}finally{																		//#### 最終処理 ####

    		if (objWcException != null) {
    			objErrorBean = new ErrorBean();
    			objErrorBean.setErrorCode(objWcException.getMessageId());				// Bean にメッセージコードをセット
    			objErrorBean.setErrorMessage(objWcException.getMessage());					// Bean にメッセージをセット
        		// The forward names must match those in the action mapping. Struts findForward
        		// returns null for a name it does not know.
        		stReturnCode = "Failure";

        		// Beanの内容を一時ログに出力する（DevTrace）
        		ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_RETURN,objErrorBean.toString(),stIpAddress);
        		   		
        		// The ErrorBean is stored in request scope, unlike the success bean, which goes to
        		// the session.
        		objRequest.setAttribute("ErrorBean", objErrorBean);
    			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_ERROR, stIpAddress,objWcException);
    		}else{
        		stReturnCode = "Success";
    		}
    	}

    	// Written after the finally block, so the exit trace appears on both the success and the
    	// failure path.
    	ErrorLog.getErrorLog().writeFunctionalTrace(															// ###### 機能出口ログ ######
    			4, stIpAddress);
        return objMapping.findForward(stReturnCode);
	}

}
