/*
 * Each settings screen is read, changed, read again to see the change, and then sent an
 * out-of-range value that must bring KASM1802D-E or an error element. Raw posts send hidden fields
 * directly, while the agent alert, usage rate and alert attribute screens are driven through their
 * forms in a scripted browser. Node 14 is linux01 and node 11 is server01 throughout.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlForm;
import org.htmlunit.html.HtmlInput;
import org.htmlunit.html.HtmlPage;
import org.junit.Before;
import org.junit.Test;

/** The settings screens, each shown, changed and seen changed, and an out-of-range value refused. */
public class SettingsTest extends ConsoleTestBase {

    @Before
    public void logIn() throws Exception {
        login();
    }

    @Test
    public void webConsoleAlertSetting() throws Exception {
        // The alertno field must be present before it is changed.
        assertTrue(field(get("webconsolealertsetting.do"), "alertno") != null);
        String done = post("webconsolealertsettingset.do", "alertno", "30");
        assertTrue(done, done.contains("id=\"completion\""));
        assertEquals("30", field(get("webconsolealertsetting.do"), "alertno"));
        // The value 200 is refused with KASM1802D-E.
        assertTrue(post("webconsolealertsettingset.do", "alertno", "200").contains("KASM1802D-E"));
    }

    @Test
    public void managerNetworkSetting() throws Exception {
        String shown = get("managernetworksetting.do?hdnNodeId=1");
        // The node id is read back from the page's hdnNodeId field rather than assumed.
        String node = field(shown, "hdnNodeId");
        String done = post("managernetworksettingset.do", "hdnNodeId", node, "cmdTimeOut", "45");
        assertTrue(done, done.contains("id=\"completion\""));
        assertEquals("45", field(get("managernetworksetting.do?hdnNodeId=" + node), "cmdTimeOut"));
        // A command timeout of 0 is refused.
        assertTrue(post("managernetworksettingset.do", "hdnNodeId", node, "cmdTimeOut", "0").contains("KASM1802D-E"));
    }

    @Test
    public void agentNetworkSetting() throws Exception {
        String shown = get("agentnetworksetting.do?hdnNodeId=14");
        assertTrue(shown, field(shown, "cmdTimeOut") != null);
        // Keep-alive is switched on with 90 in hdnKeepAlive, and both values must read back.
        String done = post("agentnetworksettingset.do", "hdnNodeId", "14", "cmdTimeOut", "40",
                "keepAliveFlag", "true", "hdnKeepAlive", "90");
        assertTrue(done, done.contains("id=\"completion\""));
        shown = get("agentnetworksetting.do?hdnNodeId=14");
        assertEquals("40", field(shown, "cmdTimeOut"));
        assertEquals("90", field(shown, "hdnKeepAlive"));
        // A timeout of 601 is refused, with no keep-alive fields sent.
        assertTrue(post("agentnetworksettingset.do", "hdnNodeId", "14", "cmdTimeOut", "601").contains("KASM1802D-E"));
    }

    @Test
    public void agentAlertSetting() throws Exception {
        try (WebClient browser = browser()) {
            HtmlPage shown = browser.getPage(BASE + "agentalertsetting.do?hdnNodeId=14");
            HtmlForm form = shown.getForms().get(0);
            // Checks the level boxes valued 16 and 4 and clears every other; the later GET must
            // show exactly those two checked.
            for (HtmlInput level : form.getInputsByName("level")) {
                level.setChecked(level.getValueAttribute().equals("16") || level.getValueAttribute().equals("4"));
            }
            form.getInputByName("logFileDays").setValue("20");
            String done = ((HtmlPage) form.getInputByValue("Save").click()).asXml();
            assertTrue(done, done.contains("id=\"completion\""));
        }
        String shown = get("agentalertsetting.do?hdnNodeId=14");
        assertEquals("20", field(shown, "logFileDays"));
        assertTrue(shown, shown.contains("value=\"16\" checked") && shown.contains("value=\"4\" checked")
                && !shown.contains("value=\"2\" checked") && !shown.contains("value=\"1\" checked"));
        // A raw post with 91 days is refused.
        assertTrue(post("agentalertsettingset.do", "hdnNodeId", "14", "hdnAlertLev", "20",
                "logFileSize", "2048", "logFileDays", "91").contains("KASM1802D-E"));
    }

    /** Sets the first polling interval of linux01's usage rate screen and saves it; returns the page shown. */
    private static String savePollInterval(WebClient browser, String seconds) throws Exception {
        HtmlPage shown = browser.getPage(BASE + "agentusagerate.do?hdnNodeId=14");
        ((HtmlInput) shown.getElementById("poll0")).setValue(seconds);
        // Clicks Save on the first form and returns the resulting page as XML.
        return ((HtmlPage) shown.getForms().get(0).getInputByValue("Save").click()).asXml();
    }

