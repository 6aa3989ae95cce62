/*
 * One action both reads and updates the command timeout setting for a node. When the form carries
 * no command timeout, it fetches the current value for the node in the form's hidden node id and
 * exposes it as a ManagerNetworkSettingBean. Otherwise it sends the new value and node id and
 * exposes the reply as a CompletionBean. Both private helpers use fields that execute fills first:
 * the remote address, the session's RequestProcessor and the shared exception field. execute is
 * synchronized, so calls on the same action instance run one at a time while they share these
 * fields.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.controller;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.Const;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.formbean.ManagerNetworkSettingForm;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.RequestProcessor;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.CompletionBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.ErrorBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.ManagerNetworkSettingBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.ManagerNetworkSettingGetActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.ManagerNetworkSettingSetActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.ManagerNetworkSettingGetActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.ManagerNetworkSettingSetActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.Response;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ManagerNetworkSettingAction extends Action {

	/** Exception classインスタンス */
	private  WcException m_objException  = null;
	/** リモートアドレス */
	private String m_stRemoteAddr = null;
	/**
	 * Taken from the session in execute and checked for null before either helper uses it.
	 */
	private RequestProcessor m_objReqProcessor = null;

	/**
	 * Returns the "Success" or "Failure" forward. On failure it also puts DefaultPageFlag "true"
	 * and an ErrorBean on the request.
	 */
	public synchronized ActionForward execute(ActionMapping objMapping, ActionForm objForm,
			HttpServletRequest objRequest, HttpServletResponse objResponse)
			throws IOException, ServletException {

		ManagerNetworkSettingForm objManagerNetworkSettingForm = null;
		// Assigned on both branches of the finally block, so it always has a value at the return.
		String stForwardTo;
		ErrorBean objBean;
		String stMessage = "";

		//Remoteアドレス取得
		m_stRemoteAddr = objRequest.getRemoteAddr();

		//機能入口ログ
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,
				m_stRemoteAddr);

		try {

			//Formのnullチェック
			if (objForm == null) {

				// A null form is reported with the system error message id before any cast is
				// attempted.
				m_objException = new WcException("KASM18044-E");
				throw m_objException;
			}
			//マネージャ間通信タイムアウト設定画面のフォーム
			objManagerNetworkSettingForm = (ManagerNetworkSettingForm) objForm;

			//デバックログ
			stMessage = objManagerNetworkSettingForm.toString();

			// Logs the form's toString as information-level debug output before the session
			// lookup.
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
					stMessage, m_stRemoteAddr);

			//セッションからRequestProcessorを取得
			m_objReqProcessor = (RequestProcessor) objRequest.getSession()
					.getAttribute("RequestProcessor");

			//nullチェック
			if (m_objReqProcessor == null) {

				// A missing RequestProcessor stops the request before either helper runs.
				m_objException = new WcException("KASM18044-E");
				throw m_objException;
			}

			//画面からタイムアウト設定値が送られていない場合は現在の設定を取得
			if (objManagerNetworkSettingForm.getCmdTimeOut() == null) {

				// A null timeout selects the read path. Any non-null value, even an empty string,
				// selects the update path.
				getManagerNetworkData(objRequest, objManagerNetworkSettingForm);

			} else {
				//タイムアウト設定値と選択NodeIDを中継サーバへ送信
				setManagerNetworkData(objRequest, objManagerNetworkSettingForm);

			}

		} catch (WcException e) {

			//エラーバック設定
			m_objException = e;

		} catch (Exception e) {
			//エラーログ
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,
					m_stRemoteAddr, e);

			// NumberFormatException from either helper's parseInt arrives here, because the
			// helpers declare only WcException.
			m_objException = new WcException("KASM18044-E");

		} catch (Throwable e) {
			//エラーログ
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,
					objRequest.getRemoteAddr(), e);

			// Also catches Errors, logging the remote address read again from the request.
			m_objException = new WcException("KASM18044-E");

		} finally {

			// The helpers assign this field before throwing, and the catch blocks assign it again,
			// so either way it holds the failure here.
			if (m_objException != null) {
				//エラーBean作成
				objBean = new ErrorBean();
				objBean.setErrorCode(m_objException.getMessageId());
				objBean.setErrorMessage(m_objException.getMessage());
				stForwardTo = "Failure";
				// The flag is set only on failure, so the Failure page can tell this case apart.
				objRequest.setAttribute("DefaultPageFlag", "true");

				//エラーBeanセット
				objRequest.setAttribute("ErrorBean", objBean);
				ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_ERROR,m_stRemoteAddr, m_objException);
				// The field is cleared because it outlives the request. A value left here would
				// make the next call on this instance fail.
				m_objException = null;

			} else {
				// On success the helper has already placed its bean on the request.
				stForwardTo = "Success";

			}

			//機能出口ログ
			ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stRemoteAddr);

		}
		// An unknown forward name makes findForward return null.
		return objMapping.findForward(stForwardTo);

	}

	/*
	 * マネージャ間通信タイムアウト時間データ取得処理。
	 *
	 */
	private void getManagerNetworkData(HttpServletRequest objRequest, ManagerNetworkSettingForm objMNForm)
		throws WcException{

		// Each helper writes its own entry and exit traces, so one read produces a trace pair
		// nested inside execute's pair.
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,
				m_stRemoteAddr);

		ManagerNetworkSettingGetActionRequest objManagerNetworkSettingGetActionRequest = null;
		ManagerNetworkSettingGetActionResponse objManagerNetworkSettingGetActionResponse = null;
		ManagerNetworkSettingBean objMachineNetworkBean = null;
		// The hidden node id is trimmed before parsing here. A null value throws, which execute
		// reports as a system error.
		String stNodeId = objMNForm.getHdnNodeId().trim();
		int intNodeId = 0;
		Response objRespTmp = null ;

		//リクエストBeanのインスタンス生成（マネージャ間通信タイムアウト設定取得リクエストBean）
		objManagerNetworkSettingGetActionRequest = new ManagerNetworkSettingGetActionRequest();
		//キャッシュポリシーセット
		objManagerNetworkSettingGetActionRequest.setCachePolicy(Const.CACHE_POLICY_NONE);
		//NodeIdを設定する
		intNodeId = Integer.parseInt(stNodeId);
		// The node id and request id 45 go to the RequestProcessor with the no-cache policy set
		// just above.
		objManagerNetworkSettingGetActionRequest.setNodeId(intNodeId);
		//マネージャ間通信タイムアウト設定取得リクエストID
		objManagerNetworkSettingGetActionRequest.setRequestId(45);

		// A null result leads to the else branch, which raises the system error.
		objRespTmp = m_objReqProcessor.getResponse(objManagerNetworkSettingGetActionRequest);

		if (objRespTmp != null) {

			// A response of another type would throw ClassCastException, which execute reports as
			// a system error.
			objManagerNetworkSettingGetActionResponse = (ManagerNetworkSettingGetActionResponse)objRespTmp;

			// The timeout arrives as an int, whereas the update path sends it as a String.
			int intCmdTimeOut = objManagerNetworkSettingGetActionResponse.getCmdTimeOut();

			//Beanクラスに変換
			objMachineNetworkBean = new ManagerNetworkSettingBean();
			objMachineNetworkBean.setCmdTimeOut(intCmdTimeOut);
			// The node id placed in the bean is the one returned in the response, not the one
			// parsed from the form.
			objMachineNetworkBean.setNodeID(objManagerNetworkSettingGetActionResponse.getNodeId());	//NodeIdをセットする

			// The bean goes in request scope, for the page reached by the Success forward.
			objRequest.setAttribute("ManagerNetworkSettingBean", objMachineNetworkBean);

			String stMMsg = objMachineNetworkBean.toString();

			//デバックログ
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, stMMsg, m_stRemoteAddr);
		} else {

			//nullエラーの場合
			//例外をセットする
			m_objException = new WcException("KASM18044-E");
			// The exit trace is written before throwing, so entry and exit stay paired on the
			// null-response path.
			ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stRemoteAddr);
			throw m_objException;
		}

		// The exit trace for the success path.
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stRemoteAddr);

	}

	/*
	 * マネージャ間通信タイムアウト時間データ設定処理。
	 *
	 */
	private void setManagerNetworkData(HttpServletRequest objRequest, ManagerNetworkSettingForm objMMForm)
		throws WcException{

		// Entry trace for the update path, paired with an exit trace in each branch below.
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,
				m_stRemoteAddr);

		ManagerNetworkSettingSetActionRequest objMNSAReq = null;
		ManagerNetworkSettingSetActionResponse objMNSAResp = null;
		// Unlike the read path, the node id is not trimmed, so a value such as " 5" makes parseInt
		// throw NumberFormatException.
		String stNodeId = objMMForm.getHdnNodeId();
		// The timeout stays a String and is sent as submitted. No range check is applied here.
		String stTimeOut = objMMForm.getCmdTimeOut();
		Response objRespTmp = null ;
		CompletionBean objCompleteBean = null;

		// リクエストのインスタンス生成
		objMNSAReq = new ManagerNetworkSettingSetActionRequest();
		// CachePolicyを設定する
		objMNSAReq.setCachePolicy(Const.CACHE_POLICY_NONE);
		// リクエストIDをセットする
		objMNSAReq.setRequestId(46);

		//NodeIdを設定する
		objMNSAReq.setNodeId(Integer.parseInt(stNodeId));
		// The request uses request id 46 and the no-cache policy set above.
		objMNSAReq.setCmdTimeOut(stTimeOut);

		// A null result raises the system error in the else branch.
		objRespTmp = m_objReqProcessor.getResponse(objMNSAReq);

		//nullエラーチェック
		if (objRespTmp != null) {

			// レスポンスの編集
		    objMNSAResp = (ManagerNetworkSettingSetActionResponse)objRespTmp;

		    // Both strings start empty but are overwritten from the response before use.
		    String stMID = "";
			String stMsg = "";

			//メッセージIDを取得する
			stMID = objMNSAResp.getMessageId();
			//Messageを取得する
			stMsg = objMNSAResp.getMessage();

			//Beanクラスに変換
			objCompleteBean = new CompletionBean();
			objCompleteBean.setCompletionMessage(stMsg);
			objCompleteBean.setErrorCode(stMID);
			// The completion screen type tells the shared completion page which setting was
			// changed.
			objCompleteBean.setCompletionScreenType(Const.COMPLETION_SCREEN_TYPE_MANAGER_NETWORK_SETTING);

			// Placed on the request for the page reached by the Success forward.
			objRequest.setAttribute("CompletionBean", objCompleteBean);

			// On success the exit trace is written inside the branch, because nothing follows the
			// if/else.
			ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stRemoteAddr);
		} else {

			//例外セット - null
			m_objException = new WcException("KASM18044-E");

			ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stRemoteAddr);

			// The field is set before throwing, and execute's WcException catch assigns the same
			// object again.
			throw m_objException;
		}

	}

}
