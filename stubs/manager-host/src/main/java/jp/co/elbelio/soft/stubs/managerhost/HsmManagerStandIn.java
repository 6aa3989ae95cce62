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
 * The site: a manager node with its management PC (node 1) and six hosts (11 server, 12 client,
 * not connected at start, 13 HP-UX, 14 Linux, 15 IA-64 Windows, 16 linux02 not yet registered) in
 * the site "Site A" with the domains "Domain A" and "Domain B", the cluster of 11 and 15, the
 * groups "Group A" and "Group B" (group data 1), inventory of each host, gateway alerts, server
 * alert log files, settings, schedules and a saved host query.
 * Settings: -Dmanager.password (default "manager"); any user type logs in with it.
 * -Dmanager.web (default <tmp>/manager-host-web): the folder the URLs handed out are relative to
 * (the consoles' base URL); CSV files, help pages and collected GetInfo files are written there.
 * Error codes: ERR_AUTH wrong password or seed, ERR_SESSION unknown applet id, ERR_NOT_FOUND no
 * such node, alert, file or query, ERR_LOCKED group data locked by another applet.
 */
package jp.co.elbelio.soft.stubs.managerhost;

import JP.co.Elbelio.soft.System_Manager.console.HsmConsoleResource_ja_JP;
import JP.co.Elbelio.soft.System_Manager.console.HsmMd5;
import JP.co.Elbelio.soft.System_Manager.data.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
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

    public static final int ERR_AUTH = 0x1800010D;
    public static final int ERR_SESSION = 0x18000111;
    public static final int ERR_NOT_FOUND = 0x18000002;
    public static final int ERR_LOCKED = 0x18000003;

    static final int MGR_PC = 1;
    static final int GROUP_DATA = 1;
    static final long DAY = 86400L;

    /**
     * The node type of a host found on the network whose agent is not registered yet: none of the
     * host kinds 0x10000-0x10007, so the consoles offer to register it.
     */
    static final int UNREGISTERED = 0x10008;

    /** A managed host: id, node type (and the one it becomes when registered), name, OS, memory (MB), its domain, and its state. */
    static class Host {
        int id, type, becomes, memory;
        String name, os, domain;
        boolean connected = true, alert;

        Host(int id, int type, String name, String os, int memory, String domain) {
            this.id = id;
            this.type = type;
            this.name = name;
            this.os = os;
            this.memory = memory;
            this.domain = domain;
        }
    }

    static final String password = System.getProperty("manager.password", "manager");
    static final File web = new File(System.getProperty("manager.web", new File(System.getProperty("java.io.tmpdir"), "manager-host-web").getPath()));
    static final Random random = new Random();
    static final Map<Integer, Host> hosts = new java.util.concurrent.ConcurrentSkipListMap<Integer, Host>();
    static final Set<Integer> seeds = new HashSet<Integer>();
    static final Map<Integer, Integer> sessions = new HashMap<Integer, Integer>();
    static final Map<Integer, List<HsmNodeStatusChanged>> changes = new HashMap<Integer, List<HsmNodeStatusChanged>>();
    static final Map<Integer, Vector> handles = new HashMap<Integer, Vector>();
    static final List<HsmAlert> alerts = new ArrayList<HsmAlert>();
    /** The function each alert (by id) came from. */
    static final Map<Integer, HsmFuncIdData> sources = new HashMap<Integer, HsmFuncIdData>();
    static final Map<Integer, TreeMap<Integer, Vector>> serverLogs = new java.util.concurrent.ConcurrentHashMap<Integer, TreeMap<Integer, Vector>>();
    static final Map<String, Object> settings = new HashMap<String, Object>();
    static final Map<String, HsmHostSerchData> queries = new TreeMap<String, HsmHostSerchData>();
    static final Map<Integer, Integer> locks = new HashMap<Integer, Integer>();
    static Vector groups;
    /** The column header of a host list (the management PC's and each group's). */
    static final Vector HOST_HEADER = header("Computer name", "Host name", "OS", "Unconfirmed alerts", "Power control");
    static int nextId = 100;

    static {
        addHost(new Host(MGR_PC, 0x20001, "mgr-pc", "Windows Server", 4096, null));
        addHost(new Host(11, 0x10001, "server01", "Windows Server", 8192, "Domain A"));
        addHost(new Host(12, 0x10003, "client01", "Windows", 2048, "Domain A"));
        addHost(new Host(13, 0x10004, "hpux01", "HP-UX", 16384, "Domain B"));
        addHost(new Host(14, 0x10005, "linux01", "Linux", 4096, "Domain B"));
        addHost(new Host(15, 0x10006, "win01", "Windows Server", 4096, "Domain A"));
        addHost(new Host(16, UNREGISTERED, "linux02", "Linux", 2048, "Domain B"));
        hosts.get(16).becomes = 0x10005;
        hosts.get(12).connected = false;
        hosts.get(14).alert = true;
        addAlert(11, 0, "server01", "Fan 2 stopped", HsmConst.FUNC_ID_INVENTORY, HsmConst.INV_ID_BODY);
        addAlert(14, 1, "linux01", "CPU temperature high", HsmConst.FUNC_ID_INVENTORY, HsmConst.INV_ID_CPU);
        addAlert(12, 2, "client01", "Agent started", HsmConst.FUNC_ID_SVRALERTLOG, -1);
        addAlert(13, 1, "hpux01", "Memory usage 90%", HsmConst.FUNC_ID_INVENTORY, HsmConst.INV_ID_MEMORY);
        addAlert(15, 0, "win01", "Power supply unit 1 failed", HsmConst.FUNC_ID_INVENTORY, HsmConst.INV_ID_POWERSUPPLY);
        addAlert(14, 1, "linux01", "Disk usage 85%", HsmConst.FUNC_ID_SVRALERTLOG, -1);
        addAlert(15, 2, "win01", "Agent started", HsmConst.FUNC_ID_SVRALERTLOG, -1);
        groups = vec(group("Group A", 11, 12), group("Group B", 13, 14));
        HsmHostSerchData query = new HsmHostSerchData();
        query.setQueryFileName("linux-hosts.shq");
        query.setQueryIndex("1");
        query.setQueryNum(1);
        query.setQueryClassificationData(vec(classification("Linux", "OS", "=", "Linux")));
        store(query);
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

    /** An alert of a host, raised by the function funcId (with the detail id detail, or none if < 0). */
    static void addAlert(int nodeId, int level, String host, String message, int funcId, int detail) {
        HsmAlert alert = new HsmAlert();
        int key = alerts.size() + 1;
        HsmFuncIdData source = new HsmFuncIdData();
        source.setFuncId(funcId);
        if (detail >= 0) {
            source.addDetailIds(detail);
        }
        sources.put(key, source);
        alert.setAlertKey(key);
        alert.setAlertId(key);
        alert.setAlertLevel(level);
        alert.setNodeId(nodeId);
        alert.setRowData(vec(icon("images/alert_noncheck.gif", "Unconfirmed"), level(level), "2026-12-1" + key + " 09:00:00", host, String.valueOf(key), message, "Agent"));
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
        return level == 0 ? icon("images/alert_lv_err.gif", "Error") : level == 1 ? icon("images/alert_lv_wrn.gif", "Warning") : icon("images/alert_lv_inf.gif", "Information");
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

    /** An icon with its alt text, which the consoles show where the image is missing. */
    static HsmUrlData icon(String path, String alt) {
        HsmUrlData icon = new HsmUrlData(path);
        icon.setAlt(alt);
        return icon;
    }

    static Vector header(String... names) {
        Vector v = vec("");
        for (String name : names) {
            v.add(name);
        }
        return v;
    }

    static HsmHostNodeData hostNode(Host host) throws HsmException {
        // the normal server icon with the alt text the data class gives it; changeIcon picks the host's own
        HsmUrlData icon = icon("images/server_normal.gif", "alt.host.server.normal");
        HsmHostNodeData node = new HsmHostNodeData(host.type, host.name, icon, icon, host.id);
        node.setIsAlreadyConnected(host.connected);
        node.setIsExistAlert(host.alert);
        node.setIsRegistedLDCMCallback(host.type != UNREGISTERED);
        node.changeIcon(null);
        node.setExistUnknownChild(host.id != MGR_PC && !host.connected);
        int unconfirmed = 0;
        synchronized (alerts) {
            for (HsmAlert alert : alerts) {
                unconfirmed += alert.getNodeId() == host.id && !alert.getConfirmed() ? 1 : 0;
            }
        }
        // the host list row: icon, computer name, host name, OS, unconfirmed alerts, power control
        Vector row = vec(node.getIconUrl(), host.name.toUpperCase(), host.name, host.os, String.valueOf(unconfirmed), host.type != 0x10003 ? "Enabled" : "Disabled");
        node.setListRowData(row);
        node.setGroupListRowData(new Vector(row));
        node.setColumnHeaderData(host.id == MGR_PC ? HOST_HEADER : header("Name", "Detail"));
        HsmCapacityData capacity = new HsmCapacityData();
        capacity.setCanPowerCtrlForce(host.type != 0x10003);
        capacity.setCanRemoteConserv(host.type == 0x10001);
        node.setCapacity(capacity);
        return node;
    }

    static HsmFuncNodeData funcNode(int hostId, String name, int funcId, int detailId, boolean unknownChild) {
        HsmFuncNodeData node = new HsmFuncNodeData(name, icon("images/func.gif", name), icon("images/func.gif", name), funcId, detailId, null);
        node.setNodeId(hostId);
        node.setExistUnknownChild(unknownChild);
        node.setListRowData(vec(node.getIconUrl(), name, ""));
        node.setColumnHeaderData(header("Name", "Detail"));
        return node;
    }

    static HsmGroupNodeData group(String name, int... members) {
        HsmGroupNodeData group = new HsmGroupNodeData(name, icon("images/group.gif", "Group"), icon("images/group.gif", "Group"));
        group.setListRowData(vec(group.getIconUrl(), name, ""));
        group.setColumnHeaderData(HOST_HEADER);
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

    /** A one-condition row as the console sends it: the first condition, then an empty second one. */
    static HsmHostSerchQueryClassificationData classification(String kind, String key, String inequality, String value) {
        HsmHostSerchQueryConditionData condition = new HsmHostSerchQueryConditionData();
        condition.setCondition(value);
        condition.setInequality(inequality);
        condition.setAndOr("");
        HsmHostSerchQueryConditionData none = new HsmHostSerchQueryConditionData();
        none.setCondition("");
        none.setInequality("");
        HsmHostSerchQueryClassificationData c = new HsmHostSerchQueryClassificationData();
        c.setIndexNo(1);
        c.setAgentKindName(kind);
        c.setConditionKey(key);
        c.setQueryConditionData(vec(condition, none));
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
        int appletId = nextId();
        synchronized (sessions) {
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

    /**
     * The tree of a kind: 1 service (root - manager 0x80001 - management PC - hosts, alert log, host
     * search), 2 site (root - manager 0x80002 - site - domains - hosts), 3 domain (root - manager
     * 0x80003 - domains - hosts); each with root - groups (0x90001) - manager - group root.
     */
    public static HsmTreeData nativeGetManagedTreeData(Object self, int vmid, int treeType, Object err) throws HsmException {
        if (!session(vmid, err)) {
            return null;
        }
        if (treeType < HsmConst.TREE_TYPE_SERVICE || treeType > HsmConst.TREE_TYPE_DOMAIN) {
            return fail(err, ERR_NOT_FOUND, "no such tree type: " + treeType);
        }
        HsmEtcNodeData root = new HsmEtcNodeData(0x70001, "Managed site", icon("images/site_normal.gif", "Site"), icon("images/site_normal.gif", "Site"));
        HsmEtcNodeData manager = new HsmEtcNodeData(0x80000 + treeType, "Manager", icon("images/manager_normal.gif", "Manager"), icon("images/manager_normal.gif", "Manager"));
        if (treeType == HsmConst.TREE_TYPE_SERVICE) {
            HsmHostNodeData pc = hostNode(hosts.get(MGR_PC));
            for (Host host : hosts.values()) {
                if (host.id != MGR_PC) {
                    pc.addChild(hostWithFunctions(host));
                }
            }
            pc.addChild(funcNode(MGR_PC, "Alert log", HsmConst.FUNC_ID_ALERT, 0, false));
            pc.addChild(funcNode(MGR_PC, "Host search", HsmConst.FUNC_ID_HOSTSEARCH, 0, false));
            manager.addChild(pc);
        } else {
            HsmNodeData domains = manager;
            if (treeType == HsmConst.TREE_TYPE_SITE) {
                domains = siteDomain(HsmConst.NODE_TYPE_SITE, "Site A", header("Name", "Detail"));
                manager.addChild(domains);
            }
            Map<String, HsmNodeData> byName = new TreeMap<String, HsmNodeData>();
            for (Host host : hosts.values()) {
                if (host.id != MGR_PC) {
                    HsmNodeData domain = byName.get(host.domain);
                    if (domain == null) {
                        domain = siteDomain(HsmConst.NODE_TYPE_DOMAIN, host.domain, HOST_HEADER);
                        byName.put(host.domain, domain);
                    }
                    domain.addChild(hostWithFunctions(host));
                }
            }
            for (HsmNodeData domain : byName.values()) {
                domains.addChild(domain);
                listed(domain);
            }
            listed(domains);
        }
        manager.setColumnHeaderData(header("Name", "Detail"));
        listed(manager);
        root.addChild(manager);
        HsmEtcNodeData groupsNode = new HsmEtcNodeData(0x90001, "Groups", icon("images/group.gif", "Group"), icon("images/group.gif", "Group"));
        HsmEtcNodeData groupsManager = new HsmEtcNodeData(0x90001, "Manager", icon("images/group.gif", "Group"), icon("images/group.gif", "Group"));
        groupsManager.addChild(funcNode(MGR_PC, "Groups", HsmConst.FUNC_ID_GROUP_ROOT, GROUP_DATA, true));
        groupsNode.addChild(groupsManager);
        root.addChild(groupsNode);
        root.setColumnHeaderData(header("Name", "Detail"));
        fit(root);
        return new HsmTreeData(root);
    }

    /** Pads the list row of each node below node with "" to as many cells as its parent's header has. */
    static void fit(HsmNodeData node) {
        for (Object o : node.getChildNodes()) {
            Vector row = ((HsmNodeData)o).getListRowData();
            while (row != null && node.getColumnHeaderData() != null && row.size() < node.getColumnHeaderData().size()) {
                row.add("");
            }
            fit((HsmNodeData)o);
        }
    }

    static HsmHostNodeData hostWithFunctions(Host host) throws HsmException {
        HsmHostNodeData node = hostNode(host);
        for (Object function : functions(host)) {
            node.addChild((HsmNodeData)function);
        }
        return node;
    }

    /** Sets a node's icon by the state of its children, and its row in its parent's list: icon, name. */
    static void listed(HsmNodeData node) throws HsmException {
        node.changeIcon(null);
        node.setListRowData(vec(node.getIconUrl(), node.getName(), ""));
    }

    /** A site or domain node whose list shows its children under the header given. */
    static HsmSiteDomainNodeData siteDomain(int type, String name, Vector header) {
        // the normal icon with the alt text the data class gives it
        HsmUrlData icon = type == HsmConst.NODE_TYPE_SITE ? icon("images/site_normal.gif", "alt.host.site.nomal") : icon("images/domain_normal.gif", "alt.host.domain.nomal");
        HsmSiteDomainNodeData node = new HsmSiteDomainNodeData(type, name, icon, icon);
        node.setColumnHeaderData(header);
        return node;
    }

    /** The functions of a connected host (none while it is not connected or not registered). */
    static Vector functions(Host host) {
        Vector children = new Vector();
        if (!host.connected || host.type == UNREGISTERED) {
            return children;
        }
        HsmFuncNodeData inventory = funcNode(host.id, "Inventory", HsmConst.FUNC_ID_INVENTORY, 0, true);
        inventory.setIsExistInvData(false);
        children.add(inventory);
        children.add(funcNode(host.id, "Server alert log", HsmConst.FUNC_ID_SVRALERTLOG, 0, false));
        if (host.type == 0x10001) {
            children.add(funcNode(host.id, "BIOS POST log", HsmConst.FUNC_ID_BIOSPOSTLOG, 0, false));
            children.add(funcNode(host.id, "SVP log", HsmConst.FUNC_ID_SVPLOG, 0, false));
            children.add(funcNode(host.id, "MIF information", HsmConst.FUNC_ID_MIFINFO, MIF_ROOT, true));
            children.add(funcNode(host.id, "Cluster", HsmConst.FUNC_ID_CLUSTER, 0, false));
        }
        return children;
    }

    /**
     * Children of a host (funcId 0), its inventory (the basic information folder with its blocks
     * inline, in the order the web console numbers them), or the groups of group data.
     */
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
                Vector copy = copy(groups);
                for (Object group : copy) {
                    fit((HsmNodeData)group);
                }
                return page(copy);
            }
        }
        Host host = host(nodeId, err);
        if (host == null) {
            return null;
        }
        if (funcId.getFuncId() == 0) {
            return page(functions(host));
        }
        Vector children = new Vector();
        if (funcId.getFuncId() == HsmConst.FUNC_ID_MIFINFO) {
            return page(mif(host, funcId.getDetailIds()));
        }
        if (funcId.getFuncId() == HsmConst.FUNC_ID_INVENTORY && detail == 0) {
            HsmFuncNodeData basic = funcNode(host.id, "Basic information", HsmConst.FUNC_ID_INVENTORY, HsmConst.INV_ID_BASIC_ROOT, false);
            basic.setIsExistInvData(false);
            basic.addChild(funcNode(host.id, "System unit", HsmConst.FUNC_ID_INVENTORY, HsmConst.INV_ID_SYSTEMUNIT, false));
            basic.addChild(funcNode(host.id, "OS/network", HsmConst.FUNC_ID_INVENTORY, HsmConst.INV_ID_OSNETWORK, false));
            if (host.type != 0x10003) {
                basic.addChild(funcNode(host.id, "Body", HsmConst.FUNC_ID_INVENTORY, HsmConst.INV_ID_BODY, false));
                basic.addChild(funcNode(host.id, "Power supply", HsmConst.FUNC_ID_INVENTORY, HsmConst.INV_ID_POWERSUPPLY, false));
            }
            basic.addChild(funcNode(host.id, "CPU", HsmConst.FUNC_ID_INVENTORY, HsmConst.INV_ID_CPU, false));
            basic.addChild(funcNode(host.id, "Memory", HsmConst.FUNC_ID_INVENTORY, HsmConst.INV_ID_MEMORY, false));
            children.add(basic);
        }
        return page(children);
    }

    /** The function an alert came from, or a node's inventory. */
    public static HsmFuncIdData nativeGetFunctionId(Object self, int vmid, int id, Object err) {
        if (!session(vmid, err)) {
            return null;
        }
        HsmFuncIdData funcId = new HsmFuncIdData();
        synchronized (alerts) {
            for (HsmAlert alert : alerts) {
                if (alert.getAlertId() == id) {
                    return copy(sources.get(id));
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

    /** 0 connected, 1 not connected (2, state unknown, does not occur here). */
    public static int nativeIsConenctedNode(Object self, int vmid, int nodeId, Object err) {
        Host host = session(vmid, err) ? host(nodeId, err) : null;
        return host != null && host.connected ? 0 : 1;
    }

    /**
     * The help page of the item the console asks for (its menu's event id): 65547 the system
     * administrator's guide (help/guide.html), 65574 the messages (help/messages.html), written
     * under the web folder with the item's name only (the stand-in has no manual).
     */
    public static HsmUrlData nativeGetHelpUrl(Object self, int vmid, int nodeId, Object err) {
        String page = nodeId == 65547 ? "guide" : nodeId == 65574 ? "messages" : null;
        String title = nodeId == 65547 ? "System administrator's guide" : "Messages";
        if (!session(vmid, err)) {
            return null;
        }
        if (page == null) {
            return fail(err, ERR_NOT_FOUND, "no help for " + nodeId);
        }
        String html = "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>\n";
        return write("help/" + page + ".html", html, false, err) ? new HsmUrlData("help/" + page + ".html") : null;
    }

    // ------------------------------------------------------------------ inventory

    public static Object nativeGetManagedData(Object self, int vmid, int nodeId, HsmFuncIdData funcId, Object err) {
        Host host = session(vmid, err) ? host(nodeId, err) : null;
        if (host == null) {
            return null;
        }
        int detail = funcId.getDetailIds().isEmpty() ? 0 : ((Integer)funcId.getDetailIds().get(0)).intValue();
        boolean client = host.type == 0x10003, hpux = host.type == 0x10004;
        if (funcId.getFuncId() == HsmConst.FUNC_ID_CLUSTER && host.type == 0x10001) {
            return cluster();
        }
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
                fan.setFanPut(icon("images/fan_normal.gif", "Normal"));
                fan.setFanSpin("3000 rpm");
                fans.add(fan);
            }
            body.setFanData(page(fans));
            body.setTempCode(icon("images/temp_normal.gif", "Normal"));
            body.setTempValue("32 C");
            return body;
        }
        case HsmConst.INV_ID_CPU: {
            if (client) {
                // one CPU icon a processor
                HsmInvClientCpuData cpu = new HsmInvClientCpuData();
                cpu.setProcessorName("x86 processor");
                cpu.setMaxSpeed("2400 MHz");
                cpu.setSystemCashSize("512 KB");
                cpu.setProcessorNums(page(vec(icon("images/cpu_normal.gif", "Normal"))));
                return cpu;
            }
            Vector slots = new Vector();
            for (int i = 1; i <= 2; i++) {
                HsmInvCpuSlotData slot = new HsmInvCpuSlotData();
                slot.setSlotNo(i);
                slot.setSlotPut(icon("images/cpu_normal.gif", "Normal"));
                slot.setSlotFanState(icon("images/fan_normal.gif", "Normal"));
                slot.setSlotTempState(icon("images/temp_normal.gif", "Normal"));
                slots.add(slot);
            }
            if (hpux) {
                // one processor board holding the slots, with its voltages
                HsmInvHpuxCpuPbData board = new HsmInvHpuxCpuPbData();
                board.setPbNo(1);
                board.setPbTempCode(icon("images/temp_normal.gif", "Normal"));
                board.setPbTempValue("35 C");
                board.setPbPowerCode(icon("images/power_normal.gif", "Normal"));
                board.setPbSlotData(page(slots));
                board.setHsmInvVoltageList(voltages());
                HsmInvHpuxCpuData cpu = new HsmInvHpuxCpuData();
                cpu.setProcessorName("PA-RISC processor");
                cpu.setCmdCacheSize("1024 KB");
                cpu.setSystemCacheSize("1024 KB");
                cpu.setPBData(page(vec(board)));
                return cpu;
            }
            HsmInvCpuData cpu = new HsmInvCpuData();
            cpu.setProcessorName("x86 processor");
            cpu.setProcessorNum("2");
            cpu.setMaxSpeed("3000 MHz");
            cpu.setSystemCashSize("1024 KB");
            cpu.setCoProcessor("built in");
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
                slot.setMemorySlotStateIcon(icon("images/memory_normal.gif", "Normal"));
                slot.setMemoryCharacteristic("ECC");
                slots.add(slot);
            }
            if (client) {
                HsmInvClientMemoryData memory = new HsmInvClientMemoryData();
                memory.setAllMemorySize(host.memory + " MB");
                memory.setMemorySlotData(page(slots));
                return memory;
            }
            if (hpux) {
                HsmInvHpuxMemoryData memory = new HsmInvHpuxMemoryData();
                memory.setAllMemorySize(host.memory + " MB");
                memory.setSwapSize(host.memory * 2 + " MB");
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
            unit.setPowerUnitStateIcon(icon("images/power_normal.gif", "Normal"));
            power.setPowerUnitData(page(vec(unit)));
            power.setVoltageList(page(vec(voltages())));
            power.setUpsOperateStateCode(icon("images/ups_normal.gif", "Normal"));
            power.setBatteryFullCode(icon("images/battery_full.gif", "Full"));
            power.setBartteryRestStateCode(icon("images/battery_normal.gif", "Normal"));
            return power;
        }
        case HsmConst.INV_ID_SYSTEMUNIT:
            return list(vec("Item", "Value"), vec(row("Host name", host.name), row("Memory (MB)", String.valueOf(host.memory)),
                        row("Node ID", String.valueOf(host.id))));
        case HsmConst.INV_ID_OSNETWORK:
            return list(vec("Item", "Value"), vec(row("OS", host.os), row("Computer name", host.name.toUpperCase())));
        default:
            return fail(err, ERR_NOT_FOUND, "no inventory block " + detail + " on " + host.name);
        }
    }

    /** The server hosts of the site's cluster "cluster01". */
    static final int[] CLUSTER = { 11, 15 };

    /**
     * The cluster's lists, one a tab of the console's cluster view: the cluster, its nodes and its
     * group, each online while a node of it is connected.
     */
    static Vector cluster() {
        Vector nodes = new Vector();
        String owner = null;
        for (int id : CLUSTER) {
            Host host = hosts.get(id);
            nodes.add(row(host.name, host.connected ? "Online" : "Offline"));
            owner = owner == null && host.connected ? host.name : owner;
        }
        String state = owner != null ? "Online" : "Offline";
        HsmListData cluster = list(vec("Name", "Status", "Quorum resource"), vec(row("cluster01", state, "Disk Q:")));
        cluster.setText("Cluster");
        HsmListData members = list(vec("Node", "Status"), nodes);
        members.setText("Nodes");
        HsmListData group = list(vec("Group", "Owner node", "Status"), vec(row("Cluster group", owner == null ? "-" : owner, state)));
        group.setText("Groups");
        return page(vec(cluster, members, group));
    }

    // ------------------------------------------------------------------ MIF information

    /** The detail id of the MIF root; a group's four detail ids give its attribute list six columns. */
    static final int MIF_ROOT = 0x10000;

    /**
     * The MIF data of a host a level at a time: under the root the component "System" [1], under it
     * the group "Hardware" [1, 1, 0, 0], under that its attributes (integer values; the console's
     * hexadecimal view switches the list's ID column and the ID and Value cells of a property).
     */
    static Vector mif(Host host, Vector ids) {
        Vector nodes = new Vector();
        if (ids.size() == 1 && ids.get(0).equals(MIF_ROOT)) {
            HsmMifComponentPropertyData property = new HsmMifComponentPropertyData();
            property.setGeneralProperty(list(vec("Item", "Value"), vec(row("Name", "System"), row("ID", "1"))));
            property.setDescription("The system of " + host.name);
            nodes.add(mifNode(host, "System", vec(1), property, vec("", "Name", "ID")));
        } else if (ids.size() == 1) {
            HsmMifGroupPropertyData property = new HsmMifGroupPropertyData();
            property.setGeneralProperty(list(vec("Item", "Value"), vec(row("Name", "Hardware"), row("ID", "1"), row("Class", "System|Hardware|1.0"))));
            property.setDescription("");
            property.setKeyProperty(list(vec("ID"), new Vector()));
            nodes.add(mifNode(host, "Hardware", vec(1, 1, 0, 0), property, vec("", "Name", "Value", "Type", "Access", "ID")));
        } else if (ids.size() == 4) {
            String[] names = { "Memory size (MB)", "Processors", "Fans" };
            int[] values = { host.memory, 2, 2 };
            for (int i = 0; i < names.length; i++) {
                HsmMifAttributePropertyData property = new HsmMifAttributePropertyData();
                property.setGeneralProperty(list(vec("Item", "Value"), vec(row("Name", names[i]), row("Access", "Read-Only"),
                    row("ID", String.valueOf(i + 1)), row("Type", "Integer"), row("Storage", "Common"), row("Value", String.valueOf(values[i])))));
                property.setDescription(names[i] + " of " + host.name);
                property.setEnumProperty(list(vec("Value", "Name"), new Vector()));
                HsmMifFuncNodeData node = mifNode(host, names[i], vec(1, 1, 0, 0, i + 1), property, null);
                node.setExistUnknownChild(false);
                node.setListRowData(vec(node.getIconUrl(), names[i], String.valueOf(values[i]), "Integer", "Read-Only", String.valueOf(i + 1)));
                nodes.add(node);
            }
        }
        return nodes;
    }

    static HsmMifFuncNodeData mifNode(Host host, String name, Vector ids, HsmPropertyData property, Vector header) {
        HsmMifFuncNodeData node = new HsmMifFuncNodeData(name, icon("images/func.gif", name), icon("images/func.gif", name), HsmConst.FUNC_ID_MIFINFO, ids, null);
        node.setNodeId(host.id);
        node.setProperty(property);
        node.setExistUnknownChild(true);
        node.setListRowData(vec(node.getIconUrl(), name, ""));
        node.setColumnHeaderData(header);
        return node;
    }

    /** The main voltages of a power supply or processor board. */
    static HsmInvVoltageList voltages() {
        HsmInvVoltageData voltage = new HsmInvVoltageData();
        voltage.setNowPow("12.0 V");
        voltage.setTellPow("12.0 V");
        HsmInvVoltageList voltages = new HsmInvVoltageList();
        voltages.setMainSubFlag(0);
        voltages.setVoltageData(page(vec(voltage)));
        return voltages;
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
                    alert.getDatas().set(0, icon("images/alert_check.gif", "Confirmed"));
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
        Vector changed;
        synchronized (sessions) {
            changed = new Vector(changes.get(vmid));
            changes.get(vmid).clear();
        }
        reply.setChangedStatusList(page(changed));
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

    /**
     * Registers a host (operation 0): a host of the site not yet registered, named by param, becomes
     * the kind of host it is; another name is added as a host of the type sent. Operation 1 removes
     * the host param.getDeleteNodeId().
     */
    public static boolean nativeRegisterHostNode(Object self, int vmid, int nodeId, int operation, HsmRegistHostParam param, Object err) {
        if (!session(vmid, err)) {
            return false;
        }
        synchronized (HsmManagerStandIn.class) {
            if (operation == HsmConst.REGIST_TYPE_ADD) {
                for (Host host : hosts.values()) {
                    if (host.type == UNREGISTERED && host.name.equals(param.getHost())) {
                        host.type = host.becomes;
                        return true;
                    }
                }
                int type = param.getHostType();
                addHost(new Host(nextId(), type, param.getHost(), type == 0x10004 ? "HP-UX" : type == 0x10005 ? "Linux" : "Windows", 2048, "Domain A"));
                return true;
            }
            int id = param.getDeleteNodeId();
            if (id == MGR_PC || hosts.remove(id) == null) {
                fail(err, ERR_NOT_FOUND, "no such host: " + id);
                return false;
            }
            ungroup(groups, id);
        }
        return true;
    }

    /** Takes the host id out of the groups (and their sub-groups) nodes. */
    static void ungroup(Vector nodes, int id) {
        for (Object node : new Vector(nodes)) {
            if (node instanceof HsmHostNodeData && ((HsmHostNodeData)node).getNodeId() == id) {
                ((HsmNodeData)node).CutParentLink();
            } else {
                ungroup(((HsmNodeData)node).getChildNodes(), id);
            }
        }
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

    /** Whether the host hostId is a member of a group (at any depth) of the group data groupData. */
    public static boolean nativeIsGroupingData(Object self, int vmid, int groupData, int hostId, Object err) {
        if (!session(vmid, err) || groupData != GROUP_DATA) {
            return false;
        }
        synchronized (HsmManagerStandIn.class) {
            return grouped(groups, hostId);
        }
    }

    static boolean grouped(Vector nodes, int hostId) {
        for (Object node : nodes) {
            if (node instanceof HsmHostNodeData ? ((HsmHostNodeData)node).getNodeId() == hostId : grouped(((HsmNodeData)node).getChildNodes(), hostId)) {
                return true;
            }
        }
        return false;
    }

    /** Replaces the groups with the children of the group root node sent, their list rows rebuilt. */
    public static boolean nativeSetGroupData(Object self, int vmid, int nodeId, Object funcNode, Object err) throws HsmException {
        if (!session(vmid, err)) {
            return false;
        }
        synchronized (HsmManagerStandIn.class) {
            groups = new Vector(copy(((HsmNodeData)funcNode).getChildNodes()));
            for (Object group : groups) {
                ((HsmNodeData)group).CutParentLink();
                groupRows((HsmNodeData)group);
            }
        }
        return true;
    }

    /** A group's row from its name, its members' rows from the site's hosts, and so on in its sub-groups. */
    static void groupRows(HsmNodeData group) throws HsmException {
        group.setListRowData(vec(icon("images/group.gif", "Group"), group.getName(), ""));
        group.setColumnHeaderData(HOST_HEADER);
        for (Object member : group.getChildNodes()) {
            if (!(member instanceof HsmHostNodeData)) {
                groupRows((HsmNodeData)member);
            } else if (hosts.containsKey(((HsmHostNodeData)member).getNodeId())) {
                ((HsmNodeData)member).setListRowData(hostNode(hosts.get(((HsmHostNodeData)member).getNodeId())).getGroupListRowData());
            }
        }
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
        if (key.startsWith("report")) {
            HsmReportDbDriverData driver = new HsmReportDbDriverData();
            driver.setDbDriverName("jdbc");
            driver.setDbDataSourceName("report");
            driver.setDbFlag(1);
            HsmReportSettingData report = new HsmReportSettingData();
            if (key.equals("report:-1")) {
                // node -1: the automatic report (times, conditions from the saved host queries, output methods)
                HsmReportScheduleData daily = new HsmReportScheduleData();
                daily.setScheduleId(HsmConst.SCHEDULE_TYPE_REPORT);
                daily.setScheduleTitle("Daily report");
                daily.setSelectFlag(1);
                Vector conditions = new Vector();
                synchronized (queries) {
                    for (HsmHostSerchData query : queries.values()) {
                        HsmReportConditionData condition = new HsmReportConditionData();
                        condition.setScheduleConditionData(copy(query));
                        conditions.add(condition);
                    }
                }
                HsmReportMethodData csv = new HsmReportMethodData();
                csv.setMethodData("CSV file");
                csv.setMethodSelectData(1);
                HsmReportScheduleSettingData schedules = new HsmReportScheduleSettingData();
                schedules.setReportScheduleData(vec(daily));
                schedules.setReportScheduleConditionData(conditions);
                schedules.setReportScheduleMethodData(vec(csv));
                report = schedules;
            }
            report.setDbDriver(vec(driver));
            HsmReportScheduleData update = new HsmReportScheduleData();
            update.setScheduleId(HsmConst.SCHEDULE_TYPE_DB_UPDATE);
            report.setDbUpdateScheduleData(update);
            report.setReportFlag(0);
            return report;
        }
        // agent:<host id>, or agent for a group
        HsmAlertSettingData alert = new HsmAlertSettingData();
        alert.setAlertLevel(2);
        alert.setLogFileSize(1024);
        alert.setLogLife(30);
        HsmAlertActionSettingData action = new HsmAlertActionSettingData();
        // an agent's alert may send on a threshold, control the power and fail over
        attribute.setThresholdFlag(true);
        attribute.setThreshold(1);
        attribute.setPowerControlFlag(true);
        attribute.setFailoverFlag(true);
        action.setAlertAttribute(vec(attribute));
        // usage-rate thresholds: CPU (0x30000), drives (0x10000, one parameter a drive), memory (0x20000)
        HsmThresholdSettingData threshold = new HsmThresholdSettingData();
        threshold.setThresholdDevice(vec(device(0x30000, "CPU", "CPU", 60), device(0x10000, "Drive", "C:", 80), device(0x20000, "Memory", "Memory", 80)));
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

    static HsmThresholdDeviceData device(int id, String name, String param, int value) {
        HsmThresholdParamData threshold = new HsmThresholdParamData();
        threshold.setThresholdId(1);
        threshold.setName(param);
        threshold.setThreshold(value);
        threshold.setEnable(true);
        HsmThresholdDeviceData device = new HsmThresholdDeviceData();
        device.setDeviceId(id);
        device.setDeviceName(name);
        device.setEnable(true);
        device.setPollInterval(60);
        device.setSamplingCount(3);
        device.setThresholdParam(vec(threshold));
        return device;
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
        return session(vmid, err) ? (HsmReportSettingData)setting("report:" + id) : null;
    }

    public static boolean nativeSetReportScheduleSettingData(Object self, int vmid, int id, HsmReportSettingData data, Object err) {
        return setSetting("report:" + id, data, vmid, err);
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
            // node 0, the whole site, whose schedule the applet's calendar shows first
            HsmNodeNameData site = new HsmNodeNameData();
            site.setNodeId(0);
            site.setNodeName("Managed site");
            names.add(site);
            HsmPwClsScheduleData pwcls = new HsmPwClsScheduleData();
            pwcls.setNodeNames(names);
            Vector groupNames = new Vector();
            synchronized (HsmManagerStandIn.class) {
                for (Object group : groups) {
                    groupNames.add(((HsmNodeData)group).getName());
                }
            }
            pwcls.setGroupNames(groupNames);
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
    static final String[] KINDS = { "Windows", "HP-UX", "Client", "Linux" };
    /** The longest saved query name, handed out first in the list of names. */
    static final int QUERY_NAME_MAX = 64;

    static String item(Host host, String key) {
        return key.equals("HostName") ? host.name : key.equals("OS") ? host.os : key.equals("Memory") ? String.valueOf(host.memory) : null;
    }

    /** The agent kind of a host, the first word of its search items. */
    static String kind(Host host) {
        return host.type == 0x10003 ? "Client" : host.type == 0x10004 ? "HP-UX" : host.type == 0x10005 ? "Linux" : "Windows";
    }

    /**
     * The searchable items under a node per agent kind, named (and item-named) as the console's
     * bundle names them (WINDOWS_TYPE ...): host name and OS (strings), memory in MB (number); an
     * item is named "<kind> <item>".
     */
    public static HsmTreeData nativeGetTreeFileData(Object self, int vmid, int version, Object err) {
        if (!session(vmid, err)) {
            return null;
        }
        java.util.ResourceBundle res = new HsmConsoleResource_ja_JP();
        HsmHostSerchNodeData root = new HsmHostSerchNodeData(HsmConst.NODE_TYPE_HOST_SEARCH, "Host", icon("images/func.gif", "Host"), icon("images/func.gif", "Host"));
        for (String kind : KINDS) {
            String name = res.getString(kind.toUpperCase() + "_TYPE");
            HsmHostSerchNodeData kindNode = new HsmHostSerchNodeData(HsmConst.NODE_TYPE_HOST_SEARCH, name, icon("images/func.gif", name), icon("images/func.gif", name));
            kindNode.setItemName(name);
            for (String key : ITEMS) {
                HsmHostSerchNodeData node = new HsmHostSerchNodeData(HsmConst.NODE_TYPE_HOST_SEARCH, key, icon("images/func.gif", key), icon("images/func.gif", key));
                node.setItemName(kind + " " + key);
                boolean number = key.equals("Memory");
                node.setConditionInputWay(number ? "N" : "S");
                node.setCompare(number ? vec("=", "<>", ">=", "<=", ">", "<") : vec("=", "<>"));
                Vector values = new Vector();
                for (Host host : hosts.values()) {
                    if (host.type != UNREGISTERED && kind(host).equals(kind) && !values.contains(item(host, key))) {
                        values.add(item(host, key));
                    }
                }
                node.setCondititonData(values);
                kindNode.addChild(node);
            }
            root.addChild(kindNode);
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
                ? value.matches(java.util.regex.Pattern.quote(condition).replace("*", "\\E.*\\Q").replace("?", "\\E.\\Q"))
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

    /**
     * Hosts for which the query's condition expression holds: each classification (by its index
     * number) holds for a host of its agent kind whose item meets its conditions (joined by their
     * and/or). Rows: icon, host name, OS, memory.
     */
    public static HsmHostSerchResultListData nativeGetSerchInfoData(Object self, int vmid, int nodeId, HsmHostSerchData query, Object err) throws HsmException {
        if (!session(vmid, err)) {
            return null;
        }
        Vector rows = new Vector();
        for (Host host : hosts.values()) {
            // a host not yet registered has no agent to answer for its items
            if (host.type == UNREGISTERED) {
                continue;
            }
            Map<Integer, Boolean> results = new HashMap<Integer, Boolean>();
            for (Object o : query.getQueryClassificationData()) {
                HsmHostSerchQueryClassificationData c = (HsmHostSerchQueryClassificationData)o;
                String value = item(host, c.getConditionKey());
                if (value == null) {
                    return fail(err, ERR_NOT_FOUND, "no such item: " + c.getConditionKey());
                }
                Vector conditions = c.getQueryConditionData();
                boolean result = matches(value, (HsmHostSerchQueryConditionData)conditions.get(0));
                // only "and"/"or" join the next condition; any other operator ("", "nothing") ends the row
                for (int i = 1; i < conditions.size(); i++) {
                    String op = String.valueOf(((HsmHostSerchQueryConditionData)conditions.get(i - 1)).getAndOr()).trim();
                    if (!op.equalsIgnoreCase("and") && !op.equalsIgnoreCase("or")) {
                        break;
                    }
                    boolean next = matches(value, (HsmHostSerchQueryConditionData)conditions.get(i));
                    result = op.equalsIgnoreCase("or") ? result || next : result && next;
                }
                results.put(c.getIndexNo(), result && kind(host).equals(c.getAgentKindName()));
            }
            boolean found;
            try {
                List<String> tokens = new ArrayList<String>();
                java.util.regex.Matcher token = java.util.regex.Pattern.compile("\\s*(\\d+|\\w+|\\S)").matcher(query.getQueryIndex() == null ? "" : query.getQueryIndex());
                while (token.find()) {
                    tokens.add(token.group(1));
                }
                int[] at = { 0 };
                found = tokens.isEmpty() ? !results.containsValue(false) : or(tokens, at, results);
                if (at[0] < tokens.size()) {
                    throw new IllegalArgumentException(tokens.get(at[0]));
                }
            } catch (RuntimeException e) {
                return fail(err, ERR_NOT_FOUND, "bad condition expression: " + query.getQueryIndex());
            }
            if (found) {
                HsmHostSerchResultData row = new HsmHostSerchResultData();
                row.setNodeId(host.id);
                row.setViewType(1);
                row.setResultData(vec(hostNode(host).getIconUrl(), host.name, host.os, String.valueOf(host.memory)));
                rows.add(row);
            }
        }
        HsmHostSerchResultListData result = new HsmHostSerchResultListData();
        result.setResultColData(vec("", "Host name", "OS", "Memory"));
        result.setResultListData(rows);
        result.setHeader(vec("", "Host name", "OS", "Memory"));
        result.setListData(rows);
        return result;
    }

    /** A condition expression: terms joined by "or", each of factors joined by "and" (which binds first). */
    static boolean or(List<String> tokens, int[] at, Map<Integer, Boolean> results) {
        boolean value = and(tokens, at, results);
        while (at[0] < tokens.size() && tokens.get(at[0]).equalsIgnoreCase("or")) {
            at[0]++;
            value |= and(tokens, at, results);
        }
        return value;
    }

    static boolean and(List<String> tokens, int[] at, Map<Integer, Boolean> results) {
        boolean value = factor(tokens, at, results);
        while (at[0] < tokens.size() && tokens.get(at[0]).equalsIgnoreCase("and")) {
            at[0]++;
            value &= factor(tokens, at, results);
        }
        return value;
    }

    /** A classification's index number, or an expression in parentheses. */
    static boolean factor(List<String> tokens, int[] at, Map<Integer, Boolean> results) {
        String token = tokens.get(at[0]++);
        if (token.equals("(")) {
            boolean value = or(tokens, at, results);
            if (!tokens.get(at[0]++).equals(")")) {
                throw new IllegalArgumentException(tokens.get(at[0] - 1));
            }
            return value;
        }
        Boolean value = results.get(Integer.valueOf(token));
        if (value == null) {
            throw new IllegalArgumentException(token);
        }
        return value;
    }

    public static Vector nativeGetQueryFileNameData(Object self, int vmid, int nodeId, Object err) {
        if (!session(vmid, err)) {
            return null;
        }
        synchronized (queries) {
            Vector names = vec(Integer.valueOf(QUERY_NAME_MAX));
            names.addAll(queries.keySet());
            return page(names);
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
        store(query);
        return true;
    }

    /** Keeps a query as a file does: each item key is "<agent kind> <item>", as the console reads it back. */
    static void store(HsmHostSerchData query) {
        HsmHostSerchData file = copy(query);
        for (Object o : file.getQueryClassificationData()) {
            HsmHostSerchQueryClassificationData c = (HsmHostSerchQueryClassificationData)o;
            c.setConditionKey(c.getAgentKindName() + " " + c.getConditionKey());
        }
        synchronized (queries) {
            queries.put(file.getQueryFileName(), file);
        }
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

    /** Writes (or appends to) a file of the web folder, the folder the URLs handed out are relative to. */
    static synchronized boolean write(String path, String text, boolean append, Object err) {
        File file = new File(web, path);
        file.getParentFile().mkdirs();
        try (java.io.Writer out = new java.io.OutputStreamWriter(new java.io.FileOutputStream(file, append), "UTF-8")) {
            out.write(text);
            return true;
        } catch (java.io.IOException e) {
            fail(err, ERR_NOT_FOUND, "cannot write " + file + ": " + e);
            return false;
        }
    }

    /** A new CSV file csv/csv<n>.csv of the web folder, starting with the title line. */
    public static String nativeCreateCsvFile(Object self, int vmid, String title, Object err) {
        String name = "csv" + nextId() + ".csv";
        return session(vmid, err) && write("csv/" + name, title == null ? "" : title + "\n", false, err) ? name : null;
    }

    public static HsmUrlData nativeAddCsvRows(Object self, int vmid, String name, Vector rows, Object err) {
        if (!session(vmid, err)) {
            return null;
        }
        if (!new File(web, "csv/" + name).isFile()) {
            return fail(err, ERR_NOT_FOUND, "no such CSV file: " + name);
        }
        StringBuilder text = new StringBuilder();
        for (Object row : rows) {
            text.append(row).append('\n');
        }
        return write("csv/" + name, text.toString(), true, err) ? new HsmUrlData("csv/" + name) : null;
    }

    /** Packs the collected GetInfo files named into conserv/getinfo<n>.zip of the web folder. */
    public static HsmUrlData nativeGetRemoteConservFiles(Object self, int vmid, Vector names, Object err) {
        if (!session(vmid, err)) {
            return null;
        }
        String zip = "conserv/getinfo" + nextId() + ".zip";
        File file = new File(web, zip);
        file.getParentFile().mkdirs();
        try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(file))) {
            for (Object name : names) {
                out.putNextEntry(new java.util.zip.ZipEntry(name.toString()));
                java.nio.file.Files.copy(new File(web, "getinfo/" + name).toPath(), out);
            }
        } catch (java.io.IOException e) {
            return fail(err, ERR_NOT_FOUND, "cannot pack " + names + ": " + e);
        }
        return new HsmUrlData(zip);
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
        file.setFileSize(sysinfo(hosts.get(nodeId)).length());
        return page(vec(file));
    }

    /** What the agent's "sysinfo" tool collects on a host. */
    static String sysinfo(Host host) {
        return "host: " + host.name + "\nOS: " + host.os + "\nmemory: " + host.memory + " MB\n";
    }

    /** Fetches the collected file of a host into getinfo/<name> of the web folder. */
    public static boolean nativeGetGiFile(Object self, int vmid, int nodeId, String from, String name, int method, Object err) {
        Host host = session(vmid, err) ? host(nodeId, err) : null;
        return host != null && write("getinfo/" + name, sysinfo(host), false, err);
    }

    public static boolean nativeCompleteGi(Object self, int vmid, int nodeId, int result, Object err) {
        return session(vmid, err);
    }

    public static int nativeClearGiDir(Object self, int vmid, int nodeId, Object err) {
        return session(vmid, err) ? 0 : -1;
    }
}
