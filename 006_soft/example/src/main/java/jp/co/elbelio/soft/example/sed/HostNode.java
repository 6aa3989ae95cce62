package jp.co.elbelio.soft.example.sed;

import jp.co.elbelio.soft.sed.common.component.bean.tree.TreeNodeIF;

/**
 * A node of this application's host tree: a group of hosts, or one host.
 */
public class HostNode implements TreeNodeIF {

    private final String key;
    private final String displayName;
    private final boolean leaf;

    public HostNode(String key, String displayName, boolean leaf) {
        this.key = key;
        this.displayName = displayName;
        this.leaf = leaf;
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
        return leaf ? "host.jsp?name=" + key : null;
    }

    public int getOrder() {
        return -1;
    }

    public boolean isLeaf() {
        return leaf;
    }

    public boolean isOpen() {
        return !leaf;
    }

    public boolean hasCheckbox() {
        return false;
    }

    public String getCheckHandler() {
        return null;
    }
}
