/*
 * Holds the alert attribute rows and host type returned for an agent alert attribute query, and
 * toString renders them as tag text. The setter stores the list as given, and toString walks it
 * row by row, so rows must have their final shape before toString is called.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.response;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;

import java.util.ArrayList;

public class AgentAlertAttributeSettingGetActionResponse extends Response
{

    /**
     * List of rows in which each row is itself an ArrayList. toString reads positions 0 to 9 of
     * every row, so each row needs at least ten non-null entries.
     */
    private ArrayList m_alAlertAttribute = null;
    private int hostType = 0;
    
	/**
	 * @return host Type - int
	 */
	public int getHostType () {
		return hostType;
	}	
	/**
	 * @param m_iHostType - int
	 */
	public void setHostType (int m_iHostType) {
		this.hostType = m_iHostType;
	}
	
    
   /**
    * This function returns AlertAttribute
    * @returns m_alAlertAttribute - ArrayList
    */
    public ArrayList getAlertAttribute ()
    {
        return m_alAlertAttribute;
    }
    
    /**
     * This function sets the AlertAttribute 
     * @param al - ArrayList
     */
    public void setAlertAttribute (ArrayList al)
    {
        this.m_alAlertAttribute = al;
    }
    
    public String toString () {
    	
    	 StringBuffer buf = new StringBuffer ();
    	 buf.append("<AgentAlertAttributeSettingGetActionResponse>");
    	 
    	 buf.append("<AlertAttribute>");    	 
    	 // HostType is written inside the AlertAttribute element before any rows, so it appears
    	 // even when the list is null or empty.
    	 buf.append("<HostType>").append(this.hostType).append("</HostType>");
    	 if (m_alAlertAttribute != null){
          
             // An empty list yields only the HostType tag between the AlertAttribute tags.
             for(int i = 0; i < this.m_alAlertAttribute.size(); i++)
             {
            	 ArrayList alertAttribute = (ArrayList)this.m_alAlertAttribute.get(i);
                 
                 // Positions are fixed, from 0 for AlertID to 9 for PowerEffectiveFlag. Reordering
                 // a row changes which tag gets which value.
                 CommonUtil.populateStringBuffer(buf,"AlertID",alertAttribute.get(0).toString());
                 CommonUtil.populateStringBuffer(buf,"AlertCategory",alertAttribute.get(1).toString());
                 CommonUtil.populateStringBuffer(buf,"AlertLevel",alertAttribute.get(2).toString());
                 CommonUtil.populateStringBuffer(buf,"AlertMessage",alertAttribute.get(3).toString());
                 CommonUtil.populateStringBuffer(buf,"ThresholdFlag",alertAttribute.get(4).toString());
                 CommonUtil.populateStringBuffer(buf,"ThresholdCount",alertAttribute.get(5).toString());
                 CommonUtil.populateStringBuffer(buf,"PowerControlFlag",alertAttribute.get(6).toString());
                 CommonUtil.populateStringBuffer(buf,"PowerControlCode",alertAttribute.get(7).toString());
                 CommonUtil.populateStringBuffer(buf,"FailOverFlag",alertAttribute.get(8).toString());
                 CommonUtil.populateStringBuffer(buf,"PowerEffectiveFlag",alertAttribute.get(9).toString());
             }
    	 }else{
    		 // A null list writes the marker string in place of rows instead of leaving the
    		 // element out.
    		 buf.append("@@@@@NULL_STRING@@@@@");
    	 }
    	 buf.append("</AlertAttribute>");
    	 buf.append("</AgentAlertAttributeSettingGetActionResponse>");
    	 
    	
    	return buf.toString();
    }

}
