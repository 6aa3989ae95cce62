package jp.co.elbelio.soft.sed.common.component.common;

/**
 * DataModelBaseクラス
 * モデルクラスを作成する場合は本クラスを継承すること
 */
public class DataModelBase {

    /**
     * コンストラクタ
     */
    public DataModelBase() {
    }
}
