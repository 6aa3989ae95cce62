package JP.co.Elbelio.soft.System_Manager.webconsole;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.eclipse.jetty.annotations.AnnotationConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.MetaInfConfiguration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.eclipse.jetty.webapp.WebInfConfiguration;
import org.eclipse.jetty.webapp.WebXmlConfiguration;
import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlTable;
import org.junit.BeforeClass;

/**
 * Test helper: starts the manager stand-in and the web console (a copy of src/main/webapp in an
 * embedded Jetty on 127.0.0.1:18080) once per test run, and talks HTTP to it like a browser,
 * keeping the session cookie.
 */
public abstract class ConsoleTestBase {

    static final String BASE = "http://127.0.0.1:18080/webconsole/";
    private static Server server;
    private static Process manager;
    private String cookie;

    @BeforeClass
    public static void startServers() throws Exception {
        if (server != null) {
            return;
        }
        manager = ManagerStandIn.start();
        Path build = Paths.get(ConsoleTestBase.class.getProtectionDomain().getCodeSource()
                .getLocation().toURI()).getParent();
        Path webapp = build.resolve("test-webapp");
        Path source = Paths.get("src/main/webapp");
        try (Stream<Path> files = Files.walk(source)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path target = webapp.resolve(source.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        server = new Server(new InetSocketAddress("127.0.0.1", 18080));
        WebAppContext context = new WebAppContext(webapp.toString(), "/webconsole");
        context.setParentLoaderPriority(true);
        context.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern",
                ".*/(struts|apache-jsp)[^/]*\\.jar$");
        context.setConfigurations(new Configuration[] {new WebInfConfiguration(),
                new WebXmlConfiguration(), new MetaInfConfiguration(), new AnnotationConfiguration()});
        server.setHandler(context);
        server.start();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                server.stop();
            } catch (Exception e) {
                // the JVM is ending
            }
            manager.destroy();
        }));
    }

    /** GET of a path under the web console, e.g. "grouplist.do?groupId=0". */
    protected String get(String path) throws Exception {
        return send(path, null);
    }

    /** POST of name/value pairs, e.g. post("loginauth.do", "userType", "0", "password", "x"). */
    protected String post(String path, String... nameValues) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < nameValues.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(nameValues[i]).append('=')
                .append(URLEncoder.encode(nameValues[i + 1], "UTF-8"));
        }
        return send(path, body.toString());
    }

    /** Logs in through the login form as administrator (1) or sub-administrator (0). */
    protected String login(int userType, String password) throws Exception {
        get("start.do");
        return post("loginauth.do", "userType", String.valueOf(userType), "password", password);
    }

    /** Logs in as administrator with the stand-in's password. */
    protected String login() throws Exception {
        return login(1, ManagerStandIn.PASSWORD);
    }

    /** A browser running the pages' scripts, logged in as administrator through the login form. */
    protected static WebClient browser() throws Exception {
        WebClient browser = new WebClient();
        HtmlPage login = browser.getPage(BASE + "loginmain.do");
        login.getForms().get(0).getInputByName("password").setValue(ManagerStandIn.PASSWORD);
        login.getForms().get(0).getInputByValue("Log in").click();
        return browser;
    }

    /** The texts of a column of a page's data table (TableTag's), row by row. */
    protected static List<String> column(HtmlPage page, int index) {
        List<String> cells = new ArrayList<>();
        HtmlTable table = (HtmlTable) page.getElementById("data");
        for (int row = 1; row < table.getRowCount(); row++) {
            cells.add(table.getCellAt(row, index).asNormalizedText());
        }
        return cells;
    }

    /** The site tree, then the host list of the node holding linux01. */
    protected String showHosts() throws Exception {
        String tree = get("display.do?id=1");
        java.util.regex.Matcher keys = java.util.regex.Pattern.compile("climbTrail=([0-9a-z]+)").matcher(tree);
        while (keys.find()) {
            String list = get("displaydetail.do?climbTrail=" + keys.group(1));
            if (list.contains("linux01")) {
                return list;
            }
        }
        throw new AssertionError(tree);
    }

    /** The value of a named input field of a page (also as the table decorators write it) as a browser submits it, or null. */
    protected static String field(String page, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"" + name
                + "\"[^>]*value=\"([^\"]*)\"|value = '([^']*)' name = '" + name + "'").matcher(page);
        return m.find() ? (m.group(1) != null ? m.group(1) : m.group(2)).replace("&gt;", ">").replace("&lt;", "<").replace("&quot;", "\"")
                .replace("&#39;", "'").replace("&amp;", "&") : null;
    }

    private String send(String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(BASE + path).openConnection();
        connection.setInstanceFollowRedirects(false);
        if (cookie != null) {
            connection.setRequestProperty("Cookie", cookie);
        }
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        String setCookie = connection.getHeaderField("Set-Cookie");
        if (setCookie != null) {
            cookie = setCookie.split(";")[0];
        }
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream()
                : connection.getErrorStream();
        ByteArrayOutputStream page = new ByteArrayOutputStream();
        if (in != null) {
            in.transferTo(page);
        }
        return connection.getResponseCode() + "\n" + page.toString("UTF-8");
    }
}
