/*
 * Builds the console's top strip: a black panel with absolute layout holding a title image, an
 * alert-history button, a combo box that picks the tree view mode, and a menu bar. It also builds
 * a popup menu whose items mirror some of the menu-bar items. Menu, popup and combo actions become
 * HsmEvent objects, most of them carrying the document's currently selected nodes. These events go
 * to every registered listener in registration order. EnableMenu recomputes which items are
 * enabled from the user type and the selection; it runs once at construction with null and again
 * on every ID_NODE_STAT_CHANGED event. Popup items copy their menu-bar twins' enabled state, so
 * EnableMenu has to run before openPopupMenu shows them. An ID_ALERT_ARRIVED event switches the
 * alert button to its "alert exists" icon, and clicking the button switches it back.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmAlert;
import JP.co.Elbelio.soft.System_Manager.data.HsmCapacityData;
import JP.co.Elbelio.soft.System_Manager.data.HsmConst;
import JP.co.Elbelio.soft.System_Manager.data.HsmError;
import JP.co.Elbelio.soft.System_Manager.data.HsmEvent;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmHostNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInfo;
import JP.co.Elbelio.soft.System_Manager.data.HsmNodeData;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;

/**
 * Implements three listener interfaces, but only eventOccurred does any work; the tree and list
 * callbacks further down have empty bodies.
 */
public class HsmToolBar extends JPanel implements HsmTreeEventListener, HsmListEventListener, HsmEventListener {
    //Listener管理用配列
    protected Vector nListeners_ = new Vector();  
    //ドキュメントオブジェクト
    protected HsmDocument hsmDocument_;           
    //アラート情報の有無
    protected boolean isAlert_ = false;       
    //アラート履歴ボタン
    JButton alertButton_ = new JButton();        
    //HIS/SMSコンソールアイコン
    JLabel titleLabel_ = new JLabel();    
    //メニューバー
    JMenuBar menuBar_ = new JMenuBar();   

    //表示モードコンボボックス
    JComboBox viewModeCombo_ = null; 
    //データ出力メニューアイテム
    JMenuItem csvOutItem_ = null;    
    //プロパティメニューアイテム
    JMenuItem propertyItem_ = null;  
    //グループ編集メニューアイテム
    JMenuItem groupEditItem_ = null; 
    //サービスView表示モードメニューアイテム
    JRadioButtonMenuItem serviceViewItem_ = null; 
    //ドメインView表示モードメニューアイテム
    JRadioButtonMenuItem domainViewItem_ = null;  
    //サイトView表示モードメニューアイテム
    JRadioButtonMenuItem siteViewItem_ = null;    
    //16進表示メニューアイテム
    JRadioButtonMenuItem hexItem_ = null;         
    //10進表示メニューアイテム
    JRadioButtonMenuItem decItem_ = null;         
    //リロードメニューアイテム
    JMenuItem reloadItem_ = null;    
    //SM接続メニューアイテム
    JMenuItem connectItem_ = null;   
    //DMT機能管理メニューアイテム
    JMenuItem powerCtrlItem_ = null; 
    //ユーザ登録メニューアイテム
    JMenuItem registItem_ = null;    
    //情報収集メニューアイテム
    JMenuItem getInfoItem_ = null;   
    //エージェント設定(&ファームアップ)メニューアイテム
    JMenuItem agentSetItem_ = null;  
    //マネージャ設定メニューアイテム
    JMenuItem managerSetItem_ = null;  
    //ゲートウェイ設定メニューアイテム
    JMenuItem gatewaySetItem_ = null;  
    //スケジュール設定メニューアイテム
    JMenuItem scheduleSetItem_ = null; 
    //定期レポートメニューアイテム
    JMenuItem reportSetItem_ = null;   
    //定期レポート(ホスト検索)メニューアイテム
    JMenuItem reportHostSerchItem_ = null;  
    //ヘルプメニューアイテム
    JMenuItem helpItem_ = null;   
    //バージョン情報メニューアイテム
    JMenuItem aboutItem_ = null; 
    //情報収集ポップアップ
    JMenuItem getInfoPopupItem_ = null;   
    //プロパティポップアップ
    JMenuItem propertyPopupItem_ = null;  
    //SM接続ポップアップ
    JMenuItem connectPopupItem_ = null;   
    
    //DB再読み込み
    JMenuItem DBReloadItem_ = null;
    //障害情報確認
    JMenuItem AlertConfItem_ = null;
    //全障害情報確認
    JMenuItem AlertAllConfItem_ = null;
    //障害情報削除
    JMenuItem AlertDeleteItem_ = null;
    //障害情報の根拠をINVにコピー
    JMenuItem AlertToInvItem_ = null;
    //ログ保存期間設定
    JMenuItem logTermChangeItem_ = null;
    
    //障害情報確認（ポップアップ用）
    JMenuItem AlertConf_Popup_Item_ = null;
    //全障害情報確認（ポップアップ用）
    JMenuItem AlertAllConf_Popup_Item_ = null;
    //障害情報削除（ポップアップ用）
    JMenuItem AlertDelete_Popup_Item_ = null;
    //障害情報の根拠をINVにコピー（ポップアップ用）
    JMenuItem AlertToInv_Popup_Item_ = null;
    
    //表示モードコンボボックスの名称(サービス）
    String viewModeService_ = null;    
    //表示モードコンボボックスの名称(ドメイン）
    String viewModeDomain_ = null; 
    //表示モードコンボボックスの名称(サイト）
    String viewModeSite_ = null;       
    
    //ポップアップメニュー
    JPopupMenu popup_ = new JPopupMenu();   

    boolean DBReloadFlg = false;

    /**
     * 
     * コンストラクタ
     * @param hsmDocument ドキュメントオブジェクト
     * @throws JP.co.Elbelio.soft.System_Manager.data.HsmException
     */
    public HsmToolBar(HsmDocument hsmDocument) throws HsmException{
        // The document is stored before jbInit because jbInit reads the selected tree type, the
        // integer radix and, through EnableMenu(null), the user type from it.
        this.hsmDocument_ = hsmDocument;        
        try{
            // Builds every component; jbInit can throw MalformedURLException while loading the
            // image URLs.
            jbInit();
        } catch (Exception e) {
            System.out.println(e);
            // Any failure during construction is printed and rethrown wrapped in an HsmException
            // with a fixed code, so callers never get a half-built panel silently.
            throw new HsmException(405766161, e);
        }
    }

