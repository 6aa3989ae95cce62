package jp.co.elbelio.soft.sed.common.component.model.menu;

import java.util.ArrayList;

/**
 *<PRE>
 * menuTagタグモデルクラス MenuItemタグが見つかったときは、
 * listに保持されるmenuItemDataModel
 * のインスタンスの作成と保持を行う。
 *</PRE>
 */
public class MenuTagDataModel {

  /** ID. */
  private String id = null;
  /** 表示文字列. */
  private String text = null;
  /** ヒント. */
  private String tip = null;
  /** URLのベースとなるパス。base属性の値が入る.*/
  private String urlBase = null;
  /** MenuItemDataModelをもつArrayList. */
  private ArrayList menuItemDataModel = new ArrayList();


  /** ID取得メソッド. @return id java.lang.String */
  public String getId() {
    return id;
  }

  /** 表示文字列取得メソッド. @return text java.lang.String */
  public String getText() {
    return text;
  }

  /** ヒント文字列取得メソッド. @return tip java.lang.String */
  public String getTip() {
    return tip;
  }

  /** URLのベースとなるパス Base属性があれば値を返す. @return urlBase java.lang.String */
  public String getUrlBase() {
    return urlBase;
  }

  /** @param id The id to set. */
  public void setId(String id) {
    this.id = id;
  }
  /** @param text The text to set. */
  public void setText(String text) {
    this.text = text;
  }
  /** @param tip The tip to set. */
  public void setTip(String tip) {
    this.tip = tip;
  }

  /** @param urlBase The urlBase to set. */
  public void setUrlBase(String urlBase) {
    this.urlBase = urlBase;
  }


  /** MenuItemDataModelを追加するメソッド。 */
  public void addMenuItemTagDataModel(MenuItemDataModel menuItemDataModel) {
    // Items are appended in tag order, so the last one added is the one getLastMenuItemDataModel
    // returns.
    this.menuItemDataModel.add(menuItemDataModel);
  }

  /**最後に追加されたメニューアイテムのモデルクラス取得メソッド
 @return MenuItemDataModel  */
  public MenuItemDataModel getLastMenuItemDataModel() {
    // There is no empty check: with no items added, get(-1) throws IndexOutOfBoundsException, so
    // an item must be added first.
    return (MenuItemDataModel) menuItemDataModel.get(menuItemDataModel.size() - 1);
  }
}
