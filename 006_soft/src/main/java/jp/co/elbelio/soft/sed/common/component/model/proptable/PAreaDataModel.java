/*
 * Holds the width and height of a PArea as Strings stored exactly as set; both are null until set,
 * and no unit or number check is made.
 */
package jp.co.elbelio.soft.sed.common.component.model.proptable;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;

/**
 * PAreaにセットされる情報を持つクラス
 */
public class PAreaDataModel extends DataModelBase {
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
