/*
 * Builds a fixed-layout UPS alarm panel with a title label, a one-row table giving the currently
 * arising alarm value, and a scrollable table listing each alarm's number and name. The
 * constructor fetches the alarm list for the menu node, rejects null with an HsmException, and
 * then calls createPanel, which copies the list into two table models. createPanel does not catch
 * HsmException, so a null alarm field is thrown out through the constructor.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvHpuxUpsAlarmData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvHpuxUpsAlarmList;
import JP.co.Elbelio.soft.System_Manager.data.HsmTableModel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;

/**
 *
 * UPS アラーム情報 表示用フォーム
 */
public class HsmInvHpuxUpsAlermFormView extends HsmInvFormView
{
	HsmInvHpuxUpsAlarmList		hsmInvHpuxUpsAlarmList_			= null;	/*UpsAlarmListData					*/
	/**
	* コンストラクタ
	* @param document	Data保持者(ドキュメント)
	* @param funcNode	メニュー定義データ
	*/
	public HsmInvHpuxUpsAlermFormView(HsmDocument document ,HsmFuncNodeData funcNode ) throws HsmException
	{
		super( document , funcNode );
		// The fetched list must be set before createPanel runs, because createPanel reads it.
		hsmInvHpuxUpsAlarmList_ = (HsmInvHpuxUpsAlarmList)hsmDocument_.getManagedData( funcNode );
		if( this.hsmInvHpuxUpsAlarmList_ == null )
		{
			throw new HsmException( 0x189D8010 );
		}
		createPanel();
	}

