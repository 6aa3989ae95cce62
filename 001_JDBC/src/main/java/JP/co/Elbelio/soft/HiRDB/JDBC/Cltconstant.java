/*
 * Gathers the fixed values a database client driver shares across its package: four-byte request
 * codes and numeric request IDs, block sizes, column type codes, error-code ranges, message
 * fragments, trace-file header lines, and catalog column names with their lengths. The class holds
 * only static final fields, with no methods and no mutable state of its own, so nothing has to be
 * set up or called in any order before the values are read. Most fields are primitives or Strings
 * set from constant expressions, so Java copies their values into each class that uses them at
 * compile time; after changing one, recompile every user, not just this class. The byte-array
 * fields are the exception: they are shared objects, and any code in the package can overwrite
 * their elements and change them for every reader.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

/**
 * Declares no constructor, so Java supplies a package-private default one; every member is static,
 * so the values are read as Cltconstant.NAME and no instance is ever needed.
 */
class Cltconstant
{
	/**
	 * Every array from here down to p_rdb_CHBK is exactly four bytes long, and no two of them hold
	 * the same four bytes. Compare them with java.util.Arrays.equals, because == and Object.equals
	 * only test whether two references are the same object. p_rdb_RBM, p_rdb_RBE, p_rdb_RBC,
	 * p_rdb_RBU and p_rdb_RBD share their first three bytes and differ only in the fourth, so a
	 * check that stops early cannot tell them apart.
	 */
	static final byte[] p_rdb_RBM = {0x2a, 0x52, 0x42, 0x4d};
	static final byte[] p_rdb_RBE = {0x2a, 0x52, 0x42, 0x20};
	static final byte[] p_rdb_RBC = {0x2a, 0x52, 0x42, 0x43};
	static final byte[] p_rdb_RBU = {0x2a, 0x52, 0x42, 0x55};
	static final byte[] p_rdb_RBD = {0x2a, 0x52, 0x42, 0x44};
	/**
	 * p_rdb_DSS and p_rdb_DSD share their last three bytes and differ only in the first.
	 */
	static final byte[] p_rdb_DSS = {0x53, 0x20, 0x20, 0x20};
	static final byte[] p_rdb_DSD = {0x44, 0x20, 0x20, 0x20};
	static final byte[] p_rdb_CNCT = {0x43, 0x4e, 0x43, 0x54};
	static final byte[] p_rdb_CMIT = {0x43, 0x4d, 0x49, 0x54};
	static final byte[] p_rdb_ROLL = {0x52, 0x4f, 0x4c, 0x4c};
	static final byte[] p_rdb_SET = {0x53, 0x45, 0x54, 0x20};
	static final byte[] p_rdb_AUXI = {0x41, 0x55, 0x58, 0x49};
	/**
	 * p_rdb_AUXI2 and p_rdb_AUXI3 differ only in their last byte. Both differ from p_rdb_AUXI in
	 * the last two bytes.
	 */
	static final byte[] p_rdb_AUXI2 = {0x41, 0x55, 0x49, 0x32};
	static final byte[] p_rdb_AUXI3 = {0x41, 0x55, 0x49, 0x33};
	static final byte[] p_rdb_OPEN = {0x4f, 0x50, 0x45, 0x4e};
	/**
	 * p_rdb_OPEN2 shares only its first two bytes with p_rdb_OPEN.
	 */
	static final byte[] p_rdb_OPEN2 = {0x4f, 0x50, 0x4e, 0x32};
	static final byte[] p_rdb_FETC = {0x46, 0x45, 0x54, 0x43};
	static final byte[] p_rdb_CLOS = {0x43, 0x4c, 0x4f, 0x53};
	static final byte[] p_rdb_AUX = {0x41, 0x55, 0x58, 0x20};
	static final byte[] p_rdb_DESC = {0x44, 0x45, 0x53, 0x43};
	static final byte[] p_rdb_DISC = {0x44, 0x49, 0x53, 0x43};
	static final byte[] p_rdb_CPRP = {0x43, 0x50, 0x52, 0x50};
	static final byte[] p_rdb_SOPT = {0x53, 0x4f, 0x50, 0x54};
	static final byte[] p_rdb_SRVINF = {0x53, 0x49, 0x4e, 0x46};
	static final byte[] p_rdb_DIST = {0x44, 0x49, 0x53, 0x54};
	static final byte[] p_rdb_TRCK = {0x54, 0x52, 0x43, 0x4b};
	static final byte[] p_rdb_TSCM = {0x54, 0x53, 0x43, 0x4d};
	static final byte[] p_rdb_TSRL = {0x54, 0x53, 0x52, 0x4c};
	static final byte[] p_rdb_TSPR = {0x54, 0x53, 0x50, 0x52};
	static final byte[] p_rdb_HVAR = {0x48, 0x56, 0x41, 0x52};
	static final byte[] p_rdb_AUXO = {0x41, 0x55, 0x58, 0x4f};
	static final byte[] p_rdb_RSDC = {0x52, 0x53, 0x44, 0x43};
	static final byte[] p_rdb_RSFT = {0x52, 0x53, 0x46, 0x54};
	static final byte[] p_rdb_RSCL = {0x52, 0x53, 0x43, 0x4C};
	static final byte[] p_rdb_DSET = {0x44, 0x53, 0x45, 0x54};
	static final byte[] p_rdb_CHCT = {0x43, 0x48, 0x43, 0x54};
	static final byte[] p_rdb_CHBK = {0x43, 0x48, 0x42, 0x4B};

	/**
	 * p_rdb_UPOPTN holds the same value, 0x4E, as p_rdb_UPFLGUNUSE, p_rdb_DELUNUSE and
	 * p_rdb_TRN_LOCAL. A byte equal to 0x4E therefore matches every one of them, and only the
	 * field it was read from decides which meaning applies.
	 */
	static final byte p_rdb_UPOPTN = (byte)0x4E;
	static final byte p_rdb_UPOPTD = (byte)0x44;
	/**
	 * p_rdb_UPOPTY holds 0x59, the same value as p_rdb_descf_DESC_HVAR and p_rdb_TRN_XA.
	 */
	static final byte p_rdb_UPOPTY = (byte)0x59;

	/**
	 * Both *USE flags are zero. Java fills a new byte array with zeros, so every slot of a fresh
	 * buffer already reads as the USE value until something writes the UNUSE value into it.
	 */
	static final byte p_rdb_UPFLGUSE = (byte)0x00;
	static final byte p_rdb_UPFLGUNUSE = (byte)0x4E;

	static final byte p_rdb_DELUSE = (byte)0x00;
	static final byte p_rdb_DELUNUSE = (byte)0x4E;

	/**
	 * p_rdb_dsc_NOOPT has the same value as C_SPACE, 0x20.
	 */
	static final byte p_rdb_dsc_SQLNAME = (byte)0x53;
	static final byte p_rdb_dsc_NOOPT = (byte)0x20;
	/**
	 * Java is case-sensitive, so this byte field p_rdb_lang_C (value 1) is a different member from
	 * the String p_rdb_LANG_C declared lower down, which holds "0b".
	 */
	static final byte p_rdb_lang_C = (byte)1;
	static final byte p_rdb_lang_CBL = (byte)2;
	static final byte p_rdb_descf_DESC_HVAR = (byte)0x59;

	/**
	 * This is a compile-time true constant, so Java may drop code guarded by its negation;
	 * flipping it changes behaviour only in classes that are recompiled.
	 */
	static final boolean p_rdb_RUN_XA = true;

	/**
	 * Both limits are 30000, which is below Short.MAX_VALUE of 32767. A literal above 32767 would
	 * not compile here without a cast, and a cast would wrap it to a negative number.
	 */
	static final short SQLPARAM_MAX = 30000;
	static final short SQLARRAY_MAX = 30000;

	/**
	 * These are plain identifiers, not bit flags. Every value is distinct, from 1 up to 56, so
	 * they can serve together as case labels in one switch.
	 */
	static final int PDCLT_FETC = 1;
	static final int PDCLT_AUI2 = 2;
	static final int PDCLT_SET = 3;
	static final int PDCLT_OPEN = 4;
	static final int PDCLT_CLOS = 6;
	static final int PDCLT_AUX = 7;
	static final int PDCLT_AUXI = 8;
	static final int PDCLT_DESC = 9;
	static final int PDCLT_CMIT = 10;
	static final int PDCLT_ROLL = 11;
	static final int PDCLT_CPRP = 12;
	static final int PDCLT_CNCT = 13;
	static final int PDCLT_DISC = 14;
	static final int PDCLT_SOPT = 15;
	static final int PDCLT_AUXO = 18;
	static final int PDCLT_HVAR = 19;
	static final int PDCLT_DISR = 30;
	static final int PDCLT_RNCN = 31;
	static final int PDCLT_RNDS = 32;
	static final int PDCLT_RNSC = 33;
	static final int PDCLT_TRST = 34;
	static final int PDCLT_DEST = 35;
	static final int PDCLT_RSDC = 38;
	static final int PDCLT_RSFT = 39;
	static final int PDCLT_RSCL = 40;
	static final int PDCLT_AUI3 = 46;
	static final int PDCLT_DSET = 50;
	static final int PDCLT_CCMD = 51;
	static final int PDCLT_CHCT = 55;
	static final int PDCLT_CHBK = 56;

	/**
	 * Every size from INHEAD_SIZE down to SQLCA_SVR_OLD_SIZE is a multiple of 4. The IIOA3 block
	 * has two sizes, 56 and 80, and the first equals IIOA2_SIZE.
	 */
	static final int INHEAD_SIZE	= 52;
	static final int IIOA1_SIZE	= 352;
	static final int IIOA2_SIZE	= 56;
	static final int IIOA3_SIZE1	= 56;
	static final int IIOA3_SIZE2	= 80;
	static final int IIOA4_SIZE	= 40;
	static final int IIOA11_SIZE	= 24;
	static final int IIOA13_SIZE	= 16;

	static final int OUTHEAD_SIZE	= 36;
	static final int OIOA1_P_SIZE	= 32;
	static final int OIOA1_SIZE	= 20;
	static final int OIOA3_SIZE	= 8;

	static final int CNCTHEAD_SIZE	= 48;
	static final int DISCHEAD_SIZE	= 12;

	static final int OTHER_SQL_SIZE	= 44;
	static final int STJ_SQL_SIZE	= 40;
	static final int STJ_UAP_SIZE	= 432;
	static final int SQLCA_SVR_SIZE	= 316;
	/**
	 * The OLD size is 20 larger than SQLCA_SVR_SIZE: 336 against 316.
	 */
	static final int SQLCA_SVR_OLD_SIZE	= 336;

	/**
	 * SQLCNVAR_SIZE, at 32, is twice SQLVAR_SIZE. SQLTNVAR_SIZE, at 42, is not a multiple of 4,
	 * unlike the block sizes above.
	 */
	static final int SQLDA_HEAD_SIZE	= 16;
	static final int SQLVAR_SIZE	= 16;
	static final int SQLCNVAR_SIZE	= 32;
	static final int SQLTNVAR_SIZE	= 42;
	static final int SQLVAR_EXP_SIZE= 1;


	/**
	 * Type codes come in pairs. The base code is always even, and its I-suffixed partner is the
	 * same value plus ZKGOIMSK (1). For example, ZKGOINT 240 pairs with ZKGOINTI 241, and ZKGODEC
	 * 228 pairs with ZKGODECI 229. Every pair in this class, from ZKGOANY/ZKGOANYI 0/1 through
	 * ZKGOLSP/ZKGOLSPI 234/235, follows this rule.
	 */
	static final short ZKGOINT = 240;
	static final short ZKGOINTI = 241;
	static final short ZKGOSIN = 244;
	static final short ZKGOSINI = 245;
	static final short ZKGODEC = 228;
	static final short ZKGODECI = 229;
	static final short ZKGOLDC = 230;
	static final short ZKGOLDCI = 231;
	static final short ZKGOFLT = 224;
	static final short ZKGOFLTI = 225;
	static final short ZKGOSFL = 226;
	static final short ZKGOSFLI = 227;

