/*
 * Carries one alert number in a response object, with a getter and setter, and renders it with
 * toString as a tag-wrapped string whose outer tag names the class.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.response;

public class WebConsoleAlertSettingGetActionResponse extends Response {

    private int m_iAlertno;

    public int getAlertno() {
        return m_iAlertno;
    }
    public void setAlertno(int m_iAlertno) {
        this.m_iAlertno = m_iAlertno;
    }

    public String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        String stTmp = null;
        stringBuffer.append("<WebConsoleAlertSettingGetActionResponse>");
        // An int field starts at 0, so an alert number never set prints as
        // <m_iAlertno>0</m_iAlertno>.
        stTmp = String.valueOf(m_iAlertno);
        stringBuffer.append("<m_iAlertno>").append(null != stTmp ? stTmp : "@@@@@NULL_STRING@@@@@").append("</m_iAlertno>");
        stringBuffer.append("</WebConsoleAlertSettingGetActionResponse>");

        return stringBuffer.toString();
    }
}