    /**
     * 
     * コンストラクタ (通知元のオブジェクトで代行的にイベント発生させることが可能)
     * @param eListener イベントリスナオブジェクト
     * @param hsmDocument ドキュメントオブジェクト
     * @throws JP.co.Elbelio.soft.System_Manager.data.HsmException
     */
    public HsmToolBar(HsmEventListener eListener, HsmDocument hsmDocument) throws HsmException{
        // Same as the single-argument constructor, except that a listener is registered first.
        this.hsmDocument_ = hsmDocument;        
        // Registering before jbInit means a null listener fails with addEventListener's
        // HsmException before any component is built. It also means the listener is already
        // present when jbInit selects the initial combo item, which fires an action event.
        addEventListener(eListener);
        try{
            jbInit();
        } catch (Exception e) {
            System.out.println(e);
            throw new HsmException(405831697, e);
        }
    }
    
    /**
     * 全障害情報確認
     */
    void AlertAllConfItem_actionPerformed(ActionEvent e) {
        //全障害情報確認のボタンイベントの発生
        button_actionPerformed(HsmEvent.ID_ALERT_ALL_CONF);
    }
    
    /**
     * 障害情報確認
     */
    void AlertConfItem_actionPerformed(ActionEvent e) {
        //障害情報確認のボタンイベントの発生
        button_actionPerformed(HsmEvent.ID_ALERT_CONF);
    }
    
    /**
     * 障害情報削除
     */
    void AlertDeleteItem_actionPerformed(ActionEvent e) {
        //障害情報削除のボタンイベントの発生
        button_actionPerformed(HsmEvent.ID_ALERT_DELF);
    }
    
    /**
     * 障害情報の根拠をINVにコピー
     */
    void AlertToInvItem_actionPerformed(ActionEvent e) {
        //障害情報の根拠をINVにコピーのボタンイベントの発生
        button_actionPerformed(HsmEvent.ID_ALERT_TO_INV);
    }
    
    /**
     * DB再読み込み
     * @param e
     */
    void DBReloadItem_actionPerformed(ActionEvent e) {
        // Broadcasts ID_DBRELOAD together with the current selection through the common button
        // path.
        button_actionPerformed(HsmEvent.ID_DBRELOAD);
    }

