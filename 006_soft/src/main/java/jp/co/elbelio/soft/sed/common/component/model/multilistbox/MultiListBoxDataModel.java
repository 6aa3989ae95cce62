package jp.co.elbelio.soft.sed.common.component.model.multilistbox;

import java.util.ArrayList;

import jp.co.elbelio.soft.sed.common.component.bean.listbox.ListBox;
import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;

/**
 * MultiListBoxタグモデルクラス
 */
public class MultiListBoxDataModel extends DataModelBase {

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
  /** 高さ. */
  private String height = null;
  /** 幅. */
  private String width = null;
  /** 順序リスト表示状態フラグ. */
  private boolean ordered = false;
  /** 排他リスト表示状態フラグ. */
  private boolean overlapped = false;
  /** テキストボックスの説明情報を表すテキスト. */
  private String text = null;
  /** ベースURL. */
  private String urlBase = null;
  /** フォーム要素名(name)のベース. */
  private String nameBase = null;
  /** リストボックスタイプ. */
  private String type = null;

  /** MultiListBoxItemDataModelを保持するリスト. */
  private ArrayList itemList = new ArrayList();


  /** ID取得メソッド.@return id java.lang.String */
  public String getId() {
    return id;
  }

  /** フォーム要素名(name)取得メソッド. @return name java.lang.String */
  public String getName() {
    return name;
  }

  /** 対象オブジェクト取得メソッド. @return object ListBox */
  public ListBox getObject() {
    return object;
  }

  /** ヒント文字列取得メソッド. @return tip java.lang.String */
  public String getTip() {
    return tip;
  }

  /** 使用不可状態フラグ取得メソッド. @return disabled boolean */
  public boolean isDisabled() {
    return disabled;
  }

  /** 高さ取得メソッド. @return height  java.lang.String*/
  public String getHeight() {
    return height;
  }

  /** 幅取得メソッド. @return width java.lang.String */
  public String getWidth() {
    return width;
  }

  /** 順序リスト表示状態フラグ取得メソッド. @return ordered boolean */
  public boolean getOrdered() {
    // ordered and overlapped both default to false and are set independently. Nothing here
    // prevents both from being true.
    return ordered;
  }

  /** 排他リスト表示状態フラグ取得メソッド. @return overlapped boolean */
  public boolean getOverlapped() {
    return overlapped;
  }

  /** テキストボックスの説明情報を表すテキストを取得メソッド.@return text */
  public String getText() {
    return text;
  }

  /** ベースURL取得メソッド.@return urlBase */
  public String getUrlBase() {
    return urlBase;
  }

  /**フォーム要素名(name)のベースを取得メソッド.@return nameBase */
  public String getNameBase() {
    return nameBase;
  }

  /** リストボックスタイプ属性取得メソッド.@return type */
  public String getType() {
    return type;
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
  /** @param tip The tip to set. */
  public void setTip(String tip) {
    this.tip = tip;
  }
  /** @param disabled The disabled to set. */
  public void setDisabled(boolean disabled) {
    this.disabled = disabled;
  }
  /** @param height The height to set. */
  public void setHeight(String height) {
    this.height = height;
  }
  /** @param width The width to set. */
  public void setWidth(String width) {
    this.width = width;
  }
  /** @param ordered The ordered to set. */
  public void setOrdered(boolean ordered) {
    this.ordered = ordered;
  }
  /** @param overlapped The overlapped to set. */
  public void setOverlapped(boolean overlapped) {
    this.overlapped = overlapped;
  }
  /** テキストボックスの説明情報を表すテキストを設定するメソッド.@param text */
  public void setText(String text) {
    this.text = text;
  }
  /**ベースURLを設定するメソッド.@param urlBase */
  public void setUrlBase(String urlBase) {
    this.urlBase = urlBase;
  }
  /**名前(name)のベースを設定するメソッド.@param nameBase */
  public void setNameBase(String nameBase) {
    // nameBase and name are stored separately, and neither is derived from the other.
    this.nameBase = nameBase;
  }
  /** リストボックスタイプ属性を設定するメソッド.@param type */
  public void setType(String type) {
    // type is stored as given, with no check against a fixed set of values like the one
    // PTableDataModel.setKind applies.
    this.type = type;
  }

  /** itemタグが発見されたときに呼び出され、選択項目を保持する.@param multiListBoxItemDataModel jp.co.elbelio.soft.sed.common.component.model.multilistbox.MultiListBoxItemDataModel */
  public void addItem(MultiListBoxItemDataModel multiListBoxItemDataModel) {
    // Items are kept in the order their item tags are found, and getItem relies on this to return
    // the most recent one. Only MultiListBoxItemDataModel instances belong here, because getItem
    // casts each element.
    itemList.add(multiListBoxItemDataModel);
  }

  /** 最後のMultiListBoxItemDataModelを返す.@return jp.co.elbelio.soft.sed.common.component.model.multilistbox.MultiListBoxItemDataModel */
  public MultiListBoxItemDataModel getItem() {
    // Returns null rather than throwing when no item has been added yet.
    MultiListBoxItemDataModel multiListBoxItemDataModel = null;
    int listSize = itemList.size();
    if(listSize >= 1) {
      // Index listSize - 1 is the last added item: with two items it is index 1.
      multiListBoxItemDataModel = (MultiListBoxItemDataModel) itemList.get(listSize - 1);
    }
    return multiListBoxItemDataModel;
  }

  /** MultiListBoxItemDataModelを保持するリスト取得メソッド. @return MultiListBoxItemDataModelを保持するリスト */
  public ArrayList getItemList() {
    // Returns the list itself, not a copy, so changes made by the caller alter this model's items.
    return itemList;
  }
}
