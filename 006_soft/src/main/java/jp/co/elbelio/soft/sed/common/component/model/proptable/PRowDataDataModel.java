package jp.co.elbelio.soft.sed.common.component.model.proptable;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;

/**
 * プロパティテーブルのデータ行のクラス.<br>
 */
public class PRowDataDataModel extends DataModelBase {
  /** 表のtd部分に表示するデータに対する行の結合数。 */
  private String rowspan = null;
  /** 表のtd部分に表示するデータに対する列の結合数。 */
  private String colspan = null;
  /** データ表示項目のヒント(title属性)。 */
  private String tip = null;
  /** データ表示項目の折り返しフラグ。 */
  private boolean wrap = false;


  /** setRowspan. @param rowspan  */
  public void setRowspan(String rowspan) {
    // A null argument leaves the previous value in place instead of clearing it.
    if(rowspan != null){
      // Parsing and reformatting keeps a plain integer, so "007" is stored as "7". A non-integer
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
}
