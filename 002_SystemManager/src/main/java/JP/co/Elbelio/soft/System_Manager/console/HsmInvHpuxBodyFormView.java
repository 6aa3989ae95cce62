/*
 * Builds the HP-UX body information panel for one node: a temperature box with a status icon and
 * value text, and a fan box with up to six columns of fan icon, rotation text and fan number. The
 * constructor fetches HsmInvBodyData from the document and calls createPanel, which lays out every
 * component and fills it from the data. createPanel throws HsmException when the temperature code
 * or value, the fan list, a fan entry or a fan icon code is missing. With seven or more fans a
 * horizontal scrollbar appears, and sbrFan_adjustmentValueChanged refills the six columns starting
 * at the scrollbar value, reporting problems in an HsmErrorDlg instead of throwing.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmError;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvBodyData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvBodyFanData;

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
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.SwingConstants;

/**
 * 本体情報フォームビュークラス
 * 	HP-UX版
 */
public class HsmInvHpuxBodyFormView extends HsmInvFormView {

	/** 本体情報データクラス */
	HsmInvBodyData hsmInvHpuxBodyData_;
	/** ファンスクロールバー */
	JScrollBar	sbrFan = new JScrollBar();

	/** ファン画像表示ラべル */
	JLabel[] lblFanIcon = new JLabel[6];
	/** ファン番号ラベル */
	JLabel[] lblFanNo = new JLabel[6];
	/** ファン回転数ラベル */
	JLabel[] lblFanRolling = new JLabel[6];

	Vector FanData_;

	/**
	 * HsmInvHpuxBodyFormViewコンストラクタ
	 * @param		パースペクティブ
	 * @param		HsmFuncNodeData
	 */
	public HsmInvHpuxBodyFormView(HsmDocument doc, HsmFuncNodeData hsmNodeData_)
			throws HsmException{
		super(doc, hsmNodeData_);

		hsmInvHpuxBodyData_ = (HsmInvBodyData)
			doc.getManagedData(hsmNodeData_);

		// createPanel reads this field directly, so a failed lookup ends construction here.
		if(hsmInvHpuxBodyData_ == null){
			throw new HsmException(411467792);
		}

		createPanel();
	}