	static final short ZKGONVC = 176;
	static final short ZKGONVCI = 177;
	static final short ZKGONCH = 180;
	static final short ZKGONCHI = 181;
	static final short ZKGONHV = 182;
	static final short ZKGONHVI = 183;
	static final short ZKGONLV = 184;
	static final short ZKGONLVI = 185;

	static final short ZKGOVCH = 192;
	static final short ZKGOVCHI = 193;
	static final short ZKGOCHR = 196;
	static final short ZKGOCHRI = 197;
	static final short ZKGOHVC = 198;
	static final short ZKGOHVCI = 199;
	static final short ZKGOLVC = 200;
	static final short ZKGOLVCI = 201;
	static final short ZKGOMVC = 160;
	static final short ZKGOMVCI = 161;
	static final short ZKGOMCH = 164;
	static final short ZKGOMCHI = 165;
	static final short ZKGOMLV = 168;
	static final short ZKGOMLVI = 169;

	static final short ZKGOROW = 68;
	static final short ZKGOROWI = 69;


	static final short ZKGODTE = 112;
	static final short ZKGODTEI = 113;
	static final short ZKGOTIM = 120;
	static final short ZKGOTIMI = 121;
	static final short ZKGOTSP = 124;
	static final short ZKGOTSPI = 125;
	static final short ZKGOYTD = 100;
	static final short ZKGOYTDI = 101;
	static final short ZKGOHTS = 110;
	static final short ZKGOHTSI = 111;

	static final short ZKGOBIN = 144;
	static final short ZKGOBINI = 145;
	static final short ZKGOBLO = 146;
	static final short ZKGOBLOI = 147;

	static final short ZKGOIMSK =    1;

	static final short ZKGOADT = 130;
	static final short ZKGOADTI = 131;


	static final short ZKGOREF = 136;
	static final short ZKGOREFI = 137;
	static final short ZKGODIS = 132;
	static final short ZKGODISI = 133;
	static final short ZKGOBOO = 32;
	static final short ZKGOBOOI = 33;
	static final short ZKGOCOL = 134;
	static final short ZKGOCOLI = 135;

	static final short ZKGONVCH = 178;
	static final short ZKGONVCHI = 179;
	static final short ZKGONCHH = 190;
	static final short ZKGONCHHI = 191;

	static final short ZKGOVCHH = 194;
	static final short ZKGOVCHHI = 195;
	static final short ZKGOCHRH = 206;
	static final short ZKGOCHRHI = 207;
	static final short ZKGOMVCH = 162;
	static final short ZKGOMVCHI = 163;
	static final short ZKGOMCHH = 174;
	static final short ZKGOMCHHI = 175;

	static final short ZKGOADTH = 140;
	static final short ZKGOADTHI = 141;
	static final short ZKGOBINH = 150;
	static final short ZKGOBINHI = 151;
	static final short ZKGOBLOH = 156;
	static final short ZKGOBLOHI = 157;

	static final short ZKGOADTL = 142;
	static final short ZKGOADTLI = 143;
	static final short ZKGOBLOL = 158;
	static final short ZKGOBLOLI = 159;
	static final short ZKGOBINL = 154;
	static final short ZKGOBINLI = 155;

	static final short ZKGOCLO = 152;
	static final short ZKGOCLOI = 153;
	static final short ZKGOCLOL = 148;
	static final short ZKGOCLOLI = 149;
	static final short ZKGOLSP = 234;
	static final short ZKGOLSPI = 235;








	static final short ZKGOCVC = 48;
	static final short ZKGOCVCI = 49;

	/**
	 * ZKGOANY is zero, so by the pairing rule ZKGOANYI equals ZKGOIMSK itself, 1.
	 */
	static final short ZKGOANY = 0;
	static final short ZKGOANYI = 1;


	/**
	 * Three distinct int codes: 0, 1 and 2.
	 */
	static final int SQL_NONTRN = 0;
	static final int SQL_TRN = 1;
	static final int SQL_NORETRY = 2;
	/**
	 * SQL_BIGE and p_rdb_BIG_ENDIAN are both 0, but one is a short and the other a byte, so each
	 * is compared against fields of its own type.
	 */
	static final short SQL_BIGE = 0;
	static final short SQL_LTLE = 1;

	/**
	 * Holds Integer.MAX_VALUE (2^31 − 1) in a long, so comparisons against long lengths do not
	 * overflow. A length of 2147483648L compares as larger, whereas the same number forced into an
	 * int would wrap to −2147483648.
	 */
	static final long CLT_LONG_MAX = 2147483647;
	/**
	 * A plain int value of 8.
	 */
	static final int CLT_CYC_BLOB = 8;

	static final byte C_SPACE = 0x20;

	/**
	 * MAX_LEN_BINARY and MAX_LEN_BLOB both equal CLT_LONG_MAX. The short limits below all stay
	 * under 32767: MAX_LEN_ARRY_BINARY, at 32000, equals MAX_LEN_VCHR, and MAX_LEN_ROW, at 30000,
	 * equals MAX_LEN_CHAR.
	 */
	static final long MAX_LEN_BINARY	= 2147483647;
	static final short MAX_LEN_ARRY_BINARY	= 32000;
	static final long MAX_LEN_BLOB		= 2147483647;
	static final short MAX_LEN_CHAR		= 30000;
	static final short MAX_LEN_VCHR		= 32000;
	/**
	 * MAX_LEN_NCHAR (15000) is exactly half of MAX_LEN_CHAR (30000), and MAX_LEN_NVCHR (16000) is
	 * exactly half of MAX_LEN_VCHR (32000).
	 */
	static final short MAX_LEN_NCHAR	= 15000;
	static final short MAX_LEN_NVCHR	= 16000;
	static final short MAX_LEN_ROW		= 30000;

	/**
	 * All of these byte codes are distinct and lie between 0x00 and 0x3c. That keeps each one
	 * positive as a signed Java byte, so comparing them with int literals needs no masking.
	 * SQA_CSVNC_AUXI2 (0x01) is declared after 0x35, out of numeric order.
	 */
	static final byte SQA_CSVNC_FETCH = 0x00;
	static final byte SQA_CSVNC_CLOSE = 0x03;
	static final byte SQA_CSVNC_AUX = 0x04;
	static final byte SQA_CSVNC_AUXI = 0x05;
	static final byte SQA_CSVNC_SETUP = 0x06;
	static final byte SQA_CSVNC_COMMIT = 0x07;
	static final byte SQA_CSVNC_CONNECT = 0x09;
	static final byte SQA_CSVNC_OPEN = 0x0a;
	static final byte SQA_CSVNC_AUXO = 0x0d;
	static final byte SQA_CSVNC_DESCRIBE = 0x0e;
	static final byte SQA_CSVNC_HVAR = 0x0f;
	static final byte SQA_CSVNC_DISCONNECT = 0x10;
	static final byte SQA_CSVNC_ROLLBACK = 0x11;
	static final byte SQA_CSVNC_DISC_COMMIT = 0x19;
	static final byte SQA_CSVNC_DISC_ROLLBK = 0x1a;
	static final byte SQA_CSVNC_DISC_XAPREP = 0x1b;
	static final byte SQA_CSVNC_BEXSQL = 0x1c;
	static final byte SQA_CSVNC_BCNTRL = 0x1d;
	static final byte SQA_CSVNC_DESCRIBE_TYPE = 0x23;
	static final byte SQA_CSVNC_CLT0 = 0x2d;
	static final byte SQA_CSVNC_COMMIT2 = 0x33;
	static final byte SQA_CSVNC_PREPARE2 = 0x34;
	static final byte SQA_CSVNC_ROLLBACK2 = 0x35;
	static final byte SQA_CSVNC_AUXI2 = 0x01;

	static final byte SQA_CSVNC_SETOPT = 0x21;






	static final byte SQA_CSVNC_RESULT_DESC = 0x26;
	static final byte SQA_CSVNC_RESULT_FETCH = 0x27;
	static final byte SQA_CSVNC_RESULT_CLOSE = 0x28;
	static final byte SQA_CSVNC_AUXI3 = 0x2e;
	static final byte SQA_CSVNC_DSET = 0x32;
	static final byte SQA_CSVNC_CCMD = 0x36;

	static final byte SQA_CSVNC_CHCT = 0x3b;
	static final byte SQA_CSVNC_CHBK = 0x3c;

	/**
	 * Each communication error is CLTCOM_BASE minus an offset. COMER_NOT_UP is −401,
	 * COMER_ADDRINUSE is −417 and COMER_UNEXPECT is −499, so the whole group lies between −401 and
	 * −499.
	 */
	static final int CLTCOM_BASE = -400;
	static final int COMER_NOT_UP = (CLTCOM_BASE - 1);
	static final int COMER_INVAL = (CLTCOM_BASE - 2);
	static final int COMER_MEMORY = (CLTCOM_BASE - 3);
	static final int COMER_RESRC = (CLTCOM_BASE - 4);
	static final int COMER_CONNREFUSED = (CLTCOM_BASE - 5);
	static final int COMER_TIMEDOUT = (CLTCOM_BASE - 6);
	static final int COMER_COMM = (CLTCOM_BASE - 7);
	static final int COMER_NODATA = (CLTCOM_BASE - 8);
	static final int COMER_RMEM = (CLTCOM_BASE - 9);
	static final int COMER_OVERFLOW = (CLTCOM_BASE - 10);
	static final int COMER_VERSION = (CLTCOM_BASE - 11);
	static final int COMER_HOSTUNDEF = (CLTCOM_BASE - 12);
	static final int COMER_DEF = (CLTCOM_BASE - 13);
	static final int COMER_QUIT = (CLTCOM_BASE - 14);
	static final int COMER_DOWN = (CLTCOM_BASE - 15);
	static final int COMER_CANCEL = (CLTCOM_BASE - 16);
	static final int COMER_ADDRINUSE = (CLTCOM_BASE - 17);
	static final int COMER_UNEXPECT = (CLTCOM_BASE - 99);

	/**
	 * Every constant below whose name contains ER is negative, so none of them can be mistaken for
	 * PD_OK.
	 */
	static final int PD_OK = 0;