    /**
     * ツリー上で選択したオブジェクトによってメニュー項目の表示を変える
     * @param nodes 選択されたノードのリスト
     */
    public void EnableMenu(Vector nodes) {
        
        //ログインユーザーがSMユーザかどうかを判別
        boolean smUser = (hsmDocument_.getUserType() == 1);
        // Settings and group editing are for the administrator, whatever is selected.
        groupEditItem_.setEnabled(smUser);
        // The settings and group-edit items depend only on the user type (1 counts as an SM user).
        // They are therefore set before the empty-selection early return.
        agentSetItem_.setEnabled(smUser);
        managerSetItem_.setEnabled(smUser);
        gatewaySetItem_.setEnabled(smUser);
        scheduleSetItem_.setEnabled(smUser);
        reportSetItem_.setEnabled(smUser);
        
        // With no selection, every selection-dependent item is switched off and the method
        // returns. DBReloadItem_, csvOutItem_, hexItem_ and decItem_ are not touched here and keep
        // their previous state; after construction, where EnableMenu(null) runs, that is the
        // default enabled state.
        if (nodes == null || nodes.size() == 0){
            connectItem_.setEnabled(false);
            connectPopupItem_.setEnabled(false);
            propertyItem_.setEnabled(false);
            propertyPopupItem_.setEnabled(false);
            getInfoItem_.setEnabled(false);
            getInfoPopupItem_.setEnabled(false);
            AlertConfItem_.setEnabled(false);
            AlertAllConfItem_.setEnabled(false);
            AlertDeleteItem_.setEnabled(false);
            AlertToInvItem_.setEnabled(false);
            //ログ保存期間設定
            logTermChangeItem_.setEnabled(false);
            powerCtrlItem_.setEnabled(false);
            registItem_.setEnabled(false);
            return;
        }
        else if (hsmDocument_.DBReloadFlg) {
            DBReloadItem_.setEnabled(true);
        }
        else {
            DBReloadItem_.setEnabled(false);
        }
        
        // アラート定義ノード、ログ履歴が選択されているかどうか
        boolean alertNodeSelected = false;
        // A single HsmAlert anywhere in the selection is enough to take the alert-menu branch
        // below.
        for (int i = 0; i < nodes.size(); i ++) {
            if (nodes.get(i) instanceof HsmAlert) {
                alertNodeSelected = true;
                break;
            }
        }
        
        // Alert-list branch: each selected element is treated as an HsmAlert, and the alert menu
        // items are derived from the confirmed flags.
        if (alertNodeSelected) {
            HsmAlert alert = new HsmAlert();
            // The empty selection returned earlier, so selectNum is at least 1 here.
            int selectNum = nodes.size();
            
            boolean deleteEnable = true;
            boolean confirmEnable = true;
            
            if (selectNum > 0) {
                AlertAllConfItem_.setEnabled(true);
                
                // Copying an alert's basis to INV is offered only for exactly one selected alert.
                if (selectNum > 1) {
                    AlertToInvItem_.setEnabled(false);
                } else {
                    AlertToInvItem_.setEnabled(true);
                }
                
                // Each unconfirmed alert clears deleteEnable and each confirmed one clears
                // confirmEnable. Example: with two alerts, one confirmed and one not, both flags
                // end false and neither Confirm nor Delete is offered. If all are unconfirmed,
                // only Confirm is offered; if all are confirmed, only Delete is.
                for (int i = 0; i < selectNum; i ++) {
                    alert = (HsmAlert)nodes.elementAt(i);
                    if (! alert.getConfirmed()) {
                        deleteEnable = false;
                    } else {
                        confirmEnable = false;
                    }
                }
                
                // 削除・確認ボタン
                AlertDeleteItem_.setEnabled(deleteEnable);
                AlertConfItem_.setEnabled(confirmEnable);
            } else {
                AlertConfItem_.setEnabled(false);
                AlertAllConfItem_.setEnabled(true);
                AlertDeleteItem_.setEnabled(false);
                AlertToInvItem_.setEnabled(false);
            }
            
            // Popup twins copy the final state of their menu-bar items, so openPopupMenu shows
            // consistent items.
            AlertConf_Popup_Item_.setEnabled(AlertConfItem_.isEnabled());
            AlertAllConf_Popup_Item_.setEnabled(AlertAllConfItem_.isEnabled());
            AlertDelete_Popup_Item_.setEnabled(AlertDeleteItem_.isEnabled());
            AlertToInv_Popup_Item_.setEnabled(AlertToInvItem_.isEnabled());
        } else {
            // ホスト管理ノードのみ選択されているか
            boolean hostsSelected = true;
            // hostsSelected is true only if every node's kind bits (getNodeType() masked with
            // NODE_MASK_KIND) equal NODE_TYPE_HOST. Power control and connection registration
            // follow this flag, so they work on multi-host selections.
            for (int i = 0; i < nodes.size(); i++) {
                if ( (((HsmNodeData)nodes.get(i)).getNodeType() & HsmConst.NODE_MASK_KIND) != HsmConst.NODE_TYPE_HOST ) {
                    hostsSelected = false;
                    break;
                }
            }
            
            //１ノードのみ選択されているか
            boolean isSelectOne = (nodes.size() == 1 && hostsSelected);
            // From here on, only the first node decides nodeType, capacity and the function IDs
            // used by the checks below.
            HsmNodeData node = (HsmNodeData)nodes.get(0);
            
            int nodeType = node.getNodeType();
            
            HsmCapacityData capacity = node.getCapacity();
            
            // ホスト管理ノードが選択されているか
            boolean hostSelected = (nodes.size() == 1 && nodeType == HsmConst.NODE_TYPE_MGR_SVC);
            
            // 既に接続中か
            boolean physicalConnected = false;
            // The connected state is read only for a single host or a single manager-service node;
            // in every other case physicalConnected stays false.
            if (isSelectOne || hostSelected) {
                    physicalConnected = ((HsmHostNodeData)node).isAlreadyConnected();
            }
            
            // ツリーノードのみ選択されているか
            boolean treeSelected = (nodes.size() == 1 && nodeType == HsmConst.NODE_TYPE_GROUP) ;
            
            // These stay 0 and null unless the first node is a function node, so every
            // funcId-based flag below is computed from these defaults for other node types.
            int funcId = 0x0;
            int detailId = 0x0; 
            Object userObject = null;
            if (nodeType == HsmConst.NODE_TYPE_FUNC) {
                HsmFuncNodeData dataObj = (HsmFuncNodeData)node;
                funcId = dataObj.getFuncId();
                // Only the detail ID at index 0 is consulted.
                detailId = dataObj.getDetailId(0);
                userObject = dataObj.getUserObject();
            }
            
            // プロパティ詳細データのみ選択されているか
            boolean propertyDetailSelected = (funcId == HsmConst.FUNC_ID_MIFINFO);
            // Hex/decimal switching needs only a MIF-info first node. The property item
            // additionally needs a single selection whose detail ID is not MIF_ID_ROOT.
            boolean propertyDetailSelectOne = (
                nodes.size() == 1 &&
                funcId == HsmConst.FUNC_ID_MIFINFO &&
                detailId != HsmConst.MIF_ID_ROOT );
            // CSV output is limited to a single node of one of these five function IDs;
            // csvOutItem_ further below also requires a non-null user object.
            boolean selectOneDetail = (
                nodes.size() == 1 &&
                (
                    funcId == HsmConst.FUNC_ID_ALERT ||
                    funcId == HsmConst.FUNC_ID_BIOSPOSTLOG ||
                    funcId == HsmConst.FUNC_ID_SVPLOG ||
                    funcId == HsmConst.FUNC_ID_SVRALERTLOG ||
                    funcId == HsmConst.FUNC_ID_HOSTSEARCH
                )
            );
            
            // ＩＰ障害情報ノードのみが選択されているか
            boolean alertFuncSelected = (funcId == HsmConst.FUNC_ID_ALERT);
            // isSelectAlertOne means exactly one node, of the IP-alert function type.
            boolean isSelectAlertOne = (nodes.size() == 1 && alertFuncSelected);
            
            // Only when that single alert-function node is selected while the tree view is the
            // document's selected view is "confirm all" offered; the per-alert items stay off
            // because no individual alert is chosen.
            Object docView = hsmDocument_.getSelectedView();
            if (isSelectAlertOne && docView instanceof HsmTreeView) {
                AlertConfItem_.setEnabled(false);
                AlertAllConfItem_.setEnabled(true);
        		AlertDeleteItem_.setEnabled(false);
        		AlertToInvItem_.setEnabled(false);
        		AlertConf_Popup_Item_.setEnabled(AlertConfItem_.isEnabled());
        		AlertAllConf_Popup_Item_.setEnabled(AlertAllConfItem_.isEnabled());
        		AlertDelete_Popup_Item_.setEnabled(AlertDeleteItem_.isEnabled());
        		AlertToInv_Popup_Item_.setEnabled(AlertToInvItem_.isEnabled());
            } else {
                // Every other non-alert selection disables all four alert actions and their popup
                // twins.
                AlertConfItem_.setEnabled(false);
                AlertAllConfItem_.setEnabled(false);
                AlertDeleteItem_.setEnabled(false);
                AlertToInvItem_.setEnabled(false);
                AlertConf_Popup_Item_.setEnabled(AlertConfItem_.isEnabled());
            	AlertAllConf_Popup_Item_.setEnabled(AlertAllConfItem_.isEnabled());
            	AlertDelete_Popup_Item_.setEnabled(AlertDeleteItem_.isEnabled());
            	AlertToInv_Popup_Item_.setEnabled(AlertToInvItem_.isEnabled());
            }
    
            // Information gathering needs a single connected host whose capacity allows remote
            // conservation. Connecting needs a single host that is not yet connected, so the two
            // items are never enabled together. The && chain reads capacity only after the first
            // two tests pass.
            getInfoItem_.setEnabled( isSelectOne && physicalConnected && capacity.canRemoteConserv());
            connectItem_.setEnabled( isSelectOne && !physicalConnected);
            // Power control and connection management act on every selected host (the forms ask
            // once per host, or "all OK").
            powerCtrlItem_.setEnabled(hostsSelected);
            // Same rule as power control: every selected node must be a host.
            registItem_.setEnabled(hostsSelected);
            csvOutItem_.setEnabled(nodes.size() ==1 &&  selectOneDetail && (userObject != null)  );
            // The log-retention item requires that CSV output is available and that the function
            // is the server alert log.
            logTermChangeItem_.setEnabled(csvOutItem_.isEnabled() && funcId == HsmConst.FUNC_ID_SVRALERTLOG);
            // Properties apply to a single group node or to a single non-root MIF detail node.
            propertyItem_.setEnabled( nodes.size() ==1 && (treeSelected || propertyDetailSelectOne ));
            hexItem_.setEnabled(propertyDetailSelected );
            decItem_.setEnabled(propertyDetailSelected );
            //ポップアップ
            connectPopupItem_.setEnabled(connectItem_.isEnabled());
            propertyPopupItem_.setEnabled(propertyItem_.isEnabled());
            getInfoPopupItem_.setEnabled(getInfoItem_.isEnabled());
        }
    }

    /**
     * 
     * ホスト検索ボタン処理
     * @param e ボタンイベント
     */
    void HostSerchButton_actionPerformed(ActionEvent e) {
        // Sends ID_HOST_SERCH with the current selection through the common button path.
        button_actionPerformed(HsmEvent.ID_HOST_SERCH);
    }

