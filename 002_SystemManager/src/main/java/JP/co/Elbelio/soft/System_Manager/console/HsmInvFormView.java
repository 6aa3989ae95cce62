package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData;

/**
 *
 * HsmFormViewより継承しフィールドに各ノード対応のFormViewクラスが保持する
 * データクラスを定義したクラス
 *
 */
public class HsmInvFormView extends HsmFormView {

	/*
	 * フィールド
	 */
	protected HsmFuncNodeData hsmNodeData_;

	/**
	 * HsmInvFormViewコンストラクタ
	 * @param		parentDoc	パースペクティブ
	 * @param		data	選択ノードデータ
	 */
	public HsmInvFormView(HsmDocument parentDoc,HsmFuncNodeData data) {
		// The parent view is built from the document before the node data is stored.
		super(parentDoc);
		hsmNodeData_ = data;
	}

	/**
	 * 描画処理
	 */
	public void draw(){
		// Only asks Swing to repaint. No data is read again.
		repaint();
	}
	/**
	 * 再表示
	 */
	public void reload(){

	}

	/**
	 * 表示データをセットする
	 * @param	data		表示データ
	 */
	public void setParam(HsmFuncNodeData data){
		// The new node data is stored before reload. reload does nothing in this class, so the
		// display changes only where a subclass overrides it.
		hsmNodeData_ = data;
		reload();
	}
}
