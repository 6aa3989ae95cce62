/*
 * Renders a log-deletion response as tag-style text from the inherited alert file header and row
 * lists, headers first and rows after. Each element sits inside an indexed tag pair. A null list
 * gives the null marker between its outer tags, and an empty list gives the outer tags alone.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.response;

public class AlertLogDeletionResponse extends AlertCommonResponse
{
	/**
	 * このクラスのインスタンスを読みやすい文字列として返す
	 *
	 * @return String
	 */
	public String toString()
	{
		StringBuffer strRet = new StringBuffer();

		strRet.append("<AlertLogDeletionResponse>");

		strRet.append("<AlertFileHeader>");
		if( m_alAlertFileHeader != null )
		{
			for( int i = 0; i < m_alAlertFileHeader.size(); i++ )
			{
				// Opening tags have a space before the bracketed index and closing tags do not, so
				// two headers give <AlertFileHeader [0]>…</AlertFileHeader[0]><AlertFileHeader
				// [1]>…</AlertFileHeader[1]>.
				strRet.append("<AlertFileHeader [" + String.valueOf(i) + "]>");
				strRet.append(m_alAlertFileHeader.get(i).toString() != null ?
						m_alAlertFileHeader.get(i).toString() : "@@@@@NULL_STRING@@@@@");
				strRet.append("</AlertFileHeader[" + String.valueOf(i) + "]>");
			}
		}
		else
		{
			strRet.append("@@@@@NULL_STRING@@@@@");
		}
		strRet.append("</AlertFileHeader>");

		strRet.append("<AlertLogFileRowData>");
		if( m_alAlertFileRowData != null )
		{
			for( int i = 0; i < m_alAlertFileRowData.size(); i++ )
			{
				strRet.append("<AlertLogFileRowData [" + String.valueOf(i) + "]>");
				strRet.append(m_alAlertFileRowData.get(i).toString() != null ?
						m_alAlertFileRowData.get(i).toString() : "@@@@@NULL_STRING@@@@@");
				strRet.append("</AlertLogFileRowData[" + String.valueOf(i) + "]>");
			}
		}
		else
		{
			strRet.append("@@@@@NULL_STRING@@@@@");
		}
		strRet.append("</AlertLogFileRowData>");

		strRet.append("</AlertLogDeletionResponse>");

		return strRet.toString();
	}
}
