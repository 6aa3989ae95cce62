/*
 * Tree view for the add-host form: it shows a given root through a DefaultTreeModel and keeps the
 * HsmNodeData behind the selected rows. On each selection change it rebuilds that list and passes
 * it to its listener in an ID_TREE_SELECT_CHANGED event.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmEvent;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmNodeData;

import java.awt.event.FocusEvent;
import java.util.Vector;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class HsmAddHostTree
    extends HsmTreeView {

    /**
     * Reused for every selection. getSelectedNodes and each event hand out this same vector, so
     * its contents change on the next selection.
     */
    Vector nSelectedNodes_ = new Vector();

    /**
     * The listener must be an HsmFormView, since the constructor casts it.
     */
    public HsmAddHostTree(TreeNode root, HsmTreeEventListener l) throws HsmException {
        super(l);
        // The renderer reads the tree's document; the form listening to this tree holds it.
        hsmDocument_ = ((HsmFormView)l).hsmDocument_;
        this.setModel(new DefaultTreeModel(root));
        this.setCellRenderer(new HsmTreeCellRenderer(this));
    }

    public Vector getSelectedNodes() {
        return nSelectedNodes_;
    }

    /**
     * Left empty, so focus events reach neither the superclass handling nor any focus listeners.
     */
    protected void processFocusEvent( FocusEvent e ) {
    }

    public void valueChanged (TreeSelectionEvent e) {
        nSelectedNodes_.removeAllElements();

        TreePath [] paths = getSelectionPaths();
        // With nothing selected, the list stays empty and an empty selection is sent.
        if (paths == null){
            sendSelectionEvent( new HsmEvent( this, HsmEvent.ID_TREE_SELECT_CHANGED, nSelectedNodes_ ));
            return;
        }

        for (int i = 0; i < paths.length; ++i) {
            DefaultMutableTreeNode uNode =
                (DefaultMutableTreeNode) paths[i].getLastPathComponent();
            // Each selected tree node must carry an HsmNodeData user object.
            HsmNodeData data = (HsmNodeData)uNode.getUserObject();
            nSelectedNodes_.add(data);
        }
        sendSelectionEvent( new HsmEvent( this, HsmEvent.ID_TREE_SELECT_CHANGED, nSelectedNodes_ ));
    }

}
