/*
 * One row of host-search results: node id and view type, with the row's values kept in the nDatas_
 * field inherited from HsmRowData, so getResultData and setResultData read and replace that same
 * inherited Vector.
 */
package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

public class HsmHostSerchResultData extends HsmRowData {

    // ノードID
    int nodeId_;

    // ビューの種類
    int viewType_;


    public int getNodeId () {
        return nodeId_;
    }

    public Vector getResultData () {
        return nDatas_;
    }

    public int getViewType () {
        return viewType_;
    }

    public void setNodeId (int nodeId) {
        nodeId_ = nodeId;
    }

    public void setResultData (Vector datas) {
        nDatas_ = datas;
    }

    public void setViewType (int viewType) {
        viewType_ = viewType;
    }
}
