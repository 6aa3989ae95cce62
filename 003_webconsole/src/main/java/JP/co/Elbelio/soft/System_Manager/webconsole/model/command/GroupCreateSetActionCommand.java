/*
 * Adds a new group node under a chosen node of a stored group tree and writes the whole tree back.
 * execute locks the tree by its group id, reads it through GroupCommon, and lets groupCreate walk
 * the comma-separated climb trail to the parent and attach a node built by addGroup and setIcons,
 * then stores the root and unlocks. The fields m_stClientIp and groupCommon are set at the start
 * of execute and read by the helpers, so the helpers work only after execute has set them. If a
 * step fails while the lock is held, finally releases it before the error is rethrown.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.command;

import JP.co.Elbelio.soft.System_Manager.data.HsmConst;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmGroupNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmUrlData;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.GroupCommon;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ResourceBundler;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.GroupCreateSetActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.Request;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.GroupCreateSetActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.Response;
import JP.co.Elbelio.soft.System_Manager.webconsole.remote.WebGatewayCommunicator;

import java.rmi.RemoteException;
import java.util.Vector;

/**
 * <p/>
 * <br><b>DESCRIPTION</b>
 * <br>This class handles the logic for creation of a group and
 *  then stores the updated group tree.
 */

public class GroupCreateSetActionCommand implements Command {

	private String m_stClientIp = null;
	GroupCommon groupCommon = null;
	/**
	 * Records whether this command still holds the group lock; finally reads it to decide whether
	 * an unlock is still owed.
	 */
	boolean bLockGroupData = false;
	
