/*
 * Stores two style strings for a property description area, a table box and optional contents, in
 * the same layout as PAreaLook. It is a separate class with its own fields, so values set on one
 * never appear in the other, and both stay null until set.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.look.proptable;

/**
 * プロパティの説明情報エリアの外観プロパティ
 */
public class PDescLook {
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
