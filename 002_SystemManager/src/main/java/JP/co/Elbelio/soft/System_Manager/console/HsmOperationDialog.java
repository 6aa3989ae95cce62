/*
 * Hosts one form view in a modal dialog over the document's parent frame. createPanel picks the
 * form by event id, takes its title from the resource bundle, sizes the dialog around it and
 * registers itself as the form's listener. While the dialog is open, the parent component is
 * disabled and any parent dialog is made non-modal. On ID_OK or ID_CLOSE, an end status is
 * recorded, and endDialog undoes both of those changes before hiding the dialog. Because the
 * dialog is modal, the constructor returns only after it is hidden, so callers read getEndStatus,
 * getResult and getResultData afterwards.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmEvent;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmHostSerchData;
import JP.co.Elbelio.soft.System_Manager.data.HsmReportConditionData;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JDialog;

public class HsmOperationDialog extends JDialog implements HsmEventListener{
	protected HsmDialogFormView hsmDialogFormView_ = null;
	protected HsmDocument hsmDocument_ = null;
	protected Component parent_ = null;
	protected JDialog parentDialog_ = null;

	/**
	 * Stays 0 until the form sends ID_OK, which sets 1; ID_CLOSE sets 0.
	 */
	protected int status_ = 0;


	/**
	 * Uses the document's applet as the component to disable while the dialog is open.
	 */
	public HsmOperationDialog(HsmDocument hsmDocument,HsmEvent hsmEvent) throws HsmException {
		super(hsmDocument.getParentFrame(), true);
		this.hsmDocument_ = hsmDocument;
		this.parent_ = hsmDocument_.getApplet();
		createDialog(hsmEvent);
	}

	public HsmOperationDialog(HsmDocument hsmDocument,HsmEvent hsmEvent,Component parent)throws HsmException
	{
		super(hsmDocument.getParentFrame(), true);
		this.hsmDocument_ = hsmDocument;
		parent_ = parent;
		// The hosting dialog is known only when the parent is itself a form view, so only then is
		// that dialog's modality changed.
		if(parent_ != null && parent_ instanceof HsmDialogFormView)
		{
			parentDialog_ = ((HsmDialogFormView)parent_).getMyDialog();
		}

		createDialog(hsmEvent);
	}

	public void createDialog(HsmEvent hsmEvent)
		throws HsmException
	{
		if(parent_ != null) {

			// Swing applies a modality change to a visible dialog only once it is shown again,
			// hence the sequence of hide, change and show.
			if(parentDialog_!= null) {
				parentDialog_.setVisible(false);
				parentDialog_.setModal(false);
				parentDialog_.setVisible(true);
			}
			parent_.setEnabled(false);
		}

		createPanel(hsmEvent);

		setResizable(false);
		// Showing a modal dialog blocks here until endDialog hides it.
		setVisible(true);
	}

