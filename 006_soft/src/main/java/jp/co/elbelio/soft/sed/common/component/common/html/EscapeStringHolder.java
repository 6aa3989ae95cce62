package jp.co.elbelio.soft.sed.common.component.common.html;

/**
 * EscapeStringIFクラスを操作するクラス。
 * 
 * <pre>
 * 使い方)
 * EscapeStringHolder.setEscapeString()
 * でEscapeStringIFをthreadLocalに保持
 * EscapeStringHolder.getEscapeString();
 * で各実施クラスにおいてEscapeStringIFを取得するメソッド。
 * </pre>
 * 
 * 
 *  
 */
public final class EscapeStringHolder {

	/** EscapeStringIFを保持するThreadLocal */
	private static ThreadLocal escapeStringClass = new InheritableThreadLocal();

	/**
	 * 指定されたEscapeStringIFをThreadLocalに保持するメソッド。
	 * 
	 * @param escapeStringIF
	 *            エスケープ処理クラス
	 */
	public static void setEscapeString(final EscapeStringIF escapeStringIF) {
		escapeStringClass.set(escapeStringIF);
	}

	/**
	 * 保持したEscapeStringIFを返すメソッド
	 * 
	 * @return EscapeStringIF
	 */
	public static EscapeStringIF getEscapeString() {
		return (EscapeStringIF) escapeStringClass.get();
	}
}
