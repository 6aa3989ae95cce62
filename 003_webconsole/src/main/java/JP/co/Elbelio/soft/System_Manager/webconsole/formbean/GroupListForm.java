package JP.co.Elbelio.soft.System_Manager.webconsole.formbean;

import org.apache.struts.action.ActionForm;

/*******************************************************************************
 *Description: Class to hold user input data when Pingpong/Group is selected from
 *             group name drop down list
 *******************************************************************************/

public class GroupListForm extends ActionForm
{
	/**
	 * Holds only the group id chosen from the drop-down. No validate override exists, so Struts
	 * applies no checks to it.
	 */
	private String groupId = null;
	
	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId)
	{
		this.groupId = groupId;
	}

	/***************************************************************************
	 * Method Name: toString
	 * Description: method to display the current Pingpong/Group List details.
	 * Argument: N/A
	 * Return: String
	 ***************************************************************************/
	public String toString()
	{
		// Trace output. A null id is written as the marker string.
		StringBuffer groupList = new StringBuffer();
		groupList.append("<GroupListForm>");
		groupList.append("<GroupId>");
		groupList.append(this.groupId != null ? this.groupId
		                                      : "@@@@@NULL_STRING@@@@@");
		groupList.append("</GroupId>");
		groupList.append("</GroupListForm>");
		return groupList.toString();
				
	}//end of toString
	
	
}
