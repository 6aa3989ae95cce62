package JP.co.Elbelio.soft.System_Manager.webconsole.formbean;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ResourceBundler;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.ErrorBean;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.MessageResources;

/**
 * This Class is used as the FormBean for the Alert Setting Module.It holds
 * the Data that are obtained from the JSP
 * 
 * 
 */
public class WebConsoleAlertSettingForm extends ActionForm
{

	/**
	 * This contains the 'no of alerts per page' from the Alert Setting Module
	 */
	private String alertno;

	/**
	 * The user type
	 */
	private String userType;

	/**
	 * 
	 * Getter method for userType
	 * 
	 * @return the userType
	 */
	public String getUserType()
	{
		return userType;
	}

	/**
	 * 
	 * Setter method for userType
	 * 
	 * @param userType
	 */
	public void setUserType(String userType)
	{
		this.userType = userType;
	}

	/**
	 * Getter method for alertno
	 * 
	 * @return Returns the no of Alerts per page as String.
	 */
	public String getAlertno()
	{
		return alertno;
	}

	/**
	 * Setter method for alertno
	 * 
	 * @param alertno
	 */
	public void setAlertno(String alertno)
	{
		this.alertno = alertno;
	}

	/**
	 * This method is used to validate the Form data for which the method gets
	 * triggered
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest req)
	{
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, req.getRemoteAddr());
		boolean fail = false;
		ActionErrors errs = null;
		String maxerrorpage = null;
		String minerrorpage = null;
		String alertcount = null;
		ErrorBean erb = null;
		errs = new ActionErrors();
		erb = new ErrorBean();

		// Checks run in this order: blank, then non-numeric, then outside 5 to 100. Only the first
		// failing rule sets the code.
		if (alertno == null || alertno.trim().length() < 1) {
			erb.setErrorCode("KASM18084-E");
			fail = true;
		} else if (!CommonUtil.isNumber((alertno.trim()))) {
			erb.setErrorCode("KASM1801F-E");
			fail = true;
		} else if (!(CommonUtil.isNumberInRange(alertno.trim(), Integer.parseInt("5"), Integer.parseInt("100")))) {
			erb.setErrorCode("KASM1802D-E");
			fail = true;
		}

		if (fail) { // ON INVALID INPUT, BUILD THE APPROPRIATE ERROR MESSAGE
			MessageResources alertResource = null;
			// The label inserted into the messages is the alert-count text from the
			// envwebResources bundle, resolved without a locale.
			alertResource = ResourceBundler.getResourceBundle("envwebResources");
			alertcount = alertResource.getMessage("envweb.detail.alert.count");
			minerrorpage = "5";
			maxerrorpage = "100";
			String retval = null;
			MessageResources messageResources = ResourceBundler.getResourceBundle("messageResources");
			Locale locale = req.getLocale();
			// Message arguments depend on the code. The range error gets the label, minimum and
			// maximum; the non-numeric error gets only the label; the blank error gets none. All
			// three use the request locale.
			if (erb.getErrorCode().equals("KASM1802D-E")) {
				retval = messageResources.getMessage(locale, erb.getErrorCode(), alertcount, minerrorpage, maxerrorpage);
			} else if (erb.getErrorCode().equals("KASM1801F-E")) {
				retval = messageResources.getMessage(locale, erb.getErrorCode(), alertcount);
			} else {
				retval = messageResources.getMessage(locale, erb.getErrorCode());
			}

			erb.setErrorMessage(retval);
			// ADD THE ERROR TO THE REQUEST OBJECT TO DISPLAY IN THE NEXT
			// PAGE
			errs.add(null, new ActionError(null));
			// DefaultPageFlag is set only when validation fails, alongside the ErrorBean.
			req.setAttribute("DefaultPageFlag", "true");
			req.setAttribute("ErrorBean", erb);
			ErrorLog.getErrorLog().writeErrorTrace(erb.getErrorCode(), erb.getErrorMessage(), req.getRemoteAddr());

		}

		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, req.getRemoteAddr());
		return errs;
	}

	/**
	 * This Method is used for Debug purposes which displays all the elements
	 * that are part of the Data of this class
	 */
	public String toString()
	{
		// A null alertno or userType is written as the NULL_STRING marker, so it is not confused
		// with an empty value.
		StringBuffer strHolder = new StringBuffer();
		strHolder.append("<WebConsoleAlertSettingForm>");

		strHolder.append("<alertno>");
		strHolder.append(this.alertno != null ? this.alertno : "@@@@@NULL_STRING@@@@@");
		strHolder.append("</alertno>");

		strHolder.append("<userType>");
		strHolder.append(this.userType != null ? this.userType : "@@@@@NULL_STRING@@@@@");
		strHolder.append("</userType>");

		strHolder.append("</WebConsoleAlertSettingForm>");

		return strHolder.toString();
	}

}
