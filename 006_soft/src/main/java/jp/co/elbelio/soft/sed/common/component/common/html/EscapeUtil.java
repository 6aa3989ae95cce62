package jp.co.elbelio.soft.sed.common.component.common.html;

/**
 * HTMLテキスト/属性/JSコードのエスケープ処理クラス
 * <ul>
 * <li>HTMLテキスト用</li>
 * <li>HTMLの属性値用</li>
 * <li>JSコードをHTMLの属性値用</li>
 * </ul>
 *
 * 使いどころ
 * (1)リクエストスコープ変数: EscapeUtil.escapeHtmlText(JSPのパラメータで受け取った変数)
 * (2)セッションスコープ変数: EscapeUtil.escapeHtmlText(JSPで取得したセッションスコープの変数)
 * (3)ページスコープ変数: EscapeUtil.escapeHtmlText(JSPで定義したページスコープの変数)
 */

public class EscapeUtil {

    /**
     *
     * <pre>
     * HTML変数のエスケープ処理を行うメソッド
     * 以下の展開を行う
     * escapeHtmlText の処理仕様
     * "<" --> "&amp;lt;"
     * ">" --> "&amp;gt;"
     * "&" --> "&amp;amp;"
     * "\"" --> "&amp;quot;"
     * "'" --> "&#39;"
     * " " --> "&amp;nbsp;"
     * これは使い道が決まっている。
     * label等のtext表示用
     * </pre>
     *
     * @param htmlText HTMLテキスト
     * @return エスケープHTMLテキスト
    */
    public static String escapeHtmlText(final String htmlText) {
        return es().escapeHtmlText(htmlText);
    }

    /**
     * <pre>
     * HTML属性値のエスケープ処理を行うメソッド
     * 以下の展開を行う
     * escapeHtmlAttr の処理仕様
     * "<" --> "&lt;"
     * ">" --> "&gt;"
     * "\"" --> "&quot;"
     * "'" --> "&#39;"
     *
     * これは使い道が決まっている。
     * (1)value属性値
     * (2)タグ内の属性値
     * </pre>
     *
     * @param htmlAttr HTML属性
     * @return エスケープHTML 属性値
     */
    public static String escapeHtmlAttr(final String htmlAttr) {
    	return es().escapeHtmlAttr(htmlAttr);
    }

    /**
     * <pre>
     * HTML属性値のエスケープ処理を行うメソッドで、オプションで文字参照の2重エスケープを抑止する仕様。
     * 以下の展開を行う
     * escapeHtmlAttr の処理仕様
     * "<" --> "&lt;"
     * ">" --> "&gt;"
     * "\"" --> "&quot;"
     * "'" --> "&#39;"
     *
     * これは使い道が決まっている。
     * (1)value属性値
     * (2)タグ内の属性値
     * </pre>
     *
     * @param htmlAttr HTML属性
     * @param force trueの場合、文字参照の<code>&amp;</code>を2重にエスケープしない
     * @return エスケープHTML 属性値
     */
    public static String escapeHtmlAttr(final String htmlAttr, final boolean force) {
    	return es().escapeHtmlAttr(htmlAttr, force);
    }

    /**
    *
    * <pre>
    * JS変数のエスケープ処理を行うメソッド
    * 以下の展開を行う
    * [escapeJsString]の処理仕様
    *
    * "\"" --> "\\\""
    * "'" --> "\\'"
    * "\r\n", "\n\r", "\r" and "\n" --> "\\n"
    * "\" --> "\\"
    *
    * これは使い道が決まっている。
    * (1)JSコードの動的生成時
    * </pre>
    *
    * @param jsString JSコードの変数
    * @return エスケープJS 属性値
    */

    public static String escapeJsString(final String jsString) {
    	return es().escapeJsString(jsString);
    }

    /**
     *
     * <pre>
     * JSコードをHTMLの属性値用に変換
     * 以下の展開を行う
     * [escapeHtmlAttrJsCode]の処理仕様
     * "<" --> "&amp;lt;"
     * ">" --> "&amp;gt;"
     * "&" --> "&amp;amp;"
     * "\"" --> "&amp;quot;"
     * "'" --> "&#39;"
     *
     * これは使い道が決まっている。
     * (1)JSコードをHTMLの属性値として動的生成する時onclickなど
     * </pre>
     *
     * @param htmlAttrJsCode JSコードの Htmlアトリビュート
     * @return エスケープHTML 属性値
     */
    public static String escapeHtmlAttrJsCode(final String htmlAttrJsCode) {
    	return es().escapeHtmlAttrJsCode(htmlAttrJsCode);
    }

    private static EscapeStringIF es() {
        return EscapeStringHolder.getEscapeString();
    }
}
