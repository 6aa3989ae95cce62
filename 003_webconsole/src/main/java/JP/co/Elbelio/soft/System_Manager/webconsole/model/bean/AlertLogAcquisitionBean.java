/*
 * Carries the state of an alert log listing screen: the occurrence date range, the current page of
 * alert rows with their header labels, paging and sorting positions, a trail string and a warning
 * message. Getters and setters only store and return the values and references passed in. toString
 * renders the date range, paging, sorting and the two lists as an XML-like string. The climb trail
 * and warning message are held for callers but are not part of that output.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.bean;

import java.util.ArrayList;

public class  AlertLogAcquisitionBean
{
	/**
	 * Both date bounds are kept as the strings passed in, with no parsing and no check that one
	 * comes before the other.
	 */
	private String 	fromOccurrenceDate	= null;		// From Occurrence Date
	private String 	toOccurrenceDate	= null;		// To Occurrence Date
	private ArrayList alertData			= null;		// アラートデータ
	/**
	 * Page values are stored without any check against totalNumberOfAlertPages, so a current page
	 * beyond the total is kept as given.
	 */
	private int		currentAlertPage	= 0;		// 現在のページ
	private int		totalNumberOfAlertPages = 0;	// ページの総数
	private int		currentSortingOrder	= 0;		// Sorting順(昇順、降順)
	private int		sortedColumn		= 0;		// Sortingされたカラム
	private ArrayList alertHeader		= null;		// アラートヘッダ
	private int		alertsPerPage		= 0;		// １ページごとのアラート数
	private String 	climbTrail			= null;
    /**
     * Unlike the other fields this one is protected, so subclasses can read it directly. Its
     * getter and setter use the name WarningMessage without the prefix.
     */
    protected String    m_stWarningMessage  = null;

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

    public ArrayList getAlertData()
    {
        return alertData;
    }

    public void setAlertData(ArrayList alertData)
    {
        this.alertData = alertData;
    }

    public ArrayList getAlertHeader()
    {
        return alertHeader;
    }

    public void setAlertHeader(ArrayList alertHeader)
    {
        this.alertHeader = alertHeader;
    }
 
    public String getFromOccurrenceDate()
    {
        return fromOccurrenceDate;
    }

    public void setFromOccurrenceDate (String fromOccurrenceDate)
    {
        this.fromOccurrenceDate = fromOccurrenceDate;
    }

    public String getToOccurrenceDate()
    {
        return toOccurrenceDate;
    }

    public void setToOccurrenceDate (String toOccurrenceDate)
    {
        this.toOccurrenceDate = toOccurrenceDate;
    }
    
    public String getClimbTrail()
    {
        return this.climbTrail;
    }

    public void setClimbTrail(String climbTrail)
    {
        this.climbTrail = climbTrail;
    }

    public String getWarningMessage()
    {
        return this.m_stWarningMessage;
    }

    public void setWarningMessage(String stWarningMessage)
    {
        this.m_stWarningMessage = stWarningMessage;
    }
    /**
     * xml文字列を作成する
     */
    public String toString()
    {
    	int				i = 0;
    	StringBuffer 	stringbuffer = new StringBuffer();

    	stringbuffer.append("<AlertLogAcquisitionBean>");
    	
    	stringbuffer.append("<FromOccurrenceDate>");
    		// A null date writes the marker string inside the element rather than leaving it
    		// empty, so an unset bound can be told apart from an empty one.
    		stringbuffer.append((fromOccurrenceDate != null) ? fromOccurrenceDate : "@@@@@NULL_STRING@@@@@");
    	stringbuffer.append("</FromOccurrenceDate>");

        stringbuffer.append("<ToOccurrenceDate>");
            stringbuffer.append((toOccurrenceDate != null) ? toOccurrenceDate : "@@@@@NULL_STRING@@@@@");
        stringbuffer.append("</ToOccurrenceDate>");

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

        stringbuffer.append("<AlertData>");
    		// A null list writes the marker once, and an empty list leaves the AlertData element
    		// empty. Each element must be non-null, because its toString is called before the null
    		// comparison. A three-row list yields entries indexed 0, 1 and 2.
    		if(alertData != null){
	    		for(i = 0; i < alertData.size(); i++){
	    			stringbuffer.append("<AlertData [" + String.valueOf(i) + "]>");
	    			stringbuffer.append((alertData.get(i).toString() != null) ? alertData.get(i).toString() : "@@@@@NULL_STRING@@@@@");
	    			stringbuffer.append("</AlertData[" + String.valueOf(i) + "]>");
	    		}
    	    }
    	    else{
    		    stringbuffer.append("@@@@@NULL_STRING@@@@@");
    	    }
    	stringbuffer.append("</AlertData>");

    	stringbuffer.append("<AlertHeader>");
        	// The header list follows the same rules as the data list and writes its own marker
        	// when null.
        	if(alertHeader != null){
    	    	for(i = 0; i < alertHeader.size(); i++){
	    			stringbuffer.append("<AlertHeader [" + String.valueOf(i) + "]>");
	    			stringbuffer.append(alertHeader.get(i).toString() != null ? alertHeader.get(i).toString() : "@@@@@NULL_STRING@@@@@");
	    			stringbuffer.append("</AlertHeader[" + String.valueOf(i) + "]>");
    	    	}
        	}
        	else{
        		stringbuffer.append("@@@@@NULL_STRING@@@@@");
        	}
    	stringbuffer.append("</AlertHeader>");
    	stringbuffer.append("</AlertLogAcquisitionBean>");

    	return stringbuffer.toString();
    }
}
