/*
 * Runs the group-editing dialog as a CardLayout of four screens: a main menu, host addition, group
 * addition and group-name change. All four are built over the same node list and report back
 * through eventOccurred. OK from the main screen either switches to one of the three sub-screens
 * or runs delete or save directly, based on the number from getSelectedFunc. OK from any
 * sub-screen is forwarded to this dialog's own listeners, and Return switches back to the main
 * card. Deletion first marks the owning group data slot as changed through lockGroupData, then
 * cuts the matching node out of every tree the document holds; saveData later writes each flagged
 * slot.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmCheck;
import JP.co.Elbelio.soft.System_Manager.data.HsmConst;
import JP.co.Elbelio.soft.System_Manager.data.HsmEvent;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmGroupNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmTreeData;

import java.awt.CardLayout;
import java.util.Enumeration;
import java.util.Vector;

/**
 * <p>タイトル: HsmGroupEditingFormView</p>
 *
 * <p>説明: グループ編集ダイアログ</p>
 * 
 */
public class HsmGroupEditingFormView extends HsmDialogFormView implements HsmEventListener {
	// 編集対象ノードリスト
    protected Vector nNodes_ = null;
    /**
     * Switches between the four cards by the names registered in createPanel; it stays null when
     * the three-argument constructor gets hasPanel false.
     */
    protected CardLayout card_ = null;
	// グループ編集メイン画面
    protected HsmGroupEditingMainFormView mainView_ = null;
    // ホスト追加画面
    protected HsmAddHostFormView addHostView_ = null;
    // グループ追加画面
    protected HsmChangeGroupNameFormView addGroupView_ = null;
	// グループ名変更画面
    protected HsmChangeGroupNameFormView changeGroupView_ = null;

