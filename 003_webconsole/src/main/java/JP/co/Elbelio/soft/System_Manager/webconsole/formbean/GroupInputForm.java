/*
 * Holds a group request's operation type, source, group id, name and trail, and in validate checks
 * that the fields each operation needs are present. The operation type string picks the rule.
 * Create, rename and machine add need a source of 1 or 2 plus a non-empty trail, and detail needs
 * any source plus a trail. Every other value must match one of the accepted power, reboot or
 * delete codes. The first failure becomes a localized ErrorBean in the request, with a flag
 * telling the page whether to close the dialog or show its default view.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.formbean;

import JP.co.Elbelio.soft.System_Manager.data.HsmConst;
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
 *Description: Class to hold user input data when creation/ editing/ adding 
 *             machine to Group/ Pingpong is done.
 *******************************************************************************/

public class GroupInputForm extends ActionForm
{
	private String groupName = null;
	private String groupId = null;
	private String climbTrail = null;
	
	/**
	 * Kept as text; for create, rename and machine add, validate accepts only values that parse to
	 * 1 or 2.
	 */
	private String source =null;
	/**
	 * Either a literal name such as "Group Create" or the string form of a power control code;
	 * matching is exact and case-sensitive.
	 */
	private String operationType=null;
	
    public String getOperationType()
    {
       return operationType;
    }
    public void setOperationType(String operationType)
    {
       this.operationType = operationType;
    }
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public String getGroupName()
	{
		return groupName;
	}
	
	public void setGroupName(String groupName)
	{
		this.groupName = groupName;
	}
	
	public String getGroupId()
	{
		return groupId;
	}
	
	public void setGroupId(String groupId)
	{
		this.groupId = groupId;
	}
	
	public String getClimbTrail()
	{
		return climbTrail;
	}
	
	public void setClimbTrail(String climbTrail)
	{
		this.climbTrail = climbTrail;
	}
	
	/***************************************************************************
	 * Method Name: toString
	 * Description: Method to toString representation Pingpong/Group creation form
	 * Argument: N/A
	 * Return: String - containing GroupInputForm details
	 ***************************************************************************/
	public String toString()
	{
		// Uses the same layout as the other forms: one tag pair per field, with null written as a
		// fixed marker.
		StringBuffer groupInputForm = new StringBuffer();
		groupInputForm.append("<GroupInputForm>");
		
		groupInputForm.append("<GroupId>");
		groupInputForm.append(this.groupId != null ? this.groupId 
		                                           : "@@@@@NULL_STRING@@@@@");
		groupInputForm.append("</GroupId>");
		
		groupInputForm.append("<GroupName>");
		groupInputForm.append(this.groupName != null ? this.groupName 
		                                             : "@@@@@NULL_STRING@@@@@");
		groupInputForm.append("</GroupName>");
		
		groupInputForm.append("<ClimbTrail>");
		groupInputForm.append(this.climbTrail != null ? this.climbTrail 
		                                              : "@@@@@NULL_STRING@@@@@");
		groupInputForm.append("</ClimbTrail>");
		
		groupInputForm.append("<Source>");
		groupInputForm.append(this.source != null ? this.source
		                                              : "@@@@@NULL_STRING@@@@@");
		groupInputForm.append("</Source>");
		
		groupInputForm.append("<OperationType>");
		groupInputForm.append(this.operationType != null ? this.operationType
		                                              : "@@@@@NULL_STRING@@@@@");
		groupInputForm.append("</OperationType>");
		
		groupInputForm.append("</GroupInputForm>");
		return groupInputForm.toString();
		
	}//end of toString
	
