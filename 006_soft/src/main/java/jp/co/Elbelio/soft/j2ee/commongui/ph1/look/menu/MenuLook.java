package jp.co.Elbelio.soft.j2ee.commongui.ph1.look.menu;

/**
 * メニューのクラスの外観プロパティ
 */
public class MenuLook {

	/**
	 * Holds the menu image value; null until setMenu_image is called.
	 */
	private String menu_image;

	/**
	 * メニュー画像の取得
	 *
	 * @return メニュー画像
	 */
	public String getMenu_image() {
		return menu_image;
	}

	/**
	 * メニュー画像のセット
	 *
	 * @param menu_image メニュー画像
	 */
	public void setMenu_image(String menu_image) {
		this.menu_image = menu_image;
	}

}
