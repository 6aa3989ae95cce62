/*
 * Holds CSS class names for the explorer component: its QuickView frame, its title row, its text
 * and item display, and an h2 heading. They are plain strings with no logic. The title row is
 * split into left, middle and right parts. That split appears three times, for the plain frame, a
 * listbox variant and a closebox variant, each part with its own getter and setter. No field has
 * an initializer, so every value starts null, and every setter stores its argument unchanged.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.look.explorer;

/**
 * m_vAtg50環境の「ェクスプローラーコンポーネント」のスタイル定義クラス。
 */
public class ExplorerLook {

	/**
	 * 汎用コンポーネントのクラス。背景白／枠あり。
	 */
	private String m_v50_qv_box;

	/**
	 * 「閉じる」ボタンを含む際のクラス。
	 */
	private String m_v50_qv_title_close;

	/**
	 * ！ポータルアプリケーションの枠（QuickView）のタイトル（テーブル上部行）列1上の各ボタンをラップするdiv要素のclass属性値。
	 */
	private String m_v50_qv_left_title;

	/**
	 * ！ポータルアプリケーションの枠（QuickView）のタイトル（テーブル上部行）列3の各ボタンをalign＝rightにあわせる<div>要素のclass属性値。
	 */
	private String m_v50_qv_right_title;


	/**
	 * フォーカス当たっているattributeタイトルラベルの色を
	 * 変化させるためのStyleClass属性値。
	 */
	private String m_v50_qv_title_focus;

	/**
	 * 最終変更のattributeタイトルラベルの色を
	 * 変化させるためのStyleClass属性値。
	 */
	private String m_v50_qv_title_last;

	/**
	 * ！ポータルアプリケーションの枠（QuickView）のタイトル（テーブル上部行）列2中央のタイトルテキスト（<td>要素）のclass属性値。
	 */
	private String m_v50_qv_middle_title;

	/**
	 * QuickView内のコンテンツをラップするコンテナ要素（div要素）のclass属性値。
	 */
	private String m_v50_qv_middle_contents;

	/**
	 * 表示レイアウトタイトルのclass属性値。
	 * TextTag系を使っているQuickViewにて数値（BigDecimalやFloat等）を右詰にするクラスとして使用する。
	 */
	private String m_v50_text_right;

	/**
	 * attribute表示（文字列の右詰）のclass属性値。
	 * TextTag系を使っているQuickViewにて数値（BigDecimalやFloat等）を右詰にするクラスとして使用する。
	 */
	private String m_v50_view_item_sel;

	/**
	 * attribute表示（文字列の右詰）のclass属性値。
	 * TextTag系を使っているQuickViewにて数値（BigDecimalやFloat等）を右詰にするクラスとして使用する。
	 */
	private String m_v50_view_item;


	/**
	 * 太文字用class。
	 * テーブルヘッダなど、項目肥大に用いる。
	 */
	private String m_v50_text_bold;

	/** v50_qv_listbox_left_title. */
	private String m_v50_qv_listbox_left_title;
	/** v50_qv_listbox_middle_title. */
	private String m_v50_qv_listbox_middle_title;
	/** v50_qv_listbox_right_title. */
	private String m_v50_qv_listbox_right_title;

	/** v50_qv_closebox_left_title. */
	private String m_v50_qv_closebox_left_title;
	/** v50_qv_closebox_middle_title. */
	private String m_v50_qv_closebox_middle_title;
	/** v50_qv_closebox_right_title. */
	private String m_v50_qv_closebox_right_title;

	/** v50_h2. */
	private String m_v50_h2;

	/** v50_qv_title. */
	private String m_v50_qv_title;


	/**
	 * @return v50_qv_box
	 */
	public String getV50_qv_box() {
		// Returns null until setV50_qv_box is called. Accessor names keep the field's underscores
		// and drop only the m_ prefix.
		return m_v50_qv_box;
	}
	/**
	 * @param v50_qv_box 設定する v50_qv_box
	 */
	public void setV50_qv_box(String v50_qv_box) {
		this.m_v50_qv_box = v50_qv_box;
	}
	/**
	 * @return v50_qv_left_title
	 */
	public String getV50_qv_left_title() {
		// This left, middle and right set belongs to the plain frame; the listbox and closebox
		// sets below repeat the three parts with their own fields.
		return m_v50_qv_left_title;
	}
	/**
	 * @param v50_qv_left_title 設定する v50_qv_left_title
	 */
	public void setV50_qv_left_title(String v50_qv_left_title) {
		this.m_v50_qv_left_title = v50_qv_left_title;
	}

