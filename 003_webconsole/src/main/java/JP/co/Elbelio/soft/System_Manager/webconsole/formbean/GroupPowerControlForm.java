/*
 * Holds a group id, a list of selected trails and an integer operation code for group power
 * operations; it is also used for remote installs on a list of machines. validate checks only that
 * at least one trail was selected; the operation code is carried unchecked. A failure becomes
 * KASM18024-E in an ErrorBean on the request, with DefaultPageFlag set. The non-empty ActionErrors
 * sends the user back to the input page.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.formbean;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.ErrorBean;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.Globals;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.config.MessageResourcesConfig;
import org.apache.struts.config.impl.ModuleConfigImpl;
import org.apache.struts.util.MessageResources;

/******************************************************************************* 
 *Description: Class to hold user input data for performing just operations on 
 *             two Groups - (Pwron, Pwroff ,Pwrforce cycle)
 *ReUsed - Same class has been reused for performing Remote Installs on the list
 *         of Machines.
 *******************************************************************************/

public class GroupPowerControlForm extends ActionForm
{
	/**
	 * Stays 0 when the request sets no value; validate does not check it.
	 */
	private int operationType = 0;
	private String[] climbTrailList = null;
	private String groupId = null;
	
	public int getOperationType() {
		return operationType;
	}

	public void setOperationType(int operationType) {
		this.operationType = operationType;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
	
    public String[] getClimbTrailList() {
		return climbTrailList;
	}

	public void setClimbTrailList(String[] climbTrailList) {
		this.climbTrailList = climbTrailList;
	}
	
	/***************************************************************************
	 * Method Name: toString
	 * Description: method to display the current Group status and state of the
	 *              Groups in the power control form.
	 * Argument: N/A
	 * Return: String
	 ***************************************************************************/
	public String toString()
	{
		StringBuffer groupPowerControlForm = new StringBuffer();
		groupPowerControlForm.append("<GroupPowerControlForm>");
		groupPowerControlForm.append("<GroupId>");
		groupPowerControlForm.append(this.groupId != null ? this.groupId 
		                                                : "@@@@@NULL_STRING@@@@@");
		groupPowerControlForm.append("</GroupId>");
		
		groupPowerControlForm.append("<OperationType>");
		groupPowerControlForm.append(this.operationType);
		groupPowerControlForm.append("</OperationType>");
		
		// The list tags are always written, and are empty when the array is null, unlike the
		// deletion form, which leaves them out.
		groupPowerControlForm.append("<ClimbTrailList>");
		if(climbTrailList != null)
	   {
		// Entry i is wrapped in <ClimbTrail[i]> tags, and a null entry is written as the marker.
		for(int i=0;i<this.climbTrailList.length;i++)
		{
			groupPowerControlForm.append("<ClimbTrail[" + String.valueOf(i) + "]>");
	
			groupPowerControlForm.append(climbTrailList[i] != null ? climbTrailList[i]  
		                                                                   : "@@@@@NULL_STRING@@@@@" );
			groupPowerControlForm.append("</ClimbTrail[" + String.valueOf(i) + "]>");
		}
	   }
		groupPowerControlForm.append("</ClimbTrailList>");
		groupPowerControlForm.append("</GroupPowerControlForm>");
		return groupPowerControlForm.toString();
				
	}//end of toString()
	
	/***************************************************************************
	 * Method Name: validate
	 * Description: Validates the form when Group Power Operations/ Remote Install
	 *              is done
	 * Arguments: 1. ActionMapping - Mapping to be used.
	 *            2. HttpServletRequest - The request object
	 * Return: ActionErrors
	 ***************************************************************************/ 
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{

		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,
		                                          request.getRemoteAddr());
		ModuleConfigImpl moduleConfig = null;
		moduleConfig = (ModuleConfigImpl)request.getAttribute(Globals.MODULE_KEY);
        MessageResourcesConfig ObjResConfig = moduleConfig.findMessageResourcesConfig("msg");
        String cparm = ObjResConfig.getParameter();
		MessageResources messageResources = MessageResources.getMessageResources(cparm);
		ErrorBean errorBean = null;
		Locale locale = request.getLocale();
		ActionErrors errors = null;
		
		// Both a missing array and a zero-length one fail; an array holding only null or empty
		// strings passes.
		if(getClimbTrailList() == null || getClimbTrailList().length == 0 )
		{
			errorBean = new ErrorBean();
			errorBean.setErrorCode("KASM18024-E");
		}	
		if(errorBean != null)
		{
			errors = new ActionErrors();
			errorBean.setErrorMessage(messageResources.getMessage(locale,
			                                                      errorBean.getErrorCode()));
			// Errors are signalled the same way as in the deletion form: DefaultPageFlag, the
			// ErrorBean, and a placeholder ActionError.
			request.setAttribute("DefaultPageFlag","true");
			request.setAttribute("ErrorBean", errorBean);
			ErrorLog.getErrorLog().writeErrorTrace(errorBean.getErrorCode(),
			                                       errorBean.getErrorMessage(),
			                                       request.getRemoteAddr());
			errors.add("", new ActionError("")); 
			mapping.findForward("Failure"); 
		}
		
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,
		                                          request.getRemoteAddr());
		// Null when at least one trail was selected.
		return errors;
	}//validate()
	
}
