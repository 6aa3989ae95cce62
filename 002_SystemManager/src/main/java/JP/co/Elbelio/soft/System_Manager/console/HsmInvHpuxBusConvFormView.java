/*
 * Shows a bus converter's slots and their ports in a fixed-size Swing form placed by absolute
 * bounds. Two side-by-side panels each show one slot, with up to four ports as rows of state icon
 * and state text, and a shared column of port-number labels on the left. The constructor fetches
 * the converter data and builds the form once through createPanel. That method sizes the
 * horizontal scrollbar from the slot count, draws the first view and wires both scrollbars so that
 * each move redraws through createSlotPortPanel. The horizontal value picks the first shown slot
 * and the vertical value the first shown port row.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmError;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvBusConverterData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvBusConverterPortData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvBusConverterSlotData;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.SwingConstants;

/**
 * Widgets are created as fields and then placed and filled by createPanel and createSlotPortPanel;
 * names with a 2 belong to the right-hand panel.
 */
public class HsmInvHpuxBusConvFormView
  extends HsmInvFormView
{

    /**
     * Its value is the index of the first port row shown in both panels; its range follows
     * whichever shown slot has more ports, and it is hidden when neither has five or more.
     */
    JScrollBar sclbarBasConverterVretical = new JScrollBar();
    /**
     * Its value is the index of the left of the two shown slots; it is shown only when there are
     * three or more slots.
     */
    JScrollBar sclbarBasConverterHoraizontal = new JScrollBar();
    JLabel lblBasConverterTitle = new JLabel();
    /**
     * Port-number rows 1 to 4 are shared by both panels; they show the left slot's port numbers,
     * or the right slot's when that slot drives the vertical bar.
     */
    JLabel lblPortNo1 = new JLabel();
    JLabel lblPortNo2 = new JLabel();
    JLabel lblPortNo3 = new JLabel();
    JLabel lblPortNo4 = new JLabel();
    JPanel pnelBusConverter = new JPanel();
    JLabel lblSlotNoTitle = new JLabel();
    JLabel lblSlotIcon1 = new JLabel();
    JLabel lblSlotIcon2 = new JLabel();
    JLabel lblSlotIcon3 = new JLabel();
    JLabel lblSlotIcon4 = new JLabel();
    JLabel lblStateTitle = new JLabel();
    JLabel lblSlotState1 = new JLabel();
    JLabel lblSlotState2 = new JLabel();
    JLabel lblSlotState3 = new JLabel();
    JLabel lblSlotState4 = new JLabel();
    JPanel pnelBusConverter2 = new JPanel();
    JLabel lblStateTitle2 = new JLabel();
    JLabel lblSlotNoTitle2 = new JLabel();
    JLabel lblSlotIcon21 = new JLabel();
    JLabel lblSlotIcon24 = new JLabel();
    JLabel lblSlotIcon23 = new JLabel();
    JLabel lblSlotIcon22 = new JLabel();
    JLabel lblSlotState21 = new JLabel();
    JLabel lblSlotState22 = new JLabel();
    JLabel lblSlotState23 = new JLabel();
    JLabel lblSlotState24 = new JLabel();
    /**
     * Port count of the slot last drawn in the left panel; the right-panel branch compares against
     * it, so the left slot must be handled first in each redraw.
     */
    int PortNumSlot1 = 0;
    /**
     * Port count of the slot last drawn in the right panel, read only within the same redraw that
     * sets it.
     */
    int PortNumSlot2 = 0;


     /**
    * コンストラクタ
    *
    * @param   hsmDocument_    ドキュメント
    * @param   data            フォームで表示するデータ
    * @exception HsmException
    */
    public HsmInvHpuxBusConvFormView(HsmDocument hsmDocument_, HsmFuncNodeData data) throws HsmException
    {
        super(hsmDocument_,data);
        // A null result is shown in an error dialog and createPanel is skipped, so the form gets
        // none of its widgets.
        HsmInvBusConverterData busConverterData_ = (HsmInvBusConverterData)hsmDocument_.getManagedData(data);
        if (busConverterData_ == null) {
            HsmError err ;
            err = new HsmError(411664400);
            HsmErrorDlg errdlg = new HsmErrorDlg(err,hsmDocument_);
        } else {
            createPanel(busConverterData_);
        }
    } 
    /**
    * パネルを構成する。   
    *   
    * @param   busConverterData_   バスコンバータ情報
    */
    public void createPanel(HsmInvBusConverterData busConverterData_) throws HsmException
    {

        // The null layout means every component below is placed only by the absolute bounds given
        // to it.
        this.setSize(new Dimension(600, 420));
        this.setPreferredSize(new Dimension(600, 420));
        this.setLayout(null); 
        lblBasConverterTitle.setForeground(Color.black);
        lblBasConverterTitle.setBorder(BorderFactory.createLoweredBevelBorder());
        lblBasConverterTitle.setHorizontalAlignment(SwingConstants.CENTER);
        lblBasConverterTitle.setText(HsmFormView.hsmResource_.getString("BUSCONV_BUSCONV"));
        lblBasConverterTitle.setBounds(new Rectangle(12, 8, 110, 20));

        // With one or two slots all are shown and the horizontal bar is hidden; with three or
        // more, two are shown. With 5 slots the maximum is 5 and the visible amount 2, so Swing
        // limits the value to 0 to 3, and value 3 shows slots 3 and 4.
        int intSlotSize = busConverterData_.getBusConvertSlotData().size();
		int visibleAmout=0;
        if(intSlotSize < 3){
			visibleAmout = intSlotSize;
			sclbarBasConverterHoraizontal.setEnabled(false);
            sclbarBasConverterHoraizontal.setVisible(false);
        }else{
			visibleAmout = 2;
			sclbarBasConverterHoraizontal.setEnabled(true);
            sclbarBasConverterHoraizontal.setVisible(true);
            sclbarBasConverterHoraizontal.setMaximum(intSlotSize); 
		    sclbarBasConverterHoraizontal.setVisibleAmount(visibleAmout);
        }

     	// This first draw runs before the listeners below are attached, so the scrollbar changes
     	// it makes start no second redraw.
     	createSlotPortPanel(busConverterData_,visibleAmout,0,0);// when creating the panel, at most two slots are displayed.

        
        // Port-number rows are 75 pixels apart, the same step as the icon and state rows inside
        // both panels, so each label sits beside its row.
        lblPortNo1.setForeground(Color.black);
        lblPortNo1.setHorizontalAlignment(SwingConstants.CENTER);
        lblPortNo1.setHorizontalTextPosition(SwingConstants.CENTER);
        lblPortNo1.setBounds(new Rectangle(7, 90, 50, 30));
        lblPortNo2.setForeground(Color.black);
        lblPortNo2.setHorizontalAlignment(SwingConstants.CENTER);
        lblPortNo2.setHorizontalTextPosition(SwingConstants.CENTER);
        lblPortNo2.setBounds(new Rectangle(7, 165, 50, 30));
        lblPortNo3.setForeground(Color.black);
        lblPortNo3.setHorizontalAlignment(SwingConstants.CENTER);
        lblPortNo3.setHorizontalTextPosition(SwingConstants.CENTER);
        lblPortNo3.setBounds(new Rectangle(7, 240, 50, 30));
        lblPortNo4.setForeground(Color.black);
        lblPortNo4.setHorizontalAlignment(SwingConstants.CENTER);
        lblPortNo4.setHorizontalTextPosition(SwingConstants.CENTER);
        lblPortNo4.setBounds(new Rectangle(7, 315, 50, 30));
        // The panel uses its own null layout, so its children's bounds are relative to the panel's
        // top-left corner.
        pnelBusConverter.setBorder(BorderFactory.createEtchedBorder());
        pnelBusConverter.setBounds(new Rectangle(60, 40, 245, 345));
        pnelBusConverter.setLayout(null); 
        // Inside each panel the icon column is at x 5 and 135 wide, the state column at x 140 and
        // 90 wide, and rows start at y 35, 110, 185 and 260.
        lblSlotIcon1.setHorizontalAlignment(SwingConstants.CENTER);
        lblSlotIcon1.setHorizontalTextPosition(SwingConstants.CENTER);
        lblSlotIcon1.setBounds(new Rectangle(5, 35, 135, 70));
        lblSlotIcon2.setHorizontalAlignment(SwingConstants.CENTER);
        lblSlotIcon2.setHorizontalTextPosition(SwingConstants.CENTER);
        lblSlotIcon2.setBounds(new Rectangle(5, 110, 135, 70));
        lblSlotIcon3.setHorizontalAlignment(SwingConstants.CENTER);
        lblSlotIcon3.setHorizontalTextPosition(SwingConstants.CENTER);
        lblSlotIcon3.setBounds(new Rectangle(5, 185, 135, 70));
        lblSlotIcon4.setHorizontalAlignment(SwingConstants.CENTER);
        lblSlotIcon4.setHorizontalTextPosition(SwingConstants.CENTER);
        lblSlotIcon4.setBounds(new Rectangle(5, 260, 135, 70));
        lblSlotState1.setForeground(Color.black);
        lblSlotState1.setHorizontalAlignment(SwingConstants.CENTER);
        lblSlotState1.setHorizontalTextPosition(SwingConstants.CENTER);
        lblSlotState1.setBounds(new Rectangle(140, 35, 90, 60));
        lblSlotState2.setForeground(Color.black);
        lblSlotState2.setForeground(Color.black);
        lblSlotState2.setHorizontalAlignment(SwingConstants.CENTER);
        lblSlotState2.setHorizontalTextPosition(SwingConstants.CENTER);
        lblSlotState2.setBounds(new Rectangle(140, 110, 90, 60));
        lblSlotState3.setForeground(Color.black);
        lblSlotState3.setForeground(Color.black);
        lblSlotState3.setHorizontalAlignment(SwingConstants.CENTER);
        lblSlotState3.setHorizontalTextPosition(SwingConstants.CENTER);
        lblSlotState3.setBounds(new Rectangle(140, 185, 90, 70));
        lblSlotState4.setForeground(Color.black);
        lblSlotState4.setForeground(Color.black);
        lblSlotState4.setHorizontalAlignment(SwingConstants.CENTER);
        lblSlotState4.setHorizontalTextPosition(SwingConstants.CENTER);
        lblSlotState4.setBounds(new Rectangle(140, 260, 90, 60));
        lblSlotNoTitle.setForeground(Color.black);
        lblSlotNoTitle.setHorizontalAlignment(SwingConstants.CENTER);
        lblSlotNoTitle.setHorizontalTextPosition(SwingConstants.CENTER);
        lblSlotNoTitle.setBounds(new Rectangle(5, 2, 59, 15));
        lblStateTitle.setForeground(Color.black);
        lblStateTitle.setHorizontalAlignment(SwingConstants.CENTER);
        lblStateTitle.setText(HsmFormView.hsmResource_.getString("BUSCONV_STATE"));
        lblStateTitle.setBounds(new Rectangle(140, 10, 90, 20));
        pnelBusConverter.add(lblSlotNoTitle, null);
        pnelBusConverter.add(lblSlotIcon1, null);
        pnelBusConverter.add(lblSlotIcon4, null);
        pnelBusConverter.add(lblSlotIcon3, null);
        pnelBusConverter.add(lblSlotIcon2, null);
        pnelBusConverter.add(lblStateTitle, null);
        pnelBusConverter.add(lblSlotState1, null);
        pnelBusConverter.add(lblSlotState2, null);
        pnelBusConverter.add(lblSlotState3, null);
        pnelBusConverter.add(lblSlotState4, null);
        // The right panel repeats the left panel's inner layout 260 pixels further right, so both
        // panels' rows line up with the shared port-number labels.
        pnelBusConverter2.setBorder(BorderFactory.createEtchedBorder());
        pnelBusConverter2.setBounds(new Rectangle(320, 40, 245, 345));
        pnelBusConverter2.setLayout(null); 
        lblStateTitle2.setForeground(Color.black);
        lblStateTitle2.setHorizontalAlignment(SwingConstants.CENTER);
        lblStateTitle2.setHorizontalTextPosition(SwingConstants.CENTER);
        lblStateTitle2.setText(HsmFormView.hsmResource_.getString("BUSCONV_STATE"));
        lblStateTitle2.setBounds(new Rectangle(140, 10, 90, 20));
        lblSlotNoTitle2.setForeground(Color.black);
        lblSlotNoTitle2.setHorizontalAlignment(SwingConstants.CENTER);
        lblSlotNoTitle2.setHorizontalTextPosition(SwingConstants.CENTER);
        lblSlotNoTitle2.setBounds(new Rectangle(5, 2, 59, 15));
        lblSlotIcon21.setHorizontalAlignment(SwingConstants.CENTER);
        lblSlotIcon21.setHorizontalTextPosition(SwingConstants.CENTER);
        lblSlotIcon21.setBounds(new Rectangle(5, 35, 135, 70));
        lblSlotIcon22.setHorizontalAlignment(SwingConstants.CENTER);
        lblSlotIcon22.setHorizontalTextPosition(SwingConstants.CENTER);
        lblSlotIcon22.setBounds(new Rectangle(5, 110, 135, 70));
        lblSlotIcon23.setHorizontalAlignment(SwingConstants.CENTER);
        lblSlotIcon23.setHorizontalTextPosition(SwingConstants.CENTER);
        lblSlotIcon23.setBounds(new Rectangle(5, 185, 135, 70));
        lblSlotIcon24.setHorizontalAlignment(SwingConstants.CENTER);
        lblSlotIcon24.setHorizontalTextPosition(SwingConstants.CENTER);
        lblSlotIcon24.setBounds(new Rectangle(5, 260, 135, 70));
        lblSlotState21.setForeground(Color.black);
        lblSlotState21.setHorizontalAlignment(SwingConstants.CENTER);
        lblSlotState21.setHorizontalTextPosition(SwingConstants.CENTER);
        lblSlotState21.setBounds(new Rectangle(140, 35, 90, 60));
        lblSlotState22.setForeground(Color.black);
        lblSlotState22.setHorizontalAlignment(SwingConstants.CENTER);
        lblSlotState22.setHorizontalTextPosition(SwingConstants.CENTER);
        lblSlotState22.setBounds(new Rectangle(140, 110, 90, 60));
        lblSlotState23.setForeground(Color.black);
        lblSlotState23.setHorizontalAlignment(SwingConstants.CENTER);
        lblSlotState23.setHorizontalTextPosition(SwingConstants.CENTER);
        lblSlotState23.setBounds(new Rectangle(140, 185, 90, 60));
        lblSlotState24.setForeground(Color.black);
        lblSlotState24.setHorizontalAlignment(SwingConstants.CENTER);
        lblSlotState24.setHorizontalTextPosition(SwingConstants.CENTER);
        lblSlotState24.setBounds(new Rectangle(140, 260, 90, 60));
        pnelBusConverter2.add(lblSlotState23, null);
        pnelBusConverter2.add(lblSlotState24, null);
        pnelBusConverter2.add(lblSlotNoTitle2, null);
        pnelBusConverter2.add(lblStateTitle2, null);
        pnelBusConverter2.add(lblSlotIcon21, null);
        pnelBusConverter2.add(lblSlotIcon24, null);
        pnelBusConverter2.add(lblSlotIcon23, null);
        pnelBusConverter2.add(lblSlotIcon22, null);
        pnelBusConverter2.add(lblSlotState21, null);
        pnelBusConverter2.add(lblSlotState22, null);
        sclbarBasConverterVretical.setBounds(new Rectangle(572, 35, 15, 342));
        sclbarBasConverterHoraizontal.setOrientation(JScrollBar.HORIZONTAL);
        sclbarBasConverterHoraizontal.setBounds(new Rectangle(61, 390, 500, 15));

			// The listeners below capture this; anonymous classes can only use local variables
			// that are final or effectively final.
			final HsmInvBusConverterData data1 = busConverterData_;
			// A vertical move redraws with the current slot offset and the new port offset; two
			// slots are always requested and createSlotPortPanel cuts that down when fewer exist.
			sclbarBasConverterVretical.addAdjustmentListener(
                new AdjustmentListener() {
                        public void adjustmentValueChanged(AdjustmentEvent e) {
							try{
								int j = sclbarBasConverterHoraizontal.getValue();
								createSlotPortPanel(data1,2,j,e.getValue());
							}
							catch(HsmException e1){
								// adjustmentValueChanged may not throw the checked HsmException,
								// so redraw errors are shown in a dialog here.
								HsmErrorDlg errdlg = new HsmErrorDlg(e1.getError(),hsmDocument_);
							}
                        }
                }
            );

			// A horizontal move redraws the new pair of slots with the current port offset.
			sclbarBasConverterHoraizontal.addAdjustmentListener(
			    new AdjustmentListener() {
                        public void adjustmentValueChanged(AdjustmentEvent e) {
							try{
								int k = sclbarBasConverterVretical.getValue();
								createSlotPortPanel(data1,2,e.getValue(),k);
							}
							catch(HsmException e2){
								HsmErrorDlg errdlg = new HsmErrorDlg(e2.getError(),hsmDocument_);
							}
                        }
                }
            );

        this.add(lblBasConverterTitle, null);
        this.add(sclbarBasConverterVretical, null);
        this.add(sclbarBasConverterHoraizontal, null);
        this.add(pnelBusConverter, null);
        this.add(pnelBusConverter2, null);
		this.add(this.lblPortNo1); 
        this.add(this.lblPortNo2);
        this.add(this.lblPortNo3);
        this.add(this.lblPortNo4);
    }

    /**
    * スロットとPort情報を設定する。
    *
    * @param	busConverterData_	バスコンバータ情報
    * @param	VisibleAmout_	表示するスロット数
    * @param	j	先頭に表示するスロットの位置
    * @param	k	先頭に表示するPortの位置
    */
    public void createSlotPortPanel(HsmInvBusConverterData busConverterData_ ,int VisibleAmout_,int j,int k)throws HsmException{

        URL url_;
        ImageIcon icon_;
		// Fewer slots than requested shrinks the count, so a request for two slots with one slot
		// present draws only the left panel. Slot j plus the count must stay within the list; the
		// horizontal bar's range keeps it there.
		int intSlotSize = busConverterData_.getBusConvertSlotData().size();

		if(intSlotSize < VisibleAmout_)
			VisibleAmout_ = intSlotSize;

        // i is 0 for the left panel and 1 for the right one, which show slots j and j+1.
        for(int i=0;i<VisibleAmout_;i++){
			HsmInvBusConverterSlotData slotData_ = (HsmInvBusConverterSlotData)busConverterData_.getBusConvertSlotData().elementAt(i+j);
			if((i==0)){

				PortNumSlot1=slotData_.getHsmInvBusConverterPortData().size();
				int intPortSize = PortNumSlot1;
				int visiableport1=0;
				// Four or fewer ports fit in the four rows, so the left slot needs no vertical
				// scrolling.
				if (intPortSize < 5){
					visiableport1=intPortSize;
                    sclbarBasConverterVretical.setEnabled(false);
                    sclbarBasConverterVretical.setVisible(false);
                    // The offset is reset only when no right slot is shown or it also has fewer
                    // than five ports, because then nothing is left to scroll. The short-circuit
                    // avoids reading slot j+1 when it does not exist. Otherwise k is kept for the
                    // right slot.
                    if((VisibleAmout_ < 2)||(((HsmInvBusConverterSlotData)busConverterData_.getBusConvertSlotData().elementAt(j+1)).getHsmInvBusConverterPortData().size() < 5)){
                        k=0;
                        // Once the listener is attached, this fires a further redraw with offset 0
                        // if the bar's value actually changes.
                        sclbarBasConverterVretical.setValue(0);
                    }
				}
				else{
					// Four rows are shown and the range comes from this slot. With 7 ports the
					// maximum is 7 and the visible amount 4, so k runs 0 to 3, and k 3 shows ports
					// 3 to 6.
					visiableport1=4;
					sclbarBasConverterVretical.setEnabled(true);
                    sclbarBasConverterVretical.setVisible(true);
                    sclbarBasConverterVretical.setMaximum(intPortSize); 
                    sclbarBasConverterVretical.setVisibleAmount(4);
				}

				// This is set before the port loop, so a slot with no ports still shows its
				// own number.
				lblSlotNoTitle.setText(hsmResource_.getString("BUSCONV_SLOT")+slotData_.SlotNum);
				// All four rows are cleared first, so that rows left from a slot with more ports
				// do not stay on screen.
				lblPortNo1.setText(""); lblSlotIcon1.setIcon(null); lblSlotState1.setText("");
				lblPortNo2.setText(""); lblSlotIcon2.setIcon(null); lblSlotState2.setText("");
				lblPortNo3.setText(""); lblSlotIcon3.setIcon(null); lblSlotState3.setText("");
				lblPortNo4.setText(""); lblSlotIcon4.setIcon(null); lblSlotState4.setText("");
				// The m+k bound stops reading past this slot's ports when k was set by a right
				// slot with more. With 3 ports here and k 2, only m 0 runs and the first row shows
				// port index 2; with k 4 no row is filled.
				for(int m=0;m<visiableport1 && m+k<intPortSize;m++){
					HsmInvBusConverterPortData portData_ = (HsmInvBusConverterPortData)slotData_.getHsmInvBusConverterPortData().elementAt(m+k);
					// The icon image is loaded from a URL that the port's state code builds from
					// the document's base code URL.
					url_ = portData_.PortStateCode.getUrl(hsmDocument_.getBaseCodeUrl());
					icon_ = new ImageIcon(url_);
					
					if(icon_ == null) 
						throw new HsmException(411795472); 
					
					// m picks the screen row: the shared port-number label plus the left panel's
					// icon and state labels for that row.
					if(m==0){

						lblPortNo1.setText(hsmResource_.getString("BUSCONV_PORT")+portData_.PortNo);
						lblSlotIcon1.setIcon(icon_);
						lblSlotState1.setText(portData_.PortStateString); 

					}
					else if(m==1){

						lblPortNo2.setText(hsmResource_.getString("BUSCONV_PORT")+portData_.PortNo);
						lblSlotIcon2.setIcon(icon_);
						lblSlotState2.setText(portData_.PortStateString); 

					}
					else if(m==2){

						lblPortNo3.setText(hsmResource_.getString("BUSCONV_PORT")+portData_.PortNo);
						lblSlotIcon3.setIcon(icon_);
						lblSlotState3.setText(portData_.PortStateString); 

					}
					else if(m==3){

						lblPortNo4.setText(hsmResource_.getString("BUSCONV_PORT")+portData_.PortNo);
						lblSlotIcon4.setIcon(icon_);
						lblSlotState4.setText(portData_.PortStateString); 

					}
				}  
			}
			else {

				// Without the branches below, the right slot shows the ports left after the
				// offset, capped at four. With 6 ports and k 3, min(4, 3) gives 3 rows; with k
				// past its count the result is 0.
				PortNumSlot2=slotData_.getHsmInvBusConverterPortData().size();
				int visiableport2=Math.max(0, Math.min(4, PortNumSlot2 - k));

				// The second slot decides the vertical scrollbar only when it has at least as many
				// ports as the first. Below 5 ports it shows them all and hides the bar; at 5 or
				// more it shows 4 and scrolls by its own count. In any other case the bar keeps
				// the first slot's settings and the second slot shows its ports from the current
				// offset.
				if((PortNumSlot2 < 5)&&(PortNumSlot1 <= PortNumSlot2)){
					sclbarBasConverterVretical.setEnabled(false);
                    sclbarBasConverterVretical.setVisible(false);
					// k is already 0 here, because the left slot then also has fewer than five
					// ports and the left branch reset it, so all ports fit from the first row.
					visiableport2=PortNumSlot2;

				}
				else if((PortNumSlot2 >= 5)&&(PortNumSlot2 >= PortNumSlot1)) {
					// The right slot now drives the vertical bar, and its range replaces any range
					// set by the left branch.
					visiableport2=4;
					sclbarBasConverterVretical.setEnabled(true);
                    sclbarBasConverterVretical.setVisible(true);
					sclbarBasConverterVretical.setMaximum(PortNumSlot2);
					sclbarBasConverterVretical.setVisibleAmount(4);

					// the second slot has more ports, so the port numbers follow it
					for(int m=0;m<visiableport2;m++){
						HsmInvBusConverterPortData portData_ = (HsmInvBusConverterPortData)slotData_.getHsmInvBusConverterPortData().elementAt(m+k);
						if(portData_ == null) 
							throw new HsmException(411795472); 

						if(m==0){

							lblPortNo1.setText(hsmResource_.getString("BUSCONV_PORT")+portData_.PortNo);

						}
						else if(m==1){

							lblPortNo2.setText(hsmResource_.getString("BUSCONV_PORT")+portData_.PortNo);

						}
						else if(m==2){

							lblPortNo3.setText(hsmResource_.getString("BUSCONV_PORT")+portData_.PortNo);

						}
						else if(m==3){

							lblPortNo4.setText(hsmResource_.getString("BUSCONV_PORT")+portData_.PortNo);

						}
					}
				}



				// The right panel's title and rows are reset like the left's, but the shared
				// port-number labels keep what was set above.
				lblSlotNoTitle2.setText(hsmResource_.getString("BUSCONV_SLOT")+slotData_.SlotNum);
				lblSlotIcon21.setIcon(null); lblSlotState21.setText("");
				lblSlotIcon22.setIcon(null); lblSlotState22.setText("");
				lblSlotIcon23.setIcon(null); lblSlotState23.setText("");
				lblSlotIcon24.setIcon(null); lblSlotState24.setText("");

				// Rows are filled from offset k, one screen row per port, up to visiableport2
				// rows.
				for(int n=0;n<visiableport2;n++){
					HsmInvBusConverterPortData portData_ = (HsmInvBusConverterPortData)slotData_.getHsmInvBusConverterPortData().elementAt(n+k);
					if(portData_ == null) 
						throw new HsmException(411795472); 
					// Each icon is loaded from the state code's URL, resolved against the
					// document's base code URL as in the left panel.
					url_ = portData_.PortStateCode.getUrl(hsmDocument_.getBaseCodeUrl());
					icon_ = new ImageIcon(url_);
					if(icon_ == null) 
						throw new HsmException(411795472); 

					if(n==0){

						lblSlotIcon21.setIcon(icon_);
						lblSlotState21.setText(portData_.PortStateString); 

					}
					else if(n==1){

						lblSlotIcon22.setIcon(icon_);
						lblSlotState22.setText(portData_.PortStateString); 

					}
					else if(n==2){

						lblSlotIcon23.setIcon(icon_);
						lblSlotState23.setText(portData_.PortStateString); 

					}
					else if(n==3){

						lblSlotIcon24.setIcon(icon_);
						lblSlotState24.setText(portData_.PortStateString);
					}
				}  
			}
        }

    }
    


}