	/**
	 * PDRPCER codes are PDCLTER_BASE minus an offset. For example, PDRPCER_INVALID_ARGS is −2401
	 * and PDRPCER_REPLY_TOO_BIG_RB is −2426. PDCLTER_BASE2 stands 100 lower, at −2500.
	 */
	static final int PDCLTER_BASE = -2400;
	static final int PDCLTER_BASE2 = -2500;
	static final int PDRPCER_INVALID_ARGS = (PDCLTER_BASE - 1);
	static final int PDRPCER_PROTO = (PDCLTER_BASE - 2);
	static final int PDRPCER_FATAL = (PDCLTER_BASE - 3);
	static final int PDRPCER_NO_BUFS = (PDCLTER_BASE - 4);
	static final int PDRPCER_NET_DOWN = (PDCLTER_BASE - 6);
	static final int PDRPCER_TIMED_OUT = (PDCLTER_BASE - 7);
	static final int PDRPCER_MESSAGE_TOO_BIG = (PDCLTER_BASE - 8);
	static final int PDRPCER_REPLY_TOO_BIG = (PDCLTER_BASE - 9);
	static final int PDRPCER_NO_SUCH_SERVICE_GROUP = (PDCLTER_BASE - 10);
	static final int PDRPCER_NO_SUCH_SERVICE = (PDCLTER_BASE - 11);
	static final int PDRPCER_SERVICE_CLOSED = (PDCLTER_BASE - 12);
	static final int PDRPCER_SERVICE_TERMINATING = (PDCLTER_BASE - 13);
	static final int PDRPCER_SERVICE_NOT_UP = (PDCLTER_BASE - 14);
	static final int PDRPCER_OLTF_NOT_UP = (PDCLTER_BASE - 15);
	static final int PDRPCER_SYSERR_AT_SERVER = (PDCLTER_BASE - 16);
	static final int PDRPCER_NO_BUFS_AT_SERVER = (PDCLTER_BASE - 17);
	static final int PDRPCER_SYSERR = (PDCLTER_BASE - 18);
	static final int PDRPCER_INVALID_REPLY = (PDCLTER_BASE - 19);
	static final int PDRPCER_OLTF_INITIALIZING = (PDCLTER_BASE - 20);
	static final int PDRPCER_ALL_RECEIVED = (PDCLTER_BASE - 21);
	static final int PDRPCER_INVALID_DES = (PDCLTER_BASE - 22);
	static final int PDRPCER_NO_BUFS_RB = (PDCLTER_BASE - 23);
	static final int PDRPCER_SYSERR_RB = (PDCLTER_BASE - 24);
	static final int PDRPCER_SYSERR_AT_SERVER_RB = (PDCLTER_BASE - 25);
	static final int PDRPCER_REPLY_TOO_BIG_RB = (PDCLTER_BASE - 26);
	/**
	 * PDRPCER_QUIT works out to −2400 − 129 = −2529, which falls below PDCLTER_BASE2.
	 * PDRPCER_SERVER_DOWN is −2430.
	 */
	static final int PDRPCER_QUIT = (PDCLTER_BASE - 129);
	static final int PDRPCER_SERVER_DOWN = (PDCLTER_BASE - 30);
	static final int PDRPCER_MAXUSER = (PDCLTER_BASE - 31);
	static final int PDRPCER_SHUTDOWN = (PDCLTER_BASE - 32);
	static final int PDRPCER_NDM_TIMING = (PDCLTER_BASE - 33);
	static final int PDRPCER_NO_SUCH_TYPES = (PDCLTER_BASE - 51);
	static final int PDRPCER_NO_SUCH_ADDR = (PDCLTER_BASE - 52);
	static final int PDRPCER_NO_SUCH_NODENAME = (PDCLTER_BASE - 53);
	static final int PDRPCER_TOO_MANY_HANDLERS = (PDCLTER_BASE - 54);
	static final int PDRPCER_NOT_FOUND = (PDCLTER_BASE - 55);
	static final int PDRPCER_SERVER_BUSY = (PDCLTER_BASE - 56);
	static final int PDRPCER_SERVICE_INITIALIZING = (PDCLTER_BASE - 57);
	static final int PDRPCER_ALREADY_REPLIED = (PDCLTER_BASE - 59);
	static final int PDRPCER_NOT_UPP_STARTED = (PDCLTER_BASE - 60);
	static final int PDRPCER_NO_SERVICE_CLAUSE = (PDCLTER_BASE - 61);
	static final int PDRPCER_WRONG_NUMBER = (PDCLTER_BASE - 62);
	static final int PDRPCER_UPP_FAILED = (PDCLTER_BASE - 63);
	static final int PDRPCER_ERROR_REPLIED = (PDCLTER_BASE - 64);
	static final int PDRPCER_INVALID_SRV_TYPE = (PDCLTER_BASE - 65);
	static final int PDRPCER_ERR_SETED = (PDCLTER_BASE - 66);

	/**
	 * The retry codes work out to −2472 through −2475, with PDRPCER_RETRY at −2498 and
	 * PDRPCER_CANCEL at −2499.
	 */
	static final int PDRPCER_RETRY_CONNECTING = (PDCLTER_BASE - 72);
	static final int PDRPCER_RETRY_TRANSACTION = (PDCLTER_BASE - 73);
	static final int PDRPCER_RETRY_STARTING = (PDCLTER_BASE - 74);
	static final int PDRPCER_RETRY_STOPPING = (PDCLTER_BASE - 75);
	static final int PDRPCER_RETRY = (PDCLTER_BASE - 98);
	static final int PDRPCER_CANCEL = (PDCLTER_BASE - 99);
	/**
	 * Positive 8, and its name has no ER, so it is not one of the error codes around it.
	 */
	static final int PDRPC_XARDMCALL = 8;

	/**
	 * The next bases are multiples of 100: −300, −400, −800 and −900.
	 */
	static final int PDRPCER_BASE = -300;

	static final int PDLCKER_BASE = -400;

	static final int PDSCDER_BASE = -800;
	static final int PDTRNER_BASE = -900;

	/**
	 * PDSCDER_ALREADY equals PDSCDER_BASE itself, −800. Offsets go up to 98, giving PDSCDER_PROTO
	 * at −898, so the range stays above PDTRNER_BASE (−900).
	 */
	static final int PDSCDER_ALREADY = (PDSCDER_BASE - 0);
	static final int PDSCDER_COMM = (PDSCDER_BASE - 5);
	static final int PDSCDER_USRSET = (PDSCDER_BASE - 6);


	static final int PDSCDER_EXEC_PROC = (PDSCDER_BASE - 10);
	static final int PDSCDER_FORK = (PDSCDER_BASE - 15);
	static final int PDSCDER_START_PROCESS = (PDSCDER_BASE - 16);
	static final int PDSCDER_HOLD_READ = (PDSCDER_BASE - 20);
	static final int PDSCDER_HOLD_SERVER = (PDSCDER_BASE - 21);
	static final int PDSCDER_HOLD_WRITE = (PDSCDER_BASE - 22);
	static final int PDSCDER_LIMIT = (PDSCDER_BASE - 25);
	static final int PDSCDER_LIMIT_MSG = (PDSCDER_BASE - 26);
	static final int PDSCDER_LIMIT_SV = (PDSCDER_BASE - 27);
	static final int PDSCDER_MEMORY_PR = (PDSCDER_BASE - 30);
	static final int PDSCDER_MEMORY_SH = (PDSCDER_BASE - 31);
	static final int PDSCDER_STOREBUF_SH = (PDSCDER_BASE - 32);
	static final int PDSCDER_NO_HOLD = (PDSCDER_BASE - 35);
	static final int PDSCDER_NO_NAM = (PDSCDER_BASE - 36);
	static final int PDSCDER_NO_PRC = (PDSCDER_BASE - 37);
	static final int PDSCDER_NO_REG = (PDSCDER_BASE - 38);
	static final int PDSCDER_NO_SCD = (PDSCDER_BASE - 39);
	static final int PDSCDER_NO_SERVER = (PDSCDER_BASE - 40);
	static final int PDSCDER_NO_SERVICE = (PDSCDER_BASE - 41);
	static final int PDSCDER_PARAM_FLG = (PDSCDER_BASE - 45);
	static final int PDSCDER_PARAM_IO_AD = (PDSCDER_BASE - 46);
	static final int PDSCDER_PARAM_IO_NO = (PDSCDER_BASE - 47);
	static final int PDSCDER_PARAM_HNDLE = (PDSCDER_BASE - 48);
	static final int PDSCDER_PARAM_NAME = (PDSCDER_BASE - 49);
	static final int PDSCDER_PARAM_QUE = (PDSCDER_BASE - 50);
	static final int PDSCDER_PARAM_ST_PR = (PDSCDER_BASE - 51);
	static final int PDSCDER_PARAM_SV = (PDSCDER_BASE - 52);
	static final int PDSCDER_PARAM_SV_AD = (PDSCDER_BASE - 53);
	static final int PDSCDER_PARAM_SV_LEN = (PDSCDER_BASE - 54);
	static final int PDSCDER_PARAM_REPORT = (PDSCDER_BASE - 55);
	static final int PDSCDER_PARAM_SV_IF = (PDSCDER_BASE - 56);
	static final int PDSCDER_PARAM_SYSDF = (PDSCDER_BASE - 57);
	static final int PDSCDER_PARAM_PID = (PDSCDER_BASE - 58);
	static final int PDSCDER_PROF_READ = (PDSCDER_BASE - 60);
	static final int PDSCDER_QUE_GEN = (PDSCDER_BASE - 65);
	static final int PDSCDER_STOP_SV = (PDSCDER_BASE - 70);
	static final int PDSCDER_STS_READ = (PDSCDER_BASE - 75);
	static final int PDSCDER_STS_WRITE = (PDSCDER_BASE - 76);
	static final int PDSCDER_INV_SRVTYPE = (PDSCDER_BASE - 79);
	static final int PDSCDER_SYS_CALL = (PDSCDER_BASE - 80);
	static final int PDSCDER_NAM_ADV = (PDSCDER_BASE - 85);
	static final int PDSCDER_NOT_SYSCOMPLETE = (PDSCDER_BASE - 88);
	static final int PDSCDER_FES_NOTRUNNING = (PDSCDER_BASE - 89);
	static final int PDSCDER_PRC_FORCE = (PDSCDER_BASE - 90);
	static final int PDSCDER_PRC_ERROR = (PDSCDER_BASE - 91);
	static final int PDSCDER_MAXUSER = (PDSCDER_BASE - 92);
	static final int PDSCDER_SHUTDOWN = (PDSCDER_BASE - 93);
	static final int PDSCDER_NDM_TIMING = (PDSCDER_BASE - 94);
	static final int PDSCDER_DIFFER_VR = (PDSCDER_BASE - 95);
	static final int PDSCDER_MHP = (PDSCDER_BASE - 96);
	static final int PDSCDER_NOT_UP = (PDSCDER_BASE - 97);
	static final int PDSCDER_PROTO = (PDSCDER_BASE - 98);


	/**
	 * Three separate bases are given as literals. Only PDRDMER_FAILURE is derived, as −5400 − 3 =
	 * −5403.
	 */
	static final int PDRDMER_BASE = -5400;
	static final int PDRDMER_LACKOFFES = -5500;
	static final int PDRDMER_SHUTDOWN = -5600;

	static final int PDRDMER_FAILURE = (PDRDMER_BASE - 3);











	/**
	 * The two TACT groups reuse values. TACT_TMPCLSREFUSED and TACT_RPCHEADERLESS are both 0x0080,
	 * TACT_FIN_CLOSE and TACT_REQCLOSE are both 0x0001, and TACT_FIN_CLOSE_REPLY and
	 * TACT_PERSONALCLOSE are both 0x0002. Comparing a value against one of a pair therefore
	 * matches the other too.
	 */
	static final short TACT_TMPCLSREFUSED = 0x0080;
	static final short TACT_CONNCLOSE = 0x0040;
	static final short TACT_FIN_CLOSE = 0x0001;
	static final short TACT_FIN_CLOSE_REPLY = 0x0002;

	/**
	 * TACT_MESSAGE is 0, and values 0 to 4 run in sequence, so they must be compared with ==, not
	 * tested as bits. For example, TACT_PCLOSEOK is 3, and 3 & TACT_REQCLOSE = 1, so a bit test
	 * for REQCLOSE would also match PCLOSEOK. TACT_KEEPALIVE (8) is the only one here that is a
	 * single clear bit above them.
	 */
	static final short TACT_MESSAGE = 0x0000;
	static final short TACT_REQCLOSE = 0x0001;
	static final short TACT_PERSONALCLOSE = 0x0002;
	static final short TACT_PCLOSEOK = 0x0003;
	static final short TACT_PCLOSENG = 0x0004;
	static final short TACT_KEEPALIVE = 0x0008;

	static final short TACT_RPCHEADERLESS = 0x0080;

	/**
	 * PD_PRDB_VVRR spells PD_PRDB_VER and PD_PRDB_REV as two zero-padded fields: 10 and 0 give
	 * "10-00". The TYPE2 form adds a third field. PD_PRDB_PRVR (−24) equals p_rdb_PRV24.
	 */
	static final int PD_PRDB_VER = 10;
	static final int PD_PRDB_REV = 0;
	static final String PD_PRDB_VVRR = "10-00";
	static final String PD_PRDB_VVRR_TYPE2 = "10-00-01";
	static final long PD_PRDB_IVRN = 1048576;
	static final int PD_PRDB_PRVR = -24;

	/**
	 * Fragments of the level-1 trace banner. Each later piece after SQL_HEAD_LV1_1_4 begins with a
	 * newline and two spaces, and SQL_HEAD_LV1_1_3 ends in two newlines, so the pieces read as
	 * separate lines followed by a blank line.
	 */
	static final String SQL_HEAD_LV1_1_1 = "  ** UAP TRACE (CLT:";
	static final String SQL_HEAD_LV1_1_1_TYPE2 = "  ** UAP TRACE TYPE2 (CLT:";
	static final String SQL_HEAD_LV1_1_2_DATE = "(Dec 13 2018)";
	static final String SQL_HEAD_LV1_1_2 = "(Dec 13 2018) SVR:";
	static final String SQL_HEAD_LV1_1_3 = ") Type4(Type4_JDBC40)**\n\n";
	static final String SQL_HEAD_LV1_1_4 = "  USER APPLICATION PROGRAM FILE NAME : ";
	static final String SQL_HEAD_LV1_1_5 = "\n  USERID : ";
	static final String SQL_HEAD_LV1_1_6 = "\n  UAP START TIME : ";