    /**
     * コンストラクタ
     * @param parent 親ドキュメント
     * @param nNode グループまたはホストを表すノードリスト
     * @exception HsmException Exception
     */
    public HsmGroupEditingFormView(HsmDocument parent,Vector nNode)throws HsmException{
    	super(parent);
    	nNodes_ = nNode;
        createPanel();
    }
    /**
     * コンストラクタ
     * @param parent 親ドキュメント
     * @param nNode グループまたはホストを表すノードリスト
     * @param hasPanel パネルを作成するかどうか
     * @exception HsmException Exception
     */
    public HsmGroupEditingFormView(HsmDocument parent, Vector nNode, boolean hasPanel)
        throws HsmException {
        super(parent);
        nNodes_ = nNode;
        // Passing false leaves card_ and every sub-view null until createPanel is called, so
        // events that switch cards must not arrive before that.
        if (hasPanel) {
            createPanel();
        }
    }
    /**
     * ダイアログに表示するパネルを作成する
     * @exception HsmException Exception
     */
    public void createPanel() throws HsmException{
    	card_ = new CardLayout();
    	this.setLayout(card_);
    	this.setSize(400,270);
    	// グループ編集メイン画面
    	mainView_ = new HsmGroupEditingMainFormView(super.hsmDocument_,nNodes_);
    	// Each sub-view reports to this object, which is how its OK, Close and Return buttons
    	// reach eventOccurred.
    	mainView_.addEventListener(this);
    	this.add("GroupEditMainView", mainView_);
    	// ホスト追加画面
    	addHostView_ = new HsmAddHostFormView(super.hsmDocument_, nNodes_);
    	addHostView_.addEventListener(this);
    	this.add("AddHostView", addHostView_);
    	// グループ追加画面
    	addGroupView_ = new HsmChangeGroupNameFormView(
    			super.hsmDocument_, nNodes_, 1);
    	addGroupView_.addEventListener(this);
    	this.add("AddGroupView", addGroupView_);
    	// グループ名変更画面
    	changeGroupView_ = new HsmChangeGroupNameFormView(
    			super.hsmDocument_, nNodes_, 2);
    	changeGroupView_.addEventListener(this);
    	this.add("ChangeGroupView", changeGroupView_);
    	// グループ編集メイン画面表示
    	card_.show(this,"GroupEditMainView");
    }
    /**
     * グループのノードを削除
     * @param isAllProc 確認なしで全ノードを処理するかどうか
     * @exception HsmException
     */
    public void deleteNode(boolean isAllProc)throws HsmException{
    	// グループデータをロック
    	lockGroupData();    	
    	// Each node is confirmed unless isAllProc is set. Choice 0 handles this node, 1 handles it
    	// and every remaining node without asking, and anything else stops the loop. Example: with
    	// three nodes, answering OK and then OK to all handles all three after only two prompts.
    	for (int i = 0; i < nNodes_.size(); i++) {
            // グループまたはホストのノードを取得
    		HsmNodeData node = (HsmNodeData)nNodes_.get(i);
            // グループのノードを記憶するベクタ
     		Vector vGroupNodes = new Vector();
    		int checkResult = 0;
    		if(!isAllProc){
    			// 確認ダイアログを表示
    			HsmCheckDialog dlg = new HsmCheckDialog(super.hsmDocument_,node);
    			Object[] optionValues = {
    					super.hsmResource_.getString("GRPEDIT_OK_BUTTON"),
    					super.hsmResource_.getString("GRPEDIT_ALL_OK_BUTTON"),
    					super.hsmResource_.getString("GRPEDIT_CANCEL_BUTTON")};
    			checkResult = dlg.dispDialog(
    					new HsmCheck(
    							super.hsmResource_.getString("GRPDEL_CHK_MES"),
    							optionValues,optionValues[0]),
    					super.hsmResource_.getString("TITLE"));
    		}
    		if(checkResult == 0){
    		}else if(checkResult == 1){
    			isAllProc = true;
    		}else{
    			// Cancel ends the loop, but nodes already cut stay cut and the OK event after the
    			// loop is still sent.
    			break;
    		}
    		// Matches from every tree are collected first, and their parent links are cut only
    		// after the scan.
    		if(checkResult == 0 || isAllProc){
		    	// ドキュメントが持つツリーリストから同じパスを持つノードを取得
		    	Enumeration e = hsmDocument_.getTrees().elements();
		    	while(e.hasMoreElements()){
		    		HsmTreeData tree = (HsmTreeData)e.nextElement();
		    		// The node with the same path is looked up in each tree the document holds, so
		    		// the removal applies in every tree.
		    		HsmNodeData cNode = tree.getSamePathNode(node);
		    		// 同じパスを持つノードが存在すればベクタに追加する
		    		if(cNode != null){
		    			int nType = cNode.getParentNode().getNodeType();
		    			// Only a match whose parent is a group or function node is collected for
		    			// cutting.
		    			if(nType == HsmConst.NODE_TYPE_GROUP
		    					|| nType == HsmConst.NODE_TYPE_FUNC){
		    				vGroupNodes.add(cNode);
		    			}
		    			// If the tree's selected node is the group about to be detached, the
		    			// selection moves to its parent.
		    			if((tree.getTreeSelectedNode() == cNode)
		    					&& (cNode.getNodeType() == HsmConst.NODE_TYPE_GROUP))
		    			{
		    				tree.setTreeSelectedNode(cNode.getParentNode());
		    			}
		    		}
		    	}
		    	// グループノードのリンクをカット
		    	for(int j = 0; j < vGroupNodes.size(); j++){
		    		((HsmNodeData)vGroupNodes.get(j)).CutParentLink();
		    	}
    		}
    	}
        // イベント送信
    	this.sendEvent(HsmEvent.ID_OK);
   	}
    /**
     * イベント受信
     * @param e イベント
     */
    public void eventOccurred(HsmEvent e){
        // Any HsmException from deleting or saving is shown in an error dialog rather than passed
        // back to the view that raised the event.
        try {
            switch (e.getEventId()) {
                // OKボタン押下
                case HsmEvent.ID_OK:
                    if (e.getSource() == this.mainView_) {
                        // The values follow getSelectedFunc: 1 add host, 2 add group, 3 rename, 4
                        // delete with confirmation, 5 save, and 0 does nothing.
                        switch (this.mainView_.getSelectedFunc()) {
                            case 1:
                                this.card_.show(this, "AddHostView");
                                break;
                            case 2:
                                this.card_.show(this, "AddGroupView");
                                break;
                            case 3:
                                this.card_.show(this, "ChangeGroupView");
                                break;
                            case 4:
                                this.deleteNode(false);
                                break;
                            case 5:
                                saveData();
                                break;
                        }
                    } else {
                        // OK from a sub-screen is passed up to this dialog's own listeners.
                        this.sendEvent(HsmEvent.ID_OK);
                    }
                    break;
                // キャンセルボタン押下
                case HsmEvent.ID_CLOSE:
                    this.sendEvent(HsmEvent.ID_CLOSE);
                    break;
                // 戻るボタン押下
                case HsmEvent.ID_RETURN:
                    this.card_.show(this, "GroupEditMainView");
                    break;
            }
        } catch (HsmException exp) {
            HsmErrorDlg dlg = new HsmErrorDlg(exp.getError(), this.hsmDocument_);
        }
    }
    /**
     * グループ情報のロック
     * @exception HsmException Exception
     */
    public void lockGroupData() throws HsmException {
        // Only the first node decides the group. A group node is used directly, a host must sit
        // directly under a group, and anything else raises HsmException.
        HsmNodeData nNode = (HsmNodeData)this.nNodes_.get(0);
        HsmGroupNodeData gNode = null;
        if (nNode.getNodeType() == HsmConst.NODE_TYPE_GROUP) {
            gNode = (HsmGroupNodeData)nNode;
        } else if ((nNode.getNodeType() & HsmConst.NODE_MASK_KIND) ==
                   HsmConst.NODE_TYPE_HOST) {
            nNode = nNode.getParentNode();
            if (nNode.getNodeType() == HsmConst.NODE_TYPE_GROUP) {
                gNode = (HsmGroupNodeData)nNode;
            } else {
                throw new HsmException(470913029);

            }
        } else {
            throw new HsmException(470913029);

        }
        HsmFuncNodeData grouProot = (HsmFuncNodeData)gNode.getGroupRoot();
        // Detail id 0 of the group root serves as the slot number given to the document. It is
        // flagged only once, and saveData later writes it.
        int serial = grouProot.getDetailId(0);
        if (!this.hsmDocument_.isChangedGrpData(serial))
            this.hsmDocument_.setChangedGrpData(serial);
    }
    /**
     * グループファイルを保存する
     * @exception HsmException Exception
     */
    public void saveData() throws HsmException {
        // Writes each of slots 0 to 3 that is flagged as changed, leaves the others alone, and
        // then reports OK.
        for (int i = 0; i < 4; i++) {
            if (this.hsmDocument_.isChangedGrpData(i)) {
                this.hsmDocument_.setGroupData(i);
            }
        }
        this.sendEvent(HsmEvent.ID_OK);
    }
}
