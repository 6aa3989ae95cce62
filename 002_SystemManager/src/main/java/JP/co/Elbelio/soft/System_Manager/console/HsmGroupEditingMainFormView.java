/*
 * Builds the main screen of the group-editing dialog, with five mutually exclusive radio choices
 * (add host, add group, rename, delete, save) plus OK and Cancel. At construction jbInit places
 * the controls at fixed positions. EnableControls then enables each choice based on the node list
 * and the document's changed-data flags, and setSelectedControls preselects the first enabled
 * choice. The owning dialog reads the choice as a number through getSelectedFunc when it receives
 * OK.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmConst;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmNodeData;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JRadioButton;

/**
 * <p>タイトル: HsmGroupEditingMainFormView</p>
 *
 * <p>説明: グループ編集メイン画面ダイアログ</p>
 *
 */
public class HsmGroupEditingMainFormView extends HsmDialogFormView {

	JRadioButton addHostBtn			= new JRadioButton();
    JRadioButton addGroupBtn		= new JRadioButton();
    JRadioButton changeGroupNameBtn = new JRadioButton();
    JRadioButton delBtn				= new JRadioButton();
    JRadioButton saveGroupDataNameBtn = new JRadioButton();
    JButton 	 okBtn				= new JButton();
    JButton 	 cancelBtn			= new JButton();
    
	protected Vector nNodes_ = null;	// 編集対象ノードリスト
	
