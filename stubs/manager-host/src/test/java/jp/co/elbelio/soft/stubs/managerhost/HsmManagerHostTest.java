package jp.co.elbelio.soft.stubs.managerhost;

import static org.junit.Assert.*;

import JP.co.Elbelio.soft.System_Manager.console.HsmMd5;
import JP.co.Elbelio.soft.System_Manager.data.*;
import JP.co.Elbelio.soft.System_Manager.gateway.HsmGatewayIf;
import JP.co.Elbelio.soft.System_Manager.gateway.HsmLoginIf;

import java.rmi.Naming;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The jobs of the manager service, called as the consoles call them: Naming.lookup of HsmLogin and
 * the _Stub classes, against the stand-in host process started on port 11199.
 */
public class HsmManagerHostTest {

    static Process host;
    static HsmLoginIf login;

    @BeforeClass
    public static void startHost() throws Exception {
        host = HsmManagerHost.start(11199, "secret");
        login = (HsmLoginIf)Naming.lookup("rmi://127.0.0.1:11199/HsmLogin");
    }

    @AfterClass
    public static void stopHost() throws Exception {
        host.destroy();
        host.waitFor();
    }

    static HsmLoginReply login(String password) throws Exception {
        HsmSeedData seed = login.getGatewaySeedData(1).getSeed(1);
        byte[] pwd = password.getBytes("SJIS");
        return login.loginGateway(new HsmLoginParam(seed, null, HsmMd5.EncodeAuth(pwd, password.length(), seed), null, 1, false));
    }

    static HsmFuncIdData funcId(int funcId, int detailId) {
        HsmFuncIdData id = new HsmFuncIdData();
        id.setFuncId(funcId);
        id.setDetailIds(new int[] { detailId });
        return id;
    }

    static int code(HsmException e) {
        return e.getErrorCode();
    }

    @Test
    public void loginWithSeedAndWrongPasswordRefused() throws Exception {
        HsmLoginReply reply = login("secret");
        assertTrue(reply.getAppletId() != 0);
        assertNotNull(reply.getGateway());
        assertEquals(1, reply.getUserType());
        try {
            login("wrong");
            fail();
        } catch (HsmException e) {
            assertEquals(HsmManagerStandIn.ERR_AUTH, code(e));
        }
    }

    @Test
    public void secondHostOnTheSamePortRefused() throws Exception {
        Process second = HsmManagerHost.process(11199, "secret").start();
        assertTrue(second.waitFor(60, java.util.concurrent.TimeUnit.SECONDS));
        assertEquals(1, second.exitValue());
        assertNotNull(login("secret").getGateway());
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        HsmLoginReply reply = login("secret");
        HsmGatewayIf gateway = reply.getGateway();
        assertNotNull(gateway.getGatewaySettingData(reply.getAppletId()));
        login.logoutGateway(reply.getAppletId());
        try {
            gateway.getGatewaySettingData(reply.getAppletId());
            fail();
        } catch (HsmException e) {
            assertEquals(HsmManagerStandIn.ERR_SESSION, code(e));
        }
    }

    @Test
    public void managedTreeWithChildNodes() throws Exception {
        HsmLoginReply reply = login("secret");
        HsmGatewayIf gateway = reply.getGateway();
        HsmNodeData manager = (HsmNodeData)gateway.getManagedTreeData(reply.getAppletId(), 1).getRoot().getChildNodes().get(0);
        assertEquals(0x80001, manager.getNodeType());
        HsmHostNodeData pc = (HsmHostNodeData)manager.getChildNodes().get(0);
        assertEquals(0x20001, pc.getNodeType());
        assertSame(manager, pc.getParentNode());
        assertEquals(8, pc.getChildNodes().size());
        for (Object child : pc.getChildNodes()) {
            assertEquals(pc.getColumnHeaderData().size(), ((HsmNodeData)child).getListRowData().size());
        }
        assertEquals(0, ((HsmNodeData)pc.getChildNodes().get(1)).getChildNodes().size());
        HsmNodeData server = (HsmNodeData)pc.getChildNodes().get(0);
        Vector functions = gateway.getChildNodesData(reply.getAppletId(), 11, funcId(0, 0));
        assertEquals(functions.size(), server.getChildNodes().size());
        HsmFuncNodeData inventory = (HsmFuncNodeData)server.getChildNodes().get(0);
        assertEquals(HsmConst.FUNC_ID_INVENTORY, inventory.getFuncId());
        assertTrue(inventory.isExistUnknownChild());
        Vector details = gateway.getChildNodesData(reply.getAppletId(), inventory.getNodeId(), funcId(inventory.getFuncId(), inventory.getDetailId(0)));
        HsmFuncNodeData cpu = (HsmFuncNodeData)((HsmNodeData)details.get(0)).getChildNodes().get(4);
        assertEquals(HsmConst.INV_ID_CPU, cpu.getDetailId(0));
    }