    @Test
    public void agentUsageRateSetting() throws Exception {
        try (WebClient browser = browser()) {
            String done = savePollInterval(browser, "120");
            assertTrue(done, done.contains("id=\"completion\""));
            HtmlPage shown = browser.getPage(BASE + "agentusagerate.do?hdnNodeId=14");
            assertEquals("120", ((HtmlInput) shown.getElementById("poll0")).getValue());
            // An interval of 0 brings the error element.
            assertTrue(savePollInterval(browser, "0").contains("id=\"error\""));
            // server01 given a file system device: its thresholds go in the drive field, as a drive's do
            post("agentusagerateset.do", "hdnNodeId", "11", "hdnDeviceID", "196608,262144,131072",
                    "hdnThresholdDeviceNames", "CPU,File system,Memory", "hdnUsageRateCheckBoxValues", "true,true,true",
                    "hdnPollIntervalValues", "10,60,10", "hdnSamplingCountValues", "3,3,3", "hdnCpuParamValues",
                    "1-CPU-60-true", "hdnMemoryParamValues", "1-Memory-80-true", "hdnDriveParamValues", "1-/-80-true");
            // Reopens server01's screen after the raw post above, which gave its file system
            // device the drive threshold 1-/-80-true.
            shown = browser.getPage(BASE + "agentusagerate.do?hdnNodeId=11");
            ((HtmlInput) shown.getElementsByName("rate1").get(0)).setValue("70");
            done = ((HtmlPage) shown.getForms().get(0).getInputByValue("Save").click()).asXml();
            assertTrue(done, done.contains("id=\"completion\""));
            // The saved 70 must appear in the input titled 1-/, the drive field.
            assertTrue(get("agentusagerate.do?hdnNodeId=11").contains("title=\"1-/\" value=\"70\""));
        }
    }

    /** Chooses linux01's first alert attribute, sets its threshold and saves it; returns the page shown. */
    private static HtmlPage saveThreshold(WebClient browser, String threshold) throws Exception {
        HtmlPage shown = browser.getPage(BASE + "agentalertattribute.do?hdnNodeId=14&hostName=linux01");
        // Clicking a0x0001 selects alert 0x0001, which brings its threshold into the edit field.
        shown.getElementById("a0x0001").click();
        ((HtmlInput) shown.getElementById("threshold")).setValue(threshold);
        // Clicks Save on the first form and returns the resulting page.
        return shown.getForms().get(0).getInputByValue("Save").click();
    }

    @Test
    public void agentAlertAttributesAndPaging() throws Exception {
        String set = "agentalertattributeset.do?hdnNodeId=14&hostName=linux01";
        get("agentalertattribute.do?hdnNodeId=14&hostName=linux01");
        // alertAttribute holds eleven fields joined by -:-, and its message has quotes and markup
        // in it.
        String done = post(set, "isPagination", "false", "alertAttribute",
                "0x0001-:-Fan-:-Warning-:-Fan \"2\" <i>stopped</i>-:-false-:-0-:-false-:-DoNothing-:-false-:-false-:-false");
        assertTrue(done, done.contains("id=\"completion\""));
        String shown = get("agentalertattribute.do?hdnNodeId=14&hostName=linux01");
        // The saved message must come back escaped in its cell, with no raw i tag.
        assertTrue(shown, shown.contains("<td>Fan &quot;2&quot; &lt;i&gt;stopped&lt;/i&gt;</td>") && !shown.contains("<i>"));
        try (WebClient browser = browser()) {
            String saved = saveThreshold(browser, "7").asXml();
            assertTrue(saved, saved.contains("id=\"completion\""));
            HtmlPage again = browser.getPage(BASE + "agentalertattribute.do?hdnNodeId=14&hostName=linux01");
            again.getElementById("a0x0001").click();
            // The threshold of 7 must persist when the alert is selected again.
            assertEquals("7", ((HtmlInput) again.getElementById("threshold")).getValue());
            // In the rendered text the message reads exactly as it was saved.
            assertTrue(again.asNormalizedText(), again.asNormalizedText().contains("Fan \"2\" <i>stopped</i>"));
            // A threshold of 70000 is refused with KASM1802D-E.
            assertTrue(saveThreshold(browser, "70000").asXml().contains("KASM1802D-E"));
        }
        String page = get("alertattributepage.do?isPagination=true&pageNumber=1&totalpage=1&hdnNodeId=14&hostName=linux01");
        assertTrue(page, page.contains("name = 'selectedAlert'"));
        // A search needs hdnSearchFlag true, with the ID sent in both alertID and hdnAlertID.
        String found = post(set, "hdnSearchFlag", "true", "alertID", "0x0001", "hdnAlertID", "0x0001");
        assertTrue(found, found.contains("value = '0x0001' name = 'selectedAlert'"));
        // The ID zz is refused with KASM1804F-E.
        assertTrue(post(set, "hdnSearchFlag", "true", "alertID", "zz", "hdnAlertID", "zz").contains("KASM1804F-E"));
    }
}
