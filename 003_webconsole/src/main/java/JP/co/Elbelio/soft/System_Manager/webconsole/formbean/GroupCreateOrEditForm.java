/*
 * Holds the group name, group id and two trail strings entered on the group create, machine add
 * and rename screens. When Struts calls validate, only the group name is checked. Validation tests
 * three rules in order and stops at the first one broken. It turns that error code into a
 * localized message from the "msg" bundle, stores the ErrorBean in the request under "ErrorBean"
 * and logs it. A non-empty ActionErrors makes Struts return to the input page, while null lets the
 * action run, and toString renders every field as tagged text for tracing.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.formbean;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.Const;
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
 *Description: Class to hold user input data when Pingpong/Group creation/ Group
 *             machine addition/ Group rename
 *******************************************************************************/

public class GroupCreateOrEditForm extends ActionForm
{
	/**
	 * Checked by validate: it must be non-empty, no longer than Const.LENGTH_MAXIMUM_GROUP_NAME,
	 * and made only of printable ASCII characters.
	 */
	private String groupName = null;
	private String groupId = null;
	/**
	 * Carried through unchecked; validate never reads this field or its formatted variant.
	 */
	private String climbTrail = null;
	private String climbTrailFormatted = null;

	// (Pingpong)Group Getter and Setter.
	public String getGroupName()
	{
		return groupName;
	}

	public void setGroupName(String groupName)
	{
		this.groupName = groupName;
	}

	public String getClimbTrailFormatted()
	{
		return climbTrailFormatted;
	}

	public void setClimbTrailFormatted(String climbTrailFormatted)
	{
		this.climbTrailFormatted = climbTrailFormatted;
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
	 * Description: Method to display current Pingpong/Group name Rename Form
	 *              details.
	 * Argument: N/A
	 * Return: String - containing Group name Form details
	 ***************************************************************************/
	public String toString()
	{
		// Each field is written between its own tags, and a null field is written as a fixed
		// marker string, so a null can be told apart from an empty value in the trace.
		StringBuffer groupCreateOrEdit = new StringBuffer();
		groupCreateOrEdit.append("<GroupCreateOrEditForm>");

		groupCreateOrEdit.append("<GroupId>");
		groupCreateOrEdit.append(this.groupId != null ? this.groupId
		                                              : "@@@@@NULL_STRING@@@@@");
		groupCreateOrEdit.append("</GroupId>");

		groupCreateOrEdit.append("<GroupName>");
		groupCreateOrEdit.append(this.groupName != null ? this.groupName
		                                                : "@@@@@NULL_STRING@@@@@");
		groupCreateOrEdit.append("</GroupName>");

		groupCreateOrEdit.append("<ClimbTrail>");
		groupCreateOrEdit.append(this.climbTrail != null ? this.climbTrail
		                                                 : "@@@@@NULL_STRING@@@@@");
		groupCreateOrEdit.append("</ClimbTrail>");

		groupCreateOrEdit.append("<FormattedClimbTrail>");
		groupCreateOrEdit.append(this.climbTrailFormatted != null
		                         ? this.climbTrailFormatted
		                         : "@@@@@NULL_STRING@@@@@");
		groupCreateOrEdit.append("</FormattedClimbTrail>");

		groupCreateOrEdit.append("</GroupCreateOrEditForm>");
		return groupCreateOrEdit.toString();

	}// end of toString

	/***************************************************************************
	 * Method Name: validate
	 * Description: Validates the form when Group create/machine add /
	 *              Group name edit / Pingpong Name Modify
	 * Arguments: 1. ActionMapping - Mapping to be used.
	 *            2. HttpServletRequest - The request object
	 * Return - ActionErrors
	 ***************************************************************************/
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
		// The entry and exit traces bracket the method and both carry the client address, so one
		// request's validation can be followed in the log.
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,
		                                            request.getRemoteAddr());
		ActionErrors errors = null;
		Locale locale = null;
		// The message bundle is found through the current module's configuration: the resources
		// entry keyed "msg" supplies the parameter used to load MessageResources.
		ModuleConfigImpl moduleConfig =
		    (ModuleConfigImpl) request.getAttribute(Globals.MODULE_KEY);
		ModuleConfigImpl objConfig = moduleConfig;
		MessageResourcesConfig objResConfig = null;
		objResConfig = objConfig.findMessageResourcesConfig("msg");
		String cparm = objResConfig.getParameter();
		MessageResources messageResources = MessageResources.getMessageResources(cparm);
		ErrorBean errorBean = null;
		char charName;

		/*
		 * (Pingpong)Group Name is null
		 */
		if(this.groupName == null || this.groupName.length() == 0)
		{
			// This is the first of three checks, run in order (empty, too long, bad characters);
			// the else chain means at most one error code is ever set.
			errorBean = new ErrorBean();
			errorBean.setErrorCode("KASM18082-E");
		}
		else
		/*
		 * (Pingpong)Group Name length exceed
		 */
		if(this.getGroupName().length() > Const.LENGTH_MAXIMUM_GROUP_NAME)
		{
			errorBean = new ErrorBean();
			errorBean.setErrorCode("KASM18184-E");
		}
		else
		{
			/*
			 * To check the Group Name contains printable chars with err code
			 */
			for(int i = 0;i < this.getGroupName().length();i++)
			{
				// Scans each char and stops at the first one outside ' ' to '~' (0x20 to 0x7E).
				// For "grp\t1" the tab (0x09) at index 3 fails; spaces and "~" pass, and any
				// non-ASCII letter fails.
				charName = this.getGroupName().charAt(i);
				if( (charName < ' ')
				    || (charName > '~'))
				{
					errorBean = new ErrorBean();
					errorBean.setErrorCode("KASM18185-E");
					break;
				}
			}// for
		}
		// The request's preferred locale chooses the language of the message.
		locale = request.getLocale();
		if(errorBean != null)
		{
			errors = new ActionErrors();
			// The three codes take different message arguments: the character error gets the field
			// label, the length error gets the label plus the limit as text, and the empty-name
			// error takes none.
			if(errorBean.getErrorCode().equals("KASM18185-E"))
			{
				errorBean.setErrorMessage(messageResources.getMessage(locale,
				                                                      errorBean.getErrorCode(),
				                                                      new Object[]{"Group name"}));
			}
			else if(errorBean.getErrorCode().equals("KASM18184-E"))
			{
				errorBean.setErrorMessage(messageResources.getMessage(locale,
				                                                      errorBean.getErrorCode(),
				                                                      new Object[]{"Group name",
				                                                      new Integer(
				                                                                  Const.LENGTH_MAXIMUM_GROUP_NAME)
				                                                              .toString()}));
			}
			else
				errorBean.setErrorMessage(messageResources.getMessage(locale,
				                                                      errorBean.getErrorCode()));
			// The page reads the bean from this attribute to show the message.
			request.setAttribute("ErrorBean", errorBean);

			ErrorLog.getErrorLog().writeErrorTrace(errorBean.getErrorCode(),
			                                       errorBean.getErrorMessage(),
			                                       request.getRemoteAddr());
			// One error with an empty key and empty message is added only to make the collection
			// non-empty; the real text travels in the ErrorBean.
			errors.add("", new ActionError(""));
			mapping.findForward("Failure");
		}

		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,
		                                            request.getRemoteAddr());
		// Stays null when every check passed.
		return errors;
	}// validate()

}// GroupCreateOrEditForm
