/*
 * Deletes a batch of managed nodes, given as a map from node id to node name, by checking each
 * node's connection state and then asking the gateway to remove it. execute sets the client
 * address and locale fields before it calls checkConnectionStatus and doDeleteOperation, which
 * read them for tracing and timestamps and write m_stDateTime when they build an error. Per-node
 * failures are collected and the loop continues, but a connected node stops the loop at once.
 * After the loop, the collected errors decide between a status-array response, one rethrown node
 * error, or a combined error naming the failed nodes.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.command;

import JP.co.Elbelio.soft.System_Manager.data.HsmConst;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmRegistHostParam;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.ConnMgmtDeletionActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.Request;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.ConnMgmtDeletionActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.Response;
import JP.co.Elbelio.soft.System_Manager.webconsole.remote.WebGatewayCommunicator;

import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

/**
 * 接続管理ノード一括削除コマンド<br>
 *   1.対象ノード接続状態チェック（接続中のノードの場合エラー扱い＝一括処理を中断し残リクエストデータは破棄する）<br>
 *   2.直前の削除処理結果に関わらず次のリクエストに対して削除処理を行う<br>
 */
public class ConnMgmtDeletionActionCommand implements Command {
    /** 正常フラグ */
    private final int NO_ERROR = 0;

    /** 接続中のノードが見つかり処理を中断した */
    private final int SINGLE_ERROR = 1;

    /** クライアントのIPアドレス */
    private String m_stClientIp = null;

    /** ロケール */
    private Locale m_objLocale = null;

    /** 時刻を格納しエラーメッセージに表示する */
    private String m_stDateTime = null;

    /**
     * ControllerクラスからリクエストされたコマンドオブジェクトProcessingを行います。<br>
     * 呼び出し先クラスでコマンド実行後に発生した例外クラスをWebManagerクラスに返却します。<br>
     * @param request    コマンド実行要求を格納するオブジェクト
     * @param connector  Web管理ゲートウェイのリモートインタフェースに接続するクラス
     */
    public Response execute(Request request, WebGatewayCommunicator connector) throws WcException {
        ConnMgmtDeletionActionRequest objDelReq = null;
        ConnMgmtDeletionActionResponse f_objDelRsp = null;

        if (request == null || connector == null) {
            throw new WcException("KASM18044-E");
        }
        // Both fields must be set before the loop, because both helpers read them for tracing and
        // for the error timestamp.
        m_stClientIp = connector.getClientIPAddress();
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);
        m_objLocale = connector.getLocale();
        int iAllStatus = NO_ERROR;
        WcException exception = null;
        HashMap hshNodeList = new HashMap();
        try {
            objDelReq = (ConnMgmtDeletionActionRequest) request;
            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_ARGUMENTS, objDelReq.toString(), m_stClientIp);
            // Keys are Integer node ids and values are node names; this map replaces the empty one
            // created above.
            hshNodeList = objDelReq.getNodeData();
            boolean booOperationResult = false;
            // There is one slot per node, filled in the map's iteration order, so index i is the
            // i-th key the iterator returns, not a node id.
            boolean[] operationStatus = new boolean[hshNodeList.size()];
            Integer objArrayId = null;
            Integer iNodeId = null;
            String stNodeName = null;
            int iOperation = 0;
            /* 個別エラーメッセージマップ */
            Hashtable<Integer, WcException> f_errList = new Hashtable<Integer, WcException>();

