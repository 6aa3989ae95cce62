package JP.co.Elbelio.soft.System_Manager.webconsole.model.request;

/**
 * This represents the agent alert setting get action request
 */
public class AgentAlertSettingGetActionRequest extends Request {

    /**
     * The node id of the agent
     */
    private int m_iNodeId;

    /**
     * Function: <P>gets the node id</P> Description: returns the node id
     * @return int nodeId of the agent
     */
    public int getNodeId() {
        // This is 0 when setNodeId was never called, because int fields start at 0.
        return m_iNodeId;
    }

    /**
     * Function: <P>sets the node id</P> Description: sets the node id of the
     * agent
     * @param m_iNodeId nodeId of the agent
     */
    public void setNodeId(int m_iNodeId) {
        this.m_iNodeId = m_iNodeId;
    }

    /**
     * Function: <P></P> Description: returns the request object in a string
     * format
     * @return buffer the request object in a string format
     */
    public String toString() {

        StringBuffer buffer = new StringBuffer();
        // The root tag is AgentAlertSettingGetRequest, not the class name. The node ID is always
        // printed as a number, 0 when unset.
        buffer.append("<AgentAlertSettingGetRequest>");
        buffer.append("<NodeID>");
        buffer.append(m_iNodeId);
        buffer.append("</NodeID>");
        buffer.append("</AgentAlertSettingGetRequest>");
        return buffer.toString();

    }

}
