/*
 * Starts one ExampleServer for the class and gives each test a fresh HtmlUnit WebClient with CSS
 * off, then drives the sed example pages as a user would. Many controls post their form from
 * script, so the page a click returns can be stale. The click helper and shown() instead wait
 * briefly for background script and then read the current window's page. The tests check posted
 * query strings, DOM state kept across posts, and styles and attributes that the script sets. The
 * last tests check the SVG drawn for graphs and the legend text kept in the script's data.
 */
package jp.co.elbelio.soft.example.sed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URLEncoder;

import org.htmlunit.WebClient;
import org.htmlunit.html.DomElement;
import org.htmlunit.html.HtmlInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSelect;
import org.htmlunit.javascript.host.event.KeyboardEvent;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import jp.co.elbelio.soft.example.ExampleServer;

/**
 * Drives the sed example pages in a headless browser running the library's client script
 * (jscripts/WebCommonGUI01.js): a script error fails the test.
 */
public class SedScriptTest {

    private static ExampleServer server;
    /**
     * Created anew before each test and closed after it.
     */
    private WebClient browser;

    @BeforeClass
    public static void start() throws Exception {
        server = new ExampleServer(0);
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    @Before
    public void open() {
        // Only CSS is switched off. HtmlUnit's default of throwing on script errors is left in
        // place.
        browser = new WebClient();
        browser.getOptions().setCssEnabled(false);
    }

    @After
    public void close() {
        browser.close();
    }

    private HtmlPage page(String name) throws Exception {
        return browser.getPage("http://127.0.0.1:" + server.getPort() + "/sed/" + name);
    }

    /** Clicks the element and returns the page the window shows then (the next one after a post). */
    private HtmlPage click(HtmlPage page, String id) throws Exception {
        // The page click() returns is ignored; shown() reads the page the window holds once
        // background script has had time to post.
        page.getElementById(id).click();
        return shown();
    }

    private HtmlPage shown() {
        // Waits up to 500 ms for pending background script before reading the window.
        browser.waitForBackgroundJavaScript(500);
        return (HtmlPage) browser.getCurrentWindow().getEnclosedPage();
    }

    private static String query(HtmlPage page) {
        // getQuery returns null when the URL has no query, which is why one caller wraps it in
        // String.valueOf.
        return page.getUrl().getQuery();
    }

    private static String text(HtmlPage page, String id) {
        // Raw text content, without the whitespace normalising that asNormalizedText applies.
        return page.getElementById(id).getTextContent();
    }

    @Test
    public void bodyLoadsAndButtonsCallTheirHandlers() throws Exception {
        HtmlPage common = page("common.jsp");
        assertEquals("Loaded", text(common, "state"));
        // Dispatches a real resize event, so the state text goes from "Loaded" to "Resized" only
        // if the page listens for the event.
        common.executeJavaScript("window.dispatchEvent(new Event('resize'))");
        assertEquals("Resized", text(common, "state"));
        HtmlPage buttons = page("actbutton.jsp");
        click(buttons, "refresh");
        assertEquals("Refreshed by refresh", text(buttons, "state"));
        // After the click, the button's image source is expected to end in refresh_hl.gif.
        assertTrue(((HtmlInput) buttons.getElementById("refresh")).getSrc().endsWith("refresh_hl.gif"));
    }

    @Test
    public void checkBoxesAndRadioButtonsPostTheirState() throws Exception {
        HtmlPage boxes = page("checkbox.jsp");
        assertTrue(((HtmlInput) boxes.getElementById("backup")).isChecked());
        boxes.getElementById("services2").click();
        // The form is sent as a GET, so the URL's query is exactly what was posted. Backup is on,
        // and after the click on services2 only services1=web remains.
        assertEquals("backup=on&services1=web", query(click(boxes, "send")));
        HtmlPage radios = page("radiobutton.jsp");
        assertTrue(((HtmlInput) radios.getElementById("mode2")).isChecked());
        radios.getElementById("mode1").click();
        // mode2 is checked at load; clicking mode1 makes the post carry mode=auto.
        assertEquals("mode=auto", query(click(radios, "send")));
    }

    @Test
    public void listBoxesPostTheirSelection() throws Exception {
        assertEquals("hosts=b", query(click(page("listbox.jsp"), "send")));
        HtmlPage combo = page("combobox.jsp");
        ((HtmlSelect) combo.getElementById("os_list")).setSelectedAttribute("windows", true);
        assertEquals("Windows", ((HtmlInput) combo.getElementById("os")).getValue());
        assertTrue(query(click(combo, "send")).startsWith("os=Windows"));
        HtmlPage members = page("multilistbox.jsp");
        ((HtmlSelect) members.getElementById("members_leftbox")).setSelectedAttribute("bob", true);
        click(members, "members_add_button");
        assertEquals("members=alice&members=bob&action=save", query(click(members, "save")).replaceAll("members_leftbox=[a-z]*&?", ""));
        members = page("multilistbox.jsp");
        ((HtmlSelect) members.getElementById("members")).setSelectedAttribute("alice", true);
        click(members, "members_remove_button");
        // Removing alice moves her back to the left box, which then holds two options, and the
        // send no longer posts her.
        assertEquals(2, ((HtmlSelect) members.getElementById("members_leftbox")).getOptionSize());
        assertFalse(String.valueOf(query(click(members, "send"))).contains("members=alice"));
    }

    @Test
    public void sliderAndSpinBoxMoveWithinTheirRange() throws Exception {
        HtmlPage slider = page("slider.jsp");
        click(slider, "volumeUp");
        // volumeUp is expected to leave the box at 60.
        assertEquals("60", ((HtmlInput) slider.getElementById("volumeBox")).getValue());
        ((HtmlInput) slider.getElementById("volumeBox")).setValue("97");
        slider.getElementById("volumeBox").focus();
        // The focus and blur fire the box's change handling; 97 entered is posted as
        // volume_value=100.
        slider.getElementById("volumeBox").blur();
        assertEquals("volume_value=100", query(click(slider, "send")));
        HtmlPage spin = page("spinbox.jsp");
        click(spin, "port_up_button");
        // One up click is expected to give 8081.
        assertEquals("8081", ((HtmlInput) spin.getElementById("port")).getValue());
        ((HtmlInput) spin.getElementById("port")).setValue("70000");
        spin.getElementById("port").focus();
        spin.getElementById("port").blur();
        // 70000 is beyond the highest port number and is posted as 65535.
        assertEquals("port=65535", query(click(spin, "send")));
    }

    @Test
    public void tabsShowTheClickedTabsContent() throws Exception {
        HtmlPage tabs = page("tab.jsp");
        // Tabs switch by position: the shown content is static and the hidden one absolute.
        assertEquals("static", ((DomElement) tabs.getElementById("hostTabs_6_div")).getStyleElement("position").getValue());
        tabs.getAnchorByText("Network").click();
        assertEquals("static", ((DomElement) tabs.getElementById("hostTabs_7_div")).getStyleElement("position").getValue());
        assertEquals("absolute", ((DomElement) tabs.getElementById("hostTabs_6_div")).getStyleElement("position").getValue());
    }

    @Test
    public void menusExplorerAndCrumbTrailOpenAndFollowTheirItems() throws Exception {
        HtmlPage menu = page("menu.jsp");
        click(menu, "fileMenu");
        // The style is trimmed because it may carry spaces around the declaration.
        assertEquals("visibility: visible;", menu.getElementById("fileMenuItem").getAttribute("style").trim());
        menu.getAnchorByText("Close").click();
        assertEquals("Closed by close", text(menu, "state"));
        assertEquals("visibility: hidden;", menu.getElementById("fileMenuItem").getAttribute("style").trim());
        HtmlPage explorer = page("explorer.jsp");
        // The div element is held across the click, so the same node's style is read before and
        // after.
        DomElement views = (DomElement) explorer.getElementById("views").getElementsByTagName("div").get(0);
        assertEquals("", views.getAttribute("style"));
        ((DomElement) explorer.getElementById("views").getElementsByTagName("a").get(0)).click();
        assertEquals("display: none;", views.getAttribute("style"));
        assertTrue(((HtmlPage) explorer.getAnchorByText("Home").click()).getUrl().getPath().endsWith("/sed/common.jsp"));
        assertTrue(((HtmlPage) page("crumbtrail.jsp").getAnchorByText("Home").click()).getUrl().getPath().endsWith("/sed/common.jsp"));
    }

    @Test
    public void treeNodesCloseOpenAndCheckThroughThePostedState() throws Exception {
        HtmlPage tree = page("tree.jsp");
        // The checkbox click only changes the page; the switch click that follows posts it along
        // with the tree state.
        tree.getElementById("hostTree.alpha.checkbox").click();
        // Closing the all node removes alpha's elements from the page; the second switch reopens
        // the node.
        tree = click(tree, "hostTree.all.switchIcon");
        assertTrue(tree.getElementById("hostTree.alpha") == null);
        tree = click(tree, "hostTree.all.switchIcon");
        assertTrue(tree.getElementById("hostTree.alpha") != null);
        // Alpha's checkbox is still checked after the two posts, while beta, never clicked, is
        // not.
        assertTrue(((HtmlInput) tree.getElementById("hostTree.alpha.checkbox")).isChecked());
        assertFalse(((HtmlInput) tree.getElementById("hostTree.beta.checkbox")).isChecked());
        tree.getAnchorByText("All hosts").click();
        tree = shown();
        // The hidden field hostTree0 carries the posted state, here with requestType set to
        // refresh.
        assertTrue(((HtmlInput) tree.getElementById("hostTree0")).getValue().contains("<P n=\"requestType\" t=\"s\" v=\"refresh\"/>"));
        assertTrue(tree.getElementById("hostTree.alpha") != null);
        tree.getAnchorByText("beta").click();
        // getFile keeps the query, so the link must lead to proptable.jsp with name=beta.
        assertEquals("/sed/proptable.jsp?name=beta", shown().getUrl().getFile());
    }

    @Test
    public void tableSortsAndPagesThroughThePostedState() throws Exception {
        HtmlPage table = page("table.jsp");
        // Expects the table body not to sit inside any div whose style contains "none".
        assertTrue(table.getFirstByXPath("//tbody[@id='hostTable.tbody']/ancestor::div[contains(@style, 'none')]") == null);
        // Sorting by column 0 with two rows per page puts gamma first. wcg5 then leads to the
        // other page, whose first row is alpha.
        table = click(table, "hostTable0.th");
        assertEquals("gamma", text(table, "hostTable0.0.td"));
        table = click(table, "wcg5");
        assertEquals("alpha", text(table, "hostTable0.0.td"));
        HtmlInput pageNumber = (HtmlInput) table.getElementById("hostTableTextField.paging");
        pageNumber.setValue("");
        pageNumber.type("1");
        // The return key is typed as a keystroke so the field's key handler posts page 1, giving
        // gamma first again.
        pageNumber.type(KeyboardEvent.DOM_VK_RETURN);
        table = shown();
        assertEquals("gamma", text(table, "hostTable0.0.td"));
        ((HtmlSelect) table.getElementById("hostTableList.paging")).setSelectedAttribute("10", true);
        table = shown();
        // With 10 rows per page all three hosts show in descending order, so alpha is in row 2.
        assertEquals("alpha", text(table, "hostTable2.0.td"));
        // at the client: the rows move and the mark goes to the sorted column
        HtmlPage client = page("table.jsp?sortAt=client");
        client.getElementById("hostTable0.th").click();
        // Client sorting reorders only the rows on the page: beta comes first, and the column 0
        // mark's title becomes "Sort descending".
        assertEquals("beta", ((DomElement) client.getFirstByXPath("//tbody[@id='hostTable.tbody']/tr[1]/td[2]")).asNormalizedText());
        assertEquals("Sort descending", ((DomElement) client.getFirstByXPath("//th[@id='hostTable0.th']//img")).getAttribute("title"));
        client.getElementById("hostTable1.th").click();
        assertEquals("alpha", ((DomElement) client.getFirstByXPath("//tbody[@id='hostTable.tbody']/tr[1]/td[2]")).asNormalizedText());
        // Sorting by column 1 clears the mark title on column 0 and gives column 1 the ascending
        // image.
        assertEquals("", ((DomElement) client.getFirstByXPath("//th[@id='hostTable0.th']//img")).getAttribute("title"));
        assertTrue(((DomElement) client.getFirstByXPath("//th[@id='hostTable1.th']//img")).getAttribute("src").endsWith("wcg-sort-ascend.gif"));
    }

    @Test
    public void tableRowSelectionActionsAndFilterArePosted() throws Exception {
        HtmlPage table = page("table.jsp");
        // Select all checks every row. Unchecking row 0 then unchecks select all.
        table.getElementById("hostTable.selectAll").click();
        assertTrue(((HtmlInput) table.getElementById("hostTable0.cx")).isChecked());
        table.getElementById("hostTable0.cx").click();
        assertFalse(((HtmlInput) table.getElementById("hostTable.selectAll")).isChecked());
        // wcg5 and then wcg3 post to another page and back; the checks made before are kept
        // through the posted state.
        table = click(table, "wcg5");
        table = click(table, "wcg3");
        assertTrue(((HtmlInput) table.getElementById("hostTable1.cx")).isChecked());
        assertFalse(((HtmlInput) table.getElementById("hostTable0.cx")).isChecked());
        table = click(table, "restart");
        assertEquals("Restarted: beta", text(table, "done"));
        ((DomElement) table.getFirstByXPath("//tr[@id='hostTable1.tr']//input[@title='Stop']")).click();
        table = shown();
        assertEquals("Stopped: beta", text(table, "done"));
        HtmlInput value = (HtmlInput) table.getElementById("wcg12").getElementsByTagName("input").get(0);
        click(table, "wcg1");
        // wcg1 opens the filter and puts focus on the first input of wcg12.
        assertEquals(value, table.getFocusedElement());
        value.setValue("et");
        // Of the three hosts only beta contains "et", so after wcg9 the table holds one row. wcg2
        // drops the filter and alpha and beta return.
        table = click(table, "wcg9");
        assertEquals("beta", text(table, "hostTable0.0.td"));
        assertTrue(table.getElementById("hostTable1.tr") == null);
        table = click(table, "wcg2");
        assertEquals("alpha", text(table, "hostTable0.0.td"));
        assertEquals("beta", text(table, "hostTable1.0.td"));
        // the select all item as links
        HtmlPage links = page("table.jsp?sortAt=client");
        // Under sortAt=client the select-all item inside the paging table is the one expected to
        // be shown, and clicking it checks row 1.
        DomElement selectAll = links.getFirstByXPath("//table[@id='hostTable.paging']//input[@id='hostTable1.cc']");
        assertFalse(selectAll.getAttribute("style").contains("none"));
        selectAll.click();
        assertTrue(((HtmlInput) links.getElementById("hostTable1.cx")).isChecked());
    }

    @Test
    public void graphsAreDrawnFromTheirData() throws Exception {
        HtmlPage graphs = page("graph.jsp");
        // the CPU line from (0, 20) to (12, 75) over axes from 0 to 12 and 0 to 100
        DomElement plot = (DomElement) graphs.getElementById("cpuGraph_Div0").getFirstChild();
        int width = Integer.parseInt(plot.getAttribute("width"));
        int height = Integer.parseInt(plot.getAttribute("height"));
        assertEquals("0," + Math.round(height * 0.8) + " " + width + "," + Math.round(height * 0.25),
            ((DomElement) plot.getFirstChild()).getAttribute("points"));
        // Splitting on "<rect " gives three pieces, so exactly two rect elements are drawn.
        assertEquals(3, graphs.getElementById("diskGraph_Div0").asXml().split("<rect ").length);
        assertTrue(graphs.getElementById("memGraph_Div0").asXml().contains("<circle "));
        graphs.getAnchorByText("30%").click();
        // Clicking the 30% label reports the first sector of memGraph.
        assertEquals("Picked memGraph.sector.0;", text(graphs, "state"));
    }

    @Test
    public void aHostOpenedByItsIconShowsNoSwitchLink() throws Exception {
        // Clicking alpha's switch icon posts and opens that host, after which the host shows no
        // switch icon of its own.
        HtmlPage tree = click(page("tree.jsp"), "hostTree.alpha.switchIcon");
        assertTrue(tree.getElementById("hostTree.alpha.switchIcon") == null);
        String html = tree.getWebResponse().getContentAsString();
        // Counts "<a " against "</a>" in the raw response text: every anchor opened is closed.
        assertEquals(html, html.split("<a ", -1).length, html.split("</a>", -1).length);
    }

    @Test
    public void graphsTakeLegendTitlesWithQuotesAndLineBreaks() throws Exception {
        // The legend holds an apostrophe, double quotes and a line break; it is sent URL-encoded
        // as the legend parameter.
        String legend = "Tom's \"disk\"\nload";
        HtmlPage graphs = page("graph.jsp?legend=" + URLEncoder.encode(legend, "UTF-8"));
        // Each entry is pasted as the arguments of uicManager.find: a graph class and its id.
        // Every graph's first legend title must come back equal to the original string.
        for (String graph : new String[] {"WcgLineGraphUIC, 'cpuGraph'", "WcgStackedBarGraphUIC, 'diskGraph'", "WcgPieGraphUIC, 'memGraph'"}) {
            assertEquals(graph, legend, graphs.executeJavaScript(
                "_wcgVars.uicManager.find(" + graph + ").data.dataList[0].legendTitle").getJavaScriptResult());
        }
    }
}
