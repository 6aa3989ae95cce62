/*
 * Converts strings for safe-to-embed output in HTML text, HTML attribute values and JavaScript
 * string literals. Each method walks the input one character at a time into a StringBuffer,
 * swapping in entities or backslash escapes. Two private static checks look ahead from the current
 * index: one decides whether an '&' already starts a character reference, which the two-argument
 * escapeHtmlAttr leaves alone when force is true; the other decides whether a backslash is dropped
 * because a quote follows. The class has no fields, and every public method returns null for null
 * input.
 */
package jp.co.elbelio.soft.sed.common.component.common.html;

/**
 * HTMLテキスト/属性/JSコードのエスケープ処理クラス
 * 
 * <pre>
 * HTMLテキスト用,
 * HTMLの属性値用,
 * JSコードをHTMLの属性値用
 * のメソッドあり。
 * </pre>
 * 
 * <pre>
 * 使い方:
 * Htmlの文字列のエスケープ処理を行いたい時は,
 * (1)リクエストスコープ変数 －> EscapeUtil.escapeHtmlText(リクエストスコープ変数) を使う
 * (2)セッションスコープ変数 －> EscapeUtil.escapeHtmlText(セッションスコープ変数) を使う
 * (3)ページスコープ変数    －> EscapeUtil.escapeHtmlText(ページスコープ変数)    を使う
 * (4)jspで定義した変数     －> EscapeUtil.escapeHtmlText(Java変数)              を使う
 * (5)Javaコードの動的生成時        SedTagUtil.escapeJsString(～～～)             を使う
 * 
 * JavascriptをHTMLの属性値として埋め込む時は
 * (1)リクエストスコープ変数 －> EscapeUtil.escapeHtmlAttrJsCode(リクエストスコープ変数) を使う
 * (2)セッションスコープ変数 －> EscapeUtil.escapeHtmlAttrJsCode(セッションスコープ変数) を使う
 * (3)ページスコープ変数    －> EscapeUtil.escapeHtmlAttrJsCode(ページスコープ変数)    を使う
 * (4)jspで定義した変数     －> EscapeUtil.escapeHtmlAttrJsCode(Java変数)              を使う
 * (5)Javaコードの動的生成時－> SedTagUtil.escapeHtmlAttrJsCode(～～～)                を使う
 * </pre>
 * 
 * 
 * 
 */
public class EscapeString implements EscapeStringIF {

