/*
 * Carries a node id and an agent name for an inventory list request; both are set to 0 and null by
 * the field initialisers and again by the constructor. toString writes them as NodeId and
 * AgentName tags, so id 2 with no agent gives <NodeId>2</NodeId> followed by AgentName tags
 * holding the null marker.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.request;


public class InventoryListActionRequest	extends Request{
	
	private int m_iNodeId = 0;

	private String m_stAgentName = null;


	public String getAgentName()
	{	
		return m_stAgentName;
	}

	
	
	public void setAgentName(String stAgentName)
	{
			m_stAgentName = stAgentName;
	}


	public int getNodeId(){
		return m_iNodeId;
	}
	


	
	public void setNodeId(int iNodeId){
		m_iNodeId = iNodeId;
	}
	public InventoryListActionRequest(){
		m_iNodeId = 0;
		m_stAgentName = null;
	}
	
	
	public String toString(){
		StringBuffer objStringBuffer = new StringBuffer(10);
		objStringBuffer.append("<InventoryListActionRequest>");
		objStringBuffer.append("<NodeId>");
		objStringBuffer.append(m_iNodeId);
		objStringBuffer.append("</NodeId>");
		objStringBuffer.append("<AgentName>");
		objStringBuffer.append((m_stAgentName != null)? m_stAgentName : "@@@@@NULL_STRING@@@@@" );
		objStringBuffer.append("</AgentName>");
		objStringBuffer.append("</InventoryListActionRequest>");
		return new String(objStringBuffer);
	}
}
