/*
 * Forwards web console requests to two remote RMI interfaces, one for login and one for gateway
 * operations, and writes an entry trace and an exit trace around each remote call, both tagged
 * with the client IP address held in this object. The login stub is fetched from the local RMI
 * registry by init, while the gateway stub is handed in through setGateway. Login-side methods
 * therefore depend on init, and gateway-side methods depend on setGateway, having run first. Apart
 * from the seed, login and simple-login queries, every remote call sends the browser id stored by
 * setBrowserId as its first argument, and that id stays 0 until it is set. Remote results and
 * exceptions pass straight back to the caller; nothing is cached, retried, checked or converted
 * here.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.remote;

import JP.co.Elbelio.soft.System_Manager.data.HsmAgentSettingData;
import JP.co.Elbelio.soft.System_Manager.data.HsmAlert;
import JP.co.Elbelio.soft.System_Manager.data.HsmControlData;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncIdData;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmGatewaySettingData;
import JP.co.Elbelio.soft.System_Manager.data.HsmGetInfoInitReplyData;
import JP.co.Elbelio.soft.System_Manager.data.HsmGetInfoToolData;
import JP.co.Elbelio.soft.System_Manager.data.HsmGetSeedReply;
import JP.co.Elbelio.soft.System_Manager.data.HsmHostSerchData;
import JP.co.Elbelio.soft.System_Manager.data.HsmHostSerchResultListData;
import JP.co.Elbelio.soft.System_Manager.data.HsmListData;
import JP.co.Elbelio.soft.System_Manager.data.HsmLoginParam;
import JP.co.Elbelio.soft.System_Manager.data.HsmLoginReply;
import JP.co.Elbelio.soft.System_Manager.data.HsmManagerSettingData;
import JP.co.Elbelio.soft.System_Manager.data.HsmRegistHostParam;
import JP.co.Elbelio.soft.System_Manager.data.HsmReportSettingData;
import JP.co.Elbelio.soft.System_Manager.data.HsmScheduleData;
import JP.co.Elbelio.soft.System_Manager.data.HsmStatusCheckReply;
import JP.co.Elbelio.soft.System_Manager.data.HsmTreeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmUrlData;
import JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf;
import JP.co.Elbelio.soft.System_Manager.gateway.HsmLoginIf;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;

import java.net.MalformedURLException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.util.Locale;
import java.util.Vector;

/**
 * Each instance keeps its own stubs and session values in instance fields with no static state, so
 * every console session needs its own instance.
 */
public class WebGatewayCommunicator {
	
	/**
	 * @uml.property  name="m_objGatewayImpl"
	 */
	private HsmGatewayIf m_objGatewayImpl = null;
	
	/**
	 * @uml.property  name="m_objLoginImpl"
	 */
	private HsmLoginIf m_objLoginImpl = null;
	
	/**
	 * @uml.property  name="m_iBrowserId"
	 */
	private int m_iBrowserId = 0;
	
	/**
	 * @uml.property  name="m_iManagerNodeId"
	 */
	private int m_iManagerNodeId = 0;	
	
	/**
	 * @uml.property  name="m_objLocale"
	 */
	private Locale m_objLocale = null;
	/**
	 * @uml.property  name="m_stIPAddress"
	 */
    private String m_stIPAddress = null;
	
	
	/**
	 * Leaves both stubs and the locale null and both ids 0. Call init, setGateway, setBrowserId
	 * and setClientIPAddress before the remote methods give meaningful results, because any method
	 * whose stub is still null fails with a NullPointerException.
	 */
	public WebGatewayCommunicator() {
	}
		
	/**
	 * <p>初期化
	 */
	public void init() throws RemoteException, MalformedURLException,
		NotBoundException {
		
		// 3: 開始トレース
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			m_stIPAddress);
			
		// ログイン機能の実装を取得
		m_objLoginImpl =
				(HsmLoginIf) Naming.lookup("//localhost/HsmLogin");
				
