package jp.co.elbelio.soft.sed.common.component.look.tree;

/**
 * ツリーの各種見た目を決める部品.
 */
public class TreeLook {
    /**
     * Each of the eight values starts null and changes only through its own setter. None is
     * derived from another, so reading a node state that was never set gives null.
     */
    private String treeContents = null;
    private String treeItem = null;
    private String nodeOperation = null;
    private String nodeNormal = null;
    private String nodeFocus = null;
    private String nodeSelect = null;
    private String nodeRootItem = null;
    private String nodeCheckBox = null;

    /**
     * Returns the value of property treeContents.
     */
    public String getTreeContents() {
        return this.treeContents;
    }

    /**
     * Set the value of property treeContents.
     */
    public void setTreeContents(final String treeContents) {
        this.treeContents = treeContents;
    }

    /**
     * Returns the value of property nodeFocus.
     */
    public String getNodeFocus() {
        return this.nodeFocus;
    }

    /**
     * Returns the value of property nodeNormal.
     */
    public String getNodeNormal() {
        return this.nodeNormal;
    }

    /**
     * Returns the value of property nodeOperation.
     */
    public String getNodeOperation() {
        return this.nodeOperation;
    }

    /**
     * Returns the value of property nodeRootItem.
     */
    public String getNodeRootItem() {
        return this.nodeRootItem;
    }

    /**
     * Returns the value of property nodeSelect.
     */
    public String getNodeSelect() {
        return this.nodeSelect;
    }

    /**
     * Returns the value of property treeItem.
     */
    public String getTreeItem() {
        return this.treeItem;
    }

    /**
     * Set the value of property nodeFocus.
     */
    public void setNodeFocus(final String nodeFocus) {
        this.nodeFocus = nodeFocus;
    }

    /**
     * Set the value of property nodeNormal.
     */
    public void setNodeNormal(final String nodeNormal) {
        this.nodeNormal = nodeNormal;
    }

    /**
     * Set the value of property nodeOperation.
     */
    public void setNodeOperation(final String nodeOperation) {
        this.nodeOperation = nodeOperation;
    }

    /**
     * Store the value of property nodeRootItem.
     */
    public void setNodeRootItem(final String nodeRootItem) {
        this.nodeRootItem = nodeRootItem;
    }

    /**
     * Store the value of property nodeSelect.
     */
    public void setNodeSelect(final String nodeSelect) {
        this.nodeSelect = nodeSelect;
    }

    /**
     * Set the value of property treeItem.
     */
    public void setTreeItem(final String treeItem) {
        this.treeItem = treeItem;
    }

    /**
     * Returns the value of property nodeCheckBox.
     */
    public String getNodeCheckBox() {
        return this.nodeCheckBox;
    }

    /**
     * Set the value of property nodeCheckBox.
     */
    public void setNodeCheckBox(final String nodeCheckBox) {
        // Setters keep the string as passed, null and empty included, and never fall back to
        // another property.
        this.nodeCheckBox = nodeCheckBox;
    }
}