/*
 *	イベントに応じた画面を作成する
 */
	void createPanel(HsmEvent hsmEvent)
		throws HsmException
	{
		String strTitle = null;

		ResourceBundle res = HsmDocument.getResource();
		getContentPane().setLayout(null);
		int[] options;

		// Each case also calls setMyDialog(this), so a form that opens a nested dialog can be
		// found through getMyDialog by the second constructor.
		switch(hsmEvent.getEventId()) {
			case HsmEvent.ID_POWERCTRL:		// 電源制御
				hsmDialogFormView_ = new HsmOpePowerFormView(hsmDocument_);
				hsmDialogFormView_.setMyDialog(this);
				strTitle = res.getString("DLG_TITLE_POWERCTRL");
				break;

			case HsmEvent.ID_CONNECTION_MNG:
				hsmDialogFormView_ = new HsmOpeConnectFormView(hsmDocument_);
				hsmDialogFormView_.setMyDialog(this);
				strTitle = res.getString("DLG_TITLE_CONNECTION_MNG");
				break;

			case HsmEvent.ID_GW_SETTING:
				hsmDialogFormView_ = new HsmGatewaySettingFormView(hsmDocument_);
				hsmDialogFormView_.setMyDialog(this);
				strTitle = res.getString("DLG_TITLE_GW_SETTING");
				break;

			case HsmEvent.ID_AGT_SETTING:
				hsmDialogFormView_ = new HsmAgentSettingFormView(hsmDocument_);
				hsmDialogFormView_.setMyDialog(this);
				strTitle = res.getString("DLG_TITLE_AGT_SETTING");
				break;

			case HsmEvent.ID_MGR_SETTING:
				hsmDialogFormView_ = new HsmManagerSettingFormView(hsmDocument_);
				hsmDialogFormView_.setMyDialog(this);
				strTitle = res.getString("DLG_TITLE_MGR_SETTING");
				break;

			case HsmEvent.ID_SCHEDULE:
				hsmDialogFormView_ = new HsmScheduleFormView(hsmDocument_);
				hsmDialogFormView_.setMyDialog(this);
				strTitle = res.getString("DLG_TITLE_SCHEDULE");
				break;

			case HsmEvent.ID_REPORT_SETTING:
				hsmDialogFormView_ = new HsmAutoReportSettingFormView(hsmDocument_);
				hsmDialogFormView_.setMyDialog(this);
				strTitle = res.getString("DLG_TITLE_REPORT_SETTING");
				break;

			case HsmEvent.ID_GROUP_EDITING:
				hsmDialogFormView_ = new HsmGroupEditingFormView(
								hsmDocument_, (Vector)hsmEvent.getOptionObj());
				hsmDialogFormView_.setMyDialog(this);
				strTitle = res.getString("DLG_TITLE_GROUP_EDITING");
				break;

			case HsmEvent.ID_HOST_SERCH:
				hsmDialogFormView_ = new HsmDBCreateQueryFormView(
								hsmDocument_, (HsmHostSerchData)hsmEvent.getOptionObj());
				hsmDialogFormView_.setMyDialog(this);
				strTitle = res.getString("DLG_TITLE_HOST_SERCH");
				break;

			case HsmEvent.ID_REMOTE_GET_INFO:
				hsmDialogFormView_ = new HsmRemoteGetInfoFormView(hsmDocument_, (Vector)hsmEvent.getOptionObj());
				hsmDialogFormView_.setMyDialog(this);
				strTitle = res.getString("DLG_TITLE_GET_INFO");
				break;

			case HsmEvent.ID_REMOTE_SEL_METHOD:
				hsmDialogFormView_ = new HsmRemoteGetInfoMethodFormView(hsmDocument_, (Vector)hsmEvent.getOptionObj());
				hsmDialogFormView_.setMyDialog(this);
				strTitle = res.getString("DLG_TITLE_REMOTE_SEL_METHOD");
				break;

			case HsmEvent.ID_REMOTE_TRANSFER:
				options = hsmEvent.getOptionArray();
				// The first two values of the event's option array go to the transfer form as
				// separate arguments.
				hsmDialogFormView_ = new HsmRemoteGetInfoTransFormView(hsmDocument_,options[0],options[1],(Vector)hsmEvent.getOptionObj());
				hsmDialogFormView_.setMyDialog(this);
				strTitle = res.getString("DLG_TITLE_REMOTE_TRANSFER");
				break;

			case HsmEvent.ID_REPORT_CONDITION_EDIT:
				hsmDialogFormView_ = new HsmReportConditionFormView(
								hsmDocument_, (HsmReportConditionData)hsmEvent.getOptionObj());
				hsmDialogFormView_.setMyDialog(this);
				strTitle = res.getString("REPORT_CONDITION");
				break;

			case HsmEvent.ID_FILEDIALOG:
				hsmDialogFormView_ = new HsmFileDialogFormView(hsmDocument_, hsmEvent.getOptionObj());
				hsmDialogFormView_.setMyDialog(this);
				strTitle = res.getString("DLG_TITLE_FILEDIALOG");
				break;
		}

		hsmDialogFormView_.addEventListener(this);

		Dimension size = hsmDialogFormView_.getSize();
		// Adds 10 pixels of width and 30 of height to the form's size; for example, the 420 by 260
		// power form gives a 430 by 290 dialog.
		setSize(size.width + 10,size.height + 30);
		setTitle(strTitle);
		getContentPane().add(hsmDialogFormView_);
	}


	/**
	 * ダイアログを終了する
	 */
	protected void endDialog() {
		// Re-enables the parent and restores the parent dialog's modality that createDialog had
		// turned off.
		if (parent_ != null) {
			parent_.setEnabled(true);
			if(parentDialog_!=null)
				parentDialog_.setModal(true);
		}
		setVisible(false);
	}

	/**
	 * イベント処理をする
	 * @param event HsmEvent
	 */
	public void eventOccurred(HsmEvent event) {
		// Event ids other than ID_OK and ID_CLOSE are ignored, so the dialog stays open.
		switch(event.getEventId())
		{
			case HsmEvent.ID_OK:
				status_ = 1;
				endDialog();
				break;

			case HsmEvent.ID_CLOSE:
				status_ = 0;
				endDialog();
				break;
		}
	}

	public int getEndStatus() {
		return status_;
	}

	/**
	 * 画面の結果を得る
	 */
	public int getResult()
	{
		return hsmDialogFormView_.getResult();
	}

	public Object getResultData()
	{
		return hsmDialogFormView_.getResultData();
	}


	/**
	 * ダイアログを閉じる時のイベントを処理する
	 * @param event WindowEvent
	 */
	protected void processWindowEvent(WindowEvent event) {
		// A close request from the window frame is handed to the form's cancel instead of the
		// default handling; all other window events pass through unchanged.
		switch (event.getID()) {
			case WindowEvent.WINDOW_CLOSING:
				hsmDialogFormView_.cancel();
				break;
			default:
				super.processWindowEvent(event);
				break;
		}
	}

}
