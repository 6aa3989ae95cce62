package JP.co.Elbelio.soft.System_Manager.webconsole.model.request;

import JP.co.Elbelio.soft.System_Manager.data.HsmAlertAttributeData;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;

import java.util.Iterator;
import java.util.Vector;

/**
 * This class stores the parameters for setting the details of agent Alert
 * attribute
 */

public class AgentAlertAttributeSettingSetActionRequest extends Request {

    /**
     * To store node ID information
     */
    private String m_stNodeID;

    /**
     * To store the Vector containing object of Hsm Alert Attribute Data
     */
    private Vector m_vtAlertAttribute;

    /**
     * Function: <P>Getter of NodeID</P> Description: returns the node ID
     * @return node ID
     */
    public String getNodeID() {
        return m_stNodeID;
    }

    /**
     * Function: <P>Setter of NodeID</P> Description: sets the node ID
     * @param m_stNodeID node ID
     */
    public void setNodeID(String m_stNodeID) {
        this.m_stNodeID = m_stNodeID;
    }

    /**
     * Function: <P>Getter of Alert Attribute</P> Description: Return a Alert
     * Attribute
     * @return m_vtAlertAttribute Vector of HsmAlertAttributeData
     */
    public Vector getAlertAttribute() {
        // This returns the stored Vector itself, so changes the caller makes to it show up in this
        // request.
        return m_vtAlertAttribute;
    }

    /**
     * Function: <P>Setter of Alert Attribute</P> Description: sets a Alert
     * Attribute
     * @param m_vtAlertAttribute Vector of HsmAlertAttributeData
     */
    public void setAlertAttribute(Vector m_vtAlertAttribute) {
        // The Vector is stored without a copy. Its elements must be HsmAlertAttributeData, or
        // toString throws ClassCastException.
        this.m_vtAlertAttribute = m_vtAlertAttribute;
    }

    /**
     * Function : <P></P> Description: To get the string representation of the
     * request object
     * @return buffer the string representing the request object
     * @see java.lang.Object#toString()
     */
    public String toString() {

        StringBuffer buffer = new StringBuffer();

        HsmAlertAttributeData data = null;

        // The root tag is spelled as written here, whatever the class name is.
        buffer.append("<AgentAlertAttributeSettingGetActionRequest>");
        // Node ID
        buffer.append("<NodeID>");
        buffer
                .append(m_stNodeID != null ? m_stNodeID
                        : "@@@@@NULL_STRING@@@@@");
        buffer.append("</NodeID>");
        // Alert Attribute
        buffer
                .append("<AlertAttribute>");
        // A null or empty Vector prints the null marker inside AlertAttribute instead of any
        // entries.
        if (m_vtAlertAttribute != null && m_vtAlertAttribute.size() > 0) {
            for (Iterator it = m_vtAlertAttribute.iterator(); it.hasNext();) {
                data = (HsmAlertAttributeData) it.next();
                StringBuffer stBuff = new StringBuffer();
                // Non-string values are turned into text through a StringBuffer before being
                // passed to populateStringBuffer. A boolean gives "true" or "false", and a number
                // gives its decimal digits.
                stBuff.append(data.getEventId());
                CommonUtil.populateStringBuffer(buffer,
                        "AlertID", stBuff
                                .toString());
                CommonUtil
                        .populateStringBuffer(
                                buffer,
                                "AlertCategory",
                                data.getCategory());
                CommonUtil
                        .populateStringBuffer(
                                buffer,
                                "AlertLevel",
                                data.getLevel());

                CommonUtil
                        .populateStringBuffer(
                                buffer,
                                "AlertMessage",
                                data.getMessage());
                StringBuffer stBuffer = new StringBuffer();
                stBuffer.append(data.isThresholdEnable());
                CommonUtil.populateStringBuffer(buffer,
                        "ThresholdFlag",
                        stBuffer.toString());
                StringBuffer strBuffer = new StringBuffer();
                strBuffer.append(data.getThreshold());
                CommonUtil.populateStringBuffer(buffer,
                        "ThresholdCount",
                        strBuffer.toString());
                StringBuffer sBuffer = new StringBuffer();
                sBuffer.append(data.isPowerControlEnable());
                CommonUtil.populateStringBuffer(buffer,
                        "PowerControlFlag",
                        sBuffer.toString());
                StringBuffer stringBuff = new StringBuffer();
                stringBuff.append(data.getPowerControlCode());
                CommonUtil.populateStringBuffer(buffer,
                        "PowerControlCode",
                        stringBuff.toString());
                StringBuffer StrBuffer = new StringBuffer();
                // isFailoverEnable is recorded under FailOverFlag.
                StrBuffer.append(data.isFailoverEnable());
                CommonUtil.populateStringBuffer(buffer,
                        "FailOverFlag",
                        StrBuffer.toString());
                StringBuffer strBuff = new StringBuffer();
                // isFailoverExecution is recorded under PowerEffectiveFlag.
                strBuff.append(data.isFailoverExecution());
                CommonUtil.populateStringBuffer(buffer,
                        "PowerEffectiveFlag",
                        strBuff.toString());

            }
        } else {
            buffer.append("@@@@@NULL_STRING@@@@@");
        }

        buffer
                .append("</AlertAttribute>");
        buffer.append("</AgentAlertAttributeSettingGetActionRequest>");
        return buffer.toString();
    }

}
