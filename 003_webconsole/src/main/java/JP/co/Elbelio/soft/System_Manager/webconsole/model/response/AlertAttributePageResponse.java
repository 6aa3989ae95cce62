package JP.co.Elbelio.soft.System_Manager.webconsole.model.response;

import java.util.ArrayList;

/**
 * Holds header and row lists for the alert attribute page. Both stay null until set, and the
 * getters return the stored lists themselves.
 */
public class AlertAttributePageResponse extends Response
{
    private ArrayList m_alAlertAttributePageRowData;

    private ArrayList m_alAlertAttributePageHeader;

    /** 
     * Method to get AlertAttributePageRowData.
     */    
    public ArrayList getAlertAttributePageRowData()
    {
        return m_alAlertAttributePageRowData;
    }
    
    /**
     * This function is setter method for AlertAttributePageRowData.
     * 
     * @param m_alAlertPageRowData
     * @return void
     */
    public void setAlertAttributePageRowData(ArrayList m_alAlertPageRowData)
    {
        this.m_alAlertAttributePageRowData = m_alAlertPageRowData;
    }
    /**
     * Method to get AlertAttributePageHeader.
     */ 
    public ArrayList getAlertAttributePageHeader()
    {
        return m_alAlertAttributePageHeader;
    }

    /**
     * This function is setter method for AlertAttributePageHeader.
     * 
     * @param m_alAlertPageHeader
     * @return void
     */
    public void setAlertAttributePageHeader(ArrayList m_alAlertPageHeader)
    {
        this.m_alAlertAttributePageHeader = m_alAlertPageHeader;
    }
    
    

}//end of class
