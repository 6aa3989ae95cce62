package jp.co.elbelio.soft.sed.common.component.model.listbox;

import java.util.ArrayList;

import jp.co.elbelio.soft.sed.common.component.bean.listbox.ListBox;
import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;

/**
 * ListBoxタグモデルクラス.
 */
public class ListBoxDataModel extends DataModelBase {
  /** ID. */
  private String id = null;
  /** フォーム要素名(name). */
  private String name = null;
  /** 対象オブジェクト. */
  private ListBox object = null;
  /** ヒント文字列. */
  private String tip = null;
  /** 使用不可状態フラグ. */
  private boolean disabled = false;
  /** リストボックスに表示されるテキストの行数(size). */
  private String rows = null;
  /** HTMLコンポーネントの高さ. */
  private String height = null;
  /** HTMLコンポーネントの幅. */
  private String width = null;
  /** 選択項目が変化したときに呼び出される関数名. */
  private String changeHandler = null;

  /** ListBoxItemDataModelを保持するリスト. */
  private ArrayList itemList = new ArrayList();


  /** ID取得メソッド. @return id java.lang.String */
  public String getId() {
    return id;
  }

  /** フォーム要素名(name)取得メソッド. @return name java.lang.String */
  public String getName() {
    return name;
  }

  /** 対象オブジェクト取得メソッド. @return object jp.co.elbelio.soft.sed.common.component.bean.listbox.ListBox */
  public ListBox getObject() {
    return object;
  }

  /** リストボックスに表示されるテキストの行数(size)取得メソッド. @return rows
   * java.lang.String */
  public String getRows() {
    return rows;
  }

  /** ヒント文字列取得メソッド.@return tip java.lang.String */
  public String getTip() {
    return tip;
  }

  /** HTMLコンポーネント幅(width)取得メソッド.@return width java.lang.String */
  public String getWidth() {
    return width;
  }

  /** HTMLコンポーネントの高さ取得メソッド. @return height java.lang.String */
  public String getHeight() {
    return height;
  }

  /** 使用不可状態フラグ取得メソッド. @return disabled boolean */
  public boolean isDisabled() {
    return disabled;
  }

  /** @return Returns the changeHandler. */
  public String getChangeHandler() {
    return changeHandler;
  }

  /** @param changeHandler The changeHandler to set. */
  public void setChangeHandler(String changeHandler) {
    this.changeHandler = changeHandler;
  }

  /** @param disabled The disabled to set. */
  public void setDisabled(boolean disabled) {
    this.disabled = disabled;
  }

  /** @param height The height to set. */
  public void setHeight(String height) {
    this.height = height;
  }

  /** @param id The id to set. */
  public void setId(String id) {
    this.id = id;
  }

  /** @param name The name to set. */
  public void setName(String name) {
    this.name = name;
  }

  /** @param object The object to set. */
  public void setObject(ListBox object) {
    this.object = object;
  }

  /** @param rows The rows to set. */
  public void setRows(String rows) {
    // rows is stored as given, without the numeric check the property table models apply to their
    // spans.
    this.rows = rows;
  }

  /** @param tip The tip to set. */
  public void setTip(String tip) {
    this.tip = tip;
  }

  /** @param width The width to set. */
  public void setWidth(String width) {
    this.width = width;
  }


  /** itemタグが発見されたときに呼び出され、選択項目を保持する.@param listBoxItemDataModel jp.co.elbelio.soft.sed.common.component.model.listbox.ListBoxItemDataModel */
  public void addItem(ListBoxItemDataModel listBoxItemDataModel) {
    itemList.add(listBoxItemDataModel);
  }

  /** 最後のItemDataModelを返す.@return jp.co.elbelio.soft.sed.common.component.model.listbox.ListBoxItemDataModel */
  public ListBoxItemDataModel getItem() {
    // Returns null rather than throwing when no item has been added yet, so callers must check for
    // null.
    ListBoxItemDataModel listBoxItemDataModel = null;
    int listSize = itemList.size();
    if(listSize >= 1) {
      // Index listSize - 1 is the last added item: with three items it is index 2.
      listBoxItemDataModel = (ListBoxItemDataModel) itemList.get(listSize - 1);
    }
    return listBoxItemDataModel;
  }

  /** ListBoxItemDataModelを保持するリスト取得メソッド. @return ListBoxItemDataModelを保持するリスト */
  public ArrayList getItemList() {
    // Returns the list itself, not a copy, so changes made by the caller alter this model's items.
    return itemList;
  }
}
