/*
 * Carries one group id, 0 until set, for a group list request, and toString wraps it in
 * GroupListActionRequest and GroupId tags, so id 3 gives
 * <GroupListActionRequest><GroupId>3</GroupId></GroupListActionRequest>.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.request;


public class GroupListActionRequest	extends Request{
	
	private int m_iGroupId = 0 ;

	public int getGroupId(){
		return m_iGroupId;
	}

	public void setGroupId(int iGroupId){
		m_iGroupId = iGroupId;
	}

	
	public String toString(){
		StringBuffer objStringBuffer = new StringBuffer();
		objStringBuffer.append("<GroupListActionRequest>");
		objStringBuffer.append("<GroupId>");
		objStringBuffer.append(m_iGroupId);
		objStringBuffer.append("</GroupId>");
		objStringBuffer.append("</GroupListActionRequest>");
		return new String(objStringBuffer);
	}
}
