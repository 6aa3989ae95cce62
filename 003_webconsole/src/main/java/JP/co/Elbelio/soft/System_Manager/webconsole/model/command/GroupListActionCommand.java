/*
 * Reads a group tree and flattens it into two parallel lists for the response: every node in
 * depth-first order and, at the same position, its climb trail string. execute checks that the
 * stored root is a function node, seeds both lists with the root and the trail "0", and then
 * setHierarchyForNode recurses through the children. listHierarchy works as a stack of positions
 * shared by all recursive calls, m_iHierDepth tracks its top, and getHierarchy joins the stack
 * into a trail.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.command;

import JP.co.Elbelio.soft.System_Manager.data.HsmConst;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmNodeData;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.GroupCommon;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.GroupListActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.Request;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.GroupListActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.Response;
import JP.co.Elbelio.soft.System_Manager.webconsole.remote.WebGatewayCommunicator;

import java.util.ArrayList;
import java.util.Vector;

/**
 *
 * <br><b>DESCRIPTION</b>
 * <br>This class is used to get the complete
 *     hierarchy of a user created group.
 * <br><b>NOTES</b>
 * <br>None
 */

public class GroupListActionCommand implements Command 
{	
	String m_stClientIp = null;
	WebGatewayCommunicator m_objCommunicator = null;
	/**
	 * Depth below the root of the child being visited; while a child is visited it equals the last
	 * position in listHierarchy.
	 */
	int m_iHierDepth = 0;	
	GroupCommon m_objGrpCommon = null;
	
	public Response execute(Request input, WebGatewayCommunicator communicator) 
		throws WcException
	{
		if( input == null || communicator == null)
		{
			throw new WcException("KASM18044-E");
		}
		
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, communicator.getClientIPAddress());	

		this.m_stClientIp = communicator.getClientIPAddress();
		this.m_objCommunicator = communicator;
		
		WcException excep = null;
		GroupListActionResponse response = null;
		m_objGrpCommon = new GroupCommon(m_stClientIp);
		
		try
		{
			// The request's group id is the key used to read the tree.
			int iFuncId  =  ((GroupListActionRequest) input).getGroupId();
			
			Vector vecGroupInfo = m_objGrpCommon.getGroupInformation(
					communicator, iFuncId);
			if (vecGroupInfo == null || vecGroupInfo.isEmpty() ) {
				excep = m_objGrpCommon.createInternalError(communicator);
				throw excep;
			}

			final int HSM_FUNC_DATA_TYPE = HsmConst.NODE_TYPE_FUNC;

			HsmNodeData nodeData = (HsmNodeData) vecGroupInfo.get(0);
			
			// Anything other than a function node at index 0 is reported as an internal error.
			if (nodeData.getNodeType() != HSM_FUNC_DATA_TYPE
					|| (!(nodeData instanceof HsmFuncNodeData))) {
				excep = m_objGrpCommon.createInternalError(communicator);
				throw excep;
			}
			
			HsmFuncNodeData funcNodeIdData = (HsmFuncNodeData)nodeData;
			
			if(funcNodeIdData == null)
			{
				excep = m_objGrpCommon.createInternalError(communicator);
				throw excep;
			}
			
			ArrayList listClimbTrail = new ArrayList();
			ArrayList listNodeData = new ArrayList();
			ArrayList listHierarchy = new ArrayList();			
			
			//the first climbTrail and NodeData to be added.
			listHierarchy.add(String.valueOf(0));
			// The root's trail is the single token "0", the same form that the create and edit
			// commands read.
			listClimbTrail.add(listHierarchy.get(0));
			listNodeData.add(funcNodeIdData);
						
			setHierarchyForNode(funcNodeIdData, listHierarchy, listClimbTrail, listNodeData);
			
			response = new GroupListActionResponse();
            response.setClimbTrailList(listClimbTrail);
            response.setNodeList(listNodeData);
		}
		
		catch(HsmException excp)
		{
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,
					m_stClientIp,excp);			
			// Data-layer failures map to KASM18096-E here, not to the time-stamped error of the
			// create and edit commands.
			excep = new WcException("KASM18096-E");
		}
		
		catch(WcException objWcException)
		{
			// Rethrown as is; finally writes the exit trace and throws it again.
			throw (excep = objWcException);
		}
		
		catch(Exception excp)
		{
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,
					m_stClientIp,excp);			
			excep = new WcException("KASM18044-E");
		}
		
		finally
		{
			if(excep != null)
			{
				ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,m_stClientIp);
				throw excep;
			}
			else
			{
				ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,m_stClientIp);
			}
		}				
	return response;		
	}
	
	private void setHierarchyForNode(HsmNodeData nodeData, ArrayList listHierarchy,
			ArrayList listClimbTrail, ArrayList listNodeData) 
	{
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,m_stClientIp);
		final Vector vtChildNodes = nodeData.getChildNodes();
		HsmNodeData childNodeData = null;
		
		// Example: a root with children A and B, where A has child C, yields the trails "0",
		// "0,0", "0,0,0", "0,1" in that order, each next to its node.
		for (int iloop = 0,index=0; iloop < vtChildNodes.size(); iloop++,index++) {
			// index moves in step with iloop, so each pushed token is the child's position in
			// vtChildNodes.
			listHierarchy.add(String.valueOf(index));
			m_iHierDepth++;
			childNodeData = (HsmNodeData) vtChildNodes.get(iloop);
			listClimbTrail.add(getHierarchy(listHierarchy));
			listNodeData.add(childNodeData);

			// The recursion runs only for nodes with children; the shared stack keeps the trail of
			// the whole descent.
			if (childNodeData.getChildNodes().size() > 0) {
				setHierarchyForNode(childNodeData, listHierarchy, listClimbTrail, 
						listNodeData);
			}			
			// Pops the token just pushed: after the push the list holds m_iHierDepth + 1 entries,
			// so position m_iHierDepth is the last one, and the depth is then restored for the
			// next sibling.
			listHierarchy.remove(m_iHierDepth);
			m_iHierDepth--;			
		}		
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,m_stClientIp);
	}
	
	private String getHierarchy(ArrayList listHierarchy) 
	{
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,m_stClientIp);
		final StringBuffer ind = new StringBuffer();
		
		// Joins the stack with commas and no trailing comma, so ["0","2","1"] gives "0,2,1".
		for (int i = 0; i < listHierarchy.size(); i++) {
			ind.append(listHierarchy.get(i));
			if (i != (listHierarchy.size() - 1))
				ind.append(",");
		}		
		
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,m_stClientIp);
		return ind.toString();
    }
	
}