		// 4: 終了トレース
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_EXIT,
			m_stIPAddress);

	}
	
	/**
	 * <p>マネージャーのシード値を取得
	 *
	 * @param　iBrowserId
	 * @return　HsmGetSeedReply
	 */
	public HsmGetSeedReply getGatewaySeedData(int iBrowserId)
			throws RemoteException, HsmException {
				
		// Every wrapper in this class follows the same three steps: entry trace, one remote call,
		// exit trace. The trace calls use the stored client address, so traces written before
		// setClientIPAddress carry null.
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
			
		HsmGetSeedReply objReply;
			
		// This call uses the caller-supplied id instead of m_iBrowserId, so it works before
		// setBrowserId has run; it needs only the login stub obtained by init. If the remote side
		// throws, the exception leaves before the exit trace below, so the trace log shows an
		// entry with no matching exit.
		objReply = m_objLoginImpl.getGatewaySeedData(iBrowserId);
			
		ErrorLog.getErrorLog().writeFunctionalTrace(
					ErrorLog.FT_EXIT,
					this.m_stIPAddress);
			
		return objReply;
	}
	/**
	 * <p>ログイン
	 *
	 * @param　objParam
	 * @return　HsmLoginReply　ログイン要求情報任意リスト
	 */
	public HsmLoginReply loginGateway(HsmLoginParam objParam)
			throws RemoteException, HsmException {
				
		// Login goes through the login stub, not the gateway stub, so setGateway is not needed for
		// this step.
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
		HsmLoginReply objReply;
		
		// The parameter object is sent exactly as the caller built it; no browser id or address
		// from this object is added. The reply is returned without inspection, so the caller
		// decides whether the login succeeded.
		objReply = m_objLoginImpl.loginGateway(objParam);
		
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_EXIT,
			this.m_stIPAddress);
		
		return objReply;
	}	
	
	/**
	 * <p>シンプルログイン使用判定
	 *
	 * @return　boolean
	 */
	public boolean isSimpleLogin() throws RemoteException {
		
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);

		boolean bReply;
		// Sends no session value at all, only the question to the login stub, so the stored
		// browser id has no effect on this answer.
		bReply = m_objLoginImpl.isSimpleLogin();
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_EXIT,
			this.m_stIPAddress);
		
		return bReply;
	}

	/**
	 * <p>ログアウト
	 */
	public void logoutGateway() throws RemoteException{
		
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
		
		// Sends the stored browser id, or 0 if setBrowserId was never called. Neither the stored
		// id nor the stubs are cleared afterwards, so this object still holds the old session
		// values after logout.
		m_objLoginImpl.logoutGateway(m_iBrowserId);
		
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_EXIT,
			this.m_stIPAddress);

	}
	
	/**
	 * <p>クライアントログ書き込み
	 *
	 * @param　iLevel
	 * @param　stMessage
	 * @return　成否
	 */
	public boolean errorLogging(int iLevel, String stMessage)
			throws RemoteException, HsmException {
				
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
		
		boolean bResult;
			
		// The message goes to the remote side through the login stub together with the stored
		// browser id and level. The local ErrorLog receives only the entry and exit traces, not
		// the message. The boolean is the remote result passed back unchanged.
		bResult = m_objLoginImpl.errorLogging(m_iBrowserId, iLevel, stMessage);
		
		ErrorLog.getErrorLog().writeFunctionalTrace(
						ErrorLog.FT_EXIT,
						this.m_stIPAddress);
			
		return bResult;
	}

	//////////////////////////////////////////////////////////////////////////
	//// Gateway
	//////////////////////////////////////////////////////////////////////////
	
	/**
	 * 定期的なGateway状態の確認
	 *
	 * @return　HsmStatusCheckReply
	 */
	public HsmStatusCheckReply poleChangeStatus()
			throws RemoteException, HsmException {
				
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
		
		// Each poll costs one remote round trip plus two trace lines, so a short polling interval
		// in the caller multiplies trace volume accordingly. The status object comes back as the
		// remote side built it.
		HsmStatusCheckReply reply =
			m_objGatewayImpl.poleChangeStatus(m_iBrowserId);
		
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_EXIT,
			this.m_stIPAddress);
			
		return reply;
	}
	
	/**
	 * <p>ゲートウェイ　機器監視ログ取得
	 */
	public HsmListData getGatewayAlertLog()
			throws RemoteException, HsmException {
				
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
		
		HsmListData objListData;
		
		// Only the stored browser id is sent; there is no node or record filter in this call.
		objListData = m_objGatewayImpl.getGatewayAlertLog(m_iBrowserId);
		
		ErrorLog.getErrorLog().writeFunctionalTrace(
						ErrorLog.FT_EXIT,
						this.m_stIPAddress);
			
		return objListData;
	}
	
	/**
	 * <p>ゲートウェイ　機器監視ログ参照解除
	 */
	public void releaseGatewayAlertLog()
			throws RemoteException, HsmException {
		
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
			
		// Like the fetch above, this takes no record or node id. The browser id is the only key
		// sent, so it must match the one used for getGatewayAlertLog.
		m_objGatewayImpl.releaseGatewayAlertLog(m_iBrowserId);
	
		ErrorLog.getErrorLog().writeFunctionalTrace(
						ErrorLog.FT_EXIT,
						this.m_stIPAddress);
	}
	
	/**
	 * <p>ゲートウェイ　機器監視ログを既読にセット
	 */
	public HsmAlert confirmGatewayAlertLog(int nRecordID)
			throws RemoteException, HsmException {
				
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
		
		// The record id is passed through without validation, and the returned alert object is
		// whatever the remote side supplies for that record.
		HsmAlert alert =
			m_objGatewayImpl.confirmGatewayAlertLog(m_iBrowserId, nRecordID);
	    
		ErrorLog.getErrorLog().writeFunctionalTrace(
						ErrorLog.FT_EXIT,
						this.m_stIPAddress);
	    return alert;

	}
	
	/**
	 * <p>ゲートウェイ　機器監視ログを削除
	 */
	public boolean deleteGatewayAlertLog(int nRecordID)
			throws RemoteException, HsmException {
				
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
				
		// The boolean is the remote outcome; this method does not throw or log anything extra when
		// it is false.
		boolean bRes =
			m_objGatewayImpl.deleteGatewayAlertLog(m_iBrowserId, nRecordID);
		ErrorLog.getErrorLog().writeFunctionalTrace(
						ErrorLog.FT_EXIT,
						this.m_stIPAddress);
	    return bRes;
	}
	
	/**
	 * <p>ゲートウェイ　バイオスイベントログを取得
	 */
	public HsmListData getBiosPostLogData(int nHostID)
			throws RemoteException, HsmException {
				
		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_ENTRY,
				this.m_stIPAddress);
					
		// The host id is forwarded as given, and the list object comes back untouched.
		HsmListData listdata =
			m_objGatewayImpl.getBiosPostLogData(m_iBrowserId, nHostID);
	    
		ErrorLog.getErrorLog().writeFunctionalTrace(
						ErrorLog.FT_EXIT,
						this.m_stIPAddress);
		return listdata;
	}
	
	/**
	 * <p>ゲートウェイ　SVPログを取得
	 */
	public HsmListData getSvpLogData(int nHostID)
			throws RemoteException, HsmException {
				
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
		
		// Same shape as the BIOS log call, targeting the host given by nHostID.
		HsmListData listdata =
			m_objGatewayImpl.getSvpLogData(m_iBrowserId, nHostID);
	
		ErrorLog.getErrorLog().writeFunctionalTrace(
						ErrorLog.FT_EXIT,
						this.m_stIPAddress);
	    return listdata;
	}
	
	/**
	 * <p>ゲートウェイ　アラートログファイルリストの取得
	 */
	public HsmListData getServerAlertLogFiles(int iNodeId)
		throws RemoteException, HsmException {
		
		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_ENTRY,
				this.m_stIPAddress);
			
		// Lists files for the node id given by the caller, which can differ from the stored
		// manager node id.
		HsmListData listdata =
			m_objGatewayImpl.getServerAlertLogFiles(m_iBrowserId, iNodeId);
		
		ErrorLog.getErrorLog().writeFunctionalTrace(
						ErrorLog.FT_EXIT,
						this.m_stIPAddress);
			
		return listdata;
	}

	/**
	 * <p>ゲートウェイ　アラートログデータの取得
	 */
	public HsmListData getServerAlertLogData(
			int iNodeId, int nMax, int nStart)
			throws RemoteException, HsmException {
				
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
			
		// Arguments reach the stub in the same order as this signature, after the browser id, with
		// no clamping. For example, a call with nMax 50 and nStart 100 arrives as (browserId,
		// iNodeId, 50, 100).
		HsmListData listdata =
			m_objGatewayImpl.getServerAlertLogData(
				m_iBrowserId, iNodeId, nMax, nStart);
		
		ErrorLog.getErrorLog().writeFunctionalTrace(
						ErrorLog.FT_EXIT,
						this.m_stIPAddress);
		return listdata;
	}
	
	/**
	 * <p>ゲートウェイ　アラートログ管理データ(ファイル)を削除
	 */
	public boolean deleteServerAlertLogFile(int iHostID, int iRecordID)
			throws RemoteException, HsmException {
				
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
			
		// Three ints are sent in the order browser id, host id, record id; swapping iHostID and
		// iRecordID at a call site would compile and silently target the wrong entry.
		boolean result =
			m_objGatewayImpl.deleteServerAlertLogFile(m_iBrowserId, iHostID, iRecordID);
	    
		ErrorLog.getErrorLog().writeFunctionalTrace(
						ErrorLog.FT_EXIT,
						this.m_stIPAddress);
	    return result;
	}
	
	//////////////////////////////////////////////////////////////////////////
	//// MANAGER
	//////////////////////////////////////////////////////////////////////////
	
	
	/**
	 * <p>マネージャーの配下ノードツリー情報を取得
	 *
	 * @param　iMgrId　マネージャーID
	 * @return　HsmTreeData
	 */
	public HsmTreeData getManagedTreeData(int iMgrId)
			throws RemoteException, HsmException {
				
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
		
		HsmTreeData objTreeData;
		
		// The manager id comes from the argument, not from m_iManagerNodeId; no remote call in
		// this class reads the stored manager node id.
		objTreeData = m_objGatewayImpl.getManagedTreeData(m_iBrowserId, iMgrId);
		
		ErrorLog.getErrorLog().writeFunctionalTrace(
						ErrorLog.FT_EXIT,
						this.m_stIPAddress);
			
		return objTreeData;
	}
	
	/**
	 * <p>マネージャーの配下ノードのセッションIDと表示データを取得
	 *
	 * @param　iMgrId　マネージャーID
	 * @param　funcIdData
	 * @return　Vector
	 */
	public Vector getChildNodesData(int iMgrId, HsmFuncIdData funcIdData)
			throws RemoteException, HsmException {
		
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
					
		Vector vReply;
		
		// The Vector is raw, so element types are fixed only by the remote side and callers must
		// cast each element.
		vReply =
			m_objGatewayImpl.getChildNodesData(m_iBrowserId, iMgrId, funcIdData);
		
		ErrorLog.getErrorLog().writeFunctionalTrace(
						ErrorLog.FT_EXIT,
						this.m_stIPAddress);

		return vReply;
	}
	
	/**
	 * <p>マネージャーのノード情報を取得
	 *
	 * @param　iNodeId
	 * @param　classIndex　取得するClassID
	 * @return　Object
	 */
	public Object getManagedData(int iNodeId, HsmFuncIdData classIndex)
			throws RemoteException, HsmException {
				
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
		
		Object objData;
		
		// The return type is Object, so the caller must cast it to the type that matches the class
		// index it asked for.
		objData = m_objGatewayImpl.getManagedData(m_iBrowserId, iNodeId, classIndex);
		
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_EXIT,
			this.m_stIPAddress);
			
		return objData;

	}
	
	/**
	 * <p>マネージャーを制御
	 *
	 * @param　iNodeId
	 * @param　objControl
	 * @param　classId
	 * @return　boolean
	 */
	public boolean controlManagedNode(
			int iNodeId, HsmControlData objControl, HsmFuncIdData classId)
			throws RemoteException, HsmException {
				
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
		
		boolean bReply;
		
		// The control request and class id are forwarded as given; the boolean is the remote
		// success flag.
		bReply =
			m_objGatewayImpl.controlManagedNode(
				m_iBrowserId, iNodeId, objControl, classId);
	
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_EXIT,
			this.m_stIPAddress);
			
		return bReply;
	}
	
	/**
	 * <p>ホストを登録
	 *
	 * @param　classId
	 * @param　iNodeId
	 * @param　objValue
	 * @return　boolean
	 */
	public boolean registerHostNode(
			int classId, int iNodeId, HsmRegistHostParam objValue)
			throws RemoteException, HsmException {
				
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
		
		boolean bReply;
		
		// Unlike the other node calls, classId here is a plain int rather than HsmFuncIdData; it
		// is sent second, before the node id, matching this signature.
		bReply =
			m_objGatewayImpl.registerHostNode(m_iBrowserId, classId, iNodeId, objValue);
		
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_EXIT,
			this.m_stIPAddress);
			
		return bReply;

	} 
	
	/**
	 * <p>機能IDの取得
	 *
	 * @param　iNodeId
	 * @return　HsmFuncIdData
	 */
	public HsmFuncIdData getFunctionId(int iNodeId)
		throws RemoteException, HsmException {
		
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
				
		HsmFuncIdData class_id;
		
		// The returned id object is the one callers pass back into getManagedData,
		// getChildNodesData or controlManagedNode.
		class_id = m_objGatewayImpl.getFunctionId(m_iBrowserId, iNodeId);
		
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_EXIT,
			this.m_stIPAddress);
			
		return class_id;

	}
	
	/**
	 * <p>ゲートウェイ設定ファイル情報取得
	 */
	public HsmGatewaySettingData getGatewaySettingData()
			throws RemoteException, HsmException {
				
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
		
		HsmGatewaySettingData objData;
		
		// No node id is sent, so this reads the gateway's own settings for the session identified
		// by the browser id.
		objData = m_objGatewayImpl.getGatewaySettingData(m_iBrowserId);
		
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_EXIT,
			this.m_stIPAddress);
			
		return objData;

	}
	
	/**
	 * <p>ゲートウェイ設定ファイル情報設定
	 */
	public boolean setGatewaySettingData(HsmGatewaySettingData objData)
			throws RemoteException, HsmException {
		
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
				
		boolean bReply;
		
		// The whole settings object is sent in one call; there is no partial update path here.
		bReply = m_objGatewayImpl.setGatewaySettingData(m_iBrowserId, objData);
		
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_EXIT,
			this.m_stIPAddress);
			
		return bReply;
	}
	
	/**
	 * <p>マネージャ設定ファイル情報取得
	 */
	public HsmManagerSettingData getManagerSettingData(int nNodeID)
			throws RemoteException, HsmException {
				
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
		
		HsmManagerSettingData objData;
		
		// Targets the node given by nNodeID; getAgentSettingData below uses the same node-keyed
		// pattern.
		objData = m_objGatewayImpl.getManagerSettingData(m_iBrowserId, nNodeID);
		
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_EXIT,
			this.m_stIPAddress);
			
		return objData;

	}
	
	/**
	 * <p>マネージャ設定ファイル情報設定
	 */
	public boolean setManagerSettingData(int nNodeID, HsmManagerSettingData objData)
			throws RemoteException, HsmException {
				
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
		
		boolean bReply;
		
		// Writes the settings for nNodeID and returns the remote boolean without further checks.
		bReply = m_objGatewayImpl.setManagerSettingData(m_iBrowserId, nNodeID, objData);
		
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_EXIT,
			this.m_stIPAddress);
			
		return bReply;

	}
	
	/**
	 * <p>エージェント設定ファイル情報取得
	 */
	public HsmAgentSettingData getAgentSettingData(int nNodeID)
			throws RemoteException, HsmException {
				
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
		
		HsmAgentSettingData objData;
		
		// Reads agent settings for the node given by nNodeID.
		objData = m_objGatewayImpl.getAgentSettingData(m_iBrowserId, nNodeID);
		
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_EXIT,
			this.m_stIPAddress);
			
		return objData;

	}
	
	/**
	 * <p>エージェント設定ファイル情報設定
	 */
	public boolean setAgentSettingData(int nNodeID, HsmAgentSettingData objData)
			throws RemoteException, HsmException {
				
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
		
		boolean bReply;
		
		// Writes agent settings for nNodeID; a false result is returned as is, with no exception
		// raised here.
		bReply =
			m_objGatewayImpl.setAgentSettingData(m_iBrowserId, nNodeID, objData);
		
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_EXIT,
			this.m_stIPAddress);
			
		return bReply;

	}
	
	/**
	 * <p>スケジュールデータを取得
	 */
	public HsmScheduleData getScheduleData(int type, int nodeId)
			throws RemoteException, HsmException {
			
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
		
		HsmScheduleData result;
		
		// Both type and nodeId are forwarded unchanged; their meaning is resolved entirely on the
		// remote side.
		result =
			m_objGatewayImpl.getScheduleData(m_iBrowserId, type, nodeId);
		
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_EXIT,
			this.m_stIPAddress);
			
		return result;

	}

	/**
	 * <p>スケジュールデータを設定
	 */
	public boolean setScheduleData(int type, int nodeId, HsmScheduleData data)
			throws RemoteException, HsmException {
			
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
		
		boolean result;
		
		// The data object is sent back with the same type and node id that selected it on read.
		result =
			m_objGatewayImpl.setScheduleData(m_iBrowserId, type, nodeId, data);
		
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_EXIT,
			this.m_stIPAddress);
			
		return result;

	}

	/**
	 * <p>グループデータを設定
	 */
	public boolean setGroupData(
			int iManagerId, HsmFuncNodeData pObjects)
			throws RemoteException, HsmException {
				
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
		
		// Sends the grouping data for one manager. This class neither takes nor checks a lock
		// first; lockGroupData is a separate call the caller must make.
		boolean bReply =
			m_objGatewayImpl.setGroupData(m_iBrowserId, iManagerId, pObjects);
		
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_EXIT,
			this.m_stIPAddress);
		
		return bReply;

	}
	
	//////////////////////////////////////////////////////////////////////////
	//// Grouping
	//////////////////////////////////////////////////////////////////////////

	/**
	 * <p>グループのロック
	 */
	public boolean lockGroupData(int iManagerId)
			throws RemoteException, HsmException {
			
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
		
		boolean bReply;
		
		// This object records no lock state. Pairing this call with unlockGroupData, including on
		// paths where an exception is thrown in between, is left to the caller.
		bReply = m_objGatewayImpl.lockGroupData(m_iBrowserId, iManagerId);
		
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_EXIT,
			this.m_stIPAddress);
			
		return bReply;

	}

	/**
	 * <p>グループのアンロック
	 */
	public boolean unlockGroupData(int iManagerId)
			throws RemoteException, HsmException {
			
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
		
		boolean bReply;
		
		// Uses the same manager id and browser id that were passed to lockGroupData.
		bReply = m_objGatewayImpl.unlockGroupData(m_iBrowserId, iManagerId);
		
		ErrorLog.getErrorLog().writeFunctionalTrace(
					ErrorLog.FT_EXIT,
					this.m_stIPAddress);
			return bReply;

	}

	/**
	 * <p>ノードをグループとしてロックしているか判定
	 */
	public boolean isGroupingData(
			int iManagerId, int iNodeId) throws RemoteException, HsmException {
			
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
		
		boolean bReply;
		
		// Both the manager id and the node id are sent, and the answer comes from the remote side
		// on each call rather than from any local record.
		bReply =
			m_objGatewayImpl.isGroupingData(m_iBrowserId, iManagerId, iNodeId);
		
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_EXIT,
			this.m_stIPAddress);
			
		return bReply;

	}
	
	//////////////////////////////////////////////////////////////////////////
	//// Information Gathering
	//////////////////////////////////////////////////////////////////////////
	
	/**
	 * <p>CSVファイル生成
	 * 
	 * @return String
	 */
	public String createCsvFile(String stTitle)
			throws RemoteException, HsmException {
			
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
		
		String stReply;
		
		// The title string is the only link this class keeps between this call and later
		// addCsvRows calls, so the same title must be passed to them. The returned string is
		// passed through as given.
		stReply = m_objGatewayImpl.createCsvFile(m_iBrowserId, stTitle);
		
		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_EXIT,
				this.m_stIPAddress);
			
		return stReply;

	}
	
	/**
	 * <p>CSVファイルの書き込み
	 *
	 * @return HsmUrlData
	 */
	public HsmUrlData addCsvRows(String stTitle, Vector vData)
			throws RemoteException, HsmException {
			
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
		
		// Rows are sent as a raw Vector in one remote call. The returned URL data is passed back
		// without any change.
		HsmUrlData objData =
			m_objGatewayImpl.addCsvRows(m_iBrowserId, stTitle, vData);
		
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_EXIT,
			this.m_stIPAddress);
			
		return objData;

	}

	/**
	 * <p>保守情報ファイルの取得
	 */
	public HsmUrlData getRemoteConservFiles(Vector vInfo)
			throws RemoteException, HsmException {
		
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
		
		HsmUrlData objData;
		
		// The info Vector is forwarded as is, and the URL data returned by the remote side goes
		// straight to the caller.
		objData = m_objGatewayImpl.getRemoteConservFiles(m_iBrowserId, vInfo);
			
		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_EXIT,
				this.m_stIPAddress);
				
		return objData;

	}
	
	/**
	 * <p>情報取得メニューデータの取得
	 */
	public HsmGetInfoInitReplyData getGiMenu(int nNodeId)
			throws RemoteException, HsmException {
			
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
		
		// Returns the menu data for the node given by nNodeId.
		HsmGetInfoInitReplyData data =
			m_objGatewayImpl.getGiMenu(m_iBrowserId, nNodeId);
				
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_EXIT,
			this.m_stIPAddress);
				
		return data;

	}

	/**
	 * <p>GetInfoディレクトリを初期化する
	 */
	public int clearGiDir(int nNodeId)
			throws RemoteException, HsmException {
			
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
		
		// The int status is returned as received; no value is treated as an error here.
		int result =
			m_objGatewayImpl.clearGiDir(m_iBrowserId, nNodeId);
		
		ErrorLog.getErrorLog().writeFunctionalTrace(
					ErrorLog.FT_EXIT,
					this.m_stIPAddress);
		
		return result;
	}
	
	/**
	 * <p>情報取得の実行
	 *
	 * @param nMenuId
	 * @param objData
	 */
	public boolean executeGiMenu(int nMenuId, HsmGetInfoToolData objData)
			throws RemoteException, HsmException {
		
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
			
		// The menu id and tool data go to the remote side together with the stored browser id; the
		// result is the remote boolean.
		boolean bReply =
			m_objGatewayImpl.executeGiMenu(m_iBrowserId, nMenuId, objData);

		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_EXIT,
			this.m_stIPAddress);
		
		return bReply;

	}
	
	/**
	 * <p>収集情報ファイルの取得
	 *
	 * @param nNodeId
	 */
	public Vector getGiFileInfo(int nNodeId)
		throws RemoteException, HsmException {
			
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
		
		// Returns a raw Vector of collected file entries for nNodeId, so callers cast each
		// element.
		Vector vReply =
			m_objGatewayImpl.getGiFileInfo(m_iBrowserId, nNodeId);
	
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_EXIT,
			this.m_stIPAddress);
	
		return vReply;

	}
	
	/**
	 * <p>収集情報ファイルの転送
	 *
	 * @param stPath
	 * @param stFile
	 */
	public boolean getGiFile(
			int nNodeId, String stPath, String stFile, int nType)
		throws RemoteException, HsmException {
			
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
				
		// Path, file name and type are forwarded unchanged; this class performs no path checks
		// before sending them.
		boolean bReply = m_objGatewayImpl.getGiFile(
			m_iBrowserId, nNodeId, stPath, stFile, nType);
	
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_EXIT,
			this.m_stIPAddress);
		
		return bReply;
	}

	/**
	 * <p>情報取得の終了処理
	 *
	 * @param nNodeId
	 * @param nType
	 */
	public boolean completeGi(int nNodeId, int nType)
			throws RemoteException, HsmException {
			
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
		
		// Sends the node id and type so the remote side can finish the collection for this
		// session.
		boolean bReply =
			m_objGatewayImpl.completeGi(m_iBrowserId, nNodeId, nType);
		
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_EXIT,
			this.m_stIPAddress);
			
		return bReply;

	}

	/**
	 * Keep Alive
	 *
	 * @return　boolean
	 */
	public boolean keepAliveGi()
			throws RemoteException, HsmException {
			
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
		
		// Only the stored browser id is sent, so this call keeps alive whatever the remote side
		// associates with that id.
		boolean bReply =
			m_objGatewayImpl.keepAliveGi(m_iBrowserId);
		
		ErrorLog.getErrorLog().writeFunctionalTrace(
						ErrorLog.FT_EXIT,
						this.m_stIPAddress);
			
		return bReply;

	}
	
	//////////////////////////////////////////////////////////////////////////
	//// TOOL
	//////////////////////////////////////////////////////////////////////////

	/**
	 * <p>ホスト検索情報の取得
	 *
	 * @param nNodeId
	 * @param data
	 */
	public HsmHostSerchResultListData getSerchInfoData(int nNodeId, HsmHostSerchData data)
			throws RemoteException, HsmException {
		
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
		
		// The search criteria object is sent with the node id, and the result list is returned
		// unchanged.
		HsmHostSerchResultListData vData =
			m_objGatewayImpl.getSerchInfoData(m_iBrowserId, nNodeId, data);

		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_EXIT,
			this.m_stIPAddress);
	
		return vData;

	}
	
	/**
	 * ツリーファイルデータの取得
	 */
	public HsmTreeData getTreeFileData(int nNodeId)
			throws RemoteException, HsmException {
			
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
		
		// Returns tree data for nNodeId; it comes through the same interface and data type as
		// getManagedTreeData, but from a different remote call.
		HsmTreeData data = m_objGatewayImpl.getTreeFileData(
			m_iBrowserId, nNodeId);

		ErrorLog.getErrorLog().writeFunctionalTrace(
						ErrorLog.FT_EXIT,
						this.m_stIPAddress);
			
		return data;

	}

	/**
	 * <p>登録済み検索情報一覧の取得
	 *
	 * @param nNodeId
	 */
	public Vector getQueryFileNameData(int nNodeId)
			throws RemoteException, HsmException {
			
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
		
		// Returns a raw Vector of saved search names for the node.
		Vector data = m_objGatewayImpl.getQueryFileNameData(m_iBrowserId, nNodeId);
		
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_EXIT,
			this.m_stIPAddress);
		
		return data;

	}

	/**
	 * <p>検索情報の読み込み
	 */
	public HsmHostSerchData getQueryFileReadData(int nNodeId, String fileName)
			throws RemoteException, HsmException {
			
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
		
		// The file name is passed through unchanged; it is not checked against the list from
		// getQueryFileNameData.
		HsmHostSerchData data = m_objGatewayImpl.getQueryFileReadData(
			m_iBrowserId, nNodeId, fileName);
		
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_EXIT,
			this.m_stIPAddress);
			
		return data;

	}
	
	/**
	 * <p>検索情報の書き込み
	 * 
	 * @param nNodeId
	 * @param data
	 */
	public boolean getQueryFileWriteData(int nNodeId, HsmHostSerchData data)
			throws RemoteException, HsmException {
			
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
		
		// Sends the search data to the remote side for the node and returns its boolean.
		boolean bReply =
			m_objGatewayImpl.getQueryFileWriteData(m_iBrowserId, nNodeId, data);
		
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_EXIT,
			this.m_stIPAddress);
			
		return bReply;

	}

	/**
	 * <p>検索情報の削除
	 */
	public boolean deleteQueryFileData(int nNodeId, String fileName)
			throws RemoteException, HsmException {
			
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
		
		// Removes the named search entry for the node; the boolean is the remote result.
		boolean bReply =
			m_objGatewayImpl.deleteQueryFileData(m_iBrowserId, nNodeId, fileName);
	
		ErrorLog.getErrorLog().writeFunctionalTrace(
		ErrorLog.FT_EXIT,
		this.m_stIPAddress);
			
		return bReply;

	}
	
	//////////////////////////////////////////////////////////////////////////
	//// REPORT
	//////////////////////////////////////////////////////////////////////////

	/**
	 * レポート設定の読み込み
	 *
	 * @param nNodeId
	 */
	public HsmReportSettingData getReportSettingData(int nNodeId)
			throws RemoteException, HsmException {
			
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
		
		// Reads report settings for nNodeId; SetReportScheduleSettingData below writes the same
		// data type back.
		HsmReportSettingData data = m_objGatewayImpl.getReportSettingData(
			m_iBrowserId, nNodeId);

		ErrorLog.getErrorLog().writeFunctionalTrace(
						ErrorLog.FT_EXIT,
						this.m_stIPAddress);
			
		return data;

	}
	
	/**
	 * <p>レポート設定の書き込み
	 *
	 * @param nNodeId
	 * @param pScheduleInfo
	 */
	public boolean SetReportScheduleSettingData(
			int nNodeId, HsmReportSettingData pScheduleInfo)
			throws RemoteException, HsmException {
			
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
		
		// Sends the full report settings object for the node in one call.
		boolean bReply = m_objGatewayImpl.SetReportScheduleSettingData(
			m_iBrowserId, nNodeId, pScheduleInfo);
		
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_EXIT,
			this.m_stIPAddress);
			
		return bReply;
		
	}

	/**
	 * <p>DBリロード要求の送信
	 */
	public boolean SendDBReload(int nNodeId)
			throws RemoteException, HsmException {
			
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
		
		// Sends the reload request for the node and returns the remote boolean unchanged.
		boolean reply =
				m_objGatewayImpl.SendDBReload(m_iBrowserId, nNodeId);
				
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_EXIT,
			this.m_stIPAddress);
			
		return reply;
		
	}
	
	/**
	 * <p>ノードツリーの接続状態を取得
	 */
	public int isConenctedNode(int nNodeID) throws RemoteException, HsmException {
		ErrorLog.getErrorLog().writeFunctionalTrace(
			ErrorLog.FT_ENTRY,
			this.m_stIPAddress);
		
		// The connection state is an int returned as received, with no mapping to constants in
		// this class.
		int ret = m_objGatewayImpl.isConenctedNode(m_iBrowserId, nNodeID);
	
		ErrorLog.getErrorLog().writeFunctionalTrace(
					ErrorLog.FT_EXIT,
					this.m_stIPAddress);
				
		return ret;
	}
	
	//////////////////////////////////////////////////////////////////////////
	// Getters & Setters
	//////////////////////////////////////////////////////////////////////////
	
	/**
	 * @uml.property  name="m_objLocale"
	 */
	public Locale getLocale() {
		// The locale is only stored here; no remote call in this class reads or sends it.
		return m_objLocale;
	}

	/**
	 * @param m_objLocale
	 * @uml.property  name="m_objLocale"
	 */
	public void setLocale(Locale m_objLocale) {
		this.m_objLocale = m_objLocale;
	}
	/**
	 * @return  IPアドレス
	 * @uml.property  name="m_stIPAddress"
	 */
	public String getClientIPAddress() {
		// This is the same address that appears in every entry and exit trace this object writes.
		return m_stIPAddress;
	}
	
	/**
	 * @uml.property  name="m_iManagerNodeId"
	 */
	public int getManagerNodeId() {
		// Returns the value set by setManagerNodeId. The remote calls here take manager ids as
		// arguments instead of reading this field.
		return m_iManagerNodeId;
	}
	/**
	 * @param m_stIPAddress  セットする IPアドレス
	 * @uml.property  name="m_stIPAddress"
	 */
	public void setClientIPAddress(String m_stIPAddress) {
		// Call this before init so that init's traces and all later traces carry the client
		// address; until then they carry null.
		this.m_stIPAddress = m_stIPAddress;
	}
	
	/**
	 * @param m_objGatewayImpl
	 * @uml.property  name="m_objGatewayImpl"
	 */
	public void setGateway(HsmGatewayIf m_objGatewayImpl) {
		// Must run before any gateway-side method. Replacing the stub does nothing to the previous
		// one; the next call simply goes to the new stub.
		this.m_objGatewayImpl = m_objGatewayImpl;
	}
	
	/**
	 * @param m_iBrowserId
	 * @uml.property  name="m_iBrowserId"
	 */
	public void setBrowserId(int m_iBrowserId) {
		// This id is sent with logout, error logging and every gateway call. Until it is set,
		// those calls send 0.
		this.m_iBrowserId = m_iBrowserId;
	}
	
	/**
	 * @param m_iManagerNodeId
	 * @uml.property  name="m_iManagerNodeId"
	 */
	public void setManagerNodeId(int m_iManagerNodeId) {
		// This value is only stored and read back through getManagerNodeId.
		this.m_iManagerNodeId = m_iManagerNodeId;
	}
}
