/*
 * Renders the alert header and row lists inherited from AlertCommonResponse as indexed tag text.
 * Each list becomes one outer element whose entries are wrapped in per-index tags, and a null list
 * is written as the marker string.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.response;

public class AlertLogDataAcquisitionResponse extends AlertCommonResponse
{
	/**
     * Creates string buffer from the list values.
     * 
     *@return String 
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("<AlertLogDataAcquisitionResponse>");
        sb.append("<AlertLogHeader>");
        if(m_alAlertHeader != null)
        {
            // toString is called on each element, so entries must be non-null.
            for(int i = 0; i < m_alAlertHeader.size(); i++)
            {
                // For i = 0 this writes "<AlertLogHeader [0]>", and the close below writes
                // "</AlertLogHeader[0]>". Only the opening tag has the space before the index.
                sb.append("<AlertLogHeader".concat((" ["+ String.valueOf(i+ "]"+">"))));
                sb.append(m_alAlertHeader.get(i).toString() != null ?m_alAlertHeader.get(i).toString():"@@@@@NULL_STRING@@@@@");
                sb.append("</AlertLogHeader".concat(("["+ String.valueOf(i)+ "]"+">")));
            }
        } else
        {
            sb.append("@@@@@NULL_STRING@@@@@");
        }
        sb.append("</AlertLogHeader>");
        sb.append("<AlertLogRowData>");
        if(m_alAlertRowData != null)
        {
            // Rows are rendered the same way as headers, so index 2 gives "<AlertLogRowData [2]>".
            for(int i = 0; i < m_alAlertRowData.size(); i++)
            {
                sb.append("<AlertLogRowData".concat((" ["+ String.valueOf(i+ "]"+">"))));
                sb.append(m_alAlertRowData.get(i).toString() != null?m_alAlertRowData.get(i).toString() : "@@@@@NULL_STRING@@@@@");
                sb.append("</AlertLogRowData".concat((("["+ String.valueOf(i)+ "]"+">"))));
            }
        } else
        {
            sb.append("@@@@@NULL_STRING@@@@@");
        }
        sb.append("</AlertLogRowData>");
        sb.append("</AlertLogDataAcquisitionResponse>");
        return sb.toString();
    }
}
