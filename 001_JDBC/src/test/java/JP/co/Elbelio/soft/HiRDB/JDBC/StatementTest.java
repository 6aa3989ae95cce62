/*
 * Tests basic statement and result set behaviour against a server from DbServerRule. Before each
 * test a fresh connection creates ITEM with two rows, (1, 'pen', 1.50, a date) and (2, '42', NULL,
 * NULL). After each test the table is dropped and the connection closed, so every test starts from
 * those two rows. Expected failures go through expectCode, which checks the driver's vendor error
 * code.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;

/**
 * Statements and result sets (CltSection, PrdbResultSet) against the database stand-in.
 */
public class StatementTest {

	@ClassRule
	public static DbServerRule server = new DbServerRule();

	private Connection m_con;
	private Statement m_st;

	@Before
	public void setUp() throws SQLException {
		m_con = server.connect();
		m_st = m_con.createStatement();
		m_st.executeUpdate("CREATE TABLE ITEM(ID INTEGER, NAME VARCHAR(20), PRICE DECIMAL(10,2), SOLD DATE)");
		assertEquals(1, m_st.executeUpdate("INSERT INTO ITEM VALUES(1, 'pen', 1.50, DATE '2024-03-05')"));
		assertEquals(1, m_st.executeUpdate("INSERT INTO ITEM VALUES(2, '42', NULL, NULL)"));
	}

	@After
	public void tearDown() throws SQLException {
		m_st.executeUpdate("DROP TABLE ITEM");
		m_con.close();
	}

	@Test
	public void updateCountAndQuery() throws SQLException {
		// NAME = NAME changes no value but still counts both matching rows.
		assertEquals(2, m_st.executeUpdate("UPDATE ITEM SET NAME = NAME WHERE ID > 0"));
		ResultSet rs = m_st.executeQuery("SELECT ID, NAME, PRICE, SOLD FROM ITEM ORDER BY ID");
		assertTrue(rs.next());
		assertEquals(1, rs.getInt("id"));
		assertEquals("pen", rs.getString(2));
		// compareTo ignores scale, so 1.5 matches whatever scale comes back for DECIMAL(10,2).
		assertEquals(0, new BigDecimal("1.5").compareTo(rs.getBigDecimal(3)));
		assertEquals(Date.valueOf("2024-03-05"), rs.getDate(4));
		assertTrue(rs.next());
		assertNull(rs.getBigDecimal(3));
		assertTrue(rs.wasNull());
		assertFalse(rs.next());
		rs.close();
		assertTrue(rs.isClosed());
	}

	@Test
	public void executeTellsQueryFromUpdate() throws SQLException {
		assertTrue(m_st.execute("SELECT COUNT(*) FROM ITEM"));
		ResultSet rs = m_st.getResultSet();
		assertTrue(rs.next());
		assertEquals(2, rs.getInt(1));
		// getMoreResults returning false together with an update count of -1 means the statement
		// has no results left.
		assertFalse(m_st.getMoreResults());
		assertEquals(-1, m_st.getUpdateCount());
		assertFalse(m_st.execute("DELETE FROM ITEM WHERE ID = 2"));
		assertEquals(1, m_st.getUpdateCount());
	}

	@Test
	public void queryWithParameters() throws SQLException {
		PreparedStatement q = m_con.prepareStatement("SELECT NAME, PRICE FROM ITEM WHERE ID >= ? AND NAME <> ? ORDER BY ID");
		// The metadata is read before any execute, from the prepared statement alone.
		assertEquals("PRICE", q.getMetaData().getColumnName(2));
		q.setInt(1, 1);
		q.setString(2, "pen");
		// ID >= 1 and NAME <> 'pen' leave only row 2.
		ResultSet rs = q.executeQuery();
		assertTrue(rs.next());
		assertEquals("42", rs.getString("NAME"));
		assertFalse(rs.next());
		q.setInt(1, 0);
		q.setString(2, "x");
		rs = q.executeQuery();
		assertTrue(rs.next());
		assertEquals(0, new BigDecimal("1.5").compareTo(rs.getBigDecimal("PRICE")));
		// Closing the statement must also close its open result set.
		q.close();
		assertTrue(rs.isClosed());
	}