    public Response execute(Request input, WebGatewayCommunicator communicator) throws WcException {
		if(input == null || communicator == null)
		{
			throw new WcException("KASM18044-E");
		}		
		m_stClientIp = communicator.getClientIPAddress();		
		groupCommon = new GroupCommon(m_stClientIp);
		
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);		
		WcException exception = null;
		int iGroupId = 0;
		GroupCreateSetActionResponse grpCreateSetResponse = null;
		try
		{
			GroupCreateSetActionRequest objRequest = null;
			objRequest = (GroupCreateSetActionRequest)input;			
			iGroupId = objRequest.getGroupId();							
			String stClimbTrail = objRequest.getClimbTrail();
			// The name is sanitized once here, and that one value is both checked against sibling
			// names and stored as the node name.
			final String NAME = CommonUtil.sanitize(objRequest.getGroupName());
			String stClimbTrailFormatted = objRequest.getClimbTrailFormatted();
			// The lock is taken before the tree is read so that the read, change and write below
			// all act on one locked copy; the flag is set only after lockGroup returns, so a
			// failed lock is never unlocked.
			groupCommon.lockGroup(communicator,iGroupId);
			bLockGroupData = true;
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,"lockGroupData() is succesful",m_stClientIp);								
			Vector vtRootData = groupCommon.getGroupInformation(communicator,iGroupId);
			// With no entry at index 0 there is no root to edit, so a missing or empty result is
			// reported as an internal error.
			if(vtRootData==null || vtRootData.isEmpty())
			{
				exception = groupCommon.createInternalError(communicator);
				throw exception;
			}
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,"getChildNodesData() is succesful",m_stClientIp);
			
			HsmNodeData setNode =  groupCreate(vtRootData,stClimbTrail, stClimbTrailFormatted, NAME);
			
			
			if(setNode == null)
			{
				throw new WcException("KASM18044-E");
			}			
			
			groupCommon.setGroup(communicator,iGroupId,setNode);
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,"setGroupData() is succesful",m_stClientIp);
			// The flag is cleared before unlocking so that, if this unlock itself throws, finally
			// does not try a second unlock of the same group.
			bLockGroupData = false;
			groupCommon.unlockGroup(communicator,iGroupId);
			String stMessage = ResourceBundler.getResourceBundle("messageResources")
					.getMessage(communicator.getLocale(), "KASM18048-I");
			grpCreateSetResponse = new GroupCreateSetActionResponse();
			grpCreateSetResponse.setMessage(stMessage);
			grpCreateSetResponse.setMessageId("KASM18048-I");
		}
		catch(WcException objWcException)
		{
			// A WcException passes through unchanged; finally still runs with exception set,
			// releases a lock that is still held and throws it again.
			exception = objWcException;
			throw exception;
		}			
		catch(HsmException excep)
		{
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, 
					m_stClientIp, excep);
			String stCurrentTime = CommonUtil.getCurrentDateTime(communicator.getLocale());
			// Failures from the data layer are reported with the current time, formatted for the
			// client's locale.
			exception = new WcException("KASM18029-E",stCurrentTime);
		}
		catch(RemoteException remoteException)
		{
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,m_stClientIp,remoteException);
			// The internal error is a fallback that getGatewayConnectError may replace with a
			// connection error built from the remote failure.
			exception = groupCommon.createInternalError(communicator);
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
				// Unlock only if the lock is still held; if that unlock fails, its WcException
				// becomes the error that is thrown.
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
		return grpCreateSetResponse;
	}
    
    /**
     * <p> This method adds the new group below the node given by the climb trail.</p>
     * @param vtRootData,stClimbTrail,stClimbTrailFormatted,NAME.
     * @throws WcException
     * @return HsmNodeData
     */
    private HsmNodeData groupCreate(Vector vtRootData, String stClimbTrail, 
    		String stClimbTrailFormatted, String NAME)
    					throws WcException 
    {
    	ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);
    	
    	HsmNodeData hsmNodeData = null;
    	HsmNodeData rootNodeData = null;
    	HsmGroupNodeData hsmGroupData = null;
    	if(vtRootData == null || stClimbTrail == null ||stClimbTrailFormatted == null ||
    			NAME == null ){
    		throw new WcException("KASM18044-E");
    	}
    	// The climb trail is a comma-separated list of positions: the first token stands for the
    	// root and each later token picks a child by position in the level below, so "0,2,1" leads
    	// to child 1 of child 2 of the root.
    	Vector vtTokens = groupCommon.convertToTokens(stClimbTrail,",");    	
    	rootNodeData = (HsmNodeData)vtRootData.get(0);
    	Vector vtCurrentLevelData =  null;
    	HsmNodeData parentNode = null;
    	vtCurrentLevelData = rootNodeData.getChildNodes();
    	// A one-token trail names the root itself, so the deleted check runs only for deeper
    	// trails.
    	if(vtTokens.size()>1)
    	{
	    	if( groupCommon.isGroupOrHostDeleted(rootNodeData,
					   stClimbTrail,stClimbTrailFormatted))
			{
				throw new WcException("KASM180D3-E"); 
			}
    	}
    	ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
    			"The group under which the new group is added exists",m_stClientIp);
    	
    	int iFlagIfGroupNameExist =-1;
    	int level =-1;
    	
    	// walk down the climb trail to the parent of the new group
    	for(int index=0; index < vtTokens.size(); index++)
    	{
    		// Token 0 only seeds the walk at the root; after the loop parentNode is the node the
    		// trail names and vtCurrentLevelData holds its children.
    		if(index==0){
    			parentNode = rootNodeData;
    			continue; 
    		}
    		if(index!=0)
    			level = Integer.parseInt(vtTokens.get(index).toString());
    		// A non-numeric token or a position past the end of a level throws here, and execute
    		// reports it as KASM18044-E.
    		parentNode = (HsmNodeData)vtCurrentLevelData.get(level);
    		vtCurrentLevelData = parentNode.getChildNodes();
    	}
    	
    	// With no children there is nothing to clash with, so the name check is skipped; both
    	// branches return the root, so the whole tree is written back.
    	if(vtCurrentLevelData.isEmpty())
        {
    		hsmGroupData = addGroup(NAME);
        	if(hsmGroupData == null)
        	{
        		throw new WcException("KASM18044-E");
        	}
        	parentNode.addChild(hsmGroupData);
        	hsmNodeData = rootNodeData;
        }
        else
        {
        	// A sibling with the same name stops the create with KASM18037-E before anything is
        	// added.
        	if(groupCommon.checkIfNameExists(NAME, vtCurrentLevelData, iFlagIfGroupNameExist))
			{
				throw new WcException("KASM18037-E");
			}
        	hsmGroupData = addGroup(NAME);
    		if(hsmGroupData == null)
    		{
    			throw new WcException("KASM18044-E");
    		}
    		parentNode.addChild(hsmGroupData);
    		hsmNodeData = rootNodeData;
    		ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "The group is added successfully",m_stClientIp);
    		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,m_stClientIp);
    		return hsmNodeData;
        } 		
		
		return hsmNodeData;
    }
    
    /**
     * <p> This method returns the HsmGroupNodeData Object
     * with name and icons set.</p>
     * @param NAME
     * @return HsmGroupNodeData
     * @throws WcException
     */
    private HsmGroupNodeData addGroup(String NAME) throws WcException 
    {
    	ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);
    	if(NAME == null)
    	{
    		throw new WcException("KASM18044-E");
    	}
    	
    	// These two image names give the closed and the opened icon of every group made here.
    	final String NORMAL_ICON_NAME = "group_normal.gif";
		final String EXPANDED_ICON_NAME = "group_normal_open.gif";
		
		HsmUrlData normalIcons = setIcons(NORMAL_ICON_NAME);
		HsmUrlData expandedIcons = setIcons(EXPANDED_ICON_NAME);
		
		if(expandedIcons == null || normalIcons == null)
		{
			throw new WcException("KASM18044-E");	
		}
		
		// The node gets the sanitized name and both icons, and its type is set to group.
		HsmGroupNodeData hsmGroupData = new HsmGroupNodeData(NAME, normalIcons, expandedIcons);
		hsmGroupData.setNodeType(HsmConst.NODE_TYPE_GROUP);
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
        return hsmGroupData;
    }
    
    /**
     * <p> This method sets the icons(Normal, expanded) for a group</p>
     * @param ICON_NAME
     * @return HsmUrlData
     */
    private HsmUrlData setIcons(String ICON_NAME)throws WcException 
    {
    	ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);
    	if(ICON_NAME == null){
    		throw new WcException("KASM18044-E");
    	}
		HsmUrlData hsmUrlData = new HsmUrlData(ICON_NAME);
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
		return hsmUrlData;
	}
    
}
