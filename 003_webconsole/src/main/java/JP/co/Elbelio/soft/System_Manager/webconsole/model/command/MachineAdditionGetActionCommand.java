/*
 * Builds the list of hosts that can still be added to a chosen group. execute checks the request,
 * makes sure the selected group still stands, reads the managed tree and takes every host from it.
 * filterHostsFromGroup then keeps only the hosts that CommonUtil allows and that are not yet under
 * the group, and the node IDs and host objects of those hosts form the response. The group is
 * locked around the filtering step and unlocked before the response is built, and the lock flag
 * field tells the finally block whether an unlock is still owed after an error. The client IP
 * field is set at the start of execute and reused by the helper's log calls, so execute must run
 * before filterHostsFromGroup, and every failure leaves execute as a WcException carrying a
 * message ID.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.command;

import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmHostNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmTreeData;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.GroupCommon;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.MachineAdditionGetActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.Request;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.MachineAdditionGetActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.Response;
import JP.co.Elbelio.soft.System_Manager.webconsole.remote.WebGatewayCommunicator;

import java.rmi.RemoteException;
import java.util.Vector;

/**
 * Fields hold the state of one execute call, so an instance serves one call at a time:
 * m_stClientIp is overwritten at the start of each call, and m_blLockGroupData is true only
 * between a successful lockGroup and the normal unlock.
 */
public class MachineAdditionGetActionCommand implements Command {

    /**************************************************************
     * データ部
     **************************************************************/

    // IPアドレス
    String m_stClientIp = null;
    // グループ情報ロックフラグ
    boolean m_blLockGroupData = false;

    /**************************************************************
     * 処理部
     **************************************************************/


