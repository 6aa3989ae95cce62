package jp.co.elbelio.soft.sed.common.component.model.table;

/**
 * The select-row column of a table row.
 */
public class SelectRowDataModel {
    private String tip;

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
