/*
 * Edits gateway settings in two tabs, one for the network and one for polling. The single-argument
 * constructor loads HsmGatewaySettingData from the document, lays out the pane and buttons, adds
 * both sub-panels as tabs and fills them with the data. OK copies the edited values from each
 * sub-panel back into that same data object, saves it through the document and sends a close
 * event. Cancel sends the close event without saving. The two-argument constructor only records
 * the node.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmEvent;
import JP.co.Elbelio.soft.System_Manager.data.HsmGatewaySettingData;
import JP.co.Elbelio.soft.System_Manager.data.HsmNetworkSettingData;
import JP.co.Elbelio.soft.System_Manager.data.HsmNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmPollSettingData;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;

/**
 * ゲートウェイ設定フォームビュークラス
 */
public class HsmGatewaySettingFormView extends HsmDialogFormView implements ActionListener{
    protected HsmGatewaySettingData hsmGatewaySettingData_ = null;
    /**
     * Only the single-argument constructor assigns this field; the two-argument one leaves it
     * null.
     */
    protected HsmDocument hsmDocument_ = null;
    protected boolean isOperation_ = true;
    /**
     * Only the two-argument constructor sets this field.
     */
    protected HsmNodeData node_ = null;
	/**
	 * @uml.property  name="networkSetting"
	 * @uml.associationEnd  
	 */
	HsmGwNetworkSetting networkSetting =  new HsmGwNetworkSetting();
	/**
	 * @uml.property  name="pollSetting"
	 * @uml.associationEnd  
	 */
	HsmGwPollSetting pollSetting = new HsmGwPollSetting();
    
	/**
	 * @uml.property  name="pane"
	 * @uml.associationEnd  
	 */
	JTabbedPane pane = new JTabbedPane();
	/**
	 * @uml.property  name="btnOk"
	 * @uml.associationEnd  
	 */
	JButton btnOk = new JButton();
	/**
	 * @uml.property  name="btnCancel"
	 * @uml.associationEnd  
	 */
	JButton btnCancel = new JButton();
    
    /**
     * メインクラスを設定する
     * @param hsmDocument   HsmDocumentインスタンス
     */
    public HsmGatewaySettingFormView(HsmDocument hsmDocument) {
        super(hsmDocument);
        this.hsmDocument_ = hsmDocument;
        try{
            // If loading fails, the constructor returns before createPanel, so no components are
            // added and the settings data stays null.
            hsmGatewaySettingData_ = hsmDocument_.getGatewaySettingData();
        }catch( Exception e ){
            e.printStackTrace();
            JOptionPane.showMessageDialog( null, "ゲートウェイ設定の読み込みに失敗しました。", "エラー", JOptionPane.ERROR_MESSAGE );
            return;
        }
        // createPanel must run first: it sets the layout and wires the buttons, and then
        // createPanelToTab builds the sub-panels and draws the data.
        createPanel();
        createPanelToTab( pane );
    
    }
    
    /**
     * コンストラクタ
     * @param hsmDocument   HsmDocumentインスタンス
     * @param nodeData   ノードインスタンス
     */
    public HsmGatewaySettingFormView(HsmDocument hsmDocument, HsmNodeData nodeData) {
        super(hsmDocument);
        // This constructor builds no layout, buttons or tabs and loads no settings, so the panel
        // shows nothing until other calls fill it.
        node_ = nodeData;
    }
    
