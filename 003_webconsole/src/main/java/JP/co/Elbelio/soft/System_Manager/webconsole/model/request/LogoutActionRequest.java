/*
 * Marks a logout request; it adds no fields, and toString returns only an empty pair of
 * LogoutActionRequest tags.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.request;


public class LogoutActionRequest	extends Request{


	

	public String toString()
	{
		
		
		super.toString();

		StringBuffer objStringBuffer = new StringBuffer();
		objStringBuffer.append("<LogoutActionRequest>");		
		objStringBuffer.append("</LogoutActionRequest>");

		return new String(objStringBuffer);
	}

}
