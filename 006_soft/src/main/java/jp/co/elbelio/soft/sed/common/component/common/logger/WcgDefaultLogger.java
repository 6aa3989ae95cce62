/*
 * Implements WcgLoggerIF with print methods whose bodies are empty, so every message, argument
 * array and exception passed to them is discarded without output. Only the two init methods do
 * anything, each copying a value into a field.
 */
package jp.co.elbelio.soft.sed.common.component.common.logger;

import java.util.ResourceBundle;

import jp.co.elbelio.soft.sed.common.component.common.WcgLoggerIF;

/**
 * 共通部品で使用される、デフォルトのロガークラス。ログを出力しない。
 * 
 * 
 * 
 *  
 */
public final class WcgDefaultLogger implements WcgLoggerIF{

	/** リソースバンドル */
	private ResourceBundle rb = null;
	/** applicationName */
	private String appName = null;
	
	// 以下ログのメソッド。処理なし。	
	public void printEndMethod(final String className, final String methodName, final String key, final Object[] msg) {}
    /**
     * The exception is dropped as well: it is neither printed nor rethrown.
     */
    public void printException(final String className, final String methodName, final String key, final Object[] msg, final Exception e) {}
    public void printMsg(final String className, final String methodName, final String key, final Object[] msg) {}
	public void printStartMethod(final String className, final String methodName, final String key, final Object[] msg) {}
	public void printSystemLog(final String className, final String methodName, final String key, final Object[] msg, final Exception e) {}
	public void printTraceMsg(final String className, final String methodName, final String key, final Object[] msg) {}
	public void printWarning(final String className, final String methodName, final String key, final Object[] msg) {}

	/**
	 * Only applicationName is kept; the configuration path and file name are ignored, so no log
	 * file is opened.
	 */
	public void initLog(final java.lang.String applicationName, final java.lang.String logConfFilePath, final java.lang.String logConfFileName) {
		appName = applicationName;	
	}
	public void initResourceBundle(final java.util.ResourceBundle rb){
		this.rb = rb;
	}

}
