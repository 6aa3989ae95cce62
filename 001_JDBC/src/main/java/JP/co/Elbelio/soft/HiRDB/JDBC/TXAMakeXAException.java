package JP.co.Elbelio.soft.HiRDB.JDBC;

import javax.transaction.xa.XAException;

/**
 * Factories for XAException. Every variant sets errorCode from its XA code argument. Only the
 * first and third variants start the text with the KFPJ80102-E header.
 */
public class TXAMakeXAException
{
	/**
	*	XAExceptionの作成処理<BR>
	*	XAResourceの実装するメソッドで、XAExceptionスローの為に使用。<BR>
	*	@param method		XAエラーが発生したメソッド名<BR>
	*	@param reason		XAエラーになった主理由<BR>
	*	@param txadriverCode		XAエラーにした理由の様な情報<BR>
	*	@param XAErrCode	XA用ERRCODE<BR>
	*	@return				作成された例外オブジェクト<BR>
	*/
	public static XAException generateXAException(String method, String reason,
										int txadriverCode, int XAErrCode)
		{
		String messageStr = TXAConstant.KFPJ80102E + method + TXAConstant.ADD80102_1 + reason
							+ TXAConstant.ADD80102_2 + Integer.toString(txadriverCode);

		// XAException(String) leaves errorCode at 0, so the XA code must be assigned after
		// construction.
		XAException xaex = new XAException(messageStr);
		xaex.errorCode = XAErrCode;

		return xaex;
		}
	/**
	*	XAExceptionの作成処理<BR>
	*	XAResourceの実装するメソッドで、XAExceptionスローの為に使用。<BR>
	*	@param method		XAエラーが発生したメソッド名<BR>
	*	@param xaerrorcode	XA用ERRCODE<BR>
	*	@return				作成された例外オブジェクト<BR>
	*/
	public static XAException generateXAException(String method, int xaerrorcode)
		{
		// XAException(int) stores the code itself, and no message text is built here.
		XAException xaex = new XAException(xaerrorcode);

		return xaex;
		}
	/**
	*	XAExceptionの作成処理<BR>
	*	XAResourceの実装するメソッドで、XAExceptionスローの為に使用。<BR>
	*	@param method		XAエラーが発生したメソッド名<BR>
	*	@param reason		XAエラーになった主理由<BR>
	*	@param txadriverCode		XAエラーにした理由の様な情報<BR>
	*	@param XAErrCode	XA用ERRCODE<BR>
	*	@param x			致命的／重大度高のＳＱＬ例外<BR>
	*	@param m_parent		PrdbConnection<BR>
	*	@return				作成された例外オブジェクト<BR>
	*/
	public static XAException generateXAException(String method, String reason,
										int txadriverCode, int XAErrCode, CltException x,
										PrdbConnection m_parent)
		{
		StringBuffer errorMsg = new StringBuffer(TXAConstant.KFPJ80102E);
		errorMsg.append(method).append(TXAConstant.ADD80102_1).append(reason);
		errorMsg.append(TXAConstant.ADD80102_2).append(Integer.toString(txadriverCode));

		StringBuffer ErrorInfo = x.getErrorInfo();
		String exMessage = x.getMessage();
		// Error info, when present, goes on a new line, with the exception message right after it
		// and no separator.
		if (ErrorInfo.length() > 0) {
			errorMsg.append("\n");
			errorMsg.append(ErrorInfo);
			if (exMessage != null) {
				errorMsg.append(exMessage);
			}
		} else if (exMessage != null) {
			errorMsg.append("\n");
			errorMsg.append(exMessage);
		}
		//サーバＩＤ追加
		if (exMessage != null && m_parent != null && m_parent.m_ServerId != null) {
			errorMsg.append(TXAConstant.PD_CONNECTION_ID1).append(m_parent.m_ServerId).append(TXAConstant.PD_CONNECTION_ID2);
		}
		String messStr = new String(errorMsg);
		XAException xaex = new XAException(messStr);
		xaex.errorCode = XAErrCode;

		return xaex;
		}
	/**
	*	XAExceptionの作成処理<BR>
	*	XAResourceの実装するメソッドで、XAExceptionスローの為に使用。<BR>
	*	@param method		XAエラーが発生したメソッド名<BR>
	*	@param errorCode	XA用ERRCODE<BR>
	*	@param x			特定可能な例外<BR>
	*	@param m_parent		PrdbConnection<BR>
	*	@return				作成された例外オブジェクト<BR>
	*/
	public static XAException generateXAException(String method,
								int errorCode, CltException x, PrdbConnection m_parent)
		{
		String messageStr;

		StringBuffer ErrorInfo = x.getErrorInfo();
		String exMessage = x.getMessage();
		// There is no KFPJ80102-E header here. With a null message the text is the error info
		// alone, and no server id is added.
		if (exMessage != null) {
			ErrorInfo.append(exMessage);
			//サーバＩＤ追加
			if (m_parent != null && m_parent.m_ServerId != null) {
				ErrorInfo.append(TXAConstant.PD_CONNECTION_ID1).append(m_parent.m_ServerId).append(TXAConstant.PD_CONNECTION_ID2);
			}
		}
		messageStr = new String(ErrorInfo);

		XAException xaex = new XAException(messageStr);
		xaex.errorCode = errorCode;

		return xaex;
		}
}
