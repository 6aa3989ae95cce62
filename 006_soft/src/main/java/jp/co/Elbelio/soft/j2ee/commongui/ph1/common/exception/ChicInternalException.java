/*
 * Subtype of ChicException adding nothing; its constructor hands the four values to the parent
 * unchanged.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception;

/**
 * 内部チェック失敗で発生する例外を表すクラス.<br>
 */
public class ChicInternalException extends ChicException {

	public ChicInternalException(
		String className,
		String methodName,
		String key,
		Object[] params)
	{
		super(className, methodName, key, params);
	}
}
