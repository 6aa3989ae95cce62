/*
 * Builds the data for a tree view of managed nodes from the tree the communicator returns for the
 * requested tree type. execute finds the first service, domain or site node directly under the
 * root and hands it to a recursive walk. For each qualifying child, the walk builds a hierarchy
 * key from two-digit child indexes plus suffix letters, appends a display row (key, escaped name,
 * image, alt text) to m_vtTreeData, and stores detail rows for host nodes under the same key in
 * m_htDetailedData. Both collections, the tree type and the m_iFlag node-kind flag are instance
 * fields shared by every level of the recursion. Missing tree data, remote failures and other
 * exceptions become WcExceptions with distinct codes.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.command;

import JP.co.Elbelio.soft.System_Manager.data.HsmConst;
import JP.co.Elbelio.soft.System_Manager.data.HsmEtcNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmHostNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmTreeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmUrlData;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.DisplayActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.Request;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.DisplayActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.Response;
import JP.co.Elbelio.soft.System_Manager.webconsole.remote.WebGatewayCommunicator;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

/**
 * ツリー情報を表示する処理を行います。<br>
 * 本Command では、2つの変数を所有しています。
 * <ul>
 * <ol>
 * m_vtTreeData・・・各ノード情報を格納します。（ツリー表示のため）
 * <ol>
 * m_htDetailedData・・・ノードの配下にある子ノードの詳細リストを格納します。
 * </ul>
 * 
 * Command 実行時に両変数をメンバ変数として保持しておき、レスポンスに設定します。
 * 
 * @see Command
 */
public class DisplayActionCommand implements Command {

    /** クライアントPC のIP アドレス */
    private String m_stClientIp = null;

    /**
     * 各ノードの表示情報（階層情報、ノード名、イメージ、altテキスト）を格納します。
     */
    private Vector m_vtTreeData;

    /**
     * ノードの詳細リストを記憶している、HashTable オブジェクト変数です。<br>
     * 本変数の具体的な構成は下記のとおりになります。
     * 
     * <pre>
     * ・KEY          ・・・STRING（ツリーの階層情報）
     * ・VALUE        ・・・VECTOR（配下ノードの詳細情報の配列）
     * </pre>
     * 
     */
    private Hashtable m_htDetailedData;

    /*
     * ツリーの種類 リクエストオブジェクトから取得
     */
    private int m_iTreeType;

    /*
     * ノードの種類を示すフラグ（2: ホストノード、1: ホストノードを子に持つノード、0: その他）
     */
    private int m_iFlag = 0;

    /**
     * コンストラクタ
     */
    public DisplayActionCommand() {

        // The walk adds to these two collections, and execute hands them to the response after the
        // walk finishes.
        m_vtTreeData = new Vector();
        m_htDetailedData = new Hashtable();
    }

