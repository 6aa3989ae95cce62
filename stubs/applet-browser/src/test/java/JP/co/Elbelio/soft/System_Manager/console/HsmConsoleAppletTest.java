package JP.co.Elbelio.soft.System_Manager.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import JP.co.Elbelio.soft.System_Manager.data.HsmAlert;
import JP.co.Elbelio.soft.System_Manager.data.HsmConst;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmHostNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmReportConditionData;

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
    static java.io.File web;
    HsmConsoleApplet applet;

    @BeforeClass
    public static void startHost() throws Exception {
        Assume.assumeFalse("needs a display", GraphicsEnvironment.isHeadless());
        web = Files.createTempDirectory("manager-web").toFile();
        System.setProperty("manager.web", web.getPath());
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
            applet.stop();
            applet.destroy();
            onEdt(() -> SwingUtilities.getWindowAncestor(applet).dispose());
        }
    }

    /** Starts the console as the browser does; its init waits in the login dialog. */
    static CompletableFuture<Applet> open() throws Exception {
        String base = web.toURI() + "classes/";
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
        HsmNodeData alerts = funcNode(applet.hsmDocument_.getSelectedTree().getRoot(), HsmConst.FUNC_ID_ALERT);
        select(alerts);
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

    @Test(timeout = 60000)
    public void connectLoadsTheHostsFunctions() throws Exception {
        login();
        HsmHostNodeData client = host("client01");
        assertFalse(client.isAlreadyConnected());
        select(client);
        onEdt(() -> applet.hsmToolBar_.connectItem_.doClick());
        assertEquals(0, applet.hsmDocument_.isConnectedNode(client.getNodeId()));
        assertTrue(host("client01").getChildNodes().size() > 0);
    }

    @Test(timeout = 60000)
    public void inventoryCpuShowsItsForm() throws Exception {
        login();
        HsmNodeData server = host("server01");
        select(funcNode(server, HsmConst.FUNC_ID_INVENTORY));
        HsmNodeData cpu = await(() -> detailNode(server, HsmConst.INV_ID_CPU));
        select(cpu);
        assertTrue(applet.hsmMainPane_.hsmInfoPane_.currentView_ instanceof HsmInvCpuFormView);
    }

    @Test(timeout = 60000)
    public void csvExportWritesTheAlertLog() throws Exception {
        login();
        HsmNodeData alerts = funcNode(applet.hsmDocument_.getSelectedTree().getRoot(), HsmConst.FUNC_ID_ALERT);
        select(alerts);
        onEdt(() -> applet.hsmToolBar_.csvOutItem_.doClick());
        java.io.File[] files = new java.io.File(web, "csv").listFiles();
        assertEquals(1, files.length);
        assertTrue(Files.readAllLines(files[0].toPath()).size() > 1);
    }

    @Test(timeout = 60000)
    public void powerOffIsSentToTheHost() throws Exception {
        login();
        HsmHostNodeData linux = host("linux01");
        select(linux);
        SwingUtilities.invokeLater(() -> applet.hsmToolBar_.powerCtrlItem_.doClick());
        HsmOperationDialog dialog = (HsmOperationDialog) await(() -> visible(w -> w instanceof HsmOperationDialog));
        onEdt(() -> find(dialog, AbstractButton.class, b -> "電源OFF".equals(b.getText())).doClick());
        SwingUtilities.invokeLater(() -> find(dialog, AbstractButton.class, b -> "OK".equals(b.getText())).doClick());
        String message = dismissMessage();
        assertTrue(message, message.startsWith("linux01"));
        await(() -> dialog.isShowing() ? null : dialog);
        assertEquals(1, applet.hsmDocument_.isConnectedNode(linux.getNodeId()));
    }

    @Test(timeout = 60000)
    public void managerSettingsAreStoredAndReadBack() throws Exception {
        login();
        HsmManagerSettingFormView form = openSettings(() -> applet.hsmToolBar_.managerSetItem_.doClick());
        onEdt(() -> {
            form.networkSetting.txtTimeOut.setText("45");
            form.btnOk.doClick();
        });
        HsmManagerSettingFormView again = openSettings(() -> applet.hsmToolBar_.managerSetItem_.doClick());
        assertEquals("45", again.networkSetting.txtTimeOut.getText());
        onEdt(() -> again.btnCancel.doClick());
    }

    @Test(timeout = 60000)
    public void autoReportConditionIsAddedAndStored() throws Exception {
        login();
        HsmAutoReportSettingFormView form = openSettings(() -> applet.hsmToolBar_.reportSetItem_.doClick());
        int before = form.lstReportCondition.getModel().getSize();
        SwingUtilities.invokeLater(() -> form.btnReportConditionAdd.doClick());
        HsmOperationDialog editor = (HsmOperationDialog) await(() -> visible(w -> w instanceof HsmOperationDialog
                && ((HsmOperationDialog) w).hsmDialogFormView_ instanceof HsmReportConditionFormView));
        HsmReportConditionFormView condition = (HsmReportConditionFormView) editor.hsmDialogFormView_;
        onEdt(() -> {
            condition.lstQuery.setSelectedIndex(0);
            find(condition, AbstractButton.class, b -> "OK".equals(b.getText())).doClick();
        });
        await(() -> form.lstReportCondition.getModel().getSize() > before ? form : null);
        onEdt(() -> form.btnOK.doClick());
        java.util.Vector stored = applet.hsmDocument_.getReportScheduleSettingData(-1).getReportScheduleConditionData();
        assertEquals(before + 1, stored.size());
        assertTrue(((HsmReportConditionData) stored.get(before)).getScheduleConditionData() != null);
    }

    @Test(timeout = 60000)
    public void hexDisplayShowsIntegersInHexExceptTheIdColumn() throws Exception {
        login();
        HsmNodeData mif = funcNode(host("server01"), HsmConst.FUNC_ID_MIFINFO);
        select(mif);
        HsmNodeData component = await(() -> mif.getChildNodes().isEmpty() ? null : (HsmNodeData) mif.getChildNodes().get(0));
        select(component);
        HsmNodeData group = await(() -> component.getChildNodes().isEmpty() ? null : (HsmNodeData) component.getChildNodes().get(0));
        select(group);
        onEdt(() -> applet.hsmToolBar_.hexItem_.doClick());
        HsmListView view = (HsmListView) applet.hsmMainPane_.hsmInfoPane_.currentView_;
        String[] cells = new String[2];
        onEdt(() -> {
            cells[0] = ((javax.swing.JLabel) view.prepareRenderer(view.getCellRenderer(0, 2), 0, 2)).getText();
            cells[1] = ((javax.swing.JLabel) view.prepareRenderer(view.getCellRenderer(0, 5), 0, 5)).getText();
        });
        assertEquals(Long.toHexString(Long.parseLong(String.valueOf(view.getValueAt(0, 2)))).toUpperCase(), cells[0]);
        assertEquals(String.valueOf(view.getValueAt(0, 5)), cells[1]);
    }

    @Test(timeout = 60000)
    public void biosPostAndSvpLogsListTheirRows() throws Exception {
        login();
        HsmNodeData server = host("server01");
        select(funcNode(server, HsmConst.FUNC_ID_BIOSPOSTLOG));
        assertTrue(applet.hsmMainPane_.hsmInfoPane_.currentView_ instanceof HsmBiosPostLogListView);
        assertTrue(((HsmListView) applet.hsmMainPane_.hsmInfoPane_.currentView_).getRowCount() > 0);
        select(funcNode(server, HsmConst.FUNC_ID_SVPLOG));
        assertTrue(applet.hsmMainPane_.hsmInfoPane_.currentView_ instanceof HsmSvpLogListView);
        assertTrue(((HsmListView) applet.hsmMainPane_.hsmInfoPane_.currentView_).getRowCount() > 0);
    }

    @Test(timeout = 60000)
    public void viewComboSwitchesTheTree() throws Exception {
        login();
        onEdt(() -> applet.hsmToolBar_.viewModeCombo_.setSelectedItem(applet.hsmToolBar_.viewModeDomain_));
        assertEquals(3, applet.hsmDocument_.getSelectedTreeType());
        assertTrue(applet.hsmDocument_.getSelectedTree().getRoot().getChildNodes().size() > 0);
    }

    @Test(timeout = 60000)
    public void helpOpensTheManagersPage() throws Exception {
        login();
        onEdt(() -> applet.hsmToolBar_.helpItem_.doClick());
        assertTrue(new java.io.File(web, "help/index.html").exists());
    }

    @Test(timeout = 60000)
    public void savedHostQueryFindsItsHosts() throws Exception {
        login();
        select(funcNode(applet.hsmDocument_.getSelectedTree().getRoot(), HsmConst.FUNC_ID_HOSTSEARCH));
        HsmDBCreateQueryFormView search = (HsmDBCreateQueryFormView) applet.hsmMainPane_.hsmInfoPane_.currentView_;
        SwingUtilities.invokeLater(() -> search.btnReadCondition.doClick());
        HsmOperationDialog files = (HsmOperationDialog) await(() -> visible(w -> w instanceof HsmOperationDialog));
        HsmFileDialogFormView chooser = (HsmFileDialogFormView) files.hsmDialogFormView_;
        onEdt(() -> {
            chooser.lstFileList.setSelectedValue("linux-hosts.shq", true);
            chooser.btnOK.doClick();
        });
        await(() -> files.isShowing() ? null : files);
        onEdt(() -> search.btnOK.doClick());
        assertEquals(1, search.tblSerchResult_.getRowCount());
        assertTrue(String.valueOf(search.tblSerchResult_.getValueAt(0, 0)).contains("linux01"));
    }

    @Test(timeout = 60000)
    public void renamedGroupIsSavedToTheManager() throws Exception {
        login();
        HsmNodeData groups = funcNode(applet.hsmDocument_.getSelectedTree().getRoot(), HsmConst.FUNC_ID_GROUP_ROOT);
        select(groups);
        HsmNodeData group = await(() -> groups.getChildNodes().isEmpty() ? null : (HsmNodeData) groups.getChildNodes().get(0));
        select(group);
        HsmOperationDialog dialog = editGroup("グループ名変更");
        onEdt(() -> {
            find(dialog, javax.swing.JTextField.class, f -> f.isShowing()).setText("Renamed");
            find(dialog, AbstractButton.class, b -> "OK".equals(b.getText()) && b.isShowing()).doClick();
        });
        await(() -> dialog.isShowing() ? null : dialog);
        HsmOperationDialog save = editGroup("マネージャサービスに保存");
        await(() -> save.isShowing() ? null : save);
        onEdt(() -> applet.hsmMainPane_.reload());
        HsmNodeData reloaded = funcNode(applet.hsmDocument_.getSelectedTree().getRoot(), HsmConst.FUNC_ID_GROUP_ROOT);
        select(reloaded);
        await(() -> reloaded.getChildNodes().isEmpty() ? null : reloaded);
        assertEquals("Renamed", ((HsmNodeData) reloaded.getChildNodes().get(0)).getName());
    }

    /** Opens group editing from the Edit menu and goes on with the chosen operation. */
    HsmOperationDialog editGroup(String operation) throws Exception {
        SwingUtilities.invokeLater(() -> applet.hsmToolBar_.groupEditItem_.doClick());
        HsmOperationDialog dialog = (HsmOperationDialog) await(() -> visible(w -> w instanceof HsmOperationDialog));
        SwingUtilities.invokeLater(() -> {
            find(dialog, AbstractButton.class, b -> operation.equals(b.getText())).doClick();
            find(dialog, AbstractButton.class, b -> "OK".equals(b.getText()) && b.isShowing()).doClick();
        });
        return dialog;
    }

    /** Selects a node as a click on the tree does (the tree takes the focus, so the selection). */
    void select(HsmNodeData node) throws Exception {
        onEdt(() -> {
            applet.hsmDocument_.setSelectedView(applet.hsmMainPane_.hsmTreeView_);
            applet.hsmMainPane_.hsmTreeView_.setSelectedNode(node);
        });
    }

    /** Opens a settings dialog from the menu and returns its form once it shows. */
    @SuppressWarnings("unchecked")
    <T extends HsmDialogFormView> T openSettings(Runnable menu) throws Exception {
        SwingUtilities.invokeLater(menu);
        HsmOperationDialog dialog = (HsmOperationDialog) await(() -> visible(w -> w instanceof HsmOperationDialog));
        return (T) dialog.hsmDialogFormView_;
    }

    HsmHostNodeData host(String name) throws Exception {
        for (Object host : applet.hsmDocument_.getSelectedTree().searchHosts()) {
            if (((HsmHostNodeData) host).getName().equals(name)) {
                return (HsmHostNodeData) host;
            }
        }
        throw new AssertionError("no host " + name);
    }

    static HsmNodeData detailNode(HsmNodeData node, int detailId) {
        if (node instanceof HsmFuncNodeData && ((HsmFuncNodeData) node).getDetailIds().contains(detailId)) {
            return node;
        }
        for (Object child : node.getChildNodes()) {
            HsmNodeData found = detailNode((HsmNodeData) child, detailId);
            if (found != null) {
                return found;
            }
        }
        return null;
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
