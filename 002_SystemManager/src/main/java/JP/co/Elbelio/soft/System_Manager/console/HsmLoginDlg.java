/*
 * Asks for a password and a user type in a modal dialog and logs in to the gateway through the
 * document. login shows the dialog repeatedly: OK, Enter in the password field or the default
 * button hide it with isOk_ set, after which the login is tried; a failed login shows an error and
 * then the dialog again, and closing the dialog ends with false.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmConst;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;

/**
 * ログインダイアログ。パスワードとユーザ種別を入力させ、ゲートウェイにログインする。
 * 認証に失敗した場合はエラーを表示して再入力させる。
 */
public class HsmLoginDlg extends JDialog {
	protected HsmDocument hsmDocument_ = null;
	protected boolean isOk_ = false;

	JPasswordField txtPassword = new JPasswordField(16);
	JRadioButton rbAdmin = new JRadioButton();
	JRadioButton rbSubAdmin = new JRadioButton();

	public HsmLoginDlg(HsmDocument doc) {
		// Modal with the document's parent frame as owner, so setVisible(true) in login blocks
		// until the dialog is hidden.
		super(doc.getParentFrame(), true);
		hsmDocument_ = doc;
		ResourceBundle res = HsmDocument.getResource();
		setTitle(res.getString("TITLE"));

		JLabel lblTitle = new JLabel();
		try {
			lblTitle.setIcon(new ImageIcon(new URL(doc.getBaseCodeUrl(), HsmConst.ICON_URL_LOGIN_TITLE)));
		} catch (java.net.MalformedURLException e) {
			System.out.println(e);
		}
		rbAdmin.setText(res.getString("USER_TYPE_ADMIN"));
		rbSubAdmin.setText(res.getString("USER_TYPE_SUBADMIN"));
		ButtonGroup group = new ButtonGroup();
		group.add(rbAdmin);
		group.add(rbSubAdmin);
		// Administrator is preselected, and because both buttons are in one group only one type
		// can be chosen.
		rbAdmin.setSelected(true);
		JButton btnOk = new JButton(res.getString("OK_BUTTON"));
		JButton btnClear = new JButton(res.getString("CLEAR_BUTTON"));
		ActionListener okListener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				isOk_ = true;
				setVisible(false);
			}
		};
		btnOk.addActionListener(okListener);
		// Enter in the password field acts like OK.
		txtPassword.addActionListener(okListener);
		btnClear.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				txtPassword.setText("");
			}
		});

		JPanel panel = new JPanel(new GridLayout(0, 2, 5, 5));
		panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		panel.add(new JLabel(res.getString("PASSWORD")));
		panel.add(txtPassword);
		panel.add(new JLabel(res.getString("USER_TYPE")));
		panel.add(rbAdmin);
		panel.add(new JLabel(""));
		panel.add(rbSubAdmin);
		panel.add(btnOk);
		panel.add(btnClear);
		getContentPane().add(lblTitle, "North");
		getContentPane().add(panel, "Center");
		getContentPane().add(new JLabel(res.getString("COPYRIGHT")), "South");
		getRootPane().setDefaultButton(btnOk);
		pack();
		setLocationRelativeTo(getOwner());
	}

	/**
	 * ログインが成功するまで入力させる。閉じられた場合はfalse。
	 */
	public boolean login() {
		while (true) {
			// isOk_ and the password are reset for each attempt, so closing the dialog after a
			// failure returns false and no old password is shown.
			isOk_ = false;
			txtPassword.setText("");
			setVisible(true);
			if (!isOk_) {
				return false;
			}
			// Only two user types are sent: SUBADMIN whenever the admin button is not selected.
			int userType = rbAdmin.isSelected() ? HsmConst.USER_TYPE_ADMIN : HsmConst.USER_TYPE_SUBADMIN;
			try {
				hsmDocument_.loginGateway(new String(txtPassword.getPassword()), userType);
				return true;
			} catch (HsmException e) {
				new HsmErrorDlg(e.getError(), hsmDocument_);
			}
		}
	}
}
