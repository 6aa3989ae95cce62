/*
 * Shows the log rows of one function node, fetched from the document by that node's id. draw
 * fetches on first use through reload. reload stores the table model on the node, refreshes the
 * menu and warns when the log reached its fetch limit. setParam switches the node and fetches
 * again.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmListData;

public class HsmSvpLogListView extends HsmListView {
	
	/**
	 * 所属ノード
	 */
	protected HsmFuncNodeData hsmNodeData_;

	/**
	 * 選択されたノードのログデータ
	 */
	protected HsmListData hsmSvpLogData_;


	/**
	 * コンストラクタ
	 * 
	 * @param parent ドキュメント
	 * @param f 所属ノード
	 */
	public HsmSvpLogListView(HsmDocument parent, HsmFuncNodeData f) {
		super(parent);
		
		hsmNodeData_ = f;
		
		int[] colSize = {95, 125, 80, 80, 270,90};
		setColumnSizes(colSize);
	}

	/**
	 * 画面を描画
	 */
	public void draw() throws HsmException {
		if (hsmSvpLogData_ == null) {
			// With no data yet, reload fetches it and calls draw again, which then takes the else
			// branch; a null fetch throws before that second call.
			reload();
		} else {
			hsmTableModel_ = hsmSvpLogData_.GetTableModel();
			setDefaultSortColumn(1);
			setDefaultSortMode(false);
			super.draw();
		}
	}
	
	

	/**
	 * 画面を再描画する関数
	 */
	public void reload() throws HsmException {
		hsmSvpLogData_ = hsmDocument_.getSvpLog(hsmNodeData_.getNodeId());
		if(hsmSvpLogData_ == null){
			throw new HsmException(482381828);	
		}
		draw();
		// Runs after draw, so the node's user object holds the model just built.
		hsmNodeData_.setUserObject(this.getModel());

		//ＬＭの操作可能項目を再描画する
		hsmDocument_.reEnableMenu(hsmNodeData_);		
		//ログが取得制限まで取得している場合、警告メッセージを出す
		if(hsmSvpLogData_.isLimitOver()){
			showLogLimitMessage();
		}
	}

	/**
	 * 選択された固有ログノードを変更
	 * 
	 * @param f 新しい固有ログノード
	 */ 	
	public void setParam(HsmFuncNodeData f) throws HsmException {
		// ノードをセット
		hsmNodeData_ = f;
		reload();
	}
}
