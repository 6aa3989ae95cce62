/*
 * Walks through the driver against a server already listening on the given port, 20100 by default.
 * It creates a table, inserts one row and then a batch of two, commits, and queries with result
 * set metadata. It then reads the catalog for the table and its columns and calls a procedure with
 * an OUT parameter. Finally it deletes, rolls back and drops everything, printing each step to
 * standard output.
 */
package example;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.sql.Types;
import java.util.Arrays;
import java.util.Properties;

/**
 * The driver's short example, run against the database stand-in (stubs/db-server):
 * java -cp 001_JDBC/target/jdbc-1.0-SNAPSHOT.jar:001_JDBC/target/test-classes example.DriverExample [port]
 */
public class DriverExample {

	public static void main(String[] args) throws Exception {
		String port = args.length > 0 ? args[0] : "20100";
		// Loading the driver class registers it with DriverManager before getConnection is called.
		Class.forName("JP.co.Elbelio.soft.HiRDB.JDBC.HiRDBDriver");
		Properties props = new Properties();
		props.setProperty("user", "user1");
		props.setProperty("password", "pass1");
		// straight to the server's port, no keep-alive, replies to a listener on 127.0.0.1
		props.setProperty("HiRDB_for_Java_ENV_VARIABLES", "PDSERVICEGRP=stand-in;PDSERVICEPORT=" + port
				+ ";PDKALVL=0;PDCLTRCVADDR=127.0.0.1;PDCLTBINDLOOPBACKADDR=YES");
		try (Connection con = DriverManager.getConnection("jdbc:hitachi:hirdb://DBHOST=127.0.0.1", props)) {
			// With autocommit off, the commits and the rollback below decide what persists.
			con.setAutoCommit(false);
			Statement st = con.createStatement();
			st.executeUpdate("CREATE TABLE FRUIT(ID INTEGER NOT NULL, NAME VARCHAR(20), PRICE DECIMAL(7,2))");

			PreparedStatement ins = con.prepareStatement("INSERT INTO FRUIT VALUES(?, ?, ?)");
			ins.setInt(1, 1);
			ins.setString(2, "apple");
			ins.setBigDecimal(3, new BigDecimal("1.20"));
			System.out.println("inserted: " + ins.executeUpdate());
			String[] names = {"banana", "cherry"};
			for (int i = 0; i < names.length; i++) {
				ins.setInt(1, i + 2);
				ins.setString(2, names[i]);
				// Prices are 0.50 × 1 = 0.50 for banana (ID 2) and 0.50 × 2 = 1.00 for cherry (ID
				// 3).
				ins.setBigDecimal(3, new BigDecimal("0.50").multiply(BigDecimal.valueOf(i + 1)));
				ins.addBatch();
			}
			// Each batched insert reports its own count, one array entry per row.
			System.out.println("batch: " + Arrays.toString(ins.executeBatch()));
			con.commit();

			try (ResultSet rs = st.executeQuery("SELECT ID, NAME, PRICE FROM FRUIT ORDER BY ID")) {
				ResultSetMetaData rsmd = rs.getMetaData();
				for (int i = 1; i <= rsmd.getColumnCount(); i++) {
					System.out.println("column " + rsmd.getColumnName(i) + " " + rsmd.getColumnTypeName(i) + "(" + rsmd.getPrecision(i) + ")");
				}
				while (rs.next()) {
					System.out.println("row: " + rs.getInt(1) + " " + rs.getString(2) + " " + rs.getBigDecimal(3));
				}
			}

			DatabaseMetaData md = con.getMetaData();
			System.out.println("driver: " + md.getDriverName() + " " + md.getDriverVersion());
			// The schema is given as USER1, the upper-case form of the login name.
			try (ResultSet rs = md.getTables(null, "USER1", "FRUIT", null)) {
				while (rs.next()) {
					System.out.println("table: " + rs.getString("TABLE_SCHEM") + "." + rs.getString("TABLE_NAME") + " " + rs.getString("TABLE_TYPE"));
				}
			}
			try (ResultSet rs = md.getColumns(null, "USER1", "FRUIT", "%")) {
				while (rs.next()) {
					System.out.println("table column: " + rs.getString("COLUMN_NAME") + " " + rs.getString("TYPE_NAME"));
				}
			}

			// a procedure of the stand-in is an H2 alias; its OUT parameter follows the IN ones
			st.executeUpdate("CREATE ALIAS TIMES FOR 'java.lang.Math.multiplyExact(int,int)'");
			try (CallableStatement cs = con.prepareCall("{call TIMES(?, ?, ?)}")) {
				cs.setInt(1, 6);
				cs.setInt(2, 7);
				// The OUT marker comes third, after the two inputs; multiplyExact(6, 7) returns
				// 42.
				cs.registerOutParameter(3, Types.INTEGER);
				cs.execute();
				System.out.println("call TIMES(6, 7): " + cs.getInt(3));
			}

			st.executeUpdate("DELETE FROM FRUIT");
			// The rollback undoes only the DELETE. The three rows were committed after the batch,
			// so the count printed is 3.
			con.rollback();
			try (ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM FRUIT")) {
				rs.next();
				System.out.println("rows after delete and rollback: " + rs.getInt(1));
			}
			st.executeUpdate("DROP ALIAS TIMES");
			st.executeUpdate("DROP TABLE FRUIT");
			// The final commit makes the drops persist.
			con.commit();
		}
	}
}
