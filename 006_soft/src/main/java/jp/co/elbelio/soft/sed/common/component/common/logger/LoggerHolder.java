/*
 * Keeps one WcgLoggerIF per thread in an InheritableThreadLocal. Threads started after setLogger
 * copy the parent's logger, and getLogger returns null where none was set or inherited.
 */
package jp.co.elbelio.soft.sed.common.component.common.logger;

import jp.co.elbelio.soft.sed.common.component.common.WcgLoggerIF;

/**
 * 共通部品で使うロガークラスを操作する。
 * 
 * 
 * 
 *  
 */
public final class LoggerHolder {

	/** ロガーを保持するThreadLocal */
	private static ThreadLocal threadLogger = new InheritableThreadLocal();

	/**
	 * ロガーを設定するメソッド
	 * 
	 * @param wcgLogger
	 *            ロガー
	 */
	public static void setLogger(final WcgLoggerIF wcgLogger) {
		threadLogger.set(wcgLogger);
	}

	/**
	 * 保持したロガーを返すメソッド
	 * 
	 * @return WcgLoggerIF
	 */
	public static WcgLoggerIF getLogger() {
		return (WcgLoggerIF) threadLogger.get();
	}
}
