/*
 * Wraps a server-backed table listing and strips surrounding whitespace from the table type
 * column, column 4, in both string and byte access. All other columns pass through unchanged from
 * the parent.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.io.UnsupportedEncodingException;

class CltResultSetTables extends CltResultSet {
	
	private boolean				rc;
	private short				w_sqlcod;
	private static final int COLUMN_NO_TABLE_TYPE = 4;
	
	CltResultSetTables(CltConnect cltcon,CltSection cltsca,CltSQLDA cltiosqlda, CltSQLDA sqlinsqlda){
		
		super(cltcon, cltsca, cltiosqlda, sqlinsqlda);
		
		if (JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSetTables.CltResultSetTables]");
	}
	
	String getString(int columnIndex) throws CltException {
		if (JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSetTables.getString]");
		String ret;
		ret = super.getString(columnIndex);
		switch (columnIndex) {
			case COLUMN_NO_TABLE_TYPE:
				if (null != ret) {
					ret = ret.trim();
				}
				break;
		}
	
		return ret;
	}
	
	byte[] getBytes(int columnIndex) {
		if (JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltResultSetTables.getBytes]");
		byte[] ret;
		ret = super.getBytes(columnIndex);
		switch (columnIndex) {
			case COLUMN_NO_TABLE_TYPE:
				if (null != ret) {
					try{
						// The bytes are decoded with charsetCode and charsetName, trimmed, and
						// encoded again the same way. If the encoding is unsupported, the
						// untrimmed bytes from the parent are returned instead.
						ret = JdbString.getBytes(
								JdbString.getString(ret, charsetCode, charsetName).trim(), charsetCode, charsetName);
    				} catch (UnsupportedEncodingException e) {
    				}
    			}
				break;
		}
	
		return ret;
	}
}
