/*
 * Builds a two-card Swing panel for composing host search queries and showing their results.
 * Picking a leaf in hsmHostSerchTree_ fills the input combos through treeSerch_valueChanged, and
 * btnAddItem hands each condition to hostSearchDataControl_, which adds it to tblCompleteCondition
 * (at most MAX_CONDITION_NUM rows). In DispView_ 0, btnOK asks the control for an HsmHostSerchData
 * and sends it to the document's getSerchInfoData. It then draws the condition text and result
 * table, flips to the result card and stores the result model and query on hsmFuncNodeData_ as its
 * two user objects. currentLayoutTable records the visible card, and showQuerydraw and
 * setUserObjectToFuncNode read it to decide whether those user objects are kept or cleared. Saved
 * queries are read, written and deleted through GetSelectFileName.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmCurrentSerchData;
import JP.co.Elbelio.soft.System_Manager.data.HsmError;
import JP.co.Elbelio.soft.System_Manager.data.HsmEvent;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmHostSerchData;
import JP.co.Elbelio.soft.System_Manager.data.HsmHostSerchNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmHostSerchQueryClassificationData;
import JP.co.Elbelio.soft.System_Manager.data.HsmHostSerchQueryConditionData;
import JP.co.Elbelio.soft.System_Manager.data.HsmHostSerchResultData;
import JP.co.Elbelio.soft.System_Manager.data.HsmHostSerchResultListData;
import JP.co.Elbelio.soft.System_Manager.data.HsmNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmTableModel;
import JP.co.Elbelio.soft.System_Manager.data.HsmTreeData;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Collections;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Create Query部分を担当するクラス。
 *
 * @see	JP.co.Elbelio.soft.System_Manager.console.HsmDialogFormView
 */
public class HsmDBCreateQueryFormView extends HsmDialogFormView{

	/**	ダイアログの開始モード（問い合わせの実行の場合は0） */
	int DispView_ = 0;
	/** 登録済み検索条件の登録数 */
	int conditionNum_ = 0;
	/** 登録検索条件の最大登録数 */
	int MAX_CONDITION_NUM = 10;
	/** 検索条件を一時的に格納 */
	HsmHostSerchData hsmHostSerchData_ = new HsmHostSerchData();

	/**
	 * Switches panlBasePanelHostSerch_ between the cards named "HOST_SEARCH_CREATE_PANEL" and
	 * "HOST_SEARCH_RESULT_PANEL"; btnOK_actionPerformed and showQuerydraw call show on it.
	 */
	CardLayout cardLayout1_ = new CardLayout();
	/**
	 * Parent of both cards and the only component added directly to this view.
	 */
	JPanel panlBasePanelHostSerch_ = new JPanel();

	/** 対象となるFuncNodeデータ */
	HsmFuncNodeData hsmFuncNodeData_;
	/** 検索条件処理を管理するコントロールクラス */
	HsmHostSearchDataControl hostSearchDataControl_ = null;

	/**
	 * Backs tblCompleteCondition; setRowData appends rows, and SetSettingConditionList and
	 * fileImportConditionList empty it.
	 */
	HsmTableModel hsmTableModel_;
	/**
	 * Name of the card last shown, or null before any switch; the two card checks treat null as
	 * the create card.
	 */
	String currentLayoutTable = null;

	JScrollPane sclpnlSerch = new JScrollPane();
	JPanel panlCreateQuery = new JPanel();
	JPanel pnlSerch = new JPanel();
	JLabel lblTitleClassification = new JLabel();
	JTextField lblClassification = new JTextField();
	JComboBox cmbItemValue1 = new JComboBox();
	JComboBox cmbItemCondition1 = new JComboBox();
	JComboBox cmbItemOperate = new JComboBox();
	JComboBox cmbItemValue2 = new JComboBox();
	JComboBox cmbItemCondition2 = new JComboBox();
	JCheckBox chkIsuseWildcard = new JCheckBox();
	JButton btnAddItem = new JButton();
	JLabel lblSerch = new JLabel();
	JLabel lblConditionTitle = new JLabel();
	JPanel pnlCompleteCondition = new JPanel();
	JLabel lblCompleteConditionTitle = new JLabel();
	JLabel lblClassificationNumTitle = new JLabel();
	JLabel lblClassificationNum = new JLabel();
	JScrollPane sclpanCompleteConditon = new JScrollPane();
	/**
	 * Column 0 of each row holds an Integer key that dataFeedBack and delConditionList use to find
	 * the condition inside hostSearchDataControl_.
	 */
	HsmListView tblCompleteCondition = new HsmListView(hsmDocument_);
	JButton btnDelete = new JButton();
	JLabel lblClassificationConditionTitle = new JLabel();
	JTextField txtClassificationCondition = new JTextField();
	JButton btnDeleteCondition = new JButton();
	JButton btnReadCondition = new JButton();
	JButton btnSaveCondition = new JButton();
	JButton btnOK = new JButton();
	JButton btnClear = new JButton();
	JLabel lblCondition = new JLabel();
	HsmHostSerchTree hsmHostSerchTree_ = null;
	String strEqual = new String(hsmResource_.getString("HSTSCH_ELSE"));
	String strElse = new String(hsmResource_.getString("HSTSCH_MORE"));
	String strPlus = new String(hsmResource_.getString("HSTSCH_MORE"));
	String strMinus = new String(hsmResource_.getString("HSTSCH_LESS"));
	String strMinMax = new String(hsmResource_.getString("HSTSCH_OVER"));
	String strMaxMin = new String(hsmResource_.getString("HSTSCH_UNDER"));
	/**
	 * strAnd, strOr and strNothing are added to cmbItemOperate in that order, so strNothing sits
	 * at index 2, the index chkIsuseWildcard_actionPerformed tests.
	 */
	String strAnd = new String(hsmResource_.getString("HSTSCH_AND"));
	String strOr = new String(hsmResource_.getString("HSTSCH_OR"));
	String strNothing = new String(hsmResource_.getString("HSTSCH_NOTHIG"));

	/**
	 * Last result fetched from the server; detailsView and outlineView redraw from it without
	 * querying again.
	 */
	HsmHostSerchResultListData  hsmHostSerchResultListData_ = null;
	/**
	 * Its model is what gets stored as the FuncNode's first user object once results are shown.
	 */
	HsmListView tblSerchResult_ = new HsmListView(hsmDocument_);
	JPanel panlSerchResult = new JPanel();
	JScrollPane sclpaneSerchResult = new JScrollPane();
	JScrollPane sclpaneCondition = new JScrollPane();
	/**
	 * Read-only text area filled by setSearchCondition with the query's text form.
	 */
	JTextArea txtCondition = new JTextArea();
	JButton newSearch = new JButton();
	JButton reSearch = new JButton();
	JLabel srhCondition = new JLabel();
	JLabel srhResult = new JLabel();
	JLabel hostSearch = new JLabel() ;
	JButton detailsView = new JButton();
	JButton outlineView = new JButton();

	/**
	 * ホスト検索ダイアログ実行時に必要な引数。
	 * 初回開始時。（すべての項目を初期化する）
　 	 *	@param hsmDocument  Hsm用のドキュメンドクラス（必須）
　	 *	@param hsmFuncNodeData   Host情報を抜き取る為にFuncNodeDataクラスを渡す（必須）
	 *	@see	JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData
	 *	@see	JP.co.Elbelio.soft.System_Manager.console.HsmDocument
	 * @exception HsmException
	 *						japanese:HsmExceptionが発生した場合
	 */
	public HsmDBCreateQueryFormView(HsmDocument hsmDocument, HsmFuncNodeData hsmFuncNodeData) throws HsmException {
		// Instance field initializers run right after this call, so the resource strings and list
		// views above are built only once the superclass constructor has finished.
		super(hsmDocument);

		// フィールドの変数に値を設定する
		hsmFuncNodeData_ = hsmFuncNodeData;
		// Mode 0 makes btnOK run the server search and switch to the result card; hsmFuncNodeData_
		// is set first because jbInit passes it to getTreeFileData.
		DispView_=0;

		// 設定された変数をもとに画面描画メソッドを実行する
		this.jbInit(hsmDocument,DispView_);

		// 検索条件の管理クラスを生成し、ユーザーオブジェクトを初期化する
		hostSearchDataControl_  = new HsmHostSearchDataControl(this, hsmDocument );
		// Starting with both user objects null matches the create card that CardLayout shows
		// first.
		hsmFuncNodeData_.setUserObject(null);
		hsmFuncNodeData_.setUserObject2(null);

		// 検索結果一覧の列幅を設定する
		int[] columnSizes = new int[1];
		// The result table has one configured width, 20, set before any result is drawn.
		columnSizes[0] = 20;
		tblSerchResult_.setColumnSizes(columnSizes);
	}

	/**
	 * ホスト検索ダイアログ実行時に引数。
	 * @param hsmDocument  Hsm用のドキュメンドクラス
	 * @param hsmHostSerchData  ホスト検索処理に必要なDATAクラス
	 *	@see	JP.co.Elbelio.soft.System_Manager.console.HsmDocument
	 *	@see	JP.co.Elbelio.soft.System_Manager.data.HsmHostSerchData
	 */
	public HsmDBCreateQueryFormView(HsmDocument hsmDocument, HsmHostSerchData hsmHostSerchData) throws HsmException {
		super(hsmDocument);

		// No FuncNode is set in this mode, so jbInit asks the document for tree data with null.
		// hostSearchDataControl_ is created after jbInit.
		hsmFuncNodeData_ = null;
		hsmHostSerchData_ = hsmHostSerchData;
		// In mode 1, btnOK still builds the query through addClassificationData but skips the
		// search, the result drawing and the card switch.
		DispView_=1;

		this.jbInit(hsmDocument, DispView_);

		hostSearchDataControl_  = new HsmHostSearchDataControl(this, hsmDocument );

		hsmHostSerchData_ = hsmHostSerchData;
	}

