/*
 * Carries a machine addition set request: a group id, raw and formatted climb trails, an int array
 * of node ids and an array of HsmHostNodeData, all held by reference as passed to the setters.
 * toString writes the id and the trails, then each node id and each node's name as index-numbered
 * tags inside NodeIdList and NodeDataList. The two arrays are set separately, so nothing here
 * makes their lengths or orders match.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.request;

import JP.co.Elbelio.soft.System_Manager.data.HsmHostNodeData;


public class MachineAdditionSetActionRequest extends Request{
	
	private int[] m_iarrNodeIdList = null;

	private int m_iGroupId = 0;
	
	private String m_stClimbTrail = null;
	
	
	
	private String m_stClimbTrailFormatted = null;

	private HsmHostNodeData[] m_objarrNodeDataList = null;
	


	public int[] getNodeIdList() {
		return m_iarrNodeIdList;
	}

	public void setNodeIdList(int[] iarrNodeIdList) {
		m_iarrNodeIdList = iarrNodeIdList;
	}
	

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
	
	
	public HsmHostNodeData[] getNodeDataList() {
		return m_objarrNodeDataList;
	}

	public void setNodeDataList(HsmHostNodeData[] objarrNodeDataList) {
		m_objarrNodeDataList = objarrNodeDataList;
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
		objStringBuffer.append("<MachineAdditionSetActionRequest>");
		// One index variable serves both loops, and each loop resets it to 0 before use.
		int iX=0;
		
		objStringBuffer.append("<GroupId>");
		objStringBuffer.append(m_iGroupId);
		objStringBuffer.append("</GroupId>");

		objStringBuffer.append("<ClimbTrail>");
		objStringBuffer.append( (m_stClimbTrail != null)? m_stClimbTrail : "@@@@@NULL_STRING@@@@@" );
		objStringBuffer.append("</ClimbTrail>");

		objStringBuffer.append("<FormattedClimbTrail>");
		objStringBuffer.append( (m_stClimbTrailFormatted != null)? m_stClimbTrailFormatted : "@@@@@NULL_STRING@@@@@" );
		objStringBuffer.append("</FormattedClimbTrail>");

		objStringBuffer.append("<NodeIdList>");
		// A null id array leaves an empty NodeIdList, while {12, 15} gives
		// <NodeId[0]>12</NodeId[0]><NodeId[1]>15</NodeId[1]>.
		if( m_iarrNodeIdList != null)
		{
			for( iX = 0; iX< m_iarrNodeIdList.length; iX++ )
			{
				objStringBuffer.append("<NodeId[" + String.valueOf(iX) + "]>");
				objStringBuffer.append(String.valueOf(m_iarrNodeIdList[iX]));
				objStringBuffer.append("</NodeId[" + String.valueOf(iX) + "]>");
			}
		}
		objStringBuffer.append("</NodeIdList>");

		objStringBuffer.append("<NodeDataList>");
		// Only getName of each node data is written. Every element must be non-null, since the
		// loop calls getName on each without a check; a null array leaves NodeDataList empty.
		if( m_objarrNodeDataList != null)
		{
			HsmHostNodeData objData = null;
			for( iX = 0; iX< m_objarrNodeDataList.length; iX++ )
			{
				
				
				objStringBuffer.append("<NodeName[" + String.valueOf(iX) + "]>");
				objStringBuffer.append(m_objarrNodeDataList[iX].getName());
				objStringBuffer.append("</NodeName[" + String.valueOf(iX) + "]>");
			}

		}
		objStringBuffer.append("</NodeDataList>");
		objStringBuffer.append("</MachineAdditionSetActionRequest>");

		return new String(objStringBuffer);
	}

}
