/*
 * Drives the server alert log pages of the web console over HTTP, after logging in and opening the
 * host list, and checks the info form, search results, paging and file deletion. search reads
 * startDate and endDate from the info page and posts them back with today's date as both ends of
 * the range. The record checks therefore rely on the server holding a record dated today.
 * deleteAlertLogFiles switches to a browser that runs the page scripts, so the checkbox and Delete
 * button work as a user would drive them.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;

import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlCheckBoxInput;
import org.htmlunit.html.HtmlPage;
import org.junit.Before;
import org.junit.Test;

/** The server alert log of linux01 (node 14) and its files (deleted on server01, node 11). */
public class AlertLogTest extends ConsoleTestBase {

    private static final String HOST = "nodeID=14&hostName=linux01";

    @Before
    public void logIn() throws Exception {
        login();
        // Each test starts from the host list, the way a browser would reach the log pages.
        showHosts();
    }

    /** A search of linux01's log for today with the given alert id. */
    private String search(String alertID) throws Exception {
        String info = get("alertloginfo.do?nodeID=14&agentName=linux01");
        LocalDate day = LocalDate.now();
        // Month and day are zero-padded: for example, the fifth of March gives "03" and "05".
        String y = String.valueOf(day.getYear()), m = String.format("%02d", day.getMonthValue()),
                d = String.format("%02d", day.getDayOfMonth());
        return post("alertlogdata.do", "nodeID", "14", "hostName", "linux01", "isPagination", "false",
                "startDate", field(info, "startDate"), "endDate", field(info, "endDate"), "fromYear", y,
                "fromMonth", m, "fromDay", d, "toYear", y, "toMonth", m, "toDay", d, "alertID", alertID);
    }

    @Test
    public void alertLogInfo() throws Exception {
        String page = get("alertloginfo.do?nodeID=14&agentName=linux01");
        // The trail paragraph must hold plain text and come directly before the form.
        assertTrue(page, page.contains("Server alert log of linux01") && page.matches("(?s).*<p id=\"trail\">[^<]+</p>\\s*<form.*")
                && page.contains("name=\"startDate\""));
    }

    @Test
    public void searchFindsTodaysRecords() throws Exception {
        String page = search("");
        assertTrue(page, page.contains("Disk usage 85%"));
    }

    @Test
    public void searchWithoutMatchIsAWarning() throws Exception {
        String page = search("0x7777");
        assertTrue(page, page.contains("id=\"warning\""));
    }

    @Test
    public void badAlertIdIsAnInputError() throws Exception {
        String page = search("zz");
        // A malformed alert id returns the input error message with this id rather than a warning.
        assertTrue(page, page.contains("KASM1804F-E"));
    }

    @Test
    public void paging() throws Exception {
        search("");
        // The request carries no search terms, so it depends on the search just posted in the same
        // session cookie.
        String page = get("alertlogpage.do?isPagination=true&pageNumber=1&totalpage=1&" + HOST);
        assertTrue(page, page.contains("Disk usage 85%"));
    }

    @Test
    public void deleteAlertLogFiles() throws Exception {
        get("alertlogdelinfo.do?nodeID=11&hostName=server01");
        // Fetched with the plain HTTP client to see how the paged list writes the checkbox values.
        String paged = get("alertlogdelpage.do?isPagination=true&pageNumber=1&totalpage=1&nodeID=11&hostName=server01");
        try (WebClient browser = browser()) {
            HtmlPage files = browser.getPage(BASE + "alertlogdelinfo.do?nodeID=11&hostName=server01");
            HtmlCheckBoxInput box = (HtmlCheckBoxInput) files.getElementsByName("alertLogFileDelTime").get(0);
            String time = box.getValueAttribute();
            // The paged list writes values in the value = '...' form, which field also recognises.
            assertTrue(paged, paged.contains("value = '" + time + "'"));
            box.setChecked(true);
            String left = ((HtmlPage) files.getForms().get(0).getInputByValue("Delete").click()).asXml();
            assertTrue(left, left.contains("Alert log files of server01"));
            // After deletion, the chosen time no longer appears as a checkbox value on the
            // returned list.
            assertFalse(left, left.contains("value=\"" + time + "\""));
        }
    }
}
