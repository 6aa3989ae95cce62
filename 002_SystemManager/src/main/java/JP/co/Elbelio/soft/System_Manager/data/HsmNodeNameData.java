/*
 * Holds one schedulable node's id and display name. The id is -1 and the name null until their
 * setters run, and toString returns the bare name.
 */
package JP.co.Elbelio.soft.System_Manager.data;

/**
 * スケジュール対象ノードのIDと名前。
 */
public class HsmNodeNameData extends HsmData {
    int nodeId_ = -1;
    String nodeName_ = null;

    public HsmNodeNameData() {
    }
    public int getNodeId() {
        return nodeId_;
    }
    public String getNodeName() {
        return nodeName_;
    }
    public void setNodeId(int nodeId_) {
        this.nodeId_ = nodeId_;
    }
    public void setNodeName(String nodeName_) {
        this.nodeName_ = nodeName_;
    }
    /**
     * The name is what a combo box shows.
     */
    public String toString() {
        // Returns null while setNodeName has not been called.
        return nodeName_;
    }
}
