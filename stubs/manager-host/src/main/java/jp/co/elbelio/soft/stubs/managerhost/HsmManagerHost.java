/*
 * Starts the stand-in for the manager host process (the native program manager-host, built into
 * this module's classes) from Java, for tests: HsmManagerHost.start(port, password) returns the
 * running process once "HsmLogin" is bound on 127.0.0.1:port; Process.destroy() stops it.
 * The JVM inside gets the class path of this stand-in and of the project's classes, the security
 * policy manager-host.policy (HsmLoginImpl installs an RMISecurityManager), -DRMIPort,
 * -Dmanager.password and -Dmanager.web (this JVM's manager.web, or <tmp>/manager-host-web).
 */
package jp.co.elbelio.soft.stubs.managerhost;

import JP.co.Elbelio.soft.System_Manager.gateway.HsmLoginImpl;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.rmi.registry.LocateRegistry;

public class HsmManagerHost {

    public static Process start(int port, String password) throws Exception {
        try {
            LocateRegistry.getRegistry("127.0.0.1", port).list();
            throw new IllegalStateException("a registry already answers on port " + port);
        } catch (java.rmi.RemoteException free) {
            // nothing listens there: start ours
        }
        Process process = process(port, password).inheritIO().start();
        for (int i = 0; ; i++) {
            try {
                LocateRegistry.getRegistry("127.0.0.1", port).lookup("HsmLogin");
                return process;
            } catch (Exception e) {
                if (!process.isAlive() || i == 300) {
                    process.destroy();
                    throw new IllegalStateException("manager-host did not bind HsmLogin on port " + port, e);
                }
                Thread.sleep(100);
            }
        }
    }

    /** The manager-host process of port and password, not started. */
    static ProcessBuilder process(int port, String password) throws Exception {
        return new ProcessBuilder(
            file("manager-host", true).getPath(),
            "-Djava.class.path=" + location(HsmManagerHost.class) + File.pathSeparator + location(HsmLoginImpl.class),
            "-Djava.security.policy=" + file("manager-host.policy", false).getPath(),
            "-Djava.rmi.server.hostname=127.0.0.1",
            "-DRMIPort=" + port,
            "-Dmanager.password=" + password,
            "-Dmanager.web=" + System.getProperty("manager.web", new File(System.getProperty("java.io.tmpdir"), "manager-host-web").getPath()));
    }

    static String location(Class<?> c) throws Exception {
        return new File(c.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
    }

    /** A file of this module's classes; copied out of the jar when the classes are packed. */
    static File file(String name, boolean executable) throws Exception {
        java.net.URL url = HsmManagerHost.class.getResource("/" + name);
        if (url.getProtocol().equals("file")) {
            return new File(url.toURI());
        }
        File file = File.createTempFile(name, null);
        file.deleteOnExit();
        try (InputStream in = url.openStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        file.setExecutable(executable);
        return file;
    }
}
