/*
 * Stand-in for the manager host process (with src/main/c/manager-host.c): the natives of
 * HsmLoginImpl, HsmGatewayImpl and HsmData, answered from a small made-up managed site held here.
 *
 * The C host forwards each native to the static method of the same name, with the receiver first.
 * Contract of the Java wrappers: failure is null (objects), false (booleans), < 0 (clearGiDir) or a
 * non-zero code (isConenctedNode, isGroupingData, getVector), with the code and message written
 * into the HsmException holder. The lists built here that a data class pages through
 * HsmData.initVector are handed out as a Vector holding one Integer handle, fetched through
 * nativeGetVector in pages; what a console sets is kept, and handed back, as a deep copy.
 *
 * The site: a manager node with its management PC (node 1) and four hosts (11 server, 12 client,
 * 13 HP-UX, 14 Linux), the groups "Group A" and "Group B" (group data 1), inventory of each host,
 * gateway alerts, server alert log files, settings, schedules and a saved host query.
 * Settings: -Dmanager.password (default "manager"); any user type logs in with it.
 * Error codes: ERR_AUTH wrong password or seed, ERR_SESSION unknown applet id, ERR_NOT_FOUND no
 * such node, alert, file or query, ERR_LOCKED group data locked by another applet.
 */
package jp.co.elbelio.soft.stubs.managerhost;

import JP.co.Elbelio.soft.System_Manager.console.HsmMd5;
import JP.co.Elbelio.soft.System_Manager.data.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

public class HsmManagerStandIn {

    public static final int ERR_AUTH = 0x1800010C;
    public static final int ERR_SESSION = 0x1800010D;
    public static final int ERR_NOT_FOUND = 0x18000002;
    public static final int ERR_LOCKED = 0x18000003;

    static final int MGR_PC = 1;
    static final int GROUP_DATA = 1;
    static final long DAY = 86400L;

    /** A managed host: id, node type, name, OS, memory (MB), and its state. */
    static class Host {
        int id, type, memory;
        String name, os;
        boolean connected = true, alert;

        Host(int id, int type, String name, String os, int memory) {
            this.id = id;
            this.type = type;
            this.name = name;
            this.os = os;
            this.memory = memory;
        }
    }

    static final String password = System.getProperty("manager.password", "manager");
    static final Random random = new Random();
    static final Map<Integer, Host> hosts = new java.util.concurrent.ConcurrentSkipListMap<Integer, Host>();
    static final Set<Integer> seeds = new HashSet<Integer>();
    static final Map<Integer, Integer> sessions = new HashMap<Integer, Integer>();
    static final Map<Integer, List<HsmNodeStatusChanged>> changes = new HashMap<Integer, List<HsmNodeStatusChanged>>();
    static final Map<Integer, Vector> handles = new HashMap<Integer, Vector>();
    static final List<HsmAlert> alerts = new ArrayList<HsmAlert>();
    static final Map<Integer, TreeMap<Integer, Vector>> serverLogs = new java.util.concurrent.ConcurrentHashMap<Integer, TreeMap<Integer, Vector>>();
    static final Map<String, Object> settings = new HashMap<String, Object>();
    static final Map<String, HsmHostSerchData> queries = new TreeMap<String, HsmHostSerchData>();
    static final Map<String, StringBuilder> csvFiles = new HashMap<String, StringBuilder>();
    static final Map<Integer, Integer> locks = new HashMap<Integer, Integer>();
    static Vector groups;
    static int nextId = 100;

    static {
        addHost(new Host(MGR_PC, 0x20001, "mgr-pc", "Windows Server", 4096));
        addHost(new Host(11, 0x10001, "server01", "Windows Server", 8192));
        addHost(new Host(12, 0x10003, "client01", "Windows", 2048));
        addHost(new Host(13, 0x10004, "hpux01", "HP-UX", 16384));
        addHost(new Host(14, 0x10005, "linux01", "Linux", 4096));
        hosts.get(14).alert = true;
        addAlert(11, 0, "server01", "Fan 2 stopped");
        addAlert(14, 1, "linux01", "CPU temperature high");
        addAlert(12, 2, "client01", "Agent started");
        groups = vec(group("Group A", 11, 12), group("Group B", 13, 14));
        HsmHostSerchData query = new HsmHostSerchData();
        query.setQueryFileName("linux-hosts");
        query.setQueryIndex("Linux hosts");
        query.setQueryNum(1);
        query.setQueryClassificationData(vec(classification("OS", "=", "Linux")));
        queries.put("linux-hosts", query);
    }

