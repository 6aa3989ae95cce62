/*
 * Carries the node id, functional node name and agent name that select which machine's inventory
 * is shown. It has no validation, only accessors and a tagged toString for tracing.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.formbean;

import org.apache.struts.action.ActionForm;

/*******************************************************************************
 * Class to hold user input data for performing inventory details view
 *******************************************************************************/

public class InventoryDetailForm extends ActionForm
{
	
	public InventoryDetailForm()
	{
		
	}
	
	private String nodeId = null;
	
	private String functionalNodeName = null;
	private String agentName = null;
	
	public String getFunctionalNodeName()
	{
		return functionalNodeName;
	}
	
	public void setFunctionalNodeName(String functionalNodeName)
	{
		this.functionalNodeName = functionalNodeName;
	}
	
	public String getNodeId()
	{
		return nodeId;
	}
	
	public void setNodeId(String nodeId)
	{
		this.nodeId = nodeId;
	}
	/**
	 * @return the agentName
	 */
	public String getAgentName()
	{
		return agentName;
	}
	
	/**
	 * @param agentName the agentName to set
	 */
	public void setAgentName(String agentName)
	{
		this.agentName = agentName;
	}
	/**
	 * Each field is written between its own tags, with null written as a fixed marker; the initial
	 * capacity of 10 simply grows as text is appended.
	 */
	public String toString()
	{
		StringBuffer inventoryDetailForm = new StringBuffer(10);
		inventoryDetailForm.append("<InventoryDetailForm>");
		
		inventoryDetailForm.append("<NodeId>");
		inventoryDetailForm.append(this.nodeId != null ? this.nodeId
		                       : "@@@@@NULL_STRING@@@@@");
		inventoryDetailForm.append("</NodeId>");
		
		inventoryDetailForm.append("<FunctionalNodeName>");
		inventoryDetailForm.append(this.functionalNodeName != null
		                           ? this.functionalNodeName : "@@@@@NULL_STRING@@@@@");
		inventoryDetailForm.append("</FunctionalNodeName>");
		
		inventoryDetailForm.append("<AgentName>");
		inventoryDetailForm.append(this.agentName != null
		                           ? this.agentName : "@@@@@NULL_STRING@@@@@");
		inventoryDetailForm.append("</AgentName>");
		
		inventoryDetailForm.append("</InventoryDetailForm>");
		return inventoryDetailForm.toString();
	}// end of toString
	
	
}//end of InventoryDetailForm
