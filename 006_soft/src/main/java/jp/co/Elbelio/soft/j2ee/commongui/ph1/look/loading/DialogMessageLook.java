/*
 * Holds the style strings for a loading message dialog as separate String fields. Each field is
 * written by one setter and read back unchanged by its matching getter. Nine of them form a
 * three-by-three frame grid: left, middle and right, each with a top piece, a _contents piece and
 * an _end piece. The rest cover the message box, title, description, icons, help object, content
 * area and text weight. No method checks or changes a value, nothing is shared between instances,
 * and every value is null until its setter runs.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.look.loading;

/**
 * メッセージコンテンツ（ローディング）の外観プロパティ
 */
public class DialogMessageLook {
	/** ダイアログの画像 */
	private String m_dialog_left;
	/**
	 * Top-middle cell of the frame grid; with m_dialog_left and m_dialog_right it forms the first
	 * of the three rows.
	 */
	private String m_dialog_middle;
	private String m_dialog_right;

	/**
	 * Second grid row; each _contents field lines up by column with the field of the same side
	 * above it.
	 */
	private String m_dialog_left_contents;
	private String m_dialog_middle_contents;
	private String m_dialog_right_contents;

	/**
	 * Third grid row, read through the getters ending in End; like the rows above, it has no
	 * default value.
	 */
	private String m_dialog_left_end;
	private String m_dialog_middle_end;
	private String m_dialog_right_end;

	private String m_dialog_msg_box;			// メッセージタイトルボックス
	private String m_dialog_msg_title;			// メッセージタイトル
	private String m_dialog_msg_desc;			// メッセージ詳細

	private String m_dialog_msg_icon;			// メッセージアイコン
	/**
	 * Stored apart from m_dialog_msg_icon, so setting the loading icon never changes the message
	 * icon, and the reverse holds too.
	 */
	private String m_dialog_progress_icon;		// ローディングアイコン

	private String m_dialog_help;				// ヘルプオブジェクト

	private String m_contents;					// リアルコンテンツ
	/**
	 * Text weight is kept apart from m_dialog_msg_title and m_dialog_msg_desc and is set on its
	 * own; DialogTitleLook has its own field of the same name.
	 */
	private String m_text_bold;			// テキスト設定(タイトル,説明)

	/**
	 * コンテンツの画像取得
	 *
	 * @return「コンテンツ」に適用するCSS
	 */
	public String getContents() {
		// Returns the reference given to setContents, or null if it was never set; no copy or
		// default is made.
		return m_contents;
	}
	/**
	 * ヘルプオブジェクトの画像取得
	 *
	 * @return「ヘルプオブジェクト」に適用するCSS
	 */
	public String getDialogHelp() {
		return m_dialog_help;
	}
	/**
	 * フレームの左上の画像取得
	 *
	 * @return「フレームの左上」に適用するCSS
	 */
	public String getDialogLeft() {
		// The frame getters that follow return the grid fields with no fallback, so an unset cell
		// yields null for that cell only.
		return m_dialog_left;
	}
	/**
	 * 左辺の中身の画像取得
	 *
	 * @return「左辺の中身」に適用するCSS
	 */
	public String getDialogLeftContents() {
		return m_dialog_left_contents;
	}
	/**
	 * フレームの左下の画像取得
	 *
	 * @return「フレームの左下」に適用するCSS
	 */
	public String getDialogLeftEnd() {
		return m_dialog_left_end;
	}
	/**
	 * フレームの中上の画像取得
	 *
	 * @return「フレームの中上」に適用するCSS
	 */
	public String getDialogMiddle() {
		return m_dialog_middle;
	}
	/**
	 * 中辺の中身の画像取得
	 *
	 * @return「中辺の中身」に適用するCSS
	 */
	public String getDialogMiddleContents() {
		return m_dialog_middle_contents;
	}
	/**
	 * フレームの中下の画像取得
	 *
	 * @return「フレームの中下」に適用するCSS
	 */
	public String getDialogMiddleEnd() {
		return m_dialog_middle_end;
	}
	/**
	 * メッセージボックスの画像取得
	 *
	 * @return「メッセージボックス」に適用するCSS
	 */
	public String getDialogMsgBox() {
		return m_dialog_msg_box;
	}
	/**
	 * 内容メッセージの画像取得
	 *
	 * @return「内容メッセージ」に適用するCSS
	 */
	public String getDialogMsgDesc() {
		return m_dialog_msg_desc;
	}
	/**
	 * タイトルメッセージアイコンの画像取得
	 *
	 * @return「タイトルメッセージアイコン」に適用するCSS
	 */
	public String getDialogMsgIcon() {
		return m_dialog_msg_icon;
	}
	/**
	 * タイトルメッセージの画像取得
	 *
	 * @return「タイトルメッセージ」に適用するCSS
	 */
	public String getDialogMsgTitle() {
		return m_dialog_msg_title;
	}
	/**
	 * ローディングアイコンの画像取得
	 *
	 * @return「ローディングアイコン」に適用するCSS
	 */
	public String getDialogProgressIcon() {
		// Reads m_dialog_progress_icon, not m_dialog_msg_icon; the two icons are stored and
		// returned on their own.
		return m_dialog_progress_icon;
	}
	/**
	 * フレームの右上の画像取得
	 *
	 * @return「フレームの右上」に適用するCSS
	 */
	public String getDialogRight() {
		return m_dialog_right;
	}
	/**
	 * 右辺の中身の画像取得
	 *
	 * @return「右辺の中身」に適用するCSS
	 */
	public String getDialogRightContents() {
		return m_dialog_right_contents;
	}
	/**
	 * フレームの右下の画像取得
	 *
	 * @return「フレームの右下」に適用するCSS
	 */
	public String getDialogRightEnd() {
		return m_dialog_right_end;
	}
	/**
	 * テキスト設定(タイトル,説明)の取得
	 *
	 * @return「太さ」に適用するCSS
	 */
	public String getTextBold() {
		return m_text_bold;
	}


