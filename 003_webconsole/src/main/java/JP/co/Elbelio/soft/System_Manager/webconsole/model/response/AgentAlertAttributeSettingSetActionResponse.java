package JP.co.Elbelio.soft.System_Manager.webconsole.model.response;

/**
 * Result of saving agent alert attribute settings, carrying only a message ID and message text.
 */
public class AgentAlertAttributeSettingSetActionResponse extends Response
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
        // Both fields may be null; each is then written as the null-string marker, so the element
        // is never empty.
        StringBuffer sb  = new StringBuffer();
        sb.append("<AgentAlertAttributeSettingSetActionResponse>");               
        sb.append("<MessageID>");  
        // The ID comes before the message, as in the other settings responses.
        sb.append(m_stMessageId !=null?m_stMessageId:"@@@@@NULL_STRING@@@@@");      
        sb.append("</MessageID>");  
        sb.append("<Message>");  
        sb.append(m_stMessage!=null?m_stMessage:"@@@@@NULL_STRING@@@@@");
        sb.append("</Message>");
        sb.append("</AgentAlertAttributeSettingSetActionResponse>");                       
        return sb.toString();
    }
    
}
