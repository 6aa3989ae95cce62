/*
 * Dialog in which the user picks, by selecting table rows, which alerts should notify by e-mail or
 * by pager. The type set with setType decides which flag of each HsmAlertAttributeData row is read
 * and written. createDialog builds the layout and installs the table model, and setData loads the
 * rows, records their flags and preselects the enabled ones. From then on every selection change
 * rewrites the flags directly; OK keeps them, and Cancel puts back the recorded values.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class HsmAlertSettingDialog extends JDialog implements ActionListener, ListSelectionListener {
	/**
	 * Must be "e-mail" or "pager" before setData, valueChanged or Cancel run, since they call
	 * type.equals; any other value makes them leave the flags untouched.
	 */
	protected String type = null;
	protected HsmAlertTableModel model = new HsmAlertTableModel();
	/**
	 * Flag values as they were when setData ran, indexed by row; this is null until then, in which
	 * case Cancel restores nothing.
	 */
	private boolean[] savedFlags = null;

	JPanel panel = new JPanel();
	JLabel lblNote1 = new JLabel();
	JLabel lblNote2 = new JLabel();
	JPanel panelAlertList = new JPanel();
	JScrollPane scAlertList = new JScrollPane();
	JTable tblAlertList = new JTable();
	JButton btnNotSelect = new JButton();
	JButton btnOk = new JButton();
	JButton btnCancel = new JButton();

	/**
	 * OK only closes the dialog, keeping the flags written as the selection changed. Cancel
	 * first restores the flags recorded by setData.
	 */
	public void actionPerformed(ActionEvent e) {
		String command = e.getActionCommand();

		// Once setData has registered the listener, clearing the selection fires valueChanged,
		// which sets every flag of the current type to false.
		if (command.equals("notselect")) {
			int count = model.getRowCount();
			tblAlertList.clearSelection();
		} else if (command.equals("ok")) {
			dispose();
		} else if (command.equals("cancel")) {
			restoreFlags();
			dispose();
		}
	}

	public void createDialog() {
		try {
			jbInit();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	private void restoreFlags() {
		if (savedFlags == null) return;
		for (int i = 0; i < savedFlags.length; i++) {
			if (type.equals("e-mail")) model.setEmailFlag(i, savedFlags[i]);
			else if (type.equals("pager")) model.setPagerFlag(i, savedFlags[i]);
		}
	}

	/**
	 * Clears the flag of the current type on every row, so valueChanged can set the flags again
	 * from the selection alone.
	 */
	private void disselectAll() {
		int count = model.getRowCount();
		if (type.equals("e-mail")) {
			for (int i = 0; i < count; i++) {
				model.setEmailFlag(i, false);
			}
		} else if (type.equals("pager")) {
			for (int i = 0; i < count; i++) {
				model.setPagerFlag(i, false);
			}
		}
	}
	
	/**
	 * Uses absolute positioning throughout; every bound is a fixed pixel rectangle inside the
	 * 520x330 panel.
	 */
	private void jbInit() throws Exception {
		panel.setSize(new Dimension(520, 330));
		panel.setLayout(null);

		lblNote1.setText("xxxxx設定をするアラートを選択してください。");
		lblNote1.setBounds(new Rectangle(10, 10, 450, 20));

		lblNote2.setText("ただし、アラート通知を抑制しているアラートへの設定は無効となります。");
		lblNote2.setBounds(new Rectangle(10, 30, 450, 20));

		TitledBorder border = new TitledBorder("アラート一覧");
		panelAlertList.setBorder(border);
		panelAlertList.setBounds(new Rectangle(10, 60, 490, 220));
		panelAlertList.setLayout(null);

		scAlertList.setBounds(new Rectangle(20, 30, 450, 150));
		scAlertList.getViewport().add(tblAlertList);
		setAlertListParam();

		btnNotSelect.setText("全て非選択");
		btnNotSelect.setBounds(new Rectangle(370, 190, 100, 20));

		panelAlertList.add(scAlertList);
		panelAlertList.add(btnNotSelect);

		btnOk.setText("OK");
		btnOk.setBounds(new Rectangle(300, 290, 100, 20));

		btnCancel.setText("キャンセル");
		btnCancel.setBounds(new Rectangle(400, 290, 100, 20));
		
		setButtonParam();

		panel.add(lblNote1);
		panel.add(lblNote2);
		panel.add(panelAlertList);
		panel.add(btnOk);
		panel.add(btnCancel);

		getContentPane().add(panel);
	}
	
	/**
	 * Widths are set by index for the four model columns; any further column would keep its
	 * default width.
	 */
	private void setAlertListParam() {
		tblAlertList.setModel(model);
		tblAlertList.setShowGrid(false);
		tblAlertList.setIntercellSpacing(new Dimension(0, 0));
		
		tblAlertList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

		TableColumnModel tcl = tblAlertList.getColumnModel();

		int size = tblAlertList.getColumnCount();
		for (int i = 0; i < size; i++) {
			TableColumn tc = tcl.getColumn(i);
			if (i == 0) tc.setPreferredWidth(60);
			else if (i == 1) tc.setPreferredWidth(80);
			else if (i == 2) tc.setPreferredWidth(60);
			else if (i == 3) tc.setPreferredWidth(300);
		}
	}

	private void setButtonParam() {
		btnNotSelect.setActionCommand("notselect");
		btnOk.setActionCommand("ok");
		btnCancel.setActionCommand("cancel");

		btnNotSelect.addActionListener(this);
		btnOk.addActionListener(this);
		btnCancel.addActionListener(this);
	}

	/**
	 * Needs the table model installed by createDialog, because preselection indexes table rows.
	 * The listener is added after preselection so those first selections do not rewrite the flags.
	 * Example: if rows 0 and 2 are e-mail-enabled, savedFlags becomes {true, false, true} and rows
	 * 0 and 2 are selected.
	 */
	public void setData(Vector data) {
		model.setData(data);

		int size = data.size();
		savedFlags = new boolean[size];
		if (type.equals("e-mail")) {
			for (int i = 0; i < size; i++) {
				savedFlags[i] = model.isEmailEnable(i);
				if (model.isEmailEnable(i)) tblAlertList.addRowSelectionInterval(i, i);
			}
		} else if (type.equals("pager")) {
			for (int i = 0; i < size; i++) {
				savedFlags[i] = model.isPagerEnable(i);
				if (model.isPagerEnable(i)) tblAlertList.addRowSelectionInterval(i, i);
			}
		}
		tblAlertList.getSelectionModel().addListSelectionListener(this);
	}
	
	/**
	 * Only the two known types get a label text; any other value sets the label text to null.
	 */
	public void setType(String type) {
		this.type = type;

		String lblNote1Text = null;
		if (this.type.equals("e-mail")) {
			lblNote1Text = "e-mail設定をするアラートを選択してください。";
		} else if (this.type.equals("pager")) {
			lblNote1Text = "pager設定をするアラートを選択してください。";
		}
		lblNote1.setText(lblNote1Text);
	}

	/**
	 * Flags follow the selection exactly: all are cleared, then each selected row is set, so
	 * deselecting a row turns its flag off.
	 */
	public void valueChanged(ListSelectionEvent e) {
		disselectAll();
		int[] selectedRows = tblAlertList.getSelectedRows();

		if (type.equals("e-mail")) {
			for (int i = 0; i < selectedRows.length; i++) {
				model.setEmailFlag(selectedRows[i], true);
			}
		} else if (type.equals("pager")) {
			for (int i = 0; i < selectedRows.length; i++) {
				model.setPagerFlag(selectedRows[i], true);
			}
		}
	}
}
