/*
 * Builds a fixed-layout inventory form for a host body: a temperature panel with a status icon and
 * a value text, and a fan panel with six icon-and-number slots. Its data is the document's managed
 * data for the function node, and the constructor fails if that data is absent. createPanel fails
 * if the temperature or any fan it fills has no status code. With more than six fans, a horizontal
 * scroll bar's value becomes the offset into the fan list, and its listener refills the six slots
 * from that offset.
 */
package JP.co.Elbelio.soft.System_Manager.console;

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
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.SwingConstants;

public class HsmInvBodyFormView extends HsmInvFormView
{

	JLabel lblKyoutai = new JLabel();
	JPanel pnlTemperrature = new JPanel();
	JLabel lblTemperrature = new JLabel();
	JLabel lblTemperratureICON = new JLabel();
	JLabel lblDegree = new JLabel();
	JPanel pnlFan = new JPanel();
	JLabel lblFAN = new JLabel();
	/**
	 * Six fixed slots. Scrolling changes what they show, never how many there are.
	 */
	JLabel lblFanIcon[] = new JLabel[6];
	JLabel lblFanNo[] = new JLabel[6];
	JScrollBar sclbarFan = new JScrollBar();
	Icon tempIcon = null;
	Icon FanIcon = null;

	/**
	 * Replaced in createPanel by the data's fan list, which may be null. The scroll listener reads
	 * fans from it by offset.
	 */
	Vector FanData = new Vector();

	HsmInvBodyData hsmInvBodyData_ = null;

	public HsmInvBodyFormView(HsmDocument hsmDocument, HsmFuncNodeData dataNode) throws HsmException
	{
		super(hsmDocument, dataNode);
		// The managed data is cast to body data. A null result throws before any layout is built.
		hsmInvBodyData_ = (HsmInvBodyData)hsmDocument.getManagedData(dataNode);
		if(hsmInvBodyData_ == null)
		{
			throw new HsmException(410812432);
		}

		createPanel();
	}


