/*
 * Collects the style strings for a property table: the outer box, the table contents and the list
 * contents, plus per-position styles for two layouts. Fields with "line" in their names cover the
 * list layout. They split into first, last and normal lines, and the last and normal lines have
 * odd and even variants for alternating colours. Fields with "row" cover the column layout, split
 * into first, last and normal rows for label and data cells. Every getter returns its field
 * unchanged and every setter overwrites it. Nothing here works out odd, even, first or last, so
 * the caller picks the field for each position.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.look.proptable;

/**
 * プロパティのテーブルクラスの外観プロパティ
 */
public class PTableLook {
	/**
	 * Outer box style; the two container fields below are stored on their own and do not depend on
	 * it.
	 */
	private String m_table_box;
	private String m_table_contents;
	private String m_list_contents;

	/**
	 * The first line has a single style, while the last and normal lines below each have an odd
	 * and an even one.
	 */
	private String m_first_line;

	/**
	 * The last line has its own odd and even variants, so which applies depends on the parity the
	 * caller gives that line; this class does not track it.
	 */
	private String m_last_line_odd;

	private String m_last_line_even;

	/**
	 * Odd and even styles for the lines between first and last, which the getter comments call the
	 * first and second alternating colours.
	 */
	private String m_normal_line_odd;

	private String m_normal_line_even;

	/**
	 * There is no field for a first-line data cell or a last-line label cell, so those
	 * combinations have no style of their own here.
	 */
	private String m_first_line_label;

	private String m_last_line_data;

	private String m_normal_line_label;

	private String m_normal_line_data;

	/**
	 * The row-layout fields begin here but are declared out of order, so the getter and setter
	 * names, not their position, show which are first, normal and last.
	 */
	private String m_last_row_label;

	private String m_first_row_data;

	/**
	 * With first_row_data and the last_ and normal_ counterparts, this gives six row fields: a
	 * label style and a data style for each of first, normal and last.
	 */
	private String m_first_row_label;

	private String m_normal_row_label;

	private String m_last_row_data;

	private String m_normal_row_data;

