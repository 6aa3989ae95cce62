package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmReportScheduleData;
import JP.co.Elbelio.soft.System_Manager.data.HsmScheduleData;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * <p>Title: HSM実行スケジュール編集画面</p>
 * <p>Description: 実行スケジュール登録編集画面の制御クラス</p>
 */

public class HsmScReportDialog extends JDialog
		implements HsmScDataExchanger,ActionListener  {

	/**
	 * Working copy: handed to child panels by getScheduleData and replaced by setScheduleData.
	 * scheduleDataOrg_ holds the result read after closing.
	 */
	protected HsmScheduleData 	scheduleData_ = null;		//親データのコピー(編集データ格納用）
	protected HsmScheduleData 	scheduleDataOrg_ = null;	//親データの参照
	protected boolean isCreateNew_ = false ;					//新しくスケジュールデータを作成するかどうか
	protected HsmDocument hsmDocument_ = null ;				//ドキュメントの参照
	protected boolean isOperation_ = true;					//操作可能かどうか、不可能なら表示のみとなる

	//実行スケジュールタブ
	HsmScCalendars calendars = new HsmScCalendars() ;

	//部品
	JPanel panel = new JPanel();
	JButton btnOk = new JButton();
	JButton btnCancel = new JButton();

	/**
	 *	コンストラクタ
	 *@param document	ドキュメントへの参照
	 */
	public HsmScReportDialog(HsmDocument document){
		hsmDocument_ = document ;

		return ;
	}

	/**
	 *	イベントの受信
	 */
	public void actionPerformed(ActionEvent e) {
		String type = e.getActionCommand() ;
		if(type.equals("ok")){

			// When operable, OK puts the edited days and weekdays into the caller's data. After Cancel
			// scheduleDataOrg_ keeps the untouched original, or becomes null when creating new data.
			if(isOperation_){
				scheduleDataOrg_.setDaysMap(scheduleData_.getDaysMap());
				scheduleDataOrg_.setWeeklyMap(scheduleData_.getWeeklyMap());
			}
			this.dispose();
		}
		else if(type.equals("cancel")){
			//データを新規に作成する場合にはデータを戻さない
			if(isCreateNew_)	scheduleDataOrg_ = null ;
			this.dispose() ;
		}
		return ;
	}

	/**
	 *	ダイアログの構築
	 */
	public void createDialog() {
		try {
			jbInit(); //各コンポーネントの初期設定（位置・パラメータ）
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		return ;
	}

	/**
	 * 親クラスのノードIDを返す
	 *
	 */
	public int getNodeId() {
		return 0 ;
	}

	/**
	 * 自クラスのスケジュールデータを返す
	 *
	 * @param mode 未使用
	 */
	public HsmScheduleData getScheduleData(int mode) {
		// mode is ignored; the same working copy is returned for any slot.
		return scheduleData_ ;
	}


	/**
	 *	各部品初期設定
	 */
	private void jbInit() throws Exception {
		panel.setSize(new Dimension(600,430));
		panel.setLayout(null);

		//実行スケジュールパネルの設定
		calendars.setFrame(hsmDocument_.getParentFrame());
		calendars.setExchanger(this) ;
		calendars.createPanel();
		calendars.setBounds(new Rectangle(5,0,580,390));

		//ボタンの設定
		btnOk.setText("OK");
		btnOk.setBounds(new Rectangle(385,398,100,20));
		btnCancel.setText("キャンセル");
		btnCancel.setBounds(new Rectangle(485,398,100,20));
		setButtonParam();

		//スケジュールデータ追加
		panel.add(calendars) ;
		panel.add(btnOk);
		panel.add(btnCancel);

		this.getContentPane().add(panel);

		return ;
	}

	/**
	 * OKボタン、キャンセルボタンのパラメータ設定
	 */
	private void setButtonParam(){
		btnOk.setActionCommand("ok");
		btnCancel.setActionCommand("cancel");

		btnOk.addActionListener(this);
		btnCancel.addActionListener(this);
		return ;
	}

	/**
	 * 元データをコピーしたものを設定し、
	 * 編集しやすい形に整形
	 * @param sData	親クラスデータへの参照
	 */
	public void setData(HsmScheduleData sData){

		scheduleDataOrg_ = sData ;

		// Report data is copied with its own constructor so the copy stays a
		// HsmReportScheduleData, which HsmScRepUpdateDialog.setExchanger casts to.
		if( scheduleDataOrg_ instanceof HsmReportScheduleData ){
			//スケジュールデータを設定
			HsmReportScheduleData reportData = (HsmReportScheduleData)scheduleDataOrg_ ;
			scheduleData_ = new HsmReportScheduleData(reportData);
		}else{
			scheduleData_ = new HsmScheduleData(scheduleDataOrg_) ;
		}

		return ;
	}

	/**
	 * 新しくスケジュールデータを作成するかどうかをセットする
	 * @param create	新しく作成するか否か
	 */
	public void setIsCreateNew(boolean create){
		isCreateNew_ = create ;

		return ;
	}

	/**
	 * データを編集可能にするかどうかを設定する
	 *
	 * @param isOperation	編集可能にするか否か
	 */
	public void setIsOperation(boolean isOperation){
		isOperation_ = isOperation ;

		return ;
	}

	/**
	 * 編集結果を元データにセットする
	 *
	 * @param dst	未使用
	 * @param odsData	編集結果のスケジュールデータ
	 */
	public void setScheduleData(int dst,HsmScheduleData odsData)	{

		// The given object replaces the working copy as it is; nothing is merged.
		scheduleData_ = odsData ;

		return ;
	}

}
