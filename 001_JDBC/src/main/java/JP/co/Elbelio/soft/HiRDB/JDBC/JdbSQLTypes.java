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
		switch ((byte)(nativeType | 1)) {
		case 113:			// DATE			0x71
			return Types.DATE;
		case 121:			// TIME			0x79
			return Types.TIME;
		case 125:			// TIMESTAMP	0x7d
			return Types.TIMESTAMP;
		case (byte)0x91:	// BINARY
		case (byte)0x93:	// BLOB
			return Types.LONGVARBINARY;
		case (byte)0xa1:	// MVARCHAR
		case (byte)0xb1:	// NVARCHAR
		case (byte)0xc1:	// VARCHAR
			return Types.VARCHAR;
		case (byte)0xa5:	// MCHAR
		case (byte)0xb5:	// NCHAR
		case (byte)0xc5:	// CHAR
			return Types.CHAR;
		case (byte)0xe1:	// FLOAT
			return Types.FLOAT;
		case (byte)0xe3:	// REAL
			return Types.REAL;
		case (byte)0xe5:	// DECIMAL
			return Types.DECIMAL;
		case (byte)0xf1:	// INTEGER
			return Types.INTEGER;
		case (byte)0xf5:	// SMALLINT
			return Types.SMALLINT;
		case 33:			// BOOLEAN		0x21
			return Types.BOOLEAN;
		default:
			return Types.OTHER;
		}
	}

	/**
	 * Returns the server's name of a native type code; null for a code with no name.
	 */
	static String getNativeSQLTypeName(byte nativeType) {
		switch ((byte)(nativeType | 1)) {
		case 113:			return "DATE";
		case 121:			return "TIME";
		case 125:			return "TIMESTAMP";
		case (byte)0x91:	return "BINARY";
		case (byte)0x93:	return "BLOB";
		case (byte)0xa1:	return "MVARCHAR";
		case (byte)0xa5:	return "MCHAR";
		case (byte)0xb1:	return "NVARCHAR";
		case (byte)0xb5:	return "NCHAR";
		case (byte)0xc1:	return "VARCHAR";
		case (byte)0xc5:	return "CHAR";
		case (byte)0xe1:	return "FLOAT";
		case (byte)0xe3:	return "REAL";
		case (byte)0xe5:	return "DECIMAL";
		case (byte)0xf1:	return "INTEGER";
		case (byte)0xf5:	return "SMALLINT";
		case 33:			return "BOOLEAN";
		default:			return null;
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
