/*
 * Starts the management console inside the applet: it builds the shared HsmDocument, makes the
 * user log in to the gateway, then creates the main pane and toolbar, places them by the
 * document's start-page settings and starts the main pane and its timer. The browser's stop call
 * stops the main pane, and destroy logs out of the gateway.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmException;

import java.awt.BorderLayout;

import javax.swing.JApplet;
import javax.swing.JOptionPane;

/**
 * コンソールアプレット。ドキュメントを作成してゲートウェイに接続し、ログイン後に
 * ツールバーとメインペインを表示する。rmi_portパラメータでRMIポートを指定する。
 */
public class HsmConsoleApplet extends JApplet {
	protected HsmDocument hsmDocument_ = null;
	protected HsmMainPane hsmMainPane_ = null;
	protected HsmToolBar hsmToolBar_ = null;

	public void init() {
		try {
			// The document reads the applet context, so the applet stub must already be set.
			hsmDocument_ = new HsmDocument(getCodeBase(), this);
			// The login dialog uses this frame as its owner, so it must be set before HsmLoginDlg
			// is built.
			hsmDocument_.setParentFrame(JOptionPane.getFrameForComponent(this));
			hsmDocument_.init();
			if (!new HsmLoginDlg(hsmDocument_).login()) {
				// If the login dialog is closed, no component is added and the applet stays empty;
				// stop then does nothing, as the main pane is still null.
				return;
			}

			// The main pane reads the tree, so it is built only after the login.
			hsmMainPane_ = new HsmMainPane(hsmDocument_);
			hsmDocument_.setMainPane(hsmMainPane_);
			hsmToolBar_ = new HsmToolBar(hsmMainPane_, hsmDocument_);
			hsmDocument_.setToolBar(hsmToolBar_);
			hsmMainPane_.addEventListener(hsmToolBar_);

			getContentPane().setLayout(new BorderLayout());
			// Either component can be left out by the start-page settings, but both are still
			// created and initialised.
			if (hsmDocument_.isStartPageVisible(HsmDocument.VISIBLE_TOOLBAR)) {
				getContentPane().add(hsmToolBar_, BorderLayout.NORTH);
			}
			if (hsmDocument_.isStartPageVisible(HsmDocument.VISIBLE_MAIN_PANE)) {
				getContentPane().add(hsmMainPane_, BorderLayout.CENTER);
			}
			validate();

			hsmMainPane_.init();
			hsmMainPane_.initTimer();
		} catch (HsmException e) {
			// The document is null only when its constructor threw, and the error dialog needs a
			// document, so the error goes to standard output.
			if (hsmDocument_ == null) {
				System.out.println(e.getError());
			} else {
				new HsmErrorDlg(e.getError(), hsmDocument_);
			}
		}
	}

	public void stop() {
		if (hsmMainPane_ != null) {
			hsmMainPane_.stop();
		}
	}

	public void destroy() {
		try {
			if (hsmDocument_ != null) {
				hsmDocument_.logoutGateway();
			}
		} catch (HsmException e) {
			System.out.println(e.getError());
		}
	}
}
