/*
 * Exercises the driver's data paths against a server started by DbServerRule, over one static
 * connection shared by every test. It covers values of each column type written through
 * PreparedStatement and read back, fetching in blocks under the method trace, BLOB reads as data
 * and through locators, and a callable statement that returns a result set. ITEM and DOC are
 * created once, and tests insert rows with separate ID ranges (1–2, 10–14 and 100–101 in ITEM; 1–3
 * in DOC) and filter on them, so they pass in any run order. Other tables are created inside the
 * test that uses them.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Arrays;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

/** Column types both ways, fetching in blocks, and LOBs, against the stand-in. */
public class StatementJobTest {

	@ClassRule
	public static DbServerRule server = new DbServerRule();
	/**
	 * Opened in connect and closed in disconnect; every test uses it, so no test may close it.
	 */
	private static Connection con;

	@BeforeClass
	public static void connect() throws SQLException {
		con = server.connect();
		try (Statement st = con.createStatement()) {
			// ID is the only NOT NULL column, so fetchesInBlocks and the callable test can insert
			// rows that give only an ID.
			st.executeUpdate("CREATE TABLE ITEM(ID INTEGER NOT NULL, NAME VARCHAR(20), PRICE DECIMAL(7,2),"
					+ " SOLD DATE, STAMP TIMESTAMP, CODE CHAR(4), RATE DOUBLE, QTY SMALLINT)");
			st.executeUpdate("CREATE TABLE DOC(ID INTEGER, BODY BLOB)");
		}
	}

	@AfterClass
	public static void disconnect() throws SQLException {
		con.close();
	}

	@Test
	public void columnTypesRoundTrip() throws SQLException {
		try (PreparedStatement ps = con.prepareStatement("INSERT INTO ITEM VALUES(?, ?, ?, ?, ?, ?, ?, ?)")) {
			ps.setInt(1, 1);
			ps.setString(2, "pen");
			ps.setBigDecimal(3, new BigDecimal("-1.50"));
			ps.setDate(4, Date.valueOf("2026-12-17"));
			ps.setTimestamp(5, Timestamp.valueOf("2026-12-17 10:20:30.5"));
			ps.setString(6, "P1");
			ps.setDouble(7, 0.25);
			ps.setShort(8, (short) 3);
			assertEquals(1, ps.executeUpdate());
			// The second row reuses the statement: ID changes and every other parameter is reset
			// to SQL NULL with Types.NULL, so the read side expects null objects in columns 2 to
			// 8.
			ps.setInt(1, 2);
			for (int i = 2; i <= 8; i++) {
				ps.setNull(i, Types.NULL);
			}
			assertEquals(1, ps.executeUpdate());
		}
		try (Statement st = con.createStatement();
				ResultSet rs = st.executeQuery("SELECT * FROM ITEM WHERE ID <= 2 ORDER BY ID")) {
			assertTrue(rs.next());
			assertEquals("pen", rs.getString("NAME"));
			// assertEquals uses BigDecimal.equals, which compares scale too, so the value read
			// must be -1.5 with scale 1, not -1.50.
			assertEquals(new BigDecimal("-1.5"), rs.getBigDecimal(3));
			assertEquals(Date.valueOf("2026-12-17"), rs.getDate(4));
			assertEquals(Timestamp.valueOf("2026-12-17 10:20:30.5"), rs.getTimestamp(5));
			// CHAR(4) pads on the right, so 'P1' comes back with two trailing spaces.
			assertEquals("P1  ", rs.getString(6));
			assertEquals(0.25, rs.getDouble(7), 0);
			assertEquals(3, rs.getShort(8));
			assertTrue(rs.next());
			for (int i = 2; i <= 8; i++) {
				assertNull(rs.getObject(i));
			}
			assertFalse(rs.next());
		}
	}

	/** isLast on a forward-only cursor reads the next row ahead; the current row's decimal keeps its scale. */
	@Test
	public void decimalAfterIsLast() throws SQLException {
		try (Statement st = con.createStatement()) {
			st.executeUpdate("CREATE TABLE FARE(P DECIMAL(7,2))");
			// 5.60 sorts first, so its row is current while isLast looks ahead to 12.34; equals
			// again requires the scale of 5.6.
			st.executeUpdate("INSERT INTO FARE VALUES(5.60),(12.34)");
			try (ResultSet rs = st.executeQuery("SELECT P FROM FARE ORDER BY P")) {
				assertTrue(rs.next());
				assertFalse(rs.isLast());
				assertEquals(new BigDecimal("5.6"), rs.getBigDecimal(1));
			}
		}
	}

