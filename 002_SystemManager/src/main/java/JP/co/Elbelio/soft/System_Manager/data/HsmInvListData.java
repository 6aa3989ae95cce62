/*
 * Inventory data whose getTableModel always returns null unless a subclass overrides it.
 */
package JP.co.Elbelio.soft.System_Manager.data;

/**
 * 構成情報のテーブルに表示するデータを保持するヘルパークラスです。
 */
public class HsmInvListData extends HsmInvData{

    /** テーブルモデルを取得します。
     * @return 常にnull
     */
    public HsmTableModel getTableModel() {
        return null;
    }

}
