/*
 * Carries a message text and its message id in a response object, each read and written through
 * its own getter and setter, and renders both with toString as nested tags inside a tag named for
 * the class.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.response;

public class WebConsoleAlertSettingSetActionResponse extends Response {

    /**
     * Both fields stay null until their setters run, and toString handles that case.
     */
    private String m_stMessage;
    private String m_stMessageId;

    public String getMessage() {
        return m_stMessage;
    }
    public void setMessage(String m_stMessage) {
        this.m_stMessage = m_stMessage;
    }
    public String getMessageId() {
        return m_stMessageId;
    }
    public void setMessageId(String m_stMessageId) {
        this.m_stMessageId = m_stMessageId;
    }
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("<WebConsoleAlertSettingSetActionResponse>");
        // A null field is written as the fixed placeholder token rather than skipped, so both tags
        // always appear.
        stringBuffer.append("<m_stMessage>").append(null != m_stMessage ? m_stMessage : "@@@@@NULL_STRING@@@@@").append("</m_stMessage>");
        stringBuffer.append("<m_stMessageId>").append(null != m_stMessageId ? m_stMessageId : "@@@@@NULL_STRING@@@@@").append("</m_stMessageId>");
        stringBuffer.append("</WebConsoleAlertSettingSetActionResponse>");

        return stringBuffer.toString();
    }
}
