package jp.co.elbelio.soft.sed.common.component.model.table;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;

/**
 * The ruled line between the actions of a table.
 */
public class RuledLineDataModel extends DataModelBase {
    private String separator;

    public String getSeparator() {
        return separator;
    }

    public void setSeparator(String separator) {
        this.separator = separator;
    }
}
