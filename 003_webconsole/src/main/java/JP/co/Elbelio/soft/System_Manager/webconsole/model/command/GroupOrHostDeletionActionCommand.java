/*
 * Deletes the hosts or groups a web-console user selected under one parent node of a group tree.
 * execute locks the group, loads its tree, checks that the parent and each selected leaf still
 * exist, and has deleteHostsOrGroups remove the remaining leaves before writing the tree back and
 * unlocking. Leaves that were already gone are reported as an error only after the others have
 * been saved. A lock flag field tells the finally block whether to release the group on failure,
 * and the client IP field set by execute is read by the helper for its traces.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.command;

import JP.co.Elbelio.soft.System_Manager.data.HsmConst;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncIdData;
import JP.co.Elbelio.soft.System_Manager.data.HsmNodeData;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.GroupCommon;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.GroupOrHostDeletionActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.Request;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.GroupOrHostDeletionActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.Response;
import JP.co.Elbelio.soft.System_Manager.webconsole.remote.WebGatewayCommunicator;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Vector;

/**
 * Class that executes a command for deleting elements from a group or a host
 */

public class GroupOrHostDeletionActionCommand implements Command {

    /**
     * Set at the start of each execute call; deleteHostsOrGroups reads it for its traces, so it
     * depends on execute having run first.
     */
    private String m_stClientIp = null;
    /**
     * Becomes true only after lockGroup returns; the finally block in execute unlocks only while
     * it is true, and the success path clears it before unlocking itself.
     */
    boolean m_blLockGroupData = false;

    /**
     * Executes a command for deleting elements from a group or a host
     * @param request
     * @param gateway
     * @return response to be sent
     * @exception WcException
     */
    public Response execute (Request request,WebGatewayCommunicator gateway)
                             throws WcException {

        // Checks the received parameters
        if ((null == request) || (null == gateway))
        {
            // Thrown before the try block, so no lock is held, no unlock is attempted and no exit
            // trace is written.
            throw new WcException("KASM18044-E");
        }

        m_stClientIp = gateway.getClientIPAddress();
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);

        // The single pending error: every catch stores into it and the finally block throws it
        // whenever it is non-null, so it decides whether the method fails.
        WcException wex = null;

        GroupOrHostDeletionActionResponse response = null;

        // Copies the group ID outside the try so the finally block can still unlock by it.
        int igBases = 0;

        GroupCommon gCommon = new GroupCommon(m_stClientIp);

        /* Extracts information from the request bean */
        try {
            // Extracts information from the received request
            GroupOrHostDeletionActionRequest delRequest = (GroupOrHostDeletionActionRequest) request;
            // A request of any other type fails the cast above, and the catch-all turns that into
            // KASM18044-E.
            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_ARGUMENTS, delRequest.toString(), m_stClientIp);

            // Extracts a group ID
            int igBaseGroupId = delRequest.getGroupId();
            igBases = igBaseGroupId;

            // Acquires a list of climb trails
            String[] stSelected = delRequest.getClimbTrailList();
            // The two arrays are read in parallel: the raw trails use "," and hold index tokens
            // for walking the tree, while the formatted trails use ">" and supply the names shown
            // in messages.
            String[] stSelectedFormat = delRequest.getFormattedClimbTrailList();

