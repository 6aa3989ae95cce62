/*
 * Shows, for one function node, either an input form for choosing an alert log range or the result
 * list for that range. The constructor picks one from the host node's type, the range passed in
 * and isInput. When the input form reports OK, eventOccurred builds the result list from the
 * entered range and swaps it into the parent pane. getView hands the inner view to callers.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmConst;
import JP.co.Elbelio.soft.System_Manager.data.HsmEvent;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmSvrAlertLogTerm;
import JP.co.Elbelio.soft.System_Manager.data.HsmTreeData;

public class HsmSvrAlertLogBaseFormView extends HsmFormView implements HsmEventListener{

	HsmSvrAlertLogInputFormView inputView_ = null;
	HsmSvrAlertLogListView resultView_ = null;
	HsmSvrAlertLogTerm hsmSvrAlertLogTerm_ = null;
	HsmInfoPane parentPane_ = null;
	HsmFuncNodeData hsmNodeData_ = null;	

	 /**
	 * コンストラクタ
	 * 
	 * @param doc ドキュメント
	 * @param funcNodeData 機能ノード
	 * @param viewPane 親ペイン
	 * @param term ログ範囲
	 * @param isInput 入力画面を表示するか
	 */
	public HsmSvrAlertLogBaseFormView(HsmDocument doc, HsmFuncNodeData funcNodeData, 
		HsmInfoPane viewPane, HsmSvrAlertLogTerm term, boolean isInput) throws HsmException {
		super(doc);

		parentPane_ = viewPane;
		hsmNodeData_ = funcNodeData;
		// Clears any view object previously stored on the node.
		hsmNodeData_.setUserObject(null);
		
		hsmSvrAlertLogTerm_ = term;

		HsmTreeData tree = hsmDocument_.getSelectedTree();
		// ホストノードを取得
		HsmNodeData s = tree.searchHost(funcNodeData.getNodeId());
		// If no host node is found for this function node, construction aborts with an
		// HsmException.
		if (s == null) {
			// ホストノードが取得できない場合
			throw new HsmException(482447364);
		}		

		// The input form is skipped for NODE_TYPE_HOST_FM hosts, and also when a range is given
		// without isInput; those cases go straight to the result list.
		if (s.getNodeType() != HsmConst.NODE_TYPE_HOST_FM 
			&& (hsmSvrAlertLogTerm_ == null || isInput)) {		//入力系の画面を出す
			inputView_ = new HsmSvrAlertLogInputFormView(doc, funcNodeData, this);
									
			// ログ範囲が指定されている場合、入力画面に設定
			if(hsmSvrAlertLogTerm_ != null){
				inputView_.setSvrAlertLogTerm(hsmSvrAlertLogTerm_);
			}
			inputView_.addEventListener(this);	
		} else {
			createResultList();												//結果を表示
		}
	}

	void createResultList() throws HsmException{
		if(hsmSvrAlertLogTerm_ == null){
			// Without a range, a default-constructed term is used.
			hsmSvrAlertLogTerm_ = new HsmSvrAlertLogTerm();
		}
		resultView_ = new HsmSvrAlertLogListView( hsmDocument_, hsmNodeData_, hsmSvrAlertLogTerm_);
	}
	
	/**
	 * イベントを受けたときの処理
	 */
	public void eventOccurred(HsmEvent e){
		try{
			if (e.getEventId() == HsmEvent.ID_OK) {
				// 実行系のコマンドの場合
				hsmSvrAlertLogTerm_ = inputView_.getLogTerm();
				
				createResultList();	//入力から結果表示に変更（新しくリストを持たせる）

				parentPane_.setColumnHeaderView(null);
				parentPane_.setViewportView(resultView_);	// 右ペインビューにセット				
				resultView_.draw();	//リストを再描画
				parentPane_.repaint();	
		
				parentPane_.setCurrentView(resultView_);	// カレントビューを変更
				// Caches the result view in the pane's view table, keyed by the node, after making
				// it the current view.
				parentPane_.getViewTable().put(hsmNodeData_, resultView_);	
			}
		}catch (HsmException he) {
			new HsmErrorDlg(he.getError(), hsmDocument_);
		}
	}
		
	public HsmSvrAlertLogTerm getLogTerm(){
		return hsmSvrAlertLogTerm_;
	}
	
	public HsmInfoInterface getView(){
		HsmInfoInterface returnData = null;
		// The input form is returned whenever one was created, even after eventOccurred has built
		// a result list.
		if(inputView_ != null){
			returnData = inputView_;
		}else{
			returnData = resultView_;
		}
		return returnData;
	}
	
	// パラメータを更新する
	public void setNodeData(HsmFuncNodeData node){
		hsmNodeData_ = node;
		//情報領域を構成していれば設定する	
		if(inputView_ != null){
			inputView_.setNodeData(hsmNodeData_);
		}
		if(resultView_ != null){
			resultView_.setNodeData(hsmNodeData_);
		}
	}
}
