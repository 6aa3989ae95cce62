/*
 * Handles a connection-registration form submit. It sends the form's host data string unchanged to
 * the session's RequestProcessor as request 35, and the outcome picks the "Success" or "Failure"
 * forward. Failures inside the try become a WcException with ID KASM18044-E, which finally turns
 * into an ErrorBean. On success, finally puts a CompletionBean on the request.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.controller;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.Const;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ResourceBundler;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.formbean.ConnMgmtRegistForm;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.RequestProcessor;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.CompletionBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.ErrorBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.ConnMgmtRegistActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.ConnMgmtRegistActionResponse;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 接続情報の登録を行う
 * 
 */
public class ConnMgmtRegistAction extends Action
{

    /**
     * コンストラクタ。<br>
     * 
     * 既定の処理を実行する。<br>
     */

    public ConnMgmtRegistAction()
    {

    }

    /**
     * 接続情報を登録する。
     * 
     * @param mapping マップ
     * @param form フォーム
     * @param request リクエスト
     * @param response レスポンス
     * @return アクションフォワード
     * @throws java.io.IOException
     * @throws javax.servlet.ServletException
     * @see org.apache.struts.action.Action#execute(ActionMapping,
     * ActionForm, HttpServletRequest, HttpServletResponse)
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException
    {
        String clientAddress = request.getRemoteAddr();

        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,
                                                    clientAddress);

        RequestProcessor requestProcessor = null;
        HttpSession session = null;
        WcException wcException = null;
        String target = "Failure";

        try
        {
            ConnMgmtRegistForm connMgmtRegistForm = (ConnMgmtRegistForm) form;
            // Only null is rejected here; an empty or blank string is sent as it is.
            String hostData = connMgmtRegistForm.getHostData();

            if (hostData == null)
            {
                // Catch & throw block
                ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
                                                       "Input parameter is null in execute method",
                                                       clientAddress);
                throw new WcException("KASM18044-E");
            }
            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_ARGUMENTS,
                                                   connMgmtRegistForm.toString(),
                                                   clientAddress);
            //以下、リクエストを取得
            ConnMgmtRegistActionRequest connMgmtRegistActionRequest = null;
            connMgmtRegistActionRequest = new ConnMgmtRegistActionRequest();
            // This action always sends request ID 35; the deletion action sends 36.
            connMgmtRegistActionRequest.setRequestId(35);
            connMgmtRegistActionRequest.setHostData(hostData);
            connMgmtRegistActionRequest.setCachePolicy(Const.CACHE_POLICY_NONE);

            ConnMgmtRegistActionResponse connMgmtRegistActionResponse = null;
            // getSession() creates a session if none exists. A session without a RequestProcessor
            // attribute then causes a NullPointerException, which the Exception catch handles.
            session = request.getSession();
            requestProcessor = (RequestProcessor) session.getAttribute("RequestProcessor");
            connMgmtRegistActionResponse = (ConnMgmtRegistActionResponse) requestProcessor.getResponse(connMgmtRegistActionRequest);
            // A null response counts as a failure and gets the same message ID.
            if (connMgmtRegistActionResponse == null)
            {
                // Catch & throw block
                throw new WcException("KASM18044-E");
            }

            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_ARGUMENTS,
                                                   connMgmtRegistActionResponse.toString(),
                                                   clientAddress);

        }
        catch (WcException wce)
        {
            // The thrown WcException is kept unchanged and not logged here; finally traces it.
            if (wcException == null)
            {
                wcException = wce;
            }
        }
        catch (Exception e)
        {
            // Any other Exception, including a ClassCastException from an unexpected form or
            // response type, is logged and replaced by KASM18044-E.
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,
                                                   clientAddress,
                                                   e);
            //wcException is not assigned=>java.lang.Exception has occurred
            if (wcException == null)
            {
                wcException = new WcException("KASM18044-E");
            }
        }
        catch (Throwable ex)
        {
            // Only a Throwable that is not an Exception, such as an Error, reaches this catch. It
            // always replaces wcException, and the current date, built with the request locale, is
            // added to the message.
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,
                                                   clientAddress,
                                                   ex);
            String currentDate = CommonUtil.getCurrentDateTime(request.getLocale());
            wcException = new WcException("KASM18044-E",
                                          currentDate);
        }
        finally
        {
            // This runs on every path: a recorded WcException selects "Failure", otherwise
            // "Success".
            if (wcException != null)
            {
                //失敗画面の場合の処理
                ErrorBean error = new ErrorBean();
                error.setErrorCode(wcException.getMessageId());
                error.setErrorMessage(wcException.getMessage());
                target = "Failure";
                // Unlike the deletion action, this failure path sets no DefaultPageFlag attribute.
                request.setAttribute("ErrorBean",
                                     error);
                ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_ERROR,
                                                       clientAddress,
                                                       wcException);
            }
            else
            {

                //成功画面の場合の処理
                CompletionBean completionbean = new CompletionBean();
                // The completion message ID and its text from the "messageResources" bundle are
                // looked up inside finally. An exception thrown by this lookup is not caught and
                // leaves execute.
                completionbean.setErrorCode("KASM1804C-I");
                completionbean.setCompletionMessage(ResourceBundler.getResourceBundle("messageResources")
                        .getMessage("KASM1804C-I"));
                completionbean.setCompletionScreenType(Const.COMPLETION_SCREEN_TYPE_AGENT_REGISTER);
                // The bean is stored under "CompletionBean" only on success; failure stores
                // "ErrorBean" instead.
                request.setAttribute("CompletionBean", completionbean);
                target = "Success";
            }
        }

        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, 
                                                    clientAddress);
        // findForward resolves the chosen name against the forwards configured for this action
        // mapping.
        return mapping.findForward(target);
    }

}
