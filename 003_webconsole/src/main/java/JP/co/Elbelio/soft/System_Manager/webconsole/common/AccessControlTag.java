package JP.co.Elbelio.soft.System_Manager.webconsole.common;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**

* ClassName: <b>AccessControlTag </b>.
 * This class is used to verify weather direct calls are allowed or not.
 */
public class AccessControlTag extends TagSupport
{
	/* Holds the bln value of direct call*/
	private boolean m_blDirectFlag = false;	
	
	
	
	/**	
	 * This method is used to validate the call is direct call or not. 
	 * If the calls made via servlets then Request will be allowed otherwise not. 
	 * @param None
	 * @return int
	 * @throws JspException
	 * */
	public int doStartTag() throws JspException 
	{	
		HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
		HttpServletResponse response = (HttpServletResponse)pageContext.getResponse();
		StringBuffer requestname =  request.getRequestURL();
		if(null != request && null != response && null != requestname)
		{
			// In a page reached by a servlet forward, getRequestURL() gives the forwarded ".jsp"
			// path, and the forward's request URI attribute is set. Only a request aimed straight
			// at a ".jsp" is refused with 403.
			if(requestname.toString().endsWith(".jsp")
				&& request.getAttribute("javax.servlet.forward.request_uri") == null)
			{
				//Log as Debug Trace
				m_blDirectFlag = true;	
				try
				{
					response.sendError(HttpServletResponse.SC_FORBIDDEN,request.getRequestURI());
					StringBuffer errMesg = new StringBuffer();
					errMesg.append("Access JSP directly : Requested URL is ");
					errMesg.append(requestname);
					ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,errMesg.toString(),request.getRemoteAddr() );
				}
				catch (IOException ioex)
				{
					//Log as Error Trace
					ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,request.getRemoteAddr(),ioex);
				}
			}
		}
		else
		{
			throw new JspException();
		}
		// The tag's body is always skipped. Whether the rest of the page runs is decided in
		// doEndTag.
		return SKIP_BODY;
	}	
	
	/**
	 * This method is used to return the valid value to stop jsp processing. 
	 * @param None
	 * @return int
	 * */
	public int doEndTag()
	{
		if(m_blDirectFlag) 
		{
			// The flag is reset because the container may reuse this handler for later requests.
			// Without the reset, the next allowed page would also be cut off.
			m_blDirectFlag = false;
			return SKIP_PAGE;
		}
		else
		{
			return EVAL_PAGE;
		}
	}	
}
