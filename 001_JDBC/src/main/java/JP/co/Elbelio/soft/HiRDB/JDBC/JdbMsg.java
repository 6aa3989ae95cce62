/*
 * Holds the driver's error and warning message texts and the return codes that go with them,
 * grouped by where they arise: general driver checks, statement, prepared and callable statement
 * parameters, result-set getters and cursor moves, argument checks and data-source settings. Each
 * message string begins with its own id (for example KFPJ20002-E), and each id has a matching
 * negative int return code. Some texts carry indexed placeholders {0}, {1}, {2} to be filled in
 * order; others end in "=" or "," so a value is added straight after the text. A few short
 * fragments and the SQLSTATE strings complete the set.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

/**
 * Every member is a static final String or int set from a constant expression, so each is a
 * compile-time constant. Classes that use one get its value copied in when they are compiled, so
 * after changing a text or code here, those classes have to be recompiled too.
 */
class JdbMsg {

    /* ユーザへのエラーメッセージ */
    static final String KFPJ01017E =
	"KFPJ01017-E Invalid table type,index={0},table type={1}";
    /**
     * Each error return code is the negative of 1000000 plus the message number, e.g. KFPJ01017
     * gives -(1000000 + 1017) = -1001017, and KFPJ20002 gives -1020002.
     */
    static final int KFPJ01017E_RC = -1001017;

    /* エラーメッセージ(ドライバ内SystemError以外) */
    static final String KFPJ20002E =
	"KFPJ20002-E Statement closed";
    static final String KFPJ20003E =
	"KFPJ20003-E Failed character convert";
    static final String KFPJ20004E =
	"KFPJ20004-E Unable to read java.io.Reader or java.io.InputStream";
    static final String KFPJ20006E =
	"KFPJ20006-E Connection closed";
    static final String KFPJ20009E =
	"KFPJ20009-E Not support method,method=";
    static final String KFPJ20010E =
	"KFPJ20010-E Unable to execute batch SQL returned ResultSet " +
	"or out parameters,SQL=";
    static final String KFPJ20011E =
	"KFPJ20011-E Not support fetch direction,direction=";
    static final String KFPJ20012E =
	"KFPJ20012-E Invalid fetch size,size=";
    /**
     * The escaped quotes are part of the text, so the property name shows up inside double quotes
     * in the message.
     */
    static final String KFPJ20014E =
	"KFPJ20014-E Invalid \"HiRDB_for_Java_SQL_IN_NUM\" value,value=";
    static final String KFPJ20015E =
	"KFPJ20015-E Invalid \"HiRDB_for_Java_SQL_OUT_NUM\" value,value=";
    static final String KFPJ20016E =
	"KFPJ20016-E Invalid \"HiRDB_for_Java_SQLWARNING_LEVEL\" value,value=";
    /**
     * Only the id and one space are fixed here, so the rest of the message has to be built after
     * it; ADD20018 has its own leading space, so adding a word and then ADD20018 gives a text such
     * as "KFPJ20018-E Statement closed".
     */
    static final String KFPJ20018E =
	"KFPJ20018-E ";
    static final String KFPJ20020E =
	"KFPJ20020-E java.io.InputStream or java.io.Reader already closed";
    /**
     * The one placeholder names the thing that was closed; it comes right before the fixed word
     * "closed".
     */
    static final String KFPJ20021E =
	"KFPJ20021-E Unable to use locator. reason {0} closed";
    static final String KFPJ20022E =
	"KFPJ20022-E Unable to get unwrapped object,class=";
    static final String KFPJ20023E =
	"KFPJ20023-E Unable to use Blob after free";
    /**
     * Two placeholders: {0} is the directory and {1} the reason, in that order.
     */
    static final String KFPJ20024E =
	"KFPJ20024-E Invalid directory {0} specified by PDTAAPINFPATH,reason={1}";
    /**
     * Three placeholders in the order file, reason, method; a caller that passes only two leaves
     * {2} unfilled.
     */
    static final String KFPJ20025E =
        "KFPJ20025-E File access failed,file={0},reason={1},method={2}";
    /**
     * The text ends in "code=", so one of the four-digit ADD20210_CODE strings below goes right
     * after it.
     */
    static final String KFPJ20210E =
	    "KFPJ20210-E Invalid escape syntax,code=";
    /**
     * Codes are kept as strings, not ints, so the leading zeros stay in the message, e.g.
     * "...code=0003" rather than "...code=3".
     */
    static final String ADD20210_CODE_1 =
        "0001";
    static final String ADD20210_CODE_2 =
        "0002";
    static final String ADD20210_CODE_3 =
        "0003";
    static final String ADD20210_CODE_4 =
        "0004";
    static final String ADD20210_CODE_5 =
        "0005";
    static final String ADD20210_CODE_6 =
        "0006";
    static final String ADD20210_CODE_7 =
        "0007";
    static final String ADD20210_CODE_8 =
        "0008";
	/**
	 * Starts with a space so it can go right after a word with no separator, as in the KFPJ20018E
	 * example above.
	 */
	static final String ADD20018 =
		" closed";
    /* リターンコード(ドライバ内SystemError以外) */
    static final int KFPJ20002E_RC = -1020002;
    /**
     * Return codes are listed in the same order as the message strings above and follow the same
     * minus-1000000 rule, e.g. KFPJ20025 gives -1020025.
     */
    static final int KFPJ20003E_RC = -1020003;
    static final int KFPJ20004E_RC = -1020004;
    static final int KFPJ20006E_RC = -1020006;
    static final int KFPJ20009E_RC = -1020009;
    static final int KFPJ20010E_RC = -1020010;
    static final int KFPJ20011E_RC = -1020011;
    static final int KFPJ20012E_RC = -1020012;
    static final int KFPJ20014E_RC = -1020014;
    static final int KFPJ20015E_RC = -1020015;
    static final int KFPJ20016E_RC = -1020016;
    static final int KFPJ20018E_RC = -1020018;
    static final int KFPJ20020E_RC = -1020020;
    static final int KFPJ20021E_RC = -1020021;
    static final int KFPJ20022E_RC = -1020022;
    static final int KFPJ20023E_RC = -1020023;
    static final int KFPJ20024E_RC = -1020024;
    static final int KFPJ20025E_RC = -1020025;

