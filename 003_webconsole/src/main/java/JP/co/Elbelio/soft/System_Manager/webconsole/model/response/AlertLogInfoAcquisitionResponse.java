/*
 * Renders the inherited start and end date values as StartDate and EndDate tags, in that order,
 * writing the null marker for any date that is null.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.response;

public class AlertLogInfoAcquisitionResponse extends AlertCommonResponse
{
	/**
	 * このクラスのインスタンスを読みやすい文字列として返す
	 *
	 * @return String
	 */
	public String toString()
	{
		StringBuffer strRet = new StringBuffer();
		
		strRet.append("<AlertLogInfoAcquisitionResponse>");
		
		strRet.append("<StartDate>");
	    strRet.append( m_stStartDate != null ? m_stStartDate : "@@@@@NULL_STRING@@@@@" );
	    strRet.append("</StartDate>");
	    
	    strRet.append("<EndDate>");
	    strRet.append( m_stEndDate != null ? m_stEndDate : "@@@@@NULL_STRING@@@@@" );
	    strRet.append("</EndDate>");
	    
		strRet.append("</AlertLogInfoAcquisitionResponse>");
		
		return strRet.toString();
	}
}
