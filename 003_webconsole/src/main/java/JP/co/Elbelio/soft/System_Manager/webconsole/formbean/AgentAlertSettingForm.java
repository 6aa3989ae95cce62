/*
 * Holds the agent alert settings posted from a Struts page: node id, alert level, log retention
 * days, log size and an application-log flag. validate checks logFileDays first and looks at
 * logFileSize only when the days value passes, so it reports at most one error. For a failure it
 * builds a localized message, puts it in an ErrorBean on the request and logs it. It then returns
 * a one-entry ActionErrors so Struts rejects the submission. validate is wrapped in entry and exit
 * functional traces, and toString dumps every field as tagged text.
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

public class AgentAlertSettingForm extends ActionForm {

	private String hdnNodeId ;
	private String hdnAlertLev ;
	private String logFileDays ;
	private String logFileSize;

	private boolean appLogFlag ;


	/**
	 * @return Returns the hdnAlertLev.
	 */
	public String gethdnAlertLev() {
		return hdnAlertLev;
	}
	/**
	 * @param hdnAlertLev The hdnAlertLev to set.
	 */
	public void sethdnAlertLev(String hdnAlertLev) {
		this.hdnAlertLev = hdnAlertLev;
	}

	/**
	 * @return Returns the appLogFlag.
	 */
	public boolean isAppLogFlag() {
		return appLogFlag;
	}
	/**
	 * @param appLogFlag The appLogFlag to set.
	 */
	public void setAppLogFlag(boolean appLogFlag) {
		this.appLogFlag = appLogFlag;
	}
	/**
	 * @return Returns the logFileSize.
	 */
	public String getLogFileSize() {
		return logFileSize;
	}
	/**
	 * @param logFileSize The logFileSize to set.
	 */
	public void setLogFileSize(String logFileSize) {
		this.logFileSize = logFileSize;
	}
	/**
	 * @return Returns the logFileDays.
	 */
	public String getLogFileDays() {
		return logFileDays;
	}
	/**
	 * @param logFileDays The logFileDays to set.
	 */
	public void setLogFileDays(String logFileDays) {
		this.logFileDays = logFileDays;
	}
	/**
	 * @param hdnNodeId The hdnNodeId to set.
	 */
	public void sethdnNodeId(String hdnNodeId) {
		this.hdnNodeId = hdnNodeId;
	}
	/**
	 * @return Returns the hdnNodeId.
	 */
	public String gethdnNodeId() {
		return hdnNodeId;
	}