	@Test
	public void batch() throws SQLException {
		PreparedStatement ins = m_con.prepareStatement("INSERT INTO ITEM(ID, NAME) VALUES(?, ?)");
		for (int i = 10; i < 13; i++) {
			ins.setInt(1, i);
			ins.setString(2, "n" + i);
			ins.addBatch();
		}
		assertArrayEquals(new int[] {1, 1, 1}, ins.executeBatch());
		ResultSet rs = m_st.executeQuery("SELECT NAME FROM ITEM WHERE ID >= 10 ORDER BY ID");
		for (int i = 10; i < 13; i++) {
			assertTrue(rs.next());
			assertEquals("n" + i, rs.getString(1));
		}
		assertFalse(rs.next());
	}

	@Test
	public void callWithOutParameter() throws SQLException {
		// IF NOT EXISTS is needed because the alias, unlike the table, survives tearDown. Math.abs
		// takes one int, so -5 is the input and the second marker receives the return value as an
		// OUT parameter.
		m_st.executeUpdate("CREATE ALIAS IF NOT EXISTS ABS_INT FOR 'java.lang.Math.abs(int)'");
		CallableStatement cs = m_con.prepareCall("CALL ABS_INT(?, ?)");
		cs.setInt(1, -5);
		cs.registerOutParameter(2, Types.INTEGER);
		cs.execute();
		assertEquals(5, cs.getInt(2));
		cs.close();
	}

	@Test
	public void conversionsAndColumnErrors() throws SQLException {
		ResultSet rs = m_st.executeQuery("SELECT ID, NAME FROM ITEM ORDER BY ID");
		// Before the first next there is no current row.
		expectCode(-1020636, () -> rs.getString(1));
		assertTrue(rs.next());
		assertEquals("1", rs.getString(1));
		assertEquals(1L, rs.getLong(1));
		expectCode(-1020608, () -> rs.getInt(2));
		// Column 3 lies past the two selected columns.
		expectCode(-1020627, () -> rs.getInt(3));
		expectCode(-1020601, () -> rs.getInt("NOPE"));
		expectCode(-1020633, () -> rs.previous());
		expectCode(-1020009, () -> rs.updateInt(1, 5));
		assertTrue(rs.next());
		// Row 2 stores '42', which does convert to int.
		assertEquals(42, rs.getInt(2));
		rs.close();
		expectCode(-1020621, () -> rs.next());
	}

	@Test
	public void scrollableResultSet() throws SQLException {
		Statement st = m_con.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
		ResultSet rs = st.executeQuery("SELECT ID FROM ITEM ORDER BY ID");
		// absolute(0) is refused, and relative(0) before the first row has no row to stay on.
		expectCode(-1020635, () -> rs.absolute(0));
		expectCode(-1020636, () -> rs.relative(0));
		assertTrue(rs.last());
		assertEquals(2, rs.getInt(1));
		assertTrue(rs.relative(0));
		assertTrue(rs.previous());
		assertEquals(1, rs.getInt(1));
		assertTrue(rs.absolute(2));
		assertEquals(2, rs.getRow());
		rs.afterLast();
		expectCode(-1020636, () -> rs.getInt(1));
		expectCode(-1020636, () -> rs.relative(0));
		// After afterLast the cursor sits past row 2, so moving back 2 lands on row 1.
		assertTrue(rs.relative(-2));
		assertEquals(1, rs.getInt(1));
		st.close();
	}

	@Test
	public void errorKeepsStatementUsable() throws SQLException {
		try {
			m_st.executeQuery("SELECT * FROM NO_SUCH_TABLE");
			fail();
		} catch (SQLException e) {
			assertTrue(e.getErrorCode() < 0);
		}
		ResultSet rs = m_st.executeQuery("SELECT ID FROM ITEM WHERE ID = 1");
		assertTrue(rs.next());
		assertEquals(1, rs.getInt(1));
	}

	/**
	 * Lets the lambdas below throw SQLException, which Runnable does not allow.
	 */
	private interface Call {
		void run() throws SQLException;
	}

	/**
	 * fail throws AssertionError, not SQLException, so a call that succeeds is not swallowed by
	 * the catch. The exception message serves as the assert message, so a wrong code shows its
	 * cause.
	 */
	private static void expectCode(int code, Call call) {
		try {
			call.run();
			fail("no SQLException " + code);
		} catch (SQLException e) {
			assertEquals(e.getMessage(), code, e.getErrorCode());
		}
	}
}