	public void createPanel() throws HsmException
	{

		this.setLayout(null);
		this.setSize(new Dimension(360, 295));
		this.setPreferredSize(new Dimension(360, 295));


		lblKyoutai.setForeground(Color.black);
		lblKyoutai.setBorder(BorderFactory.createLoweredBevelBorder());
		lblKyoutai.setHorizontalAlignment(SwingConstants.CENTER);
		lblKyoutai.setText(hsmResource_.getString("BODY"));
		lblKyoutai.setBounds(new Rectangle(12, 8, 80, 20));

		pnlTemperrature.setBorder(BorderFactory.createEtchedBorder());
		pnlTemperrature.setBounds(new Rectangle(12, 40, 330, 80));
		pnlTemperrature.setLayout(null);

		lblTemperrature.setForeground(Color.black);
		lblTemperrature.setBounds(new Rectangle(3, 3, 57, 20));
		lblTemperrature.setText(hsmResource_.getString("TEMP_STATUS"));

		lblTemperratureICON.setBounds(new Rectangle(24, 31, 32, 32));

		lblFAN.setForeground(Color.black);
		lblFAN.setText(hsmResource_.getString("FAN_STATUS"));
		lblFAN.setBounds(new Rectangle(3, 3, 87, 17));

		// Slots are spaced 50 px apart: slot i sits at x = 24 + 50i, so slot 5 is at x = 274,
		// inside the 330 px wide fan panel.
		for(int i =0; i < 6; i++)
		{
			lblFanIcon[i] = new JLabel();
			lblFanIcon[i].setBounds(new Rectangle(24+ i*50, 30, 32, 32));
			pnlFan.add(lblFanIcon[i], null);

			lblFanNo[i] = new JLabel();
			lblFanNo[i].setBounds(new Rectangle(24+i*50, 70, 32, 15));
			lblFanNo[i].setForeground(Color.black);
			lblFanNo[i].setHorizontalAlignment(SwingConstants.CENTER);
			pnlFan.add(lblFanNo[i], null);
		}

		URL url;

		if (hsmInvBodyData_.getTempCode() == null)
			throw new HsmException(410877968);
		// Each status icon's URL is resolved against the document's base code URL.
		url = hsmInvBodyData_.getTempCode().getUrl(hsmDocument_.getBaseCodeUrl());
		tempIcon = new ImageIcon(url);
		lblTemperratureICON.setIcon(tempIcon);

		lblDegree.setForeground(Color.black);
		lblDegree.setHorizontalAlignment(SwingConstants.CENTER);
		lblDegree.setBorder(BorderFactory.createLoweredBevelBorder());
		lblDegree.setBounds(new Rectangle(68, 33, 129, 25));
		lblDegree.setText(hsmInvBodyData_.getTempValue());

		FanData = hsmInvBodyData_.getFanData();

		// at most six fans are shown; the scroll bar pages through the rest
		if(FanData != null)
		{
			int FanSize = FanData.size();
			int TableSize = 0;
			// With six or fewer fans the scroll bar is hidden and only the first FanSize slots are
			// filled. For example, four fans fill slots 0 to 3 and leave slots 4 and 5 blank.
			if (FanSize <= 6)
			{
				sclbarFan.setEnabled(false);
				sclbarFan.setVisible(false);
				if(FanSize<6){
					TableSize = FanSize;
				}else{
					TableSize = 6;
				}
			}else{
				sclbarFan.setEnabled(true);
				sclbarFan.setVisible(true);
				// With a maximum of FanSize and an extent of 6, the value runs from 0 to FanSize -
				// 6. For example, nine fans give values 0 to 3, and value 3 shows fans 3 to 8.
				sclbarFan.setMaximum(FanSize);
				sclbarFan.setVisibleAmount(6);
				sclbarFan.setBlockIncrement(6);
				sclbarFan.setUnitIncrement(1);
				TableSize = 6;
			}

			for(int i=0; i < TableSize; i++)
			{
				HsmInvBodyFanData hsmInvBodyFanData = (HsmInvBodyFanData)FanData.elementAt(i);

				if (hsmInvBodyFanData.getFanPut() == null)
					throw new HsmException(410877968);

				url = hsmInvBodyFanData.getFanPut().getUrl(
						hsmDocument_.getBaseCodeUrl());
				FanIcon = new ImageIcon(url);
				lblFanIcon[i].setIcon(FanIcon);
				lblFanNo[i].setText(String.valueOf(hsmInvBodyFanData.getFanNo()));
			}
		}
		else
		{
			sclbarFan.setEnabled(false);
			sclbarFan.setVisible(false);
		}

		pnlFan.setBorder(BorderFactory.createEtchedBorder());
		pnlFan.setBounds(new Rectangle(12, 140, 330, 135));
		pnlFan.setLayout(null);

		sclbarFan.setBounds(new Rectangle(24, 93, 282, 15));
		sclbarFan.setOrientation(JScrollBar.HORIZONTAL);

		// The listener is added after the range is set, so the setup calls above do not trigger
		// it. It reads six fans starting at the scroll value, which stays in range because the bar
		// is only enabled when there are more than six fans.
		sclbarFan.addAdjustmentListener(new AdjustmentListener()
				{
					public void adjustmentValueChanged(AdjustmentEvent e)
					{
						try
						{
							for(int i =0; i < 6; i++)
							{
								HsmInvBodyFanData hsmInvBodyFanData = (HsmInvBodyFanData)FanData.elementAt(i+e.getValue());
								if (hsmInvBodyFanData.getFanPut() == null)
									throw new HsmException(410877968);

								URL url = hsmInvBodyFanData.getFanPut().getUrl(hsmDocument_.getBaseCodeUrl());
								FanIcon = new ImageIcon(url);
								lblFanIcon[i].setIcon(FanIcon);
								lblFanNo[i].setText(String.valueOf(hsmInvBodyFanData.getFanNo()));

							}
						}
						catch (HsmException h)
						{
							// A fan with no status code stops the refill at that slot. Slots
							// already refilled keep their new content, and an error dialog is
							// shown.
							new HsmErrorDlg(h.getError(), hsmDocument_);
						}
					}
				});

		this.add(lblKyoutai, null);
		this.add(pnlTemperrature, null);
		pnlTemperrature.add(lblTemperrature, null);
		pnlTemperrature.add(lblTemperratureICON, null);
		pnlTemperrature.add(lblDegree, null);

		this.add(pnlFan, null);
		pnlFan.add(lblFAN, null);
		pnlFan.add(sclbarFan, null);

	}
}
