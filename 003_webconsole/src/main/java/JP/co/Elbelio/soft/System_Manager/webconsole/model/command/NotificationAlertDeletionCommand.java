/*
 * Deletes the alert log entries named by the request's alert keys on the gateway and rebuilds the
 * alert list for the alert log tab. Each key's first ';'-separated field is parsed as an entry id
 * and deleted in order. The log and the managed tree are then read again and passed, with the
 * request, to the inherited getAlertResponse. If the rows come back null and the request's host
 * filter is not in the new full host list, the filter is cleared and the list is built again.
 * Errors are kept in one WcException and thrown from finally, which skips the exit trace.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.command;

import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmListData;
import JP.co.Elbelio.soft.System_Manager.data.HsmTreeData;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.NotificationAlertDeletionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.Request;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.NotificationAlertDeletionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.Response;
import JP.co.Elbelio.soft.System_Manager.webconsole.remote.WebGatewayCommunicator;

import java.rmi.RemoteException;
import java.util.List;

/**
 * アラートログ閲覧（アラートログ一覧表示）のタブ画面において、リクエストパラメータのアラートキーの
 * アラートに対する削除処理とWeb画面に表示する同日アラートログの一覧を提供するクラスです。
 * 
 */
public class NotificationAlertDeletionCommand extends AlertCommonCommand
		implements Command {

	/**
	 * アラートログ閲覧（アラートログ一覧表示）のタブ画面においてリクエストパラメータのアラートキーの
	 * アラートに対する削除処理とWeb画面に表示するアラートログの一覧を取得する。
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
			throw new WcException("KASM18044-E");
		}

		// 開始ログ
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, ctrl.getClientIPAddress());

		m_stClientIPAddress = ctrl.getClientIPAddress();
		Response res = null;

		try {
			NotificationAlertDeletionRequest request = 
				(NotificationAlertDeletionRequest)req;

			String[] arrAlertKey = request.getAlertKey();

			// アラートキーの存在チェック
			if (arrAlertKey == null || arrAlertKey.length <= 0) {
				// A missing or empty key array is refused before any deletion.
				wc = new WcException("KASM18044-E");
				throw wc;
			}

			// アラートログの削除処理
			for (int i = 0; i < arrAlertKey.length; i++) {
				try {
					// アラートキーのエントリIDを取得
					String strEntry = arrAlertKey[i].trim();
					// Only the trimmed key's first ";" field is used, so "7;x" deletes entry 7; a
					// non-numeric field ends in the generic catch as KASM18044-E.
					List arrEntry = CommonUtil.splitter(strEntry, ";");

					/*　アラートログ削除 */
					ctrl.deleteGatewayAlertLog(Integer.parseInt(arrEntry.get(0)
							.toString()));
				}
				catch (HsmException e) {
					ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,
							m_stClientIPAddress, e);
					// A gateway failure stops the loop at this key; deletions for earlier keys are
					// not undone.
					wc = new WcException("KASM18072-E");
					throw wc;
				}
			}
			// アラートログ削除成功ログ
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
					"deleteGatewayAlertLog success",
					m_stClientIPAddress);
				
			HsmListData hsmListAlert = null;
			// 再度アラートログ取得
			try {
				// Read again after the deletions, so the list is built from the entries that
				// remain.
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

			if (null != hsmListAlert && null != hsmTree) {
				// アラートレスポンスをバリエーションごとに生成
				res = (NotificationAlertDeletionResponse)getAlertResponse(
					hsmTree, hsmListAlert, request);
				
				// フィルタをかけた結果0件になってしまう場合、直前に
				// フィルタをかけていた発生ホストを消して再度抽出する
				if (((NotificationAlertDeletionResponse)res).getAlertRowData() == null) {
					// Rebuilds only when the rows are null and the full host list exists but lacks
					// the request's host; for example, if the filter was host A and A is not in
					// that list, the host is set to null and the list is built again without a
					// host filter.
					if (((NotificationAlertDeletionResponse)res).getOccurrenceHostFullList() != null 
							&& !((NotificationAlertDeletionResponse)res).getOccurrenceHostFullList().contains(request.getOccurrenceHost())) {
						// This changes the request object itself, so the second getAlertResponse
						// call sees no host filter.
						request.setOccurrenceHost(null);
						res = (NotificationAlertDeletionResponse)getAlertResponse(
								hsmTree, hsmListAlert, request);
					}
				}
			}
			else {
				// ゲートウェイの利用に失敗しました
				String dtStr = CommonUtil.getCurrentDateTime(ctrl.getLocale());
				// A null log or tree records KASM18029-E with the current time, and no response is
				// built.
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
				// Throwing here skips the exit trace, so that trace is written only when the
				// deletions and the rebuilt list succeeded.
				throw wc;
			}
			//終了ログ
			ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIPAddress);
			
		}
		return res;
	}

}
