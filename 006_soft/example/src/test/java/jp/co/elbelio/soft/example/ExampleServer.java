/*
 * Starts Jetty in the constructor, serving the built web application at the root path on the
 * loopback address only. It then reads back the port actually bound and serves page requests from
 * get until stop is called. The configuration list includes annotation scanning, so the
 * @WebListener classes run when the application starts.
 */
package jp.co.elbelio.soft.example;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;

import org.eclipse.jetty.annotations.AnnotationConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.FragmentConfiguration;
import org.eclipse.jetty.webapp.JettyWebXmlConfiguration;
import org.eclipse.jetty.webapp.MetaInfConfiguration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.eclipse.jetty.webapp.WebInfConfiguration;
import org.eclipse.jetty.webapp.WebXmlConfiguration;

/**
 * Test helper: runs the example application, as the war lays it out, in an embedded Jetty on
 * 127.0.0.1 and fetches its pages.
 */
public class ExampleServer {

    private final Server server;
    /**
     * The bound port, which is the real one even when 0 was asked for.
     */
    private final int port;

    /** Port 0 takes a free port. */
    public ExampleServer(int port) throws Exception {
        server = new Server(new InetSocketAddress("127.0.0.1", port));
        // The application directory comes from the system property example.webapp, falling back to
        // a folder under target, and is mounted at "/".
        WebAppContext context = new WebAppContext(System.getProperty("example.webapp", "target/soft-example-1.0-SNAPSHOT"), "/");
        // AnnotationConfiguration is what registers the @WebListener classes; without it they
        // would not run unless declared in web.xml.
        context.setConfigurations(new Configuration[] {new AnnotationConfiguration(), new WebInfConfiguration(),
            new WebXmlConfiguration(), new MetaInfConfiguration(), new FragmentConfiguration(), new JettyWebXmlConfiguration()});
        server.setHandler(context);
        server.start();
        // Read from the first connector after start, because a free port is only chosen at start
        // when 0 was given.
        this.port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
    }

    public int getPort() {
        return port;
    }

    public void stop() throws Exception {
        server.stop();
    }

    /** The status line's code, a newline, then the body (the error page for a failed request). */
    public String get(String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        int code = connection.getResponseCode();
        // getInputStream throws for codes of 400 and above, so the error stream is read instead;
        // that stream can be null, hence the check below.
        InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (in != null) {
            in.transferTo(body);
            in.close();
        }
        // For example, a missing page gives "404", a newline, then the error page's text; the body
        // is always decoded as UTF-8.
        return code + "\n" + body.toString("UTF-8");
    }
}
