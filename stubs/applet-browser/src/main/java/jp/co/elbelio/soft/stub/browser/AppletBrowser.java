/*
 * Stand-in for the web browser that hosted the console applet (the browser's Java plug-in cannot
 * be had any more). It shows the applet in a window with a status line, gives it its code base
 * and <param> values through an AppletStub/AppletContext, runs init/start, and stop/destroy when
 * the window closes. showDocument prints the URL and opens it on the desktop when one can.
 *
 * Usage: AppletBrowser <code base URL> [name=value ...]
 *   The parameter "code" names the applet class (default: the System Manager console applet).
 *   Example: AppletBrowser file:/tmp/sm/classes/ rmi_port=13099
 */
package jp.co.elbelio.soft.stub.browser;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JLabel;

public class AppletBrowser implements AppletStub, AppletContext {
    static final String CONSOLE = "JP.co.Elbelio.soft.System_Manager.console.HsmConsoleApplet";

    final URL codeBase;
    final Map<String, String> params = new HashMap<>();
    final Map<String, InputStream> streams = new HashMap<>();
    final JLabel status = new JLabel(" ");
    Applet applet;

    public AppletBrowser(URL codeBase, Map<String, String> params) {
        this.codeBase = codeBase;
        this.params.putAll(params);
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: AppletBrowser <code base URL> [name=value ...]");
            System.exit(2);
        }
        Map<String, String> params = new HashMap<>();
        for (int i = 1; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            params.put(args[i].substring(0, eq), args[i].substring(eq + 1));
        }
        new AppletBrowser(new URL(args[0]), params).open();
    }

    /** Builds the window with the applet and runs init and start, as the browser did on load. */
    public Applet open() throws Exception {
        String code = params.getOrDefault("code", CONSOLE);
        applet = (Applet) Class.forName(code).getDeclaredConstructor().newInstance();
        applet.setStub(this);
        JFrame frame = new JFrame(code);
        frame.getContentPane().add(applet, BorderLayout.CENTER);
        frame.getContentPane().add(status, BorderLayout.SOUTH);
        frame.setSize(Integer.parseInt(params.getOrDefault("width", "1000")),
                      Integer.parseInt(params.getOrDefault("height", "700")));
        frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                applet.stop();
                applet.destroy();
                System.exit(0);
            }
        });
        frame.setVisible(true);
        applet.init();
        applet.start();
        frame.validate();
        return applet;
    }

    // AppletStub
    public boolean isActive() { return true; }
    public URL getDocumentBase() { return codeBase; }
    public URL getCodeBase() { return codeBase; }
    public String getParameter(String name) { return params.get(name); }
    public AppletContext getAppletContext() { return this; }
    public void appletResize(int width, int height) { }

    // AppletContext
    public AudioClip getAudioClip(URL url) { return Applet.newAudioClip(url); }
    public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
    public Applet getApplet(String name) { return null; }
    public Enumeration<Applet> getApplets() { return Collections.enumeration(Collections.singleton(applet)); }
    public void showDocument(URL url) { showDocument(url, "_self"); }

    public void showDocument(URL url, String target) {
        System.out.println("showDocument " + url + " " + target);
        try {
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                Desktop.getDesktop().browse(url.toURI());
            }
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    public void showStatus(String text) { status.setText(text == null || text.isEmpty() ? " " : text); }
    public void setStream(String key, InputStream stream) { streams.put(key, stream); }
    public InputStream getStream(String key) { return streams.get(key); }
    public Iterator<String> getStreamKeys() { return streams.keySet().iterator(); }
}