	/**
	 * Each text row is exactly as wide as its dashed rule, 80 characters before the newline. The
	 * rule uses runs of 5, 5, 5, 6, 4, 4, 8, 5, 12, 12 and 4 dashes separated by single spaces.
	 * Changing a column means widening the title rows and the rule together.
	 */
	static final String SQL_HEAD_LV2_3_0_1 = "CNCT  CLPID CLTID NO     OP   SEC  SQL      SQL   START-TIME   END-TIME     OP  \n";
	static final String SQL_HEAD_LV2_3_0_2 = "NO                       CODE NO   CODE     WARN                            TION\n";
	static final String SQL_HEAD_LV2_3_0_3 = "----- ----- ----- ------ ---- ---- -------- ----- ------------ ------------ ----\n";

	/**
	 * The same three rows with one more column: a space and 11 dashes, taking the width from 80 to
	 * 92 characters.
	 */
	static final String SQL_HEAD_LV2_3_1_1 = "CNCT  CLPID CLTID NO     OP   SEC  SQL      SQL   START-TIME   END-TIME     OP   EXEC-TIME  \n";
	static final String SQL_HEAD_LV2_3_1_2 = "NO                       CODE NO   CODE     WARN                            TION            \n";
	static final String SQL_HEAD_LV2_3_1_3 = "----- ----- ----- ------ ---- ---- -------- ----- ------------ ------------ ---- -----------\n";

	/**
	 * The TYPE2 layout uses four rows instead of three: two title rows, a third row that only
	 * holds the word TIME under the EXEC-TIME column, and the dashed rule. Keep all four the same
	 * width so the columns stay aligned.
	 */
	static final String SQL_HEAD_LV2_3_0_1_TYPE2 = "CNCT  CLPID      CLTID      NO     OP   SEC  SQL      SQL   START-TIME              END-TIME                OP     EXEC-TIME   TRACE     ROOT AP                                         \n";
	static final String SQL_HEAD_LV2_3_0_2_TYPE2 = "NO                                 CODE NO   CODE     WARN                                                  TION               OUTPUT                                                    \n";
	static final String SQL_HEAD_LV2_3_0_3_TYPE2 = "                                                                                                                               TIME                                                      \n";
	static final String SQL_HEAD_LV2_3_0_4_TYPE2 = "----- ---------- ---------- ------ ---- ---- -------- ----- ----------------------- ----------------------- ------ ----------- --------- ------------------------------------------------\n";

	/**
	 * Extends the TYPE2 rows with further SQL-information columns, including a third title row for
	 * the COUNT and SIZE headings. As above, all four rows must keep one shared width.
	 */
	static final String SQL_HEAD_LV2_3_0_1_TYPE2_SQLINF = "CNCT  CLPID      CLTID      NO     OP   SEC  SQL      SQL   START-TIME              END-TIME                OP     EXEC-TIME   TRACE     ROOT AP                                          SQL INFORMATION                                                                      \n";
	static final String SQL_HEAD_LV2_3_0_2_TYPE2_SQLINF = "NO                                 CODE NO   CODE     WARN                                                  TION               OUTPUT                                                     SQL EXEC-TIME   SVR EXEC-TIME   DIFF        EXEC   CREATE DELETE SQLOBJ HJCMP  HJSCH \n";
	static final String SQL_HEAD_LV2_3_0_3_TYPE2_SQLINF = "                                                                                                                               TIME                                                                                                   COUNT  COUNT  COUNT  SIZE   COUNT  COUNT \n";
	static final String SQL_HEAD_LV2_3_0_4_TYPE2_SQLINF = "----- ---------- ---------- ------ ---- ---- -------- ----- ----------------------- ----------------------- ------ ----------- --------- ------------------------------------------------ --------------- --------------- ----------- ------ ------ ------ ------ ------ ------\n";


	/**
	 * Two-character codes, each held as a String. Text received at run time is a separate object
	 * from these literals, so compare it using equals, not ==. Several codes repeat under the
	 * p_rdb_LANG_* names below; for example, SJIS_TYPE and p_rdb_LANG_SJIS both hold "1j".
	 */
	static final String SJIS_TYPE = "1j";
	static final String EUC_C_TYPE = "2c";
	static final String EUC_H_TYPE = "2h";
	static final String EUC_J_TYPE = "2j";
	static final String HJ_H_TYPE = "3h";
	static final String HJ_J_TYPE = "3j";
	static final String EBCDIK_TYPE = "4j";
	static final String UTF8_TYPE = "5u";














	/**
	 * LANG_C_TYPE holds the same "0b" as p_rdb_LANG_C.
	 */
	static final String ASCII_TYPE = "0a";
	static final String LANG_C_TYPE = "0b";

	/**
	 * p_rdb_NOSET is −1, below PDBLKBUFFSIZE_MIN (0), so it never equals a value at or above that
	 * minimum.
	 */
	static final long CLTENV_DEF_CWAIT = 1L;
	static final int p_rdb_NOSET = -1;
	static final int PDBLKBUFFSIZE_MIN = 0;

	/**
	 * The same limit of 30 appears twice, once as a long and once as an int, so it can be compared
	 * against either type without a cast. PDUSERP_MAX and PDUSERP_MAXI repeat the pattern.
	 */
	static final String PDUSER_NAM = "PDUSER";
	static final long PDUSERI_MAX = 30L;
	static final int PDUSERI_MAXI = 30;
	static final long PDUSERP_MAX = 30L;
	static final int PDUSERP_MAXI = 30;

	/**
	 * As with PDUSER, the limit of 30 is given both as a long and as an int.
	 */
	static final String PDTPYRCEDKEY_NAM = "PDTPYRCEDKEY";
	static final long PDTPYRCEDKEY_MAX = 30L;
	static final int PDTPYRCEDKEY_MAXI = 30;

	/**
	 * The levels run from −24 down to −34. p_rdb_PRVCURRENT is a compile-time alias, so each user
	 * copies −34 into itself, and pointing it at another level takes effect only once those users
	 * are recompiled.
	 */
	static final int p_rdb_PRV24 = -24;
	static final int p_rdb_PRV25 = -25;
	static final int p_rdb_PRV27 = -27;
	static final int p_rdb_PRV31 = -31;
	static final int p_rdb_PRV32 = -32;
	static final int p_rdb_PRV33 = -33;
	static final int p_rdb_PRV34 = -34;
	static final int p_rdb_PRVCURRENT = p_rdb_PRV34;

	static final byte[] p_rdb_ANY_CODE = {0x00, 0x00};
	static final int p_rdb_ENTRY_COUNT = 60;

	/**
	 * Single-byte codes: 0 and 1 for the call kind, and 1 and 2 for the two client-OS values.
	 */
	static final byte p_rdb_RPC_CALL = (byte)0;
	static final byte p_rdb_FUNCTION = (byte)1;
	static final byte p_rdb_BIG_ENDIAN = (byte)0;
	static final byte p_rdb_cltos_HIUX = (byte)1;
	static final byte p_rdb_cltos_win = (byte)2;

	/**
	 * Single-bit flags that combine with |. The four OUT flags fill the low nibble and the four IN
	 * flags fill the high nibble, so each IN flag is its OUT flag shifted left by 4: 0x08 << 4 =
	 * 0x80. p_rdb_iioa3_IN_CSNA is cast to byte and holds −128, so mask with & 0xFF before
	 * comparing it with a positive int. p_rdb_iioa3_OPTION_DESC has the same value as OUT_CNDA.
	 */
	static final byte p_rdb_iioa3_OPTION_DESC = (byte)0x01;
	static final byte p_rdb_iioa3_OUT_CNDA = (byte)0x01;
	static final byte p_rdb_iioa3_OUT_TNDA = (byte)0x02;
	static final byte p_rdb_iioa3_OUT_PARAM = (byte)0x04;
	static final byte p_rdb_iioa3_OUT_CSNA = (byte)0x08;
	static final byte p_rdb_iioa3_IN_CNDA = (byte)0x10;
	static final byte p_rdb_iioa3_IN_TNDA = (byte)0x20;
	static final byte p_rdb_iioa3_IN_PARAM = (byte)0x40;
	static final byte p_rdb_iioa3_IN_CSNA = (byte)0x80;

	/**
	 * MY_REPRESENTATION (258) is the OR of PDRPC_CODE_BIG_ENDIAN (2) and PDRPC_CODE_ASCII (256).
	 * PDRPCRQ_X_CALL_WITHOUT_XID_NT_PC, declared lower down, is 3 higher than the PC request code
	 * here.
	 */
	static final long PDRPCRQ_X_CALL_WITHOUT_XID_PC = 196665L;
	static final long PDVR_RPC = 65792L;
	static final long PDNOFLAGS = 0L;
	/**
	 * Bit flags: NOFLAGS is 0, meaning nothing set, while CHAINED (4) and NOREPLY (1) are separate
	 * bits, so CHAINED | NOREPLY gives 5.
	 */
	static final long PDRPC_CHAINED = 4L;
	static final long PDRPC_NOREPLY = 1L;
	/**
	 * SCD_CONNECT_ON (1) and SCD_FROM_FES (4096, which is 1 << 12) are different bits, so OR-ing
	 * them gives 4097 with both still recoverable.
	 */
	static final short PDRPC_AF_NRPC = 16;
	static final short SCD_CONNECT_ON = 1;
	static final short SCD_FROM_FES = 4096;
	static final long NORM_MSG = 1879048192L;
	static final int RECEIVE_REQ = 1;
	static final int R_VER = 3;
	/**
	 * These three server types number from 0 for NO, whereas SRVTYPE_WS/PC/VOS3 further down
	 * number from 0 for WS. The same server kind therefore has different numbers in the two sets,
	 * for example WS is 1 here and 0 there.
	 */
	static final int SCD_PDSRVTYPE_NO = 0;
	static final int SCD_PDSRVTYPE_WS = 1;
	static final int SCD_PDSRVTYPE_PC = 2;
	static final long PDRPC_NORMAL_USE = 0L;
	static final long PDRPC_CODE_BIG_ENDIAN = 2L;
	static final long PDRPC_CODE_ASCII = 256L;
	static final long MY_REPRESENTATION = 258L;
	static final long PDRPC_TYPE_CALL_PC = 16L;
	/**
	 * PDSCDRQ_RECEIVE is PD_RPCRQ_SCDBASE plus 1312: 524288 + 1312 = 525600.
	 */
	static final long PD_RPCRQ_SCDBASE = 524288L;
	static final long PDSCDRQ_RECEIVE = 525600L;
	static final long PDVR_RPC_0403 = 262912L;
	/**
	 * PDRPC_TYPE_ERROR (8), CALL_PC (16) and SEND_PC (32) are separate bits. TYPE_ERROR is
	 * declared as int while the other two are long.
	 */
	static final long PDRPC_TYPE_SEND_PC = 32L;
	static final int PDRPC_TYPE_ERROR = 8;
	static final long PDRPCRQ_X_CALL_WITHOUT_XID_NT_PC = 196668L;
	/**
	 * The SQL byte-order codes are 1 << 16 and 1 << 17. Neither overlaps PDRPC_CODE_BIG_ENDIAN (2)
	 * or PDRPC_CODE_ASCII (256), so all four can share one flag word.
	 */
	static final long PDRPC_CODE_SQL_LITTLE_ENDIAN = 65536L;
	static final long PDRPC_CODE_SQL_BIG_ENDIAN = 131072L;
	static final int PDRPC_EXPHEAD_MSGXCALL2 = 1;
	static final byte PD_RPC_XCALL2_CF_TQNO = (byte)0x01;
	/**
	 * A single bit: 33554432 = 1 << 25.
	 */
	static final int PDRPC_REDUCE_TIMEWAIT_PORT = 33554432;

	/**
	 * Both values are shared with other constants: 0x59 with p_rdb_UPOPTY and 0x4E with
	 * p_rdb_UPOPTN.
	 */
	static final byte p_rdb_TRN_XA = (byte)0x59;
	static final byte p_rdb_TRN_LOCAL = (byte)0x4E;

