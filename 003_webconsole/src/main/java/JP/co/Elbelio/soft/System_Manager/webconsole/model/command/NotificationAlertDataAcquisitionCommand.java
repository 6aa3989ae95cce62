/*
 * Builds the alert log list for the alert log tab without changing any entry. It fetches the
 * gateway alert log and the managed tree, each with its own error id on a gateway failure. It then
 * passes both, with the request, to the inherited getAlertResponse. Errors are kept in one
 * WcException and thrown from the finally block, and in that case the exit trace is not written.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.command;

import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmListData;
import JP.co.Elbelio.soft.System_Manager.data.HsmTreeData;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.NotificationAlertDataAcquisitionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.Request;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.NotificationAlertDataAcquisitionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.Response;
import JP.co.Elbelio.soft.System_Manager.webconsole.remote.WebGatewayCommunicator;

import java.rmi.RemoteException;

/**
 * アラートログ閲覧（アラートログ一覧表示）のタブ画面に表示するアラートログの一覧を提供するクラスです。
 * 
 */
public class NotificationAlertDataAcquisitionCommand extends AlertCommonCommand
		implements Command {

	/**
	 * アラートログ閲覧（アラートログ一覧表示）のタブ画面の同日の確認済みアラートログを含めた
	 * 同日のログを取得する。
	 * 
	 * @param req
	 *            アラートログ閲覧（アラートログ一覧表示）のタブ画面から呼び出しされたリクエスト
	 * @param ctrl
	 *            ゲートウェイサーバとのコネクションクラス
	 * @return レスポンス
	 * @throws WcException
	 */
	public Response execute(Request req, WebGatewayCommunicator ctrl)
			throws WcException {

		WcException wc = null;
		// 必要情報チェック
		if (req == null || ctrl == null) {
			// A null request or communicator is rejected before the entry trace is written.
			throw new WcException("KASM18044-E");
		}
		// 開始ログ
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, ctrl.getClientIPAddress());
		m_stClientIPAddress = ctrl.getClientIPAddress();
		Response res = null;
		try {
			HsmListData hsmListAlert = null;
			// アラートログ取得
			try {
				// A gateway failure here becomes KASM18095-E; it is thrown inside the try and
				// passed on unchanged by the WcException catch below.
				hsmListAlert = ctrl.getGatewayAlertLog();
				
			}
			catch (HsmException e) {
				ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,
						m_stClientIPAddress, e);
				wc = new WcException("KASM18095-E");
				throw wc;
			}
			// アラートログ取得成功ログ
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
					"getGatewayAlertLog success",
					m_stClientIPAddress);
			
			// 管理ホストノードツリーの取得
			HsmTreeData hsmTree = null;
			try {
				// A gateway failure while reading the tree becomes KASM18090-E, kept apart from
				// the alert log error.
				hsmTree = ctrl.getManagedTreeData(2);
			}
			catch (HsmException e) {
				ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,
						m_stClientIPAddress, e);
				wc = new WcException("KASM18090-E");
				throw wc;
			}
			// 管理ホストノードツリーの取得成功ログ
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
					"getManagedTreeData success",
					m_stClientIPAddress);
			
			// The cast comes after both gateway reads, so a request of another class fails only at
			// this point and is reported as KASM18044-E.
			NotificationAlertDataAcquisitionRequest request = 
				(NotificationAlertDataAcquisitionRequest)req;
			
			// A null log or tree records KASM18029-E with the current time, and no response is
			// built.
			if (null != hsmListAlert && null != hsmTree) {
				// アラートレスポンスをバリエーションごとに生成
				res = (NotificationAlertDataAcquisitionResponse)getAlertResponse(
					hsmTree, hsmListAlert, request);
			}
			else {
				// ゲートウェイの利用に失敗しました
				String dtStr = CommonUtil.getCurrentDateTime(ctrl.getLocale());
				wc = new WcException("KASM18029-E", dtStr);
			}
		}
		catch (RemoteException e) {
			//エラーログへエラー文出力
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,
					m_stClientIPAddress, e);
			/* [ログ] */
			//KASM18029-E ゲートウェイの利用に失敗しました。
			String dtStr = CommonUtil.getCurrentDateTime(ctrl.getLocale());
			// A remote failure starts as KASM18029-E with the current time, and
			// getGatewayConnectError's result then replaces it.
			wc = new WcException("KASM18029-E", dtStr);
			// [モデルインタフェース]
			wc = CommonUtil.getGatewayConnectError(e, wc, m_stClientIPAddress);
		}
		catch (WcException e){
			wc = e;
		}
		catch (Exception e) {
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,
					m_stClientIPAddress, e);
			wc = new WcException("KASM18044-E");
		}
		finally {
			if (wc != null) {
				// Thrown before the exit trace, which is therefore written only when a response
				// was built.
				throw wc;
			}
			//終了ログ
			ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIPAddress);
		}
		return res;
	}

}
