/*
 * Renders the alert file header and file row lists inherited from AlertCommonResponse as indexed
 * tag text, headers first and then rows. It reads the file lists, not the plain alert lists that
 * AlertLogDataAcquisitionResponse uses.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.response;

public class AlertLogDelInfoAcquisitionResponse extends AlertCommonResponse
{

    /**
     * Creates string buffer from list values.
     * @return String 
     */
    public String toString()
    {
     
        StringBuffer sb = new StringBuffer();
        sb.append("<AlertLogDelInfoAcquisitionResponse>");
        sb.append("<AlertLogFileHeader>");
        // A null header list writes the marker string inside the outer element, while an empty one
        // leaves the element empty.
        if(m_alAlertFileHeader !=null){
            
            for(int i = 0; i < m_alAlertFileHeader.size(); i++) {
               
                // For i = 1 the opening tag is "<AlertLogFileHeader [1]>" and the closing one is
                // "</AlertLogFileHeader[1]>".
                sb.append("<AlertLogFileHeader".concat((" ["+ String.valueOf(i+ "]"+">"))));
                // toString is called on each entry, so entries must be non-null.
                sb.append(m_alAlertFileHeader.get(i).toString()!=null?m_alAlertFileHeader.get(i).toString():"@@@@@NULL_STRING@@@@@");
                sb.append("</AlertLogFileHeader".concat((("["+ String.valueOf(i)+ "]"+">"))));
            }
           
        }else{
            sb.append("@@@@@NULL_STRING@@@@@");            
        }
       sb.append("</AlertLogFileHeader>");
       sb.append("<AlertLogFileRowData>");
       // Rows follow the same pattern, with the null marker in place of entries when the list is
       // null.
       if(m_alAlertFileRowData != null){
           for(int i = 0; i < m_alAlertFileRowData.size(); i++) {
               
                sb.append("<AlertLogFileRowData".concat((" ["+ String.valueOf(i+ "]"+">"))));
                sb.append(m_alAlertFileRowData.get(i).toString()!=null?m_alAlertFileRowData.get(i).toString(): "@@@@@NULL_STRING@@@@@");
                sb.append("</AlertLogFileRowData".concat((("["+ String.valueOf(i)+ "]"+">"))));               
           }
       }else{
           sb.append("@@@@@NULL_STRING@@@@@");  
       }
       sb.append("</AlertLogFileRowData>");
	   sb.append("</AlertLogDelInfoAcquisitionResponse>");
	   return sb.toString();
    }
}
