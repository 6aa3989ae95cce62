/*
 * Starts one ExampleServer for the class and fetches ph1 pages through server.get. The response
 * text begins with the status code and a newline, followed by the page. Most tests then look for
 * exact fragments of the rendered HTML: script constructor calls with their arguments, attributes
 * and markup. Spacing such as the doubled spaces between attributes and the escaped slashes in
 * script strings is therefore part of each expectation. One test posts a table's hidden state back
 * to move to the next page, one round-trips an array through Serializer, and one checks the error
 * response from a misused child tag.
 */
package jp.co.elbelio.soft.example.ph1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.bean.Serializer;
import jp.co.elbelio.soft.example.ExampleServer;

/**
 * Runs each page of the ph1 tag families in the container and reads the rendered HTML.
 */
public class Ph1TagsTest {

    /**
     * Shared by every test; started in start() and stopped in stop().
     */
    private static ExampleServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = new ExampleServer(0);
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    private static String page(String name) throws Exception {
        // Fails unless the status is 200. The whole response is the assertion message, so a
        // failure shows the body.
        String response = server.get("/ph1/" + name);
        assertTrue(response, response.startsWith("200\n"));
        return response;
    }

    @Test
    public void commonAndBody() throws Exception {
        String html = page("common.jsp");
        assertTrue(html, html.contains("<link href=\"/chic/css/ChicStyle.css\""));
        assertTrue(html, html.contains("src=\"/chic/jscripts/ChicFunctions.js\""));
        assertTrue(html, html.contains("_chicVars = new ChicVars();"));
        assertTrue(html, html.contains("new ChicWindowUIC(0,'resized()');"));
        assertTrue(html, html.contains("_chicVars.optimizedKeyEvent = true;"));
        assertTrue(html, html.contains("<BODY"));
        assertTrue(html, html.contains("<BODY onload=\"loaded();"));
    }

    @Test
    public void tableSortsPagesFiltersAndChecksAndKeepsItsStateAcrossAPost() throws Exception {
        String html = page("table.jsp");
        assertTrue(html, html.contains("fw_setSortAt(\"server\")"));
        assertTrue(html, html.contains("<td class=\"sorted\"  id=\"hostTable0.0.td\" ><div>alpha"));
        assertTrue(html, html.contains("new ChicLabelItemUIC(") && html.contains("title=\"Sort ascending\""));
        assertTrue(html, html.contains("IS_SELECT_ALL:true") && html.contains("fw_addRowWithCheckBox(\"beta\", \"hostTable1.cx\")"));
        assertTrue(html, html.contains("new ChicFilterButtonsUIC(") && html.contains("new ChicFilterDialogUIC("));
        assertTrue(html, html.contains("<option value=\"2\"  selected=\"selected\" >2</option>"));
        // Page 1 of 2 with two rows per page, so the third host, gamma, must not be in the HTML.
        assertTrue(html, html.contains("value=\"1\"  size=\"4\"") && html.contains("of2"));
        assertFalse(html, html.contains("gamma"));
        // the filter dialog after the form closes every div it opens
        String dialog = html.substring(html.indexOf("</form>"));
        // With limit -1, split keeps trailing empty pieces, so each piece count is the number of
        // matches plus one. Equal counts mean as many "<div" openings as "</div>" closings.
        assertEquals(dialog, dialog.split("<div", -1).length, dialog.split("</div>", -1).length);

        // the client posts the table's state back with the start of the next page
        Matcher field = Pattern.compile("name=\"hostTableContext\"  type=\"hidden\"  value=\"([^\"]*)\"").matcher(html);
        assertTrue(html, field.find());
        // Turns &quot; back into quotes and changes startIndex from 1 to 3. With two rows per
        // page, 1-based index 3 is the first row of page 2. If that exact text is not in the
        // state, nothing is replaced and the asserts below fail.
        String state = field.group(1).replace("&quot;", "\"").replace("n=\"startIndex\" t=\"i\" v=\"1\"", "n=\"startIndex\" t=\"i\" v=\"3\"");
        // The edited state is URL-encoded and sent back as the hostTableContext parameter, as a
        // client post would send it.
        html = page("table.jsp?hostTableContext=" + URLEncoder.encode(state, "UTF-8"));
        // Gamma is now row 0 of the new page, the page field reads 2, and alpha is gone.
        assertTrue(html, html.contains("fw_addRowWithCheckBox(\"gamma\", \"hostTable0.cx\")"));
        assertTrue(html, html.contains("value=\"2\"  size=\"4\""));
        assertFalse(html, html.contains("alpha"));
    }

