package jp.co.Elbelio.soft.j2ee.commongui.ph1.common.html;

public class EscapeUtil {

	/**
	 * HTMLテキストをエスケープする。
	 * @param htmlText エスケープをするHTMLテキスト
	 * @return エスケープされたHTMLテキスト
	 */
	public static String escapeHtmlText(String htmlText) {
		return es().escapeHtmlText(htmlText);
	}


	/**
	 * HTML属性値のエスケープを行う。<br>
	 * JavaScriptのソースに渡されるPARAMの置き換えには利用してはいけない。<br>
	 * @param htmlAttr エスケープを行うHTML属性値
	 * @return エスケープしたHTML属性値
	 */
	public static String escapeHtmlAttr(String htmlAttr) {
		return es().escapeHtmlAttr(htmlAttr);
	}


	/**
	 * HTML属性値のエスケープを行う。<br>
	 * JavaScriptのソースに渡されるPARAMの置き換えには利用してはいけない。<br>
	 * @param htmlAttr エスケープを行うHTML属性値
	 * @param force 強制的にエスケープするか（true：強制的にエスケープする）
	 * @return エスケープしたHTML属性値
	 */
	public static String escapeHtmlAttr(String htmlAttr, boolean force) {
		return es().escapeHtmlAttr(htmlAttr, force);
	}


	/**
	 * JavaScriptのソースに変換する際のエスケープを行う。<br>
	 * @param jsString JavaScriptのソースに変換するテキスト
	 * @return JavaScriptのソースに変換したテキスト
	 */
	public static String escapeJsString(String jsString) {
		return es().escapeJsString(jsString);
	}

	/**
	 * JavaScriptのソースを構成するHTML Attr のエスケープを行う。<br>
	 * @param htmlAttrJsCode エスケープを行うHTML Attr
	 * @return エスケープしたHTML Attr
	 */
	public static String escapeHtmlAttrJsCode(String htmlAttrJsCode) {
		return es().escapeHtmlAttrJsCode(htmlAttrJsCode);
	}


	/**
	 * Escapeの振る舞いをするクラスを取得する
	 * @return EscapeStringIF
	 */
	private static EscapeStringIF es() {
		return EscapeStringHolder.getEscapeString();
	}
}