	/** Text lengths count UTF-8 bytes: CHAR(6) holds 'IVY-04' or 'ñç', VARCHAR(15) five Japanese characters, not a sixth. */
	@Test
	public void textLengthsCountUtf8Bytes() throws SQLException {
		try (Statement st = con.createStatement()) {
			st.executeUpdate("CREATE TABLE JTXT(ID INTEGER, C CHAR(6), V VARCHAR(15))");
			// 'IVY-04' fills the 6 bytes of CHAR(6), and the five Japanese characters take 3 UTF-8
			// bytes each, exactly the 15 of VARCHAR(15).
			st.executeUpdate("INSERT INTO JTXT VALUES(1, 'IVY-04', '日本語です')");
		}
		try (PreparedStatement ps = con.prepareStatement("INSERT INTO JTXT VALUES(2, ?, ?)")) {
			// 'ñ' and 'ç' take 2 bytes each in UTF-8, so the pair uses 4 of the 6 bytes.
			ps.setString(1, "ñç");
			ps.setString(2, "日本語です");
			assertEquals(1, ps.executeUpdate());
		}
		try (PreparedStatement ps = con.prepareStatement("SELECT C, V FROM JTXT WHERE V = ? ORDER BY ID")) {
			ps.setString(1, "日本語です");
			try (ResultSet rs = ps.executeQuery()) {
				// Precision reports the declared byte lengths, 6 and 15.
				assertEquals(6, rs.getMetaData().getPrecision(1));
				assertEquals(15, rs.getMetaData().getPrecision(2));
				assertTrue(rs.next());
				assertEquals("IVY-04", rs.getString(1));
				assertEquals("日本語です", rs.getString(2));
				assertTrue(rs.next());
				// The 2 bytes that 'ñç' leaves free in CHAR(6) come back as two spaces.
				assertEquals("ñç  ", rs.getString(1));
				assertEquals("日本語です", rs.getString(2));
				assertFalse(rs.next());
			}
		}
		// an expression's length, which H2 counts in characters, takes their bytes
		try (Statement st = con.createStatement(); ResultSet rs = st.executeQuery("SELECT SUBSTRING(V, 1, 2), '漢字' FROM JTXT")) {
			assertTrue(rs.next());
			assertEquals("日本", rs.getString(1));
			assertEquals("漢字", rs.getString(2));
		}
		// H2 counts characters and takes 16 bytes in VARCHAR(15); the stand-in refuses them
		try (Statement st = con.createStatement()) {
			// The sixth character '!' makes 15 + 1 = 16 bytes. The insert itself must succeed; the
			// error is expected only when the row is read.
			st.executeUpdate("INSERT INTO JTXT VALUES(3, 'IVY-05', '日本語です!')");
			try (ResultSet rs = st.executeQuery("SELECT V FROM JTXT WHERE ID = 3")) {
				rs.next();
				fail("16 bytes read from VARCHAR(15): " + rs.getString(1));
			} catch (SQLException e) {
				// 22001 is the standard SQLSTATE for string data, right truncation.
				assertEquals("22001", e.getSQLState());
			}
		}
	}