	/**
	 * Plain int switches, 1 and 0, rather than booleans.
	 */
	static final int ON = 1;
	static final int OFF = 0;

	/**
	 * Name-service errors are PDNAMER_BASE minus an offset: −600, −604, −605, −632, −640, −641 and
	 * −642. PDNAMER_UNEXPECT equals the base itself.
	 */
	static final long PDNAMRQ_PDI_NAMSRV_LKW = 393219L;
	static final int PDNAMER_BASE = -600;
	static final int PDNAMER_UNEXPECT = (PDNAMER_BASE - 0);
	static final int PDNAMER_PROCESS_MEMORY = (PDNAMER_BASE - 4);
	static final int PDNAMER_VERSION = (PDNAMER_BASE - 5);
	static final int PDNAMER_NO_SRVINF = (PDNAMER_BASE - 32);
	static final int PDNAMER_NORESPONCE = (PDNAMER_BASE - 40);
	static final int PDNAMER_COMM = (PDNAMER_BASE - 41);
	static final int PDNAMER_NOT_START = (PDNAMER_BASE - 42);

	/**
	 * Names of remote functions, each passed as a String.
	 */
	static final String SQA_RPC_CONNECT = "p_f_sqa_cconnect";
	static final String SQA_RPC_DISCONNECT = "p_f_sqa_cdisconnect";
	static final String SQA_RPC_CHBK = "p_f_sqa_ccha_break";

	/**
	 * SERVICE_NAME_SIZE and CALLERS_NODENAME_SIZE are both 32; PDRPCX_SERVICE_NAME is a separate
	 * value of 8.
	 */
	static final int SERVICE_NAME_SIZE = 32;
	static final int CALLERS_NODENAME_SIZE = 32;
	static final int PDRPCX_SERVICE_NAME = 8;

	/**
	 * All three request codes sit just above 2228224 (34 × 65536), by 8, 21 and 110 respectively.
	 */
	static final long PDRDMRQ_PDI_RDMSRV_FES = 2228232L;
	static final long PDRDMRQ_PDI_RDMSRV_TXA2 = 2228245L;
	static final long PDRDMRQ_PDI_RDMSRV_PCL = 2228334L;

	/**
	 * Char literals in this range convert to byte without a cast, giving a two-byte and a
	 * three-byte prefix. As arrays, their elements can be rewritten by any code in the package.
	 */
	static final byte[] PRE_UID = { 'T', '4' };
	static final byte[] PRE_FILE = { 'C', 'l', 't' };

	static final int PD_E_XID_T_SIZE = 160;

	/**
	 * Five characters long, the fixed length of an SQLSTATE value.
	 */
	static final String SQLSTAT_R0000 = "R0000";

	/**
	 * Message texts are kept as pieces meant to be joined in order. For example, MSG11312 +
	 * MSG11312_IN + MSG11312_var reads "KFPA11312-E Sum of INPUT variable length exceeds 2GB",
	 * because MSG11312 ends with a space and MSG11312_var begins with one.
	 */
	static final String MSG11310 = "KFPA11310-E Invalid number of variables";
	static final String MSG11311 = "KFPA11311-E Invalid data type or length of variable ";
	static final String MSG11311_INTO = " (into)";
	static final String MSG11311_USING = " (using)";
	static final String MSG11312 = "KFPA11312-E Sum of ";
	static final String MSG11312_IN = "INPUT";
	static final String MSG11312_OU = "OUTPUT";
	static final String MSG11312_var = " variable length exceeds 2GB";
	static final String MSG11316 = "KFPA11316-E Invalid number of elements of array variable";
	static final String MSG11340 = "KFPA11340-E Invalid address for variable ";
	static final String MSG11340_VAR = " in SQLDATA or SQLIND";
	static final String MSG11371 = "KFPA11371-E Invalid RDNODE name";
	static final String MSG11563 = "KFPA11563-E Unable to execute SQL before CONNECT";
	static final String MSG11564 = "KFPA11564-E Invalid authorization identifier ";
	/**
	 * MSG11720 ends with "inf1=" and is followed by the first value and then MSG11720_INF2.
	 * MSG11722 and MSG11723 differ only in their message number, and each is completed by one of
	 * its own reason fragments.
	 */
	static final String MSG11720 = "KFPA11720-E Error occurred in HiRDB/client, inf1=";
	static final String MSG11720_INF2 = ", inf2=";
	static final String MSG11722 = "KFPA11722-E Communication error occurred, reason=";
	static final String MSG11722_SD = "SERVER PROCESS DOWN";
	static final String MSG11722_ID = "INVALID DATA";
	static final String MSG11723 = "KFPA11723-E Communication error occurred, reason=";
	static final String MSG11723_IE = "INIT ERROR";
	static final String MSG11723_NW = "NETWORK";
	static final String MSG11723_FU = "FES(SDS) NOT UP";
	static final String MSG11723_FC = "FES(SDS) CLOSE";
	static final String MSG11723_HU = "HiRDB NOT UP";
	static final String MSG11723_HE = "HiRDB SYSTEM ERROR";
	static final String MSG11723_HM = "HiRDB MEMORY";
	static final String MSG11723_HD = "HiRDB DATA ERROR";
	static final String MSG11723_HI = "HiRDB INITIALIZE";
	static final String MSG11723_CM = "CLIENT MEMORY";
	static final String MSG11723_HB = "HiRDB BUSY";
	static final String MSG11723_IS = "INVALID SERVER TYPE";
	/**
	 * Each MSG11724 suffix begins with ", reason=", so it follows the variable name directly.
	 * MSG11724_II also ends with "identifier=", ready for the offending identifier.
	 */
	static final String MSG11724 = "KFPA11724-E Environment definition error, variable=";
	static final String MSG11724_OR = ", reason=OUT OF RANGE";
	static final String MSG11724_IC = ", reason=INVALID CHAR";
	static final String MSG11724_NV = ", reason=NO VALUE";
	static final String MSG11724_II = ", reason=INVALID IDENTIFIER, identifier=";
	static final String MSG11728 = "KFPA11728-E Error occurred in HiRDB, reason=";
	static final String MSG11728_NF = "NO FES(SDS)";
	static final String MSG11728_SD = "SHUTDOWN";
	static final String MSG11728_FA = "FALSE";
	static final String MSG11732 = "KFPA11732-E Time over, no response from HiRDB";
	static final String MSG11732_WAITTIME = ",WAITTIME=";
	static final String MSG11733 = "KFPA11733-E Error occurred in HiRDB, inf1=";
	static final String MSG11733_1 = ", inf2=";
	static final String MSG11735 = "KFPA11735-E FES(SDS) canceled";
	/**
	 * The file name goes after MSG11824, followed by one of the func fragments and then
	 * MSG11824_ER with the error number.
	 */
	static final String MSG11824 = "KFPA11824-E Environment group file access error occurred, file name=";
	static final String MSG11824_FOPEN = ", func=fopen";
	static final String MSG11824_FGETS = ", func=fgets";
	static final String MSG11824_ER = ", errno=";
	static final String MSG11805 = "KFPA11805-E Invalid section number";
	static final String MSG11901 = "KFPA11901-E Execution or reference of SQL requested without normal preparation";
	static final String MSG11932 = "KFPA11932-E Number of connect users exceeded max users";
	static final String MSG11937 = "KFPA11937-E Unable to execute this SQL in XA environment";
	/**
	 * MSG11984_INF1 and MSG11984_INF2 have no message-number prefix; they are the inner text, each
	 * followed by its version value.
	 */
	static final String MSG11984_INF1 = "Client version incompatible,HiRDB version=";
	static final String MSG11984_INF2 = ", client version=";
	static final String MSG11988 = "KFPA11988-E Required function ";
	static final String MSG11988_1 = " is not supported";
	static final String MSG19700 = "KFPA19700-E HiRDB is under maintenance,code=";
	static final String MSG19521 = "KFPA19521-E ";
	static final String MSG19521_1 = " in client environment variable PDTMPTBLRDAREA";
	/**
	 * The template is MSG02403, a name, MSG02403_2, the client version, MSG02403_3, the object
	 * version, and MSG02403_4. The last piece closes the parenthesis left open by MSG02403_3.
	 */
	static final String MSG02403 = "KFPZ02403-E ";
	static final String MSG02403_2 = " version error, HiRDB/client(";
	static final String MSG02403_3 = "):object(";
	static final String MSG02403_4 = ")";
	/**
	 * The IP address goes after MSG02411, then MSG02411_P with the port, then MSG02411_I with the
	 * extra detail.
	 */
	static final String MSG02411 = "KFPZ02411-E Invalid message received, IPaddr=";
	static final String MSG02411_P = ", port=";
	static final String MSG02411_I = ", inf=";
	static final String MSG02420 = "KFPZ02420-E Protocol error, IPaddr=";
	static final String MSG02420_P = ", port=";
	static final String MSG02420_R = ", reason=";
	/**
	 * Each MSG02420 reason ends in a newline, so a complete message finishes its line, while the
	 * prefix pieces above carry none.
	 */
	static final String MSG02420_SZ = "SIZE ZERO\n";
	static final String MSG02420_SO = "SIZE OVER\n";
	static final String MSG02420_SS = "SIZE SHORT\n";
	static final String MSG02420_E1 = "INF1 ERROR\n";
	static final String MSG02420_E2 = "INF2 ERROR\n";
	static final String MSG02444 = "KFPZ02444-E Communication error, func=";
	static final String MSG02444_ERRNO = ", errno=";
	static final String MSG02445 = "KFPZ02445-I Client information, Type=";
	static final String MSG02445_TYP_RE = "Reconnect";
	static final String MSG02445_INF = ", Inf=";
	static final String MSG02445_INF_AUT = "AUTO_RECONNECT,number=";
	static final String MSG02445_INF_AUT_INT = ",interval=";
	/**
	 * MSG03000 is followed by a type name and then MSG03000_1 with details. The inner-operation
	 * names come in two forms: with a trailing newline, or, in the *_R2 and later ones, without.
	 */
	static final String MSG03000 = "KFPZ03000-I Error information, type=";
	static final String MSG03000_1 = ", inf=";
	static final String MSG03000_INOP = "INNER OPERATION";
	static final String MSG03000_SQL = "SQL STREAM";
	static final String MSG03000_CONNECT = "CONNECT STATUS";
	static final String MSG03000_SRVINF = "SERVER INFO";
	static final String MSG03000_NETWK = "NETWORK";
	static final String MSG03000_SYSTEM = "SYSTEM";
	static final String MSG03000_KA = "KeepAlive communication error";
	static final String MSG03000_FINRCVTO = "FIN RECEIVE(TIMEOUT)";
	static final String MSG03000_FINRCVAE = "FIN RECEIVE(API ERROR)";
	static final String MSG03000_FINRCVDE = "FIN RECEIVE(DATA ERROR)";
	static final String MSG03000_INOP_NAM1 = "nam_lookup\n";
	static final String MSG03000_INOP_RDM_S = "rdm_send\n";
	static final String MSG03000_INOP_RDM_R = "rdm_recv\n";
	static final String MSG03000_INOP_NDM_S = "ndm_send\n";
	static final String MSG03000_INOP_NDM_R = "ndm_recv\n";
	static final String MSG03000_INOP_NAM2 = "nam_indirect_lookup\n";
	static final String MSG03000_INOP_SCD_S = "scd_send\n";
	static final String MSG03000_INOP_SCD_R = "scd_recv\n";
	static final String MSG03000_INOP_RDM_R2 = "rdm_recv";
	static final String MSG03000_INOP_NDM_R2 = "ndm_recv";
	static final String MSG03000_INOP_SCD_R2 = "scd_recv";
	static final String MSG03000_INOP_REPER = "pd_rpc_msg_reply_error";
	static final String MSG03000_INOP_CHCT = "CHCT";
	/**
	 * Every fragment after the first begins with ':', so they chain as "CURHOST=" + host +
	 * ":CURPORT=" + port and so on, with no extra separators.
	 */
	static final String MSG03000_CONN_CURHOST = "CURHOST=";
	static final String MSG03000_CONN_CURPORT = ":CURPORT=";
	static final String MSG03000_CONN_SVRNAME = ":SVRNAME=";
	static final String MSG03000_CONN_SVRPID = ":SVRPID=";
	static final String MSG03000_CONN_CNCTNO = ":CNCTNO=";
	static final String MSG03000_CONN_SVRVR = ":SVRVR=";
	static final String MSG03000_CONN_SVRLANG = ":SVRLANG=";
	/**
	 * The type text goes after MSG04001, then MSG04001_RS and the reason pieces.
	 * MSG04001_RESN_NMBR has no leading comma, while the two pieces after it start with ", ".
	 */
	static final String MSG04001 = "KFPZ04001-E SQLVAR information, type: ";
	static final String MSG04001_RS = ", reason: ";
	static final String MSG04001_TYPE_REAL = "real length";
	static final String MSG04001_TYPE_DATL = "data length";
	static final String MSG04001_TYPE_DECI = "decimal";
	static final String MSG04001_TYPE_DTYP = "data type";
	static final String MSG04001_RESN_NMBR = "number=";
	static final String MSG04001_RESN_SCOD = ", sqlcod=";
	static final String MSG04001_RESN_SLEN = ", sqllen=";
	/**
	 * The warning text is wrapped between MSG01074 and the closing bracket in MSG01074_2.
	 */
	static final String MSG01074 = "KFPJ01074-W Warning occurred[";
	static final String MSG01074_2 = "]";
	/**
	 * Standalone texts except MSG70003, which takes a type value and then MSG70003_2 with a
	 * number.
	 */
	static final String MSG70002 = "KFPJ70002-E Object not active due to termination of transaction";
	static final String MSG70003 = "KFPJ70003-E Unsupported SQL type appeared in SQL,type:";
	static final String MSG70003_2 = ",number:";
	static final String MSG31002 = "KFPJ31002-E Fail to load native library";
	/**
	 * The server version goes after MSG80001, then MSG80001_CLT with the client version.
	 */
	static final String MSG80001 = "KFPJ80001-E Server version incompatible,server version=";
	static final String MSG80001_CLT = ",client version=";
	static final String MSG80002 = "KFPJ80002-E BINARY/BLOB data truncated";
	static final String MSG80003 = "KFPJ80003-E Unable to use XA interface for XDM/RD E2";
	/**
	 * The method name goes after MSG80004, then MSG80004_M and the message. Both canned messages
	 * end with a space so that more text can follow.
	 */
	static final String MSG80004 = "KFPJ80004-E Exception raised in java method=";
	static final String MSG80004_M = ", message=";
	static final String MSG80004_MSG_NULL = "value can't be null ";
	static final String MSG80004_MSG_EMPT = "value can't be empty ";
	static final String RDMSG1874 = "JXZ1874I . R. DBS ERROR,TEXT=";

