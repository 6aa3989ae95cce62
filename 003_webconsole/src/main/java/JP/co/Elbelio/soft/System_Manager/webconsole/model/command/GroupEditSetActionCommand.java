/*
 * Renames one group node inside a stored group tree and writes the whole tree back. execute locks
 * the tree for the group id and reads it through GroupCommon. groupEdit follows the
 * comma-separated climb trail to the node, checks the new name against its siblings and sets it,
 * and execute then stores the root and unlocks. The fields m_stClientIp and groupCommon are filled
 * at the start of execute and used by groupEdit. If a step fails while the lock is held, finally
 * releases it before the error is rethrown.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.command;

import JP.co.Elbelio.soft.System_Manager.data.HsmConst;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncIdData;
import JP.co.Elbelio.soft.System_Manager.data.HsmNodeData;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.GroupCommon;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ResourceBundler;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.GroupEditSetActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.Request;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.GroupEditSetActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.Response;
import JP.co.Elbelio.soft.System_Manager.webconsole.remote.WebGatewayCommunicator;

import java.rmi.RemoteException;
import java.util.Vector;

/**
 * <p/>
 * <br><b>DESCRIPTION</b>
 * <br>This class handles the logic of updating  the name of the group.
 */

public class GroupEditSetActionCommand implements Command {

	private String m_stClientIp = null;
	GroupCommon groupCommon = null;
	/**
	 * True only between a successful lockGroup and the matching unlock; finally uses it to decide
	 * whether an unlock is still owed.
	 */
	boolean bLockGroupData = false;
	
