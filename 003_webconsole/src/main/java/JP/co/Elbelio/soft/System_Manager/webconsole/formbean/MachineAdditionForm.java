/*
 * Struts form bean for adding machines to a group. It carries the selected node identifiers, a
 * group identifier and the climbTrail values, and its validate only requires that at least one
 * node identifier was submitted. When none was, a localized message is looked up from the module's
 * msg resources, stored as an ErrorBean request attribute and logged, and one placeholder error is
 * returned; otherwise validate returns null. toString renders every field as tags, writing the
 * node list element by element.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.formbean;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.ErrorBean;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.config.impl.ModuleConfigImpl;
import org.apache.struts.util.MessageResources;

public class MachineAdditionForm extends ActionForm {

    /**
     * Filled from the submitted selection; a null or zero-length array fails validation.
     */
    private String[] nodeIdList;
    private String groupId;
    private String climbTrail;
    private String climbTrailFormatted;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String[] getNodeIdList() {
        return nodeIdList;
    }

    public void setNodeIdList(String[] nodeIdList) {
        this.nodeIdList = nodeIdList;
    }

	public String getClimbTrail() {
		return climbTrail;
	}

	public void setClimbTrail(String climbTrail) {
		this.climbTrail = climbTrail;
	}

	public String getClimbTrailFormatted() {
		return climbTrailFormatted;
	}

	public void setClimbTrailFormatted(String climbTrailFormatted) {
		this.climbTrailFormatted = climbTrailFormatted;
	}
    
    public String toString() {
    	StringBuffer sbTemp=new StringBuffer();
    	sbTemp.append("<MachineAdditionForm>");

    	sbTemp.append("<GroupId>");
		sbTemp.append(groupId!=null?groupId:"@@@@@NULL_STRING@@@@@");
		sbTemp.append("</GroupId>");
		
		sbTemp.append("<ClimbTrail>");
		sbTemp.append(climbTrail!=null?climbTrail:"@@@@@NULL_STRING@@@@@");
		sbTemp.append("</ClimbTrail>");
		
		sbTemp.append("<FormattedClimbTrail>");
		sbTemp.append(climbTrailFormatted!=null?climbTrailFormatted:"@@@@@NULL_STRING@@@@@");
		sbTemp.append("</FormattedClimbTrail>");
		
    	sbTemp.append("<NodeIdList>");
    	// Each element gets its own tag carrying its position, so the second entry is written
    	// between NodeId[1] tags. A null array leaves NodeIdList empty, while a null element
    	// prints the marker.
    	if(nodeIdList!=null){
    		for(int i=0;i<nodeIdList.length;i++){
		    	sbTemp.append("<NodeId["+String.valueOf(i)+"]>");
				sbTemp.append(nodeIdList[i]!=null?nodeIdList[i]:"@@@@@NULL_STRING@@@@@");
				sbTemp.append("</NodeId["+String.valueOf(i)+"]>");
    		}
    	}
		sbTemp.append("</NodeIdList>");
		
		sbTemp.append("</MachineAdditionForm>");
    	return sbTemp.toString();
    }

	public ActionErrors validate(
	    ActionMapping mapping,
	    HttpServletRequest request) {
	    ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, request.getRemoteAddr());
	    // Resolves the message bundle through the module configuration held in the request, taking
	    // the bundle named by the msg resources entry. This lookup runs even when validation
	    // passes.
	    MessageResources resources = MessageResources.getMessageResources(
	        ((ModuleConfigImpl) request.getAttribute(
	            "org.apache.struts.action.MODULE")).findMessageResourcesConfig(
	            "msg").getParameter());
	    ErrorBean err = null;
	    if (getNodeIdList() == null || getNodeIdList().length == 0) {
	        err = new ErrorBean();
	        err.setErrorCode("KASM180A5-E");
	    }
	    String strMsg = null;
	    // Stays null on success, which Struts treats the same as an empty error set.
	    ActionErrors errors = null;
	    Locale locale = request.getLocale();

	    if (err != null) {
	        errors = new ActionErrors();
	        strMsg = resources.getMessage(locale, err.getErrorCode());
	        err.setErrorMessage(strMsg);
	        request.setAttribute("ErrorBean", err);
	        ErrorLog.getErrorLog().writeErrorTrace(err.getErrorCode(), err.getErrorMessage(), request.getRemoteAddr());
	        // A single empty-key placeholder makes validation fail; the page gets the message from
	        // the ErrorBean request attribute.
	        errors.add("", new ActionError(""));
	        mapping.findForward("Failure");
	    }
	    ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, request.getRemoteAddr());
	    return errors;
	}

}
