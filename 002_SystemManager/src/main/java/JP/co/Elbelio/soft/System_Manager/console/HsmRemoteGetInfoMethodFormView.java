/*
 * Shows the total size of the collected files and lets the user pick one or more enabled transfer
 * methods. The result is the OR of the chosen methods' flags, or 0 on cancel. The constructor
 * expects a file-info vector and a method vector, which is the pair execMenu builds. It keeps only
 * enabled methods, and jbInit lays out the form and sums the sizes. valueChanged enables OK only
 * while something is selected.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmGetInfoFileData;
import JP.co.Elbelio.soft.System_Manager.data.HsmGetInfoTransferMethodData;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class HsmRemoteGetInfoMethodFormView extends HsmDialogFormView implements ListSelectionListener
{

    /**
     * Only enabled methods, kept in their given order; this is the list's data.
     */
    Vector nMethods_ = null;
    
    /**
     * HsmGetInfoFileData entries whose sizes make up the total shown.
     */
    Vector nFileInfos_ = null;

    JList lstMethods_ = new JList();
    JButton btnOk_ = new JButton();

    public HsmRemoteGetInfoMethodFormView(HsmDocument doc, Vector userData)
            throws HsmException
    {

        super(doc);
        
        // Exactly two entries are required: the files, then the methods.
        if (userData.size() != 2)
        {
            throw new HsmException(472354820);
        }

        // Any failure here, such as a wrong element type, is rethrown as an HsmException with the
        // same code.
        try
        {
            nFileInfos_ = (Vector)userData.get(0);
            
            Vector transMethods = (Vector)userData.get(1);
            nMethods_ = new Vector();
            for (int i = 0; i < transMethods.size(); i++)
            {
                HsmGetInfoTransferMethodData txd =
                    (HsmGetInfoTransferMethodData) transMethods.get(i);
                // Disabled methods are never offered.
                if (txd.isEnabled())
                {
                    nMethods_.add(txd);
                }
            }
        } catch (Exception ex)
        {
            System.out.println(ex);
            throw new HsmException(
                    472354820, ex);
        }

        jbInit();
    }
    
    public void cancelBtn_actionPerformed(ActionEvent e)
    {
        // 0 tells the caller that no method was chosen, so no transfer starts.
        setResult(0);
        super.cancelBtn_actionPerformed(e);
    }

    /**
     * ＧＵＩオブジェクトの初期化
     */
    private void jbInit() throws HsmException
    {

        JButton btnCancel_ = new JButton();
        JLabel lblDescription_ = new JLabel();
        JLabel lblTitleTotalSize_ = new JLabel();
        JTextField txtTotalSize_ = new JTextField();
        JLabel lblUnitSize_ = new JLabel();
        JLabel lblMethod_ = new JLabel();

        this.setLayout(null);
        this.setSize(400, 260);

        lblDescription_.setText(hsmResource_
                .getString("REMOTE_CONSV_DESCRIPTION"));
        lblDescription_.setBounds(new Rectangle(39, 12, 307, 30));

        // ＜ファイルサイズ 合計＞
        lblTitleTotalSize_.setText(hsmResource_
                .getString("REMOTE_CONSV_TOTAL_SIZE"));
        lblTitleTotalSize_.setBounds(new Rectangle(34, 50, 141, 25));
        txtTotalSize_.setEditable(false);
        txtTotalSize_.setBounds(new Rectangle(179, 50, 125, 25));
        
        // Summed as a long so large totals do not overflow int.
        long byteSize = 0;
        for (int i = 0; i < nFileInfos_.size(); i++)
        {
            HsmGetInfoFileData fd = (HsmGetInfoFileData)nFileInfos_.get(i);
            byteSize += fd.getFileSize();
        }
        // Rounds up to whole kilobytes, e.g. 0 → 0, 1 → 1, 1024 → 1, 1025 → 2.
        long kbyteSize = (byteSize + 1023) / 1024;
        
        txtTotalSize_.setText((new Long(kbyteSize)).toString());
        
        // ＜KByte＞
        lblUnitSize_.setText("KBytes");
        lblUnitSize_.setBounds(new Rectangle(315, 50, 58, 25));

        // ＜転送方法＞
        lblMethod_.setText(hsmResource_.getString("REMOTE_CONSV_METHOD"));
        lblMethod_.setBounds(new Rectangle(84, 85, 92, 24));

        // 転送方法選択リスト
        lstMethods_.setBounds(new Rectangle(84, 112, 210, 81));
        // Each entry is displayed by its toString.
        lstMethods_.setListData(nMethods_);
        lstMethods_.addListSelectionListener(this);

        // ＯＫボタン
        btnOk_.setText(hsmResource_
                .getString("REMOTE_CONSV_OK_BUTTON"));
        btnOk_.setBounds(new Rectangle(79, 209, 103, 23));
        btnOk_.addActionListener(new java.awt.event.ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                okBtn_actionPerformed(e);
            }
        });
        // Stays off until a method is selected.
        btnOk_.setEnabled(false);

        // ＜キャンセル＞ボタン
        btnCancel_.setText(hsmResource_
                .getString("REMOTE_CONSV_CANCEL_BUTTON"));
        btnCancel_.setBounds(new Rectangle(204, 209, 103, 23));
        btnCancel_.addActionListener(new java.awt.event.ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                cancelBtn_actionPerformed(e);
            }
        });

        // Add Components to the View
        this.add(lstMethods_, null);
        this.add(lblDescription_, null);
        this.add(lblTitleTotalSize_, null);
        this.add(txtTotalSize_, null);
        this.add(lblUnitSize_, null);
        this.add(lblMethod_, null);
        this.add(btnCancel_, null);
        this.add(btnOk_, null);
    }

    public void okBtn_actionPerformed(ActionEvent event)
    {
        // More than one method can be selected at once.
        Object[] methods = lstMethods_.getSelectedValues();
        int flags = 0;
        for (int i = 0; i < methods.length; i++)
        {
            HsmGetInfoTransferMethodData m = 
                (HsmGetInfoTransferMethodData)methods[i];
            // Flags are combined bitwise, e.g. 1 and 4 give 5.
            flags |= m.getMethodFlag();
        }
        // The result is set before the base handler closes the dialog.
        setResult(flags);
        super.okBtn_actionPerformed(event);
    }

    /**
     * 異動契機処理：リスト選択時
     */
    public void valueChanged(ListSelectionEvent e)
    {
        // Only the final event of a selection change is handled.
        if (e.getValueIsAdjusting())
        {} else
        {
            if (lstMethods_.isSelectionEmpty())
            {
                btnOk_.setEnabled(false);
            } else
            {
                btnOk_.setEnabled(true);
            }
        }
    }
}
