package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.sql.Types;

/**
 * Maps the server's native type codes to java.sql.Types values and type names, and tells which
 * object kinds setObject may convert to which target SQL type. The lowest bit of a native code
 * marks a nullable column, so both codes of a pair give the same answer.
 */
class JdbSQLTypes {

	/**
	 * Returns the java.sql.Types value of a native type code; OTHER for a code with no mapping.
	 */
	static int getJDBCType(byte nativeType) {
		switch ((nativeType & 0xff) | Cltconstant.ZKGOIMSK) {
		case Cltconstant.ZKGODTEI:
			return Types.DATE;
		case Cltconstant.ZKGOTIMI:
			return Types.TIME;
		case Cltconstant.ZKGOTSPI:
			return Types.TIMESTAMP;
		case Cltconstant.ZKGOBINI:
		case Cltconstant.ZKGOBLOI:
			return Types.LONGVARBINARY;
		case Cltconstant.ZKGOMVCI:
		case Cltconstant.ZKGONVCI:
		case Cltconstant.ZKGOVCHI:
			return Types.VARCHAR;
		case Cltconstant.ZKGOMCHI:
		case Cltconstant.ZKGONCHI:
		case Cltconstant.ZKGOCHRI:
			return Types.CHAR;
		case Cltconstant.ZKGOFLTI:
			return Types.FLOAT;
		case Cltconstant.ZKGOSFLI:
			return Types.REAL;
		case Cltconstant.ZKGOCLOI:
			return Types.CLOB;
		case Cltconstant.ZKGODECI:
		case Cltconstant.ZKGOLDCI:
		case Cltconstant.ZKGOYTDI:
		case Cltconstant.ZKGOHTSI:
			// the large decimal and the two intervals are packed decimals read as BigDecimal
			return Types.DECIMAL;
		case Cltconstant.ZKGOINTI:
			return Types.INTEGER;
		case Cltconstant.ZKGOSINI:
			return Types.SMALLINT;
		case Cltconstant.ZKGOBOOI:
			return Types.BOOLEAN;
		default:
			return Types.OTHER;
		}
	}

	/**
	 * Returns the server's name of a native type code; null for a code with no name.
	 */
	static String getNativeSQLTypeName(byte nativeType) {
		switch ((nativeType & 0xff) | Cltconstant.ZKGOIMSK) {
		case Cltconstant.ZKGODTEI:	return "DATE";
		case Cltconstant.ZKGOTIMI:	return "TIME";
		case Cltconstant.ZKGOTSPI:	return "TIMESTAMP";
		case Cltconstant.ZKGOBINI:	return "BINARY";
		case Cltconstant.ZKGOBLOI:	return "BLOB";
		case Cltconstant.ZKGOMVCI:	return "MVARCHAR";
		case Cltconstant.ZKGOMCHI:	return "MCHAR";
		case Cltconstant.ZKGONVCI:	return "NVARCHAR";
		case Cltconstant.ZKGONCHI:	return "NCHAR";
		case Cltconstant.ZKGOVCHI:	return "VARCHAR";
		case Cltconstant.ZKGOCHRI:	return "CHAR";
		case Cltconstant.ZKGOFLTI:	return "FLOAT";
		case Cltconstant.ZKGOSFLI:	return "REAL";
		case Cltconstant.ZKGOCLOI:	return "CLOB";
		case Cltconstant.ZKGODECI:
		case Cltconstant.ZKGOLDCI:
		case Cltconstant.ZKGOYTDI:
		case Cltconstant.ZKGOHTSI:	return "DECIMAL";
		case Cltconstant.ZKGOINTI:	return "INTEGER";
		case Cltconstant.ZKGOSINI:	return "SMALLINT";
		case Cltconstant.ZKGOBOOI:	return "BOOLEAN";
		default:					return null;
		}
	}

	/**
	 * Tells whether setObject converts an object of the given kind (the codes of
	 * PrdbPreparedStatement.getObjectParameterType: 0 Byte, 1 Short, 2 Integer, 3 Long, 4 Float,
	 * 5 Double, 6 BigDecimal, 7 Boolean, 8 String, 9 byte[], 10 Date, 11 Time, 12 Timestamp,
	 * 18 Array, 19 Blob, 20 Clob, 21 Ref, 22 Struct) to the target java.sql.Types value.
	 *
	 * @return 1 when the pair is allowed, 0 when it is not
	 */
	static int check_setObject(int objKind, int sqlType) {
		boolean allowed;
		switch (sqlType) {
		case Types.CHAR:
		case Types.VARCHAR:
		case Types.LONGVARCHAR:
			allowed = (objKind >= 0 && objKind <= 12);
			break;
		case Types.BIT:
		case Types.TINYINT:
		case Types.SMALLINT:
		case Types.INTEGER:
		case Types.BIGINT:
		case Types.REAL:
		case Types.FLOAT:
		case Types.DOUBLE:
		case Types.NUMERIC:
		case Types.DECIMAL:
			allowed = (objKind >= 0 && objKind <= 8);
			break;
		case Types.BINARY:
		case Types.VARBINARY:
		case Types.LONGVARBINARY:
			allowed = (objKind == 8 || objKind == 9 || objKind == 19);
			break;
		case Types.DATE:
			allowed = (objKind == 8 || objKind == 10 || objKind == 12);
			break;
		case Types.TIME:
			allowed = (objKind == 8 || objKind == 11 || objKind == 12);
			break;
		case Types.TIMESTAMP:
			allowed = (objKind == 8 || objKind == 10 || objKind == 12);
			break;
		case Types.ARRAY:
			allowed = (objKind == 18);
			break;
		case Types.BLOB:
			allowed = (objKind == 19);
			break;
		case Types.CLOB:
			allowed = (objKind == 20);
			break;
		case Types.REF:
			allowed = (objKind == 21);
			break;
		case Types.STRUCT:
			allowed = (objKind == 22);
			break;
		default:
			allowed = false;
		}
		return allowed ? 1 : 0;
	}
}
