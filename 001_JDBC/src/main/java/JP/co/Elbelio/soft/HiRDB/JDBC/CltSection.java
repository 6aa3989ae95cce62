package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.io.UnsupportedEncodingException;
import java.sql.ResultSet;
import java.sql.SQLWarning;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * One statement handle (section) of a connection. It prepares SQL (SET), executes it directly
 * (AUXI), executes the prepared statement (AUX, AUXO for a CALL), hands queries to CltResultSet,
 * describes the result sets of a CALL (RSDC) and drops the prepared statement (DSET). The number
 * comes from CltConnect.sectionMgr and goes back to it on close.
 */
class CltSection {
	static final int CLT_SQLCODE_720 = -720;
	/**
	 * SQLCODE of a CALL that left result sets behind, and the SQLSTATE with which the close of one
	 * of them tells that another follows.
	 */
	static final int DYNAMIC_RS = 120;
	static final String NEXT_RESULT = "0100D";

	CltConnect m_cltcon;
	int m_section_no;
	CltSQLDA m_insqlda;
	CltSQLDA m_outsqlda;

	int RSType = ResultSet.TYPE_FORWARD_ONLY;
	int RSMaxRows;
	int RSMaxFieldSize;
	boolean RSHoldability;
	int QueryTimeout;

	/**
	 * Set while a CALL's result set is open, so CltResultSet fetches and closes it with 39 and 40.
	 */
	boolean m_Callflg;
	boolean oioa1Withhold;
	boolean m_isStatemnt;
	boolean m_finalize;
	Calendar m_calendar;

	short m_sqlivarnum;
	short m_sqliblsz;
	byte m_sqlidscf = 83;
	byte m_sqlidescf = 89;
	boolean m_sqliainsc;
	int[] m_row_count;
	String m_sqlstate;

	CltSection dedicatedLocalSctn;
	int localCnctID;

	short[] m_incod;
	int[] m_inlen;
	short[] m_inscale;
	short[] m_inxdim;
	int[] m_inprmlist;
	short[] m_outcod;
	int[] m_outlen;
	short[] m_outscale;
	short[] m_outxdim;
	int[] m_outprmlist;

	private boolean m_prepared;
	/** The prepared SQL, which a dedicated local section is prepared with. */
	private String m_sql;
	private boolean m_dynamicRS;
	private SQLWarning m_sqlwarning;

