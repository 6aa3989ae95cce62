/*
 * Carries a power control request for a group: a group id, an integer power control code, raw and
 * formatted climb trail arrays, and a GroupListActionResponse held as group cache data. The
 * accessors store and return each value by reference without checks; the ints start at 0 and the
 * references at null. toString writes the id, the code and both arrays as indexed tags, and leaves
 * the cached response out of the dump.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.request;

import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.GroupListActionResponse;


public class GroupPowerControlActionRequest extends Request{

	private String[] m_starrClimbTrailList = null;
	private String[] m_starrFormattedClimbTrailList = null;

	private int m_iGroupId = 0;

	private int m_iPowerControlCode = 0;

	/**
	 * Reached only through getGroupCacheInfo and setGroupCacheInfo; nothing in this class reads
	 * its contents, and it stays null unless a caller sets it.
	 */
	private GroupListActionResponse m_objGroupCacheData = null;

	public int getPowerControlCode(){
		return m_iPowerControlCode;
	}
	public void setPowerControlCode(int iPowerControlCode){
		m_iPowerControlCode = iPowerControlCode;
	}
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

	public GroupListActionResponse getGroupCacheInfo()
	{
		return m_objGroupCacheData;
	}

	
	public void setGroupCacheInfo(GroupListActionResponse objGroupCacheData)
	{
		m_objGroupCacheData = objGroupCacheData;
	}

	
	public String toString(){
		StringBuffer objStringBuffer = new StringBuffer();
		objStringBuffer.append("<GroupPowerControlActionRequest>");

		objStringBuffer.append("<GroupId>");
		objStringBuffer.append(m_iGroupId);
		objStringBuffer.append("</GroupId>");

		// The code is written as a bare number; this class gives no meaning to its values.
		objStringBuffer.append("<PowerControlCode>");
		objStringBuffer.append(m_iPowerControlCode);
		objStringBuffer.append("</PowerControlCode>");

		objStringBuffer.append("<ClimbTrailList>");
		// Null arrays give empty list tags, and each element is tagged with its index, so {"x"}
		// gives <ClimbTrail[0]>x</ClimbTrail[0]>; null entries give the marker.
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

		objStringBuffer.append("</GroupPowerControlActionRequest>");

		return new String(objStringBuffer);
	}
}
