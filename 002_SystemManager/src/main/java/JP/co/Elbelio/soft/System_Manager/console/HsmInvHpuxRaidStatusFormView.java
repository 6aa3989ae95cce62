/*
 * Shows the status of a disk array's units as a grid of icons. The grid has five rows (power unit,
 * AC, fan, battery, charge circuit) and up to six unit columns, with a unit-number row beneath and
 * a horizontal scrollbar when there are more units than columns. The constructor looks up the
 * status data for the menu node and then calls createPanel. createPanel places labels at fixed
 * pixel positions, sizes the scrollbar and fills the first columns. Scrolling calls
 * sbrDaState_adjustmentValueChanged, which refills the same six columns from a shifted start
 * index. Both fill passes read the one data object in hsmInvDiskArrayStatusData_ and report
 * HsmException through an error dialog instead of throwing it.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvDiskArrayStatusData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvDiskArrayStatusUnitData;

import java.awt.Adjustable;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JScrollBar;
import javax.swing.SwingConstants;

/**
 *
 * HP/UX RAIDステータス情報 表示用フォーム
 */
public class HsmInvHpuxRaidStatusFormView extends HsmInvFormView
{
	JLabel					lblDiskArrayStateTitle		= new JLabel();		/*ディスクアレイステータス*/
	JLabel					lblPowerUnitTitle			= new JLabel();		/*電源ユニット*/
	JLabel					lblAcTitle					= new JLabel();		/*商用電源*/
	JLabel					lblFanTitle					= new JLabel();		/*冷却ファン*/
	JLabel					lblBatteryTitle				= new JLabel();		/*バッテリー*/
	JLabel					lblChargeCircuitTitle		= new JLabel();		/*充電回路*/
	/**
	 * Every icon array holds six labels, one per visible column. Column i sits at x = 114 + 56*i,
	 * so column 5 spans 394 to 426, which is where the scrollbar's 312-pixel width ends.
	 */
	JLabel					[]lblPowerUnitIcon			= new JLabel[6];	/*電源ユニットステータス*/
	JLabel					[]lblAcIcon					= new JLabel[6];	/*商用電源ステータス*/
	JLabel					[]lblFanIcon				= new JLabel[6];	/*冷却ファンステータス*/
	JLabel					[]lblBatteryIcon			= new JLabel[6];	/*バッテリーステータス*/
	JLabel					[]lblChargeCircuitIcon		= new JLabel[6];	/*充電回路ステータス*/
	JLabel					[]lblNo						= new JLabel[6];	/*　ユニット番号　　　*/
	/**
	 * Stays hidden unless at least seven units exist; its value is the index of the unit shown in
	 * the first column.
	 */
	JScrollBar				sbrDaState					= new JScrollBar();
	/**
	 * Set once by the constructor and rejected there if null; both fill passes read its five unit
	 * lists.
	 */
	HsmInvDiskArrayStatusData			hsmInvDiskArrayStatusData_	= null;	/*DiskArrayData					*/
	/**
	* コンストラクタ
	* @param document	Data保持者(ドキュメント)
	* @param funcNode	メニュー定義データ
	*/
	public HsmInvHpuxRaidStatusFormView(HsmDocument document ,HsmFuncNodeData funcNode ) throws HsmException
	{
		super( document , funcNode );
		// The data for this menu node is fetched and cast, so an object of another type fails with
		// ClassCastException; null is rejected below so that createPanel can rely on the field.
		hsmInvDiskArrayStatusData_ = (HsmInvDiskArrayStatusData)document.getManagedData( funcNode );
		if( this.hsmInvDiskArrayStatusData_ == null )
		{
			throw new HsmException( 0x189B8010 );
		}
		// Runs last because it reads the data field set above.
		createPanel();
	}

