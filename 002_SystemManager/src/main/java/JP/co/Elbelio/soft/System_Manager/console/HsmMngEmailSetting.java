/*
 * Swing panel for editing e-mail notification settings. Each function in the setting data has its
 * own list of destination entries, an alert selection and a test flag, while the attachment size
 * limit belongs to the whole setting. Callers run createPanel to build and wire the components,
 * then setData to hand over the data, then drawData to fill the combo box and show the chosen
 * function. updateData copies the size field back to the data. Choosing a function repoints the
 * shared field function through changeFunction; the add, remove, alert and test commands then act
 * on that entry, and list selection changes go through adjustDisplay.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmEmailFunctionData;
import JP.co.Elbelio.soft.System_Manager.data.HsmEmailParamData;
import JP.co.Elbelio.soft.System_Manager.data.HsmEmailSettingData;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class HsmMngEmailSetting extends JPanel implements ActionListener, ListSelectionListener{
	/**
	 *   e-mail設定のデータクラスです。<br>
	 */
	protected HsmEmailSettingData settingData_;
	
	/**
	 * HsmDocumentクラスのオブジェクトを保持します。<br>
	 */
	protected HsmDocument hsmDocument_ = null;
	
	/**
	 * 運用中かどうかを設定します。<br>
	 */
	protected boolean isOperation_ = true;
	
	/**
	 * e-mail設定の機能データの一覧です。
	 * <br>
	 */
	protected Vector emailFunction = null;
	
	/**
	 * e-mail設定の機能データクラスです。
	 * <br>
	 */
	protected HsmEmailFunctionData function = null;
	
	/**
	 * 通知先リストのモデルクラスです。
	 * <br>
	 */
	protected HsmEmailListModel model = new HsmEmailListModel();
	
	/* 以下ハンドリング用コンポーネント */
	JPanel panelFunction = new JPanel();
	/**
	 * Its "function" action command is how a user choice reaches changeFunction; drawData reaches
	 * it directly.
	 */
	JComboBox cbFunction = new JComboBox();
	
	/**
	 * These two labels and btnSelectAlert sit on the main panel just below panelFunction, and
	 * changeFunction shows them only for function id 0.
	 */
	JLabel lblNote1 = new JLabel();
	JLabel lblNote2 = new JLabel();
	JButton btnSelectAlert = new JButton();
	
	JPanel panelSetting = new JPanel();
	JLabel lblToAddress = new JLabel();
	JTextField txtToAddress = new JTextField();
	JLabel lblFromAddress = new JLabel();
	JTextField txtFromAddress = new JTextField();
	JLabel lblSubject = new JLabel();
	JTextField txtSubject = new JTextField();
	JLabel lblMailServer = new JLabel();
	JTextField txtMailServer = new JTextField();
	
	JLabel lblSettingList = new JLabel();
	JScrollPane scSettingList = new JScrollPane();
	JList lstSetting = new JList();
	JButton btnAdd = new JButton();
	JButton btnRemove = new JButton();
	JCheckBox chkEmailTest = new JCheckBox();
	
	JLabel lblMaxFileSize = new JLabel();
	JTextField txtMaxFileSize = new JTextField();
	
	JLabel lblMBytes = new JLabel();
	JLabel lblNote = new JLabel();
	
	/**
	 *    e-mail設定のオブジェクトを生成します。
	 * <br>
	 */
	public HsmMngEmailSetting(HsmDocument inDocument){
		super();
		hsmDocument_ = inDocument;
	}
	
	/**
	 *    アクションイベント発生時に呼び出されます。
	 * <br>
	 */
	public void actionPerformed(ActionEvent ae) {
		// Every command handled here works on function. The alert and test controls stay enabled
		// when there is no function, so they do nothing until changeFunction has chosen one.
		String action = ae.getActionCommand();
		// Switching functions leaves no entry selected, so the text fields are emptied for a fresh
		// entry. clearSelection also fires valueChanged, which runs adjustDisplay.
		if(action.equals("function")){
			//機能の変更
			changeFunction();
			//リスト選択の解除
			lstSetting.clearSelection();
			clear();
			
			// Remove is disabled because the newly shown list has no selected entry to act on.
			btnRemove.setEnabled(false);
		}else if(action.equals("select_alert") && function != null){
			//アラート選択画面の表示
			HsmAlertSettingDialog alertDialog = new HsmAlertSettingDialog();
			// Because the dialog is modal, setVisible blocks until it closes. The dialog is given
			// the function's alert attribute object, and nothing is read back here afterwards.
			alertDialog.setModal(true);
			alertDialog.createDialog();
			alertDialog.setSize(520,350);
			alertDialog.setType("e-mail");
			alertDialog.setData(function.getAlertAttribute());
			alertDialog.setVisible(true);
		}else if(action.equals("add")){
			//リストに追加
			HsmEmailParamData param = new HsmEmailParamData();
			// The new entry takes the four text fields exactly as they stand, and it is appended
			// to the current function's list. The model is then reloaded so the JList shows it,
			// and adjustDisplay disables add once the count reaches four.
			param.setDestinationAddress(txtToAddress.getText());
			param.setSourceAddress(txtFromAddress.getText());
			param.setSubject(txtSubject.getText());
			param.setMailServer(txtMailServer.getText());
			function.getEmailParam().addElement(param);
			model.setData(function.getEmailParam());
			adjustDisplay();
		}else if(action.equals("remove")){
			//リストから削除
			int index = lstSetting.getSelectedIndex();
			// The entry at the selected index is removed and the model is reloaded. If the last
			// entry was removed, the old index now equals the size, and adjustDisplay handles that
			// case.
			function.getEmailParam().removeElementAt(index);
			model.setData(function.getEmailParam());
			adjustDisplay();
		}else if(action.equals("email_test") && function != null){
			//e-mailテストのチェックが変更された際に通知
			int test = 0;
			// The flag is stored as 1 when checked and 0 otherwise.
			if(chkEmailTest.isSelected()){
				test = 1;
			}
			function.setTestFlag(test);
		}
	}
	
	/**
	 *   リストの選択状態に合わせて表示を調整します。
	 * <br>
	 */
	private void adjustDisplay(){
		int index = lstSetting.getSelectedIndex();
		int size = model.getSize();
		
		//追加ボタンの表示調整
		if(size < 4){
			btnAdd.setEnabled(true);
		}else{
			btnAdd.setEnabled(false);
		}
		
		// With no selection, remove has nothing to act on, and the fields are cleared so they do
		// not show a stale entry.
		if(index < 0){
			btnRemove.setEnabled(false);
			clear();
			return;
		}
		
		// The selection can point one past the end after a removal. For example, with three
		// entries and index 2 removed, size is 2 and index is 2, so the selection moves to index
		// 1. When the list became empty (index 0, size 0), the display is cleared instead.
		if(index == size){
			if(index > 0){
				index = size - 1;
				// setSelectedIndex fires valueChanged, so adjustDisplay runs again for the new
				// index; this call then goes on to fill the fields for the same index.
				lstSetting.setSelectedIndex(size - 1);
				btnRemove.setEnabled(true);
			}else {
				btnRemove.setEnabled(false);
				clear();
				return;
			}
		}else {
			btnRemove.setEnabled(true);
		}
		
		//選択されたデータの表示
		txtToAddress.setText(model.getDestinationAddress(index));
		txtFromAddress.setText(model.getSourceAddress(index));
		txtSubject.setText(model.getSubject(index));
		txtMailServer.setText(model.getMailServer(index));
	}
	
	/**
	 *   機能が変更された時に呼び出されます。
	 * <br>
	 */
	private void changeFunction(){
		int size;
		/* 選択されている機能名を取得 */
		String function_name = (String)cbFunction.getSelectedItem();
		size = emailFunction.size();
		/* e-mail設定一覧から同一の機能を検索 */
		for(int i = 0;i < size;i++){
			// function is assigned before the name test, so the loop leaves it on the matching
			// entry, or on the last entry if no name matches.
			function = (HsmEmailFunctionData)emailFunction.elementAt(i);
			if(function_name.equals(function.getFunctionName())){
				break;
			}
		}
		
		/* 機能によって表示を調整 */
		if(function.getFunctionId() == 0){
			lblNote1.setVisible(true);
			lblNote2.setVisible(true);
			btnSelectAlert.setVisible(true);
			
			lblMaxFileSize.setVisible(false);
			txtMaxFileSize.setVisible(false);
			lblMBytes.setVisible(false);
			lblNote.setVisible(false);
		}else{
			lblNote1.setVisible(false);
			lblNote2.setVisible(false);
			btnSelectAlert.setVisible(false);
			
			lblMaxFileSize.setVisible(true);
			txtMaxFileSize.setVisible(true);
			lblMBytes.setVisible(true);
			lblNote.setVisible(true);
			
		}
		
		/* 宛先リストデータの再描画 */
		model.setData(function.getEmailParam());
		// This uses the same limit of four as adjustDisplay, so the add button is correct right
		// after the switch.
		if(function.getEmailParam().size() < 4){
			btnAdd.setEnabled(true);
		}else {
			btnAdd.setEnabled(false);
		}
		/* e-mailテストフラグの表示 */
		boolean test = false;
		// Any nonzero stored flag counts as checked.
		if(function.getTestFlag() != 0){
			test = true;
		}
		chkEmailTest.setSelected(test);
		
	}
	
	/**
	 *   表示をクリアします。
	 * <br>
	 */
	private void clear(){
		txtToAddress.setText("");
		txtFromAddress.setText("");
		txtSubject.setText("");
		txtMailServer.setText("");
	}
	
	/**
	 *   パネルを生成します。<br>
	 */
	public void createPanel(){
		// An exception from jbInit is printed and not rethrown, so the panel may be left partly
		// built.
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 *    データ描画を行います。<br>
	 */
	public void drawData() {
		int size;
		// When no data has been set, nothing is drawn and function stays null.
		if(settingData_ != null){
			/* e-mail設定一覧データの取得 */
			emailFunction = settingData_.getEmailFunction();
			
			/* 添付ファイルの最大サイズ取得 */
			int maxSize = settingData_.getMaxFileSize();
			// The size limit is shown before the function check, so it appears even when there are
			// no functions.
			txtMaxFileSize.setText(String.valueOf(maxSize));
			/* e-mail設定一覧数の取得 */
			size = (emailFunction != null) ? emailFunction.size() : 0;
			// Returning here leaves the combo box empty and function null, so the null-guarded
			// commands do nothing.
			if(emailFunction == null || size == 0){
				return;
			}

			/* 機能名をコンボボックスに追加 */
			for(int i = 0;i < size;i++){
				HsmEmailFunctionData data = (HsmEmailFunctionData)emailFunction.elementAt(i);
				// The combo box listener is registered in jbInit, so createPanel must run first
				// for the choices to be wired.
				cbFunction.addItem(data.getFunctionName());
			}
			changeFunction();
		}
	}
	
	/**
	 *    e-mail設定のデータを返します。<br>
	 */
	public HsmEmailSettingData getData() {
		return settingData_;
	}
	
	/**
	 *    イニシャライズを行います。<br>
	 */
	private void jbInit() throws Exception {
		//メインパネルの生成;
		this.setSize(new Dimension(590,360));
		// A null layout means every component is placed by the absolute pixel rectangles below;
		// moving one means editing its rectangle.
		this.setLayout(null);
		
		//機能選択の作成
		TitledBorder borderFunction = new TitledBorder("e-mail設定を行う機能を選択してください。");
		panelFunction.setBorder(borderFunction);
		panelFunction.setBounds(new Rectangle(10, 0, 560, 50));
		panelFunction.setLayout(null);
		//機能選択コンボボックスの作成
		cbFunction.setBounds(new Rectangle(35, 20, 200, 20));
		cbFunction.setActionCommand("function");
		cbFunction.addActionListener(this);
		panelFunction.add(cbFunction);
		
		//機能選択注意事項１の作成
		lblNote1.setText("e-mail送信したいアラートを変更するときは、このボタン →");
		lblNote1.setBounds(new Rectangle(40, 50, 400, 16));
		
		//機能選択注意事項２の作成
		lblNote2.setText("をクリックしてください。");
		lblNote2.setBounds(new Rectangle(40, 66, 400, 16));
		//機能選択のアラート選択ボタンの生成
		btnSelectAlert.setText("アラート選択...");
		btnSelectAlert.setBounds(new Rectangle(430, 55, 140, 20));
		
		//e-mail通知設定項目パネルの作成
		TitledBorder borderSetting = new TitledBorder("e-mail通知設定項目");
		panelSetting.setBorder(borderSetting);
		panelSetting.setBounds(new Rectangle(10, 85, 560, 125));
		panelSetting.setLayout(null);
		//ToAddressラベルの生成
		lblToAddress.setText("宛先");
		lblToAddress.setBounds(new Rectangle(20, 20, 70, 20));
		//ToAddressテキストフィールドの生成
		txtToAddress.setBounds(new Rectangle(120, 20, 330, 20));
		//FromAddressラベルの生成
		lblFromAddress.setText("発信者");
		lblFromAddress.setBounds(new Rectangle(20, 45, 70, 20));
		//FromAddressテキストフィールドの生成
		txtFromAddress.setBounds(new Rectangle(120, 45, 330, 20));
		//Subjectラベルの生成
		lblSubject.setText("件名");
		lblSubject.setBounds(new Rectangle(20, 70, 70, 20));
		//Subjectテキストフィールドの生成
		txtSubject.setBounds(new Rectangle(120, 70, 330, 20));
		//MailServerラベルの生成
		lblMailServer.setText("メールサーバ");
		lblMailServer.setBounds(new Rectangle(20, 95, 90, 20));
		//MailServerテキストフィールドの生成
		txtMailServer.setBounds(new Rectangle(120, 95, 330, 20));
		//panelに追加
		panelSetting.add(lblToAddress);
		panelSetting.add(txtToAddress);
		panelSetting.add(lblFromAddress);
		panelSetting.add(txtFromAddress);
		panelSetting.add(lblSubject);
		panelSetting.add(txtSubject);
		panelSetting.add(lblMailServer);
		panelSetting.add(txtMailServer);
		
		//設定リストラベルの作成
		lblSettingList.setText("e-mail通知先リスト");
		lblSettingList.setBounds(new Rectangle(40, 212, 150, 20));
		//追加ボタンの作成
		btnAdd.setText("↓ リストに追加");
		btnAdd.setBounds(new Rectangle(200, 212, 150, 20));
		//削除ボタンの作成
		btnRemove.setText("リストから削除");
		btnRemove.setBounds(new Rectangle(430, 235, 140, 20));
		//設定リストの作成
		scSettingList.setBounds(new Rectangle(40, 235, 380, 50));
		// The JList shows the shared model, which add, remove and changeFunction reload through
		// setData.
		scSettingList.getViewport().add(lstSetting);
		lstSetting.setModel(model);
		// Single selection makes getSelectedIndex the one entry that remove and adjustDisplay act
		// on.
		lstSetting.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		lstSetting.addListSelectionListener(this);
		
		//e-mailテストのチェックボックスの作成
		chkEmailTest.setText("e-mailテストを行う");
		chkEmailTest.setBounds(new Rectangle(40, 285, 200, 20));
		chkEmailTest.setActionCommand("email_test");
		chkEmailTest.addActionListener(this);
		
		//最大添付ファイルサイズラベルの作成
		lblMaxFileSize.setText("添付ファイルのサイズ最大");
		lblMaxFileSize.setBounds(new Rectangle(40, 310, 170, 20));
		
		//最大添付ファイルサイズテキストフィールドの作成
		txtMaxFileSize.setBounds(new Rectangle(215, 310, 70, 20));
		
		//単位ラベルの作成
		lblMBytes.setText("MBytes");
		lblMBytes.setBounds(new Rectangle(290, 310, 60, 20));
		
		//単位注意ラベルの作成
		lblNote.setText("サイズに0を指定すると、添付ファイルの制限がなくなります。");
		lblNote.setBounds(new Rectangle(40, 330, 400, 20));
		
		//ボタンにコマンドをセット
		setButtonParam();
		//各パネルを追加
		this.add(panelFunction);
		this.add(lblNote1);
		this.add(lblNote2);
		this.add(btnSelectAlert);
		this.add(panelSetting);
		//各コンポーネントを追加
		this.add(lblSettingList);
		this.add(btnAdd);
		this.add(btnRemove);
		this.add(scSettingList);
		this.add(chkEmailTest);
		this.add(lblMaxFileSize);
		this.add(txtMaxFileSize);
		this.add(lblMBytes);
		this.add(lblNote);
		
	}
	
	/**
	 *   ボタンにコマンドをセットします。<br>
	 */
	private void setButtonParam(){
		//各ボタンにコマンドをセット
		btnSelectAlert.setActionCommand("select_alert");
		btnAdd.setActionCommand("add");
		btnRemove.setActionCommand("remove");
		
		//各ボタンにアクションリスナーを登録
		btnSelectAlert.addActionListener(this);
		btnAdd.addActionListener(this);
		btnRemove.addActionListener(this);
		
		//ボタンを設定
		btnAdd.setEnabled(false);
		btnRemove.setEnabled(false);		
	}
	
	/**
	 *    e-mail設定のデータをセットします。<br>
	 */
	public void setData(HsmEmailSettingData inData) {
		settingData_ = inData;
	}

	/**
	 *    運用中かどうかを設定します。<br>
	 */
	public void setIsOperation(boolean inOperatoin) {
		isOperation_ = inOperatoin;
	}

	/**
	 *    画面の内容を反映します。<br>
	 */
	public void updateData() {
		/* 変数宣言 */
		int maxSize = 0;
		
		/* 添付ファイルの最大サイズ取得 */
		maxSize = Integer.parseInt(txtMaxFileSize.getText());
		
		/* 取得したデータのセット */
		settingData_.setMaxFileSize(maxSize);
	}

	public void valueChanged(ListSelectionEvent e) {
		// This runs for every selection change, including those fired by clearSelection and by
		// setSelectedIndex in adjustDisplay.
		adjustDisplay();
	}

}
