package JP.co.Elbelio.soft.System_Manager.webconsole;

import jp.co.elbelio.soft.stubs.managerhost.HsmManagerHost;

/** Test helper: the manager host stand-in of stubs/manager-host, on the RMI port 1099 the console looks up. */
final class ManagerStandIn {

    static final String PASSWORD = "manager";

    static Process start() throws Exception {
        return HsmManagerHost.start(1099, PASSWORD);
    }
}
