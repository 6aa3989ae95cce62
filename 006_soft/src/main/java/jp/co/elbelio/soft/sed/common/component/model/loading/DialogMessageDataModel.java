/*
 * Bundles the four texts a dialog message shows, icon, comment, description and progress bar, into
 * one model that extends DataModelBase, so the four are passed around as a single object.
 */
package jp.co.elbelio.soft.sed.common.component.model.loading;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;

/**
 * The four strings of a dialog message. Each is null until set and is stored as given.
 */
public class DialogMessageDataModel extends DataModelBase {
    private String icon;
    private String comment;
    private String description;
    /**
     * progressBar is held as a String, not a number; any formatting is left to whoever calls
     * setProgressBar.
     */
    private String progressBar;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getProgressBar() {
        return progressBar;
    }

    public void setProgressBar(String progressBar) {
        this.progressBar = progressBar;
    }
}
