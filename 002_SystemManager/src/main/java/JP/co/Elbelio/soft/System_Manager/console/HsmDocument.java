/*
 * Client-side model of the management console: it holds the managed trees fetched from the server,
 * keyed by tree type, and forwards each user request to the server through HsmRmiCom, tagged with
 * the session id that loginGateway stores. The expected order is construction, then init, then
 * loginGateway; only after login do the other remote calls carry a real session id. Most remote
 * calls run between showWaitMessage and hideWaitMessage, which share a nesting counter so the
 * status-bar text stays up until the outermost call ends. Many node-specific calls run
 * iconChangeOnError when they fail, so a node that dropped its connection gets its status and icon
 * refreshed. The views registered through the setters (tree view, info pane, main pane and
 * toolbar) are redrawn or reloaded after status changes, and the drag, copy, move and delete
 * methods sort nodes into hosts and groups before acting on them.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmAgentSettingData;
import JP.co.Elbelio.soft.System_Manager.data.HsmAlert;
import JP.co.Elbelio.soft.System_Manager.data.HsmAuthData;
import JP.co.Elbelio.soft.System_Manager.data.HsmConst;
import JP.co.Elbelio.soft.System_Manager.data.HsmControlData;
import JP.co.Elbelio.soft.System_Manager.data.HsmDnDData;
import JP.co.Elbelio.soft.System_Manager.data.HsmError;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncIdData;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmGatewaySettingData;
import JP.co.Elbelio.soft.System_Manager.data.HsmGetInfoInitReplyData;
import JP.co.Elbelio.soft.System_Manager.data.HsmGetInfoToolData;
import JP.co.Elbelio.soft.System_Manager.data.HsmGetSeedReply;
import JP.co.Elbelio.soft.System_Manager.data.HsmHostNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmHostSerchData;
import JP.co.Elbelio.soft.System_Manager.data.HsmHostSerchResultListData;
import JP.co.Elbelio.soft.System_Manager.data.HsmListData;
import JP.co.Elbelio.soft.System_Manager.data.HsmLoginParam;
import JP.co.Elbelio.soft.System_Manager.data.HsmLoginReply;
import JP.co.Elbelio.soft.System_Manager.data.HsmManagerSettingData;
import JP.co.Elbelio.soft.System_Manager.data.HsmNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmNodeStatusChanged;
import JP.co.Elbelio.soft.System_Manager.data.HsmRegistHostParam;
import JP.co.Elbelio.soft.System_Manager.data.HsmReportScheduleSettingData;
import JP.co.Elbelio.soft.System_Manager.data.HsmReportSettingData;
import JP.co.Elbelio.soft.System_Manager.data.HsmScheduleData;
import JP.co.Elbelio.soft.System_Manager.data.HsmSeedData;
import JP.co.Elbelio.soft.System_Manager.data.HsmStartPageInfo;
import JP.co.Elbelio.soft.System_Manager.data.HsmStatusCheckReply;
import JP.co.Elbelio.soft.System_Manager.data.HsmSvrAlertLogTerm;
import JP.co.Elbelio.soft.System_Manager.data.HsmTreeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmUrlData;

import java.applet.AppletContext;
import java.awt.Frame;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTargetDropEvent;
import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JApplet;

public class HsmDocument {

    /**
     * Channel for every server call. The constructor creates it, and init hands it the base URL
     * and the applet.
     */
    protected HsmRmiCom hsmCom_;

    /**
     * Session id that is sent as the first argument of each remote call. It stays 0 until
     * loginGateway copies it from the login reply.
     */
    protected int appletId_ = 0;

    /**
     * Maps an Integer tree type to its HsmTreeData. getInternalTree replaces an entry each time it
     * fetches that tree, and the status, icon and copy operations walk every tree held here.
     */
    protected Hashtable nInternalTrees_ = new Hashtable();

    /**
     * Key that getSelectedTree uses to look up the current tree. Changing it does not fetch
     * anything; the tree is fetched the first time it is asked for.
     */
    protected int selectedTreeType_ = 1;

    /**
     * Page URL cut just before its last "classes/" segment. Icons are resolved against it and it
     * is passed to hsmCom_.init.
     */
    protected URL baseCodeUrl_ = null;

    /**
     * Static, so every document constructed overwrites it and the last one constructed wins.
     */
    protected static URL jarUrl_ = null;

    /**
     * Static resource bundle, replaced on each construction. showWaitMessage reads its WAIT_DLG
     * text.
     */
    protected static ResourceBundle hsmResource_;

    protected Frame parentFrame_ = null;

    protected int userType_ = 0;

    protected HsmStartPageInfo hsmStartPageInfo_ = null;

    protected Object selectedView_ = null;

    protected AppletContext apContext_;

    protected JApplet applet_ = null;

    /**
     * One lock flag per group id, so valid ids run from 0 to 3. setChangedGrpData sets a flag once
     * the server grants the lock, and setGroupData clears it only after the server confirms the
     * unlock.
     */
    protected boolean isChangedGrpData_[] = new boolean[4];

    /**
     * Radix for showing integer values, 10 unless setIntergerViewRadix changes it.
     */
    protected int integerViewRadix_ = 10;

    protected HsmToolBar toolBar_ = null;

    /**
     * Sent to the server inside the login parameters of loginGateway.
     */
    protected boolean isSubAdminStartPageMode_ = false;

    /**
     * Null until setSelectedAlerts stores a vector; the vector is kept as given.
     */
    protected Vector nSelectedAlerts_ = null;

    protected HsmTreeView hsmTreeView_ = null;

    protected HsmInfoPane hsmInfoPane_ = null;

    protected HsmMainPane hsmMainPane_ = null;

    /**
     * Nesting depth of wait messages. showWaitMessage raises it and hideWaitMessage lowers it,
     * never below zero.
     */
    protected int showMessageCount_ = 0;

    /**
     * Set only after a successful loginGateway. logoutGateway contacts the server only while it is
     * true.
     */
    protected boolean isLogin_ = false;

    /**
     * Set by getInternalTree: true when the fetched tree holds a node with FUNC_ID_HOSTSEARCH,
     * false otherwise.
     */
    boolean DBReloadFlg = false;

    /**
     * The four VISIBLE_ values are the component ids that isStartPageVisible accepts.
     */
    public static final int VISIBLE_TOOLBAR = 0;

    public static final int VISIBLE_MAIN_PANE = 1;

    public static final int VISIBLE_TREE = 2;

    public static final int VISIBLE_TREE_ROOT = 3;

    /**
     * Derives the code URLs from the applet URL, creates the remote channel and keeps the applet
     * context for status messages. Any failure, including a URL without "classes/", is printed and
     * rethrown wrapped in an HsmException.
     */
    public HsmDocument(URL url,
                       JApplet applet)
        throws HsmException
    {
        try {
            hsmResource_ = new HsmConsoleResource_ja_JP();
            String fileName = url.getFile();
            // Keeps the path up to its last "classes/". For example, "/app/classes/Main.class"
            // gives "/app/". A path without "classes/" makes lastIndexOf return -1, and substring
            // then throws, which the catch below wraps.
            String baseFileName = fileName.substring(0, fileName.lastIndexOf("classes/"));
            baseCodeUrl_ = new URL(url.getProtocol(), url.getHost(), url.getPort(), baseFileName);
            // Builds a jar URL from "jar:", the base URL and "classes/HsmClasses.jar!/", so with
            // base path "/app/" the entry root is "/app/classes/HsmClasses.jar!/". getJarCodeUrl
            // returns it.
            jarUrl_ = new URL(new StringBuffer("jar:").append(baseCodeUrl_).append("classes/HsmClasses.jar!/").toString());
            hsmCom_ = new HsmRmiCom();

            applet_ = applet;
            apContext_ = applet_.getAppletContext();
            for (int idx = 0; idx < 4; idx++) {
                isChangedGrpData_[idx] = false;
            }
        } catch (Exception ex) {
            System.out.println(ex);
            throw new HsmException(470192130, ex);
        }
    }

    /**
     * Sends report settings for a function node by its node id. The package-level
     * setReportScheduleSettingData does the same with a raw node id. A failure does not trigger
     * iconChangeOnError.
     */
    public boolean SetReportScheduleSettingData(HsmFuncNodeData node,
                                                HsmReportSettingData reportSettingData)
        throws HsmException
    {
        try {
            // This pattern recurs throughout: the wait message is raised before the remote call,
            // and the finally block lowers it whether the call returns or throws, so the counter
            // stays balanced.
            showWaitMessage();
            return hsmCom_.SetReportScheduleSettingData(appletId_, node.getNodeId(), reportSettingData);
        } catch (HsmException ex) {
            throw ex;
        } finally {
            hideWaitMessage();
        }
    }

    /**
     * Passes the rows to the server for the given directory and returns the URL data it replies
     * with.
     */
    HsmUrlData addCsvRows(String dirPath,
                          Vector csvRowsData)
        throws HsmException
    {
        try {
            showWaitMessage();
            return hsmCom_.addCsvRows(appletId_, dirPath, csvRowsData);
        } catch (HsmException ex) {
            throw ex;
        } finally {
            hideWaitMessage();
        }
    }

    /**
     * Asks every loaded tree to update its icons for the node, resolving them against
     * baseCodeUrl_. A tree without the node is left to HsmTreeData to handle.
     */
    public synchronized void changeIcon(int nodeId)
        throws HsmException
    {
        Enumeration enm = nInternalTrees_.elements();
        while (enm.hasMoreElements()) {
            HsmTreeData tree = (HsmTreeData)enm.nextElement();
            tree.changeIcon(baseCodeUrl_, nodeId);
        }
    }

    /**
     * Stops at the first tree that reports a change, so trees later in the enumeration are not
     * asked. Returns false when no tree reports a change, including when no tree is loaded.
     */
    public synchronized boolean changeStatus(int newStatus, int nodeId)
        throws HsmException
    {
        Enumeration enm = nInternalTrees_.elements();
        while (enm.hasMoreElements()) {
            HsmTreeData tree = (HsmTreeData)enm.nextElement();
            if (tree.changeStatus(newStatus, nodeId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Children are reloaded first, when asked, because reloadChildNodes decides from the host's
     * old connection state, and that state must be read before the status changes. If no tree
     * reports a status change, only the icons are refreshed and false is returned.
     */
    public synchronized boolean changeStatusAndIcon(int newStatus,
                                                    int nodeId,
                                                    boolean isReloadChild)
        throws HsmException
    {
        if (isReloadChild == true) {
            reloadChildNodes(newStatus, nodeId);
        }
        if (!changeStatus(newStatus, nodeId)) {
            changeIcon(nodeId);
            return false;
        }
        return true;
    }

    /**
     * A changed status reloads the whole main pane; otherwise the tree view and info pane are
     * redrawn. The main pane, tree view and info pane must be set before this is called, since
     * none of them is checked for null here.
     */
    public synchronized void changeStatusAndIconWithDraw(int newStatus,
                                                         int nodeId,
                                                         boolean isReloadChild)
        throws HsmException
    {
        if (changeStatusAndIcon(newStatus, nodeId, isReloadChild)) {
            hsmMainPane_.reload();
        } else {
            hsmTreeView_.reDraw();
            hsmInfoPane_.reDraw();
        }
    }

    /**
     * Like most calls that take a node id, this runs iconChangeOnError on failure before
     * rethrowing, so the node's connection state is refreshed even though the caller sees the
     * error.
     */
    int clearGiDir(int nodeId)
        throws HsmException
    {
        try {
            showWaitMessage();
            return hsmCom_.clearGiDir(appletId_, nodeId);
        } catch (HsmException ex) {
            iconChangeOnError(nodeId);
            throw ex;
        } finally {
            hideWaitMessage();
        }
    }

    /**
     * Synchronized, unlike the other Gi calls, so it cannot overlap the document's synchronized
     * tree updates.
     */
    synchronized boolean completeGi(int nodeId, int GiID)
        throws HsmException
    {
        try {
            showWaitMessage();
            return hsmCom_.completeGi(appletId_, nodeId, GiID);
        } catch (HsmException ex) {
            iconChangeOnError(nodeId);
            throw ex;
        } finally {
            hideWaitMessage();
        }
    }

    /**
     * No iconChangeOnError here, since the call targets the gateway and not a node.
     */
    HsmAlert confirmGatewayAlert(int nodeId)
        throws HsmException
    {
        try {
            showWaitMessage();
            return (hsmCom_.confirmGatewayAlert(appletId_, nodeId));
        } catch (HsmException ex) {
            throw ex;
        } finally {
            hideWaitMessage();
        }
    }

    /**
     * Picks what identifies the target from the node kind. A host is addressed by its node id
     * alone, with null function data. A function node also sends its function id and detail ids.
     * Any other kind throws before the remote call; nodeId is still 0 then, and that 0 is what
     * iconChangeOnError receives.
     */
    public boolean controlManagedNode(HsmNodeData node, HsmControlData data)
        throws HsmException
    {
        int nodeId = 0;
        try {
            showWaitMessage();
            HsmFuncIdData funcIdData = null;
            switch (node.getNodeType() & HsmConst.NODE_MASK_KIND) {
            case HsmConst.NODE_TYPE_HOST:
                nodeId = ((HsmHostNodeData)node).getNodeId();
                break;
            // The case label is masked the same way as the switch value, so it matches any
            // function node whatever its lower bits are.
            case HsmConst.NODE_TYPE_FUNC & HsmConst.NODE_MASK_KIND:
                HsmFuncNodeData _node = (HsmFuncNodeData)node;
                nodeId = _node.getNodeId();
                funcIdData = getFuncIdData(_node);
                break;
            default:
                throw new HsmException(403341313);
            }
            return hsmCom_.controlManagedNode(appletId_, nodeId, funcIdData, data);
        } catch (HsmException ex) {
            iconChangeOnError(nodeId);
            throw ex;
        } finally {
            hideWaitMessage();
        }
    }

    /**
     * Sorts the dragged nodes. Hosts dropped on a group are added to that group through the
     * add-host form; nodes whose type is exactly NODE_TYPE_GROUP are copied into every loaded
     * tree; every other node gets its own error dialog and is skipped. Either kind may be empty,
     * and then its step does nothing.
     */
    public void copyNodes(HsmNodeData node, Vector nodes)
        throws HsmException
    {
        Vector hostNodes = new Vector();
        Vector funcNodes = new Vector();
        for (int i = 0; i < nodes.size(); i++) {
            HsmNodeData copyNode = (HsmNodeData)nodes.get(i);
            // A host goes only into a group; on any other node it is refused as other nodes are.
            if (((copyNode.getNodeType() & HsmConst.NODE_MASK_KIND) == HsmConst.NODE_TYPE_HOST) && (node.getNodeType() == HsmConst.NODE_TYPE_GROUP))
                hostNodes.add(copyNode);
            else if (copyNode.getNodeType() == HsmConst.NODE_TYPE_GROUP)
                funcNodes.add(copyNode);
            else {
                // The dialog is built for each rejected node, and the loop carries on with the
                // rest.
                HsmError err = new HsmError(336437261);
                HsmErrorDlg hsmErrorDlg = new HsmErrorDlg(err, this, copyNode);
            }
        }

        if (hostNodes.size() > 0) {
            // The add-host form takes a list of targets; here it holds only the drop target.
            Vector copyToNodes = new Vector();
            copyToNodes.add(node);
            HsmAddHostFormView hsmAddHostFormView = new HsmAddHostFormView(this, copyToNodes);
            hsmAddHostFormView.addHosts(hostNodes);
        }

        if (funcNodes.size() > 0) {
            copyNodesOnAllTree(node, funcNodes);
        }
    }

    /**
     * Changes only the local trees; no server call is made here. Each loaded tree inserts the same
     * node objects under the target.
     */
    protected void copyNodesOnAllTree(HsmNodeData node, Vector nodes)
    {
        Enumeration enm = nInternalTrees_.elements();
        while (enm.hasMoreElements()) {
            HsmTreeData tree = (HsmTreeData)enm.nextElement();
            tree.copyNodes(node, nodes);
        }
    }

    String createCsvFile(String dirPath)
        throws HsmException
    {
        try {
            showWaitMessage();
            return hsmCom_.createCsvFile(appletId_, dirPath);
        } catch (HsmException ex) {
            throw ex;
        } finally {
            hideWaitMessage();
        }
    }

    /**
     * Collects hosts that sit directly in a group and nodes of exactly NODE_TYPE_GROUP; other
     * nodes are ignored without a message. A single group-editing form then deletes the whole
     * batch, showing its dialog when showDialog is true.
     */
    public void delItem(Vector nodes, boolean showDialog)
        throws HsmException
    {
        Vector delNodes = new Vector();
        for (int i = 0; i < nodes.size(); i++) {
            HsmNodeData delNode = (HsmNodeData)nodes.get(i);
            if (((delNode.getNodeType() & HsmConst.NODE_MASK_KIND) == HsmConst.NODE_TYPE_HOST) && (delNode.getParentNode().getNodeType() == HsmConst.NODE_TYPE_GROUP))
                delNodes.add(delNode);
            if (delNode.getNodeType() == HsmConst.NODE_TYPE_GROUP)
                delNodes.add(delNode);
        }

        if (delNodes.size() > 0) {
            HsmGroupEditingFormView grpEditing = new HsmGroupEditingFormView(this, delNodes, false);
            grpEditing.deleteNode(showDialog);
        }
    }

    boolean deleteGatewayAlert(int nodeId)
        throws HsmException
    {
        try {
            showWaitMessage();
            return (hsmCom_.deleteGatewayAlert(appletId_, nodeId));
        } catch (HsmException ex) {
            throw ex;
        } finally {
            hideWaitMessage();
        }
    }

    public boolean deleteQueryFileData(HsmFuncNodeData summaryNode,
                                       String queryId)
        throws HsmException
    {
        try {
            showWaitMessage();
            return hsmCom_.deleteQueryFileData(appletId_, summaryNode.getNodeId(), queryId);
        } catch (HsmException ex) {
            throw ex;
        } finally {
            hideWaitMessage();
        }
    }

    boolean deleteServerAlertLogFile(int nodeId,
                                     int logId)
        throws HsmException
    {
        try {
            showWaitMessage();
            return (hsmCom_.deleteServerAlertLogFile(appletId_,
                                                     nodeId,
                                                     logId));
        } catch (HsmException ex) {
            iconChangeOnError(nodeId);
            throw ex;
        } finally {
            hideWaitMessage();
        }
    }

    /**
     * Depth-first: removes the info-pane view for the node before those of its descendants.
     * Without an info pane only the walk over the children happens.
     */
    public void deleteViewWithChild(HsmNodeData node)
        throws HsmException
    {
        if (hsmInfoPane_ != null) {
            hsmInfoPane_.deleteView(node);
        }

        Vector children = node.getChildNodes();
        for (int j = 0; j < children.size(); j++) {
            deleteViewWithChild((HsmNodeData)children.get(j));
        }
    }

    /**
     * Wraps the nodes in an HsmDnDData transferable and starts the drag with the standard
     * copy-drop cursor. dropData reads the same class back.
     */
    public void doDrag(DragGestureEvent dge, Vector nodes,
                       DragSourceListener listener)
    {
        HsmDnDData data = new HsmDnDData();
        data.setNodes(nodes);
        dge.startDrag(DragSource.DefaultCopyDrop, (Transferable)data, listener);
    }

    /**
     * Returns null when the drop does not offer the HsmDnDData flavor, so callers must check for
     * null. A drop refused for its nodes gives an empty list.
     */
    public Vector dropData(DropTargetDropEvent dtde)
        throws IOException, UnsupportedFlavorException, HsmException
    {
        Transferable t = dtde.getTransferable();
        Vector nodes = null;
        // The flavor combines the MIME type "application/x-java-object" with the presentable name
        // "HsmDnDData".
        DataFlavor flavors = new DataFlavor("application/x-java-object", "HsmDnDData");
        if (dtde.isDataFlavorSupported(flavors)) {
            HsmDnDData dndData = (HsmDnDData)(t.getTransferData(flavors));
            nodes = dndData.getNodes();
            for (int i = 0; i < nodes.size(); i++) {
                HsmNodeData node = (HsmNodeData)nodes.get(i);
                // The first node that is neither a host nor a group rejects the whole drop; nodes
                // after it are not checked.
                if (((node.getNodeType() & HsmConst.NODE_MASK_KIND) != HsmConst.NODE_TYPE_HOST) && (node.getNodeType() != HsmConst.NODE_TYPE_GROUP)) {
                    dtde.rejectDrop();
                    HsmError err = new HsmError(336371725);
                    HsmErrorDlg hsmErrorDlg = new HsmErrorDlg(err, this, node);
                    return new Vector();
                }
            }
            // The drop is accepted and completed only once every node has passed the check.
            dtde.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
            dtde.dropComplete(true);
        } else {
            dtde.rejectDrop();
        }
        return nodes;
    }

    /**
     * Goes straight to the server with no wait message and no exception declared; the result is
     * whatever hsmCom_ reports.
     */
    public boolean errorLogging(int errorCode, String errorMessage)
    {
        return hsmCom_.errorLogging(appletId_, errorCode, errorMessage);
    }

    /**
     * Sends a Gi tool request for the node and returns the server's success flag.
     */
    boolean executeGiMenu(int nodeId, HsmGetInfoToolData data)
        throws HsmException
    {
        try {
            showWaitMessage();
            return (hsmCom_.executeGiMenu(appletId_, nodeId, data));
        } catch (HsmException ex) {
            iconChangeOnError(nodeId);
            throw ex;
        } finally {
            hideWaitMessage();
        }
    }

    /**
     * The remote method named getAgentSettindData is called as it stands.
     */
    HsmAgentSettingData getAgentSettingData(int nodeId)
        throws HsmException
    {
        try {
            showWaitMessage();
            return (hsmCom_.getAgentSettindData(appletId_, nodeId));
        } catch (HsmException ex) {
            iconChangeOnError(nodeId);
            throw ex;
        } finally {
            hideWaitMessage();
        }
    }

    /**
     * The applet given to the constructor.
     */
    public JApplet getApplet()
    {
        return applet_;
    }

    public AppletContext getAppletContext()
    {
        return (apContext_);
    }

    public URL getBaseCodeUrl()
    {
        return (baseCodeUrl_);
    }

    /**
     * Fetches the node's BIOS POST log as list data.
     */
    HsmListData getBiosPostLog(int nodeId)
        throws HsmException
    {
        try {
            showWaitMessage();
            return (hsmCom_.getBiosPostLog(appletId_, nodeId));
        } catch (HsmException ex) {
            iconChangeOnError(nodeId);
            throw ex;
        } finally {
            hideWaitMessage();
        }
    }

    /**
     * Expands a function node with children from the server. It returns the node that received
     * them, or null when the server sent nothing. A leading status change is applied with a child
     * reload, which can rebuild tree nodes, so the node is looked up again in the selected tree
     * and the children go onto that instance. For example, [status, A, B] gives startIdx 1, adds A
     * and B and clears the unknown-child flag; [status] alone adds nothing and leaves the flag
     * set.
     */
    public synchronized HsmFuncNodeData getChildTree(HsmFuncNodeData node)
        throws HsmException
    {
        try {
            showWaitMessage();
            HsmFuncIdData funcIdData = getFuncIdData(node);

            // The function and detail ids tell the server which part of the node to expand.
            Vector childNodesData = hsmCom_.getChildNodesData(appletId_, node.getNodeId(), funcIdData);
            int size = childNodesData.size();
            if (size != 0) {
                int startIdx = 0;

                // the first element may carry a status change instead of a child node
                HsmNodeStatusChanged statusChanged = null;
                Object obj = childNodesData.get(0);
                if (obj instanceof HsmNodeStatusChanged) {
                    statusChanged = (HsmNodeStatusChanged)obj;
                    startIdx++;
                }

                HsmFuncNodeData expndNode = node;
                if (statusChanged != null) {
                    changeStatusAndIconWithDraw(statusChanged.getStatus(), statusChanged.getNodeId(), true);
                    HsmNodeData expNode = getSelectedTree().searchNode(node);
                    if (expNode instanceof HsmFuncNodeData) {
                        expndNode = (HsmFuncNodeData)expNode;
                    }
                }

                if (expndNode != null) {
                    for (int i = startIdx; i < childNodesData.size(); i++) {
                        expndNode.addChild((HsmNodeData)childNodesData.get(i));
                    }
                }

                // The flag is cleared only when at least one real child arrived, so a reply that
                // holds only a status change leaves the node expandable.
                if (size > startIdx) {
                    expndNode.setExistUnknownChild(false);
                }
                return(expndNode);
            } else {
                return(null);
            }
        } catch (HsmException ex) {
            iconChangeOnError(node.getNodeId());
            throw ex;
        } finally {
            hideWaitMessage();
        }
    }

    /**
     * Fetches a host's children with function id 0 and returns them without attaching them to the
     * node; reloadChildNodes attaches them to every tree. A leading status change is skipped, not
     * applied, and an empty reply gives an empty vector. Failures do not trigger
     * iconChangeOnError, so this cannot recurse into the status handling that calls it.
     */
    public synchronized Vector getChildTree(HsmHostNodeData node)
        throws HsmException
    {
        try {
            showWaitMessage();
            HsmFuncIdData funcIdData = new HsmFuncIdData();
            funcIdData.setFuncId(0);
            Vector childNodesData = hsmCom_.getChildNodesData(appletId_, node.getNodeId(), funcIdData);
            int startIdx = 0;
            HsmNodeStatusChanged statusChanged = null;
            Object obj = (childNodesData.size() > 0) ? childNodesData.get(0) : null;
            if (obj instanceof HsmNodeStatusChanged) {
                statusChanged = (HsmNodeStatusChanged)obj;
                startIdx++;
            }

            int size = childNodesData.size();
            if (size > startIdx) {
                node.setExistUnknownChild(false);
            }

            Vector expndNodes = new Vector();
            for (int i = startIdx; i < size; i++) {
                expndNodes.add(childNodesData.get(i));
            }
            return(expndNodes);
        } catch (HsmException ex) {
            throw ex;
        } finally {
            hideWaitMessage();
        }
    }

    /**
     * Builds the request id locally from the node's function id and detail ids; no server call is
     * made.
     */
    HsmFuncIdData getFuncIdData(HsmFuncNodeData node)
    {
        HsmFuncIdData funcIdData = new HsmFuncIdData();
        funcIdData.setFuncId(node.getFuncId());

        funcIdData.setDetailIds(node.getDetailIds());

        return(funcIdData);
    }

    /**
     * Asks the server for the function id that belongs to a node id.
     */
    HsmFuncIdData getFunctionId(int nodeId)
        throws HsmException
    {
        try {
            showWaitMessage();
            return (hsmCom_.getFunctionId(appletId_, nodeId));
        } catch (HsmException ex) {
            throw ex;
        } finally {
            hideWaitMessage();
        }
    }

    /**
     * Same lookup, keyed by an alert.
     */
    HsmFuncIdData getFunctionId(HsmAlert alert)
        throws HsmException
    {
        try {
            showWaitMessage();
            return (hsmCom_.getFunctionId(appletId_, alert));
        } catch (HsmException ex) {
            throw ex;
        } finally {
            hideWaitMessage();
        }
    }

    /**
     * Fetches the gateway's own alert log; failures do not trigger iconChangeOnError.
     */
    HsmListData getGatewayAlertLogData()
        throws HsmException
    {
        try {
            showWaitMessage();
            return (hsmCom_.getGatewayAlertLog(appletId_));
        } catch (HsmException ex) {
            throw ex;
        } finally {
            hideWaitMessage();
        }
    }

    HsmGatewaySettingData getGatewaySettingData()
        throws HsmException
    {
        try {
            showWaitMessage();
            return (hsmCom_.getGatewaySettingData(appletId_));
        } catch (HsmException ex) {
            throw ex;
        } finally {
            hideWaitMessage();
        }
    }

    /**
     * Asks the server to fetch a Gi file for the node into the given directory; extentionId
     * selects the file kind.
     */
    boolean getGiFile(int nodeId,
                      String filePath,
                      String dirPath,
                      int extentionId)
        throws HsmException
    {
        try {
            showWaitMessage();
            return (hsmCom_.getGiFile(appletId_, nodeId, filePath, dirPath, extentionId));
        } catch (HsmException ex) {
            iconChangeOnError(nodeId);
            throw ex;
        } finally {
            hideWaitMessage();
        }
    }

    /**
     * Lists the Gi files the server holds for the node.
     */
    Vector getGiFileInfo(int nodeId)
        throws HsmException
    {
        try {
            showWaitMessage();
            return (hsmCom_.getGiFileInfo(appletId_, nodeId));
        } catch (HsmException ex) {
            iconChangeOnError(nodeId);
            throw ex;
        } finally {
            hideWaitMessage();
        }
    }

    HsmGetInfoInitReplyData getGiMenu(int nodeId)
        throws HsmException
    {
        try {
            showWaitMessage();
            return (hsmCom_.getGiMenu(appletId_, nodeId));
        } catch (HsmException ex) {
            iconChangeOnError(nodeId);
            throw ex;
        } finally {
            hideWaitMessage();
        }
    }

    HsmUrlData getHelpUrl(int nodeId)
        throws HsmException
    {
        try {
            showWaitMessage();
            return (hsmCom_.getHelpUrl(appletId_, nodeId));
        } catch (HsmException ex) {
            throw ex;
        } finally {
            hideWaitMessage();
        }
    }

    /**
     * The radix set by setIntergerViewRadix, 10 by default.
     */
    public int getIntergerViewRadix()
    {
        return(integerViewRadix_);
    }

    /**
     * Always fetches from the server, even when the tree is already loaded, and replaces the
     * stored tree for that type. Icons are rebuilt against baseCodeUrl_. DBReloadFlg then records
     * whether the new tree contains a FUNC_ID_HOSTSEARCH node, found by searching with node id -1
     * and no detail ids.
     */
    protected void getInternalTree(int treeType)
        throws HsmException
    {
        try {
            showWaitMessage();
            HsmTreeData selectedTree = hsmCom_.getManagedTreeData(appletId_, treeType);
            Integer treeType_ = new Integer(treeType);
            nInternalTrees_.remove(treeType_);
            nInternalTrees_.put(treeType_, selectedTree);
            selectedTree.reDefineAllIcon(baseCodeUrl_);
            HsmNodeData searchNode = selectedTree.searchNode(-1, HsmConst.FUNC_ID_HOSTSEARCH, null);
            if (searchNode == null) {
                DBReloadFlg = false;
            } else {
                DBReloadFlg = true;
            }
        } catch (HsmException ex) {
            throw ex;
        } finally {
            hideWaitMessage();
        }
    }

    /**
     * Null until a document has been constructed.
     */
    public static URL getJarCodeUrl()
    {
        return(jarUrl_);
    }

    /**
     * Fetches the data shown for a function node; the caller casts the result to the type it
     * expects.
     */
    public Object getManagedData(HsmFuncNodeData node)
        throws HsmException
    {
        try {
            showWaitMessage();
            HsmFuncIdData funcIdData = getFuncIdData(node);
            return (hsmCom_.getManagedData(appletId_, node.getNodeId(), funcIdData));
        } catch (HsmException ex) {
            iconChangeOnError(node.getNodeId());
            throw ex;
        } finally {
            hideWaitMessage();
        }
    }

    HsmManagerSettingData getManagerSettingData(int nodeId)
        throws HsmException
    {
        try {
            showWaitMessage();
            return (hsmCom_.getManagerSettingData(appletId_, nodeId));
        } catch (HsmException ex) {
            iconChangeOnError(nodeId);
            throw ex;
        } finally {
            hideWaitMessage();
        }
    }

    /**
     * Searches hosts by the given id in the selected tree, fetching that tree first if it is not
     * loaded.
     */
    public HsmHostNodeData getNode(int ipid)
        throws HsmException
    {
        HsmTreeData _selectedTree = getSelectedTree();
        return(_selectedTree.searchHost(ipid));
    }

    public Frame getParentFrame()
    {
        return(parentFrame_);
    }

    /**
     * Lists the query file names stored for the summary node.
     */
    public Vector getQueryFileNameData(HsmFuncNodeData summaryNode)
        throws HsmException
    {
        try {
            showWaitMessage();
            return hsmCom_.getQueryFileNameData(appletId_, summaryNode.getNodeId());
        } catch (HsmException ex) {
            throw ex;
        } finally {
            hideWaitMessage();
        }
    }

    /**
     * Reads one stored query, chosen by queryId, for the summary node.
     */
    public HsmHostSerchData getQueryFileReadData(HsmFuncNodeData summaryNode,
                                                 String queryId)
        throws HsmException
    {
        try {
            showWaitMessage();
            return hsmCom_.getQueryFileReadData(appletId_, summaryNode.getNodeId(), queryId);
        } catch (HsmException ex) {
            throw ex;
        } finally {
            hideWaitMessage();
        }
    }

    /**
     * Despite the name, this sends queryFileData to the server to be stored for the summary node.
     */
    public boolean getQueryFileWriteData(HsmFuncNodeData summaryNode,
                                         HsmHostSerchData queryFileData)
        throws HsmException
    {
        try {
            showWaitMessage();
            return hsmCom_.getQueryFileWriteData(appletId_, summaryNode.getNodeId(), queryFileData);
        } catch (HsmException ex) {
            throw ex;
        } finally {
            hideWaitMessage();
        }
    }

    /**
     * Passes the file names to the server and returns the URL data it replies with.
     */
    HsmUrlData getRemoteConservFiles(Vector fileNameList)
        throws HsmException
    {
        try {
            showWaitMessage();
            return hsmCom_.getRemoteConservFiles(appletId_, fileNameList);
        } catch (HsmException ex) {
            throw ex;
        } finally {
            hideWaitMessage();
        }
    }

    /**
     * Uses the same remote call as getReportSettingData and casts the reply to the schedule
     * subtype. Any other reply type fails with a ClassCastException, which passes through this
     * method uncaught.
     */
    HsmReportScheduleSettingData getReportScheduleSettingData(int nodeId)
        throws HsmException
    {
        try {
            showWaitMessage();
            return (HsmReportScheduleSettingData)hsmCom_.getReportSettingData(appletId_, nodeId);
        } catch (HsmException ex) {
            throw ex;
        } finally {
            hideWaitMessage();
        }
    }

    public HsmReportSettingData getReportSettingData(HsmFuncNodeData node)
        throws HsmException
    {
        try {
            showWaitMessage();
            return hsmCom_.getReportSettingData(appletId_, node.getNodeId());
        } catch (HsmException ex) {
            throw ex;
        } finally {
            hideWaitMessage();
        }
    }

    /**
     * Static access to the bundle created by the last constructor.
     */
    public static ResourceBundle getResource()
        {
        return(hsmResource_);
    }

    /**
     * scheduleType selects which schedule of the node is read.
     */
    HsmScheduleData getScheduleData(int nodeId,
                                    int scheduleType)
        throws HsmException
    {
        try {
            showWaitMessage();
            return (hsmCom_.getScheduleData(appletId_, nodeId, scheduleType));
        } catch (HsmException ex) {
            iconChangeOnError(nodeId);
            throw ex;
        } finally {
            hideWaitMessage();
        }
    }

    /**
     * Returns the vector stored by setSelectedAlerts, or null if none was stored.
     */
    public Vector getSelectedAlerts()
    {
        return(nSelectedAlerts_);
    }

    /**
     * Fetches the selected tree type again, whether or not it is already loaded.
     */
    protected void getSelectedInternalTree()
        throws HsmException
    {
        getInternalTree(selectedTreeType_);
    }

    /**
     * The answer depends on the class of the selected view, checked through reflection. A server
     * list view gives the list selection, and a tree view gives a one-element vector holding the
     * tree's selected node. Any other view, including null, gives an empty vector. A class that
     * cannot be loaded is printed and wrapped in an HsmException.
     */
    public Vector getSelectedNodes()
        throws HsmException
    {
        try {
            HsmTreeData selectedTree = getSelectedTree();
            Class srvListView = Class.forName(
                                    "JP.co.Elbelio.soft.System_Manager.console.HsmSrvListView");
            Class treeView = Class.forName(
                                 "JP.co.Elbelio.soft.System_Manager.console.HsmTreeView");

            if (srvListView.isInstance(selectedView_)) {
                return (selectedTree.getListSelectedNodes());
            } else if (treeView.isInstance(selectedView_)) {
                Vector nodes = new Vector();
                nodes.add(selectedTree.getTreeSelectedNode());
                return(nodes);
            } else {
                return(new Vector());
            }
        } catch (ClassNotFoundException ex) {
            System.out.println(ex);
            throw new HsmException(470257668, ex);
        }
    }

    /**
     * Loads the tree lazily: the first request for a type fetches it from the server, and later
     * requests reuse it until something refetches it.
     */
    public HsmTreeData getSelectedTree()
        throws HsmException
    {
        if (isExistlTreeData(selectedTreeType_) == false) {
            getInternalTree(selectedTreeType_);
        }
        return((HsmTreeData)nInternalTrees_.get(new Integer(selectedTreeType_)));
    }

    public int getSelectedTreeType()
    {
        return(selectedTreeType_);
    }

    public Object getSelectedView()
    {
        return(selectedView_);
    }

    public HsmHostSerchResultListData getSerchInfoData(HsmFuncNodeData summaryNode,
                                                       HsmHostSerchData hostSerchData)
        throws HsmException
    {
        try {
            showWaitMessage();
            return hsmCom_.getSerchInfoData(appletId_, summaryNode.getNodeId(), hostSerchData);
        } catch (HsmException ex) {
            throw ex;
        } finally {
            hideWaitMessage();
        }
    }

    /**
     * Sends only the start and end days of the term to the server.
     */
    HsmListData getServerAlertLog(int nodeId,
                                  HsmSvrAlertLogTerm term)
        throws HsmException
    {
        try {
            showWaitMessage();
            return (hsmCom_.getServerAlertLog(appletId_, nodeId, term.StartDay, term.EndDay));
        } catch (HsmException ex) {
            iconChangeOnError(nodeId);
            throw ex;
        } finally {
            hideWaitMessage();
        }
    }

    /**
     * Despite the name, this calls getServerAlertLogFiles, which lists the node's log files.
     */
    HsmListData getServerAlertLogDates(int nodeId)
        throws HsmException
    {
        try {
            showWaitMessage();
            return (hsmCom_.getServerAlertLogFiles(appletId_, nodeId));
        } catch (HsmException ex) {
            iconChangeOnError(nodeId);
            throw ex;
        } finally {
            hideWaitMessage();
        }
    }

    public HsmStartPageInfo getStartPageInfo()
    {
        return(hsmStartPageInfo_);
    }

    HsmListData getSvpLog(int nodeId)
        throws HsmException
    {
        try {
            showWaitMessage();
            return (hsmCom_.getSvpLog(appletId_, nodeId));
        } catch (HsmException ex) {
            iconChangeOnError(nodeId);
            throw ex;
        } finally {
            hideWaitMessage();
        }
    }

    public HsmToolBar getToolBar()
    {
        return(toolBar_);
    }

    /**
     * Returns null when the type has not been fetched; unlike getSelectedTree, it never fetches.
     */
    public HsmTreeData getTreeData(int treeType)
    {
        return((HsmTreeData)nInternalTrees_.get(new Integer(treeType)));
    }

    /**
     * Fetches tree data for the node straight from the server; the result is not stored in
     * nInternalTrees_.
     */
    public HsmTreeData getTreeFileData(HsmFuncNodeData node)
        throws HsmException
    {
        try {
            showWaitMessage();
            return hsmCom_.getTreeFileData(appletId_, node.getNodeId());
        } catch (HsmException ex) {
            throw ex;
        } finally {
            hideWaitMessage();
        }
    }

    public HsmTreeView getTreeView()
    {
        return(hsmTreeView_);
    }

    /**
     * Returns the live table, so changes made by the caller affect this document.
     */
    public Hashtable getTrees()
    {
        return(nInternalTrees_);
    }

    public int getUserType()
    {
        return(userType_);
    }

    /**
     * Example: two nested calls raise the count to 2; the inner hide leaves 1 and keeps the text,
     * and the outer hide reaches 0 and clears it. An extra hide is clamped back to 0.
     */
    public void hideWaitMessage()
    {
        showMessageCount_--;
        if (showMessageCount_ <= 0) {
            apContext_.showStatus("");
            showMessageCount_ = 0;
        }
    }

    /**
     * Runs in the catch blocks of remote calls, so it swallows every exception of its own and
     * prints it; the caller's original error is then the one rethrown. Any mode other than 1 or 2
     * changes nothing.
     */
    public void iconChangeOnError(int nodeId)
    {
        try {
            // 1: the node has become unconnected, 2: its connection state is unknown
            int connectMode = isConnectedNode(nodeId);
            if (connectMode == 1) {
                // Status 0 with a child reload makes reloadChildNodes drop the host's children
                // when it was marked connected.
                changeStatusAndIconWithDraw(0, nodeId, true);
            } else if (connectMode == 2) {
                hsmMainPane_.reload();
            }
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * Must run before any remote call, since it initialises the channel with the base URL and
     * applet.
     */
    public void init()
        throws HsmException
    {
        hsmCom_.init(baseCodeUrl_, applet_);
    }

    /**
     * grp_id must be between 0 and 3 to index the flag array.
     */
    public boolean isChangedGrpData(int grp_id)
    {
        return (isChangedGrpData_[grp_id]);
    }

    /**
     * Returns the server's connection code for the node; iconChangeOnError reads 1 and 2 from it.
     */
    public int isConnectedNode(int nodeId)
        throws HsmException
    {
        try {
            showWaitMessage();
            return (hsmCom_.isConenctedNode(appletId_, nodeId));
        } catch (HsmException ex) {
            throw ex;
        } finally {
            hideWaitMessage();
        }
    }

    protected boolean isExistlTreeData(int treeType)
        throws HsmException
    {
        return(getTreeData(treeType) != null);
    }

    /**
     * Asks the server before login, since it sends no session id.
     */
    public boolean isSimpleLogin()
        throws HsmException
    {
        try {
            showWaitMessage();
            return hsmCom_.isSimpleLogin();
        } catch (HsmException ex) {
            throw ex;
        } finally {
            hideWaitMessage();
        }
    }

    /**
     * With no start-page info every component is shown. In view mode 1 all four are shown. In any
     * other mode the toolbar and tree root are hidden, the main pane is hidden for power control,
     * agent setting and schedule, and the tree is hidden for those three and for alert. Example:
     * mode 0 with FUNC_ID_ALERT shows only the main pane. An unknown component id gives true.
     */
    public boolean isStartPageVisible(int component)
    {
        if (hsmStartPageInfo_ == null) {
            return(true);
        }
        boolean visible = true;
        int ptnId = (hsmStartPageInfo_.getViewMode() == 1) ? 1 : 0;
        int funcId = hsmStartPageInfo_.getFunctionId();
        switch (component) {
        case VISIBLE_TOOLBAR:
            if (ptnId != 0) {
                visible = true;
            } else {
                return(false);
            }
            break;
        case VISIBLE_MAIN_PANE:
            if ((ptnId == 0) && ((funcId == HsmConst.FUNC_ID_POWERCTRL) ||
                                 (funcId == HsmConst.FUNC_ID_AGENTSETTING) ||
                                 (funcId == HsmConst.FUNC_ID_SCHEDULE))) {
                visible = false;
            }
            break;
        case VISIBLE_TREE:
            if ((ptnId == 0) && ((funcId == HsmConst.FUNC_ID_ALERT) ||
                                 (funcId == HsmConst.FUNC_ID_POWERCTRL) ||
                                 (funcId == HsmConst.FUNC_ID_AGENTSETTING) ||
                                 (funcId == HsmConst.FUNC_ID_SCHEDULE))) {
                visible = false;
            }
            break;
        case VISIBLE_TREE_ROOT:
            if (ptnId != 0) {
                visible = true;
            } else {
                return(false);
            }
            break;
        }
        return(visible);
    }

    public boolean isSubAdminStartPageMode()
        throws HsmException
    {
        return(isSubAdminStartPageMode_);
    }

    /**
     * Keeps the Gi session alive on the server and returns its reply.
     */
    boolean keepAliveGi()
        throws HsmException
    {
        try {
            showWaitMessage();
            return (hsmCom_.keepAliveGi(appletId_));
        } catch (HsmException ex) {
            throw ex;
        } finally {
            hideWaitMessage();
        }
    }

    /**
     * Challenge-response login. The password is encoded as SJIS bytes, the server supplies one or
     * two seeds, each seed is combined with the key by HsmMd5.EncodeAuth, and the seeds and
     * results are sent together. The length passed is pass.length(), which equals key.length only
     * when every character takes one SJIS byte. The login state, user type and session id change
     * only after the server replies; any other exception is wrapped.
     */
    public void loginGateway(String pass, int display_modeno)
        throws HsmException
    {
        try {
            showWaitMessage();
            byte[] key = pass.getBytes("SJIS");
            HsmGetSeedReply replay = hsmCom_.getGatewaySeedData(display_modeno);
            int seednum = replay.getSeedNum();
            HsmSeedData seed1 = replay.getSeed(1);
            HsmSeedData seed2 = null;
            // A second seed is used only when the reply says there are exactly two; otherwise the
            // second seed and auth stay null in the parameters.
            if (seednum == 2) {
                seed2 = replay.getSeed(2);
            }
            HsmAuthData auth1 = HsmMd5.EncodeAuth(key, pass.length(), seed1);
            HsmAuthData auth2 = null;
            if (seednum == 2) {
                auth2 = HsmMd5.EncodeAuth(key, pass.length(), seed2);
            }
            HsmLoginParam param = new HsmLoginParam(seed1, seed2, auth1, auth2,
                                                    display_modeno, isSubAdminStartPageMode_);
            HsmLoginReply reply = hsmCom_.loginGateway(param);
            isLogin_ = true;
            userType_ = reply.getUserType();
            appletId_ = reply.getAppletId();
        } catch (HsmException ex) {
            throw (ex);
        } catch (Exception ex) {
            throw new HsmException(470388740, ex);
        } finally {
            hideWaitMessage();
        }
    }

    /**
     * Does nothing remote when login never succeeded. isLogin_ and appletId_ keep their values
     * afterwards.
     */
    public void logoutGateway()
        throws HsmException
    {
        try {
            showWaitMessage();
            if (isLogin_) {
                hsmCom_.logoutGateway(appletId_);
            }
        } catch (HsmException ex) {
            throw (ex);
        } finally {
            hideWaitMessage();
        }
    }

    /**
     * A move is a copy and a delete. Hosts are deleted from their group first, since addHosts
     * refuses a host that is still in a group; groups are added before the sources are deleted.
     * Host nodes move only out of parents of type 327681, and only into a group.
     */
    public void moveNodes(HsmNodeData node, Vector nodes)
        throws HsmException
    {
        Vector hostNodes = new Vector();
        Vector funcNodes = new Vector();
        for (int i = 0; i < nodes.size(); i++) {
            HsmNodeData copyNode = (HsmNodeData)nodes.get(i);
            HsmNodeData moveFromGroup = copyNode.getParentNode();
            if (((copyNode.getNodeType() & HsmConst.NODE_MASK_KIND) == HsmConst.NODE_TYPE_HOST) && (moveFromGroup.getNodeType() == HsmConst.NODE_TYPE_GROUP)
                    && (node.getNodeType() == HsmConst.NODE_TYPE_GROUP))
                hostNodes.add(copyNode);
            else if (copyNode.getNodeType() == HsmConst.NODE_TYPE_GROUP)
                funcNodes.add(copyNode);
            else {
                // A rejected node gets its own dialog and stays where it is, while the rest of the
                // batch still moves.
                HsmError err = new HsmError(336502797);
                HsmErrorDlg hsmErrorDlg = new HsmErrorDlg(err, this, copyNode);
            }
        }

        if (hostNodes.size() > 0) {
            Vector copyToNodes = new Vector();
            copyToNodes.add(node);
            HsmAddHostFormView hsmAddHostFormView = new HsmAddHostFormView(this, copyToNodes);
            // The form is created before the delete so it already holds the target group when
            // addHosts runs.
            delItem(hostNodes, true);
            hsmAddHostFormView.addHosts(hostNodes);
        }

        if (funcNodes.size() > 0) {
            copyNodesOnAllTree(node, funcNodes);

            // The same node objects were just copied into every tree, and delItem now deletes the
            // originals through the group-editing form.
            delItem(funcNodes, true);
        }
    }

    /**
     * Wraps the single node so the toolbar's list-based EnableMenu can be used. Nothing happens
     * without a toolbar.
     */
    public void reEnableMenu(HsmNodeData node)
    {
        Vector tmpvect = new Vector();
        tmpvect.add(node);
        if (toolBar_ != null) {
            toolBar_.EnableMenu(tmpvect);
        }
    }

    /**
     * Skipped when there is no toolbar or the list is null.
     */
    public void reEnableMenu(Vector nodes)
    {
        if ((toolBar_ != null) && (nodes != null)) {
            toolBar_.EnableMenu(nodes);
        }
    }

    /**
     * Registers a host under the given group on the server. A failure does not trigger
     * iconChangeOnError.
     */
    boolean registerHostNode(int nodeId,
                             int groupId,
                             HsmRegistHostParam param)
        throws HsmException
    {
        try {
            showWaitMessage();
            return (hsmCom_.registerHostNode(appletId_,
                                             nodeId,
                                             groupId,
                                             param));
        } catch (HsmException ex) {
            throw ex;
        } finally {
            hideWaitMessage();
        }
    }

    /**
     * Refetches the selected tree and tries to restore the old selection by expanding nodes on the
     * server until the old node, or its deepest reachable ancestor, is found.
     */
    public void reload()
        throws HsmException
    {
        HsmTreeData _selectedTree = getSelectedTree();
        // The selection must be read before the refetch, which replaces the tree object it belongs
        // to.
        HsmNodeData selectedNode = _selectedTree.getTreeSelectedNode();
        getSelectedInternalTree();
        HsmTreeData tree = getSelectedTree();
        while (true) {
            // find the deepest ancestor of the old selection that exists in the reloaded tree
            HsmNodeData expNode = null;
            HsmNodeData searchedNode = null;
            HsmNodeData parentNode = selectedNode;
            do {
                expNode = tree.searchNode(parentNode);
                searchedNode = parentNode;
                parentNode = parentNode.getParentNode();
            } while ((parentNode != null) && (expNode == null));

            // The loop stops in four cases: nothing on the path exists in the new tree (the
            // selection becomes null), the old selection itself was found, the found node is not
            // of type 393217, or the found node has no unknown children left. Otherwise the found
            // node is expanded and, if that yields children, the search repeats one level deeper.
            if ((((parentNode == null) && (expNode == null)) || (searchedNode == selectedNode) || (expNode.getNodeType() != HsmConst.NODE_TYPE_FUNC) || (((HsmFuncNodeData)expNode).isExistUnknownChild() == false))) {
                tree.setTreeSelectedNode(expNode);
                return;
            }
            // expand the found node and search again
            HsmFuncNodeData expanded = getChildTree((HsmFuncNodeData)expNode);
            // A null result means the server sent no children, so the found node stays selected. A
            // result that still has unknown children cannot be searched further, so it becomes the
            // selection.
            if ((expanded == null) || expanded.isExistUnknownChild()) {
                tree.setTreeSelectedNode((expanded == null) ? expNode : expanded);
                return;
            }
        }
    }

    /**
     * Acts only when the host's connection state flips: it was not connected and the new status is
     * nonzero, or it was connected and the new status is 0. Example: connected with new status 2
     * returns at once; connected with status 0 reloads. The host's children are fetched once, the
     * views of each matching host and its descendants are removed in every tree, and every tree's
     * children are reset before the tree view is told its selection changed.
     */
    public synchronized void reloadChildNodes(int newStatus,
                                              int nodeId)
        throws HsmException
    {
        HsmTreeData tree = getSelectedTree();
        if (tree == null) {
            return;
        }
        HsmHostNodeData instHost = tree.searchHost(nodeId);
        if (instHost == null) {
            return;
        }
        boolean isInst = instHost.isAlreadyConnected();
        if (!((!isInst && (newStatus != 0)) || (isInst && (newStatus == 0)))) {
            return;
        }
        Vector expNodeList = getChildTree(instHost);
        Enumeration enm = nInternalTrees_.elements();
        while (enm.hasMoreElements()) {
            HsmTreeData _tree = (HsmTreeData)enm.nextElement();
            Vector nodes = _tree.searchNodes(nodeId);
            for (int i = 0; i < nodes.size(); i++) {
                HsmNodeData node = (HsmNodeData)nodes.get(i);
                if ((node.getNodeType() & HsmConst.NODE_MASK_KIND) == HsmConst.NODE_TYPE_HOST) {
                    deleteViewWithChild(node);
                }
            }
            _tree.resetChildNodes(nodeId, expNodeList, hsmTreeView_);
        }
        if (hsmTreeView_ != null) {
            hsmTreeView_.fireSelectChanged();
        }
    }

    /**
     * Asks the server to reload its database for the summary node; DBReloadFlg shows whether such
     * a node was in the last fetched tree.
     */
    public boolean sendDBReload(HsmFuncNodeData sumNode)
        throws HsmException
    {
        try {
            showWaitMessage();
            return hsmCom_.sendDBReload(appletId_, sumNode.getNodeId());
        } catch (HsmException ex) {
            throw ex;
        } finally {
            hideWaitMessage();
        }
    }

    /**
     * The remote method named setAgentSettindData is called as it stands.
     */
    boolean setAgentSettingData(int nodeId,
                                HsmAgentSettingData agentData)
        throws HsmException
    {
        try {
            showWaitMessage();
            return (hsmCom_.setAgentSettindData(appletId_,
                                                nodeId,
                                                agentData));
        } catch (HsmException ex) {
            iconChangeOnError(nodeId);
            throw ex;
        } finally {
            hideWaitMessage();
        }
    }

    /**
     * Locks the group on the server without a wait message. A refused lock throws, so whenever
     * this returns, it returns true and the flag is set.
     */
    public boolean setChangedGrpData(int grp_id)
        throws HsmException
    {
        boolean grpChange = hsmCom_.lockGroupData(appletId_, grp_id);
        if (grpChange == true) {
            isChangedGrpData_[grp_id] = true;
        } else {
            throw new HsmException(336109580);
        }
        return(grpChange);
    }

    /**
     * Sends gateway-wide settings; failures do not trigger iconChangeOnError.
     */
    boolean setGatewaySettingData(HsmGatewaySettingData gatewaySettingData)
        throws HsmException
    {
        try {
            showWaitMessage();
            return (hsmCom_.setGatewaySettingData(appletId_, gatewaySettingData));
        } catch (HsmException ex) {
            throw ex;
        } finally {
            hideWaitMessage();
        }
    }

    /**
     * Finds the group root whose detail ids are [grp_id] in the selected tree and sends it to the
     * server, throwing if it is missing. The unlock is sent only after a successful save, and the
     * flag is cleared only when the unlock succeeds, so any failed step leaves it set without an
     * error.
     */
    void setGroupData(int grp_id)
        throws HsmException
    {
        try {
            showWaitMessage();
            Vector grpId = new Vector();
            grpId.add(new Integer(grp_id));
            HsmTreeData _selectedTree = getSelectedTree();
            HsmFuncNodeData grpNode = (HsmFuncNodeData)_selectedTree.searchNode(-1, HsmConst.FUNC_ID_GROUP_ROOT, grpId);
            if (grpNode == null) {
                throw new HsmException(470519812);
            }
            boolean isSuccess = hsmCom_.setGroupData(appletId_, grp_id, grpNode);
            boolean unlock = false;
            if (isSuccess == true) {
                unlock = hsmCom_.unlockGroupData(appletId_, grp_id);
                if (unlock == true) {
                    isChangedGrpData_[grp_id] = false;
                }
            }
        } catch (HsmException ex) {
            throw (ex);
        } finally {
            hideWaitMessage();
        }
    }

    /**
     * The info pane that deleteViewWithChild and changeStatusAndIconWithDraw use.
     */
    public void setInfoPane(HsmInfoPane hsmInfoPane)
    {
        hsmInfoPane_ = hsmInfoPane;
    }

    public void setIntergerViewRadix(int radix_)
    {
        integerViewRadix_ = radix_;
    }

    /**
     * Read by loginGateway, so it must be set before login to reach the server.
     */
    public void setIsSubAdminStartPageMode(boolean mode)
        throws HsmException
    {
        isSubAdminStartPageMode_ = mode;
    }

    /**
     * Reloaded by changeStatusAndIconWithDraw and iconChangeOnError, neither of which checks it
     * for null.
     */
    public void setMainPane(HsmMainPane hsmMainPane)
    {
        hsmMainPane_ = hsmMainPane;
    }

    /**
     * Sends new manager settings for the node and returns the server's flag.
     */
    boolean setManagerSettingData(int nodeId,
                                  HsmManagerSettingData managerSettingData)
        throws HsmException
    {
        try {
            showWaitMessage();
            return (hsmCom_.setManagerSettingData(appletId_,
                                                  nodeId,
                                                  managerSettingData));
        } catch (HsmException ex) {
            iconChangeOnError(nodeId);
            throw ex;
        } finally {
            hideWaitMessage();
        }
    }

    /**
     * The frame returned by getParentFrame, null until set.
     */
    public void setParentFrame(Frame frame)
    {
        parentFrame_ = frame;
    }

    boolean setReportScheduleSettingData(int nodeId,
                                         HsmReportScheduleSettingData reportScheduleSettingData)
        throws HsmException
    {
        try {
            showWaitMessage();
            return hsmCom_.SetReportScheduleSettingData(appletId_, nodeId, reportScheduleSettingData);
        } catch (HsmException ex) {
            throw ex;
        } finally {
            hideWaitMessage();
        }
    }

    /**
     * scheduleType selects which of the node's schedules is replaced.
     */
    boolean setScheduleData(int nodeId,
                            int scheduleType,
                            HsmScheduleData scheduleData)
        throws HsmException
    {
        try {
            showWaitMessage();
            return (hsmCom_.setScheduleData(appletId_,
                                            nodeId,
                                            scheduleType,
                                            scheduleData));
        } catch (HsmException ex) {
            iconChangeOnError(nodeId);
            throw ex;
        } finally {
            hideWaitMessage();
        }
    }

    public void setSelectedAlerts(Vector alerts)
    {
        nSelectedAlerts_ = alerts;
    }

    /**
     * Only the key changes; the tree for the new type is fetched the next time it is asked for.
     */
    public void setSelectedTree(int treeType)
    {
        selectedTreeType_ = treeType;
    }

    /**
     * getSelectedNodes decides by this object's class.
     */
    public void setSelectedView(Object view)
    {
        selectedView_ = view;
    }

    /**
     * Looks up the function id for the node without a wait message, then builds the start-page
     * info from it and the selected tree, fetching that tree if it is not loaded.
     */
    public void setStartPageInfo(int seedNodeID,
                                 String itemTitle,
                                 String description)
        throws HsmException
    {
        HsmFuncIdData itemfuncid = hsmCom_.getFunctionId(appletId_, seedNodeID);
        hsmStartPageInfo_ = new HsmStartPageInfo();
        hsmStartPageInfo_.setFuncIdData(itemfuncid, itemTitle,
                                        getSelectedTree(), description);
    }

    /**
     * Stored as given; null makes isStartPageVisible show every component.
     */
    public void setStartPageInfo(HsmStartPageInfo hsmStartPageInfo)
    {
        hsmStartPageInfo_ = hsmStartPageInfo;
    }

    /**
     * reEnableMenu does nothing until a toolbar is set.
     */
    public void setToolBar(HsmToolBar toolBar)
    {
        toolBar_ = toolBar;
    }

    public void setTreeView(HsmTreeView hsmTreeView)
    {
        hsmTreeView_ = hsmTreeView;
    }

    /**
     * Sets the text on every call, even when nested, so it also restores the message if something
     * else changed the status line.
     */
    public void showWaitMessage()
    {
        showMessageCount_++;
        apContext_.showStatus(hsmResource_.getString("WAIT_DLG"));
    }

    /**
     * Polls the server for status changes. It is synchronized so the poll does not overlap the
     * document's synchronized tree updates.
     */
    public synchronized HsmStatusCheckReply statusCheck()
        throws HsmException
    {
        try {
            showWaitMessage();
            return(hsmCom_.poleChangeStatus(appletId_));
        } catch (HsmException ex) {
            throw ex;
        } finally {
            hideWaitMessage();
        }
    }

}
