/*
 * Response with no fields of its own; toString emits only an empty pair of
 * GroupOrHostDeletionActionResponse tags.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.response;

public class GroupOrHostDeletionActionResponse extends Response
{
	/**
	 * このクラスのインスタンスを読みやすい文字列として返す
	 *
	 * @return String
	 */
	public String toString()
	{
		StringBuffer strRet = new StringBuffer();
		
		strRet.append("<GroupOrHostDeletionActionResponse>");
		
		strRet.append("</GroupOrHostDeletionActionResponse>");
		
		return strRet.toString();
	}
}
