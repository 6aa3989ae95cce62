/*
 * Provides the dialog panel that adds a child group under the selected node, or renames it,
 * depending on the mode passed in. The constructor stores the mode and the selected nodes, and
 * jbInit then lays out one text field and three buttons at fixed positions. OK checks the typed
 * name against the first selected node and applies the change to the node at the same path in each
 * tree the document holds. Only then does it call the base class handler, which notifies the
 * listeners with ID_OK. Return and cancel go straight to the base class, which sends ID_RETURN and
 * ID_CLOSE.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmConst;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmGroupNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmTreeData;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * グループの追加・名前変更画面を表示する。
 *
 *
 */
public class HsmChangeGroupNameFormView extends HsmDialogFormView {

	JLabel lblGroupName = new JLabel();
	JTextField txtGroupName = new JTextField();
	JButton okBtn = new JButton();
	JButton returnBtn = new JButton();
	JButton cancelBtn = new JButton();
	/**
	 * Defaults to GRPEDIT_ADD and is replaced by the constructor argument. okBtn_actionPerformed
	 * only acts on GRPEDIT_ADD or GRPEDIT_CHANGE, so any other value passes the checks but changes
	 * no tree.
	 */
	protected int mode_ = HsmConsoleConst.GRPEDIT_ADD;
	/**
	 * Only element 0 is read, so the vector must hold at least one node before OK is pressed.
	 */
	protected Vector nNodes_ = null;

	/**
	 * 画面初期表示時(グループ・ホストの追加時)のコンストラクタ
	 * @param hsmDocument
	 * @param pNodes
	 * @param iMode
	 */
	public HsmChangeGroupNameFormView( HsmDocument hsmDocument, Vector pNodes, int iMode ) {
		super( hsmDocument );
		mode_ = iMode;
		nNodes_ = pNodes;
		// jbInit reads label texts through hsmDocument_, so it must run after the super call has
		// set the document.
		jbInit();
	}

	private void jbInit() {
		// With a null layout, every component below needs its own setBounds call to appear; the
		// panel is 400 by 270.
		this.setLayout( null );
		this.setSize( HsmConsoleConst.GROUP_EDIT_DIALOG_SX * 1,
					  HsmConsoleConst.GROUP_EDIT_DIALOG_SY * 1 );

		lblGroupName.setText( hsmDocument_.getResource().getString( "GRPADGRP_ADDED_GROUP" ) );
		lblGroupName.setBounds( new Rectangle( 70 * 1, 61 * 1,
											   109 * 1, 17 * 1 ) );
		txtGroupName.setBounds( new Rectangle( 69 * 1, 81 * 1,
											   265 * 1, 24 * 1 ) );
		okBtn.setText( hsmDocument_.getResource().getString( "GRPEDIT_OK_BUTTON" ) );
		okBtn.setBounds( new Rectangle( 33 * 1, 224 * 1,
										101 * 1, 25 * 1 ) );
		// Forwards to the okBtn_actionPerformed overridden below rather than to the base class
		// version.
		okBtn.addActionListener( new ActionListener() {

			public void actionPerformed( ActionEvent e ) {
				okBtn_actionPerformed( e );
			}
		} );
		returnBtn.setText( hsmDocument_.getResource().getString( "GRPEDIT_RETURN_BUTTON" ) );
		returnBtn.setBounds( new Rectangle( 150 * 1, 224 * 1,
											101 * 1, 25 * 1 ) );
		// The return and cancel handlers are not overridden here, so these go straight to the base
		// class events.
		returnBtn.addActionListener( new ActionListener() {

			public void actionPerformed( ActionEvent e ) {
				returnBtn_actionPerformed( e );
			}
		} );
		cancelBtn.setText( hsmDocument_.getResource().getString( "GRPEDIT_CANCEL_BUTTON" ) );
		cancelBtn.setBounds( new Rectangle( 267 * 1, 224 * 1,
											101 * 1, 25 * 1 ) );
		cancelBtn.addActionListener( new ActionListener() {

			public void actionPerformed( ActionEvent e ) {
				cancelBtn_actionPerformed( e );
			}
		} );
		this.add( txtGroupName, null );
		this.add( lblGroupName, null );
		this.add( okBtn, null );
		this.add( returnBtn, null );
		this.add( cancelBtn, null );

	}

