package jp.co.elbelio.soft.example.ph1;

import static org.junit.Assert.assertTrue;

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
        String response = server.get("/ph1/" + name + ".jsp");
        assertTrue(response, response.startsWith("200\n"));
        return response;
    }

    @Test
    public void commonAndBody() throws Exception {
        String html = page("common");
        assertTrue(html, html.contains("<link href=\"/chic/css/ChicStyle.css\""));
        assertTrue(html, html.contains("src=\"/chic/jscripts/ChicFunctions.js\""));
        assertTrue(html, html.contains("_chicVars = new ChicVars();"));
        assertTrue(html, html.contains("new ChicWindowUIC("));
        assertTrue(html, html.contains("<BODY"));
        assertTrue(html, html.contains("<BODY onload=\"loaded();"));
    }
}
