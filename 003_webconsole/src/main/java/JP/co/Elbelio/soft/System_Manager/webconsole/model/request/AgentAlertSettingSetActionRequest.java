package JP.co.Elbelio.soft.System_Manager.webconsole.model.request;

/**
 * This represents the agent alert setting set action request
 */
public class AgentAlertSettingSetActionRequest extends Request {

    /**
     * The node id of the agent
     */
    private int m_iNodeId;

    /**
     * The alert level to be set
     */
    private String m_stAlertLevel;

    /**
     * The log file days
     */
    private String m_stLogfiledays;

    /**
     * The size of the log files
     */
    private String m_stLogFileSize;

    /**
     * The application log flag
     */
    private boolean m_blAppLogFlag;

    /**
     * Function: <P>gets the alert level which is to be set</P>
     * Description: returns the alert level
     * @return  String  the alert level
     */
    public String getAlertLevel() {
        return m_stAlertLevel;
    }

    /**
     * Function: <P>sets the alert level which is to be set</P>
     * Description: sets the alert level
     * @param m_stAlertLevel the alert level
     */
    public void setAlertLevel(String m_stAlertLevel) {
        this.m_stAlertLevel = m_stAlertLevel;
    }

    /**
     * Function: <P>gets the application log flag</P> Description: returns the
     * application log flag
     * @return m_blAppLogFlag boolean
     */
    public boolean isAppLogFlag() {
        // This is false when the flag was never set, because boolean fields start at false.
        return m_blAppLogFlag;
    }

    /**
     * Function: <P>sets the application log flag</P> Description: sets the
     * application log flag
     * @param m_blAppLogFlag the app log flag
     */
    public void setAppLogFlag(boolean m_blAppLogFlag) {
        this.m_blAppLogFlag = m_blAppLogFlag;
    }

    /**
     * Function: <P>gets the log file size</P> Description: returns the log file
     * size
     * @return String  the log file size
     */
    public String getLogFileSize() {
        return m_stLogFileSize;
    }

    /**
     * Function: <P>sets the log file size</P> Description: sets the log file
     * size
     * @param m_stLogFileSize the log file size
     */
    public void setLogFileSize(String m_stLogFileSize) {
        this.m_stLogFileSize = m_stLogFileSize;
    }

    /**
     * Function: <P>gets the log file days</P> Description: returns the log
     * file days
     * @return m_stLogfiledays
     */
    public String getLogFileDays() {
        // This getter reads the field that setLogfileDays writes. The two names differ in case.
        return m_stLogfiledays;
    }

    /**
     * Function: <P>sets the log file days</P> Description: sets the log file
     * days
     * @param m_stLogfiledays
     */
    public void setLogfileDays(String m_stLogfiledays) {
        this.m_stLogfiledays = m_stLogfiledays;
    }

    /**
     * Function: <P>gets the node id</P> Description: returns the node id
     * @return int node id
     */
    public int getNodeId() {
        return m_iNodeId;
    }

    /**
     * Function: <P>sets the node id</P> Description: sets the node id of the
     * agent
     * @param m_iNodeId node id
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

        // A null string field prints the @@@@@NULL_STRING@@@@@ marker. The node ID prints as a
        // number, 0 when unset.
        StringBuffer buffer = new StringBuffer();
        buffer.append("<AgentAlertSettingSetActionRequest>");
        buffer.append("<NodeID>");
        buffer.append(m_iNodeId);
        buffer.append("</NodeID>");

        buffer.append("<AlertLevel>");
        buffer
                .append(m_stAlertLevel != null ? m_stAlertLevel
                        : "@@@@@NULL_STRING@@@@@");
        buffer.append("</AlertLevel>");

        buffer.append("<LogFileDays>");
        buffer
                .append(m_stLogfiledays != null ? m_stLogfiledays
                        : "@@@@@NULL_STRING@@@@@");
        buffer.append("</LogFileDays>");

        buffer.append("<LogFileSize>");
        buffer
                .append(m_stLogFileSize != null ? m_stLogFileSize
                        : "@@@@@NULL_STRING@@@@@");
        buffer.append("</LogFileSize>");
        buffer.append("<AppLogFlag>");
        // The expression always equals m_blAppLogFlag, so this appends "true" or "false".
        buffer.append(m_blAppLogFlag ? m_blAppLogFlag : false);
        buffer.append("</AppLogFlag>");
        buffer.append("</AgentAlertSettingSetActionRequest>");
        return buffer.toString();

    }

}
