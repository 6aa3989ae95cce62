/*
 * Holds the hosts selected for a machine operation together with the operation code. Each
 * submitted nodeId entry arrives as "id;name". When the array is non-empty, validate splits every
 * entry, so afterwards nodeId holds only ids and nodeNames holds the matching names at the same
 * index. Callers should therefore read nodeNames only after validation has run. An empty selection
 * produces KASM180A0-E in an ErrorBean on the request and a non-empty ActionErrors.
 */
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

/*******************************************************************************
 * Class to hold user input data when machine operations are done
 *******************************************************************************/

public class HostOperationForm extends ActionForm
{
	/**
	 * Holds the "id;name" entries until validate runs, and only the id parts after that.
	 */
	private String[] nodeId;
	
	/**
	 * Filled by validate from nodeId, index for index.
	 */
	private String[] nodeNames;
	
	private String hostOperationCode;
	
	public String[] getNodeId()
	{
		return nodeId;
	}
	
	
	public void setNodeId(String[] nodeId)
	{
		this.nodeId = nodeId;
	}
	
	/**
	 * @param nodeNames the nodeNames to set
	 */
	public void setNodeNames(String[] nodeNames)
	{
		this.nodeNames = nodeNames;
	}
	

	/**
	 * @return the nodeNames
	 */
	public String[] getNodeNames()
	{
		return nodeNames;
	}
	
	public String getHostOperationCode()
	{
		return hostOperationCode;
	}
	
	public void setHostOperationCode(String hostOperationCode)
	{
		this.hostOperationCode = hostOperationCode;
	}
	
	/***************************************************************************
	 * Method Name: toString
	 * Description: Method to get the String representation of HostOperationForm
	 * Returns: String
	 ***************************************************************************/
	public String toString()
	{
		StringBuffer hostOperationForm = new StringBuffer();
		
		hostOperationForm.append("<HostOperationForm>");
		
		// Walks nodeId and reads nodeNames at the same index, so both arrays must be set and of
		// equal length, as they are after validate.
		for(int i = 0;i < this.nodeId.length;i++)
		{
			hostOperationForm.append("<NodeId[" + String.valueOf(i) + "]>");
			
			hostOperationForm.append(nodeId[i]);
			
			hostOperationForm.append("</NodeId[" + String.valueOf(i) + "]>");
			
			hostOperationForm.append("<NodeName[" + String.valueOf(i) + "]>");
			
			hostOperationForm.append(nodeNames[i]);
			
			hostOperationForm.append("</NodeName[" + String.valueOf(i) + "]>");
		}
		
		hostOperationForm.append("<HostOperationCode>");
		hostOperationForm.append(hostOperationCode);
		hostOperationForm.append("</HostOperationCode>");
		hostOperationForm.append("</HostOperationForm>");
		
		return hostOperationForm.toString();
	}// end of toString
	
	/***************************************************************************
	 * Method Name: validate
	 * Description: Validates the form
	 * Arguments: 1. ActionMapping - Mapping to be used.
	 * 2. HttpServletRequest - The request object
	 * Returns - ActionErrors
	 ***************************************************************************/
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
		ErrorLog.getErrorLog()
		        .writeFunctionalTrace(ErrorLog.FT_ENTRY, request.getRemoteAddr());
		// Unlike the group forms, this returns an empty ActionErrors rather than null on success;
		// Struts treats an empty collection as a pass.
		ActionErrors errors = new ActionErrors();
		Locale locale = request.getLocale();
		ErrorBean errorBean = new ErrorBean();
		
		/*
		 * If selected host list is null.
		 */
		if(nodeId == null || nodeId.length <= 0)
		{
			// Messages come from the bundle ResourceBundler returns for "messageResources", not
			// from the module's "msg" entry used by the group forms.
			MessageResources messageResources =
			    ResourceBundler.getResourceBundle("messageResources");
			errorBean.setErrorCode("KASM180A0-E");
			errorBean.setErrorMessage(messageResources.getMessage(locale,
			                                                      errorBean.getErrorCode()));
			request.setAttribute("ErrorBean", errorBean);
			ErrorLog.getErrorLog()
			        .writeErrorTrace(errorBean.getErrorCode(), errorBean.getErrorMessage(), request.getRemoteAddr());
			errors.add("", new ActionError(""));
		}else
		{
			// Splits every entry; nodeId is replaced by a new array holding only the ids.
			stringTokenizer(nodeId);
		}
		
		ErrorLog.getErrorLog()
		        .writeFunctionalTrace(ErrorLog.FT_EXIT, request.getRemoteAddr());
		return errors;
	}
	
	/*************************************************************************
	 * MethodName: stringTokenizer
	 * Description: This method will StringTokenize NodeId
	 * Arguments: NodeId
	 * Returns: N/A
	 *************************************************************************/
	private void stringTokenizer(String[] nodeId)
	{
		// The parameter shadows the field: entries are read from the passed array while new arrays
		// are assigned to the fields, so the entries being split are not overwritten mid-loop.
		nodeNames = new String[nodeId.length];
		this.nodeId = new String[nodeId.length];
		StringTokenizer st = null;
		for(int i = 0;i < nodeId.length;i++)
		{
			// Takes the first two ';'-separated tokens, so "12;web01" gives id "12" and name
			// "web01", and any text after a second ';' is dropped. Each entry must contain both
			// tokens, or nextToken throws NoSuchElementException.
			st = new StringTokenizer(nodeId[i], ";");
			this.nodeId[i] = st.nextToken();
			this.nodeNames[i] = st.nextToken();
		}
	}
	
	// End: stringTokenizer
}// end
