/*
 * Carries the node id for a manager network setting get request; with no initialiser it is 0 until
 * set, and toString writes it under a NodeID tag.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.request;


public class ManagerNetworkSettingGetActionRequest	extends Request{
	
	private int m_iNodeId;

	
	public int getNodeId(){
		return m_iNodeId;
	}

	public void setNodeId(int iNodeId){
		m_iNodeId = iNodeId;
	}

	
	public String toString(){
		StringBuffer objStringBuffer = new StringBuffer();
		
		objStringBuffer.append("<ManagerNetworkSettingGetActionRequest>");
		objStringBuffer.append("<NodeID>");
		objStringBuffer.append(m_iNodeId);
		objStringBuffer.append("</NodeID>");
		objStringBuffer.append("</ManagerNetworkSettingGetActionRequest>");
		
		return new String(objStringBuffer);
	}
}
