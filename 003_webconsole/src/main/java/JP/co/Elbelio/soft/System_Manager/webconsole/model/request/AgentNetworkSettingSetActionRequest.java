package JP.co.Elbelio.soft.System_Manager.webconsole.model.request;

/**
 * This represents the agent network setting set action request
 */
public class AgentNetworkSettingSetActionRequest extends Request {

    /**
     * The node id of the agent
     */
    private int m_iNodeId;

    /**
     * The command timeout to be set
     */
    private String m_stCmdTimeOut;

    /**
     * The keep alive flag
     */
    private boolean m_blKeepAliveFlag;

    /**
     * The keep alive interval
     */
    private String m_stKeepAliveInterval;

    /**
     * Function: <P>gets the keep alive flag</P> Description: returns the keep
     * alive flag
     * @return boolean the keep alive flag
     */
    public boolean isKeepAliveFlag() {
        // This is false when the flag was never set, because boolean fields start at false.
        return m_blKeepAliveFlag;
    }

    /**
     * Function: <P>sets the keep alive flag</P> Description: sets the
     * keep alive flag
     * @param m_blKeepAliveFlag the keep alive flag
     */
    public void setKeepAliveFlag(boolean m_blKeepAliveFlag) {
        this.m_blKeepAliveFlag = m_blKeepAliveFlag;
    }

    /**
     * Function: <P>gets the keep alive interval</P> Description: returns the
     * keep alive interval
     * @return String the keep alive interval
     */
    public String getKeepAliveInterval() {
        return m_stKeepAliveInterval;
    }

    /**
     * Function: <P>sets the keep alive interval</P> Description: sets the keep
     * alive interval
     * @param m_stKeepAliveInterval the keep alive interval
     */
    public void setKeepAliveInterval(String m_stKeepAliveInterval) {
        this.m_stKeepAliveInterval = m_stKeepAliveInterval;
    }

    /**
     * Function: <P>gets the node id of the agent</P> Description: returns the
     * node id of the agent
     * @return int the node id of the agent
     */
    public int getNodeId() {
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
     * Function: <P>gets the command timeout to be set</P>
     * Description:returns the command timeout to be set
     * @return String the command timeout
     */
    public String getCmdTimeOut() {
        return m_stCmdTimeOut;
    }

    /**
     * Function: <P>sets the command timeout to be set</P>
     * Description:sets the command timeout to be set
     * @param m_stCmdTimeOut the command timeout to be set
     */
    public void setCmdTimeOut(String m_stCmdTimeOut) {
        this.m_stCmdTimeOut = m_stCmdTimeOut;
    }

    /**
     * Function: <P></P> Description: returns the string representation of the
     * request
     * @return String the string representation of the request
     */
    public String toString() {
        // Apart from NodeID, the tag names repeat the field names literally, and renaming a field
        // does not change them. A null string prints the @@@@@NULL_STRING@@@@@ marker.
        StringBuffer buffer = new StringBuffer();
        buffer.append("<AgentNetworkSettingSetActionRequest>");
        buffer.append("<NodeID>");
        buffer.append(m_iNodeId);
        buffer.append("</NodeID>");
        buffer.append("<m_stCmdTimeOut>");
        buffer
                .append(m_stCmdTimeOut != null ? m_stCmdTimeOut
                        : "@@@@@NULL_STRING@@@@@");
        buffer.append("</m_stCmdTimeOut>");
        buffer.append("<m_stKeepAliveInterval>");
        buffer
                .append(m_stKeepAliveInterval != null ? m_stKeepAliveInterval
                        : "@@@@@NULL_STRING@@@@@");
        buffer.append("</m_stKeepAliveInterval>");
        buffer.append("<m_blKeepAliveFlag>");
        // The expression always equals m_blKeepAliveFlag, so this appends "true" or "false".
        buffer.append(m_blKeepAliveFlag ? m_blKeepAliveFlag : false);
        buffer.append("</m_blKeepAliveFlag>");
        buffer.append("</AgentNetworkSettingSetActionRequest>");
        return buffer.toString();
    }
}
