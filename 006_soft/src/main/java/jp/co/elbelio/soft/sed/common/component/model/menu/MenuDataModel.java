/*
 * Wraps a single MenuTagDataModel so that a menu's tag model can be handed around as a
 * DataModelBase. The setter stores the reference as given, and the getter returns it, or null
 * until it has been set.
 */
package jp.co.elbelio.soft.sed.common.component.model.menu;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;

/**
 * MenuタグのMenuTagクラス.
 */
public class MenuDataModel extends DataModelBase {
  /** MenuTagDataModel. */
  private MenuTagDataModel menuTagDataModel;


  /** MenuTagDataModel設定メソッド. @param menuTagDataModel 設定するMenuTagDataModel */
  public void setMenuTagDataModel(MenuTagDataModel menuTagDataModel) {
    this.menuTagDataModel = menuTagDataModel;
  }

  /** MenuTagDataModel取得メソッド. @return MenuTagDataModel */
  public MenuTagDataModel getMenuTagDataModel() {
    return menuTagDataModel;
  }
}
