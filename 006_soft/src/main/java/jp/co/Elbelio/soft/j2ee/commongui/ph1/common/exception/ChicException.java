/*
 * Base checked exception for the common GUI. It records the class and method that raised it, plus
 * a message key and its parameters, all set once in the constructor and read back through the
 * getters.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception;

/**
 * 共通GUIの例外を表すクラス.<br>
 */
public class ChicException extends Exception {

	private String m_className = null;	// クラス名
	private String m_methodName = null; // メソッド名
	private String m_key = null;		// 例外メッセージキー
	private Object[] m_params = null;	// 例外メッセージパラメータ

	/**
	 * The no-argument Exception constructor runs implicitly, so getMessage() returns null; the
	 * params array is kept by reference, not copied.
	 */
	public ChicException(
		String className,
		String methodName,
		String key,
		Object[] params)
	{
		m_className = className;
		m_methodName = methodName;
		m_key = key;
		m_params = params;
	}

	/**
	 * クラス名を返す.<br>
	 *
	 * @return String
	 */
	public String get_className() {
		return m_className;
	}

	/**
	 * メソッド名を返す.<br>
	 *
	 * @return String
	 */
	public String get_methodName() {
		return m_methodName;
	}

	/**
	 * メッセージキーを返す.<br>
	 *
	 * @return String
	 */
	public String get_key() {
		return m_key;
	}

	/**
	 * パラメータを返す.<br>
	 *
	 * @return Object[]
	 */
	public Object[] get_params() {
		return m_params;
	}
}
