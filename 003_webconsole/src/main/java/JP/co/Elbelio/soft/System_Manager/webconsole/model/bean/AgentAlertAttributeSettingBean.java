/*
 * Holds the settings for the Agent alert attribute screen: rows of alert attributes, their header
 * labels, alerts per page and host type. toString renders all of them as an XML-like string.
 * Callers fill the bean through the setters, and the lists must be set, or left null, before
 * toString is called. List fields keep the reference passed in, so later changes to a passed list
 * appear in the output.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.bean;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;

import java.util.ArrayList;

/**
 * @brief AgentAlertAttributeSettingBeanクラス<br>
 *       Agent画面 ： アラート属性設定
 */
public class AgentAlertAttributeSettingBean
{
    /** アラート属性 **/
    private ArrayList	alertAttribute		= null;
    /** アラート属性（ヘッダ） **/
    private ArrayList   alertAttributeHeader    = null;
    /** アラート数/ページ **/
    private int			alertsPerPage		= 0;
    /** ホストタイプ **/
    private int         hostType            = 0;

    /**
     * アラート数/ページ の設定
     * @param alertsPerPage アラート数/ページ
     */
    public void setAlertsPerPage(int alertsPerPage) {
        this.alertsPerPage = alertsPerPage;
    }

    /**
     * アラート数/ページ の取得
     * @return アラート数/ページ
     */
    public int getAlertsPerPage() {
        return alertsPerPage;
    }
    
    /**
     * ホストタイプ の設定
     * @param hostType ホストタイプ
     */
    public void setHostType(int hostType) {
        this.hostType = hostType;
    }
    
    /**
     * ホストタイプ の取得
     * @return ホストタイプ
     */
    public int getHostType() {
        return hostType;
    }
    
    /**
     * アラート属性 の設定
     * @param alertAttribute アラート属性
     */
    public void setAlertAttribute(ArrayList alertAttribute) {
        this.alertAttribute = alertAttribute;
    }
    
    /**
     * アラート属性 の取得
     * @return アラート属性
     */
    public ArrayList getAlertAttribute() {
        return alertAttribute;
    }
    
    /**
     * アラート属性（ヘッダ） の設定
     * @param alertAttributeHeader アラート属性（ヘッダ）
     */
    public void setAlertAttributeHeader(ArrayList alertAttributeHeader) 
    {
        this.alertAttributeHeader = alertAttributeHeader;
    }
    
    /**
     * アラート属性（ヘッダ） の取得
     * @return アラート属性（ヘッダ）
     */
    public ArrayList getAlertAttributeHeader() 
    {
        return alertAttributeHeader;
    }
    

    /**
     * xml構文を作成する
     */
    public String toString()
    {
        int i = 0;
        StringBuffer sbuffer = new StringBuffer();
        // The two int fields are always written first, so AlertsPerPage and HostType appear even
        // when both lists are null. An untouched bean renders 0 for both.
        sbuffer.append("<AlertAttribute>");
        sbuffer.append("<AlertsPerPage>");
            sbuffer.append(alertsPerPage);
        sbuffer.append("</AlertsPerPage>");
        sbuffer.append("<HostType>");
            sbuffer.append(hostType);
        sbuffer.append("</HostType>");
        // A null attribute list writes the marker string in place of any rows. An empty list
        // writes nothing between HostType and the header part.
        if(alertAttribute != null){
            for(i = 0; i < alertAttribute.size(); i++){
                // Each element must itself be an ArrayList with at least ten non-null entries,
                // read by position 0 to 9 in a fixed field order. A shorter row raises
                // IndexOutOfBoundsException and a null entry raises NullPointerException, which
                // aborts the whole call.
                ArrayList subAlertAttribute = (ArrayList)alertAttribute.get(i);
	            CommonUtil.populateStringBuffer(sbuffer,"AlertID",subAlertAttribute.get(0).toString());
	            CommonUtil.populateStringBuffer(sbuffer,"AlertCategory",subAlertAttribute.get(1).toString());
	            CommonUtil.populateStringBuffer(sbuffer,"AlertLevel",subAlertAttribute.get(2).toString());
	            CommonUtil.populateStringBuffer(sbuffer,"AlertMessage",subAlertAttribute.get(3).toString());
	            CommonUtil.populateStringBuffer(sbuffer,"ThresholdFlag",subAlertAttribute.get(4).toString());
	            CommonUtil.populateStringBuffer(sbuffer,"ThresholdCount",subAlertAttribute.get(5).toString());
                CommonUtil.populateStringBuffer(sbuffer,"PowerControlFlag",subAlertAttribute.get(6).toString());
                CommonUtil.populateStringBuffer(sbuffer,"PowerControlCode",subAlertAttribute.get(7).toString());
                CommonUtil.populateStringBuffer(sbuffer,"FailOverFlag",subAlertAttribute.get(8).toString());
                CommonUtil.populateStringBuffer(sbuffer,"PowerEffectiveFlag",subAlertAttribute.get(9).toString());
            }
        }
        else{
            sbuffer.append("@@@@@NULL_STRING@@@@@");
        }
        // ヘッダ情報
        if(alertAttributeHeader != null){
            // Unlike the attribute rows, a null header list writes nothing at all, while a null
            // element inside it writes the marker. A two-entry list gives tags indexed 0 and 1.
            for(i = 0; i < alertAttributeHeader.size(); i++){
                sbuffer.append("<AlertAttributeHeader [" + String.valueOf(i) + "]>");
                sbuffer.append(( alertAttributeHeader.get(i) != null ) ? alertAttributeHeader.get(i).toString() : "@@@@@NULL_STRING@@@@@");
                sbuffer.append("</AlertAttributeHeader[" + String.valueOf(i) + "]>");
            }
        }
        sbuffer.append("</AlertAttribute>");
        return sbuffer.toString();
    }
}