	/**
	 *<tt><b>GetSelectFileName</b></tt>
	japanese :ファイル名一覧を受け取ってファイル選択ダイアログを表示し、
	選択されたファイル名を返すメソッド<br>
	　 <br>@return String  Strint型のファイル名が返されます。<br>
	　 <br>@param StringList_ Vector型の選択可能なファイル名一覧が渡されます。<br>
	 * @param StringTitle_ String型のファイルダイアログのタイトルが渡されます。<br><br>
	 *<br>@param saveCase_ Integer型のファイルダイアログの種類が渡されます。<br>
	 */

	 public String GetSelectFileName(Vector StringList_ ,String StringTitle_,Integer saveCase_) {
		 // Opens the document's file dialog and returns the chosen name; every caller treats "" as
		 // no file chosen.
		 try {
			 String selectFileName_ = new String();
			 Vector vector = new Vector();
			 // The title, the file list and the dialog kind go into the event payload in this
			 // order; callers pass 0 to read, 1 to write and 2 to delete.
			 vector.addElement(StringTitle_);
			 vector.addElement(StringList_);
			 vector.addElement(saveCase_);
			 HsmEvent hsmEvent = new HsmEvent(this, HsmEvent.ID_FILEDIALOG,vector);
			 HsmOperationDialog hsmOperationDialog = new HsmOperationDialog( hsmDocument_, hsmEvent );
			 // The dialog's result is cast straight to String and returned as the selected file
			 // name.
			 selectFileName_ = (String) hsmOperationDialog.getResultData();
			 return selectFileName_;
		 }
		catch( HsmException hsme ) {
			// This path shows the exception's own error and then falls through to the final return
			// "".
			new HsmErrorDlg(hsme.getError(),hsmDocument_ );
		}
		catch( Exception e){
			// Any other failure is wrapped in an HsmError with a fixed code, shown, and answered
			// with "".
			System.out.println( e );
			HsmError hsme = new HsmError( 482185220, e );
			new HsmErrorDlg(hsme,hsmDocument_  );
			return "";
		}
		return "";
	}

	/**
	 *<tt><b>SetSettingConditionList</b></tt>
	japanese :プログラム内に保存されている設定済みの検索条件を表示する<br>
	　 <br>@param inconditionList_ HsmHostSerchData型の検索条件<br>
	 */

	public void SetSettingConditionList(HsmHostSerchData inconditionList_){
		// Resets the registered-condition list only when both the argument and the control's
		// currentData_ are null; in any other case the method changes nothing.
		try {
			// 入力データがnullで、元の条件を保持するクラスのフィールドにもデータがない場合
			// 条件を設定する欄をリセットして終了
			if(inconditionList_ == null && hostSearchDataControl_.currentData_ == null){

				// The count is captured before the loop because each removal of row 0 shifts the
				// rest up; with 3 rows, row 0 is removed three times.
				int rows = hsmTableModel_.getRowCount();
				for( int ii = 0; ii < rows; ++ii )
				{
					hsmTableModel_.removeRow( 0 );
				}
				tblCompleteCondition.setModel( hsmTableModel_ );
				// The literal "/10" matches MAX_CONDITION_NUM's initial value; the other count
				// updates use the field.
				lblClassificationNum.setText(String.valueOf( 0 ) + "/10");
				txtCondition.removeAll();
				return;
			}

		} catch (Exception e) {
			System.out.println(e);
			HsmError hsme = new HsmError( 481726468, e );
			new HsmErrorDlg(hsme,hsmDocument_  );
		}
	}

	/**
	 *<tt><b>btnAddItem_actionPerformed</b></tt> <br>
	japanese :検索条件の登録ボタンが押されたときの処理<br>
	登録可能個数に達していたらエラ－ダイアログを表示して終了する<br>
	　 <br>@param e_ ActionEvent型のキーイベントが渡されます<br>
	 */

	void btnAddItem_actionPerformed(ActionEvent e_) {
		// 登録個数が最大登録個数に達していた場合、エラーを出して終了
		if(conditionNum_ >= MAX_CONDITION_NUM){
			// conditionNum_ is kept equal to the table's row count by setConditionNum, so with 10
			// rows 10 >= 10 shows the error and nothing is added.
			HsmError hsme = new HsmError( 348626962 );
			new HsmErrorDlg(hsme,hsmDocument_ );
			return;
		}

		// The control builds and stores the condition; setConditionNum next recounts
		// tblCompleteCondition, so the label reflects the rows the control added.
		hostSearchDataControl_.addConditionList();

		// 登録数の表示を更新する
		setConditionNum();

		// 登録済みの条件があれば削除・保存ボタンを有効にする
		if( tblCompleteCondition.getRowCount() >= 1 ) {
			// Delete and save only make sense once at least one condition is registered.
			btnDelete.setEnabled(true);
			btnSaveCondition.setEnabled(true);
		} // if

		// Resets prevColmn_ on the list view to -1 after its rows change.
		tblCompleteCondition.prevColmn_ = -1;

	}

	/**
	 *  <tt><b>btnClear_actionPerformed</b></tt><br>
	　 <br>
	japanese :クリアボタンが押されたときのイベント<br>
	　 <br>@param e ActionEvent型のキーイベントが渡されます<br>
	 * @see JP.co.Elbelio.soft.System_Manager.console.HsmDBCreateQueryFormView#newSearch_actionPerformed
	 */

	void btnClear_actionPerformed(ActionEvent e) {
		// Clearing is the same full reset as starting a new search.
		newSearch_actionPerformed( e );
	}

	/**
	 *<tt><b>btnDeleteCondition_actionPerformed</b></tt>
	　 <br>
	japanese :条件ファイル削除をしようとしたときの動作
	　 <br>
	 * @param e ActionEvent型のキーイベントが渡されます<br>
	 * @exception HsmException   japanese:HsmExceptionが発生した場合
	 * @exception Exception   japanese:Exceptionが発生した場合
	 */

	void btnDeleteCondition_actionPerformed(ActionEvent e) {
		try{
			// ファイル名が入ってくるリストを用意しておく
			Vector fileStringList_ = new Vector();
			String selectDeleteFile_ = new String();

			// ファイル一覧とタイトル、ダイアログの種類を引数としてダイアログを表示する
			// 選択されたファイル名が返る
			fileStringList_ = hsmDocument_.getQueryFileNameData( hsmFuncNodeData_ );
			String title = hsmResource_.getString("HSTSCH_DELETETITLE");
			// Kind 2 selects the delete variant of the file dialog.
			selectDeleteFile_ = GetSelectFileName(fileStringList_ , title, new Integer(2));

			// ファイル一覧ないいずれのファイル名も選ばなかった場合はそのまま終了
			if( selectDeleteFile_.equals("") ) {
				return;
			} // if
			// 選択されたファイルが削除される
			hsmDocument_.deleteQueryFileData( hsmFuncNodeData_, selectDeleteFile_ );
		}
		catch ( HsmException hsme ) {
			new HsmErrorDlg(hsme.getError(),hsmDocument_ );
		} catch (Exception e2) {
			System.out.println(e2);
			HsmError hsme = new HsmError( 483299332 ,e2);
			new HsmErrorDlg(hsme,hsmDocument_  );
		}
	}

	/**
	 *<tt><b>btnDelete_actionPerformed</b></tt><br>
	　<br>
	japanese :削除ボタンが押された時のイベント<br>
	　<br>
	 * @param e ActionEvent型のキーイベントが渡されます<br>
	 */

	void btnDelete_actionPerformed(ActionEvent e) {
		// getSelectedRow returns -1 when no row is selected, which is reported as an error.
		int selectRowNo_ = tblCompleteCondition.getSelectedRow();
		if(selectRowNo_ == -1 ) {
			HsmError error = new HsmError( 346923030 );
			new HsmErrorDlg(error,hsmDocument_  );
			return;
		} // if
		// The Integer key in column 0 is read before the row is removed, because delConditionList
		// needs it afterwards.
		Integer No_ = (Integer)tblCompleteCondition.getValueAt( selectRowNo_, 0);
		try {
			int maxRowNum = tblCompleteCondition.getRowCount();
			// Checks the selected index against the row count before the model is changed.
			if( selectRowNo_ > maxRowNum) {
				// SetSeletedRow()エラー発生
				HsmError error = new HsmError( 481136644 );
				new HsmErrorDlg(error,hsmDocument_  );
				return;
			} // if
			DefaultTableModel tableMode_ = (DefaultTableModel)tblCompleteCondition.getModel();
			tableMode_.removeRow( selectRowNo_ );
			tblCompleteCondition.setModel( tableMode_ );
			// Delete and save stay enabled only while rows remain.
			if(tableMode_.getRowCount() == 0) {
				btnDelete.setEnabled(false);
				btnSaveCondition.setEnabled(false);
			} // if
			else {
				btnDelete.setEnabled(true);
				btnSaveCondition.setEnabled(true);
			} // else
		} // try
		catch(NumberFormatException _e) {
			System.out.println(_e);
			HsmError error = new HsmError( 481136644,_e );
			new HsmErrorDlg(error,hsmDocument_  );
			return;
		} // catch
		// The control's copy of the condition is removed only after the table row is gone, and
		// setConditionNum then recounts the table.
		hostSearchDataControl_.delConditionList( No_ );

		setConditionNum();
		// 選択時
		tblCompleteCondition.clearSelection();

		// A synthetic mouse event reuses tblCompleteCondition_selectsdc to reload the inputs from
		// the row that becomes selected; that handler reads only the event's source, so the
		// computed coordinates do not change its result.
		long onClickTime_ = 0;
		int baseLineX_ = 0;
		int baseLineY_ = 0;

		long timeNow_ = new Date().getTime();
		Dimension intercellSpacing_ = tblCompleteCondition.getIntercellSpacing();
		int sWidth_ = (int) intercellSpacing_.getWidth();
		int sHeight_ = (int) intercellSpacing_.getHeight();

		baseLineX_ = sWidth_ / 2;
		// The point is derived from the intercell spacing; with a 1 by 1 spacing and selectRowNo_
		// 2, x is 0 and y is 1*3 - 0 = 3.
		baseLineY_ = sHeight_ * (selectRowNo_ + 1) - sHeight_ / 2;
		// If rows remain at the deleted index, the row that moved up into it is selected.
		if( selectRowNo_ < tblCompleteCondition.getRowCount() ) {
			tblCompleteCondition.setRowSelectionInterval( selectRowNo_, selectRowNo_ );
			tblCompleteCondition_selectsdc( new MouseEvent(tblCompleteCondition, 500, timeNow_, 501, baseLineX_, baseLineY_, 1, false) );
			tblCompleteCondition.requestFocus();
		} // if
		else if(selectRowNo_ == tblCompleteCondition.getRowCount() && (selectRowNo_ != 0)) {
			tblCompleteCondition.setRowSelectionInterval( selectRowNo_ - 1, selectRowNo_ - 1 );
			tblCompleteCondition_selectsdc( new MouseEvent(tblCompleteCondition, 500, timeNow_, 501, baseLineX_, baseLineY_, 1, false) );
			tblCompleteCondition.requestFocus();
		} // else if
		if( tblCompleteCondition.getRowCount() == 0 ) {
			tblCompleteCondition.clearSelection();
		} // if
	}

