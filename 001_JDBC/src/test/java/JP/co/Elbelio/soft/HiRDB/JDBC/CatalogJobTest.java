/*
 * Checks the metadata a connection reports for objects made once before the tests: a keyed table
 * with a descending index, a foreign key that cascades on delete, a grant to PUBLIC, and a
 * procedure and a function bound by CREATE ALIAS to the two static methods here. The class rule
 * supplies the connections, and createObjects must run before any test. Each test opens its own
 * connection and only reads the shared objects. Every result set is read to its end, so each test
 * fixes the rows, their order and their count.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Types;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

/** Connection.getMetaData: keys, indexes, schemas, routines and privileges from the server's dictionary. */
public class CatalogJobTest {

	/**
	 * The rule is shared by all tests of the class, so the objects made in createObjects stay
	 * visible to every test.
	 */
	@ClassRule
	public static DbServerRule server = new DbServerRule();

	/** Procedure of the stand-in's database (an H2 alias returning nothing). */
	public static void touch(int n) {
	}

	/** Function of the stand-in's database (an H2 alias returning a value). */
	public static int twice(int n) {
		// Because this method returns a value, getFunctionColumns reports a return row before the
		// single INTEGER parameter.
		return 2 * n;
	}

	@BeforeClass
	public static void createObjects() throws Exception {
		try (Connection con = server.connect(); Statement st = con.createStatement()) {
			st.executeUpdate("CREATE TABLE CJ_ITEM(ID INTEGER NOT NULL PRIMARY KEY, CODE VARCHAR(10))");
			// The index is descending, so getIndexInfo reports ASC_OR_DESC as D for CODE, while
			// the key column ID reports A.
			st.executeUpdate("CREATE INDEX CJ_CODE ON CJ_ITEM(CODE DESC)");
			st.executeUpdate("CREATE TABLE CJ_KIND(ID INTEGER NOT NULL PRIMARY KEY)");
			// CJ_ORDER has no primary key of its own; all three lookups in foreignKeys read only
			// its constraint from KIND_ID to CJ_KIND.
			st.executeUpdate("CREATE TABLE CJ_ORDER(NO INTEGER NOT NULL, KIND_ID INTEGER,"
					+ " CONSTRAINT CJ_ORDER_KIND FOREIGN KEY(KIND_ID) REFERENCES CJ_KIND(ID) ON DELETE CASCADE)");
			// One grant with two privileges, which the tests expect back as a single row with
			// PRIVILEGE SELECT,UPDATE.
			st.executeUpdate("GRANT SELECT, UPDATE ON CJ_KIND TO PUBLIC");
			st.executeUpdate("CREATE ALIAS CJ_TOUCH FOR '" + CatalogJobTest.class.getName() + ".touch'");
			st.executeUpdate("CREATE ALIAS CJ_TWICE FOR '" + CatalogJobTest.class.getName() + ".twice'");
			// The commit comes before the connection closes, so the objects outlast this setup
			// connection for the tests' own connections.
			con.commit();
		}
	}

	@Test
	public void primaryKeysAndIndexes() throws Exception {
		try (Connection con = server.connect()) {
			DatabaseMetaData md = con.getMetaData();
			// Null catalog and schema leave those out of the search, so only the table name
			// narrows it.
			try (ResultSet rs = md.getPrimaryKeys(null, null, "CJ_ITEM")) {
				assertTrue(rs.next());
				assertEquals("ID", rs.getString("COLUMN_NAME"));
				// KEY_SEQ counts from 1, so the one-column key reports 1.
				assertEquals(1, rs.getShort("KEY_SEQ"));
				assertFalse(rs.next());
			}
			// the non-unique index sorts first
			try (ResultSet rs = md.getIndexInfo(null, null, "CJ_ITEM", false, false)) {
				// With unique set to false every index is listed: CJ_CODE first, then the key's
				// index on ID, two rows in all.
				assertTrue(rs.next());
				assertEquals("CJ_CODE", rs.getString("INDEX_NAME"));
				assertEquals("CODE", rs.getString("COLUMN_NAME"));
				assertEquals("D", rs.getString("ASC_OR_DESC"));
				assertTrue(rs.getBoolean("NON_UNIQUE"));
				assertTrue(rs.next());
				assertEquals("ID", rs.getString("COLUMN_NAME"));
				assertEquals("A", rs.getString("ASC_OR_DESC"));
				assertFalse(rs.getBoolean("NON_UNIQUE"));
				assertFalse(rs.next());
			}
			// With unique set to true the non-unique CJ_CODE is left out, so only the key column
			// ID remains.
			try (ResultSet rs = md.getIndexInfo(null, null, "CJ_ITEM", true, false)) {
				assertTrue(rs.next());
				assertEquals("ID", rs.getString("COLUMN_NAME"));
				assertFalse(rs.next());
			}
		}
	}

	@Test
	public void foreignKeys() throws Exception {
		try (Connection con = server.connect()) {
			DatabaseMetaData md = con.getMetaData();
			// The same single constraint is read from the referencing table, from the referenced
			// table, and as a pair, and key checks each view row by row.
			key(md.getImportedKeys(null, null, "CJ_ORDER"));
			key(md.getExportedKeys(null, null, "CJ_KIND"));
			key(md.getCrossReference(null, null, "CJ_KIND", null, null, "CJ_ORDER"));
		}
	}

