/*
 * Checks the host tree screens, the choice of hosts on a host list, host operations and
 * connection, and inventory pages for linux01, addressed as node id 14. Each test logs in first.
 * Raw get and post are used for most checks, and a scripted browser is used where the test follows
 * the page's own links and buttons.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole;

import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlAnchor;
import org.htmlunit.html.HtmlButton;
import org.htmlunit.html.HtmlCheckBoxInput;
import org.htmlunit.html.HtmlPage;
import org.junit.Before;
import org.junit.Test;

/** Host views, host operations and inventory against the manager stand-in (linux01 is node 14). */
public class HostTest extends ConsoleTestBase {

    @Before
    public void logIn() throws Exception {
        login();
    }

    /** Each tree links its nodes that have a host list (not the site node), and each link shows one. */
    @Test
    public void siteDomainAndServiceTrees() throws Exception {
        // Ids 1 to 3 are the three trees. Each must offer at least one climbTrail link, and every
        // link found must open a Host list.
        for (int id = 1; id <= 3; id++) {
            String tree = get("display.do?id=" + id);
            // The pattern takes only digits and lowercase letters, so a trail stops at any other
            // character.
            Matcher link = Pattern.compile("climbTrail=([0-9a-z]+)").matcher(tree);
            assertTrue(tree, link.find());
            // A do/while, because the first match was already found by the assertion above; every
            // later match is then checked too.
            do {
                String list = get("displaydetail.do?climbTrail=" + link.group(1));
                assertTrue(list, list.contains("<h3>Host list"));
            } while (link.find());
        }
    }

    @Test
    public void hostListOpensTheCheckedHostsScreen() throws Exception {
        try (WebClient browser = browser()) {
            HtmlPage tree = browser.getPage(BASE + "display.do?id=1");
            HtmlPage list = null;
            for (HtmlAnchor node : tree.getAnchors()) {
                // Tree links are absolute /webconsole/ paths, replaced by BASE so the browser
                // reaches the test server. The loop stops at the first list that names linux01.
                list = browser.getPage(node.getHrefAttribute().replace("/webconsole/", BASE));
                if (list.asXml().contains("linux01")) {
                    break;
                }
            }
            ((HtmlCheckBoxInput) list.getFirstByXPath("//input[@name='nodeId' and @value='14;linux01;65541']")).setChecked(true);
            // The checkbox value 14;linux01;65541 is the same nodeId string that
            // hostOperationAndConnect posts; with it checked, the Inventory button must open
            // linux01's inventory.
            HtmlPage inventory = ((HtmlButton) list.getFirstByXPath("//button[text()='Inventory']")).click();
            assertTrue(inventory.asXml(), inventory.asNormalizedText().contains("Inventory of linux01"));
        }
    }

    @Test
    public void hostOperationAndConnect() throws Exception {
        showHosts();
        // The posted nodeId has three semicolon parts, while the GET form below sends only id and
        // name, %3B being an encoded semicolon.
        String done = post("hostoperation.do", "hostOperationCode", "2", "nodeId", "14;linux01;65541");
        assertTrue(done, done.contains("The operation was carried out"));
        // Operation code 2 sent again after the first succeeded must fail with KASM18032-E.
        String off = get("hostoperation.do?hostOperationCode=2&nodeId=14%3Blinux01");
        assertTrue(off, off.contains("KASM18032-E"));
        String connected = get("hostoperation.do?hostOperationCode=0&nodeId=14%3Blinux01");
        assertTrue(connected, connected.contains("The connection to the hosts was made"));
        // A second connect must return the already-connected warning, so connection state lasts
        // between requests.
        connected = get("hostoperation.do?hostOperationCode=0&nodeId=14%3Blinux01");
        assertTrue(connected, connected.contains("KASM18041-W: The host linux01 is already connected."));
    }

    @Test
    public void inventoryFromHostAndDetail() throws Exception {
        showHosts();
        // Here nodeType 65541 is the third part of the nodeId used in the other tests.
        String tree = get("inventorylist.do?source=ClimbTrail_Flag_Host&nodeType=65541&nodeId=14&agentName=linux01");
        assertTrue(tree, tree.contains("Inventory of linux01"));
        for (String name : new String[] {"System unit", "Body", "Power supply", "CPU", "Memory"}) {
            // Each block's query string is taken from the tree page. The block must show a cell, a
            // help anchor, no error element and no '['.
            Matcher link = Pattern.compile("inventorydetail.do\\?([^\"]+)\">" + name + "<").matcher(tree);
            assertTrue(tree, link.find());
            String block = get("inventorydetail.do?" + link.group(1));
            assertTrue(block, block.contains("<td>") && !block.contains("id=\"error\"") && !block.contains("[")
                    && block.contains("<a href=\"/webconsole/help/inventory.html#"));
        }
    }

    @Test
    public void inventoryFromAlert() throws Exception {
        showHosts();
        // Coming from an alert, the source is ClimbTrail_Flag_Alert and no nodeType is sent.
        String tree = get("inventorylist.do?source=ClimbTrail_Flag_Alert&nodeId=14&agentName=linux01");
        assertTrue(tree, tree.contains("Inventory of linux01"));
    }
}