	/**
	 *<tt><b>btnOK_actionPerformed</b></tt><br>
	　<br>
	japanese :OKボタンが押されたときのイベント<br>
	　<br>
	 * @param e ActionEvent型のキーイベントが渡されます<br>
	 * @exception HsmException   japanese:HsmExceptionが発生した場合
	 * @exception Exception   japanese:Exceptionが発生した場合
	 */

	void btnOK_actionPerformed(ActionEvent e) {
		try {

		    hsmHostSerchData_ = new HsmHostSerchData();
		    // true asks the control for the query used to search; a null result ends the action
		    // with no further message here.
		    hsmHostSerchData_ = hostSearchDataControl_.addClassificationData( true );
			if( hsmHostSerchData_ == null ) {
				return;
			}
		    // Only mode 0 searches; in mode 1 the built query simply remains in hsmHostSerchData_.
		    if( DispView_ == 0 ) {

		    	// サーバーから検索結果を取得
		     hsmHostSerchResultListData_ = hsmDocument_.getSerchInfoData( hsmFuncNodeData_, hsmHostSerchData_ );

		     // 検索条件を表示
			    setSearchCondition( hsmHostSerchData_ );

		    	// 検索結果一覧を表示
		     setSearchResult( hsmHostSerchResultListData_ );
		     // A missing FuncNode is turned into a coded HsmException after the result is drawn,
		     // so the catch below shows it and the card is not switched.
		     if( hsmFuncNodeData_ == null ) {
					throw new HsmException(414220304);
				}
				// Stores the result model and the query on the node before telling the document to
				// re-enable its menus for it.
				hsmFuncNodeData_.setUserObject( tblSerchResult_.getModel() );
				hsmFuncNodeData_.setUserObject2( hsmHostSerchData_ );
				hsmDocument_.reEnableMenu(hsmFuncNodeData_);
				hostSearch.setText(hsmResource_.getString("HSTSCH_RESULTTITLE_DETAILS"));
				// Shows the result card and records its name so showQuerydraw leaves this card
				// alone.
				cardLayout1_.show(panlBasePanelHostSerch_, "HOST_SEARCH_RESULT_PANEL");
		    	currentLayoutTable = "HOST_SEARCH_RESULT_PANEL";
			} // if

		} catch( HsmException he ){
			new HsmErrorDlg( he.getError(),hsmDocument_  );
		} catch (Exception e2) {
			System.out.println(e2);
			HsmError hsme = new HsmError( 481333252 ,e2);
			new HsmErrorDlg(hsme,hsmDocument_  );
		}
	}

	/**
	 *<tt><b>btnReadCondition_actionPerformed</b></tt><br>
	　<br>
	japanese :条件読み込みボタンが押された時のイベント<br>
	　<br>
	 * @param e ActionEvent型のキーイベントが渡されます<br>
	 * @exception HsmException   japanese:HsmExceptionが発生した場合
	 * @exception Exception   japanese:Exceptionが発生した場合
	 */

	void btnReadCondition_actionPerformed(ActionEvent e) {
		try {
			Vector fileStringList_ = new Vector();
			String selectReadFile_ = new String();
			fileStringList_ = hsmDocument_.getQueryFileNameData( hsmFuncNodeData_ );
			String title = hsmResource_.getString("HSTSCH_READTITLE");
			// Kind 0 selects the read variant of the file dialog.
			selectReadFile_ = GetSelectFileName(fileStringList_ , title, new Integer(0));
			if( selectReadFile_.equals( "" ) ) {
				return;
			} // if

			// 読み込んだ条件を登録済み条件一覧に取り込む
			HsmHostSerchData hsmHostSerchData_ = hsmDocument_.getQueryFileReadData( hsmFuncNodeData_, selectReadFile_ );

			fileImportConditionList(hsmHostSerchData_);

		} catch (HsmException hsme) {
			new HsmErrorDlg(hsme.getError(),hsmDocument_  );
		} catch (Exception e2) {
			System.out.println(e2);
			HsmError hsme = new HsmError( 481202180 ,e2);
			new HsmErrorDlg(hsme,hsmDocument_  );
		}
	}

	/**
	 *<tt><b>btnSaveCondition_actionPerformed</b></tt><br>
	　<br>
	japanese :条件保存ボタンが押された時のイベント<br>
	　<br>
	 * @param e ActionEvent型のキーイベントが渡されます<br>
	 * @exception HsmException   japanese:HsmExceptionが発生した場合
	 * @exception Exception   japanese:Exceptionが発生した場合
	 */

	void btnSaveCondition_actionPerformed(ActionEvent e) {
		try {

			hsmHostSerchData_ = new HsmHostSerchData();

			// false asks the control for the query used for saving rather than searching; null is
			// reported with an error dialog.
			hsmHostSerchData_ = hostSearchDataControl_.addClassificationData(false);
			if( hsmHostSerchData_ == null ) {
				HsmError hsme = new HsmError( 481333252 );
				new HsmErrorDlg(hsme,hsmDocument_  );
				return;
			}

			// With exactly one classification and an empty classification-condition field, the
			// field is filled with that classification's index, for example "3"; this happens
			// after addClassificationData has built hsmHostSerchData_.
			if(hsmHostSerchData_.getQueryNum() == 1 &&txtClassificationCondition.getText().length() == 0 ) {
				Vector queryClassification_ = hsmHostSerchData_.getQueryClassificationData();
				if(queryClassification_.size() > 0) {
					int indexNo_ = ((HsmHostSerchQueryClassificationData)queryClassification_.elementAt( 0 )).getIndexNo();
					txtClassificationCondition.setText( (new Integer( indexNo_ )).toString() );
				} // if
			} // if
			Vector fileStringList_ = new Vector();
			String selectSaveFile_ = new String();
			fileStringList_ = hsmDocument_.getQueryFileNameData( hsmFuncNodeData_ );
			String title = hsmResource_.getString("HSTSCH_WRITETITLE");
			// Kind 1 selects the write variant of the file dialog.
			selectSaveFile_ = GetSelectFileName(fileStringList_ , title, new Integer(1));
			if( selectSaveFile_.equals( "" ) ) {
				return;
			} // if
			// The chosen name is stored on the query before the document writes it; a false return
			// is reported as an error.
			hsmHostSerchData_.setQueryFileName( selectSaveFile_ );
			boolean writeFlag = hsmDocument_.getQueryFileWriteData( hsmFuncNodeData_,  hsmHostSerchData_ );
			if(!writeFlag) {
				HsmError hsme = new HsmError( 414154768 );
				new HsmErrorDlg(hsme,hsmDocument_  );
			}

		} catch( HsmException he ){
			new HsmErrorDlg( he.getError(),hsmDocument_  );
		} catch (Exception e2) {
			System.out.println(e2);
			HsmError hsme = new HsmError( 481267716 ,e2);
			new HsmErrorDlg(hsme,hsmDocument_  );
		}
	}

	/**
	 * Enables every input, then narrows them. A wildcard or an empty operator disables the second
	 * condition and value, and a wildcard also disables the operator and first condition; for
	 * example true leaves only cmbItemValue1 enabled.
	 */
	private void chkComboBoxEnabled( boolean wildcard, String strTemp_) {
		cmbItemCondition1.setEnabled( true );
		cmbItemCondition2.setEnabled( true );
		cmbItemValue1.setEnabled( true );
		cmbItemValue2.setEnabled( true );
		cmbItemOperate.setEnabled( true );
		if(wildcard || strTemp_.equals("")) {
			cmbItemCondition2.setEnabled( false );
			cmbItemValue2.setEnabled( false );
			if( wildcard ) {
				cmbItemOperate.setEnabled( false );
				cmbItemCondition1.setEnabled( false );
			}
		}
	}
	/**
	 *<tt><b>chkIsuseWildcard_actionPerformed</b></tt><br>
	 japanese :ワイルドカードが選択された時に発生させるイベント<br>
	　<br>
　　　@param e ActionEvent型のキーイベントが渡されます<br>
	 */
	void chkIsuseWildcard_actionPerformed(ActionEvent e) {
		// Forces fixed selections for the condition and operator combos and disables all inputs
		// except the first value while the wildcard is on.
		if ( chkIsuseWildcard.isSelected() ) {
			cmbItemCondition1.setSelectedItem( hsmResource_.getString("HSTSCH_ELSE") );
			cmbItemCondition2.setSelectedItem( hsmResource_.getString("HSTSCH_ELSE") );
			// Selecting an item can fire cmbItemOperate_actionPerformed, which re-enables the
			// second row for a non-nothing operator; the setEnabled calls below come after, so the
			// disabled state wins.
			cmbItemOperate.setSelectedItem( hsmResource_.getString("HSTSCH_AND") );
			cmbItemCondition1.setEnabled( false );
			cmbItemCondition2.setEnabled( false );
			cmbItemValue2.setEnabled( false );
			cmbItemOperate.setEnabled( false );
		}
		else {
			cmbItemCondition1.setEnabled( true );
			cmbItemValue1.setEnabled( true );
			cmbItemOperate.setEnabled( true );
			// Index 2 is strNothing, given the order in which jbInit adds the items, so the second
			// condition stays disabled when no second operand applies.
			if( cmbItemOperate.getSelectedIndex() != 2 ) {
				cmbItemCondition2.setEnabled( true );
				cmbItemValue2.setEnabled( true );
			}
			else {
				cmbItemCondition2.setEnabled( false );
				cmbItemValue2.setEnabled( false );
			}
		}
	}