	/**
	 * Asserts that rs holds exactly one row describing CJ_ORDER_KIND. It closes rs even when an
	 * assertion fails, because the callers pass the result set in directly without
	 * try-with-resources.
	 */
	private static void key(ResultSet rs) throws Exception {
		try {
			assertTrue(rs.next());
			assertEquals("CJ_KIND", rs.getString("PKTABLE_NAME"));
			assertEquals("ID", rs.getString("PKCOLUMN_NAME"));
			assertEquals("CJ_ORDER", rs.getString("FKTABLE_NAME"));
			assertEquals("KIND_ID", rs.getString("FKCOLUMN_NAME"));
			assertEquals("CJ_ORDER_KIND", rs.getString("FK_NAME"));
			// importedKeyCascade matches the ON DELETE CASCADE clause of CJ_ORDER_KIND.
			assertEquals(DatabaseMetaData.importedKeyCascade, rs.getShort("DELETE_RULE"));
			assertFalse(rs.next());
		} finally {
			rs.close();
		}
	}

	@Test
	public void schemasAreTheUsersWithOneAndMaster() throws Exception {
		try (Connection con = server.connect()) {
			DatabaseMetaData md = con.getMetaData();
			// Exactly two schemas come back: MASTER first, then DbServerRule.USER.
			try (ResultSet rs = md.getSchemas()) {
				assertTrue(rs.next());
				assertEquals("MASTER", rs.getString("TABLE_SCHEM"));
				assertTrue(rs.next());
				assertEquals(DbServerRule.USER, rs.getString("TABLE_SCHEM"));
				assertFalse(rs.next());
			}
			// The pattern US% keeps the user's schema and leaves out MASTER.
			try (ResultSet rs = md.getSchemas(null, "US%")) {
				assertTrue(rs.next());
				assertEquals(DbServerRule.USER, rs.getString("TABLE_SCHEM"));
				assertFalse(rs.next());
			}
		}
	}

	@Test
	public void proceduresAndFunctions() throws Exception {
		try (Connection con = server.connect()) {
			DatabaseMetaData md = con.getMetaData();
			// CJ% matches both aliases, but only CJ_TOUCH, whose method returns nothing, is listed
			// as a procedure.
			try (ResultSet rs = md.getProcedures(null, null, "CJ%")) {
				assertTrue(rs.next());
				assertEquals("CJ_TOUCH", rs.getString("PROCEDURE_NAME"));
				assertFalse(rs.next());
			}
			// The single int parameter of touch shows as one IN column typed INTEGER.
			try (ResultSet rs = md.getProcedureColumns(null, null, "CJ_TOUCH", null)) {
				assertTrue(rs.next());
				assertEquals(DatabaseMetaData.procedureColumnIn, rs.getShort("COLUMN_TYPE"));
				assertEquals(Types.INTEGER, rs.getInt("DATA_TYPE"));
				assertFalse(rs.next());
			}
			// Only CJ_TWICE, whose method returns a value, is listed as a function.
			try (ResultSet rs = md.getFunctions(null, null, "CJ%")) {
				assertTrue(rs.next());
				assertEquals("CJ_TWICE", rs.getString("FUNCTION_NAME"));
				assertFalse(rs.next());
			}
			// with no column pattern the return value comes first, then the parameters
			try (ResultSet rs = md.getFunctionColumns(null, null, "CJ_TWICE", null)) {
				assertTrue(rs.next());
				assertEquals(DatabaseMetaData.functionReturn, rs.getShort("COLUMN_TYPE"));
				assertEquals(Types.INTEGER, rs.getInt("DATA_TYPE"));
				assertTrue(rs.next());
				assertEquals(DatabaseMetaData.functionColumnIn, rs.getShort("COLUMN_TYPE"));
				// The parameter n is numbered 1 as the first parameter.
				assertEquals(1, rs.getInt("ORDINAL_POSITION"));
				assertFalse(rs.next());
			}
		}
	}

	@Test
	public void privilegesListWhatWasGranted() throws Exception {
		try (Connection con = server.connect()) {
			DatabaseMetaData md = con.getMetaData();
			// One row for the grant: the grantor is the connecting user, and both privileges are
			// joined in one PRIVILEGE value.
			try (ResultSet rs = md.getTablePrivileges(null, null, "CJ_KIND")) {
				assertTrue(rs.next());
				assertEquals(DbServerRule.USER, rs.getString("GRANTOR"));
				assertEquals("PUBLIC", rs.getString("GRANTEE"));
				assertEquals("SELECT,UPDATE", rs.getString("PRIVILEGE"));
				assertFalse(rs.next());
			}
			// With the column pattern % every column is searched, and CJ_KIND's only column ID
			// carries the table grant's SELECT,UPDATE.
			try (ResultSet rs = md.getColumnPrivileges(null, null, "CJ_KIND", "%")) {
				assertTrue(rs.next());
				assertEquals("ID", rs.getString("COLUMN_NAME"));
				assertEquals("SELECT,UPDATE", rs.getString("PRIVILEGE"));
				assertFalse(rs.next());
			}
		}
	}
}
