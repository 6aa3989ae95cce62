/*
 * Carries a node id and a command time-out for a manager network setting set request. The time-out
 * is kept as a String without parsing, so any text passes through. toString writes the id under
 * NodeID and the time-out under m_stCmdTimeOut, with the null marker when the time-out is null.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.request;


public class ManagerNetworkSettingSetActionRequest	extends Request{
	
	private int m_iNodeId;
	
	private String m_stCmdTimeOut = null;
	
	
	public String getCmdTimeOut(){
		return m_stCmdTimeOut;
	}

	public void setCmdTimeOut(String stCmdTimeOut){
		m_stCmdTimeOut = stCmdTimeOut;
	}

	public int getNodeId(){
		return m_iNodeId;
	}

	public void setNodeId(int iNodeId){
		m_iNodeId = iNodeId;
	}

	
	public String toString(){
		StringBuffer objStringBuffer = new StringBuffer();
		
		objStringBuffer.append("<ManagerNetworkSettingSetActionRequest>");
		objStringBuffer.append("<NodeID>");
		objStringBuffer.append(m_iNodeId);
		objStringBuffer.append("</NodeID>");
		objStringBuffer.append("<m_stCmdTimeOut>");
		objStringBuffer.append( (m_stCmdTimeOut != null)? m_stCmdTimeOut : "@@@@@NULL_STRING@@@@@" );
		objStringBuffer.append("</m_stCmdTimeOut>");
		objStringBuffer.append("</ManagerNetworkSettingSetActionRequest>");
		
		return new String(objStringBuffer);
	}
}
