/*
 * Shows the gateway alert log in a table and lets the user confirm or delete alerts, keeping host
 * icons in the tree in step with unconfirmed alerts. The Delete key, double-click, menu and
 * toolbar events all go through confirmAlert or the document's deleteGatewayAlert and then call
 * reload. reload fetches fresh log data, updates host icons through checkAlertExist and rebuilds
 * the table with draw. When a table model is already installed, draw refills that same model, and
 * sortClonedModel puts the previously shown alerts back in their old order. Selection changes are
 * pushed to the document as a list of HsmAlert objects.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmAlert;
import JP.co.Elbelio.soft.System_Manager.data.HsmError;
import JP.co.Elbelio.soft.System_Manager.data.HsmEvent;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmHostNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmListData;
import JP.co.Elbelio.soft.System_Manager.data.HsmTableModel;

import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableModelEvent;

public class HsmAlertLogListView extends HsmListView 
	implements HsmEventListener
{
	/**
	 * Stays null until the first reload; draw() uses that null to choose between fetching data and
	 * a plain redraw, and valueChanged skips building the selection while it is null.
	 */
	protected HsmListData hsmAlertLogData_ = null;
	/**
	 * Tree node whose user object is replaced by the current table model on every reload, and
	 * which is passed to reEnableMenu.
	 */
	protected HsmFuncNodeData node_ = null;

	JMenuItem Conf_ = null;
	JMenuItem AllConf_ = null;
	JMenuItem Altdel_ = null;

    HsmToolBar hsmToolBar_ = hsmDocument_.getToolBar();

	/**
	 * Makes reload show the log-limit message at most once for the life of this view, however many
	 * reloads find the limit exceeded.
	 */
	boolean isShownLimitMes_ = false;

	/**
	 * Delete-key handler: deletes the selected alerts only when every one of them is already
	 * confirmed; a single unconfirmed alert cancels the whole deletion without any message.
	 */
	static class delSelection extends KeyAdapter{
		private final HsmAlertLogListView	listView;

		delSelection(HsmAlertLogListView anObj){
			listView = anObj;
		}

		public void keyPressed(KeyEvent e){
			try
			{
				if(e.getKeyCode() == KeyEvent.VK_DELETE)
				{
					int count		= 0;
					boolean del		= true;

					JTable tb		= null;

					int selected_rc	= 0,
						num		= 0;

					int[] num_array	= null;
		
					// The listener is registered on the view itself, so the source is this table.
					tb			= (JTable)e.getSource();
					selected_rc	= tb.getSelectedRowCount();
					num_array	= tb.getSelectedRows();
				
					// 選択している行分のデータを処理
					if(selected_rc>0)
					{
					for(count=0; count<selected_rc; count++)
					{
						// 確認が行われていないアラートを検出したら
						if(!((HsmAlert)listView.hsmTableModel_.getUerObject(num_array[count])).getConfirmed())
						{
							del = false;
							break;
						}
					}
			
					if(del)
					{
						// Deletion stops at the first alert the document fails to delete; alerts
						// already deleted stay deleted and reload is skipped, so the table keeps
						// its old rows until the next reload.
						for(count=0; count<selected_rc; count++)
						{
							// 削除するためにアラートキーを取得する
							num = ((HsmAlert)listView.hsmTableModel_.getUerObject(num_array[count])).getAlertKey();
							// 指定されたアラートを削除する
							if(!listView.hsmDocument_.deleteGatewayAlert(num))
								// エラーにする
								throw new HsmException(410091540);
						}

						// 再集計を行う
						listView.reload();
					}
					}

				}
			}
			catch(HsmException se)
			{
				// エラー表示
				new HsmErrorDlg(se.getError(), listView.hsmDocument_);
			}
			catch(Exception ee)
			{
				System.out.println(ee);
				// エラー表示
				HsmError error = new HsmError(477204484, ee);
				new HsmErrorDlg(error, listView.hsmDocument_);
			}
		}
	}

	/**
	 * Column widths are given for seven columns in display order, and the Delete-key handler is
	 * attached here so it works as soon as the view exists.
	 */
	public HsmAlertLogListView(HsmDocument hsmDocument,HsmFuncNodeData node) throws HsmException
	{
		super(hsmDocument);
		node_ = node;
		selectedNode_ = new Vector();
		int[] size = {
						40,
						95,
						125,
						80,
						80,
						270,
						90
		};			
		setColumnSizes(size);
		addKeyListener(new delSelection(this));
	}

	/**
	 * Confirms every row in the table, selected or not, then reloads once; a failing confirmAlert
	 * aborts the remaining rows and skips the reload.
	 */
	void AllConf_actionPerformed(ActionEvent event) 
    {
		try
		{
			int gyousu	= 0,
				num 	= 0;

			// 行数を取得する
			gyousu = getRowCount();

			// 行が無ければ終了
			if(gyousu>0)
			{
				// 選択しているかどうかに関係なく１行ずつ処理する
				for(num=0; num<gyousu; num++)
				{
					confirmAlert(num);
				}
				// 表示を更新する
				reload();
			}
		}
		catch(HsmException e)
		{
			// エラー表示
			new HsmErrorDlg(e.getError(), hsmDocument_);
		}
		catch(Exception ee)
		{
			System.out.println(ee);
			// エラー表示
			HsmError error = new HsmError(477204484, ee);
			new HsmErrorDlg(error, hsmDocument_);
		}
    }

	/**
	 * Deletes the selected alerts only if none is unconfirmed, with all_count counting the
	 * unconfirmed ones; otherwise nothing happens and no message is shown. As with the Delete key,
	 * a failed deletion stops the loop and skips reload.
	 */
	void Altdel_actionPerformed(ActionEvent event) 
    {
		try
		{
			int count		= 0,
				all_count	= 0,
				num		= 0;

			int[] num_array	= null;

			// 指定されている項目がある場合のみ処理
			if(getSelectedRowCount()>0)
			{
				num_array	= getSelectedRows();
				
				for(count=0; count<getSelectedRowCount(); count++)
				{
					// 一つでも未確認のアラートが存在すれば削除しない
					if(!((HsmAlert)hsmTableModel_.getUerObject(num_array[count])).getConfirmed())
						all_count++;
				}
		
				if(all_count==0)
				{
					for(count=0; count<getSelectedRowCount(); count++)
					{
						HsmAlert alert_d = (HsmAlert)hsmTableModel_.getUerObject(num_array[count]);
						int errno = 0;
						
						num = alert_d.getAlertKey();
						// 指定されたアラートを削除する
						if(!hsmDocument_.deleteGatewayAlert(num))
							// エラーにする
							throw new HsmException(410091540);
					}
					// 再集計を行う
					reload();
				}
			}
		}
		catch(HsmException e)
		{
			// エラー表示
			new HsmErrorDlg(e.getError(), hsmDocument_);
		}
		catch(Exception ee)
		{
			System.out.println(ee);
			// エラー表示
			HsmError error = new HsmError(477204484, ee);
			new HsmErrorDlg(error, hsmDocument_);
		}
	}

	/**
	 * Confirms only the selected rows; confirmAlert passes over rows that are already confirmed,
	 * so a mixed selection only sends the unconfirmed ones to the document.
	 */
	void Conf_actionPerformed(ActionEvent e) 
    {
		try
		{
			int num			= 0,
				count		= 0;
			int[] num_array	= getSelectedRows();

			// 指定されている項目がある場合のみ処理
			if(getSelectedRowCount()>0)
			{
				for(count=0; count<num_array.length; count++)
				{
					confirmAlert(num_array[count]);
				}
			
				reload();
			}
		}
		catch(HsmException se)
		{
			// エラー表示
			new HsmErrorDlg(se.getError(), hsmDocument_);
		}
		catch(Exception ee)
		{
			System.out.println(ee);
			// エラー表示
			HsmError error = new HsmError(477204484, ee);
			new HsmErrorDlg(error, hsmDocument_);
		}
    }

	/**
	 * Works out, per node id, whether that node has any unconfirmed alert whose level is not 2,
	 * then flips each host's alert flag and icon where it disagrees. The hash holds true while
	 * every alert seen for the node is confirmed or level 2; once it is false, it is never set
	 * back to true.
	 */
	public void checkAlertExist() throws HsmException {
		Vector alerts = hsmAlertLogData_.getLogs();
		Hashtable hash = new Hashtable();
		for( int i = 0; i < alerts.size(); i++ ) {
			HsmAlert alert = (HsmAlert)alerts.get(i);
			
			// 未確認かつ重要度が2以外のアラートがあれば、アラートアイコンが表示されるようにする。
			boolean addflg = alert.getAlertLevel() != 2 ? false: true;
			Integer keyint = new Integer(alert.getNodeId());
			Boolean onflg = new Boolean(alert.getConfirmed() || addflg);
			// Example for node 5: a confirmed level-1 alert stores true; an unconfirmed level-3
			// alert then overwrites it with false; a later unconfirmed level-2 alert would give
			// true but is ignored because the stored value is already false, so node 5 ends false.
			if( !hash.containsKey(keyint) ) {
				hash.put(keyint,onflg);
			} else {
				boolean hasOrFlg = ((Boolean)hash.get(keyint)).booleanValue();
				if( hasOrFlg == true ) {
					hash.put(keyint,onflg);
				}
			}
		}
		
		// アイコンの反映
		Vector hosts = hsmDocument_.getSelectedTree().searchHosts();
		for( int i = 0; i < hosts.size(); i++ ) {
			HsmHostNodeData hnd = (HsmHostNodeData)hosts.get(i);
			if( hnd !=  null ) {
				Integer nodeid = new Integer(hnd.getNodeId());
				Boolean check = (Boolean)hash.get(nodeid);
				// アラートが存在するにもかかわらず、未確認のアラートがなければアイコンを変更
				if( hnd.isExistAlert() && (check == null || check.booleanValue()) ) {
					hnd.setIsExistAlert(false);
					if( hnd.isAlreadyConnected() ) {
						hsmDocument_.changeStatusAndIcon(1,nodeid,false);
					} else {
						hsmDocument_.changeStatusAndIcon(0,nodeid,false);
					}
				// アラートが存在しないにもかかわらず、未確認のアラートがあればアイコンを変更
				} else if( hnd.isExistAlert() == false && (check != null && check.booleanValue() == false)  ) {
					hnd.setIsExistAlert(true);
					if( hnd.isAlreadyConnected() ) {
						hsmDocument_.changeStatusAndIcon(2,nodeid,false);
					} else {
						hsmDocument_.changeStatusAndIcon(0,nodeid,false);
					}
				}
			}
		}
		// Redraws once after all hosts are updated, so the icon changes appear together.
		hsmDocument_.getTreeView().reDraw();
	}

	// 指定されたアラートログの確認を行う
    public void confirmAlert(int targetRow) throws HsmException
    {
		// An index outside the current rows raises an HsmException. A null result from the
		// document is also reported as an error; the returned alert is not used further, because
		// callers refresh the table with reload.
		if(targetRow>=0 && targetRow<getRowCount())
		{
			// 確認が行われていなければ処理
			HsmAlert alert_d = (HsmAlert)hsmTableModel_.getUerObject(targetRow);
			if(!alert_d.getConfirmed())
			{
				// アラート番号を取得
				int num = ((HsmAlert)hsmTableModel_.getUerObject(targetRow)).getAlertKey();
				
				// 選択されたアラートの確認報告を行う
				if( (alert_d = hsmDocument_.confirmGatewayAlert(num)) == null )
					// エラーにする
					throw new HsmException(410222611);
			}
		}
		else
			// エラーにする
			throw new HsmException(477335556);
	}

	/**
	 * The first call has no data yet, so it goes through reload, which fetches the data and comes
	 * back through draw(HsmTableModel).
	 */
	public void draw() throws HsmException {
		if( hsmAlertLogData_ == null ) {
			reload();
		} else {
			super.draw();
		}
	}
	
	/**
	 * When a model is already installed, the same model object is emptied and refilled so the
	 * table keeps it, and sortClonedModel restores the row order last shown; otherwise the new
	 * model is adopted and drawn.
	 */
	public void draw(HsmTableModel tablemodel) throws HsmException {
		if( isSetTableModel_ ) {
			// テーブルモデルを取得する。
			HsmTableModel antiquetablemodel = (HsmTableModel)getModel();

			// 現在のテーブルから取得時の順番を保存する。
			int antiquetablemodelsize = antiquetablemodel.getRowCount();
			int[] order = new int[antiquetablemodelsize];
			System.out.println("");
			// Always reads and removes row 0, so order[] records the keys top to bottom while the
			// model empties.
			for( int row = 0; row < antiquetablemodelsize; row++ ) {
				HsmAlert alert = (HsmAlert)antiquetablemodel.getUerObject(0);
				order[row] = alert.getAlertKey();
				antiquetablemodel.removeRowWithUserObject(0);
			}

			for( int row = 0; row < tablemodel.getRowCount(); row++ ) {
				antiquetablemodel.addRow(tablemodel.getDataVector().elementAt(row),(HsmAlert)tablemodel.getUerObject(row));
			}

			sortClonedModel(antiquetablemodel,order);
			hsmTableModel_ = antiquetablemodel;
			hsmTableModel_.fireTableChanged(new TableModelEvent(hsmTableModel_));
		} else {
			hsmTableModel_ = tablemodel;
			draw();
		}
	} 

	/**
	 * Routes the three alert toolbar events to the same handlers the menu items use; those
	 * handlers ignore their event argument, so null is passed.
	 */
	public void eventOccurred(HsmEvent evt) {
		int id = evt.getEventId();
		switch(id) {
			case HsmEvent.ID_ALERT_CONF:
				Conf_actionPerformed(null);
				break;
			case HsmEvent.ID_ALERT_ALL_CONF:
				AllConf_actionPerformed(null);
				break;
			case HsmEvent.ID_ALERT_DELF:
				Altdel_actionPerformed(null);
				break;
		}
	}

	/**
	 * The popup is built for the node selected in the tree, not for the alert rows selected in
	 * this table.
	 */
	public void openPopupMenu(MouseEvent event) throws HsmException {
		try {
			Vector nodes = new Vector();
			nodes.add(hsmDocument_.getSelectedTree().getTreeSelectedNode());
			hsmDocument_.getToolBar().openPopupMenu(event,nodes);
		} catch( HsmException ex ) {
			throw ex;
		}
	}
	
	// ダブルクリック時に確認報告処理
    public void processMouseEvent(MouseEvent e)
	{
		try
		{
			// A double-click confirms every selected row, not only the clicked one. If
			// confirmation throws, the catch skips super.processMouseEvent, so that click is not
			// passed on.
			if(e.getID() == MouseEvent.MOUSE_CLICKED )
			{
				if( e.getClickCount() == 2 )
				{
					int[] num	= getSelectedRows();
					// １項目ずつ処理する
					for(int count=0; count<num.length; count++)
					{
						confirmAlert(num[count]);
					}
					reload();
				}
			}
			if( e.isPopupTrigger() ) {
				this.openPopupMenu(e);
			}
			super.processMouseEvent(e);
		}
		catch(HsmException se)
		{
			// エラー表示
			new HsmErrorDlg(se.getError(), hsmDocument_);
		}
		catch(Exception ee)
		{
			System.out.println(ee);
			// エラー表示
			HsmError error = new HsmError(477270020, ee);
			new HsmErrorDlg(error, hsmDocument_);
		}

    }

	// 画面の再更新を行う
	public void reload() throws HsmException
	{
		// ゲートウェイのアラートログデータを取得する
		hsmAlertLogData_ = hsmDocument_.getGatewayAlertLogData();
		// The field has already been set to null at this point, so a later draw() will try to
		// reload again.
		if(hsmAlertLogData_ == null)
			// エラーにする
			throw new HsmException(409960464);
			
		// Host icons are updated from the new data before the table is rebuilt.
		checkAlertExist();

		hsmTableModel_ = hsmAlertLogData_.GetTableModel();
		draw(hsmTableModel_);
		// 表示情報を変更
		node_.setUserObject(getModel());

		// メニュー、ツールバーの状態を変更
		hsmDocument_.reEnableMenu(node_);
		if( isShownLimitMes_ == false && hsmAlertLogData_.isLimitOver() ) {
			showLogLimitMessage();
			isShownLimitMes_ = true;
		}
	}

	/**
	 * Moves each previously shown alert, in its saved order, either to the end or to the position
	 * given by append_top_row-1. The first loop walks up from the last row until it meets a key
	 * already in order, leaving append_top_row at the first row of that trailing block of new
	 * keys, or -1 if the last row holds an old key.
	 */
	public void sortClonedModel(HsmTableModel tablemodel,int[] order) throws HsmException {
		// 保存されているキーの行を、新しく追加された行の前（無ければ最後尾）に移動させる。
		int append_top_row = -1;
		// 後ろから検索し、保存済みのキーが見つかるまでの先頭行を記録する。
		boolean findflg = true;
		// Example: rows with keys 7, 3, 9, 10 and order {3, 7}: rows 3 and 2 (keys 10 and 9) are
		// new, and row 1 holds key 3, so the scan stops with append_top_row = 2.
		for( int row1 = tablemodel.getRowCount()-1; row1 >= 0 && findflg == true; row1-- ) {
			HsmAlert alert = (HsmAlert)tablemodel.getUerObject(row1);
			for( int row2 = 0; row2 < order.length; row2++ ) {
				if( order[row2] == alert.getAlertKey() ) {
					// これ以上検索しない
					findflg = false;
					break;
				}
			}
			if( findflg ) {
				append_top_row = row1;
			}
		}

		for( int i = 0; i < order.length; i++ ) {
			int searchkey = order[i];

			boolean find = false;
			HsmAlert alert = null;
			int row = 0;
			for( row = 0; row < tablemodel.getRowCount(); row++ ) {
				alert = (HsmAlert)tablemodel.getUerObject(row);
				if( searchkey == alert.getAlertKey() ) {
					find = true;
					break;
				}
			}

			// Keys in order that the new data no longer contains are skipped. With append_top_row
			// at -1, each found key is removed and appended, so table keys 3, 7 with order {7, 3}
			// end as 7, 3.
			if( find ) {
				Vector datavector = tablemodel.getDataVector().elementAt(row);
				tablemodel.removeRowWithUserObject(row);
				if( append_top_row == -1 ) {
					tablemodel.addRow(datavector,alert);
				} else {
					tablemodel.addRow(append_top_row-1,datavector,alert);
				}
			}
		}
		prevColmn_ = -1; // 新しいテーブル
	}

    /**
     * Once the selection stops adjusting, rebuilds selectedNode_ from the HsmAlert objects of the
     * selected rows and passes it to the document; while no data is loaded, the list is only
     * cleared.
     */
    public void valueChanged(ListSelectionEvent e) 
    {
		// ドキュメント未設定時は何もしない
		if(hsmDocument_ == null)
			return;
			
		HsmAlert selectedAlert = null;
		if(!e.getValueIsAdjusting())
		{
			int[] num = getSelectedRows();

			selectedNode_.removeAllElements();
			if(hsmAlertLogData_ == null) {
				super.valueChanged(e);
				return;
			}

			for( int row = 0; row < num.length; row++ ) {
				selectedAlert = (HsmAlert)((HsmTableModel)getModel()).getUerObject(num[row]);
				selectedNode_.add(selectedAlert);
			}
			
			hsmDocument_.setSelectedAlerts(selectedNode_);
		}
        super.valueChanged(e);
    }
}