    public Response execute(Request request,
            WebGatewayCommunicator communicator) throws WcException {

        // 引数チェック
        if (request == null || communicator == null) {
            // Thrown before the entry trace is written, so a null argument leaves no entry or exit
            // trace for this call.
            throw new WcException("KASM18044-E");
        }
        // IPアドレスを取得
        m_stClientIp = communicator.getClientIPAddress();

        // 開始ログを出力
        ErrorLog.getErrorLog().writeFunctionalTrace(
                ErrorLog.FT_ENTRY, m_stClientIp);

        // wcException collects the one error that the finally block rethrows; it stays null on
        // success, which is how the finally block tells success from failure.
        WcException wcException = null;
        MachineAdditionGetActionResponse response = null;
        GroupCommon groupCommon = new GroupCommon(m_stClientIp);
        int iGroupId = 0;
        String stClimbTrail = null;
        String stFormatedClimbTrail = null;

        try {
            // A request of any other Request type fails this cast with ClassCastException, which
            // the last catch turns into KASM18044-E.
            MachineAdditionGetActionRequest machineRequest =
                (MachineAdditionGetActionRequest) request;

            // Requestデータをログに出力
            ErrorLog.getErrorLog().writeDebugTrace(
                    ErrorLog.FT_ARGUMENTS,
                    machineRequest.toString(), m_stClientIp);

            iGroupId = machineRequest.getGroupId();
            stClimbTrail = machineRequest.getClimbTrail();
            stFormatedClimbTrail = machineRequest.getClimbTrailFormatted();

            boolean deleteFlag = false;
            // A one-character climb trail skips the group check and leaves deleteFlag false; a
            // longer trail such as "0,3" is passed to isGroupValid, and a true result ends the
            // call with KASM180D3-E. A null trail throws NullPointerException here, which ends as
            // KASM18044-E.
            if (stClimbTrail.length() != 1) {
                // 選択したグループが削除されているかをチェック
                deleteFlag = groupCommon.isGroupValid(communicator,
                        iGroupId, stClimbTrail, stFormatedClimbTrail);
            }

            if (deleteFlag) {
                wcException = new WcException("KASM180D3-E");
                ErrorLog.getErrorLog().writeFunctionalTrace(
                        ErrorLog.FT_EXIT, m_stClientIp);
                throw wcException;
            }
            HsmTreeData treeData = null;
            // An HsmException from reading the tree is logged and replaced with KASM18073-E, which
            // differs from the KASM18029-E used when the tree comes back null.
            try {
                // ツリー情報取得処理
                treeData = communicator.getManagedTreeData(2);
            } catch (HsmException cmde) {
                // CM通信エラー
                ErrorLog.getErrorLog().writeErrorTrace(
                        ErrorLog.FT_EXCEPTION, m_stClientIp, cmde);
                wcException = new WcException("KASM18073-E");
                throw wcException;
            }
            // A null tree is reported as KASM18029-E, with the current time formatted for the
            // client's locale as its argument.
            if (treeData == null) {
                // ツリー情報が取得できない場合
                String stNowTime =
                    CommonUtil.getCurrentDateTime(communicator.getLocale());
                wcException = new WcException("KASM18029-E", stNowTime);
                throw wcException;
            }
            HsmHostNodeData hostNodeData = null;
            Vector hostVector = null;
            // 次世代管理対象ホストのホストノードデータを取得する
            hostVector = treeData.searchHosts();
            // 次世代管理対象ホストが存在しない場合
            if (hostVector == null) {
                // A null host list is treated as KASM18044-E and an empty one as KASM18043-E; the
                // same pair of checks is repeated on the filtered list.
                wcException = new WcException("KASM18044-E");
                throw wcException;
            }
            else if (hostVector.isEmpty()) {
                wcException = new WcException("KASM18043-E");
                throw wcException;
            }
            ErrorLog.getErrorLog().writeDebugTrace(
                    ErrorLog.FT_INFORMATION,
                    "Hosts to be added exist before filtering", m_stClientIp);

            // グループをロック
            groupCommon.lockGroup(communicator, iGroupId);
            // The flag is set only after lockGroup returns, so if locking itself throws, the
            // finally block does not try to unlock a group that was never locked.
            m_blLockGroupData = true;
            ErrorLog.getErrorLog().writeDebugTrace(
                    ErrorLog.FT_INFORMATION,
                    "lockGroupData()" + "is successful", m_stClientIp);

            // 次世代管理対象ホストから追加できないホストを除いたホストの
            // ホストノードデータを取得する
            try {
                // Filtering queries the gateway once per host while the group is locked; its
                // WcException is rethrown unchanged, and because the flag is set, the finally
                // block releases the lock.
                hostVector = filterHostsFromGroup(hostVector, iGroupId,
                    communicator);
            } catch (WcException hsme) {
                wcException = hsme;
                throw wcException;
            }
            // 追加できるホストがない場合
            if (hostVector == null) {
                wcException = new WcException("KASM18044-E");
                throw wcException;
            }
            else if (hostVector.isEmpty()) {
                wcException = new WcException("KASM18043-E");
                throw wcException;
            }
            ErrorLog.getErrorLog().writeDebugTrace(
                    ErrorLog.FT_INFORMATION,
                    "Hosts have been filtered successfully", m_stClientIp);

            // 次世代管理対象ホストのホストノードのIDの配列を設定する
            m_blLockGroupData = false;
            // The flag is cleared before unlocking, so if unlockGroup fails here its error is
            // reported as it is, with no second unlock attempt in the finally block.
            groupCommon.unlockGroup(communicator, iGroupId);

            response = new MachineAdditionGetActionResponse();
            // Both arrays are filled in the same order, so arrNodeId[k] is the node ID of
            // arrHostData[k]; for filtered hosts with IDs 5, 9 and 12 the response gets {5, 9, 12}
            // and the three matching host objects.
            int iHostNodeNum = hostVector.size();
            int[] arrNodeId = new int[iHostNodeNum];
            HsmHostNodeData[] arrHostData = new HsmHostNodeData[iHostNodeNum];
            hostNodeData = null;

            for (int iLoopCnt = 0; iLoopCnt < iHostNodeNum; iLoopCnt++) {
                hostNodeData = (HsmHostNodeData) hostVector.get(iLoopCnt);
                arrNodeId[iLoopCnt] = hostNodeData.getNodeId();
                arrHostData[iLoopCnt] = hostNodeData;
            }
            response.setNodeIdList(arrNodeId);
            response.setNodeDataList(arrHostData);

        } catch (WcException wcEx) {
            // CommandReceiver側 にて例外ハンドリングする
            wcException = wcEx;

        } catch (RemoteException re) {
            // ゲートウェイ通信に失敗した場合
            ErrorLog.getErrorLog().writeErrorTrace(
                ErrorLog.FT_EXCEPTION, m_stClientIp, re);
            String stNowTime =
                CommonUtil.getCurrentDateTime(communicator.getLocale());
            wcException = new WcException("KASM18029-E", stNowTime);
            // The KASM18029-E built above is passed to getGatewayConnectError together with the
            // RemoteException, and the result becomes the error that is rethrown.
            wcException = CommonUtil.getGatewayConnectError(re, wcException,
                m_stClientIp);
        } catch (Exception ex) {
            // Any other exception, including runtime errors such as a bad cast or a null climb
            // trail, ends as KASM18044-E.
            ErrorLog.getErrorLog().writeErrorTrace(
                ErrorLog.FT_EXCEPTION, m_stClientIp, ex);
            // その他エラーの場合は、「次世代マシントレースエラー」とする
            wcException = new WcException("KASM18044-E");
        } finally {
            // Runs on every exit from the try. On error it first releases a group lock that is
            // still held, and an error from that unlock replaces the original error as the one
            // that is thrown.
            if (wcException != null) {
                if (m_blLockGroupData) {
                    // エラーが発生しているが、グループロック中の場合は、
                    // グループをアンロックする
                    try {
                        groupCommon.unlockGroup(communicator, iGroupId);
                    } catch (WcException wce) {
                        ErrorLog.getErrorLog().writeFunctionalTrace(
                                ErrorLog.FT_EXIT, m_stClientIp);
                        wcException = wce;
                    }
                }
                ErrorLog.getErrorLog().writeFunctionalTrace(
                        ErrorLog.FT_EXIT, m_stClientIp);
                // エラーが発生した場合は、WcExceptionをthrow
                throw wcException;
            }
        }

        ErrorLog.getErrorLog().writeFunctionalTrace(
                ErrorLog.FT_EXIT, m_stClientIp);
        return response;
    }

