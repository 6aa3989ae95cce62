/*
 * Base for writer classes that build HTML fragments: a subclass receives its output target through
 * setHTMLWriterIF, then writes via the protected writerIF next to a protected Numberer field.
 */
package jp.co.elbelio.soft.sed.common.component.common;

import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

/**
 * GUIFragmentWriterBaseクラス
 * Writerクラスを作成する場合は本クラスを継承すること
 */
public abstract class GUIFragmentWriterBase {

    /** Variable： writerIF */
    protected HTMLWriterIF writerIF;
    
    /** Variable： 連番 */
    protected Numberer numberer;


    /**
     * コンストラクタ
     */
    public GUIFragmentWriterBase() {
    }


    /**
     * HTMLIFのセットメソッド
     * @param writerIF セットするHTMLWriterIF
     */
    public void setHTMLWriterIF(HTMLWriterIF writerIF) {
        this.writerIF = writerIF;
    }


}
