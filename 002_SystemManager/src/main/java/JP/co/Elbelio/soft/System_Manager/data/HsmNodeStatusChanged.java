/*
 * Carries only the id of the node whose state changed, -1 until setNodeId is called.
 */
package JP.co.Elbelio.soft.System_Manager.data;

/**
 * ノードの状態変化。状態は HsmData の status に持つ。
 */
public class HsmNodeStatusChanged extends HsmData {
    int nodeId_ = -1;

    public HsmNodeStatusChanged() {
    }
    public int getNodeId() {
        return nodeId_;
    }
    public void setNodeId(int nodeId_) {
        this.nodeId_ = nodeId_;
    }
}