            /* ノード情報からノード数分処理 */
            Iterator iNodeItr = hshNodeList.keySet().iterator();
            while (iNodeItr.hasNext()) {
                booOperationResult = false;
                objArrayId = (Integer) iNodeItr.next();
                iNodeId = objArrayId;
                stNodeName = (String) hshNodeList.get(objArrayId);

                // The check runs before the delete, so a node that fails the check is never
                // deleted; a WcException from either helper lands in the catch below.
                try {
                    /* 接続状態チェック（自ノードがManagerの場合でもエラーチェックは行う） */
                    checkConnectionStatus(iNodeId, connector);
                    /* 削除処理 */
                    doDeleteOperation(iNodeId, stNodeName, connector);
                    /* 正常 */
                    booOperationResult = true;
                    operationStatus[iOperation] = booOperationResult;
                } catch (WcException e) {
                    /* 一度でも「接続」状態である場合 接続していると言う情報を返す。 */
                    if (e.getMessageId().equals("KASM18182-E")) {
                        // A connected node (KASM18182-E from checkConnectionStatus) ends the whole
                        // loop: nodes already deleted stay deleted and the remaining nodes are not
                        // processed.
                        iAllStatus = SINGLE_ERROR;
                        ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Manager is not connected", m_stClientIp);
                        break;
                    }
                    // Any other failure is recorded against the node id, and the loop goes on to
                    // the next node.
                    booOperationResult = false;
                    operationStatus[iOperation] = booOperationResult;
                    ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_ERROR, m_stClientIp, e);
                    f_errList.put(iNodeId, e);
                }
                // The index advances after both a success and a recorded failure, so each
                // processed node gets its own slot.
                iOperation++;
            }

            // The connected-node case wins over any per-node errors gathered before the break.
            if (iAllStatus == SINGLE_ERROR) {
                /* 一度でも「接続」状態である場合 接続していると言う情報を返す。 */
                throw new WcException("KASM18182-E");
            }
            // The enumeration follows Hashtable key order, which need not match the loop order.
            Enumeration erEnum = f_errList.keys();
            /* エラーリストに個別エラーがない場合は、ステータスリストをResponseに写しリターン。 */
            if (f_errList.size() == 0) {
                // With no errors every slot in the status array is true, so three nodes give
                // {true, true, true}.
                f_objDelRsp = new ConnMgmtDeletionActionResponse();
                f_objDelRsp.setStatus(operationStatus);
                return (f_objDelRsp);
            }
            /* エラーリストに１件ある場合は、その個別エラーを投げる。 */
            else if (f_errList.size() == 1) {
                // With exactly one failure, that node's own exception is rethrown unchanged, for
                // example KASM18029-E with its timestamp or KASM180E6-E with its name.
                throw f_errList.get((Integer) erEnum.nextElement());
            }
            /* エラーリストに複数件ある場合は、削除失敗の原因となったノードの情報を纏めたものを投げる。 */
            if (f_errList.size() > 1) {
                // Names are joined with a comma and a space, and iStartLine suppresses the
                // separator before the first name. Failures on " nodeA " and "nodeB" give "nodeA,
                // nodeB", in enumeration order.
                StringBuffer objStErr = new StringBuffer();
                String stNodeNames = null;
                int iStartLine = 1;
                while (erEnum.hasMoreElements()) {
                    /* ハッシュに登録されてある個別エラー保持リストを取得 */
                    objArrayId = (Integer) erEnum.nextElement();
                    stNodeName = (String) hshNodeList.get(objArrayId);
                    if (objStErr != null) {
                        if (iStartLine == 0) {
                            objStErr.append(",");
                            objStErr.append(" ");
                        }
                        objStErr.append(stNodeName.trim());
                    }
                    iStartLine = 0;
                }
                // KASM180E6-E is the same ID doDeleteOperation uses for one failed node; here it
                // carries the joined list instead.
                exception = new WcException("KASM180E6-E", objStErr.toString());
                stNodeNames = null;
                objStErr = null;
                throw exception;
            }
            throw new WcException("KASM18044-E");
        } catch (WcException e) {
            // Each WcException raised in the try, including the deliberate ones above, ends here
            // and is rethrown from finally after the exit trace.
            exception = e;
        } finally {
            if (exception != null) {
                ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
                throw exception;
            }
            ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
        }
        return (f_objDelRsp);
    }

    /**
     * 接続管理ノードの接続状態を取得します。<br>
     *
     * @param nodeID ノードID
     * @param connector   Web管理ゲートウェイのリモートインタフェースに接続するクラス
     * @throws WcException 自データ処理実行時に発生した例外クラスをスローします。<br>
     */
    private void checkConnectionStatus(int nodeID, WebGatewayCommunicator connector) throws WcException {
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);
        WcException exception = null;
        int iConnStatus = -1;
        try {
            // The gateway reports the state as an int; the initial -1 remains only if this call
            // throws, and then the exception path below is taken.
            iConnStatus = connector.isConenctedNode(nodeID);
        } catch (RemoteException e) {
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIp, e);
            m_stDateTime = CommonUtil.getCurrentDateTime(m_objLocale);
            /*
             * 削除サーバ側実行時例外発生
             */
            exception = new WcException("KASM18029-E", m_stDateTime);
            exception = CommonUtil.getGatewayConnectError(e, exception, m_stClientIp);
        } catch (HsmException e) {
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIp, e);
            // Masking with 0xFC00FFFF ignores bits 16 to 25 of the code, so 0x14A30005 &
            // 0xFC00FFFF = 0x14000005 maps to KASM180D0-E; any other code becomes a timestamped
            // KASM18029-E.
            if ((e.getErrorCode() & 0xFC00FFFF) == 0x14000005) {
                exception = new WcException("KASM180D0-E");
            } else {
                m_stDateTime = CommonUtil.getCurrentDateTime(m_objLocale);
                /*
                 * 削除サーバ側実行時例外発生
                 */
                exception = new WcException("KASM18029-E", m_stDateTime);
            }
        }

        // Gateway failures end here, before the state value is inspected.
        if (exception != null) {
            ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
            throw exception;
        }
        StringBuffer objDbg = new StringBuffer();
        objDbg.append("Node connect result : ");
        objDbg.append(String.valueOf(iConnStatus));
        ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, objDbg.toString(), m_stClientIp);
        objDbg = null;

        /* 接続状況チェック：2は接続中としてエラーとする */
        if (iConnStatus == 2) {
            // State 2 raises KASM18182-E, the message ID that execute tests to stop the whole
            // batch.
            exception = new WcException("KASM18182-E");
        }
        /* 0・1・2 以外の値はエラーとする */
        else if (iConnStatus == 0 || iConnStatus == 2 || iConnStatus == 1) {
        } else {
            // Only states 0 and 1 pass the check; any other value, such as 3, reaches here and
            // becomes a timestamped KASM18029-E.
            m_stDateTime = CommonUtil.getCurrentDateTime(m_objLocale);
            /*
             * 削除サーバ側実行時例外発生
             */
            exception = new WcException("KASM18029-E", m_stDateTime);
        }

        if (exception != null) {
            ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
            throw exception;
        }
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
    }

    /**
     * 接続管理ノードの一括削除処理を行います。<br>
     *
     * @param nodeID     ノードID
     * @param hostData   ノードネーム
     * @param connector     Web管理ゲートウェイのリモートインタフェースに接続するクラス
     * @throws WcException 自データ処理実行時に発生した例外クラスをスローします。<br>
     */
    private void doDeleteOperation(int nodeID, String hostData, WebGatewayCommunicator connector) throws WcException {
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);
        WcException exception = null;
        boolean booOperationResult = false;
        // The parameter is built with the node name, the SM host type, an empty MAC address list
        // and the node id to delete.
        HsmRegistHostParam hsmRegistHostParam = new HsmRegistHostParam();

        hsmRegistHostParam.setHost(hostData);
        hsmRegistHostParam.setHostType(HsmConst.NODE_TYPE_HOST_SM);
        hsmRegistHostParam.setMacAddress(new Vector());
        hsmRegistHostParam.setDeleteNodeId(nodeID);

        // registerHostNode is called with REGIST_TYPE_REMOVE and returns a boolean result, or it
        // throws.
        try {
            /* 削除 */
            booOperationResult = connector.registerHostNode(nodeID, HsmConst.REGIST_TYPE_REMOVE, hsmRegistHostParam);
        } catch (RemoteException e) {
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIp, e);
            m_stDateTime = CommonUtil.getCurrentDateTime(m_objLocale);
            /*
             * 削除サーバ側実行時例外発生
             */
            exception = new WcException("KASM18029-E", m_stDateTime);
            // The return value of getGatewayConnectError is what gets thrown.
            exception = CommonUtil.getGatewayConnectError(e, exception, m_stClientIp);

        } catch (HsmException e) {
            // Unlike checkConnectionStatus, this method turns every HsmException into a
            // timestamped KASM18029-E without checking the code.
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIp, e);
            m_stDateTime = CommonUtil.getCurrentDateTime(m_objLocale);
            /*
             * 削除サーバ側実行時例外発生
             */
            exception = new WcException("KASM18029-E", m_stDateTime);
        }

        if (exception != null) {
            ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
            throw exception;
        }
        StringBuffer objDbg = new StringBuffer();
        objDbg.append("Result of Deletion operation performed : ");
        objDbg.append(String.valueOf(booOperationResult));
        ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, objDbg.toString(), m_stClientIp);
        objDbg = null;
        /* 削除に失敗した場合 */
        if (booOperationResult != true) {
            // A false result from the gateway is reported with the trimmed node name, so a single
            // failure names its node.
            exception = new WcException("KASM180E6-E", hostData.trim());
        }
        if (exception != null) {
            ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
            throw exception;
        }
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
    }
}
