package JP.co.Elbelio.soft.System_Manager.webconsole.model.response;

import java.util.ArrayList;

/**
 * Shared state for alert log responses. Fields are protected so that subclasses can read them
 * directly in toString. Every field starts as null.
 */
public class AlertCommonResponse extends Response
{
	protected ArrayList m_alAlertRowData = null;
	protected ArrayList m_alAlertHeader = null;

	/**
	 * The plain host list and the full host list at 722 are kept separately, each with its own
	 * accessor pair.
	 */
	protected ArrayList m_alOccurrenceHost = null;
	/**
	 * Start and end dates are stored as given, with no format or order check, and end may fall
	 * before start.
	 */
	protected String m_stStartDate = null;
	protected String m_stEndDate = null;
	
	/** 'Alert File Row Data' of class ArrayList */
	protected ArrayList m_alAlertFileRowData = null;
	protected ArrayList m_alOccurrenceHostFullList = null;
	
	/** 'AlertFileHeader' of type class ArrayList */
	protected ArrayList m_alAlertFileHeader = null;

	/** 'Warning message' of type class String */
	protected String m_stWarningMessage = null;

    /**
     * Method to get Alert FileRowData.
     */
    public ArrayList getAlertFileRowData()
    {
        return m_alAlertFileRowData;
    }

/**
 * This function is a setter method for 'Alert File Row Data'
 *
 * @param alFileRowData - ArrayList.
 * @return void
 */    
    public void setAlertFileRowData(ArrayList alFileRowData)
    {
        // Stores the caller's list itself, so later changes to that list show up here. The other
        // list setters in this class behave the same way.
        this.m_alAlertFileRowData = alFileRowData;
    }
    
/**
 * Method to get Alert File Header.
*/
public ArrayList getAlertFileHeader()
{
    return m_alAlertFileHeader;
}
    
/**
 * This function is a setter method for 'Alert File Header'
 *
 * @param alFileHeader - ArrayList.
 * @return void
 */    
public void setAlertFileHeader(ArrayList alFileHeader)
{
    this.m_alAlertFileHeader = alFileHeader;
}

/** 
 * Method to get StartDate.
 */    
    public String getStartDate()
    {
        return m_stStartDate;
    }
    
/**
 * This function is setter method for StartDate.
 * 
 * @param m_stDate
 * @return void
 */
    public void setStartDate(String m_stDate)
    {
        this.m_stStartDate = m_stDate;
    }

/**
 * Method to get EndDate.
 */    
    public String getEndDate()
    {
        return m_stEndDate;
    }
    
/**
 * This function is setter method for EndDate.
 * 
 * @param m_stDate
 * @return void
 */
    public void setEndDate(String m_stDate)
    {
        this.m_stEndDate = m_stDate;
    }

/** 
 * Method to get OccurrenceHost.
 */    
    public ArrayList getOccurrenceHost()
    {
        return m_alOccurrenceHost;
    }
/**
 * This function is a setter method for OccurrenceHost.
 *
 * @param alOccHost - ArrayList.
 * @return void
 */ 
    public void setOccurrenceHost(ArrayList alOccHost)
    {
        this.m_alOccurrenceHost = alOccHost;
    }
/** 
 * This function is a getter method for Alert RowData.
 */    
    public ArrayList getAlertRowData()
    {
        return m_alAlertRowData;
    }
/**
 * This function is a setter method for Alert RowData.
 *
 * @param alRowData - ArrayList.
 * @return void
 */
    public void setAlertRowData(ArrayList alRowData)
    {
        this.m_alAlertRowData = alRowData;
    }
/**
 * This function is a getter method for AlertHeader.
 *
 */
    public ArrayList getAlertHeader()
    {
        return m_alAlertHeader;
    }
/**
 * This function is a setter method for AlertHeader.
 *
 * @param alHeader - ArrayList.
 * @return void
 */    
     public void setAlertHeader(ArrayList alHeader)
    {
        this.m_alAlertHeader = alHeader;
    }

/** 
 * Method to get Warning message.
 */
    public String getWarningMessage()
    {
        return m_stWarningMessage;
    }

/**
 * This function is setter method for Warning Message.
 *
 * @param stWarn
 * @return void
 */
    public void setWarningMessage(String stWarn)
    {
        this.m_stWarningMessage = stWarn;
    }
    
    
    /** 
     * Method to get OccurrenceHostFullList.
     */    
	public ArrayList getOccurrenceHostFullList()
		{
		    return m_alOccurrenceHostFullList;
		}
	
	/**
	 * This function is a setter method for OccurrenceHostFullList.
	 *
	 * @param alOccHost - ArrayList.
	 * @return void
	 */ 
	
	public void setOccurrenceHostFullList(ArrayList alOccHost)
    {
        this.m_alOccurrenceHostFullList = alOccHost;
    }
}
