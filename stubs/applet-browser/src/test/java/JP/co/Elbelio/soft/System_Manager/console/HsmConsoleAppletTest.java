package JP.co.Elbelio.soft.System_Manager.console;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import JP.co.Elbelio.soft.System_Manager.data.HsmAlert;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmNodeData;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jp.co.elbelio.soft.stub.browser.AppletBrowser;
import jp.co.elbelio.soft.stubs.managerhost.HsmManagerHost;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Jobs of the console applet, started in the browser stand-in against the manager host stand-in
 * (port 13099, password "manager"), driven through its own windows. Needs a display (Xvfb will
 * do); skipped on a headless machine.
 */
public class HsmConsoleAppletTest {
    static final int PORT = 13099;
    static Process host;
    HsmConsoleApplet applet;

    @BeforeClass
    public static void startHost() throws Exception {
        Assume.assumeFalse("needs a display", GraphicsEnvironment.isHeadless());
        host = HsmManagerHost.start(PORT, "manager");
    }

    @AfterClass
    public static void stopHost() {
        if (host != null) {
            host.destroy();
        }
    }

    @After
    public void close() throws Exception {
        if (applet != null) {
            onEdt(() -> SwingUtilities.getWindowAncestor(applet).dispose());
        }
    }

    /** Starts the console as the browser does; its init waits in the login dialog. */
    static CompletableFuture<Applet> open() throws Exception {
        String base = Files.createTempDirectory("console").toUri() + "classes/";
        AppletBrowser browser = new AppletBrowser(new java.net.URL(base), Collections.singletonMap("rmi_port", "" + PORT));
        return CompletableFuture.supplyAsync(() -> {
            try {
                return browser.open();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    static void submitLogin(String password) throws Exception {
        HsmLoginDlg dialog = (HsmLoginDlg) await(() -> visible(w -> w instanceof HsmLoginDlg));
        onEdt(() -> {
            dialog.txtPassword.setText(password);
            find(dialog, AbstractButton.class, b -> "OK".equals(b.getText())).doClick();
        });
    }

    HsmConsoleApplet login() throws Exception {
        CompletableFuture<Applet> started = open();
        submitLogin("manager");
        applet = (HsmConsoleApplet) started.get(30, TimeUnit.SECONDS);
        return applet;
    }

    /** Closes the message box the console shows and returns its text. */
    static String dismissMessage() throws Exception {
        JDialog dialog = (JDialog) await(() -> visible(w -> w instanceof JDialog
                && find((JDialog) w, JOptionPane.class, p -> true) != null));
        String message = String.valueOf(find(dialog, JOptionPane.class, p -> true).getMessage());
        onEdt(() -> find(dialog, AbstractButton.class, b -> true).doClick());
        return message;
    }

    @Test(timeout = 60000)
    public void wrongPasswordIsRefusedThenTheTreeShows() throws Exception {
        CompletableFuture<Applet> started = open();
        submitLogin("wrong");
        assertTrue(dismissMessage().contains("KASM"));
        assertFalse(started.isDone());
        submitLogin("manager");
        applet = (HsmConsoleApplet) started.get(30, TimeUnit.SECONDS);

        HsmNodeData root = applet.hsmDocument_.getSelectedTree().getRoot();
        assertTrue(root.getChildNodes().size() > 0);
        assertTrue(applet.hsmMainPane_.hsmTreeView_.getRowCount() > 0);
    }

    @Test(timeout = 60000)
    public void confirmingAGatewayAlertMarksItConfirmed() throws Exception {
        login();
        HsmNodeData alerts = funcNode(applet.hsmDocument_.getSelectedTree().getRoot(), 16777216);
        onEdt(() -> applet.hsmMainPane_.hsmTreeView_.setSelectedNode(alerts));
        HsmAlertLogListView view = (HsmAlertLogListView) applet.hsmMainPane_.hsmInfoPane_.currentView_;

        int[] key = new int[1];
        onEdt(() -> {
            for (int row = 0; row < view.getRowCount(); row++) {
                HsmAlert alert = (HsmAlert) view.hsmTableModel_.getUerObject(row);
                if (!alert.getConfirmed()) {
                    key[0] = alert.getAlertKey();
                    view.setRowSelectionInterval(row, row);
                    applet.hsmToolBar_.AlertConfItem_.doClick();
                    return;
                }
            }
            fail("no unconfirmed alert");
        });
        onEdt(() -> {
            for (int row = 0; row < view.getRowCount(); row++) {
                HsmAlert alert = (HsmAlert) view.hsmTableModel_.getUerObject(row);
                if (alert.getAlertKey() == key[0]) {
                    assertTrue(alert.getConfirmed());
                    return;
                }
            }
            fail("alert gone");
        });
    }

    @Test(timeout = 60000)
    public void destroyLogsOut() throws Exception {
        login();
        applet.hsmDocument_.statusCheck();
        applet.stop();
        applet.destroy();
        try {
            applet.hsmDocument_.statusCheck();
            fail("still logged in");
        } catch (HsmException expected) {
            // the manager no longer knows the applet id
        }
    }

    static HsmNodeData funcNode(HsmNodeData node, int funcId) {
        if (node instanceof HsmFuncNodeData && ((HsmFuncNodeData) node).getFuncId() == funcId) {
            return node;
        }
        for (Object child : node.getChildNodes()) {
            HsmNodeData found = funcNode((HsmNodeData) child, funcId);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    interface Step {
        void run() throws Exception;
    }

    static void onEdt(Step step) throws Exception {
        Exception[] thrown = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                step.run();
            } catch (Exception e) {
                thrown[0] = e;
            }
        });
        if (thrown[0] != null) {
            throw thrown[0];
        }
    }

    static Window visible(Predicate<Window> p) {
        for (Window w : Window.getWindows()) {
            if (w.isShowing() && p.test(w)) {
                return w;
            }
        }
        return null;
    }

    static <T> T await(Supplier<T> s) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            T t = s.get();
            if (t != null) {
                return t;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("timed out");
    }

    static <T extends Component> T find(Container c, Class<T> type, Predicate<T> p) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child) && p.test(type.cast(child))) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type, p);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