    static Vector names(Vector nodes) {
        Vector names = new Vector();
        for (Object node : nodes) {
            names.add(((HsmNodeData)node).getName());
        }
        return names;
    }

    @Test
    public void siteAndDomainTreesGroupTheHostsByDomain() throws Exception {
        HsmLoginReply reply = login("secret");
        HsmGatewayIf gateway = reply.getGateway();
        HsmNodeData site = (HsmNodeData)gateway.getManagedTreeData(reply.getAppletId(), HsmConst.TREE_TYPE_SITE).getRoot().getChildNodes().get(0);
        assertEquals(HsmConst.NODE_TYPE_ETC_SITE, site.getNodeType());
        site = (HsmNodeData)site.getChildNodes().get(0);
        assertEquals(HsmConst.NODE_TYPE_SITE, site.getNodeType());
        HsmNodeData manager = (HsmNodeData)gateway.getManagedTreeData(reply.getAppletId(), HsmConst.TREE_TYPE_DOMAIN).getRoot().getChildNodes().get(0);
        assertEquals(HsmConst.NODE_TYPE_ETC_DOMAIN, manager.getNodeType());
        for (Vector domains : new Vector[] { site.getChildNodes(), manager.getChildNodes() }) {
            assertEquals(vec("Domain A", "Domain B"), names(domains));
            HsmNodeData domainB = (HsmNodeData)domains.get(1);
            assertEquals(HsmConst.NODE_TYPE_DOMAIN, domainB.getNodeType());
            assertEquals(vec("hpux01", "linux01", "linux02"), names(domainB.getChildNodes()));
        }
        try {
            gateway.getManagedTreeData(reply.getAppletId(), 4);
            fail();
        } catch (HsmException e) {
            assertEquals(HsmManagerStandIn.ERR_NOT_FOUND, code(e));
        }
    }

    @Test
    public void inventoryDataOfAHost() throws Exception {
        HsmLoginReply reply = login("secret");
        HsmGatewayIf gateway = reply.getGateway();
        HsmInvCpuData cpu = (HsmInvCpuData)gateway.getManagedData(reply.getAppletId(), 11, funcId(HsmConst.FUNC_ID_INVENTORY, HsmConst.INV_ID_CPU));
        assertEquals(2, cpu.getCpuSlot().size());
        HsmListData unit = (HsmListData)gateway.getManagedData(reply.getAppletId(), 14, funcId(HsmConst.FUNC_ID_INVENTORY, HsmConst.INV_ID_SYSTEMUNIT));
        assertEquals(vec("Host name", "linux01"), ((HsmRowData)unit.getLogs().get(0)).getDatas());
    }

    @Test
    public void clusterOfServerHostsFollowsTheirPower() throws Exception {
        HsmLoginReply reply = login("secret");
        HsmGatewayIf gateway = reply.getGateway();
        int id = reply.getAppletId();
        Vector lists = (Vector)gateway.getManagedData(id, 11, funcId(HsmConst.FUNC_ID_CLUSTER, 0));
        assertEquals("Nodes", ((HsmListData)lists.get(1)).getText());
        assertEquals(vec("win01", "Online"), ((HsmRowData)((HsmListData)lists.get(1)).getLogs().get(1)).getDatas());
        gateway.controlManagedNode(id, 15, new HsmControlData(HsmConst.CTRL_CODE_POWER_OFF), funcId(HsmConst.FUNC_ID_POWERCTRL, 0));
        lists = (Vector)gateway.getManagedData(id, 11, funcId(HsmConst.FUNC_ID_CLUSTER, 0));
        gateway.controlManagedNode(id, 15, new HsmControlData(HsmConst.CTRL_CODE_POWER_ON), funcId(HsmConst.FUNC_ID_POWERCTRL, 0));
        assertEquals(vec("win01", "Offline"), ((HsmRowData)((HsmListData)lists.get(1)).getLogs().get(1)).getDatas());
        try {
            gateway.getManagedData(id, 14, funcId(HsmConst.FUNC_ID_CLUSTER, 0));
            fail();
        } catch (HsmException e) {
            assertEquals(HsmManagerStandIn.ERR_NOT_FOUND, code(e));
        }
    }