	/** Rows come in blocks of the fetch size: the method trace shows one FETCH request a block. */
	@Test
	public void fetchesInBlocks() throws SQLException {
		try (Statement st = con.createStatement()) {
			// Five rows, 10 to 14, whose IDs add up to 60; the BETWEEN range keeps rows of other
			// tests out of the sum.
			st.executeUpdate("INSERT INTO ITEM(ID) VALUES(10),(11),(12),(13),(14)");
			st.executeUpdate("CREATE TABLE TAG(ID INTEGER, MARK VARBINARY(4))");
			// One-byte and two-byte values and a NULL, so the length and null handling of the
			// binary column are checked across block boundaries.
			st.executeUpdate("INSERT INTO TAG VALUES(1, X'01'),(2, NULL),(3, X'0303'),(4, X'04'),(5, X'0505')");
		}
		StringWriter log = new StringWriter();
		DriverManager.setLogWriter(new PrintWriter(log));
		// TRACE=M on the URL turns on the method trace, which writes to the log writer set just
		// above. This separate connection makes the count below cover only its requests.
		try (Connection tc = DriverManager.getConnection(server.url() + ",TRACE=M", server.properties("user1", "pass1"));
				Statement st = tc.createStatement()) {
			// Two rows a block means five rows need three blocks.
			st.setFetchSize(2);
			int sum = 0;
			try (ResultSet rs = st.executeQuery("SELECT ID FROM ITEM WHERE ID BETWEEN 10 AND 14")) {
				while (rs.next()) {
					sum += rs.getInt(1);
				}
			}
			assertEquals(60, sum);
			// a binary column makes the blocks come as SQLDAs, column by column
			StringBuilder marks = new StringBuilder();
			try (ResultSet rs = st.executeQuery("SELECT ID, MARK FROM TAG ORDER BY ID")) {
				while (rs.next()) {
					marks.append(rs.getInt(1)).append(Arrays.toString(rs.getBytes(2)));
				}
			}
			assertEquals("1[1]2null3[3, 3]4[4]5[5, 5]", marks.toString());
		} finally {
			DriverManager.setLogWriter(null);
			// The method trace flags are static in JdbRas, so they are reset here for the tests
			// that follow.
			JdbRas.m_MethodTrace = false;
			JdbRas.m_Writer = null;
		}
		// five rows in blocks of two, then the end: four requests a query (one a row would be six)
		assertEquals(log.toString(), 8, log.toString().split("\\[CltSqlRpcPrm.setPrmFETC\\]", -1).length - 1);
	}

	@Test
	public void blobComesBackAndClobIsRefused() throws SQLException {
		// 5000 bytes that cycle through the byte values (i wraps every 256), so a shifted or short
		// read fails the array compare.
		byte[] body = new byte[5000];
		for (int i = 0; i < body.length; i++) {
			body[i] = (byte) i;
		}
		try (PreparedStatement ps = con.prepareStatement("INSERT INTO DOC VALUES(?, ?)")) {
			ps.setInt(1, 1);
			ps.setBytes(2, body);
			ps.executeUpdate();
		}
		try (Statement st = con.createStatement(); ResultSet rs = st.executeQuery("SELECT BODY FROM DOC WHERE ID = 1")) {
			assertTrue(rs.next());
			Blob blob = rs.getBlob(1);
			assertEquals(body.length, blob.length());
			assertArrayEquals(body, blob.getBytes(1, body.length));
			try {
				rs.getClob(1);
				fail("Clob is not supported by the driver");
			} catch (SQLException e) {
				assertTrue(e.getMessage(), e.getMessage().startsWith("KFPJ20009-E"));
			}
		}
	}

	@Test
	public void blobThroughLocator() throws SQLException {
		byte[] body = {1, 2, 3, 4, 5, 6, 7, 8};
		try (PreparedStatement ps = con.prepareStatement("INSERT INTO DOC VALUES(?, ?)")) {
			ps.setInt(1, 2);
			ps.setBytes(2, body);
			ps.executeUpdate();
		}
		Properties p = server.properties("user1", "pass1");
		// LONGVARBINARY_ACCESS=LOCATOR changes how this connection reads BLOBs. Autocommit is off,
		// and the commit comes only after the result set is closed.
		p.setProperty("LONGVARBINARY_ACCESS", "LOCATOR");
		try (Connection lc = DriverManager.getConnection(server.url(), p); Statement st = lc.createStatement()) {
			lc.setAutoCommit(false);
			st.setMaxFieldSize(10);
			try (ResultSet rs = st.executeQuery("SELECT BODY FROM DOC WHERE ID = 2")) {
				assertTrue(rs.next());
				Blob blob = rs.getBlob(1);
				assertEquals(body.length, blob.length());
				// Positions are 1-based: getBytes(3, 3) returns positions 3 to 5.
				assertArrayEquals(new byte[] {3, 4, 5}, blob.getBytes(3, 3));
				// a range past the end and past the field size gives what the value holds
				assertArrayEquals(new byte[] {7, 8}, blob.getBytes(7, 5));
				// Searched from position 1, the pattern {6, 7} is found starting at position 6.
				assertEquals(6, blob.position(new byte[] {6, 7}, 1));
			}
			lc.commit();
		}
	}

