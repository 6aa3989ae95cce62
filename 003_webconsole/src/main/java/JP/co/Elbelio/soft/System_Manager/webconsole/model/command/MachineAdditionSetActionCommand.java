/*
 * Adds the hosts chosen by node ID to a group, at the position that the request's climb trail
 * points to, and answers with a localized success message. execute reads the managed tree and
 * copies all its hosts into an array, locks the group, reads the group's node data and checks that
 * the group still stands. For each requested node it then checks the connection state with
 * isHostDeleted and group membership with isHostExisting. The node IDs that pass go to
 * addHostsToGroup, which walks the trail to the target node and attaches the matching host objects
 * found by getCorrespondingHostData, after which setGroup writes the edited group back and the
 * lock is released. m_stClientIp is set first in execute and reused by every helper's log call,
 * and m_blLockGroupData tells the finally block whether an unlock is still owed.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.command;

import JP.co.Elbelio.soft.System_Manager.data.HsmConst;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncIdData;
import JP.co.Elbelio.soft.System_Manager.data.HsmHostNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmTreeData;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.GroupCommon;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ResourceBundler;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.MachineAdditionSetActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.Request;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.MachineAdditionSetActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.Response;
import JP.co.Elbelio.soft.System_Manager.webconsole.remote.WebGatewayCommunicator;

import java.rmi.RemoteException;
import java.util.Vector;

import org.apache.struts.util.MessageResources;

/**
 * Fields carry the state of one execute call: m_stClientIp is replaced on each call, and
 * m_blLockGroupData is true only between a successful lockGroup and the normal unlock, so an
 * instance should not serve two calls at once.
 */
