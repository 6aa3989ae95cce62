package JP.co.Elbelio.soft.System_Manager.webconsole.model.request;

/**
 * This represents the agent network setting get action request
 */
public class AgentNetworkSettingGetActionRequest extends Request {

    /**
     * The node id of the agent
     */
    private int m_iNodeId;

    /**
     * Function: <P>gets the agent node id</P> Description: returns the node id
     * of the agent
     * @return int the node id of the agent
     */
    public int getNodeId() {
        // This is 0 when setNodeId was never called, because int fields start at 0.
        return m_iNodeId;
    }

    /**
     * Function: <P>sets the node id</P> Description: sets the node id of the
     * agent
     * @param m_iNodeId the node id of the agent
     */
    public void setNodeId(int m_iNodeId) {
        this.m_iNodeId = m_iNodeId;
    }

    /**
     * Function: <P></P> Description: returns the string representation of the
     * request
     * @return String the string representation of the request
     */
    public String toString() {

        // The node ID is always printed as a number, including 0 when unset.
        StringBuffer buffer = new StringBuffer();
        buffer.append("<AgentNetworkSettingGetActionRequest>");
        buffer.append("<NodeID>");
        buffer.append(m_iNodeId);
        buffer.append("</NodeID>");
        buffer.append("</AgentNetworkSettingGetActionRequest>");
        return buffer.toString();

    }

}
