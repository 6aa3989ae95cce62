/*
 * Escapes HTML text harder than the base does. All five markup characters are always replaced,
 * with no check for existing references, each space becomes &nbsp; and line breaks become <br>.
 * The other methods only delegate to EscapeStringBase.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.common.html;

/**
 * エスケープを行う（Escape貫徹パターン）。<br>
 * 但し、escapeHtmlTextのみは独自に定義する。（改行は&lt;br&gt;、空白は&amp;nbsp;に変換する）<br>
 */
public class EscapeStringEscape extends EscapeStringBase {

	//---- escapeHtmlText
	public String escapeHtmlText(String htmlText) {
		if (htmlText == null) {
			return null;
		}
		int len = htmlText.length();
		StringBuffer sb = new StringBuffer((int)(len * 1.2));
		boolean preStr0D = false;		// 先行文字が0x0Dか？
		for (int i = 0; i < len; i ++) {
			char c = htmlText.charAt(i);
			switch (c) {
			case '<'	: sb.append("&lt;");  preStr0D = false; break;
			case '>'	: sb.append("&gt;");  preStr0D = false; break;
			case '&'	: sb.append("&amp;"); preStr0D = false; break;
			case '\''	: sb.append("&#39;"); preStr0D = false; break;
			case '"'	: sb.append("&quot;"); preStr0D = false; break;
			// CRLF yields one <br> because the CR writes it and sets preStr0D; a lone LF or CR
			// writes its own, so "a\n\nb" gives two.
			case '\n' 	: {		// 直前が0x0Dの場合は<br>を重ねて出力しない
				if (!preStr0D)
					sb.append("<br>");
				preStr0D = false;
				break;
			}
			case '\r' 	:{
				preStr0D = true;
				sb.append("<br>");
				break;
			}
			// Each space is replaced separately, so runs of spaces keep their width on the page.
			case ' '	: sb.append("&nbsp;"); preStr0D = false; break;
			default		: sb.append(c); preStr0D = false;
			}
		}
		return sb.toString();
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
