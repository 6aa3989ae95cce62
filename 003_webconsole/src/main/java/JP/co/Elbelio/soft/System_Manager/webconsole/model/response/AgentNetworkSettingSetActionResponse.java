package JP.co.Elbelio.soft.System_Manager.webconsole.model.response;

/**
 * Result of saving agent network settings, carrying a message ID and message text.
 */
public class AgentNetworkSettingSetActionResponse extends Response
{
     
    /**stores the m_stMessage of the response.*/
    private String m_stMessage;
    /**stores the m_stMessageId of the response.*/
    private String m_stMessageId;

    /**
     * This function retrieves the m_stMessage
     * @returns m_stMessage - string
     */
    public String getMessage ()
    {
        return m_stMessage;
    }
    /**
     * This function sets the m_stMessage
     * 
     * @param m_stMessage -String the m_stMessage need to be set
     */
    public void setMessage (String m_stMessage)
    {
        this.m_stMessage = m_stMessage;
    }
    
    /**
     * This function retrieves the m_stMessageId
     * @returns m_stMessageId - string
     */
    public String getMessageId ()
    {
        return m_stMessageId;
    }
    /**
     * This function sets the m_stMessageId
     * 
     * @param m_stMessageId -String the m_stMessageId need to be set
     */
    public void setMessageId (String m_stMessageId)
    {
        this.m_stMessageId = m_stMessageId;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        StringBuffer sb  = new StringBuffer();
        sb.append("<AgentNetworkSettingSetActionResponse>");               
        sb.append("<MessageID>");  
        // With no null check, a null ID is appended by StringBuffer as the text null, not as the
        // null-string marker.
        sb.append(m_stMessageId);      
        sb.append("</MessageID>");  
        sb.append("<Message>");  
        // A null message is likewise written as the text null.
        sb.append(m_stMessage);
        sb.append("</Message>");
        sb.append("</AgentNetworkSettingSetActionResponse>");                       
        return sb.toString();
    }
	
	

}