    static Vector vec(Object... items) {
        return HsmManagerStandIn.vec(items);
    }

    @Test
    public void gatewayAlertLogReadConfirmDelete() throws Exception {
        HsmLoginReply reply = login("secret");
        HsmGatewayIf gateway = reply.getGateway();
        int id = reply.getAppletId();
        assertEquals(7, gateway.getGatewayAlertLog(id).getLogs().size());
        assertTrue(gateway.confirmGatewayAlertLog(id, 1).getConfirmed());
        assertTrue(((HsmAlert)gateway.getGatewayAlertLog(id).getLogs().get(0)).getConfirmed());
        gateway.deleteGatewayAlertLog(id, 2);
        Vector logs = gateway.getGatewayAlertLog(id).getLogs();
        assertEquals(6, logs.size());
        assertEquals(3, ((HsmAlert)logs.get(1)).getAlertKey());
        try {
            gateway.deleteGatewayAlertLog(id, 2);
            fail();
        } catch (HsmException e) {
            assertEquals(HsmManagerStandIn.ERR_NOT_FOUND, code(e));
        }
    }

    @Test
    public void alertFunctionIsWhereItCameFrom() throws Exception {
        HsmLoginReply reply = login("secret");
        HsmGatewayIf gateway = reply.getGateway();
        HsmFuncIdData memory = gateway.getFunctionId(reply.getAppletId(), 4);
        assertEquals(HsmConst.FUNC_ID_INVENTORY, memory.getFuncId());
        assertEquals(vec(HsmConst.INV_ID_MEMORY), memory.getDetailIds());
        assertEquals(HsmConst.FUNC_ID_SVRALERTLOG, gateway.getFunctionId(reply.getAppletId(), 3).getFuncId());
    }

    @Test
    public void serverAlertLogFilesAndData() throws Exception {
        HsmLoginReply reply = login("secret");
        HsmGatewayIf gateway = reply.getGateway();
        int id = reply.getAppletId();
        Vector files = gateway.getServerAlertLogFiles(id, 12).getLogs();
        assertEquals(3, files.size());
        int first = ((HsmServerAlertData)files.get(0)).getTime();
        int last = ((HsmServerAlertData)files.get(2)).getTime();
        assertEquals(6, gateway.getServerAlertLogData(id, 12, first, last).getLogs().size());
        assertEquals(2, gateway.getServerAlertLogData(id, 12, last, last).getLogs().size());
        gateway.deleteServerAlertLogFile(id, 12, first);
        assertEquals(2, gateway.getServerAlertLogFiles(id, 12).getLogs().size());
    }

    @Test
    public void settingsSetThenGet() throws Exception {
        HsmLoginReply reply = login("secret");
        HsmGatewayIf gateway = reply.getGateway();
        int id = reply.getAppletId();
        HsmAgentSettingData agent = gateway.getAgentSettingData(id, 14);
        HsmThresholdParamData param = (HsmThresholdParamData)((HsmThresholdDeviceData)agent.getThresholdSettingData().getThresholdDevice().get(0)).getThresholdParam().get(0);
        param.setThreshold(75);
        gateway.setAgentSettingData(id, 14, agent);
        agent = gateway.getAgentSettingData(id, 14);
        param = (HsmThresholdParamData)((HsmThresholdDeviceData)agent.getThresholdSettingData().getThresholdDevice().get(0)).getThresholdParam().get(0);
        assertEquals(75, param.getThreshold());
        HsmAlertAttributeData attribute = (HsmAlertAttributeData)agent.getAlertActionSettingData().getAlertAttribute().get(0);
        assertTrue(attribute.isThresholdEnable() && attribute.isPowerControlEnable() && attribute.isFailoverEnable());
        assertEquals(60, ((HsmThresholdParamData)((HsmThresholdDeviceData)gateway.getAgentSettingData(id, 11).getThresholdSettingData().getThresholdDevice().get(0)).getThresholdParam().get(0)).getThreshold());

        HsmManagerSettingData manager = gateway.getManagerSettingData(id, 1);
        manager.getClientSettingData().setCount(7);
        gateway.setManagerSettingData(id, 1, manager);
        assertEquals(7, gateway.getManagerSettingData(id, 1).getClientSettingData().getCount());
        assertEquals("TAP", ((HsmPagerServiceData)gateway.getManagerSettingData(id, 1).getPagerSettingData().getPagerService().get(0)).getDefaultProtocol());

        HsmReportScheduleSettingData report = (HsmReportScheduleSettingData)gateway.getReportSettingData(id, -1);
        assertEquals(HsmConst.SCHEDULE_TYPE_REPORT, ((HsmScheduleData)report.getReportScheduleData().get(0)).getScheduleId());
        assertEquals(HsmConst.SCHEDULE_TYPE_DB_UPDATE, report.getDbUpdateScheduleData().getScheduleId());
        report.getReportScheduleMethodData().clear();
        gateway.SetReportScheduleSettingData(id, -1, report);
        assertEquals(0, ((HsmReportScheduleSettingData)gateway.getReportSettingData(id, -1)).getReportScheduleMethodData().size());

        HsmGatewaySettingData gw = gateway.getGatewaySettingData(id);
        gw.getPollSettingData().setInterval(45);
        gateway.setGatewaySettingData(id, gw);
        assertEquals(45, gateway.getGatewaySettingData(id).getPollSettingData().getInterval());
    }

