/*
 * Checks the driver's DatabaseMetaData against a server started by DbServerRule. The table MDT is
 * created once for the class. getTables and getColumns must then describe it with the JDBC catalog
 * columns, a type filter of getTables must drop rows without failing, and getTypeInfo must list
 * the server's types. Each test opens its own connection from the shared rule, so only the table
 * lasts from one test to the next.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Types;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

/** Connection.getMetaData: catalog result sets through the server, the type list, the server version. */
public class DatabaseMetaDataTest {

	@ClassRule
	public static DbServerRule server = new DbServerRule();

	/**
	 * Runs once before the tests and commits before closing, since each test reads the table
	 * through a fresh connection.
	 */
	@BeforeClass
	public static void createTable() throws Exception {
		try (Connection con = server.connect(); Statement st = con.createStatement()) {
			st.executeUpdate("CREATE TABLE MDT(ID INTEGER NOT NULL, NAME VARCHAR(20), PRICE DECIMAL(10,2))");
			con.commit();
		}
	}

	@Test
	public void listsTheTableAndItsColumns() throws Exception {
		try (Connection con = server.connect()) {
			DatabaseMetaData md = con.getMetaData();
			// A null type array means all types. The schema comes back as USER1 in upper case,
			// although connect logs in as user1.
			try (ResultSet rs = md.getTables(null, null, "MDT", null)) {
				assertTrue(rs.next());
				assertEquals("USER1", rs.getString("TABLE_SCHEM"));
				assertEquals("TABLE", rs.getString("TABLE_TYPE"));
				assertFalse(rs.next());
			}
			try (ResultSet rs = md.getColumns(null, null, "MDT", "%")) {
				// the column types of the catalog result itself come from JdbSQLTypes
				assertEquals(Types.VARCHAR, rs.getMetaData().getColumnType(3));
				assertEquals("VARCHAR", rs.getMetaData().getColumnTypeName(3));
				// The helper advances one row per call, so these calls also fix the column order
				// ID, NAME, PRICE. COLUMN_SIZE is read from the row the helper leaves current: 20
				// for VARCHAR(20), and 10 with 2 decimal digits for DECIMAL(10,2).
				column(rs, "ID", Types.INTEGER, 0, DatabaseMetaData.columnNoNulls);
				column(rs, "NAME", Types.VARCHAR, 0, DatabaseMetaData.columnNullable);
				assertEquals(20, rs.getInt("COLUMN_SIZE"));
				column(rs, "PRICE", Types.DECIMAL, 2, DatabaseMetaData.columnNullable);
				assertEquals(10, rs.getInt("COLUMN_SIZE"));
				assertFalse(rs.next());
			}
			assertEquals(10, md.getDatabaseMajorVersion());
			assertEquals(0, md.getDatabaseMinorVersion());
		}
	}

	/**
	 * Moves to the next catalog row and checks its name, JDBC type, decimal digits and
	 * nullability, leaving that row current for the caller's extra checks.
	 */
	private static void column(ResultSet rs, String name, int type, int digits, int nullable) throws Exception {
		assertTrue(rs.next());
		assertEquals(name, rs.getString("COLUMN_NAME"));
		assertEquals(type, rs.getInt("DATA_TYPE"));
		assertEquals(digits, rs.getInt("DECIMAL_DIGITS"));
		assertEquals(nullable, rs.getInt("NULLABLE"));
	}

	@Test
	public void tableTypesFilterTheTables() throws Exception {
		try (Connection con = server.connect()) {
			DatabaseMetaData md = con.getMetaData();
			// MDT is a TABLE, so asking for VIEW alone must give no row.
			try (ResultSet rs = md.getTables(null, null, "MDT", new String[] {"VIEW"})) {
				assertFalse(rs.next());
			}
			// an unknown type is skipped; with nothing valid left the result is empty, not an error
			try (ResultSet rs = md.getTables(null, null, "%", new String[] {"NO SUCH TYPE"})) {
				assertFalse(rs.next());
			}
		}
	}

	@Test
	public void typeInfoListsTheServerTypes() throws Exception {
		try (Connection con = server.connect(); ResultSet rs = con.getMetaData().getTypeInfo()) {
			int rows = 0;
			while (rs.next()) {
				rows++;
				if ("DECIMAL".equals(rs.getString("TYPE_NAME"))) {
					assertEquals(Types.DECIMAL, rs.getInt("DATA_TYPE"));
					assertEquals(38, rs.getInt("PRECISION"));
				}
				if ("BLOB".equals(rs.getString("TYPE_NAME"))) {
					// a BLOB has no literal prefix: null, and wasNull says so
					assertNull(rs.getString("LITERAL_PREFIX"));
					assertTrue(rs.wasNull());
				}
			}
			// Counted after the loop has read every row, so the total holds whether or not the
			// DECIMAL and BLOB rows were met.
			assertEquals(16, rows);
		}
	}
}
