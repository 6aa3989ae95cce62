/*
 * Lets the user pick the search condition for a scheduled report from the query files of the host
 * search node. The constructor finds that node by walking the selected tree from its root, lists
 * its query file names and preselects the file already in the condition. OK reads the chosen file
 * through the document, stores it in the condition and passes the condition as the result.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmConst;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmReportConditionData;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;

/**
 * 定期レポート発行条件の編集画面(イベント65564)。
 * 条件はホスト検索の条件ファイルで、ホスト検索ノードの条件ファイル一覧から選び、
 * OKで読み込んで条件に設定する。
 */
public class HsmReportConditionFormView extends HsmDialogFormView {
    protected HsmReportConditionData condition_ = null;
    protected HsmFuncNodeData searchNode_ = null;

    JList lstQuery = new JList();

    public HsmReportConditionFormView(HsmDocument doc, HsmReportConditionData condition) throws HsmException {
        super(doc);
        condition_ = condition;
        // Without a host search node there is nothing to list, so construction fails with an error
        // code.
        searchNode_ = searchFuncNode(doc.getSelectedTree().getRoot(), HsmConst.FUNC_ID_HOSTSEARCH);
        if (searchNode_ == null) {
            throw new HsmException(471240708);
        }
        // 先頭要素はファイル名最大長、以降がファイル名
        Vector names = doc.getQueryFileNameData(searchNode_);
        DefaultListModel model = new DefaultListModel();
        // Starting at 1 skips the length entry; a vector holding only that entry gives an empty
        // list.
        for (int i = 1; i < names.size(); i++) {
            model.addElement(names.get(i));
        }
        lstQuery.setModel(model);
        if (condition_.getScheduleConditionData() != null) {
            // If the stored file name is not listed, nothing is selected; the true argument
            // scrolls the list to the selection.
            lstQuery.setSelectedValue(condition_.getScheduleConditionData().getQueryFileName(), true);
        }

        setLayout(null);
        setSize(new Dimension(360, 260));
        JLabel lblTitle = new JLabel(hsmResource_.getString("HSTSCH_READTITLE"));
        lblTitle.setBounds(new Rectangle(10, 10, 340, 20));
        JScrollPane spnlQuery = new JScrollPane(lstQuery);
        spnlQuery.setBounds(new Rectangle(10, 35, 340, 150));
        JButton btnOk = new JButton(hsmResource_.getString("OK_BUTTON"));
        btnOk.setBounds(new Rectangle(70, 200, 100, 24));
        btnOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                okBtn_actionPerformed(e);
            }
        });
        JButton btnCancel = new JButton(hsmResource_.getString("GRPEDIT_CANCEL_BUTTON"));
        btnCancel.setBounds(new Rectangle(190, 200, 100, 24));
        btnCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cancelBtn_actionPerformed(e);
            }
        });
        add(lblTitle);
        add(spnlQuery);
        add(btnOk);
        add(btnCancel);
    }

    /**
     * 選ばれた条件ファイルを読み込んで条件に設定する。未選択の場合は何もしない。
     */
    void okBtn_actionPerformed(ActionEvent e) {
        if (lstQuery.getSelectedValue() == null) {
            // With nothing selected the click is ignored and the dialog stays open.
            return;
        }
        try {
            condition_.setScheduleConditionData(
                hsmDocument_.getQueryFileReadData(searchNode_, (String)lstQuery.getSelectedValue()));
        } catch (HsmException ex) {
            // On a read error the condition is left unchanged and the dialog stays open for
            // another choice.
            new HsmErrorDlg(ex.getError(), hsmDocument_);
            return;
        }
        // The caller reads the edited condition back; a cancelled editor leaves null.
        setResultData(condition_);
        super.okBtn_actionPerformed(e);
    }

    /**
     * Depth-first search in child order: a node is tested before its children, so the first
     * matching node in that order is returned, or null.
     */
    static HsmFuncNodeData searchFuncNode(HsmNodeData node, int funcId) {
        if (node instanceof HsmFuncNodeData && ((HsmFuncNodeData)node).getFuncId() == funcId) {
            return (HsmFuncNodeData)node;
        }
        Vector children = node.getChildNodes();
        for (int i = 0; children != null && i < children.size(); i++) {
            HsmFuncNodeData found = searchFuncNode((HsmNodeData)children.get(i), funcId);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
