package jp.co.Elbelio.soft.j2ee.commongui.ph1.common;

import java.util.ResourceBundle;

/**
 * ChicLoggerを使用する際にはこのインタフェースを実装しContextListenerの
 * contextInitialized(ServletContextEvent)で初期化します。
 * これを実装するロガーは次の要件を満たす必要があります。<br>
 * ・以下に示すメソッド名と同じメソッド名であること <br>
 * ・メッセージの言語判定をリソースバンドルを元に行うこと <br>
 * ・メッセージ本文は引数からフォーマットされ、フォーマットされた文字列が
 *   出力されること
 */
public interface ChicLoggerIF {

	/**
	 * initLog
	 * logの初期化に必要な情報が存在する場合は各引数に渡されます。
	 * 存在しない場合はnullが渡されます。
	 * @param logger
	 * @param fileNamePrefix
	 * @param ext
	 */
	public void initLog(
		String logger,
		String fileNamePrefix,
		String ext);
	/**
	 * initResourceBundle
	 * リソースバンドルが存在する場合は引数に渡されます。
	 * 存在しない場合はnullが渡されます。
	 * @param rb
	 */
	public void initResourceBundle(ResourceBundle rb);
	
	/**
	 * printException
	 * @param className
	 * @param methodName
	 * @param messageKey
	 * @param values
	 * @param t
	 */
	public void printException(
		String className,
		String methodName,
		String messageKey,
		Object[] values,
		Exception t);
	/**
	 * printWarning
	 * @param className
	 * @param methodName
	 * @param messageKey
	 * @param values
	 */
	public void printWarning(
		String className,
		String methodName,
		String messageKey,
		Object[] values);
	/**
	 * printMsg
	 * @param className
	 * @param methodName
	 * @param messageKey
	 * @param values
	 */
	public void printMsg(
		String className,
		String methodName,
		String messageKey,
		Object[] values);
	/**
	 * printStartMethod
	 * @param className
	 * @param methodName
	 * @param messageKey
	 * @param values
	 */
	public void printStartMethod(
		String className,
		String methodName,
		String messageKey,
		Object[] values);
	/**
	 * printEndMethod
	 * @param className
	 * @param methodName
	 * @param messageKey
	 * @param values
	 */
	public void printEndMethod(
		String className,
		String methodName,
		String messageKey,
		Object[] values);
	/**
	 * printTraceMsg
	 * @param className
	 * @param methodName
	 * @param messageKey
	 * @param values
	 */
	public void printTraceMsg(
		String className,
		String methodName,
		String messageKey,
		Object[] values);
	
	/**
	 * printSystemLog
	 * システムログ出力用のメソッド
	 * @param rbname
	 * @param key
	 * @param className 常駐プロセスクラス名
	 * @param values
	 * @param e
	 */
	public void printSystemLog(
			String rbname,
			String key,
			String className,
			Object[] values,
			Exception e);

}
