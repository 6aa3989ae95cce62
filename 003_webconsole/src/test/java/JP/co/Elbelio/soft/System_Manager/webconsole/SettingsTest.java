package JP.co.Elbelio.soft.System_Manager.webconsole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
        assertTrue(shown, shown.contains("value=\"16\" checked") && shown.contains("value=\"4\" checked")
                && !shown.contains("value=\"2\" checked") && !shown.contains("value=\"1\" checked"));
        assertTrue(post("agentalertsettingset.do", "hdnNodeId", "14", "hdnAlertLev", "20",
                "logFileSize", "2048", "logFileDays", "91").contains("KASM1802D-E"));
    }

    /** The value of the input with the given id. */
    private static String byId(String page, String id) {
        Matcher m = Pattern.compile("id=\"" + id + "\" value=\"([^\"]*)\"").matcher(page);
        return m.find() ? m.group(1) : null;
    }

    /** The usage rate form as the page's script packs it from the device rows, with a first polling interval. */
    private static String[] usageForm(String page, String firstPoll) {
        List<String> ids = new ArrayList<>(), names = new ArrayList<>(), checks = new ArrayList<>(),
                polls = new ArrayList<>(), samplings = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        Matcher device = Pattern.compile("name=\"device\" value=\"([0-9]+)\" title=\"([^\"]*)\"").matcher(page);
        for (int i = 0; device.find(); i++) {
            ids.add(device.group(1));
            names.add(device.group(2));
            checks.add(String.valueOf(page.contains("id=\"check" + i + "\" checked")));
            polls.add(i == 0 ? firstPoll : byId(page, "poll" + i));
            samplings.add(byId(page, "sampling" + i));
            List<String> rates = new ArrayList<>();
            Matcher rate = Pattern.compile("name=\"rate" + i + "\" title=\"([^\"]*)\" value=\"([^\"]*)\"").matcher(page);
            for (int j = 0; rate.find(); j++) {
                rates.add(rate.group(1) + "-" + rate.group(2) + "-" + page.contains("id=\"use" + i + "_" + j + "\" checked"));
            }
            params.put(device.group(1), String.join(",", rates));
        }
        return new String[] {"hdnNodeId", "14", "hdnDeviceID", String.join(",", ids), "hdnThresholdDeviceNames",
            String.join(",", names), "hdnUsageRateCheckBoxValues", String.join(",", checks), "hdnPollIntervalValues",
            String.join(",", polls), "hdnSamplingCountValues", String.join(",", samplings), "hdnCpuParamValues",
            params.get("196608"), "hdnMemoryParamValues", params.get("131072"), "hdnDriveParamValues", params.get("65536")};
    }

    @Test
    public void agentUsageRateSetting() throws Exception {
        String shown = get("agentusagerate.do?hdnNodeId=14");
        String done = post("agentusagerateset.do", usageForm(shown, "120"));
        assertTrue(done, done.contains("id=\"completion\""));
        assertEquals("120", byId(get("agentusagerate.do?hdnNodeId=14"), "poll0"));
        assertTrue(post("agentusagerateset.do", usageForm(shown, "0")).contains("id=\"error\""));
    }

    /** The fields of the first alert attribute in the table's script rows, packed as the page's script sends them. */
    private static String[] attribute(String page) {
        Matcher row = Pattern.compile("l_varBeanCollection\\[0\\] = new thisBean\\((.*)\\);").matcher(page);
        assertTrue(page, row.find());
        List<String> values = new ArrayList<>();
        Matcher value = Pattern.compile("\"([^\"]*)\"").matcher(row.group(1));
        while (value.find()) {
            values.add(value.group(1));
        }
        return values.subList(2, 13).toArray(new String[0]);
    }

    @Test
    public void agentAlertAttributesAndPaging() throws Exception {
        String shown = get("agentalertattribute.do?hdnNodeId=14&hostName=linux01");
        String[] cells = attribute(shown);
        cells[5] = "7";
        String done = post("agentalertattributeset.do?hdnNodeId=14&hostName=linux01", "isPagination", "false",
                "alertAttribute", String.join("-:-", cells));
        assertTrue(done, done.contains("id=\"completion\""));
        shown = get("agentalertattribute.do?hdnNodeId=14&hostName=linux01");
        assertEquals("7", attribute(shown)[5]);
        String page = get("alertattributepage.do?isPagination=true&pageNumber=1&totalpage=1&hdnNodeId=14&hostName=linux01");
        assertTrue(page, page.contains("name = 'selectedAlert'"));
        String found = post("agentalertattributeset.do?hdnNodeId=14&hostName=linux01", "hdnSearchFlag", "true",
                "alertID", cells[0], "hdnAlertID", cells[0]);
        assertTrue(found, found.contains("value = '" + cells[0] + "' name = 'selectedAlert'"));
        assertTrue(post("agentalertattributeset.do?hdnNodeId=14&hostName=linux01", "hdnSearchFlag", "true",
                "alertID", "zz", "hdnAlertID", "zz").contains("KASM1804F-E"));
        cells[5] = "70000";
        assertTrue(post("agentalertattributeset.do?hdnNodeId=14&hostName=linux01", "isPagination", "false",
                "alertAttribute", String.join("-:-", cells)).contains("KASM1802D-E"));
    }
}