    static void addHost(Host host) {
        hosts.put(host.id, host);
        // three days of server alert log files, one a day
        TreeMap<Integer, Vector> files = new TreeMap<Integer, Vector>();
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.set(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DATE) - 2, 0, 0, 0);
        for (int d = 0; d < 3; d++, day.add(java.util.Calendar.DATE, 1)) {
            int time = (int)(day.getTimeInMillis() / 1000);
            files.put(time, vec(row(level(2), day(time) + " 10:00:00", host.name, "1", host.name + " started", "Agent"),
                                row(level(1), day(time) + " 12:30:00", host.name, "2", "Disk usage 85%", "Disk")));
        }
        serverLogs.put(host.id, files);
    }

    static void addAlert(int nodeId, int level, String host, String message) {
        HsmAlert alert = new HsmAlert();
        int key = alerts.size() + 1;
        alert.setAlertKey(key);
        alert.setAlertId(key);
        alert.setAlertLevel(level);
        alert.setNodeId(nodeId);
        alert.setRowData(vec(icon("images/alert_noncheck.gif"), level(level), "2026-12-1" + key + " 09:00:00", host, String.valueOf(key), message, "Agent"));
        alerts.add(alert);
    }

    // ------------------------------------------------------------------ helpers

    static Vector vec(Object... items) {
        Vector v = new Vector();
        for (Object item : items) {
            v.add(item);
        }
        return v;
    }

    /** A Vector handed out through the handle table: a Vector holding one Integer handle. */
    static synchronized int nextId() {
        return nextId++;
    }

    static synchronized Vector page(Vector v) {
        int handle = nextId();
        handles.put(handle, v);
        return vec(Integer.valueOf(handle));
    }

    static HsmRowData row(Object... cells) {
        HsmRowData row = new HsmRowData();
        row.setRowData(vec(cells));
        return row;
    }

    static HsmListData list(Vector header, Vector rows) {
        HsmListData list = new HsmListData();
        list.setHeader(header);
        list.setListData(page(rows));
        return list;
    }

    static String day(int time) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(time * 1000L));
    }

    /** The level icon: 0 error, 1 warning, 2 information. */
    static HsmUrlData level(int level) {
        return icon(level == 0 ? "images/alert_lv_err.gif" : level == 1 ? "images/alert_lv_wrn.gif" : "images/alert_lv_inf.gif");
    }

    /** A deep copy, so nothing handed out shares state with the site. */
    @SuppressWarnings("unchecked")
    static <T> T copy(T o) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            new ObjectOutputStream(bytes).writeObject(o);
            return (T)new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static <T> T fail(Object err, int code, String message) {
        ((HsmException)err).setErrorCode(code);
        ((HsmException)err).setErrorMessage(message);
        return null;
    }

    static boolean session(int vmid, Object err) {
        synchronized (sessions) {
            if (sessions.containsKey(vmid)) {
                return true;
            }
        }
        fail(err, ERR_SESSION, "not logged in: " + vmid);
        return false;
    }

    static Host host(int nodeId, Object err) {
        Host host = hosts.get(nodeId);
        if (host == null) {
            fail(err, ERR_NOT_FOUND, "no such node: " + nodeId);
        }
        return host;
    }

    static HsmUrlData icon(String path) {
        return new HsmUrlData(path);
    }

    static Vector header(String... names) {
        Vector v = vec("");
        for (String name : names) {
            v.add(name);
        }
        return v;
    }

    static HsmHostNodeData hostNode(Host host) throws HsmException {
        HsmHostNodeData node = new HsmHostNodeData(host.type, host.name, icon("images/server_normal.gif"), icon("images/server_normal.gif"), host.id);
        node.setIsAlreadyConnected(host.connected);
        node.setIsExistAlert(host.alert);
        node.setIsRegistedLDCMCallback(true);
        node.changeIcon(null);
        node.setExistUnknownChild(host.id != MGR_PC);
        node.setListRowData(vec(node.getIconUrl(), host.name, host.os));
        node.setGroupListRowData(vec(node.getIconUrl(), host.name, host.os));
        node.setColumnHeaderData(header("Name", "Detail"));
        HsmCapacityData capacity = new HsmCapacityData();
        capacity.setCanPowerCtrlForce(host.type != 0x10003);
        capacity.setCanRemoteConserv(host.type == 0x10001);
        node.setCapacity(capacity);
        return node;
    }

    static HsmFuncNodeData funcNode(int hostId, String name, int funcId, int detailId, boolean unknownChild) {
        HsmFuncNodeData node = new HsmFuncNodeData(name, icon("images/func.gif"), icon("images/func.gif"), funcId, detailId, null);
        node.setNodeId(hostId);
        node.setExistUnknownChild(unknownChild);
        node.setListRowData(vec(node.getIconUrl(), name, ""));
        node.setColumnHeaderData(header("Name", "Detail"));
        return node;
    }

    static HsmGroupNodeData group(String name, int... members) {
        HsmGroupNodeData group = new HsmGroupNodeData(name, icon("images/group.gif"), icon("images/group.gif"));
        group.setListRowData(vec(group.getIconUrl(), name, ""));
        group.setColumnHeaderData(header("Name", "Detail"));
        HsmGroupPropertyData property = new HsmGroupPropertyData();
        property.addProperty(defaultSetting("agent"));
        group.setProperty(property);
        for (int id : members) {
            try {
                HsmNodeData member = hostNode(hosts.get(id)).CloneWithoutChilds();
                member.setListRowData(member.getGroupListRowData());
                member.setVisible(false);
                group.addChild(member);
            } catch (HsmException e) {
                throw new IllegalStateException(e);
            }
        }
        return group;
    }

    static HsmHostSerchQueryClassificationData classification(String key, String inequality, String value) {
        HsmHostSerchQueryConditionData condition = new HsmHostSerchQueryConditionData();
        condition.setCondition(value);
        condition.setInequality(inequality);
        condition.setAndOr("");
        HsmHostSerchQueryClassificationData c = new HsmHostSerchQueryClassificationData();
        c.setIndexNo(1);
        c.setAgentKindName("Host");
        c.setConditionKey(key);
        c.setQueryConditionData(vec(condition));
        return c;
    }

    /** Queues a status change of a node for every logged-in applet's next poll. */
    static void statusChanged(Host host) {
        synchronized (sessions) {
            for (List<HsmNodeStatusChanged> list : changes.values()) {
                HsmNodeStatusChanged changed = new HsmNodeStatusChanged();
                changed.setNodeId(host.id);
                changed.setStatus(host.connected ? (host.alert ? 2 : 1) : 0);
                list.add(changed);
            }
        }
    }

    // ------------------------------------------------------------------ HsmData

    public static void nativeDbgPrintln(Object cls, String str) {
        System.err.println(str);
    }

    public static boolean nativeGetVector(Object cls, Vector vec, int handle, int index, int num, Object err) {
        Vector all;
        synchronized (HsmManagerStandIn.class) {
            all = handles.get(handle);
        }
        if (all == null) {
            fail(err, ERR_NOT_FOUND, "no such vector: " + handle);
            return false;
        }
        for (int i = index; i < index + num && i < all.size(); i++) {
            vec.add(all.get(i));
        }
        if (index + num < all.size()) {
            return true;
        }
        synchronized (HsmManagerStandIn.class) {
            handles.remove(handle);
        }
        return false;
    }

    // ------------------------------------------------------------------ HsmLoginImpl

    public static HsmGetSeedReply nativeGetGatewaySeedData(Object self, int mode, Object err) {
        HsmSeedData seed = new HsmSeedData();
        seed.setSeed(random.nextInt());
        seed.setSequence(1 + random.nextInt(3));
        synchronized (seeds) {
            seeds.add(seed.getSeed());
        }
        HsmGetSeedReply reply = new HsmGetSeedReply();
        reply.setSeed1(seed);
        reply.setSeedNum(1);
        return reply;
    }

    public static HsmLoginReply nativeLoginGateway(Object self, HsmLoginParam param, Object err) throws Exception {
        HsmSeedData seed = param.getSeed(1);
        boolean issued;
        synchronized (seeds) {
            issued = seed != null && seeds.remove(seed.getSeed());
        }
        byte[] pwd = password.getBytes("SJIS");
        if (!issued || param.getAuth(1) == null
                || !HsmMd5.EncodeAuth(pwd, password.length(), seed).getAuth().equals(param.getAuth(1).getAuth())) {
            return fail(err, ERR_AUTH, "login refused");
        }
        HsmLoginReply reply = new HsmLoginReply();
        synchronized (sessions) {
            int appletId = nextId();
            sessions.put(appletId, param.getUserType());
            changes.put(appletId, new ArrayList<HsmNodeStatusChanged>());
            reply.setAppletId(appletId);
        }
        reply.setUserType(param.getUserType());
        return reply;
    }

    public static void nativeLogoutGateway(Object self, int appletId) {
        synchronized (sessions) {
            sessions.remove(appletId);
            changes.remove(appletId);
            locks.values().removeIf(owner -> owner == appletId);
        }
    }

    public static boolean nativeIsSimpleLogin(Object self) {
        return false;
    }

    public static boolean nativeErrorLogging(Object self, int level, int msgId, String message, Object err) {
        System.err.println("manager-host: client log level=" + level + " id=" + msgId + ": " + message);
        return true;
    }

    // ------------------------------------------------------------------ tree and nodes

    /** root - manager (0x80001) - management PC - hosts, alert log, host search; root - groups (0x90001) - manager - group root. */
    public static HsmTreeData nativeGetManagedTreeData(Object self, int vmid, int treeType, Object err) throws HsmException {
        if (!session(vmid, err)) {
            return null;
        }
        HsmEtcNodeData root = new HsmEtcNodeData(0x70001, "Managed site", icon("images/site_normal.gif"), icon("images/site_normal.gif"));
        HsmEtcNodeData manager = new HsmEtcNodeData(0x80001, "Manager", icon("images/manager_normal.gif"), icon("images/manager_normal.gif"));
        HsmHostNodeData pc = hostNode(hosts.get(MGR_PC));
        for (Host host : hosts.values()) {
            if (host.id != MGR_PC) {
                pc.addChild(hostNode(host));
            }
        }
        pc.addChild(funcNode(MGR_PC, "Alert log", HsmConst.FUNC_ID_ALERT, 0, false));
        pc.addChild(funcNode(MGR_PC, "Host search", HsmConst.FUNC_ID_HOSTSEARCH, 0, false));
        manager.addChild(pc);
        manager.changeIcon(null);
        manager.setColumnHeaderData(header("Name", "Detail"));
        manager.setListRowData(vec(manager.getIconUrl(), "Manager", ""));
        root.addChild(manager);
        HsmEtcNodeData groupsNode = new HsmEtcNodeData(0x90001, "Groups", icon("images/group.gif"), icon("images/group.gif"));
        HsmEtcNodeData groupsManager = new HsmEtcNodeData(0x90001, "Manager", icon("images/group.gif"), icon("images/group.gif"));
        groupsManager.addChild(funcNode(MGR_PC, "Groups", HsmConst.FUNC_ID_GROUP_ROOT, GROUP_DATA, true));
        groupsNode.addChild(groupsManager);
        root.addChild(groupsNode);
        root.setColumnHeaderData(header("Name", "Detail"));
        return new HsmTreeData(root);
    }

    /** Children of a host (funcId 0), of its inventory root, or the groups of group data. */
    public static Vector nativeGetChildNodesData(Object self, int vmid, int nodeId, HsmFuncIdData funcId, Object err) throws HsmException {
        if (!session(vmid, err)) {
            return null;
        }
        int detail = funcId.getDetailIds().isEmpty() ? 0 : ((Integer)funcId.getDetailIds().get(0)).intValue();
        if (funcId.getFuncId() == HsmConst.FUNC_ID_GROUP_ROOT) {
            if (detail != GROUP_DATA) {
                return fail(err, ERR_NOT_FOUND, "no such group data: " + detail);
            }
            synchronized (HsmManagerStandIn.class) {
                return page(copy(groups));
            }
        }
        Host host = host(nodeId, err);
        if (host == null) {
            return null;
        }
        Vector children = new Vector();
        if (funcId.getFuncId() == 0) {
            HsmFuncNodeData inventory = funcNode(host.id, "Inventory", HsmConst.FUNC_ID_INVENTORY, HsmConst.INV_ID_BASIC_ROOT, true);
            inventory.setIsExistInvData(false);
            children.add(inventory);
            children.add(funcNode(host.id, "Server alert log", HsmConst.FUNC_ID_SVRALERTLOG, 0, false));
            if (host.type == 0x10001) {
                children.add(funcNode(host.id, "BIOS POST log", HsmConst.FUNC_ID_BIOSPOSTLOG, 0, false));
                children.add(funcNode(host.id, "SVP log", HsmConst.FUNC_ID_SVPLOG, 0, false));
            }
            children.add(funcNode(host.id, "Power control", HsmConst.FUNC_ID_POWERCTRL, 0, false));
            children.add(funcNode(host.id, "Agent setting", HsmConst.FUNC_ID_AGENTSETTING, 0, false));
        } else if (funcId.getFuncId() == HsmConst.FUNC_ID_INVENTORY && (detail == 0 || detail == HsmConst.INV_ID_BASIC_ROOT)) {
            children.add(funcNode(host.id, "System unit", HsmConst.FUNC_ID_INVENTORY, HsmConst.INV_ID_SYSTEMUNIT, false));
            if (host.type != 0x10003 && host.type != 0x10004) {
                children.add(funcNode(host.id, "Body", HsmConst.FUNC_ID_INVENTORY, HsmConst.INV_ID_BODY, false));
                children.add(funcNode(host.id, "Power supply", HsmConst.FUNC_ID_INVENTORY, HsmConst.INV_ID_POWERSUPPLY, false));
            }
            if (host.type != 0x10004) {
                children.add(funcNode(host.id, "CPU", HsmConst.FUNC_ID_INVENTORY, HsmConst.INV_ID_CPU, false));
                children.add(funcNode(host.id, "Memory", HsmConst.FUNC_ID_INVENTORY, HsmConst.INV_ID_MEMORY, false));
            }
        }
        return page(children);
    }

    /** The function an alert opens (its host's server alert log), or a node's inventory. */
    public static HsmFuncIdData nativeGetFunctionId(Object self, int vmid, int id, Object err) {
        if (!session(vmid, err)) {
            return null;
        }
        HsmFuncIdData funcId = new HsmFuncIdData();
        synchronized (alerts) {
            for (HsmAlert alert : alerts) {
                if (alert.getAlertId() == id) {
                    funcId.setFuncId(HsmConst.FUNC_ID_SVRALERTLOG);
                    return funcId;
                }
            }
        }
        if (host(id, err) == null) {
            return null;
        }
        funcId.setFuncId(HsmConst.FUNC_ID_INVENTORY);
        funcId.addDetailIds(HsmConst.INV_ID_BASIC_ROOT);
        return funcId;
    }

    public static int nativeIsConenctedNode(Object self, int vmid, int nodeId, Object err) {
        Host host = session(vmid, err) ? host(nodeId, err) : null;
        return host != null && host.connected ? 1 : 0;
    }

    public static HsmUrlData nativeGetHelpUrl(Object self, int vmid, int nodeId, Object err) {
        return session(vmid, err) ? new HsmUrlData("help/index.html") : null;
    }

    // ------------------------------------------------------------------ inventory

    public static Object nativeGetManagedData(Object self, int vmid, int nodeId, HsmFuncIdData funcId, Object err) {
        Host host = session(vmid, err) ? host(nodeId, err) : null;
        if (host == null) {
            return null;
        }
        int detail = funcId.getDetailIds().isEmpty() ? 0 : ((Integer)funcId.getDetailIds().get(0)).intValue();
        boolean client = host.type == 0x10003;
        if (funcId.getFuncId() != HsmConst.FUNC_ID_INVENTORY) {
            return fail(err, ERR_NOT_FOUND, "no managed data for function " + funcId.getFuncId());
        }
        switch (detail) {
        case HsmConst.INV_ID_BODY: {
            HsmInvBodyData body = new HsmInvBodyData();
            Vector fans = new Vector();
            for (int i = 1; i <= 2; i++) {
                HsmInvBodyFanData fan = new HsmInvBodyFanData();
                fan.setFanNo(i);
                fan.setFanPut(icon("images/fan_normal.gif"));
                fan.setFanSpin("3000 rpm");
                fans.add(fan);
            }
            body.setFanData(page(fans));
            body.setTempCode(icon("images/temp_normal.gif"));
            body.setTempValue("32 C");
            return body;
        }
        case HsmConst.INV_ID_CPU:
            if (client) {
                HsmInvClientCpuData cpu = new HsmInvClientCpuData();
                cpu.setProcessorName("x86 processor");
                cpu.setMaxSpeed("2400 MHz");
                cpu.setSystemCashSize("512 KB");
                cpu.setProcessorNums(page(vec("CPU 1")));
                return cpu;
            } else {
                HsmInvCpuData cpu = new HsmInvCpuData();
                cpu.setProcessorName("x86 processor");
                cpu.setProcessorNum("2");
                cpu.setMaxSpeed("3000 MHz");
                cpu.setSystemCashSize("1024 KB");
                cpu.setCoProcessor("built in");
                Vector slots = new Vector();
                for (int i = 1; i <= 2; i++) {
                    HsmInvCpuSlotData slot = new HsmInvCpuSlotData();
                    slot.setSlotNo(i);
                    slot.setSlotPut(icon("images/cpu_normal.gif"));
                    slot.setSlotFanState(icon("images/fan_normal.gif"));
                    slot.setSlotTempState(icon("images/temp_normal.gif"));
                    slots.add(slot);
                }
                cpu.setCpuSlot(page(slots));
                return cpu;
            }
        case HsmConst.INV_ID_MEMORY: {
            Vector slots = new Vector();
            for (int i = 1; i <= 2; i++) {
                HsmInvMemorySlotData slot = new HsmInvMemorySlotData();
                slot.setMomorySlotNo(i);
                slot.setSocketName("DIMM" + i);
                slot.setMemorySlotSize(host.memory / 2 + " MB");
                slot.setMemorySlotState("normal");
                slot.setMemorySlotStateIcon(icon("images/memory_normal.gif"));
                slot.setMemoryCharacteristic("ECC");
                slots.add(slot);
            }
            if (client) {
                HsmInvClientMemoryData memory = new HsmInvClientMemoryData();
                memory.setAllMemorySize(host.memory + " MB");
                memory.setMemorySlotData(page(slots));
                return memory;
            }
            HsmInvMemoryArrayData array = new HsmInvMemoryArrayData();
            array.setMemorySlotData(page(slots));
            HsmInvMemoryData memory = new HsmInvMemoryData();
            memory.setAllMemorySize(host.memory + " MB");
            memory.setMaxPageFileSize(host.memory * 2 + " MB");
            memory.setEccBitMissCorrectTimes("0");
            memory.setCanCorrectEccErrorAddress("-");
            memory.setCanNotCorrectEccErrorAddress("-");
            memory.setMemoryArrayData(page(vec(array)));
            return memory;
        }
        case HsmConst.INV_ID_POWERSUPPLY: {
            HsmInvPowerSupplyData power = new HsmInvPowerSupplyData();
            HsmInvPowerUnitData unit = new HsmInvPowerUnitData();
            unit.setPowerUnitNo(1);
            unit.setPowerUnitStateIcon(icon("images/power_normal.gif"));
            power.setPowerUnitData(page(vec(unit)));
            HsmInvVoltageData voltage = new HsmInvVoltageData();
            voltage.setNowPow("12.0 V");
            voltage.setTellPow("12.0 V");
            HsmInvVoltageList voltages = new HsmInvVoltageList();
            voltages.setMainSubFlag(0);
            voltages.setVoltageData(page(vec(voltage)));
            power.setVoltageList(page(vec(voltages)));
            power.setUpsOperateStateCode(icon("images/ups_normal.gif"));
            power.setBatteryFullCode(icon("images/battery_full.gif"));
            power.setBartteryRestStateCode(icon("images/battery_normal.gif"));
            return power;
        }
        default:
            return list(vec("Item", "Value"), vec(row("Host name", host.name), row("OS", host.os),
                        row("Memory (MB)", String.valueOf(host.memory)), row("Node ID", String.valueOf(host.id))));
        }
    }

    // ------------------------------------------------------------------ gateway alert log

    public static HsmListData nativeGetGatewayAlertLog(Object self, int vmid, Object err) {
        if (!session(vmid, err)) {
            return null;
        }
        synchronized (alerts) {
            return list(vec("Confirmed", "Level", "Date", "Host", "ID", "Message", "Source"), copy(new Vector(alerts)));
        }
    }

    public static HsmAlert nativeConfirmGatewayAlertLog(Object self, int vmid, int alertKey, Object err) {
        if (!session(vmid, err)) {
            return null;
        }
        synchronized (alerts) {
            for (HsmAlert alert : alerts) {
                if (alert.getAlertKey() == alertKey) {
                    alert.setConfirmation(true);
                    alert.getDatas().set(0, icon("images/alert_check.gif"));
                    return copy(alert);
                }
            }
        }
        return fail(err, ERR_NOT_FOUND, "no such alert: " + alertKey);
    }

    public static boolean nativeDeleteGatewayAlertLog(Object self, int vmid, int alertKey, Object err) {
        if (!session(vmid, err)) {
            return false;
        }
        synchronized (alerts) {
            for (Iterator<HsmAlert> i = alerts.iterator(); i.hasNext();) {
                if (i.next().getAlertKey() == alertKey) {
                    i.remove();
                    return true;
                }
            }
        }
        fail(err, ERR_NOT_FOUND, "no such alert: " + alertKey);
        return false;
    }

    public static void nativeReleaseGatewayAlertLog(Object self, int vmid) {
    }

    // ------------------------------------------------------------------ server logs

    /** Log files of a host: rows {date, size}, time = the day's epoch seconds. */
    public static HsmListData nativeGetServerAlertLogFiles(Object self, int vmid, int nodeId, Object err) {
        Host host = session(vmid, err) ? host(nodeId, err) : null;
        if (host == null) {
            return null;
        }
        Vector rows = new Vector();
        synchronized (serverLogs) {
            for (Map.Entry<Integer, Vector> file : serverLogs.get(host.id).entrySet()) {
                HsmServerAlertData data = new HsmServerAlertData();
                data.setRowData(vec(day(file.getKey()), file.getValue().size() * 64 + " bytes"));
                data.setTime(file.getKey());
                rows.add(data);
            }
        }
        return list(vec("Date", "Size"), rows);
    }

    /** The records of the log files whose time lies from startTime to endTime. */
    public static HsmListData nativeGetServerAlertLogData(Object self, int vmid, int nodeId, int startTime, int endTime, Object err) {
        Host host = session(vmid, err) ? host(nodeId, err) : null;
        if (host == null) {
            return null;
        }
        Vector rows = new Vector();
        synchronized (serverLogs) {
            for (Vector records : serverLogs.get(host.id).subMap(startTime, true, endTime, true).values()) {
                rows.addAll(copy(records));
            }
        }
        return list(vec("Level", "Date", "Host", "ID", "Message", "Source"), rows);
    }

    public static boolean nativeDeleteServerAlertLogFile(Object self, int vmid, int nodeId, int time, Object err) {
        Host host = session(vmid, err) ? host(nodeId, err) : null;
        if (host == null) {
            return false;
        }
        synchronized (serverLogs) {
            if (serverLogs.get(host.id).remove(time) != null) {
                return true;
            }
        }
        fail(err, ERR_NOT_FOUND, "no such log file: " + time);
        return false;
    }

    public static HsmListData nativeGetBiosPostLogData(Object self, int vmid, int nodeId, Object err) {
        Host host = session(vmid, err) ? host(nodeId, err) : null;
        return host == null ? null : list(vec("Date", "Code", "Message"), vec(row("2026/12/15 08:00:00", "0000", host.name + " POST completed")));
    }

    public static HsmListData nativeGetSvpLogData(Object self, int vmid, int nodeId, Object err) {
        Host host = session(vmid, err) ? host(nodeId, err) : null;
        return host == null ? null : list(vec("Date", "Event", "Message"), vec(row("2026/12/15 08:00:00", "Power", host.name + " powered on")));
    }

    // ------------------------------------------------------------------ status and control

    public static HsmStatusCheckReply nativePoleChangeStatus(Object self, int vmid, Object err) {
        if (!session(vmid, err)) {
            return null;
        }
        HsmStatusCheckReply reply = new HsmStatusCheckReply();
        synchronized (sessions) {
            reply.setChangedStatusList(page(new Vector(changes.get(vmid))));
            changes.get(vmid).clear();
        }
        reply.setAlertList(page(new Vector()));
        reply.setErrorList(page(new Vector()));
        reply.setInfoList(page(new Vector()));
        return reply;
    }

    /** Power control of a host: on and reboot connect it, off and shut down disconnect it. */
    public static boolean nativeControlManagedNode(Object self, int vmid, int nodeId, HsmControlData data, HsmFuncIdData funcId, Object err) {
        Host host = session(vmid, err) ? host(nodeId, err) : null;
        if (host == null) {
            return false;
        }
        switch (data.getControlCode()) {
        case HsmConst.CTRL_CODE_POWER_ON:
        case HsmConst.CTRL_CODE_REBOOT:
        case HsmConst.CTRL_CODE_CONNECT:
            host.connected = true;
            break;
        case HsmConst.CTRL_CODE_POWER_OFF:
        case HsmConst.CTRL_CODE_SHUT_DOWN:
        case HsmConst.CTRL_CODE_POWER_OFF_FORCE:
            host.connected = false;
            break;
        default:
            if ((data.getControlCode() & HsmConst.CTRL_CODE_KIND_MASK) != HsmConst.CTRL_CODE_CLUSTER_CTRL) {
                fail(err, ERR_NOT_FOUND, "no such control code: " + data.getControlCode());
                return false;
            }
        }
        statusChanged(host);
        return true;
    }

    /** Registers a host (operation 0) or removes the host param.getDeleteNodeId() (operation 1). */
    public static boolean nativeRegisterHostNode(Object self, int vmid, int nodeId, int operation, HsmRegistHostParam param, Object err) {
        if (!session(vmid, err)) {
            return false;
        }
        synchronized (HsmManagerStandIn.class) {
            if (operation == HsmConst.REGIST_TYPE_ADD) {
                int type = param.getHostType();
                addHost(new Host(nextId(), type, param.getHost(), type == 0x10004 ? "HP-UX" : type == 0x10005 ? "Linux" : "Windows", 2048));
                return true;
            }
            int id = param.getDeleteNodeId();
            if (id == MGR_PC || hosts.remove(id) == null) {
                fail(err, ERR_NOT_FOUND, "no such host: " + id);
                return false;
            }
            for (Object group : groups) {
                for (Object member : new Vector(((HsmNodeData)group).getChildNodes())) {
                    if (((HsmHostNodeData)member).getNodeId() == id) {
                        ((HsmNodeData)member).CutParentLink();
                    }
                }
            }
        }
        return true;
    }

    // ------------------------------------------------------------------ groups

    public static boolean nativeLockGroupData(Object self, int vmid, int groupId, Object err) {
        if (!session(vmid, err)) {
            return false;
        }
        synchronized (sessions) {
            Integer owner = locks.get(groupId);
            if (owner != null && owner != vmid) {
                fail(err, ERR_LOCKED, "group data locked: " + groupId);
                return false;
            }
            locks.put(groupId, vmid);
        }
        return true;
    }

    public static boolean nativeUnlockGroupData(Object self, int vmid, int groupId, Object err) {
        if (!session(vmid, err)) {
            return false;
        }
        synchronized (sessions) {
            locks.remove(groupId);
        }
        return true;
    }

    public static boolean nativeIsGroupingData(Object self, int vmid, int nodeId, int fileId, Object err) {
        session(vmid, err);
        return false;
    }

    /** Replaces the groups with the children of the group root node sent. */
    public static boolean nativeSetGroupData(Object self, int vmid, int nodeId, Object funcNode, Object err) {
        if (!session(vmid, err)) {
            return false;
        }
        synchronized (HsmManagerStandIn.class) {
            groups = new Vector(copy(((HsmNodeData)funcNode).getChildNodes()));
            for (Object group : groups) {
                ((HsmNodeData)group).CutParentLink();
            }
        }
        return true;
    }

    // ------------------------------------------------------------------ settings

    static synchronized Object setting(String key) {
        Object value = settings.get(key);
        if (value == null) {
            value = defaultSetting(key);
            settings.put(key, value);
        }
        return copy(value);
    }

    static synchronized boolean setSetting(String key, Object value, int vmid, Object err) {
        if (!session(vmid, err)) {
            return false;
        }
        settings.put(key, copy(value));
        return true;
    }

    static Object defaultSetting(String key) {
        HsmNetworkSettingData network = new HsmNetworkSettingData();
        network.setHost("localhost");
        network.setTimeOut(30);
        network.setKeepAliveInterval(60);
        network.setKeeAliveFlag(true);
        if (key.equals("gateway")) {
            HsmPollSettingData poll = new HsmPollSettingData();
            poll.setInterval(30);
            poll.setEnalbe(true);
            HsmGatewaySettingData gateway = new HsmGatewaySettingData();
            gateway.setNetworkSettingData(network);
            gateway.setPollSettingData(poll);
            return gateway;
        }
        HsmAlertAttributeData attribute = new HsmAlertAttributeData();
        attribute.setEventId(1);
        attribute.setAlertLevel(2);
        attribute.setLevel("Warning");
        attribute.setCategory("Fan");
        attribute.setMessage("Fan stopped");
        if (key.startsWith("manager")) {
            HsmClientSettingData client = new HsmClientSettingData();
            client.setAlertLevel(2);
            client.setCount(3);
            client.setSecond(10);
            HsmEmailParamData mail = new HsmEmailParamData();
            mail.setDestinationAddress("admin@localhost");
            mail.setSourceAddress("manager@localhost");
            mail.setSubject("Alert");
            mail.setMailServer("localhost");
            HsmEmailFunctionData function = new HsmEmailFunctionData();
            function.setFunctionId(1);
            function.setFunctionName("Alert mail");
            function.setAlertAttribute(vec(attribute));
            function.setEmailParam(vec(mail));
            HsmEmailSettingData email = new HsmEmailSettingData();
            email.setEmailFunction(vec(function));
            email.setMaxFileSize(1024);
            HsmPagerServiceData service = new HsmPagerServiceData();
            service.setServiceName("Pager service");
            service.setProtocol("TAP");
            service.setMaxLength(80);
            service.setSpeed(9600);
            service.setDataBit(8);
            service.setStopBit(1.0f);
            service.setParity("None");
            service.setDefault(true);
            HsmPagerSettingData pager = new HsmPagerSettingData();
            pager.setAlertAttribute(vec(attribute));
            pager.setPagerParam(new Vector());
            pager.setPagerService(vec(service));
            pager.setPagerProtocol(vec("TAP", "Tone"));
            pager.setPagerSpeed(vec(Integer.valueOf(2400), Integer.valueOf(9600)));
            pager.setPagerDataBit(vec(Integer.valueOf(7), Integer.valueOf(8)));
            pager.setPagerStopBit(vec(Float.valueOf(1.0f), Float.valueOf(2.0f)));
            pager.setPagerParity(vec("None", "Even", "Odd"));
            HsmJp1SettingData jp1 = new HsmJp1SettingData();
            jp1.setEnalbe(0);
            jp1.setEventMask(0);
            HsmManagerSettingData manager = new HsmManagerSettingData();
            manager.setNetworkSettingData(network);
            manager.setClientSettingData(client);
            manager.setEmailSettingData(email);
            manager.setPagerSettingData(pager);
            manager.setJp1SettingData(jp1);
            manager.setReportSettingData((HsmReportSettingData)defaultSetting("report"));
            return manager;
        }
        if (key.equals("report")) {
            HsmReportDbDriverData driver = new HsmReportDbDriverData();
            driver.setDbDriverName("jdbc");
            driver.setDbDataSourceName("report");
            driver.setDbFlag(1);
            HsmReportSettingData report = new HsmReportSettingData();
            report.setDbDriver(vec(driver));
            report.setDbUpdateScheduleData(new HsmReportScheduleData());
            report.setReportFlag(0);
            return report;
        }
        // agent:<host id>, or agent for a group
        HsmAlertSettingData alert = new HsmAlertSettingData();
        alert.setAlertLevel(2);
        alert.setLogFileSize(1024);
        alert.setLogLife(30);
        HsmAlertActionSettingData action = new HsmAlertActionSettingData();
        action.setAlertAttribute(vec(attribute));
        HsmThresholdParamData param = new HsmThresholdParamData();
        param.setThresholdId(1);
        param.setName("Temperature");
        param.setThreshold(60);
        param.setEnable(true);
        HsmThresholdDeviceData device = new HsmThresholdDeviceData();
        device.setDeviceId(1);
        device.setDeviceName("CPU");
        device.setEnable(true);
        device.setPollInterval(60);
        device.setSamplingCount(3);
        device.setThresholdParam(vec(param));
        HsmThresholdSettingData threshold = new HsmThresholdSettingData();
        threshold.setThresholdDevice(vec(device));
        HsmGetInfoSettingData getInfo = new HsmGetInfoSettingData();
        getInfo.setGetInfoTool(vec(tool()));
        getInfo.setMaxMenuKey(1);
        HsmAgentSettingData agent = new HsmAgentSettingData();
        agent.setAlertSettingData(alert);
        agent.setAlertActionSettingData(action);
        agent.setNetworkSettingData(network);
        agent.setThresholdSettingData(threshold);
        agent.setGetInfoSettingData(getInfo);
        return agent;
    }

    static HsmGetInfoToolData tool() {
        HsmGetInfoToolData tool = new HsmGetInfoToolData();
        tool.setMenuId(1);
        tool.setMenuTile("System information");
        tool.setExeFileName("sysinfo");
        tool.setSourceDirectory("/var/tmp/getinfo");
        tool.setResultsDirectory("/var/tmp/getinfo/results");
        tool.setToolType(0);
        return tool;
    }

    public static HsmGatewaySettingData nativeGetGatewaySettingData(Object self, int vmid, Object err) {
        return session(vmid, err) ? (HsmGatewaySettingData)setting("gateway") : null;
    }

    public static boolean nativeSetGatewaySettingData(Object self, int vmid, HsmGatewaySettingData data, Object err) {
        return setSetting("gateway", data, vmid, err);
    }

    public static HsmManagerSettingData nativeGetManagerSettingData(Object self, int vmid, int id, Object err) {
        return session(vmid, err) ? (HsmManagerSettingData)setting("manager:" + id) : null;
    }

    public static boolean nativeSetManagerSettingData(Object self, int vmid, int id, HsmManagerSettingData data, Object err) {
        return setSetting("manager:" + id, data, vmid, err);
    }

    /** Agent settings by node id (the console's own form asks for node 0). */
    public static HsmAgentSettingData nativeGetAgentSettingData(Object self, int vmid, int nodeId, Object err) {
        return session(vmid, err) ? (HsmAgentSettingData)setting("agent:" + nodeId) : null;
    }

    public static boolean nativeSetAgentSettingData(Object self, int vmid, int nodeId, HsmAgentSettingData data, Object err) {
        return setSetting("agent:" + nodeId, data, vmid, err);
    }

    public static HsmReportSettingData nativeGetReportSettingData(Object self, int vmid, int id, Object err) {
        return session(vmid, err) ? (HsmReportSettingData)setting("report") : null;
    }

    public static boolean nativeSetReportScheduleSettingData(Object self, int vmid, int kind, HsmReportSettingData data, Object err) {
        return setSetting("report", data, vmid, err);
    }

    public static boolean nativeSendDBReload(Object self, int vmid, int domainId, Object err) {
        return session(vmid, err);
    }

    /** Schedules by node and type (0 power/cluster, 1 report, 2 database update). */
    public static HsmScheduleData nativeGetScheduleData(Object self, int vmid, int nodeId, int type, Object err) {
        if (!session(vmid, err)) {
            return null;
        }
        synchronized (HsmManagerStandIn.class) {
            Object stored = settings.get("schedule:" + nodeId + ":" + type);
            if (stored != null) {
                return (HsmScheduleData)copy(stored);
            }
        }
        HsmScheduleData schedule;
        if (type == HsmConst.SCHEDULE_TYPE_PWCLS) {
            Vector names = new Vector();
            for (Host host : hosts.values()) {
                HsmNodeNameData name = new HsmNodeNameData();
                name.setNodeId(host.id);
                name.setNodeName(host.name);
                names.add(name);
            }
            HsmPwClsScheduleData pwcls = new HsmPwClsScheduleData();
            pwcls.setNodeNames(names);
            pwcls.setGroupNames(vec("Group A", "Group B"));
            schedule = pwcls;
        } else {
            HsmReportScheduleData report = new HsmReportScheduleData();
            report.setScheduleTitle(type == HsmConst.SCHEDULE_TYPE_REPORT ? "Report" : "Database update");
            schedule = report;
        }
        schedule.setScheduleId(type);
        return schedule;
    }

    public static boolean nativeSetScheduleData(Object self, int vmid, int nodeId, int type, HsmScheduleData data, Object err) {
        return setSetting("schedule:" + nodeId + ":" + type, data, vmid, err);
    }

    // ------------------------------------------------------------------ host search

    static final String[] ITEMS = { "HostName", "OS", "Memory" };

    static String item(Host host, String key) {
        return key.equals("HostName") ? host.name : key.equals("OS") ? host.os : key.equals("Memory") ? String.valueOf(host.memory) : null;
    }

    /** The searchable items: host name and OS (strings), memory in MB (number). */
    public static HsmTreeData nativeGetTreeFileData(Object self, int vmid, int version, Object err) {
        if (!session(vmid, err)) {
            return null;
        }
        HsmHostSerchNodeData root = new HsmHostSerchNodeData(HsmConst.NODE_TYPE_HOST_SEARCH, "Host", icon("images/func.gif"), icon("images/func.gif"));
        for (String key : ITEMS) {
            HsmHostSerchNodeData node = new HsmHostSerchNodeData(HsmConst.NODE_TYPE_HOST_SEARCH, key, icon("images/func.gif"), icon("images/func.gif"));
            node.setItemName(key);
            boolean number = key.equals("Memory");
            node.setConditionInputWay(number ? "N" : "S");
            node.setCompare(number ? vec("=", "<>", ">=", "<=", ">", "<") : vec("=", "<>"));
            Vector values = new Vector();
            for (Host host : hosts.values()) {
                if (!values.contains(item(host, key))) {
                    values.add(item(host, key));
                }
            }
            node.setCondititonData(values);
            root.addChild(node);
        }
        HsmTreeData tree = new HsmTreeData();
        tree.setRoot(root);
        return tree;
    }

    static boolean matches(String value, HsmHostSerchQueryConditionData c) {
        String inequality = c.getInequality() == null ? "=" : c.getInequality().trim();
        String condition = c.getCondition() == null ? "" : c.getCondition();
        int order;
        try {
            order = Long.compare(Long.parseLong(value), Long.parseLong(condition.trim()));
        } catch (NumberFormatException e) {
            boolean equal = c.getIsWildCard()
                ? value.matches(java.util.regex.Pattern.quote(condition).replace("*", "\\E.*\\Q"))
                : value.equals(condition);
            order = equal ? 0 : value.compareTo(condition) == 0 ? 1 : value.compareTo(condition);
        }
        switch (inequality) {
        case "<>": return order != 0;
        case ">=": return order >= 0;
        case "<=": return order <= 0;
        case ">": return order > 0;
        case "<": return order < 0;
        default: return order == 0;
        }
    }

    /** Hosts whose items meet every classification (conditions joined by their AND/OR). */
    public static HsmHostSerchResultListData nativeGetSerchInfoData(Object self, int vmid, int nodeId, HsmHostSerchData query, Object err) {
        if (!session(vmid, err)) {
            return null;
        }
        Vector rows = new Vector();
        for (Host host : hosts.values()) {
            boolean all = true;
            for (Object o : query.getQueryClassificationData()) {
                HsmHostSerchQueryClassificationData c = (HsmHostSerchQueryClassificationData)o;
                String value = item(host, c.getConditionKey());
                if (value == null) {
                    return fail(err, ERR_NOT_FOUND, "no such item: " + c.getConditionKey());
                }
                Vector conditions = c.getQueryConditionData();
                boolean result = matches(value, (HsmHostSerchQueryConditionData)conditions.get(0));
                for (int i = 1; i < conditions.size(); i++) {
                    String op = ((HsmHostSerchQueryConditionData)conditions.get(i - 1)).getAndOr();
                    boolean next = matches(value, (HsmHostSerchQueryConditionData)conditions.get(i));
                    result = op != null && op.toUpperCase().contains("OR") ? result || next : result && next;
                }
                all &= result;
            }
            if (all) {
                HsmHostSerchResultData row = new HsmHostSerchResultData();
                row.setNodeId(host.id);
                row.setViewType(1);
                row.setResultData(vec(host.name, host.os, String.valueOf(host.memory)));
                rows.add(row);
            }
        }
        HsmHostSerchResultListData result = new HsmHostSerchResultListData();
        result.setResultColData(vec("Host name", "OS", "Memory"));
        result.setResultListData(rows);
        result.setHeader(vec("Host name", "OS", "Memory"));
        result.setListData(rows);
        return result;
    }

    public static Vector nativeGetQueryFileNameData(Object self, int vmid, int nodeId, Object err) {
        if (!session(vmid, err)) {
            return null;
        }
        synchronized (queries) {
            return page(new Vector(queries.keySet()));
        }
    }

    public static HsmHostSerchData nativeGetQueryFileReadData(Object self, int vmid, int nodeId, String name, Object err) {
        if (!session(vmid, err)) {
            return null;
        }
        synchronized (queries) {
            HsmHostSerchData query = queries.get(name);
            return query == null ? (HsmHostSerchData)fail(err, ERR_NOT_FOUND, "no such query: " + name) : copy(query);
        }
    }

    public static boolean nativeGetQueryFileWriteData(Object self, int vmid, int nodeId, HsmHostSerchData query, Object err) {
        if (!session(vmid, err)) {
            return false;
        }
        synchronized (queries) {
            queries.put(query.getQueryFileName(), copy(query));
        }
        return true;
    }

    public static boolean nativeDeleteQueryFileData(Object self, int vmid, int nodeId, String name, Object err) {
        if (!session(vmid, err)) {
            return false;
        }
        synchronized (queries) {
            if (queries.remove(name) != null) {
                return true;
            }
        }
        fail(err, ERR_NOT_FOUND, "no such query: " + name);
        return false;
    }

    // ------------------------------------------------------------------ CSV, maintenance files, GetInfo tools

    public static String nativeCreateCsvFile(Object self, int vmid, String title, Object err) {
        if (!session(vmid, err)) {
            return null;
        }
        synchronized (csvFiles) {
            String name = "csv" + nextId() + ".csv";
            csvFiles.put(name, new StringBuilder(title == null ? "" : title + "\n"));
            return name;
        }
    }

    public static HsmUrlData nativeAddCsvRows(Object self, int vmid, String name, Vector rows, Object err) {
        if (!session(vmid, err)) {
            return null;
        }
        synchronized (csvFiles) {
            StringBuilder file = csvFiles.get(name);
            if (file == null) {
                return fail(err, ERR_NOT_FOUND, "no such CSV file: " + name);
            }
            for (Object row : rows) {
                file.append(row).append('\n');
            }
        }
        return new HsmUrlData("csv/" + name);
    }

    public static HsmUrlData nativeGetRemoteConservFiles(Object self, int vmid, Vector lotNumbers, Object err) {
        return session(vmid, err) ? new HsmUrlData("conserv/files.zip") : null;
    }

    public static HsmGetInfoInitReplyData nativeGetGiMenu(Object self, int vmid, int nodeId, Object err) {
        Host host = session(vmid, err) ? host(nodeId, err) : null;
        if (host == null) {
            return null;
        }
        HsmGetInfoTransferMethodData method = new HsmGetInfoTransferMethodData();
        method.setMethodFlag(1);
        method.setMethodName("HTTP");
        method.setIsEnabled(true);
        method.setMaxSizeL(1 << 20);
        HsmGetInfoInitReplyData reply = new HsmGetInfoInitReplyData();
        reply.setSettingData(((HsmAgentSettingData)setting("agent:" + host.id)).getGetInfoSettingData());
        reply.setTransferMethods(vec(method));
        return reply;
    }

    public static boolean nativeExecuteGiMenu(Object self, int vmid, int nodeId, HsmGetInfoToolData tool, Object err) {
        return session(vmid, err) && host(nodeId, err) != null;
    }

    public static boolean nativeKeepAliveGi(Object self, int vmid, Object err) {
        return session(vmid, err);
    }

    public static Vector nativeGetGiFileInfo(Object self, int vmid, int nodeId, Object err) {
        if (!session(vmid, err) || host(nodeId, err) == null) {
            return null;
        }
        HsmGetInfoFileData file = new HsmGetInfoFileData();
        file.setFileName("sysinfo.txt");
        file.setFilePath("/var/tmp/getinfo/results");
        file.setFileSize(2048);
        return page(vec(file));
    }

    public static boolean nativeGetGiFile(Object self, int vmid, int nodeId, String from, String to, int size, Object err) {
        return session(vmid, err) && host(nodeId, err) != null;
    }

    public static boolean nativeCompleteGi(Object self, int vmid, int nodeId, int result, Object err) {
        return session(vmid, err);
    }

    public static int nativeClearGiDir(Object self, int vmid, int nodeId, Object err) {
        return session(vmid, err) ? 0 : -1;
    }
}
