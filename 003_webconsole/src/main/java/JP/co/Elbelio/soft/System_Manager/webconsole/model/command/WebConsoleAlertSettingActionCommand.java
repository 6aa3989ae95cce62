package JP.co.Elbelio.soft.System_Manager.webconsole.model.command;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ResourceBundler;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.Request;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.WebConsoleAlertSettingGetActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.WebConsoleAlertSettingSetActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.Response;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.WebConsoleAlertSettingGetActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.WebConsoleAlertSettingSetActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.remote.WebGatewayCommunicator;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import org.apache.struts.util.MessageResources;

/**
 * WebConsoleAlertSettingActionCommand uses the methods of this class to get/set the
 * webconsole alert screen settings by reading the properties file on gateway
 * This class will also handle the error cases like the properties file not existing
 * or failing to be read or written by proper error log
 */
public class WebConsoleAlertSettingActionCommand implements Command {

    /**
     * To declare the object of MessageResource for Message Resources
     */
    private MessageResources m_objResourceMsg = null;
    /**
     * To declare the object of MessageResource for internal Resources
     */
    private MessageResources m_objInternalResourceMsg = null;
    /**
     * To store the Remote Address
     */
    private String m_stRemoteAddr = null;

   /**
    * Function: <P>Executes a request</P>
    * Description: To pass the argument Request to one of the objects inside the
    * Command like
    * WebConsoleAlertSettingGetActionRequest or WebConsoleAlertSettingSetActionRequest
    * and to get back the object of that corresponding response and to return
    * @param request The Request
    * @param gateway The gateway where the commands have to be executed,WebGatewayCommunicator
    * @return Response the response object of either WebConsoleAlertSettingGetActionResponse
    * or WebConsoleAlertSettingSetActionResponse 
    * @exception WcException - Error Message Id
    */
    public Response execute(Request request, WebGatewayCommunicator gateway)
            throws WcException {

        Response webConAlertNo = null;
        // The helper methods write every trace line with this address, so it must be set before
        // they run. It is stored per call on the instance.
        m_stRemoteAddr = gateway.getClientIPAddress();
        ErrorLog.getErrorLog()
                .writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stRemoteAddr);

        // A null request is rejected before the bundles are loaded. KASM18044-E carries no
        // timestamp.
        if (request == null) {
            throw new WcException("KASM18044-E");
        }

        // To get Message Resources Bundle
        m_objResourceMsg = ResourceBundler
                .getResourceBundle("messageResources");
        // Both bundles are loaded before dispatch. The get path reads the internal default count
        // from them, and the set path reads its success message.
        m_objInternalResourceMsg = ResourceBundler
                .getResourceBundle("internalResources");

