/*
 * Renders an alert log page response as tag-style text from the inherited alert header list and
 * alert row list, headers before rows. Each element is wrapped in a tag pair with its zero-based
 * index. A null list becomes the null marker, and an empty list leaves only the outer tags.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.response;

public class AlertLogPageAcquisitionResponse extends AlertCommonResponse
{
	/**
	 * このクラスのインスタンスを読みやすい文字列として返す
	 *
	 * @return String
	 */
	public String toString()
	{
		StringBuffer strRet = new StringBuffer();

		strRet.append("<AlertLogPageAcquisitionResponse>");

		strRet.append("<AlertLogHeader>");
		if( m_alAlertHeader != null )
		{
			for( int i = 0; i < m_alAlertHeader.size(); i++ )
			{
				strRet.append("<AlertLogHeader [" + String.valueOf(i) + "]>");
				strRet.append(m_alAlertHeader.get(i).toString() != null ?
						m_alAlertHeader.get(i).toString() : "@@@@@NULL_STRING@@@@@");
				strRet.append("</AlertLogHeader[" + String.valueOf(i) + "]>");
			}
		}
		else
		{
			strRet.append("@@@@@NULL_STRING@@@@@");
		}
		strRet.append("</AlertLogHeader>");

		strRet.append("<AlertLogRowData>");
		if( m_alAlertRowData != null )
		{
			for( int i = 0; i < m_alAlertRowData.size(); i++ )
			{
				strRet.append("<AlertLogRowData [" + String.valueOf(i) + "]>");
				// Elements must be non-null because toString is called on each one; with three
				// rows the loop writes AlertLogRowData tags indexed 0, 1 and 2.
				strRet.append(m_alAlertRowData.get(i).toString() != null ?
						m_alAlertRowData.get(i).toString() : "@@@@@NULL_STRING@@@@@");
				strRet.append("</AlertLogRowData[" + String.valueOf(i) + "]>");
			}
		}
		else
		{
			strRet.append("@@@@@NULL_STRING@@@@@");
		}
		strRet.append("</AlertLogRowData>");

		strRet.append("</AlertLogPageAcquisitionResponse>");

		return strRet.toString();
	}
}