	/**
	* パネルを生成する
	*/
	public void createPanel() throws HsmException
	{
		setSize( new Dimension( 400, 320 ) );
		setPreferredSize( new Dimension( 400, 320 ) );
		setLayout(null);
		JLabel 						lblUpsAlermTitle;
		JScrollPane 				scrTableTitle;
		JScrollPane 				scrUpsAlarmInfo;
		JViewport 					viewport;
		JTable 						tblTableTitle;
		JTable 						tblUpsAlarmInfo;
		Vector						tableTitle;						/* タイトルリスト  */
		Vector						upsAlarmInfoData;				/* 停電ティア情報リスト   */
		Vector						upsAlarmInfoTitle;				/* 停電ティア情報タイトル   */
		Vector						upsAlarmInfoDataVec;			/* 停電ティア情報データ  */
		DefaultTableModel			upsAlarmInfoTableModel;			/* 停電情報テーブルのモデル */
		DefaultTableModel			upsAlarmInfoDataTableModel;		/* 停電情報タイトルのモデル */
		DefaultTableColumnModel		tblUpsAlarmInfoColumnModel;		/* 停電ティア情報テーブルカラムモデル */
		DefaultTableColumnModel		tblTableTitleColumnModel;		/* 停電テーブルタイトルカラムモデル */

		// This starting value is overwritten before use: each table recomputes it as its scroll
		// pane width less 6, split evenly over the columns.
		int							strWIDTH	= 78;
		int							tblCellCnt;
		int							tblUpsAlarmColumnCnt;
		HsmInvHpuxUpsAlarmData		hsmInvHpuxUpsAlarmData = null;
		lblUpsAlermTitle = new JLabel();
		lblUpsAlermTitle.setForeground(Color.black);
		lblUpsAlermTitle.setBorder(BorderFactory.createLoweredBevelBorder());
		lblUpsAlermTitle.setHorizontalAlignment(SwingConstants.CENTER);
		lblUpsAlermTitle.setText(hsmResource_.getString("UPS_ALERM"));
		lblUpsAlermTitle.setBounds(new Rectangle(12, 8, 96, 21));
		add( lblUpsAlermTitle, null);
		/*テーブルのタイトル部分*/
		tableTitle	= new Vector();
		// Two empty header strings give the summary table two columns with blank headings.
		tableTitle.addElement( "" );
		tableTitle.addElement( "" );
		upsAlarmInfoDataTableModel = new HsmTableModel( tableTitle , 0 );
		// The loop body runs once and leaves through the break at its end.
		for( ; ; )
		{
			tblTableTitle			= new JTable();
			upsAlarmInfoTitle	= new Vector();
			upsAlarmInfoTitle.addElement( hsmResource_.getString("UPS_NOW_ALERMNUM"));
			// A missing arising-alarm value aborts the panel, and the title label added above
			// stays in place.
			if(hsmInvHpuxUpsAlarmList_.getArisingAlart() == null)
			{
				throw new HsmException(0x1C9E9004);
			}
			upsAlarmInfoTitle.addElement( hsmInvHpuxUpsAlarmList_.getArisingAlart());
			upsAlarmInfoDataTableModel.addRow( upsAlarmInfoTitle );
			tblTableTitle.setModel( upsAlarmInfoDataTableModel );
			scrTableTitle		= new JScrollPane();
			scrTableTitle.setBounds(new Rectangle(12, 40, 360, 42));
			viewport			= scrTableTitle.getViewport();
			viewport.add(tblTableTitle, null);
			add( scrTableTitle, null);
			tblTableTitle.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
			tblCellCnt = upsAlarmInfoDataTableModel.getColumnCount();
			// With a 360-pixel pane and two columns this is (360 - 6) / 2 = 177 pixels each.
			// AUTO_RESIZE_OFF keeps those preferred widths instead of stretching columns to the
			// viewport.
			strWIDTH = ( scrTableTitle.getWidth() - 6 ) / tblCellCnt;
			tblTableTitleColumnModel = (DefaultTableColumnModel) tblTableTitle.getColumnModel();
			for( int u = 0 ; u < tblCellCnt ; u++)
			{
				tblTableTitleColumnModel.getColumn(u).setPreferredWidth( strWIDTH );			/*タイトルカラム  */
			}
			break;
		}

		/*停電ティア情報のタイトル*/
		upsAlarmInfoTitle	= new Vector();
		upsAlarmInfoTitle.addElement( hsmResource_.getString("UPS_ALERMNUMBER"));
		upsAlarmInfoTitle.addElement( hsmResource_.getString("UPS_ALERMNAME"));
		upsAlarmInfoData			= hsmInvHpuxUpsAlarmList_.getUpsAlartInfoData();
		upsAlarmInfoTableModel = new HsmTableModel( upsAlarmInfoTitle , 0 );
		// Each alarm entry becomes one row, and an empty list gives a table with headings only.
		int udCnt = upsAlarmInfoData.size();
		for( int i = 0 ;; i++)
		{
			if( i >= udCnt )
			{
				break;
			}
			hsmInvHpuxUpsAlarmData	= (HsmInvHpuxUpsAlarmData)upsAlarmInfoData.elementAt( i );
			upsAlarmInfoDataVec	= new Vector();
			// Any entry with a null number or name throws before the detail table is built, so
			// none of its rows are shown, while the label and summary table already added remain.
			if(hsmInvHpuxUpsAlarmData.getAlarmNum() == null)
			{
				throw new HsmException(0x1C9E9004);
			}
			if(hsmInvHpuxUpsAlarmData.getAlarmName() == null)
			{
				throw new HsmException(0x1C9E9004);
			}
			upsAlarmInfoDataVec.addElement( hsmInvHpuxUpsAlarmData.getAlarmNum() );
			upsAlarmInfoDataVec.addElement( hsmInvHpuxUpsAlarmData.getAlarmName() );
			upsAlarmInfoTableModel.addRow( upsAlarmInfoDataVec );
		}
		tblUpsAlarmInfo = new JTable();
		scrUpsAlarmInfo = new JScrollPane();
		tblUpsAlarmInfo.setModel( upsAlarmInfoTableModel );
		/*停電ティアのスクロールペインを調整	*/
		scrUpsAlarmInfo.setBounds(new Rectangle(12, 92, 360, 200));
		viewport			= scrUpsAlarmInfo.getViewport();
		viewport.add(tblUpsAlarmInfo, null);
		add( scrUpsAlarmInfo, null);
		tblUpsAlarmInfo.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
		tblUpsAlarmColumnCnt = upsAlarmInfoTableModel.getColumnCount();
		// The same width rule as the summary table gives two columns of 177 pixels in the
		// 360-pixel pane.
		strWIDTH = ( scrUpsAlarmInfo.getWidth() - 6 ) / tblUpsAlarmColumnCnt;
		tblUpsAlarmInfoColumnModel = (DefaultTableColumnModel) tblUpsAlarmInfo.getColumnModel();
		for( int i = 0 ;; i++)
		{
			if( i >= tblUpsAlarmColumnCnt )
			{
				break;
			}
			tblUpsAlarmInfoColumnModel.getColumn(i).setPreferredWidth( strWIDTH );			/*タイトルカラム  */
		}
	}
}
