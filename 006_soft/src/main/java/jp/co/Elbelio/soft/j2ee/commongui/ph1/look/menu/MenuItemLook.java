package jp.co.Elbelio.soft.j2ee.commongui.ph1.look.menu;

/**
 * メニューとアイテムのクラスの外観プロパティ
 */
public class MenuItemLook {

}
