package JP.co.Elbelio.soft.HiRDB.JDBC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Types;

import org.junit.ClassRule;
import org.junit.Test;

/**
 * PreparedStatement.setObject with a target SQL type: which object and type pairs are converted, and the
 * JDBC type and name of the native codes (JdbSQLTypes).
 */
public class SetObjectTest {

	@ClassRule
	public static DbServerRule server = new DbServerRule();

	@Test
	public void convertsAllowedPairsAndRefusesOthers() throws Exception {
		try (Connection con = server.connect(); Statement st = con.createStatement()) {
			st.executeUpdate("CREATE TABLE SOT(NAME VARCHAR(20), D DATE)");
			try (PreparedStatement ps = con.prepareStatement("INSERT INTO SOT VALUES(?, ?)")) {
				ps.setObject(1, Integer.valueOf(42), Types.VARCHAR);
				ps.setObject(2, "2026-12-17", Types.DATE);
				assertEquals(1, ps.executeUpdate());
				try {
					ps.setObject(2, new Time(0), Types.DATE);
					fail("a Time converted to DATE");
				} catch (SQLException e) {
					assertEquals(-1020417, e.getErrorCode());
				}
			}
			try (ResultSet rs = st.executeQuery("SELECT NAME, D FROM SOT")) {
				assertTrue(rs.next());
				assertEquals("42", rs.getString(1));
				assertEquals("2026-12-17", rs.getDate(2).toString());
			}
		}
	}

	/** What ResultSetMetaData reports agrees with the getters: BigDecimal for the packed decimal codes, Clob for CLOB. */
	@Test
	public void nativeCodesHaveTheTypeTheGettersRead() {
		for (int code : new int[] {229, 231, 100, 111}) {
			assertEquals(Types.DECIMAL, JdbSQLTypes.getJDBCType((byte) code));
			assertEquals("DECIMAL", JdbSQLTypes.getNativeSQLTypeName((byte) code));
		}
		assertEquals(Types.CLOB, JdbSQLTypes.getJDBCType((byte) 152));
		assertEquals("CLOB", JdbSQLTypes.getNativeSQLTypeName((byte) 153));
	}
}
