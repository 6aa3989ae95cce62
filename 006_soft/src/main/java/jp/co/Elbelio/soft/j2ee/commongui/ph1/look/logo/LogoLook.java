/*
 * Stores three style strings for the menu bar: logo, application name and brand decoration. Each
 * setter overwrites one field and the matching getter returns it unchanged, so any value not yet
 * set reads as null.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.look.logo;

/**
 * メニューバーのロゴの外観プロパティ
 */
public class LogoLook {
	private String m_menubar_logo;
	private String m_menubar_appname;
	/**
	 * Brand decoration is a separate field, so setting it does not touch the logo or the app-name
	 * style.
	 */
	private String m_brand_deco;

	/**
	 * ブランド装飾の外観情報取得
	 *
	 * @return「ブランド装飾」に適用するCSS
	 */
	public String getBrandDeco() {
		return m_brand_deco;
	}
	/**
	 * メニューバーの画像取得
	 *
	 * @return「アプリ名」に適用するCSS
	 */
	public String getMenubarAppname() {
		return m_menubar_appname;
	}
	/**
	 * ロゴの画像取得
	 *
	 * @return「ロゴ」に適用するCSS
	 */
	public String getMenubarLogo() {
		return m_menubar_logo;
	}

	/**
	 * ブランド装飾の外観情報セット
	 *
	 * @param m_brand_deco「ブランド装飾」に適用するCSS
	 */
	public void setBrandDeco(String m_brand_deco) {
		this.m_brand_deco = m_brand_deco;
	}
	/**
	 * メニューバーの外観情報セット
	 *
	 * @param m_menubar_appname「アプリ名」に適用するCSS
	 */
	public void setMenubarAppname(String m_menubar_appname) {
		this.m_menubar_appname = m_menubar_appname;
	}
	/**
	 * ロゴの外観情報セット
	 *
	 * @param m_menubar_logo「ロゴ」に適用するCSS
	 */
	public void setMenubarLogo(String m_menubar_logo) {
		this.m_menubar_logo = m_menubar_logo;
	}

}