	/**
	 * Holder of a section number and query timeout only, for locator requests.
	 */
	CltSection() {
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltSection.CltSection]");
	}

	CltSection(CltConnect cltcon) {
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltSection.CltSection(1)]");
		m_cltcon = cltcon;
		RSHoldability = m_cltcon.m_withhold;
	}

	CltSection(CltConnect cltcon, int type, int concurrency) {
		this(cltcon);
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltSection.CltSection(2)]");
		RSType = type;
	}

	/**
	 * holdability 1 (ResultSet.HOLD_CURSORS_OVER_COMMIT) keeps the cursor over a commit.
	 */
	CltSection(CltConnect cltcon, int type, int concurrency, int holdability) {
		this(cltcon, type, concurrency);
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltSection.CltSection(3)]");
		RSHoldability = (ResultSet.HOLD_CURSORS_OVER_COMMIT == holdability);
	}

	/**
	 * Prepares the SQL. The descriptors are sized by SQL_IN_NUM and SQL_OUT_NUM; the reply fills
	 * them with the input variables and output columns and gives the parameter positions.
	 */
	void prepare(String sql) throws CltException {
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltSection.prepare]");

		synchronized (m_cltcon) {
			begin(3);
			m_dynamicRS = false;
			m_Callflg = false;
			m_prepared = false;
			m_insqlda = new CltSQLDA((short)m_cltcon.m_SqlInNum, m_cltcon);
			m_outsqlda = new CltSQLDA((short)m_cltcon.m_SqlOutNum, m_cltcon);

			m_cltcon.real_send_len = m_cltcon.m_cltgetsend.getSendSizeSQL(3, sql, null, null, this);
			m_cltcon.real_recv_len = m_cltcon.m_cltgetrecv.getRecvSizeSQL(3, m_insqlda, m_outsqlda, this);
			int insize = m_cltcon.m_cltrpcpr.setPrmSET(this, sql, m_insqlda, m_outsqlda);
			call(3, insize, m_insqlda, m_outsqlda);

			m_prepared = true;
			m_sql = sql;
			oioa1Withhold = m_cltcon.m_withhold_use;
			m_inprmlist = m_cltcon.m_cltsqlana.m_inprmlist;
			m_outprmlist = m_cltcon.m_cltsqlana.m_outprmlist;

			int n = getInVarCount();
			m_incod = new short[n];
			m_inlen = new int[n];
			m_inscale = new short[n];
			m_inxdim = new short[n];
			for (int i = 0; i < n; i++) {
				m_incod[i] = m_insqlda.m_sqlvar[i].m_sqlcod;
				m_inlen[i] = getInVarPrecision(i + 1);
				m_inscale[i] = (short)getInVarScale(i + 1);
				m_inxdim[i] = m_insqlda.m_sqlvar[i].m_sqlxdim;
			}
			n = getOutVarCount();
			m_outcod = new short[n];
			m_outlen = new int[n];
			m_outscale = new short[n];
			m_outxdim = new short[n];
			for (int i = 0; i < n; i++) {
				m_outcod[i] = m_outsqlda.m_sqlvar[i].m_sqlcod;
				m_outlen[i] = getOutVarPrecision(i + 1);
				m_outscale[i] = (short)getOutVarScale(i + 1);
				m_outxdim[i] = m_outsqlda.m_sqlvar[i].m_sqlxdim;
			}
		}
	}

	/**
	 * Executes the SQL at once (INSERT, UPDATE, DELETE) and returns the number of rows.
	 */
	int execDirect(String sql) throws CltException {
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltSection.execDirect]");
		CltSection local = runsOn();
		if (this != local) {
			return local.execDirect(sql);
		}

		synchronized (m_cltcon) {
			begin(8);
			m_cltcon.real_send_len = m_cltcon.m_cltgetsend.getSendSizeSQL(8, sql, null, null, this);
			m_cltcon.real_recv_len = m_cltcon.m_cltgetrecv.getRecvSizeSQL(8, null, null, this);
			int insize = m_cltcon.m_cltrpcpr.setPrmSQL(8, this, sql, null, null, false);
			call(8, insize, null, null);
			return m_cltcon.m_sqlerrd3;
		}
	}

	/**
	 * Executes the prepared statement with the parameter values (encoded bytes, null for NULL)
	 * and returns the number of rows.
	 */
	int execute(Object[] params) throws CltException {
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltSection.execute]");
		CltSection local = runsOn();
		if (this != local) {
			return local.execute(params);
		}

		synchronized (m_cltcon) {
			begin(7);
			CltSQLDA inda = setInData(params);
			m_sqlivarnum = 0;
			m_row_count = new int[1];
			m_cltcon.real_send_len = m_cltcon.m_cltgetsend.getSendSizeSQL(7, null, inda, null, this);
			m_cltcon.real_recv_len = m_cltcon.m_cltgetrecv.getRecvSizeSQL(7, null, null, this);
			int insize = m_cltcon.m_cltrpcpr.setPrmAUX(this, inda, null);
			call(7, insize, inda, null);
			return m_cltcon.m_sqlerrd3;
		}
	}

	/**
	 * Executes the prepared statement once for every parameter set of the list, as one array
	 * request, and returns the count of each row.
	 */
	int[] executeBatch(ArrayList batch) throws CltException {
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltSection.executeBatch]");
		CltSection local = runsOn();
		if (this != local) {
			return local.executeBatch(batch);
		}

		synchronized (m_cltcon) {
			begin(7);
			int rows = batch.size();
			for (int i = 0; i < m_insqlda.m_sqld; i++) {
				setArrayData(m_insqlda.m_sqlvar[i], i, batch);
			}
			m_sqlivarnum = (short)rows;
			m_row_count = new int[rows];
			// Marks the request as multi-row for the request, the receive size and the SQL trace,
			// and asks the server for the count of each row.
			m_cltcon.m_ArryInf_f = true;
			try {
				m_cltcon.real_send_len = m_cltcon.m_cltgetsend.getSendSizeSQL(7, null, m_insqlda, null, this);
				m_cltcon.real_recv_len = m_cltcon.m_cltgetrecv.getRecvSizeSQL(7, null, null, this);
				int insize = m_cltcon.m_cltrpcpr.setPrmAUX(this, m_insqlda, null);
				call(7, insize, m_insqlda, null);
			} finally {
				m_cltcon.m_ArryInf_f = false;
				m_sqlivarnum = 0;
			}
			return m_row_count;
		}
	}

	/**
	 * Gives the result set of the prepared query. The request codes that JdbMakeMetaData sets get
	 * the metadata result sets. The cursor opens on the first fetch, which carries the input
	 * values.
	 */
	CltResultSet execQuery(Object[] params, short requestCode) throws CltException {
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltSection.execQuery]");
		CltSection local = runsOn();
		if (this != local) {
			CltResultSet rs = local.execQuery(params, requestCode);
			rs.operateByLocalTrn = true;
			rs.mixedTranSCSN = this;
			return rs;
		}

		synchronized (m_cltcon) {
			if ( m_cltcon.isClosed ){
				throw new CltException( "KFPJ20006-E Connection closed", "R2400", -1020006 );
			}
			switch (requestCode) {
			case 2:  return new CltResultSetAttributes(m_cltcon);
			case 3:  return new CltResultSetBestRow(m_cltcon);
			case 4:  return new CltResultSetCatalogs(m_cltcon);
			case 15: return new CltResultSetSuperTables(m_cltcon);
			case 16: return new CltResultSetSuperTypes(m_cltcon);
			case 19: return new CltResultSetTableTypes(m_cltcon);
			case 20: return new CltResultSetType(m_cltcon);
			case 21: return new CltResultSetUDTs(m_cltcon);
			case 22: return new CltResultSetVersionColumns(m_cltcon);
			case 23: return new CltResultSetClientInfo(m_cltcon);
			case 24: return new CltResultSetProcedureEmpty(m_cltcon);
			case 25: return new CltResultSetProcedureColumnsEmpty(m_cltcon);
			case 26: return new CltResultSetFunctionEmpty(m_cltcon);
			case 27: return new CltResultSetFunctionColumnsEmpty(m_cltcon);
			case 28: return new CltResultSetTablesEmpty(m_cltcon);
			default: break;
			}
			setInData(params);
			m_Callflg = false;
			switch (requestCode) {
			case 6:  return new CltResultSetColumns(m_cltcon, this, m_insqlda, m_outsqlda);
			case 10: return new CltResultSetIndex(m_cltcon, this, m_insqlda, m_outsqlda);
			case 18: return new CltResultSetTables(m_cltcon, this, m_insqlda, m_outsqlda);
			default: return new CltResultSet(m_cltcon, this, m_insqlda, m_outsqlda);
			}
		}
	}

	/**
	 * Executes the prepared CALL. Returns the OUT parameter values as a result set, or null when
	 * the routine has none. A SQLCODE of 120 leaves result sets for getMoreResults.
	 */
	CltResultSet execCall(Object[] params, short[] outType, int[] outScale) throws CltException {
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltSection.execCall]");
		CltSection local = runsOn();
		if (this != local) {
			return local.execCall(params, outType, outScale);
		}

		synchronized (m_cltcon) {
			begin(18);
			m_dynamicRS = false;
			m_sqlstate = null;
			CltSQLDA inda = setInData(params);
			m_cltcon.real_send_len = m_cltcon.m_cltgetsend.getSendSizeSQL(18, null, inda, m_outsqlda, this);
			m_cltcon.real_recv_len = m_cltcon.m_cltgetrecv.getRecvSizeSQL(18, inda, m_outsqlda, this);
			int insize = m_cltcon.m_cltrpcpr.setPrmSQL(18, this, null, inda, m_outsqlda, false);
			m_dynamicRS = (DYNAMIC_RS == call(18, insize, inda, m_outsqlda));
			if (null == m_outsqlda || 0 >= m_outsqlda.m_sqld) {
				return null;
			}
			return new CltResultSetOutPrm(m_cltcon, this, inda, m_outsqlda);
		}
	}

	/**
	 * Describes the next result set a CALL left (after SQLCODE 120, or a close that answered
	 * 0100D). Without one it returns null, or an empty result set when asked to.
	 */
	CltResultSet getMoreResults(boolean emptyResult) throws CltException {
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltSection.getMoreResults]");
		CltSection local = runsOn();
		if (this != local) {
			return local.getMoreResults(emptyResult);
		}

		synchronized (m_cltcon) {
			if (m_dynamicRS || NEXT_RESULT.equals(m_sqlstate)) {
				m_dynamicRS = false;
				m_sqlstate = null;
				begin(38);
				CltSQLDA rsda = new CltSQLDA((short)m_cltcon.m_SqlOutNum, m_cltcon);
				m_cltcon.real_send_len = m_cltcon.m_cltgetsend.getSendSizeSQL(38, null, null, null, this);
				m_cltcon.real_recv_len = m_cltcon.m_cltgetrecv.getRecvSizeSQL(38, null, rsda, this);
				int insize = m_cltcon.m_cltrpcpr.setPrmSQL(38, this, null, null, rsda, false);
				call(38, insize, null, rsda);
				m_Callflg = true;
				return new CltResultSet(m_cltcon, this, null, rsda);
			}
			if (emptyResult) {
				return new CltResultSetEmpty(m_cltcon);
			}
			return null;
		}
	}

	/**
	 * Drops the prepared statement on the server (not from a finalizer) and gives the number
	 * back. Returns true when a request was sent.
	 */
	boolean close() throws CltException {
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltSection.close]");
		if (null != dedicatedLocalSctn) {
			CltSection local = dedicatedLocalSctn;
			dedicatedLocalSctn = null;
			localCnctID = 0;
			if (!local.m_cltcon.isClosed) {
				local.close();
			}
		}

		synchronized (m_cltcon) {
			if (0 == m_section_no) {
				return false;
			}
			boolean sent = false;
			try {
				if (m_prepared && !m_finalize && !m_cltcon.isClosed) {
					begin(50);
					m_cltcon.real_send_len = m_cltcon.m_cltgetsend.getSendSizeSQL(50, null, null, null, this);
					m_cltcon.real_recv_len = m_cltcon.m_cltgetrecv.getRecvSizeSQL(50, null, null, this);
					int insize = m_cltcon.m_cltrpcpr.setPrmSQL(50, this, null, null, null, false);
					sent = true;
					call(50, insize, null, null);
				}
			} finally {
				m_cltcon.sectionMgr(2, m_section_no);
				m_section_no = 0;
				m_prepared = false;
				m_dynamicRS = false;
			}
			return sent;
		}
	}

	/**
	 * True when an OUT parameter of the CALL comes back as a locator, which lives only until the
	 * transaction ends.
	 */
	boolean checkLocator() {
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltSection.checkLocator]");

		if (!m_cltcon.m_LocatorAccess || null == m_outsqlda) {
			return false;
		}
		for (int i = 0; i < m_outsqlda.m_sqld; i++) {
			CltSQLVAR var = m_outsqlda.m_sqlvar[i];
			switch (var.m_sqlcod) {
			case 146:
			case 147:
				return true;
			case 144:
			case 145:
				if (var.m_sqlloblen > m_cltcon.m_locatorsize) {
					return true;
				}
				break;
			default:
				break;
			}
		}
		return false;
	}

	/**
	 * An array execution needs the server's consent, given in the prepare reply.
	 */
	boolean isUpdatableByArray() {
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltSection.isUpdatableByArray]");
		return m_sqliainsc;
	}

	int getSectionNo() {
		return m_section_no;
	}

	void setMaxRows(int rows) {
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltSection.setMaxRows]");
		RSMaxRows = rows;
	}

	void setMaxFieldSize(int size) {
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltSection.setMaxFieldSize]");
		RSMaxFieldSize = size;
	}

	void setQueryTimeout(int seconds) {
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltSection.setQueryTimeout]");
		QueryTimeout = seconds;
	}

	SQLWarning getWarnings() {
		return m_sqlwarning;
	}

	void clearWarnings() {
		m_sqlwarning = null;
	}

	int getInVarCount() {
		return (null == m_insqlda) ? 0 : m_insqlda.m_sqld;
	}

	int getOutVarCount() {
		return (null == m_outsqlda) ? 0 : m_outsqlda.m_sqld;
	}

	String getInVarColumnName(int index) throws CltException {
		return getVarName(m_insqlda.m_sqlvar[index - 1], "getInVarColumnName");
	}

	String getOutVarColumnName(int index) throws CltException {
		return getVarName(m_outsqlda.m_sqlvar[index - 1], "getOutVarColumnName");
	}

	short getInVarDataCode(int index) {
		return m_insqlda.m_sqlvar[index - 1].m_sqlcod;
	}

	short getOutVarDataCode(int index) {
		return m_outsqlda.m_sqlvar[index - 1].m_sqlcod;
	}

	int getInVarPrecision(int index) {
		return getPrecision(m_insqlda.m_sqlvar[index - 1]);
	}

	int getOutVarPrecision(int index) {
		return getPrecision(m_outsqlda.m_sqlvar[index - 1]);
	}

	int getInVarScale(int index) {
		return getScale(m_insqlda.m_sqlvar[index - 1]);
	}

	int getOutVarScale(int index) {
		return getScale(m_outsqlda.m_sqlvar[index - 1]);
	}

	short getInVarXdim(int index) {
		return m_insqlda.m_sqlvar[index - 1].m_sqlxdim;
	}

	short getOutVarXdim(int index) {
		return m_outsqlda.m_sqlvar[index - 1].m_sqlxdim;
	}

	int[] getInPrmList() {
		return m_inprmlist;
	}

	int[] getOutPrmList() {
		return m_outprmlist;
	}

	/**
	 * 0 for the connection's character set, or the UTF-16BE code when the variable's CSNA entry
	 * names one.
	 */
	int getInCsnaCsn(int index) {
		return getCsn(m_insqlda, index);
	}

	int getOutCsnaCsn(int index) {
		return getCsn(m_outsqlda, index);
	}

	void setInVarSQLcod(int index, short cod) {
		m_insqlda.m_sqlvar[index - 1].m_sqlcod = cod;
	}

	void setInVarSQLlen(int index, short len) {
		m_insqlda.m_sqlvar[index - 1].m_sqllen = len;
	}

	void setInVarSQLscale(int index, short scale) {
		m_insqlda.m_sqlvar[index - 1].m_sqlscale = scale;
	}

	/**
	 * Puts back the code, length and scale the prepare described.
	 */
	void resetInVarSQLcod(int index) {
		CltSQLVAR var = m_insqlda.m_sqlvar[index - 1];
		var.m_sqlcod = var.m_sqlcod_hvar;
		var.m_sqllen = var.m_sqllen_hvar;
		var.m_sqlscale = var.m_sqlscale_hvar;
		var.m_sqlloblen = var.m_sqlloblen_hvar;
	}

	private int getCsn(CltSQLDA da, int index) {
		CltSQLCSNA csna = (null == da) ? null : da.m_sqlcsna;
		if (null == csna || index > csna.m_sqlcsnx.length || 0 == csna.m_sqlcsnx[index - 1]) {
			return 0;
		}
		return m_cltcon.m_moji_code_UTF16BE;
	}

	private int getPrecision(CltSQLVAR var) {
		switch (var.m_sqlcod) {
		case 144:
		case 145:
		case 146:
		case 147:
		case 154:
		case 155:
		case 158:
		case 159:
			return var.m_sqlloblen;
		default:
			return var.m_sqllen;
		}
	}

	private int getScale(CltSQLVAR var) {
		switch (var.m_sqlcod) {
		case 124:
		case 125:
			return (var.m_sqllen - 7) * 2;
		default:
			return var.m_sqlscale;
		}
	}

	private String getVarName(CltSQLVAR var, String method) throws CltException {
		try {
			String str1st = JdbString.getString(var.m_sqlnamec, 0, 1, m_cltcon.m_moji_code_ext, m_cltcon.m_EncodeLang);
			if (str1st.indexOf(' ') == 0) {
				return JdbString.getString(var.m_sqlnamec, 2, var.m_sqlnamel - 2, m_cltcon.m_moji_code_ext, m_cltcon.m_EncodeLang);
			}
			return JdbString.getString(var.m_sqlnamec, 0, var.m_sqlnamel, m_cltcon.m_moji_code_ext, m_cltcon.m_EncodeLang);
		} catch (UnsupportedEncodingException e) {
			m_cltcon.m_errtrace.append(e.toString());
			throw new CltException("KFPA11720-E Error occurred in HiRDB/client, inf1=" + method + ", inf2=0",
					m_cltcon.getSqlState(CLT_SQLCODE_720, null), CLT_SQLCODE_720, m_cltcon.m_errtrace);
		} catch (NullPointerException e) {
			return null;
		}
	}

	/**
	 * Moves the parameter values into the input SQLDA. Returns null when the statement has no
	 * input variables.
	 */
	private CltSQLDA setInData(Object[] params) {
		if (null == m_insqlda || 0 >= m_insqlda.m_sqld || null == params) {
			return null;
		}
		for (int i = 0; i < m_insqlda.m_sqld; i++) {
			CltSQLVAR var = m_insqlda.m_sqlvar[i];
			byte[] data = (byte[])params[i];
			var.m_sqlind = (short)((null == data) ? -1 : 0);
			var.m_sqllobind = var.m_sqlind;
			if (null != data) {
				var.m_sqldata = toSQLData(var, data);
			}
		}
		return m_insqlda;
	}

	/**
	 * One value as encodeDa sends it. Fixed-length character codes go as their variable-length
	 * codes, since encodeDa copies no data for them; those carry a 2-byte length first, LOBs an
	 * 8-byte header whose second word is the length. A TIMESTAMP's length follows the fraction
	 * digits the value has.
	 */
	private byte[] toSQLData(CltSQLVAR var, byte[] data) {
		byte[] buf;
		switch (var.m_sqlcod) {
		case 164:
		case 165:
		case 196:
		case 197:
			var.m_sqlcod -= 4;
			// FALL THROUGH
		case 160:
		case 161:
		case 192:
		case 193:
			var.m_sqllen = (short)data.length;
			buf = new byte[data.length + 2];
			m_cltcon.putShort(var.m_sqllen, buf, 0);
			System.arraycopy(data, 0, buf, 2, data.length);
			return buf;
		case 180:
		case 181:
			var.m_sqlcod -= 4;
			// FALL THROUGH
		case 176:
		case 177:
			var.m_sqllen = (short)(data.length / 2);
			buf = new byte[data.length + 2];
			m_cltcon.putShort(var.m_sqllen, buf, 0);
			System.arraycopy(data, 0, buf, 2, data.length);
			return buf;
		case 144:
		case 145:
		case 146:
		case 147:
		case 152:
		case 153:
			var.m_sqlloblen = data.length;
			buf = new byte[data.length + 8];
			m_cltcon.putInt(data.length, buf, 4);
			System.arraycopy(data, 0, buf, 8, data.length);
			return buf;
		case 124:
		case 125:
			var.m_sqllen = (short)data.length;
			return data;
		default:
			return data;
		}
	}

	/**
	 * Lays the column's values of all rows side by side for an atomic array request: fixed-length
	 * values in slots of their length, variable-length ones and TIMESTAMPs in slots of the longest
	 * value (m_sqlsys, m_sqllen), LOBs in 8-byte aligned slots, with an indicator per row.
	 */
	private void setArrayData(CltSQLVAR var, int col, ArrayList batch) {
		int rows = batch.size();
		byte[][] values = new byte[rows][];
		int slot = 0;
		for (int r = 0; r < rows; r++) {
			byte[] data = (byte[])((Object[])batch.get(r))[col];
			if (null != data) {
				values[r] = toSQLData(var, data);
				slot = Math.max(slot, values[r].length);
			}
		}
		switch (var.m_sqlcod) {
		case 160:
		case 161:
		case 176:
		case 177:
		case 192:
		case 193:
			var.m_sqlsys = (short)slot;
			break;
		case 144:
		case 145:
		case 146:
		case 147:
		case 152:
		case 153:
			var.m_sqlloblen = slot - 8;
			slot = (slot + 7) / 8 * 8;
			break;
		case 120:
		case 121:
			slot = 3;
			break;
		case 124:
		case 125:
			var.m_sqllen = (short)slot;
			break;
		case 100:
		case 101:
		case 110:
		case 111:
		case 228:
		case 229:
		case 230:
		case 231:
			slot = var.m_sqllen / 2 + 1;
			break;
		default:
			slot = var.m_sqllen;
			break;
		}
		int indlen = (145 == var.m_sqlcod) ? 4 : 2;
		var.m_sqldata = new byte[Math.max(1, slot * rows)];
		var.m_sqlindblock = new byte[indlen * rows];
		for (int r = 0; r < rows; r++) {
			if (null == values[r]) {
				for (int j = 0; j < indlen; j++) {
					var.m_sqlindblock[r * indlen + j] = -1;
				}
			} else {
				System.arraycopy(values[r], 0, var.m_sqldata, r * slot, Math.min(slot, values[r].length));
			}
		}
	}

	/**
	 * The section a request runs on. While the XA branch of the connection is suspended or ended
	 * (transaction mode 0) local work goes to the dedicated local connection, so it is a transaction
	 * of its own, in a section prepared there with this one's SQL (dedicatedLocalSctn, made again
	 * when localCnctID tells that the connection was replaced). Otherwise it runs on this section,
	 * and a dedicated local connection whose transaction has ended is closed, so that commit and
	 * rollback reach this connection again.
	 */
	private CltSection runsOn() throws CltException {
		CltConnect con = m_cltcon;
		if (null == con || !con.m_xa_mode || null == con.m_txacon || null == con.m_txacon.m_XAResource) {
			return this;
		}
		if (0 != con.m_txacon.m_XAResource.getTransactionMode()) {
			if (null != con.dedicatedLocalCnct && 1 != con.dedicatedLocalCnct.m_p_d_clt_trnsts) {
				CltConnect local = con.dedicatedLocalCnct;
				con.dedicatedLocalCnct = null;
				local.close();
			}
			return this;
		}
		CltConnect local = con.getDedicatedLocalCnct();
		if (null == dedicatedLocalSctn || localCnctID != con.localCnctID) {
			dedicatedLocalSctn = local.createSection(RSType, ResultSet.CONCUR_READ_ONLY,
					RSHoldability ? ResultSet.HOLD_CURSORS_OVER_COMMIT : ResultSet.CLOSE_CURSORS_AT_COMMIT);
			localCnctID = con.localCnctID;
			if (null != m_sql) {
				dedicatedLocalSctn.prepare(m_sql);
			}
		} else if (null != m_sql && !m_sql.equals(dedicatedLocalSctn.m_sql)) {
			dedicatedLocalSctn.prepare(m_sql);
		}
		dedicatedLocalSctn.RSMaxRows = RSMaxRows;
		dedicatedLocalSctn.RSMaxFieldSize = RSMaxFieldSize;
		dedicatedLocalSctn.QueryTimeout = QueryTimeout;
		dedicatedLocalSctn.m_calendar = m_calendar;
		dedicatedLocalSctn.m_isStatemnt = m_isStatemnt;
		return dedicatedLocalSctn;
	}

	/**
	 * The common start of a request: the closed check, the operation for the trace and the
	 * request counter, which wraps from 999999 to 1.
	 */
	private void begin(int operation) throws CltException {
		if ( m_cltcon.isClosed ){
			throw new CltException( "KFPJ20006-E Connection closed", "R2400", -1020006 );
		}
		m_cltcon.m_operation = operation;
		m_cltcon.m_sqlmacif = null;
		if(m_cltcon.m_sqltrc!=null){
			m_cltcon.m_start_time=new Date();
			if(m_cltcon.m_cltenv.m_sqlexctime == 89)m_cltcon.m_start_nanotime=System.nanoTime();
			m_cltcon.m_secno = m_section_no;
		}
		if(m_cltcon.m_sql_count==999999){
			m_cltcon.m_sql_count=1;
		}else{
			m_cltcon.m_sql_count++;
		}
		m_cltcon.ClearErrtrc();
	}

	/**
	 * Sends the request built in the send buffer and reads the reply into the SQLDAs. A negative
	 * SQLCODE becomes a CltException; otherwise the SQLCODE is returned and warnings are kept.
	 */
	private int call(int operation, int insize, CltSQLDA inda, CltSQLDA outda) throws CltException {
		int rc;
		int bk_cwaittime = -1;
		// A query timeout replaces the connection wait time for this call only.
		if(0 != QueryTimeout){
			bk_cwaittime = m_cltcon.m_cltenv.m_cwaittime;
			m_cltcon.m_cltenv.m_cwaittime = QueryTimeout;
		}
		try {
			if( m_cltcon.m_cltenv.m_srvtype != 2){
				rc = m_cltcon.m_cltrpc.rpcCall(insize, m_cltcon.real_recv_len);
			}else{
				rc = 0;
				if(!((CltRDControl) m_cltcon.m_cltrpc).rpcRDSql(insize, m_cltcon.real_recv_len, operation, outda, this)){
					rc = -1;
				}
			}
		} finally {
			if(bk_cwaittime != -1){
				m_cltcon.m_cltenv.m_cwaittime = bk_cwaittime;
			}
		}
		if(rc != 0){
			if(m_cltcon.m_sqlcode == -735){
				m_cltcon.reConnect();
			}
			putTrace(inda, null);
			throw new CltException(m_cltcon.m_sqlerrmc, m_cltcon.m_sqlstate, m_cltcon.m_sqlcode, m_cltcon.m_errtrace);
		}
		rc = m_cltcon.m_cltsqlana.analyzeSQL(operation, inda, outda, this, null);
		putTrace(inda, outda);
		if(null != m_cltcon.m_sqlwarning){
			if(null == m_sqlwarning){
				m_sqlwarning = m_cltcon.m_sqlwarning;
			}else{
				m_sqlwarning.setNextWarning(m_cltcon.m_sqlwarning);
			}
			m_cltcon.m_sqlwarning = null;
		}
		if(rc != 0){
			throw new CltException(m_cltcon.m_sqlerrmc, m_cltcon.m_sqlstate, m_cltcon.m_sqlcode, m_cltcon.m_errtrace, m_cltcon);
		}
		return m_cltcon.m_sqlcode;
	}

	private void putTrace(CltSQLDA inda, CltSQLDA outda) {
		if(m_cltcon.m_sqltrc!=null){
			m_cltcon.m_end_time=new Date();
			if(m_cltcon.m_cltenv.m_sqlexctime == 89)m_cltcon.m_end_nanotime=System.nanoTime();
			m_cltcon.m_sqltrc.put(m_cltcon.m_cltsqlana, inda, outda);
		}
	}
}
