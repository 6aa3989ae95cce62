/*
 * Carries a group or host deletion request: a group id plus two string arrays of climb trails, raw
 * and formatted. toString writes the id, then each array inside its own list tag, numbering every
 * element tag by its index. A null array gives an empty list element, and a null entry gives the
 * null marker.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.request;



public class GroupOrHostDeletionActionRequest	extends Request{

	/**
	 * Both arrays start null, and the setters keep the caller's array itself, so later changes to
	 * that array show up in this request.
	 */
	private String[] m_starrClimbTrailList = null;

	private String[] m_starrFormattedClimbTrailList = null;

	private int m_iGroupId = 0;

	public int getGroupId(){
		return m_iGroupId;
	}

	public void setGroupId(int iGroupId){
		m_iGroupId = iGroupId;
	}

	public String[] getClimbTrailList(){
		return m_starrClimbTrailList;
	}

	public void setClimbTrailList(String[] starrClimbTrailList){
		m_starrClimbTrailList = starrClimbTrailList;
	}

	public String[] getFormattedClimbTrailList(){
		return m_starrFormattedClimbTrailList;
	}

	public void setFormattedClimbTrailList(String[] starrFormattedClimbTrailList){
		m_starrFormattedClimbTrailList = starrFormattedClimbTrailList;
	}

	
	public String toString(){
		StringBuffer objStringBuffer = new StringBuffer();

		objStringBuffer.append("<GroupOrHostDeletionActionRequest>");

		objStringBuffer.append("<GroupId>");
		objStringBuffer.append(m_iGroupId);
		objStringBuffer.append("</GroupId>");

		objStringBuffer.append("<ClimbTrailList>");
		// A null array is skipped, leaving <ClimbTrailList></ClimbTrailList>, while {"a", null}
		// gives <ClimbTrail[0]>a</ClimbTrail[0]> then the null marker inside ClimbTrail[1] tags.
		if(m_starrClimbTrailList != null)
		{
			for(int iX=0;iX<m_starrClimbTrailList.length;iX++)
			{
				objStringBuffer.append("<ClimbTrail[" + String.valueOf(iX) + "]>");
				objStringBuffer.append( (m_starrClimbTrailList[iX] != null)? m_starrClimbTrailList[iX] : "@@@@@NULL_STRING@@@@@");
				objStringBuffer.append("</ClimbTrail[" + String.valueOf(iX) + "]>");
			}
		}
		objStringBuffer.append("</ClimbTrailList>");

		objStringBuffer.append("<FormattedClimbTrailList>");
		if(m_starrFormattedClimbTrailList != null)
		{
			for(int iX=0;iX<m_starrFormattedClimbTrailList.length;iX++)
			{
				objStringBuffer.append("<FormattedClimbTrail[" + String.valueOf(iX) + "]>");
				objStringBuffer.append( (m_starrFormattedClimbTrailList[iX] != null)? m_starrFormattedClimbTrailList[iX] : "@@@@@NULL_STRING@@@@@");
				objStringBuffer.append("</FormattedClimbTrail[" + String.valueOf(iX) + "]>");
			}
		}
		objStringBuffer.append("</FormattedClimbTrailList>");

		objStringBuffer.append("</GroupOrHostDeletionActionRequest>");

		return new String(objStringBuffer);
	}
}
