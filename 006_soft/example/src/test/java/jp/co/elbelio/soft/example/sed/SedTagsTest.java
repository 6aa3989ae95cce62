/*
 * Drives the example web application end to end: one ExampleServer is started before the tests and
 * stopped after them. Each test requests a page under /sed/ and looks for fragments of the HTML it
 * returns. The response string begins with the HTTP status and a newline, which is checked before
 * the markup is examined. Because the checks are plain substring matches, they pin down exact
 * spacing, attribute order, escaping and the generated control numbers. The table test also edits
 * the state the page embeds and posts it back, one test round-trips an array through the
 * Serializer, and one test expects an error page.
 */
package jp.co.elbelio.soft.example.sed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import jp.co.elbelio.soft.example.ExampleServer;
import jp.co.elbelio.soft.sed.common.component.common.bean.Serializer;

/**
 * Runs each page of the sed tag families in the container and reads the rendered HTML.
 */
public class SedTagsTest {

    /**
     * Shared by every test in the class; it is created once in start and stopped once in stop, so
     * all requests go to the same server instance.
     */
    private static ExampleServer server;

    /**
     * Runs once before any test. Every test reads server, so if this throws, the whole class
     * fails.
     */
    @BeforeClass
    public static void start() throws Exception {
        // Constructed with 0; the tests never name a port themselves and go through server.get
        // only.
        server = new ExampleServer(0);
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    /**
     * Requests /sed/<name>.jsp (for example, page("label") asks for /sed/label.jsp) and asserts
     * the "200\n" status prefix. The full response is the failure message so a broken page shows
     * its output. The returned string still starts with that prefix, and the substring checks that
     * follow ignore it.
     */
    private static String page(String name) throws Exception {
        String response = server.get("/sed/" + name + ".jsp");
        assertTrue(response, response.startsWith("200\n"));
        return response;
    }

    /**
     * Asserts that each fragment occurs somewhere in html. It checks neither order nor position,
     * and with no parts it checks nothing. The failure message names the missing fragment and
     * includes the whole page.
     */
    private static void has(String html, String... parts) {
        for (String part : parts) {
            assertTrue(part + " in " + html, html.contains(part));
        }
    }

    @Test
    public void commonAndBody() throws Exception {
        has(page("common"), "src=\"/wcg/jscripts/WebCommonGUI01.js\"", "_wcgVars", "new WcgWindowUIC(", "<body onload=\"loaded();");
    }

    @Test
    public void setResolver() throws Exception {
        has(page("setresolver"), "<label id=\"hostLabel\"  for=\"host\" >Host&nbsp;name&nbsp;from&nbsp;the&nbsp;page&nbsp;resolver</label>");
    }

    @Test
    public void actionButton() throws Exception {
        // The first constructor arguments are expected to count up by one in page order (2 for
        // refresh, 3 for stop), so these fragments depend on how the page orders its controls.
        has(page("actbutton"), "new WcgActionButtonUIC(2,'refresh','refresh','/wcg/images',", "'refreshHosts'",
            "src=\"/wcg/images/refresh_nm.gif\"", "title=\"Refresh&nbsp;the&nbsp;list\"", "new WcgActionButtonUIC(3,'stop'");
    }

    @Test
    public void crumbTrail() throws Exception {
        has(page("crumbtrail"), "new WcgCrumbTrailUIC(", "<a href=\"common.jsp\"", ">Home</a>", "<li><em>Hosts</em></li>");
    }

    @Test
    public void explorer() throws Exception {
        has(page("explorer"), "new WcgExplorerUIC(2,'nav','/wcg/images/wcg-explorer-area-close.gif'", "<span>Navigation</span>",
            "new WcgNonExpandableMenuUIC(3,'home'", "new WcgExpandableMenuUIC(4,'views'", "addMenuItem('hosts',null,null,'table.jsp'", ">Properties</a>");
    }

    @Test
    public void frame() throws Exception {
        has(page("frame"), "<table id=\"box\"  style=\"height:100px;width:300px;\" >",
            "border-width:2px;border-color:#336699;\" >Framed text</td>");
    }

    @Test
    public void image() throws Exception {
        has(page("image"), "<img id=\"server\"  src=\"/wcg/images/server.gif\"  alt=\"Server\"  style=\"height:32px;width:32px;\"", "<br>alpha</span>");
    }

    @Test
    public void label() throws Exception {
        // Label and title text is expected with each space written as &nbsp; ("Host name" becomes
        // "Host&nbsp;name"). The loading page's fragments keep plain spaces, so each fragment
        // follows its own tag's escaping.
        has(page("label"), "<label id=\"hostLabel\"  for=\"host\"  title=\"The&nbsp;name&nbsp;of&nbsp;the&nbsp;host\" >Host&nbsp;name</label>");
    }

    @Test
    public void loading() throws Exception {
        has(page("loading"), "<div id=\"loadingTitle\" ><h2><span title=\"Please wait\" >Loading hosts</span></h2></div>",
            "<img src=\"/wcg/images/loading.gif\" ><span>Reading the host list</span>", "<div>This takes a few seconds.</div>",
            "<img src=\"/wcg/images/progress.gif\"");
    }

    @Test
    public void logo() throws Exception {
        has(page("logo"), "<div class=\"sed01-logo-top\" >", "<img src=\"/wcg/images/logo-left.gif\" >",
            "<img src=\"/wcg/images/logo-right.gif\"  alt=\"Example\"",
            "<div id=\"bare\"  class=\"sed01-logo-top\" ><div><table><tr><td><img src=\"images/sed-blank.gif\" ></td><td><img src=\"images/sed-blank.gif\" >");
    }

    @Test
    public void menu() throws Exception {
        has(page("menu"), "new WcgMenuUIC(2,'fileMenu','/wcg/'", ">File<img id=\"fileMenu_mark\"  src=\"/wcg/images/wcg-menu-extend.gif\"",
            "new WcgMenuItemUIC(3,'open',null,null,'table.jsp'", "<li id=\"close\" >", "'closeWindow'");
    }

    @Test
    public void propTable() throws Exception {
        // The header cells' ids wcg1 and wcg2 must reappear in each data cell's headers attribute,
        // which ties every value to its column.
        has(page("proptable"), "<span>Host</span>", "<td style=\"white-space:normal\" >Settings of the host.</td>", "<table id=\"hostProps\" >",
            "<th id=\"wcg1\" >Name</th><th id=\"wcg2\" >Address</th>", "<td headers=\"wcg1\" >alpha</td><td headers=\"wcg2\" >10.0.0.1</td>");
    }

    @Test
    public void slider() throws Exception {
        // The page value "50" must match the fourth quoted argument of the slider constructor. The
        // scale row is expected to show 0 and 100 at its two ends.
        has(page("slider"), "new WcgSliderUIC(2,'volume','volume','0','100','10','50','horizontal')", "value=\"50\"",
            "new WcgSliderBarUIC(3,'volumeBar'", "new WcgSliderIndicatorUIC(4,", "new WcgSliderBoxUIC(5,'volumeBox'",
            "WcgSliderUpButtonClick", "WcgSliderDownButtonClick", "<tr><td>0</td><td><div align=\"right\" >100</div></td></tr>",
            "event.clientX); return false;\" ></a></td>");
    }

    @Test
    public void spinBox() throws Exception {
        has(page("spinbox"), "new WcgSpinBoxUIC(2,'port','port','1','65535','1','/wcg/images','wcg-spinbox'", "value=\"8080\"",
            "src=\"/wcg/images/wcg-spinbox_up_nm.gif\"  title=\"Up\"", "src=\"/wcg/images/wcg-spinbox_down_nm.gif\"  title=\"Down\"");
    }

    @Test
    public void tab() throws Exception {
        has(page("tab"), "new WcgTabGroupUIC(3, \"general\"", "class=\"tab-items\"", "new WcgTabUIC(4, \"general\"", ">Network</a>",
            "new WcgTabContentUIC(6, \"general\"", ">Host name: alpha</div>", ">Address: 10.0.0.1</div>");
    }

    @Test
    public void textArea() throws Exception {
        has(page("textarea"), "new WcgTextAreaUIC(2,'notes','notes',null,null,'false','true','false')",
            "<textarea id=\"notes\"  name=\"notes\"  title=\"Notes\"  rows=\"4\"  cols=\"40\" >Some notes</textarea>");
    }

    @Test
    public void textField() throws Exception {
        has(page("textfield"), "new WcgTextFieldUIC(2,'host','host',null,null,'false','false')",
            "<input type=\"text\"  id=\"host\"  title=\"Host&nbsp;name\"  value=\"alpha\"  name=\"host\"  maxlength=\"64\"  size=\"20\" >");
    }

    @Test
    public void checkBox() throws Exception {
        has(page("checkbox"), "new WcgCheckBoxUIC(2,'backup','backup',null,'true','false')", "<label for=\"backup\" >Back&nbsp;up&nbsp;nightly</label>",
            "id=\"services1\"  name=\"services1\"  value=\"web\"", "<label for=\"services2\"  title=\"Mail&nbsp;service\" >Mail</label>");
    }

    @Test
    public void radioButton() throws Exception {
        has(page("radiobutton"), "new WcgRadioButtonUIC(3,'mode1','mode',null,'false','false')", "new WcgRadioButtonUIC(4,'mode2','mode',null,'true','false')",
            "<input type=\"radio\"  id=\"mode1\"  name=\"mode\"  value=\"auto\" >", ">Manual</label>");
    }

    @Test
    public void comboBox() throws Exception {
        // The hint span is placed far outside the visible area by its absolute top and left
        // offsets, so it is expected in the markup but is not meant to be seen.
        has(page("combobox"), "new WcgComboBoxUIC(2,'os','os',null,'false')", "<span style=\"position:absolute;top:-1020px;left:-1000px;\" >Select an item</span>",
            "<select id=\"os_list\"", "<option id=\"linux\"  value=\"linux\"  selected=\"true\" >Linux</option>", "<option id=\"windows\"  value=\"windows\" >Windows</option>");
    }

    @Test
    public void listBox() throws Exception {
        has(page("listbox"), "new WcgListBoxUIC(2,'hosts','hosts',null,'false')", "<select id=\"hosts\"  name=\"hosts\"  size=\"4\" >",
            "<option id=\"hosts_option1\"  value=\"a\" >alpha</option>", "new WcgListBoxItemUIC(4,'hosts_option2','true')");
    }

    @Test
    public void multiListBox() throws Exception {
        // Alice is expected in the selected list with the id alice_selected1, while Bob stays in
        // the left box under his plain id.
        has(page("multilistbox"), "new WcgMultiListBoxUIC(2,'members','members','false')", "<select id=\"members_leftbox\"",
            "<option id=\"bob\"  value=\"bob\" >Bob</option>", "WcgMultiListBoxAddButtonClick", "WcgMultiListBoxRemoveButtonClick",
            "<option id=\"alice_selected1\"  value=\"alice\" >Alice</option>");
    }

    @Test
    public void graphs() throws Exception {
        // In these Java literals, \\' stands for a backslash followed by a quote, so the page must
        // write each single-quoted value escaped inside the double-quoted script argument, as in
        // color:\'#ff0000\'.
        has(page("graph"), "new WcgLineGraphUIC(2, \"cpuGraph\", \"{ dataList:[ { color:\\'#ff0000\\', dataPointList:[ { valueX:0.0, valueY:20.0}",
            "<div id=\"cpuGraph.x1\" >12h</div>", "<td>Time</td>", "new WcgStackedBarGraphUIC(3, \"diskGraph\"", "legendTitle:\\'Used\\'",
            "<td>Used</td>",
            "new WcgPieGraphUIC(4, \"memGraph\", \"{ dataList:[ { bgImageSrc:null, color:\\'#00ff00\\', legendTitle:\\'Free\\', value:30.0} ]",
            ">30%</a>");
    }

    @Test
    public void tableSortPagingFilterAndSelectRows() throws Exception {
        // The first request carries no context, so the page renders its initial state: ascending
        // sort, the first page, and a page-size choice of 2.
        String html = page("table");
        has(html, "new WcgTableUIC(2, \"hostTable\"", "<div>alpha</div>", "<div>beta</div>", "IMAGE_ASCEND\"] = '/wcg/images/wcg-sort-ascend.gif'",
            ">Name</a></th><th><img src=\"/wcg/images/wcg-sort-ascend.gif\"", "id=\"hostTable.selectAll\"  title=\"Select all rows\"",
            "_addRowWithCheckBox(\"beta\", \"hostTable1.cx\")", "src=\"/wcg/images/restart_nm.gif\"", "src=\"/wcg/images/sed-icn-separator.gif\"",
            "new WcgFilterButtonsUIC(", "src=\"/wcg/images/wcg-filter_nm.gif\"  title=\"Filter\"", "new WcgFilterDialogUIC(", "Host name",
            "<option value=\"2\"  selected=\"selected\" >2</option>", "src=\"/wcg/images/wcg-paging-next_nm.gif\"", "<label>of2</label>");
        // gamma must be absent from the first page. If the page holds alpha, beta and gamma,
        // ascending order with two rows per page leaves gamma for page two.
        assertTrue(html, !html.contains("<div>gamma</div>"));
        // the page, with the filter dialog at its end, closes every div it opens
        assertEquals(html, html.split("<div", -1).length, html.split("</div>", -1).length);

        // post the table's state back as the page's scripts do, sorted descending and on the second page
        Matcher state = Pattern.compile("name=\"hostTableContext\"  type=\"hidden\"  value=\"([^\"]*)\"").matcher(html);
        // Asserting find first turns a missing hidden field into a failure that shows the page;
        // calling group(1) without a match would throw IllegalStateException instead.
        assertTrue(html, state.find());
        // The field value is HTML-escaped, so the entities are undone with &amp; last; otherwise
        // "&amp;lt;" would turn into "<" instead of "&lt;". Two exact P elements are then
        // rewritten: startIndex goes from 1 to 3 and sortState from 2 to 3. If the text differs in
        // any way, for example in attribute order, the replace does nothing and the assertions
        // below fail.
        String context = state.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&")
            .replace("<P n=\"startIndex\" t=\"i\" v=\"1\"/>", "<P n=\"startIndex\" t=\"i\" v=\"3\"/>")
            .replace("<P n=\"sortState\" t=\"i\" v=\"2\"/>", "<P n=\"sortState\" t=\"i\" v=\"3\"/>");
        // The edited XML is URL-encoded as UTF-8 so it survives as the hostTableContext query
        // parameter.
        html = server.get("/sed/table.jsp?hostTableContext=" + URLEncoder.encode(context, "UTF-8"));
        // Worked through with alpha, beta and gamma: descending order is gamma, beta, alpha, so a
        // two-row page starting at index 3 holds only alpha. That is why beta must be missing and
        // the descend icon present.
        has(html, "200\n", "<div>alpha</div>", ">Name</a></th><th><img src=\"/wcg/images/wcg-sort-descend.gif\"", "value=\"2\"  size=\"4\"");
        assertTrue(html, !html.contains("<div>beta</div>"));
    }

    @Test
    public void anIntegerArrayComesBackAsAnIntegerArrayWithItsNulls() {
        Integer[] numbers = {2, null};
        Serializer serializer = new Serializer();
        // The cast requires xmlToObject to return an Integer[] itself; any other array type would
        // throw ClassCastException before assertArrayEquals runs.
        assertArrayEquals(numbers, (Integer[]) serializer.xmlToObject(serializer.objectToXml(numbers)));
    }

    @Test
    public void tree() throws Exception {
        has(page("tree"), "name=\"hostTreeContext\"  type=\"hidden\"", "new WcgTreeUIC(2, \"hostTree\", \"hostTree0\", \"tree.jsp\"",
            "new WcgSwitchNodeUIC(3,'hostTree.all.switchIcon','close','hostTree')", "<img src=\"/wcg/images/wcg-tree-collapse.gif\"  alt=\"Collapse\"",
            "<span>All hosts</span>", "new WcgTreeNodeUIC(7,'hostTree.alpha.treeNode','proptable.jsp?name=alpha','hostTree')", "<div id=\"hostTree.beta\" >");
    }

    @Test
    public void inputMistakeGivesTheLibrarysError() throws Exception {
        // The raw get is used because page would fail on the status; this page is expected to
        // answer 500.
        String response = server.get("/sed/mistake.jsp");
        assertTrue(response, response.startsWith("500\n"));
        // The error body must name the JspException wrapping the library's input exception class,
        // so the check depends on that exception's fully qualified name.
        has(response, "JspException: jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException");
    }

    @Test
    public void tableWithoutSortingEndsOnlyTheScriptsItStarts() throws Exception {
        // sortAt=none asks the table page to render without sorting; the header is then expected
        // as a plain nested table with no sort link or icon.
        String html = server.get("/sed/table.jsp?sortAt=none");
        has(html, "200\n", "<th id=\"hostTable0.th\" ><div><table><thead><tr><th>Name</th></tr></thead></table></div></th>");
        // split with limit -1 keeps trailing empty pieces, so each side yields one more piece than
        // it has matches. For "a<script>b</script>", both splits give 2. "</script>" never matches
        // "<script" because a slash follows its "<", so the two counts compare opens with closes.
        assertEquals(html, html.split("<script", -1).length, html.split("</script>", -1).length);
    }
}
