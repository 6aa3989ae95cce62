/*
 * Builds web-console alert responses from host tree and alert list data. getAlertResponse chooses
 * the response type from the request's class and turns the list's log entries into rows of
 * strings. For log-file requests it sorts those rows ascending by the first header column; for
 * notification and alert-log-data requests it first filters them by date range and by the search
 * fields, then returns them newest first. An empty result is signalled by a WcException carrying a
 * warning id, which getAlertResponse turns into a warning message on the response. getWcErrorCode
 * separately maps an HsmException code to a console message id.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.command;

import JP.co.Elbelio.soft.System_Manager.data.HsmAlert;
import JP.co.Elbelio.soft.System_Manager.data.HsmError;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmHostNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmListData;
import JP.co.Elbelio.soft.System_Manager.data.HsmRowData;
import JP.co.Elbelio.soft.System_Manager.data.HsmServerAlertData;
import JP.co.Elbelio.soft.System_Manager.data.HsmTreeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmUrlData;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.Const;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.AlertCommonRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.AlertLogDataAcquisitionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.AlertLogDelInfoAcquisitionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.AlertLogDeletionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.AlertLogInfoAcquisitionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.NotificationAlertConfirmationRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.NotificationAlertDataAcquisitionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.NotificationAlertDeletionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.AlertCommonResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.AlertLogDataAcquisitionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.AlertLogDelInfoAcquisitionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.AlertLogDeletionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.AlertLogInfoAcquisitionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.NotificationAlertConfirmationResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.NotificationAlertDataAcquisitionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.NotificationAlertDeletionResponse;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.Vector;

/**
 * 【概要】
 *     操作概要：アラートの一般的な内容を取得する<br>　
 *              アラートログ情報の一般的な内容を取得する<br>　
 * 【説明】
 *     アラートの一般的な内容を取得する<br>
 */
public class AlertCommonCommand {
    /**
     * Client address passed to every trace and debug call in this class, so log lines can be tied
     * to a caller. It starts as null and only a subclass or caller can set it, since nothing here
     * assigns it.
     */
    protected String m_stClientIPAddress = null;

