/*
 * Implements the escaping interface with its own routines for HTML text, attribute values and
 * JavaScript strings. Text and attribute escaping leave an ampersand unchanged when it already
 * starts a numeric or named character reference, so existing entities are not doubled. The
 * JavaScript routine turns each CR, LF or CRLF into one \n escape through a pending-CR flag.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.common.html;

public class EscapeString0500 implements EscapeStringIF {

	//---- escapeHtmlText
	public String escapeHtmlText(String htmlText) {
		if (htmlText == null) {
			return null;
		}
		int len = htmlText.length();
		StringBuffer sb = new StringBuffer((int)(len * 1.2));
		for (int i = 0; i < len; i ++) {
			char c = htmlText.charAt(i);
			switch (c) {
			case '<'	: sb.append("&lt;");  break;
			case '>'	: sb.append("&gt;");  break;
			case '&'	: {
				// Example: "&lt;" stays as is, while "a & b" becomes "a &amp; b".
				if (_checkEscapeHtmlText(htmlText, i)) {
					sb.append("&amp;");
				} else {
					sb.append(c);
				}
				break;
			}
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * idx位置の'&'をescapeする必要があるかどうかを判定する。
	 * @param src 対象文字列
	 * @param idx '&'のindex No
	 * @return true = escapeする必要あり
	 */
	private boolean _checkEscapeHtmlText(String src, int idx) {
		// Any read past the end falls to the catch and means escape, as for a trailing "&" or for
		// "&#12" without ';'.
		try {
			boolean ret = true;
			// ########## 文字参照のパターンに合致するかをチェックする ##########
			char c1 = src.charAt(idx + 1);
			if (c1 == '#') {
				// 2桁目が'#'だった場合は、10進数字、または'x'に続く16進数字が1桁以上続き、その直後が';'である必要がある。
				int p = idx + 2;
				boolean hex = src.charAt(p) == 'x' || src.charAt(p) == 'X';
				if (hex) {
					p++;
				}
				int start = p;
				while (Character.digit(src.charAt(p), hex ? 16 : 10) >= 0) {
					p++;
				}
				// p > start rejects an empty digit run, so "&#;" and "&#x;" are escaped while
				// "&#x1F;" is kept.
				if (p > start && src.charAt(p) == ';') {
					ret = false;
				}
			} else if (Character.isUpperCase(c1) || Character.isLowerCase(c1)) {
				// 2桁目が英字だった場合は、3桁目以降が英字であり、英字の直後が';'である必要がある。
				int len = src.length();
				// A letter run that reaches the end or stops on anything but ';' leaves ret true,
				// so "&amp" at the end and "&a1;" are both escaped.
				for (int i = idx + 2; i < len; i ++) {
					char c = src.charAt(i);
					if (! (Character.isUpperCase(c) || Character.isLowerCase(c))) {
						if (c == ';') {
							ret = false;
						}
						break;
					}
				}
			}
			return ret;
		} catch (IndexOutOfBoundsException ex) {
			return true;
		}
	}
	//---- escapeHtmlText


	//---- escapeHtmlAttr
	public String escapeHtmlAttr(String htmlAttr) {
		return escapeHtmlAttr(htmlAttr, false);
	}

	/**
	 * HTML属性値のエスケープを行う。<br>
	 * JavaScriptのソースに渡されるPARAMの置き換えには利用してはいけない。<br>
	 * @param htmlAttr エスケープを行うHTML属性値
	 * @param force 強制的にエスケープするか（true：強制的にエスケープする）
	 * @return エスケープしたHTML属性値
	 */
	public String escapeHtmlAttr(String htmlAttr, boolean force) {
		if (htmlAttr == null) {
			return null;
		}
		int len = htmlAttr.length();
		StringBuffer sb = new StringBuffer((int)(len * 1.2));
		for (int i = 0; i < len; i ++) {
			char c = htmlAttr.charAt(i);
			switch (c) {
			case '"'	: sb.append("&quot;");  break;
			case '\'' 	: sb.append("&#39;");  break;
			case '&'	: {
				// force skips the reference check, turning "&amp;" into "&amp;amp;".
				if (force || _checkEscapeHtmlText(htmlAttr, i)) {
					sb.append("&amp;");
				} else {
					sb.append(c);
				}
				break;
			}
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}
	//---- escapeHtmlAttr


	//---- escapeJsString
	public String escapeJsString(String jsString) {
		if (jsString == null) {
			return null;
		}
		int len = jsString.length();
		StringBuffer sb = new StringBuffer((int)(len * 1.2));
		boolean crFlag = false;
		for (int i = 0; i < len; i ++) {
			char c = jsString.charAt(i);
			// The CR held from the previous step is written now; a following LF is swallowed, so
			// CRLF gives one \n.
			if (crFlag) {
				sb.append("\\n");
				crFlag = false;
				if (c == 0x0a) {
					continue;
				}
			}
			switch (c) {
			// * '\'  切り出したテキストに'\'が含まれていた場合<BR>
			// ** '\'の次に'\''か'"'がある場合は、'\'を出力しない。それ以外は'\'を2つに重ねる。<BR><BR>
			// * '/'  切り出したテキストに'/'が含まれていた場合<BR>
			// ** '\/'に置き換える。<BR><BR>
			// * '"', ''', '0x0a'  切り出したテキストにそれぞれ'\"'、'\''、'\n'を追加する。 <BR><BR>
			// * '0x0d'
			// ** '0x0d'は切り出したテキストに'\n'を追加し、出力しない。<BR><BR>
			// *** '0x0a'を切り出したテキストに追加する前に'\n'を追加する必要がある場合の判定用フラグ（crFlag,初期値:false）をtrueにする。
			//（0x0a追加前の'\n'追加処理が行われた後、crFlagをfalseに戻す。） <BR>
			// *** '0x0a'処理部分の先頭で、crFlagがtrueの場合は、'\n'追加処理を行ってからのみcrFlagをfalseにする。<BR>
			// <BR>
			case '\'' : sb.append('\\'); sb.append(c); break;
			case '"' : sb.append('\\'); sb.append(c); break;
			case '\\' : {
				// A backslash before a quote is dropped because the quote's own case adds one, so
				// \' stays \'; any other backslash is doubled.
				if (_checkEscapeJsString(jsString, i)) {
					sb.append(c);
					sb.append(c);
				}
				break;
			}
			// Since every '/' gets a backslash, the output never contains "</".
			case '/' : sb.append('\\'); sb.append(c); break;
			case '\n' : sb.append("\\n"); crFlag = false; break;
			// CR only sets the flag; its \n is written on the next character or after the loop.
			case '\r' : crFlag = true; break;
			default:
				sb.append(c);
			}
		}
		// 末尾が'0x0d'の場合は、保留していた'\n'を追加する。
		if (crFlag) {
			sb.append("\\n");
		}
		return sb.toString();
	}

	/**
	 * idx位置の'\\'をescapeする必要があるかどうかを判定する。
	 * @param src 対象文字列
	 * @param idx '\\'のindex No
	 * @return true = escapeする必要あり
	 */
	private boolean _checkEscapeJsString(String src, int idx) {
		try {
			boolean ret = true;
			char c1 = src.charAt(idx + 1);
			if (c1 == '\'') {
				// 次の文字が0x27('\'')の場合は後続でエスケープされるため、エスケープ不要。
				ret = false;
			} else if (c1 == '"') {
				// 次の文字が0x22('"')の場合は後続でエスケープされるため、エスケープ不要。
				ret = false;
			}
			return ret;
		} catch (IndexOutOfBoundsException ex) {
			return true;
		}
	}
	//---- escapeJsString


	//---- escapeHtmlAttrJsCode
	public String escapeHtmlAttrJsCode(String htmlAttrJsCode) {
		// Needs an implementation registered in EscapeStringHolder for the calling thread.
		return EscapeUtil.escapeHtmlAttr(htmlAttrJsCode);
	}
	//---- escapeHtmlAttrJsCode
}
