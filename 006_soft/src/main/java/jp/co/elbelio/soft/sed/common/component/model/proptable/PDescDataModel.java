/*
 * Holds the width and height of a PDesc as unchecked Strings that stay null until set; its members
 * match those of PAreaDataModel one for one.
 */
package jp.co.elbelio.soft.sed.common.component.model.proptable;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;

/**
 * PDescにセットされる情報を持つクラス
 */
public class PDescDataModel extends DataModelBase {
    private String width;
    private String height;

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }
}