	/**
	 * Depth-first search of the children of currentNodeData_, not the node itself, for an item
	 * name equal to key_; it returns the first match in preorder or null. With root, child A and
	 * grandchild B, searching "B" checks A, recurses into A and returns B.
	 */
	private HsmHostSerchNodeData chkLeafData(HsmHostSerchNodeData currentNodeData_, String key_) {
		Vector composition_ = currentNodeData_.getChildNodes();
		Object data_ = null;
		for(int ii = 0; ii < composition_.size(); ii++) {
			data_ = composition_.get(ii);
			if(((HsmHostSerchNodeData)data_).getItemName().equals(key_)) {
				return (HsmHostSerchNodeData)data_;
			} // if
			else {
				HsmHostSerchNodeData data2_ = chkLeafData((HsmHostSerchNodeData)data_, key_);
				if(data2_ != null) {
					return data2_;
				} // if
			} // else
		} // for
		return null;
	}

	/**
	 *<tt><b>cmbItemOperate_actionPerformed</b></tt><br>
	　<br>
	japanese :抽出条件で”And”、”Or”、”値以外の条件”とで
	分けてその時の動作を決めるイベント<br>
	それぞれの時で必要以外の条件登録フォームを使用不可にする<br>
	　<br>
	 * @param e ActionEvent型のキーイベントが渡されます<br>
	 */
	void cmbItemOperate_actionPerformed(ActionEvent e) {
		// strNothing disables the second condition and clears its value; any other string enables
		// them; a selection that is not a String, including null, is reported as an error.
		Object object_ = cmbItemOperate.getSelectedItem();
		if(object_ instanceof String) {
			String str_ = (String)object_;
			if(str_.equals(strNothing)) {
				cmbItemCondition2.setEnabled( false );
				cmbItemValue2.setEnabled( false );
				cmbItemValue2.setSelectedItem(null);
			} // if
			else {
				cmbItemCondition2.setEnabled( true );
				cmbItemValue2.setEnabled( true );
			} // else
		} // if
		else {
			HsmError hsme = new HsmError( 481071108 );
			new HsmErrorDlg(hsme,hsmDocument_  );
		} // else
	}

	/**
	 *<tt><b>detailsView_actionPerformed</b></tt>
	 japanese :検索結果を詳細表示にするイベント
	　  <br>
  @param e ActionEvent型のキーイベントが渡されます
　　 @exception Exception   japanese:Exceptionが発生した場合
	 */

	public void detailsView_actionPerformed(ActionEvent e) {
	    try {
	      // Redraws the cached result with the detail filter and updates the title without
	      // contacting the server.
	      setSearchResult(hsmHostSerchResultListData_);
		    hostSearch.setText(hsmResource_.getString("HSTSCH_RESULTTITLE_DETAILS"));
	      // Without a FuncNode the view still changes, but nothing is stored on a node.
	      if( hsmFuncNodeData_ == null ) {
				return;
			}
			hsmFuncNodeData_.setUserObject( tblSerchResult_.getModel() );
			hsmFuncNodeData_.setUserObject2( hsmHostSerchData_ );
			hsmDocument_.reEnableMenu(hsmFuncNodeData_);
		}catch( HsmException he ){
			new HsmErrorDlg( he.getError(),hsmDocument_  );
		} catch( Exception ex ) {
		    System.out.println( ex );
				HsmError hsme = new HsmError( 483823620 ,ex);
				new HsmErrorDlg(hsme,hsmDocument_  );
		}
	}

	/**
	 *<tt><b>draw</b></tt>
	 japanese :画面描画するメソッド
	 */

	public void draw() {
		// Drawing here amounts to asking for keyboard focus.
		this.requestFocus();
	}

	/**
	 *<tt><b>fileImportConditionList</b></tt>
	 japanese :各ファイルから入手した条件登録リストを各条件登録用のテーブルにインポートするメソッド
	　  <br>&nbsp;&nbsp;&nbsp;&nbsp;
　　 @param fileImportList_ HsmHostSerchData型の読み込んだ検索条件
	 */

	public void fileImportConditionList(HsmHostSerchData fileImportList_){

		// Empties the condition table first, removing row 0 once per original row, so the file's
		// conditions replace rather than extend it.
		int rows = hsmTableModel_.getRowCount();

		for( int ii = 0; ii < rows; ++ii )
		{
			hsmTableModel_.removeRow( 0 );
		} // for

		Vector input_ = new Vector();
		// Each element must be an HsmHostSerchQueryClassificationData; anything else shows an
		// error and returns, leaving the rows already added in the table while conditionNum_ and
		// the control stay untouched.
		Vector fileList_ = fileImportList_.getQueryClassificationData();
		String agentKindName_ = null;
		String conditionKey_ = null;
		int indexNo_ = 0;

		for(int ii = 0; ii < fileList_.size(); ii++) {
			HsmCurrentSerchData currentData_ = new HsmCurrentSerchData();
			Object fileListClassification_ = fileList_.elementAt(ii);
			if(fileListClassification_ instanceof HsmHostSerchQueryClassificationData) {
				HsmHostSerchQueryClassificationData fileListData_ = (HsmHostSerchQueryClassificationData)fileListClassification_;
				agentKindName_ = fileListData_.getAgentKindName();
				conditionKey_ = fileListData_.getConditionKey();
				indexNo_ = fileListData_.getIndexNo();
				currentData_.setAgentKindName(agentKindName_);
				// The first space-separated token is dropped; nextToken("") switches to an empty
				// delimiter set and returns the rest, whose leading space is stripped below, so
				// "Linux Disk Used" becomes "Disk Used".
				StringTokenizer tok_ = new StringTokenizer(conditionKey_," ");
				tok_.nextToken();
				String conditionKey2_ = tok_.nextToken("");
				if(conditionKey2_.startsWith(" ")) {
					conditionKey2_ = conditionKey2_.substring(1,conditionKey2_.length());
				} // if
				currentData_.setConditionKey(conditionKey2_);
				currentData_.setIndexNo(indexNo_);
				String itemName_ = null;
				HsmHostSerchNodeData data_ = null;
				// The full, unsplit key is looked up in the current tree to copy the leaf's input
				// way onto the imported condition.
				DefaultTreeModel model = (DefaultTreeModel)hsmHostSerchTree_.getModel();
				DefaultMutableTreeNode nodeData_ = null;
				Object treeRoot_ = model.getRoot();
				if(treeRoot_ instanceof DefaultMutableTreeNode) {
					nodeData_ = (DefaultMutableTreeNode)treeRoot_;
					Object treeRootUserObject_ = null;
					treeRootUserObject_  = nodeData_.getUserObject();
					if(treeRootUserObject_ instanceof HsmHostSerchNodeData) {
						HsmHostSerchNodeData data2_ = chkLeafData((HsmHostSerchNodeData)treeRootUserObject_, conditionKey_);
						String leafDataInput_ = data2_.getConditionInputWay();
						currentData_.setConditionInputWay(leafDataInput_);

						Vector condition_ = fileListData_.getQueryConditionData();
						HsmHostSerchQueryConditionData conditionDataFeedBack_ = null;
						// The first stored condition fills condition1, value1 and the operator,
						// and the second fills condition2 and value2; the wildcard flag is
						// overwritten on each pass, so the last condition's flag is kept.
						for( int jj= 0; jj < condition_.size(); jj++ ) {
							Object condition2_ = condition_.elementAt(jj);
							if(condition2_ instanceof HsmHostSerchQueryConditionData) {
								conditionDataFeedBack_ = (HsmHostSerchQueryConditionData)condition2_;
							} // if
							else {
								HsmError hsme = new HsmError( 482906116 );
								new HsmErrorDlg(hsme,hsmDocument_  );
								return;
							} // else

							String value_ = conditionDataFeedBack_.getCondition();
							String condition_2 = conditionDataFeedBack_.getInequality();
							boolean isWildCard_ = conditionDataFeedBack_.getIsWildCard();
							String andOr_ = conditionDataFeedBack_.getAndOr();

							if(jj == 0) {
								currentData_.setCondition1(condition_2);
								currentData_.setValue1(value_);
								currentData_.setOperate(andOr_);
							} // if
							else if(jj == 1) {
								currentData_.setCondition2(condition_2);
								currentData_.setValue2(value_);
							} // else if
							currentData_.setIsWildCard(isWildCard_);
							// A single condition blanks the second row and the operator;
							// chkComboBoxEnabled later reads the empty operator as no second
							// operand.
							if(condition_.size() == 1) {
								currentData_.setCondition2("");
								currentData_.setValue2("");
								currentData_.setOperate("");
							} // if
						} // for
						// Builds the table row from the condition and the input way and keeps the
						// object for the control.
						currentData_.addTableList(leafDataInput_);
						setRowData(currentData_.getAddRowValue());
						input_.addElement(currentData_);
					} // if
					else {
						HsmError hsme = new HsmError( 482906116 );
						new HsmErrorDlg(hsme,hsmDocument_  );
						return;
					} // else
				} // if
				else {
					HsmError hsme = new HsmError( 482906116 );
					new HsmErrorDlg(hsme,hsmDocument_  );
					return;
				} // else
			} // if
			else {
				HsmError hsme = new HsmError( 482906116 );
				new HsmErrorDlg(hsme,hsmDocument_  );
				return;
			} // else
		} // for

		// The count comes from input_, which grows in step with the rows added to the table.
		conditionNum_ = input_.size();
		lblClassificationNum.setText(conditionNum_ + "/" + MAX_CONDITION_NUM);

		// Buttons are only enabled here; an empty import leaves them as they were.
		if( input_.size() > 0 ) {
			btnDeleteCondition.setEnabled( true );
			btnReadCondition.setEnabled( true );
			btnDelete.setEnabled( true );
			btnSaveCondition.setEnabled( true );
		}
		// The control receives all imported conditions at once, after the table rows exist.
		hostSearchDataControl_.addConditionList( input_ );
		String queryIndex_ = fileImportList_.getQueryIndex();
		// The file's query index replaces the classification-condition text.
		txtClassificationCondition.removeAll();
		txtClassificationCondition.setText(queryIndex_);
	}

