package jp.co.elbelio.soft.sed.common.component.common.exception;

/**
 * WcgException
 * 
 * 
 * 
 */

public class WcgException extends Exception {

	/** クラス名 */
	private String className = null;
	/** メソッド名 */
	private String methodName = null;
	/** キー */
	private String key = null;
	/** メッセージ内容 */
	private Object[] params = null;
	
	/**
	 * コンストラクタ
	 * 
	 * @param className	クラス名
	 * @param methodName	メソッド名
	 * @param key			キー
	 * @param params		メッセージ内容
	 */
	public WcgException(final String className, final String methodName, final String key, final Object[] params){
	    super();
	    this.className = className;
	    this.methodName = methodName;
	    this.key = key;
	    this.params = params;
	}
	
	/**
	 * クラス名を返す
	 * 
	 * @return クラス名
	 */
	public String get_className() {
	    return className;
	}
	
	/**
	 * メソッド名を返す
	 * 
	 * @return メソッド名
	 */
	public String get_methodName() {
	    return methodName;
	}
	
	/**
	 * キーを返す
	 * 
	 * @return キー
	 */
	public String get_key() {
	    return key;
	}
	
	/**
	 *メッセージ内容を返す 
	 * 
	 * @return メッセージ内容
	 */
	public Object[] get_params() {
	    return params;
	}
}