	/**
	 * @return m_v50_qv_listbox_left_title
	 */
	public String getV50_qv_listbox_left_title() {
		// The listbox title fields are independent of the plain title fields, so setting one set
		// leaves the other unchanged.
		return m_v50_qv_listbox_left_title;
	}

	/**
	 * @param v50_qv_listbox_left_title 設定する v50_qv_listbox_left_title
	 */
	public void setV50_qv_listbox_left_title(
		String v50_qv_listbox_left_title) {
		// Assigns without this., which has the same effect here because the parameter lacks the m_
		// prefix and does not shadow the field.
		m_v50_qv_listbox_left_title = v50_qv_listbox_left_title;
	}

	/**
	 * @return m_v50_qv_listbox_middle_title
	 */
	public String getV50_qv_listbox_middle_title() {
		return m_v50_qv_listbox_middle_title;
	}

	/**
	 * @param v50_qv_listbox_middle_title 設定する v50_qv_listbox_middle_title
	 */
	public void setV50_qv_listbox_middle_title(
		String v50_qv_listbox_middle_title) {
		m_v50_qv_listbox_middle_title = v50_qv_listbox_middle_title;
	}

	/**
	 * @return m_v50_qv_listbox_right_title
	 */
	public String getV50_qv_listbox_right_title() {
		return m_v50_qv_listbox_right_title;
	}

	/**
	 * @param v50_qv_listbox_right_title 設定する v50_qv_listbox_right_title
	 */
	public void setV50_qv_listbox_right_title(
		String v50_qv_listbox_right_title) {
		m_v50_qv_listbox_right_title = v50_qv_listbox_right_title;
	}

	/**
	 * @return v50_qv_middle_contents
	 */
	public String getV50_qv_middle_contents() {
		// Holds the class for the div that wraps QuickView contents. It is a separate value from
		// the middle title class, even though both names contain middle.
		return m_v50_qv_middle_contents;
	}
	/**
	 * @param v50_qv_middle_contents 設定する v50_qv_middle_contents
	 */
	public void setV50_qv_middle_contents(String v50_qv_middle_contents) {
		this.m_v50_qv_middle_contents = v50_qv_middle_contents;
	}
	/**
	 * @return v50_qv_middle_title
	 */
	public String getV50_qv_middle_title() {
		return m_v50_qv_middle_title;
	}
	/**
	 * @param v50_qv_middle_title 設定する v50_qv_middle_title
	 */
	public void setV50_qv_middle_title(String v50_qv_middle_title) {
		this.m_v50_qv_middle_title = v50_qv_middle_title;
	}
	/**
	 * @return v50_qv_right_title
	 */
	public String getV50_qv_right_title() {
		return m_v50_qv_right_title;
	}
	/**
	 * @param v50_qv_right_title 設定する v50_qv_right_title
	 */
	public void setV50_qv_right_title(String v50_qv_right_title) {
		this.m_v50_qv_right_title = v50_qv_right_title;
	}
	/**
	 * @return v50_qv_title
	 */
	public String getV50_qv_title() {
		// The title row class is kept apart from its close, focus and last variants. Each variant
		// has its own field, so setting this one leaves them unchanged.
		return m_v50_qv_title;
	}
	/**
	 * @param v50_qv_title 設定する v50_qv_title
	 */
	public void setV50_qv_title(String v50_qv_title) {
		this.m_v50_qv_title = v50_qv_title;
	}
	/**
	 * @return v50_text_bold
	 */
	public String getV50_text_bold() {
		// The bold and right-aligned text classes are read independently; setting one does not
		// affect the other.
		return m_v50_text_bold;
	}
	/**
	 * @param v50_text_bold 設定する v50_text_bold
	 */
	public void setV50_text_bold(String v50_text_bold) {
		this.m_v50_text_bold = v50_text_bold;
	}
	/**
	 * @return v50_text_right
	 */
	public String getV50_text_right() {
		return m_v50_text_right;
	}
	/**
	 * @param v50_text_right 設定する v50_text_right
	 */
	public void setV50_text_right(String v50_text_right) {
		this.m_v50_text_right = v50_text_right;
	}
	/**
	 * @return v50_view_item_sel
	 */
	public String getV50_view_item_sel() {
		// m_v50_view_item_sel and m_v50_view_item carry identical field comments, yet they are
		// separate values with separate accessors.
		return m_v50_view_item_sel;
	}
	/**
	 * @param v50_view_item 設定する v50_view_item
	 */
	public void setV50_view_item_sel(String v50_view_item) {
		// Although the parameter and its note say v50_view_item, this stores into
		// m_v50_view_item_sel. The plain view item is set only by setV50_view_item.
		this.m_v50_view_item_sel = v50_view_item;
	}

