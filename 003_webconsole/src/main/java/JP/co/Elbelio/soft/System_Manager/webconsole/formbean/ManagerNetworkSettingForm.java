/*
 * Struts form bean for the manager network setting page, holding a hidden node identifier and a
 * command timeout entered as text. validate checks the timeout in three steps (blank, non-numeric,
 * outside 1 to 600) and keeps the error code of the first step that fails. The error message is
 * built from the messageResources bundle, using a field label from envmngResources as an argument
 * where the code needs one. It is stored on the request together with a default-page flag.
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

public class ManagerNetworkSettingForm extends ActionForm{
    private String hdnNodeId;
    private String cmdTimeOut = null;
    
    public String getHdnNodeId() {
        return hdnNodeId;
    }
    public void setHdnNodeId(String nodeid) {
        this.hdnNodeId = nodeid;
    }
    public String getCmdTimeOut() {
        return cmdTimeOut;
    }
    public void setCmdTimeOut(String cmdtimeout) {
        this.cmdTimeOut = cmdtimeout;
    }
    
    public ActionErrors validate(
            ActionMapping actmap, HttpServletRequest request){
        
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, request.getRemoteAddr());
        
        Locale locale = null;
        ActionErrors actionErrors = new ActionErrors();
        ErrorBean errBean = new ErrorBean();

        MessageResources envmngres =
            ResourceBundler.getResourceBundle("envmngResources");
        
        boolean errFlag = false;
        
        String strValue = cmdTimeOut;
        // Bounds for the timeout, also passed as text into the range error message.
        int min = 1, max = 600;
        
        if (strValue == null || strValue.trim().length() == 0) {
            errBean.setErrorCode("KASM1808D-E");
            errFlag = true;
        } else {
            // Only this trimmed local copy is checked; cmdTimeOut itself keeps the value as
            // submitted.
            strValue = strValue.trim();
            if (!CommonUtil.isNumber(strValue)) {
                errBean.setErrorCode("KASM1801F-E");
                errFlag = true;
            }
            else if (!CommonUtil.isNumberInRange(strValue, min, max)) {
                errBean.setErrorCode("KASM1802D-E");
                errFlag = true;
            } else {
                // Cleared on success. errFlag stays false in that case, so the reporting block
                // below never reads the bean.
                errBean = null;
            }
        }
            
        if (errFlag) {
            MessageResources msgres =
                ResourceBundler.getResourceBundle("messageResources");
            locale = request.getLocale();
            String field = envmngres.getMessage("envmng.detail.command.timeout");
            int intStartValue = min;
            int intEndValue = max;
            String strMessage = null;
            
            // The number of message arguments depends on the code. For an input of 700, the range
            // code gets the label, 1 and 600; the non-numeric code gets only the label; the blank
            // code gets none.
            if (errBean.getErrorCode().equals("KASM1802D-E")) {
                strMessage =
                    msgres.getMessage(
                        locale, errBean.getErrorCode(),
                        field, String.valueOf(intStartValue), String.valueOf(intEndValue));
            }
            else if (errBean.getErrorCode().equals("KASM1801F-E")) {
                strMessage =
                    msgres.getMessage(
                        locale, errBean.getErrorCode(),
                        field);
            }
            else
                strMessage = msgres.getMessage(locale, errBean.getErrorCode());
                
            errBean.setErrorMessage(strMessage);
            // One placeholder error makes validation fail; the message travels in the ErrorBean.
            actionErrors.add(null, new ActionError(null));
            // Set only on failure, together with the ErrorBean request attribute.
            request.setAttribute("DefaultPageFlag", "true");
            request.setAttribute("ErrorBean", errBean);
            ErrorLog.getErrorLog().writeErrorTrace(errBean.getErrorCode(), errBean.getErrorMessage(), request.getRemoteAddr());
            strMessage = null;
        }
        
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, request.getRemoteAddr());
        return actionErrors;
    }
    
    public String toString(){
    	StringBuffer sbTemp=new StringBuffer();
    	sbTemp.append("<ManagerNetworkSettingForm>");
    	
    	sbTemp.append("<nodeId>");
		// Unlike cmdTimeOut, this value has no null check, so an unset node identifier prints as
		// the text null.
		sbTemp.append(hdnNodeId);
		sbTemp.append("</nodeId>");
		
		sbTemp.append("<cmdTimeOut>");
		sbTemp.append(cmdTimeOut!=null?cmdTimeOut:"@@@@@NULL_STRING@@@@@");
		sbTemp.append("</cmdTimeOut>");
		
    	sbTemp.append("</ManagerNetworkSettingForm>");
    	return sbTemp.toString();
    }
}