    /**
     * Same rule for the escape-syntax error: -(1000000 + 20210) = -1020210.
     */
    static final int KFPJ20210E_RC = -1020210;

    /* エラーメッセージ(SystemError含む) */
    static final String KFPJ20101E =
	"KFPJ20101-E Unable to register Driver";

    /* リターンコード(SystemError含む) */
    static final int KFPJ20101E_RC = -1020101;

    /* エラーメッセージ */
    static final String KFPJ20205E =
	"KFPJ20205-E Unable to use \"{0}\" method in XA connection";
    /**
     * The -W suffix marks a warning and not an error; the text ends in "=" so the ResultSet type
     * that was used instead can be added after it.
     */
    static final String KFPJ20206W =
	"KFPJ20206-W Not support TYPE_SCROLL_SENSITIVE ResultSet type." +
	"Changed ResultSet type,ResultSet type=";
    static final String KFPJ20207W =
	"KFPJ20207-W Not support CONCUR_UPDATABLE ResultSet concurrency." +
	"Changed ResultSet concurrency,ResultSet concurrency=";
    static final String KFPJ20208E =
	"KFPJ20208-E Invalid ResultSet type,type=";
    static final String KFPJ20209E =
	"KFPJ20209-E Invalid ResultSet concurrency,concurrency=";
    static final String KFPJ20212E =
	"KFPJ20212-E Invalid {0} value,value=\"{1}\"";
    static final String KFPJ20213E =
	"KFPJ20213-E Invalid ResultSet holdability ";

