/*
 * Lets the user pick hosts from a tree and adds them under a chosen group node. The constructor
 * stores the target node list and builds a fixed-layout panel around an HsmAddHostTree. That tree
 * reports selection changes back through treeSelectionChanged, which enables or disables OK.
 * Pressing OK passes the tree's selected nodes to addHosts. addHosts marks the group's data as
 * changed, then looks in each document tree for a node at the same path as the group. In each tree
 * that has one, it clones every host not yet found from that group's root and appends the clone
 * hidden. Errors are shown in HsmErrorDlg dialogs rather than thrown to the caller.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmConst;
import JP.co.Elbelio.soft.System_Manager.data.HsmError;
import JP.co.Elbelio.soft.System_Manager.data.HsmEvent;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmGroupNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmTreeData;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.tree.DefaultMutableTreeNode;

public class HsmAddHostFormView
    extends HsmDialogFormView
    implements HsmTreeEventListener {

  JButton okBtn_ = new JButton();
  JButton returnBtn_ = new JButton();
  JButton cancelBtn_ = new JButton();
  HsmAddHostTree hostTree_ = null;
  /**
   * Nodes chosen for editing. Only element 0 is read, and it must be a group node, or addHosts
   * reports an error.
   */
  protected Vector nNodes_ = null;

  //Construct the panel
  public HsmAddHostFormView (HsmDocument doc, Vector nNodes) throws
      HsmException {
    super(doc);
    nNodes_ = nNodes;
    jbInit();
  }

  /**
   * uHosts holds HsmNodeData entries, normally the tree's current selection. A missing or
   * non-group target, or a non-group same-path node, throws an HsmException that is caught below
   * and shown. Hosts already appended to earlier trees stay in place, and later trees are skipped.
   */
  public void addHosts(Vector uHosts) {
    try {
      // duplicate hosts are reported only while processing the first matching tree
      boolean isFirst = true;

      if (nNodes_ == null) {
        throw new HsmException(469864453);
      }
      HsmNodeData uNode = (HsmNodeData) nNodes_.get(0);
      if (uNode.getNodeType() != HsmConst.NODE_TYPE_GROUP) {
        throw new HsmException(469864453);
      }

      HsmGroupNodeData uGrpNode = (HsmGroupNodeData) uNode;

      // The change flag is keyed by the first detail id of the group's root. It is set before any
      // host is checked, so it is set even when every host turns out to be a duplicate.
      HsmFuncNodeData uGrpRoot = (HsmFuncNodeData) uGrpNode.getGroupRoot();
      int id = uGrpRoot.getDetailId(0);
      if (!hsmDocument_.isChangedGrpData(id)) {
        hsmDocument_.setChangedGrpData(id);
      }

      Hashtable trees = hsmDocument_.getTrees();
      for (Enumeration enumeration = trees.elements(); enumeration.hasMoreElements(); ) {

        HsmTreeData tTree = (HsmTreeData) enumeration.nextElement();

        // Trees with no node at the group's path are skipped and do not clear isFirst.
        HsmNodeData uSame = tTree.getSamePathNode(uGrpNode);
        if (uSame == null) {
          continue;
        }

        if (uSame.getNodeType() != HsmConst.NODE_TYPE_GROUP) {
          throw new HsmException(469864453);
        }

        HsmGroupNodeData uSameGrp = (HsmGroupNodeData) uSame;

        for (int i = 0; i < uHosts.size(); i++) {
          HsmNodeData uHost = (HsmNodeData) uHosts.get(i);
          // The duplicate check is made from the group's root rather than from the group itself.
          if (uSameGrp.getGroupRoot().isExistSameNodeOnTree(uHost) == false) {
            // The clone carries no children, takes its group list row data as its list row, and is
            // hidden before being attached.
            HsmNodeData uNewHost = uHost.CloneWithoutChilds();
            uNewHost.setListRowData(uNewHost.getGroupListRowData());
            uNewHost.setVisible(false);
            uSameGrp.addChild(uNewHost);
          }
          else {
            // Example: with two matching trees and one duplicate host, the error is raised for the
            // first tree, and the duplicate is passed over silently in the second.
            if (isFirst) {
              HsmError error = new HsmError(335650827);
              HsmErrorDlg dlg = new HsmErrorDlg(error, hsmDocument_, uHost);
            }
          }
        }
        isFirst = false;
      }
    }
    catch (HsmException e) {
      HsmErrorDlg dlg = new HsmErrorDlg(e.getError(), hsmDocument_);
    }
  }

  /**
   * General events are ignored; this form reacts only to selection changes.
   */
  public void eventOccurred(HsmEvent ev) {
  }

  //Component initialization
  private void jbInit () throws HsmException {

    JLabel jLabel1 = new JLabel();
    setLayout(null);
    setSize(400, 270);
    jLabel1.setText(HsmDocument.getResource().getString("GRPADHST_ADDED_HOST"));
    jLabel1.setBounds(new Rectangle(94, 7, 177, 21));

    // The selectable nodes come from the tree the selected tree builds for the group edit dialog.
    // Passing this form as listener is how treeSelectionChanged gets called.
    DefaultMutableTreeNode root = hsmDocument_.getSelectedTree().
        GetTreeOnGroupEditDlg();
    hostTree_ = new HsmAddHostTree(root, this);
    hostTree_.setEditable( false );
    Component scrollPane = new JScrollPane(hostTree_);
    scrollPane.setBounds(new Rectangle(97, 32, 205, 169));

    okBtn_.setText(HsmDocument.getResource().getString("GRPEDIT_OK_BUTTON"));
    // The three 101-pixel buttons sit at x 33, 150 and 267, leaving 16-pixel gaps.
    okBtn_.setBounds(new Rectangle(33, 224, 101, 25));
    okBtn_.addActionListener(new ActionListener() {
      public void actionPerformed (ActionEvent e) {
        okBtn_actionPerformed(e);
      }
    });
    // OK starts disabled and is enabled only by treeSelectionChanged.
    okBtn_.setEnabled(false);

    returnBtn_.setText(HsmDocument.getResource().getString(
        "GRPEDIT_RETURN_BUTTON"));
    returnBtn_.setBounds(new Rectangle(150, 224, 101, 25));
    returnBtn_.addActionListener(new ActionListener() {
      public void actionPerformed (ActionEvent e) {
        returnBtn_actionPerformed(e);
      }
    });

    cancelBtn_.setText(HsmDocument.getResource().getString(
        "GRPEDIT_CANCEL_BUTTON"));
    cancelBtn_.setBounds(new Rectangle(267, 224, 101, 25));
    cancelBtn_.addActionListener(new ActionListener() {
      public void actionPerformed (ActionEvent e) {
        cancelBtn_actionPerformed(e);
      }
    });

    add(scrollPane, null);
    add(okBtn_, null);
    add(returnBtn_, null);
    add(cancelBtn_, null);
    add(jLabel1, null);

  }

  void okBtn_actionPerformed (ActionEvent e) {
    // Hosts are added before the inherited OK handling runs, using the live selection vector of
    // hostTree_.
    addHosts(hostTree_.getSelectedNodes());
    super.okBtn_actionPerformed(e);
  }

  /**
   * The event's option object is the tree's selection vector. OK is enabled only if that vector is
   * non-empty and every node's type, masked with NODE_MASK_KIND, equals NODE_TYPE_HOST. For
   * example, two hosts plus one group leave OK disabled.
   */
  public void treeSelectionChanged (HsmEvent ev) {
    Vector events = (Vector) ev.getOptionObj();

    if ( events == null || events.size() <= 0 ) {
      okBtn_.setEnabled(false);
      return;
    }

    boolean   isOK = true;
    final int MASK = HsmConst.NODE_MASK_KIND;

    for ( int i = 0; i < events.size(); ++i ) {
      HsmNodeData  nodeData = (HsmNodeData)events.get(i);
      int          type     = nodeData.getNodeType() & MASK;

      if ( type != HsmConst.NODE_TYPE_HOST ) {
        isOK = false;
        break;
      }
    }

    okBtn_.setEnabled( isOK );
  }
}
