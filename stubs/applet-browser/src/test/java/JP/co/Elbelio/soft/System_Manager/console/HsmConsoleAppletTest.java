package JP.co.Elbelio.soft.System_Manager.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import JP.co.Elbelio.soft.System_Manager.data.HsmAgentSettingData;
import JP.co.Elbelio.soft.System_Manager.data.HsmAlert;
import JP.co.Elbelio.soft.System_Manager.data.HsmAlertAttributeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmConst;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmHostNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmManagerSettingData;
import JP.co.Elbelio.soft.System_Manager.data.HsmNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmReportConditionData;
import JP.co.Elbelio.soft.System_Manager.data.HsmReportDbDriverData;
import JP.co.Elbelio.soft.System_Manager.data.HsmScheduleData;
import JP.co.Elbelio.soft.System_Manager.data.HsmThresholdDeviceData;
import JP.co.Elbelio.soft.System_Manager.data.HsmThresholdParamData;
import JP.co.Elbelio.soft.System_Manager.data.HsmThresholdSettingData;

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
    /** The pages the console asked the browser to show. */
    static final java.util.List<java.net.URL> shown = new java.util.ArrayList<>();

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

    /**
     * Leaves nothing for the next test. stop() ends the console's polling only at the poller's next turn, so it
     * is woken from its sleep and waited for before the logout (a poll answered after the logout opens a "not
     * logged in" box); every window still showing, the browser's and any box, is disposed.
     */
    @After
    public void close() throws Exception {
        Thread polling = applet == null ? null : applet.hsmMainPane_.pollingTimer_;
        if (applet != null) {
            applet.stop();
            polling.interrupt();
        }
        boolean[] showing = {true};
        for (int i = 0; showing[0] || polling != null && polling.isAlive(); i++) {
            assertTrue("still showing or polling: " + polling, i < 300);
            if (polling != null) {
                polling.join(100);
            }
            // on the event thread, so that a box the caller of a closed one goes on to open shows by the next pass
            onEdt(() -> {
                showing[0] = false;
                for (Window w : Window.getWindows()) {
                    if (w.isShowing()) {
                        showing[0] = true;
                        w.dispose();
                    }
                }
            });
        }
        if (applet != null) {
            applet.destroy();
        }
    }

    /** Starts the console as the browser does; its init waits in the login dialog. */
    static CompletableFuture<Applet> open() throws Exception {
        String base = web.toURI() + "classes/";
        shown.clear();
        AppletBrowser browser = new AppletBrowser(new java.net.URL(base), Collections.singletonMap("rmi_port", "" + PORT)) {
            // Here showDocument only adds the URL to shown and ignores target; unlike the
            // AppletBrowser it extends, it prints nothing and opens no page, and
            // helpItemsShowTheirOwnPages reads the recorded URLs back from shown.
            public void showDocument(java.net.URL url, String target) {
                shown.add(url);
            }
        };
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

    /** Closes the message box the console shows (over its own window) and returns its text. */
    static String dismissMessage() throws Exception {
        JDialog dialog = (JDialog) await(() -> visible(w -> w instanceof JDialog && w.getOwner().isShowing()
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
        // stop, the poller ended, then destroy
        close();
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
    public void powerControlActsOnEveryHostPickedInAList() throws Exception {
        login();
        HsmHostNodeData hpux = host("hpux01");
        HsmHostNodeData linux = host("linux01");
        select(hpux.getParentNode());
        HsmSrvListView list = (HsmSrvListView) applet.hsmMainPane_.hsmInfoPane_.currentView_;
        java.util.List<String> cells = cells(list);
        onEdt(() -> {
            applet.hsmDocument_.setSelectedView(list);
            list.setRowSelectionInterval(cells.indexOf("hpux01") / list.getColumnCount(), cells.indexOf("hpux01") / list.getColumnCount());
            list.addRowSelectionInterval(cells.indexOf("linux01") / list.getColumnCount(), cells.indexOf("linux01") / list.getColumnCount());
        });
        assertTrue(applet.hsmToolBar_.powerCtrlItem_.isEnabled());
        assertTrue(applet.hsmToolBar_.registItem_.isEnabled());
        SwingUtilities.invokeLater(() -> applet.hsmToolBar_.powerCtrlItem_.doClick());
        HsmOperationDialog dialog = (HsmOperationDialog) await(() -> visible(w -> w instanceof HsmOperationDialog));
        onEdt(() -> find(dialog, AbstractButton.class, b -> "強制電源OFF".equals(b.getText())).doClick());
        SwingUtilities.invokeLater(() -> find(dialog, AbstractButton.class, b -> "OK".equals(b.getText())).doClick());
        JDialog confirm = (JDialog) await(() -> visible(w -> w instanceof JDialog && find((JDialog) w, AbstractButton.class, b -> "全てOK".equals(b.getText())) != null));
        onEdt(() -> find(confirm, AbstractButton.class, b -> "全てOK".equals(b.getText())).doClick());
        await(() -> dialog.isShowing() ? null : dialog);
        assertEquals(1, applet.hsmDocument_.isConnectedNode(hpux.getNodeId()));
        assertEquals(1, applet.hsmDocument_.isConnectedNode(linux.getNodeId()));
    }

    @Test(timeout = 60000)
    public void aShortMacAddressIsRefusedWithAMessage() throws Exception {
        login();
        select(host("linux02"));
        SwingUtilities.invokeLater(() -> applet.hsmToolBar_.registItem_.doClick());
        HsmOperationDialog dialog = (HsmOperationDialog) await(() -> visible(w -> w instanceof HsmOperationDialog));
        HsmOpeConnectFormView form = (HsmOpeConnectFormView) dialog.hsmDialogFormView_;
        onEdt(() -> {
            form.btnOK.doClick();
            form.cmbKind.setSelectedItem("クライアントPC");
            form.txtMacAdress.setText("00:1A:2B");
        });
        SwingUtilities.invokeLater(() -> form.btnEntryOK.doClick());
        assertEquals("MACアドレスが不正です。", dismissMessage());
    }

    @Test(timeout = 60000)
    public void aHostEnteredIsRegisteredAsTheKindChosen() throws Exception {
        login();
        select(host("linux02"));
        SwingUtilities.invokeLater(() -> applet.hsmToolBar_.registItem_.doClick());
        HsmOperationDialog dialog = (HsmOperationDialog) await(() -> visible(w -> w instanceof HsmOperationDialog));
        HsmOpeConnectFormView form = (HsmOpeConnectFormView) dialog.hsmDialogFormView_;
        onEdt(() -> {
            form.btnOK.doClick();
            form.txtHostName.setText("win02");
            form.cmbKind.setSelectedItem("System Manager");
        });
        SwingUtilities.invokeLater(() -> form.btnEntryOK.doClick());
        JDialog confirm = (JDialog) await(() -> visible(w -> w instanceof JDialog && find((JDialog) w, AbstractButton.class, b -> "O K".equals(b.getText())) != null));
        onEdt(() -> find(confirm, AbstractButton.class, b -> "O K".equals(b.getText())).doClick());
        await(() -> dialog.isShowing() ? null : dialog);
        onEdt(() -> applet.hsmMainPane_.reload());
        assertEquals(HsmConst.NODE_TYPE_HOST_SM, host("win02").getNodeType());
    }

    @Test(timeout = 60000)
    public void hostOperationsAreOffOnceTheListSelectionIsCleared() throws Exception {
        login();
        select(host("hpux01").getParentNode());
        HsmSrvListView list = (HsmSrvListView) applet.hsmMainPane_.hsmInfoPane_.currentView_;
        int row = cells(list).indexOf("hpux01") / list.getColumnCount();
        onEdt(() -> {
            applet.hsmDocument_.setSelectedView(list);
            list.setRowSelectionInterval(row, row);
            list.clearSelection();
        });
        assertFalse(applet.hsmToolBar_.registItem_.isEnabled());
        assertFalse(applet.hsmToolBar_.powerCtrlItem_.isEnabled());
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
    public void pagerAlertsPickedThenCancelledAreNotStored() throws Exception {
        login();
        HsmManagerSettingFormView form = openSettings(() -> applet.hsmToolBar_.managerSetItem_.doClick());
        SwingUtilities.invokeLater(() -> form.pagerSetting.btnSelectAlert.doClick());
        HsmAlertSettingDialog alerts = (HsmAlertSettingDialog) await(() -> visible(w -> w instanceof HsmAlertSettingDialog));
        onEdt(() -> {
            alerts.tblAlertList.setRowSelectionInterval(0, 0);
            alerts.btnCancel.doClick();
        });
        await(() -> alerts.isShowing() ? null : alerts);
        onEdt(() -> form.btnOk.doClick());
        HsmAlertAttributeData alert = (HsmAlertAttributeData) applet.hsmDocument_.getManagerSettingData(0)
                .getPagerSettingData().getAlertAttribute().get(0);
        assertFalse(alert.isPagerEnable());
    }

    @Test(timeout = 60000)
    public void chosenReportDataSourceIsStored() throws Exception {
        login();
        HsmManagerSettingData settings = applet.hsmDocument_.getManagerSettingData(0);
        HsmReportDbDriverData second = new HsmReportDbDriverData();
        second.setDbDataSourceName("second");
        second.setDbDriverName("jdbc");
        settings.getReportSettingData().getDbDriver().add(second);
        applet.hsmDocument_.setManagerSettingData(0, settings);

        HsmManagerSettingFormView form = openSettings(() -> applet.hsmToolBar_.managerSetItem_.doClick());
        // a choice cancelled leaves the stored one, which the chooser shows again
        SwingUtilities.invokeLater(() -> form.reportSetting.chkEnable.doClick());
        HsmDsnSettingDialog cancelled = (HsmDsnSettingDialog) await(() -> visible(w -> w instanceof HsmDsnSettingDialog));
        onEdt(() -> {
            cancelled.tblDsnList.setRowSelectionInterval(1, 1);
            cancelled.btnCancel.doClick();
        });
        await(() -> cancelled.isShowing() ? null : cancelled);
        onEdt(() -> form.reportSetting.chkEnable.doClick());
        SwingUtilities.invokeLater(() -> form.reportSetting.chkEnable.doClick());
        HsmDsnSettingDialog dsn = (HsmDsnSettingDialog) await(() -> visible(w -> w instanceof HsmDsnSettingDialog && w != cancelled));
        onEdt(() -> {
            assertEquals(0, dsn.tblDsnList.getSelectedRow());
            dsn.tblDsnList.setRowSelectionInterval(1, 1);
            dsn.btnOk.doClick();
        });
        onEdt(() -> form.btnOk.doClick());
        java.util.Vector drivers = applet.hsmDocument_.getManagerSettingData(0).getReportSettingData().getDbDriver();
        assertEquals(0, ((HsmReportDbDriverData) drivers.get(0)).getDbFlag());
        assertEquals(1, ((HsmReportDbDriverData) drivers.get(1)).getDbFlag());
    }

    @Test(timeout = 60000)
    public void thresholdStepsFromTheChosenDeviceAndAlertActionsAreStored() throws Exception {
        login();
        // the manager lets the first alert be counted and answered by power control
        HsmAgentSettingData granted = applet.hsmDocument_.getAgentSettingData(0);
        HsmAlertAttributeData alert = (HsmAlertAttributeData) granted.getAlertActionSettingData().getAlertAttribute().get(0);
        alert.setThresholdFlag(true);
        alert.setPowerControlFlag(true);
        applet.hsmDocument_.setAgentSettingData(0, granted);

        HsmAgentSettingFormView form = openSettings(() -> applet.hsmToolBar_.agentSetItem_.doClick());
        HsmAgtThresholdSetting threshold = form.thresholdSetting;
        int[] own = new int[1];
        onEdt(() -> {
            threshold.cbDevice.setSelectedIndex(0);
            threshold.lstDevice.setSelectedIndex(0);
            threshold.cbDevice.setSelectedIndex(1);
            own[0] = drive(threshold.getData()).getThreshold();
            assertEquals(String.valueOf(own[0]), threshold.txtThreshold.getText());
            threshold.mkbUpThreshold.doClick();

            HsmAgtAlertActionSetting action = form.alertActionSetting;
            action.tblAlertList.setRowSelectionInterval(0, 0);
            action.rbPowerOff.doClick();
            action.rbSend.doClick();
            action.mkbUp.doClick();
            form.btnOk.doClick();
        });
        HsmAgentSettingData stored = applet.hsmDocument_.getAgentSettingData(0);
        assertEquals(own[0] + 1, drive(stored.getThresholdSettingData()).getThreshold());
        HsmAlertAttributeData storedAlert = (HsmAlertAttributeData) stored.getAlertActionSettingData().getAlertAttribute().get(0);
        assertEquals(HsmConst.ALERT_ACTION_EXIT_POWEROFF, storedAlert.getPowerControlCode());
        assertEquals(2, storedAlert.getThreshold());
    }

    @Test(timeout = 60000)
    public void deviceEnabledStepsFromItsOwnIntervalAndSampling() throws Exception {
        login();
        // the memory device (the third) is not watched, and polls at its own interval
        HsmAgentSettingData settings = applet.hsmDocument_.getAgentSettingData(0);
        HsmThresholdDeviceData memory = (HsmThresholdDeviceData) settings.getThresholdSettingData().getThresholdDevice().get(2);
        memory.setEnable(false);
        memory.setPollInterval(30);
        memory.setSamplingCount(5);
        applet.hsmDocument_.setAgentSettingData(0, settings);

        HsmAgentSettingFormView form = openSettings(() -> applet.hsmToolBar_.agentSetItem_.doClick());
        HsmAgtThresholdSetting threshold = form.thresholdSetting;
        onEdt(() -> {
            threshold.cbDevice.setSelectedIndex(0);
            threshold.cbDevice.setSelectedIndex(2);
            threshold.chkEnable.doClick();
            assertTrue(threshold.txtThreshold.isEnabled());
            threshold.mkbUpPollInterval.doClick();
            threshold.mkbDownSamplingCount.doClick();
            form.btnOk.doClick();
        });
        HsmThresholdDeviceData stored = (HsmThresholdDeviceData) applet.hsmDocument_.getAgentSettingData(0)
                .getThresholdSettingData().getThresholdDevice().get(2);
        assertTrue(stored.isEnable());
        assertEquals(31, stored.getPollInterval());
        assertEquals(4, stored.getSamplingCount());
    }

    @Test(timeout = 60000)
    public void countsTypedIntoTheAgentSettingsAreStoredAndSteppedFrom() throws Exception {
        login();
        HsmAgentSettingData granted = applet.hsmDocument_.getAgentSettingData(0);
        ((HsmAlertAttributeData) granted.getAlertActionSettingData().getAlertAttribute().get(0)).setThresholdFlag(true);
        applet.hsmDocument_.setAgentSettingData(0, granted);

        HsmAgentSettingFormView form = openSettings(() -> applet.hsmToolBar_.agentSetItem_.doClick());
        HsmAgtAlertActionSetting action = form.alertActionSetting;
        HsmAgtThresholdSetting threshold = form.thresholdSetting;
        onEdt(() -> {
            action.tblAlertList.setRowSelectionInterval(0, 0);
            action.rbSend.doClick();
            action.txtThreshold.setText("5");
            action.mkbUp.doClick();
            threshold.cbDevice.setSelectedIndex(1);
            assertTrue(threshold.txtThreshold.isEnabled() && threshold.txtPollInterval.isEnabled());
            threshold.txtThreshold.setText("50");
            threshold.mkbUpThreshold.doClick();
            threshold.txtPollInterval.setText("20");
            form.btnOk.doClick();
        });
        HsmAgentSettingData stored = applet.hsmDocument_.getAgentSettingData(0);
        // the other tests step from the counts as they were
        applet.hsmDocument_.setAgentSettingData(0, granted);
        assertEquals(6, ((HsmAlertAttributeData) stored.getAlertActionSettingData().getAlertAttribute().get(0)).getThreshold());
        assertEquals(51, drive(stored.getThresholdSettingData()).getThreshold());
        assertEquals(20, ((HsmThresholdDeviceData) stored.getThresholdSettingData().getThresholdDevice().get(1)).getPollInterval());
    }

    /** The first parameter of the second device (the drives, C: first). */
    static HsmThresholdParamData drive(HsmThresholdSettingData data) {
        return (HsmThresholdParamData) ((HsmThresholdDeviceData) data.getThresholdDevice().get(1)).getThresholdParam().get(0);
    }

    @Test(timeout = 60000)
    public void autoReportConditionIsAddedAndStored() throws Exception {
        login();
        HsmAutoReportSettingFormView form = openReportSettings();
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
    public void cancelledReportDialogsAddNothing() throws Exception {
        login();
        HsmAutoReportSettingFormView form = openReportSettings();
        int conditions = form.lstReportCondition.getModel().getSize();
        int times = form.lstReportTime.getModel().getSize();
        SwingUtilities.invokeLater(() -> form.btnReportConditionAdd.doClick());
        HsmOperationDialog editor = (HsmOperationDialog) await(() -> visible(w -> w instanceof HsmOperationDialog
                && ((HsmOperationDialog) w).hsmDialogFormView_ instanceof HsmReportConditionFormView));
        String cancel = HsmDocument.getResource().getString("GRPEDIT_CANCEL_BUTTON");
        onEdt(() -> find(editor, AbstractButton.class, b -> cancel.equals(b.getText())).doClick());
        await(() -> editor.isShowing() ? null : editor);
        SwingUtilities.invokeLater(() -> form.btnReportTimeAdd.doClick());
        HsmScReportDialog time = (HsmScReportDialog) await(() -> visible(w -> w instanceof HsmScReportDialog));
        onEdt(() -> time.btnCancel.doClick());
        await(() -> time.isShowing() ? null : time);
        onEdt(() -> {
            assertEquals(conditions, form.lstReportCondition.getModel().getSize());
            assertEquals(times, form.lstReportTime.getModel().getSize());
        });
    }

    @Test(timeout = 60000)
    public void reportTimeSetOnADayIsStored() throws Exception {
        login();
        HsmAutoReportSettingFormView form = openReportSettings();
        int before = form.lstReportTime.getModel().getSize();
        SwingUtilities.invokeLater(() -> form.btnReportTimeAdd.doClick());
        HsmScReportDialog time = (HsmScReportDialog) await(() -> visible(w -> w instanceof HsmScReportDialog));
        onEdt(() -> time.calendars.selectDate(2027, 1, 15, 0));
        SwingUtilities.invokeLater(() -> time.calendars.btnSetting.doClick());
        HsmScRepExecDialog exec = (HsmScRepExecDialog) await(() -> visible(w -> w instanceof HsmScRepExecDialog));
        onEdt(() -> {
            exec.btnSet.doClick();
            exec.btnOk.doClick();
        });
        onEdt(() -> time.btnOk.doClick());
        await(() -> form.lstReportTime.getModel().getSize() > before ? form : null);
        onEdt(() -> form.btnOK.doClick());
        java.util.Vector stored = applet.hsmDocument_.getReportScheduleSettingData(-1).getReportScheduleData();
        assertEquals(before + 1, stored.size());
        assertTrue(((HsmScheduleData) stored.get(before)).getDaysMap().containsKey(HsmScUtil.getDateKey(2027, 1, 15)));
    }

    @Test(timeout = 60000)
    public void reportTimeMinutesAfterOneInThePreviousHourCannotBeSet() throws Exception {
        login();
        HsmAutoReportSettingFormView form = openReportSettings();
        SwingUtilities.invokeLater(() -> form.btnReportTimeAdd.doClick());
        HsmScReportDialog time = (HsmScReportDialog) await(() -> visible(w -> w instanceof HsmScReportDialog));
        onEdt(() -> time.calendars.selectDate(2027, 1, 15, 0));
        SwingUtilities.invokeLater(() -> time.calendars.btnSetting.doClick());
        HsmScRepExecDialog exec = (HsmScRepExecDialog) await(() -> visible(w -> w instanceof HsmScRepExecDialog));
        onEdt(() -> {
            exec.cbHour.setSelectedIndex(10);
            exec.cbMinute.setSelectedIndex(58);
            exec.btnSet.doClick();
            exec.cbHour.setSelectedIndex(11);
            exec.cbMinute.setSelectedIndex(1);
            assertFalse("11:01 is three minutes after 10:58", exec.btnSet.isEnabled());
        });
    }

    @Test(timeout = 60000)
    public void reportEnableIsStoredAndTheListsFollowIt() throws Exception {
        login();
        HsmAutoReportSettingFormView form = openReportSettings();
        onEdt(() -> form.btnOK.doClick());
        HsmAutoReportSettingFormView again = openSettings(() -> applet.hsmToolBar_.reportSetItem_.doClick());
        onEdt(() -> {
            assertTrue(again.chkReportEnable.isSelected());
            assertTrue(again.btnReportTimeAdd.isEnabled());
            again.chkReportEnable.doClick();
            assertFalse(again.lstReportTime.isEnabled() || again.btnReportConditionAdd.isEnabled() || again.lstReportPlugin.isEnabled());
            again.btnOK.doClick();
        });
        assertEquals(0, applet.hsmDocument_.getReportScheduleSettingData(-1).getReportFlag());
    }

    /** Opens the auto report settings with reporting on, which their lists need. */
    HsmAutoReportSettingFormView openReportSettings() throws Exception {
        HsmAutoReportSettingFormView form = openSettings(() -> applet.hsmToolBar_.reportSetItem_.doClick());
        onEdt(() -> {
            if (!form.chkReportEnable.isSelected()) {
                form.chkReportEnable.doClick();
            }
        });
        return form;
    }

    @Test(timeout = 60000)
    public void listShowsHexOnlyInNumericColumnsAndIconTextsFromTheBundle() throws Exception {
        login();
        HsmNodeData mif = funcNode(host("server01"), HsmConst.FUNC_ID_MIFINFO);
        select(mif);
        HsmNodeData component = await(() -> mif.getChildNodes().isEmpty() ? null : (HsmNodeData) mif.getChildNodes().get(0));
        select(component);
        HsmNodeData group = await(() -> component.getChildNodes().isEmpty() ? null : (HsmNodeData) component.getChildNodes().get(0));
        select(group);
        onEdt(() -> applet.hsmToolBar_.hexItem_.doClick());
        HsmListView view = (HsmListView) applet.hsmMainPane_.hsmInfoPane_.currentView_;
        // the attribute list marks its last column as numeric
        assertEquals(1, view.decNum_);
        int numeric = view.decColNum_[0];
        int other = numeric == 2 ? 3 : 2;
        assertEquals(Long.toHexString(Long.parseLong("" + view.getValueAt(0, numeric))).toUpperCase(), cell(view, 0, numeric));
        assertEquals(String.valueOf(view.getValueAt(0, other)), cell(view, 0, other));

        // the host list: a host icon (missing) shows the bundle's text for its state, a connected normal server's too
        select(host("server01").getParentNode());
        HsmListView hosts = (HsmListView) applet.hsmMainPane_.hsmInfoPane_.currentView_;
        int row = cells(hosts).indexOf("server01") / hosts.getColumnCount();
        assertEquals(HsmDocument.getResource().getString("alt.host.server.normal"), cell(hosts, row, 0));
    }

    static String cell(HsmListView view, int row, int column) throws Exception {
        String[] text = new String[1];
        onEdt(() -> text[0] = ((javax.swing.JLabel) view.prepareRenderer(view.getCellRenderer(row, column), row, column)).getText());
        return text[0];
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
    public void viewComboSwitchesTheTreeShown() throws Exception {
        login();
        assertEquals(HsmConst.NODE_TYPE_MGR_SVC, shownUnderManager().getNodeType());
        onEdt(() -> applet.hsmToolBar_.viewModeCombo_.setSelectedItem(applet.hsmToolBar_.viewModeDomain_));
        assertEquals(HsmConst.NODE_TYPE_DOMAIN, shownUnderManager().getNodeType());
        onEdt(() -> applet.hsmToolBar_.viewModeCombo_.setSelectedItem(applet.hsmToolBar_.viewModeSite_));
        assertEquals(HsmConst.NODE_TYPE_SITE, shownUnderManager().getNodeType());
    }

    /** The first node the tree view shows under the manager (the root's first child). */
    HsmNodeData shownUnderManager() throws Exception {
        HsmNodeData[] node = new HsmNodeData[1];
        onEdt(() -> {
            javax.swing.tree.TreeNode root = (javax.swing.tree.TreeNode) applet.hsmMainPane_.hsmTreeView_.getModel().getRoot();
            node[0] = (HsmNodeData) ((javax.swing.tree.DefaultMutableTreeNode) root.getChildAt(0).getChildAt(0)).getUserObject();
        });
        return node[0];
    }

    @Test(timeout = 60000)
    public void helpItemsShowTheirOwnPages() throws Exception {
        login();
        javax.swing.JPopupMenu help = (javax.swing.JPopupMenu) applet.hsmToolBar_.helpItem_.getParent();
        onEdt(() -> ((AbstractButton) help.getComponent(0)).doClick());
        onEdt(() -> applet.hsmToolBar_.helpItem_.doClick());
        assertEquals(2, shown.size());
        String guide = new String(shown.get(0).openStream().readAllBytes(), "UTF-8");
        String messages = new String(shown.get(1).openStream().readAllBytes(), "UTF-8");
        assertTrue(guide, guide.contains("guide"));
        assertTrue(messages, messages.contains("Messages"));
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
        assertTrue(cells(search.tblSerchResult_).contains("linux01"));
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

    @Test(timeout = 90000)
    public void hostsDraggedOntoGroupsAreCopiedMovedAndSaved() throws Exception {
        login();
        HsmTreeView tree = applet.hsmMainPane_.hsmTreeView_;
        HsmNodeData groupA = group(0);
        select(groupA);
        HsmNodeData groupB = group(1);
        select(host("win01"));
        // Ctrl-drag (copy) of a host from the tree onto Group A, whose list was shown before
        drag(tree, tree.getPathBounds(tree.getSelectionPath()), tree, bounds(tree, groupA), true);
        await(() -> member(groupA, "win01"));
        Thread.sleep(500);
        assertEquals(null, visible(w -> w instanceof JDialog && w != applet.hsmDocument_.getParentFrame()));
        select(groupA);
        HsmListView list = (HsmListView) applet.hsmMainPane_.hsmInfoPane_.currentView_;
        assertTrue(cells(list).contains("win01"));

        // plain drag (move) of linux01 from Group B's list onto Group A
        select(groupB);
        HsmListView listB = (HsmListView) applet.hsmMainPane_.hsmInfoPane_.currentView_;
        int row = cells(listB).indexOf("linux01") / listB.getColumnCount();
        drag(listB, listB.getCellRect(row, 1, true), tree, bounds(tree, groupA), false);
        await(() -> member(groupA, "linux01"));
        assertEquals(null, member(groupB, "linux01"));

        // a host dropped onto a host is refused
        select(host("hpux01"));
        drag(tree, tree.getPathBounds(tree.getSelectionPath()), tree, bounds(tree, host("server01")), true);
        String message = dismissMessage();
        assertTrue(message, message.contains("hpux01") && message.contains("KASM 1A00D-W"));

        HsmOperationDialog save = editGroup("マネージャサービスに保存");
        await(() -> save.isShowing() ? null : save);
        onEdt(() -> applet.hsmMainPane_.reload());
        HsmNodeData savedA = group(0);
        HsmNodeData savedB = group(1);
        assertTrue(member(savedA, "win01") != null && member(savedA, "linux01") != null);
        assertEquals(null, member(savedB, "linux01"));
    }

    static HsmNodeData member(HsmNodeData group, String name) {
        for (Object host : group.getChildNodes()) {
            if (((HsmNodeData) host).getName().equals(name)) {
                return (HsmNodeData) host;
            }
        }
        return null;
    }

    static java.awt.Rectangle bounds(HsmTreeView tree, HsmNodeData node) throws Exception {
        java.awt.Rectangle[] r = new java.awt.Rectangle[1];
        onEdt(() -> {
            for (int i = 0; i < tree.getRowCount(); i++) {
                Object user = ((javax.swing.tree.DefaultMutableTreeNode) tree.getPathForRow(i).getLastPathComponent()).getUserObject();
                if (user == node) {
                    r[0] = tree.getRowBounds(i);
                }
            }
        });
        return r[0];
    }

    static java.util.List<String> cells(javax.swing.JTable list) throws Exception {
        java.util.List<String> cells = new java.util.ArrayList<>();
        onEdt(() -> {
            for (int row = 0; row < list.getRowCount(); row++) {
                for (int column = 0; column < list.getColumnCount(); column++) {
                    cells.add(String.valueOf(list.getValueAt(row, column)));
                }
            }
        });
        return cells;
    }

    /** A real mouse drag (Ctrl held for a copy) from the middle of one cell to another. */
    static void drag(Component from, java.awt.Rectangle source, Component to, java.awt.Rectangle target, boolean copy) throws Exception {
        java.awt.Point start = from.getLocationOnScreen();
        java.awt.Point end = to.getLocationOnScreen();
        start.translate(source.x + Math.min(source.width / 2, 30), source.y + source.height / 2);
        end.translate(target.x + Math.min(target.width / 2, 30), target.y + target.height / 2);
        java.awt.Robot robot = new java.awt.Robot();
        robot.setAutoDelay(20);
        robot.mouseMove(start.x, start.y);
        robot.mousePress(java.awt.event.InputEvent.BUTTON1_DOWN_MASK);
        if (copy) {
            robot.keyPress(java.awt.event.KeyEvent.VK_CONTROL);
        }
        for (int i = 1; i <= 20; i++) {
            robot.mouseMove(start.x + (end.x - start.x) * i / 20, start.y + (end.y - start.y) * i / 20);
        }
        robot.delay(300);
        robot.mouseRelease(java.awt.event.InputEvent.BUTTON1_DOWN_MASK);
        if (copy) {
            robot.keyRelease(java.awt.event.KeyEvent.VK_CONTROL);
        }
        robot.waitForIdle();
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

    /** Opens the group root in the tree and returns its group at that place (another test renames the first). */
    HsmNodeData group(int index) throws Exception {
        HsmNodeData groups = funcNode(applet.hsmDocument_.getSelectedTree().getRoot(), HsmConst.FUNC_ID_GROUP_ROOT);
        select(groups);
        return await(() -> groups.getChildNodes().size() > index ? (HsmNodeData) groups.getChildNodes().get(index) : null);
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