    /* リターンコード */
    static final int KFPJ20205E_RC = -1020205;
    /**
     * These two warning codes are the only return codes here that do not follow the minus-1000000
     * rule; 0 means no error.
     */
    static final int KFPJ20206W_RC = 0; // リターンコードなし。エラーでない
    static final int KFPJ20207W_RC = 0;	// リターンコードなし。エラーでない
    static final int KFPJ20208E_RC = -1020208;
    static final int KFPJ20209E_RC = -1020209;
    static final int KFPJ20212E_RC = -1020212;
    static final int KFPJ20213E_RC = -1020213;

    /* 一般的なステートメント部分 */

    /* エラーメッセージ */
    static final String KFPJ20302E =
	"KFPJ20302-E Invalid max rows value,value=";
    static final String KFPJ20303E =
	"KFPJ20303-E Invalid SQL Statement";
    static final String KFPJ20304E =
	"KFPJ20304-E Invalid query timeout value,value=";
    static final String KFPJ20305E =
	"KFPJ20305-E Invalid max field size,size=";
    static final String KFPJ20306E =
	"KFPJ20306-E Unable to perform executeQuery this SQL";
    static final String KFPJ20307E =
	"KFPJ20307-E Unable to perform executeUpdate this SQL";
    static final String KFPJ20309E =
        "KFPJ20309-E Number of registration exceeded max entry";

    /* リターンコード */
    static final int KFPJ20302E_RC = -1020302;
    static final int KFPJ20303E_RC = -1020303;
    static final int KFPJ20304E_RC = -1020304;
    static final int KFPJ20305E_RC = -1020305;
    static final int KFPJ20306E_RC = -1020306;
    static final int KFPJ20307E_RC = -1020307;
    static final int KFPJ20309E_RC = -1020309;

    /* PreparedStatement */

    /* エラーメッセージ */
    static final String KFPJ20410E =
	"KFPJ20410-E Not support this SQL type,type=";
    static final String KFPJ20411E =
	"KFPJ20411-E Not set parameter,index=";
    /**
     * Two placeholders: the code goes in {0} and its description in the brackets as {1}.
     */
    static final String KFPJ20412E =
	"KFPJ20412-E Invalid parameter,code={0}({1})";
    /**
     * Fills the {0} of KFPJ20412E along with ADD20412_INFO_1 as {1}, giving "KFPJ20412-E Invalid
     * parameter,code=01(invalid length)".
     */
    static final String ADD20412_CODE_1 =
	"01";
    static final String ADD20412_INFO_1 =
	"invalid length";
    static final String KFPJ20413E =
	"KFPJ20413-E Invalid parameter index,index=";
    static final String KFPJ20417E =
	"KFPJ20417-E Unable to convert object to SQL type," +
	"object=\"{0}\",SQL type=\"{1}\"";
    /**
     * A fixed text with nothing added; it reports a parameter object of the wrong type for an
     * array column.
     */
    static final String KFPJ20418E =
	"KFPJ20418-E Invalid object type of array parameter";    
	// カラムが配列以外の場合
    static final String KFPJ20425E =
	"KFPJ20425-E Specified column not array column";
    static final String KFPJ20430E =
	"KFPJ20430-E Unable to adapt data to table definition";
    /**
     * Placeholder order is data type first and then parameter index, which is the reverse of the
     * getter messages further down, so a caller must pass its arguments in this order.
     */
    static final String KFPJ20431E =
	"KFPJ20431-E Invalid data beside the range of table definition " +
	"or unable to adapt,data type={0},parameter index={1}";
    /**
     * Placeholder order here is type, then index.
     */
    static final String KFPJ20432E =
	"KFPJ20432-E Not support this parameter type,type={0},index={1}";


    /* リターンコード */
    static final int KFPJ20406E_RC = -1020406;
    static final int KFPJ20407E_RC = -1020407;
    static final int KFPJ20410E_RC = -1020410;
    static final int KFPJ20411E_RC = -1020411;
    static final int KFPJ20412E_RC = -1020412;
    static final int KFPJ20413E_RC = -1020413;
    static final int KFPJ20415E_RC = -1020415;
    static final int KFPJ20416E_RC = -1020416;
    static final int KFPJ20417E_RC = -1020417;
    static final int KFPJ20418E_RC = -1020418;
    static final int KFPJ20425E_RC = -1020425;
    static final int KFPJ20430E_RC = -1020430;
    static final int KFPJ20431E_RC = -1020431;
    static final int KFPJ20432E_RC = -1020432;

