/*
 * Plain mutable pair of an id and the name shown for it. Both fields start null, and the setters
 * store values without checks.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.search;

/**
 * An id with the name shown for it.
 */
public class IdAndDisplayName {

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setId(String newId) {
        this.id = newId;
    }

    public void setDisplayName(String newDisplayName) {
        this.displayName = newDisplayName;
    }

    private String id;
    private String displayName;
}
