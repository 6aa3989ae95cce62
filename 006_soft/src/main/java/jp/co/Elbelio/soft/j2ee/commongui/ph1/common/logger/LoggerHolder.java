/*
 * Keeps one ChicLoggerIF per thread so request code can fetch it without passing it around;
 * HandlerBase.elParser reads it to report EL errors.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.ChicLoggerIF;

/**
 * 各リクエスト内で共通的に使用するLoggerを保持します。
 * <br>
 */
public class LoggerHolder {
    /**
     * Loggerを保持します。
     */
    private static ThreadLocal m_tls_logger = new InheritableThreadLocal();

    /**
     * Loggerを設定します。
     * <br>
     *
     * @param logger
     */
    public static void setLogger(ChicLoggerIF logger) {
        // Because the holder is an InheritableThreadLocal, threads started from this thread after
        // the call also see this logger.
        m_tls_logger.set(logger);
    }

    /**
     * Loggerを取得します。
     * <br>
     *
     * @return
     */
    public static ChicLoggerIF getLogger() {
        // Returns null on a thread where setLogger was never called and from which no value was
        // inherited.
        return (ChicLoggerIF) m_tls_logger.get();
    }
}