	/**
	* パネルの生成
	*/
	public void createPanel()
	{
		try
		{
			setSize( new Dimension( 450, 281 ) );
			setPreferredSize( new Dimension( 450, 281 ) );
			// With no layout manager, every component is placed by setBounds in absolute pixels
			// within the 450 x 281 panel.
			setLayout(null);

			// All six columns are created up front even when fewer units exist, and unused columns
			// keep empty labels. Rows sit 40 pixels apart at y = 37, 77, 117, 157 and 197, with
			// unit numbers at y = 237.
			for( int  i = 0 ; i < 6; i++)
			{
				lblPowerUnitIcon[i] = new JLabel();
				lblPowerUnitIcon[i].setBounds(new Rectangle(114+(56*i), 37, 32, 32));
				add( lblPowerUnitIcon[i], null);
				lblAcIcon[i] = new JLabel();
				lblAcIcon[i].setBounds(new Rectangle(114+(56*i), 77, 32, 32));
				add( lblAcIcon[i], null);
				lblFanIcon[i] = new JLabel();
				lblFanIcon[i].setBounds(new Rectangle(114+(56*i), 117, 32, 32));
				add( lblFanIcon[i], null);
				lblBatteryIcon[i] = new JLabel();
				lblBatteryIcon[i].setBounds(new Rectangle(114+(56*i), 157, 32, 32));
				add( lblBatteryIcon[i], null);
				lblChargeCircuitIcon[i] = new JLabel();
				lblChargeCircuitIcon[i].setBounds(new Rectangle(114+(56*i), 197, 32, 32));
				add( lblChargeCircuitIcon[i], null);
				lblNo[i] = new JLabel();
				lblNo[i].setForeground(Color.black);
				lblNo[i].setHorizontalAlignment(SwingConstants.CENTER);
				lblNo[i].setBounds(new Rectangle(114+(56*i), 237, 32, 13));
				add( lblNo[i], null);
			}
			/*DiskArrayState表示*/
			lblDiskArrayStateTitle.setForeground(Color.black);
			lblDiskArrayStateTitle.setBorder(BorderFactory.createLoweredBevelBorder());
			lblDiskArrayStateTitle.setHorizontalAlignment(SwingConstants.CENTER);
			lblDiskArrayStateTitle.setText(hsmResource_.getString("DSKARRY_STATE"));
			lblDiskArrayStateTitle.setBounds(new Rectangle(12, 8, 128, 21));
			add( lblDiskArrayStateTitle, null);
			/*電源ユニット表示*/
			lblPowerUnitTitle.setForeground(Color.black);
			lblPowerUnitTitle.setBorder(BorderFactory.createLoweredBevelBorder());
			lblPowerUnitTitle.setHorizontalAlignment(SwingConstants.CENTER);
			lblPowerUnitTitle.setText(hsmResource_.getString("POWER_UNIT"));
			lblPowerUnitTitle.setBounds(new Rectangle(12, 41, 90, 23));
			add( lblPowerUnitTitle, null);
			/*商用電源表示*/
			lblAcTitle.setForeground(Color.black);
			lblAcTitle.setBorder(BorderFactory.createLoweredBevelBorder());
			lblAcTitle.setHorizontalAlignment(SwingConstants.CENTER);
			lblAcTitle.setText(hsmResource_.getString("DSKARRY_AC"));
			lblAcTitle.setBounds(new Rectangle(13, 81, 90, 23));
			add( lblAcTitle, null);
			/*冷却ファン表示*/
			lblFanTitle.setForeground(Color.black);
			lblFanTitle.setBorder(BorderFactory.createLoweredBevelBorder());
			lblFanTitle.setHorizontalAlignment(SwingConstants.CENTER);
			lblFanTitle.setText(hsmResource_.getString("DSKARRY_FAN"));
			lblFanTitle.setBounds(new Rectangle(12, 121, 90, 23));
			add( lblFanTitle, null);
			/*バッテリー表示*/
			lblBatteryTitle.setForeground(Color.black);
			lblBatteryTitle.setBorder(BorderFactory.createLoweredBevelBorder());
			lblBatteryTitle.setHorizontalAlignment(SwingConstants.CENTER);
			lblBatteryTitle.setText(hsmResource_.getString("DSKARRY_BATTERY"));
			lblBatteryTitle.setBounds(new Rectangle(12, 161, 90, 23));
			add( lblBatteryTitle, null);
			/*充電回路表示*/
			lblChargeCircuitTitle.setForeground(Color.black);
			lblChargeCircuitTitle.setBorder(BorderFactory.createLoweredBevelBorder());
			lblChargeCircuitTitle.setHorizontalAlignment(SwingConstants.CENTER);
			lblChargeCircuitTitle.setText(hsmResource_.getString("DSKARRY_CHARGE"));
			lblChargeCircuitTitle.setBounds(new Rectangle(12, 201, 90, 23));
			add( lblChargeCircuitTitle, null);
			/*情報の数に応じてアイコン数を調整*/
			int	endCount = 0;										//表示アイコン数
			if( endCount < hsmInvDiskArrayStatusData_.getPowerUnitData().size() )
			{
				endCount = hsmInvDiskArrayStatusData_.getPowerUnitData().size() ;		/*電源ユニットアイコン数	*/
			}
			if( endCount < hsmInvDiskArrayStatusData_.getAcData().size() )
			{
				endCount = hsmInvDiskArrayStatusData_.getAcData().size() ;				/*商用電源アイコン数　	*/
			}

			if( endCount < hsmInvDiskArrayStatusData_.getFanData().size() )
			{
				endCount = hsmInvDiskArrayStatusData_.getFanData().size() ;			/*冷却ファンアイコン数　	*/
			}
			if( endCount < hsmInvDiskArrayStatusData_.getBatteryData().size() )
			{
				endCount = hsmInvDiskArrayStatusData_.getBatteryData().size() ;		/*バッテリーアイコン数	*/
			}

			if( endCount < hsmInvDiskArrayStatusData_.getChargeData().size() )
			{
				endCount = hsmInvDiskArrayStatusData_.getChargeData().size() ;			/*充電回路アイコン数	*/
			}
			// Only the AC and charge-circuit lengths are kept, because only those two rows are
			// checked against their size in the loop below.
			int acCount = hsmInvDiskArrayStatusData_.getAcData().size();
			int	chargeCount = hsmInvDiskArrayStatusData_.getChargeData().size();
			// Six or fewer units fit without scrolling. With more, the scrollbar's maximum is the
			// unit count and its visible amount is six, so its value runs from 0 to count minus 6.
			// For 8 units that is 0 to 2, and value 2 shows units 2 to 7. endCount is then cut to
			// 6 so the first pass fills only the visible columns.
			if( endCount < 7	)
			{
				sbrDaState.setEnabled( false );
				sbrDaState.setVisible( false );
			}
			else
			{
				sbrDaState.setEnabled( true );
				sbrDaState.setVisible( true );
				sbrDaState.setVisibleAmount( 6 );
				sbrDaState.setMaximum( endCount );
				endCount = 6;
			}
			sbrDaState.setOrientation( Adjustable.HORIZONTAL );
			sbrDaState.setBounds( new Rectangle( 114, 258, 312, 15 ) );
			add( sbrDaState, null );
			// Each scroll event refills the six columns starting from the new scrollbar value.
			sbrDaState.addAdjustmentListener(new AdjustmentListener()
			{
				public void adjustmentValueChanged(AdjustmentEvent e)
				{
					sbrDaState_adjustmentValueChanged(e);
				}
			});
			Vector powerUnitData = hsmInvDiskArrayStatusData_.getPowerUnitData();						/* 電源ユニット		*/
			Vector acData = hsmInvDiskArrayStatusData_.getAcData();										/* 商用電源			*/
			Vector fanData = hsmInvDiskArrayStatusData_.getFanData();									/* 冷却ファン 		*/
			Vector batteryData = hsmInvDiskArrayStatusData_.getBatteryData();							/* バッテリー		*/
			Vector chargeData = hsmInvDiskArrayStatusData_.getChargeData();								/* 充電回路			*/
			HsmInvDiskArrayStatusUnitData				hsmInvDiskArrayStatusUnitData	= null;			/* 要素			*/
			// The power-unit, fan and battery lists are read at every index below endCount without
			// a size check, so each must hold at least that many entries. AC and charge-circuit
			// columns past their list's end get no icon.
			for( int  i = 0 ; i < endCount; i++)
			{
				URL url;
				ImageIcon imageIcon;
				hsmInvDiskArrayStatusUnitData = (HsmInvDiskArrayStatusUnitData)powerUnitData.elementAt( i );
				// The icon image is loaded from the unit's icon resolved against the document's
				// base code URL.
				url = hsmInvDiskArrayStatusUnitData.getUnitIcon().getUrl(hsmDocument_.getBaseCodeUrl() );
				imageIcon = new ImageIcon( url );
				lblPowerUnitIcon[ i ].setIcon( imageIcon );
				if(i<acCount)
				{
					hsmInvDiskArrayStatusUnitData = (HsmInvDiskArrayStatusUnitData)acData.elementAt( i );
					url = hsmInvDiskArrayStatusUnitData.getUnitIcon().getUrl(hsmDocument_.getBaseCodeUrl() );
					imageIcon = new ImageIcon( url );
					lblAcIcon[ i ].setIcon( imageIcon );
				}
				hsmInvDiskArrayStatusUnitData = (HsmInvDiskArrayStatusUnitData)fanData.elementAt( i );
				url = hsmInvDiskArrayStatusUnitData.getUnitIcon().getUrl(hsmDocument_.getBaseCodeUrl() );
				imageIcon = new ImageIcon( url );
				lblFanIcon[ i ].setIcon( imageIcon );
				hsmInvDiskArrayStatusUnitData = (HsmInvDiskArrayStatusUnitData)batteryData.elementAt( i );
				url = hsmInvDiskArrayStatusUnitData.getUnitIcon().getUrl(hsmDocument_.getBaseCodeUrl() );
				imageIcon = new ImageIcon( url );
				lblBatteryIcon[ i ].setIcon( imageIcon );
				if(i<chargeCount)
				{
					hsmInvDiskArrayStatusUnitData = (HsmInvDiskArrayStatusUnitData)chargeData.elementAt( i );
					url = hsmInvDiskArrayStatusUnitData.getUnitIcon().getUrl(hsmDocument_.getBaseCodeUrl() );
					imageIcon = new ImageIcon( url );
					lblChargeCircuitIcon[ i ].setIcon( imageIcon );
				}
				// The variable still holds the last entry read, so the number shown comes from the
				// charge-circuit entry when one exists at this index, otherwise from the battery
				// entry.
				lblNo[ i ].setText( String.valueOf( hsmInvDiskArrayStatusUnitData.getUnitNo() ) );
			}

		}
		catch(HsmException e)
		{
			// An HsmException from any lookup stops filling at that point. Columns already set
			// keep their icons, and the error dialog is built from the exception's error code.
			new HsmErrorDlg(e.getError(), this.hsmDocument_);
		}
	}

