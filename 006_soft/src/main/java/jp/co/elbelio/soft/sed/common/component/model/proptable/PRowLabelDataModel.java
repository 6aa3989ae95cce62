package jp.co.elbelio.soft.sed.common.component.model.proptable;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;

/**
 * プロパティテーブルのラベル行のクラス.<br>
 */
public class PRowLabelDataModel extends DataModelBase {
  /** 表のth部分に表示するデータに対する行の結合数。 */
  private String rowspan = null;
  /** 表のth部分に表示するデータに対する列の結合数。 */
  private String colspan = null;
  /** ラベル表示項目のヒント(title属性)。 */
  private String tip = null;
  /** ラベル表示項目の折り返しフラグ。 */
  private boolean wrap = false;
  /** 行のID。 */
  private String id = null;


  /** setRowspan. @param rowspan  */
  public void setRowspan(String rowspan) {
    // A null argument leaves the previous value in place instead of clearing it.
    if(rowspan != null){
      // Round-tripping through Integer stores a plain integer, so "02" becomes "2". A non-integer
      // throws NumberFormatException before the field changes.
      this.rowspan = Integer.toString(Integer.parseInt(rowspan));
    }
  }

  /** setColspan. @param colspan  */
  public void setColspan(String colspan) {
    // Follows the same null and parsing rules as setRowspan.
    if(colspan != null){
      this.colspan = Integer.toString(Integer.parseInt(colspan));
    }
  }
  /** setTip. @param tip  */
  public void setTip(String tip) {
    this.tip = tip;
  }
  /** setWrap. @param wrap  */
  public void setWrap(boolean wrap) {
    this.wrap = wrap;
  }
  /** setId. @param id  */
  public void setId(String id) {
    this.id = id;
  }
  /** getColspan. @return colspan  */
  public String getColspan() {
    return colspan;
  }
  /** getRowspan. @return rowspan  */
  public String getRowspan() {
    return rowspan;
  }
  /** getTip. @return tip  */
  public String getTip() {
    return tip;
  }
  /** getWrap. @return wrap  */
  public boolean isWrap() {
    return wrap;
  }
  /** getId. @return id  */
  public String getId() {
    return id;
  }
}
