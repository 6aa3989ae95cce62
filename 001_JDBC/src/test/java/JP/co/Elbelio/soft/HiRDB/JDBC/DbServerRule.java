package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import org.junit.rules.ExternalResource;

import jp.co.elbelio.soft.stub.db.DbServer;

/**
 * Starts the database stand-in (stubs/db-server) in this JVM on a free 127.0.0.1 port for a
 * test class, and gives the driver's URL and properties that reach it:
 * {@code @ClassRule public static DbServerRule server = new DbServerRule();}
 */
public class DbServerRule extends ExternalResource {

	static final String USER = "USER1";
	static final String PASSWORD = "PASS1";
	private static int s_databases;
	private DbServer m_server;

	@Override
	protected void before() throws Exception {
		// the driver's exception trace (pdexc1.trc, pdexc2.trc) goes to the temporary folder, not the module
		if (System.getProperty("HiRDB_for_Java_FileDIR") == null) {
			System.setProperty("HiRDB_for_Java_FileDIR", System.getProperty("java.io.tmpdir"));
		}
		m_server = new DbServer(0, USER, PASSWORD, "jdbc:h2:mem:db" + (++s_databases) + ";DB_CLOSE_DELAY=-1");
		m_server.start();
		Class.forName("JP.co.Elbelio.soft.HiRDB.JDBC.HiRDBDriver");
	}

	@Override
	protected void after() {
		try {
			m_server.stop();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	int port() {
		return m_server.getPort();
	}

	/** The driver's URL naming this machine. */
	String url() {
		return "jdbc:hitachi:hirdb://DBHOST=127.0.0.1";
	}

	/**
	 * Client settings: straight to the service port, no keep-alive, the reply listener on loopback,
	 * and the name port (the XA resource's direct calls) at the stand-in too.
	 */
	String envVariables() {
		return "PDSERVICEGRP=stand-in;PDSERVICEPORT=" + port() + ";PDKALVL=0;PDCLTRCVADDR=127.0.0.1;PDCLTBINDLOOPBACKADDR=YES"
				+ ";PDNAMEPORT=" + port();
	}

	Properties properties(String user, String password) {
		Properties p = new Properties();
		p.setProperty("user", user);
		p.setProperty("password", password);
		p.setProperty("HiRDB_for_Java_ENV_VARIABLES", envVariables());
		return p;
	}

	Connection connect() throws SQLException {
		return DriverManager.getConnection(url(), properties(USER.toLowerCase(), PASSWORD.toLowerCase()));
	}
}
