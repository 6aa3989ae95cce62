/*
 * Runs one host operation (connect, power on, power off, forced power off or reboot) against every
 * node named in a web console request, through the gateway communicator. execute converts the
 * request code into a control code, then for each node calls checkConnectionStatus,
 * checkOperationFeasibility and doHostOperation in that order, and each of them throws a
 * WcException to reject the node. A node's failure is recorded and the loop moves on, except for
 * the manager-not-connected error, which stops the loop at once. After the loop, the count of
 * recorded failures decides the outcome: none returns a status response, one rethrows that node's
 * own error, and several produce one error that lists the node names. The helpers log with the
 * client IP and format times with the locale that execute stores in fields, so they rely on
 * execute having set those first.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.command;

import JP.co.Elbelio.soft.System_Manager.data.HsmConst;
import JP.co.Elbelio.soft.System_Manager.data.HsmControlData;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmHostNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmTreeData;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.HostOperationActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.Request;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.HostOperationActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.Response;
import JP.co.Elbelio.soft.System_Manager.webconsole.remote.WebGatewayCommunicator;

import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;

/**
 * Host操作実行に関する処理を行う。<BR>
 * 
 */
public class HostOperationActionCommand implements Command
{
    // 戻り値チェック判定-正常
    private final int NO_ERROR = 0;
    // 戻り値チェック判定-オペレーション毎に1つのノードエラー
    private final int SINGLE_ERROR = 1;

    // クライアントIP
    protected String m_stClientIp = null;
    // Locale
    private Locale m_objLocale = null;
    // 時刻
    private String m_stDateTime = null;


