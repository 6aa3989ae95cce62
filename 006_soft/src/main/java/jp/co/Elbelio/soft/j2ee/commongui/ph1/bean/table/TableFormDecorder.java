package jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.table;

/**
 * 保持しているテーブルのデータから状態を復元可能な文字列を
 * TableContextの形でデコードする機能を提供します。
 * =TableFormDecoderと語尾が違うだけの同じものです。
 */
public class TableFormDecorder extends TableFormDecoder {

}
