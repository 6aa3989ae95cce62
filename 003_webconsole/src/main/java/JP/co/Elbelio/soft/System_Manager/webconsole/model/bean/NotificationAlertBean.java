/*
 * Holds the state of one alert notification screen: host lists, alert rows and header, paging
 * counters, sort settings and a warning message. Each setter stores its argument as given, and
 * each getter returns the stored value. Lists are shared with the caller, not copied, and nothing
 * checks that the counters agree with one another. toString turns most of this state into
 * tag-wrapped text, writing each list element by index and a fixed placeholder for any list that
 * is null.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.bean;

import java.util.ArrayList;

/** 
 * NotificationAlertBeanクラス<BR>
 * アラート通知画面のDataBeanクラス。
 */
public class NotificationAlertBean
{
    // 変数宣言
    private ArrayList occurrenceHost = null;
    /**
     * Stays null until setAlertData is called; toString then prints the placeholder in place of
     * elements.
     */
    private ArrayList alertData = null;
    /**
     * All int fields start at 0 by language default, so a bean that was never filled reports zero
     * alerts per page, page 0 and zero total pages.
     */
    private int alertsPerPage = 0;
    private ArrayList alertHeader = null;
    private int currentAlertPage = 0;
    private int totalNumberOfAlertPages = 0;
    private int currentSortingOrder = 0;
    private int sortedColumn = 0;
    /**
     * Protected, so subclasses can read or set the warning text directly, not only through
     * getWarningMessage and setWarningMessage.
     */
    protected String m_stWarningMessage = null;
    /**
     * A second host list, set and read on its own; unlike occurrenceHost it is left out of
     * toString.
     */
    private ArrayList occurrenceHostFullList = null;

    /** 1ページ内のアラート数取得メソッド
     
        @return int
                  1ページ内のアラート数
     */
    public int getAlertsPerPage()
    {
        return alertsPerPage;
    }

    /** 1ページ内のアラート数設定メソッド

    */
    public void setAlertsPerPage(int i_iAlertsPerPage)
    {
        this.alertsPerPage = i_iAlertsPerPage;
    }
    
    /** 現在のアラートページ情報取得メソッド
     
        @return int
                  現在のアラートページ情報
     */
    public int getCurrentAlertPage()
    {
        return currentAlertPage;
    }
    
    /** 現在のアラートページ情報設定メソッド
     
    */
    public void setCurrentAlertPage(int i_iCurrentAlertPage)
    {
        this.currentAlertPage = i_iCurrentAlertPage;
    }
    
    /** 現在のアラート表ソート順取得メソッド
     
        @return int
                  現在のアラート表ソート順
     */
    public int getCurrentSortingOrder()
    {
        return currentSortingOrder;
    }
    
    /** 現在のアラート表ソート順設定メソッド
     
    */
    public void setCurrentSortingOrder(int i_iCurrentSortingOrder)
    {
        this.currentSortingOrder = i_iCurrentSortingOrder;
    }
    
    /** 現在のアラート表ソートID取得メソッド
     
        @return int
                  現在のアラート表ソートID
     */
    public int getSortedColumn()
    {
        return sortedColumn;
    }
    
    /** 現在のアラート表ソートID設定メソッド
     
    */
    public void setSortedColumn(int i_iSortedColumn)
    {
        this.sortedColumn = i_iSortedColumn;
    }
    
    /** アラート表トータルページ数取得メソッド
     
        @return int
                  アラート表トータルページ数
     */
    public int getTotalNumberOfAlertPages()
    {
        return totalNumberOfAlertPages;
    }
    
    /** アラート表トータルページ数設定メソッド
     
    */
    public void setTotalNumberOfAlertPages(int i_iTotalNumberOfAlertPages)
    {
        this.totalNumberOfAlertPages = i_iTotalNumberOfAlertPages;
    }
    
    /** 発生ホストリスト取得メソッド
     
        @return ArrayList
                  発生ホストリスト
     */
    public ArrayList getOccurrenceHost()
    {
        // Returns the stored list itself, so changes the caller makes to it show up in this bean.
        return occurrenceHost;
    }
    
    /** 発生ホストリスト設定メソッド
     
    */
    public void setOccurrenceHost(ArrayList i_arOccurrenceHost)
    {
        // Keeps the caller's list reference; null is accepted and is later printed as the
        // placeholder by toString.
        this.occurrenceHost = i_arOccurrenceHost;
    }
    
    /** アラートデータ取得メソッド
     
        @return ArrayList
                  アラートデータ
     */
    public ArrayList getAlertData()
    {
        return alertData;
    }
    
    /** アラートデータ設定メソッド
     
    */
    public void setAlertData(ArrayList i_arAlertData)
    {
        this.alertData = i_arAlertData;
    }
    
    /** アラートヘッダ取得メソッド
     
        @return ArrayList
                  アラートヘッダ
     */
    public ArrayList getAlertHeader()
    {
        return alertHeader;
    }
    
    /** アラートヘッダ設定メソッド
     
    */
    public void setAlertHeader(ArrayList i_arAlertHeader)
    {
        this.alertHeader = i_arAlertHeader;
    }
    
