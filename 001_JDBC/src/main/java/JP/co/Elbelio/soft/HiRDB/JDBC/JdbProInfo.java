/*
 * Holds the fixed identity values the driver reports about itself: names, version string and
 * numbers, product codes and the supported JDBC level. The major and minor numbers must match
 * DRIVER_VERSION, "10-00" giving 10 and 0.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

/** JDBCが持つプロダクト情報を管理するクラス */
class JdbProInfo {
    /** ドライバ名 */
    static final String DRIVER_NAME = "HiRDB_Type4_JDBC40_Driver";
    /** AP名 */
    static final String AP_NAME = "HiRDB_Type4_JDBC40_Driver";
    /** ドライバの版数 */
    static final String DRIVER_VERSION = "10-00";
    /**
     * Adds a third two-digit field to DRIVER_VERSION.
     */
    static final String DRIVER_VERSION_TYPE2 = "10-00-01";
    /** ドライバのメジャーバージョン */
    static final int DRIVER_MAJOR_VERSION = 10;
    /** ドライバのマイナーバージョン */
    static final int DRIVER_MINOR_VERSION = 0;
    /** 固有認識略称 */
    static final long DRIVER_IVRN = 0x100000;

    /** プロダクト種別 */
    static final int DRIVER_PRVR = -24;
    /** クライアントプロダクト版数記号 */
    static final byte[] RD_CLIENT_VVRR = {49, 48, 48, 48};

    /** JDBCのメジャーバージョン */
    static final int JDBC_MAJOR_VERSION = 4;
    /** JDBCのマイナーバージョン */
    static final int JDBC_MINOR_VERSION = 0;

}
