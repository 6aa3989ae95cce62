/*
 * Holds the header text, tip and width of a PHeader as plain String properties.
 */
package jp.co.elbelio.soft.sed.common.component.model.proptable;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;

/**
 * PHeaderにセットされる情報を持つクラス
 */
public class PHeaderDataModel extends DataModelBase {
    /**
     * text alone starts as an empty string rather than null, so getText returns null only after
     * setText(null).
     */
    private String text = "";
    private String tip;
    private String width;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
