/*
 * Stores two style strings for the title part of a loading dialog, the header and the text weight.
 * Each setter keeps its argument unchanged and the matching getter returns it; both are null until
 * set, and each instance holds its own values.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.look.loading;

/**
 * タイトルコンテンツ（ローディング）の外観プロパティ
 */
public class DialogTitleLook {
	/** ダイアログの画像 */
	private String m_dialog_header;			// タイトルコンテンツ
	private String m_text_bold;			// テキスト設定(タイトル)

	/**
	 * タイトルコンテンツの外観情報取得
	 *
	 * @return「タイトルコンテンツ」に適用するCSS
	 */
	public String getDialogHeader() {
		return m_dialog_header;
	}
	/**
	 * テキスト設定の外観情報取得
	 *
	 * @return「テキスト」に適用するCSS（太さ）
	 */
	public String getTextBold() {
		return m_text_bold;
	}


	/**
	 * タイトルコンテンツの外観情報セット
	 *
	 * @param m_dialog_header「タイトルコンテンツ」に適用するCSS
	 */
	public void setDialogHeader(String m_dialog_header) {
		this.m_dialog_header = m_dialog_header;
	}
	/**
	 * テキスト設定の外観情報セット
	 *
	 * @param m_text_bold「テキスト」に適用するCSS（太さ）
	 */
	public void setTextBold(String m_text_bold) {
		this.m_text_bold = m_text_bold;
	}
}