	/**
	 * Repeats the two-character codes above under a second set of names: SJIS "1j", CHINESE "2c",
	 * KOREAN "2h", EUCHJ "3j", UJIS "2j", C "0b" and UTF8 "5u" match their *_TYPE twins. Only the
	 * GB18030 code "6g" has no twin.
	 */
	static final String p_rdb_LANG_SJIS = "1j";
	static final String p_rdb_LANG_CHINESE = "2c";
	static final String p_rdb_LANG_KOREAN = "2h";
	static final String p_rdb_LANG_EUCHJ = "3j";
	static final String p_rdb_LANG_UJIS = "2j";
	static final String p_rdb_LANG_C = "0b";
	static final String p_rdb_LANG_UTF8 = "5u";
	static final String p_rdb_LANG_CHINESE_GB18030 = "6g";


	/**
	 * Request kinds as distinct short values. REQ_CLIENTINFO is 23, and the *EMPTY variants
	 * continue from 24 to 28.
	 */
	static final short REQ_QUERY = (short)0;
	static final short REQ_ATTRIBUTES = (short)2;
	static final short REQ_BESTROWIDENTIFIER = (short)3;
	static final short REQ_CATALOGS = (short)4;
	static final short REQ_COLUMNPRIVILEGES = (short)5;
	static final short REQ_COLUMNS = (short)6;
	static final short REQ_CROSSREFERENCE = (short)7;
	static final short REQ_EXPORTEDKEYS = (short)8;
	static final short REQ_IMPORTEDKEYS = (short)9;
	static final short REQ_INDEXINFO = (short)10;
	static final short REQ_PRIMARYKEYS = (short)11;
	static final short REQ_PROCEDURECOLUMNS = (short)12;
	static final short REQ_PROCEDURES = (short)13;
	static final short REQ_SCHEMAS = (short)14;
	static final short REQ_SUPERTABLES = (short)15;
	static final short REQ_SUPERTYPES = (short)16;
	static final short REQ_TABLEPRIVILEGES = (short)17;
	static final short REQ_TABLES = (short)18;
	static final short REQ_TABLETYPES = (short)19;
	static final short REQ_TYPEINFO = (short)20;
	static final short REQ_UDTS = (short)21;
	static final short REQ_VERSIONCOLUMNS = (short)22;
	static final short REQ_CLIENTINFO = (short)23;

	static final short REQ_PROCEDUREEMPTY = (short)24;
	static final short REQ_PROCEDURECOLEMPTY = (short)25;
	static final short REQ_FUNCTIONEMPTY = (short)26;
	static final short REQ_FUNCTIONCOLEMPTY = (short)27;
	static final short REQ_TABLETYPESEMPTY = (short)28;

	/**
	 * These match the byte widths Java fixes for short, int, long, float and double. Java does not
	 * fix a width for boolean, so BOOLEAN_LEN is simply the value chosen here.
	 */
	static final short SHORT_LEN = (short)2;
	static final short INT_LEN = (short)4;
	static final short LONG_LEN = (short)8;
	static final short FLOAT_LEN = (short)4;
	static final short DOUBLE_LEN = (short)8;
	static final short BOOLEAN_LEN = (short)1;

	/**
	 * Short length limits. The widest are MAX_REMARKS_LEN and MAX_COLUMNDEF_LEN at 255, and the
	 * narrowest, such as MAX_CAT_LEN, are 1.
	 */
	static final short MAX_COL_LEN = (short)30;
	static final short MAX_TYPE_LEN = (short)9;
	static final short LITERAL_PREFIX_LEN = (short)32;
	static final short LITERAL_SUFFIX_LEN = (short)32;
	static final short CREATE_PARAMS_LEN = (short)32;
	static final short MAX_CAT_LEN = (short)1;
	static final short MAX_SCHEM_LEN = (short)30;
	static final short MAX_ATTR_LEN = (short)30;
	static final short MAX_REMARKS_LEN = (short)255;
	static final short MAX_TABLE_LEN = (short)30;
	static final short MAX_NULLABLE_LEN = (short)3;
	static final short MAX_CLASS_LEN = (short)30;
	static final short MAX_SCOPE_LEN = (short)2;
	static final short MAX_TABLE_TYPE_LEN = (short)16;
	static final short MAX_UDT_TYPE_LEN = (short)39;

	static final short MAX_CLIENTINFO_NAME_LEN = (short)1;
	static final short MAX_CLIENTINFO_MAX_LEN_LEN = (short)4;
	static final short MAX_CLIENTINFO_DEFAULT_VALUE_LEN = (short)1;
	static final short MAX_CLIENTINFO_DESCRIPTION_LEN = (short)1;

	static final short MAX_NAME_LEN = (short)30;
	static final short MAX_RESERVE_LEN = (short)1;
	static final short MAX_SPECIFIC_NAME_LEN = (short)30;
	static final short MAX_TYPE_NAME_LEN = (short)24;
	static final short MAX_COLUMNDEF_LEN = (short)255;

	/**
	 * Fixed row counts: 16 for the type-info result and 6 for the table-types result.
	 */
	static final short ROWNUM_TYPEINFO = (short)16;
	static final short ROWNUM_TABLETYPES = (short) 6;

	/**
	 * Fixed column counts for each result. They should match the highest position constant of the
	 * same result, for example COLNUM_INDEXINFO 13 and INDEXINFO_FILTER_CONDITION 13.
	 */
	static final short COLNUM_BESTROWIDENTIFIER = (short)8;
	static final short COLNUM_CATALOGS = (short)1;
	static final short COLNUM_TYPEINFO = (short) 18;
	static final short COLNUM_INDEXINFO = (short) 13;
	static final short COLNUM_ATTRIBUTES = (short) 21;
	static final short COLNUM_SUPERTABLES = (short) 4;
	static final short COLNUM_SUPERTYPES = (short) 6;

	static final short COLNUM_TABLETYPES = (short) 1;
	static final short COLNUM_UDTS = (short)7;

	static final short COLNUM_VERSIONCOLUMNS = (short)8;
	static final short COLUMN_CLIENTINFO = (short) 4;
	static final short COLUMN_PROCEDURE = (short) 9;
	static final short COLUMN_PROCEDURECOLUMNS = (short) 20;
	static final short COLUMN_FUNCTION = (short) 6;
	static final short COLUMN_FUNCTIONCOLUMNS = (short) 17;
	static final short COLUMN_TABLES = (short) 10;

	/**
	 * Column positions count from 1, as JDBC ResultSet indexes do, and run without gaps from 1 to
	 * 18, matching COLNUM_TYPEINFO.
	 */
	static final short TYPEINFO_TYPE_NAME = (short)1;
	static final short TYPEINFO_DATA_TYPE = (short)2;
	static final short TYPEINFO_PRECISION = (short)3;
	static final short TYPEINFO_LITERAL_PREFIX = (short)4;
	static final short TYPEINFO_LITERAL_SUFFIX = (short)5;
	static final short TYPEINFO_CREATE_PARAMS = (short)6;
	static final short TYPEINFO_NULLABLE = (short)7;
	static final short TYPEINFO_CASE_SENSITIVE = (short)8;
	static final short TYPEINFO_SEARCHABLE = (short)9;
	static final short TYPEINFO_UNSIGNED_ATTRIBUTE = (short)10;
	static final short TYPEINFO_FIXED_PREC_SCALE = (short)11;
	static final short TYPEINFO_AUTO_INCREMENT = (short)12;
	static final short TYPEINFO_LOCAL_TYPE_NAME = (short)13;
	static final short TYPEINFO_MINIMUM_SCALE = (short)14;
	static final short TYPEINFO_MAXIMUM_SCALE = (short)15;
	static final short TYPEINFO_SQL_DATA_TYPE = (short)16;
	static final short TYPEINFO_SQL_DATETIME_SUB = (short)17;
	static final short TYPEINFO_NUM_PREC_RADIX = (short)18;

	/**
	 * Positions 1 to 13 with no gaps, matching COLNUM_INDEXINFO (13).
	 */
	static final short INDEXINFO_TABLE_CAT = (short)1;
	static final short INDEXINFO_TABLE_SCHEM = (short)2;
	static final short INDEXINFO_TABLE_NAME = (short)3;
	static final short INDEXINFO_NON_UNIQUE = (short)4;
	static final short INDEXINFO_INDEX_QUALIFIER = (short)5;
	static final short INDEXINFO_NAME = (short)6;
	static final short INDEXINFO_TYPE = (short)7;
	static final short INDEXINFO_ORDINAL_POSITION = (short)8;
	static final short INDEXINFO_COLUMN_NAME = (short)9;
	static final short INDEXINFO_ASC_OR_DESC = (short)10;
	static final short INDEXINFO_CARDINALITY = (short)11;
	static final short INDEXINFO_PAGES = (short)12;
	static final short INDEXINFO_FILTER_CONDITION = (short)13;

	/**
	 * The only column of the table-types result, matching COLNUM_TABLETYPES (1).
	 */
	static final short TABLETYPES_TABLE_TYPE = (short)1;

	/**
	 * Each column-name byte array that has a *_CLEN partner has exactly that many letters. For
	 * example, COLUMN_NAME has 11 letters and COLUMN_NAME_CLEN is 11. Every such pair in the class
	 * matches; when renaming a column, update the array and its length together.
	 */
	static final byte[] SCOPE = { 'S', 'C', 'O', 'P', 'E' };
	static final short SCOPE_CLEN = (short) 5;