    /**
     * アクションを実行する
     * @param e   イベントクラス
     */
    public void actionPerformed(ActionEvent e) {
        String com = e.getActionCommand();
        if( com.equals("ok") ){
            // updateData must come before getData so that getData returns the values edited on
            // screen.
            networkSetting.updateData();
            pollSetting.updateData();
            // These locals have the same names as the panel fields, so the "this." prefix is
            // needed to reach the panels.
            HsmNetworkSettingData networkSetting = this.networkSetting.getData();
            HsmPollSettingData pollSetting = this.pollSetting.getData();
            hsmGatewaySettingData_.setNetworkSettingData(networkSetting);
            hsmGatewaySettingData_.setPollSettingData(pollSetting);
            
            try{
                // If saving fails, the return below skips the close event and the dialog stays
                // open. The data object has already been changed in memory by then.
                hsmDocument_.setGatewaySettingData(hsmGatewaySettingData_);
            }catch( Exception ex ){
                ex.printStackTrace();
                JOptionPane.showMessageDialog( this, "ゲートウェイ設定の保存に失敗しました。", "エラー", JOptionPane.ERROR_MESSAGE );
                return;
            }    
            // The close event is sent only after a successful save.
            sendEvent( HsmEvent.ID_CLOSE );
        }
        else if(com.equals("cancel")){
            sendEvent( HsmEvent.ID_CLOSE );
        }
        
    }
    
    /**
     * パネルを作成する
     */
    public void createPanel(){
        try{
            jbInit();
        }catch( Exception e ){
            e.printStackTrace();
        }
    }
    
    /**
     * タブパネルを作成する
     * @param pane   pane
     */
	public void createPanelToTab( JTabbedPane  pane ){
	    // Each sub-panel builds its own components before being added as a tab. The tabs go into
	    // the pane field.
	    this.networkSetting.createPanel();
	    this.pollSetting.createPanel();
	    // A preferred size is set only on the network tab.
	    this.networkSetting.setPreferredSize(new Dimension(535,290));
		this.pane.add( this.networkSetting , "ネットワーク" );
		this.pane.add( this.pollSetting, "ポーリング" );
		// drawData runs after both tabs exist, so the loaded values appear on the panels just
		// added.
		drawData();
    }
    
    /**
     * データを反映させる
     */
    public void drawData(){
        // With no data, for example after setGatewaySettingData(null), both sub-panels keep
        // whatever they showed before.
        if( hsmGatewaySettingData_ != null ){
            // Each sub-panel gets its data before drawData renders it.
            networkSetting.setData(hsmGatewaySettingData_.getNetworkSettingData());
            pollSetting.setData( hsmGatewaySettingData_.getPollSettingData());
            networkSetting.drawData();
            pollSetting.drawData();
        }
    }
    
    /**
     * ゲートウェイ設定画面を作成する
     * @exception java.lang.Exception
     */
    private void jbInit() throws Exception{
        // The layout is null with fixed coordinates: the tabbed pane spans y 0 to 390, and the
        // buttons sit below it at y=398.
        this.setSize( new Dimension(590,430) );
        this.setLayout(null);
        pane.setBounds( new Rectangle(5,0,580,390));
        btnOk.setText("OK");
        btnOk.setBounds( new Rectangle( 385,398,100,20));
        btnCancel.setText("キャンセル");
        btnCancel.setBounds( new Rectangle(485,398,100,20));

        setButtonParam();
        this.add(pane);
        this.add(btnOk);
        this.add(btnCancel);
    }
    
    /**
     * ボタンを設定する
     */
    private void setButtonParam(){
        // These command strings must match the ones compared in actionPerformed, or the clicks do
        // nothing.
        btnOk.setActionCommand("ok"); 
        btnCancel.setActionCommand("cancel");
        btnOk.addActionListener(this);
        btnCancel.addActionListener(this);
    }
    
	/**
	 * ゲートウェイ設定をセットする
	 * @param gsdata   ゲートウェイ設定データ
	 */
	public void setGatewaySettingData(HsmGatewaySettingData gsdata){
	    // Setting the data does not redraw the panel; call drawData to show the new values.
	    hsmGatewaySettingData_ = gsdata;
	}
	
	/**
	 * 操作状態を設定する
	 * @param flag   操作状態
	 */
	public void setIsOperation(boolean flag) {
	    isOperation_ = flag;    
    }
}
