/*
 * Carries out a power operation on the hosts selected under a host group and reports every failed
 * host together. execute reads several values from the request: the group ID, the comma-separated
 * and '>'-separated trail strings of the selected nodes, the power control code and a cached group
 * listing. It checks through GroupCommon that the group and each selection still exist, and it
 * expands each selected group into the non-group nodes found under it in the cache. Each collected
 * host then passes membership, connection and feasibility checks before the operation runs; a
 * failing host is recorded and skipped, and the rest are still processed. Errors end in one
 * WcException thrown from a finally block. Every trace call, including those in the private
 * helpers, uses the client IP field set on entry.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.command;

import JP.co.Elbelio.soft.System_Manager.data.HsmConst;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncIdData;
import JP.co.Elbelio.soft.System_Manager.data.HsmHostNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmNodeData;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.GroupCommon;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.GroupPowerControlActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.Request;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.GroupListActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.GroupPowerControlActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.Response;
import JP.co.Elbelio.soft.System_Manager.webconsole.remote.WebGatewayCommunicator;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Vector;

//************************************************************************
//
//[説明]
//  ホストのグループの電源操作を実行し、グループに所属している
//	ホストすべてで電源操作の実行が可能かを確認する。
//  電源操作が実行可能な場合は、グループに所属しているすべてのホストで
//	電源操作を実行する。
//	電源操作が実行不可の場合、その旨の例外を投げる。
//
//************************************************************************
public class GroupPowerControlActionCommand extends HostOperationActionCommand {
	/**
	 * Returns an empty GroupPowerControlActionResponse only when no host failed and no exception
	 * occurred; every other path ends in the WcException thrown from the finally block.
	 */
	public Response execute(Request request, WebGatewayCommunicator comm) throws WcException {

		// 引数のnullチェック
		if (request == null || comm == null) {
			// Rejected before the client IP is read, so no entry or exit trace is written for this
			// case.
			throw new WcException("KASM18044-E");
		}

		// Viewを呼び出したクライアントのIPアドレス
		m_stClientIp = comm.getClientIPAddress();
		// m_stClientIp must be set here before any helper runs, because checkHostDeleted and
		// getMappedReqId write their traces with it.
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);

		// return用オブジェクト
		Response response = null;
		// Exception
		WcException we = null;

		try {
			// The cast assumes a GroupPowerControlActionRequest; any other Request type raises
			// ClassCastException, which the generic catch turns into KASM18044-E.
			GroupPowerControlActionRequest objRequest = (GroupPowerControlActionRequest) request;
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_ARGUMENTS, objRequest.toString(), m_stClientIp);

			// GroupCommonを利用する
			GroupCommon objGroupCommon = new GroupCommon(m_stClientIp);

			// グループID
			int iGroupId = objRequest.getGroupId();
			// 各ノードのcjmクライミングストリング
			String[] strCjmClimbTrailList = objRequest.getClimbTrailList();
			// 各ノードのフォーマット済クライミングストリング
			String[] stFormattedClimbTrailList = objRequest.getFormattedClimbTrailList();
			// 実行する電源操作のコード
			int iPowerControlCode = objRequest.getPowerControlCode();

			HsmFuncIdData funcIdData;
			// GROUPリストキャッシュ情報を取得
			GroupListActionResponse oblistActionResponse = objRequest.getGroupCacheInfo();
			String stParentClimbTrail;
			String stParentCjmClimbTrail;
			// 電源操作対象のノードの情報を格納するVector
			Vector vcHosts = new Vector();
			// 操作に失敗したノードの名称を格納するVector
			Vector vcFailiureHostNameList = new Vector();
			// 電源操作失敗通知に使用するホスト名称のリスト
			String stFailedName ;

			// 選択したノード名を取得
			String stLeafNode;
			// 選択したノードのフォーマット済み名称
			String stAscList;
			// 電源操作対象のホスト
			HsmHostNodeData nodeData;

			// Flag for the group currently being expanded: set to 1 once any non-group node is
			// found under it, and reset to 0 after each group so the next selection starts clean.
			int iErrorNo = 0;
			// ClimbTrailStringListを取得
			ArrayList climbtrailstring = oblistActionResponse.getClimbTrailList();
			// ノードリストを取得
			ArrayList lodeidlist = oblistActionResponse.getNodeList();
			// 選択したグループのノード情報
			HsmNodeData selectedHostData;
			// キャッシュ上のノードのCJMのClimbTrailString
			String stCjmClimbTrail;
			HsmNodeData getNodedata;
			// Holds the result of isGroupOrHostLeafDeleted: element 0 is a Boolean deleted flag
			// and element 1 the node data, which is why a list with fewer than two elements is
			// treated as an error below.
			ArrayList arrHostDeleteStatus;

			// 機能IDを設定する
			funcIdData = new HsmFuncIdData();
			funcIdData.setFuncId(HsmConst.FUNC_ID_GROUP_ROOT);
			// 詳細IDにグループIDを設定
			funcIdData.setDetailIds(new int[] { iGroupId });

			// 機能IDをトレース出力
			String stOutMes = "Function id : " + String.valueOf(funcIdData.getFuncId());
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, stOutMes, m_stClientIp);

			// Element 0 of this vector is used as the selected group's node, so a null or empty
			// result stops here with the internal error built by createInternalError.
			Vector vtArrNodeData = objGroupCommon.getGroupInformation(comm, iGroupId);
			if (vtArrNodeData == null || vtArrNodeData.isEmpty()) {
				// グループ情報の取得に失敗したため、内部エラーを設定
				we = objGroupCommon.createInternalError(comm);
				throw we;
			} else {
				ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "getChildNodesData()is successful", m_stClientIp);
			}


			// 親のClimbTrailStringを取得
			stParentClimbTrail = objGroupCommon.getParentClimbTrail(strCjmClimbTrailList[0], ",");
			// Both parent trails come from the first selection only, so all selections are assumed
			// to share one parent; the two trail arrays are read at the same index and must have
			// equal length. An empty selection array throws ArrayIndexOutOfBoundsException, which
			// the generic catch maps to KASM18044-E.
			stParentCjmClimbTrail = objGroupCommon.getParentClimbTrail(stFormattedClimbTrailList[0], ">");
			if (stParentClimbTrail == null || stParentCjmClimbTrail == null) {
				// 例外
				we = new WcException("KASM18044-E");
				throw we;
			}

			// 取得したノード情報の先頭を選択したGroupとする
			selectedHostData = (HsmNodeData)vtArrNodeData.get(0);

			// 選択したGroupが存在していることを確認
			boolean blnIsGroupDeleted = objGroupCommon.isGroupOrHostDeleted(selectedHostData, stParentClimbTrail, stParentCjmClimbTrail);
			// When the group itself is gone, a single selection gets plain KASM180D3-E, while
			// several selections get a power-code-specific message that lists every selected leaf
			// name.
			if (blnIsGroupDeleted) {
				// 終端ノードが削除されている場合
				if (stFormattedClimbTrailList.length == 1) {
					we = new WcException("KASM180D3-E" );
				} else {
					StringBuffer stLeafBuff = new StringBuffer() ;
					String stLeafNodeName = null;
					// 終端ノード名をカンマ区切りで連結
					for (int i = 0; i < stFormattedClimbTrailList.length; ++i) {
						stLeafNodeName = objGroupCommon.getLeafNode(stFormattedClimbTrailList[i], ">");
						stLeafBuff.append(stLeafNodeName);
						// The separator is skipped after the last index, so leaves H1, H2 and H3
						// give "H1,H2,H3" with no trailing comma.
						if( i != stFormattedClimbTrailList.length - 1 ){
							stLeafBuff.append(",");
						}
					}
					// 電源操作種別を判定して、エラーメッセージを作成
					String stError = null;
					// Power on, normal off and forced off select F1, F2 and F3; any other code
					// falls through to F4. The same mapping is repeated for the failure summary at
					// the end.
					if (iPowerControlCode == HsmConst.CTRL_CODE_POWER_ON) {
						stError = "KASM180F1-E";
					} else if (iPowerControlCode == HsmConst.CTRL_CODE_POWER_OFF) {
						stError = "KASM180F2-E";
					} else if(iPowerControlCode == HsmConst.CTRL_CODE_POWER_OFF_FORCE){
						stError = "KASM180F3-E";
					}else{
						stError = "KASM180F4-E";
					}
					we = new WcException(stError, stLeafBuff.toString());
				}
				// Thrown inside the try, so it reaches the WcException handler and is rethrown
				// from finally after the exit trace.
				throw we;
			}
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "The Group has not been deleted", m_stClientIp);


			// 選択したノードの親ノードを取得
			HsmNodeData objSelectedNode =  objGroupCommon.getParentNode(selectedHostData, stParentClimbTrail) ;
			// Parent node used to look up each selected leaf; null means the parent trail did not
			// resolve, and execution stops with KASM18044-E.
			if (objSelectedNode == null) {
				// 例外
				we = new WcException("KASM18044-E");
				throw we;
			}


			// Walks the selections by index through both trail arrays. A deleted selection is
			// recorded by its formatted name and skipped, a non-group node is queued directly, and
			// a group is expanded through the cache.
			for(int i = 0; i<strCjmClimbTrailList.length; i++){
				// 選択したホストのホスト名を取得
				stLeafNode = objGroupCommon.getLeafNode(strCjmClimbTrailList[i], ",");
				// 選択したホストのフォーマット済み名称を取得
				stAscList = objGroupCommon.getLeafNode(stFormattedClimbTrailList[i], ">");
				if (stLeafNode == null || stAscList == null) {
					we = new WcException("KASM18044-E");
					throw we;
				}
				// 選択したホストが存在しているかの確認
				arrHostDeleteStatus = objGroupCommon.isGroupOrHostLeafDeleted(objSelectedNode, stLeafNode, stAscList);
				// A missing status list or one without the node element at index 1 stops the whole
				// operation instead of being counted as a single failure.
				if (arrHostDeleteStatus == null || arrHostDeleteStatus.size() < 2) {
					we = new WcException("KASM18044-E");
					throw we;
				}
				// 選択したホストが削除されているかを判定する。
				boolean blnIsDeleted = ((Boolean)arrHostDeleteStatus.get(0)).booleanValue();
				if (blnIsDeleted) {
					// ホストが削除済みの場合
					we = new WcException("KASM180D3-E");
					// The failure is recorded and the loop continues with the other selections; we
					// keeps the matching error in case this turns out to be the only failure.
					vcFailiureHostNameList.add(stAscList);
					continue;
				} else {
					// getNodedataを取得
					getNodedata = (HsmNodeData)arrHostDeleteStatus.get(1);
					// nodeType判別(配下にノードを持つ種別の場合は配下のノードを探索する)
					if (getNodedata.getNodeType() == HsmConst.NODE_TYPE_GROUP) {
						// キャッシュのClimbTrailStringの分だけ以下の処理を繰り返す
						for (int k = 0; k < climbtrailstring.size(); k++){
							// ClimbTrailStringを取得
							stCjmClimbTrail = (String)climbtrailstring.get(k);
							// 選択したノード配下のClimbTrailStringか判定
							if (stCjmClimbTrail.equals(strCjmClimbTrailList[i])
									|| stCjmClimbTrail.startsWith(strCjmClimbTrailList[i] + ",")) {
								// nodedataを取得
								HsmNodeData nodedata = (HsmNodeData)lodeidlist.get(k);
								// 一致したノードが選択したノードと別種別の場合
								if (nodedata.getNodeType() != HsmConst.NODE_TYPE_GROUP ) {
									// 配下ノードの名前を取得
									String stChildLeafNode = objGroupCommon.getLeafNode(stCjmClimbTrail, ",");
									// Reached only for a non-group cache node whose comma trail
									// equals the selected trail or starts with it plus a comma.
									// For selected "A,B", the entries "A,B" and "A,B,C" match but
									// "A,BC" does not. The cache trail list and node list are read
									// at the same index k, so they must stay parallel.
									if (stChildLeafNode == null ) {
										we = new WcException("KASM18044-E");
										throw we;
									}

									String stParentRelationalString = objGroupCommon.getParentClimbTrail(stCjmClimbTrail, ",");
									if (stParentRelationalString == null ) {
										we = new WcException("KASM18044-E");
										throw we;
									}


									// The child's parent is resolved from the group node fetched
									// at the start, not from objSelectedNode, using the child's
									// own parent trail.
									HsmNodeData objChildParentNode = objGroupCommon.getParentNode(selectedHostData, stParentRelationalString) ;
									if (objChildParentNode == null) {
										we = new WcException("KASM18044-E");
										throw we;
									}


									// 子ホストが削除されているかを確認
									ArrayList  arrChildDeleteStatus= objGroupCommon.isGroupOrHostLeafDeleted(objChildParentNode, stChildLeafNode,nodedata.getName());
									// Only element 0 is read from this list, so a one-element list
									// is accepted here, unlike the two-element check used for the
									// selected nodes.
									if (arrChildDeleteStatus == null || arrChildDeleteStatus.isEmpty()) {

										we = new WcException("KASM18044-E");
										throw we;
									}
									// 選択したホストの状態を判定する
									boolean blnIsDelete = ((Boolean)arrChildDeleteStatus.get(0)).booleanValue();
									// ホストが削除済みの場合
									if (blnIsDelete) {
										we = new WcException("KASM180D3-E");
										vcFailiureHostNameList.add(nodedata.getName());
										// Set in both branches, so the flag records that a
										// non-group node exists under the group, not that it is
										// live. A group whose hosts are all deleted therefore does
										// not also get the no-target error.
										iErrorNo = 1 ;
									} else {
										// 電源操作対象に追加
										vcHosts.add(nodedata);
										iErrorNo = 1 ;
									}
								}

							}
						}
						// 配下に対象ノードがなかった場合はエラー
						if (iErrorNo != 1){
							// 電源操作種別に応じたエラーメッセージを設定
							if (iPowerControlCode == HsmConst.CTRL_CODE_POWER_ON ) {
								// Reached when no non-group node was found under the selected
								// group. A B-series ID is chosen by power code, and the group's
								// own name is recorded as the failed name.
								we = new WcException("KASM180B0-E");
							} else if( iPowerControlCode == HsmConst.CTRL_CODE_POWER_OFF ) {
								we = new WcException("KASM180B1-E");
							} else if( iPowerControlCode == HsmConst.CTRL_CODE_POWER_OFF_FORCE ){
								we = new WcException("KASM180B2-E");
							}else{
								we = new WcException("KASM180B3-E");
							}
							// 電源操作失敗通知に使用するホスト名称のリストに追加
							vcFailiureHostNameList.add(getNodedata.getName());
						}
						// Reset so that a host found under an earlier group cannot hide an empty
						// later group.
						iErrorNo = 0 ;
					} else {
						// 選択したノードをそのまま電源操作対象とする
						vcHosts.add(getNodedata);
					}
				}
			}

			// 電源操作対象の各ホストに対して処理する
			for (int i = 0; i < vcHosts.size(); i++) {
				// 対象とするHostオブジェクトを取得
				nodeData = (HsmHostNodeData)vcHosts.get(i);
				// nodeIdを取得
				int iNodeId = nodeData.getNodeId();

								// 選択したホストが、選択したグループに所属しているかを判定する
				try {
					// The steps run in order: group membership, connection status, feasibility,
					// then the operation. The first failing step records the host name and moves
					// to the next host, so hosts already operated on are not reverted.
					checkHostDeleted(iNodeId, iGroupId, comm);
				} catch (WcException e) {
					we = e;
					// 電源操作失敗通知に使用するホスト名称のリストに追加
					vcFailiureHostNameList.add(nodeData.getName());
					continue;
				}

				String stMes = "Node ID: " + String.valueOf(iNodeId) + " is present in the group";
				ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, stMes, m_stClientIp);

				// 電源操作対象ホストの接続状態を確認する

				try {
					// The group request ID is translated by getMappedReqId before the inherited
					// checks receive it; for example, 17 becomes 32.
					checkConnectionStatus(iNodeId, nodeData.getName(),
							getMappedReqId(objRequest.getRequestId()), comm);
				} catch (WcException e) {
					we = e;
					// A KASM180D0-E from the connection check is reported with the same
					// KASM180D3-E ID that is used for deleted hosts.
					if (we.getMessageId().equals("KASM180D0-E")) {
						we = new WcException("KASM180D3-E");
					}
					// 電源操作失敗通知に使用するホスト名称のリストに追加
					vcFailiureHostNameList.add(nodeData.getName());
					continue;
				}

				stMes = "Node ID: " + String.valueOf(iNodeId) + "has the appropriate connection status";
				ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, stMes, m_stClientIp);

				// 各ホストが電源操作実行可能かを判定
				try {
					checkOperationFeasibility(iNodeId,getMappedReqId(objRequest.getRequestId()),comm);
				} catch (WcException e) {
					we = e;
					// 電源操作失敗通知に使用するホスト名称のリストに追加
					vcFailiureHostNameList.add(nodeData.getName());
					continue;
				}

				stMes = "Node ID: " + String.valueOf(iNodeId) + " is feasible for power operation";
				ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, stMes, m_stClientIp);

				// 各ホストで電源操作を実行
				try{
					doHostOperation(iNodeId, nodeData.getName(),iPowerControlCode, comm);
				} catch ( WcException e ){
					we = e;
					// MessageIDをキーに、共通エラーのMessageIDをマッピング
					String stMessageID = we.getMessageId();
					// Operation errors E1 to E4 are reissued as F1 to F4 carrying the host name;
					// any other message ID is kept as thrown.
					String stOriginalMessageID = null;
					// "KASM180E*-E"に対応する出力用メッセージIDを保持
					if( stMessageID.equals("KASM180E1-E")){
						stOriginalMessageID = "KASM180F1-E";
					}else if( stMessageID.equals("KASM180E2-E")){
						stOriginalMessageID = "KASM180F2-E";
					}else if( stMessageID.equals("KASM180E3-E")){
						stOriginalMessageID = "KASM180F3-E";
					}else if( stMessageID.equals("KASM180E4-E")){
						stOriginalMessageID = "KASM180F4-E";
					}
					// 共通エラーのメッセージIDでマッピングされている場合
					if( stOriginalMessageID != null ){
						we = new WcException(stOriginalMessageID, nodeData.getName());
					}
					// 電源操作失敗通知に使用するホスト名称のリストに追加
					vcFailiureHostNameList.add(nodeData.getName());
					continue;
				}
			}

			// 各ホストで電源操作に失敗した場合
			if(!vcFailiureHostNameList.isEmpty()){
				// With exactly one failure, the last stored we belongs to that failure and is
				// thrown as is. With two or more, a power-code-specific message lists every failed
				// name; for example, failures H1 and H3 under power off give KASM180F2-E with
				// "H1,H3".
				if ( vcFailiureHostNameList.size() > 1 ){

					String stErrorMessageID = null;

					// 電源操作種別を判定して、エラーメッセージを作成
					if (iPowerControlCode == HsmConst.CTRL_CODE_POWER_ON) {
						stErrorMessageID = "KASM180F1-E";
					} else if (iPowerControlCode == HsmConst.CTRL_CODE_POWER_OFF) {
						stErrorMessageID = "KASM180F2-E";
					} else if(iPowerControlCode == HsmConst.CTRL_CODE_POWER_OFF_FORCE){
						stErrorMessageID = "KASM180F3-E";
					}else{
						stErrorMessageID = "KASM180F4-E";
					}

					StringBuffer stBuff = new StringBuffer() ;
					// 失敗したホスト名をカンマ区切りで連結
					for (int i = 0; i < vcFailiureHostNameList.size(); ++i) {
						stFailedName = (String)vcFailiureHostNameList.get(i) ;
						stBuff.append(stFailedName);
						if( i != vcFailiureHostNameList.size() - 1 ){
							stBuff.append(",");
						}
					}
					we = new WcException(stErrorMessageID, stBuff.toString());
				}
				throw we;
			}

			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Power operation was successful", m_stClientIp);

		} catch (WcException e) {
			// WcExceptions thrown in the try, including the failure summary, land here and are
			// rethrown from finally after the exit trace.
			we = e;
		} catch (HsmException e) {
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIp, e);
			// An HsmException becomes KASM18029-E, carrying the current date and time built with
			// the communicator's locale.
			String stFinalDate = CommonUtil.getCurrentDateTime(comm.getLocale());
			we = new WcException("KASM18029-E", stFinalDate);
		} catch (Exception e) {
			// Any other exception, such as a failed cast or an index beyond an array, is logged
			// with its stack and reported as KASM18044-E.
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIp, e);
			we = new WcException("KASM18044-E");
		} finally {
			// Throwing here writes the exit trace once on every error path, and the success code
			// below runs only when we stayed null.
			if (we != null) {
				ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
				throw we;
			}
		}

		// The response carries no data; success is signalled by returning normally.
		response = new GroupPowerControlActionResponse();
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
		return response;
	}

	//************************************************************************
	//
	//[説明]
	//  該当するホストが存在しているか(削除されているか)をチェックする。
	//
	//【入力】
	//  nodeId			ホストID
	//	iGroupId		クリックをしたグループのノードID
	//	comm			WebGatewayCommunicator
	//
	//【出力】
	//  なし
	//
	//【戻り値】
	//  なし
	//
	//【例外】
	//	WcException
	//
	//************************************************************************
	private void checkHostDeleted(int nodeId, int iGroupId, WebGatewayCommunicator comm)  throws WcException{
		// Asks the gateway whether node nodeId belongs to group iGroupId; a false answer is
		// reported as KASM180D3-E.
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);

		WcException we = null;
		boolean blnIsGroupingData;
		try {
			blnIsGroupingData  = comm.isGroupingData(iGroupId, nodeId);
			if (!blnIsGroupingData) {
				we = new WcException("KASM180D3-E");
			}
		} catch(HsmException e){
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIp, e);
			String stFinalDate = CommonUtil.getCurrentDateTime(comm.getLocale());
			we = new WcException("KASM18029-E", stFinalDate);
		} catch(RemoteException e){
			// After KASM18029-E is built, CommonUtil.getGatewayConnectError may replace it,
			// depending on the RemoteException.
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIp, e);
			String stFinalDate = CommonUtil.getCurrentDateTime(comm.getLocale());
			we = new WcException("KASM18029-E", stFinalDate);
			we = CommonUtil.getGatewayConnectError(e, we, m_stClientIp);
		} finally {
			// Thrown from finally so the exit trace comes before every error; on success the exit
			// trace is written below instead.
			if( we != null ){
				ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
				throw we;
			}
		}

		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
	}

	//************************************************************************
	//
	//[説明]
	//  グループ操作のRequest IDをホスト操作のRequest IDにマッピングする。
	//
	//【入力】
	//  requestId		Request ID
	//
	//【出力】
	//  なし
	//
	//【戻り値】
	//  num				マッピング後のRequest ID
	//
	//【例外】
	//	なし
	//
	//************************************************************************
	private int getMappedReqId(int requestId) {
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);

		// マッピングするための変数
		int num = -1;

		// Request IDに応じたマッピング値を取得
		if (requestId == 16) {
			// Group request IDs 16, 17 and 18 map to 31, 32 and 33.
			num = 31;
		} else if (requestId == 17) {
			num = 32;
		} else if (requestId == 18) {
			num = 33;
		} else {
			// Every other ID maps to 34, so the initial -1 is never returned.
			num = 34;
		}

		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
		return num;
	}

}
