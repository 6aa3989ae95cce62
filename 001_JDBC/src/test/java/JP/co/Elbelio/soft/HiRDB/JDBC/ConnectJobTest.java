/*
 * Exercises connecting and transaction control against the class rule's server. It covers a plain
 * connect and close, a login refused with SQL state 28000, local rollback and commit, connections
 * from the three data source kinds, and XA branches that are committed, rolled back, suspended and
 * resumed, or recovered from another connection. configure gives every data source the same host,
 * user and password. xaDataSource also writes the client settings to a temporary file that the XA
 * open string names. The XA tests read table contents through ids on a separate ordinary
 * connection, to see what another session sees.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;

import javax.sql.PooledConnection;
import javax.sql.XAConnection;
import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Connecting through DriverManager and the data sources, a refused login, commit and rollback, an XA branch. */
public class ConnectJobTest {

	@ClassRule
	public static DbServerRule server = new DbServerRule();
	/**
	 * The folder holds the environment files written by xaDataSource, and JUnit deletes it after
	 * each test.
	 */
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	@Test
	public void connectsAndDisconnects() throws Exception {
		// The connection is not in try-with-resources because isClosed has to be checked after
		// close.
		Connection con = server.connect();
		assertFalse(con.isClosed());
		con.close();
		assertTrue(con.isClosed());
	}

	@Test
	public void refusesWrongPassword() {
		try {
			DriverManager.getConnection(server.url(), server.properties("user1", "wrong"));
			fail("login with a wrong password accepted");
		} catch (SQLException e) {
			// 28000 is the SQL standard state for an invalid authorization.
			assertEquals("28000", e.getSQLState());
		}
	}

	@Test
	public void rollbackDropsAndCommitKeepsRows() throws Exception {
		try (Connection con = server.connect(); Statement st = con.createStatement()) {
			st.executeUpdate("CREATE TABLE TRN(ID INTEGER)");
			con.setAutoCommit(false);
			st.executeUpdate("INSERT INTO TRN VALUES(1)");
			con.rollback();
			// The rolled-back row 1 is gone and the committed row 2 stays, so the count goes from
			// 0 to 1.
			assertEquals(0, count(st));
			st.executeUpdate("INSERT INTO TRN VALUES(2)");
			con.commit();
			assertEquals(1, count(st));
		}
	}

	/**
	 * An aggregate query always yields one row, so the result of next is not checked.
	 */
	private static int count(Statement st) throws SQLException {
		try (ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM TRN")) {
			rs.next();
			return rs.getInt(1);
		}
	}

	@Test
	public void dataSourcesConnect() throws Exception {
		// Each data source kind must hand out a connection that answers a query. For the pooled
		// and XA kinds the wrapper is closed after its logical connection.
		PrdbDataSource ds = new PrdbDataSource();
		configure(ds);
		assertAlive(ds.getConnection());

		PrdbConnectionPoolDataSource cpds = new PrdbConnectionPoolDataSource();
		configure(cpds);
		PooledConnection pooled = cpds.getPooledConnection();
		assertAlive(pooled.getConnection());
		pooled.close();

		XAConnection xa = xaDataSource().getXAConnection();
		assertAlive(xa.getConnection());
		xa.close();
	}

	@Test
	public void xaBranchCommitsAndRollsBack() throws Exception {
		XAConnection xa = xaDataSource().getXAConnection();
		try (Connection con = xa.getConnection(); Statement st = con.createStatement()) {
			st.executeUpdate("CREATE TABLE XAT(ID INTEGER)");
			XAResource res = xa.getXAResource();
			// Format id 1, global id {1} and branch {1}; the next xid differs only in global id
			// {2}, so the two branches are distinct.
			Xid commit = new PrdbXid(1, new byte[] {1}, new byte[] {1}, null);
			res.start(commit, XAResource.TMNOFLAGS);
			st.executeUpdate("INSERT INTO XAT VALUES(1)");
			res.end(commit, XAResource.TMSUCCESS);
			// Two-phase: the branch is prepared first, then committed with onePhase false.
			assertEquals(XAResource.XA_OK, res.prepare(commit));
			res.commit(commit, false);
			Xid rollback = new PrdbXid(1, new byte[] {2}, new byte[] {1}, null);
			res.start(rollback, XAResource.TMNOFLAGS);
			st.executeUpdate("INSERT INTO XAT VALUES(2)");
			res.end(rollback, XAResource.TMSUCCESS);
			// The second branch ends successfully but is rolled back without a prepare, so only
			// row 1 is left in XAT.
			res.rollback(rollback);
			try (ResultSet rs = st.executeQuery("SELECT ID FROM XAT")) {
				assertTrue(rs.next());
				assertEquals(1, rs.getInt(1));
				assertFalse(rs.next());
			}
		} finally {
			xa.close();
		}
	}

