/*
 * Carries a group id with a raw and a formatted climb trail for a machine addition get request.
 * They start at 0 and null, and the accessors store and return them as given. toString writes the
 * three values as tags in the order id, ClimbTrail, ClimbTrailFormatted, using the null marker for
 * null strings.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.request;


public class MachineAdditionGetActionRequest extends Request{
	private int m_iGroupId = 0;

	private String m_stClimbTrail = null;
	
	
	
	private String m_stClimbTrailFormatted = null;

	public int getGroupId() {
		return m_iGroupId;
	}

	public void setGroupId(int iGroupId) {
		m_iGroupId = iGroupId;
	}
	

	
	public String getClimbTrail() {
		return m_stClimbTrail;
	}

	public void setClimbTrail(String stClimbTrail) {
		m_stClimbTrail = stClimbTrail;
	}
	
	public String getClimbTrailFormatted()
	{
		return m_stClimbTrailFormatted;
	}
	
	public void setClimbTrailFormatted(String stClimbTrailFormatted)
	{
		m_stClimbTrailFormatted = stClimbTrailFormatted;
	}
	
	
	public String toString(){
		StringBuffer objStringBuffer = new StringBuffer();
		objStringBuffer.append("<MachineAdditionGetActionRequest>");
		
		objStringBuffer.append("<GroupId>");
		objStringBuffer.append(m_iGroupId);
		objStringBuffer.append("</GroupId>");

		objStringBuffer.append("<ClimbTrail>");
		objStringBuffer.append( (m_stClimbTrail != null)? m_stClimbTrail : "@@@@@NULL_STRING@@@@@" );
		objStringBuffer.append("</ClimbTrail>");

		// Example: id 1 with only the raw trail "t" set gives
		// <GroupId>1</GroupId><ClimbTrail>t</ClimbTrail> and the null marker in this last tag.
		objStringBuffer.append("<ClimbTrailFormatted>");
		objStringBuffer.append( (m_stClimbTrailFormatted != null)? m_stClimbTrailFormatted : "@@@@@NULL_STRING@@@@@" );
		objStringBuffer.append("</ClimbTrailFormatted>");
		
		objStringBuffer.append("</MachineAdditionGetActionRequest>");

		return new String(objStringBuffer);
	}
}
