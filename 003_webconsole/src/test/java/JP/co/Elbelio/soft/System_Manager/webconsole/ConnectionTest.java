/*
 * Covers agent host registration and deletion through the connection pages after an administrator
 * login. Registration posts a host name and expects the success message, and an empty name must
 * produce the error block. Deletion first shows that the host's network settings page has a
 * cmdTimeOut field. It then posts the id, name and a number joined by semicolons, and expects that
 * settings page to report an error afterwards.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole;

import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/** Connection management (agent host registration and its deletion). */
public class ConnectionTest extends ConsoleTestBase {

    @Before
    public void logIn() throws Exception {
        login();
    }

    @Test
    public void registerAgentHost() throws Exception {
        String page = post("connmgmtregist.do", "hostData", "newhost01");
        assertTrue(page, page.contains("KASM1804C-I: The agent host was registered."));
    }

    @Test
    public void badHostNameIsAnInputError() throws Exception {
        String page = post("connmgmtregist.do", "hostData", "");
        assertTrue(page, page.contains("id=\"error\""));
    }

    @Test
    public void deleteAgentHost() throws Exception {
        String settings = "agentnetworksetting.do?hdnNodeId=13&hostName=hpux01";
        assertTrue(field(get(settings), "cmdTimeOut") != null);
        String page = post("connmgmtdelete.do", "nodeId", "13;hpux01;65540");
        assertTrue(page, page.contains("The operation was carried out"));
        assertTrue(get(settings).contains("id=\"error\""));
    }
}
