/*
 * Builds the menu-tree rows for the children of one requested node. execute fetches a function ID
 * and the child node tree from the gateway. getData then walks that tree depth-first and appends
 * one row per node to the shared m_vtTreeMenu, and the result passes through
 * InventoryProcess.sanitize before it is placed in the response. The client IP is stored in a
 * field at the start of execute so that getData can tag its traces with it. Every failure,
 * including remote and gateway errors, leaves execute as a WcException carrying a message code.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.command;

import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncIdData;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmUrlData;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.Const;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.InventoryProcess;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.InventoryListActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.Request;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.InventoryListActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.Response;
import JP.co.Elbelio.soft.System_Manager.webconsole.remote.WebGatewayCommunicator;

import java.rmi.RemoteException;
import java.util.Vector;

public class InventoryListActionCommand implements Command {

  /**
   * Rows collected by getData across all recursion levels; each entry is a five-element Vector of
   * key, node name, icon URL text, alt text and detail IDs.
   */
  private Vector m_vtTreeMenu = new Vector();
  private final static String HIERARCHY = "Hierarchy";
  private String m_stIPAddress = null;

  public Response execute(Request request, WebGatewayCommunicator communicator) throws WcException {
    //check for parameter
    if (request == null || communicator == null) {
      throw new WcException("KASM18044-E");
    }

    //set ip address for client
    m_stIPAddress = communicator.getClientIPAddress();
    ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stIPAddress);

    InventoryListActionResponse response = new InventoryListActionResponse();

    WcException wcEx = null;
    try {
      //get managed node list.
      Vector vtNodes = new Vector();

      InventoryProcess controller = new InventoryProcess(m_stIPAddress);
      Vector vtFunc = null;
      HsmFuncIdData funcIdData = new HsmFuncIdData();

      // Get the child nodes of the requested node
      InventoryListActionRequest req = ((InventoryListActionRequest) request);
      ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_ARGUMENTS, req.toString(),
        m_stIPAddress);
      int nodeId = req.getNodeId();
      // Only the first element of the returned vector is used; an empty vector makes get(0) throw,
      // which the generic catch below turns into KASM18044-E.
      vtFunc = controller.getFunctionId(null, null, null, communicator.getLocale());
      funcIdData = (HsmFuncIdData) vtFunc.get(0);
      if (funcIdData == null) {
        wcEx = new WcException("KASM18044-E");
        throw wcEx;
      }
      vtNodes = communicator.getChildNodesData(nodeId, funcIdData);
      if (vtNodes == null) {
        String serverTime = CommonUtil.getCurrentDateTime(communicator.getLocale());
        wcEx = new WcException("KASM18029-E", serverTime);
        throw wcEx;
      }

      //get data for tree view
      getData(vtNodes, "1"); //$NON-NLS-1$
      if (m_vtTreeMenu == null) {
        wcEx = new WcException("KASM18044-E");
        throw wcEx;
      }

      m_vtTreeMenu = controller.sanitize(m_vtTreeMenu, 0);
      response.setListTree(m_vtTreeMenu);
      ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_RETURN, response.toString(),
        m_stIPAddress);
    } catch (RemoteException rEx) {
      String serverTime = CommonUtil.getCurrentDateTime(communicator.getLocale());
      wcEx = new WcException("KASM18029-E", serverTime);
      wcEx = CommonUtil.getGatewayConnectError(rEx, wcEx, m_stIPAddress);
      ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stIPAddress, rEx);
    } catch (HsmException hsmEx) {
      //get category of exception.
      int exceptionCode = hsmEx.getErrorCode() & 0xF0000000;

      // The mask keeps only the top four bits of the gateway error code, e.g. 0x18000113 becomes
      // 0x10000000, and that category is compared with the agent-service mask.
      if (exceptionCode == Const.MASK_AGENT_SERVICE_ERROR) {
        wcEx = new WcException("KASM18028-E");
      } else {
        wcEx = new WcException("KASM18091-E");
      }

      ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stIPAddress, hsmEx);
    } catch (WcException ex) {
      // WcExceptions thrown inside the try block already carry their message code and are passed
      // on unchanged.
      wcEx = ex;
    } catch (Exception ex) {
      //unsupported exception happened.
      wcEx = new WcException("KASM18044-E");
      ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stIPAddress, ex);
    } finally {
      if (wcEx != null) {
        throw wcEx;
      }
      ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stIPAddress);
    }

    return response;
  }

  /**
   * Recursive walk in which stId is the parent's numeric key and each node appends its position to
   * it, so a key encodes the path from the top; execute starts with "1", so the first top-level
   * child becomes "Hierarchy101".
   */
  private void getData(Vector vtNodeList, String stId) {
    ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stIPAddress);
    HsmFuncNodeData func = null;
    Vector vtNodeRowData = new Vector();
    Vector vtRow = new Vector();
    HsmUrlData urlData = new HsmUrlData();
    String stURL = null;
    StringBuffer stIndex = new StringBuffer();
    String stNodeNameTemp = null;
    String stDisplayNode = null;
    String stFistElement = null;
    Vector stDetailIds = null;
    String stAlt = null;
    int iHierarchyIndex = 1;
    // When the first element is not a node it is treated as a header and skipped by starting at
    // index 1; the vector must not be empty, since get(0) is read unconditionally.
    int iIndex = 1;
    Vector vtChildNodes;

    //start at the first element when it is already a node
    if (vtNodeList.get(0) instanceof HsmNodeData) {
      iIndex = 0;
    }

    //get Tree Node data
    while (iIndex < vtNodeList.size()) {
      // Caps each level at vector index 63, so at most 64 nodes are listed per level, or 63 when a
      // header was skipped.
      if (iIndex >= 64) {
        break;
      }
      HsmNodeData hsmNodeData = (HsmNodeData) vtNodeList.get(iIndex);
      vtNodeRowData = hsmNodeData.getListRowData();
      //get host icon
      urlData = (HsmUrlData) vtNodeRowData.get(0);
      stURL = urlData.toString();
      stAlt = urlData.getAlt();

      //get name of data
      stNodeNameTemp = (String) vtNodeRowData.get(1);
      //get list object child of node
      vtChildNodes = hsmNodeData.getChildNodes();
      stDisplayNode = HIERARCHY;

      stIndex.delete(0, stIndex.length());
      stIndex.append(HIERARCHY);

      //get Hierarchy[previoushierarchy index][current index]
      stFistElement = stId;

      //if hierarchy index less than 10 -> index syntax 01
      //                  else index is  10 .....
      if (iHierarchyIndex < 10) {
        // Pads positions 1 to 9 with a leading zero: prefix "1" and position 3 give "103", while
        // position 12 gives "112" with no padding; positions count from 1 even when a header was
        // skipped.
        stFistElement += "0";
      }
      stFistElement += iHierarchyIndex;

      stDisplayNode += stFistElement;

      // A leaf gets an "a" suffix, e.g. "Hierarchy103a", so leaves and branches carry distinct
      // keys.
      if (0 == vtChildNodes.size()) {
        stDisplayNode += "a";
      }
      // Children are keyed from the bare number without "Hierarchy" or "a", so the first child of
      // "103" becomes "10301".
      String stChildId = stFistElement;
      stFistElement = stDisplayNode;

      //get display node data
      vtRow = new Vector();
      vtRow.add(0, stFistElement);
      vtRow.add(1, stNodeNameTemp);
      vtRow.add(2, stURL);
      vtRow.add(3, stAlt);
      // The node must also be an HsmFuncNodeData; any other subtype makes this cast throw, and
      // execute then fails with KASM18044-E.
      func = (HsmFuncNodeData) hsmNodeData;
      stDetailIds = func.getDetailIds();
      vtRow.add(4, stDetailIds);

      //add node to list
      m_vtTreeMenu.addElement(vtRow);

      //get list object child of node
      if (vtChildNodes.size() != 0) {
        //get recursive child data
        getData(vtChildNodes, stChildId.toString());
      }
      // The position advances only after the row and its subtree have been added, so rows come out
      // in depth-first pre-order, each parent directly followed by its whole subtree.
      iIndex++;
      iHierarchyIndex++;
    }

    ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stIPAddress);
  }

}