    /**
     * HTMLテキストをエスケープ
     * <ul>
     * <li>"&lt;" --> "&amp;lt;"</li>
     * <li>"&gt;" --> "&amp;gt;"</li>
     * <li>"&amp;" --> "&amp;amp;"</li>
     * <li>"&quot;" --> "&amp;quot;"</li>
     * <li>"&#39;" --> "&amp;#39;"</li>
     * <li>" " --> "&amp;nbsp;"</li>
     * </ul>
     * 
     * 
     * @param htmlText
     *            HTMLテキスト
     * @return エスケープされた値
     */
    public String escapeHtmlText(final String htmlText) {
        if (htmlText == null) {
            return null;
        }
        final int len = htmlText.length();

        // The buffer starts 20% above the input length, for example 12 chars for a 10-char input,
        // because entities lengthen the text; StringBuffer grows past that on its own.
        final StringBuffer sb = new StringBuffer((int) (len * 1.2));

        for (int i = 0; i < len; i++) {
            final char c = htmlText.charAt(i);
            switch (c) {
            case '<':
                sb.append("&lt;");
                break;

            case '>':
                sb.append("&gt;");
                break;

            case '&':
                sb.append("&amp;");
                break;

            case '"':
                sb.append("&quot;");
                break;

            case '\'':
                sb.append("&#39;");
                break;

            // Only this method turns spaces into &nbsp;, so "a  b" gives "a&nbsp;&nbsp;b" and a
            // run of spaces stays visible when rendered.
            case ' ':
                sb.append("&nbsp;");
                break;

            default:
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Returns false when src at idx holds a complete character reference, and true when the '&'
     * must be escaped. The numeric form needs '#', an optional 'x' or 'X', at least one digit of
     * that radix, then ';': "&#39;" and "&#x1F;" give false, "&#;" gives true. The named form
     * needs letters only up to ';': "&amp;" gives false, "&a b" gives true. Reading past the end,
     * as with a trailing "&" or "&#12", throws into the catch and yields true.
     */
    private static boolean _checkEscapeHtmlText(final String src, final int idx) {
        try {
            boolean ret = true;
            final char c1 = src.charAt(idx + 1);
            if (c1 == '#') {
                int p = idx + 2;
                final boolean hex = src.charAt(p) == 'x' || src.charAt(p) == 'X';
                if (hex) {
                    p++;
                }
                final int start = p;
                while (Character.digit(src.charAt(p), hex ? 16 : 10) >= 0) {
                    p++;
                }
                if (p > start && src.charAt(p) == ';') {
                    ret = false;
                }
            } else if (Character.isUpperCase(c1) || Character.isLowerCase(c1)) {
                final int len = src.length();
                // Letters keep the scan going, ';' confirms a reference, and any other character
                // rejects it; running out of text leaves ret true.
                for (int i = idx + 2; i < len; i++) {
                    final char c = src.charAt(i);
                    if (Character.isUpperCase(c) || Character.isLowerCase(c)) {
                        // 処理なし
                    } else if (c == ';') {
                        ret = false;
                        return ret;
                    } else {
                        return ret;
                    }
                }
            }
            return ret;
        } catch (final IndexOutOfBoundsException ex) {
            return true;
        }
    }

    /**
     * HTML属性値用にエスケープ<br>
     * <ul>
     * <li>"<" --> "&amp;lt;"</li>
     * <li>">" --> "&amp;gt;"</li>
     * <li>"&" --> "&amp;amp;"</li>
     * <li>"\"" --> "&amp;quot;"</li>
     * <li>"'" --> "&#39;"</li>
     * </ul>
     * 
     * @param htmlAttr
     *            HTML属性文字列
     * @return エスケープされたHTML属性文字列
     */
    public String escapeHtmlAttr(final String htmlAttr) {
        return escapeHtmlAttr(htmlAttr, false);
    }

    /**
     * HTML属性値用にエスケープ<br>
     * <ul>
     * <li>"<" --> "&amp;lt;"</li>
     * <li>">" --> "&amp;gt;"</li>
     * <li>"&" --> "&amp;amp;"</li>
     * <li>"\"" --> "&amp;quot;"</li>
     * <li>"'" --> "&#39;"</li>
     * </ul>
     * 
     * @param htmlAttr
     *            HTML属性文字列
     * @param force
     *            trueの場合、文字参照の先頭の"&"はエスケープしない
     * @return エスケープされたHTML属性文字列
     */
    public String escapeHtmlAttr(final String htmlAttr, final boolean force) {
        if (htmlAttr == null) {
            return null;
        }
        final int len = htmlAttr.length();

        final StringBuffer sb = new StringBuffer((int) (len * 1.2));

        for (int i = 0; i < len; i++) {
            final char c = htmlAttr.charAt(i);
            switch (c) {
            case '<':
                sb.append("&lt;");
                break;

            case '>':
                sb.append("&gt;");
                break;

            case '&':
                // With force, an '&' that starts a complete reference is copied as is, so
                // "a&amp;b" stays "a&amp;b" and does not become "a&amp;amp;b". Without force,
                // every '&' becomes &amp;.
                if (force) {
                    if (!_checkEscapeHtmlText(htmlAttr, i)) {
                        sb.append(c);
                        break;
                    }
                }
                sb.append("&amp;");
                break;

            case '"':
                sb.append("&quot;");
                break;

            case '\'':
                sb.append("&#39;");
                break;

            default:
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * JavaScriptの文字列データをエスケープ
     * <ul>
     * <li>"\"" --> "\\\""</li>
     * <li>"'" --> "\\'"</li>
     * <li>"\r\n", "\n\r", "\r" and "\n"-->"\\n"</li>
     * <LI>\ --> \\</LI>
     * </ul>
     * 
     * @param jsString
     *            JavaScriptの文字列データ
     * @return エスケープされたJavaScript文字列データ
     */
    public String escapeJsString(final String jsString) {
        if (jsString == null) {
            return null;
        }
        final int len = jsString.length();

        final StringBuffer sb = new StringBuffer((int) (len * 1.2));

        // crFlag holds back a carriage return until the next character is seen, so "\r\n" becomes
        // one \n escape, not two.
        boolean crFlag = false;

        for (int i = 0; i < len; i++) {
            final char c = jsString.charAt(i);
            // A pending \r is written here as \n; if the current character is \n it is skipped as
            // the rest of the pair, otherwise it goes through the switch, so "\r\r" yields two \n
            // escapes.
            if (crFlag) {
                sb.append("\\n");
                crFlag = false;
                if (c == '\n') {
                    continue;
                }
            }

            switch (c) {
            case '"':
                sb.append('\\');
                sb.append(c);
                break;

            case '\'':
                sb.append('\\');
                sb.append(c);
                break;

            case '\\':
                // A backslash before a quote is dropped, because the quote's own case adds a
                // backslash next; the input a\'b comes out as a\'b, not a\\\'b. Any other
                // backslash, including one at the end, is doubled.
                if (_checkEscapeJsString(jsString, i)) {
                    sb.append(c);
                    sb.append(c);
                }
                break;

            case '\n':
                sb.append("\\n");
                crFlag = false;
                break;

            case '\r':
                crFlag = true;
                break;

            default:
                sb.append(c);
                break;
            }
        }

        // Writes a \r that ended the input, since no later character is left to flush it.
        if (crFlag) {
            sb.append("\\n");
        }

        return sb.toString();
    }

    /**
     * Returns false only when the next character is a single or double quote; a backslash at the
     * end makes charAt throw, which gives true.
     */
    private static boolean _checkEscapeJsString(final String src, final int idx) {
        try {
            boolean ret = true;
            final char c1 = src.charAt(idx + 1);
            if (c1 == '\'') {
                ret = false;
            } else if (c1 == '"') {
                ret = false;
            }
            return ret;
        } catch (final IndexOutOfBoundsException ex) {
            return true;
        }
    }

    /**
     * JavaScriptコードをHTMLの属性値用に変換<br>
     * <ul>
     * <li>"<" --> "&amp;lt;"</li>
     * <li>">" --> "&amp;gt;"</li>
     * <li>"&" --> "&amp;amp;"</li>
     * <li>"\"" --> "&amp;quot;"</li>
     * <li>"'" --> "&#39;"</li>
     * </ul>
     * 
     * @param htmlAttrJsCode
     *            html属性値用のJavascriptコード
     * @return escapeHtmlAttr(htmlAttrJsCode)
     */
    public String escapeHtmlAttrJsCode(final String htmlAttrJsCode) {
        // Calls the one-argument escapeHtmlAttr, so force is false and every '&' is escaped, even
        // one that starts a reference.
        return escapeHtmlAttr(htmlAttrJsCode);
    }
}
