/*
 * Struts form bean holding a node identifier and an agent name, with plain accessors and no
 * validation of its own. toString writes both values inside named tags and shows a fixed marker
 * string in place of any null, so an unset field can be told apart from an empty one.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.formbean;

import org.apache.struts.action.ActionForm;

public class InventoryListForm extends ActionForm
{
    private String nodeId = null;
    private String agentName = null;

    public String getAgentName() {
        return agentName;
    }
    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }
    
    public String getNodeId() {
        return nodeId;
    }
    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }
    
    public String toString() {
    	StringBuffer sbTemp=new StringBuffer(10);
    	sbTemp.append("<InventoryListForm>");
    	
    	sbTemp.append("<NodeId>");
		sbTemp.append(nodeId!=null?nodeId:"@@@@@NULL_STRING@@@@@");
		sbTemp.append("</NodeId>");
		sbTemp.append("<AgentName>");
		sbTemp.append(agentName!=null?agentName:"@@@@@NULL_STRING@@@@@");
		sbTemp.append("</AgentName>");
		
		sbTemp.append("</InventoryListForm>");
		return sbTemp.toString();
	}
}