    /**
     * ホスト操作実行処理を行う。<BR>
     * 
     * @param request HTTPリクエストクライアントから受け取ったHostOperationAction要求<BR>
     * @param communicator ゲートウェイとの通信を行うためのファサード<BR>
     * 
     * @return  HostOperationAction応答<BR>
     * 
     * @throws WcException IF(ホスト操作接続状態確認失敗) THEN ホスト操作接続状態確認
     *     IF(ホスト操作実行確認失敗) THEN ホスト操作実行確認
     *     IF(ホスト操作実行失敗) THEN ホスト操作実行
     *     IF(複数のノードでエラーが発生した) THEN ノード名を列挙したエラー
     *     IF(リクエストまたはファサードがnull) THEN エラー<BR>
     *     
     */
    public Response execute( Request request, WebGatewayCommunicator communicator )
            throws WcException
    {
        /* クライアントIPの取得 */
        m_stClientIp = communicator.getClientIPAddress();
        // The client IP is stored in a field before anything else because every helper passes
        // m_stClientIp to its trace calls. The locale fetched next is kept for the date-time
        // stamps that the helpers put into KASM18029-E messages.
        ErrorLog.getErrorLog().writeFunctionalTrace( ErrorLog.FT_ENTRY,
                m_stClientIp );
        /* Localeの取得 */
        m_objLocale = communicator.getLocale();

        // 要求コード
        int iRequestId = -1;
        // 生成するレスポンス
        HostOperationActionResponse response = null;
        // エラー変数
        WcException error = null;
        // ノードごとのエラー保存用Hashtable
        Hashtable mapHostErrors = new Hashtable();

        // ホスト操作制御要求値（ホスト操作制御要求値を格納）
        int iControlRequest = -1;
        // 保持しているノード情報からnodeIDを取り出す用
        Iterator itr = null;
        // nodeID
        Integer integerNodeId = null;
        // nodeName
        String stNodeName = null;
        //成功/失敗の配列
        boolean[] result = null;
        /* マネージャ未接続の検出に利用 */
        boolean bIsManagerConn = false;
        // 成功/失敗の配列の添字
        int iCount = -1;
        // 配列要素ということで0開始
        iCount = 0;

        // Every path through this try ends in a return or a throw. A WcException is parked in
        // error so that the finally block writes the exit trace before rethrowing it. Other
        // exceptions, such as a failed cast, pass through the finally with error still null, so
        // only the exit trace is written.
        try
        {
            /* IF(Reqestがnullもしくはパラメータがnull) THEN エラー */
            if ( request == null || communicator == null )
            {
            	// Null input is reported with the same message id that checkHostOperationCode uses
            	// for an unknown request code.
            	error = new WcException( "KASM18044-E" );
            	ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
            			"Input parameter is null in execute method",
            			m_stClientIp );
            	throw error;
            }

            /* HostOperationActionRequestの取得 */
            HostOperationActionRequest HostOperActReqs = (HostOperationActionRequest)request;
            // The request's toString is traced as the argument record before the request code is
            // checked, so even rejected codes appear in the debug log.
            ErrorLog.getErrorLog().writeDebugTrace( ErrorLog.FT_ARGUMENTS,
                                                    HostOperActReqs.toString(),
                                                    m_stClientIp);
            /* 要求コードの取得 */
            iRequestId = HostOperActReqs.getRequestId();
            /* 要求コードからホスト操作制御要求値の算出 */
            iControlRequest = checkHostOperationCode( iRequestId );
            
            /* HostOperationActionRequestからホスト情報の取得 */
            HashMap mapHostInfos = HostOperActReqs.getNodeData();

            // エラーを取り出す用のキー
            Integer nTmpKey = null;
            // 成功/失敗の配列を要求データ件数分確保
            result = new boolean[ mapHostInfos.size() ];
            // キー(nodeID)
            itr = mapHostInfos.keySet().iterator();

            /* 保持データのノード情報の分、ホスト操作を実行 */
            while ( itr.hasNext() )
            {
                /* nodeIDを取り出す */
                integerNodeId = (Integer) itr.next();
                
                /* nodeIDを元にHashMapからノード名を取得 */
                stNodeName = (String) mapHostInfos.get( integerNodeId );
                
                // The three checks run in a fixed order and each throws to reject the node.
                // Connection status comes first, then feasibility against the managed tree, and
                // only when both pass is the control request sent, so a node in a refused state
                // never receives it.
                try
                {
                    /*接続状態チェック*/
                    checkConnectionStatus( integerNodeId.intValue(), stNodeName,
                                           iRequestId, communicator );
                    /*操作続行可否チェック*/
                    checkOperationFeasibility( integerNodeId.intValue(),
                                               iRequestId, communicator );
                    /*各操作毎の処理*/
                    doHostOperation( integerNodeId.intValue(), stNodeName,
                                     iControlRequest, communicator );
                    // iCount counts loop passes, so result follows the map's key iteration order
                    // rather than any node id order. The array was sized to the map, so the index
                    // cannot run past its end.
                    result[iCount] = true;
                }
                catch ( WcException e )
                {
                    // KASM18182-E is raised by checkConnectionStatus when the node status is 2. It
                    // is the only error that aborts the whole request instead of being recorded
                    // against one node.
                    if ( e.getMessageId().equals( "KASM18182-E" ) )
                    {
                        /* マネージャ未接続の場合は残りのノードを処理しない */
                        bIsManagerConn = true;
                        ErrorLog.getErrorLog().writeDebugTrace( ErrorLog.FT_INFORMATION,
                                "Manager is not connected",
                                m_stClientIp );
                        // After the break, later nodes are never checked and their result entries
                        // stay false. No response is built either, because the flag forces an
                        // exception below.
                        break;
                    }
                    else
                    {
                        /* ホストの状態エラーやホスト操作失敗時等 */
                        /* このノードのみ失敗とし、残りのノードの処理を続ける */
                        result[iCount] = false;
                        
                    	// Every other error is kept per node id, including the KASM18041-W warning
                    	// for a connect request. Keys of the request map are unique, so each node
                    	// stores at most one error.
                    	ErrorLog.getErrorLog().writeErrorTrace( ErrorLog.FT_ERROR,
                                m_stClientIp, e );
                        // ノードごとのエラーを格納
                        mapHostErrors.put( integerNodeId, e );
                    }
                }

                iCount++;
            }

            // The manager error is thrown as a fresh exception, so any per-node errors recorded
            // before the break are dropped.
            if (bIsManagerConn)
            {
            	// マネージャ未接続エラーをthrowする。
                throw new WcException( "KASM18182-E" );
            }
            
            // The enumeration is taken before branching because both the single-error and the
            // multi-error branch read it. Hashtable gives no fixed key order, so the order of the
            // listed node names is not defined.
            Enumeration ks = mapHostErrors.keys();
            String stMsgId = null;
            // エラー文字列を格納するStringBuffer
            StringBuffer stBuf = null;
            //エラーの件数を確認
        	if(mapHostErrors.size() == 0)
        	{
        		// With no recorded errors, every entry of result is true, since false is only
        		// written alongside a recorded error. An empty node map gives an empty status
        		// array here. The finally block still writes the exit trace on this return.
        		response = new HostOperationActionResponse();
        		response.setStatus(result);
        		return response;
        	}
        	else if(mapHostErrors.size() == 1)
        	{
        		/* エラーが1件の場合はそのエラーをそのまま送出する */
        		nTmpKey = new Integer(((Integer)ks.nextElement()).intValue());
        		// A lone failure keeps its own message id and arguments, e.g. KASM180B1-E for a
        		// power off on a node that is not connected, rather than being wrapped in a
        		// node-name list. The key is copied into a new Integer, but an equal Integer value
        		// finds the same entry.
        		throw (WcException)mapHostErrors.get(nTmpKey);
        	}
        	/* IF(複数のノードでエラーが発生した) THEN ノード名を列挙したエラーを送出 */
            else if (mapHostErrors.size() > 1)
        	{
            	error = null;
            	
                // エラー文字列を格納するStringBuffer
                stBuf = new StringBuffer();
                stMsgId = null;
                // Request codes 30 to 34 pick KASM180E0-E to KASM180E4-E in the same order that
                // doHostOperation uses for the matching control codes. A multi-node failure
                // therefore reports under the operation's failure message even when the individual
                // causes differed. Other codes never get here because checkHostOperationCode
                // rejected them before the loop.
                if ( iRequestId == 30 ) {
                    stMsgId = "KASM180E0-E";
                    
                } else if ( iRequestId == 31 ) {
                    stMsgId = "KASM180E1-E";
                    
                } else if ( iRequestId == 32 ) {
                    stMsgId = "KASM180E2-E";
                    
                } else if ( iRequestId == 33 ) {
                    stMsgId = "KASM180E3-E";
                    
                } else if ( iRequestId == 34 ) {
                    stMsgId = "KASM180E4-E";
                    
                }
                
                // nFlg starts at 1 so that no separator precedes the first name, and it is cleared
                // after each name. For example, failures on nodes named "hostA " and "hostB" give
                // "hostA, hostB", with each name trimmed.
                int nFlg = 1;
                while ( ks.hasMoreElements() )
                {
                	// 表出するメッセージ文字列生成
                    nTmpKey = (Integer)ks.nextElement();
                    // Node names are looked up in the request map by the same ids the errors were
                    // stored under.
                    stNodeName = (String) mapHostInfos.get( nTmpKey );
                	if( null != stBuf ) {
                		/* ノード名の間を「, 」で区切る */
                		if( nFlg == 0 ) {
                        	stBuf.append( "," );
                        	stBuf.append( " " );
                        }
                    	stBuf.append(stNodeName.trim());
                	}
                	nFlg = 0;
                }
                
                // Only the joined node list is passed as the argument; each node's own cause was
                // traced above but is not carried in this exception.
                error = new WcException( stMsgId, stBuf.toString() );
                
                throw error;
        	}
            else
            {
                throw new WcException( "KASM18044-E" );
            }
            
        }
        catch ( WcException e )
        {
            // Storing the exception rather than rethrowing it here lets the finally block emit the
            // exit trace in one place for both the error and success paths.
            error = e;
        }
        finally
        {
            if ( error != null )
            {
                ErrorLog.getErrorLog().writeFunctionalTrace(
                        ErrorLog.FT_EXIT, m_stClientIp );
                throw error;
            }
            else
            {
                ErrorLog.getErrorLog().writeFunctionalTrace(
                        ErrorLog.FT_EXIT, m_stClientIp );
            }
        }

