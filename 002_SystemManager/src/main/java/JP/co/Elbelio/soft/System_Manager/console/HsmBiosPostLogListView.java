package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmListData;

/**BIOS POSTログ一覧画面用Viewクラス.
 * <br>
 */
public class HsmBiosPostLogListView extends HsmListView {

    // -- データ --
    /** ノードデータ. */
    protected HsmFuncNodeData hsmNodeData_ = null;
    /** BIOS POSTログ表示データ. */
    protected HsmListData hsmBiosPostLogData_ = null;

    // -- コンストラクタ --
    /**
     * コンストラクタ.
     * @param doc モデル
     * @param nodeData ノードデータ
     */
    public HsmBiosPostLogListView(HsmDocument doc, HsmFuncNodeData nodeData) {
        super(doc);
        hsmNodeData_ = nodeData;

        // 列幅の設定
        int[] columnSizes = {125};
        // Only the first column's width, 125, is given here.
        setColumnSizes(columnSizes);
    }

    // -- メソッド --
    /** モデル変更時の描画処理.
     * @throws HsmException 処理に失敗した場合
     */
    public void draw() throws HsmException {
        // データの更新
        if (hsmBiosPostLogData_ != null) {
            // Builds the table from the cached log data and applies sorting on column 0 (mode
            // false) before the base class draws.
            hsmTableModel_ = hsmBiosPostLogData_.GetTableModel();

            // ソートの設定
            setDefaultSortColumn(0);
            setDefaultSortMode(false);

            // 描画処理
            super.draw();
        } else { //BIOS POSTログデータがない場合
            // With no cached data, reload fetches it and calls draw again. reload throws if the
            // fetch returns null, so this does not recurse on missing data.
            reload();
        }
    }

    /** ログデータを取得しモデルへセットする.
     * @throws HsmException 処理に失敗した場合
     */
    public void reload() throws HsmException {
        // データを取得
        hsmBiosPostLogData_ = hsmDocument_.getBiosPostLog(hsmNodeData_
                .getNodeId());

        // A null result ends processing with an exception, so draw below always sees data.
        if (hsmBiosPostLogData_ == null) {
            // BIOS POSTログデータの取得に失敗しました
            throw new HsmException(410288144);
        }

        // データの更新
        draw();
        // Stored only after draw, so the node holds the model that was just drawn.
        hsmNodeData_.setUserObject(this.getModel());

        // メニューとツールバーの反映
        hsmDocument_.reEnableMenu(hsmNodeData_);

        // 最大表示件数以上あった場合にメッセージボックスで表示する
        if (hsmBiosPostLogData_.isLimitOver()) {
            // Runs last, after the view, node and menus are updated.
            showLogLimitMessage();
        }
    }

    /** モデル更新の対象ノードを設定する.
     * @param nodeData ノードデータ
     * @throws HsmException モデル変更に失敗した場合
     */
    public void setParam(HsmFuncNodeData nodeData) throws HsmException {
        // Changing the node always refetches the log and redraws.
        hsmNodeData_ = nodeData;

        // ノード設定時にログデータを再取得してモデルを更新する
        reload();
    }
}
