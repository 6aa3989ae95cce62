/*
 * Holds a key, a display name, a leaf flag and an open flag, and derives everything else from
 * them. The description mirrors the display name, only leaves get a link to the property page and
 * a checkbox, and no icon or check handler is given. The no-argument constructor and setters let
 * the node be rebuilt field by field.
 */
package jp.co.elbelio.soft.example.sed;

import jp.co.elbelio.soft.sed.common.component.bean.tree.TreeNodeIF;

/**
 * A node of this application's host tree: a group of hosts, or one host. A bean, so that the tree's
 * posted state (TreeFormDecoder) rebuilds it with its open state.
 */
public class HostNode implements TreeNodeIF {

    private String key;
    private String displayName;
    private boolean leaf;
    private boolean open;

    public HostNode() {
    }

    public HostNode(String key, String displayName, boolean leaf) {
        this.key = key;
        this.displayName = displayName;
        this.leaf = leaf;
        // Groups start open and hosts start closed; setOpen can later replace this with the posted
        // open state.
        this.open = !leaf;
    }

    public String getKey() {
        return key;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getIconURL() {
        return null;
    }

    public String getDescription() {
        return displayName;
    }

    public String getAction() {
        // For key "h1" a leaf links to "proptable.jsp?name=h1"; a group has no action.
        return leaf ? "proptable.jsp?name=" + key : null;
    }

    public int getOrder() {
        return -1;
    }

    public boolean isLeaf() {
        return leaf;
    }

    public boolean isOpen() {
        return open;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setLeaf(boolean leaf) {
        this.leaf = leaf;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public boolean hasCheckbox() {
        // Checkboxes follow the leaf flag, so only hosts can be checked.
        return leaf;
    }

    public String getCheckHandler() {
        return null;
    }
}