    /**
     * 
     * バージョン情報ボタン処理
     * @param e ボタンイベント
     */
    void aboutButton_actionPerformed(ActionEvent e) {
        // The dialog text is three resource strings joined by newlines; the dialog object is
        // constructed and no reference to it is kept here.
        new HsmInfoDlg(new HsmInfo(HsmDocument.getResource().getString("TITLE") + "\n"
                + HsmDocument.getResource().getString("COPYRIGHT") + "\n"
                + HsmDocument.getResource().getString("INTEL_COPYRIGHT")), hsmDocument_);
    }

    /**
     * 
     * ＨＳＭイベントリスナを追加する。
     * @param eListener ＨＳＭイベントリスナ
     * @throws JP.co.Elbelio.soft.System_Manager.data.HsmException
     */
    public void addEventListener(HsmEventListener eListener) throws HsmException{
        // A null listener is rejected with a fixed-code HsmException. Any non-null listener is
        // appended without a duplicate check.
        if(eListener == null ) {
            //例外をスローする。
            throw new HsmException(473141252);
        } 
        nListeners_.add( eListener ); 
    }    
    
    /**
     * 
     * エージェント設定ボタン処理
     * @param e ボタンイベント
     */
    void agantSettingButton_actionPerformed(ActionEvent e) {
        //エージェント設定のボタンイベントの発生
        button_actionPerformed(HsmEvent.ID_AGT_SETTING);
    }

    /**
     * 
     * アラートボタンクリック処理
     * @param e ボタンイベント
     */
    void alertButton_actionPerformed(ActionEvent e) {
        // The icon is reset to the plain one before the event goes out. If building the icon URL
        // fails, an error dialog appears but the ID_ALERT event is still sent.
        try {
            if(isAlert_) {
                //アラート発生時は色を変える。
                setAlertExistButton(false);
            }                                    
        } catch (MalformedURLException mue) {
            System.out.println(mue);
            HsmError  error = new HsmError(405897234, mue);
            new HsmErrorDlg(error, hsmDocument_); 
        }           
        //アラートのボタンイベントの発生
        sendEvent(new HsmEvent(this,
                HsmEvent.ID_ALERT, null));
    }
    
    /**
     * 
     * 定期レポートボタン処理
     * @param e ボタンイベント
     */
    void autoReportSettingButton_actionPerformed(ActionEvent e) {
        //定期レポートのボタンイベントの発生
        button_actionPerformed(HsmEvent.ID_REPORT_SETTING);
    }
    
    /**
     * 各ボタン押下時の処理
     * @param buttonType イベントID
     */
    void button_actionPerformed(int buttonType) {
        // Shared path for most menu actions: fetch the document's selected nodes and broadcast
        // them with the given event ID. If fetching throws HsmException, an error dialog is shown
        // and no event is sent.
        try {
            Vector nodes = hsmDocument_.getSelectedNodes();
            sendEvent(new HsmEvent(this, buttonType, nodes));
        } catch (HsmException he) {
            new HsmErrorDlg(he.getError(), hsmDocument_); 
        }
    }
    
    /**
     * 
     * SM接続ボタンクリック処理
     * @param e ボタンイベント
     */
    void connectButton_actionPerformed(ActionEvent e) {
        //SM接続のボタンイベントの発生
        button_actionPerformed(HsmEvent.ID_CONNECT);
        
    }    
    
    
    /**
     * 
     * データ出力ボタンクリック処理
     * @param e ボタンイベント
     */
    void csvButton_actionPerformed(ActionEvent e) {
        // CSV output sends a one-element list holding the node selected in the document's selected
        // tree, rather than the full getSelectedNodes list.
        try{
            Vector nodes = new Vector();        
            //選択されたノードデータを取得する。        
            nodes.add(hsmDocument_.getSelectedTree().getTreeSelectedNode());
            // csvのボタンイベントの発生
            sendEvent(new HsmEvent(this,
                            HsmEvent.ID_CSVOUT, nodes));
        }catch (HsmException he){
            new HsmErrorDlg(he.getError(), hsmDocument_);
        }
    }    
    
    /**
     * 
     * 10進表示ボタンクリック処理
     * @param e ボタンイベント
     */
    void decButton_actionPerformed(ActionEvent e) {
        // 10進数表示のイベントの発生
        sendEvent(new HsmEvent(this, HsmEvent.ID_RADIX_DEC, null));
    }
    
    /**
     * 
     * ドメインViewボタンクリック処理
     * @param e ボタンイベント
     */
    void domainViewButton_actionPerformed(ActionEvent e) {
        //ドメインViewボタンのイベントの発生
        sendEvent(new HsmEvent(this,
                HsmEvent.ID_VIEW_SELECTED, 2));
        
    }

    /**
     * 
     * イベント受信処理
     */
    public void eventOccurred(HsmEvent e) {
        try {
            // Only two event IDs are handled; all others are ignored.
            switch(e.getEventId()){
                //通知の発生
                case HsmEvent.ID_ALERT_ARRIVED:{
                    // The icon is rebuilt only on the transition to "alert exists", so repeated
                    // arrivals do not reload images.
                    if(!isAlert_) {
                        //アラート発生時は色を変える。
                        setAlertExistButton(true);
                    }                                    
                    break;
                }
                //TOOLBAR項目制御
                case HsmEvent.ID_NODE_STAT_CHANGED: {
                    // A node state change re-evaluates every item against the current selection.
                    // An HsmException from getSelectedNodes ends in an error dialog instead.
                    Vector nodes = hsmDocument_.getSelectedNodes();
                    EnableMenu(nodes);
                    break;
                }
            }
        }
        catch (MalformedURLException mue) {
            System.out.println(mue);
            HsmError  error = new HsmError(405962770, mue);
            new HsmErrorDlg(error, hsmDocument_); 
        } catch (HsmException e1) {
            new HsmErrorDlg(e1.getError(), hsmDocument_);
        }

    }

    
    /**
     * 
     * ゲートウェイ設定ボタン処理
     * @param e ボタンイベント
     */
    void gatewaySettingButton_actionPerformed(ActionEvent e) {
        //ゲートウェイ設定のボタンイベントの発生
        button_actionPerformed(HsmEvent.ID_GW_SETTING);
    }
    
    /**
     * 
     * 情報収集ボタンクリック処理
     * @param e ボタンイベント
     */
    void getInfoButton_actionPerformed(ActionEvent e) {
        //情報収集ボタンイベントの発生
        button_actionPerformed(HsmEvent.ID_REMOTE_GET_INFO);
    }
    