        return response;
    }

    /**
     * ホスト接続状態チェックを行う。<BR>
     * 
     * @param iNodeId ノードID<BR>
     * @param stNodeName ノード名称<BR>
     * @param requestId 要求コード<BR>
     * @param communicator ゲートウェイとの通信を行うためのファサード<BR>
     * 
     * @throws WcException IF(ノードの接続状態がとれない) THEN エラー
     *     IF(ノードの接続状態が正しくない) THEN エラー
     *  
     * @see isConenctedNode
     */
    protected void checkConnectionStatus( int iNodeId, String stNodeName,
            							  int requestId,
            							  WebGatewayCommunicator communicator )
    	throws WcException
    {
    	// Each helper writes its own entry and exit traces, so every node adds nested entry/exit
    	// pairs inside execute's pair.
    	ErrorLog.getErrorLog().writeFunctionalTrace( ErrorLog.FT_ENTRY, m_stClientIp );
    	
        // エラー変数
        WcException error = null;
        // ホスト接続ステータス 
        int iConStatus = -1;

        try
        {
            /* ホスト接続ステータスの取得 */
            iConStatus = communicator.isConenctedNode( iNodeId );

        }
        catch ( RemoteException e )
        {
        	// A transport failure is handed to CommonUtil.getGatewayConnectError together with a
        	// fallback KASM18029-E that is stamped with the current time in the caller's locale;
        	// that call decides which exception comes back.
        	ErrorLog.getErrorLog().writeErrorTrace( ErrorLog.FT_EXCEPTION, m_stClientIp, e );
            m_stDateTime = CommonUtil.getCurrentDateTime( m_objLocale );
            error = CommonUtil.getGatewayConnectError( e,
                new WcException( "KASM18029-E", m_stDateTime ),
                m_stClientIp );
        }
        catch ( HsmException e )
        {
        	ErrorLog.getErrorLog().writeErrorTrace( ErrorLog.FT_EXCEPTION, m_stClientIp, e );

        	/* サブコードを除いたエラーコードで判定する */
        	if( (e.getErrorCode() & 0xfc00ffff) == 0x14000005 )
        	{
        		// The mask 0xfc00ffff clears bits 16 to 25 before the comparison. So codes such as
        		// 0x14230005 and 0x17000005 both reduce to 0x14000005 and map to KASM180D0-E,
        		// while any other gateway error code gets the timestamped KASM18029-E.
        		error = new WcException( "KASM180D0-E" );
        	}
        	else
        	{
                /* それ以外のエラーの場合は、KASM18029-Eを表示 */
                m_stDateTime = CommonUtil.getCurrentDateTime( m_objLocale );
                error = new WcException( "KASM18029-E", m_stDateTime );
        	}
        	
        }
        
        // Errors from the status query are thrown before the status is interpreted, because
        // iConStatus is still -1 on those paths.
        if ( error != null )
        {
        	ErrorLog.getErrorLog().writeFunctionalTrace( ErrorLog.FT_EXIT, m_stClientIp );
            throw error;
        }
        
        StringBuffer buf = new StringBuffer();
        buf.append("Node connect result : ");
        buf.append(String.valueOf(iConStatus));
        ErrorLog.getErrorLog().writeDebugTrace( ErrorLog.FT_INFORMATION,
                buf.toString(),
                m_stClientIp );
        
        // Status 2 means the manager is not connected. execute reacts to this message id by
        // abandoning all remaining nodes.
        if ( iConStatus == 2 )
        {
            /* マネージャ未接続 */
            error = new WcException( "KASM18182-E" );
        }
        else if ( iConStatus == 0 )
        {
            // With status 0, a connect request (30) is refused with the KASM18041-W warning naming
            // the node, and a power-on request (31) with KASM180B0-E. Power off, forced power off
            // and reboot pass this check.
            if ( requestId == 30 )
            {
                error = new WcException( "KASM18041-W", stNodeName );
            }
            else if ( requestId == 31 )
            {
                error = new WcException( "KASM180B0-E" );
            }
        }
        else if ( iConStatus == 1 )
        {
            // With status 1, only power off (32) and reboot (34) are refused. Connect, power on
            // and forced power off go on to the feasibility check.
            if ( requestId == 32
                    || requestId == 34 )
            {
                error = new WcException( "KASM18032-E" );
            }
        }
        else
        {
        	/* ０，１，２以外の値が取得された場合 */
            m_stDateTime = CommonUtil.getCurrentDateTime(m_objLocale);
            /* KASM18029-E */
            error = new WcException("KASM18029-E", m_stDateTime);
        }

        // A status other than 0, 1 or 2 has already become the timestamped KASM18029-E, so this
        // throw covers unknown values as well as the combinations refused for the request code.
        if (error != null)
        {
        	ErrorLog.getErrorLog().writeFunctionalTrace( ErrorLog.FT_EXIT, m_stClientIp );
            throw error;	
        }
        ErrorLog.getErrorLog().writeFunctionalTrace( ErrorLog.FT_EXIT, m_stClientIp );
    }

    /**
     * ホスト操作実行可否チェックを行う。<BR>
     * 
     * @param iNodeId ノードID<BR>
     * @param requestId 要求コード<BR>
     * @param communicator ゲートウェイとの通信を行うためのファサード<BR>
     * 
     * @throws WcException IF(構成情報がとれない) THEN エラー
     *     IF(ホスト操作実行不可時) THEN エラー
     * 
     * @see getManagedTreeData
     */
    protected void checkOperationFeasibility( int iNodeId, int requestId,
            								  WebGatewayCommunicator communicator )
    	throws WcException
    {
        ErrorLog.getErrorLog().writeFunctionalTrace( ErrorLog.FT_ENTRY,
                m_stClientIp );
        
        // エラー変数
        WcException error = null;
        // 構成情報
        HsmTreeData treeData = null;

        // The whole managed tree is fetched again for each node, because execute calls this method
        // once per node inside its loop.
        try
        {
            /* 構成表示情報の取得 */
            treeData = communicator.getManagedTreeData( 1 );

        }
        catch ( RemoteException e )
        {
        	ErrorLog.getErrorLog().writeErrorTrace( ErrorLog.FT_EXCEPTION, m_stClientIp, e );
            m_stDateTime = CommonUtil.getCurrentDateTime( m_objLocale );
            error = CommonUtil.getGatewayConnectError( e,
                new WcException( "KASM18029-E", m_stDateTime ),
                m_stClientIp );
        }
        catch ( HsmException e )
        {
        	// Unlike checkConnectionStatus, no error code gets a special message here; every
        	// HsmException becomes the timestamped KASM18029-E.
        	ErrorLog.getErrorLog().writeErrorTrace( ErrorLog.FT_EXCEPTION, m_stClientIp, e );
        	
            /* 通信障害以外のエラーの場合は、KASM18029-Eを表示 */
            m_stDateTime = CommonUtil.getCurrentDateTime( m_objLocale );
            error = new WcException( "KASM18029-E", m_stDateTime );
            
        }
        
        /* 構成情報が取得できない場合はエラー */ 
        if (treeData == null && error == null) {
            // A null tree with no exception is reported under the same KASM18029-E id as a failed
            // query.
            error = new WcException( "KASM18029-E", m_stDateTime );
        }
        
        // Inside this branch error is null, so treeData is known to be non-null before searchHost
        // is called on it.
        if (error == null)
        {
        	// 個別ノードの取得結果
        	HsmHostNodeData objHostNodeData = treeData.searchHost(iNodeId);
        	int iNodeType = objHostNodeData.getNodeType();
            // Besides CommonUtil.isAllowableNode, only the connected flag and the forced power
            // control capability decide feasibility below. The node type is read only for the
            // debug trace.
            boolean bConnectFlg = objHostNodeData.isAlreadyConnected();
            /* 強制電源制御可否（可 true/否 false） */
            boolean bSvpUpsFlg = objHostNodeData.getCapacity().canPowerCtrlForce();
            
            /* デバックログ出力：接続フラグ、強制電源制御可否、ノード種別 */
        	StringBuffer buf = new StringBuffer();
        	buf.append("Value of ConnectFlg, SvpUpsFlg : ");
        	buf.append(String.valueOf(bConnectFlg));
        	buf.append(",");
        	buf.append(String.valueOf(bSvpUpsFlg));
        	buf.append(",");
        	buf.append("Value of Node Type : ");
        	buf.append(String.valueOf(iNodeType));
            ErrorLog.getErrorLog().writeDebugTrace( ErrorLog.FT_INFORMATION,
                    buf.toString(),
                    m_stClientIp );
            
            // Each request code has its own rule, and every rule requires
            // CommonUtil.isAllowableNode. Connect needs nothing more; power on needs an
            // unconnected node that supports forced power control; power off needs a connected
            // node; forced power off needs forced power control; the final else, reached by reboot
            // (34), needs a connected node.
            if (requestId == 30) {
                /* IF(処理ホストが許可されたノード) THEN 実行可 */
                /* ELSE KASM180B5-Eエラー */
                if ( CommonUtil.isAllowableNode( objHostNodeData ) ) {
                    // An accepted node returns here after its exit trace, so the shared throw at
                    // the end runs only for rejections.
                    ErrorLog.getErrorLog().writeFunctionalTrace( ErrorLog.FT_EXIT,
                            m_stClientIp );
                    /* 処理終了 */
                    return;
                } else {
                	error = new WcException( "KASM180B5-E" );
                }
            } else if (requestId == 31) {
                /* IF(処理ホストが許可されたノード) AND（接続フラグ=OFF) AND (強制電源制御=可) THEN 実行可 */
                /* ELSE KASM180B0-Eエラー */
                if ( CommonUtil.isAllowableNode( objHostNodeData ) &&
                		bConnectFlg == false &&
                		bSvpUpsFlg == true ) {
                    ErrorLog.getErrorLog().writeFunctionalTrace( ErrorLog.FT_EXIT,
                            m_stClientIp );
                    /* 処理終了 */
                    return;
                } else {
                	// Power on is refused for an already connected node even when it supports
                	// forced power control: connected=true with force=true still gives
                	// KASM180B0-E.
                	error = new WcException( "KASM180B0-E" );
                }
            } else if (requestId == 32) {
                /* IF(処理ホストが許可されたノード) AND（接続フラグ=ON) THEN 実行可 */
                /* ELSE KASM180B1-Eエラー */
                if ( CommonUtil.isAllowableNode( objHostNodeData ) && bConnectFlg == true ) {
                    ErrorLog.getErrorLog().writeFunctionalTrace( ErrorLog.FT_EXIT,
                    	m_stClientIp );
                    /* 処理終了 */
                    return;
                } else {
                	error = new WcException( "KASM180B1-E" );
                }
            } else if (requestId == 33) {
                /* IF(処理ホストが許可されたノード) AND (強制電源制御=可) THEN 実行可 */
                /* ELSE KASM180B2-Eエラー */
                if (CommonUtil.isAllowableNode(objHostNodeData) &&
                		bSvpUpsFlg == true) {
                    ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,
                            m_stClientIp);
                    /* 処理終了 */
                    return;
                } else {
                	// Forced power off ignores the connected flag, so it is allowed on a connected
                	// or an unconnected node as long as forced power control is supported.
                	error = new WcException( "KASM180B2-E" );
                }
            } else {
                /* IF(処理ホストが許可されたノード) AND （接続フラグ =ON) THEN 実行可 */
                /* ELSE KASM180B3-Eエラー */
                if (CommonUtil.isAllowableNode(objHostNodeData) && bConnectFlg == true) {
                	ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,
                            m_stClientIp);
                    /* 処理終了 */
                    return;
                } else {
                	error = new WcException( "KASM180B3-E" );
                }
            }
        }

        /* エラーメッセージ送出 */
        if (error != null)
        {
        	// error is non-null whenever control reaches this point, because every accepting
        	// branch returned and every other path set error.
        	ErrorLog.getErrorLog().writeFunctionalTrace( ErrorLog.FT_EXIT, m_stClientIp );
            throw error;
        }
    }

    /**
     * ホスト操作実行処理を行う。<BR>
     * 
     * @param iHostNodeId ノードID<BR>
     * @param stNodeName ノード名称<BR>
     * @param iControlRequest ホスト操作制御要求<BR>
     * @param communicator ゲートウェイとの通信を行うためのファサード<BR>
     * 
     * @throws WcException IF(ホスト操作実行失敗時) THEN エラー
     * 
     * @see controlManagedNode
     */
    protected void doHostOperation(int iHostNodeId, String stNodeName, int iControlRequest,
    		WebGatewayCommunicator communicator) throws WcException {
        ErrorLog.getErrorLog().writeFunctionalTrace( ErrorLog.FT_ENTRY,
                m_stClientIp );
        // 成否フラグ
        boolean bIsSuccess = false;
        
        // エラー変数
        WcException error = null;
        
        // The gateway reports the outcome in two ways: an exception, handled by the catches below,
        // or a false return value, handled after the debug trace.
        try {
            /* ホスト操作実行 */
            bIsSuccess = communicator.controlManagedNode( iHostNodeId, new HsmControlData( iControlRequest ), null );
        }
        catch ( RemoteException e )
        {
        	ErrorLog.getErrorLog().writeErrorTrace( ErrorLog.FT_EXCEPTION, m_stClientIp, e );
            m_stDateTime = CommonUtil.getCurrentDateTime( m_objLocale );
            error = CommonUtil.getGatewayConnectError( e,
                new WcException( "KASM18029-E", m_stDateTime ),
                m_stClientIp );
        }
        catch ( HsmException e )
        {
        	ErrorLog.getErrorLog().writeErrorTrace( ErrorLog.FT_EXCEPTION, m_stClientIp, e );
        	
            // Only a connect request turns a gateway error into the node-specific KASM180E0-E with
            // the trimmed name. The other operations get the timestamped KASM18029-E, which
            // execute then records against this node.
            if (iControlRequest == HsmConst.CTRL_CODE_CONNECT) {
            	/* KASM180E0-E */
                error = new WcException( "KASM180E0-E", stNodeName.trim() );
            } else {
                /* それ以外の操作の場合は、KASM18029-Eを表示 */
                m_stDateTime = CommonUtil.getCurrentDateTime( m_objLocale );
                error = new WcException( "KASM18029-E", m_stDateTime );
            }
        }
        
        /* エラーメッセージ送出 */
        if (error != null)
        {
        	// Exceptions are thrown first so that bIsSuccess, which is still false on these paths,
        	// is not reported as an ordinary operation failure.
        	ErrorLog.getErrorLog().writeFunctionalTrace( ErrorLog.FT_EXIT, m_stClientIp );
            throw error;
        }
        
        /* デバックログ：成否 */        
        StringBuffer buf = new StringBuffer();
        buf.append("Result of Host operation performed : ");
        buf.append(String.valueOf(bIsSuccess));
        ErrorLog.getErrorLog().writeDebugTrace( ErrorLog.FT_INFORMATION,
                buf.toString(),
                m_stClientIp );
        
        /* IF(成否＝true) THEN 処理終了*/
        if (bIsSuccess) {
            ErrorLog.getErrorLog().writeFunctionalTrace( ErrorLog.FT_EXIT,
                    m_stClientIp );
            /* 処理終了 */
            return;
        }

        // A false result from the gateway becomes KASM180E0-E to KASM180E4-E by control code, with
        // reboot falling into the final else, and the trimmed node name as the argument. For
        // example, a power off that returns false on node "hostB " yields KASM180E2-E with
        // "hostB".
        String stMsgId;
        /* 操作に対応するエラーメッセージを送出 */
        if (iControlRequest == HsmConst.CTRL_CODE_CONNECT) {
            stMsgId = "KASM180E0-E";
        } else if (iControlRequest == HsmConst.CTRL_CODE_POWER_ON) {
            stMsgId = "KASM180E1-E";
        } else if (iControlRequest == HsmConst.CTRL_CODE_POWER_OFF) {
            stMsgId = "KASM180E2-E";
        } else if (iControlRequest == HsmConst.CTRL_CODE_POWER_OFF_FORCE) {
            stMsgId = "KASM180E3-E";
        } else {
            stMsgId = "KASM180E4-E";
        }

        error = new WcException( stMsgId, stNodeName.trim() );
        
        /* エラーメッセージ送出 */
        if (error != null)
        {
        	ErrorLog.getErrorLog().writeFunctionalTrace( ErrorLog.FT_EXIT, m_stClientIp );
            throw error;
        }
    }

    /**
     * 要求と対応するホスト操作実行コードの取得を行う。<BR>
     * 
     * @param requestId 要求コード<BR>
     * 
     * @return  対応ホスト操作実行コード<BR>
     * 
     * @throws WcException IF(指定された要求コードがホスト操作実行コードに該当しない) THEN エラー
     *  
     */
    private int checkHostOperationCode( int requestId )
    	throws WcException
	{
    	ErrorLog.getErrorLog().writeFunctionalTrace( ErrorLog.FT_ENTRY, m_stClientIp );
        
        // ホスト操作実行コード
        int iControlCode = -1;

        /* 要求コード(30～34)をホスト操作実行コードへ変換する */
        if ( requestId == 30) {
            // The request codes map one to one: 30 connect, 31 power on, 32 power off, 33 forced
            // power off, 34 reboot. The other methods test the raw request code against these same
            // values.
            iControlCode = HsmConst.CTRL_CODE_CONNECT;
        } else if ( requestId == 31) {
            iControlCode = HsmConst.CTRL_CODE_POWER_ON;
        } else if ( requestId == 32) {
            iControlCode = HsmConst.CTRL_CODE_POWER_OFF;
        } else if ( requestId == 33) {
            iControlCode = HsmConst.CTRL_CODE_POWER_OFF_FORCE;
        } else if ( requestId == 34) {
            iControlCode = HsmConst.CTRL_CODE_REBOOT;
        } else {
            /* 該当しない要求コードはエラー */
        	ErrorLog.getErrorLog().writeFunctionalTrace( ErrorLog.FT_EXIT, m_stClientIp );
            // The exit trace is written before this direct throw. execute catches the exception
            // before its node loop starts, so no node is processed for an unknown code.
            throw new WcException( "KASM18044-E" );
        }
        
        ErrorLog.getErrorLog().writeFunctionalTrace( ErrorLog.FT_EXIT, m_stClientIp );
        return iControlCode;
    }
}
