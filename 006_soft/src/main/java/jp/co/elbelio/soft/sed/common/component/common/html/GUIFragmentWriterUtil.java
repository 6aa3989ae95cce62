/*
 * Builds single JavaScript call arguments from Java values: optionally a leading comma, then
 * either the bare literal null or a single-quoted literal. Booleans go through the String path,
 * and escapeJsLiteral does the character escaping for the quoted form.
 */
package jp.co.elbelio.soft.sed.common.component.common.html;

/**
 * JavascriptにJavaの値を渡す時に使うクラス
 * 
 * 
 * 
 *  
 */
public final class GUIFragmentWriterUtil {

	/**
	 * 
	 * <pre>
	 * JavaのbooleanをJavascriptのbooleanに変換し、
	 * jsの引数用文字列を作成して返す
	 * 
	 * </pre>
	 * 
	 * @param javaParam
	 *            Javaのboolean値
	 * @param withComma
	 *            先頭にカンマを付けるか
	 * @return Javascriptのbooleanの文字列
	 */
    public static String createJsParam(final boolean javaParam, final boolean withComma) {
        // The String overload quotes the text, so createJsParam(true, true) returns ",'true'".
        if (javaParam) {
            return createJsParam("true", withComma);
        }
		return createJsParam("false", withComma);
    }

	/**
	 * <pre>
	 * JavaのStringをJs引数用文字列に変換して返す。
	 * </pre>
	 * 
	 * @param javaParam
	 *            String型
	 * @param withComma
	 *            先頭にカンマを付けるか
	 * @return String
	 */
    public static String createJsParam(final String javaParam, final boolean withComma) {
        final StringBuffer ret = new StringBuffer("");
        if (withComma) {
            ret.append(",");
        }
        // Only null stays unquoted; an empty string gives ''.
        if (javaParam == null) {
            ret.append("null");
        } else {
            ret.append("'");
            ret.append(escapeJsLiteral(javaParam));
            ret.append("'");
        }
        return ret.toString();
    }

    private static String escapeJsLiteral(final String s) {
        final StringBuffer sb = new StringBuffer(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            final char c = s.charAt(i);
            switch (c) {
            case '\\':
                sb.append("\\\\");
                break;
            case '\'':
                sb.append("\\'");
                break;
            case '"':
                sb.append("\\\"");
                break;
            case '\r':
                sb.append("\\r");
                break;
            case '\n':
                sb.append("\\n");
                break;
            case '<':
            case '>':
            case '&':
            case '\u2028':
            case '\u2029':
                sb.append("\\u");
                // Emits a backslash, 'u' and four hex digits. OR-ing in 0x10000 forces five hex
                // digits and substring(1) drops the leading 1, so '<' (0x3C) gives the digits
                // 003c.
                sb.append(Integer.toHexString(c | 0x10000).substring(1));
                break;
            default:
                sb.append(c);
                break;
            }
        }
        return sb.toString();
    }

}
