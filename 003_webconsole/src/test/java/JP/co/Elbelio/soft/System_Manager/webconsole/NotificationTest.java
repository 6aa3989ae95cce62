/*
 * Exercises the notification alert screens: listing and searching, paging, confirming and
 * deleting, and sorting and paging in a scripted browser. Each test logs in first. Searches go
 * through search, which posts to notificationalert.do with isPagination false placed ahead of the
 * caller's name-value pairs. Confirm and delete send alertIndex values of the form key;state,
 * where the state is - before confirmation and Confirmed after.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;

import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlCheckBoxInput;
import org.htmlunit.html.HtmlPage;
import org.junit.Before;
import org.junit.Test;

/** The notification alerts of the manager stand-in. */
public class NotificationTest extends ConsoleTestBase {

    @Before
    public void logIn() throws Exception {
        login();
    }

    private String search(String... nameValues) throws Exception {
        // Makes an array two longer. For search("occurrenceHost", "linux01") it holds
        // isPagination, false, occurrenceHost, linux01, the flat name-value list that post takes.
        String[] all = new String[nameValues.length + 2];
        all[0] = "isPagination";
        all[1] = "false";
        System.arraycopy(nameValues, 0, all, 2, nameValues.length);
        return post("notificationalert.do", all);
    }

    @Test
    public void listAndSearch() throws Exception {
        String list = get("notificationalert.do");
        assertTrue(list, list.contains("Fan 2 stopped") && list.contains("CPU temperature high"));
        // Only linux01's alert may carry the inventory link; no link may name server01.
        assertTrue(list, list.contains("opInventory('inventorylist.do?agentName=linux01&source=ClimbTrail_Flag_Alert&nodeId=14'")
                && !list.contains("agentName=server01"));
        String found = search("occurrenceHost", "linux01");
        // Searching for host linux01 keeps its CPU alert and leaves out the fan alert.
        assertTrue(found, found.contains("CPU temperature high") && !found.contains("Fan 2 stopped"));
    }

    /** A host link of the alert list opens the host's inventory right after log-in. */
    @Test
    public void hostLinkRightAfterLogIn() throws Exception {
        try (WebClient browser = browser()) {
            HtmlPage page = browser.getPage(BASE + "notificationalert.do");
            page.getAnchorByText("linux01").click();
            // The link opens the inventory in the window named inventory, which is read from the
            // browser after the click.
            HtmlPage inventory = (HtmlPage) browser.getWebWindowByName("inventory").getEnclosedPage();
            assertTrue(inventory.asXml(), inventory.asNormalizedText().contains("Inventory of linux01"));
        }
    }

    @Test
    public void searchWithoutMatchIsAWarning() throws Exception {
        // An alert ID that matches nothing must bring the warning element.
        String page = search("alertID", "0x7777");
        assertTrue(page, page.contains("id=\"warning\""));
    }

    /** Months are chosen 01 to 12, so a range from the last day of January to the next day is valid. */
    @Test
    public void searchFromTheLastDayOfAMonth() throws Exception {
        String page = search("fromYear", "2026", "fromMonth", "01", "fromDay", "31", "toYear", "2026", "toMonth", "02", "toDay", "01");
        // The range must pass the date checks: the warning element shows, and KASM18033-E does
        // not.
        assertTrue(page, page.contains("id=\"warning\"") && !page.contains("KASM18033-E"));
    }

    @Test
    public void paging() throws Exception {
        get("notificationalert.do");
        // Requests page 1 of 1 once the list has been shown in the session.
        String page = get("notificationalertpage.do?isPagination=true&pageNumber=1&totalpage=1");
        assertTrue(page, page.contains("CPU temperature high"));
    }

    @Test
    public void confirm() throws Exception {
        String list = get("notificationalert.do");
        // The first alertIndex value on the list is confirmed as is.
        String key = field(list, "alertIndex");
        String page = post("notificationalertconfirm.do", "alertIndex", key);
        assertTrue(page, page.contains("Confirmed"));
    }

    @Test
    public void deleteConfirmedAlertsOnly() throws Exception {
        // Keeps only the key, the part before the first ;.
        String key = field(get("notificationalert.do"), "alertIndex").split(";")[0];
        // Deleting the alert while its state is - must be refused with KASM1804E-E; it is then
        // confirmed and deleted with state Confirmed.
        String refused = post("notificationalertdelete.do", "alertIndex", key + ";-");
        assertTrue(refused, refused.contains("KASM1804E-E"));
        post("notificationalertconfirm.do", "alertIndex", key + ";-");
        String page = post("notificationalertdelete.do", "alertIndex", key + ";Confirmed");
        // The list may come back, or the warning once no alerts are left; either way the deleted
        // key must be gone.
        assertTrue(page, page.contains("Notification alerts") || page.contains("id=\"warning\""));
        assertFalse(page, page.contains("name=\"alertIndex\" value=\"" + key + ";"));
    }

    @Test
    public void pageSortAndConfirmInABrowser() throws Exception {
        // Sets 5 alerts per page for this test; the finally block restores 20 even if an assertion
        // fails.
        post("webconsolealertsettingset.do", "alertno", "5");
        try (WebClient browser = browser()) {
            HtmlPage page = browser.getPage(BASE + "notificationalert.do");
            List<String> hosts = column(page, 4);
            // Five rows fill the first page, and Next shows the remaining two.
            assertEquals(5, hosts.size());
            HtmlPage next = page.getForms().get(0).getInputByValue("Next").click();
            assertEquals(2, column(next, 4).size());
            page = browser.getPage(BASE + "notificationalert.do");
            // Clicking Host once sorts ascending and clicking again descending; both are compared
            // with the five first-page hosts sorted in Java.
            page.getAnchorByText("Host").click();
            Collections.sort(hosts);
            assertEquals(hosts, column(page, 4));
            page.getAnchorByText("Host").click();
            Collections.reverse(hosts);
            assertEquals(hosts, column(page, 4));
            // Picks the first box whose value holds ;-, an unconfirmed alert. After Confirm, the
            // page must show the same key with ;Confirmed.
            HtmlCheckBoxInput box = (HtmlCheckBoxInput) page.getFirstByXPath("//input[@name='alertIndex' and contains(@value, ';-')]");
            String key = box.getValueAttribute();
            box.setChecked(true);
            HtmlPage confirmed = page.getForms().get(0).getInputByValue("Confirm").click();
            assertTrue(confirmed.asXml(), confirmed.asXml().contains("value=\"" + key.split(";")[0] + ";Confirmed\""));
        } finally {
            post("webconsolealertsettingset.do", "alertno", "20");
        }
    }
}
