package jp.co.elbelio.soft.sed.common.component.common;

import java.io.IOException;

/**
 * HTMLWriterIF抽象クラス
 */
public abstract class HTMLWriterIF {

    /**
     * 要素開始メソッド
     * @param tagName 出力する要素のタグ名
     * @throws IOException 出力時に例外が発生した場合
     */
    public abstract void startElement(String tagName) throws IOException;

    /**
     * 要素終了メソッド
     * @param tagName 出力する要素のタグ名
     * @throws IOException 出力時に例外が発生した場合
     */
    public abstract void endElement(String tagName) throws IOException;

    /**
     * 属性出力メソッド
     * @param name 属性の名前
     * @param value 設定する属性の値
     * @throws IOException 出力時に例外が発生した場合
     */
    public abstract void writeAttribute(String name, String value)
            throws IOException;

    /**
     * 要素テキストセットメソッド
     * @param text 出力する要素のテキスト
     * @throws IOException 出力時に例外が発生した場合
     */
    public abstract void writeText(String text) throws IOException;

    /**
     * タグクローズメソッド
     * @throws IOException 出力時に例外が発生した場合
     */
    public abstract void closeTag() throws IOException;

    /**
     * 初期化メソッド
     * @throws IOException 出力時に例外が発生した場合
     */
    public abstract void initialize() throws IOException;

    /**
     * 終了処理メソッド
     * @throws IOException 出力時に例外が発生した場合
     */
    public abstract void finalize() throws IOException;


}