    @Test
    public void scheduleSetThenGet() throws Exception {
        HsmLoginReply reply = login("secret");
        HsmGatewayIf gateway = reply.getGateway();
        int id = reply.getAppletId();
        HsmPwClsScheduleData schedule = (HsmPwClsScheduleData)gateway.getScheduleData(id, 1, HsmConst.SCHEDULE_TYPE_PWCLS);
        assertEquals("mgr-pc", schedule.getNodeNames().get(0).toString());
        HsmTimeScheduleData time = new HsmTimeScheduleData();
        time.setSetting((byte)HsmConst.SCHEDULE_PW_ON);
        time.setHour((byte)7);
        HsmOneDayScheduleData monday = new HsmOneDayScheduleData();
        monday.getTimeSchedule().add(time);
        schedule.setWeeklyData(2, monday);
        gateway.setScheduleData(id, 1, HsmConst.SCHEDULE_TYPE_PWCLS, schedule);
        HsmOneDayScheduleData got = gateway.getScheduleData(id, 1, HsmConst.SCHEDULE_TYPE_PWCLS).getWeeklyData(2);
        assertEquals(time, got.getTimeSchedule().get(0));
        assertNull(gateway.getScheduleData(id, 11, HsmConst.SCHEDULE_TYPE_PWCLS).getWeeklyData(2));
    }

    @Test
    public void hostSearchWithASavedQuery() throws Exception {
        HsmLoginReply reply = login("secret");
        HsmGatewayIf gateway = reply.getGateway();
        int id = reply.getAppletId();
        HsmHostSerchData query = new HsmHostSerchData();
        query.setQueryFileName("big-memory.shq");
        query.setQueryClassificationData(vec(HsmManagerStandIn.classification("Windows", "Memory", ">=", "8192")));
        gateway.getQueryFileWriteData(id, 1, query);
        Vector names = gateway.getQueryFileNameData(id, 1);
        assertTrue(names.get(0) instanceof Integer);
        assertTrue(names.contains("big-memory.shq") && names.contains("linux-hosts.shq"));
        HsmHostSerchData saved = gateway.getQueryFileReadData(id, 1, "big-memory.shq");
        assertEquals("Windows Memory", ((HsmHostSerchQueryClassificationData)saved.getQueryClassificationData().get(0)).getConditionKey());
        Vector found = gateway.getSerchInfoData(id, 1, query).getResultListData();
        assertEquals(1, found.size());
        assertEquals("server01", ((HsmHostSerchResultData)found.get(0)).getResultData().get(1));
    }

    static Vector search(HsmGatewayIf gateway, int id, String expression, HsmHostSerchQueryClassificationData... rows) throws Exception {
        HsmHostSerchData query = new HsmHostSerchData();
        query.setQueryIndex(expression);
        query.setQueryClassificationData(vec((Object[])rows));
        Vector names = new Vector();
        for (Object row : gateway.getSerchInfoData(id, 1, query).getResultListData()) {
            names.add(((HsmHostSerchResultData)row).getResultData().get(1));
        }
        return names;
    }

