/*
 * Serves a screen that reads and updates a manager's network command timeout through the gateway
 * server. execute records the client address, loads the message resources and picks a get or a set
 * path by the request's runtime type. The get path walks the managed tree to find the manager node
 * and reads that node's timeout. The set path fetches the node's setting, replaces the timeout and
 * writes the whole setting back. Both paths store the fetched settings in the instance fields and
 * keep any failure in one WcException, which their finally block throws after writing the exit
 * trace.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.command;

import JP.co.Elbelio.soft.System_Manager.data.HsmConst;
import JP.co.Elbelio.soft.System_Manager.data.HsmEtcNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmHostNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmManagerSettingData;
import JP.co.Elbelio.soft.System_Manager.data.HsmNetworkSettingData;
import JP.co.Elbelio.soft.System_Manager.data.HsmNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmTreeData;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ResourceBundler;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.ManagerNetworkSettingGetActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.ManagerNetworkSettingSetActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.Request;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.ManagerNetworkSettingGetActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.ManagerNetworkSettingSetActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.Response;
import JP.co.Elbelio.soft.System_Manager.webconsole.remote.WebGatewayCommunicator;

import java.rmi.RemoteException;
import java.util.Vector;

import org.apache.struts.util.MessageResources;

/**
 * manager-NW設定間隔(バックエンド間コミュニケーション)
 */
public class ManagerNetworkSettingActionCommand implements Command {

	/* ************************************************************ */
	/* privateフィールドの定義 */
	/* ************************************************************ */
	/** manager-NW設定クラス */
	private HsmManagerSettingData m_objManagerNetworkSetting = null;
	/** manager-NW設定間隔(バックエンド間コミュニケーション)　*/
	private HsmNetworkSettingData m_objNetworkSetting = null;

	/** メッセージファイル */
	private MessageResources m_objMessageResources = null;

	/** クライアントIPアドレス */
	private String m_stClientIPAddress = null;

	/* ************************************************************ */
	/* Constructors */
	/* ************************************************************ */

	/**
	 * <p>
	 * デフォルトコンストラクタ。
	 * </p>
	 * 
	 */
	public ManagerNetworkSettingActionCommand() {
		// Only the superclass constructor runs; every field starts null and is filled in by
		// execute and the helper it calls.
		super();
	}

	/**
	 * <p>
	 * public Response execute(Request req, WebGatewayCommunicator ctrl):
	 * GatewayInstastllationSettingのコマンドを実行するメソッド
	 * </p>
	 * 
	 * @params req ユーザからのリクエスト
	 * @params ctrl ゲートウェイサーバと通信するオブジェクト
	 * @return Response リクエストの実行結果
	 * @exception WcException
	 */
	public Response execute(Request req, WebGatewayCommunicator ctrl)
			throws WcException {
		// Kept in a field first so that every trace written by this call and by the get and set
		// helpers carries the same client address.
		m_stClientIPAddress = ctrl.getClientIPAddress();
		// 開始ログ出力
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIPAddress);

		// 戻り値定義
		Response res = null;
		WcException wcExceptionSelf = null;

		// リクエストをチェックし、ResourceBundlerを取得する
		if (req == null) {
			// The entry trace has already been written, so a null request leaves here without the
			// matching exit trace.
			throw new WcException("KASM18044-E");
		}

		// Loaded before dispatch because setManagerNetworkData reads its success message text from
		// this field.
		m_objMessageResources = ResourceBundler.getResourceBundle("messageResources");

		// manager-NW設定取得
		if (req instanceof ManagerNetworkSettingGetActionRequest) {
			// Instance checks choose the path; the set path is tried only when the request is not
			// a get request.
			res = getManagerNetworkData(req, ctrl);

			// manager-NW設定反映
		} else if (req instanceof ManagerNetworkSettingSetActionRequest) {
			res = setManagerNetworkData(req, ctrl);

			// それ以外の場合エラー
		} else {
			/* [ログ] */
			String messageId = "KASM18029-E"; //KASM18029-E ゲートウェイの利用に失敗しました。
			// For any other request type, the message text is looked up only so it can be written
			// to the error trace with its id.
			String message = m_objMessageResources.getMessage(messageId);
			String dateTime = CommonUtil.getCurrentDateTime(ctrl.getLocale());
			wcExceptionSelf = new WcException(messageId, dateTime);
			ErrorLog.getErrorLog().writeErrorTrace(messageId, message, m_stClientIPAddress);
		}

