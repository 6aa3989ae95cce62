package JP.co.Elbelio.soft.System_Manager.webconsole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/** Issue 13: the settings screens, each shown, changed and seen changed, and an out-of-range value refused. */
public class SettingsTest extends ConsoleTestBase {

    @Before
    public void logIn() throws Exception {
        login();
    }

    @Test
    public void webConsoleAlertSetting() throws Exception {
        assertTrue(field(get("webconsolealertsetting.do"), "alertno") != null);
        String done = post("webconsolealertsettingset.do", "alertno", "30");
        assertTrue(done, done.contains("id=\"completion\""));
        assertEquals("30", field(get("webconsolealertsetting.do"), "alertno"));
        assertTrue(post("webconsolealertsettingset.do", "alertno", "200").contains("KASM1802D-E"));
    }

    @Test
    public void managerNetworkSetting() throws Exception {
        String shown = get("managernetworksetting.do?hdnNodeId=1");
        String node = field(shown, "hdnNodeId");
        String done = post("managernetworksettingset.do", "hdnNodeId", node, "cmdTimeOut", "45");
        assertTrue(done, done.contains("id=\"completion\""));
        assertEquals("45", field(get("managernetworksetting.do?hdnNodeId=" + node), "cmdTimeOut"));
        assertTrue(post("managernetworksettingset.do", "hdnNodeId", node, "cmdTimeOut", "0").contains("KASM1802D-E"));
    }

    @Test
    public void agentNetworkSetting() throws Exception {
        String shown = get("agentnetworksetting.do?hdnNodeId=14");
        assertTrue(shown, field(shown, "cmdTimeOut") != null);
        String done = post("agentnetworksettingset.do", "hdnNodeId", "14", "cmdTimeOut", "40",
                "keepAliveFlag", "true", "hdnKeepAlive", "90");
        assertTrue(done, done.contains("id=\"completion\""));
        shown = get("agentnetworksetting.do?hdnNodeId=14");
        assertEquals("40", field(shown, "cmdTimeOut"));
        assertEquals("90", field(shown, "hdnKeepAlive"));
        assertTrue(post("agentnetworksettingset.do", "hdnNodeId", "14", "cmdTimeOut", "601").contains("KASM1802D-E"));
    }

    @Test
    public void agentAlertSetting() throws Exception {
        String shown = get("agentalertsetting.do?hdnNodeId=14");
        assertTrue(shown, field(shown, "logFileDays") != null);
        String done = post("agentalertsettingset.do", "hdnNodeId", "14", "hdnAlertLev", "20",
                "appLogFlag", "true", "logFileSize", "2048", "logFileDays", "20");
        assertTrue(done, done.contains("id=\"completion\""));
        shown = get("agentalertsetting.do?hdnNodeId=14");
        assertEquals("20", field(shown, "logFileDays"));
        assertEquals("20", field(shown, "hdnAlertLev"));
        assertTrue(post("agentalertsettingset.do", "hdnNodeId", "14", "hdnAlertLev", "20",
                "logFileSize", "2048", "logFileDays", "91").contains("KASM1802D-E"));
    }

    @Test
    public void agentUsageRateSetting() throws Exception {
        String shown = get("agentusagerate.do?hdnNodeId=14");
        String[] names = {"hdnNodeId", "hdnDeviceID", "hdnThresholdDeviceNames", "hdnUsageRateCheckBoxValues",
            "hdnPollIntervalValues", "hdnSamplingCountValues", "hdnCpuParamValues", "hdnMemoryParamValues",
            "hdnDriveParamValues"};
        String[] form = new String[names.length * 2];
        for (int i = 0; i < names.length; i++) {
            form[2 * i] = names[i];
            form[2 * i + 1] = field(shown, names[i]);
        }
        String polls = form[9];
        form[9] = polls.replaceFirst("^[0-9]+", "120");
        String done = post("agentusagerateset.do", form);
        assertTrue(done, done.contains("id=\"completion\""));
        assertEquals(form[9], field(get("agentusagerate.do?hdnNodeId=14"), "hdnPollIntervalValues"));
        form[9] = polls.replaceFirst("^[0-9]+", "0");
        assertTrue(post("agentusagerateset.do", form).contains("id=\"error\""));
    }

    @Test
    public void agentAlertAttributesAndPaging() throws Exception {
        String shown = get("agentalertattribute.do?hdnNodeId=14&hostName=linux01");
        String row = field(shown, "alertAttribute");
        assertTrue(shown, row != null);
        String[] cells = row.split("-:-");
        cells[5] = "7";
        String done = post("agentalertattributeset.do?hdnNodeId=14&hostName=linux01", "isPagination", "false",
                "alertAttribute", String.join("-:-", cells));
        assertTrue(done, done.contains("id=\"completion\""));
        shown = get("agentalertattribute.do?hdnNodeId=14&hostName=linux01");
        assertEquals("7", field(shown, "alertAttribute").split("-:-")[5]);
        String page = get("alertattributepage.do?isPagination=true&pageNumber=1&totalpage=1&hdnNodeId=14&hostName=linux01");
        assertTrue(page, page.contains("name=\"alertAttribute\""));
        String found = post("agentalertattributeset.do?hdnNodeId=14&hostName=linux01", "hdnSearchFlag", "true",
                "alertID", cells[0], "hdnAlertID", cells[0]);
        assertTrue(found, found.contains("value=\"" + cells[0] + "-:-"));
        assertTrue(post("agentalertattributeset.do?hdnNodeId=14&hostName=linux01", "hdnSearchFlag", "true",
                "alertID", "zz", "hdnAlertID", "zz").contains("KASM1804F-E"));
        cells[5] = "70000";
        assertTrue(post("agentalertattributeset.do?hdnNodeId=14&hostName=linux01", "isPagination", "false",
                "alertAttribute", String.join("-:-", cells)).contains("KASM1802D-E"));
    }
}