    /**
     * コンストラクタ
     * @param parent 親ドキュメント
     * @param nNodes グループまたはホストを表すノードリスト
     */
	public HsmGroupEditingMainFormView(HsmDocument parent,Vector nNodes){
		super(parent);
		nNodes_ = nNodes;
	    jbInit();
	}
	/**
	 * コントロールの状態を設定
	 */
	protected void EnableControls(){
		// 先頭ノードを取得
		HsmNodeData flstNode = null;
		// Delete is allowed only when every node is a group or a host whose parent is a group; an
		// empty list leaves it false.
		boolean enableDel = false;
		// With an empty list flstNode stays null, and the size()==1 test below short-circuits
		// before flstNode is used.
		if(nNodes_.size() > 0){
			flstNode = (HsmNodeData)nNodes_.get(0);
			enableDel = true;
			// グループもしくはグループ内のホストを選択しているかチェック
			for(int i = 0; i < nNodes_.size(); i++){
				HsmNodeData nNode = (HsmNodeData)nNodes_.get(i);
				if(!(nNode.getNodeType() == HsmConst.NODE_TYPE_GROUP)){
					if(!((nNode.getNodeType() & HsmConst.NODE_MASK_KIND) == HsmConst.NODE_TYPE_HOST
							&& nNode.getParentNode().getNodeType() == HsmConst.NODE_TYPE_GROUP)){
						enableDel = false;
						break;
					}
				}
			}
		}
		// 単一のグループを選択している場合
		boolean enableHostGrpChg 
			= (nNodes_.size() == 1 && flstNode.getNodeType() == HsmConst.NODE_TYPE_GROUP);
		boolean enableGrp = false;
		// Adding a group is also allowed when the single node is the function node whose id marks
		// the group root.
		if(flstNode != null && flstNode.getNodeType() == HsmConst.NODE_TYPE_FUNC){
			HsmFuncNodeData groupRoot = (HsmFuncNodeData)flstNode;
			enableGrp = (nNodes_.size() == 1 && groupRoot.getFuncId() == HsmConst.FUNC_ID_GROUP_ROOT);
		}
		addHostBtn.setEnabled(enableHostGrpChg);
		addGroupBtn.setEnabled(enableHostGrpChg || enableGrp);
		changeGroupNameBtn.setEnabled(enableHostGrpChg);
		delBtn.setEnabled(enableDel);
		// Save is enabled if any of slots 0 to 3 carries the changed flag that the editing dialog
		// sets before a delete.
		boolean isSaveData = false;
		for(int i = 0; i < 4; i++){
			isSaveData = isSaveData || hsmDocument_.isChangedGrpData(i);
		}
		saveGroupDataNameBtn.setEnabled(isSaveData);
		// OK is enabled only when at least one of the five choices is enabled.
		okBtn.setEnabled(addHostBtn.isEnabled() || addGroupBtn.isEnabled()
				|| changeGroupNameBtn.isEnabled() || delBtn.isEnabled()
				||saveGroupDataNameBtn.isEnabled());
	}
	/**
	 * 選択された処理を返す
	 * @return 選択された処理を示す値
	 */
	public int getSelectedFunc(){
		// The numbers 1 to 5 follow the button order and must match the switch in the owning
		// dialog's eventOccurred; 0 means nothing is selected.
		if(addHostBtn.isSelected()){
			return 1;
		}else if(addGroupBtn.isSelected()){
			return 2;
		}else if(changeGroupNameBtn.isSelected()){
			return 3;
		}else if(delBtn.isSelected()){
			return 4;
		}else if(saveGroupDataNameBtn.isSelected()){
			return 5;
		}else{
			return 0;
		}
	}
	/**
	 * コンポーネントの作成
	 */
    private void jbInit() {
    	this.setLayout(null);
    	this.setSize(400,270);
    	// Adding all five radio buttons to this group makes selecting one deselect the others.
    	ButtonGroup btnGroup = new ButtonGroup();
    	// ホスト追加ラジオボタン
    	addHostBtn.setText(HsmDocument.getResource().getString("GRPEDIT_ADD_HOST"));
    	addHostBtn.setBounds(new Rectangle(130, 38, 184, 25));
    	btnGroup.add(addHostBtn);
    	// グループ追加ラジオボタン
    	addGroupBtn.setText(HsmDocument.getResource().getString("GRPEDIT_ADD_GROUP"));
    	addGroupBtn.setBounds(new Rectangle(130, 65, 184, 25));
    	btnGroup.add(addGroupBtn);
    	// グループ名変更ラジオボタン
    	changeGroupNameBtn.setText(HsmDocument.getResource().getString("GRPEDIT_CNG_NAME"));
    	changeGroupNameBtn.setBounds(new Rectangle(130, 92, 184, 25));
    	btnGroup.add(changeGroupNameBtn);
    	// 削除ラジオボタン
    	delBtn.setText(HsmDocument.getResource().getString("GRPEDIT_DELETE"));
    	delBtn.setBounds(new Rectangle(130, 119, 184, 25));
    	btnGroup.add(delBtn);
    	// グループ情報保存ラジオボタン
    	saveGroupDataNameBtn.setText(HsmDocument.getResource().getString("GRPEDIT_SAVE_DATA"));
    	saveGroupDataNameBtn.setBounds(new Rectangle(130, 146, 184, 25));
    	btnGroup.add(saveGroupDataNameBtn);
    	// OKボタン
    	okBtn.setText(HsmDocument.getResource().getString("GRPEDIT_OK_BUTTON"));
    	okBtn.setBounds(new Rectangle(72, 216, 116, 26));
    	okBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                okBtn_actionPerformed(e);
            }
        });
    	// キャンセルボタン
    	cancelBtn.setText(HsmDocument.getResource().getString("GRPEDIT_CANCEL_BUTTON"));
    	cancelBtn.setBounds(new Rectangle(214, 216, 116, 26));
    	cancelBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cancelBtn_actionPerformed(e);
            }
        });
    	this.add(cancelBtn, null);
    	this.add(okBtn, null);
    	this.add(addHostBtn, null);
    	this.add(addGroupBtn, null);
    	this.add(changeGroupNameBtn, null);
    	this.add(delBtn, null);
   	    // Enabling runs only after every control exists, and selection runs after enabling so it
   	    // can pick an enabled button.
   	    this.add(saveGroupDataNameBtn, null);
   	 	// コントロール有効化
   	    EnableControls();
   	    // 有効なコントロールの選択
   	    setSelectedControls();
    }
    /**
     * OKボタンを押下時の処理
     * @param e アクションイベント
     */
    void okBtn_actionPerformed(ActionEvent e) {
        super.okBtn_actionPerformed(e);
    }
    /**
     * 有効なラジオボタンの選択
     */
    protected void setSelectedControls(){
    	// Picks the first enabled choice in button order.
    	if(addHostBtn.isEnabled()){
    		addHostBtn.setSelected(true);
    	}else if(addGroupBtn.isEnabled()){
    		addGroupBtn.setSelected(true);
    	}else if(changeGroupNameBtn.isEnabled()){
    		changeGroupNameBtn.setSelected(true);
    	}else if(delBtn.isEnabled()){
    		delBtn.setSelected(true);
    	}else if(saveGroupDataNameBtn.isEnabled()){
    		saveGroupDataNameBtn.setSelected(true);
    	}else{
    		// When no choice is enabled, add host is still selected; OK is disabled in that case,
    		// so the selection cannot be acted on.
    		addHostBtn.setSelected(true);
    	}
    }
}
