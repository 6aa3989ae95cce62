/*
 * Converts the five markup characters to entities and back, using two parallel arrays in which
 * index i pairs a character with its entity. escape works in one pass; unescape makes one pass per
 * entity in array order, so &amp; is restored last.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.common.html;

/**
 * ＨＴＭＬ文字列のエスケープクラス。<br>
 */
public class HTMLEscape
{

    private static final char HTML_ESCAPE_CHAR[] = {'<', '>', '"', '\'', '&'};
    private static final String HTML_ESCAPE_STR[] = {
        "&lt;", "&gt;", "&quot;", "&#39;", "&amp;"
    };

    /**
     * エスケープメソッド.
     * @param str エスケープ前文字列
     * @return エスケープ後文字列
     */
    public static String escape(String str)
    {
        if(str == null) return null;
        StringBuffer out = new StringBuffer();
        for(int i = 0; i < str.length(); i++)
            switch(str.charAt(i))
            {
            case 60: // '<'
                out.append(HTML_ESCAPE_STR[0]);
                break;

            case 62: // '>'
                out.append(HTML_ESCAPE_STR[1]);
                break;

            case 34: // '"'
                out.append(HTML_ESCAPE_STR[2]);
                break;

            case 39: // '\''
                out.append(HTML_ESCAPE_STR[3]);
                break;

            case 38: // '&'
                out.append(HTML_ESCAPE_STR[4]);
                break;

            default:
                out.append(str.charAt(i));
                break;
            }

        return out.toString();
    }

    /**
     * アンエスケープメソッド.
     * @param escaped エスケープ後文字列 
     * @return アンエスケープ後文字列
     */
    public static String unescape(String escaped)
    {
        if(escaped == null) return null;
        String target = escaped;
        StringBuffer temp = new StringBuffer();
        // Because &amp; is handled after the others, "&amp;lt;" comes back as "&lt;", not "<", and
        // escape followed by unescape returns the original string.
        for(int i = 0; i < HTML_ESCAPE_STR.length; i++)
        {
            String escapeStr = HTML_ESCAPE_STR[i];
            int beginCopy = 0;
            int indexEscape;
            for(indexEscape = target.indexOf(escapeStr, 0); indexEscape != -1; 
            			indexEscape = target.indexOf(escapeStr, beginCopy))
            {
                // Example with "a&lt;b": the match at 1 copies "a" and appends '<', beginCopy
                // moves to 5, no further match, and the tail "b" gives "a<b".
                temp.append(target.substring(beginCopy, indexEscape));
                temp.append(HTML_ESCAPE_CHAR[i]);
                beginCopy = indexEscape + escapeStr.length();
            }

            temp.append(target.substring(beginCopy, target.length()));
            target = temp.toString();
            // Clears the shared buffer so the next entity's pass starts empty.
            temp.delete(0, temp.length());
        }

        return target;
    }
}
