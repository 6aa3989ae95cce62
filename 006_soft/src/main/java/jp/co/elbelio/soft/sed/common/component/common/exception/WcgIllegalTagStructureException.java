package jp.co.elbelio.soft.sed.common.component.common.exception;

public final class WcgIllegalTagStructureException extends WcgException {

	/**
	 * コンストラクタ
	 * 
	 * @param className
	 * @param methodName
	 * @param key
	 * @param params
	 */
	public WcgIllegalTagStructureException(final String className, final String methodName, final String key, final Object[] params){
	    super(className, methodName, key, params);
	}

}
