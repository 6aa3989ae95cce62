/*
 * Panel for editing one HsmClientSettingData: which alert levels are notified, and the
 * seconds-and-count condition for stopping fault alerts. A caller constructs it, calls createPanel
 * to lay out the components, setData to attach the data and drawData to show it. updateData later
 * writes the checkbox and text-field values back into that same data object, which getData
 * returns. The level value is translated to and from the four checkboxes only through
 * HsmSettingUtil.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmClientSettingData;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/*
	通知レベルと障害アラート停止条件の設定パネルクラス
*/
public class HsmMngClientSetting extends JPanel {
	protected HsmClientSettingData 	settingData_ 	;	// 通知レベル、停止条件のデータ
	protected HsmDocument hsmDocument_ = null ;	// 共通クラス
	protected boolean isOperation_ = true ;			// 主幹処理による値の設定の場合

	// 表示用コンポーネント
	JPanel panelAlertType = new JPanel();
	JCheckBox chkInfo = new JCheckBox();
	JCheckBox chkWarning = new JCheckBox();
	JCheckBox chkCaution = new JCheckBox();
	JCheckBox chkFatal = new JCheckBox();
	JPanel panelStopSend = new JPanel();
	JTextField txtSec = new JTextField();
	JLabel lblSec = new JLabel();
	JTextField txtTimes = new JTextField();
	JLabel lblTimes = new JLabel();

	/**
	 * Builds no components; createPanel must run before the panel shows anything.
	 */
	public HsmMngClientSetting( HsmDocument _hsmDocument ) {
		hsmDocument_ = _hsmDocument ;
	}
	// パネルの作成
	public void createPanel() {
		// Any layout exception is printed and swallowed, which can leave the panel partly built.
		try {
			jbInit() ;
		} catch( Exception e ) {
			e.printStackTrace() ;
		}
	}
	// データの表示
	public void drawData() {
		// With no data attached, the components keep their current values.
		if ( settingData_ == null ) {
			return ;
		}else{
			// Each checkbox is set from its own HsmSettingUtil test on the same level value, and
			// the two numbers are shown as decimal text.
			int iAlertLevel = settingData_.getAlertLevel() ;
			int iSec = settingData_.getSecond() ;
			int iTimes = settingData_.getCount() ;
	
			// 通知タイプ：インフォメーション
			boolean bInfo = HsmSettingUtil.isInfoLevel(iAlertLevel) ;
			this.chkInfo.setSelected(bInfo) ;
			// 通知タイプ：注意
			boolean bCaution = HsmSettingUtil.isCautionLevel(iAlertLevel) ;
			this.chkCaution.setSelected(bCaution) ;
			// 通知タイプ：警告
			boolean bWarninLevel = HsmSettingUtil.isWarninLevel(iAlertLevel) ;
			this.chkWarning.setSelected(bWarninLevel) ;
			// 通知タイプ：障害
			boolean bFatalLevel = HsmSettingUtil.isFatalLevel(iAlertLevel) ;
			this.chkFatal.setSelected(bFatalLevel) ;
	
			// 障害アラートの停止 間隔(秒)
			this.txtSec.setText(String.valueOf(iSec)) ;
			// 障害アラートの停止 アラート回数
			this.txtTimes.setText(String.valueOf(iTimes)) ;
		}
	}
	// データの取得
	public HsmClientSettingData getData() {
		return settingData_ ;
	}
	// レイアウトの設定
	private void jbInit() throws Exception {
		this.setSize( new Dimension(590, 380) ) ;
		// With a null layout, every component is placed by the fixed Rectangle bounds below,
		// inside a 590 by 380 area.
		this.setLayout( null ) ;

		// 通知タイプ

		TitledBorder tmpBorder =
			new TitledBorder( "通知アラート" );
		this.panelAlertType.setBorder( tmpBorder );
		// The checkboxes sit two per row: info and warning on top, caution and fatal below.
		this.panelAlertType.setBounds( new Rectangle( 50, 30, 300, 100 ) );
		this.panelAlertType.setLayout( null );

		// インフォメーション
		chkInfo.setText("インフォメーション");
		chkInfo.setBounds(new Rectangle(20, 30, 150, 20));
		// 警告
		chkWarning.setText("警告");
		chkWarning.setBounds(new Rectangle(180, 30, 100, 20));
		// 注意
		chkCaution.setText("注意");
		chkCaution.setBounds(new Rectangle(20, 60, 100, 20));
		// 障害
		chkFatal.setText("障害");
		chkFatal.setBounds(new Rectangle(180, 60, 100, 20));

		this.panelAlertType.add( chkInfo );
		this.panelAlertType.add( chkWarning );
		this.panelAlertType.add( chkCaution );
		this.panelAlertType.add( chkFatal );


		TitledBorder tmpBoder2 =
			new TitledBorder( "障害アラートの停止" );
		this.panelStopSend.setBorder( tmpBoder2 );
		this.panelStopSend.setBounds( new Rectangle(50, 155, 300, 60) );
		this.panelStopSend.setLayout( null );
		// The fields and labels form one line that reads as a sentence: seconds field, label,
		// count field, label.
		txtSec.setBounds(new Rectangle(20, 25, 40, 20));
		lblSec.setText("秒間に");
		lblSec.setBounds(new Rectangle(65, 25, 50, 20));
		txtTimes.setBounds(new Rectangle(120, 25, 40, 20));
		lblTimes.setText("回通知された場合");
		lblTimes.setBounds(new Rectangle(165, 25, 150, 20));
		this.panelStopSend.add( txtSec );
		this.panelStopSend.add( lblSec );
		this.panelStopSend.add( lblTimes );
		this.panelStopSend.add( txtTimes );

		this.add(panelAlertType);
		this.add(panelStopSend);
	}
	// データの設定
	public void setData(HsmClientSettingData settingData_) {
		// Stores the reference itself, so updateData changes the caller's object.
		this.settingData_ = settingData_;
	}

	// 主幹処理による値の設定かを設定
	public void setIsOperation( boolean _isOpe ) {
		isOperation_ = _isOpe ;
	}

	// データ更新
	public void updateData() {

		// 通知レベル
		int iLevel = HsmSettingUtil.getAlertLevel(
				chkInfo.isSelected(), chkCaution.isSelected(), chkWarning.isSelected(), chkFatal.isSelected() ) ;
		// Sec
		String strSec = txtSec.getText() ;
		// Both fields are parsed before any setter runs, so empty or non-numeric text throws
		// NumberFormatException and leaves the data unchanged.
		int iSec = Integer.parseInt(strSec) ;
		// アラート回数
		String strTimes = txtTimes.getText() ;
		int iTimes = Integer.parseInt(strTimes) ;

		// 通知レベル・停止条件設定
		settingData_.setAlertLevel( iLevel ) ;
		settingData_.setSecond( iSec ) ;
		settingData_.setCount( iTimes ) ;
		
	}

}