	/** A BLOB longer than 1 MiB reads back whole as data and through its locator; one longer than its column is refused. */
	@Test
	public void largeBlobComesBackWhole() throws SQLException {
		// 2,500,000 bytes of (byte)(i * 7), more than twice 1 MiB, which still fit the BLOB(3M)
		// column.
		byte[] body = new byte[2500000];
		for (int i = 0; i < body.length; i++) {
			body[i] = (byte) (i * 7);
		}
		try (Statement st = con.createStatement()) {
			st.executeUpdate("CREATE TABLE BIG(ID INTEGER, BODY BLOB(3M))");
		}
		try (PreparedStatement ps = con.prepareStatement("INSERT INTO BIG VALUES(?, ?)")) {
			ps.setInt(1, 1);
			ps.setBytes(2, body);
			ps.executeUpdate();
			ps.setInt(1, 2);
			// Row 2 holds the first 1,500,000 bytes; it is used below to overflow DOC's BLOB.
			ps.setBytes(2, Arrays.copyOf(body, 1500000));
			ps.executeUpdate();
		}
		try (Statement st = con.createStatement(); ResultSet rs = st.executeQuery("SELECT BODY FROM BIG WHERE ID = 1")) {
			assertTrue(rs.next());
			// Without the locator property, the whole value comes back from one getBytes.
			assertArrayEquals(body, rs.getBytes(1));
		}
		Properties p = server.properties("user1", "pass1");
		p.setProperty("LONGVARBINARY_ACCESS", "LOCATOR");
		try (Connection lc = DriverManager.getConnection(server.url(), p); Statement st = lc.createStatement()) {
			lc.setAutoCommit(false);
			try (ResultSet rs = st.executeQuery("SELECT BODY FROM BIG WHERE ID = 1")) {
				assertTrue(rs.next());
				Blob blob = rs.getBlob(1);
				assertEquals(body.length, blob.length());
				assertArrayEquals(body, blob.getBytes(1, body.length));
			}
			lc.commit();
		}
		// a BLOB declared without a length is described as 1 MiB: a longer value is reported cut
		try (Statement st = con.createStatement()) {
			// 1,500,000 bytes exceed the 1,048,576 of 1 MiB, so reading row 3 must fail with
			// -1080002 instead of returning cut data.
			st.executeUpdate("INSERT INTO DOC SELECT 3, BODY FROM BIG WHERE ID = 2");
			try (ResultSet rs = st.executeQuery("SELECT BODY FROM DOC WHERE ID = 3")) {
				rs.next();
				rs.getBytes(1);
				fail("a BLOB cut to its column's length read without an error");
			} catch (SQLException e) {
				assertEquals(-1080002, e.getErrorCode());
			}
		}
	}

	/** Routine of the stand-in's database (an H2 alias): the items from an id on. */
	public static ResultSet itemsFrom(Connection db, int id) throws SQLException {
		// H2 passes the calling connection as the first argument, so ITEMS_FROM is called with the
		// id alone. The result set is returned open, for the caller to read.
		PreparedStatement ps = db.prepareStatement("SELECT ID FROM ITEM WHERE ID >= ? ORDER BY ID");
		ps.setInt(1, id);
		return ps.executeQuery();
	}

	@Test
	public void callableStatementReturnsResultSet() throws SQLException {
		try (Statement st = con.createStatement()) {
			// 100 and 101 are the only IDs at or above 100 in ITEM, so the procedure returns
			// exactly these two rows.
			st.executeUpdate("INSERT INTO ITEM(ID) VALUES(100),(101)");
			st.executeUpdate("CREATE ALIAS ITEMS_FROM FOR '" + StatementJobTest.class.getName() + ".itemsFrom'");
		}
		try (CallableStatement cs = con.prepareCall("{call ITEMS_FROM(?)}")) {
			cs.setInt(1, 100);
			// execute returns true because the first result is a result set; getMoreResults then
			// reports that no further result follows.
			assertTrue(cs.execute());
			try (ResultSet rs = cs.getResultSet()) {
				assertTrue(rs.next());
				assertEquals(100, rs.getInt(1));
				assertTrue(rs.next());
				assertEquals(101, rs.getInt(1));
				assertFalse(rs.next());
			}
			assertFalse(cs.getMoreResults());
		}
	}
}
