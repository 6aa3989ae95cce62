/*
 * Subtype of ChicException with no added state; its constructor forwards all four values
 * unchanged.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception;

/**
 * APデータチェックで発生する例外を表すクラス.<br>
 */
public class ChicAPDataException extends ChicException {

	public ChicAPDataException(
		String className,
		String methodName,
		String key,
		Object[] params)
	{
		super(className, methodName, key, params);
	}
}