        // Dispatch is by concrete type. Any other Request subtype is logged and then fails with
        // KASM18029-E, stamped with the time in the gateway locale.
        if (request instanceof WebConsoleAlertSettingGetActionRequest) {
            webConAlertNo = getWebConAlertNo(request, gateway);
        } else if (request instanceof WebConsoleAlertSettingSetActionRequest) {
            webConAlertNo = setWebConAlertNo(request, gateway);
        } else {
            String datetime = CommonUtil.getCurrentDateTime(gateway
                    .getLocale());
            WcException e = new WcException("KASM18029-E", datetime);
            ErrorLog.getErrorLog().writeErrorTrace(
                    ErrorLog.FT_EXCEPTION, m_stRemoteAddr, e);
            throw e;
        }
        // The exit trace is written only when execute returns normally.
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,
                m_stRemoteAddr);
        return webConAlertNo;
    }

    /**
     * Function: <P>gets the value for number of alerts displayed in alert
     * status screen from properties file</p> Description: set the Alert No in
     * Response and returns the same
     * @param request Request
     * @param gateway Gateway of type WebGatewayCommunicator
     * @return Response the response object of type WebConsoleAlertSettingGetActionResponse
     * @exception WcException - Error Message Id
     */
    private Response getWebConAlertNo(Request request,
            WebGatewayCommunicator gateway) throws WcException {

        // Outcomes: with no envAlert.properties, the internal default is returned. Kind 1 reads
        // the administrator key and kind 0 the sub-administrator key. Any other kind fails with
        // KASM18029-E. A value that is null after checkAlerts fails with KASM18074-E.
        ErrorLog.getErrorLog()
                .writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stRemoteAddr);
        String alertno = null;
        InputStream fs = null;
        WebConsoleAlertSettingGetActionRequest webConRequest = null;
        Properties prop = null;
        String filename = null;
        WebConsoleAlertSettingGetActionResponse response = null;
        int userKind = 0;
        WcException e = null;
        try {
            // Default value
            String alertno_default = m_objInternalResourceMsg
                    .getMessage("internal.alert.display.number");

            // Get the value for alert no file path and userType flag from
            // webConsoleAlertSettingGetRequest object
            webConRequest = (WebConsoleAlertSettingGetActionRequest) request;
            response = new WebConsoleAlertSettingGetActionResponse();

            // A null or non-numeric user type throws NumberFormatException here, which the
            // Exception branch turns into KASM18074-E.
            userKind = Integer
                    .parseInt(webConRequest.getUserType());
            String webconsoleDir = webConRequest.getContextPath();
            // For example, context path "/opt/wc" gives
            // "/opt/wc//WEB-INF//set//envAlert.properties".
            filename = webconsoleDir + "//WEB-INF//set//"
                    + "envAlert.properties";
            // if file is available
            if (CommonUtil.isFileExists(filename)) {
                // Properties object
                prop = new Properties();
                // validate the user Kind to get alert number
                if (userKind != 1 && userKind != 0) {
                    // The kind is checked only when the file exists. A missing file returns the
                    // default for any kind.
                    String datetime = CommonUtil.getCurrentDateTime(gateway.getLocale());
                    e = new WcException("KASM18029-E", datetime);
                } else {
                    // The stream is held in fs so the finally block can close it on every path.
                    fs = new FileInputStream(filename);
                    prop.load(fs);
                    // validate the user Kind to get alert number
                    if (userKind == 1) {
                        alertno = prop
                                .getProperty("envalt.console.user.kind.administrator");
                        alertno = CommonUtil.checkAlerts(alertno, alertno_default, m_stRemoteAddr);
                    } else {
                        alertno = prop
                                .getProperty("envalt.console.user.kind.sub.administrator");
                        alertno = CommonUtil.checkAlerts(alertno, alertno_default, m_stRemoteAddr);

                    }

                    if (alertno != null) {
                        ErrorLog.getErrorLog().writeDebugTrace(
                                ErrorLog.FT_INFORMATION, alertno, m_stRemoteAddr);
                        // A non-numeric stored value throws here and ends up as KASM18074-E.
                        response.setAlertno(Integer.parseInt(alertno));
                    } else {
                        e = new WcException("KASM18074-E");
                    }
                }

            } else {
                // A missing file is not an error. The internal default must be numeric, or
                // parseInt throws and the caller gets KASM18074-E.
                ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
                        "envAlert.properties File doesn't Exists",
                        m_stRemoteAddr);
                // File not available, set the alertNo to the DEFAULT alertNo
                // value
                response.setAlertno(Integer.parseInt(alertno_default));
            }

        } catch (IOException ex) {
            // Write to Error Log
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,
                    m_stRemoteAddr, ex);
            String datetime = CommonUtil.getCurrentDateTime(gateway
                    .getLocale());
            e = new WcException("KASM18029-E", datetime);
            // This return never reaches the caller. The finally block throws e, and that throw
            // replaces the pending return. The same holds for the other catch branches.
            return response;

        } catch (Exception ex) {
            // Write to Error Log
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,
                    m_stRemoteAddr, ex);
            e = new WcException("KASM18074-E");
            // KASM18074-E covers non-IO failures such as bad numbers or a failed cast of the
            // request.
            return response;

        } catch (Throwable th) {
            // Write to Error Log
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,
                    m_stRemoteAddr, th);
            String datetime = CommonUtil.getCurrentDateTime(gateway
                    .getLocale());
            e = new WcException("KASM18029-E", datetime);
            return response;
        }

        finally {

            // A failed close also becomes KASM18029-E. It overwrites any earlier error and fails
            // an otherwise good read.
            try {
                if (fs != null) {
                    fs.close();
                }
            } catch (IOException ex) {
                ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,
                        m_stRemoteAddr, ex);
                String datetime = CommonUtil.getCurrentDateTime(gateway
                        .getLocale());
                e = new WcException("KASM18029-E", datetime);
            }

            ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,
                    m_stRemoteAddr);
            // Checking that any error occurred during normal operation
            if (e != null) {
                // The error is thrown after the exit trace, so that trace is written on every
                // path.
                throw e;
            }
        }
        return response;
    }

   /**
    * Function: <P>sets the value for number of alerts to be displayed into the
    * properties file</P> Description: this method will set the alert no to the
    * properties file and returns the response
    * @param request Request
    * @param gateway Gateway instance of type WebGatewayCommunicator
    * @return Response the response object of type WebConsoleAlertSettingSetActionResponse
    * @exception WcException - Error Message Id
    */
    private Response setWebConAlertNo(Request request,
            WebGatewayCommunicator gateway) throws WcException {
        // When the file exists, it is loaded, only the key for this kind is replaced, and the
        // whole file is written back. When the file is missing, a new file holding both keys is
        // created.
        ErrorLog.getErrorLog()
                .writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stRemoteAddr);
        String alertNum = null;
        String filename = null;
        InputStream in = null;
        OutputStream fs = null;
        WebConsoleAlertSettingSetActionRequest webConRequest = null;
        Properties prop = null;
        boolean isFileAvailable = false;
        int userKind = 0;
        boolean isFailed = false;
        WcException e = null;
        WebConsoleAlertSettingSetActionResponse response = null;

        prop = new Properties();
        try {
            // Get AlertNo from WebConsoleAlertSettingSetActionRequest Object
            webConRequest = (WebConsoleAlertSettingSetActionRequest) request;
            response = new WebConsoleAlertSettingSetActionResponse();

            alertNum = webConRequest.getAlertno();
            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
                    alertNum, m_stRemoteAddr);
            // A null or non-numeric user type throws NumberFormatException here, which the
            // Exception branch turns into KASM18075-E.
            userKind = Integer.parseInt(webConRequest
                    .getUserType());
            String webconsoleDir = webConRequest.getContextPath();
            filename = webconsoleDir + "//WEB-INF//set//"
                    + "envAlert.properties";
            isFileAvailable = CommonUtil.isFileExists(filename);

            // The kind is checked only on the update path. On the create path, every kind other
            // than 1 writes the sub-administrator key.
            if (isFileAvailable) {
                // validate the user Kind to set alert number
                if (userKind != 1 && userKind != 0) {
                    String datetime = CommonUtil.getCurrentDateTime(gateway.getLocale());
                    e = new WcException("KASM18029-E", datetime);
                } else {
                    in = new FileInputStream(filename);
                    // Loading must finish before line 279 opens the output stream.
                    // FileOutputStream truncates the file, so opening it first would read an empty
                    // file and drop the other kind's value.
                    prop.load(in);

                    if (userKind == 1) {
                        // Only this kind's key changes, and the other key keeps its loaded value.
                        // A null alertNum makes setProperty throw NullPointerException, which ends
                        // up as KASM18075-E.
                        prop.setProperty("envalt.console.user.kind.administrator",
                                alertNum);
                    } else {
                        prop.setProperty("envalt.console.user.kind.sub.administrator",
                                alertNum);

                    }
                    fs = new FileOutputStream(filename);
                    // store rewrites the whole file and puts this header comment and a timestamp
                    // comment at the top.
                    prop.store(fs, "WebConsole Alert Setting screen");
                    // sets the completion flag
                    isFailed = true;
                }

            } else {

                // File does not exist, create the properties file and write the
                // file with given property with AlertNo
                createPropFile(alertNum, filename, userKind);
                // sets the completion flag
                isFailed = true;

            }

        } catch (IOException ex) {
            // isFileAvailable tells the trace whether the update or the create failed.
            if (isFileAvailable) {
                ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
                        "Failed in updating envAlert.properties file",
                        m_stRemoteAddr);

            } else {
                ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
                        "Failed in creating envAlert.properties file",
                        m_stRemoteAddr);

            }
            // Write to Error Log
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,
                    m_stRemoteAddr, ex);
            String datetime = CommonUtil.getCurrentDateTime(gateway
                    .getLocale());
            e = new WcException("KASM18029-E", datetime);
            // As in the get path, the finally block throws e, and that throw replaces this return.
            return response;

        } catch (Exception ex) {
            // Write to Error Log
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,
                    m_stRemoteAddr, ex);
            // Non-IO failures here use KASM18075-E, where the get path uses KASM18074-E.
            e = new WcException("KASM18075-E");
            return response;
        } catch (Throwable th) {
            // Write to Error Log
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,
                    m_stRemoteAddr, th);
            String datetime = CommonUtil.getCurrentDateTime(gateway
                    .getLocale());
            e = new WcException("KASM18029-E", datetime);
            return response;

        }

        finally {

            // The input is closed before the output. If the first close throws, the second close
            // is skipped.
            try {
                if (in != null) {
                    in.close();
                }
                if (fs != null) {
                    fs.close();
                }
            } catch (IOException ex) {
                ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,
                        m_stRemoteAddr, ex);
                String datetime = CommonUtil.getCurrentDateTime(gateway
                        .getLocale());
                e = new WcException("KASM18029-E", datetime);
            }
            // Add the successful completion message over the response
            // object
            if (isFailed == true) {
                // The flag is set only after the write completes, which also guarantees response
                // is not null. The message is added even if a close then fails, but e is still
                // thrown in that case.
                response.setMessageId("KASM1804B-I");
                response.setMessage(m_objResourceMsg
                        .getMessage("KASM1804B-I"));
            }
            ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,
                    m_stRemoteAddr);
            // Checking that any error occurred during normal operation
            if (e != null) {
                // The error is thrown after the exit trace, so that trace is written on every
                // path.
                throw e;
            }

        }
        return response;
    }

    /**
     * Function: <P>create the properties file</P> Description: creates the file
     * with the given input
     * @param alertNo String
     * @param filename String
     * @param userKind Integer
     */
    private void createPropFile(String alertNo, String filename, int userKind)
            throws IOException {

        // Creates the file with both keys. The requested kind gets alertNo and the other kind gets
        // the internal default. Kind 1 is the administrator, and every other value is the
        // sub-administrator. IOException is passed to the caller's IOException branch.
        ErrorLog.getErrorLog()
                .writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stRemoteAddr);

        FileOutputStream fileOut = null;
        Properties properties = new Properties();

        // To get the default alert number
        String defaultNo = m_objInternalResourceMsg
                .getMessage("internal.alert.display.number");
        // Creating the properties  file

        if (userKind == 1) {
            // Write the get value for alertNo
            properties.setProperty("envalt.console.user.kind.administrator", alertNo);
            // Write the default value
            properties.setProperty("envalt.console.user.kind.sub.administrator",
                    defaultNo);
        } else {
            // Write the default value
            properties.setProperty("envalt.console.user.kind.administrator", defaultNo);
            // Write the get value for alertNo
            properties.setProperty("envalt.console.user.kind.sub.administrator",
                    alertNo);
        }

        try {
            // Opening the stream creates the file. If the set directory is missing, this throws
            // FileNotFoundException, which is an IOException.
            fileOut = new FileOutputStream(filename);
            // Store it in the properties  file
            properties.store(fileOut, "WebConsole Alert Setting screen");

            ErrorLog.getErrorLog().writeDebugTrace(
                    ErrorLog.FT_INFORMATION,
                    "Property file envAlert.properties Created since File does not exist",
                    m_stRemoteAddr);

        } finally {
            if (fileOut != null) {
                // Closing happens even when the save throws. An IOException from close propagates
                // to the caller.
                fileOut.close();
            }
        }

        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,
                m_stRemoteAddr);
    }

}
