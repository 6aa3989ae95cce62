/*
 * Carries a map of node entries for a host operation request and writes them in toString as
 * numbered NodeId and NodeName tag pairs. The map starts empty and can be replaced whole through
 * setNodeData.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.request;

import java.util.HashMap;
import java.util.Iterator;


public class HostOperationActionRequest extends Request{


	/**
	 * Keys must be Integer node ids and values String names or null, because toString casts each
	 * key and value to those types.
	 */
	HashMap m_hmNodeData=new HashMap();

	public HostOperationActionRequest()
	{

	}
	public HashMap getNodeData() {
		return m_hmNodeData;
	}
	public void setNodeData(HashMap hmNodeData) {
		m_hmNodeData = hmNodeData;
	}

	
	public String toString(){

		StringBuffer objStringBuffer = new StringBuffer();
		objStringBuffer.append("<HostOperationActionRequest>");

		Integer iTemp=null;
		String stTemp=null;

		Iterator objIterator = m_hmNodeData.keySet().iterator();
		// The index i counts entries in the HashMap's iteration order, which is not guaranteed to
		// match insertion order, so NodeId[0] is whichever key the map yields first.
		int i=0;
		while(objIterator.hasNext())
		{
			iTemp= (Integer)objIterator.next();
			stTemp= (String)m_hmNodeData.get(iTemp);
			objStringBuffer.append("<NodeId[" + String.valueOf(i) + "]>");
			objStringBuffer.append(iTemp.intValue());
			objStringBuffer.append("</NodeId[" + String.valueOf(i) + "]>");
			objStringBuffer.append("<NodeName[" + String.valueOf(i) + "]>");
			objStringBuffer.append( (stTemp != null)? stTemp : "@@@@@NULL_STRING@@@@@");
			objStringBuffer.append("</NodeName[" + String.valueOf(i) + "]>");
			i++;
		}
		objStringBuffer.append("</HostOperationActionRequest>");

		return new String(objStringBuffer);
	}
}
