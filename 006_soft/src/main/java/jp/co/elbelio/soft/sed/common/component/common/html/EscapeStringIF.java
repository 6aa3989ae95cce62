package jp.co.elbelio.soft.sed.common.component.common.html;

/**
 * HTMLテキスト/属性/JSコードのエスケープ処理インターフェース
 * <pre>
 * HTMLTextをエスケープ
 * HTMLAttr用にエスケープ
 * JsStringをエスケープ
 * JsStringをHTML属性値用にエスケープ
 * EscapeStringIFで完了する。
 * </pre>
 * 
 * 
 */
public interface EscapeStringIF {

    /**
     * HTMLTextをエスケープ
     *
     * @param s
     *            HTML Text
     * @return エスケープHTML Text
     */
    String escapeHtmlText(String s);

    /**
     * HTMLAttr用にエスケープ
     *
     * @param s
     *            HTML Attr
     *
     * @return エスケープHTML Attr
     */
    String escapeHtmlAttr(String s);

    /**
     * HTMLAttr用にエスケープ
     *
     * @param s
     *            HTML Attr
     * @param b
     *            trueの場合、文字参照の<code>&amp;</code>を2重にエスケープしない
     *
     * @return エスケープHTML Attr
     */
    String escapeHtmlAttr(String s, boolean b);

    /**
     * JsStringをエスケープ
     *
     * @param s
     *            JsString
     * @return エスケープJsString
     */
    String escapeJsString(String s);

    /**
     * JsStringをHTML属性値用にエスケープ
     *
     * @param s
     *            JsString
     * @return エスケープJsString
     */
    String escapeHtmlAttrJsCode(String s);

}