    /** 警告メッセージ取得メソッド
     
        @return String
                  警告メッセージ
     */
    public String getWarningMessage()
    {
        return m_stWarningMessage;
    }
    
    /** 警告メッセージ設定メソッド
     
    */
    public void setWarningMessage(String i_stWarningMessage)
    {
        this.m_stWarningMessage = i_stWarningMessage;
    }
    
    /** 全発生ホストリスト取得メソッド
     
        @return ArrayList
                  全発生ホストリスト
     */
    public ArrayList getOccurrenceHostFullList()
    {
        return occurrenceHostFullList;
    }
    
    /** 全発生ホストリスト設定メソッド
     
    */
    public void setOccurrenceHostFullList(ArrayList i_arOccurrenceHost)
    {
        this.occurrenceHostFullList = i_arOccurrenceHost;
    }

    /** オブジェクトの内部データを文字列として返す。
     
        @return String
    */
    public String toString()
    {
        // Output follows a fixed order: the five counters first, then occurrence hosts, alert data
        // and alert header; occurrenceHostFullList and the warning message are not included.
        StringBuffer bfStringBuffer = new StringBuffer();

        bfStringBuffer.append("<NotificationAlertBean>");
        bfStringBuffer.append("<AlertsPerPage>");
        bfStringBuffer.append(alertsPerPage);
        bfStringBuffer.append("</AlertsPerPage>");
        bfStringBuffer.append("<CurrentAlertPage>");
        bfStringBuffer.append(currentAlertPage);
        bfStringBuffer.append("</CurrentAlertPage>");
        bfStringBuffer.append("<TotalNumberOfAlertPages>");
        bfStringBuffer.append(totalNumberOfAlertPages);
        bfStringBuffer.append("</TotalNumberOfAlertPages>");
        bfStringBuffer.append("<CurrentSortingOrder>");
        bfStringBuffer.append(currentSortingOrder);
        bfStringBuffer.append("</CurrentSortingOrder>");
        bfStringBuffer.append("<SortedColumn>");
        bfStringBuffer.append(sortedColumn);
        bfStringBuffer.append("</SortedColumn>");
        bfStringBuffer.append("<OccurrenceHost>");
        // Each element is wrapped in an indexed tag; for hosts a and b the text runs
        // <OccurrenceHost [0]>a</OccurrenceHost[0]><OccurrenceHost [1]>b</OccurrenceHost[1]>, and
        // an empty list leaves only the outer tags.
        if (occurrenceHost != null) {
	    for (int iLooper=0; iLooper < occurrenceHost.size(); iLooper++) {
	        bfStringBuffer.append(new StringBuffer().append("<OccurrenceHost [").append(String.valueOf(iLooper)).append("]>").toString());
	        bfStringBuffer.append((occurrenceHost.get(iLooper).toString() != null)? occurrenceHost.get(iLooper).toString() : "@@@@@NULL_STRING@@@@@");
	        bfStringBuffer.append(new StringBuffer().append("</OccurrenceHost[").append(String.valueOf(iLooper)).append("]>").toString());
	    }
        } else {
            // A null list writes the placeholder between the outer tags, so it can be told apart
            // from an empty list, which writes nothing there.
            bfStringBuffer.append("@@@@@NULL_STRING@@@@@");
        }
        bfStringBuffer.append("</OccurrenceHost>");
        bfStringBuffer.append("<AlertData>");
        // Alert rows use the same indexed layout as the host list, with AlertData tags.
        if(alertData != null) {
	    for (int iLooper=0; iLooper < alertData.size(); iLooper++) {
	        bfStringBuffer.append(new StringBuffer().append("<AlertData [").append(String.valueOf(iLooper)).append("]>").toString());
	        bfStringBuffer.append((alertData.get(iLooper).toString() != null)? alertData.get(iLooper).toString() : "@@@@@NULL_STRING@@@@@");
	        bfStringBuffer.append(new StringBuffer().append("</AlertData[").append(String.valueOf(iLooper)).append("]>").toString());
	    }
        } else {
	    bfStringBuffer.append("@@@@@NULL_STRING@@@@@");
        }
        bfStringBuffer.append("</AlertData>");
        bfStringBuffer.append("<AlertHeader>");
        // Header entries follow the same rule, and a null header also prints the placeholder.
        if (alertHeader != null) {
	    for (int iLooper=0; iLooper<alertHeader.size(); iLooper++) {
	        bfStringBuffer.append(new StringBuffer().append("<AlertHeader [").append(String.valueOf(iLooper)).append("]>").toString());
	        bfStringBuffer.append((alertHeader.get(iLooper).toString() != null)? alertHeader.get(iLooper).toString() : "@@@@@NULL_STRING@@@@@");
	        bfStringBuffer.append(new StringBuffer().append("</AlertHeader[").append(String.valueOf(iLooper)).append("]>").toString());
            }
        } else {
            bfStringBuffer.append("@@@@@NULL_STRING@@@@@");
        }
        bfStringBuffer.append("</AlertHeader>");
        bfStringBuffer.append("</NotificationAlertBean>");

        return bfStringBuffer.toString();
    }
}