	//画面描画をするのに必要なクラスを生成するメソッド
	private void jbInit(HsmDocument hsmDocument_, int DispView_) throws HsmException {

		// The tree data is fetched for hsmFuncNodeData_, which both constructors set before
		// calling this method.
		HsmTreeData treeData_ = hsmDocument_.getTreeFileData(hsmFuncNodeData_);
		// With a null layout every component below is placed by its explicit bounds.
		this.setLayout(null);
		this.setSize(new Dimension(500, 470));
		this.setPreferredSize(new Dimension(443, 443));
		panlBasePanelHostSerch_.setBounds(new Rectangle(0, 0, 500, 470));
		panlBasePanelHostSerch_.setLayout(cardLayout1_);
		panlCreateQuery.setLayout(null);
		panlCreateQuery.setBounds(new Rectangle(0, 0, 500, 450));
		lblSerch.setForeground(Color.black);
		lblSerch.setText(hsmResource_.getString("HSTSCH_SERCHCONDITION"));
		lblSerch.setBounds(new Rectangle(3, 3, 60, 17));
		pnlSerch.setBorder(BorderFactory.createEtchedBorder());
		pnlSerch.setBounds(new Rectangle(3, 23, 440, 153));
		pnlSerch.setLayout(null);
		sclpnlSerch.setBounds(new Rectangle(3, 5, 213, 143));
		TreeNode sd = treeData_.GetTree();

		hsmHostSerchTree_ = new HsmHostSerchTree(hsmDocument_,sd);
		// Selecting a tree node drives treeSerch_valueChanged, which fills and enables the inputs.
		hsmHostSerchTree_.addTreeSelectionListener(
		  new TreeSelectionListener() {
		    public void valueChanged(TreeSelectionEvent e_) {
		     treeSerch_valueChanged(e_);
		    }
		  }
		);
		lblTitleClassification.setForeground(Color.black);
		lblTitleClassification.setText(hsmResource_.getString( "HSTSCH_Item" ));
		lblTitleClassification.setBounds(new Rectangle(220, 6, 30, 17));

		// A read-only, borderless text field serves as the item label; the tree handler resets its
		// caret to 0 so a long name shows from its start.
		lblClassification.setEditable( false );
		lblClassification.setScrollOffset( 0 );
		lblClassification.setSelectionColor(Color.black);
		lblClassification.setBorder(null);
		lblClassification.setBackground(this.getBackground());
		lblClassification.setBounds(new Rectangle(258, 6, 175, 17));

		lblConditionTitle.setForeground(Color.black);
		lblConditionTitle.setText(hsmResource_.getString("HSTSCH_CONDITION"));
		lblConditionTitle.setBounds(new Rectangle(220, 26, 30, 17));

		lblCondition.setForeground(Color.black);
		lblCondition.setBounds(new Rectangle(258, 26, 182, 17));

		cmbItemValue1.setBounds(new Rectangle(220, 48, 150, 20));
		cmbItemValue1.setEditable(true);
		// The value and condition inputs start disabled until a leaf is selected in the tree.
		cmbItemValue1.setEnabled( false );
		( (JTextField) cmbItemValue1.getEditor().getEditorComponent() ).setDocument( new HsmLimitedDocument( 255 ) );

		cmbItemCondition1.setBounds(new Rectangle(375, 48, 60, 20));
		cmbItemCondition1.setEnabled( false );

		cmbItemOperate.setBounds(new Rectangle(220, 73, 100, 20));
		// The items are added before the listener is attached, so building the list does not reach
		// cmbItemOperate_actionPerformed.
		cmbItemOperate.addItem( strAnd );
		cmbItemOperate.addItem( strOr );
		cmbItemOperate.addItem( strNothing );
		cmbItemOperate.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e_) {
					cmbItemOperate_actionPerformed(e_);
				}
			}
		);
		cmbItemOperate.setEnabled( false );

		cmbItemValue2.setBounds(new Rectangle(220, 98, 150, 20));
		cmbItemValue2.setEditable(true);
		cmbItemValue2.setEnabled( false );
		( (JTextField) cmbItemValue2.getEditor().getEditorComponent() ).setDocument( new HsmLimitedDocument( 255 ) );

		cmbItemCondition2.setBounds(new Rectangle(375, 98, 60, 20));
		cmbItemCondition2.setEnabled( false );

		chkIsuseWildcard.setText(hsmResource_.getString("HSTSCH_WILDCARD"));
		chkIsuseWildcard.setBounds(new Rectangle(220, 123, 200, 17));
		chkIsuseWildcard.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e_ ) {
					chkIsuseWildcard_actionPerformed( e_ );
				}
			}
		);
		// The wildcard box stays disabled until a leaf supplies an item.
		chkIsuseWildcard.setEnabled( false );

		btnAddItem.setBorder(BorderFactory.createRaisedBevelBorder());
		btnAddItem.setText(hsmResource_.getString("HSTSCH_ADDLIST"));
		btnAddItem.setBounds(new Rectangle(140, 184, 160, 24));
		btnAddItem.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e_) {
					btnAddItem_actionPerformed(e_);
				}
			}
		);
		btnAddItem.setEnabled(false);

		lblCompleteConditionTitle.setForeground(Color.black);
		lblCompleteConditionTitle.setText(hsmResource_.getString("HSTSCH_SETTINGCONDITION"));
		lblCompleteConditionTitle.setBounds(new Rectangle(3, 196, 100, 17));

		pnlCompleteCondition.setBorder(BorderFactory.createEtchedBorder());
		pnlCompleteCondition.setBounds(new Rectangle(3, 216, 440, 192));
		pnlCompleteCondition.setLayout(null);

		lblClassificationNumTitle.setForeground(Color.black);
		lblClassificationNumTitle.setText(hsmResource_.getString("HSTSCH_ITEMNUM"));
		lblClassificationNumTitle.setBounds(new Rectangle(5, 3, 50, 17));

		lblClassificationNum.setForeground(Color.black);
		lblClassificationNum.setBounds(new Rectangle(60, 3, 50, 17));
		// The table is still empty here, so the label reads 0 out of MAX_CONDITION_NUM.
		conditionNum_ = tblCompleteCondition.getRowCount();
		lblClassificationNum.setText(conditionNum_ + "/" + MAX_CONDITION_NUM);
		Vector tableColumns_ = new Vector();
		tableColumns_.addElement(hsmResource_.getString("HSTSCH_INDEX"));
		tableColumns_.addElement(hsmResource_.getString("HSTSCH_CONDITION"));
		// Two columns, index and condition, with no rows; the same model is later set on
		// tblCompleteCondition.
		hsmTableModel_ = new HsmTableModel( tableColumns_,  0 );

		sclpanCompleteConditon.setBounds(new Rectangle(12, 25, 416, 80));

		btnDelete.setBorder(BorderFactory.createRaisedBevelBorder());
		btnDelete.setText(hsmResource_.getString("HSTSCH_DELETELIST"));
		btnDelete.setBounds(new Rectangle(335, 108, 93, 24));
		btnDelete.setEnabled( false );
		btnDelete.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e_) {
					btnDelete_actionPerformed(e_);
				}
			}
		);

		lblClassificationConditionTitle.setForeground(Color.black);
		lblClassificationConditionTitle.setText(hsmResource_.getString("HSTSCH_DURING_ITEMCONDITION"));
		lblClassificationConditionTitle.setBounds(new Rectangle(12, 122, 103, 17));

		txtClassificationCondition.setBorder(BorderFactory.createLoweredBevelBorder());
		txtClassificationCondition.setBounds(new Rectangle(12, 140, 416, 20));

		btnDeleteCondition.setBorder(BorderFactory.createRaisedBevelBorder());
		btnDeleteCondition.setText(hsmResource_.getString("HSTSCH_DELETEFILE"));
		btnDeleteCondition.setBounds(new Rectangle(12, 163, 130, 24));
		btnDeleteCondition.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e_) {
					btnDeleteCondition_actionPerformed( e_ );
				}
			}
		);

		btnReadCondition.setBorder(BorderFactory.createRaisedBevelBorder());
		btnReadCondition.setText(hsmResource_.getString("HSTSCH_READFILE"));
		btnReadCondition.setBounds(new Rectangle(155, 163, 130, 24));
		btnReadCondition.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e_) {
					btnReadCondition_actionPerformed( e_ );
				}
			}
		);

		btnSaveCondition.setBorder(BorderFactory.createRaisedBevelBorder());
		btnSaveCondition.setText(hsmResource_.getString("HSTSCH_WRITEFILE"));
		btnSaveCondition.setBounds(new Rectangle(298, 163, 130, 24));
		btnSaveCondition.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e_ ) {
					btnSaveCondition_actionPerformed(e_ );
				}
			}
		);
		btnSaveCondition.setEnabled( false );

		btnOK.setBorder(BorderFactory.createRaisedBevelBorder());
		btnOK.setText(hsmResource_.getString("HSTSCH_OK"));
		btnOK.setBounds(new Rectangle(323, 413, 120, 24));
		btnOK.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e_ ) {
					btnOK_actionPerformed(e_);
				}
			}
		);

		btnClear.setBorder(BorderFactory.createRaisedBevelBorder());
		btnClear.setText(hsmResource_.getString("HSTSCH_CLEAR"));
		btnClear.setBounds(new Rectangle(5, 413, 120, 24));
		btnClear.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e_) {
					btnClear_actionPerformed(e_);
				}
			}
		);

		panlSerchResult.setLayout(null);
		panlSerchResult.setSize(new Dimension(500, 443));
		hostSearch.setHorizontalAlignment(0);
		hostSearch.setHorizontalTextPosition(0);
		hostSearch.setBounds(new Rectangle(3, 3, 160, 17));

		detailsView.setBounds(new Rectangle(170, 3, 100, 24));
		detailsView.setText(hsmResource_.getString("HSTSCH_DETAILS_VIEW"));
		detailsView.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e_) {
					detailsView_actionPerformed(e_);
				}
			}
		);
		outlineView.setText(hsmResource_.getString("HSTSCH_OUTLINE_VIEW"));
		outlineView.setBounds(new Rectangle(275, 3, 100, 24));
		outlineView.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e_) {
					outlineView_actionPerformed(e_);
				}
			}
		);
		srhCondition.setText(hsmResource_.getString("HSTSCH_SERCHCONDITION"));
		srhCondition.setBounds(new Rectangle(3, 25, 60, 17));

		sclpaneCondition.setBorder(BorderFactory.createEtchedBorder());
		sclpaneCondition.setBounds(new Rectangle(3, 47, 437, 90));
		txtCondition.setEditable(false);
		srhResult.setLabelFor(tblSerchResult_);
		srhResult.setText(hsmResource_.getString("HSTSCH_RESULE"));
		srhResult.setBounds(new Rectangle(3, 142, 60, 17));
		sclpaneSerchResult.setBounds(new Rectangle(3, 164, 437, 230));
		newSearch.setBounds(new Rectangle(192, 399, 120, 24));
		newSearch.setText(hsmResource_.getString("HSTSCH_NEW_SERCH"));
		newSearch.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e_) {
					newSearch_actionPerformed(e_);
				}
			}
		);
		reSearch.setText(hsmResource_.getString("HSTSCH_RE_SERCH"));
		reSearch.setBounds(new Rectangle(320, 399, 120, 24));
		reSearch.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e_) {
					reSearch_actionPerformed(e_);
				}
			}
		);

		srhCondition.setLabelFor(txtCondition);
		tblSerchResult_.addMouseMotionListener(
			new MouseMotionAdapter() {
				public void mouseDragged(MouseEvent e_) {
					tblSerchResult_mouseDragged(e_);
				}
			}
		);
		// CardLayout shows the first card added, so the view opens on the create panel.
		this.add(panlBasePanelHostSerch_, null);
		panlBasePanelHostSerch_.add(panlCreateQuery, "HOST_SEARCH_CREATE_PANEL");
		panlBasePanelHostSerch_.add(panlSerchResult, "HOST_SEARCH_RESULT_PANEL");
		panlCreateQuery.add(btnAddItem, null);
		panlCreateQuery.add(pnlSerch, null);
		panlCreateQuery.add(pnlCompleteCondition, null);
		panlCreateQuery.add(btnClear, null);
		panlCreateQuery.add(btnOK, null);
		panlCreateQuery.add(lblSerch, null);
		pnlSerch.add(sclpnlSerch, null);
		pnlSerch.add(lblTitleClassification, null);
		pnlSerch.add(lblClassification, null);
		pnlSerch.add(lblConditionTitle, null);
		pnlSerch.add(chkIsuseWildcard, null);
		pnlSerch.add(cmbItemValue2, null);
		pnlSerch.add(cmbItemCondition2, null);
		pnlSerch.add(cmbItemOperate, null);
		pnlSerch.add(cmbItemValue1, null);
		pnlSerch.add(cmbItemCondition1, null);

		pnlSerch.add(lblCondition, null);
		panlCreateQuery.add(lblCompleteConditionTitle, null);
		pnlCompleteCondition.add(lblClassificationNumTitle, null);
		pnlCompleteCondition.add(lblClassificationNum, null);
		pnlCompleteCondition.add(sclpanCompleteConditon, null);
		pnlCompleteCondition.add(btnDelete, null);
		pnlCompleteCondition.add(btnSaveCondition, null);
		pnlCompleteCondition.add(btnReadCondition, null);
		pnlCompleteCondition.add(btnDeleteCondition, null);
		pnlCompleteCondition.add(txtClassificationCondition, null);
		pnlCompleteCondition.add(lblClassificationConditionTitle, null);

		sclpanCompleteConditon.getViewport().add( tblCompleteCondition, null);
		// Mode 0 is single selection, so getSelectedRow identifies at most one condition.
		tblCompleteCondition.setSelectionMode(  0  );
		tblCompleteCondition.setModel( hsmTableModel_ );
		tblCompleteCondition.isSetTableModel_ = false;
		tblCompleteCondition.setAdjustSize(sclpanCompleteConditon.getWidth());
		int[] columnSizes = new int[2];
		columnSizes[0] = 50;
		// The index column gets 50 and the condition column the adjusted width minus 55; an
		// adjustWidth_ of 416 would give 361.
		columnSizes[1] = tblCompleteCondition.adjustWidth_ - 55;
		tblCompleteCondition.setColumnSizes(columnSizes);
		tblCompleteCondition.draw(hsmTableModel_);
		tblCompleteCondition.isDecRadix_ = true;
		// Pressing a row reloads its stored condition into the inputs.
		tblCompleteCondition.addMouseListener(

		  new MouseAdapter() {
		  	public void mousePressed(MouseEvent e_) {
		  		tblCompleteCondition_selectsdc( e_ );
		  	}
		  }
		);
		sclpnlSerch.getViewport().add(hsmHostSerchTree_, null);
		panlSerchResult.add(newSearch, null);
		panlSerchResult.add(sclpaneSerchResult, null);
		panlSerchResult.add(sclpaneCondition, null);
		panlSerchResult.add(srhCondition, null);
		panlSerchResult.add(srhResult, null);
		panlSerchResult.add(hostSearch, null);
		panlSerchResult.add(reSearch, null);
		panlSerchResult.add(detailsView, null);
		panlSerchResult.add(outlineView, null);
		sclpaneCondition.getViewport().add(txtCondition, null);
		sclpaneSerchResult.getViewport().add(tblSerchResult_, null);
	}

	/**
	 *<tt><b>newSearch_actionPerformed</b></tt>
	 japanese :新規検索ボタンが押された場合に
	条件作成画面へ戻してダイアログを初期化するイベント
	　  <br>&nbsp;&nbsp;&nbsp;&nbsp;
　　 @param e_ ActionEvent型のキーイベントが渡されます
	 */

	public void newSearch_actionPerformed(ActionEvent e_) {

		// control.initialized must run before SetSettingConditionList(null), because that method
		// empties the table only when the control's currentData_ is null.
		hsmHostSerchData_ = null;
		hostSearchDataControl_.initialized();
		SetSettingConditionList( hsmHostSerchData_ );
		conditionNum_ = 0;
		// Marking the create card first lets showQuerydraw act even when the result card is
		// visible, so the node's user objects are cleared and the create card is shown.
		currentLayoutTable = "HOST_SEARCH_CREATE_PANEL";
		showQuerydraw();
		try {
			// A fresh model built from the document's tree replaces the old one; selecting row 0
			// then goes through treeSerch_valueChanged, which disables the inputs when that row is
			// not a leaf. Failures here are swallowed.
			HsmTreeData treeData_ = hsmDocument_.getTreeFileData( hsmFuncNodeData_ );
		    DefaultTreeModel model = new DefaultTreeModel(treeData_.GetTree());
			hsmHostSerchTree_.setModel(model);
			hsmHostSerchTree_.setSelectionRow(0);
			btnAddItem.setEnabled(false);
		}
		catch( Exception e ) {
			//エラー処理なし
		}

		btnSaveCondition.setEnabled( false );
		btnDelete.setEnabled( false );
		txtClassificationCondition.setText("");
		chkIsuseWildcard.setSelected(false);
		lblCondition.setText("");
		lblClassification.setText("");

		// The column widths are reapplied in the same way as in jbInit before the list is redrawn.
		int[] columnSizes = new int[2];
	        columnSizes[0] = 50;
	        columnSizes[1] = tblCompleteCondition.adjustWidth_ - 55;

	    tblCompleteCondition.setColumnSizes(columnSizes);
	    tblCompleteCondition.isSetTableModel_ = false;
		try {
			tblCompleteCondition.draw();
		}
		catch( Exception e ) {
			//エラー処理なし
		}
	}

	/**
	 *<tt><b>outlineView_actionPerformed</b></tt>
	 japanese :概要表示ボタンが押された時のイベント
	  <br>&nbsp;&nbsp;&nbsp;&nbsp;
	 * @param e_ ActionEvent型のキーイベントが渡されます
	 * @exception HsmException   japanese:HsmExceptionが発生した場合
	 * @exception Exception   japanese:Exceptionが発生した場合
	 */

	public void outlineView_actionPerformed(ActionEvent e_) {
		try {
			// Outline drawing keeps rows of view type 2 or 3 and does not apply column positions.
			setSearchResultOutline( hsmHostSerchResultListData_ );
			hostSearch.setText( hsmResource_.getString("HSTSCH_RESULTTITLE_OUTLINE") );
			if( hsmFuncNodeData_ == null ) {
						return;
			}
			hsmFuncNodeData_.setUserObject( tblSerchResult_.getModel() );
			hsmFuncNodeData_.setUserObject2( hsmHostSerchData_ );
			hsmDocument_.reEnableMenu(hsmFuncNodeData_);
		}catch( HsmException he ){
			new HsmErrorDlg( he.getError(),hsmDocument_  );
		} catch( Exception ex ) {
			System.out.println( ex );
			HsmError hsme = new HsmError( 483889156 ,ex);
			new HsmErrorDlg(hsme,hsmDocument_  );
		}

	}

	/**
	 *<tt><b>reSearch_actionPerformed</b></tt>
	 japanese :再検索ボタンが押された時のイベント
	  <br>&nbsp;&nbsp;&nbsp;&nbsp;
	 * @param e_ ActionEvent型のキーイベントが渡されます
	 */

	public void reSearch_actionPerformed(ActionEvent e_) {
		// Returns to the create card like a new search but keeps the registered conditions and the
		// query; only the tree and the wildcard box are reset.
		currentLayoutTable = "HOST_SEARCH_CREATE_PANEL";
		showQuerydraw();
		try {
		    HsmTreeData treeData_ = hsmDocument_.getTreeFileData( hsmFuncNodeData_ );
		    DefaultTreeModel model = new DefaultTreeModel(treeData_.GetTree());
			hsmHostSerchTree_.setModel(model);
			hsmHostSerchTree_.setSelectionRow(0);
			btnAddItem.setEnabled(false);
		}
		catch( Exception e ) {
			//エラー処理なし
		}
		chkIsuseWildcard.setSelected(false);
	}

	/**
	 *<tt><b>setConditionNum</b></tt>
	 japanese :登録済み条件の数を数え直して表示を更新するメソッド
	  <br>&nbsp;&nbsp;&nbsp;&nbsp;
	 */

	void setConditionNum() {
		// The table's row count is the source of truth for conditionNum_, which btnAddItem
		// compares with MAX_CONDITION_NUM.
		conditionNum_ = tblCompleteCondition.getRowCount();
		lblClassificationNum.setText(conditionNum_ + "/" + MAX_CONDITION_NUM);
	}

	/**
	FuncNode変更用メソッド
	 @param hsmFuncNode_  新しく設定するFuncNodeData
 */

	public void setFuncNode(HsmFuncNodeData hsmFuncNode_){
		// After the node changes, its user objects are set from the card currently shown.
		hsmFuncNodeData_ = hsmFuncNode_;
		setUserObjectToFuncNode();
	}

	/**
	 *<tt><b>setRowData</b></tt>
	 japanese :ビューに行番号と抽出項目を設定するメソッド
	  <br>&nbsp;&nbsp;&nbsp;&nbsp;
	 * @param rowData_ HsmCurrentSerchData.getAddRowValue()から受け取ったObject[]型のリスト
	 */

	void setRowData(Object[] rowData_) {
		// Rows come from HsmCurrentSerchData.getAddRowValue, whose first element becomes the
		// Integer key in column 0.
		hsmTableModel_.addRow( rowData_ );
	}

	/**
	 * 検索条件を表示する.
	 * @param  data_             検索条件Data
	 */
	public void setSearchCondition( HsmHostSerchData data_) throws HsmException {
	    // The text width tracks the classification count: with 2 classifications the area is given
	    // 5 columns.
	    String serchCondition_ = data_.toString2();
	    Vector vector = data_.getQueryClassificationData();
	    txtCondition.setColumns(vector.size() + 3);
	    txtCondition.setText( serchCondition_ );
	}

	/**
	 * 検索結果を表示する.
	 * @param  data_             検索結果
	 */
	public void setSearchResult( HsmHostSerchResultListData data_ ) throws HsmException {

	    HsmTableModel model = null;
	    int                 i=0;
	    Vector              columnp_ = null;
	    Vector              column_ = null;
	    Vector              row_    = null;
	    int            viewType_  = 0;
	    Object              object_  = null;

	    // Get Data
	    Vector listData_ = data_.getResultListData();
	    column_ = data_.getResultColData();
	    // The first column header is replaced with a blank before the model is built.
	    column_.set(0, " ");

	    model    = new HsmTableModel( column_, 0 );

	    // 詳細表示  あるいは　詳細ＤＢ表示
	Object appletData = null;
	       for( i=0; i < listData_.size(); ++i ) {
		object_ = listData_.elementAt( i );
		if(!(object_ instanceof HsmHostSerchResultData)){
		    /* object_がNon-HsmHostSerchResultDataの場合エラーに */
			HsmError hsme = new HsmError( 481595396 );
						new HsmErrorDlg(hsme,hsmDocument_  );
						// A non-result element aborts before drawing, so the table keeps its
						// previous contents.
						return;
		}else {
			row_ = ((HsmHostSerchResultData)object_).getResultData();
					viewType_ = ((HsmHostSerchResultData)object_).getViewType();
		    	// Details keep view types 1 and 3 while the outline keeps 2 and 3, so a type 3 row
		    	// appears in both views.
		    	if(viewType_ == 1 || viewType_ == 3) {
			    	model.addRow( row_ );
		    	}
		}

		}

	    // Column positions are applied only in the detail view.
	    columnp_ = data_.getColumnPosition();
	    tblSerchResult_.setColumnPositions( columnp_ );
	    tblSerchResult_.draw( model );

	}

	/**
	 * 検索結果(簡単)を表示する.
	 * @param  data_             検索結果
	 */
	public void setSearchResultOutline( HsmHostSerchResultListData data_ ) throws HsmException {

	    HsmTableModel model = null;
	    int                 i=0;
	    Vector              column_ = null;
	    Vector              row_    = null;
	    int            viewType_  = 0;
	    Object              object_  = null;

	    // Get Data
	    Vector listData_ = data_.getResultListData();
	    column_ = data_.getResultColData();
	    model    = new HsmTableModel( column_, 0 );

	    // 概要表示
	       for( i=0; i < listData_.size(); ++i ) {
		object_ = listData_.elementAt( i );
		if(!(object_  instanceof HsmHostSerchResultData)){
		    /* object_がNon-HsmHostSerchResultDataの場合エラーに */
			HsmError hsme = new HsmError( 483758084 );
						new HsmErrorDlg(hsme,hsmDocument_  );
						return;
		}else {
			row_ = ((HsmHostSerchResultData)object_).getResultData();
					viewType_ = ((HsmHostSerchResultData)object_).getViewType();
		    	if(viewType_ == 2 || viewType_ == 3) {
			    	model.addRow( row_ );
		    	}
		}

		}

	    tblSerchResult_.draw( model );
	}

	/**
	 * Queryの表示、非表示、サーバー問い合わせ処理に伴い
	 * 変更されたテーブルリストデータをノードのユーザーオプジェクトとして登録するメソッド。
	 */
	public void setUserObjectToFuncNode() {
		// Any recorded card other than the create card stores the result model and query; null or
		// the create card clears both, and both paths re-enable the node's menus.
		if(currentLayoutTable != null && (!currentLayoutTable.equals("HOST_SEARCH_CREATE_PANEL"))) {
			if( hsmFuncNodeData_ != null ) {
				hsmFuncNodeData_.setUserObject( tblSerchResult_.getModel() );
				hsmFuncNodeData_.setUserObject2( hsmHostSerchData_ );
				hsmDocument_.reEnableMenu(hsmFuncNodeData_);
			}
		}
		else {
			if( hsmFuncNodeData_ != null ) {
				hsmFuncNodeData_.setUserObject(null);
				hsmFuncNodeData_.setUserObject2(null);
				hsmDocument_.reEnableMenu(hsmFuncNodeData_);
			}
		}
	}

	/**
	 * 検索結果画面以外を表示している場合、ユーザーオプジェクトを消去して条件作成画面を表示させるメソッド。
	 */
	public void showQuerydraw() {
		// Acts unless the result card is current; callers that leave the result card set
		// currentLayoutTable to the create card first.
		if((currentLayoutTable == null) || (!currentLayoutTable.equals("HOST_SEARCH_RESULT_PANEL"))) {
			if( hsmFuncNodeData_ != null ) {
				hsmFuncNodeData_.setUserObject(null);
				hsmFuncNodeData_.setUserObject2(null);
				hsmDocument_.reEnableMenu(hsmFuncNodeData_);
			}
			cardLayout1_.show(panlBasePanelHostSerch_, "HOST_SEARCH_CREATE_PANEL");
		currentLayoutTable = "HOST_SEARCH_CREATE_PANEL";
		}
	}

	void tblCompleteCondition_selectsdc(MouseEvent e_) {
		// The source is cast to HsmListView, which holds both for real presses and for the event
		// built in btnDelete_actionPerformed.
		int selectIndex_ = ((HsmListView)e_.getSource()).getSelectedRow();
		if( selectIndex_ < 0 ) {
			return;
		}
		Object obj_ = tblCompleteCondition.getValueAt(selectIndex_,0);
		int index_ = 0;
		if(obj_ instanceof Integer) {
			index_ = ((Integer)obj_).intValue();

			try{
				// The Integer in column 0 selects the stored condition; null is reported as an
				// error.
				HsmCurrentSerchData feedBack_ = hostSearchDataControl_.dataFeedBack(index_);
				if(feedBack_ == null) {
					HsmError hsme = new HsmError( 481398788 );
								new HsmErrorDlg(hsme,hsmDocument_  );
								return;
				} // if
				String keyName_ = null;
				// Row 0's user object is the root from which chkLeafData searches.
				Object baseNode_  = hsmHostSerchTree_.getPathForRow( 0 ).getLastPathComponent();
				DefaultTreeModel treeModel = null;
				Object userdata_ = null;
				if(!(baseNode_ instanceof DefaultMutableTreeNode)) return;
				userdata_ = ((DefaultMutableTreeNode)baseNode_).getUserObject();
				if(!(userdata_ instanceof HsmHostSerchNodeData)) return;
				// Rebuilds the full tree key as agent kind, space and condition key, the reverse
				// of the split in fileImportConditionList: "Linux" and "Disk Used" give "Linux
				// Disk Used".
				keyName_ = new StringBuffer(String.valueOf(feedBack_.getAgentKindName())).append(" ").append(feedBack_.getConditionKey()).toString();
				HsmNodeData hsmData_ = chkLeafData((HsmHostSerchNodeData)userdata_,keyName_);
				// The combo values are set only after this tree selection, so whatever the tree's
				// selection handling does to them is then overwritten by the stored condition.
				hsmHostSerchTree_.setSelectedNode(hsmData_);
				DefaultMutableTreeNode selectedNode_ = hsmData_.getTreeNode();
				DefaultTreeModel model = (DefaultTreeModel) hsmHostSerchTree_.getModel();
				TreeNode[] target_3 = model.getPathToRoot(selectedNode_);
				TreePath tpath = new TreePath(target_3);
				hsmHostSerchTree_.scrollPathToVisible(tpath);
				String itemName_ = feedBack_.getCondition1();
				// Maps the stored condition word, looked up under EQUAL, ELSE and the other plain
				// keys, to its HSTSCH_ display string; a value matching none leaves the combo's
				// selection unchanged.
				if(itemName_.equals(hsmResource_.getString("EQUAL"))) {
					cmbItemCondition1.setSelectedItem(hsmResource_.getString("HSTSCH_EQUAUL"));
				} // if
				else if(itemName_.equals(hsmResource_.getString("ELSE"))) {
					cmbItemCondition1.setSelectedItem(hsmResource_.getString("HSTSCH_ELSE"));
				} // else if
				else if(itemName_.equals(hsmResource_.getString("MORE"))) {
					cmbItemCondition1.setSelectedItem(hsmResource_.getString("HSTSCH_MORE"));
				} // else if
				else if(itemName_.equals(hsmResource_.getString("LESS"))) {
					cmbItemCondition1.setSelectedItem(hsmResource_.getString("HSTSCH_LESS"));
				} // else if
				else if(itemName_.equals(hsmResource_.getString("OVER"))) {
					cmbItemCondition1.setSelectedItem(hsmResource_.getString("HSTSCH_OVER"));
				} // else if
				else if(itemName_.equals(hsmResource_.getString("UNDER"))) {
					cmbItemCondition1.setSelectedItem(hsmResource_.getString("HSTSCH_UNDER"));
				} // else if
				itemName_ = feedBack_.getCondition2();
				if(itemName_.equals(hsmResource_.getString("EQUAL"))) {
					cmbItemCondition2.setSelectedItem(hsmResource_.getString("HSTSCH_EQUAUL"));
				} // if
				else if(itemName_.equals(hsmResource_.getString("ELSE"))) {
					cmbItemCondition2.setSelectedItem(hsmResource_.getString("HSTSCH_ELSE"));
				} // else if
				else if(itemName_.equals(hsmResource_.getString("MORE"))) {
					cmbItemCondition2.setSelectedItem(hsmResource_.getString("HSTSCH_MORE"));
				} // else if
				else if(itemName_.equals(hsmResource_.getString("LESS"))) {
					cmbItemCondition2.setSelectedItem(hsmResource_.getString("HSTSCH_LESS"));
				} // else if
				else if(itemName_.equals(hsmResource_.getString("OVER"))) {
					cmbItemCondition2.setSelectedItem(hsmResource_.getString("HSTSCH_OVER"));
				} // else if
				else if(itemName_.equals(hsmResource_.getString("UNDER"))) {
					cmbItemCondition2.setSelectedItem(hsmResource_.getString("HSTSCH_UNDER"));
				} // else if
				cmbItemValue1.setSelectedItem(feedBack_.getValue1());
				cmbItemValue2.setSelectedItem(feedBack_.getValue2());
				chkIsuseWildcard.setSelected(feedBack_.getIsWildCard());
				// AND and OR are restored as they are; anything else, including the empty operator
				// of a single imported condition, selects the nothing entry.
				if(feedBack_.getOparate().equals(hsmResource_.getString("HSTSCH_AND"))) {
					cmbItemOperate.setSelectedItem(hsmResource_.getString("HSTSCH_AND"));
				}
				else if(feedBack_.getOparate().equals(hsmResource_.getString("HSTSCH_OR"))) {
					cmbItemOperate.setSelectedItem(hsmResource_.getString("HSTSCH_OR"));
				}
				else {
					cmbItemOperate.setSelectedItem(hsmResource_.getString("HSTSCH_NOTHIG"));
				} // else
				// Reapplies the enabled state from the stored wildcard flag and operator, so an
				// empty operator disables the second row.
				chkComboBoxEnabled(feedBack_.getIsWildCard(),feedBack_.getOparate());
			} // try
			catch(Exception E_) {
				HsmError hsme = new HsmError( 481398788,E_ );
				new HsmErrorDlg(hsme,hsmDocument_  );
			} // catch
		} // if
	}

	/**
	 * Receives the drag events that jbInit routes from tblSerchResult_; with an empty body,
	 * dragging has no effect.
	 */
	public void tblSerchResult_mouseDragged(MouseEvent e_) {

	}


	void treeSerch_valueChanged(TreeSelectionEvent e) {
		// Only leaf nodes fill the inputs; any other node sends control to the final branch, which
		// disables them.
		Object treeobj = e.getPath().getLastPathComponent();
		DefaultMutableTreeNode node = null;
		if(treeobj instanceof DefaultMutableTreeNode) {
			node  = (DefaultMutableTreeNode)treeobj;
		}
		if(node == null) {
			HsmError hsme = new HsmError( 481464324 );
						new HsmErrorDlg(hsme,hsmDocument_  );
						return;
		} // if
		if(node.isLeaf()) {
			HsmNodeData nodeData_ = null;
			Object object_ = null;
			object_ = node.getUserObject();
			if(object_ instanceof HsmNodeData ) {
				nodeData_  = (HsmNodeData)object_;
			} // if
			if(nodeData_ == null ) {
				HsmError hsme = new HsmError( 481464324 );
						new HsmErrorDlg(hsme,hsmDocument_  );
						return;
			} // if
			// Walks up the parents until a node's name equals one of the four OS type resource
			// names; reaching null means the leaf sits under no known type.
			HsmNodeData parentNodeData_ = nodeData_;
			while( !(parentNodeData_.getName().equals(hsmResource_.getString("WINDOWS_TYPE")))
				  && !(parentNodeData_.getName().equals(hsmResource_.getString("HP-UX_TYPE")))
				  && !(parentNodeData_.getName().equals(hsmResource_.getString("CLIENT_TYPE")))
				  && !(parentNodeData_.getName().equals(hsmResource_.getString("LINUX_TYPE")))) {
				parentNodeData_ = parentNodeData_.getParentNode();
				if( parentNodeData_ == null )
					break;
			} // while
			String host_ = null;
			if(parentNodeData_ == null) {
				HsmError hsme = new HsmError( 481464324 );
							new HsmErrorDlg(hsme,hsmDocument_  );
							return;
			} // if
			if(parentNodeData_.getName().equals(hsmResource_.getString("WINDOWS_TYPE"))) {
				host_ = "Windows";
			} // if
			else if(parentNodeData_.getName().equals(hsmResource_.getString("HP-UX_TYPE"))) {
				host_ = "HP-UX";
			} // else if
			else if(parentNodeData_.getName().equals(hsmResource_.getString("CLIENT_TYPE"))) {
				host_ = "Client";
			} // else if
			else if(parentNodeData_.getName().equals(hsmResource_.getString("LINUX_TYPE"))) {
				host_ = "Linux";
			}
			else {
				HsmError hsme = new HsmError( 414351382 );
				new HsmErrorDlg(hsme,hsmDocument_  );
				return;
			} // else
			Object nodedata2_ = node.getUserObject();
			if(nodedata2_ instanceof HsmHostSerchNodeData) {
				HsmHostSerchNodeData hostSerchNodeData_ = (HsmHostSerchNodeData)nodedata2_;
				if(hostSerchNodeData_.getItemName() != null) {
				    lblClassification.setVisible( false );
	    				lblClassification.setText(hostSerchNodeData_.getItemName());
				    lblClassification.setCaretPosition( 0 );
				    lblClassification.setVisible( true );
				} // if
				String inputData_ = hostSerchNodeData_.getConditionInputWay();
				if(inputData_ != null) {
					// The input way must be "S" or "N", and it doubles as the resource key for
					// lblCondition's text.
					if(!( (inputData_.equals("S")) || (inputData_.equals("N")) ) ) {
						HsmError hsme = new HsmError( 414351382 );
						new HsmErrorDlg(hsme,hsmDocument_  );
						return;
					} // if
					lblCondition.setText(hsmResource_.getString(inputData_));
					Vector condition_ = hostSerchNodeData_.getCompare();
					Vector conditionData_ = hostSerchNodeData_.getCondititonData();
					// All four combos are emptied before being refilled for the new item.
					if(cmbItemCondition1.getItemCount() > 0) {
						cmbItemCondition1.removeAllItems();
					}
					if(cmbItemCondition2.getItemCount() > 0) {
						cmbItemCondition2.removeAllItems();
					}
					if(cmbItemValue1.getItemCount() > 0) {
						cmbItemValue1.removeAllItems();
					}
					if(cmbItemValue2.getItemCount() > 0) {
						cmbItemValue2.removeAllItems();
					}
					chkIsuseWildcard.setEnabled(true);
					btnAddItem.setEnabled(true);
					int ii = 0;
					Object object2_ = null;
					// Only String entries are offered, and both condition combos get the same
					// list.
					for(; ii < condition_.size(); ii++) {
						object2_ = condition_.elementAt(ii);
						if(object2_ instanceof String) {
							cmbItemCondition1.addItem((String)object2_);
							cmbItemCondition2.addItem((String)object2_);
						} // if
					} // for
					Object dataCor_ = null;
					// Without predefined values each value combo holds only an empty entry and
					// shows no drop-down rows; otherwise it shows 5 rows, starting with "".
					if(conditionData_.size() == 0) {
						cmbItemValue1.setMaximumRowCount(0);
						cmbItemValue2.setMaximumRowCount(0);
						String emptyString_ = "";
						cmbItemValue1.insertItemAt(emptyString_,0);
						cmbItemValue2.insertItemAt(emptyString_,0);
					} // if
					else {
						cmbItemValue1.setMaximumRowCount(5);
						cmbItemValue2.setMaximumRowCount(5);
						String emptyString_ = "";
						cmbItemValue1.insertItemAt(emptyString_,0);
						cmbItemValue2.insertItemAt(emptyString_,0);
						// Sorts the vector from getCondititonData in place, so ["b", "a"] yields
						// the items "", "a", "b".
						Collections.sort(conditionData_);
						for(int jj = 0; jj < conditionData_.size(); jj++) {
							dataCor_ = conditionData_.elementAt(jj);
							if(dataCor_ instanceof String) {
								cmbItemValue1.addItem((String)dataCor_);
								cmbItemValue2.addItem((String)dataCor_);
							}
						}
					} // else
					// Data Control
					cmbItemOperate.setSelectedIndex(0);
					chkComboBoxEnabled(chkIsuseWildcard.isSelected(),(String)cmbItemOperate.getSelectedItem());
				} // if
				else {
					HsmError hsme = new HsmError( 414351382 );
					new HsmErrorDlg(hsme,hsmDocument_  );
					return;
				} // else
			} // if
			else {
				HsmError hsme = new HsmError( 481464324 );
				new HsmErrorDlg(hsme,hsmDocument_  );
				return;
			} // else
		}
		else {
			// Selecting a non-leaf disables every input and clears both labels, so nothing can be
			// added without an item.
			int hsmRow_ = 0;
			cmbItemCondition1.setEnabled(false);
			cmbItemCondition2.setEnabled(false);
			cmbItemValue1.setEnabled(false);
			cmbItemValue2.setEnabled(false);
			cmbItemOperate.setEnabled(false);
			chkIsuseWildcard.setEnabled(false);
			btnAddItem.setEnabled(false);
			lblCondition.setText("");
			lblClassification.setText("");
		} // else
	}
}