    /* CallableStatement */

    /* エラーメッセージ */
    static final String KFPJ20502E =
	"KFPJ20502-E Unable to get data, parameter index={0}, data type={1}";
    /**
     * The parameter name goes after "name="; a space follows each comma in the CallableStatement
     * texts, while most other groups have none.
     */
    static final String KFPJ20507E =
	"KFPJ20507-E Invalid parameter name, name=";
    static final String KFPJ20508E =
	"KFPJ20508-E Invalid scale, scale=";
    /**
     * Two placeholders: {0} is the parameter index and {1} describes the parameter.
     */
    static final String KFPJ20509E =
	"KFPJ20509-E Unable to use this method for parameter, " +
	"index={0}, parameter={1}";

    /* リターンコード */
    static final int KFPJ20502E_RC = -1020502;
    static final int KFPJ20507E_RC = -1020507;
    static final int KFPJ20508E_RC = -1020508;
    static final int KFPJ20509E_RC = -1020509;

    /* ResultSet部分 */

    /* エラーメッセージ */
    static final String KFPJ20601E =
	"KFPJ20601-E Invalid column name,column name=";
    /**
     * All the getter-failure texts from here down to KFPJ20637E share one layout: the getter name
     * in quotes, then column index as {0} and data type as {1}.
     */
    static final String KFPJ20604E =
	"KFPJ20604-E Unable to get data by \"getString\" method," +
	"column index={0},data type={1}";
    static final String KFPJ20605E =
	"KFPJ20605-E Unable to get data by \"getBoolean\" method," +
	"column index={0},data type={1}";
    static final String KFPJ20606E =
	"KFPJ20606-E Unable to get data by \"getByte\" method," +
	"column index={0},data type={1}";
    static final String KFPJ20607E =
	"KFPJ20607-E Unable to get data by \"getShort\" method," +
	"column index={0},data type={1}";
    static final String KFPJ20608E =
	"KFPJ20608-E Unable to get data by \"getInt\" method," +
	"column index={0},data type={1}";
    static final String KFPJ20609E =
	"KFPJ20609-E Unable to get data by \"getLong\" method," +
	"column index={0},data type={1}";
    static final String KFPJ20610E =
	"KFPJ20610-E Unable to get data by \"getFloat\" method," +
	"column index={0},data type={1}";
    static final String KFPJ20611E =
	"KFPJ20611-E Unable to get data by \"getDouble\" method," +
	"column index={0},data type={1}";
    static final String KFPJ20612E =
	"KFPJ20612-E Unable to get data by \"getBigDecimal\" method," +
	"column index={0},data type={1}";
    static final String KFPJ20613E =
	"KFPJ20613-E Unable to get data by \"getBytes\" method," +
	"column index={0},data type={1}";
    static final String KFPJ20614E =
	"KFPJ20614-E Unable to get data by \"getDate\" method," +
	"column index={0},data type={1}";
    static final String KFPJ20615E =
	"KFPJ20615-E Unable to get data by \"getTime\" method," +
	"column index={0},data type={1}";
    static final String KFPJ20616E =
	"KFPJ20616-E Unable to get data by \"getTimestamp\" method," +
	"column index={0},data type={1}";
    static final String KFPJ20617E =
	"KFPJ20617-E Unable to get data by \"getAsciiStream\" method," +
	"column index={0},data type={1}";
    static final String KFPJ20618E =
	"KFPJ20618-E Unable to get data by \"getUnicodeStream\" method," +
	"column index={0},data type={1}";
    static final String KFPJ20619E =
	"KFPJ20619-E Unable to get data by \"getBinaryStream\" method," +
	"column index={0},data type={1}";
    static final String KFPJ20621E =
	"KFPJ20621-E ResultSet closed";
    static final String KFPJ20622E =
	"KFPJ20622-E Unable to get data by \"getCharacterStream\" method," +
	"column index={0},data type={1}";
    /**
     * The column index that was rejected goes after "index=".
     */
    static final String KFPJ20627E =
	"KFPJ20627-E Invalid column index,index=";
    static final String KFPJ20629E =
	"KFPJ20629-E Invalid scale,scale=";
    static final String KFPJ20630E =
	"KFPJ20630-E Invalid data format for java.sql.Date";
    static final String KFPJ20631E =
	"KFPJ20631-E Invalid data format for java.sql.Time";
    static final String KFPJ20632E =
	"KFPJ20632-E Invalid data format for java.sql.Timestamp";
    static final String KFPJ20633E =
	"KFPJ20633-E Unable to scroll cursor due to current ResultSet type TYPE_FORWARD_ONLY";
    /**
     * A fixed text reporting an argument of zero.
     */
    static final String KFPJ20635E =
	"KFPJ20635-E Zero specified";
    static final String KFPJ20636E =
	"KFPJ20636-E Invalid cursor position";
    static final String KFPJ20637E =
        "KFPJ20637-E Unable to get data by \"getBlob\" method," +
        "column index={0},data type={1}";    

