package jp.co.elbelio.soft.example.sed;

import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import jp.co.elbelio.soft.example.ExampleServer;

/**
 * Runs each page of the sed tag families in the container and reads the rendered HTML.
 */
public class SedTagsTest {

    private static ExampleServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = new ExampleServer(18082);
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    private static String page(String name) throws Exception {
        String response = server.get("/sed/" + name + ".jsp");
        assertTrue(response, response.startsWith("200\n"));
        return response;
    }

    private static void has(String html, String... parts) {
        for (String part : parts) {
            assertTrue(part + " in " + html, html.contains(part));
        }
    }

    @Test
    public void commonAndBody() throws Exception {
        has(page("common"), "src=\"/wcg/jscripts/WebCommonGUI01.js\"", "_wcgVars", "new WcgWindowUIC(", "<body onload=\"loaded();");
    }
}
