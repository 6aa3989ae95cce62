package JP.co.Elbelio.soft.System_Manager.webconsole.controller;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.AgentAlertAttributeSettingGetActionRequest;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.util.LabelValueBean;
import org.apache.struts.util.MessageResources;

/**
 * Alert設定共通アクション。
 * 
 */

public class AlertSettingsCommonAction extends Action {

    /**
     * クライアントアドレス。
     */
    private String m_stClientAddress = null;

    /**
     * アラートレベルを画面にセットする。
     * 
     * @param request リクエスト,
     */
    protected void setAlertLevel(HttpServletRequest request)
    {
        // This class stores the client address in a field, and later methods here log with that
        // field instead of reading it from the request.
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,
                                                    request.getRemoteAddr());
        m_stClientAddress = request.getRemoteAddr();
        
        ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
                                               "Setting alert page values",
                                               m_stClientAddress);

        List alertLevelList = null;
        alertLevelList = new ArrayList();
        // The blank first entry lets the user leave the level unset. buildSearchParameter treats a
        // blank level as null, which means no level filter.
        alertLevelList.add(new LabelValueBean(" ", " "));
        
        // Options are listed in the order 12, 10, 8, 2. The value, not the label, is what
        // searchAlertAttributeData compares, case-insensitively, with column 12 of each row.
        alertLevelList.add(new LabelValueBean(getAlertLevelMessage(request,
                "internal.alert.common.level.trouble"), "12"));
        alertLevelList.add(new LabelValueBean(getAlertLevelMessage(request,
                "internal.alert.common.level.warning"), "10"));        
        alertLevelList.add(new LabelValueBean(getAlertLevelMessage(request,
                "internal.alert.common.level.attention"), "8"));        
        alertLevelList.add(new LabelValueBean(getAlertLevelMessage(request,
                "internal.alert.common.level.info"), "2"));        
        
        request.setAttribute("alertLevelList", alertLevelList);

        ErrorLog.getErrorLog().writeFunctionalTrace(
                ErrorLog.FT_EXIT, m_stClientAddress);
    }

    /**
     * アラートレベル文字列をインターナルリソースから取得する。
     * @param request リクエスト
     * @param name アラートレベル
     * @return アラートレベル文字列
     */
    private String getAlertLevelMessage(HttpServletRequest request, String name)
    {
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,
                                                    request.getRemoteAddr());
        m_stClientAddress = request.getRemoteAddr();
        
        MessageResources resources = getResources(request, "internal");
        // Labels come from the "internal" bundle in the request's locale.
        String level = resources.getMessage(getLocale(request), name);

        ErrorLog.getErrorLog().writeFunctionalTrace(
                ErrorLog.FT_EXIT, m_stClientAddress);

        return level;
    }

    /**
     * 表示件数を取得する。
     * "envAlert.properties" が存在しない場合、
     * インターナルリソースの値を設定する。
     * 
     * @param session セッション
     * @param request リクエスト
     * @return 表示件数
     * @throws WcException
     */
    protected int getAlertPerPage(HttpSession session, HttpServletRequest request)
            throws WcException
    {
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,
                                                    request.getRemoteAddr());
        int perPage = -1;
        // This line is outside the try, so a missing or non-numeric UserType attribute throws
        // straight to the caller.
        int userType = Integer.parseInt(session.getAttribute("UserType").toString().trim());
        String realPath = null;
        String filePath = null;
        String perPageOne = null;
        String perPageTwo = null;
        InputStream input = null;
        String perPageStr = null;
        try
        {
            // This resource value is the default count. It is used when the properties file is
            // absent and as the fallback in finally.
            perPageStr = getResources(request, "internal")
                    .getMessage("internal.alert.display.number");
            if (getServlet().getServletContext() != null)
            {
                realPath = getServlet().getServletContext().getRealPath("");
            }
            filePath = (new StringBuffer()).append(realPath).append(
                    "//WEB-INF//set//").append("envAlert.properties")
                    .toString();
            boolean fileexist = CommonUtil.isFileExists(filePath);
            if (fileexist == true)
            {
                Properties prop = new Properties();
                input = new FileInputStream(filePath);
                prop.load(input);
                // Only user type 1 reads the administrator key. Every other type reads the
                // sub-administrator key.
                if (userType == 1)
                {
                    perPageOne = prop
                            .getProperty("envalt.console.user.kind.administrator");
                    // The file value and the default both go to CommonUtil.checkAlerts, and its
                    // result must parse as an int.
                    perPage = Integer.parseInt(CommonUtil
                            .checkAlerts(perPageOne,
                                    perPageStr,
                                    m_stClientAddress));
                }
                else
                {
                    perPageTwo = prop
                            .getProperty("envalt.console.user.kind.sub.administrator");
                    perPage = Integer.parseInt(CommonUtil
                            .checkAlerts(perPageTwo,
                                    perPageStr,
                                    m_stClientAddress));
                }
            }
            else
            {
                ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
                                                       "envAlert.properties File doesn't Exists",
                                                       m_stClientAddress);
                perPage = Integer.parseInt(perPageStr.trim());
            }
        }
        catch (IOException io)
        {
            // An I/O failure is only traced. perPage stays -1, so finally returns the default.
            ErrorLog.getErrorLog().writeFunctionalTrace(
                    ErrorLog.FT_EXIT, m_stClientAddress);

        }
        finally
        {
            try
            {
                if (input != null)
                {
                    // The stream is closed here so it is released whether or not load succeeds.
                    input.close();
                }
            }
            catch (IOException e)
            {
                ErrorLog.getErrorLog().writeErrorTrace(
                        ErrorLog.FT_EXCEPTION, m_stClientAddress, e);
            }
            // -1 marks "no value set", so a parsed -1 also falls back to the default. Because this
            // return is in finally, any exception raised in the try while perPage is still -1 is
            // discarded. If perPageStr was never read, this parse throws instead.
            if (perPage == -1)
            {
                ErrorLog.getErrorLog().writeFunctionalTrace(
                        ErrorLog.FT_EXIT, m_stClientAddress);
                return Integer.parseInt(perPageStr);
            }
        }
        ErrorLog.getErrorLog().writeFunctionalTrace(
                ErrorLog.FT_EXIT, m_stClientAddress);
        return perPage;
    }

    /**
     * アラート属性一覧テーブルヘッダを取得する。
     * 
     * @param request リクエスト
     * @return アラート属性一覧テーブルヘッダ
     * @throws WcException
     */
    protected ArrayList getAlertAttributeHeader(HttpServletRequest request)
            throws WcException
    {
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, request.getRemoteAddr());
        // Thirteen headers in a fixed order. Positions 5 to 11 are placeholder labels, and
        // position 12 is "Alert level ID".
        ArrayList listHeader = new ArrayList();
        MessageResources resources = null;

        resources = getResources(request, "agent");
        listHeader.add(resources.getMessage(getLocale(request),
                "envagt.detail.select").trim());
        listHeader.add(resources.getMessage(getLocale(request),
                "envagt.detail.alert.id").trim());
        // Only this label comes from the "alert" bundle. The others come from "agent".
        listHeader.add(getResources(request, "alert").getMessage(getLocale(request), "alert.detail.part").trim());
        listHeader.add(getResources(request, "agent").getMessage(getLocale(request), "envagt.detail.alert.level").trim());
        listHeader.add(resources.getMessage(getLocale(request),
                "envagt.detail.contents").trim());
        listHeader.add("DummyHeader01");
        listHeader.add("DummyHeader02");
        listHeader.add("DummyHeader03");
        listHeader.add("DummyHeader04");
        listHeader.add("DummyHeader05");
        listHeader.add("DummyHeader06");
        listHeader.add("DummyHeader07");
        listHeader.add("Alert level ID");

        ErrorLog.getErrorLog().writeFunctionalTrace(
                ErrorLog.FT_EXIT, m_stClientAddress);
        return listHeader;
    }

    /**
     * アラート属性一覧検索処理。
     * 
     * @param list アラート属性一覧
     * @param searchConditionList 検索条件
     * @return 一覧
     */
    protected ArrayList searchAlertAttributeData(ArrayList list,
            ArrayList searchConditionList)
    {
        ErrorLog.getErrorLog().writeFunctionalTrace(
                ErrorLog.FT_ENTRY, m_stClientAddress);
        boolean isFreedom = false;
        ArrayList searchList = null;
        List tempList = null;
        searchList = new ArrayList();
        // A row is kept only if it passes every non-blank condition, and kept rows stay in input
        // order. Conditions are read at positions 0 to 2, so the list must have three entries, as
        // buildSearchParameter builds it.
        for (int i = 0; i < list.size(); i++)
        {
            isFreedom = false;
            tempList = (List) list.get(i);
            // The alert ID must equal column 0, ignoring case. For example, "0X1A2B" matches
            // "0x1a2b".
            if (searchConditionList.get(0) != null
                    && searchConditionList.get(0).toString().trim().length() > 0
                    && !searchConditionList.get(0).toString()
                            .equalsIgnoreCase(tempList.get(0).toString()))
            {
                isFreedom = true;
            }
            if (isFreedom == false
                    && searchConditionList.get(1) != null
                    && searchConditionList.get(1).toString().trim().length() > 0)
            {
                // The level must equal column 12 exactly, ignoring case.
                if (isFreedom == false
                        && !searchConditionList.get(1)
                                .toString()
                                .equalsIgnoreCase(tempList.get(12).toString()))
                {
                    isFreedom = true;
                }
            }
            if (isFreedom == false
                    && searchConditionList.get(2) != null
                    && searchConditionList.get(2).toString().trim().length() > 0)
            {
                // The message is a case-sensitive substring match on column 4. The condition is
                // trimmed only to test for blankness, so surrounding spaces are part of the search
                // text.
                if (isFreedom == false
                        && tempList.get(4).toString().indexOf(searchConditionList.get(2).toString()) < 0)
                {
                    isFreedom = true;
                }
            }
            if (isFreedom == false)
            {
                // The original row object is added, not a copy.
                searchList.add(list.get(i));
            }
        }
        ErrorLog.getErrorLog().writeFunctionalTrace(
                ErrorLog.FT_EXIT, m_stClientAddress);
        return searchList;
    }

    /**
     * アラート属性設定取得リクエストのパラメータから検索条件リストを作成する。
     * 
     * @param request アラート属性設定取得リクエスト
     * @return リスト
     */
    protected ArrayList buildSearchParameter(
            AgentAlertAttributeSettingGetActionRequest request)
    {
        ErrorLog.getErrorLog().writeFunctionalTrace(
                ErrorLog.FT_ENTRY, m_stClientAddress);
        // Always exactly three entries, in the order ID, level, message. A null entry means that
        // condition is not applied.
        ArrayList modifiedList = new ArrayList();
        if (request.getAlertID() != null
                && request.getAlertID().trim().length() > 0)
        {
            StringBuffer sb = new StringBuffer();
            // Length is tested on the trimmed ID, and the trimmed ID is appended. "1A2B" becomes
            // "0X1A2B", while "0X1A2B" is kept as entered.
            if (request.getAlertID().trim().length() == 4)
            {
                sb.append("0X");
            }
            sb.append(request.getAlertID().trim());
            modifiedList.add(sb.toString());
        }
        else
        {
            modifiedList.add(null);
        }

        if (request.getAlertLevel() != null
                && request.getAlertLevel().trim().length() > 0)
        {
            // The level is passed untrimmed.
            modifiedList.add(request.getAlertLevel());
        }
        else
        {
            modifiedList.add(null);
        }

        if (request.getAlertMessage() != null
                && request.getAlertMessage().trim().length() > 0)
        {
            modifiedList.add(request.getAlertMessage());
        }
        else
        {
            modifiedList.add(null);
        }

        ErrorLog.getErrorLog().writeFunctionalTrace(
                ErrorLog.FT_EXIT, m_stClientAddress);
        return modifiedList;
    }

    /**
     * アラートIDでソートした一覧を取得する。
     * 
     * @param list 一覧
     * @return 一覧
     */
    protected ArrayList sortAlertAttributeWithEventID(List list)
    {
        ErrorLog.getErrorLog().writeFunctionalTrace(
                ErrorLog.FT_ENTRY, m_stClientAddress);
        TreeMap treeMapObj = null;
        treeMapObj = new TreeMap();
        List subList = null;
        for (int index = 0; index < list.size(); index++)
        {
            subList = (List) list.get(index);
            // The key is the column 0 value, a separator and the zero-padded row index, so no two
            // rows share a key. Rows with equal IDs keep their input order.
            treeMapObj.put((new StringBuffer()).append("").append(
                    subList.get(0)).append('\u0000').append(
                    padIndex(index, list.size())).toString(), subList);
        }
        ArrayList returnList = new ArrayList();
        // TreeMap returns values in ascending key order.
        returnList.addAll(treeMapObj.values());
        ErrorLog.getErrorLog().writeFunctionalTrace(
                ErrorLog.FT_EXIT, m_stClientAddress);
        return returnList;
    }

    private static String padIndex(int index, int size)
    {
        StringBuffer sb = new StringBuffer(String.valueOf(index));
        int width = String.valueOf(size).length();
        while (sb.length() < width)
        {
            sb.insert(0, '0');
        }
        return sb.toString();
    }

}