    /* リターンコード */
    static final int KFPJ20601E_RC = -1020601;
    static final int KFPJ20604E_RC = -1020604;
    static final int KFPJ20605E_RC = -1020605;
    static final int KFPJ20606E_RC = -1020606;
    static final int KFPJ20607E_RC = -1020607;
    static final int KFPJ20608E_RC = -1020608;
    static final int KFPJ20609E_RC = -1020609;
    static final int KFPJ20610E_RC = -1020610;
    static final int KFPJ20611E_RC = -1020611;
    static final int KFPJ20612E_RC = -1020612;
    static final int KFPJ20613E_RC = -1020613;
    static final int KFPJ20614E_RC = -1020614;
    static final int KFPJ20615E_RC = -1020615;
    static final int KFPJ20616E_RC = -1020616;
    static final int KFPJ20617E_RC = -1020617;
    static final int KFPJ20618E_RC = -1020618;
    static final int KFPJ20619E_RC = -1020619;
    static final int KFPJ20621E_RC = -1020621;
    static final int KFPJ20622E_RC = -1020622;
    static final int KFPJ20627E_RC = -1020627;
    static final int KFPJ20629E_RC = -1020629;
    static final int KFPJ20630E_RC = -1020630;
    static final int KFPJ20631E_RC = -1020631;
    static final int KFPJ20632E_RC = -1020632;
    static final int KFPJ20633E_RC = -1020633;
    static final int KFPJ20635E_RC = -1020635;
    static final int KFPJ20636E_RC = -1020636;
    static final int KFPJ20637E_RC = -1020637;

    /* エラーメッセージ */
    // 引数の値が不正
    static final String KFPJ21001E =
	"KFPJ21001-E Invalid argument. number:{0},value:{1},method:{2}";
    /**
     * The 30000 limit is written into the text and not filled from a parameter, so changing the
     * limit elsewhere would not change this message.
     */
    static final String KFPJ21002E =
	"KFPJ21002-E More than 30000 elements in multi-value column";

    /* リターンコード */
    static final int KFPJ21001E_RC = -1021001;
    static final int KFPJ21002E_RC = -1021002;

    /* DataSource系 */

    /* エラーメッセージ */
    static final String KFPJ50003E =
	"KFPJ50003-E Invalid login timeout value,value=";
    /**
     * A fixed text with no value added.
     */
    static final String KFPJ50008E =
	"KFPJ50008-E Invalid character set";
    static final String KFPJ50009E =
	"KFPJ50009-E Invalid description value,value=";

    /* リターンコード */
    static final int KFPJ50003E_RC = -1050003;
    static final int KFPJ50008E_RC = -1050008;
    static final int KFPJ50009E_RC = -1050009;

    /* SQLSTATE */
    static final String R0000 = "00000";
    /**
     * Class 01 in the SQL standard marks a warning, while "00000" is the standard state for
     * successful completion.
     */
    static final String R1J00 = "01J00";
    static final String R2400 = "R2400";

}
