package jp.co.elbelio.soft.sed.common.component.common.exception;

public final class WcgTreeViewException extends WcgException {

	/**
	 * コンストラクタ
	 * 
	 * @param className	クラス名
	 * @param methodName	メソッド名
	 * @param key			キー
	 * @param params		メッセージ内容
	 */
	public WcgTreeViewException(final String className, final String methodName, final String key, final Object[] params){
	    super(className, methodName, key, params);
	}

}
