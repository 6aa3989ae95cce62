/*
 * Handles a connection-deletion form submit. It pairs each submitted node ID with the node name at
 * the same index and sends that map to the session's RequestProcessor as request 36. It then
 * forwards to "Success" or "Failure". Every failure inside the try ends as a WcException, which
 * finally turns into an ErrorBean on the request.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.controller;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.Const;
import JP.co.Elbelio.soft.System_Manager.webconsole.formbean.ConnMgmtDeletionForm;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.RequestProcessor;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.ErrorBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.ConnMgmtDeletionActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.ConnMgmtDeletionActionResponse;

import java.io.IOException;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 接続情報を削除する。
 * 
 */
public class ConnMgmtDeletionAction extends Action
{

    /**
     * コンストラクタ。<br>
     * 
     * 既定の処理を実行する。<br>
     */

    public ConnMgmtDeletionAction()
    {

    }

    /**
     * 接続情報を削除する。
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
        // Only a default; finally sets the target on both paths.
        String target = "Failure";

        // Maps each parsed node ID, boxed as an Integer, to its name. A repeated ID keeps only the
        // last name given, because put replaces the earlier entry.
        HashMap map = new HashMap();

        try
        {
            ConnMgmtDeletionForm connMgmtDeletionForm = (ConnMgmtDeletionForm) form;
            String[] nodeIDArr = connMgmtDeletionForm.getNodeId();
            String[] nodeNamesArr = connMgmtDeletionForm.getNodeNames();
            int nodeID = -1;

            // Both arrays must be present. Empty arrays pass this check and send an empty map.
            if (null == nodeIDArr
                    || null == nodeNamesArr)
            {
                // Catch & throw block
                ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
                                                       "Input parameter is null in execute method",
                                                       clientAddress);
                throw new WcException("KASM18044-E");
            }
            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_ARGUMENTS,
                                                   connMgmtDeletionForm.toString(),
                                                   clientAddress);

            // IDs drive the loop, and each name is read at the same index. A names array shorter
            // than the IDs throws ArrayIndexOutOfBoundsException, which lands in the Exception
            // catch, and extra names are ignored. For example, IDs {" 3", "7"} with names {"a",
            // "b"} give {3=a, 7=b}.
            for (int i = 0; i < nodeIDArr.length; i++)
            {
                // Spaces around an ID are trimmed before parsing. A null entry throws
                // NullPointerException, and a non-numeric one throws NumberFormatException.
                nodeID = Integer.parseInt(nodeIDArr[i].trim());
                map.put(new Integer(nodeID), nodeNamesArr[i]);
            }

            //以下、リクエストを取得
            //Request情報の作成
            ConnMgmtDeletionActionRequest connMgmtDeletionActionRequest = null;
            //Requestの作成
            connMgmtDeletionActionRequest = new ConnMgmtDeletionActionRequest();
            // This action always sends request ID 36; the registration action sends 35.
            connMgmtDeletionActionRequest.setRequestId(36);
            connMgmtDeletionActionRequest.setNodeData(map);
            connMgmtDeletionActionRequest.setCachePolicy(Const.CACHE_POLICY_NONE);

            ConnMgmtDeletionActionResponse connMgmtDeletionActionResponse = null;
            // getSession() creates a session if none exists. A session without a RequestProcessor
            // attribute makes the next call throw NullPointerException, which the Exception catch
            // handles.
            session = request.getSession();
            requestProcessor = (RequestProcessor) session.getAttribute("RequestProcessor");
            connMgmtDeletionActionResponse = (ConnMgmtDeletionActionResponse) 
                            requestProcessor.getResponse(connMgmtDeletionActionRequest);
            // A null response is reported with the same message ID as every other failure here.
            if (connMgmtDeletionActionResponse == null)
            {
                // Catch & throw block
                throw new WcException("KASM18044-E");
            }

            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_ARGUMENTS,
                                                   connMgmtDeletionActionResponse.toString(),
                                                   clientAddress);

        }
        catch (NumberFormatException e)
        {
            // NumberFormatException has to be caught before Exception, its superclass. It comes
            // from a bad node ID and is logged before it becomes KASM18044-E.
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,
                                                   clientAddress,
                                                   e);
            if (wcException == null)
            {
                wcException = new WcException("KASM18044-E");
            }
        }
        catch (WcException wce)
        {
            // A WcException thrown above is kept as it is and not logged here; finally writes it
            // to the error trace.
            if (wcException == null)
            {
                wcException = wce;
            }
        }
        catch (Exception e)
        {
            // Any other Exception, such as a ClassCastException from an unexpected form or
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
            // always replaces wcException and adds the current date, built with the request
            // locale.
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,
                                                   clientAddress,
                                                   ex);
            String currentDate = CommonUtil.getCurrentDateTime(request.getLocale());
            wcException = new WcException("KASM18044-E",
                                          currentDate);
        }
        finally
        {
            // This runs on every path and picks the forward. A recorded WcException becomes an
            // ErrorBean and "Failure"; otherwise the target is "Success" and no other attribute is
            // set.
            if (wcException != null)
            {
                //失敗画面の場合の処理
                ErrorBean error = new ErrorBean();
                error.setErrorCode(wcException.getMessageId());
                error.setErrorMessage(wcException.getMessage());
                target = "Failure";
                request.setAttribute("ErrorBean",
                                     error);
                // Only this action's failure path sets DefaultPageFlag; the registration action
                // does not.
                request.setAttribute("DefaultPageFlag",
                                     "true");
                ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_ERROR,
                                                       clientAddress,
                                                       wcException);
            }
            else
            {

                //成功画面の場合の処理
                target = "Success";
            }
        }

        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, 
                                                    clientAddress);
        // findForward resolves the name against the forwards configured for this action mapping.
        return mapping.findForward(target);
    }

}
