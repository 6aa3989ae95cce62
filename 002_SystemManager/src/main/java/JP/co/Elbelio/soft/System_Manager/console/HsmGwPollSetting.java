/*
 * A settings panel that edits a polling on/off flag and an interval in seconds held in an
 * HsmPollSettingData. The caller passes the data with setData, builds the controls with
 * createPanel, and shows the stored values with drawData. updateData writes the edited values back
 * into the same object. pollEnabled carries the check box state between these calls, and the
 * interval field is enabled only while polling is on.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmPollSettingData;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class HsmGwPollSetting extends JPanel implements ActionListener {

    protected HsmPollSettingData      settingData_ ;
    protected boolean isOperation_          = true ;
    protected boolean pollEnabled           = false ;

    JCheckBox chkEnable     = new JCheckBox() ;
    JLabel lblInterval      = new JLabel() ;
    JTextField txtInterval  = new JTextField() ;
    JLabel lblSec           = new JLabel() ;
    JLabel lblNote1         = new JLabel() ;
    JLabel lblNote2         = new JLabel() ;
    JLabel lblNote3         = new JLabel() ;

    /**
     * Keeps pollEnabled in step with the check box, whose action command is "poll", and enables
     * the interval field only while the box is ticked.
     */
    public void actionPerformed(ActionEvent ae) {
        if (ae.getActionCommand().equals("poll")) {
            pollEnabled = chkEnable.isSelected() ;
            txtInterval.setEnabled(pollEnabled) ;
        }
    }

    /**
     * An exception from jbInit is only printed, so the panel may be left with only some of its
     * controls.
     */
    public void createPanel(){
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing while no data has been set; otherwise it copies the stored flag and interval
     * into the controls, so an interval of 30 shows as "30".
     */
    public void drawData()  {
        if (settingData_ != null) {
            pollEnabled = settingData_.isEnalbe() ;
            int interval = settingData_.getInterval() ;

            chkEnable.setSelected(pollEnabled) ;
            txtInterval.setText(String.valueOf(interval)) ;
            txtInterval.setEnabled(pollEnabled) ;
        }
    }

    public HsmPollSettingData getData(){
        return settingData_ ;
    }

    /**
     * The layout is null, so every control is placed by the absolute bounds given here inside the
     * 590 by 360 panel.
     */
    private void jbInit() throws Exception {

        this.setSize(new Dimension(590, 360));
        this.setLayout(null);
        chkEnable.setText("ポーリングする");
        chkEnable.setBounds(new Rectangle(50, 30, 150, 20));
        chkEnable.setActionCommand("poll") ;
        chkEnable.addActionListener(this) ;

        lblInterval.setText("間隔");
        lblInterval.setBounds(new Rectangle(50, 60, 40, 20));
        txtInterval.setBounds(new Rectangle(100, 60, 80, 20));
        lblSec.setText("秒ごと");
        lblSec.setBounds(new Rectangle(190, 60, 100, 20));

        lblNote1.setText("「ポーリングする」に設定すると、アラート、インフォメーション、エラー");
        lblNote1.setBounds(new Rectangle(30, 120, 500, 20));
        lblNote2.setText("があるかどうかを定期的にチェックします。ポーリングしない場合、");
        lblNote2.setBounds(new Rectangle(30, 140, 500, 20));
        lblNote3.setText("「更新」ボタンを押したときにしかこれらの情報が通知されません。");
        lblNote3.setBounds(new Rectangle(30, 160, 500, 20));

        this.add(chkEnable);
        this.add(lblInterval);
        this.add(txtInterval);
        this.add(lblSec);
        this.add(lblNote1);
        this.add(lblNote2);
        this.add(lblNote3);
    }

    public void setData(HsmPollSettingData settingData){
        settingData_ = settingData ;
    }

    public void setIsOperation(boolean isOperation){
        isOperation_ = isOperation ;
    }

    /**
     * Requires setData to have been given non-null data first. Text that is not an integer, such
     * as "" or "1.5", makes parseInt throw NumberFormatException before either setter runs, so the
     * data keeps its old values. The saved flag is pollEnabled as last set by the check box or
     * drawData.
     */
    public void updateData() {
        int interval ;
        interval = Integer.parseInt(txtInterval.getText()) ;

        settingData_.setEnalbe(pollEnabled) ;
        settingData_.setInterval(interval) ;
    }
}
