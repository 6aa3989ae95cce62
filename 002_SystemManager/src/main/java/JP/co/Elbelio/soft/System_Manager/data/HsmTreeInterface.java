/*
 * Declares the one method that exposes a tree's root TreeNode.
 */
package JP.co.Elbelio.soft.System_Manager.data;

import javax.swing.tree.TreeNode;

public interface HsmTreeInterface
{
  public TreeNode GetTree();
}