	/**
	 * 本体情報詳細パネル作成
	 */
	public void createPanel() throws HsmException {

		this.setSize(new Dimension(378,352));
		this.setPreferredSize(new Dimension(378, 352));
		// With a null layout, everything is placed by absolute coordinates that assume the 378 by
		// 352 size.
		this.setLayout(null);

		//本体
		JLabel taitle = new JLabel();
		taitle.setForeground(Color.black);
		taitle.setBorder(BorderFactory.createLoweredBevelBorder());
		taitle.setHorizontalAlignment(SwingConstants.CENTER);
		taitle.setText(hsmResource_.getString("BODY"));
		taitle.setBounds(new Rectangle(12, 8, 80, 20));
		add(taitle,null);

        JPanel body = new JPanel();
        body.setBounds(new Rectangle(12, 40, 354, 80));
        body.setBorder(BorderFactory.createEtchedBorder());
        body.setLayout(null);
        add(body,null);

		//温度状態
		JLabel tempstate = new JLabel();
		tempstate.setForeground(Color.black);
		tempstate.setText(hsmResource_.getString("TEMP_STATUS"));
		// The temperature components' coordinates are relative to the bordered body panel, not to
		// this view.
		tempstate.setBounds(new Rectangle(3, 3, 80, 20));
		body.add(tempstate, null);

		//温度アイコン
		final JLabel tempicon = new JLabel();
		tempicon.setBounds(new Rectangle(24, 31, 32, 32));
		body.add(tempicon, null);

		//温度値
		final JLabel tempval = new JLabel();
		tempval.setForeground(Color.black);
		tempval.setHorizontalAlignment(SwingConstants.CENTER);
		tempval.setBorder(BorderFactory.createLoweredBevelBorder());
		tempval.setBounds(new Rectangle(68, 33, 129, 25));
		body.add(tempval,null);

        JPanel fanpanel = new JPanel();
        fanpanel.setBounds(new Rectangle(12, 140, 354, 129));
        fanpanel.setBorder(BorderFactory.createEtchedBorder());
        fanpanel.setLayout(null);
        add(fanpanel,null);

		//ファン状態
		JLabel fanstate = new JLabel();
		fanstate.setForeground(Color.black);
		fanstate.setText(hsmResource_.getString("FAN_STATUS"));
		fanstate.setBounds(new Rectangle(3, 3, 87, 17));
		fanpanel.add(fanstate, null);

		//複数表示
		for(int i=0;i<6;i++){

			//アイコンラベル
			lblFanIcon[i] = new JLabel();
			// Icon and number labels start at x=24 and are 52 pixels apart, so the sixth one runs
			// from 284 to 316, inside the scrollbar that spans 24 to 330.
			lblFanIcon[i].setBounds(new Rectangle(24 + (i * 52), 30, 32, 32));
			fanpanel.add(lblFanIcon[i], null);

			//番号ラベル
			lblFanNo[i] = new JLabel();
			lblFanNo[i].setBounds(new Rectangle(24 + (i * 52), 83, 32, 15));
			lblFanNo[i].setForeground(Color.black);
			lblFanNo[i].setHorizontalAlignment(SwingConstants.CENTER);
			fanpanel.add(lblFanNo[i], null);

			//回転数ラベル
			lblFanRolling[i] = new JLabel();
			lblFanRolling[i].setBounds(new Rectangle(24 + (i * 50),70,50,15));
			lblFanRolling[i].setForeground(Color.black);
			lblFanRolling[i].setHorizontalAlignment(SwingConstants.CENTER);
			fanpanel.add(lblFanRolling[i],null);

		}

		//ファンのスクロールバー
		sbrFan.setOrientation(JScrollBar.HORIZONTAL);
		sbrFan.setBounds(new Rectangle(24, 106, 306, 15));

		sbrFan.addAdjustmentListener(new AdjustmentListener() {
			 public void adjustmentValueChanged(AdjustmentEvent e) {
			 	sbrFan_adjustmentValueChanged(e);
			 }
		});
		fanpanel.add(sbrFan,null);

		//温度アイコン
		if(hsmInvHpuxBodyData_.getTempCode() == null){
			throw new HsmException(478646276);
		}
		URL urlConf = hsmInvHpuxBodyData_.getTempCode().getUrl(hsmDocument_.getBaseCodeUrl());
		ImageIcon valConf = new ImageIcon(urlConf);
		tempicon.setIcon(valConf);

		//温度値
		if(hsmInvHpuxBodyData_.getTempValue() == null){
			throw new HsmException(478646276);
		}
		tempval.setText(hsmInvHpuxBodyData_.getTempValue());

		//ファンデータ・・・数
		Vector fandata = hsmInvHpuxBodyData_.getFanData();

		if(fandata == null){
			throw new HsmException(478646276);
		}
		int maxct = fandata.size();

		// Six columns fit, so for up to six fans the bar stays hidden and every fan is drawn. From
		// seven fans on, the range is the fan count with six visible, and maxct is capped at 6.
		// Example: 10 fans give scroll values 0 to 4.
		if(maxct<7){
			sbrFan.setEnabled(false);
			sbrFan.setVisible(false);
		}else{
			sbrFan.setEnabled(true);
			sbrFan.setVisible(true);

	        //max
			sbrFan.setMaximum(maxct);
			
			sbrFan.setVisibleAmount(6);
			maxct = 6;
		}

		for(int i=0;i<maxct;i++){

			// Any null fan entry or fan icon code throws HsmException out of the constructor.
			HsmInvBodyFanData fd = (HsmInvBodyFanData)fandata.elementAt(i);
			if(fd == null){
				throw new HsmException(478646276);
			}

			//ファンアイコン
			if(fd.getFanPut() == null){
				throw new HsmException(478646276);
			}
			URL url = fd.getFanPut().getUrl(hsmDocument_.getBaseCodeUrl());
			ImageIcon ii = new ImageIcon(url);
			lblFanIcon[i].setIcon(ii);

			//回転数
			lblFanRolling[i].setText(fd.getFanSpin());

			//番号
			lblFanNo[i].setText(String.valueOf(fd.getFanNo()));
		}
	}

	/**
	  *ファンスクロールバーイベント
	  * @param アダストメントイベント
	  */
	public void sbrFan_adjustmentValueChanged(AdjustmentEvent e) {
		try{

			//ファンデータ・・・数
			int s_pos = e.getValue();
			Vector fandata = hsmInvHpuxBodyData_.getFanData();

			for(int i=0;i<6;i++){

				HsmInvBodyFanData fd = (HsmInvBodyFanData)fandata.elementAt(s_pos+i);

				// A missing entry or icon code shows a dialog and stops the refresh, so columns
				// already updated keep their new content.
				if(fd == null){
					HsmError err = new HsmError(478711812);
					new HsmErrorDlg(err,hsmDocument_);
					return;
				}

				//ファンアイコン
				if(fd.getFanPut() == null){
					HsmError err = new HsmError(478711812);
					new HsmErrorDlg(err,hsmDocument_);
					return;
				}
				URL url = fd.getFanPut().getUrl(hsmDocument_.getBaseCodeUrl());
				ImageIcon ii = new ImageIcon(url);
				lblFanIcon[i].setIcon(ii);

				//回転数
				lblFanRolling[i].setText(fd.getFanSpin());

				//番号
				lblFanNo[i].setText(String.valueOf(fd.getFanNo()));
			}
		}
		catch(HsmException se){
			// An HsmException from the loop is shown in a dialog, because the listener method
			// cannot throw it.
			new HsmErrorDlg(se.getError(),hsmDocument_);
		}
	}
}
