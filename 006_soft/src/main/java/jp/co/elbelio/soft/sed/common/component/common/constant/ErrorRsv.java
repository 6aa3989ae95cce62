package jp.co.elbelio.soft.sed.common.component.common.constant;

/**
 * 共通定数のエラーメッセージキー定数クラスです。
 */
public final class ErrorRsv {

    /**
     * エラーメッセージキーを表します。
     */
    public static final String E00105 = "E00105";

    /**
     * メッセージキーを表します。
     */
    public static final String I90000 = "I90000";

    /**
     * メッセージキーを表します。
     */
    public static final String I90001 = "I90001";

    /**
     * メッセージキーを表します。
     */
    public static final String I90002 = "I90002";

    /**
     * エラーメッセージキーを表します。
     */
    public static final String E90003 = "E90003";

    /**
     * エラーメッセージキーを表します。
     */
    public static final String E90004 = "E90004";

    /**
     * エラーメッセージキーを表します。
     */
    public static final String E90005 = "E90005";

    /**
     * エラーメッセージキーを表します。
     */
    public static final String E90006 = "E90006";

    /**
     * エラーメッセージキーを表します。
     */
    public static final String E90007 = "E90007";

    /**
     * エラーメッセージキーを表します。
     */
    public static final String E90008 = "E90008";

    /**
     * エラーメッセージキーを表します。
     */
    public static final String E90009 = "E90009";

    /**
     * エラーメッセージキーを表します。
     */
    public static final String E90010 = "E90010";

    /**
     * エラーメッセージキーを表します。
     */
    public static final String E90011 = "E90011";

}
