package jp.co.elbelio.soft.example.ph1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.htmlunit.WebClient;
import org.htmlunit.html.DomNodeList;
import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSelect;
import org.htmlunit.html.HtmlTextInput;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import jp.co.elbelio.soft.example.ExampleServer;

/**
 * Drives the ph1 pages in a headless browser that runs the library's client scripts
 * (ChicFunctions.js) as a user clicks and types; any script error fails the test.
 */
public class Ph1ClientScriptsTest {

    /**
     * Shared by every test in the class: created in start() and stopped in stop().
     */
    private static ExampleServer server;

    /**
     * Created anew before each test and closed after it, so windows and pages opened by one test
     * do not reach the next.
     */
    private WebClient browser;

    @BeforeClass
    public static void start() throws Exception {
        // The URLs built in open() take the port from getPort(), not from this argument.
        server = new ExampleServer(0);
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    @Before
    public void openBrowser() {
        browser = new WebClient();
        browser.getOptions().setCssEnabled(false);
        // With this set, a failing call in the page scripts throws out of the click or getPage
        // call and fails the test, instead of only being logged.
        browser.getOptions().setThrowExceptionOnScriptError(true);
    }

    @After
    public void closeBrowser() {
        browser.close();
    }

    private HtmlPage open(String name) throws Exception {
        return browser.getPage("http://127.0.0.1:" + server.getPort() + "/ph1/" + name);
    }

    private static HtmlPage click(HtmlPage page, String id) throws Exception {
        // The id must exist on the page, or the cast and click fail with a NullPointerException.
        // The returned page is the one the click leads to: the new page after a post, otherwise
        // the same page.
        return ((HtmlElement) page.getElementById(id)).click();
    }

    /** The table's body rows, one "name address" line each. */
    private static String rows(HtmlPage page) {
        StringBuilder rows = new StringBuilder();
        // Reads every tr under the element with id hostTable.tbody. Each row must have at least
        // three td cells: cell 0 is skipped, and cells 1 and 2 give the name and the address.
        for (HtmlElement row : page.getElementById("hostTable.tbody").getElementsByTagName("tr")) {
            DomNodeList<HtmlElement> cells = row.getElementsByTagName("td");
            rows.append(rows.length() == 0 ? "" : "\n").append(cells.get(1).asNormalizedText()).append(' ')
                .append(cells.get(2).asNormalizedText());
        }
        return rows.toString();
    }

    private static String path(HtmlPage page) {
        // Only the path is kept and the query is dropped, so a page reached from
        // table.jsp?sortAt=client still compares equal to "/ph1/table.jsp".
        return page.getUrl().getPath();
    }

    @Test
    public void loadAndResizeReachThePagesHandlers() throws Exception {
        HtmlPage page = open("common.jsp");
        // Calls the window's onresize handler directly. The load handler has already run when the
        // page opened, so "events" should read "loaded resized".
        page.executeJavaScript("window.onresize()");
        assertEquals("loaded resized", page.getElementById("events").asNormalizedText());
    }

    @Test
    public void tableSortsAtTheServerByTheClickedLabel() throws Exception {
        HtmlPage page = open("table.jsp");
        // the rows' scroll area, written hidden, is shown
        assertEquals("", ((HtmlElement) page.getFirstByXPath("//div[@id='hostTable']/div[4]")).getAttribute("style"));
        // The first click on the column 0 title posts a sort to the server. With two rows per page
        // the first page then holds gamma and beta, and a second click reverses the order to alpha
        // and beta.
        page = click(page, "hostTable0.th");
        assertEquals("gamma 10.0.0.3\nbeta 10.0.0.2", rows(page));
        page = click(page, "hostTable0.th");
        assertEquals("alpha 10.0.0.1\nbeta 10.0.0.2", rows(page));
        page = click(page, "hostTable1.th");
        // Cell ids follow hostTable<row>.<column>.td. After the column 1 title is clicked, the
        // sorted class is expected on row 0's column 1 cell.
        assertEquals("sorted", page.getElementById("hostTable0.1.td").getAttribute("class"));
        // a table outside a form posts its state in the form the script makes
        assertEquals("gamma 10.0.0.3\nbeta 10.0.0.2", rows(click(open("table.jsp?form=none"), "hostTable0.th")));
    }

    @Test
    public void tableSortsThePagesRowsInTheBrowserUnderClientSorting() throws Exception {
        // Under client sorting the click posts nothing, so the path stays table.jsp. Only the two
        // rows already on the page are reordered (beta, alpha); gamma, which is on page 2, does
        // not appear.
        HtmlPage page = click(open("table.jsp?sortAt=client"), "hostTable0.th");
        assertEquals("/ph1/table.jsp", path(page));
        assertEquals("beta 10.0.0.2\nalpha 10.0.0.1", rows(page));
        click(page, "hostTable1.th");
        assertEquals("alpha 10.0.0.1\nbeta 10.0.0.2", rows(page));
        // the right-aligned title shows its mark after the text, in place of the blank before it
        DomNodeList<HtmlElement> marks = page.getElementById("hostTable1.th").getElementsByTagName("img");
        assertEquals("display: none;", ((HtmlElement) marks.get(0).getParentNode()).getAttribute("style"));
        assertEquals("", ((HtmlElement) marks.get(1).getParentNode()).getAttribute("style"));
        assertEquals("Sort ascending", marks.get(1).getAttribute("title"));
        assertEquals("sorted", page.getElementById("hostTable0.1.td").getAttribute("class"));
        // Column 0 cells go back to the plain cell class once column 1 takes the sort.
        assertEquals("cell", page.getElementById("hostTable0.0.td").getAttribute("class"));
        // the order chosen here is the one the server pages by
        assertEquals("gamma 10.0.0.3", rows(click(page, "chic5")));
    }

    @Test
    public void tablePagesByButtonsPageNumberAndRowsPerPage() throws Exception {
        // With three hosts and two rows per page: chic5 and chic6 each lead from page 1 to page 2
        // (gamma), and chic4 and chic3 each lead from page 2 back to page 1 (alpha, beta).
        HtmlPage page = click(open("table.jsp"), "chic5");
        assertEquals("gamma 10.0.0.3", rows(page));
        page = click(page, "chic4");
        assertEquals("alpha 10.0.0.1\nbeta 10.0.0.2", rows(page));
        page = click(page, "chic6");
        assertEquals("gamma 10.0.0.3", rows(page));
        page = click(page, "chic3");
        assertEquals("alpha 10.0.0.1\nbeta 10.0.0.2", rows(page));

        HtmlTextInput pageNumber = (HtmlTextInput) page.getElementById("hostTableTextField.paging");
        // select() makes the typed "9" replace the current text rather than append to it.
        pageNumber.select();
        pageNumber.type("9");
        pageNumber.blur();
        // There are only two pages, so after blur the field is expected to show "1" again instead
        // of the entered 9.
        assertEquals("1", pageNumber.getValue());
        pageNumber.setValue("2");
        // setValue fires no key events; typing the newline is what makes the field's handler post,
        // and type returns the page that results, here page 2.
        page = (HtmlPage) pageNumber.type('\n');
        assertEquals("gamma 10.0.0.3", rows(page));

        // Choosing 10 rows per page posts at once and returns the new page; all three hosts then
        // fit on one page.
        page = ((HtmlSelect) page.getElementById("hostTableList.paging")).setSelectedAttribute("10", true);
        assertEquals("alpha 10.0.0.1\nbeta 10.0.0.2\ngamma 10.0.0.3", rows(page));
    }

    @Test
    public void checkedRowsSelectAllAndInlineActionsArePostedWithTheAction() throws Exception {
        HtmlPage page = open("table.jsp");
        // Checks row 1 (beta) before the restart action, so the post carries that row's key.
        click(page, "hostTable1.cx");
        page = click(page, "restart");
        assertEquals("restart: [beta]", page.getElementById("done").asNormalizedText());
        // The checkbox state survives the post: row 1 is still checked on the returned page.
        assertTrue(((HtmlInput) page.getElementById("hostTable1.cx")).isChecked());

        // With select all on and row 0 then unchecked, the post is expected to name only the
        // exception ("all but [alpha]"), not the rows that stay selected.
        click(page, "hostTable.selectAll");
        click(page, "hostTable0.cx");
        page = click(page, "restart");
        assertEquals("restart: all but [alpha]", page.getElementById("done").asNormalizedText());
        assertTrue(((HtmlInput) page.getElementById("hostTable1.cx")).isChecked());

        // The second input in row 0 is the row's own action. It posts that row's name, giving
        // "details: alpha".
        page = ((HtmlElement) page.getElementById("hostTable0.tr").getElementsByTagName("input").get(1)).click();
        assertEquals("details: alpha", page.getElementById("done").asNormalizedText());
    }

    @Test
    public void filterDialogConditionsAreAppliedAndDropped() throws Exception {
        HtmlPage page = click(open("table.jsp"), "chic9");
        // Expects the div that encloses the dialog chic10 to be hidden after chic9 is clicked.
        assertEquals("display: none;", ((HtmlElement) page.getElementById("chic10")).getEnclosingElement("div").getAttribute("style"));
        page = click(page, "chic1");
        HtmlElement dialog = (HtmlElement) page.getElementById("chic10");
        ((HtmlSelect) dialog.getElementsByTagName("select").get(2)).setSelectedAttribute("2", true);
        ((HtmlInput) dialog.getElementsByTagName("input").get(0)).type("ga");
        page = click(page, "filterOK");
        assertEquals("gamma 10.0.0.3", rows(page));
        // The condition is written back into the dialog after the post, so the input still holds
        // "ga".
        assertEquals("ga", ((HtmlInput) page.getElementById("chic10").getElementsByTagName("input").get(0)).getValue());
        // chic2 drops the filter, and the first page returns to alpha and beta.
        page = click(page, "chic2");
        assertEquals("alpha 10.0.0.1\nbeta 10.0.0.2", rows(page));

        // in a window of its own the dialog filters the opener's table, whose titles still post to the opener
        HtmlPage opener = open("table.jsp?filter=window");
        // With filter=window, chic1 opens filter.jsp as a page of its own instead of showing the
        // dialog inside table.jsp.
        HtmlPage filter = click(opener, "chic1");
        assertEquals("/ph1/filter.jsp", path(filter));
        // A title click in the opener still posts to the opener, and the filter window keeps
        // showing filter.jsp.
        assertEquals("gamma 10.0.0.3\nbeta 10.0.0.2", rows(click(opener, "hostTable0.th")));
        assertEquals("/ph1/filter.jsp", path((HtmlPage) filter.getEnclosingWindow().getEnclosedPage()));
        dialog = (HtmlElement) filter.getElementById("chic4");
        ((HtmlSelect) dialog.getElementsByTagName("select").get(2)).setSelectedAttribute("2", true);
        ((HtmlInput) dialog.getElementsByTagName("input").get(0)).type("ga");
        click(filter, "filterOK");
        // Clicking filterOK in the filter window reloads the opener's window. The opener variable
        // still holds the old page, so the current page is read from its window.
        assertEquals("gamma 10.0.0.3", rows((HtmlPage) opener.getEnclosingWindow().getEnclosedPage()));
    }

    @Test
    public void tabsSwitchTheirContentAndFocusClasses() throws Exception {
        HtmlPage page = open("tab.jsp");
        assertEquals("", page.getElementById("hostTabs_6_div").getAttribute("style"));
        // The style attribute may be written as "display:none;" without the space; it is
        // normalised so that both spellings compare equal.
        assertEquals("display: none;", page.getElementById("hostTabs_7_div").getAttribute("style").replace("display:none;", "display: none;"));
        ((HtmlElement) page.getElementById("network_li").getElementsByTagName("a").get(0)).click();
        assertEquals("", page.getElementById("hostTabs_7_div").getAttribute("style"));
        assertTrue(page.getElementById("hostTabs_6_div").getAttribute("style").contains("none"));
        // The focus class is checked on the second child element of the network tab's li.
        assertEquals("tab-middle-sel", page.getElementById("network_li").getChildElements().iterator().next()
            .getNextElementSibling().getAttribute("class"));
    }

    @Test
    public void menusOpenAndFollowTheirItemsAndLaunchMenusLaunch() throws Exception {
        HtmlPage page = open("menu.jsp");
        click(page, "fileMenu");
        // Clicking fileMenu makes its item list visible; following the Close item hides it again
        // and appends "closeWindow close" to the events text.
        assertTrue(page.getElementById("fileMenuItem").getAttribute("style").contains("visible"));
        ((HtmlElement) page.getElementById("close").getElementsByTagName("a").get(0)).click();
        assertTrue(page.getElementById("fileMenuItem").getAttribute("style").contains("hidden"));
        assertEquals("closeWindow close", page.getElementById("events").asNormalizedText());

        // The second anchor of the launch menu opens table.jsp. Its handler also writes "launched
        // Table" into the events element of the menu page, which is still held here.
        HtmlPage launched = ((HtmlElement) page.getElementById("launch").getElementsByTagName("a").get(1)).click();
        assertEquals("/ph1/table.jsp", path(launched));
        assertEquals("closeWindow close launched Table", page.getElementById("events").asNormalizedText());

        // A fresh menu page is used so the file menu starts closed; the open item's plain href
        // leads to table.jsp.
        page = click(open("menu.jsp"), "fileMenu");
        assertEquals("/ph1/table.jsp", path(((HtmlElement) page.getElementById("open").getElementsByTagName("a").get(0)).click()));
    }

    @Test
    public void dashboardAndPropertyTableCloseAndOpen() throws Exception {
        HtmlPage page = open("dashboard.jsp");
        HtmlElement toggle = (HtmlElement) page.getElementById("summary").getElementsByTagName("a").get(0);
        // Each click on the summary's first anchor toggles the second div between "display: none;"
        // and "display: block;", and the image title changes to match.
        toggle.click();
        assertEquals("display: none;", page.getElementById("summary").getElementsByTagName("div").get(1).getAttribute("style"));
        assertEquals("Open the dashboard", page.getElementById("summary").getElementsByTagName("img").get(0).getAttribute("title"));
        toggle.click();
        assertEquals("display: block;", page.getElementById("summary").getElementsByTagName("div").get(1).getAttribute("style"));

        page = open("proptable.jsp");
        ((HtmlElement) page.getElementById("ptable_img2").getParentNode()).click();
        assertEquals("display: none;", page.getElementById("hostProps").getAttribute("style"));
        assertEquals("Show the properties", page.getElementById("ptable_img2").getAttribute("title"));
    }

    @Test
    public void explorerClosesOpensAndFollowsItsItems() throws Exception {
        HtmlPage page = open("explorer.jsp");
        HtmlElement views = (HtmlElement) page.getElementById("views").getElementsByTagName("a").get(0);
        // The first click hides the views div and the second click shows it again with an empty
        // style. The image title then reads "Close".
        views.click();
        assertEquals("display: none;", page.getElementById("views").getElementsByTagName("div").get(0).getAttribute("style"));
        views.click();
        assertEquals("", page.getElementById("views").getElementsByTagName("div").get(0).getAttribute("style"));
        assertEquals("Close", page.getElementById("views").getElementsByTagName("img").get(0).getAttribute("title"));
        ((HtmlElement) page.getElementById("nav").getElementsByTagName("a").get(0)).click();
        assertEquals("display: none;", page.getElementById("nav").getElementsByTagName("div").get(1).getAttribute("style"));
        assertEquals("/ph1/common.jsp", path(((HtmlElement) page.getElementById("home").getElementsByTagName("a").get(0)).click()));
        // The page is reloaded because the Home click navigated away from explorer.jsp; the fourth
        // anchor of views leads to proptable.jsp.
        page = open("explorer.jsp");
        assertEquals("/ph1/proptable.jsp", path(((HtmlElement) page.getElementById("views").getElementsByTagName("a").get(3)).click()));
    }

    @Test
    public void linksCrumbsAndActionButtonsFollowOrCallTheirHandlers() throws Exception {
        assertEquals("/ph1/table.jsp", path(((HtmlElement) open("link.jsp").getElementsByTagName("a").get(0)).click()));
        assertEquals("/ph1/table.jsp", path(((HtmlElement) open("imagelink.jsp").getElementsByTagName("a").get(0)).click()));
        assertEquals("/ph1/common.jsp", path(((HtmlElement) open("crumbtrail.jsp").getElementsByTagName("a").get(0)).click()));
        HtmlPage page = open("actbutton.jsp");
        // Both action buttons are clicked. Only "refreshHosts refresh" is expected in events, so
        // the stop click adds nothing there.
        click(page, "refresh");
        click(page, "stop");
        assertEquals("refreshHosts refresh", page.getElementById("events").asNormalizedText());
    }
}