	/**
	 * テーブルの最初の行の画像取得
	 *
	 * @return「テーブルの最初の行」に適用するCSS
	 */
	public String getM_first_line() {
		// Returns null when setM_first_line was never called; there is no fallback to the
		// normal-line styles.
		return m_first_line;
	}
	/**
	 * テーブルの最初の行のラベルセルの外観情報取得
	 *
	 * @return「テーブルの最初の行のラベルセル」に適用するCSS
	 */
	public String getM_first_line_label() {
		return m_first_line_label;
	}
	/**
	 * 最初段のデータセルの外観情報取得
	 * 表列用
	 *
	 * @return「最初段のデータセル」に適用するCSS
	 */
	public String getM_first_row_data() {
		return m_first_row_data;
	}
	/**
	 * テーブルの最初の列のラベルセルの外観情報取得
	 * 表列用
	 *
	 * @return「テーブルの最初の列のラベルセル」に適用するCSS
	 */
	public String getM_first_row_label() {
		return m_first_row_label;
	}
	/**
	 * テーブルの最後の行のデータセルの外観情報取得
	 * リスト形式
	 *
	 * @return「テーブルのデータセル」に適用するCSS
	 */
	public String getM_last_line_data() {
		// Data cell of the last line in the list layout; the last row of the column layout is the
		// separate m_last_row_data.
		return m_last_line_data;
	}
	/**
	 * テーブルの最後の行の2色目の外観情報取得
	 * リスト形式
	 *
	 * @return「テーブルの最後の行の2色目」に適用するCSS
	 */
	public String getM_last_line_even() {
		return m_last_line_even;
	}
	/**
	 * テーブルの最後の行の1色目の外観情報取得
	 * リスト形式
	 *
	 * @return「テーブルの最後の行の1色目」に適用するCSS
	 */
	public String getM_last_line_odd() {
		return m_last_line_odd;
	}
	/**
	 * テーブルの最後の段のデータセルの外観情報取得
	 * 表列用
	 *
	 * @return「テーブルの最後の段」に適用するCSS
	 */
	public String getM_last_row_data() {
		return m_last_row_data;
	}
	/**
	 * テーブルの最後の列のラベルセルの外観情報取得
	 * 表列用
	 *
	 * @return「テーブルの最後の列のラベルセル」に適用するCSS
	 */
	public String getM_last_row_label() {
		return m_last_row_label;
	}
	/**
	 * リストの中の画像取得
	 *
	 * @return「リスト中」に適用するCSS
	 */
	public String getM_list_contents() {
		return m_list_contents;
	}
	/**
	 * テーブルの最初の行以外の行のデータセルの外観情報取得
	 * リスト形式
	 *
	 * @return「リスト形式」に適用するCSS
	 */
	public String getM_normal_line_data() {
		return m_normal_line_data;
	}
	/**
	 * テーブルの最初の行以外の行の2色目
	 *
	 * @return「テーブルの最初の行以外の行の2色目」に適用するCSS
	 */
	public String getM_normal_line_even() {
		return m_normal_line_even;
	}
	/**
	 * テーブルの最初の行以外の行のラベルセルの外観情報取得
	 * リスト形式
	 *
	 * @return「最初の行以外のラベルセル」に適用するCSS
	 */
	public String getM_normal_line_label() {
		return m_normal_line_label;
	}
	/**
	 * テーブルの最初の行以外の行の1色目
	 *
	 * @return「テーブルの最初の行以外の行」に適用するCSS
	 */
	public String getM_normal_line_odd() {
		return m_normal_line_odd;
	}
	/**
	 * 2段目以降のデータセル
	 * 表列用
	 *
	 * @return「2段目以降のデータセル」に適用するCSS
	 */
	public String getM_normal_row_data() {
		return m_normal_row_data;
	}
	/**
	 * 2列目以降のラベルセル
	 * 表列用
	 *
	 * @return「2列目以降のラベルセル」に適用するCSS
	 */
	public String getM_normal_row_label() {
		return m_normal_row_label;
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
	 * テーブルの中身の画像取得
	 *
	 * @return「テーブルの中身」に適用するCSS
	 */
	public String getM_table_contents() {
		return m_table_contents;
	}

	/**
	 * テーブルの最初の行の画像セット
	 *
	 * @param m_first_line「テーブルの最初の行」に適用するCSS
	 */
	public void setM_first_line(String m_first_line) {
		// Stores the reference as given, with no check; a later call replaces it.
		this.m_first_line = m_first_line;
	}
	/**
	 * テーブルの最初の行のラベルセルの外観情報セット
	 *
	 * @param m_first_line_label「テーブルの最初の行のラベルセル」に適用するCSS
	 */
	public void setM_first_line_label(String m_first_line_label) {
		this.m_first_line_label = m_first_line_label;
	}
	/**
	 * 最初段のデータセルの外観情報セット
	 * 表列用
	 *
	 * @param m_first_row_data「最初段のデータセル」に適用するCSS
	 */
	public void setM_first_row_data(String m_first_row_data) {
		this.m_first_row_data = m_first_row_data;
	}
	/**
	 * テーブルの最初の列のラベルセルの外観情報セット
	 * 表列用
	 *
	 * @param m_first_row_label 「テーブルの最初の列のラベルセル」に適用するCSS
	 */
	public void setM_first_row_label(String m_first_row_label) {
		this.m_first_row_label = m_first_row_label;
	}
	/**
	 * テーブルの最後の行のデータセルの外観情報セット
	 * リスト形式
	 *
	 * @param m_last_line_data「テーブルのデータセル」に適用するCSS
	 */
	public void setM_last_line_data(String m_last_line_data) {
		this.m_last_line_data = m_last_line_data;
	}
	/**
	 * テーブルの最後の行の2色目の外観情報セット
	 * リスト形式
	 *
	 * @param m_last_line_even「テーブルの最後の行の2色目」に適用するCSS
	 */
	public void setM_last_line_even(String m_last_line_even) {
		// The last line's odd and even styles are set separately; leaving one unset gives null for
		// that case.
		this.m_last_line_even = m_last_line_even;
	}
	/**
	 * テーブルの最後の行の1色目の外観情報セット
	 * リスト形式
	 *
	 * @param m_last_line_odd 「テーブルの最後の行の1色目」に適用するCSS
	 */
	public void setM_last_line_odd(String m_last_line_odd) {
		this.m_last_line_odd = m_last_line_odd;
	}
	/**
	 * テーブルの最後の段のデータセルの外観情報セット
	 * 表列用
	 *
	 * @param m_last_row_data 「テーブルの最後の段」に適用するCSS
	 */
	public void setM_last_row_data(String m_last_row_data) {
		this.m_last_row_data = m_last_row_data;
	}
	/**
	 * テーブルの最後の列のラベルセルの外観情報セット
	 * 表列用
	 *
	 * @param m_last_row_label「テーブルの最後の列のラベルセル」に適用するCSS
	 */
	public void setM_last_row_label(String m_last_row_label) {
		this.m_last_row_label = m_last_row_label;
	}
	/**
	 * リストの中の画像セット
	 *
	 * @param m_list_contents「リスト中」に適用するCSS
	 */
	public void setM_list_contents(String m_list_contents) {
		this.m_list_contents = m_list_contents;
	}
	/**
	 * テーブルの最初の行以外の行のデータセルの外観情報セット
	 * リスト形式
	 *
	 * @param m_normal_line_data「リスト形式」に適用するCSS
	 */
	public void setM_normal_line_data(String m_normal_line_data) {
		this.m_normal_line_data = m_normal_line_data;
	}
	/**
	 * テーブルの最初の行以外の行の2色目
	 *
	 * @param m_normal_line_even「テーブルの最初の行以外の行の2色目」に適用するCSS
	 */
	public void setM_normal_line_even(String m_normal_line_even) {
		this.m_normal_line_even = m_normal_line_even;
	}
	/**
	 * テーブルの最初の行以外の行のラベルセルの外観情報セット
	 * リスト形式
	 *
	 * @param m_normal_line_label 「最初の行以外のラベルセル」に適用するCSS
	 */
	public void setM_normal_line_label(String m_normal_line_label) {
		this.m_normal_line_label = m_normal_line_label;
	}
	/**
	 * テーブルの最初の行以外の行の1色目
	 *
	 * @param m_normal_line_odd 「テーブルの最初の行以外の行」に適用するCSS
	 */
	public void setM_normal_line_odd(String m_normal_line_odd) {
		this.m_normal_line_odd = m_normal_line_odd;
	}
	/**
	 * 2段目以降のデータセル
	 * 表列用
	 *
	 * @param m_normal_row_data「2段目以降のデータセル」に適用するCSS
	 */
	public void setM_normal_row_data(String m_normal_row_data) {
		this.m_normal_row_data = m_normal_row_data;
	}
	/**
	 * 2列目以降のラベルセルの外観情報セット
	 * 表列用
	 *
	 * @param m_normal_row_label「2列目以降のラベルセル」に適用するCSS
	 */
	public void setM_normal_row_label(String m_normal_row_label) {
		this.m_normal_row_label = m_normal_row_label;
	}
	/**
	 * 表全体の画像セット
	 *
	 * @param m_table_box「表全体」に適用するCSS
	 */
	public void setM_table_box(String m_table_box) {
		this.m_table_box = m_table_box;
	}
	/**
	 * テーブルの中身の画像セット
	 *
	 * @param m_table_contents「テーブルの中身」に適用するCSS
	 */
	public void setM_table_contents(String m_table_contents) {
		// Like the rest, this setter accepts null and empty strings as given.
		this.m_table_contents = m_table_contents;
	}

}
