/*
 * Builds the property pane for a group node. The base pane is given the group's property object,
 * and jbInit then walks that object's property list and adds one tab per recognised kind. Agent
 * settings become an HsmAgentSettingFormView tab with setIsOperation(false), and a host query
 * becomes a tab showing its query index. Schedule data adds no tab, and any other object stops
 * construction with HsmException.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmAgentSettingData;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmGroupNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmGroupPropertyData;
import JP.co.Elbelio.soft.System_Manager.data.HsmHostSerchData;
import JP.co.Elbelio.soft.System_Manager.data.HsmPwClsScheduleData;

import java.awt.Dimension;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * <p>タイトル: HsmGroupPropertyPane</p>
 *
 * <p>説明: グループプロパティ画面ペイン</p>
 *
 */
public class HsmGroupPropertyPane extends HsmPropertyPane{
    // グループノード
	HsmGroupNodeData groupNode_ = null;
    /**
     * コンストラクタ
     * @param parent 親ドキュメント
     * @param node グループノード
     * @param parentSize 親画面パネルのサイズ
     * @exception HsmException Exception
     */
	public HsmGroupPropertyPane(HsmDocument parent, HsmGroupNodeData node, Dimension parentSize)
    	throws HsmException{
		super(parent,node.getProperty(),parentSize);
		groupNode_ = node;
	    jbInit();
	}
	/**
	 * エージェント設定プロパティパネルの作成
	 * @param aPorpData グループのエージェント設定プロパティ
	 */
	public void createAgtSettingPropPanel(HsmAgentSettingData aPorpData){
		HsmAgentSettingFormView agentProp = 
			new HsmAgentSettingFormView(hsmDocument_, groupNode_);
		agentProp.setIsOperation(false);
	    agentProp.setAgentSettingData(aPorpData);
	    agentProp.createPanelToTab(tabbedPane_);
	}
	/**
	 * スケジュールパネルの作成
	 * @param sPorpData グループのスケジュールプロパティ
	 */
	public void createSchedulePropPanel(HsmPwClsScheduleData sPorpData){
	    // 処理なし
	}
	/**
	 * クエリーパネルの作成
	 * @param qPorpData グループのクエリープロパティ
	 */
	public void createQueryPropPanel(HsmHostSerchData qPorpData){
		JPanel qPanel = new JPanel();
		// The query tab is sized 20 pixels smaller than the parent panel in each direction.
		qPanel.setPreferredSize(new Dimension(parentSize_.width - 20, parentSize_.height - 20));
		qPanel.add(new JLabel(qPorpData.getQueryIndex()));
		tabbedPane_.add(qPanel,hsmDocument_.getResource().getString("HOST_QUERY"));
	}
    /**
     * コンポーネントを作成する
     * @exception HsmException Exception
     */
    private void jbInit() throws HsmException{
    	try{
        	// The three classes are looked up by name and matched with isInstance. A failed lookup
        	// is printed and rethrown as HsmException with the cause attached.
        	Class agtPropertyData = Class.forName("JP.co.Elbelio.soft.System_Manager.data.HsmAgentSettingData");
        	Class sPropertyData = Class.forName("JP.co.Elbelio.soft.System_Manager.data.HsmPwClsScheduleData");
        	Class qPropertyData = Class.forName("JP.co.Elbelio.soft.System_Manager.data.HsmHostSerchData");
        	// property_ is the object passed to the base constructor from node.getProperty(), and
        	// it is expected to be group property data.
        	Vector propertys = ((HsmGroupPropertyData)property_).getPropertys();
        	for(int i = 0; i < propertys.size(); i++){
        		Object obj = propertys.get(i);
        		if(agtPropertyData.isInstance(obj)){
        			createAgtSettingPropPanel((HsmAgentSettingData)obj);
        		}else if(sPropertyData.isInstance(obj)){
        			createSchedulePropPanel((HsmPwClsScheduleData)obj);
        		}else if(qPropertyData.isInstance(obj)){
        			createQueryPropPanel((HsmHostSerchData)obj);
        		}else{
        			throw new HsmException(470978565);
        		}
        	}
    	    // The tabbed pane is added only after every entry has been handled; an unknown entry
    	    // throws before this point.
    	    this.add(tabbedPane_, null);
    	}catch( java.lang.ClassNotFoundException e){
    		System.out.println(e);
    		throw new HsmException(470978564,e);
    	}

    }
}
