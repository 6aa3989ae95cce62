/*
 * A second HsmTreeView that shows the tree rooted at the given node, with its own model and cell
 * renderer, while the document keeps its main tree view.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmException;

import java.util.Vector;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;


public class HsmHostSerchTree extends HsmTreeView {

    Vector  nSelectedNodes_ = new Vector() ;
        
    public HsmHostSerchTree(HsmDocument doc, TreeNode node) throws HsmException {
        // init registers the view as the document's tree view; the main tree stays registered.
        HsmTreeView mainTree = doc.getTreeView() ;
        init(doc, null) ;
        doc.setTreeView(mainTree) ;

        isRenewal = false ;
                
                setModel(new DefaultTreeModel(node)) ;
                setCellRenderer(new HsmTreeCellRenderer(this)) ;
    }
    
    /**
     * Returns the live Vector. Nothing in this class adds to it, so it stays empty unless a caller
     * fills it.
     */
    public Vector getSelectedNodes(){
        return nSelectedNodes_ ;
    }

}
