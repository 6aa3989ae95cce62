package JP.co.Elbelio.soft.System_Manager.webconsole.model.request;

/**
 * This class stores the parameters for getting the details of agent Alert
 * attribute
 */

public class AgentAlertAttributeSettingGetActionRequest extends Request {

    /**
     *  To store node ID information
     */
    private String m_stNodeID;

    /**
     * To store search flag
     */
    private String m_stSearchFlag;

    /**
     * To store the alert ID
     */

    private String m_stAlertID;
    /**
     * To store the alert contents
     */
    private String m_stAlertContent;
    /**
     * To store the alert level
     */
    private String m_stAlertLevel;

    /**
     * Function: <P>Getter of AlertID</P> Description: Returns a AlertID
     * @return m_stAlertID Alert ID
     */
    public String getAlertID() {
        // This alert ID is a string here, while the set request takes event IDs from
        // HsmAlertAttributeData.
        return m_stAlertID;
    }

    /**
     * Function: <P>Setter of AlertID</P> Description: sets an alertId
     * @param m_stAlertID Alert ID
     */
    public void setAlertID(String m_stAlertID) {
        this.m_stAlertID = m_stAlertID;
    }

    /**
     * Function: <P>Getter of Alert Message</P> Description: returns an Alert
     * Message
     * @return m_stAlertContent Alert Message
     */
    public String getAlertMessage() {
        // This getter reads the same field that setAlertContent writes.
        return m_stAlertContent;
    }

    /**
     * Function: <P>Setter of Alert Message</P> Description: sets an Alert
     * Message
     * @param m_stAlertContent Alert Message
     */
    public void setAlertContent(String m_stAlertContent) {
        // This setter writes the field that getAlertMessage returns.
        this.m_stAlertContent = m_stAlertContent;
    }

    /**
     * Function: <P>Getter of Search Flag</P> Description: Returns an Searchflag
     * @return m_stSearchFlag search Flag
     */
    public String getSearchFlag() {
        return m_stSearchFlag;
    }

    /**
     * Function: <P>Setter of Search Flag</P> Description: Sets an Searchflag
     * @param m_stSearchFlag search Flag
     */
    public void setSearchFlag(String m_stSearchFlag) {
        this.m_stSearchFlag = m_stSearchFlag;
    }

    /**
     * Function: <P>Getter of NodeID</P> Description: Returns an NodeID
     * @return m_stNodeID node ID
     */
    public String getNodeID() {
        return m_stNodeID;
    }

    /**
     * Function: <P>Setter of NodeID</P> Description: sets an NodeID
     * @param m_stNodeID node ID
     */
    public void setNodeID(String m_stNodeID) {
        this.m_stNodeID = m_stNodeID;
    }

    /**
     * Function: <P>Getter of Alert Level</P> Description: Returns a Alert Level
     * @return m_stAlertLevel AlertLevel Value
     */
    public String getAlertLevel() {
        return m_stAlertLevel;
    }

    /**
     * Function: <P>Setter of Alert Level</P> Description: sets a Alert Level
     * @param m_stAlertLevel AlertLevel Value
     */
    public void setAlertLevel(String m_stAlertLevel) {
        this.m_stAlertLevel = m_stAlertLevel;
    }

    /**
     * Function : <P></P> Description: To get the string representation of the
     * AgentAlertAttributeSettingGetActionRequest object
     * @return buffer the string representing the request object
     * @see java.lang.Object#toString()
     */
    public String toString() {

        // Builds a tagged string with one element per field. A null field prints the marker
        // @@@@@NULL_STRING@@@@@ instead of "null", so an unset field is distinguishable from the
        // text "null".
        StringBuffer buffer = new StringBuffer();

        buffer
                .append("<AgentAlertAttributeSettingGetActionRequest>");
        // Node ID
        buffer.append("<NodeID>");
        buffer
                .append(m_stNodeID != null ? m_stNodeID
                        : "@@@@@NULL_STRING@@@@@");
        buffer.append("</NodeID>");
        // SearchFlag
        buffer.append("<SearchFlag>");
        buffer
                .append(m_stSearchFlag != null ? m_stSearchFlag
                        : "@@@@@NULL_STRING@@@@@");
        buffer.append("</SearchFlag>");
        // AlertId
        buffer.append("<AlertID>");
        buffer
                .append(m_stAlertID != null ? m_stAlertID
                        : "@@@@@NULL_STRING@@@@@");
        buffer.append("</AlertID>");
        // AlertContent
        buffer
                .append("<AlertContent>");
        // The field behind getAlertMessage is printed under the tag AlertContent.
        buffer
                .append(m_stAlertContent != null ? m_stAlertContent
                        : "@@@@@NULL_STRING@@@@@");
        buffer
                .append("</AlertContent>");

        // Alert Level
        buffer
                .append("<AlertLevel>");
        buffer
                .append(m_stAlertLevel != null ? m_stAlertLevel
                        : "@@@@@NULL_STRING@@@@@");
        buffer
                .append("</AlertLevel>");

        buffer
                .append("</AgentAlertAttributeSettingGetActionRequest>");
        // The fields are printed in a fixed order: NodeID, SearchFlag, AlertID, AlertContent,
        // AlertLevel.
        return buffer.toString();
    }

}