	public Response execute(Request input, WebGatewayCommunicator communicator) throws WcException 
	{
		if(input == null || communicator == null)
		{
			throw new WcException("KASM18044-E");
		}		
		m_stClientIp = communicator.getClientIPAddress();		
		groupCommon = new GroupCommon(m_stClientIp);
		
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);		
		WcException exception = null;
		int iGroupId = 0;
		GroupEditSetActionResponse grpEditSetResponse = null;
		HsmFuncIdData funcIdData = null;
		try
		{
			GroupEditSetActionRequest objRequest = null;
			objRequest = (GroupEditSetActionRequest)input;	
			String stGroupId = String.valueOf(objRequest.getGroupId()).trim();
			// The id goes through a string, a trim and a parse, so a value that does not parse
			// ends in the generic catch as KASM18044-E.
			iGroupId = Integer.parseInt(stGroupId);
			String stClimbTrail = objRequest.getClimbTrail().trim();
			final String NAME = CommonUtil.sanitize(objRequest.getGroupName());
			String stClimbTrailFormatted = objRequest.getClimbTrailFormatted();			
			// funcIdData names the group root function for this id; in this method it only feeds
			// the debug trace.
			funcIdData = new HsmFuncIdData();
			final int ID = HsmConst.FUNC_ID_GROUP_ROOT;
			funcIdData.setFuncId(ID);
			int[] detailId =  {iGroupId};
			funcIdData.setDetailIds(detailId);
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
					"Function id : "+String.valueOf(funcIdData.getFuncId()),m_stClientIp);
			// The lock is taken before the read so that the read, rename and store act on one
			// locked copy; the flag is set only after lockGroup returns.
			groupCommon.lockGroup(communicator,iGroupId);
			bLockGroupData = true;
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,"lockGroupData() is succesful",m_stClientIp);
			Vector vtRootData = groupCommon.getGroupInformation(communicator,iGroupId);
			if(vtRootData==null || vtRootData.isEmpty())
			{
				exception = groupCommon.createInternalError(communicator);
				throw exception;
			}
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,"getChildNodesData() is succesful",m_stClientIp);
			HsmNodeData setNode = groupEdit(vtRootData,stClimbTrail, stClimbTrailFormatted, NAME);
			if(setNode == null)
			{
				exception = new WcException("KASM18044-E");
				throw exception;
			}			
			groupCommon.setGroup(communicator,iGroupId,setNode);
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,"setGroupData() is succesful",m_stClientIp);
			// Cleared before unlocking so that, if this unlock throws, finally does not unlock the
			// group a second time.
			bLockGroupData = false;
			groupCommon.unlockGroup(communicator,iGroupId);
			String stMessage = ResourceBundler.getResourceBundle("messageResources")
					.getMessage(communicator.getLocale(), "KASM18049-I");
			grpEditSetResponse = new GroupEditSetActionResponse();
			grpEditSetResponse.setMessage(stMessage);
			grpEditSetResponse.setMessageId("KASM18049-I");
		}
		catch(WcException objWcException)
		{
			// Rethrown unchanged; finally still runs with exception set and unlocks first if the
			// lock is held.
			exception = objWcException;
			throw exception;
		}			
		catch(HsmException excep)
		{			
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, 
					m_stClientIp, excep);
			String stCurrentTime = CommonUtil.getCurrentDateTime(communicator.getLocale());
			exception = new WcException("KASM18029-E",stCurrentTime);
		}
		catch(RemoteException remoteException)
		{
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,m_stClientIp,remoteException);
			exception = groupCommon.createInternalError(communicator);			
			// getGatewayConnectError may swap the internal-error fallback for a connection error
			// built from the remote failure.
			exception = CommonUtil.getGatewayConnectError(remoteException, exception, m_stClientIp);
		}    	
		catch(Exception excep)
		{
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,m_stClientIp,excep);
			exception = new WcException("KASM18044-E");
		}
		finally
		{
			if(exception != null)
			{				
				// If the unlock here fails, its WcException replaces the error that is thrown.
				if(bLockGroupData)
				{
					try
					{						
						groupCommon.unlockGroup(communicator,iGroupId);
					}
					catch(WcException excep)
					{
						ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,m_stClientIp);
						exception = excep;
					}
				}
				ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,m_stClientIp);
				throw exception;
			}
			else
			{
				ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,m_stClientIp);
			}
		}
		return grpEditSetResponse;
	}
    
	/**
     * This method will set the new Name of the group.
     * @param vtRootData,stClimbTrail,stClimbTrailFormatted,NAME.
     * @throws WcException
     * @return HsmNodeData
     */
    private HsmNodeData groupEdit(Vector vtRootData,
    		String stClimbTrail, String stClimbTrailFormatted, 
    		String NAME) throws WcException {
    	
    	ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);
    	if(vtRootData == null || stClimbTrail == null || stClimbTrailFormatted==null ||
    			NAME ==null){
    		throw new WcException("KASM18044-E");
    	}
    	
    	HsmNodeData hsmNodeData = null;
    		
    	// Tokens are positions: the first stands for the root and each later one picks a child in
    	// the level below, so "0,3" is the fourth child of the root.
    	Vector vtTokens = groupCommon.convertToTokens(stClimbTrail,",");
    	ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
    			"the value of climbtrail is = "+ vtTokens, m_stClientIp);
    	
    	Vector vtChildNodes =  null;
    	
    	HsmNodeData rootNodeData = null;
    	HsmNodeData parentNode = null;
    	rootNodeData = (HsmNodeData)vtRootData.get(0);
		vtChildNodes = rootNodeData.getChildNodes();
		
		// A one-token trail names the root, so the deleted check runs only for deeper trails.
		if(vtTokens.size()>1)
    	{
	    	if(groupCommon.isGroupOrHostDeleted(rootNodeData,stClimbTrail,
	    			stClimbTrailFormatted)){
	    		throw new WcException("KASM180D3-E"); 
			}
    	}
		ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
				"The group whose name to be edited exists",m_stClientIp);
		int level =-1;
		Vector vtChildNodeVector = null;
		// walk down the climb trail, remembering the siblings of the edited group
		for(int index=0; index < vtTokens.size(); index++)
		{	
			// Unlike the create walk, this ends on the group itself: afterwards parentNode is the
			// group to rename and vtChildNodeVector is the level it sits in.
			if(index==0){
				parentNode = rootNodeData;
				continue; 
			}
			if(index!=0)
				level = Integer.parseInt(vtTokens.get(index).toString());
			// The current level is saved before stepping down so that the group's siblings are
			// still at hand for the name check.
			vtChildNodeVector = vtChildNodes;
			parentNode = (HsmNodeData)vtChildNodes.get(level);
			vtChildNodes = parentNode.getChildNodes();
			
		}
			
		// The last token is the group's own position in that level, and it is passed to
		// checkIfNameExists together with the sibling list; for "0,3" that is position 3 among the
		// root's children.
		level = Integer.parseInt(vtTokens.get(vtTokens.size()-1).toString());
		if(groupCommon.checkIfNameExists(NAME, vtChildNodeVector, level)){
			throw new WcException("KASM18037-E");
		}
		// Only the name changes; the root is returned so that the full tree, with the renamed node
		// in place, is stored.
		parentNode.setName(NAME);
    	hsmNodeData = rootNodeData;
    	ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
    			"group name edited succesfully",m_stClientIp);
		ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, 
				"The group name is edited successfully",m_stClientIp);
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);		
		return hsmNodeData;
    }
}