//	 リクエストパラメータに対してエラーチェックを行う
	 public ActionErrors validate( ActionMapping mapping, HttpServletRequest req )
	 {
		 ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,req.getRemoteAddr());
		 ErrorBean errorBean = null;
		 MessageResources messResFile = null;


		 String errorKey = null;
		 String key = null;
		 String aKey = null;


		 // The envagtResources bundle supplies the localized field label, which is kept in
		 // errorKey to become the first message argument.
		 messResFile = ResourceBundler.getResourceBundle("envagtResources");

		 //ログファイルの存続期間 ＞　logFileDays
		 if ( logFileDays == null || logFileDays.trim().length() <= 0 )
		 {
			 errorBean = new ErrorBean();
			 errorBean.setErrorCode("KASM18087-E");
			 aKey = "envagt.detail.alert.log.save.label";
			 errorKey =messResFile.getMessage(aKey) ;
		 }
		 else
		 {
			 if ( !CommonUtil.isNumber(logFileDays.trim()))
			 {
				 //ログファイルの存続期間は整数で
				errorBean = new ErrorBean();
				errorBean.setErrorCode("KASM1803B-E");
				aKey = "envagt.detail.alert.log.save.label";
				errorKey =messResFile.getMessage(aKey) ;
			 }
			//ログファイルの存続期間をチェック 0～90
			 else if( ! CommonUtil.isNumberInRange(logFileDays.trim() , 0 ,90 ))
			 {
			 	errorBean = new ErrorBean();
				errorBean.setErrorCode("KASM1802D-E");
				aKey = "envagt.detail.alert.log.save.label";
				errorKey =messResFile.getMessage(aKey) ;
				key = String.valueOf(0);
				aKey = String.valueOf(90) ;

			 }
			 else
			 {
				//アプリケーションのログ容量　＞　logFileSize
			 	if ( logFileSize == null || logFileSize.trim().length() <= 0 )
				{
					errorBean = new ErrorBean();
					errorBean.setErrorCode("KASM18088-E");
					aKey = "envagt.detail.disk.capacity.label";
					errorKey =messResFile.getMessage(aKey) ;

				}
				else
				{
					if ( !CommonUtil.isNumber(logFileSize.trim()))
					{
						errorBean = new ErrorBean();
						errorBean.setErrorCode("KASM1803B-E");
						aKey = "envagt.detail.disk.capacity.label";
						errorKey =messResFile.getMessage(aKey) ;

					}
					//ログ容量をチェック 0～1024*1024
					else if( ! CommonUtil.isNumberInRange(logFileSize.trim() , 0 ,1024*1024))
					{
						errorBean = new ErrorBean();
						errorBean.setErrorCode("KASM1802D-E");
						aKey = "envagt.detail.disk.capacity.label";
						errorKey =messResFile.getMessage(aKey) ;
						key = String.valueOf(0);
						aKey = String.valueOf(1024*1024) ;
					}
				}
			}

		}




		// When no check failed, this stays empty and validate returns it as it is.
		ActionErrors errors = new ActionErrors() ;
		if( errorBean != null )
		{
			// リソース
			messResFile = ResourceBundler.getResourceBundle( "messageResources" ) ;
			Locale locale = req.getLocale();
			String message = null ;

			// The number of message arguments depends on the code. The range code gets the label
			// and both bounds, the not-a-number code gets only the label, and the required-field
			// codes get none.
			if(errorBean.getErrorCode().equals("KASM1802D-E") )
			{
				message = messResFile.getMessage( locale , errorBean.getErrorCode() , errorKey , key, aKey ) ;
			}
			else if(errorBean.getErrorCode().equals("KASM1803B-E"))
			{
				message = messResFile.getMessage( locale , errorBean.getErrorCode() , errorKey  ) ;
			}
			else
			{
				message = messResFile.getMessage( locale , errorBean.getErrorCode() ) ;
			}

			errorBean.setErrorMessage( message );
			// A single entry with null key and value is enough to make the result non-empty. The
			// readable text reaches the page through the ErrorBean request attribute instead.
			errors.add( null , new ActionError(null) );
			req.setAttribute("DefaultPageFlag","true");
			req.setAttribute("ErrorBean", errorBean ) ;
			ErrorLog.getErrorLog().writeErrorTrace(errorBean.getErrorCode(),errorBean.getErrorMessage(),req.getRemoteAddr());
			errorBean = null ;
		}
		messResFile = null ;
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,req.getRemoteAddr());
		return errors ;

	 }

    /**
     * Null alert level, days and size are printed as a marker string, but hdnNodeId is appended
     * directly. The ternary on appLogFlag always yields the flag's own value, so the tag shows
     * true or false.
     */
    public String toString()
    {
    	StringBuffer aString = new StringBuffer();

    	aString.append("<AgentAlertInputForm>");
    	{
			aString.append("<NodeID>")
			       .append(hdnNodeId)
			       .append("</NodeID>");

			aString.append("<AlertLevel>")
			       .append(( hdnAlertLev != null ) ? hdnAlertLev : "@@@@@NULL_STRING@@@@@")
			       .append("</AlertLevel>");

			aString.append("<LogFileDays>")
			       .append(( logFileDays != null ) ? logFileDays : "@@@@@NULL_STRING@@@@@")
			       .append("</LogFileDays>");

			aString.append("<LogFileSize>")
				   .append(( logFileSize != null ) ? logFileSize : "@@@@@NULL_STRING@@@@@")
				   .append("</LogFileSize>");

			aString.append("<AppLogFlag>")
				   .append((appLogFlag) ? appLogFlag : false)
				   .append("</AppLogFlag>");

		}
		aString.append("</AgentAlertInputForm>");

		return aString.toString() ;
    }
}
