package jp.co.elbelio.soft.sed.common.component.common;

import java.util.ResourceBundle;

/**
 * LoggerIFインタフェース
 */
public interface WcgLoggerIF {

    /**
     * ログを初期化する
     *
     * @param logDirectory ログ出力先ディレクトリ
     * @param logFileName ログファイル名
     * @param logLevel ログレベル
     */
    void initLog(String logDirectory, String logFileName, String logLevel);

    /**
     * ログ出力に使うResourceBundleを設定する
     *
     * @param logServiceBundle 設定するResourceBundle
     */
    void initResourceBundle(ResourceBundle logServiceBundle);

    /**
     * 実行時例外を通知する
     * @param className 発生元のクラス名
     * @param methodName 発生元のメソッド名
     * @param i_messageID メッセージID
     * @param placeholder プレースホルダ
     * @param e 実行時例外
     */
    void printException(String className, String methodName,
                        String i_messageID, Object[] placeholder,
                        Exception e);

    /**
     * 警告を通知する
     * @param i_messageID メッセージID
     * @param placeholder プレースホルダ
     */
    void printWarning(String className, String methodName,
                      String i_messageID, Object[] placeholder);


    /**
     * 情報を通知する
     * @param i_messageID メッセージID
     * @param placeholder プレースホルダ
     */
    void printMsg(String className, String methodName,
                  String i_messageID, Object[] placeholder);

    /**
     * メソッド開始を通知する
     * @param i_messageID メッセージID
     * @param placeholder プレースホルダ
     */
    void printStartMethod(String className, String methodName,
                          String i_messageID, Object[] placeholder);


    /**
     * メソッド終了を通知する
     * @param i_messageID メッセージID
     * @param placeholder プレースホルダ
     */
    void printEndMethod(String className, String methodName,
                        String i_messageID, Object[] placeholder);


    /**
     * トレースメッセージを通知する
     * @param i_messageID メッセージID
     * @param placeholder プレースホルダ
     */
    void printTraceMsg(String className, String methodName,
                       String i_messageID, Object[] placeholder);

    /**
     * システムログを出力する
     * @param i_messageID メッセージID
     * @param placeholder プレースホルダ
     */
    void printSystemLog(String className, String methodName,
                        String i_messageID, Object[] placeholder, Exception i_Exception);

}
