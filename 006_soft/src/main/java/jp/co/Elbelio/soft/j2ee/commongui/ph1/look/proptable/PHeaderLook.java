/*
 * Stores five style strings for a property table header: a wide title, title text, and three
 * listbox slots named left, middle and right. Each getter returns exactly what its setter stored,
 * with no checks or defaults, so an unset value reads as null. The three slots are independent,
 * and filling one does not fill the others.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.look.proptable;

/**
 * プロパティのヘッダークラスの外観プロパティ
 */
public class PHeaderLook {
	private String m_title;
	private String m_title_text;
	/**
	 * Left, middle and right are fixed positions; any slot left unset stays null.
	 */
	private String m_title_listbox_left;
	private String m_title_listbox_middle;
	private String m_title_listbox_right;

	/**
	 * ヘッダー横幅大の画像取得
	 *
	 * @return「ヘッダー横幅大」に適用するCSS
	 */
	public String getM_title() {
		// Returns m_title as stored, with no fallback to m_title_text when it is null.
		return m_title;
	}
	/**
	 * ヘッダー名ラジオの画像取得
	 *
	 * @return「ヘッダー名ラジオ」に適用するCSS
	 */
	public String getM_title_listbox_left() {
		return m_title_listbox_left;
	}
	/**
	 * ヘッダー名リストボックスの画像取得
	 *
	 * @return「ヘッダー名リストボックス」に適用するCSS
	 */
	public String getM_title_listbox_middle() {
		return m_title_listbox_middle;
	}
	/**
	 * ヘッダー名ボタンの画像取得
	 * リストボックス・ラジオ・ボタンがある場合は、
	 * m_title_listbox_leftにラジオ、m_title_listbox_middleにリストボックス、
	 * m_title_listbox_rightにボタンが適用される。
	 *
	 * @return「ヘッダー名ボタン」に適用するCSS
	 */
	public String getM_title_listbox_right() {
		return m_title_listbox_right;
	}
	/**
	 * ヘッダー名説明の画像取得
	 *
	 * @return ヘッダー名説明
	 */
	public String getM_title_text() {
		return m_title_text;
	}
	/**
	 * ヘッダー横幅大の画像セット
	 *
	 * @param m_title 「ヘッダー横幅大」に適用するCSS
	 */
	public void setM_title(String m_title) {
		// Overwrites any earlier value; passing null clears it.
		this.m_title = m_title;
	}
	/**
	 * ヘッダー名ラジオの画像セット
	 *
	 * @param m_title_listbox_left「ヘッダー名ラジオ」に適用するCSS
	 */
	public void setM_title_listbox_left(String m_title_listbox_left) {
		this.m_title_listbox_left = m_title_listbox_left;
	}
	/**
	 * ヘッダー名リストボックスの画像セット
	 *
	 * @param m_title_listbox_middle「ヘッダー名リストボックス」に適用するCSS
	 */
	public void setM_title_listbox_middle(String m_title_listbox_middle) {
		this.m_title_listbox_middle = m_title_listbox_middle;
	}
	/**
	 * ヘッダー名ボタンの画像セット
	 * リストボックス・ラジオ・ボタンがある場合は、
	 * m_title_listbox_leftにラジオ、m_title_listbox_middleにリストボックス、
	 * m_title_listbox_rightにボタンが適用される。
	 *
	 * @param m_title_listbox_right「ヘッダー名ボタン」に適用するCSS
	 */
	public void setM_title_listbox_right(String m_title_listbox_right) {
		this.m_title_listbox_right = m_title_listbox_right;
	}
	/**
	 * ヘッダー名説明の画像セット
	 * タイトル横のラベルなど、ボックス状のものでないスタイル定義は、ここに定義する
	 *
	 * @param m_title_text ヘッダー名説明
	 */
	public void setM_title_text(String m_title_text) {
		// Replaces the text style on its own; the box-shaped title and the slots are not affected.
		this.m_title_text = m_title_text;
	}

}
