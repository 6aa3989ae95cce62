/*
 * Checks both of the driver's traces against a server from DbServerRule. The SQL trace, turned on
 * through the client environment variables, must land in a file in a temporary folder. The method
 * trace, turned on with TRACE=M in the URL, must write to the DriverManager log writer.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Properties;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The SQL trace (PDSQLTRACE) goes to the PDCLTPATH folder, the method trace (TRACE=M) to the log writer. */
public class TraceJobTest {

	@ClassRule
	public static DbServerRule server = new DbServerRule();
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	/**
	 * The method trace keeps static state in JdbRas, so it is cleared after each test and does not
	 * leak into later ones.
	 */
	@After
	public void stopMethodTrace() {
		DriverManager.setLogWriter(null);
		JdbRas.m_MethodTrace = false;
		JdbRas.m_Writer = null;
	}

	@Test
	public void sqlTraceIsWrittenToTheClientPath() throws Exception {
		File dir = temp.getRoot();
		Properties p = server.properties("user1", "pass1");
		// The trace settings are appended to the rule's usual variables, so the connection still
		// reaches the server.
		p.setProperty("HiRDB_for_Java_ENV_VARIABLES", server.envVariables() + ";PDSQLTRACE=1000000;PDCLTPATH=" + dir.getPath());
		try (Connection con = DriverManager.getConnection(server.url(), p); Statement st = con.createStatement();
				ResultSet rs = st.executeQuery("SELECT 42 AS ANSWER FROM DUAL")) {
			rs.next();
			assertEquals(42, rs.getInt(1));
		}
		File[] files = dir.listFiles((d, name) -> name.contains("jsql") && name.endsWith(".trc"));
		assertTrue("no SQL trace file in " + dir, files.length > 0);
		StringBuilder trace = new StringBuilder();
		for (File f : files) {
			// ISO-8859-1 maps every byte to a character, so the trace reads without decoding
			// errors whatever its encoding.
			trace.append(new String(Files.readAllBytes(f.toPath()), "ISO-8859-1"));
		}
		// one line per operation: the prepare (SET) and the fetch (FETC) of the query
		assertTrue(trace.toString(), trace.toString().matches("(?s).*\\n *1 +\\d+ +\\d+ +\\d+ SET .*\\n *1 +\\d+ +\\d+ +\\d+ FETC .*"));
	}

	@Test
	public void methodTraceGoesToTheLogWriter() throws Exception {
		StringWriter log = new StringWriter();
		DriverManager.setLogWriter(new PrintWriter(log));
		try (Connection con = DriverManager.getConnection(server.url() + ",TRACE=M", server.properties("user1", "pass1"))) {
			con.commit();
		}
		// The commit must appear in the log under its method name.
		assertTrue(log.toString(), log.toString().contains("[CltConnect.commit]"));
	}
}