	/**
	 * Redraws the six columns starting at the scrollbar value k, so column i shows unit k+i.
	 * As in createPanel, only the AC and charge-circuit lists are checked against their own size,
	 * so the other three must reach index value+5. The unit number comes from the charge-circuit
	 * entry when one exists, otherwise the battery entry.
	 */
	public void sbrDaState_adjustmentValueChanged(AdjustmentEvent e)
	{
		try
		{
			Vector powerUnitData = hsmInvDiskArrayStatusData_.getPowerUnitData();		/* 電源ユニット		*/
			Vector acData = hsmInvDiskArrayStatusData_.getAcData();						/* 商用電源			*/
			Vector fanData = hsmInvDiskArrayStatusData_.getFanData(); 					/* 冷却ファン 		*/
			Vector batteryData = hsmInvDiskArrayStatusData_.getBatteryData();			/* バッテリー		*/
			Vector chargeData = hsmInvDiskArrayStatusData_.getChargeData();				/* 充電回路			*/
			HsmInvDiskArrayStatusUnitData				hsmInvDiskArrayStatusUnitData	= null;		/* 要素			*/
			// k walks six consecutive unit indices from the scrollbar value. With the maximum set
			// to the unit count and a visible amount of six, k stays below that count.
			for( int k = e.getValue() , i = 0 ; i < 6; k++ , i++)
			{
				URL url;
				ImageIcon imageIcon;
				hsmInvDiskArrayStatusUnitData = (HsmInvDiskArrayStatusUnitData)powerUnitData.elementAt( k );
				url = hsmInvDiskArrayStatusUnitData.getUnitIcon().getUrl(hsmDocument_.getBaseCodeUrl() );
				imageIcon = new ImageIcon( url );
				lblPowerUnitIcon[ i ].setIcon( imageIcon );
				if( k < acData.size() )
				{
					hsmInvDiskArrayStatusUnitData = (HsmInvDiskArrayStatusUnitData)acData.elementAt( k );
					url = hsmInvDiskArrayStatusUnitData.getUnitIcon().getUrl(hsmDocument_.getBaseCodeUrl() );
					imageIcon = new ImageIcon( url );
					lblAcIcon[ i ].setIcon( imageIcon );
				}
				else
				{
					// The icon is cleared here because the label may still show a unit from the
					// previous scroll position.
					lblAcIcon[ i ].setIcon( null );
				}
				hsmInvDiskArrayStatusUnitData = (HsmInvDiskArrayStatusUnitData)fanData.elementAt( k );
				url = hsmInvDiskArrayStatusUnitData.getUnitIcon().getUrl( hsmDocument_.getBaseCodeUrl() );
				imageIcon = new ImageIcon( url );
				lblFanIcon[ i ].setIcon( imageIcon );
				hsmInvDiskArrayStatusUnitData = (HsmInvDiskArrayStatusUnitData)batteryData.elementAt( k );
				url = hsmInvDiskArrayStatusUnitData.getUnitIcon().getUrl( hsmDocument_.getBaseCodeUrl() );
				imageIcon = new ImageIcon( url );
				lblBatteryIcon[ i ].setIcon( imageIcon );
				if( k < chargeData.size() )
				{
					hsmInvDiskArrayStatusUnitData = (HsmInvDiskArrayStatusUnitData)chargeData.elementAt( k );
					url = hsmInvDiskArrayStatusUnitData.getUnitIcon().getUrl(hsmDocument_.getBaseCodeUrl() );
					imageIcon = new ImageIcon( url );
					lblChargeCircuitIcon[ i ].setIcon( imageIcon );
				}
				else
				{
					lblChargeCircuitIcon[ i ].setIcon( null );
				}
				lblNo[ i ].setText( String.valueOf( hsmInvDiskArrayStatusUnitData.getUnitNo() ) );
			}
		}
		catch(HsmException ex)
		{
			// As in createPanel, a lookup failure ends the pass, so columns not yet reached keep
			// the icons from the earlier position.
			new HsmErrorDlg(ex.getError(), this.hsmDocument_);
		}
	}
}