    /*******************************************************************
     * 次世代管理対象ホストのうち、グループに追加可能なホストのみに
     * 絞り込む
     ******************************************************************/
    private Vector filterHostsFromGroup(Vector hostsVector, int iGroupId,
            WebGatewayCommunicator communicator) throws WcException {


        // Keeps hosts in their original order, dropping each one that isAllowableNode rejects or
        // that the gateway reports as already under iGroupId; for hosts A, B, C where B is already
        // in the group, the result is A, C. An HsmException or RemoteException stops the scan, and
        // no partial list is returned.
        ErrorLog.getErrorLog().writeFunctionalTrace(
                ErrorLog.FT_ENTRY, m_stClientIp);

        if (hostsVector == null) {
            throw new WcException("KASM18044-E");
        }
        // GW通信失敗した場合
        WcException wcEx = null;
        // 返戻値 Vector
        Vector hsmNodeDataVec = new Vector();

        int iSize = hostsVector.size();
        int i = 0;
        int iNodeId = 0;
        HsmHostNodeData hsmHostNodeData = null;
        try {
            // Because of the && in the test, isGroupingData is asked only about nodes that
            // isAllowableNode accepts, which saves a gateway call for every rejected node.
            for (i = 0; i < iSize; i++) {
                // HsmHostNodeData型に変換して、ID取得
                hsmHostNodeData = (HsmHostNodeData) hostsVector.get(i);
                iNodeId = hsmHostNodeData.getNodeId();
                // 次世代管理対象ホストが以下の条件に当てはまるかの判定処理
                // ・グループ化できるかのチェック
                // ・既にグループ配下に存在していないかのチェック
                if (CommonUtil.isAllowableNode(hsmHostNodeData)
                        && !communicator.isGroupingData(iGroupId,
                        iNodeId)) {

                    // 追加可能である場合、返戻値として上位層に返す
                    hsmNodeDataVec.add(hsmHostNodeData);
                }
            }
        } catch (HsmException e) {
            // An HsmException from the membership query becomes KASM18029-E stamped with the
            // current time, without the gateway-connection mapping applied to a RemoteException.
            ErrorLog.getErrorLog().writeErrorTrace(
                    ErrorLog.FT_EXCEPTION, m_stClientIp, e);
            String stNowTime =
                CommonUtil.getCurrentDateTime(communicator.getLocale());
            wcEx = new WcException("KASM18029-E", stNowTime);
        } catch (RemoteException remoteEx) {
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,
                    m_stClientIp, remoteEx);
            String stNowTime =
                CommonUtil.getCurrentDateTime(communicator.getLocale());
            wcEx = new WcException("KASM18029-E", stNowTime);
            wcEx = CommonUtil.getGatewayConnectError(remoteEx, wcEx,
                m_stClientIp);
        } finally {
            // wcEx is non-null only when one of the catches ran, so on success the method falls
            // through and returns the filtered Vector.
            if (wcEx != null) {
                // エラーが発生した場合は、WcExceptionをthrow
                ErrorLog.getErrorLog().writeFunctionalTrace(
                        ErrorLog.FT_EXIT, m_stClientIp);
                throw wcEx;
            }
        }

        ErrorLog.getErrorLog().writeFunctionalTrace(
                ErrorLog.FT_EXIT, m_stClientIp);
        return hsmNodeDataVec;
    }

}
