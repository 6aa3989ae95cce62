package JP.co.Elbelio.soft.System_Manager.webconsole.formbean;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ResourceBundler;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.ErrorBean;

import java.util.Locale;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.MessageResources;

/**
 * This is the Remote Connection Management Deletion Form.
* */
public class ConnMgmtDeletionForm extends ActionForm{
	
	/**
	 * On submit, each entry holds a node ID and a node name joined by ';'. After validate, it
	 * holds only the ID, and nodeNames holds the name at the same index.
	 */
	private String[] nodeId;
	
	private String[] nodeNames;

	
public String[] getNodeId() {
		return nodeId;
	}
	
	 /**
	 * @param nodeId This is used to fill the Node ID
	 */		
	public void setNodeId(String[] nodeId) {
		this.nodeId = nodeId;
	}

	 /**
	 * @param nodeName This is used to fill the Node Name
	 */	
    public void setNodeNames(String[] nodeName) {
        this.nodeNames = nodeName;
    }

		
    /**
	* getter and the setter methods of the properties
	*/
    public String[] getNodeNames() {
        return nodeNames;
    }

    /**
	* toString method is used for debugging purposes
	*/
	public String toString(){
		
		StringBuffer strToReturn=new StringBuffer(); 
		
		strToReturn.append("<ConnMgmtDeletionForm> "); 
		// This loop reads nodeNames at every index of nodeId, so it relies on the parallel arrays
		// that validate builds.
		for (int i=0; i< nodeId.length; i++) {
			strToReturn.append("<NodeId[" + String.valueOf(i) + "]> ");
			strToReturn.append(nodeId[i]); 
			strToReturn.append(" </NodeId[" + String.valueOf(i) + "]> ");
			strToReturn.append("<NodeName[" + String.valueOf(i) + "]> ");
			 strToReturn.append(nodeNames[i]);
			strToReturn.append(" </NodeName[" + String.valueOf(i) + "]> ");
		}
		strToReturn.append(" </ConnMgmtDeletionForm> ");
		return strToReturn.toString(); 
		
	}	
 /**
	* Splits the selected entries into node IDs and node names; reports an error if nothing was selected.
	*/
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, request.getRemoteAddr());
		ActionErrors ae = null;
	    Locale locale=request.getLocale();
		
		// A null or empty selection is reported as KASM180A0-E, with the message text looked up in
		// the request locale.
		if (nodeId!=null && nodeId.length>0) {
			
			// Splitting here makes the selection available as separate ID and name arrays to
			// whatever runs after validation.
			stringTokenizer(nodeId);
		}
		else{
			ErrorBean ErrorBn=new ErrorBean();
			ae=new ActionErrors();
			MessageResources mr=ResourceBundler.getResourceBundle("messageResources");
			ErrorBn.setErrorCode("KASM180A0-E");
			ErrorBn.setErrorMessage(mr.getMessage(locale,ErrorBn.getErrorCode()));
			request.setAttribute("ErrorBean",ErrorBn);
			ErrorLog.getErrorLog().writeErrorTrace(ErrorBn.getErrorCode(),
			        ErrorBn.getErrorMessage(),request.getRemoteAddr());
			ae.add("",new ActionError("")); 
		}
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, request.getRemoteAddr());
		return ae; 
		
	}
	/**
	* Each entry holds a node ID and a node name separated by ';'.
	*/
	private void stringTokenizer(String[] node) {
		// Fresh arrays are assigned while node still refers to the submitted array. Reading
		// node[i] therefore is not affected by the writes to nodeId[i].
		nodeNames=new String[node.length]; 
		nodeId=new String[node.length]; 
		for (int i=0; i<node.length; i++){
		// Each entry needs a token on both sides of ';'. For example, "12;host-a" becomes ID "12"
		// and name "host-a", and any further tokens are ignored.
		StringTokenizer st=new StringTokenizer(node[i],";"); 
		nodeId[i]=st.nextToken(); 
		nodeNames[i]=st.nextToken(); 
		}
	}
}