	/** Work while the branch is suspended is a local transaction of its own; the resumed branch goes on. */
	@Test
	public void localWorkWhileSuspendedIsItsOwnTransaction() throws Exception {
		PrdbXADataSource xads = xaDataSource();
		// auto-commit outside the branch
		xads.setXALocalCommitMode(true);
		// The setting is made before getXAConnection, so this connection uses it.
		XAConnection xa = xads.getXAConnection();
		try (Connection con = xa.getConnection(); Statement st = con.createStatement();
				Connection other = server.connect(); Statement look = other.createStatement()) {
			st.executeUpdate("CREATE TABLE XAS(ID INTEGER)");
			XAResource res = xa.getXAResource();
			Xid xid = new PrdbXid(1, new byte[] {3}, new byte[] {1}, null);
			res.start(xid, XAResource.TMNOFLAGS);
			st.executeUpdate("INSERT INTO XAS VALUES(1)");
			// TMSUSPEND detaches the branch without ending it. Row 1 stays pending while the next
			// insert runs outside the branch.
			res.end(xid, XAResource.TMSUSPEND);
			st.executeUpdate("INSERT INTO XAS VALUES(2)");
			// The other session sees only row 2, committed by local auto-commit, and not the
			// branch's row 1.
			assertEquals("2", ids(look, "XAS"));
			// a query the statement prepares now runs its own SQL on the local connection
			assertEquals("2", ids(st, "XAS"));
			// TMRESUME reattaches the same xid, so row 3 joins row 1 in the branch.
			res.start(xid, XAResource.TMRESUME);
			st.executeUpdate("INSERT INTO XAS VALUES(3)");
			res.end(xid, XAResource.TMSUCCESS);
			// Rows 1 and 3 are still invisible until the branch commits.
			assertEquals("2", ids(look, "XAS"));
			// onePhase true commits the branch without a prepare call.
			res.commit(xid, true);
			assertEquals("1 2 3", ids(look, "XAS"));
		} finally {
			xa.close();
		}
	}

	/** Branches prepared by two connections are listed by recover on a third, which commits one and rolls back the other. */
	@Test
	public void recoveredBranchesEndFromAnotherConnection() throws Exception {
		// Both xids share format id 7 and branch {6}; the global ids {4,5} and {4,6} tell them
		// apart.
		Xid keep = new PrdbXid(7, new byte[] {4, 5}, new byte[] {6}, null);
		Xid drop = new PrdbXid(7, new byte[] {4, 6}, new byte[] {6}, null);
		XAConnection[] xa = {xaDataSource().getXAConnection(), xaDataSource().getXAConnection()};
		XAConnection tm = xaDataSource().getXAConnection();
		try (Connection other = server.connect(); Statement look = other.createStatement()) {
			look.executeUpdate("CREATE TABLE XAR(ID INTEGER)");
			// Connection i inserts row i+1 under its own branch and prepares it, leaving both
			// branches prepared and unfinished.
			for (int i = 0; i < 2; i++) {
				Xid xid = i == 0 ? keep : drop;
				XAResource res = xa[i].getXAResource();
				try (Statement st = xa[i].getConnection().createStatement()) {
					res.start(xid, XAResource.TMNOFLAGS);
					st.executeUpdate("INSERT INTO XAR VALUES(" + (i + 1) + ")");
					res.end(xid, XAResource.TMSUCCESS);
					assertEquals(XAResource.XA_OK, res.prepare(xid));
				}
			}
			XAResource res = tm.getXAResource();
			// Passing the start and end flags together returns the whole list in one call; the
			// order keep, then drop, is asserted.
			Xid[] found = res.recover(XAResource.TMSTARTRSCAN | XAResource.TMENDRSCAN);
			assertEquals(2, found.length);
			assertTrue(Arrays.equals(keep.getGlobalTransactionId(), found[0].getGlobalTransactionId()));
			assertTrue(Arrays.equals(drop.getBranchQualifier(), found[1].getBranchQualifier()));
			res.commit(found[0], false);
			res.rollback(found[1]);
			// After one commit and one rollback, no prepared branch is left.
			assertEquals(0, res.recover(XAResource.TMSTARTRSCAN | XAResource.TMENDRSCAN).length);
			// Only row 1, from the committed branch, is visible.
			assertEquals("1", ids(look, "XAR"));
			try {
				res.commit(keep, false);
				fail("a branch ended twice");
			} catch (XAException e) {
				// XAER_NOTA: the xid no longer names a known branch.
				assertEquals(XAException.XAER_NOTA, e.errorCode);
			}
		} finally {
			// All three XA connections are closed even when an assertion fails.
			xa[0].close();
			xa[1].close();
			tm.close();
		}
	}

	/**
	 * Joins the table's IDs in ascending order with single spaces, or returns an empty string when
	 * there are no rows; for example, rows 3, 1, 2 give "1 2 3".
	 */
	private static String ids(Statement st, String table) throws SQLException {
		StringBuilder ids = new StringBuilder();
		try (ResultSet rs = st.executeQuery("SELECT ID FROM " + table + " ORDER BY ID")) {
			while (rs.next()) {
				ids.append(ids.length() == 0 ? "" : " ").append(rs.getInt(1));
			}
		}
		return ids.toString();
	}

	/** The XA open string names an environment group file with the client settings. */
	private PrdbXADataSource xaDataSource() throws Exception {
		PrdbXADataSource xads = new PrdbXADataSource();
		configure(xads);
		File env = temp.newFile();
		// The file holds PDHOST and then the rule's variables one per line, since envVariables
		// separates them with semicolons.
		Files.write(env.toPath(), ("PDHOST=127.0.0.1\n" + server.envVariables().replace(';', '\n') + "\n").getBytes());
		// The part after the plus sign is the path of that file.
		xads.setXAOpenString("XAT1+" + env.getPath());
		return xads;
	}

	/**
	 * Every data source gets the same settings, so the three kinds in dataSourcesConnect differ
	 * only in how they wrap the connection.
	 */
	private static void configure(PrdbConnectionProperty ds) throws SQLException {
		ds.setDBHostName("127.0.0.1");
		ds.setUser("user1");
		ds.setPassword("pass1");
		ds.setEnvironmentVariables(server.envVariables());
	}

	/**
	 * Expects SELECT 1 FROM DUAL to return one row holding 1, then closes the connection whatever
	 * the outcome.
	 */
	private static void assertAlive(Connection con) throws SQLException {
		try (Statement st = con.createStatement(); ResultSet rs = st.executeQuery("SELECT 1 FROM DUAL")) {
			assertTrue(rs.next());
			assertEquals(1, rs.getInt(1));
		} finally {
			con.close();
		}
	}
}
