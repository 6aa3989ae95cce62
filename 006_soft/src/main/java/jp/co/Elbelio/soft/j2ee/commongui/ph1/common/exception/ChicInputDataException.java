/*
 * Subtype of ChicException with no state of its own; the constructor passes every value straight
 * to the parent.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception;

/**
 * 入力データチェックで発生する例外を表すクラス.<br>
 */
public class ChicInputDataException extends ChicException {

	public ChicInputDataException(
		String className,
		String methodName,
		String key,
		Object[] params)
	{
		super(className, methodName, key, params);
	}
}