public class MachineAdditionSetActionCommand implements Command {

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
            // Thrown before the entry trace, so a null argument leaves no entry or exit trace for
            // this call.
            throw new WcException("KASM18044-E");
        }
        // IPアドレスを取得
        m_stClientIp = communicator.getClientIPAddress();

        // 開始ログを出力
        ErrorLog.getErrorLog().writeFunctionalTrace(
                ErrorLog.FT_ENTRY, m_stClientIp);

        // wcException stays null on success; the finally block throws it whenever any path has set
        // it.
        WcException wcException = null;
        MachineAdditionSetActionResponse response = null;

        // グループID
        int iGroupId = 0;
        // 操作対象パス
        String stClimbTrail = null;
        // 追加対象ホストのNodeID
        int[] intarrChildNodes = null;
        // フォーマット操作パス
        String stFormatedClimbTrail = null;
        // 次世代管理対象ホストの配列
        HsmHostNodeData[] arrDataHosts = null;

        // GroupCommonのObject
        GroupCommon groupCommon = new GroupCommon(m_stClientIp);

        try {
            // A request of another Request type fails this cast with ClassCastException, which the
            // generic catch turns into KASM18044-E.
            MachineAdditionSetActionRequest machineRequest =
                    (MachineAdditionSetActionRequest) request;

            // Requestデータをログに出力
            ErrorLog.getErrorLog().writeDebugTrace(
                    ErrorLog.FT_ARGUMENTS,
                    machineRequest.toString(), m_stClientIp);

            // requestからグループID, 以降の処理で使う
            iGroupId = machineRequest.getGroupId();
            //グループIDチェック
            HsmFuncIdData hsmFuncIdData = null;

            stClimbTrail = machineRequest.getClimbTrail();

            // 追加対象ホストNodeIDの配列
            intarrChildNodes = machineRequest.getNodeIdList();

            // フォーマット済み操作パス
            stFormatedClimbTrail = machineRequest.getClimbTrailFormatted();

            // 次世代管理対象ホストのホストノードデータをツリー情報から取得する
            HsmTreeData treeData = communicator.getManagedTreeData(2);
            // Unlike the Get command, this command does not catch an HsmException from
            // getManagedTreeData locally; it reaches the HsmException catch below and becomes
            // KASM18029-E.
            if (treeData == null) {
                // ツリー情報が取得できない場合
                String stNowTime =
                    CommonUtil.getCurrentDateTime(communicator.getLocale());
                wcException = new WcException("KASM18029-E", stNowTime);
                throw wcException;
            }
            Vector hostVector = treeData.searchHosts();
            // When searchHosts returns null, arrDataHosts stays null and addHostsToGroup later
            // fails with KASM18044-E. The array is filled before the group is locked, so it holds
            // the hosts as read from this tree.
            if (hostVector != null) {
                arrDataHosts = new HsmHostNodeData[hostVector.size()];
                for (int iHost = 0; iHost < arrDataHosts.length; iHost++) {
                    arrDataHosts[iHost] =
                        (HsmHostNodeData) hostVector.get(iHost);
                }
            }
            // グループをロック
            groupCommon.lockGroup(communicator, iGroupId);
            // Set only after lockGroup returns, so a failed lock is not followed by an unlock in
            // the finally block.
            m_blLockGroupData = true;

            ErrorLog.getErrorLog().writeDebugTrace(
                    ErrorLog.FT_INFORMATION,
                    "lockGroupData()" + "is successful", m_stClientIp);
            hsmFuncIdData = new HsmFuncIdData();
            hsmFuncIdData.setFuncId(HsmConst.FUNC_ID_GROUP_ROOT);
            hsmFuncIdData.setDetailIds(new int[]{iGroupId});
            String  stGroupMsg = "Function id : "
                + String.valueOf(hsmFuncIdData.getFuncId());
            ErrorLog.getErrorLog().writeDebugTrace(
                    ErrorLog.FT_INFORMATION, stGroupMsg, m_stClientIp);

            // The first element of the returned Vector is taken as the group node; a null or empty
            // result ends the call with the internal error that GroupCommon creates.
            Vector hsmNodeDataVec = groupCommon.getGroupInformation(
                communicator, iGroupId);
            if (hsmNodeDataVec == null || hsmNodeDataVec.isEmpty()) {
                wcException = groupCommon.createInternalError(communicator);
                throw wcException;
            }
            ErrorLog.getErrorLog().writeDebugTrace(
                ErrorLog.FT_INFORMATION,
                "getChildNodesData()" + "is successful", m_stClientIp);
            HsmNodeData groupNode = (HsmNodeData)hsmNodeDataVec.get(0);

            // The group node just read is compared against both climb trails, and a true result
            // ends the call with KASM180D3-E while the lock is still held, so the finally block
            // releases it.
            if (groupCommon.isGroupOrHostDeleted(
                groupNode, stClimbTrail, stFormatedClimbTrail)) {
                // 選択したグループが削除されているかをチェック
                wcException = new WcException("KASM180D3-E");
                throw wcException;
            }
            ErrorLog.getErrorLog().writeDebugTrace(
                ErrorLog.FT_INFORMATION,
                "The Group has not been deleted", m_stClientIp);

            // 各ホストが削除されていないか、既に存在しないかを確認する
            String stNodeID = null;
            // vGroups holds, as Strings, the node IDs that passed both checks; addHostsToGroup
            // parses them back with Integer.parseInt.
            Vector vGroups = new Vector();

            // The checks stop at the first failing node, so nothing is added unless every
            // requested node passes. A null node ID list throws NullPointerException, which ends
            // as KASM18044-E; an empty list adds nothing but still writes the group back.
            for (int i = 0; i < intarrChildNodes.length; i++) {
                try {
                    this.isHostDeleted(intarrChildNodes[i], communicator);
                } catch (WcException hsme) {
                    wcException = hsme;
                    throw wcException;
                }
                stNodeID = String.valueOf(intarrChildNodes[i]);
                ErrorLog.getErrorLog().writeDebugTrace(
                    ErrorLog.FT_INFORMATION,
                    "Node ID: " + stNodeID + " is not deleted", m_stClientIp);

                // その次に対象Hostが存在しないかどうかチェックする
                try {
                    this.isHostExisting(intarrChildNodes[i],
                        iGroupId, communicator);
                } catch (WcException hsme) {
                    wcException = hsme;
                    throw wcException;
                }
                ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
                    "Node ID: " + stNodeID + " is not present already",
                    m_stClientIp);

                // チェックを通ったホストを保持する
                vGroups.add(stNodeID);
            }

            // グループにホストを追加
            addHostsToGroup(vGroups, groupNode, stClimbTrail, arrDataHosts);

            // 更新したグループ情報を設定する
            groupCommon.setGroup(communicator, iGroupId, groupNode);

            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
                    "setGroupData() is successful",
                    m_stClientIp);
            // The flag is cleared before unlocking, so a failure of this unlock is reported as it
            // is and not retried in the finally block.
            m_blLockGroupData = false;
            groupCommon.unlockGroup(communicator, iGroupId);

            // The success text for KASM1804A-I is looked up in the messageResources bundle for the
            // client's locale, and both the text and the ID go into the response.
            MessageResources bundler = ResourceBundler
                    .getResourceBundle("messageResources");
            String stMsgId = "KASM1804A-I";

            // 成功メッセージを取得
            String stMsg = bundler.getMessage(
                    communicator.getLocale(), stMsgId);

            response = new MachineAdditionSetActionResponse();
            response.setMessage(stMsg);
            response.setMessageId(stMsgId);
            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
                    "Addition of machines was successful",
                    m_stClientIp);

        } catch (WcException wcEx) {
            // CommandReceiver側 にて例外ハンドリングする
            wcException = wcEx;

        } catch (HsmException cm) {

            ErrorLog.getErrorLog().writeErrorTrace(
                ErrorLog.FT_EXCEPTION, m_stClientIp, cm);
            // An HsmException that reaches this catch, such as one from getManagedTreeData, is
            // reported as KASM18029-E with the current time.
            String stNowTime =
                CommonUtil.getCurrentDateTime(communicator.getLocale());
            wcException = new WcException("KASM18029-E", stNowTime);

        } catch (RemoteException re) {
            // ゲートウェイ通信に失敗した場合
            ErrorLog.getErrorLog().writeErrorTrace(
                ErrorLog.FT_EXCEPTION, m_stClientIp, re);
            // ERROR KASM18029-E を上位層に返す
            String stNowTime =
                CommonUtil.getCurrentDateTime(communicator.getLocale());
            wcException = new WcException("KASM18029-E", stNowTime);
            // The KASM18029-E built above is passed to getGatewayConnectError with the
            // RemoteException, and the result is the error that is rethrown.
            wcException = CommonUtil.getGatewayConnectError(re, wcException,
                m_stClientIp);

        } catch (Exception ex) {
            // Runtime errors from the helpers, such as a non-numeric token in the climb trail,
            // also end here as KASM18044-E.
            ErrorLog.getErrorLog().writeErrorTrace(
                ErrorLog.FT_EXCEPTION, m_stClientIp, ex);
            // その他エラーの場合は、「次世代マシントレースエラー」とする
            wcException = new WcException("KASM18044-E");

        } finally {
            // On error a group lock that is still held is released first, and an error from that
            // unlock replaces the original error as the one that is thrown.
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

                throw wcException;
            }
        }

        ErrorLog.getErrorLog().writeFunctionalTrace(
                ErrorLog.FT_EXIT, m_stClientIp);

        return response;
    }

    /***********************************************************************
     * 対象ホストの接続状態をチェックし、使用できない場合は例外をthrowする
     ***********************************************************************/
    private void isHostDeleted(int iNodeID,
            WebGatewayCommunicator communicator) throws WcException {

        // 開始ログを出力
        ErrorLog.getErrorLog().writeFunctionalTrace(
                ErrorLog.FT_ENTRY, m_stClientIp);

        // Asks the gateway for the connection state of one node: 0 and 1 pass, 2 means another
        // user is using the host and gives KASM18182-E, and any other value becomes GroupCommon's
        // internal error. The method returns normally only when no error was set, and every error
        // is thrown from the finally block.
        WcException wcException = null;
        GroupCommon common = null;
        try {
            int iRet = communicator.isConenctedNode(iNodeID);
            // ホストが他のユーザに使われる場合
            if (iRet == 2) {
                wcException = new WcException("KASM18182-E");

            // 想定外の状態の場合
            } else if (iRet != 0
                    && iRet != 1) {
                // 内部エラーとする
                common = new GroupCommon(m_stClientIp);
                wcException = common.createInternalError(communicator);
            }
        } catch (HsmException hsme) {
            // When the error code ANDed with the fixed mask equals the fixed value, the failure is
            // reported as KASM180D4-E; every other HsmException code becomes KASM18029-E with the
            // current time.
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,
                    m_stClientIp, hsme);
            // マスクしたエラーコードが一致する場合
            if ((hsme.getErrorCode() & 0xfc00ffff)
                    == 335544325) {
                wcException = new WcException("KASM180D4-E");
            } else {
                // その他詳細エラー
                String stNowTime =
                    CommonUtil.getCurrentDateTime(communicator.getLocale());
                wcException = new WcException("KASM18029-E", stNowTime);
            }
        } catch (RemoteException re) {
            // ゲートウェイ通信に失敗した場合
            ErrorLog.getErrorLog().writeErrorTrace(
                ErrorLog.FT_EXCEPTION, m_stClientIp, re);
            String stNowTime =
                CommonUtil.getCurrentDateTime(communicator.getLocale());
            wcException = new WcException("KASM18029-E", stNowTime);
            wcException = CommonUtil.getGatewayConnectError(re, wcException,
                m_stClientIp);

        } finally {

            if (wcException != null) {
                // エラーが発生した場合は、WcExceptionをthrow
                ErrorLog.getErrorLog().writeFunctionalTrace(
                    ErrorLog.FT_EXIT, m_stClientIp);

                throw wcException;
            }
        }

        ErrorLog.getErrorLog().writeFunctionalTrace(
                ErrorLog.FT_EXIT, m_stClientIp);
    }

    /***********************************************************************
     * 追加したいホストが既にグループ配下に存在したか判定する
     ***********************************************************************/
    private void isHostExisting(int iNode, int iID,
            WebGatewayCommunicator communicator) throws WcException {

        // 開始ログを出力
        ErrorLog.getErrorLog().writeFunctionalTrace(
                ErrorLog.FT_ENTRY, m_stClientIp);

        // Throws KASM18180-E when the gateway reports node iNode as already under group iID;
        // isGroupingData takes the group ID first and the node ID second.
        WcException wcException = null;
        try {
            boolean isContain =
                    communicator.isGroupingData(iID, iNode);
            if (isContain) {
                // 既にグループ配下に存在する場合
                wcException = new WcException("KASM18180-E");
            }
        } catch (HsmException hsme) {
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,
                    m_stClientIp, hsme);
            String stNowTime =
                CommonUtil.getCurrentDateTime(communicator.getLocale());
            wcException = new WcException("KASM18029-E", stNowTime);
        } catch (RemoteException re) {
            // ゲートウェイ通信に失敗した場合
            ErrorLog.getErrorLog().writeErrorTrace(
                    ErrorLog.FT_EXCEPTION, m_stClientIp, re);
            String stNowTime =
                CommonUtil.getCurrentDateTime(communicator.getLocale());
            wcException = new WcException("KASM18029-E", stNowTime);
            wcException = CommonUtil.getGatewayConnectError(re, wcException,
                m_stClientIp);

        } finally {

            if (wcException != null) {
                // エラーが発生した場合は、WcExceptionをthrow
                ErrorLog.getErrorLog().writeFunctionalTrace(
                        ErrorLog.FT_EXIT, m_stClientIp);
                throw wcException;
            }
        }

        ErrorLog.getErrorLog().writeFunctionalTrace(
                ErrorLog.FT_EXIT, m_stClientIp);
    }

    /*******************************************************
     * 操作パスで示すグループ配下に、選択したホストを追加する
     *******************************************************/
    private void addHostsToGroup(Vector vHost, HsmNodeData groupData,
            String stClimbTrail, HsmHostNodeData[] arrhostDatas)
            throws WcException {
        // 開始ログを出力
        ErrorLog.getErrorLog().writeFunctionalTrace(
                ErrorLog.FT_ENTRY, m_stClientIp);

        // Any null argument ends with KASM18044-E, including the host array that stays null when
        // the tree returned no host list.
        if (vHost == null || groupData == null
                || stClimbTrail == null || arrhostDatas == null) {
            // 引数が不正な場合はエラーとします
            WcException wcException = new WcException("KASM18044-E");
            ErrorLog.getErrorLog().writeFunctionalTrace(
                    ErrorLog.FT_EXIT, m_stClientIp);
            throw wcException;
        }

        // GroupCommon 宣言を行う
        GroupCommon groupCommon = new GroupCommon(m_stClientIp);

        Vector childNodes = null;
        // 操作パスによって、ホストの追加先ノードを特定します
        HsmNodeData currentNode = null;
        int len = 0;
        int p = 0;
        int nodeIndex = 0;

        // HsmNodeData下の子ノード vector
        childNodes = groupData.getChildNodes();
        // 操作パスを分割した値
        Vector vPath = groupCommon.convertToTokens(stClimbTrail, ",");
        // vPath is the climb trail split on commas. Its first token is skipped, and each later
        // token is a child index that goes one level deeper, starting from the group node.
        if (vPath == null) {
            WcException wcException = new WcException("KASM18044-E");
            ErrorLog.getErrorLog().writeFunctionalTrace(
                    ErrorLog.FT_EXIT, m_stClientIp);
            throw wcException;
        }
        // 操作パスの先頭要素を除いた階層数
        len = vPath.size() - 1;

        // 現在のノードはグループノードから開始
        currentNode = groupData;
        // 操作パスに従って追加先ノードを辿る
        for (p = 1; p <= len; p++) {
            // 操作パスのインデックス値を取得
            nodeIndex = Integer.parseInt((String) vPath.get(p));

            // Worked case: for the trail "0,2,1", len is 2, so the walk takes the group's child 2
            // and then that node's child 1. At a level with only two children, index 2 gives 2 + 1
            // > 2 and fails with KASM18044-E. A non-numeric token throws from parseInt and is
            // caught in execute as KASM18044-E.
            if (nodeIndex + 1 > childNodes.size()) {
                WcException wcException = new WcException("KASM18044-E");
                ErrorLog.getErrorLog().writeFunctionalTrace(
                        ErrorLog.FT_EXIT, m_stClientIp);
                throw wcException;
            }
            currentNode = (HsmNodeData)childNodes.get(nodeIndex);
            // 次の階層の子ノード
            childNodes = currentNode.getChildNodes();
        }

        // ホスト追加を行う
        int arrhostLen = vHost.size();
        HsmNodeData currentHostNode = null;
        HsmHostNodeData currentHostNodeData = null;

        // Each passed node ID is looked up in the host array copied from the tree, and an ID with
        // no match ends with KASM18044-E. Hosts earlier in vHost are already attached to
        // currentNode by then, but setGroup is not reached, so those edits are not written back.
        for (int hostIndex = 0; hostIndex < arrhostLen; hostIndex++) {
            // NodeIDに対応するホストデータを取得
            currentHostNodeData = this.getCorrespondingHostData(
                    Integer.parseInt((String)vHost.get(hostIndex)), arrhostDatas);
            if (currentHostNodeData == null) {
                WcException wcException = new WcException("KASM18044-E");
                ErrorLog.getErrorLog().writeFunctionalTrace(
                        ErrorLog.FT_EXIT, m_stClientIp);
                throw wcException;
            }
            // ホスト配下の子ノードをクリアする
            currentHostNode = currentHostNodeData;
            // The host's own child nodes are cleared before it is attached, so only the host node
            // itself goes under the target; this changes the host object taken from the tree data
            // read in execute.
            childNodes = currentHostNode.getChildNodes();
            childNodes.clear();
            // 追加先ノードにホストを追加する
            currentNode.addChild(currentHostNode);
        }

        ErrorLog.getErrorLog().writeFunctionalTrace(
                ErrorLog.FT_EXIT, m_stClientIp);
    }

    /********************************************************************
     * 指定のHostIDは次世代管理対象ホストの配列にマッチするHostを取得する
     *******************************************************************/
    private HsmHostNodeData getCorrespondingHostData(int iNode,
            HsmHostNodeData[] arrhostDatas) {
        // 開始ログを出力
        ErrorLog.getErrorLog().writeFunctionalTrace(
                ErrorLog.FT_ENTRY, m_stClientIp);

        int i = 0;
        int iLen = 0;

        HsmHostNodeData matchHostNodeData = null;

        // Linear search over the array: the first host whose node ID equals iNode is returned, so
        // with duplicate IDs the earlier entry wins, and null is returned when none matches.
        iLen = arrhostDatas.length;
        for (i = 0; i < iLen; i++) {
            if (arrhostDatas[i].getNodeId() == iNode) {
                matchHostNodeData = arrhostDatas[i];
                break;
            }
        }
        ErrorLog.getErrorLog().writeFunctionalTrace(
                ErrorLog.FT_EXIT, m_stClientIp);

        return matchHostNodeData;
    }

}
