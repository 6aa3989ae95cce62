/*
 * Holds the selection for deleting a group or hosts: a source flag, a single trail, a list of
 * trails and a group id. validate uses the trimmed source to decide which input must be present:
 * "1" needs the single trail and "2" needs a non-empty list. A failure is reported as KASM18024-E
 * through an ErrorBean in the request plus the DefaultPageFlag attribute. The non-empty
 * ActionErrors returns the user to the input page.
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
 *Description: Class to hold user input data for performing Deletion of (Ping-
 *             pong/Group) and deletion of host.
 *******************************************************************************/

public class GroupOrHostDeletionForm extends ActionForm
{
	/**
	 * Required to be non-empty when source is "2".
	 */
	private String[] climbTrailList = null;
	private String groupId = null;
	/**
	 * Required to be non-empty when source is "1".
	 */
	private String climbTrail = null;
	/**
	 * validate calls trim() on this value, so it must be set before validation.
	 */
	private String source = null;
	
	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
	
    public String[] getClimbTrailList() {
		return climbTrailList;
	}

	public void setClimbTrailList(String[] climbTrailList)
	{
		this.climbTrailList = climbTrailList;
	}

	/***************************************************************************
	 * Method Name: toString
	 * Description: method to display the current Group status and state of the
	 *              Groups in the (Pingpong/Group) deletion form.
	 * Argument: N/A
	 * Return: String
	 ***************************************************************************/
	public String toString()
	{
		StringBuffer groupOrHostDeletionForm = new StringBuffer();
		groupOrHostDeletionForm.append("<GroupOrHostDeletionForm>");
		groupOrHostDeletionForm.append("<GroupId>");
		groupOrHostDeletionForm.append(this.groupId != null ? this.groupId
		                                                    : "@@@@@NULL_STRING@@@@@");
		groupOrHostDeletionForm.append("</GroupId>");

		// The single trail and the source are written only when set, and the list only when
		// present, so absent parts are left out rather than marked; the group id is always
		// written.
		if(this.climbTrail !=null)
		{
			groupOrHostDeletionForm.append("<ClimbTrail>");
			groupOrHostDeletionForm.append(this.climbTrail!= null ? this.climbTrail : 
		                                                            "@@@@@NULL_STRING@@@@@");
			groupOrHostDeletionForm.append("</ClimbTrail>");
		}
		
		if(this.climbTrailList !=null)
		{
			groupOrHostDeletionForm.append("<ClimbTrailList>");
			for(int i=0;i<this.climbTrailList.length;i++)
			{
				// Each entry gets an indexed tag; for example, the second entry becomes
				// <ClimbTrail[1]>...</ClimbTrail[1]>, and a null entry is written as the marker.
				groupOrHostDeletionForm.append("<ClimbTrail[" + String.valueOf(i) + "]>");
		
				groupOrHostDeletionForm.append(climbTrailList[i] != null ?climbTrailList[i]
			                                                         : "@@@@@NULL_STRING@@@@@" );
				groupOrHostDeletionForm.append("</ClimbTrail[" + String.valueOf(i) + "]>");
			}
			groupOrHostDeletionForm.append("</ClimbTrailList>");
		}
		
		if(this.source !=null)
		{
			groupOrHostDeletionForm.append("<Source>");
			groupOrHostDeletionForm.append(this.source!= null ? this.source : 
		                                                            "@@@@@NULL_STRING@@@@@");
			groupOrHostDeletionForm.append("</Source>");
		}
		
		groupOrHostDeletionForm.append("</GroupOrHostDeletionForm>");
		
		return groupOrHostDeletionForm.toString();
				
	}//end of toString
	
	/***************************************************************************
	 * Method Name: validate
	 * Description: Validates the form when Group Deletion and Host Deletion is performed.
	 * Argument: 1. ActionMapping - Mapping to be used.
	 *           2. HttpServletRequest - The request object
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
		
		// trim() lets " 2 " count as "2". A source other than "1" or "2" matches neither side, so
		// no error is raised whatever the trails hold. Examples: source "1" with climbTrail ""
		// fails; source "2" with a one-entry list passes.
		if( 
		  (source.trim().equals(String.valueOf(2)) && 
		   (climbTrailList == null || climbTrailList.length == 0 ) )
		   || 
		  (source.trim().equals(String.valueOf(1)) &&
		   (climbTrail ==null || climbTrail.length() ==0)))
		{
			errorBean = new ErrorBean();
			errorBean.setErrorCode("KASM18024-E");
		}	
		if(errorBean != null)
		{
			errors = new ActionErrors();
			errorBean.setErrorMessage(messageResources.getMessage(locale,
			                                                      errorBean.getErrorCode()));
			// Tells the page to show its default view along with the error.
			request.setAttribute("DefaultPageFlag","true");
			request.setAttribute("ErrorBean", errorBean);
			ErrorLog.getErrorLog().writeErrorTrace(errorBean.getErrorCode(),
			                                       errorBean.getErrorMessage(),
			                                       request.getRemoteAddr());
			// The non-empty collection makes Struts go back to the input page.
			errors.add("", new ActionError("")); 
			mapping.findForward("Failure"); 
		}
		
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,
		                                          request.getRemoteAddr());
		// Null means the selection was accepted.
		return errors;
	}

public String getClimbTrail() {
	return climbTrail;
}

public void setClimbTrail(String climbTrail) {
	this.climbTrail = climbTrail;
}

public String getSource() {
	return source;
}

public void setSource(String source) {
	this.source = source;
}
}