    @Test
    public void anIntegerArrayComesBackAsAnIntegerArrayWithItsNulls() {
        Integer[] numbers = {2, null};
        Serializer serializer = new Serializer();
        // The cast fails with a ClassCastException unless an Integer[] comes back;
        // assertArrayEquals then checks both the 2 and the null element.
        assertArrayEquals(numbers, (Integer[]) serializer.xmlToObject(serializer.objectToXml(numbers)));
    }

    @Test
    public void propertyTable() throws Exception {
        String html = page("proptable.jsp");
        // In the Java literal, "\\/" is the "\/" the page writes inside its script strings.
        assertTrue(html, html.contains("new ChicPTableUIC(2, \"\\/chic\\/images\\/icn-area-close.gif\", \"\\/chic\\/images\\/icn-area-open.gif\", \"Hide the properties\""));
        assertTrue(html, html.contains("<h2><span>Host</span></h2>") && html.contains("Settings of the host."));
        assertTrue(html, html.contains("<tr><th id=\"chic1\" >Name</th><th id=\"chic2\" >Address</th></tr>"));
        assertTrue(html, html.contains("<tr><td headers=\"chic1\" >alpha</td><td headers=\"chic2\" >10.0.0.1</td></tr>"));
    }

    @Test
    public void tabLayoutWithTheApplicationsLook() throws Exception {
        String html = page("tab.jsp");
        assertTrue(html, html.contains("new ChicTabGroupUIC(3, \"general\", \"\", \"hostTabs_table\");_chicVars.tmp.setFocusLeftClassName(\"tab-left-sel\")"));
        assertTrue(html, html.contains("new ChicTabUIC(5, \"network\", \"network_li\")") && html.contains(">Network</a>"));
        assertTrue(html, html.contains("new ChicTabContentUIC(7, \"network\", \"hostTabs_7_div\")") && html.contains(">Address: 10.0.0.1</div>"));
    }

    @Test
    public void menuAndLaunchMenus() throws Exception {
        String html = page("menu.jsp");
        assertTrue(html, html.contains("new ChicMenuUIC(2,'menuClicked','fileMenu',this,'/chic/')"));
        assertTrue(html, html.contains("<li id=\"open\" ><a href=\"table.jsp\"") && html.contains("'closeWindow','false',2"));
        assertTrue(html, html.contains("new ChicLaunchMenusUIC(6, \"Table\", \"table.jsp\", \"_self\", \"launched\""));
        assertTrue(html, html.contains("<div title=\"One host's properties\" >Property&nbsp;table</div>"));
    }

    @Test
    public void explorer() throws Exception {
        String html = page("explorer.jsp");
        assertTrue(html, html.contains("new ChicExplorerUIC(2,'nav','/chic/images/icn-area-close.gif','/chic/images/icn-area-open.gif','hosts','Close','Open')"));
        assertTrue(html, html.contains("<H2><SPAN>Explorer</SPAN></H2>"));
        assertTrue(html, html.contains("new ChicNonExpandableExplorerMenuUIC(3,'home'") && html.contains("<SPAN>Home</SPAN>"));
        assertTrue(html, html.contains("addMenuItem('props',null,null,'proptable.jsp',null,null);") && html.contains(">Properties</A>"));
    }

    @Test
    public void dialogAndInformationLayoutsPassTheirAreasThrough() throws Exception {
        String html = page("layout.jsp");
        // All runs of whitespace are collapsed to one space, so line breaks between the areas do
        // not affect the match.
        assertTrue(html, html.replaceAll("\\s+", " ").contains("<p>Dialog logo</p> <p>Dialog title</p> <p>Dialog main</p> <p>Dialog actions</p>"));
        assertTrue(html, html.replaceAll("\\s+", " ").contains("<p>Information title</p> <p>Information summary</p> <p>Information report</p>"));
    }

    @Test
    public void dashboard() throws Exception {
        String html = page("dashboard.jsp");
        assertTrue(html, html.contains("new ChicDashboardUIC(2, \"/custom/common/images/icn-area-close.gif\", \"/custom/common/images/icn-area-open.gif\", \"Close the dashboard\", \"Open the dashboard\", \"summary\")"));
        assertTrue(html, html.contains("<div style=\"display:block\" ><table><tr><td><ul>") && html.contains("3 hosts are running."));
    }

