package jp.co.Elbelio.soft.j2ee.commongui.ph1.common;

/**
 * 各部品のモデル定義はこのクラスを継承して下さい。
 * 現時点では全く機能を持たないクラスです。
 */
public class DataModelBase {

}