    @Test
    public void hostSearchByConditionExpressionAndWildcard() throws Exception {
        HsmLoginReply reply = login("secret");
        HsmGatewayIf gateway = reply.getGateway();
        int id = reply.getAppletId();
        HsmHostSerchQueryClassificationData linux = HsmManagerStandIn.classification("Linux", "HostName", "=", "linux01");
        HsmHostSerchQueryClassificationData hpux = HsmManagerStandIn.classification("HP-UX", "HostName", "=", "hpux01");
        hpux.setIndexNo(2);
        assertEquals(vec("hpux01", "linux01"), search(gateway, id, "1 or 2", linux, hpux));
        assertEquals(vec(), search(gateway, id, "1 and 2", linux, hpux));
        assertEquals(vec("linux01"), search(gateway, id, "(2 or 1) and 1", linux, hpux));
        HsmHostSerchQueryClassificationData win = HsmManagerStandIn.classification("Windows", "HostName", "=", "win0?");
        ((HsmHostSerchQueryConditionData)win.getQueryConditionData().get(0)).setIsWildCard(true);
        assertEquals(vec("win01"), search(gateway, id, "1", win));
        try {
            search(gateway, id, "1 or", linux, hpux);
            fail();
        } catch (HsmException e) {
            assertEquals(HsmManagerStandIn.ERR_NOT_FOUND, code(e));
        }
    }

    @Test
    public void groupLockSetUnlock() throws Exception {
        HsmLoginReply a = login("secret");
        HsmLoginReply b = login("secret");
        HsmGatewayIf gateway = a.getGateway();
        HsmNodeData root = (HsmNodeData)((HsmNodeData)((HsmNodeData)gateway.getManagedTreeData(a.getAppletId(), 1).getRoot()
            .getChildNodes().get(1)).getChildNodes().get(0)).getChildNodes().get(0);
        HsmFuncIdData groups = funcId(HsmConst.FUNC_ID_GROUP_ROOT, 1);
        assertTrue(gateway.isGroupingData(a.getAppletId(), 1, 14));
        assertFalse(gateway.isGroupingData(a.getAppletId(), 1, 15));
        gateway.lockGroupData(a.getAppletId(), 1);
        try {
            gateway.lockGroupData(b.getAppletId(), 1);
            fail();
        } catch (HsmException e) {
            assertEquals(HsmManagerStandIn.ERR_LOCKED, code(e));
        }
        for (Object group : gateway.getChildNodesData(a.getAppletId(), 1, groups)) {
            root.addChild((HsmNodeData)group);
        }
        root.addChild(new HsmGroupNodeData("Group C", null, null));
        gateway.setGroupData(a.getAppletId(), 1, (HsmFuncNodeData)root);
        gateway.unlockGroupData(a.getAppletId(), 1);
        Vector seen = b.getGateway().getChildNodesData(b.getAppletId(), 1, groups);
        assertEquals("Group C", ((HsmNodeData)seen.get(2)).getName());
        assertNull(((HsmNodeData)seen.get(2)).getParentNode());
        assertTrue(b.getGateway().lockGroupData(b.getAppletId(), 1));
    }

    /** A registration of a host as the consoles send it. */
    static HsmRegistHostParam regist(String host, int type) {
        HsmRegistHostParam param = new HsmRegistHostParam();
        param.setHost(host);
        param.setHostType(type);
        param.setMacAddress(new Vector());
        param.setDeleteNodeId(-1);
        return param;
    }

    static HsmHostNodeData linux02(HsmGatewayIf gateway, int id) throws Exception {
        HsmNodeData pc = (HsmNodeData)((HsmNodeData)gateway.getManagedTreeData(id, HsmConst.TREE_TYPE_SERVICE).getRoot().getChildNodes().get(0)).getChildNodes().get(0);
        return (HsmHostNodeData)pc.getChildNodes().get(5);
    }

    @Test
    public void registeredHostBecomesItsKind() throws Exception {
        HsmLoginReply reply = login("secret");
        HsmGatewayIf gateway = reply.getGateway();
        int id = reply.getAppletId();
        HsmHostNodeData found = linux02(gateway, id);
        assertEquals(HsmManagerStandIn.UNREGISTERED, found.getNodeType());
        assertEquals(0, found.getChildNodes().size());
        gateway.registerHostNode(id, -1, HsmConst.REGIST_TYPE_ADD, regist("linux02", HsmConst.NODE_TYPE_HOST_SM));
        HsmHostNodeData registered = linux02(gateway, id);
        assertEquals(16, registered.getNodeId());
        assertEquals(HsmConst.NODE_TYPE_HOST_LINUX, registered.getNodeType());
        assertTrue(registered.getChildNodes().size() > 0);
    }

