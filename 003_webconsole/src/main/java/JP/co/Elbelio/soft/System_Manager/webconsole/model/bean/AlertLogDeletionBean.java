/*
 * Carries the state of an alert log file deletion screen: a header row and data rows for the
 * listed log files, plus current page, total pages, sort order, sorted column and page size.
 * Fields are stored and returned as given, with no range checks between the page values. toString
 * writes the five int settings first, then the data list, then the header list, as an XML-like
 * string with a marker for each null list.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.bean;

import java.util.ArrayList;

public class AlertLogDeletionBean
{
    private ArrayList   alertLogFileHeader      = null;
    private ArrayList   alertLogFileData        = null;
    /**
     * Each int starts at 0, so an untouched bean renders zeros for paging and sorting.
     */
    private int         currentAlertPage        = 0;
    private int         totalNumberOfAlertPages = 0;
    private int         currentSortingOrder     = 0;
    private int         sortedColumn            = 0;
    private int         alertsPerPage           = 0;

    public int getAlertsPerPage() {
        return alertsPerPage;
    }

    public void setAlertsPerPage(int alertsPerPage) {
        this.alertsPerPage = alertsPerPage;
    }

    public int getCurrentAlertPage()
    {
        return currentAlertPage;
    }

    public void setCurrentAlertPage(int currentAlertPage)
    {
        this.currentAlertPage = currentAlertPage;
    }

    public int getCurrentSortingOrder()
    {
        return currentSortingOrder;
    }

    public void setCurrentSortingOrder(int currentSortingOrder)
    {
        this.currentSortingOrder = currentSortingOrder;
    }

    public int getSortedColumn()
    {
        return sortedColumn;
    }

    public void setSortedColumn(int sortedColumn)
    {
        this.sortedColumn = sortedColumn;
    }

    public int getTotalNumberOfAlertPages()
    {
        return totalNumberOfAlertPages;
    }

    public void setTotalNumberOfAlertPages(int totalNumberOfAlertPages)
    {
        this.totalNumberOfAlertPages = totalNumberOfAlertPages;
    }

    /** アラートログファイルデータを取得
     @return アラートログファイルデータ
    */
    public ArrayList getAlertLogFileData()
    {
        return alertLogFileData;
    }

    /** アラートログファイルデータを設定
     @param alertLogFileData アラートログファイルデータ
    */
    public void setAlertLogFileData(ArrayList alertLogFileData)
    {
        // The list reference is kept as is, so changes the caller makes to it afterwards appear in
        // later toString output.
        this.alertLogFileData = alertLogFileData;
    }

    /** アラート削除ヘッダを取得
     @return アラート削除ヘッダ
    */
    public ArrayList getAlertLogFileHeader()
    {
        return alertLogFileHeader;
    }

    /** アラート削除ヘッダの設定
     @param alertLogFileHeader アラート削除ヘッダ
    */
    public void setAlertLogFileHeader(ArrayList alertLogFileHeader)
    {
        this.alertLogFileHeader = alertLogFileHeader;
    }

    /**
     xml文字列を作成する
    */
    public String toString()
    {
        int             i = 0;
        StringBuffer    stringbuffer = new StringBuffer();

        stringbuffer.append("<AlertLogDeletionBean>");

        stringbuffer.append("<TotalNumberOfAlertPages>");
            stringbuffer.append(totalNumberOfAlertPages);
        stringbuffer.append("</TotalNumberOfAlertPages>");

        stringbuffer.append("<SortedColumn>");
            stringbuffer.append(sortedColumn);
        stringbuffer.append("</SortedColumn>");

        stringbuffer.append("<CurrentSortingOrder>");
            stringbuffer.append(currentSortingOrder);
        stringbuffer.append("</CurrentSortingOrder>");

        stringbuffer.append("<CurrentAlertPage>");
            stringbuffer.append(currentAlertPage);
        stringbuffer.append("</CurrentAlertPage>");

        stringbuffer.append("<AlertsPerPage>");
            stringbuffer.append(alertsPerPage);
        stringbuffer.append("</AlertsPerPage>");

        stringbuffer.append("<AlertLogFileData>");
        // A null data list writes the marker once, and an empty list leaves the element empty.
        // Each element must be non-null, because its toString is called directly. With two files
        // in the list, the entries carry indexes 0 and 1.
        if(alertLogFileData != null){
            for(i = 0; i < alertLogFileData.size(); i++){
                stringbuffer.append("<AlertLogFileData [" + String.valueOf(i) + "]>");
                stringbuffer.append((alertLogFileData.get(i).toString() != null) ? alertLogFileData.get(i).toString() : "@@@@@NULL_STRING@@@@@");
                stringbuffer.append("</AlertLogFileData[" + String.valueOf(i) + "]>");
            }
        }
        else {
            stringbuffer.append("@@@@@NULL_STRING@@@@@");
        }
        // The data part always comes before the header part, even though the header describes the
        // columns, so readers of this string should not expect the header first.
        stringbuffer.append("</AlertLogFileData>");

        stringbuffer.append("<AlertLogFileHeader>");
        // Handled the same way as the data list: one marker for a null list, and per-element
        // toString for the rest.
        if(alertLogFileHeader != null){
            for(i = 0; i < alertLogFileHeader.size(); i++){
                stringbuffer.append("<AlertLogFileHeader [" + String.valueOf(i) + "]>");
                stringbuffer.append(alertLogFileHeader.get(i).toString() != null ? alertLogFileHeader.get(i).toString() : "@@@@@NULL_STRING@@@@@");
                stringbuffer.append("</AlertLogFileHeader[" + String.valueOf(i) + "]>");
            }
        }
        else{
            stringbuffer.append("@@@@@NULL_STRING@@@@@");
        }
        stringbuffer.append("</AlertLogFileHeader>");
        stringbuffer.append("</AlertLogDeletionBean>");

        return stringbuffer.toString();
    }
}