    /**
     * 【概要】
     *     アラートレスポンスを生成する
     * @param plTree 
     * @param plList List
     * @param plAlertRequest リクエスト 
     * @return プレゼンテーションレイヤ層から受け取った要求に対するResponse 
     * @exception ParseException
     * @exception WcException
     */
    protected AlertCommonResponse getAlertResponse(HsmTreeData plTree,HsmListData plList,AlertCommonRequest plAlertRequest) throws ParseException, WcException {
        //Trace
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,m_stClientIPAddress);
        WcException lpWcEx = null;
        // A null request is rejected before any branch. The same message id KASM18044-E is also
        // used below for every missing intermediate result.
        if (plAlertRequest == null) {
            lpWcEx = new WcException("KASM18044-E");
            throw lpWcEx;
        }
        // Only the first four request types just create their response here and fall through to
        // the filtering code below. The three log-file types build, fill and return their response
        // inside their own branch, and any other type throws.
        AlertCommonResponse Response = null;
        if (plAlertRequest instanceof NotificationAlertDataAcquisitionRequest) {
            Response = new NotificationAlertDataAcquisitionResponse();

        } else if (plAlertRequest instanceof NotificationAlertConfirmationRequest) {
            Response = new NotificationAlertConfirmationResponse();

        } else if (plAlertRequest instanceof NotificationAlertDeletionRequest) {
            Response = new NotificationAlertDeletionResponse();

        } else if (plAlertRequest instanceof AlertLogDataAcquisitionRequest) {
            Response = new AlertLogDataAcquisitionResponse();

        } else if (plAlertRequest instanceof AlertLogInfoAcquisitionRequest) {
            Response = new AlertLogInfoAcquisitionResponse();

            // Each log entry becomes a row of date, file size, file name and time. An empty log
            // list throws KASM18060-W; this happens outside the try block below, so the warning
            // goes straight to the caller instead of becoming a response warning.
            ArrayList lplist = processAlertLogInfoResponse(plList);
            if(lplist == null){
                lpWcEx = new WcException("KASM18044-E");
                throw lpWcEx;
            }
            // Header names come from the list's column headers in order. sort looks up the key
            // column by finding its name in this list.
            ArrayList lpHeaderList = getAlertHeader(plList.getColHeader());
            if(lpHeaderList == null){
                lpWcEx = new WcException("KASM18044-E");
                throw lpWcEx;
            }
            // Sorting on the first header puts the rows in ascending order of their first cell,
            // the date text.
            lplist = this.sort(lpHeaderList,lplist, lpHeaderList.get(0).toString());
            ((AlertLogInfoAcquisitionResponse) Response).setAlertRowData(lplist);
            
            // After the ascending sort the first row holds the earliest date and the last row the
            // latest. These two dates become the range the response reports, for example "A" as
            // start and "C" for rows keyed "A", "B" and "C". The list cannot be empty here,
            // because an empty log list has already thrown.
            ArrayList lpArrayInit = (ArrayList)lplist.get(0);
            ((AlertLogInfoAcquisitionResponse) Response).setEndDate(((ArrayList)lplist.get(lplist.size() - 1)).get(0).toString());
            ((AlertLogInfoAcquisitionResponse) Response).setStartDate(lpArrayInit.get(0).toString());
            return Response;

        } else if (plAlertRequest instanceof AlertLogDeletionRequest) {
            AlertLogDeletionResponse lpAlertLogResponse = new AlertLogDeletionResponse();

            // Same row building and ascending date sort as the log-info branch, but the rows go
            // into the response's file row data and no date range is set.
            ArrayList lpList = processAlertLogInfoResponse(plList);
            if(lpList == null){
                lpWcEx = new WcException("KASM18044-E");
                throw lpWcEx;
            }
            ArrayList lpHeaderList = getAlertHeader(plList.getColHeader());
            if(lpHeaderList == null){
                lpWcEx = new WcException("KASM18044-E");
                throw lpWcEx;
            }
            lpList = this.sort(lpHeaderList,lpList, lpHeaderList.get(0).toString());
            lpAlertLogResponse.setAlertFileRowData(lpList);
            //Trace
            ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,m_stClientIPAddress);
            return lpAlertLogResponse;

        } else if (plAlertRequest instanceof AlertLogDelInfoAcquisitionRequest) {
            AlertLogDelInfoAcquisitionResponse lpAlertLogResponse = new AlertLogDelInfoAcquisitionResponse();

            // Built the same way as the deletion branch, with its own response type.
            ArrayList lpList = processAlertLogInfoResponse(plList);
            if(lpList == null){
                lpWcEx = new WcException("KASM18044-E");
                throw lpWcEx;
            }

            ArrayList lpHeaderList = getAlertHeader(plList.getColHeader());
            if(lpHeaderList == null){
                lpWcEx = new WcException("KASM18044-E");
                throw lpWcEx;
            }
            lpList = this.sort(lpHeaderList,lpList,lpHeaderList.get(0).toString());
            lpAlertLogResponse.setAlertFileRowData(lpList);

            lpAlertLogResponse.setAlertFileRowData(lpList);

            //Trace
            ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,m_stClientIPAddress);
            return lpAlertLogResponse;
        } else {
            // Every request class not listed above is treated as invalid input.
            lpWcEx = new WcException("KASM18044-E");
            throw lpWcEx;
        }

        //setting search params in the arrayList
        ArrayList lpSearchParams = new ArrayList();
        // The search parameter list has a fixed layout that the two matching methods read by
        // position. For notification requests it is status, level, host, alert id, content (five
        // entries); for alert-log-data requests it is level, alert id, content (three entries). An
        // unused field is kept as null, so the positions never shift.
        if (!((plAlertRequest instanceof AlertLogDataAcquisitionRequest))) {
    if ((plAlertRequest.getConfirmationStatus() != null)
                    && (plAlertRequest.getConfirmationStatus().trim().equals("true"))) {
                // A status of "true" becomes "&nbsp;". That is the status text
                // processNotificationAlertResponse gives rows whose image is not the check image,
                // so it keeps only those rows.
                lpSearchParams.add("&nbsp;");
            } else {
                lpSearchParams.add(null);
            }
        }

        // The level is stored untrimmed and later compared without regard to case against the
        // level names the row builders produce, such as "Warning".
        if ((plAlertRequest.getAlertLevel() != null)
                    && (plAlertRequest.getAlertLevel().trim().length() > 0)) {
            lpSearchParams.add(plAlertRequest.getAlertLevel());
        } else {
            lpSearchParams.add(null);
        }
        // Only notification requests carry an occurrence host field, so the host slot is left out
        // entirely for alert-log-data requests.
        if (!((plAlertRequest instanceof AlertLogDataAcquisitionRequest))) {
            if ((plAlertRequest.getOccurrenceHost() != null)
                    && (plAlertRequest.getOccurrenceHost().trim().length() > 0)) {
                lpSearchParams.add(plAlertRequest.getOccurrenceHost());
            } else {
                lpSearchParams.add(null);
            }
        }
        if ((plAlertRequest.getAlertID() != null)
                && (plAlertRequest.getAlertID().trim().length() > 0)) {
            StringBuffer lpTemp = new StringBuffer();
            // A four-character id gets a "0X" prefix, so "1A2B" is matched as "0X1A2B". Ids of any
            // other length are used as typed, apart from surrounding spaces. Matching later ignores case.
            if (plAlertRequest.getAlertID().trim().length() == 4) {
                lpTemp.append("0X");
            }
            lpTemp.append(plAlertRequest.getAlertID().trim());
            lpSearchParams.add(lpTemp.toString());
        } else {
            lpSearchParams.add(null);
        }
        // Content is stored untrimmed and later matched as a case-sensitive substring of the row's
        // content cell, so leading or trailing spaces in the request must also appear in the
        // content.
        if ((plAlertRequest.getContent() != null)
                && (plAlertRequest.getContent().trim().length() > 0)) {
            lpSearchParams.add(plAlertRequest.getContent());
        } else {
            lpSearchParams.add(null);
        }
        ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Updating search parameters in arraylist success",m_stClientIPAddress);

        // Stays null for alert-log-data requests, which never look up hosts.
        ArrayList lpHosts = null;
        // Names of the hosts that pass the node check; set on the response as its occurrence host
        // list.
        ArrayList lpFilterList = new ArrayList();
        // Filled by processNotificationAlertResponse with each distinct host name seen in the
        // alert rows, then extended with the allowed host names, giving the full host list for the
        // response.
        ArrayList lpFullList = new ArrayList();

        try {
            ArrayList lpList;
            if (!(plAlertRequest instanceof AlertLogDataAcquisitionRequest)) {
                lpHosts = getHostList(plTree.searchHosts());

                if(lpHosts == null){
                    lpWcEx = new WcException("KASM18044-E");
                    throw lpWcEx;
                }

                // Each getHostList entry is a two-item list of name and node id text; only the
                // name is kept for the host filter list.
                for (int i = 0; i < lpHosts.size(); i++) {
                    lpFilterList.add(((ArrayList) lpHosts.get(i)).get(0));
                }
                Response.setOccurrenceHost(lpFilterList);
                // The occurrence host list is set on the response before the alert rows are built.
                // So if the rows are empty and KASM18061-W is thrown, the catch block can still
                // copy that list into the full host list.
                lpList = processNotificationAlertResponse(plList,lpFullList);
            } else {
                lpList = processAlertLogDataResponse(plList);
            }
            if(lpList == null){
                lpWcEx = new WcException("KASM18044-E");
                throw lpWcEx;
            }

            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,"processNotificationAlertResponse success",m_stClientIPAddress);

            // The list is known to be non-null here, because both row builders throw on a null
            // list.
            ArrayList lpHeaderList = getAlertHeader(plList.getColHeader());
            if(lpHeaderList == null){
                lpWcEx = new WcException("KASM18044-E");
                throw lpWcEx;
            }

            // The merge keeps the order in which hosts first appear in alerts and then appends the
            // remaining allowed hosts. For example, alert hosts [h2, h1] and allowed hosts [h1,
            // h3] give [h2, h1, h3].
            if (!((plAlertRequest instanceof AlertLogDataAcquisitionRequest))) {
                for(int i=0;i<lpFilterList.size();i++){
                    if(!lpFullList.contains(lpFilterList.get(i))){
                        lpFullList.add(lpFilterList.get(i));
                    }
                }
                Response.setOccurrenceHostFullList(lpFullList);
                ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "getHostList success",m_stClientIPAddress);
                (lpHeaderList).add("Alert Key");
                (lpHeaderList).add("Node Id");
            }

            // Drops rows outside the request's date range and rows that fail the search fields. It
            // throws KASM18111-W when nothing is left, which the catch below turns into a warning.
            lpList = alertFilterBasedOnSerachParam(lpList, lpSearchParams, plAlertRequest, lpHosts);

            // The index counts positions in the header list, and sort maps the header name back to
            // the same row position. This works because each row's column order matches the header
            // order, including the two names appended above for notification rows.
            int iSortIndex = 0;
            if ((plAlertRequest instanceof AlertLogDataAcquisitionRequest))
                iSortIndex = 1; // sort on the date column, whose position
            // depends on the request type
            else
                iSortIndex = 2;

            // The key is the date column. Its text in "yyyy-MM-dd HH:mm:ss" form sorts in time
            // order when compared as a string.
            lpList = sort(lpHeaderList, lpList, lpHeaderList.get(iSortIndex)
                    .toString());

            // Reversing the ascending sort returns the newest alerts first.
            Collections.reverse(lpList);

            Response.setAlertRowData(lpList);

            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,"alertFilterBasedOnSerachParam success",m_stClientIPAddress);

            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,"getNotificationAlertHeader success",m_stClientIPAddress);

            //Trace
            ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,m_stClientIPAddress);
        } catch (WcException lEx) {
            // no matching alerts / no alerts at all are reported as warnings
            if (lEx.getMessageId().equals("KASM18111-W")) {
                // On this path the response keeps whatever host lists were already set but has no
                // alert rows.
                Response.setWarningMessage("KASM18111-W");
            } else if (lEx.getMessageId().equals("KASM18061-W")) {
                Response.setWarningMessage("KASM18061-W");
                // The full host list was not filled before this warning, so the allowed host list
                // is used in its place.
                Response.setOccurrenceHostFullList(Response.getOccurrenceHost());
            } else {
                throw lEx;
            }
        }
        return Response;
    }

    /**
     * 【概要】
     *     NotificationAlertデータの取得
     * @param plList List
     * @return ALERTリクエスト完了後 
     * @throws WcException
     */
    private ArrayList processNotificationAlertResponse(HsmListData plList,ArrayList plOccurrenceHostList) throws WcException {
        //Trace
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,m_stClientIPAddress);
        WcException lpWcEx = null;
        if (plList == null) {
            lpWcEx = new WcException("KASM18044-E");
            throw lpWcEx;
        }

        // Each entry must be an HsmAlert whose data vector holds at least seven items: status
        // image, level image, date, node name, alert id, content and one further item, read by
        // position below.
        Vector lpResultArray = plList.getLogs();
        if ((lpResultArray == null)
                || (lpResultArray.size() <= 0))// if no list exists
        {
            lpWcEx = new WcException("KASM18061-W");
            throw lpWcEx;
        }

        ArrayList lpList = new ArrayList();
        HsmAlert alerts = null;
        HsmUrlData data = null;
        String stStatus = null;
        String stLevel = null;

        // Each output row has nine cells in this order: status text, level name, date, node name,
        // alert id, content, the seventh data item, alert key, node id. The search methods and the
        // "Alert Key" and "Node Id" headers depend on this order.
        for (int i = 0; i < lpResultArray.size(); i++) {
            ArrayList temp = new ArrayList();
            alerts = (HsmAlert) lpResultArray.get(i);
            Vector datas = alerts.getDatas();

            // confirmation status
            data = (HsmUrlData) datas.get(0);

            // Only the check image counts as confirmed. Any other image text gives "&nbsp;", which
            // is what the confirmation filter matches.
            if (data.toString().equals("images/alert_check.gif")) {
                stStatus = "Confirmed";
            } else {
                stStatus = "&nbsp;";
            }
            temp.add(stStatus);

            // alert level
            data = (HsmUrlData) datas.get(1);
            // Level images map to the names Information, Caution, Warning and Failure. Any other
            // image gives null, and a row with a null level never matches a level filter.
            if (data.toString().equals("images/alert_lv_inf.gif")) {
                stLevel = "Information";
            } else if (data.toString().equals("images/alert_lv_cau.gif")) {
                stLevel = "Caution";
            } else if (data.toString().equals("images/alert_lv_wrn.gif")) {
                stLevel = "Warning";
            } else if (data.toString().equals("images/alert_lv_err.gif")) {
                stLevel = "Failure";
            } else
                stLevel = null;

            temp.add(stLevel); // alert level
            temp.add(datas.get(2).toString()); // date

            // node name
            temp.add(datas.get(3));

            // The caller's host list is changed here and only receives each node name once, in the
            // order it first appears.
            if(!plOccurrenceHostList.contains(datas.get(3))){
                plOccurrenceHostList.add(datas.get(3));
            }

            temp.add(datas.get(4)); // alert id
            temp.add(datas.get(5).toString()); // content
            temp.add(datas.get(6));
            // Key and node id are stored as decimal text, so every cell after the content is a
            // string.
            temp.add(new Integer(alerts.getAlertKey()).toString());
            temp.add(new Integer(alerts.getNodeId()).toString());

            lpList.add(temp);
        }
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,m_stClientIPAddress);
        return lpList;
    }

    /**
     * 【概要】
     *     アラートログデータの取得
     * @param plList List
     * @return アラートログリクエスト完了後 
     * @throws WcException
     */
    private ArrayList processAlertLogDataResponse(HsmListData plList) throws WcException {
        //Trace
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,m_stClientIPAddress);
        WcException lpWcEx = null;
        if (plList == null) {
            lpWcEx = new WcException("KASM18044-E");
            throw lpWcEx;
        }

        Vector lpResultArray = plList.getLogs();
        //if no list exists
        if ((lpResultArray == null)|| (lpResultArray.size() <= 0)) {
            lpWcEx = new WcException("KASM18061-W");
            throw lpWcEx;
        }
        ArrayList lpList = new ArrayList();
        HsmRowData rows = null;
        HsmUrlData data = null;
        String stLevel = null;

        // Each entry must be an HsmRowData with at least six data items. Rows become level, date,
        // the third item, alert id, content and the sixth item, so the date sits at index 1 and
        // the alert id at index 3, matching the positions used by the date and field filters.
        for (int i = 0; i < lpResultArray.size(); i++) {
            ArrayList temp = new ArrayList();
            rows = (HsmRowData) lpResultArray.get(i);
            Vector datas = rows.getDatas();

            // alert level
            data = (HsmUrlData) datas.get(0);
            if (data.toString().equals("images/alert_lv_inf.gif")) {
                stLevel = "Information";
            } else if (data.toString().equals("images/alert_lv_cau.gif")) {
                stLevel = "Caution";
            } else if (data.toString().equals("images/alert_lv_wrn.gif")) {
                stLevel = "Warning";
            } else if (data.toString().equals("images/alert_lv_err.gif")) {
                stLevel = "Failure";
            } else {
                stLevel = null;
            }

            temp.add(stLevel); // alert level
            temp.add(datas.get(1)); // date
            temp.add(datas.get(2));
            temp.add(datas.get(3)); // alert id
            temp.add(datas.get(4).toString()); // content
            temp.add(datas.get(5));
            lpList.add(temp);
        }
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,m_stClientIPAddress);
        return lpList;
    }

    /**
     * 【概要】
     *     Alertログ情報のアクセスを取得
     * @param plList List
     * @return Alertログ情報リクエスト完了後 
     * @throws WcException
     */
    private ArrayList processAlertLogInfoResponse(HsmListData plList) throws WcException {
        //Trace
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,m_stClientIPAddress);
        WcException lpWcEx = null;
        if (plList == null) {
            lpWcEx = new WcException("KASM18044-E");
            throw lpWcEx;
        }
        Vector lpResultArray = plList.getLogs();
        if ((lpResultArray == null) || (lpResultArray.size() <= 0)){
            // The empty case for log files uses KASM18060-W, unlike the KASM18061-W used by the
            // alert row builders.
            lpWcEx = new WcException("KASM18060-W");
            throw lpWcEx;
        }

        ArrayList lpList = new ArrayList();
        HsmServerAlertData rows = null;

        // Each entry must be an HsmServerAlertData. The date text is used both as the row's first
        // cell and as the source of the derived file name.
        for (int i = 0; i < lpResultArray.size(); i++) {
            ArrayList temp = new ArrayList();
            rows = (HsmServerAlertData) lpResultArray.get(i);
            Vector datas = rows.getDatas();
            temp.add(datas.get(0)); // date
            temp.add(datas.get(1)); // fileSize
            temp.add(getFileNameFromDate(datas.get(0).toString()));//fileName
            // The time value is stored as decimal text.
            temp.add(new Integer(rows.getTime()).toString());
            lpList.add(temp);
        }
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,m_stClientIPAddress);
        return lpList;
    }

    /**
     * 【概要】
     *     ホストリストのゲット
     * @param plHosts　HsmHostNodeData
     * @return 編集されたホスト一覧と、ノードＩＤ 
     * @throws WcException
     */
    private ArrayList getHostList(Vector plHosts) throws WcException {
        //Trace
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,m_stClientIPAddress);
        WcException lpWcEx = null;
        if (plHosts == null) {
            lpWcEx = new WcException("KASM18044-E");
            throw lpWcEx;
        }

        HsmHostNodeData lpHosts = null;

        ArrayList lplist = new ArrayList();
        ArrayList lpTemp = null;
        for (int i = 0; i < plHosts.size(); i++) {
            lpTemp = new ArrayList();
            lpHosts = (HsmHostNodeData) plHosts.get(i);
            // Hosts that fail the CommonUtil node check are left out, so they appear neither in
            // the host filter nor in the full host list.
            if (CommonUtil.isAllowableNode(lpHosts)==true){
                lpTemp.add(lpHosts.getName());
                lpTemp.add(new Integer(lpHosts.getNodeId()).toString());
                lplist.add(lpTemp);
            }
        }
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,m_stClientIPAddress);
        return lplist;
    }

    /**
     * 【概要】
     *     アラートヘッダの取得
     * @param plColHeader colheader
     * @return HEADER
     * @throws WcException
     */
    private ArrayList getAlertHeader(Vector plColHeader) throws WcException {
        //Trace
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,m_stClientIPAddress);
        WcException lpWcEx = null;
        if (plColHeader == null) {
            lpWcEx = new WcException("KASM18044-E");
            throw lpWcEx;
        }

        // Always returns a new list. The caller appends names to it, so the headers held by the
        // list data itself stay unchanged.
        ArrayList lpHeaderList = new ArrayList();

        if (plColHeader != null) {
            for (int i = 0; i < plColHeader.size(); i++) {
                lpHeaderList.add(plColHeader.get(i));
            }
        }
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,m_stClientIPAddress);
        return lpHeaderList;
    }

    /**
     * 【概要】
     *     リストフィルタの取得<br>
     * @param plList arraylist
     * @param plParameters List
     * @param plAlertRequest リクエスト 
     * @param plHosts Hsmhostnode
     * @return ALERTリストRequest完了後 
     * @throws ParseException
     * @throws WcException
     */
    private ArrayList alertFilterBasedOnSerachParam(ArrayList plList,ArrayList plParameters,AlertCommonRequest plAlertRequest,ArrayList plHosts) throws ParseException, WcException {
        //Trace
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,m_stClientIPAddress);
        Calendar lpStart, lpEnd = null;
        ArrayList lpArray = new ArrayList();
        Calendar lpAlertDatePart = null;
        WcException lpWcEx = null;
        //Filter the alerts basedon the date range and fill in the final
        // ArrayList
        for (int i = 0; i < plList.size(); i++) {
            // A row's date cell must parse with the pattern "yyyy-MM-dd HH:mm:ss". A
            // ParseException is not caught by getAlertResponse and so reaches its caller.
            ArrayList lpRow = (ArrayList) plList.get(i);
            lpAlertDatePart = null;
            // The date is at index 2 in notification rows and at index 1 in alert-log-data rows.
            if (!(plAlertRequest instanceof AlertLogDataAcquisitionRequest)) {
                lpAlertDatePart = CommonUtil.convertDateToCalendar((lpRow.get(2).toString()),"yyyy-MM-dd HH:mm:ss");
            } else {
                lpAlertDatePart = CommonUtil.convertDateToCalendar((lpRow.get(1).toString()),"yyyy-MM-dd HH:mm:ss");
            }

            // Start and end are parsed again for every row but depend only on the request. A blank
            // or missing bound means that side of the range is open.
            if ((plAlertRequest.getStartDate() != null) && (plAlertRequest.getStartDate().trim().length() > 0)) {
                lpStart = CommonUtil.convertDateToCalendar(plAlertRequest.getStartDate().trim(), "yyyy-MM-dd HH:mm:ss");
            } else {
                lpStart = null;
            }

            if ((plAlertRequest.getEndDate() != null)
                    && (plAlertRequest.getEndDate().trim().length() > 0)) {
                lpEnd = CommonUtil.convertDateToCalendar(plAlertRequest.getEndDate().trim(), "yyyy-MM-dd HH:mm:ss");
            } else
                lpEnd = null;

            // Both bounds are inclusive. With a start of 10:00:00 and an end of 10:59:59 on one
            // day, rows at 10:00:00 and 10:59:59 are kept and a row at 11:00:00 is dropped.
            if ((lpStart != null) && (lpEnd != null)) {
                if ((!lpAlertDatePart.before(lpStart))
                        && (!lpAlertDatePart.after(lpEnd))) {
                    lpArray.add(lpRow);
                }

            } else if ((lpStart == null) && (lpEnd != null)) {
                if (!lpAlertDatePart.after(lpEnd)) {
                    lpArray.add(lpRow);
                }
            } else if ((lpEnd == null) && (lpStart != null)) {
                if (!lpAlertDatePart.before(lpStart)) {
                    lpArray.add(lpRow);
                }
            } else {
                lpArray.add(lpRow);
            }
        }

        lpAlertDatePart = null;
        lpStart = null;
        lpEnd = null;

        // Field matching only runs when some rows survive the date range. The matching method is
        // chosen to fit the parameter layout built by getAlertResponse.
        if ((lpArray != null) && (lpArray.size() > 0) && (plParameters != null)) {
            if (!(plAlertRequest instanceof AlertLogDataAcquisitionRequest)) {
                lpArray = searchNotificationAlertsBasedOnOtherParams(lpArray,plParameters, plHosts);
            } else {
                lpArray = searchAlertLogDataBasedOnOtherParams(lpArray, plParameters);
            }
            ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,m_stClientIPAddress);
            // searchAlertLogDataBasedOnOtherParams returns an empty list instead of throwing, so
            // this check raises the no-match warning for that path.
            if ((lpArray == null) || (lpArray.size() == 0)) {
                lpWcEx = new WcException("KASM18111-W");
                throw lpWcEx;
            }
            return lpArray;
        }

        // Reached when the date range left no rows, or when no parameter list was given.
        if ((lpArray == null) || (lpArray.size() == 0)) {
            lpWcEx = new WcException("KASM18111-W");
            ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,m_stClientIPAddress);
            throw lpWcEx;
        } else {
            ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,m_stClientIPAddress);
            return lpArray;
        }
    }

    /**
     * 【概要】
     *     アラート通知処理中に、<br>
     *     他のパラメータに基づいてアラートリストをフィルタリングします
     * @param plList arraylisy
     * @param plParameters List
     * @param plHosts List
     * @return ALERTリストRequest完了後 
     * @throws WcException
     */
    private ArrayList searchNotificationAlertsBasedOnOtherParams(ArrayList plList,ArrayList plParameters, ArrayList plHosts) throws WcException {
        //Trace
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,m_stClientIPAddress);
        int i = 0;
        ArrayList lpFinalArray = new ArrayList();
        int iIntSrc = 0;

        // A row is kept only if every non-blank parameter matches. The flag becomes 1 on the first
        // mismatch, and the later checks are then skipped.
        while (i < plList.size()) {
            List row = (List) plList.get(i);
            iIntSrc = 0;

            //Match the confirmation status
            if (((plParameters.get(0) != null) && (plParameters.get(0).toString().trim().length() > 0))) {
                // Parameter 0 is the status text, compared without regard to case against the
                // row's first cell. With the "&nbsp;" value only unconfirmed rows pass.
                if (!plParameters.get(0).toString().equalsIgnoreCase(row.get(0).toString())) {
                    iIntSrc = 1;
                }
            }

            //Match the alert level
            if (iIntSrc == 0) {
                if (((plParameters.get(1) != null) && (plParameters.get(1).toString().trim().length() > 0))) {
                    if (iIntSrc == 0) {
                        // The row's level cell may be null, and equalsIgnoreCase with null is
                        // false, so such rows are dropped whenever a level is given.
                        if (!plParameters.get(1).toString().equalsIgnoreCase((String) row.get(1))) {
                            iIntSrc = 1;
                        }
                    }
                }
            }

            //Match the occurrence host
            if (iIntSrc == 0) {
                if (plParameters.get(2) != null&&plParameters.get(2).toString().trim().length() > 0) {
                    if (iIntSrc == 0) {
                        // Host names are compared whole and without regard to case against the
                        // row's node name cell.
                        if (!plParameters.get(2).toString().equalsIgnoreCase(row.get(3).toString())) {
                            iIntSrc = 1;
                        }
                    }
                }
            }

            // Match the alertid
            if (iIntSrc == 0) {
                if (((plParameters.get(3) != null) && (plParameters.get(3).toString().trim().length() > 0))) {
                    if (iIntSrc == 0) {
                        // The alert id is compared whole and without regard to case, so "0X1A2B"
                        // matches a row id of "0x1a2b".
                        if (!plParameters.get(3).toString().equalsIgnoreCase(row.get(4).toString())) {
                            iIntSrc = 1;
                        }
                    }
                }
            }

            //Search content
            if (iIntSrc == 0) {
                if (((plParameters.get(4) != null)&&(plParameters.get(4).toString().trim().length() > 0))) {
                    // Content is a case-sensitive substring test: "disk" matches "disk full" but
                    // not "Disk full".
                    if (iIntSrc == 0&&row.get(5).toString().indexOf(plParameters
                                    .get(4).toString()) < 0) {
                        iIntSrc = 1;
                    }
                }
            }

            if (iIntSrc == 0) {
                lpFinalArray.add(plList.get(i));
            }
            i++;
        }

        // Unlike the alert-log-data version, this method throws the no-match warning itself when
        // no row survives.
        if (lpFinalArray.size() == 0) {
            WcException lpWcEx = new WcException("KASM18111-W");
            ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,m_stClientIPAddress);
            throw lpWcEx;
        } else {
            ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,m_stClientIPAddress);
            return lpFinalArray;
        }
    }

    /**
     * 【概要】
     *     アラートログ情報処理中に、<br>
     *     他のパラメータに基づいてアラートリストをフィルタリングします
     * @param plList List
     * @param plParameters List
     * @return ALERTリストRequest完了後 
     */
    private ArrayList searchAlertLogDataBasedOnOtherParams(ArrayList plList, ArrayList plParameters) {
        //Trace
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,m_stClientIPAddress);
        int i = 0;

        ArrayList lpFinalArray = new ArrayList();
        ArrayList lpList = null;
        int lbIntSrc = 0;

        // Uses the three-entry layout: level, alert id, content. These are compared against row
        // cells 0, 3 and 4; the rule is the same as in the notification version, every non-blank
        // parameter must match.
        while (i < plList.size()) {
            lpList = (ArrayList) plList.get(i);
            lbIntSrc = 0;

            // for match the alert level
            if (((plParameters.get(0) != null)
                    && (plParameters.get(0).toString().trim().length() > 0))) {
                if (!plParameters.get(0).toString().equalsIgnoreCase(
                        (String) lpList.get(0))) {
                    lbIntSrc = 1;
                }
            }
            // for match the alert id
            if (lbIntSrc == 0) {
                if (((plParameters.get(1) != null)&&(plParameters.get(1).toString().trim().length() > 0))) {
                    if (lbIntSrc == 0) {
                        if (!plParameters.get(1).toString().equalsIgnoreCase(lpList.get(3).toString())) {
                            lbIntSrc = 1;
                        }
                    }
                }
            }
            // for search the content
            if (lbIntSrc == 0) {
                if (((plParameters.get(2) != null)&&(plParameters.get(2).toString().trim().length() > 0))) {
                    // The content check is a case-sensitive substring test on cell 4.
                    if (lbIntSrc == 0&&lpList.get(4).toString().indexOf(plParameters.get(2).toString()) < 0) {
                        lbIntSrc = 1;
                    }
                }
            }
            if (lbIntSrc == 0) {
                lpFinalArray.add(plList.get(i));
            }
            i++;
        }

        // May return an empty list; the caller converts that into the KASM18111-W warning.
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,m_stClientIPAddress);
        return lpFinalArray;
    }

    /**
     * 【概要】
     *     　ファイル名のゲット
     * @param plDate 日付
     * @return ファイル名 
     */
    private String getFileNameFromDate(String plDate){
        //Trace
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,m_stClientIPAddress);
        if(plDate == null)
            return null;
        // Every hyphen is removed, surrounding spaces are trimmed and ".log" is appended, so a
        // date written as YYYY-MM-DD becomes YYYYMMDD.log.
        String lpDate = plDate.replaceAll("-","");
        StringBuffer lpFileName= new StringBuffer(lpDate.trim());
        lpFileName.append(".log");
        //Trace
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,m_stClientIPAddress);
        return lpFileName.toString();
    }

    /**
     * 【概要】
     *     ソートする（キー列の値と行番号の組み合わせ順）
     */
    private ArrayList sort(List plHeaderList, List plList, String psKey) {
        //Trace
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,m_stClientIPAddress);
        // The TreeMap orders rows by string key; its values come back in that key order.
        TreeMap lpMap = new TreeMap();
        int nIndex = plHeaderList.indexOf(psKey);
        for (int i = 0; i < plList.size(); i++) {
            List lpRow = (List) plList.get(i);
            // The key is the cell's text followed by the row index, so rows with equal cells get
            // distinct keys and none is lost. Indexes are compared as text: key "A" in rows 2 and
            // 10 gives "A10" before "A2". psKey must appear in the header list; a missing name
            // gives index -1, and reading cell -1 fails.
            lpMap.put(new StringBuffer().append("").append(lpRow.get(nIndex)).append(i).toString(), lpRow);
        }
        ArrayList lpSorted = new ArrayList();
        // The result is a new list in ascending key order; the input list is not reordered.
        lpSorted.addAll(lpMap.values());
        //Trace
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,m_stClientIPAddress);
        return lpSorted;
    }
    
    /**
     * 【概要】
     *     例外の取得.
     * アラートが操作している間にエラーが発生したかどうかを確認します.
     * @param plHsmEx HsmException
     * @return 例外 
     */
    protected String getWcErrorCode(HsmException plHsmEx, int pnAlertRequest) {
        // test if HsmException has been created or not
        if(plHsmEx == null)
            return null;

        // Before each comparison the code is masked, so only the masked bits decide the outcome.
        // The checks run in order and the first one that matches returns.
        int iCode =plHsmEx.getErrorCode();
        if((iCode & 0xfc00ffff) == 335544325) {
            return ("KASM180D0-E");
        } else if((iCode & 0xfc00ffff) == 402653449) {
            return ("KASM18060-W");
        } else if ((iCode & 0xf0000000) != 268435456) {
            // HSM以外の例外であれば、キャッチされなかった例外として処理
            return "KASM18028-E";
        } else {
            // If maping mode return unexpected errro
            HsmError error = plHsmEx.getError();
            StringBuffer lstBuffer = new StringBuffer();
            lstBuffer.append("Error ID mapping not found: ");
            lstBuffer.append(error.getCodeStr());
            lstBuffer.append(":");
            lstBuffer.append(" ");
            lstBuffer.append(error.toLoggingString());
            // Codes that reach this branch are logged with their code string and details before
            // the fallback id is chosen, so the raw error remains traceable.
            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,lstBuffer.toString(),m_stClientIPAddress);

            // pnAlertRequest picks the fallback message. Any value other than 1, 2 or 4 yields
            // KASM18029-E.
            if (pnAlertRequest == Const.ALERTLOG_DISPLAY) {
                return("KASM18094-E");
            }

            if (pnAlertRequest == Const.ALERTLOG_DELETION) {
                return("KASM18070-E");
            }

            if (pnAlertRequest == Const.ALERTLOG_DEL_INFO_ACQ) {
                return("KASM18092-E");
            }
            
            return ("KASM18029-E");
        }
    }
}