		// 終了ログ出力
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIPAddress);
		// Returns whatever the chosen helper produced; a helper that records an error throws
		// instead of returning.
		return res;
	}

	/**
	 * <p>
	 * private ManagerNetworkSettingGetActionResponse getManagerNetworkData(Request req,
	 * WebGatewayCommunicator ctrl):
	 * GatewayInstastllationsettingのmanager-NW設定を返すメソッド
	 * </p>
	 * 
	 * @param req
	 * @param ctrl
	 * @return Response
	 * @throws WcException
	 */
	private Response getManagerNetworkData(Request req,
			WebGatewayCommunicator ctrl) throws WcException {
		// 開始ログ出力
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIPAddress);

		// 戻り値定義
		ManagerNetworkSettingGetActionResponse res = null;
		// Holds the failure recorded on any path; the finally block throws it after the exit
		// trace, so the trace is written on every path.
		WcException wcExceptionSelf = null;

		// Zero defaults, overwritten by the node id found in the tree and by the timeout from that
		// node's network setting.
		int nodeId = 0;
		int cmdTimeOut = 0;
		try {
			// The cast runs inside the try, so a request of the wrong class ends in the generic
			// catch as KASM18044-E.
			ManagerNetworkSettingGetActionRequest request = (ManagerNetworkSettingGetActionRequest) req;
			res = new ManagerNetworkSettingGetActionResponse();

			/* 管理下ツリーを取得する。 */
			HsmTreeData tree = ctrl.getManagedTreeData(1);
			// The search starts from the root of the managed tree, fetched with argument 1, and
			// looks two levels down.
			HsmNodeData root = tree.getRoot();

			/* etcノードデータを取得する */
			Vector childNodes = root.getChildNodes();
			for (int i = 0; i < childNodes.size(); i++) {
				HsmNodeData hsmSubNodeData = (HsmNodeData) childNodes.elementAt(i);

				// A child is searched for a manager host only if it is an HsmEtcNodeData and also
				// has the etc service node type.
				if (hsmSubNodeData instanceof HsmEtcNodeData && hsmSubNodeData.getNodeType() == HsmConst.NODE_TYPE_ETC_SVC) {
					/* ホストノードデータを取得する */
					Vector hostNodes = hsmSubNodeData.getChildNodes();
					for (int j = 0; j < hostNodes.size(); j++) {
						HsmNodeData hsmHostData = (HsmNodeData) hostNodes.elementAt(j);
						if (hsmHostData.getNodeType() == HsmConst.NODE_TYPE_MGR_SVC) {
							// The node is cast to HsmHostNodeData to read its id, which is used to
							// fetch the setting and is also returned in the response.
							nodeId = ((HsmHostNodeData) hsmHostData).getNodeId();
							/* manager-NW設定を取得する */
							m_objManagerNetworkSetting = ctrl.getManagerSettingData(nodeId);
							// This break ends only the scan of the current etc node's children;
							// the outer loop goes on to the remaining children of the root.
							break;
						}
					}
				}
			}
			

			// A null setting means no manager node supplied one; the error recorded below carries
			// the current time in the client's locale.
			if (m_objManagerNetworkSetting != null) {
				m_objNetworkSetting = m_objManagerNetworkSetting.getNetworkSettingData();
				cmdTimeOut = m_objNetworkSetting.getTimeOut();
			} else {
				String dateTime = CommonUtil.getCurrentDateTime(ctrl.getLocale());
				wcExceptionSelf = new WcException("KASM18029-E", dateTime);
			}

			//こっちのメソッドのレスポンスに値が入っていないといけない
			res.setCmdTimeOut(cmdTimeOut);
			res.setNodeId(nodeId);

		} catch (HsmException e) {
			// エラーログへエラー文出力
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,
					m_stClientIPAddress, e);
			// A gateway-side failure maps to KASM1807B-E; the error trace keeps the original
			// exception.
			wcExceptionSelf = new WcException("KASM1807B-E");

		} catch (RemoteException e) {
			//エラーログへエラー文出力
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,
					ctrl.getClientIPAddress(), e);

			/* [ログ] */
			String messageId = "KASM18029-E"; //KASM18029-E ゲートウェイの利用に失敗しました。
			// A remote failure starts as KASM18029-E with the current time, and
			// CommonUtil.getGatewayConnectError's result then replaces it.
			String dateTime = CommonUtil.getCurrentDateTime(ctrl.getLocale());
			wcExceptionSelf = new WcException(messageId, dateTime);

			// [モデルインタフェース]
			wcExceptionSelf = CommonUtil.getGatewayConnectError(e, wcExceptionSelf, m_stClientIPAddress);

		} catch (Exception e) {
			// エラーログへエラー文出力
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,
					m_stClientIPAddress, e);

			// Any other exception, including a failed cast or a null tree or root, becomes
			// KASM18044-E.
			wcExceptionSelf = new WcException("KASM18044-E");

		} finally {
			//ログ出力
			ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIPAddress);

			// Throwing from finally runs after the exit trace and takes the place of the return
			// below.
			if (null != wcExceptionSelf) {
				throw wcExceptionSelf;
			}
		}

		// Reached only when no error was recorded, so the response holds both the timeout and the
		// node id.
		return res;

	}

	/**
	 * <p>
	 * private ManagerNetworkSettingSetActionResponse setManagerNetworkData(Request
	 * req, WebGatewayCommunicator ctrl): GatewayInstastllationsettingの
	 * manager-NW設定間隔の更新をするメソッド
	 * </p>
	 * 
	 * @param req
	 * @param ctrl
	 * @return Response
	 * @throws WcException
	 */
	private Response setManagerNetworkData(Request req,
			WebGatewayCommunicator ctrl) throws WcException {
		//  開始ログ出力
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIPAddress);

		// 戻り値定義
		ManagerNetworkSettingSetActionResponse res = null;
		WcException wcExceptionSelf = null;

		int cmdTimeOut = 0;
		int nodeId = 0;
		boolean result = false;

		try {
			ManagerNetworkSettingSetActionRequest request = (ManagerNetworkSettingSetActionRequest) req;
			res = new ManagerNetworkSettingSetActionResponse();

			// The node id is taken from the request, not found by a tree search; the get path
			// returns such an id in its response.
			nodeId = request.getNodeId();
			// Surrounding spaces are removed before parsing, so " 30 " gives 30; a null or
			// non-numeric value throws and ends in the generic catch as KASM18044-E.
			cmdTimeOut = Integer.parseInt(request.getCmdTimeOut().trim());

			/* manager-NW設定を取得する */
			m_objManagerNetworkSetting = ctrl.getManagerSettingData(nodeId);

			if (m_objManagerNetworkSetting != null) {
				// Only the timeout is changed on the fetched object, and the whole manager setting
				// is sent back, so its other values are written back as they were read.
				m_objNetworkSetting = m_objManagerNetworkSetting.getNetworkSettingData();
				m_objNetworkSetting.setTimeOut(cmdTimeOut);

				// manager-NW設定を設定する
				result = ctrl.setManagerSettingData(nodeId, m_objManagerNetworkSetting);
			} else {
				String dateTime = CommonUtil.getCurrentDateTime(ctrl.getLocale());
				// When the gateway returns no setting, nothing is written and this error is
				// recorded; result stays false, so the check below keeps this error.
				wcExceptionSelf = new WcException("KASM18029-E", dateTime);
			}

					// A false result with no pending exception gives KASM1807C-E. A true
					// result returns both the message text and its id.
					if (true == result) {
						// Depends on execute having loaded m_objMessageResources before calling
						// this helper.
						res.setMessage(m_objMessageResources.getMessage("KASM1804B-I"));
						res.setMessageId("KASM1804B-I");
					} else if (null == wcExceptionSelf) {
						wcExceptionSelf = new WcException("KASM1807C-E");
					}
		} catch (HsmException e) {
			// エラーログへエラー文出力
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,
					m_stClientIPAddress, e);
			// Here a gateway-side failure, whether reading or writing, maps to KASM1807C-E, the
			// same id as a false write result.
			wcExceptionSelf = new WcException("KASM1807C-E");

		} catch (RemoteException e) {
			//エラーログへエラー文出力
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,
					m_stClientIPAddress, e);

			/* [ログ] */
			String messageId = "KASM18029-E"; //KASM18029-E ゲートウェイの利用に失敗しました。
			// The same remote-failure handling as the get path: KASM18029-E with the current time,
			// then replaced by getGatewayConnectError's result.
			String dateTime = CommonUtil.getCurrentDateTime(ctrl.getLocale());
			wcExceptionSelf = new WcException(messageId, dateTime);

			// [モデルインタフェース]
			wcExceptionSelf = CommonUtil.getGatewayConnectError(e,
					wcExceptionSelf, m_stClientIPAddress);

		} catch (Exception e) {
			// エラーログへエラー文出力
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,
					m_stClientIPAddress, e);

			// Covers a failed cast, a bad number and a null network setting, all reported as
			// KASM18044-E.
			wcExceptionSelf = new WcException("KASM18044-E");

		} finally {
			//ログ出力
			ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIPAddress);

			// The recorded error replaces the return below, so a caller gets either the success
			// message or an exception.
			if (null != wcExceptionSelf) {
				throw wcExceptionSelf;
			}
		}

		return res;

	}
}
