/*
 * Holds the values of a group edit request on top of the Request base: a group id, a group name,
 * and a climb trail in raw and formatted form, each set and read through plain accessors with no
 * checks. toString writes them as nested tags under a GroupEditSetActionForm root, in the order
 * id, name, raw trail, formatted trail. It puts a fixed marker in place of any null string, so
 * null stays apart from an empty value.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.request;


public class GroupEditSetActionRequest extends Request{
	
	private int m_iGroupId;

	private String m_stGroupName;

	private String m_stClimbTrail;

	private String m_stClimbTrailFormatted;

	public String getClimbTrailFormatted() {
		return m_stClimbTrailFormatted;
	}

	public void setClimbTrailFormatted(String stClimbTrailFormatted) {
		this.m_stClimbTrailFormatted = stClimbTrailFormatted;
	}

	public int getGroupId(){
		return m_iGroupId;
	}

	public void setGroupId(int iGroupId){
		m_iGroupId = iGroupId;
	}

	public String getGroupName(){
		return m_stGroupName;
	}

	public void setGroupName(String stGroupName){
		m_stGroupName = stGroupName;
	}

	public String getClimbTrail(){
		return m_stClimbTrail;
	}

	public void setClimbTrail(String stClimbTrail){
		m_stClimbTrail = stClimbTrail;
	}

	
	/**
	 * Example: id 7 with every string null gives <GroupId>7</GroupId> followed by the null marker
	 * inside each of the three string tags.
	 */
	public String toString(){
		StringBuffer objStringBuffer = new StringBuffer();
		objStringBuffer.append("<GroupEditSetActionForm>");
		
		objStringBuffer.append("<GroupId>");
		objStringBuffer.append(m_iGroupId);
		objStringBuffer.append("</GroupId>");

		objStringBuffer.append("<GroupName>");
		objStringBuffer.append( (m_stGroupName != null)? m_stGroupName : "@@@@@NULL_STRING@@@@@" );
		objStringBuffer.append("</GroupName>");

		objStringBuffer.append("<ClimbTrail>");
		objStringBuffer.append( (m_stClimbTrail != null)? m_stClimbTrail : "@@@@@NULL_STRING@@@@@" );
		objStringBuffer.append("</ClimbTrail>");
		
		objStringBuffer.append("<FormattedClimbTrail>");
		objStringBuffer.append( (m_stClimbTrailFormatted != null)? m_stClimbTrailFormatted : "@@@@@NULL_STRING@@@@@" );
		objStringBuffer.append("</FormattedClimbTrail>");

		objStringBuffer.append("</GroupEditSetActionForm>");
		
		return new String(objStringBuffer);
	}
}
