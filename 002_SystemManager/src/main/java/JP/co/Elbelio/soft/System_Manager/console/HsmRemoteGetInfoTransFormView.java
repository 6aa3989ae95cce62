/*
 * Shows a progress dialog while files are fetched one at a time from a node, and can then open the
 * collected results in a new browser window. The constructor checks its inputs and calls jbInit,
 * which lays out the components and starts a worker thread that runs run(). run updates the labels
 * and progress bar for each file, calls the document's getGiFile, and checks the cancel flag after
 * each fetch. The cancel button clears myTreadIsAlive_, which the worker reads between steps, and
 * the finally block calls ok() when run ends.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmGetInfoFileData;
import JP.co.Elbelio.soft.System_Manager.data.HsmNodeData;

import java.applet.AppletContext;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

public class HsmRemoteGetInfoTransFormView extends HsmDialogFormView
                                           implements Runnable {

    JProgressBar prgTransCount_ = new JProgressBar();
    JLabel lblTransFileName_ = new JLabel();
    JLabel lblTransCountPerTotal_ = new JLabel();
    Thread myThread_ = null;
    boolean myTreadIsAlive_ = false;

    Vector nFileInfos_ = null;
    int methodFlag_ = 0;
    int nodeId_ = 0;

    public HsmRemoteGetInfoTransFormView(HsmDocument in, int in_nodeId, int in_type, Vector in_files) throws HsmException {
        super(in);

        // A null or empty file list is rejected before any field is set, so the progress bar is
        // never built with a zero maximum.
        if(in_files==null || in_files.size()==0){
	    throw new HsmException(472420356);
        }else{
            nodeId_ = in_nodeId;
            methodFlag_ = in_type;
            nFileInfos_ = in_files;
	}
        try {
            jbInit();
        }
        catch (HsmException e) {
            throw e;
        }
    }

    /**
     * Only clears the flag, so the worker stops after its current getGiFile call returns, not in
     * the middle of a transfer.
     */
    void cancelBtn_actionPerformed(ActionEvent e) {
        myTreadIsAlive_=false;
        super.cancelBtn_actionPerformed(e);
    }
    private void jbInit() throws HsmException {
        JLabel lblCaption1 = new JLabel();
        JLabel lblCaption2 = new JLabel();
        JLabel lblHostName = new JLabel();
        JLabel lblFileCount = new JLabel();
        JButton btnCancel = new JButton();
        
        setLayout( null);
        setSize( 400, 260);
        // The node must exist in the selected tree, or construction fails before the worker thread
        // is started.
        HsmNodeData wkNode = hsmDocument_.getSelectedTree().searchNode(nodeId_);
        if (wkNode == null){
            throw new HsmException(472485893);
        }
        lblHostName.setText(new StringBuffer(String.valueOf(HsmFormView.hsmResource_.getString("REMOTE_CONSV_HOST"))).append(wkNode.toString()).toString()); 
		lblHostName.setBounds(new Rectangle(12, 19, 352, 23));
        lblCaption1.setText(HsmFormView.hsmResource_.getString("REMOTE_CONSV_TRANSRATING"));
		lblCaption1.setBounds(new Rectangle(12, 43, 349, 19));
        lblCaption2.setText(HsmFormView.hsmResource_.getString("REMOTE_CONSV_TRANS_FILE"));
		lblCaption2.setBounds(new Rectangle(12, 89, 107, 27));
        lblFileCount.setText(HsmFormView.hsmResource_.getString("REMOTE_CONSV_FILE_COUNT"));
		lblFileCount.setBounds(new Rectangle(12, 130, 107, 20));
        prgTransCount_.setBounds(new Rectangle(132, 129, 232, 23));
        prgTransCount_.setMinimum(0);
        // The maximum equals the file count and the value is set to idx before file idx is
        // fetched, so with 4 files the bar shows 0, 1, 2 and 3, then 4 after the loop.
        prgTransCount_.setMaximum(nFileInfos_.size());

		lblTransFileName_.setBounds(new Rectangle(132, 89, 228, 27));
        lblTransCountPerTotal_.setHorizontalAlignment(SwingConstants.CENTER);
		lblTransCountPerTotal_.setBounds(new Rectangle(185, 154, 139, 20));
        btnCancel.setText(HsmFormView.hsmResource_.getString("REMOTE_CONSV_CANCEL_BUTTON"));
		btnCancel.setBounds(new Rectangle(141, 202, 103, 27));
        btnCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cancelBtn_actionPerformed(e);
            }
        });
        add(lblHostName, null);
        add(lblCaption1, null);
        add(lblCaption2, null);
        add(lblFileCount, null);
        add(btnCancel, null);
        add(prgTransCount_, null);
        add(lblTransFileName_, null);
        add(lblTransCountPerTotal_, null);

        // transfer the files on a worker thread
        myThread_ = new Thread(this);
        // The flag is set before start() so run() sees it as true from its first check.
        myTreadIsAlive_ = true;
        myThread_.start();

    }
    public void run() {
        try{
	    Vector files = new Vector();  
            for (int idx=0; idx<nFileInfos_.size(); idx++){
                HsmGetInfoFileData giFile= (HsmGetInfoFileData ) nFileInfos_.get(idx);
                String fileName = giFile.getFileName();
                //画面更新
                lblTransFileName_.setText(fileName);
                lblTransFileName_.repaint();

                prgTransCount_.setValue(idx);
                prgTransCount_.repaint();
                // Copies the bar's progress string into the label, for example "25%" at value 1 of
                // 4.
                lblTransCountPerTotal_.setText(prgTransCount_.getString());
                lblTransCountPerTotal_.repaint();

                hsmDocument_.getGiFile(nodeId_, giFile.getFilePath(), fileName, methodFlag_);

                // Checked after the fetch, so a file whose fetch was running when cancel was
                // pressed is left out of the list.
                if (myTreadIsAlive_!=true) {
					return;
				}
                files.add(giFile.getFileName());
			}
            prgTransCount_.setValue(nFileInfos_.size());
            prgTransCount_.repaint();
            lblTransCountPerTotal_.setText(prgTransCount_.getString());
            lblTransCountPerTotal_.repaint();

            // ブラウザから退避ファイルを得る処理をかけるようにするかどうかのフラグ
            if ((methodFlag_ & 1) == 1){
                URL gidURL=hsmDocument_.getRemoteConservFiles(files).getUrl(hsmDocument_.getBaseCodeUrl());
                // A cancel pressed while the URL was being built stops the page from opening.
                if(myTreadIsAlive_==true){
                    AppletContext ac = hsmDocument_.getAppletContext();
                    ac.showDocument(gidURL, "_blank");
				}
			}
		}catch (HsmException e) {
            // The error is reported in a dialog, and the finally block still closes this view.
            new HsmErrorDlg(e.getError(),hsmDocument_);
		}finally{
            ok();
		}
	}
}
