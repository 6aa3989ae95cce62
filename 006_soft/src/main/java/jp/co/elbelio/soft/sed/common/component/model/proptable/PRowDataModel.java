/*
 * Models one row of a property table: the table kind, an optional row kind, and growing lists of
 * label and data cell models. setKind must run before setRowKind, because setRowKind calls
 * kind.equals first and throws NullPointerException while kind is null. The lists only grow.
 * getPRowLabel and getPRowData return the most recently added element and throw
 * WcgInternalException when their list is empty.
 */
package jp.co.elbelio.soft.sed.common.component.model.proptable;

import java.util.ArrayList;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;

/**
 * プロパティテーブルの行のクラス.<br>
 */
public class PRowDataModel extends DataModelBase {
  /** クラス名。 */
  private static final String CLASSNAME = "PRowDataModel";
  /** 各行のタイプ。 */
  private String rowKind = null;
  /** prowLabelModelのリスト。 */
  private ArrayList pRowLabelList = new ArrayList();
  /** prowDataModelのリスト。 */
  private ArrayList pRowDataList = new ArrayList();
  /** テーブルのタイプ。 */
  private String kind = null;

  /** 各行のタイプをセットするメソッド。Column型のテーブルでは何もしない。
   * @param rowKind rowKind */
  public void setRowKind(String rowKind) throws WcgAPDataException {
    String methodName="rowKind";
    // Column tables ignore row kinds: the argument is dropped and rowKind keeps its previous
    // value, which is null if it was never set.
    if(kind.equals("Column")){
      return;
    }

    // Candidate row kinds for WcgUtil.isExistString; rowKind is stored only when that call reports
    // a match.
    ArrayList list = new ArrayList();
    list.add("labelRow");     // グループラベル行
    list.add("dataRow");      // 通常のデータ行

    boolean returnValue = WcgUtil.isExistString(list,rowKind);
    if(returnValue){
      this.rowKind = rowKind;
    }else{
      // The error arguments carry the method label and the rejected value, reported under message
      // code E90004; rowKind stays unchanged.
      Object[] obj = {methodName, rowKind};
      throw new WcgAPDataException(CLASSNAME, methodName, "E90004", obj);
    }

  }

  /** テーブルのタイプセットメソッド
  @param kind kind */
  public void setKind(String kind){
    this.kind = kind;
  }

  /** 各行のタイプ取得メソッド
  @return rowKind */
  public String getRowKind(){
    return rowKind;
  }

  /** テーブルのタイプ取得メソッド。 */
  public String getKind(){
    return this.kind;
  }

/** prowLabelDataModelをリストに設定する。 */
  public void addPRowLabel(PRowLabelDataModel pRowLabel){
    pRowLabelList.add(pRowLabel);
  }

  /** 最後のPRowLabelDataModelの取得。 */
  public PRowLabelDataModel getPRowLabel() throws WcgInternalException {
    String methodName="getPRowLabelList";
    int size = pRowLabelList.size();
    // An empty list means no label was added yet, and this is raised as internal error E90005
    // instead of returning null.
    if(size==0){
      Object[] obj = {"couldn't get PRowLabelDataModel"};
      throw new WcgInternalException(CLASSNAME, methodName, "E90005", obj);
    }
    // Index size - 1 is the last added label: with two labels it is index 1.
    return (PRowLabelDataModel)pRowLabelList.get(size-1);
  }

/** prowDataDataModelをリストに設定する。 */
  public void addPRowData(PRowDataDataModel pRowData){
    pRowDataList.add(pRowData);
  }

  /** 最後のPRowDataDataModelの取得。 */
  public PRowDataDataModel getPRowData() throws WcgInternalException {
    String methodName="getPRowDataList";
    int size = pRowDataList.size();
    if(size==0){
      Object[] obj = {"couldn't get PRowDataDataModel"};
      throw new WcgInternalException(CLASSNAME, methodName, "E90005", obj);
    }
    // Returns the newest data cell: with three added, size 3 gives index 2.
    return (PRowDataDataModel)pRowDataList.get(size-1);
  }
}