    @Test
    public void searchWritesNothingOfItsOwn() throws Exception {
        String html = page("search.jsp");
        assertTrue(html, html.replaceAll("\\s+", " ").contains("<p>Before the search</p> <p>After the search</p>"));
    }

    @Test
    public void dateInTheApplicationsFormat() throws Exception {
        // Expects the date on date.jsp to be written as "1970-01-01 00:00 UTC".
        assertTrue(page("date.jsp").contains("<span>1970-01-01 00:00 UTC</span>"));
    }

    @Test
    public void loadingDialog() throws Exception {
        String html = page("loading.jsp");
        assertTrue(html, html.contains("<h2><span title=\"Please wait\" >Loading hosts</span></h2>"));
        assertTrue(html, html.contains("<img src=\"/chic/images/loading.gif\" ><span>Reading the host list</span>"));
        assertTrue(html, html.contains("<div>This takes a few seconds.</div><div><img src=\"/chic/images/progress.gif\""));
    }

    @Test
    public void pageStringResolverResolvesKeys() throws Exception {
        // The resolved text is written with &nbsp; between words.
        assertTrue(page("setresolver.jsp").contains(">Hosts&nbsp;of&nbsp;this&nbsp;page</A>"));
    }

    @Test
    public void actionButtonsTakeTheirUrlBaseFromTheApplicationResolverOrTheTag() throws Exception {
        String html = page("actbutton.jsp");
        // The refresh button's base is the relative images\/buttons\/, while the stop button's is
        // \/chic\/images\/buttons\/.
        assertTrue(html, html.contains("new ChicActionButtonUIC(2,'refresh','refresh','images\\/buttons\\/',null,null,null,null,'refreshHosts'"));
        // The image path is expected exactly as written, including the doubled slash before 100.
        assertTrue(html, html.contains("src=\"images/buttons//100/refresh_nm.gif\"  title=\"Refresh the list\""));
        assertTrue(html, html.contains("new ChicActionButtonUIC(3,'stop','stop','\\/chic\\/images\\/buttons\\/',null,null,null,null,null,new Array('\\'stop\\''),'true'"));
    }

    @Test
    public void crumbTrail() throws Exception {
        String html = page("crumbtrail.jsp");
        assertTrue(html, html.contains("<li><a href=\"common.jsp\"  target=\"_self\"  onClick=\"return _chicVars.eh.handleOnClick(2,this)\" >Home</a>&nbsp;&gt;&nbsp;</li>"));
        assertTrue(html, html.contains("<li><em>Hosts</em></li>"));
    }

    @Test
    public void link() throws Exception {
        String html = page("link.jsp");
        assertTrue(html, html.contains("new ChicLinkUIC(2,null,null,null,'table.jsp','_self',null,null)"));
        assertTrue(html, html.contains("title=\"Show the hosts\" >Hosts</A>"));
    }

    @Test
    public void imageLink() throws Exception {
        String html = page("imagelink.jsp");
        assertTrue(html, html.contains("new ChicImageLinkUIC(2,null,null,null,'table.jsp'"));
        assertTrue(html, html.contains("<img src=\"/chic/images/hosts.gif\"  alt=\"Show the hosts\"  title=\"Show the hosts\" >Hosts"));
    }

    @Test
    public void logo() throws Exception {
        String html = page("logo.jsp");
        assertTrue(html, html.contains("<img src=\"/chic/images/logo-left.gif\" >"));
        assertTrue(html, html.contains("<img src=\"/chic/images/logo-middle.gif\"  alt=\"Example\"  title=\"Example\" >"));
        assertTrue(html, html.contains("<div id=\"bare\" ><div><table><tr><td><img src=\"custom/common/images/blank.gif\" ></td><td><img src=\"custom/common/images/blank.gif\" >"));
    }

    @Test
    public void childTagOutsideItsParentGivesTheLibrarysError() throws Exception {
        String response = server.get("/ph1/mistake.jsp");
        // A child tag outside its parent makes the page fail with status 500; the cause chain in
        // the body must name ChicAPDataException.
        assertTrue(response, response.startsWith("500\n"));
        assertTrue(response, response.contains("Caused by: jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException"));
    }
}
