/*
 * Maps result-list names onto two fields inherited from HsmListData: column headers live in
 * colHeader and table rows in nLogs_, and each setter swaps in the Vector reference that the
 * matching getter returns.
 */
package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

/**
 *
 * ホストサーチ結果一覧のデータクラスです。<br>
 * 一覧表示するテーブルのカラム名とテーブル本体のデータを管理します。
 *
 */
public class HsmHostSerchResultListData extends HsmListData {

    public HsmHostSerchResultListData () {
    }


    public Vector getResultColData () {
        return colHeader;
    }

    public Vector getResultListData () {
        return nLogs_;
    }


    public void setResultColData (Vector colData) {
        colHeader = colData;
    }

    public void setResultListData (Vector logData) {
        nLogs_ = logData;
    }
}