	static final byte[] COLUMN_NAME = { 'C', 'O', 'L', 'U', 'M', 'N', '_', 'N', 'A', 'M', 'E' };
	static final short COLUMN_NAME_CLEN = (short) 11;

	static final byte[] DATA_TYPE = { 'D', 'A', 'T', 'A', '_', 'T', 'Y', 'P', 'E' };
	static final short DATA_TYPE_CLEN = (short) 9;

	static final byte[] TYPE_NAME = { 'T', 'Y', 'P', 'E', '_', 'N', 'A', 'M', 'E' };
	static final short TYPE_NAME_CLEN = (short) 9;

	static final byte[] COLUMN_SIZE = { 'C', 'O', 'L', 'U', 'M', 'N', '_', 'S', 'I', 'Z', 'E' };
	static final short COLUMN_SIZE_CLEN = (short) 11;

	static final byte[] BUFFER_LENGTH = { 'B', 'U', 'F', 'F', 'E', 'R', '_', 'L', 'E', 'N', 'G', 'T', 'H' };
	static final short BUFFER_LENGTH_CLEN = (short) 13;

	static final byte[] DECIMAL_DIGITS = { 'D', 'E', 'C', 'I', 'M', 'A', 'L', '_', 'D', 'I', 'G', 'I', 'T', 'S' };
	static final short DECIMAL_DIGITS_CLEN = (short) 14;

	static final byte[] PSEUDO_COLUMN = { 'P', 'S', 'E', 'U', 'D', 'O', '_', 'C', 'O', 'L', 'U', 'M', 'N' };
	static final short PSEUDO_COLUMN_CLEN = (short) 13;


	static final byte[] TABLE_CAT = { 'T', 'A', 'B', 'L', 'E', '_', 'C', 'A', 'T' };
	static final short TABLE_CAT_CLEN = (short) 9;


	static final byte[] PRECISION = { 'P', 'R', 'E', 'C', 'I', 'S', 'I', 'O', 'N' };
	static final short PRECISION_CLEN = (short)9;

	static final byte[] LITERAL_PREFIX = { 'L', 'I', 'T', 'E', 'R', 'A', 'L', '_', 'P', 'R', 'E', 'F', 'I', 'X' };
 static final short LITERAL_PREFIX_CLEN = (short) 14;

	static final byte[] LITERAL_SUFFIX = { 'L', 'I', 'T', 'E', 'R', 'A', 'L', '_', 'S', 'U', 'F', 'F', 'I', 'X' };
 static final short LITERAL_SUFFIX_CLEN = (short) 14;

	static final byte[] CREATE_PARAMS = { 'C', 'R', 'E', 'A', 'T', 'E', '_', 'P', 'A', 'R', 'A', 'M', 'S' };
 static final short CREATE_PARAMS_CLEN = (short) 13;

	static final byte[] NULLABLE = { 'N', 'U', 'L', 'L', 'A', 'B', 'L', 'E' };
 static final short NULLABLE_CLEN = (short) 8;

	static final byte[] CASE_SENSITIVE = { 'C', 'A', 'S', 'E', '_', 'S', 'E', 'N', 'S', 'I', 'T', 'I', 'V', 'E' };
 static final short CASE_SENSITIVE_CLEN = (short) 14;

	static final byte[] SEARCHABLE = { 'S', 'E', 'A', 'R', 'C', 'H', 'A', 'B', 'L', 'E' };
 static final short SEARCHABLE_CLEN = (short) 10;

	static final byte[] UNSIGNED_ATTRIBUTE = { 'U', 'N', 'S', 'I', 'G', 'N', 'E', 'D', '_', 'A', 'T', 'T', 'R', 'I',
			'B', 'U', 'T', 'E' };
	static final short UNSIGNED_ATTRIBUTE_CLEN = (short) 18;

	static final byte[] FIXED_PREC_SCALE = { 'F', 'I', 'X', 'E', 'D', '_', 'P', 'R', 'E', 'C', '_', 'S', 'C', 'A', 'L',
			'E' };
 static final short FIXED_PREC_SCALE_CLEN = (short) 16;

	static final byte[] AUTO_INCREMENT = { 'A', 'U', 'T', 'O', '_', 'I', 'N', 'C', 'R', 'E', 'M', 'E', 'N', 'T' };
 static final short AUTO_INCREMENT_CLEN = (short) 14;

	static final byte[] LOCAL_TYPE_NAME = { 'L', 'O', 'C', 'A', 'L', '_', 'T', 'Y', 'P', 'E', '_', 'N', 'A', 'M', 'E' };
 static final short LOCAL_TYPE_NAME_CLEN = (short) 15;

	static final byte[] MINIMUM_SCALE = { 'M', 'I', 'N', 'I', 'M', 'U', 'M', '_', 'S', 'C', 'A', 'L', 'E' };
 static final short MINIMUM_SCALE_CLEN = (short) 13;

	static final byte[] MAXIMUM_SCALE = { 'M', 'A', 'X', 'I', 'M', 'U', 'M', '_', 'S', 'C', 'A', 'L', 'E' };
 static final short MAXIMUM_SCALE_CLEN = (short) 13;

	static final byte[] SQL_DATA_TYPE = { 'S', 'Q', 'L', '_', 'D', 'A', 'T', 'A', '_', 'T', 'Y', 'P', 'E' };
 static final short SQL_DATA_TYPE_CLEN = (short) 13;

	static final byte[] SQL_DATETIME_SUB = { 'S', 'Q', 'L', '_', 'D', 'A', 'T', 'E', 'T', 'I', 'M', 'E', '_', 'S', 'U',
			'B' };
 static final short SQL_DATETIME_SUB_CLEN = (short) 16;

	static final byte[] NUM_PREC_RADIX = { 'N', 'U', 'M', '_', 'P', 'R', 'E', 'C', '_', 'R', 'A', 'D', 'I', 'X' };
 static final short NUM_PREC_RADIX_CLEN = (short) 14;

	static final byte[] TABLE_SCHEM = { 'T', 'A', 'B', 'L', 'E', '_', 'S', 'C', 'H', 'E', 'M' };
 static final short TABLE_SCHEM_CLEN = (short) 11;

	static final byte[] TABLE_NAME = { 'T', 'A', 'B', 'L', 'E', '_', 'N', 'A', 'M', 'E' };
 static final short TABLE_NAME_CLEN = (short) 10;

	/**
	 * No *_CLEN is declared for NON_UNIQUE, INDEX_QUALIFIER, INDEX_NAME, TYPE, ASC_OR_DESC,
	 * CARDINALITY, PAGES or FILTER_CONDITION, so their lengths come only from the arrays
	 * themselves.
	 */
	static final byte[] NON_UNIQUE = { 'N', 'O', 'N', '_', 'U', 'N', 'I', 'Q', 'U', 'E' };

	static final byte[] INDEX_QUALIFIER = { 'I', 'N', 'D', 'E', 'X', '_', 'Q', 'U', 'A', 'L', 'I', 'F', 'I', 'E', 'R' };

	static final byte[] INDEX_NAME = { 'I', 'N', 'D', 'E', 'X', '_', 'N', 'A', 'M', 'E' };

	static final byte[] TYPE = { 'T', 'Y', 'P', 'E' };

	static final byte[] ORDINAL_POSITION = { 'O', 'R', 'D', 'I', 'N', 'A', 'L', '_', 'P', 'O', 'S', 'I', 'T', 'I', 'O',
			'N' };
	static final short ORDINAL_POSITION_CLEN = (short)16;

	static final byte[] ASC_OR_DESC = { 'A', 'S', 'C', '_', 'O', 'R', '_', 'D', 'E', 'S', 'C' };

	static final byte[] CARDINALITY = { 'C', 'A', 'R', 'D', 'I', 'N', 'A', 'L', 'I', 'T', 'Y' };

	static final byte[] PAGES = { 'P', 'A', 'G', 'E', 'S' };

	static final byte[] FILTER_CONDITION = { 'F', 'I', 'L', 'T', 'E', 'R', '_', 'C', 'O', 'N', 'D', 'I', 'T', 'I', 'O',
			'N' };

	static final byte[] ATTR_DEF = { 'A', 'T', 'T', 'R', '_', 'D', 'E', 'F' };
 static final short ATTR_DEF_CLEN = (short) 8;

	static final byte[] ATTR_NAME = { 'A', 'T', 'T', 'R', '_', 'N', 'A', 'M', 'E' };
 static final short ATTR_NAME_CLEN = (short) 9;

	static final byte[] ATTR_SIZE = { 'A', 'T', 'T', 'R', '_', 'S', 'I', 'Z', 'E' };
 static final short ATTR_SIZE_CLEN = (short) 9;

	static final byte[] ATTR_TYPE_NAME = { 'A', 'T', 'T', 'R', '_', 'T', 'Y', 'P', 'E', '_', 'N', 'A', 'M', 'E' };
 static final short ATTR_TYPE_NAME_CLEN = (short) 14;


	static final byte[] BASE_TYPE = { 'B', 'A', 'S', 'E', '_', 'T', 'Y', 'P', 'E' };
 static final short BASE_TYPE_CLEN = (short) 9;

	static final byte[] CHAR_OCTET_LENGTH = { 'C', 'H', 'A', 'R', '_', 'O', 'C', 'T', 'E', 'T', '_', 'L', 'E', 'N', 'G',
			'T', 'H' };
 static final short CHAR_OCTET_LENGTH_CLEN = (short) 17;

	static final byte[] CLASS_NAME = { 'C', 'L', 'A', 'S', 'S', '_', 'N', 'A', 'M', 'E' };
 static final short CLASS_NAME_CLEN = (short) 10;

	static final byte[] IS_NULLABLE = { 'I', 'S', '_', 'N', 'U', 'L', 'L', 'A', 'B', 'L', 'E' };
 static final short IS_NULLABLE_CLEN = (short) 11;

	static final byte[] REMARKS = { 'R', 'E', 'M', 'A', 'R', 'K', 'S' };
	static final short REMARKS_CLEN = (short)7;
	static final byte[] SCOPE_CATALOG = { 'S', 'C', 'O', 'P', 'E', '_', 'C', 'A', 'T', 'A', 'L', 'O', 'G' };
 static final short SCOPE_CATALOG_CLEN = (short) 13;

	static final byte[] SCOPE_SCHEMA = { 'S', 'C', 'O', 'P', 'E', '_', 'S', 'C', 'H', 'E', 'M', 'A' };
 static final short SCOPE_SCHEMA_CLEN = (short) 12;

	static final byte[] SCOPE_TABLE = { 'S', 'C', 'O', 'P', 'E', '_', 'T', 'A', 'B', 'L', 'E' };
 static final short SCOPE_TABLE_CLEN = (short) 11;

	static final byte[] SOURCE_DATA_TYPE = { 'S', 'O', 'U', 'R', 'C', 'E', '_', 'D', 'A', 'T', 'A', '_', 'T', 'Y', 'P',
			'E' };
 static final short SOURCE_DATA_TYPE_CLEN = (short) 16;

	static final byte[] SUPERTABLE_NAME = { 'S', 'U', 'P', 'E', 'R', 'T', 'A', 'B', 'L', 'E', '_', 'N', 'A', 'M', 'E' };
 static final short SUPERTABLE_NAME_CLEN = (short) 15;

	static final byte[] SUPERTYPE_CAT = { 'S', 'U', 'P', 'E', 'R', 'T', 'Y', 'P', 'E', '_', 'C', 'A', 'T' };
 static final short SUPERTYPE_CAT_CLEN = (short)13;

	static final byte[] SUPERTYPE_NAME = {'S', 'U', 'P', 'E', 'R', 'T', 'Y', 'P', 'E', '_', 'N', 'A', 'M', 'E'  };
 static final short SUPERTYPE_NAME_CLEN = (short) 14;

	static final byte[] SUPERTYPE_SCHEM = { 'S', 'U', 'P', 'E', 'R', 'T', 'Y', 'P', 'E', '_', 'S', 'C', 'H', 'E', 'M' };
 static final short SUPERTYPE_SCHEM_CLEN = (short) 15;

	static final byte[] TABLE_TYPE = { 'T', 'A', 'B', 'L', 'E', '_', 'T', 'Y', 'P', 'E' };
 static final short TABLE_TYPE_CLEN = (short) 10;


