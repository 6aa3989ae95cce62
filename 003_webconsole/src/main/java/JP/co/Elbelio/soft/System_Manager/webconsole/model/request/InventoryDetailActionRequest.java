/*
 * Carries an inventory detail request: a node id, a functional node name, an agent name, a node
 * type, a node name and a Vector of detail ids. The constructor sets the id to 0 and every
 * reference to null. The accessors store and return values as given, including the caller's Vector
 * itself. toString writes the id, the three names and the Vector as tags, with the null marker for
 * null fields.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.request;

import java.util.Vector;


public class InventoryDetailActionRequest	extends Request{
	
	private java.lang.String m_stFunctionalNodeName;

	private int m_iNodeId;

	private String m_stAgentName;
	
	private String m_stNodeType = null;
	
	private String m_stNodeName;

	/**
	 * Holds whatever elements the caller puts in; toString prints it through Vector.toString, so
	 * elements 4 and 9 appear as [4, 9].
	 */
	private Vector m_vtDetailId;
	

	public InventoryDetailActionRequest(){
		m_iNodeId            = 0;
		m_stFunctionalNodeName   = null;
		m_stAgentName = null;
		m_stNodeType = null;
		m_stNodeName     = null;
		m_vtDetailId  = null;		
	}


	

	public String getFunctionalNodeName(){
		return m_stFunctionalNodeName;  
	}

	
	public void setFunctionalNodeName(String stFunctionalNodeName){
		m_stFunctionalNodeName = stFunctionalNodeName;
	}



	public int getNodeId(){
		return m_iNodeId;
	}

	
	public void setNodeId(int iNodeId){
		m_iNodeId = iNodeId;
	}


	
	public String getAgentName()
	{	
		return m_stAgentName;
	}
	


	
	
	public void setAgentName(String stAgentName)
	{
			m_stAgentName = stAgentName;
	}
	
	
	public String getNodeType(){
		return m_stNodeType;
	}

	
	public void setNodeType(String stNodeType){
		m_stNodeType = stNodeType;
	}

	
	
	public String getNodeName(){
		return m_stNodeName;
	}
	

	
	public void setNodeName(String stNodeName){
		m_stNodeName = stNodeName;
	}

	
	public Vector getDetailId(){
		return m_vtDetailId;
	}
	

	
	public void setDetailId(Vector l_vtData){
		m_vtDetailId = l_vtData;
	}

	
	public String toString(){
		// The capacity of 10 is only a starting size; the buffer grows as tags are appended.
		StringBuffer objStringBuffer = new StringBuffer(10);
		objStringBuffer.append("<InventoryDetailActionRequest>");
		objStringBuffer.append("<NodeId>");
		objStringBuffer.append(m_iNodeId);
		objStringBuffer.append("</NodeId>");
		objStringBuffer.append("<FunctionalNodeName>");
		objStringBuffer.append( (m_stFunctionalNodeName != null)? m_stFunctionalNodeName : "@@@@@NULL_STRING@@@@@" );
		objStringBuffer.append("</FunctionalNodeName>");
		objStringBuffer.append("<AgentName>");
		objStringBuffer.append( (m_stAgentName != null)? m_stAgentName : "@@@@@NULL_STRING@@@@@" );
		objStringBuffer.append("</AgentName>");
		objStringBuffer.append("<NodeName>");
		objStringBuffer.append( (m_stNodeName != null)? m_stNodeName : "@@@@@NULL_STRING@@@@@" );
		objStringBuffer.append("</NodeName>");
		objStringBuffer.append("<DetailId>");
		// A null Vector gives the marker, while an empty one gives [].
		objStringBuffer.append( (m_vtDetailId != null)? m_vtDetailId.toString() : "@@@@@NULL_STRING@@@@@" );
		objStringBuffer.append("</DetailId>");
		objStringBuffer.append("</InventoryDetailActionRequest>");
		return new String(objStringBuffer);
	}
}
