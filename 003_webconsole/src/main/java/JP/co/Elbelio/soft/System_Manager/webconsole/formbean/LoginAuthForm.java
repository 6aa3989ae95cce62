/*
 * Struts form bean for the login request, holding a user type and a password that validate checks
 * before the action runs. The checks run in a fixed order and stop at the first failure: a missing
 * password, then a user type that is not 0 or 1 or was not set from the request, then a password
 * over 16 characters or one failing the ASCII check. On failure the localized message goes into an
 * ErrorBean stored in the session, and one placeholder error is returned.
 */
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

public class LoginAuthForm extends ActionForm {
    /**
     * Defaults to 1. validate accepts only 0 or 1 and puts the value back to 1 when it rejects it.
     */
    private int userType = 1;
    private String password = null;

    public LoginAuthForm() {
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String string) {
        password = string;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int i) {
        userType = i;
        // Marks that a user type was assigned, so validate can tell a value sent with the request
        // from the field default.
        m_blSelectedFlag = true;
    }

    // Set whenever userType has been assigned; cleared again during validation
    private boolean m_blSelectedFlag = false;

    public ActionErrors validate(
        ActionMapping mapping,
        HttpServletRequest request) {

        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, request.getRemoteAddr());

        ErrorBean err = new ErrorBean();
        boolean error = false;
        MessageResources resources = null;
        String strMsg = null;

        if(password == null||password.length() <= 0)
        {
            err.setErrorCode("KASM18080-E");
            error=true;
        }

        if (!error && (userType != 1 && userType != 0 || !m_blSelectedFlag|| !CommonUtil.isNumber(request.getParameter("userType"))))
        {
            err.setErrorCode("KASM18029-E");
            error=true;
            setUserType(1);
        }

        // Clearing the flag here means each validation needs a fresh setUserType call. It also
        // undoes the flag raised by the reset to 1 just above.
        if (m_blSelectedFlag)
            m_blSelectedFlag = false;

        // The length-below-1 case cannot occur here, because an empty password has already failed
        // the first check.
        if (!error
            && (password.length() > 16
                || password.length() < 1
                || !CommonUtil.isValidAscii(password)))
        {
            err.setErrorCode("KASM18027-E");
            error=true;
        }
        ActionErrors errors = new ActionErrors();
        if(error)
        {
            resources = ResourceBundler.getResourceBundle("messageResources");
            Locale locale = request.getLocale();
            if (err.getErrorCode().equals("KASM18029-E"))
                strMsg = resources.getMessage(locale,err.getErrorCode(),
                CommonUtil.getCurrentDateTime(locale));
            else
                strMsg = resources.getMessage(locale,err.getErrorCode());
            err.setErrorMessage(strMsg);
            // The placeholder error only makes the result non-empty so that validation fails; the
            // message itself is read from the Login_ErrorBean session attribute.
            errors.add(null, new ActionError(null));
            request.getSession().setAttribute("Login_ErrorBean",err);
            ErrorLog.getErrorLog().writeErrorTrace(err.getErrorCode(), err.getErrorMessage(), request.getRemoteAddr());
        }

        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, request.getRemoteAddr());
        return errors;
    }

    public String toString() {
        StringBuffer sbTemp=new StringBuffer();
        sbTemp.append("<LoginAuthForm>");
        sbTemp.append("<userType>"+userType+"</userType>");
        sbTemp.append("<password>"+"****"+"</password>");
        sbTemp.append("</LoginAuthForm>");
        return sbTemp.toString();
    }
}