    @Test
    public void helpPageOfEachItem() throws Exception {
        HsmLoginReply reply = login("secret");
        HsmGatewayIf gateway = reply.getGateway();
        java.io.File web = new java.io.File(System.getProperty("java.io.tmpdir"), "manager-host-web");
        for (int item : new int[] { 65547, 65574 }) {
            String path = gateway.getHelpUrl(reply.getAppletId(), item).toString();
            String page = new String(java.nio.file.Files.readAllBytes(new java.io.File(web, path).toPath()), "UTF-8");
            assertTrue(page, page.contains(item == 65547 ? "<title>System administrator's guide</title>" : "<title>Messages</title>"));
        }
        try {
            gateway.getHelpUrl(reply.getAppletId(), 1);
            fail();
        } catch (HsmException e) {
            assertEquals(HsmManagerStandIn.ERR_NOT_FOUND, code(e));
        }
    }

    @Test
    public void groupRowsRebuiltAndUnregisteredHostLeavesSubGroups() throws Exception {
        HsmLoginReply reply = login("secret");
        HsmGatewayIf gateway = reply.getGateway();
        int id = reply.getAppletId();
        HsmRegistHostParam param = regist("extra01", HsmConst.NODE_TYPE_HOST_LINUX);
        gateway.registerHostNode(id, -1, HsmConst.REGIST_TYPE_ADD, param);
        HsmNodeData pc = (HsmNodeData)((HsmNodeData)gateway.getManagedTreeData(id, 1).getRoot().getChildNodes().get(0)).getChildNodes().get(0);
        HsmHostNodeData extra = (HsmHostNodeData)pc.getChildNodes().get(names(pc.getChildNodes()).indexOf("extra01"));
        HsmNodeData root = (HsmNodeData)((HsmNodeData)((HsmNodeData)gateway.getManagedTreeData(id, 1).getRoot()
            .getChildNodes().get(1)).getChildNodes().get(0)).getChildNodes().get(0);
        HsmFuncIdData groupsId = funcId(HsmConst.FUNC_ID_GROUP_ROOT, 1);
        Vector groups = gateway.getChildNodesData(id, 1, groupsId);
        HsmNodeData first = (HsmNodeData)groups.get(0);
        first.setName("Renamed");
        HsmGroupNodeData sub = new HsmGroupNodeData("Sub", null, null);
        sub.addChild(extra.CloneWithoutChilds());
        first.addChild(sub);
        for (Object group : groups) {
            root.addChild((HsmNodeData)group);
        }
        gateway.setGroupData(id, 1, (HsmFuncNodeData)root);
        first = (HsmNodeData)gateway.getChildNodesData(id, 1, groupsId).get(0);
        assertEquals("Renamed", first.getListRowData().get(1));
        HsmNodeData saved = (HsmNodeData)first.getChildNodes().lastElement();
        assertEquals(vec("Sub", "", "", "", ""), new Vector(saved.getListRowData().subList(1, 6)));
        assertEquals("EXTRA01", ((HsmNodeData)saved.getChildNodes().get(0)).getListRowData().get(1));
        param.setDeleteNodeId(extra.getNodeId());
        gateway.registerHostNode(id, extra.getNodeId(), HsmConst.REGIST_TYPE_REMOVE, param);
        saved = (HsmNodeData)((HsmNodeData)gateway.getChildNodesData(id, 1, groupsId).get(0)).getChildNodes().lastElement();
        assertEquals(0, saved.getChildNodes().size());
        assertFalse(gateway.isGroupingData(id, 1, extra.getNodeId()));
    }

    @Test
    public void powerControlOfAHost() throws Exception {
        HsmLoginReply reply = login("secret");
        HsmGatewayIf gateway = reply.getGateway();
        int id = reply.getAppletId();
        assertEquals(0, gateway.isConenctedNode(id, 13));
        gateway.controlManagedNode(id, 13, new HsmControlData(HsmConst.CTRL_CODE_POWER_OFF), funcId(HsmConst.FUNC_ID_POWERCTRL, 0));
        assertEquals(1, gateway.isConenctedNode(id, 13));
        HsmNodeStatusChanged changed = (HsmNodeStatusChanged)gateway.poleChangeStatus(id).getChangedStatusList().get(0);
        assertEquals(13, changed.getNodeId());
        assertEquals(0, changed.getStatus());
        gateway.controlManagedNode(id, 13, new HsmControlData(HsmConst.CTRL_CODE_POWER_ON), funcId(HsmConst.FUNC_ID_POWERCTRL, 0));
        assertEquals(0, gateway.isConenctedNode(id, 13));
    }
}
