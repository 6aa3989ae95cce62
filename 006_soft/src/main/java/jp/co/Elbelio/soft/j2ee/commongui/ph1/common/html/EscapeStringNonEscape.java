/*
 * Implements the escaping interface so that HTML text passes through unchanged. Attribute,
 * JavaScript string and attribute-script escaping all defer to EscapeStringBase.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.common.html;

/**
 * HTMLテキストのエスケープ処理を行わない（Escape無実パターン）。
 */
public class EscapeStringNonEscape extends EscapeStringBase {

	//---- escapeHtmlText
	public String escapeHtmlText(String htmlText) {
		// Returns the argument itself, null included, so any markup in it reaches the page as is.
		return htmlText;
	}
	//---- escapeHtmlText


	//---- escapeHtmlAttr
	public String escapeHtmlAttr(String htmlAttr) {
		return super.escapeHtmlAttr(htmlAttr);
	}
	public String escapeHtmlAttr(String htmlAttr, boolean force) {
		return super.escapeHtmlAttr(htmlAttr, force);
	}
	//---- escapeHtmlAttr


	//---- escapeJsString
	public String escapeJsString(String jsString) {
		return super.escapeJsString(jsString);
	}
	//---- escapeJsString


	//---- escapeHtmlAttrJsCode
	public String escapeHtmlAttrJsCode(String htmlAttrJsCode) {
		return super.escapeHtmlAttrJsCode(htmlAttrJsCode);
	}
	//---- escapeHtmlAttrJsCode
}