	/***************************************************************************
	 * Method Name: validate
	 * Description: Validates the form
	 * Arguments: 1. ActionMapping - Mapping to be used.
	 *            2. HttpServletRequest - The request object
	 * Returns - ActionErrors
	 ***************************************************************************/ 
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, 
		                                            request.getRemoteAddr());
		ActionErrors errors = null;
		ModuleConfigImpl moduleConfig = null;
		moduleConfig = (ModuleConfigImpl)request.getAttribute(Globals.MODULE_KEY);
        // The bundle is looked up through the module's "msg" resources entry, as in the sibling
        // forms.
        MessageResourcesConfig ObjResConfig = moduleConfig.findMessageResourcesConfig("msg");
        String cparm = ObjResConfig.getParameter();
		MessageResources messageResources = MessageResources.getMessageResources(cparm);
		ErrorBean errorBean = null;
		/*
		 * Operation Type is Null
		 */
		if(getOperationType() ==null)
		{
			// A missing operation type is reported with the same code as an unknown one.
			errorBean=new ErrorBean();
			errorBean.setErrorCode("KASM18044-E");
		}
		else
		/*
		 * Group Rename Request - Source or Group Name/Address is Null
		 */
		if(getOperationType().equals("Group Name Edit"))
		{
			
			// Short-circuit order matters here: the null test on source comes before
			// isValidSource, and the null test on the trail comes before length().
			if(getSource() == null ||
			   !isValidSource(getSource()) ||
		       getClimbTrail() == null || getClimbTrail().length() == 0 )
			{
				errorBean=new ErrorBean();
				errorBean.setErrorCode("KASM180A3-E");			
			}
		}
		else
		/*
		 * Group Creation Request- Source or Group Name/Address is Null
		 */
		if(getOperationType().equals("Group Create") ||
		   getOperationType().equals("Group Machine Add"))
		{
			if(getSource() == null || 
			   !isValidSource(getSource()) ||
			   getClimbTrail() == null || getClimbTrail().length() ==0)
			{
				errorBean = new ErrorBean();
				errorBean.setErrorCode("KASM180A3-E");
			}
		}
		else if(getOperationType().equals("Group Detail"))
		{
			// Unlike the branches above, Detail only requires source to be non-null; its value is
			// not checked.
			if(getSource() == null || getClimbTrail() == null || getClimbTrail().length() ==0)
			{
				errorBean = new ErrorBean();
				errorBean.setErrorCode("KASM180A4-E");
			}
		}
		/*
		 * Operation Type is different as per the operation requested - Invalid Operation type
		 * Selection
		 */
		else 
		if(!(getOperationType().equals(String.valueOf(HsmConst.CTRL_CODE_POWER_OFF)) ||
		     getOperationType().equals(String.valueOf(HsmConst.CTRL_CODE_POWER_OFF_FORCE)) ||
		     getOperationType().equals(String.valueOf(HsmConst.CTRL_CODE_POWER_ON)) ||
		     getOperationType().equals(String.valueOf("Group delete")) || 
		     getOperationType().equals(String.valueOf(HsmConst.CTRL_CODE_REBOOT))))
		{
			// Reached for any other type, which must equal the text form of one of four HsmConst
			// codes or the literal "Group delete". For example, "Group Delete" or "group create"
			// fall through to here and get KASM18044-E.
			errorBean=new ErrorBean();
			errorBean.setErrorCode("KASM18044-E"); 
		}
		
		Locale locale = request.getLocale();		
		if(errorBean != null)
		{
			errors = new ActionErrors();
			errorBean.setErrorMessage(messageResources.getMessage(locale,
				                                                  errorBean.getErrorCode()));
			// Create, rename and machine add set CloseEvent; everything else, including a null
			// operation type, sets DefaultPageFlag. The null guard is needed because the
			// missing-type case reaches this point with no type.
			if(getOperationType() != null &&
			   (getOperationType().equals("Group Create") ||
			    getOperationType().equals("Group Name Edit") ||
			    getOperationType().equals("Group Machine Add")))
			    request.setAttribute("CloseEvent","true");
			else
				request.setAttribute("DefaultPageFlag","true");
			request.setAttribute("ErrorBean", errorBean);
			ErrorLog.getErrorLog().writeErrorTrace(errorBean.getErrorCode(),
			                                       errorBean.getErrorMessage(),
			                                       request.getRemoteAddr());
			// The empty error only makes the collection non-empty, so Struts returns to the input
			// page.
			errors.add("", new ActionError("")); 
			mapping.findForward("Failure"); 
		}
			

		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, 
		                                            request.getRemoteAddr());
		return errors;
	}//validate
	
	/**
	 * Parses the whole string as an int and accepts 1 or 2. "01" parses to 1 and passes; " 1"
	 * (leading space) and "abc" throw NumberFormatException and give false.
	 */
	private static boolean isValidSource(String source)
	{
		try
		{
			int value = Integer.parseInt(source);
			return value == 1 || value == 2;
		}
		catch(NumberFormatException e)
		{
			return false;
		}
	}
	
	
}//end of GroupInputForm
