package jp.co.Elbelio.soft.j2ee.commongui.ph1.common.html;

public interface EscapeStringIF {

	/**
	 * HTMLテキストをエスケープする。<br>
	 * @param htmlText エスケープをするHTMLテキスト
	 * @return エスケープされたHTMLテキスト
	 */
	public String escapeHtmlText(String htmlText);

	/**
	 * HTML属性値のエスケープを行う。<br>
	 * JavaScriptのソースに渡されるPARAMの置き換えには利用してはいけない。<br>
	 * @param htmlAttr エスケープを行うHTML属性値
	 * @return エスケープしたHTML属性値
	 */
	public String escapeHtmlAttr(String htmlAttr);

	/**
	 * HTML属性値のエスケープを行う。<br>
	 * JavaScriptのソースに渡されるPARAMの置き換えには利用してはいけない。<br>
	 * @param htmlAttr エスケープを行うHTML属性値
	 * @param force 強制的にエスケープするか（true：強制的にエスケープする）
	 * @return エスケープしたHTML属性値
	 */
	public String escapeHtmlAttr(String htmlAttr, boolean force);

	/**
	 * JavaScriptのソースに変換する際のエスケープを行う。<br>
	 * @param jsString JavaScriptのソースに変換するテキスト
	 * @return JavaScriptのソースに変換したテキスト
	 */
	public String escapeJsString(String jsString);

	/**
	 * JavaScriptのソースを構成するHTML Attr のエスケープを行う。<br>
	 * @param htmlAttrJsCode エスケープを行うHTML Attr
	 * @return エスケープしたHTML Attr
	 */
	public String escapeHtmlAttrJsCode(String htmlAttrJsCode);

}