            // Locks the group data
            gCommon.lockGroup(gateway, igBaseGroupId);
            // Set only after lockGroup succeeds, so a failed lock is never followed by an unlock.
            m_blLockGroupData = true;

            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "lockGroupData()is successful", m_stClientIp);

            // Sets the HsmFuncId object
            HsmFuncIdData funcidDtBean = new HsmFuncIdData();
            funcidDtBean.setFuncId (HsmConst.FUNC_ID_GROUP_ROOT);
            funcidDtBean.setDetailIds (new int[]{igBaseGroupId});

            // Gets the function ID
            int funcId = funcidDtBean.getFuncId();
            String funcIdTrace = "Function id : " + String.valueOf(funcId);
            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, funcIdTrace, m_stClientIp);


            Vector vCVecBean = null;
            HsmNodeData childNodesDataBean = null;

            // Get the information of getChildNodesData()
            vCVecBean = gCommon.getGroupInformation(gateway, igBaseGroupId);

            // A null or empty result is thrown after locking, so the finally block releases the
            // group; otherwise element 0 is used as the tree root below.
            if((null == vCVecBean) || (vCVecBean.isEmpty()))
            {
                wex = gCommon.createInternalError(gateway);
                throw wex;
            }

            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "getChildNodesData()is successful", m_stClientIp);

            // Uses the first climb trail to get the parent climb trail
            String stParent = null;
            String stParentClimbFormat = null;

            // The parent is taken from the first selection only, so every selection is treated as
            // a child of that one parent; an empty selection fails here with an index error and
            // becomes KASM18044-E.
            stParent = gCommon.getParentClimbTrail(stSelected[0], ",");
            stParentClimbFormat = gCommon.getParentClimbTrail(stSelectedFormat[0], ">");

            if( (null == stParent) || (null == stParentClimbFormat) )
            {
                wex = new WcException("KASM18044-E");
                throw wex;
            }

            childNodesDataBean = (HsmNodeData)vCVecBean.get(0);

            // Checks that the group has not been deleted
            if(true == gCommon.isGroupOrHostDeleted(childNodesDataBean, stParent, stParentClimbFormat))
            {
                int index = 0;

                // If there is one cell selected, displays the message KASM180D3-E
                if (stSelectedFormat.length == 1)
                {
                    wex = new WcException("KASM180D3-E");
                    throw wex;
                }
                else
                {
                    // The parent is gone, so every selection is gone: one selection gives
                    // KASM180D3-E, several give KASM180F0-E with the leaf names joined by commas,
                    // e.g. leaves x and y give "x,y".
                    StringBuffer cellStr = new StringBuffer();
                    for (index = 0; index < stSelectedFormat.length; index++)
                    {
                        cellStr.append(gCommon.getLeafNode(stSelectedFormat[index], ">"));
                        if (index != (stSelectedFormat.length - 1))
                        {
                            cellStr.append(",");
                        }
                    }

                    wex = new WcException("KASM180F0-E", cellStr.toString());
                    throw wex;
                }
            }

            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "The Group has not been deleted", m_stClientIp);

            /************************************/
            int index = 0;
            Vector vDeleteList = null;
            Vector vDeleteListFormat = null;

            HsmNodeData parentNodesDataBean = null;

            // Finds the parent node inside the loaded tree using the raw trail; the leaf checks
            // below run against it.
            parentNodesDataBean = gCommon.getParentNode(childNodesDataBean, stParent);

            if(null == parentNodesDataBean)
            {
                wex = new WcException("KASM18044-E");
                throw wex;
            }

            vDeleteList = new Vector();
            vDeleteListFormat = new Vector();

            // Raw and formatted trails are paired by position, so a formatted array shorter than
            // the raw one fails with an index error and becomes KASM18044-E.
            while(index < stSelected.length)
            {
                String stTmpLeaf = null;
                String stTmpLeafFormat = null;

                stTmpLeaf = gCommon.getLeafNode(stSelected[index], ",");
                stTmpLeafFormat = gCommon.getLeafNode(stSelectedFormat[index], ">");

                if((null == stTmpLeaf) || (null == stTmpLeafFormat))
                {
                    wex = new WcException("KASM18044-E");
                    throw wex;
                }

                ArrayList vOut = null;
                // The first element of the result is a Boolean that is true when the leaf is no
                // longer under the parent.
                vOut = gCommon.isGroupOrHostLeafDeleted(parentNodesDataBean, stTmpLeaf, stTmpLeafFormat);

                if((null == vOut) || (vOut.isEmpty()))
                {
                    wex = new WcException("KASM18044-E");
                    throw wex;
                }

                boolean blReturn =  ((Boolean)vOut.get(0)).booleanValue();

                if(true == blReturn)
                {
                    // The error is recorded without being thrown, so the remaining selections are
                    // still checked and the present ones still deleted.
                    wex = new WcException("KASM180D3-E");
                    vDeleteListFormat.add(stTmpLeafFormat);
                }
                else
                {
                    // The raw leaf token is kept as a string; deleteHostsOrGroups parses it as a
                    // child index.
                    vDeleteList.add(stTmpLeaf);
                }

                index++;
            }// end of while loop

            if(!vDeleteList.isEmpty())
            {
                  // If an error has not occurred,
                  // the elements are deleted from the group object
                  // and the result of setGroupData() is returned
                  deleteHostsOrGroups(vDeleteList, childNodesDataBean, stParent);

                  // The tree is saved before any missing-leaf error is raised, so a partial
                  // deletion persists: with three selections and one missing, two are removed and
                  // saved, then KASM180D3-E is thrown.
                  gCommon.setGroup(gateway, igBaseGroupId, childNodesDataBean);

                  ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "setGroupData() is successful", m_stClientIp);

                  // Sets lock_flag
                  m_blLockGroupData = false;
   
                  // The flag was cleared first, so the finally block does not try a second unlock,
                  // even if this one throws.
                  gCommon.unlockGroup(gateway, igBaseGroupId);

                  if(!vDeleteListFormat.isEmpty())
                  {
                      // With one missing leaf the KASM180D3-E set in the loop stays; with several
                      // it is replaced by KASM180F0-E listing them, e.g. "h1,h2".
                      if (vDeleteListFormat.size() > 1)
                      {
                          String stRet = "KASM180F0-E";
                          String stNode = new String();

                          for(index = 0; index < vDeleteListFormat.size(); index++)
                          {
                              stNode = stNode.concat((String)vDeleteListFormat.get(index));
                              if (index != (vDeleteListFormat.size() - 1))
                              {
                                  stNode = stNode.concat(",");
                              }
                          }
                          wex = new WcException(stRet, stNode);
                      }
                      // Thrown after saving and unlocking; the finally block sees the flag false
                      // and skips the unlock.
                      throw wex;
                  }
                  ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Deletion of elements was successful", m_stClientIp);
            }
            else
            {
                // Each selection lands in exactly one of the two lists, so this branch always has
                // missing leaves: nothing is saved, the error is thrown, and the finally block
                // unlocks the group.
                if(!vDeleteListFormat.isEmpty())
                {
                    if (vDeleteListFormat.size() > 1)
                    {
                        String stRet = "KASM180F0-E";
                        String stNode = new String();

                        for(index = 0; index < vDeleteListFormat.size(); index++)
                        {
                            stNode = stNode.concat((String)vDeleteListFormat.get(index));
                            if (index != (vDeleteListFormat.size() - 1))
                            {
                                stNode = stNode.concat(",");
                            }
                        }
                        wex = new WcException(stRet, stNode);
                    }
                    throw wex;
                }
            } // end of else

            /************************************/
        } // end of try
        catch (WcException ex)
        {
            // WcExceptions, including the ones thrown deliberately above, pass through unchanged.
            wex = ex;
        }
        catch (HsmException hex)
        {
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIp, hex);

            String stDate = CommonUtil.getCurrentDateTime(gateway.getLocale());

            // HSM failures are reported as KASM18029-E with the current date and time formatted
            // for the client's locale.
            wex = new WcException("KASM18029-E", stDate);

        }
        catch (RemoteException rex)
        {
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIp, rex);

            String stDate = CommonUtil.getCurrentDateTime(gateway.getLocale());

            wex = new WcException("KASM18029-E", stDate);

            // The connect-error helper may replace the KASM18029-E built just above, and its
            // result is what gets thrown.
            wex = CommonUtil.getGatewayConnectError(rex, wex, m_stClientIp);

        }
        catch (Exception e)
        {
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIp, e);
            // Covers any other failure, such as a bad cast, an array index out of range or number
            // parsing inside deleteHostsOrGroups.
            wex = new WcException("KASM18044-E");
        }
        finally
        {
            // If an exception occurs
            if (wex != null)
            {
                // Unlocks only when this call still holds the lock, using the group ID saved in
                // igBases.
                if (true == m_blLockGroupData)
                {
                    try
                    {
                        // Unlocks the group data
                        gCommon.unlockGroup(gateway, igBases);
                    }
                    catch (WcException clex)
                    {
                        // If an error occurs upon unlocking
                        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);

                        // A failed unlock replaces the original error, which is then dropped.
                        wex = clex;
                    }
                }
                // Method ends with an error.
                ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
                // Throwing from finally ends the method with this error, so the response below is
                // built only when no error was recorded.
                throw wex;
            }
        }

        // If no exception occurs
        response = new GroupOrHostDeletionActionResponse();

        // Method ends.
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);

        // The response is created with no data and signals success only.
        return(response);
    }

    /**
     * Deletes the nodes corresponding to the specified climb trail.
     * @param vLeafs         A vector that holds the indexes to delete
     * @param base_data      A HsmNodeData object
     * @param climb          A string that holds the climb trail of the group
     * @exception WcException
     */
    private void deleteHostsOrGroups(Vector vLeafs, HsmNodeData base_data, String climb)
                                     throws WcException
    {
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);

        // Null arguments fail before the tree is touched.
        if((null == base_data) || (null == climb) || (null == vLeafs))
        {
            WcException ex = new WcException("KASM18044-E");
            ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
            throw ex;
        }

        int iIndex = 0;
        int iNum = 0;
        int iElements = 0;
        int iDel = 0;
        Vector nodes = null;
        Vector delClimb = null;

        // The descent starts from the child nodes of the root passed in by execute.
        nodes = base_data.getChildNodes();

        GroupCommon gCommon = new GroupCommon(m_stClientIp);

        // Get separated climb trail.
        delClimb = gCommon.convertToTokens(climb, ",");

        if(null == delClimb){
            WcException ex = new WcException("KASM18044-E");
            ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
            throw ex;
        }

        // Walks down the tree along the climb trail (the first token is skipped).
        iIndex = 0;
        iNum = 0;

        // Example: the climb "0,2,1" gives tokens [0,2,1] and iElements 2, so the walk goes to
        // child 2, then to its child 1, and ends on that node's children.
        iElements = delClimb.size()-1;
        for(iIndex = 1; iIndex <= iElements; iIndex++)
        {
            // Gets the tree parent node
            iNum = Integer.parseInt((String)delClimb.get(iIndex));

            // Only the upper bound is checked: an index equal to or above the child count is
            // rejected with KASM18044-E.
            if((iNum + 1) > nodes.size()){
                WcException ex = new WcException("KASM18044-E");
                ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
                throw ex;
            }

            nodes = ((HsmNodeData)nodes.get(iNum)).getChildNodes();
        }

        // Delete selected nodes

        iDel = vLeafs.size() - 1;
        // Removal runs from the last list entry back, so with indexes in ascending order earlier
        // positions do not shift: ["1","3"] on [a,b,c,d] removes d, then b, leaving [a,c].
        for(iIndex = iDel; iIndex >= 0; iIndex--)
        {
            // A non-numeric or out-of-range index throws an unchecked exception, which execute's
            // catch-all turns into KASM18044-E.
            nodes.removeElementAt(Integer.parseInt((String)vLeafs.get(iIndex)));
        }

        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);

    }// end of deleteHostsOrGroups
}
