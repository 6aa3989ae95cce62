/*
 * Carries login values on top of Request: a password, an integer user type, the client IP address
 * and a Locale, each stored by its setter without checks. toString writes the user type, the IP
 * address and the locale, but never the password. The password tag holds four asterisks whatever
 * the stored value is, including null.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.request;

import java.util.Locale;


public class LoginAuthActionRequest	extends Request{

	private String m_stPassword;

	private int m_iUserType;
	
	private String m_stClientIPAddress;

	private Locale m_objLocale;
	
	public String getPassword(){
		return m_stPassword;
	}

	public void setPassword(String stPassword){
		m_stPassword = stPassword;
	}

	public int getUserType(){
		return m_iUserType;
	}

	
	public void setUserType(int iUserType){
		m_iUserType = iUserType;
	}

	public String getClientIPAddress(){
		return m_stClientIPAddress;
	}

	
	public void setClientIPAddress(String stClientIPAddress){
		m_stClientIPAddress = stClientIPAddress;
	}

	public Locale getLocale(){
		return m_objLocale;
	}

	
	public void setLocale(Locale objLocale){
		m_objLocale = objLocale;
	}

	
	public String toString() {
		
		
		
		super.toString();
		
		StringBuffer objStringBuffer = new StringBuffer();
		objStringBuffer.append("<LoginAuthActionRequest>");
		objStringBuffer.append("<m_iUserType>");
		objStringBuffer.append(m_iUserType);
		objStringBuffer.append("</m_iUserType>");
		objStringBuffer.append("<m_stPassword>");
		objStringBuffer.append("****");
		objStringBuffer.append("</m_stPassword>");
		objStringBuffer.append("<m_stClientIPAddress>");
		objStringBuffer.append( (m_stClientIPAddress != null)? m_stClientIPAddress : "@@@@@NULL_STRING@@@@@" );
		objStringBuffer.append("</m_stClientIPAddress>");
		objStringBuffer.append("<m_objLocale>");
		// The locale is written through Locale.toString, so Japanese in Japan appears as ja_JP,
		// and a null locale gives the marker.
		objStringBuffer.append( (m_objLocale != null)? m_objLocale.toString() : "@@@@@NULL_STRING@@@@@" );
		objStringBuffer.append("</m_objLocale>");
		objStringBuffer.append("</LoginAuthActionRequest>");

		return new String(objStringBuffer);
	}
}
