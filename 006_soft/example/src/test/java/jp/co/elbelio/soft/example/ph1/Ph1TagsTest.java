package jp.co.elbelio.soft.example.ph1;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import jp.co.elbelio.soft.example.ExampleServer;

/**
 * Runs each page of the ph1 tag families in the container and reads the rendered HTML.
 */
public class Ph1TagsTest {

    private static ExampleServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = new ExampleServer(18081);
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    private static String page(String name) throws Exception {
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
        assertTrue(html, html.contains("new ChicWindowUIC("));
        assertTrue(html, html.contains("<BODY"));
        assertTrue(html, html.contains("<BODY onload=\"loaded();"));
    }

    @Test
    public void tableSortsPagesFiltersAndChecksAndKeepsItsStateAcrossAPost() throws Exception {
        String html = page("table.jsp");
        assertTrue(html, html.contains("fw_setSortAt(\"name\")"));
        assertTrue(html, html.contains("new ChicLabelItemUIC(") && html.contains("title=\"Sort ascending\""));
        assertTrue(html, html.contains("IS_SELECT_ALL:true") && html.contains("fw_addRowWithCheckBox(\"beta\", \"hostTable1.cx\")"));
        assertTrue(html, html.contains("new ChicFilterButtonsUIC(") && html.contains("new ChicFilterDialogUIC("));
        assertTrue(html, html.contains("<option value=\"2\"  selected=\"selected\" >2</option>"));
        assertTrue(html, html.contains("value=\"1\"  size=\"4\"") && html.contains("of2"));
        assertFalse(html, html.contains("gamma"));

        // the client posts the table's state back with the start of the next page
        Matcher field = Pattern.compile("name=\"hostTableContext\"  type=\"hidden\"  value=\"([^\"]*)\"").matcher(html);
        assertTrue(html, field.find());
        String state = field.group(1).replace("&quot;", "\"").replace("n=\"startIndex\" t=\"i\" v=\"1\"", "n=\"startIndex\" t=\"i\" v=\"3\"");
        html = page("table.jsp?hostTableContext=" + URLEncoder.encode(state, "UTF-8"));
        assertTrue(html, html.contains("fw_addRowWithCheckBox(\"gamma\", \"hostTable0.cx\")"));
        assertTrue(html, html.contains("value=\"2\"  size=\"4\""));
        assertFalse(html, html.contains("alpha"));
    }
}