	static final byte[] TYPE_CAT = {'T', 'Y', 'P', 'E', '_', 'C', 'A', 'T'};
	static final short TYPE_CAT_CLEN = (short)8;



	static final byte[] TYPE_SCHEM = { 'T', 'Y', 'P', 'E', '_', 'S', 'C', 'H', 'E', 'M' };
 static final short TYPE_SCHEM_CLEN = (short) 10;


	static final byte[] NAME = { 'N', 'A', 'M', 'E' };
 static final short NAME_CLEN = (short) 4;

	static final byte[] MAX_LEN = { 'M', 'A', 'X', '_', 'L', 'E', 'N' };
 static final short MAX_LEN_CLEN = (short) 7;

	static final byte[] DEFAULT_VALUE = { 'D', 'E', 'F', 'A', 'U', 'L', 'T', '_', 'V', 'A', 'L', 'U', 'E' };
 static final short DEFAULT_VALUE_CLEN = (short) 13;

	static final byte[] DESCRIPTION = { 'D', 'E', 'S', 'C', 'R', 'I', 'P', 'T', 'I', 'O', 'N' };
 static final short DESCRIPTION_CLEN = (short) 11;


	static final byte[] COLUMN_TYPE = { 'C', 'O', 'L', 'U', 'M', 'N', '_', 'T', 'Y', 'P', 'E' };
 static final short COLUMN_TYPE_CLEN = (short) 11;

	static final byte[] LENGTH = { 'L', 'E', 'N', 'G', 'T', 'H' };
 static final short LENGTH_CLEN = (short) 6;

	static final byte[] SCALE = { 'S', 'C', 'A', 'L', 'E' };
 static final short SCALE_CLEN = (short) 5;

	static final byte[] RADIX = { 'R', 'A', 'D', 'I', 'X' };
 static final short RADIX_CLEN = (short) 5;

	static final byte[] PROCEDURE_CAT = { 'P', 'R', 'O', 'C', 'E', 'D', 'U', 'R', 'E', '_', 'C', 'A', 'T' };
 static final short PROCEDURE_CAT_CLEN = (short) 13;

	static final byte[] PROCEDURE_SCHEM = { 'P', 'R', 'O', 'C', 'E', 'D', 'U', 'R', 'E', '_', 'S', 'C', 'H', 'E', 'M' };
 static final short PROCEDURE_SCHEM_CLEN = (short) 15;

	static final byte[] PROCEDURE_NAME = { 'P', 'R', 'O', 'C', 'E', 'D', 'U', 'R', 'E', '_', 'N', 'A', 'M', 'E' };
 static final short PROCEDURE_NAME_CLEN = (short) 14;

	static final byte[] RESERVE1 = { 'R', 'E', 'S', 'E', 'R', 'V', 'E', '1' };
 static final short RESERVE1_CLEN = (short) 8;

	static final byte[] RESERVE2 = { 'R', 'E', 'S', 'E', 'R', 'V', 'E', '2' };
 static final short RESERVE2_CLEN = (short) 8;

	static final byte[] RESERVE3 = { 'R', 'E', 'S', 'E', 'R', 'V', 'E', '3' };
 static final short RESERVE3_CLEN = (short) 8;

	static final byte[] PROCEDURE_TYPE = { 'P', 'R', 'O', 'C', 'E', 'D', 'U', 'R', 'E', '_', 'T', 'Y', 'P', 'E' };
 static final short PROCEDURE_TYPE_CLEN = (short) 14;

	static final byte[] SPECIFIC_NAME = { 'S', 'P', 'E', 'C', 'I', 'F', 'I', 'C', '_', 'N', 'A', 'M', 'E' };
 static final short SPECIFIC_NAME_CLEN = (short) 13;


	/**
	 * Holds the same letters as SQL_DATA_TYPE but is a separate array object, so == between the
	 * two is false while Arrays.equals is true. SQL_DATA_TYPE_CLEN (13) fits both.
	 */
	static final byte[] SQL_DATA_TYPE_NAME = { 'S', 'Q', 'L', '_', 'D', 'A', 'T', 'A', '_', 'T', 'Y', 'P', 'E' };

	static final byte[] FUNCTION_CAT = { 'F', 'U', 'N', 'C', 'T', 'I', 'O', 'N', '_', 'C', 'A', 'T' };
 static final short FUNCTION_CAT_CLEN = (short) 12;

	static final byte[] FUNCTION_SCHEM = { 'F', 'U', 'N', 'C', 'T', 'I', 'O', 'N', '_', 'S', 'C', 'H', 'E', 'M' };
 static final short FUNCTION_SCHEM_CLEN = (short) 14;

	static final byte[] FUNCTION_NAME = { 'F', 'U', 'N', 'C', 'T', 'I', 'O', 'N', '_', 'N', 'A', 'M', 'E' };
 static final short FUNCTION_NAME_CLEN = (short) 13;

	static final byte[] FUNCTION_TYPE = { 'F', 'U', 'N', 'C', 'T', 'I', 'O', 'N', '_', 'T', 'Y', 'P', 'E' };
 static final short FUNCTION_TYPE_CLEN = (short) 13;

	static final byte[] COLUMN_DEF = { 'C', 'O', 'L', 'U', 'M', 'N', '_', 'D', 'E', 'F' };
 static final short COLUMN_DEF_CLEN = (short) 10;

	static final byte[] SQL_DATE_TIME = { 'S', 'Q', 'L', '_', 'D', 'A', 'T', 'E', '_', 'T', 'I', 'M', 'E' };
 static final short SQL_DATE_TIME_CLEN = (short) 13;

	/**
	 * At 25 letters, the longest column name here.
	 */
	static final byte[] SELF_REFERENCING_COL_NAME = { 'S', 'E', 'L', 'F', '_', 'R', 'E', 'F', 'E', 'R', 'E', 'N', 'C',
			'I', 'N', 'G', '_', 'C', 'O', 'L', '_', 'N', 'A', 'M', 'E' };
 static final short SELF_REFERENCING_COL_NAME_CLEN = (short) 25;

	static final byte[] REF_GENERATION = { 'R', 'E', 'F', '_', 'G', 'E', 'N', 'E', 'R', 'A', 'T', 'I', 'O', 'N' };
	static final short REF_GENERATION_CLEN = (short)14;



	/**
	 * Each statement uses ? markers numbered from the left, and the first one is the target of
	 * SET. The LENGTH forms have 2 markers, SUBSTR and POSITION have 4, and FREE LOCATOR has 1.
	 * The declared size, 2147483647, matches MAX_LEN_BLOB.
	 */
	static final String SQL_LENGTH_BLOB = "SET?=LENGTH(? AS BLOB(2147483647))";
	static final String SQL_LENGTH_BINARY = "SET?=LENGTH(? AS BINARY(2147483647))";
	static final String SQL_SUBSTR_BLOB = "SET?=SUBSTR(? AS BLOB(2147483647),?,?)";
	static final String SQL_SUBSTR_BINARY = "SET?=SUBSTR(? AS BINARY(2147483647),?,?)";
	static final String SQL_POSITION_BLOB = "SET?=POSITION(? AS BLOB(2147483647)IN? AS BLOB(2147483647)FROM?)";
	static final String SQL_POSITION_BINARY = "SET?=POSITION(? AS BINARY(2147483647)IN? AS BINARY(2147483647)FROM?)";
	static final String SQL_FREE_LOCATOR = "FREE LOCATOR?";


	/**
	 * Seven consecutive values, 0x0ff9 to 0x0fff (4089 to 4095), listed in the same order as the
	 * seven statements above, so each statement pairs with the SECT value on the matching line.
	 * 0x0fff is the largest value that fits in 12 bits.
	 */
	static final short SECT_LENGTH_BLOB = 0x0ff9;
	static final short SECT_LENGTH_BINARY = 0x0ffa;
	static final short SECT_SUBSTR_BLOB = 0x0ffb;
	static final short SECT_SUBSTR_BINARY = 0x0ffc;
	static final short SECT_POSITION_BLOB = 0x0ffd;
	static final short SECT_POSITION_BINARY = 0x0ffe;
	static final short SECT_FREE_LOCATOR = 0x0fff;



	/**
	 * Both sets are plain boolean aliases, so the compiler accepts one where another was meant;
	 * for example, SQL_CANCEL, CANCEL_ENABLE and EXECUTING_CANCEL_PROCESS are all simply true.
	 */
	static final boolean SQL_CANCEL = true;
    static final boolean SQL_EXEC = false;

    static final boolean CANCEL_ENABLE = true;
    static final boolean CANCEL_DISABLE = false;
    static final boolean EXECUTING_CANCEL_PROCESS = true;
    static final boolean NOT_EXECUTING_CANCEL_PROCESS = false;

	/**
	 * The cancel source is given as a byte, 0 or 1, while the cancel route is an int, 1 or 2.
	 */
	static final byte PDRDM_PCL_PCCANCEL = 0;
	static final byte PDRDM_PCL_SVCANCEL = 1;

	static final int PDRDM_PCL_DIRECT = 1;
	static final int PDRDM_PCL_CMD = 2;

    /**
     * Three distinct session states. SESSION_ALIVE is 0, so a freshly zeroed int already reads as
     * alive.
     */
    static final int SESSION_ALIVE = 0;
    static final int SESSION_NOT_ALIVE = 1;
    static final int SESSION_CHECK_TIMEOUT = 2;

	/**
	 * Three levels, 0 to 2, compared by value rather than as bits.
	 */
	static final int SQLWRN_IGNORE = 0;
	static final int SQLWRN_SQLWARN = 1;
	static final int SQLWRN_ALLWARN = 2;

/**
 * Connection attempt kinds 0 to 4, stored as shorts.
 */
static final short CONNECT_TRY = 0;
static final short AUTOCONNECT_TRY = 1;

static final short RDCONNECT_TRY = 2;

static final short RECONNECT_TRY = 3;
static final short AUTORECONNECT_TRY = 4;

/**
 * Retry causes 1 and 2; 0 is not used by either.
 */
static final short RETRY_FACTOR_SYSRETRY = 1;
static final short RETRY_FACTOR_MAXUSERSOVER = 2;


/**
 * Every version string has two zero-padded fields in the form NN-NN. That makes String.compareTo
 * order them the same way as their numbers; for example, "08-05" comes before "09-50" both as text
 * and numerically.
 */
static final String SRV_VER = "08-00";
static final String SRV_VER_0802 = "08-02";
static final String SRV_VER_0805 = "08-05";
static final String SRV_VER_0950 = "09-50";
static final String RD_SRV_VER = "31-03";


	/**
	 * This numbering starts WS at 0, unlike SCD_PDSRVTYPE_WS (1), so the two sets must not be
	 * mixed.
	 */
	static final byte SRVTYPE_WS = 0;
	static final byte SRVTYPE_PC = 1;
	static final byte SRVTYPE_VOS3 = 2;



	/**
	 * Single-bit timings that can be combined; for example, RCTIMING_CNCT | RCTIMING_TRN gives
	 * 0x03, and each bit can still be tested on its own.
	 */
	static final byte RCTIMING_CNCT = 0x01;
	static final byte RCTIMING_TRN = 0x02;
	static final byte RCTIMING_NOTRN = 0x04;





	/**
	 * Two separate bits, 0x01 and 0x02.
	 */
	static final byte p_rdb_DICS = (byte)0x01;
	static final byte p_rdb_DICR = (byte)0x02;



	/**
	 * SHA-256 and SHA-512 are assigned separate bits, 2 and 4, so OR-ing both gives 6 with each
	 * still testable.
	 */
	static final byte p_rdb_AUTHTYPE_SHA_256 = 0x00000002;
	static final byte p_rdb_AUTHTYPE_SHA_512 = 0x00000004;


	/**
	 * Two option bits, 0x01 and 0x02, that can be combined.
	 */
	static final byte HSICOPTIONS_ROOTAP = 0x01;
	static final byte HSICOPTIONS_UAPREP = 0x02;

/**
 * A plain int state value of 100, unrelated to the negative error ranges above.
 */
static final int PDTRN_XA_RDM_STANBYSTATE = 100;

}