	/**
	 * 「コンテンツ」に適用するCSSセット
	 *
	 * @param m_contents 「コンテンツ」に適用するCSS
	 */
	public void setContents(String m_contents) {
		// Stores the argument as given, including null or an empty string, and replaces any
		// earlier value; only the last call counts.
		this.m_contents = m_contents;
	}
	/**
	 * ヘルプオブジェクトの画像セット
	 *
	 * @param m_dialog_help「ヘルプオブジェクト」に適用するCSS
	 */
	public void setDialogHelp(String m_dialog_help) {
		this.m_dialog_help = m_dialog_help;
	}
	/**
	 * フレームの左上の画像セット
	 *
	 * @param m_dialog_left「フレームの左上」に適用するCSS
	 */
	public void setDialogLeft(String m_dialog_left) {
		// Each grid setter fills one cell, so building the full frame takes all nine setter calls.
		this.m_dialog_left = m_dialog_left;
	}
	/**
	 * 左辺の中身の画像セット
	 *
	 * @param m_dialog_left_contents「左辺の中身」に適用するCSS
	 */
	public void setDialogLeftContents(String m_dialog_left_contents) {
		this.m_dialog_left_contents = m_dialog_left_contents;
	}
	/**
	 * フレームの左下の画像セット
	 *
	 * @param m_dialog_left_end「フレームの左下」に適用するCSS
	 */
	public void setDialogLeftEnd(String m_dialog_left_end) {
		this.m_dialog_left_end = m_dialog_left_end;
	}
	/**
	 * フレームの中上の画像セット
	 *
	 * @param m_dialog_middle「フレームの中上」に適用するCSS
	 */
	public void setDialogMiddle(String m_dialog_middle) {
		this.m_dialog_middle = m_dialog_middle;
	}
	/**
	 * 中辺の中身の画像セット
	 *
	 * @param m_dialog_middle_contents「中辺の中身」に適用するCSS
	 */
	public void setDialogMiddleContents(String m_dialog_middle_contents) {
		this.m_dialog_middle_contents = m_dialog_middle_contents;
	}
	/**
	 * フレームの中下の画像セット
	 *
	 * @param m_dialog_middle_end「フレームの中下」に適用するCSS
	 */
	public void setDialogMiddleEnd(String m_dialog_middle_end) {
		this.m_dialog_middle_end = m_dialog_middle_end;
	}
	/**
	 * メッセージボックスの画像セット
	 *
	 * @param m_dialog_msg_box「メッセージボックス」に適用するCSS
	 */
	public void setDialogMsgBox(String m_dialog_msg_box) {
		this.m_dialog_msg_box = m_dialog_msg_box;
	}
	/**
	 * 内容メッセージの画像セット
	 *
	 * @param m_dialog_msg_desc「内容メッセージ」に適用するCSS
	 */
	public void setDialogMsgDesc(String m_dialog_msg_desc) {
		this.m_dialog_msg_desc = m_dialog_msg_desc;
	}
	/**
	 * タイトルメッセージアイコンの画像セット
	 *
	 * @param m_dialog_msg_icon「タイトルメッセージアイコン」に適用するCSS
	 */
	public void setDialogMsgIcon(String m_dialog_msg_icon) {
		this.m_dialog_msg_icon = m_dialog_msg_icon;
	}
	/**
	 * タイトルメッセージの画像セット
	 *
	 * @param m_dialog_msg_title「タイトルメッセージ」に適用するCSS
	 */
	public void setDialogMsgTitle(String m_dialog_msg_title) {
		this.m_dialog_msg_title = m_dialog_msg_title;
	}
	/**
	 * ローディングアイコンの画像セット
	 *
	 * @param m_dialog_progress_icon「ローディングアイコン」に適用するCSS
	 */
	public void setDialogProgressIcon(String m_dialog_progress_icon) {
		this.m_dialog_progress_icon = m_dialog_progress_icon;
	}
	/**
	 * フレームの右上の画像セット
	 *
	 * @param m_dialog_right「フレームの右上」に適用するCSS
	 */
	public void setDialogRight(String m_dialog_right) {
		this.m_dialog_right = m_dialog_right;
	}
	/**
	 * 右辺の中身の画像セット
	 *
	 * @param m_dialog_right_contents「右辺の中身」に適用するCSS
	 */
	public void setDialogRightContents(String m_dialog_right_contents) {
		this.m_dialog_right_contents = m_dialog_right_contents;
	}
	/**
	 * フレームの右下の画像セット
	 *
	 * @param m_dialog_right_end「フレームの右下」に適用するCSS
	 */
	public void setDialogRightEnd(String m_dialog_right_end) {
		this.m_dialog_right_end = m_dialog_right_end;
	}
	/**
	 * テキスト設定(タイトル,説明)のセット
	 *
	 * @param m_text_bold「太さ」に適用するCSS
	 */
	public void setTextBold(String m_text_bold) {
		// Like every setter here, this one does no validation, so the caller decides what the
		// string holds and how it is formatted.
		this.m_text_bold = m_text_bold;
	}

}
