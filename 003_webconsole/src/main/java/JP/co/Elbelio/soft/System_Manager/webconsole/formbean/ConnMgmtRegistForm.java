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
 * This is the Remote Connection Management Registration Form.
* */

public class ConnMgmtRegistForm extends ActionForm
{

	/**
	 * Holds either an IP address or a host name for the connection to register.
	 */
	private String hostData;
	
	
	public String getHostData() {
		return hostData;
	}
	 	/**
	 * @param hostData This is used to fill the Host Data
	 */
	public void setHostData(String hostData) {
		this.hostData = hostData;
	}
	
	/**
	* toString method is used for debugging purposes
	*/
	public String toString(){
		
		StringBuffer strToReturn=new StringBuffer(); 
		
		strToReturn.append("<ConnMgmtRegistForm> "); 
		strToReturn.append("<Host Data (IP Address or Host Name)>  ");
		strToReturn.append(hostData);
		strToReturn.append(" </Host Data (IP Address or Host Name)>  ");
		strToReturn.append(" </ConnMgmtRegistForm>"); 
		return strToReturn.toString(); 
		
	}
	 /**
     * @return  An ActionErrors object that encapsulates any
     *          validation errors that have occurred or null, if no error is occured
	 * @param  mapping The ActionMapping used to select this instance
     * @param  request The HTTP request we are processing
	 */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
    {
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, request.getRemoteAddr());        
        ActionErrors errors = null;
        Locale locale=request.getLocale();
        ErrorBean errorBean = null;
        boolean isIPAddress = false;
        boolean isHostName = false;
        // The empty test ignores surrounding spaces, so an entry of only spaces is treated
        // as missing.
        if ((hostData != null) && (hostData.trim().length() != 0)) 
        {
            // The trimmed value is stored back, so later users of the form see it without
            // surrounding spaces.
            hostData = hostData.trim();

            // Input that looks like an IP address must also pass the IP validity check. It is
            // never retried as a host name. Otherwise it must pass CommonUtil.isAlphaNumeric with
            // the extra characters "-.".
            if (CommonUtil.isIPAddress(hostData))
                isIPAddress = CommonUtil.isValidIPAddress(hostData);
            else if(CommonUtil.isAlphaNumeric(hostData,"-."))
                isHostName = true;
        }
        else
        {
            // A missing value is reported as KASM18083-E, and this skips the format error below.
            errorBean = new ErrorBean();
            errors = new ActionErrors();
            MessageResources mr=ResourceBundler.getResourceBundle("messageResources");
            errorBean.setErrorCode("KASM18083-E");
            errorBean.setErrorMessage(mr.getMessage(locale,errorBean.getErrorCode()));
            request.setAttribute("ErrorBean",errorBean);
            ErrorLog.getErrorLog().writeErrorTrace(errorBean.getErrorCode(),
                    errorBean.getErrorMessage(),request.getRemoteAddr());
            errors.add("",new ActionError(""));
        }
        
        // A null errorBean means the input was present, so this reports KASM18047-E only for
        // non-empty text that matched neither form. When the input is valid, errors stays null.
        if((errorBean == null) && (isIPAddress == false) && (isHostName == false))
        {
            errorBean = new ErrorBean();
            errors = new ActionErrors();
            MessageResources mr=ResourceBundler.getResourceBundle("messageResources");
            errorBean.setErrorCode("KASM18047-E");
            errorBean.setErrorMessage(mr.getMessage(locale,errorBean.getErrorCode()));
            request.setAttribute("ErrorBean",errorBean);
            ErrorLog.getErrorLog().writeErrorTrace(errorBean.getErrorCode(),
                    errorBean.getErrorMessage(),request.getRemoteAddr());
            errors.add("",new ActionError(""));
        }
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, request.getRemoteAddr());
        return errors;
    }
	
}
