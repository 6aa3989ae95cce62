/*
 * Holds the Agent network settings (command timeout, keep-alive interval and flag, and node ID)
 * behind getters and setters, and renders them as an XML-like string in toString.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.bean;

public class  AgentNetworkSettingBean
{
    private int 		cmdTimeOut;
    private int 		keepAliveInterval;
    private boolean		keepAliveFlag;
    private int 		nodeId;

    public boolean isKeepAliveFlag()
    {
        return keepAliveFlag;
    }
    
    public void setKeepAliveFlag(boolean keepAliveFlag)
    {
        this.keepAliveFlag = keepAliveFlag;
    }
    
    public int getKeepAliveInterval()
    {
        return keepAliveInterval;
    }
    
    public void setKeepAliveInterval(int keepAliveInterval)
    {
        this.keepAliveInterval = keepAliveInterval;
    }
    
    public int getCmdTimeOut()
    {
        return cmdTimeOut;
    }
    
    public void setCmdTimeOut(int cmdTimeOut)
    {
        this.cmdTimeOut = cmdTimeOut;
    }
    
    public int getNodeId()
    {
        return nodeId;
    }
    public void setNodeId(int nodeId)
    {
        this.nodeId = nodeId;
    }
    
    /**
     * Only the timeout, interval and flag are written; nodeId is stored but does not appear in the
     * output. Primitive fields cannot be null, so no marker is needed, and an untouched bean
     * renders 0, 0 and false.
     */
    public String toString() {
        StringBuffer sbuffer = new StringBuffer();

        sbuffer.append("<AgentNetworkSettingBean>");

        sbuffer.append("<cmdTimeOut>");
            sbuffer.append( cmdTimeOut );
        sbuffer.append("</cmdTimeOut>");

        sbuffer.append("<keepAliveInterval>");
            sbuffer.append( keepAliveInterval );
        sbuffer.append("</keepAliveInterval>");

        sbuffer.append("<keepAliveFlag>");
            sbuffer.append ( ( keepAliveFlag ) ? keepAliveFlag : false );
        sbuffer.append("</keepAliveFlag>");

        sbuffer.append("</AgentNetworkSettingBean>");

        return sbuffer.toString();
    }
}
