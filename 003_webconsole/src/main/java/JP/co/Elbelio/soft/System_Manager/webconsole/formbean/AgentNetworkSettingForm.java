/*
 * Holds an agent's network settings posted from a Struts page: node id, command timeout,
 * keep-alive flag, keep-alive interval and a hidden keep-alive value. validate first requires
 * cmdTimeOut to be numeric and in 1–600, and only then requires hdnKeepAlive to be numeric and in
 * 1–3600. It stops at the first failure, which chkFlag records. A failure is turned into a
 * localized ErrorBean on the request plus a one-entry ActionErrors, between entry and exit traces.
 * toString dumps the fields as tagged text.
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

public class AgentNetworkSettingForm extends ActionForm 
{
	private String hdnNodeId ;
	private String cmdTimeOut;
	private boolean keepAliveFlag;

	private String keepAliveInterval;
	/**
	 * This is the keep-alive value that validate checks. keepAliveInterval itself is not
	 * validated.
	 */
	private String hdnKeepAlive;


	public boolean isKeepAliveFlag()
	{
		return keepAliveFlag;
	}
	public void setKeepAliveFlag(boolean keepAliveFlag)
	{
		this.keepAliveFlag = keepAliveFlag;
	}
	public String getKeepAliveInterval()
	{
		return keepAliveInterval;
	}
	public void setKeepAliveInterval(String keepAliveInterval)
	{
		this.keepAliveInterval = keepAliveInterval;
	}

	public String gethdnNodeId() 
	{
		return hdnNodeId;
	}
	public void sethdnNodeId(String hdnNodeId) 
	{
		this.hdnNodeId = hdnNodeId;
	}

	public String getCmdTimeOut() 
	{
		return cmdTimeOut;
	}
	public void setCmdTimeOut(String cmdTimeOut) 
	{
		this.cmdTimeOut = cmdTimeOut;
	}

	public void setHdnKeepAlive( String hdnKeepAlive ) 
	{
		this.hdnKeepAlive = hdnKeepAlive;
	}
	public String getHdnKeepAlive()
	{
		return hdnKeepAlive;
	}

	 public ActionErrors validate( ActionMapping mapping , HttpServletRequest req )
	 {
		 ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,req.getRemoteAddr());
		 ErrorBean errorBean = null ;
		 MessageResources messResFile = null ;
		 String key = null;
		 String errorKey = null;
		 String aKey = null;

		 ActionErrors errors = new ActionErrors() ;
		 // The bean is created before any check and only gets an error code. It is set to null
		 // only when every check passes, and chkFlag, not a null test, decides whether an error is
		 // reported.
		 errorBean = new ErrorBean();

		int chkFlag = 0;

		messResFile = ResourceBundler.getResourceBundle("envagtResources") ;
		// A null or whitespace-only timeout falls to the else branch at the end and gets the
		// required-field code, whose message has no arguments.
		if( cmdTimeOut != null && cmdTimeOut.trim().length() != 0 )
		{
		 	if( ! CommonUtil.isNumber(cmdTimeOut.trim()))
		 	{
		 		//コマンドタイムアウトは整数で
			 	errorBean.setErrorCode("KASM1801F-E");
		 		aKey = "envagt.detail.command.timeout";
		 		errorKey =messResFile.getMessage(aKey) ;

		 		chkFlag = 1;	
		 	}
		 	else
		 	{
		 		// aKey starts as the label key and is overwritten with the upper bound. For
		 		// example "0" or "601" produces the arguments (label, "1", "600").
		 		if( ! CommonUtil.isNumberInRange(cmdTimeOut.trim() , 1 ,600 ))
		 		{/* コマンドタイムアウト 1～600*/
		 			errorBean.setErrorCode("KASM1802D-E");
		 			aKey = "envagt.detail.command.timeout";
			 		errorKey =messResFile.getMessage(aKey) ;
			 		key = String.valueOf(1);
		 			aKey = String.valueOf(600) ;
		 			
		 			chkFlag = 1;	
		 		}
		 		else
		 		{
		 			// Keep-alive is examined only after the timeout passed, so a bad timeout hides
		 			// any keep-alive problem.
		 			if( hdnKeepAlive != null && hdnKeepAlive.trim().length() != 0 ) 
		 			{
		 				if( ! CommonUtil.isNumber(hdnKeepAlive.trim()) )
		 				{
		 					//キープアライブは整数で  
		 					errorBean.setErrorCode("KASM1801F-E");
			 				aKey = "envagt.detail.keep.alive";
			 				errorKey =messResFile.getMessage(aKey) ;
			 				
			 				chkFlag = 1;	
		 				}
		 				else
		 				{
		 					// Same argument pattern as the timeout range: "5000" yields (label,
		 					// "1", "3600").
		 					if( ! CommonUtil.isNumberInRange(hdnKeepAlive.trim() , 1 ,3600 ))
		 					{//範囲を確認 1～3600
		 						errorBean.setErrorCode("KASM1802D-E");
		 						aKey = "envagt.detail.keep.alive";
		 						errorKey =messResFile.getMessage(aKey) ;
		 						key = String.valueOf(1);
		 						aKey = String.valueOf(3600);
				 					
		 						chkFlag = 1;	
		 					}
		 					else
		 					{
		 						// This is reached only when both fields pass, and chkFlag is still
		 						// 0 here.
		 						errorBean = null;
		 					}
		 				}
		 			}
		 			else
		 			{
		 				//キープアライブは必須項目
		 				errorBean.setErrorCode("KASM18086-E");	
		 				chkFlag = 1;	
		 			}
		 		}
		 	} 
		}
		else
		{
			//コマンドタイムアウトは必須項目 
			errorBean.setErrorCode("KASM18085-E");
			chkFlag = 1;	
		}

		
		
		if ( chkFlag != 0 )
		{
   		//===========================================================
   		//Set errorBean
   		//===========================================================
   		messResFile = ResourceBundler.getResourceBundle( "messageResources" ) ;
   		Locale locale = req.getLocale() ;
   		String message = null ;
   		
   		// The not-a-number code in this form is KASM1801F-E, and its message takes only the label.
   		// The range code takes the label plus both bounds, and the required-field codes take none.
   		if(errorBean.getErrorCode().equals("KASM1802D-E") )
		{
   			message = messResFile.getMessage( locale , errorBean.getErrorCode() , errorKey , key , aKey ) ;
		}
   		else if(errorBean.getErrorCode().equals("KASM1801F-E"))
   		{
   			message = messResFile.getMessage( locale , errorBean.getErrorCode() , errorKey ) ;
   		}
   		else
   		{
   			message = messResFile.getMessage( locale , errorBean.getErrorCode() ) ;
   		}

   		errorBean.setErrorMessage( message ) ;
   		// One null-keyed entry makes the returned errors non-empty so the submission is rejected;
   		// the message text itself travels in the ErrorBean attribute.
   		errors.add( null , new ActionError(null) ) ;
   		req.setAttribute( "DefaultPageFlag" , "true" ) ;
   		req.setAttribute( "ErrorBean" , errorBean ) ;
   		ErrorLog.getErrorLog().writeErrorTrace(errorBean.getErrorCode(),errorBean.getErrorMessage(),req.getRemoteAddr());
   		chkFlag = 0 ;  
   		message = null ;
   		messResFile = null ;
   		errorBean = null ;
	}
    
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,req.getRemoteAddr());	 
		return errors ;
	 }
	 
	 /**
	  * The tag named keepAliveInterval prints hdnKeepAlive, and the keepAliveInterval field is not
	  * dumped. A null hdnNodeId is appended directly rather than replaced by the marker.
	  */
	 public String toString() 
	 {
		 StringBuffer aString = new StringBuffer();

		 aString.append("<AgentNetworkSettingForm>");
	     {
			 aString.append("<nodeId>")
						.append(hdnNodeId)
						.append("</nodeId>");

			aString.append("<cmdTimeOut>")
						.append((cmdTimeOut != null ) ? cmdTimeOut : "@@@@@NULL_STRING@@@@@")
						.append("</cmdTimeOut>");

			aString.append("<keepAliveInterval>")
						.append((hdnKeepAlive != null ) ? hdnKeepAlive : "@@@@@NULL_STRING@@@@@")
						.append("</keepAliveInterval>");

			aString.append("<keepAliveFlag>")
				   .append((keepAliveFlag) ? keepAliveFlag : false)
				   .append("</keepAliveFlag>");
	      }
	      aString.append("</AgentNetworkSettingForm>");
 
	     return aString.toString() ;
	}
	 
}