    /**
     * 
     * グループ編集ボタンクリック処理
     * @param e ボタンイベント
     */
    void groupEditButton_actionPerformed(ActionEvent e) {
        //グループ作成・編集ウィンドウイベントの発生
        button_actionPerformed(HsmEvent.ID_GROUP_EDITING);
    }
    
    /**
     * 
     * ヘルプ２ボタンクリック処理
     * @param e ボタンイベント
     */
    void help2Button_actionPerformed(ActionEvent e) {
        // The second help entry sends ID_HELP2 with no node list.
        sendEvent(new HsmEvent(this, HsmEvent.ID_HELP2, null));
    }

    /**
     * 
     * ヘルプボタンクリック処理
     * @param e ボタンイベント
     */
    void helpButton_actionPerformed(ActionEvent e) {
        // The first help entry sends ID_HELP with no node list.
        sendEvent(new HsmEvent(this, HsmEvent.ID_HELP, null));
    }

    /**
     * 
     * 16進表示ボタンクリック処理
     * @param e ボタンイベント
     */
    void hexButton_actionPerformed(ActionEvent e) {
        // 16進数表示のイベントの発生
        sendEvent(new HsmEvent(this, HsmEvent.ID_RADIX_HEX, null));
    }

    /**
     * 
     * 初期化処理
     * @throws MalformedURLException
     */
    private void jbInit() throws MalformedURLException{
        //背景の作成
        setBackground(Color.black);
        // With a null layout, every child is placed by its own setBounds call. The preferred
        // height of 50 equals the 30-pixel title row plus the 20-pixel combo and menu row.
        setLayout(null);
        
        setPreferredSize(new Dimension(1, 50));
        //タイトルの張り付け
        URL imgURL;
        ImageIcon imgIcon;
        titleLabel_.setText("");
        // The title label covers x 0 to 600 of the top row, the same area as the alert button at x
        // 240.
        titleLabel_.setBounds(new Rectangle(0, 0, 600, 30));
        // Images are resolved relative to the jar's code URL; a malformed URL propagates up to the
        // constructor, which wraps it.
        imgURL = new URL(HsmDocument.getJarCodeUrl() , "images/title.gif"); 
        imgIcon = new ImageIcon(imgURL);
        titleLabel_.setIcon(imgIcon); 
        //ALERT履歴ボタンの作成
        alertButton_.setBackground(Color.black);
        alertButton_.setBorder(null);
        alertButton_.setDoubleBuffered(true);
        alertButton_.setToolTipText(HsmDocument.getResource().getString("ALERT_BUTTON"));
        alertButton_.setBorderPainted(false);
        alertButton_.setContentAreaFilled(false);
        alertButton_.setFocusPainted(false);
        // A 30 by 30 button inside the title row. It is drawn over the title label because it is
        // added to the panel before the label.
        alertButton_.setBounds(new Rectangle(240, 0, 30, 30));
        alertButton_.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                alertButton_actionPerformed(e);
            }
        });
        // Starts with the "no alert" icon and sets isAlert_ to false.
        setAlertExistButton(false); 

        //表示モードのコンボボックスを作成
        this.viewModeService_ = HsmDocument.getResource().getString("SERVICE_VIEW_MENU_ITEM");
    	this.viewModeDomain_ = HsmDocument.getResource().getString("DOMAIN_VIEW_MENU_ITEM");
    	this.viewModeSite_ = HsmDocument.getResource().getString("SITE_VIEW_MENU_ITEM");
        // Item order is service, domain, site; viewModeCombo_actionPerformed depends on the
        // strings, not on this order.
        String comboBoxStr[] = { this.viewModeService_ , this.viewModeDomain_ ,
        							this.viewModeSite_
                            };
        viewModeCombo_ = new JComboBox(comboBoxStr);
        viewModeCombo_.setBounds(0, 30, 150, 20);
        // The listener is attached before the initial selection below. JComboBox.setSelectedItem
        // fires an action event, so choosing the initial item already broadcasts ID_VIEW_SELECTED
        // to any listeners registered by then.
        viewModeCombo_.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                viewModeCombo_actionPerformed(e);
            }
        });
        // Tree type 1 selects the service entry, 2 the site entry and 3 the domain entry. Any
        // other value leaves the first item, service, selected and triggers no event here.
        switch (hsmDocument_.getSelectedTreeType()) {
        	case 1:
        		viewModeCombo_.setSelectedItem( this.viewModeService_ );
        		break;
        	case 2:
        		viewModeCombo_.setSelectedItem( this.viewModeSite_ );
        		break;
        	case 3:
        		viewModeCombo_.setSelectedItem( this.viewModeDomain_ );
        		break;
        	default:
        		break;
        }

        // Sits directly right of the 150-pixel combo in the second row; the 2000-pixel width
        // leaves room for all menus.
        menuBar_.setBounds(150, 30, 2000, 20);
        menuBar_.setBorder(null);
        //ファイルメニューの生成
        JMenu fileMenu = new JMenu(HsmDocument.getResource().getString("FILE_MENU"));
        fileMenu.setBorder(BorderFactory.createEtchedBorder());        
        menuBar_.add(fileMenu);
        //データ出力メニューアイテムの生成
        csvOutItem_ = new JMenuItem(HsmDocument.getResource().getString("CSV_MENU_ITEM"));
        csvOutItem_.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                csvButton_actionPerformed(e);
            }
        }); 
        fileMenu.add(csvOutItem_);
        //プロパティメニューアイテムの生成(状態・コンポーネント）
        propertyItem_ = new JMenuItem(HsmDocument.getResource().getString("PROPERTY_MENU_ITEM"));
        propertyItem_.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                propertyButton_actionPerformed(e);
            }
        }); 
        fileMenu.add(propertyItem_);
        //プロパティポップアップアイテムの生成(状態・コンポーネント）
        propertyPopupItem_ = new JMenuItem(HsmDocument.getResource().getString("PROPERTY_MENU_ITEM"));
        propertyPopupItem_.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                propertyButton_actionPerformed(e);
            }
        });
        
        //編集メニューの生成
        JMenu editMenu = new JMenu(HsmDocument.getResource().getString("EDIT_MENU"));
        editMenu.setBorder(BorderFactory.createEtchedBorder());
        menuBar_.add(editMenu);
        groupEditItem_ = new JMenuItem(HsmDocument.getResource().getString("GROUP_EDIT_MENU_ITEM"));
        groupEditItem_.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                groupEditButton_actionPerformed(e);
            }
        });
        editMenu.add(groupEditItem_);

        //ホスト管理メニューの生成
        JMenu hostMenu = new JMenu(HsmDocument.getResource().getString("HOSTKANRI_MENU"));        
        hostMenu.setBorder(BorderFactory.createEtchedBorder());
        menuBar_.add(hostMenu);
        //DBReloadメニューアイテムの生成
        DBReloadItem_ = new JMenuItem(HsmDocument.getResource().getString("DBRELOAD_MENU_ITEM"));
        DBReloadItem_.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                DBReloadItem_actionPerformed(e);
            }
        });
        hostMenu.add(DBReloadItem_);
        
        //障害管理メニューの生成
        JMenu alertMenu = new JMenu(HsmDocument.getResource().getString("ALT_KANRI_MENU"));        
        alertMenu.setBorder(BorderFactory.createEtchedBorder());
        menuBar_.add(alertMenu);
        //障害情報確認メニューアイテムの生成
        AlertConfItem_ = new JMenuItem(HsmDocument.getResource().getString("CONFIRM"));
        AlertConfItem_.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                AlertConfItem_actionPerformed(e);
            }
        });
        alertMenu.add(AlertConfItem_);
    	// The popup copy of Confirm shares the handler; EnableMenu copies its enabled state from
    	// AlertConfItem_.
    	AlertConf_Popup_Item_ = new JMenuItem(HsmDocument.getResource().getString("CONFIRM"));
    	AlertConf_Popup_Item_.addActionListener(new ActionListener() {
    		public void actionPerformed(ActionEvent e) {
    			AlertConfItem_actionPerformed(e);
    		}
    	});
        
        //全障害情報確認メニューアイテムの生成
        AlertAllConfItem_ = new JMenuItem(HsmDocument.getResource().getString("ALL_CONFIRM"));
        AlertAllConfItem_.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                AlertAllConfItem_actionPerformed(e);
            }
        });
    	// Popup copy of "confirm all", sharing the handler; EnableMenu keeps it in step with the
    	// menu-bar item.
    	AlertAllConf_Popup_Item_ = new JMenuItem(HsmDocument.getResource().getString("ALL_CONFIRM"));
    	AlertAllConf_Popup_Item_.addActionListener(new ActionListener() {
    		public void actionPerformed(ActionEvent e) {
    			AlertAllConfItem_actionPerformed(e);
    		}
    	});
        alertMenu.add(AlertAllConfItem_);
        //障害情報削除メニューアイテムの生成
        AlertDeleteItem_ = new JMenuItem(HsmDocument.getResource().getString("ALT_DEL"));
        AlertDeleteItem_.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                AlertDeleteItem_actionPerformed(e);
            }
        });
    	// Popup copy of Delete, sharing the handler; EnableMenu keeps it in step with the menu-bar
    	// item.
    	AlertDelete_Popup_Item_ = new JMenuItem(HsmDocument.getResource().getString("ALT_DEL"));
    	AlertDelete_Popup_Item_.addActionListener(new ActionListener() {
    		public void actionPerformed(ActionEvent e) {
    			AlertDeleteItem_actionPerformed(e);
    		}
    	});
        alertMenu.add(AlertDeleteItem_);
        alertMenu.addSeparator();
        //障害情報の根拠をINVにコピーメニューアイテムの生成
        AlertToInvItem_ = new JMenuItem(HsmDocument.getResource().getString("ALT_TO_INV"));
        AlertToInvItem_.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                AlertToInvItem_actionPerformed(e);
            }
        });
    	// Popup copy of copy-to-INV, sharing the handler; EnableMenu keeps it in step with the
    	// menu-bar item.
    	AlertToInv_Popup_Item_ = new JMenuItem(HsmDocument.getResource().getString("ALT_TO_INV"));
    	AlertToInv_Popup_Item_.addActionListener(new ActionListener() {
    		public void actionPerformed(ActionEvent e) {
    			AlertToInvItem_actionPerformed(e);
    		}
    	});
        alertMenu.add(AlertToInvItem_);
        //ログ保存期間設定
        alertMenu.addSeparator();
        // Sends a no-node event. EnableMenu allows it only for a single server alert log node that
        // has data.
        logTermChangeItem_ = new JMenuItem(HsmDocument.getResource().getString("LOG_TERM_CHANGE"));
        logTermChangeItem_.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                logTermChangeItem_actionPerformed(e);
            }
        });
        alertMenu.add(logTermChangeItem_);

        //機能実行メニューの生成
        JMenu functionMenu = new JMenu(HsmDocument.getResource().getString("OPERATION_MENU"));        
        functionMenu.setBorder(BorderFactory.createEtchedBorder());
        menuBar_.add(functionMenu);
        //SM接続メニューアイテムの生成
        connectItem_ = new JMenuItem(HsmDocument.getResource().getString("CONNECT_MENU_ITEM"));
        //SM接続アイテムが押された時の処理の設定
        connectItem_.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                connectButton_actionPerformed(e);
            }
        });        
        functionMenu.add(connectItem_);
        // Power control acts on the whole selection; EnableMenu enables it when every selected
        // node is a host.
        powerCtrlItem_ = new JMenuItem(HsmDocument.getResource().getString("POWER_CTRL_MENU_ITEM"));
        powerCtrlItem_.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                powerCtrlButton_actionPerformed(e);
            }
        });
        functionMenu.add(powerCtrlItem_);
        // Connection registration sends ID_CONNECTION_MNG with the selection, under the same
        // all-hosts rule as power control.
        registItem_ = new JMenuItem(HsmDocument.getResource().getString("REGIST_MENU_ITEM"));
        registItem_.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                registButton_actionPerformed(e);
            }
        });
        functionMenu.add(registItem_);
        //SM接続ポップアップメニューアイテムの生成
        connectPopupItem_ = new JMenuItem(HsmDocument.getResource().getString("CONNECT_MENU_ITEM"));
        //SM接続アイテムが押された時の処理の設定
        connectPopupItem_.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                connectButton_actionPerformed(e);
            }
        });        
        functionMenu.addSeparator();
        //情報収集メニューアイテムの生成
        getInfoItem_ = new JMenuItem(HsmDocument.getResource().getString("GETINFO_MENU_ITEM"));
        //情報収集ボタンが押された時の処理の設定
        getInfoItem_.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                getInfoButton_actionPerformed(e);
            }
        });        
        functionMenu.add(getInfoItem_);
        //情報収集ポップアップアイテムの生成
        getInfoPopupItem_ = new JMenuItem(HsmDocument.getResource().getString("GETINFO_MENU_ITEM"));
        //情報収集ボタンが押された時の処理の設定
        getInfoPopupItem_.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                getInfoButton_actionPerformed(e);
            }
        });        
        //設定メニューの生成
        JMenu settingMenu = new JMenu(HsmDocument.getResource().getString("SETTING_MENU"));
        settingMenu.setBorder(BorderFactory.createEtchedBorder());
        menuBar_.add(settingMenu);
        // Like the other four settings items, this one is enabled only for user type 1.
        agentSetItem_ = new JMenuItem(HsmDocument.getResource().getString("AGENT_SET_MENU_ITEM"));
        agentSetItem_.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                agantSettingButton_actionPerformed(e);
            }
        });
        settingMenu.add(agentSetItem_);
        managerSetItem_ = new JMenuItem(HsmDocument.getResource().getString("MANAGER_SET_MENU_ITEM"));
        managerSetItem_.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                managerSettingButton_actionPerformed(e);
            }
        });
        settingMenu.add(managerSetItem_);
        gatewaySetItem_ = new JMenuItem(HsmDocument.getResource().getString("GATEWAY_SET_MENU_ITEM"));
        gatewaySetItem_.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                gatewaySettingButton_actionPerformed(e);
            }
        });
        settingMenu.add(gatewaySetItem_);
        scheduleSetItem_ = new JMenuItem(HsmDocument.getResource().getString("SCHEDULE_SET_MENU_ITEM"));
        scheduleSetItem_.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                scheduleSettingButton_actionPerformed(e);
            }
        });
        settingMenu.add(scheduleSetItem_);
        reportSetItem_ = new JMenuItem(HsmDocument.getResource().getString("REPORT_SET_MENU_ITEM"));
        reportSetItem_.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                autoReportSettingButton_actionPerformed(e);
            }
        });
        settingMenu.add(reportSetItem_);
        //表示メニューの生成
        JMenu viewMenu = new JMenu(HsmDocument.getResource().getString("VIEW_MENU"));        
        viewMenu.setBorder(BorderFactory.createEtchedBorder());
        menuBar_.add(viewMenu);

        // The button group keeps decimal and hexadecimal mutually exclusive. The initial choice
        // follows the document radix of 10 or 16; any other radix leaves neither item selected.
        ButtonGroup decHexMenuGroup = new ButtonGroup(); 
        decItem_  = new JRadioButtonMenuItem(HsmDocument.getResource().getString("DEC_MENU_ITEM"));
        decItem_.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                decButton_actionPerformed(e);
            }            
        });
        viewMenu.add(decItem_);
        decHexMenuGroup.add(decItem_);
        if(hsmDocument_.getIntergerViewRadix()  == 10){
            decItem_.setSelected(true);
        }        
        hexItem_  = new JRadioButtonMenuItem(HsmDocument.getResource().getString("HEX_MENU_ITEM"));
        hexItem_.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                hexButton_actionPerformed(e);
            }            
        });
        viewMenu.add(hexItem_);    
        decHexMenuGroup.add(hexItem_);
        if(hsmDocument_.getIntergerViewRadix() == 16){
            hexItem_.setSelected(true);
        }
        viewMenu.addSeparator();        
        //リロードメニューアイテムの生成
        reloadItem_ = new JMenuItem(HsmDocument.getResource().getString("RELOAD_MENU_ITEM"));
        //リロードボタンが押された時の処理の設定
        reloadItem_.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                reloadButton_actionPerformed(e);
            }            
        });
        viewMenu.add(reloadItem_);

        //ヘルプメニューを生成
        JMenu helpMenu = new JMenu(HsmDocument.getResource().getString("HELP_MENU"));
        helpMenu.setBorder(BorderFactory.createEtchedBorder());
        menuBar_.add(helpMenu);
        //ヘルプアイテムを生成
        helpItem_ = new JMenuItem(HsmDocument.getResource().getString("HELP_MENU_ITEM"));
        //ヘルプアイテムが押された時の処理を設定
        helpItem_.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                helpButton_actionPerformed(e);
            }
        });
        helpMenu.add(helpItem_);
        
        // helpItem_ is reassigned to the second help entry. The first entry stays in the menu with
        // its own listener, but only the second remains reachable through the field.
        helpItem_ = new JMenuItem(HsmDocument.getResource().getString("HELP_MENU_ITEM2"));
        //ヘルプアイテムが押された時の処理を設定
        helpItem_.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                help2Button_actionPerformed(e);
            }
        });
        helpMenu.add(helpItem_);
        helpMenu.addSeparator();
        aboutItem_ = new JMenuItem(HsmDocument.getResource().getString("ABOUT_MENU_ITEM"));
        aboutItem_.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                aboutButton_actionPerformed(e);
            }
        });
        helpMenu.add(aboutItem_);
          
        // Must run after every item field is assigned, because EnableMenu calls setEnabled on
        // them. With null, it leaves only the user-type items and the items the empty branch skips
        // in their default enabled state.
        EnableMenu(null);
        //パネルに部品を張り付け
        add(viewModeCombo_, null);       
        add(menuBar_, null);       
        add(alertButton_, null);        
        add(titleLabel_,null);
    }

    /**
     * List events do not affect this panel.
     */
    public void listItemPerformed(HsmEvent hsmAction) {
        
    }

    /**
     * List selection changes are not handled here; item states are refreshed through eventOccurred
     * instead.
     */
    public void listItemSelectionChanged(HsmEvent hsmAction) {
        
    }
    
    /**
     * 
     * ログ保存期間設定処理
     * @param e ボタンイベント
     */
    void logTermChangeItem_actionPerformed(ActionEvent e) {
        //ログ保存期間設定
        sendEvent(new HsmEvent(this,
                HsmEvent.ID_ALERT_LOG_TERM_CHANGE, null));
    }

    /**
     * 
     * マネージャ設定ボタン処理
     * @param e ボタンイベント
     */
    void managerSettingButton_actionPerformed(ActionEvent e) {
        //マネージャ設定のボタンイベントの発生
        button_actionPerformed(HsmEvent.ID_MGR_SETTING);
    }

    /**
     * 
     * ポップアップメニュー表示処理.
     * @param me マウスイベント
     * @param nodes 選択されたノードのリスト
     */
    public void openPopupMenu(MouseEvent me, Vector nodes) {

        // The popup is rebuilt on every call, and only the first node's type decides its contents.
        // The caller must pass a non-empty list.
        popup_.removeAll();

        HsmNodeData node = (HsmNodeData)nodes.get(0);
        int nodeType = node.getNodeType();

        // ポップアップメニューの設定
        if ( (nodeType & HsmConst.NODE_MASK_KIND) == HsmConst.NODE_TYPE_HOST ) {
            // ホスト管理ノードが選択されている場合

            popup_.add(connectPopupItem_);

            // The separator keeps the connect item apart from information gathering in host
            // popups.
            popup_.addSeparator();

            // Enabled states were set earlier by EnableMenu, so disabled items still appear,
            // greyed out.
            popup_.add(getInfoPopupItem_);
            
        } else if ( nodeType == HsmConst.NODE_TYPE_MGR_SVC ) {
            // 項目なしでポップアップを表示する

        } else if ( nodeType == HsmConst.NODE_TYPE_FUNC ) {
            // 詳細ノードが選択されている場合

            HsmFuncNodeData data = (HsmFuncNodeData)node;
            // The function ID chooses between the property popup and the alert popup; every other
            // function returns without showing anything.
            int funcId = data.getFuncId();
            

            if (funcId == HsmConst.FUNC_ID_MIFINFO) {
         
                    popup_.add(propertyPopupItem_);
                

            } else if (funcId == HsmConst.FUNC_ID_ALERT) {
                
            	// 障害情報の表示ポイント
            	popup_.add(AlertConf_Popup_Item_);
            	// All four alert popup items are added for an IP-alert node. EnableMenu leaves
            	// only "confirm all" enabled when that node is selected alone in the tree view.
            	popup_.add(AlertAllConf_Popup_Item_);
            	popup_.add(AlertDelete_Popup_Item_);
                    
                popup_.addSeparator();
                popup_.add(AlertToInv_Popup_Item_);
                
            }else{
                // Function nodes other than MIF info and IP alert get no popup.
                return;
            }
        } else {
            // Node kinds other than host, manager service or function show no popup. A
            // manager-service node falls through to show an empty popup.
            return;
        }
               
        // The popup opens at the mouse position, in the coordinates of the component that received
        // the click.
        popup_.show(me.getComponent(), me.getX(), me.getY());
    }

    /**
     * 
     * 電源制御ボタン処理
     * @param e ボタンイベント
     */
    void powerCtrlButton_actionPerformed(ActionEvent e) {
        //電源制御のボタンイベントの発生
        button_actionPerformed(HsmEvent.ID_POWERCTRL);
    }
    
    /**
     * 
     * プロパティボタンクリック処理
     * @param e ボタンイベント
     */
    void propertyButton_actionPerformed(ActionEvent e) {
        //プロパティのボタンイベントの発生
        button_actionPerformed(HsmEvent.ID_PROPERTY);
    }
    
    /**
     * 
     * ユーザ登録ボタンクリック処理
     * @param e ボタンイベント
     */
    void registButton_actionPerformed(ActionEvent e) {
        //ユーザ登録ボタンイベントの発生
        button_actionPerformed(HsmEvent.ID_CONNECTION_MNG);
    }

    /**
     * 
     * リロードボタンクリック処理
     * @param e ボタンイベント
     */
    void reloadButton_actionPerformed(ActionEvent e) {        
        // リロードボタンのイベントの発生
        sendEvent(new HsmEvent(this,
                HsmEvent.ID_RELOAD, null));
    }

    /**
     * 
     * ＨＳＭイベントリスナを取り外す。
     * @param eListener ＨＳＭイベントリスナ
     * @throws JP.co.Elbelio.soft.System_Manager.data.HsmException
     */
    public void removeEventListener(HsmEventListener eListener) throws HsmException{
        // A null listener is rejected with a fixed-code HsmException, like in addEventListener.
        if(eListener == null ) {
            throw new HsmException(473206788);

        } 
        // Vector.remove drops the first matching entry, and does nothing if the listener is
        // absent.
        nListeners_.remove(eListener);
    }
    
    /**
     * 
     * スケジュール設定ボタン処理<BR>
     * @param e ボタンイベント
     */
    void scheduleSettingButton_actionPerformed(ActionEvent e) {        
        //スケジュール設定ボタンイベントの発生
        button_actionPerformed(HsmEvent.ID_SCHEDULE);
    }

    
    /**
     * 
     * 通知イベントを発生させる処理。
     * @param eEvent イベント
     */
    void sendEvent(HsmEvent eEvent) {        
        //全てのリスナを実行する。
        for (int i = 0; i < nListeners_.size(); i++) {    
            ((HsmEventListener)nListeners_.get(i)).eventOccurred(eEvent);
        }
    }
    
    /**
     * 
     * サービスViewボタンクリック処理
     * @param e ボタンイベント
     */
    void serviceViewButton_actionPerformed(ActionEvent e) {
        //サービスViewボタンのイベントの発生
        sendEvent(new HsmEvent(this,
                HsmEvent.ID_VIEW_SELECTED, 1));
    }

    /**
     * 
     * アラート発生の有無を設定する。
     * @param isAlert アラート発生の有無
     * @throws MalformedURLException
     */
    public void setAlertExistButton(boolean isAlert) throws MalformedURLException {
        // Picks the plain or the "exists" image. The same icon is used for the enabled and
        // disabled states, and the pressed image never changes.
        URL alertImgURL = null; 
        if(isAlert) {
            alertImgURL = new URL(HsmDocument.getJarCodeUrl(), "images/alert_button_exist.gif");
        } else {
            alertImgURL = new URL(HsmDocument.getJarCodeUrl(), "images/alert_button.gif");
        }               
        ImageIcon alertIcon = new ImageIcon(alertImgURL);
        alertButton_.setIcon(alertIcon);        
        alertButton_.setDisabledIcon(alertIcon);  
        URL alertPushedImgURL = new URL(HsmDocument.getJarCodeUrl(), "images/alert_button_selected.gif");
        ImageIcon alertPushedIcon = new ImageIcon(alertPushedImgURL);
        alertButton_.setPressedIcon(alertPushedIcon);
        // Updated last, so if an earlier URL cannot be built, the exception propagates and
        // isAlert_ keeps its old value.
        isAlert_ = isAlert;
    }
    
    /**
     * 
     * サイトViewボタンクリック処理
     * @param e ボタンイベント
     */
    void siteViewButton_actionPerformed(ActionEvent e) {
        //サイトViewボタンのイベントの発生
        sendEvent(new HsmEvent(this,
                HsmEvent.ID_VIEW_SELECTED, 3));        
    }

    /**
     * Tree selection changes are not handled here; EnableMenu is driven by ID_NODE_STAT_CHANGED
     * events instead.
     */
    public void treeSelectionChanged(HsmEvent action) {
        
    }

    /**
     * 
     * 表示モード変更
     * @param e アクションイベント
     */
    void viewModeCombo_actionPerformed(ActionEvent e) {        
    	// The selected string is compared with each stored name; a value matching none of them
    	// sends nothing.
    	String view = (String)viewModeCombo_.getSelectedItem();
    	
        // Service maps to view code 1 and domain to 2 (domainViewButton_actionPerformed).
        if(view.equals( this.viewModeService_ )){
            serviceViewButton_actionPerformed(e);
        } else if (view.equals( this.viewModeDomain_ )){
            domainViewButton_actionPerformed(e);
        } else if (view.equals( this.viewModeSite_ )){
            // Site maps to view code 3, sent by siteViewButton_actionPerformed.
            siteViewButton_actionPerformed(e);
        }
    }
}