	/**
	 * OKボタンが押された時のイベントメソッドです。
	 * 実際の処理では選択されているノードにパラメータに設定されたモードに
	 * 従い、パラメータ値を設定・追加します。
	 * 入力値が不正な場合はエラーダイアログを表示します。
	 */
	void okBtn_actionPerformed( ActionEvent e ) {

		try {
			// 入力されたグループ名を取得する
			String tmpName = txtGroupName.getText();
			// An empty name returns silently, with no error dialog and no event; a name of only
			// spaces is not empty and goes on.
			if( "".equals( tmpName )) { return; }

			HsmNodeData node = ( HsmNodeData )nNodes_.get( 0 );
			int nodeType = node.getNodeType();

			//　選択ノードがグループ(327681)またはホスト(393217)でなければ処理しない
			if(( nodeType != HsmConst.NODE_TYPE_GROUP ) && ( nodeType != HsmConst.NODE_TYPE_FUNC )) {
				throw new HsmException( 470061061 );
			}

			HsmFuncNodeData fNode;
			if( nodeType == HsmConst.NODE_TYPE_FUNC ) {

				fNode = ( HsmFuncNodeData )node;
			} else {

				// 選択ノードがグループの場合は編集用データを保持しているノードを取得する
				fNode = ( HsmFuncNodeData )(( HsmGroupNodeData )node ).getGroupRoot();
			}
			if( fNode.getFuncId() != HsmConst.FUNC_ID_GROUP_ROOT ) {

				throw new HsmException( 470061061 );
			}
			// The function node's first detail id keys the document's per-mode group data check
			// that follows.
			int runMode = fNode.getDetailId( 0 );
			if( !hsmDocument_.isChangedGrpData( runMode )) {

				// 自エージェントから取得したグループデータを保持していない場合は該当するデータを取得する
				hsmDocument_.setChangedGrpData( runMode );
			}
			// 選択されたノードの下に、入力されたグループ名のノードが存在する場合は処理しない
			if( node.isExistChild( HsmConst.NODE_TYPE_GROUP, tmpName )) {

				throw new HsmException( 335847434 );
			}
			// グループのモード選択で、追加モードの際、設定可能なグループ階層の最大値まで実施されていた
			// 場合は処理しない
			if( node.getNodeType() == HsmConst.NODE_TYPE_GROUP ) {

				// Only adding under a group is depth-limited; with the limit of 8, depth 7 is
				// accepted and depth 8 throws. Renaming is never limited.
				if(( mode_ == HsmConsoleConst.GRPEDIT_ADD )
					&& ((( HsmGroupNodeData )node ).getGroupDepth() >= HsmConsoleConst.GRPEDIT_DEPTH_LIMIT )) {

					throw new HsmException( 335847433 );
				}
			}
			// 各エージェントデータからも該当するグループを見つけていって
			// 処理を行う。
			Enumeration tree = hsmDocument_.getTrees().elements();
			while( tree.hasMoreElements()) {

				HsmTreeData treeData = ( HsmTreeData )tree.nextElement();
				// Trees with no node at the same path as the selection are skipped, so the change
				// lands only where that path exists.
				HsmNodeData sameNode = treeData.getSamePathNode( node );
				if( sameNode != null ) {

					// 追加の場合
					if( mode_ == HsmConsoleConst.GRPEDIT_ADD ) {

					    // The new group copies the parent's icons and column headers so it
					    // displays like its siblings.
					    HsmNodeData tmpNode = new HsmGroupNodeData( tmpName, sameNode.getIconUrl(), sameNode.getSelectedIconUrl() );
						tmpNode.setColumnHeaderData( sameNode.getColumnHeaderData() );
						// リスト表示用の行データを設定する
						Vector v = new Vector();
						v.add( sameNode.getIconUrl() );
						v.add( tmpName );
						// With 4 header columns this adds 3 blanks, giving a row of icon, name and
						// three empty strings.
						for( int i = 0; i < ( sameNode.getColumnHeaderData().size() - 1 ); i++ ) {

							v.add( "" );
						}
						tmpNode.setListRowData( v );
						sameNode.addChild( tmpNode );
					} else

					// 変更の時
					if( mode_ == HsmConsoleConst.GRPEDIT_CHANGE ) {

						sameNode.setName( tmpName );
					}
				}
			}
			// Every throwing check runs before the tree loop, so listeners see ID_OK only after
			// all the checks have passed and the trees have been updated.
			super.okBtn_actionPerformed( e );
		} catch( HsmException ex ) {

			// On any rejection the error is shown and no event is sent, so the dialog stays open
			// for another try.
			new HsmErrorDlg( ex.getError(), hsmDocument_ );
			return;
		}

	}
}
