/*
 * Holds the settings of a property table tag: id, width, kind and overall spans, plus the list of
 * row models built for it. setKind stores only values that WcgUtil.isExistString finds among
 * "Column" and "Row", and throws WcgAPDataException otherwise. The other setters store their
 * argument unchanged. addPRow appends rows and getPRow returns the most recently appended one, so
 * the row being built stays reachable through the table.
 */
package jp.co.elbelio.soft.sed.common.component.model.proptable;

import java.util.ArrayList;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;

/**
 * プロパティテーブルのPTableタグ回りの値を保持するクラス.<br>
 * 行列を表すkind。<br>
 * PRowのリストpRowList。<br>
  */
public class PTableDataModel extends DataModelBase {
  /** クラス名。 */
  private static final String CLASSNAME = "PTableDataModel";
  /** id。 */
  private String id = null;
  /** 表の幅(width)。 */
  private String width = null;
  /** Column型かRow型かを表すもの。 */
  private String kind = null;
  /** 全体の列の結合数を表すもの。 */
  private String colspan = null;
  /** 全体の行の結合数を表すもの。 */
  private String rowspan = null;

  /** PRowDataModelのリスト。 */
  private ArrayList pRowList = new ArrayList();

  /** IDのsetメソッド。 */
  public void setId(String id) {
    this.id = id;
  }
  /** Widthオブジェクトをセットするメソッド。
   * @param width width */
  public void setWidth(String width) {
    this.width = width;
  }
  /** kindオブジェクトのセットするメソッド。 */
  public void setKind(String kind) throws WcgAPDataException {
    String methodName="setKind";
    // PRowDataModel compares its own kind against the literal "Column", so the spelling accepted
    // here must match it.
    ArrayList list = new ArrayList();
    list.add("Column");
    list.add("Row");
    boolean returnValue = WcgUtil.isExistString(list,kind);
    if(returnValue){
      this.kind = kind;
    }else{
      // When a value is rejected, kind keeps its previous value and the exception reports the
      // attribute name and the rejected value under E90004.
      Object[] obj = {"kind", kind};
      throw new WcgAPDataException(CLASSNAME, methodName, "E90004", obj);
    }
  }

  /** setColspan. @param colspan  */
  public void setColspan(String colspan) {
    // Unlike the row cell models, which round-trip spans through Integer.parseInt, these spans are
    // stored exactly as given.
    this.colspan = colspan;
  }
  /** setRowspan. @param rowspan  */
  public void setRowspan(String rowspan) {
    this.rowspan = rowspan;
  }
  /** getId. @return id  */
  public String getId() {
    return id;
  }
  /** getWidth. @return width  */
  public String getWidth() {
    return width;
  }
  /** getKind. @return kind  */
  public String getKind() {
    return kind;
  }
  /** getColspan. @return colspan  */
  public String getColspan() {
    return colspan;
  }
  /** getRowspan. @return rowspan  */
  public String getRowspan() {
    return rowspan;
  }

  /** PRowDataModelをリストに設定する。 */
  public void addPRow(PRowDataModel pRow){
    pRowList.add(pRow);
  }

  /** 最後のPRowDataModelの取得。 */
  public PRowDataModel getPRow() throws WcgInternalException {
    String methodName="getPRowList";
    int size = pRowList.size();
    // An empty row list raises internal error E90005 instead of returning null.
    if(size==0){
      Object[] obj = {"couldn't get PRowDataModel"};
      throw new WcgInternalException(CLASSNAME, methodName, "E90005", obj);
    }
    // Newest row: after two addPRow calls, size 2 gives index 1.
    return (PRowDataModel)pRowList.get(size-1);
  }


}