    /**
     * ツリー情報を表示する処理を行います。
     * ツリー表示で、各ノードの情報を取得します。<br>
     * Action から渡されたリクエストデータより引数として、Webサービスの
     * getManagedTreeData メソッドを実行します。<br>
     * 例外が発生した場合は、WcException をスローします。<br>
     * 取得したHsmTreeData を変換し成形した後、レスポンスとして返します。
     * 
     * @param request
     * @param communicator
     * @return JP.co.Elbelio.soft.System_Manager.webconsole.model.response.DisplayActionResponse
     *         コマンドより返された文字列
     * */
    public Response execute(Request request, WebGatewayCommunicator communicator) throws WcException {
        // レスポンスクラスの生成
        DisplayActionResponse response = new DisplayActionResponse();
        m_stClientIp = communicator.getClientIPAddress();

        // メソッド単位のトレースログ
        // + リクエストが null または WebCommunicator が null の場合
        if (request == null || communicator == null) {
            throw new WcException("KASM18044-E");
        }

        WcException hsme = null;

        try {
            // メソッド単位のトレースログ
            ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);

            // A request of any other type fails this cast with ClassCastException, which the
            // generic handler below maps to KASM18044-E.
            m_iTreeType = ((DisplayActionRequest)request).getTreeType();
            HsmTreeData hsmTreeData = communicator.getManagedTreeData(m_iTreeType);
            // A null tree is turned into an HsmException so that it takes the KASM18090-E path
            // below.
            if (hsmTreeData == null) {
                throw new HsmException();
            }
            HsmNodeData hsmNodeData = hsmTreeData.getRoot();
            Vector vtReturnData = new Vector();

            // 現在の位置情報を示すArrayList には空文字を保持する。
            ArrayList alHierarchy = new ArrayList();
            // The single empty-string entry is the prefix the first level reads from index 0, so
            // top-level keys begin with only their own padded index, for example "03".
            alHierarchy.add(String.valueOf(""));
            if (vtReturnData == null) {
                hsme = new WcException("KASM18044-E");
                throw hsme;
            }

            // 上位ノードからツリー情報を階層を再帰的にたどり、全ノードの情報を所得します。
            for (int i = 0; i < hsmNodeData.getChildNodes().size(); i++) {
                // A child of the root qualifies only if it is an HsmEtcNodeData of service, domain
                // or site type. The first such child is walked and the break ends the scan, so
                // later qualifying siblings are not processed.
                HsmNodeData hsmNodeChildNodesData = (HsmNodeData)hsmNodeData.getChildNodes().get(i);
                if (!(hsmNodeChildNodesData instanceof HsmEtcNodeData)) {
                    continue;
                }// 「ノード」の場合
                else if (hsmNodeChildNodesData.getNodeType() == HsmConst.NODE_TYPE_ETC_SVC
                    || hsmNodeChildNodesData.getNodeType() == HsmConst.NODE_TYPE_ETC_DOMAIN
                    || hsmNodeChildNodesData.getNodeType() == HsmConst.NODE_TYPE_ETC_SITE) {
                    setHierarchyForNode(hsmNodeChildNodesData, alHierarchy, m_htDetailedData,
                        vtReturnData);
                    break;
                }
            }

            // 子ノードの詳細リストをレスポンスオブジェクトにセット
            response.setDetailedData(m_htDetailedData);

            // ノードの表示情報を格納する、変数をレスポンスオブジェクトにセット
            response.setNChildNodes(m_vtTreeData);

        } catch (HsmException hsexp) {
            // 例外からエラーコード作成。
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIp, hsexp);
            // Covers the null tree above and any other HsmException raised inside the try block.
            hsme = new WcException("KASM18090-E");

        } catch (RemoteException rex) {
            // 例外からエラーコード作成。
            String stCurrentDateTime = CommonUtil.getCurrentDateTime(communicator.getLocale());
            // A remote failure starts from the timestamped KASM18029-E, then
            // getGatewayConnectError may substitute another error; its result is what gets thrown.
            hsme = new WcException("KASM18029-E", stCurrentDateTime);
            // ゲートウェイ接続エラーかチェックする
            hsme = CommonUtil.getGatewayConnectError(rex, hsme, m_stClientIp);
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIp, rex);

        } catch (Exception wcex) {
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIp, wcex);
            // Any other exception, such as a failed cast in this method or the helpers, is logged
            // and replaced by KASM18044-E.
            hsme = new WcException("KASM18044-E");
        } finally {
            // The exit trace and the final error trace are written here only on failure, and the
            // throw from finally replaces any exception still in flight. On success, execute
            // writes no exit trace of its own.
            if (hsme != null) {
                // メソッド単位のトレースログ
                ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
                ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIp, hsme);
                throw hsme;
            }
        }
        return response;
    }

    /**
     * 下位ノードからツリー情報を階層を再帰的にたどり、全ノードの情報を所得します。
     * <ul>
     * <ol>
     * 選択したノードの名前、URL の取得<br>
     * 下位ノードの階層チェック（下位ノードがない場合をチェック）<br>
     * ～ <br>
     * 当該ノードの該当子ノードに対し setHierarchyForNode のコールバックで再帰する<br>
     * <ol>
     * </ul>
     * 
     * @param hsmNodeData
     *            当該HsmNodeData
     * @param alHierarchy
     *            親ノードの階層情報
     * @param htDetailedData
     *            下位ノードの詳細リスト
     * @param vtParentNodeData
     *            親ノードのデータ
     * @throws WcException
     * 
     * */
    private void setHierarchyForNode(HsmNodeData hsmNodeData, ArrayList alHierarchy,
        Hashtable htDetailedData, Vector vtParentNodeData) throws WcException {

        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);

        // メソッド単位のトレースログ
        // + 引数のチェック
        if (hsmNodeData == null || alHierarchy == null || htDetailedData == null
            || vtParentNodeData == null) {
            throw new WcException("KASM18044-E");
        }

        // 下位ノード情報の取得
        Vector vtChildNodeData = null;
        ArrayList alTableIndex = new ArrayList();

        // Counts the host children of the child being examined. It is reset to 0 at the end of the
        // branch that uses it, and the other branches run only when the counting loop added
        // nothing, so each sibling starts from 0.
        int hostCheck = 0;
        if (hsmNodeData.getChildNodes().size() > 0) {

            // 下位ノード情報の取得
            StringBuffer stHierarchy = new StringBuffer();
            HsmNodeData hsmNodeChildArray = null;
            for (int i = 0; i < hsmNodeData.getChildNodes().size(); i++) {

                // A non-host child is paired with a fresh empty HsmHostNodeData, so the host
                // checks in the filter below run on that placeholder instead of casting the child.
                HsmNodeData hsmNode = (HsmNodeData)hsmNodeData.getChildNodes().get(i);

                HsmHostNodeData hsmHostNodeData = new HsmHostNodeData();
                if (hsmNode instanceof HsmHostNodeData) {
                    hsmHostNodeData = (HsmHostNodeData)hsmNode;
                }

                // A child is kept if it is an allowed host whose parent is an HsmEtcNodeData, a
                // host child of the manager-service type, or a domain or site node; all others are
                // skipped. Skipped indexes leave gaps, so kept siblings at positions 1 and 3 get
                // "01" and "03".
                if (!((CommonUtil.isAllowableNode(hsmHostNodeData) && hsmHostNodeData
                    .getParentNode() instanceof HsmEtcNodeData)
                    || hsmHostNodeData.getNodeType() == HsmConst.NODE_TYPE_MGR_SVC
                    || hsmNode.getNodeType() == HsmConst.NODE_TYPE_DOMAIN || hsmNode
                    .getNodeType() == HsmConst.NODE_TYPE_SITE)) {
                    continue;
                }

                // 下位ノードの階層構造の取得
                stHierarchy.delete(0, stHierarchy.length());
                // The key is the parent's buffer read from alHierarchy index 0, followed by this
                // child's index padded to two digits. With parent "03", i = 7 gives "0307" and i =
                // 12 gives "0312". The parent does not touch that buffer until this call returns.
                if (alHierarchy.size() > 0) {
                    stHierarchy.append(alHierarchy.get(0)
                        .toString());
                }
                if (i < 10) {
                    stHierarchy.append("0");
                }
                stHierarchy.append(i);

                m_iFlag = 0;
                // 下位ノードの種類の確定
                if ((hsmNode.getChildNodes().size() == 0 && CommonUtil
                    .isAllowableNode(hsmHostNodeData))
                    || CommonUtil.isAllowableNode(hsmHostNodeData)) {
                    // ホストノードの場合
                    m_iFlag = 2;
                    // Any child that passes isAllowableNode is treated as a host: it gets flag 2
                    // and key suffix "a", so index 7 under "03" becomes "0307a".
                    stHierarchy.append("a");
                } else if (hsmNode.getChildNodes().size() > 0) {
                    // その他のノードの場合
                    for (int j = 0; j < hsmNode.getChildNodes().size(); j++) {
                        // Only direct children are examined; each host child sets flag 1 and adds
                        // one to hostCheck, and grandchildren are not counted.
                        hsmNodeChildArray = (HsmNodeData)hsmNode.getChildNodes().get(j);
                        if (hsmNodeChildArray instanceof HsmHostNodeData) {
                            // m_iFlag is instance state shared by siblings and recursive calls.
                            // It is reset to 0 for each child before its type is determined.
                            m_iFlag = 1;
                            hostCheck++;
                        }
                    }
                    // If every child is a host, the key gets suffix "a". If some but not all are,
                    // the last two characters (the padded index) are overwritten, so "0307"
                    // becomes "03bb". With no host children the key is unchanged and the flag
                    // stays 0.
                    if (hostCheck == hsmNode.getChildNodes().size()) {
                        // 下位共にホストノードの場合
                        stHierarchy.append("a");
                    } else if (hostCheck > 0) {
                        // 下位一部ホストノードの場合
                        stHierarchy.replace(stHierarchy.length() - 2,
                            stHierarchy.length(), "bb");
                    }
                }

                // ノードの表示情報を格納する
                alTableIndex.clear();
                // The list holds the live StringBuffer, not a copy, and becomes the alHierarchy of
                // any recursive call. Stored keys are Strings built by getHierarchy at this
                // moment, so clearing the buffer for the next sibling leaves them unchanged.
                alTableIndex.add(0, stHierarchy);

                vtChildNodeData = createNodeInfo(hsmNode, alTableIndex);
                // Rows are appended before any recursion, so m_vtTreeData lists each node ahead of
                // its descendants.
                m_vtTreeData.add(vtChildNodeData);

                Vector vtNodeListData = new Vector();

                // 上位ノードの場合
                if (hsmNode.getChildNodes().size() > 0
                    && m_iTreeType == HsmConst.TREE_TYPE_SITE
                    && hsmNode.getNodeType() == HsmConst.NODE_TYPE_SITE && m_iFlag == 0) {
                    // Only in a site-type tree does a site node with children but no host children
                    // (flag 0) recurse without storing a detail list. vtChildNodeData is passed
                    // along, but the recursive call only checks it for null.
                    setHierarchyForNode(hsmNode, alTableIndex, m_htDetailedData, vtChildNodeData);

                } else if (m_iFlag == 2) {
                    // ホストノードの場合
                    vtNodeListData.add(createDetailedInfo(hsmNode));
                    // A host node's detail list holds only its own row, stored under its key with
                    // the "a" prefix from getHierarchy, for example "a0307a".
                    m_htDetailedData.put(getHierarchy(alTableIndex), vtNodeListData);

                } else {
                    // それ以外のノードの場合
                    m_iFlag = 0;
                    // Every other node stores, under its own key, a list of detail rows for its
                    // allowed direct host children; that list may be empty.
                    Vector vtChildNode = hsmNode.getChildNodes();
                    HsmHostNodeData hsmHostNodeData2 = null;
                    for (int j = 0; j < vtChildNode.size(); j++) {
                        if (vtChildNode.get(j) instanceof HsmHostNodeData) {
                            hsmHostNodeData2 = (HsmHostNodeData)vtChildNode.get(j);
                            if (CommonUtil.isAllowableNode(hsmHostNodeData2)) {
                                vtNodeListData.add(createDetailedInfo(hsmHostNodeData2));
                            }
                        }
                    }

                    m_htDetailedData.put(getHierarchy(alTableIndex), vtNodeListData);

                    // ホストノード以外の子ノードがある場合は再帰する
                    if (hostCheck != hsmNode.getChildNodes().size()) {
                        // Recursion happens only when at least one child is not a host. When every
                        // child is a host, the walk stops at this node.
                        setHierarchyForNode(hsmNode, alTableIndex, m_htDetailedData,
                            vtChildNodeData);
                    }
                    // Reset so that the next sibling counts its host children from 0.
                    hostCheck = 0;
                }
            }
        }// end if
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
    }

    /**
     * ノードの表示情報を格納します。
     * ツリー表示、バイキング表示で必要な情報を取得します。
     * 
     * @param hsmNodeData
     *            選択した HsmNodeDataを設定します。
     * @param alTableIndex
     *            HsmNodeDataの階層情報
     * @return HsmNodeDataの表示情報の配列
     * @throws WcException
     * 
     */
    private Vector createNodeInfo(HsmNodeData hsmNodeData, ArrayList alTableIndex)
        throws WcException {
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);
        // メソッド単位のトレースログ
        // + 引数のチェック    
        if (hsmNodeData == null || alTableIndex == null ) {
            throw new WcException("KASM18044-E");
        }
        
        Vector vtReturn = new Vector();

        // ノードの表示情報を取得
        Vector vtNodeInfo = hsmNodeData.getListRowData();

        // Index 0 of the list-row data must be an HsmUrlData and index 1 a String. Any other shape
        // throws a ClassCastException, and a shorter list throws an index exception; execute's
        // generic handler maps both to KASM18044-E.
        HsmUrlData hsmUrlData = (HsmUrlData)vtNodeInfo.get(0);
        String image = hsmUrlData.toString();
        String altText = hsmUrlData.getAlt();
        StringBuffer sb =
            new StringBuffer(CommonUtil.sanitize((String)vtNodeInfo.get(1)));
        // Spaces are replaced after sanitize runs, so the inserted &nbsp; entities never pass
        // through sanitize.
        String nodeName = sb.toString().replaceAll(" ", "&nbsp;");

        // ノードの位置を格納
        vtReturn.add(0, getHierarchy(alTableIndex));
        // The position stored at index 0 matches the key of this node's entry in m_htDetailedData
        // whenever one is stored, which links a display row to its detail list.
        vtReturn.add(1, nodeName); // ノード名
        vtReturn.add(2, image); // イメージ
        vtReturn.add(3, altText); // altテキスト

        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
        return vtReturn;
    }

    /**
     * ホストノードの詳細情報を作成して返します。
     * 詳細リストに表示するデータ群にするために、HsmNodeData から、移しかえます。
     * 返すデータの構成は、下記になります。
     * 
     * <pre>
     * {ノードID,ノード種別,info1,info2,・・・}
     * </pre>
     * 
     * @param hsmNodeData
     *            JP.co.Elbelio.soft.System_Manager.data.HsmNodeData
     * @return
     * @throws WcException
     * 
     */
    private Vector createDetailedInfo(HsmNodeData hsmNodeData) throws WcException {
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);

        // メソッド単位のトレースログ
        // + 引数のチェック
        if (hsmNodeData == null) {
            throw new WcException("KASM18044-E");
        }

        // ホストノードのデータ作成
        Vector vtResult = new Vector();
        // Requires a host node; any other type throws ClassCastException, which execute maps to
        // KASM18044-E.
        HsmHostNodeData hsmHostNodeData = (HsmHostNodeData)hsmNodeData;

        // The detail row holds the node ID and node type as strings, followed by every element of
        // the node's list-row data in order.
        vtResult.add(String.valueOf(hsmHostNodeData.getNodeId()));
        vtResult.add(String.valueOf(hsmHostNodeData.getNodeType()));

        Vector vtChildData = hsmNodeData.getListRowData();

        for (int i = 0; i < vtChildData.size(); i++) {
            vtResult.add(vtChildData.get(i));
        }

        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
        return vtResult;
    }

    /**
     * ツリー表示で、選択されたノードの各階層情報の配列を、文字列に変換します。
     * 
     * @param alTableIndex
     *            ノードのツリー情報
     * @return ノードの各階層情報の文字列
     * @throws WcException
     * 
     */
    private String getHierarchy(ArrayList alTableIndex) throws WcException {
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);

        // メソッド単位のトレースログ
        // + 引数のチェック
        // 引数alTableIndex null
        if (alTableIndex == null) {
            throw new WcException("KASM18044-E");
        }

        StringBuffer stReturn = new StringBuffer();

        // 文字列の先頭に"a"を付ける
        stReturn.append("a");
        // Appends each element's text after a leading "a". With the single-entry lists the walk
        // builds, ["0307a"] gives "a0307a".
        for (int i = 0; i < alTableIndex.size(); i++) {
            stReturn.append(alTableIndex.get(i));
        }
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);

        return stReturn.toString();
    }
}
