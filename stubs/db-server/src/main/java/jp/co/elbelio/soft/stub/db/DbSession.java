/*
 * Stand-in for one session of the database server the JDBC driver of 001_JDBC talks to. It reads
 * the requests as CltSqlRpcPrm and CltSQLDA.encodeDa build them, runs the SQL on an embedded H2
 * connection and writes the replies in the layout CltSqlAnalyze and CltSQLDA decode.
 */
package jp.co.elbelio.soft.stub.db;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class DbSession {

	/** Request offsets (CltSqlRpcPrm.IIOA3_*), absolute in the frame. */
	static final int INDA_OFF = 32, OUTDA_OFF = 40, TAG = 68, SECTION = 72, SQLDA_TRANSFER = 81,
			SQL_OFFSET = 84, SQLIBLKF = 102, OTHERSQL_OPTION = 121, ARRAY_ROWCOUNT = 128, SQLIVARNUM = 122, XCALL = 64, DISC_TAG = 164,
			XID_OFF = 36;
	/** Reply layout: 48-byte header, SQLIOA and SQLCA, offsets counted from the byte after TACT. */
	static final int H_SQLIOA = 8, H_SQLCA = 12, H_SQLDA = 16, H_CNDA = 20, H_PRMLST = 24, H_INFO = 28;
	static final int SQLCA_LEN = 316, MSG_P = 60;
	/** Largest text length described, so the driver's buffers stay small. */
	static final int MAX_CHAR = 32000;
	/**
	 * Length described for a BLOB declared without one (H2 gives it its largest, a buffer the driver cannot
	 * allocate); a longer value comes cut with the truncation warning, which the driver reports (KFPJ80002-E).
	 */
	static final int DEFAULT_LOB = 1024 * 1024;
	private static final Pattern LOCK_OPTION = Pattern.compile("\\s+WITHOUT\\s+LOCK\\s+(NO)?WAIT\\s*$", Pattern.CASE_INSENSITIVE);
	private static final Pattern LOCATOR = Pattern.compile("\\s*(SET\\s*\\?\\s*=\\s*(SUBSTR|LENGTH|POSITION)|FREE\\s+LOCATOR)", Pattern.CASE_INSENSITIVE);
	private static final Pattern INSERT = Pattern.compile("\\s*INSERT\\s", Pattern.CASE_INSENSITIVE);
	private static final Pattern CALL = Pattern.compile("\\s*CALL\\s+([\\w.\"]+)\\s*\\((.*)\\)\\s*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

	private final DbServer m_server;
	private Connection m_db;
	private final Map<Integer, Section> m_sections = new HashMap<>();
	/** LOB values handed out as locators (LONGVARBINARY_ACCESS=LOCATOR), by locator number. */
	private final Map<Integer, byte[]> m_locators = new HashMap<>();
	private int m_lastLocator;
	/** Name of the XA branch the session works in (the XID the first SQL of a branch brings), null outside one. */
	private String m_xid;

	/** One statement of the client, keyed by its section number. */
	static final class Section {
		PreparedStatement ps;
		ResultSet rs;
		Col[] out = new Col[0];
		Col[] in = new Col[0];
		int[] inPos = new int[0];
		int[] outPos = new int[0];
		/** Columns of a CALL's rows when it has no OUT parameters: its dynamic result set. */
		Col[] dynamic = new Col[0];
		/** Columns of the open cursor. */
		Col[] cursor = new Col[0];
	}

	/** One SQLVAR: the even type code, nullability, length (or precision) and scale. */
	static final class Col {
		int code;
		boolean nullable;
		int len;
		int scale;
		String name = "";

		int sqlcod() {
			return nullable ? code + 1 : code;
		}
	}

	DbSession(DbServer server) {
		m_server = server;
	}

	boolean isConnected() {
		return m_db != null;
	}

	void close() {
		if (m_db != null) {
			try {
				m_db.close();
			} catch (SQLException e) {
				// going away anyway
			}
			m_db = null;
		}
	}

	/** INFORMATION_SCHEMA's type columns, and its DATA_TYPE as the server's type code (even: NOT NULL) named CODE. */
	private static final String TYPE = " NUMERIC_PRECISION, NUMERIC_SCALE, DATETIME_PRECISION, CHARACTER_MAXIMUM_LENGTH,"
			+ " CASE DATA_TYPE WHEN 'DATE' THEN 112 WHEN 'TIME' THEN 120"
			+ " WHEN 'TIMESTAMP' THEN 124 WHEN 'BINARY' THEN 144 WHEN 'BINARY VARYING' THEN 144"
			+ " WHEN 'BINARY LARGE OBJECT' THEN 146 WHEN 'CHARACTER' THEN 196 WHEN 'DOUBLE PRECISION' THEN 224"
			+ " WHEN 'REAL' THEN 226 WHEN 'NUMERIC' THEN 228 WHEN 'DECIMAL' THEN 228 WHEN 'BIGINT' THEN 228"
			+ " WHEN 'INTEGER' THEN 240 WHEN 'SMALLINT' THEN 244 WHEN 'TINYINT' THEN 244 WHEN 'BOOLEAN' THEN 244"
			+ " ELSE 192 END AS CODE";

	/** The catalog's type columns, their names after prefix, from a row with the columns of TYPE; nullable is 1 or 0. */
	private static String typeColumns(String prefix, String nullable) {
		return " CASE CODE WHEN 112 THEN 'DATE' WHEN 120 THEN 'TIME' WHEN 124 THEN 'TIMESTAMP' WHEN 144 THEN 'BINARY'"
				+ " WHEN 146 THEN 'BLOB' WHEN 192 THEN 'VARCHAR' WHEN 196 THEN 'CHAR' WHEN 224 THEN 'FLOAT' WHEN 226 THEN 'REAL'"
				+ " WHEN 228 THEN 'DECIMAL' WHEN 240 THEN 'INTEGER' ELSE 'SMALLINT' END AS " + prefix + "DATA_TYPE,"
				+ " CODE + " + nullable + " AS " + prefix + "DATA_TYPE_CODE,"
				+ " CASE CODE WHEN 228 THEN LEAST(NUMERIC_PRECISION, 38) * 256 + NUMERIC_SCALE"
				+ " WHEN 124 THEN 7 + (DATETIME_PRECISION + 1) / 2 WHEN 112 THEN 4 WHEN 120 THEN 3 WHEN 224 THEN 8"
				+ " WHEN 226 THEN 4 WHEN 240 THEN 4 WHEN 244 THEN 2"
				+ " ELSE LEAST(COALESCE(CHARACTER_MAXIMUM_LENGTH, 0), " + MAX_CHAR + ") END AS " + prefix + "DATA_LENGTH_CODE,"
				+ " CASE WHEN CHARACTER_MAXIMUM_LENGTH >= " + Integer.MAX_VALUE + " THEN " + DEFAULT_LOB
				+ " ELSE COALESCE(CHARACTER_MAXIMUM_LENGTH, 0) END AS " + prefix + "LOB_LENGTH,"
				+ " CAST(NULL AS CHAR(1)) AS " + prefix + "LOB_LENGTH_TYPE";
	}

	/**
	 * Dictionary views the driver's DatabaseMetaData queries read (JdbMakeMetaData), over H2's own
	 * catalog. Users owning the schema of their name hold the schema privilege; an index's name is
	 * its id; H2 declares no cluster keys, and its routines are all valid user routines, those
	 * returning nothing procedures ('P'). H2's roles stand for the directory server's groups of the
	 * privilege views; the schema's owner is the grantor.
	 */
	static void createCatalog(Statement st) throws SQLException {
		st.execute("CREATE SCHEMA IF NOT EXISTS MASTER");
		st.execute("CREATE SCHEMA IF NOT EXISTS \"HiRDB\"");
		st.execute("CREATE OR REPLACE VIEW MASTER.SQL_TABLES AS SELECT TABLE_SCHEMA, TABLE_NAME,"
				+ " CASE TABLE_TYPE WHEN 'VIEW' THEN 'VIEW' ELSE 'BASE TABLE' END AS TABLE_TYPE, REMARKS AS TABLE_COMMENT"
				+ " FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA <> 'INFORMATION_SCHEMA'");
		st.execute("CREATE OR REPLACE VIEW MASTER.SQL_ALIASES AS SELECT TABLE_SCHEMA AS ALIAS_SCHEMA,"
				+ " TABLE_NAME AS ALIAS_NAME, 'T' AS ALIAS_TYPE FROM INFORMATION_SCHEMA.TABLES WHERE 1 = 0");
		st.execute("CREATE OR REPLACE VIEW MASTER.SQL_COLUMNS AS SELECT TABLE_SCHEMA, TABLE_NAME, COLUMN_NAME, COLUMN_ID,"
				+ " IS_NULLABLE, COLUMN_COMMENT, DEFAULT_VALUE," + typeColumns("", "CASE IS_NULLABLE WHEN 'YES' THEN 1 ELSE 0 END")
				+ " FROM (SELECT TABLE_SCHEMA, TABLE_NAME, COLUMN_NAME, ORDINAL_POSITION AS COLUMN_ID, IS_NULLABLE,"
				+ " REMARKS AS COLUMN_COMMENT, COLUMN_DEFAULT AS DEFAULT_VALUE," + TYPE
				+ " FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_SCHEMA <> 'INFORMATION_SCHEMA') C");
		st.execute("CREATE OR REPLACE VIEW \"HiRDB\".SQL_USERS AS SELECT USER_NAME AS USER_ID,"
				+ " CASE WHEN EXISTS(SELECT * FROM INFORMATION_SCHEMA.SCHEMATA S WHERE S.SCHEMA_NAME = U.USER_NAME"
				+ " AND S.SCHEMA_OWNER = U.USER_NAME) THEN 'S' ELSE ' ' END AS SCHEMA_PRIVILEGE FROM INFORMATION_SCHEMA.USERS U");
		st.execute("CREATE OR REPLACE VIEW MASTER.SQL_INDEXES AS SELECT TABLE_SCHEMA, TABLE_NAME, INDEX_NAME,"
				+ " INDEX_NAME AS INDEX_ID, CAST(CASE WHEN INDEX_TYPE_NAME IN ('PRIMARY KEY', 'UNIQUE INDEX') THEN 'U' ELSE 'N' END"
				+ " AS CHAR(1)) AS UNIQUE_TYPE, CASE INDEX_TYPE_NAME WHEN 'PRIMARY KEY' THEN 'Y' ELSE 'N' END AS PRIMARY_KEY,"
				+ " 'N' AS CLUSTER_KEY FROM INFORMATION_SCHEMA.INDEXES WHERE TABLE_SCHEMA <> 'INFORMATION_SCHEMA'");
		st.execute("CREATE OR REPLACE VIEW MASTER.SQL_INDEX_COLINF AS SELECT TABLE_SCHEMA, TABLE_NAME, INDEX_NAME,"
				+ " INDEX_NAME AS INDEX_ID, COLUMN_NAME, ORDINAL_POSITION AS INDEX_ORDER,"
				+ " CASE ORDERING_SPECIFICATION WHEN 'DESC' THEN 'D' ELSE 'A' END AS ASC_DESC"
				+ " FROM INFORMATION_SCHEMA.INDEX_COLUMNS WHERE TABLE_SCHEMA <> 'INFORMATION_SCHEMA'");
		st.execute("CREATE OR REPLACE VIEW MASTER.SQL_REFERENTIAL_CONSTRAINTS AS SELECT R.CONSTRAINT_SCHEMA,"
				+ " R.CONSTRAINT_NAME, F.TABLE_SCHEMA, F.TABLE_NAME, U.TABLE_SCHEMA AS R_OWNER, U.TABLE_NAME AS R_TABLE_NAME,"
				+ " R.UPDATE_RULE, R.DELETE_RULE FROM INFORMATION_SCHEMA.REFERENTIAL_CONSTRAINTS R"
				+ " JOIN INFORMATION_SCHEMA.TABLE_CONSTRAINTS F"
				+ " ON F.CONSTRAINT_SCHEMA = R.CONSTRAINT_SCHEMA AND F.CONSTRAINT_NAME = R.CONSTRAINT_NAME"
				+ " JOIN INFORMATION_SCHEMA.TABLE_CONSTRAINTS U"
				+ " ON U.CONSTRAINT_SCHEMA = R.UNIQUE_CONSTRAINT_SCHEMA AND U.CONSTRAINT_NAME = R.UNIQUE_CONSTRAINT_NAME");
		st.execute("CREATE OR REPLACE VIEW MASTER.SQL_KEYCOLUMN_USAGE AS SELECT CONSTRAINT_SCHEMA, CONSTRAINT_NAME,"
				+ " TABLE_SCHEMA, TABLE_NAME, COLUMN_NAME, ORDINAL_POSITION AS COLUMN_ORDER FROM INFORMATION_SCHEMA.KEY_COLUMN_USAGE");
		st.execute("CREATE OR REPLACE VIEW MASTER.SQL_ROUTINES AS SELECT ROUTINE_SCHEMA, ROUTINE_NAME, SPECIFIC_NAME,"
				+ " ROUTINE_TYPE, ROUTINE_COMMENT, 'Y' AS ROUTINE_VALID, ' ' AS FUNCTION_TYPE," + typeColumns("RETURN_", "1")
				+ " FROM (SELECT ROUTINE_SCHEMA, ROUTINE_NAME, SPECIFIC_NAME, REMARKS AS ROUTINE_COMMENT,"
				+ " CASE ROUTINE_TYPE WHEN 'PROCEDURE' THEN 'P' ELSE 'F' END AS ROUTINE_TYPE," + TYPE
				+ " FROM INFORMATION_SCHEMA.ROUTINES) R");
		st.execute("CREATE OR REPLACE VIEW MASTER.SQL_ROUTINE_PARAMS AS SELECT ROUTINE_SCHEMA, ROUTINE_NAME, SPECIFIC_NAME,"
				+ " PARAMETER_NAME, PARAMETER_NO, PARAMETER_MODE," + typeColumns("", "1")
				+ " FROM (SELECT SPECIFIC_SCHEMA AS ROUTINE_SCHEMA, (SELECT ROUTINE_NAME FROM INFORMATION_SCHEMA.ROUTINES R"
				+ " WHERE R.SPECIFIC_SCHEMA = P.SPECIFIC_SCHEMA AND R.SPECIFIC_NAME = P.SPECIFIC_NAME) AS ROUTINE_NAME,"
				+ " SPECIFIC_NAME, PARAMETER_NAME, ORDINAL_POSITION AS PARAMETER_NO, PARAMETER_MODE," + TYPE
				+ " FROM INFORMATION_SCHEMA.PARAMETERS P) P");
		st.execute("CREATE OR REPLACE VIEW MASTER.SQL_TABLE_PRIVILEGES AS SELECT P.TABLE_SCHEMA, P.TABLE_NAME,"
				+ " S.SCHEMA_OWNER AS GRANTOR, P.GRANTEE, CASE WHEN P.GRANTEE <> 'PUBLIC' AND EXISTS(SELECT * FROM"
				+ " INFORMATION_SCHEMA.ROLES WHERE ROLE_NAME = P.GRANTEE) THEN 'G' END AS GRANTEE_TYPE,"
				+ privilege("SELECT") + "," + privilege("INSERT") + "," + privilege("UPDATE") + "," + privilege("DELETE")
				+ " FROM INFORMATION_SCHEMA.TABLE_PRIVILEGES P JOIN INFORMATION_SCHEMA.SCHEMATA S ON S.SCHEMA_NAME = P.TABLE_SCHEMA"
				+ " GROUP BY P.TABLE_SCHEMA, P.TABLE_NAME, S.SCHEMA_OWNER, P.GRANTEE");
		st.execute("CREATE OR REPLACE VIEW MASTER.SQLROLEAUTH AS SELECT GRANTEDROLE AS ROLENAME, GRANTEE"
				+ " FROM INFORMATION_SCHEMA.RIGHTS WHERE GRANTEDROLE IS NOT NULL");
		st.execute("CREATE ALIAS IF NOT EXISTS MASTER.IS_USER_CONTAINED_IN_HDS_GROUP FOR '"
				+ DbServer.class.getName() + ".isUserContainedInHdsGroup'");
	}

	/** One privilege column of SQL_TABLE_PRIVILEGES: 'G' grantable, 'Y' granted, 'N' not. */
	private static String privilege(String type) {
		return " COALESCE(MAX(CASE P.PRIVILEGE_TYPE WHEN '" + type + "' THEN CASE P.IS_GRANTABLE WHEN 'YES' THEN 'G' ELSE 'Y' END"
				+ " END), 'N') AS " + type + "_PRIVILEGE";
	}

	/** CONNECT: H2 checks the user and password; the reply is the body that follows the RPC header. */
	byte[] connect(String user, String password) {
		Reply r = new Reply();
		try {
			m_db = DriverManager.getConnection(m_server.m_dbUrl, user, password);
			m_db.setAutoCommit(false);
			try (Statement st = m_db.createStatement()) {
				st.execute("SET SCHEMA \"" + m_server.m_user + "\"");
				// the dictionary's routine (IS_USER_CONTAINED_IN_HDS_GROUP) is called without its schema
				st.execute("SET SCHEMA_SEARCH_PATH \"" + m_server.m_user + "\", MASTER");
			}
		} catch (SQLException e) {
			m_db = null;
			// a refused CONNECT is read with the old SQLCA layout: length at 16, message at 18
			r.status(sqlcode(e), e.getSQLState(), 0);
			byte[] msg = bytes(e.getMessage(), 254);
			r.i16(r.sqlca + 16, msg.length);
			System.arraycopy(msg, 0, r.b, r.sqlca + 18, msg.length);
			return r.done();
		}
		r.status(0, "00000", 0x10);
		int info = r.alloc(44, 4);
		r.i32(H_INFO, info);
		r.ascii(info, "5u");                  // UTF-8
		r.ascii(info + 2, "10-00     ");      // server version
		r.i32(info + 12, 1);
		r.i32(info + 16, (int) ProcessHandle.current().pid());
		r.ascii(info + 20, "  ");
		r.b[info + 23] = 'N';
		r.i32(info + 24, -34);                // protocol level
		r.b[info + 36] = 'Y';                 // SQLSTATEs are standard ones
		r.i16(info + 38, 64);
		return r.done();
	}

	/** One request on the session socket; null closes the connection. */
	byte[] handle(byte[] f) {
		int inf2 = f[3] & 0xff;
		String tag = f.length >= 72 ? new String(f, XCALL, 8, StandardCharsets.ISO_8859_1) : "";
		try {
			if (!tag.startsWith("*RB ")) {
				if (f.length >= DISC_TAG + 4 && "DISC".equals(new String(f, DISC_TAG, 4, StandardCharsets.ISO_8859_1))) {
					close();
					return status(0, "00000", 0x10);
				}
				switch (inf2 & 0x7f) {
				case 51:
					m_xid = null;
					m_db.commit();
					return status(0, "00000", 0x10 | 2);
				case 53:
					m_xid = null;
					m_db.rollback();
					return status(0, "00000", 0x10 | 4);
				case 52:
					// the prepared transaction is named after the branch, so any connection can list and end it
					try (Statement st = m_db.createStatement()) {
						st.execute("PREPARE COMMIT " + (m_xid != null ? m_xid : "XA" + m_server.getPort() + "_" + System.identityHashCode(this)));
					}
					return status(0, "00000", 8);
				case 45:
					return Arrays.copyOfRange(f, 12, f.length);   // keep-alive: the "#KAP" packet comes back
				default:
					return null;
				}
			}
			int xid = f.length > XID_OFF + 4 ? 12 + Reply.getInt(f, XID_OFF) : 12;
			if (xid > 12 && xid + 20 <= f.length && "#PD_XA".equals(new String(f, xid, 6, StandardCharsets.ISO_8859_1))) {
				m_xid = DbServer.xidName(f, xid + 8);
			}
			int secno = ((f[SECTION] & 0xff) << 8) | (f[SECTION + 1] & 0xff);
			switch (tag.substring(4)) {
			case "SET ":
				return prepare(secno, sql(f));
			case "DESC":
				return describe(section(secno).out, section(secno).outPos);
			case "RSDC":
				return describe(section(secno).cursor, new int[0]);
			case "HVAR":
				return describe(section(secno).in, section(secno).inPos);
			case "AUXI":
				try (Statement st = m_db.createStatement()) {
					boolean query = st.execute(sql(f));
					return status(0, "00000", 8, query ? 0 : st.getUpdateCount());
				}
			case "AUI2":
			case "AUI3":
				if (LOCATOR.matcher(sql(f)).lookingAt()) {
					return locator(sql(f), f);
				}
				try (PreparedStatement ps = m_db.prepareStatement(sql(f))) {
					List<Object[]> rows = params(f, INDA_OFF, ps.getParameterMetaData().getParameterCount());
					bind(ps, rows.get(0));
					return status(0, "00000", 8, ps.execute() ? 0 : ps.getUpdateCount());
				}
			case "AUX ":
				return execute(section(secno), f);
			case "AUXO":
				return call(section(secno), f);
			case "OPEN":
				return open(section(secno), f);
			case "FETC":
			case "RSFT":
				return fetch(section(secno), f);
			case "CLOS":
			case "RSCL":
				Section s = section(secno);
				if (s.rs != null) {
					s.rs.close();
					s.rs = null;
				}
				return status(0, "00000", 8);
			case "DSET":
				Section gone = m_sections.remove(secno);
				if (gone != null) {
					gone.ps.close();
				}
				return status(0, "00000", 8);
			default:
				return status(-1, "0A000", 8);
			}
		} catch (SQLException e) {
			return error(e);
		}
	}

	private Section section(int secno) throws SQLException {
		Section s = m_sections.get(secno);
		if (s == null) {
			throw new SQLException("section " + secno + " not prepared", "26000", 26000);
		}
		return s;
	}

	/** The SQL of the request, less the lock option H2 does not know. */
	private static String sql(byte[] f) {
		int off = XCALL + Reply.getInt(f, SQL_OFFSET);
		return LOCK_OPTION.matcher(new String(f, off + 4, Reply.getInt(f, off), StandardCharsets.UTF_8)).replaceAll("");
	}

	/** SET: prepares the statement and describes its input and output variables. */
	private byte[] prepare(int secno, String sql) throws SQLException {
		Section old = m_sections.remove(secno);
		if (old != null) {
			old.ps.close();
		}
		Section s = new Section();
		Matcher m = CALL.matcher(sql);
		if (m.matches()) {
			prepareCall(s, m.group(1), m.group(2));
		} else {
			s.ps = m_db.prepareStatement(sql);
			ParameterMetaData pm = s.ps.getParameterMetaData();
			s.in = new Col[pm.getParameterCount()];
			s.inPos = new int[s.in.length];
			for (int i = 0; i < s.in.length; i++) {
				s.in[i] = col(pm.getParameterType(i + 1), pm.getPrecision(i + 1), pm.getScale(i + 1), true, "");
				s.inPos[i] = i + 1;
			}
			ResultSetMetaData md = s.ps.getMetaData();
			s.out = md == null ? new Col[0] : cols(md);
		}
		m_sections.put(secno, s);
		Reply r = new Reply();
		r.status(0, "00000", 8);
		if (INSERT.matcher(sql).lookingAt()) {
			r.b[r.sqlioa + 16] = 1;           // an INSERT takes arrays of values (executeBatch in one request)
		}
		int bp = r.alloc(44, 4);
		r.i32(H_SQLDA, bp);
		r.i32(bp + 4, r.sqlda(s.out) - bp);
		r.i32(bp + 8, r.cnda(s.out) - bp);
		if (s.outPos.length > 0) {
			r.i32(bp + 16, r.list(s.outPos) - bp);
		}
		r.i32(bp + 20, r.sqlda(s.in) - bp);
		r.i32(bp + 24, r.cnda(s.in) - bp);
		if (s.inPos.length > 0) {
			r.i32(bp + 32, r.list(s.inPos) - bp);
		}
		return r.done();
	}

	/**
	 * A CALL of an H2 routine: the arguments up to the routine's own are IN parameters, the '?'s
	 * after them are OUT parameters and get the columns the routine returns.
	 */
	private void prepareCall(Section s, String name, String args) throws SQLException {
		List<String> arg = new ArrayList<>();
		int depth = 0, start = 0;
		for (int i = 0; i < args.length(); i++) {
			char c = args.charAt(i);
			depth += c == '(' ? 1 : c == ')' ? -1 : 0;
			if (c == ',' && depth == 0) {
				arg.add(args.substring(start, i).trim());
				start = i + 1;
			}
		}
		if (!args.trim().isEmpty()) {
			arg.add(args.substring(start).trim());
		}
		SQLException first = null;
		for (int n = arg.size(); n >= 0; n--) {
			try {
				s.ps = m_db.prepareStatement("CALL " + name + "(" + String.join(",", arg.subList(0, n)) + ")");
			} catch (SQLException e) {
				first = first == null ? e : first;
				continue;
			}
			List<Integer> inPos = new ArrayList<>(), outPos = new ArrayList<>();
			int marker = 0;
			for (int i = 0; i < arg.size(); i++) {
				int q = arg.get(i).length() - arg.get(i).replace("?", "").length();
				for (int k = 0; k < q; k++) {
					(i < n ? inPos : outPos).add(++marker);
				}
			}
			ParameterMetaData pm = s.ps.getParameterMetaData();
			s.in = new Col[pm.getParameterCount()];
			for (int i = 0; i < s.in.length; i++) {
				s.in[i] = col(pm.getParameterType(i + 1), pm.getPrecision(i + 1), pm.getScale(i + 1), true, "P" + (i + 1));
			}
			Col[] ret = s.ps.getMetaData() == null ? new Col[0] : cols(s.ps.getMetaData());
			s.out = Arrays.copyOf(ret, Math.min(ret.length, outPos.size()));
			s.dynamic = outPos.isEmpty() ? ret : s.dynamic;
			for (Col c : s.out) {
				c.nullable = true;
			}
			s.inPos = inPos.stream().mapToInt(Integer::intValue).toArray();
			s.outPos = outPos.stream().limit(s.out.length).mapToInt(Integer::intValue).toArray();
			return;
		}
		throw first;
	}

	/** DESC/HVAR/RSDC: one SQLDA with its names and '?' positions. */
	private byte[] describe(Col[] cols, int[] pos) {
		Reply r = new Reply();
		r.status(0, "00000", 8);
		r.i32(H_SQLDA, r.sqlda(cols));
		r.i32(H_CNDA, r.cnda(cols));
		if (pos.length > 0) {
			r.i32(H_PRMLST, r.list(pos));
		}
		return r.done();
	}

	/** AUX: executes the prepared statement once per row of input values (a batch sends several). */
	private byte[] execute(Section s, byte[] f) throws SQLException {
		if (s.rs != null) {
			s.rs.close();
			s.rs = null;
		}
		List<Object[]> rows = params(f, INDA_OFF, s.in.length);
		int total = 0;
		int[] counts = new int[rows.size()];
		for (int i = 0; i < rows.size(); i++) {
			bind(s.ps, rows.get(i));
			counts[i] = s.ps.execute() ? 0 : s.ps.getUpdateCount();
			total += counts[i];
		}
		Reply r = new Reply();
		r.status(0, "00000", 8, total);
		if (f[ARRAY_ROWCOUNT] == 'Y') {
			int info = r.alloc(60, 4);
			r.i32(H_INFO, info);
			int list = r.alloc(4 + 4 * counts.length, 4);
			r.i32(info + 28, list - info);
			r.i32(list, counts.length);
			for (int i = 0; i < counts.length; i++) {
				r.i32(list + 4 + 4 * i, counts[i]);
			}
		}
		return r.done();
	}

	/** AUXO: runs a CALL and sends the OUT values back as an SQLDA. */
	private byte[] call(Section s, byte[] f) throws SQLException {
		if (s.rs != null) {
			s.rs.close();
			s.rs = null;
		}
		bind(s.ps, params(f, INDA_OFF, s.in.length).get(0));
		Object[] values = new Object[s.out.length];
		boolean rows = s.ps.execute();
		if (rows && s.dynamic.length > 0) {
			// SQLCODE 120: the rows wait as a dynamic result set (RSDC, RSFT, RSCL)
			s.rs = s.ps.getResultSet();
			s.cursor = s.dynamic;
		} else if (rows && s.out.length > 0) {
			try (ResultSet rs = s.ps.getResultSet()) {
				if (rs.next()) {
					for (int i = 0; i < values.length; i++) {
						values[i] = rs.getObject(i + 1);
					}
				}
			}
		}
		Reply r = new Reply();
		r.status(s.rs != null ? 120 : 0, "00000", 8);
		r.i32(H_SQLDA, r.row(s.out, values));
		return r.done();
	}

	/** OPEN: runs the query of the section with its input values and keeps the cursor. */
	private byte[] open(Section s, byte[] f) throws SQLException {
		if (s.rs != null) {
			s.rs.close();
		}
		bind(s.ps, params(f, INDA_OFF, s.in.length).get(0));
		s.rs = s.ps.executeQuery();
		s.cursor = s.out;
		return status(0, "00000", 8);
	}

	/**
	 * FETC: rows of the open cursor. Without SQLDA transfer they go packed, as many as the block
	 * factor asks (at least one); with it one row goes as an SQLDA. SQLCODE 100 ends the rows.
	 */
	private byte[] fetch(Section s, byte[] f) throws SQLException {
		if (s.rs == null || f[OTHERSQL_OPTION] == 6 && f[TAG + 3] == 'C') {
			// the first FETCH of a cursor opens it; its input values come first when both SQLDAs are sent
			if (s.rs != null) {
				s.rs.close();
			}
			bind(s.ps, params(f, Reply.getInt(f, OUTDA_OFF) != 0 ? INDA_OFF : -1, s.in.length).get(0));
			s.rs = s.ps.executeQuery();
			s.cursor = s.out;
		}
		Reply r = new Reply();
		int block = Math.max(1, ((f[SQLIBLKF] & 0xff) << 8) | (f[SQLIBLKF + 1] & 0xff));
		if (f[SQLDA_TRANSFER] == 'Y') {
			// rows as an SQLDA: one row (CltSQLDA.decodeGvar), or a block column by column (decodeFVar)
			Col[] cols = s.cursor.clone();
			int outda = 12 + Reply.getInt(f, Reply.getInt(f, OUTDA_OFF) != 0 ? OUTDA_OFF : INDA_OFF);
			List<Object[]> rows = new ArrayList<>();
			while (rows.size() < block && s.rs.next()) {
				Object[] values = new Object[cols.length];
				for (int i = 0; i < values.length; i++) {
					values[i] = value(s.rs, i + 1);
					int asked = f[outda + 16 + 16 * i + 1] & 0xfe;
					if (asked == 154 || asked == 158) {
						// the driver asks for a locator instead of the LOB's bytes
						cols[i] = col(Types.BLOB, 0, 0, true, s.cursor[i].name);
						cols[i].code = asked;
						cols[i].len = 4;
						if (values[i] != null) {
							m_locators.put(++m_lastLocator, (byte[]) values[i]);
							values[i] = m_lastLocator;
						}
					}
				}
				rows.add(values);
			}
			if (rows.isEmpty()) {
				r.status(100, "02000", 8);
				return r.done();
			}
			r.status(0, "00000", 8);
			r.i16(r.sqlioa + 14, rows.size());
			r.i32(H_SQLDA, block > 1 ? r.block(cols, rows) : r.row(cols, rows.get(0)));
			return r.done();
		}
		ByteArrayOutputStream rows = new ByteArrayOutputStream();
		int n = 0;
		while (n < block && s.rs.next()) {
			for (int i = 0; i < s.cursor.length; i++) {
				packed(rows, s.cursor[i], value(s.rs, i + 1));
			}
			n++;
		}
		r.status(n == 0 ? 100 : 0, n == 0 ? "02000" : "00000", 8);
		r.i16(r.sqlioa + 14, n);
		int at = r.alloc(2 + rows.size(), 4);
		System.arraycopy(rows.toByteArray(), 0, r.b, at + 2, rows.size());
		r.i32(H_SQLDA, at);
		return r.done();
	}

	/** The requests CltLocatorAccess sends on a locator: SUBSTR, LENGTH, POSITION and FREE LOCATOR. */
	private byte[] locator(String sql, byte[] f) throws SQLException {
		Matcher m = LOCATOR.matcher(sql);
		m.lookingAt();
		String op = m.group(2) == null ? "" : m.group(2).toUpperCase();
		Object[] in = params(f, INDA_OFF, 3).get(0);
		if (op.isEmpty()) {
			m_locators.remove(in[0]);
			return status(0, "00000", 8);
		}
		byte[] data = m_locators.get(op.equals("POSITION") ? in[1] : in[0]);
		if (data == null) {
			return status(-1, "0F001", 8);
		}
		Object value;
		if (op.equals("SUBSTR")) {
			int from = Math.min(data.length, (Integer) in[1] - 1);
			value = Arrays.copyOfRange(data, from, Math.min(data.length, from + (Integer) in[2]));
		} else if (op.equals("LENGTH")) {
			value = data.length;
		} else {
			byte[] pattern = (byte[]) in[0];
			int at = 0;
			for (int i = Math.max(0, (Integer) in[2] - 1); at == 0 && i + pattern.length <= data.length; i++) {
				if (Arrays.equals(pattern, 0, pattern.length, data, i, i + pattern.length)) {
					at = i + 1;
				}
			}
			value = at;
		}
		// the part SUBSTR asked for is described at its own length
		Col out = value instanceof byte[] ? col(Types.BLOB, Math.max(1, ((byte[]) value).length), 0, true, "")
				: col(Types.INTEGER, 0, 0, true, "");
		Reply r = new Reply();
		r.status(0, "00000", 8);
		r.i32(H_SQLDA, r.row(new Col[] {out}, new Object[] {value}));
		return r.done();
	}

	private static Object value(ResultSet rs, int i) throws SQLException {
		Object v = rs.getObject(i);
		if (v instanceof Blob) {
			Blob b = (Blob) v;
			return b.getBytes(1, (int) b.length());
		}
		if (v instanceof Clob) {
			Clob b = (Clob) v;
			return b.getSubString(1, (int) Math.min(b.length(), MAX_CHAR));
		}
		return v;
	}

	/** Values of an input SQLDA (encodeDa): one row, or SQLIVARNUM rows of arrays in a batch. */
	private static List<Object[]> params(byte[] f, int offPos, int count) throws SQLException {
		List<Object[]> rows = new ArrayList<>();
		int off = offPos < 0 ? 0 : Reply.getInt(f, offPos);
		int atomic = Reply.getShort(f, SQLIVARNUM);
		int nrows = atomic > 1 ? atomic : 1;
		for (int row = 0; row < nrows; row++) {
			Object[] v = new Object[count];
			if (off != 0) {
				int da = 12 + off;
				int sqld = Math.min(count, Reply.getShort(f, da + 14));
				for (int i = 0; i < sqld; i++) {
					int var = da + 16 + 16 * i;
					int cod = f[var + 1] & 0xff;
					int dataOff = Reply.getInt(f, var + 8);
					int indOff = Reply.getInt(f, var + 12);
					if (dataOff == 0) {
						continue;
					}
					int len = lengthOf(f, var, cod);
					int p = da + dataOff;
					if (atomic > 1) {
						int ind = indOff == 0 ? 0 : (cod == 145 ? Reply.getInt(f, da + indOff + 4 * row) : Reply.getShort(f, da + indOff + 2 * row));
						if (ind < 0) {
							continue;
						}
						int base = cod & ~1;
						if (base == 144 || base == 146 || base == 160 || base == 176 || base == 192) {
							p = da + Reply.getInt(f, p + 4 * row);
						} else {
							p += row * width(cod, len);
						}
					}
					v[i] = decode(f, p, cod, len, f[var + 5]);
				}
			}
			rows.add(v);
		}
		return rows;
	}

	private static int lengthOf(byte[] f, int var, int cod) {
		switch (cod & ~1) {
		case 228:
		case 230:
			return f[var + 4] & 0xff;
		case 144:
		case 146:
			return Reply.getInt(f, var + 4);
		case 120:
			return 3;
		default:
			return Reply.getShort(f, var + 4);
		}
	}

	/** Bytes one fixed-length element takes. */
	private static int width(int cod, int len) {
		switch (cod & ~1) {
		case 228:
		case 230:
			return len / 2 + 1;
		case 224:
			return 8;
		case 226:
		case 240:
			return 4;
		case 244:
			return 2;
		default:
			return len;
		}
	}

	private static Object decode(byte[] f, int p, int cod, int len, int scale) {
		switch (cod & ~1) {
		case 112:
			return LocalDate.of(bcd(f, p) * 100 + bcd(f, p + 1), bcd(f, p + 2), bcd(f, p + 3));
		case 120:
			return LocalTime.of(bcd(f, p), bcd(f, p + 1), bcd(f, p + 2));
		case 124: {
			int nanos = 0;
			for (int i = 7; i < 10; i++) {
				nanos = nanos * 100 + (i < len ? bcd(f, p + i) : 0);
			}
			return LocalDateTime.of(bcd(f, p) * 100 + bcd(f, p + 1), bcd(f, p + 2), bcd(f, p + 3),
					bcd(f, p + 4), bcd(f, p + 5), bcd(f, p + 6), nanos * 1000);
		}
		case 144:
		case 146:
			return Arrays.copyOfRange(f, p + 8, p + 8 + Reply.getInt(f, p + 4));
		case 160:
		case 192:
			return new String(f, p + 2, Reply.getShort(f, p), StandardCharsets.UTF_8);
		case 164:
		case 196:
			return new String(f, p, len, StandardCharsets.UTF_8);
		case 224:
			return Double.longBitsToDouble(((long) Reply.getInt(f, p) << 32) | (Reply.getInt(f, p + 4) & 0xffffffffL));
		case 226:
			return Float.intBitsToFloat(Reply.getInt(f, p));
		case 228:
		case 230: {
			StringBuilder d = new StringBuilder();
			int bytes = len / 2 + 1;
			for (int i = 0; i < bytes; i++) {
				d.append((f[p + i] >> 4) & 0xf);
				if (i < bytes - 1) {
					d.append(f[p + i] & 0xf);
				}
			}
			BigDecimal v = new BigDecimal(new BigInteger(d.toString()), scale);
			return (f[p + bytes - 1] & 0xf) == 0xd ? v.negate() : v;
		}
		case 154:
		case 158:
		case 240:
			return Reply.getInt(f, p);
		case 244:
			return (short) Reply.getShort(f, p);
		default:
			return null;
		}
	}

	private static int bcd(byte[] f, int p) {
		return ((f[p] >> 4) & 0xf) * 10 + (f[p] & 0xf);
	}

	private static void bind(PreparedStatement ps, Object[] values) throws SQLException {
		for (int i = 0; i < values.length; i++) {
			if (values[i] == null) {
				ps.setNull(i + 1, Types.NULL);
			} else {
				ps.setObject(i + 1, values[i]);
			}
		}
	}

	/** The SQLVAR a JDBC type of H2 is described as. */
	static Col col(int type, int precision, int scale, boolean nullable, String name) {
		Col c = new Col();
		c.nullable = nullable;
		c.name = name;
		switch (type) {
		case Types.INTEGER:
			c.code = 240;
			c.len = 4;
			break;
		case Types.SMALLINT:
		case Types.TINYINT:
		case Types.BOOLEAN:
			c.code = 244;
			c.len = 2;
			break;
		case Types.BIGINT:
			c.code = 228;
			c.len = 19;
			break;
		case Types.DECIMAL:
		case Types.NUMERIC:
			c.code = 228;
			c.len = precision <= 0 || precision > 38 ? 38 : precision;
			c.scale = Math.max(0, Math.min(scale, c.len));
			break;
		case Types.DOUBLE:
		case Types.FLOAT:
			c.code = 224;
			c.len = 8;
			break;
		case Types.REAL:
			c.code = 226;
			c.len = 4;
			break;
		case Types.CHAR:
			c.code = 196;
			c.len = Math.max(1, Math.min(precision, MAX_CHAR));
			break;
		case Types.DATE:
			c.code = 112;
			c.len = 4;
			break;
		case Types.TIME:
			c.code = 120;
			c.len = 3;
			break;
		case Types.TIMESTAMP:
			c.code = 124;
			c.len = 7 + (Math.max(0, scale) + 1) / 2;
			break;
		case Types.BINARY:
		case Types.VARBINARY:
		case Types.LONGVARBINARY:
			c.code = 144;
			c.len = Math.max(1, Math.min(precision, MAX_CHAR));
			break;
		case Types.BLOB:
			c.code = 146;
			c.len = precision > 0 && precision < Integer.MAX_VALUE ? precision : DEFAULT_LOB;
			break;
		default:
			c.code = 192;
			c.len = precision <= 0 ? MAX_CHAR : Math.min(precision, MAX_CHAR);
			break;
		}
		return c;
	}

	private static Col[] cols(ResultSetMetaData md) throws SQLException {
		Col[] cols = new Col[md.getColumnCount()];
		for (int i = 0; i < cols.length; i++) {
			cols[i] = col(md.getColumnType(i + 1), md.getPrecision(i + 1), md.getScale(i + 1),
					md.isNullable(i + 1) != ResultSetMetaData.columnNoNulls, md.getColumnLabel(i + 1));
			if (cols[i].code == 192 && md.getTableName(i + 1).isEmpty()) {
				// an expression's length counts H2's characters, of up to three UTF-8 bytes each
				cols[i].len = (int) Math.min(3L * cols[i].len, MAX_CHAR);
			}
		}
		return cols;
	}

	/** A value in the packed row layout of CltSQLDA.decodeFVardls. */
	private static void packed(ByteArrayOutputStream out, Col c, Object v) throws SQLException {
		if (c.nullable) {
			out.write(v == null ? 0xff : 0);
			out.write(v == null ? 0xff : 0);
			if (v == null) {
				return;
			}
		}
		byte[] data = encode(c, v);
		if (c.code == 196) {
			byte[] t = new String(data, StandardCharsets.UTF_8).replaceAll(" +$", "").getBytes(StandardCharsets.UTF_8);
			out.write(t.length >> 8);
			out.write(t.length);
			out.write(t, 0, t.length);
		} else {
			out.write(data, 0, data.length);
		}
	}

	/** The bytes of a value as the driver reads them from m_sqldata (CltDataBlock, CltSQLDA). */
	static byte[] encode(Col c, Object v) throws SQLException {
		switch (c.code) {
		case 112: {
			LocalDate d = v == null ? LocalDate.of(1, 1, 1) : ((java.sql.Date) v).toLocalDate();
			return bcd(d.getYear() / 100, d.getYear() % 100, d.getMonthValue(), d.getDayOfMonth());
		}
		case 120: {
			LocalTime t = v == null ? LocalTime.MIDNIGHT : ((java.sql.Time) v).toLocalTime();
			return bcd(t.getHour(), t.getMinute(), t.getSecond());
		}
		case 124: {
			LocalDateTime t = v == null ? LocalDateTime.of(1, 1, 1, 0, 0) : ((java.sql.Timestamp) v).toLocalDateTime();
			int[] part = new int[c.len];
			int[] head = {t.getYear() / 100, t.getYear() % 100, t.getMonthValue(), t.getDayOfMonth(), t.getHour(), t.getMinute(), t.getSecond()};
			System.arraycopy(head, 0, part, 0, 7);
			String frac = String.format("%09d", t.getNano());
			for (int i = 7; i < c.len; i++) {
				part[i] = Integer.parseInt(frac.substring((i - 7) * 2, (i - 7) * 2 + 2));
			}
			return bcd(part);
		}
		case 144:
		case 146: {
			byte[] data = v == null ? new byte[0] : (byte[]) v;
			data = Arrays.copyOf(data, Math.min(data.length, c.len));
			byte[] b = new byte[8 + data.length];
			DbServer.putInt(b, 4, data.length);
			System.arraycopy(data, 0, b, 8, data.length);
			return b;
		}
		case 196: {
			// H2 pads CHAR(n) to n characters: past n bytes lies only its padding
			byte[] s = text(c, v == null ? "" : v.toString().replaceAll(" +$", ""));
			byte[] b = new byte[c.len];
			Arrays.fill(b, (byte) ' ');
			System.arraycopy(s, 0, b, 0, s.length);
			return b;
		}
		case 224: {
			long bits = Double.doubleToLongBits(v == null ? 0 : ((Number) v).doubleValue());
			byte[] b = new byte[8];
			DbServer.putInt(b, 0, (int) (bits >>> 32));
			DbServer.putInt(b, 4, (int) bits);
			return b;
		}
		case 226: {
			byte[] b = new byte[4];
			DbServer.putInt(b, 0, Float.floatToIntBits(v == null ? 0 : ((Number) v).floatValue()));
			return b;
		}
		case 228: {
			BigDecimal d = v == null ? BigDecimal.ZERO : new BigDecimal(v.toString()).setScale(c.scale, RoundingMode.HALF_UP);
			String digits = d.unscaledValue().abs().toString();
			StringBuilder nib = new StringBuilder();
			for (int i = digits.length(); i < (c.len / 2 + 1) * 2 - 1; i++) {
				nib.append('0');
			}
			nib.append(digits);
			byte[] b = new byte[c.len / 2 + 1];
			for (int i = 0; i < b.length; i++) {
				int hi = nib.charAt(2 * i) - '0';
				int lo = i < b.length - 1 ? nib.charAt(2 * i + 1) - '0' : (d.signum() < 0 ? 0xd : 0xc);
				b[i] = (byte) (hi << 4 | lo);
			}
			return b;
		}
		case 154:
		case 158:
		case 240: {
			byte[] b = new byte[4];
			DbServer.putInt(b, 0, v == null ? 0 : v instanceof Boolean ? ((Boolean) v ? 1 : 0) : ((Number) v).intValue());
			return b;
		}
		case 244: {
			int s = v == null ? 0 : v instanceof Boolean ? ((Boolean) v ? 1 : 0) : ((Number) v).intValue();
			return new byte[] {(byte) (s >> 8), (byte) s};
		}
		default: {
			byte[] s = text(c, v == null ? "" : v.toString());
			byte[] b = new byte[2 + s.length];
			b[0] = (byte) (s.length >> 8);
			b[1] = (byte) s.length;
			System.arraycopy(s, 0, b, 2, s.length);
			return b;
		}
		}
	}

	private static byte[] bcd(int... two) {
		byte[] b = new byte[two.length];
		for (int i = 0; i < two.length; i++) {
			b[i] = (byte) ((two[i] / 10) << 4 | two[i] % 10);
		}
		return b;
	}

	/** The UTF-8 bytes of a text value; lengths count them, as the server's do, so a longer value is refused. */
	private static byte[] text(Col c, String s) throws SQLException {
		byte[] b = s.getBytes(StandardCharsets.UTF_8);
		if (b.length > c.len) {
			throw new SQLException("Value too long for column \"" + c.name + "\": " + b.length + " bytes in UTF-8, "
					+ c.len + " allowed", "22001", 22001);
		}
		return b;
	}

	/** UTF-8 bytes cut to at most max bytes. */
	static byte[] bytes(String s, int max) {
		byte[] b = s.getBytes(StandardCharsets.UTF_8);
		return b.length <= max ? b : Arrays.copyOf(b, max);
	}

	/** H2's code as a negative SQLCODE; a missing table is -204, which the driver itself tests for. */
	private static int sqlcode(SQLException e) {
		if (e.getErrorCode() >= 42102 && e.getErrorCode() <= 42104) {
			return -204;
		}
		return e.getErrorCode() > 0 ? -e.getErrorCode() : -1;
	}

	private byte[] error(SQLException e) {
		Reply r = new Reply();
		r.status(sqlcode(e), e.getSQLState(), 8);
		byte[] msg = bytes(e.getMessage(), SQLCA_LEN - MSG_P - 2);
		r.i16(r.sqlca + MSG_P, msg.length);
		System.arraycopy(msg, 0, r.b, r.sqlca + MSG_P + 2, msg.length);
		return r.done();
	}

	private static byte[] status(int sqlcode, String state, int flags) {
		return status(sqlcode, state, flags, 0);
	}

	private static byte[] status(int sqlcode, String state, int flags, int count) {
		Reply r = new Reply();
		r.status(sqlcode, state, flags, count);
		return r.done();
	}

	/** A reply body: header, SQLIOA, SQLCA, then the areas the header points at. */
	static final class Reply {
		byte[] b = new byte[4096];
		int len = 48;
		/** A BINARY or BLOB value came cut to its column's length: SQLWARN's truncation bit. */
		boolean truncated;
		final int sqlioa = alloc(20, 4);
		final int sqlca = alloc(SQLCA_LEN, 4);

		Reply() {
			i32(H_SQLIOA, sqlioa);
			i32(H_SQLCA, sqlca);
		}

		void status(int sqlcode, String state, int flags) {
			status(sqlcode, state, flags, 0);
		}

		void status(int sqlcode, String state, int flags, int count) {
			ascii(sqlioa, (state == null ? "HY000" : state + "00000").substring(0, 5));
			b[sqlioa + 7] = (byte) flags;
			i32(sqlca + 8, MSG_P);
			i32(sqlca + 12, sqlcode);
			i32(sqlca + 24, count);
		}

		int alloc(int n, int align) {
			len = (len + align - 1) / align * align;
			int at = len;
			len += n;
			if (len > b.length) {
				b = Arrays.copyOf(b, Math.max(len, b.length * 2));
			}
			return at;
		}

		/** An SQLDA describing cols (CltSQLDA.decodeDVar/decodeHVar). */
		int sqlda(Col[] cols) {
			int at = alloc(16 + 16 * cols.length, 4);
			ascii(at, "SQLDA   ");
			i32(at + 8, 16 + 16 * cols.length);
			i16(at + 12, Math.max(1, cols.length));
			i16(at + 14, cols.length);
			for (int i = 0; i < cols.length; i++) {
				var(at + 16 + 16 * i, cols[i]);
			}
			return at;
		}

		private void var(int v, Col c) {
			b[v + 1] = (byte) c.sqlcod();
			i16(v + 2, 1);
			if (c.code == 228) {
				b[v + 4] = (byte) c.len;
				b[v + 5] = (byte) c.scale;
			} else if (c.code == 144 || c.code == 146) {
				i32(v + 4, c.len);
			} else {
				i16(v + 4, c.len);
			}
		}

		/** An SQLDA carrying one row of values (CltSQLDA.decodeGvar). */
		int row(Col[] cols, Object[] values) throws SQLException {
			int at = sqlda(cols);
			for (int i = 0; i < cols.length; i++) {
				int v = at + 16 + 16 * i;
				if (values[i] != null) {
					byte[] data = encode(cols[i], values[i]);
					int d = alloc(data.length, 8);
					System.arraycopy(data, 0, b, d, data.length);
					i32(v + 8, d - at);
				}
				if (cols[i].nullable) {
					boolean wide = cols[i].code >= 144 && cols[i].code <= 158;
					int ind = alloc(wide ? 4 : 2, 4);
					int flag = values[i] == null ? -1 : cut(cols[i], values[i]);
					if (wide) {
						i32(ind, flag);
					} else {
						i16(ind, flag);
					}
					i32(v + 12, ind - at);
				}
			}
			return at;
		}

		/**
		 * An SQLDA carrying a block of rows column by column (CltSQLDA.decodeFVar): fixed-length values
		 * row after row, variable-length ones and LOBs through a table of offsets (0 for null), locators
		 * in that table, and a 2-byte indicator per row (4 bytes for LOB columns).
		 */
		int block(Col[] cols, List<Object[]> rows) throws SQLException {
			int at = sqlda(cols);
			int n = rows.size();
			for (int i = 0; i < cols.length; i++) {
				Col c = cols[i];
				int d;
				if (c.code == 154 || c.code == 158) {
					d = alloc(4 * n, 4);
					for (int row = 0; row < n; row++) {
						Object v = rows.get(row)[i];
						i32(d + 4 * row, v == null ? 0 : (Integer) v);
					}
				} else if (c.code == 192 || c.code == 144 || c.code == 146) {
					d = alloc(4 * n, 4);
					for (int row = 0; row < n; row++) {
						Object v = rows.get(row)[i];
						if (v != null) {
							byte[] data = encode(c, v);
							int p = alloc(data.length, 8);
							System.arraycopy(data, 0, b, p, data.length);
							i32(d + 4 * row, p - at);
						}
					}
				} else {
					int width = encode(c, null).length;
					d = alloc(width * n, 8);
					for (int row = 0; row < n; row++) {
						byte[] data = encode(c, rows.get(row)[i]);
						System.arraycopy(data, 0, b, d + width * row, width);
					}
				}
				i32(at + 16 + 16 * i + 8, d - at);
				if (c.nullable) {
					int w = c.code >= 144 && c.code <= 158 ? 4 : 2;
					int ind = alloc(w * n, 4);
					for (int row = 0; row < n; row++) {
						int flag = rows.get(row)[i] == null ? -1 : cut(c, rows.get(row)[i]);
						if (w == 4) {
							i32(ind + 4 * row, flag);
						} else {
							i16(ind + 2 * row, flag);
						}
					}
					i32(at + 16 + 16 * i + 12, ind - at);
				}
			}
			return at;
		}

		/** Column names (CltSQLDA.decodeCNDA): a count, then a length and 30 bytes per name. */
		int cnda(Col[] cols) {
			int at = alloc(2 + 32 * cols.length, 4);
			i16(at, cols.length);
			for (int i = 0; i < cols.length; i++) {
				byte[] name = bytes(cols[i].name, 30);
				i16(at + 2 + 32 * i, name.length);
				System.arraycopy(name, 0, b, at + 4 + 32 * i, name.length);
			}
			return at;
		}

		/** 0, or the whole length of a BINARY or BLOB value longer than its column, which goes cut. */
		int cut(Col c, Object v) {
			if ((c.code == 144 || c.code == 146) && ((byte[]) v).length > c.len) {
				truncated = true;
				return ((byte[]) v).length;
			}
			return 0;
		}

		int list(int[] values) {
			int at = alloc(4 * Math.max(1, values.length), 4);
			for (int i = 0; i < values.length; i++) {
				i32(at + 4 * i, values[i]);
			}
			return at;
		}

		void ascii(int at, String s) {
			byte[] a = s.getBytes(StandardCharsets.ISO_8859_1);
			System.arraycopy(a, 0, b, at, a.length);
		}

		void i32(int at, int v) {
			DbServer.putInt(b, at, v);
		}

		void i16(int at, int v) {
			b[at] = (byte) (v >> 8);
			b[at + 1] = (byte) v;
		}

		byte[] done() {
			if (truncated) {
				b[sqlca + 40] |= 0x40;
			}
			i32(0, len);
			return Arrays.copyOf(b, len);
		}

		static int getInt(byte[] f, int at) {
			return ((f[at] & 0xff) << 24) | ((f[at + 1] & 0xff) << 16) | ((f[at + 2] & 0xff) << 8) | (f[at + 3] & 0xff);
		}

		static int getShort(byte[] f, int at) {
			return (short) (((f[at] & 0xff) << 8) | (f[at + 1] & 0xff));
		}
	}
}