	/**
	 * @return v50_h2
	 */
	public String getV50_h2() {
		// Returns the class for the h2 heading, the only heading element with a field in this
		// class.
		return m_v50_h2;
	}
	/**
	 * @param v50_h2 設定する v50_h2
	 */
	public void setV50_h2(String v50_h2) {
		this.m_v50_h2 = v50_h2;
	}
	/**
	 * @return v50_qv_title_close
	 */
	public String getV50_qv_title_close() {
		// This value is separate from the closebox left, middle and right title fields below, and
		// setting it does not change them.
		return m_v50_qv_title_close;
	}
	/**
	 * @param v50_qv_title_close 設定する v50_qv_title_close
	 */
	public void setV50_qv_title_close(String v50_qv_title_close) {
		this.m_v50_qv_title_close = v50_qv_title_close;
	}
	/**
	 * @return v50_qv_closebox_left_title
	 */
	public String getV50_qv_closebox_left_title() {
		// The closebox set holds its own left, middle and right title parts, just as the plain and
		// listbox sets do.
		return m_v50_qv_closebox_left_title;
	}
	/**
	 * @param v50_qv_closebox_left_title 設定する v50_qv_closebox_left_title
	 */
	public void setV50_qv_closebox_left_title(
		String v50_qv_closebox_left_title) {
		this.m_v50_qv_closebox_left_title = v50_qv_closebox_left_title;
	}

	/**
	 * @return v50_qv_closebox_middle_title
	 */
	public String getV50_qv_closebox_middle_title() {
		return m_v50_qv_closebox_middle_title;
	}
	/**
	 * @param v50_qv_closebox_middle_title 設定する v50_qv_closebox_middle_title
	 */
	public void setV50_qv_closebox_middle_title(
		String v50_qv_closebox_middle_title) {
		this.m_v50_qv_closebox_middle_title = v50_qv_closebox_middle_title;
	}

	/**
	 * @return v50_qv_closebox_right_title
	 */
	public String getV50_qv_closebox_right_title() {
		return m_v50_qv_closebox_right_title;
	}
	/**
	 * @param v50_qv_closebox_right_title 設定する v50_qv_closebox_right_title
	 */
	public void setV50_qv_closebox_right_title(
		String v50_qv_closebox_right_title) {
		this.m_v50_qv_closebox_right_title = v50_qv_closebox_right_title;
	}
	/**
	 * @return v50_view_item
	 */
	public String getV50_view_item() {
		// Returns m_v50_view_item, not the _sel variant above.
		return m_v50_view_item;
	}
	/**
	 * @param v50_view_item 設定する v50_view_item
	 */
	public void setV50_view_item(String v50_view_item) {
		this.m_v50_view_item = v50_view_item;
	}

	/**
	 * @return v50_qv_title_focus
	 */
	public String getV50_qv_title_focus() {
		// The focus and last-changed title classes are distinct fields, so both may hold values at
		// the same time.
		return m_v50_qv_title_focus;
	}

	/**
	 * @param v50_qv_title_focus 設定する v50_qv_title_focus
	 */
	public void setV50_qv_title_focus(String v50_qv_title_focus) {
		this.m_v50_qv_title_focus = v50_qv_title_focus;
	}

	/**
	 * @return v50_qv_title_last
	 */
	public String getV50_qv_title_last() {
		return m_v50_qv_title_last;
	}

	/**
	 * @param v50_qv_title_last 設定する v50_qv_title_last
	 */
	public void setV50_qv_title_last(String v50_qv_title_last) {
		// Like every setter here, stores the argument unchanged, including null or an empty
		// string.
		this.m_v50_qv_title_last = v50_qv_title_last;
	}
}
