/*
 * Stores two style strings for a property information area, a table box and optional display
 * contents. Each is set and read back unchanged through a setter and getter named after the field
 * itself, and both stay null until set.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.look.proptable;

/**
 * プロパティ情報エリアの外観プロパティ
 */
public class PAreaLook {
	private String m_table_box;
	private String m_optional_contents;

	/**
	 * 表示オプションメソッドの取得
	 *
	 * @return m_optional_contents
	 */
	public String getM_optional_contents() {
		return m_optional_contents;
	}
	/**
	 * 表全体の画像取得
	 *
	 * @return「表全体」に適用するCSS
	 */
	public String getM_table_box() {
		return m_table_box;
	}

	/**
	 * 表示オプションメソッドのセット
	 *
	 * @param m_optional_contents 表示オプション
	 */
	public void setM_optional_contents(String m_optional_contents) {
		this.m_optional_contents = m_optional_contents;
	}
	/**
	 * 表全体の画像セット
	 *
	 * @param m_table_box「表全体」に適用するCSS
	 */
	public void setM_table_box(String m_table_box) {
		this.m_table_box = m_table_box;
	}

}
