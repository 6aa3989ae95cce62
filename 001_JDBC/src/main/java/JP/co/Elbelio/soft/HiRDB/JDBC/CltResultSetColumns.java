/*
 * Wraps a column-metadata query result and trims leading and trailing whitespace from column 6
 * (TYPE_NAME) and column 18 (IS_NULLABLE), the positions JDBC's getColumns defines for them; every
 * other column comes from the parent unchanged. getString trims the String directly, while
 * getBytes decodes, trims and re-encodes.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.io.UnsupportedEncodingException;

// DatabaseMetaData の getColumns に対する問合せ結果用の ResultSet です。
// TYPE_NAME 列と IS_NULLABLE 列は前後の空白を除去して取り出します。

class	CltResultSetColumns extends	CltResultSet{

	private boolean rc;
	private short   w_sqlcod;

	// 定数宣言
	private static final int	COLUMN_NO_TYPE_NAME		= 6;
	private static final int	COLUMN_NO_IS_NULLABLE	= 18;

	// コンストラクタ
	CltResultSetColumns ( CltConnect con, CltSection section, CltSQLDA outsqlda, CltSQLDA indasqlda ){
		super ( con, section, outsqlda, indasqlda );
		if (JdbRas.m_MethodTrace){
			JdbRas.methodTrace ( "[CltResultSetColumns.CltResultSetColumns]");
		}
	}
	// 指定列の値を文字列で取得する。
	String	getString ( int	column ) throws CltException{
		if (JdbRas.m_MethodTrace){
			JdbRas.methodTrace ( "[CltResultSetColumns.getString]");
		}
		String ret;
		ret = super.getString ( column );
		switch ( column ){
		// 前後の空白を除去する
		case COLUMN_NO_TYPE_NAME:
		case COLUMN_NO_IS_NULLABLE:
			if ( null != ret ){
				ret	= ret.trim();
			}
			break;
		default:
		}
		return ret;
	}
	// 指定カラムの値をバイト列で取得して返す。
	// column : 列インデックス
	byte[]	getBytes ( int	column ){
		if (JdbRas.m_MethodTrace){
			JdbRas.methodTrace ( "[CltResultSetColumns.getBytes]");
		}
		byte[] ret;
		ret = super.getBytes ( column );
		switch ( column ){
		case COLUMN_NO_TYPE_NAME:
		case COLUMN_NO_IS_NULLABLE:
			if ( null != ret ){
				// 一度文字列に戻して前後の空白を除去する
				try {
					// The bytes are decoded with this set's charset, trimmed and re-encoded. If
					// the charset is unsupported, the exception is swallowed and the untrimmed
					// bytes from the parent are returned, because ret is assigned only after the
					// whole expression succeeds.
					ret	= JdbString.getBytes ( JdbString.getString ( ret, charsetCode, charsetName ).trim(), charsetCode, charsetName );
				} catch ( UnsupportedEncodingException e){}
			}
			break;
		default:
		}
		return ret;
	}
}
