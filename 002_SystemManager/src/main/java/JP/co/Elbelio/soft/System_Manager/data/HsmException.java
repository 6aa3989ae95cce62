/*
 * Checked exception that wraps an HsmError built from the constructor arguments and may also carry
 * a nested exception. The code and message setters write through to that HsmError. toString joins
 * the Throwable text, the error's text and, when present, the nested exception.
 */
package JP.co.Elbelio.soft.System_Manager.data;

public class HsmException extends Exception
{
	/**
	 * Every constructor assigns error_, so getErrorCode and the two setters reach it without a
	 * null check.
	 */
	HsmError error_ = null;
	Exception nestedException_ = null;

	/**
	 *  引数無しコンストラクタ
	 */
	public HsmException()
	{
		super();
		error_ = new HsmError();
	}

	/**
	 *  エラーコードを指定するコンストラクタ
	 */
	public HsmException( int errorCode )
	{
		super();
		error_ = new HsmError( errorCode );
	}

	/**
	 *  エラーコードとネストされる例外を指定するコンストラクタ
	 */
	public HsmException( int errorCode, Exception ex )
	{
		super();
		// The nested exception is stored first, so the same reference goes into the HsmError and
		// is returned by getNestedException.
		nestedException_ = ex;
		error_ = new HsmError( errorCode, nestedException_ );
	}

	/**
	 *  エラーコードとエラーメッセージを指定するコンストラクタ
	 */
	public HsmException( int errorCode, String message )
	{
		super();
		error_ = new HsmError( errorCode, message );
	}

	public HsmError getError()
	{
		return error_;
	}

	public int getErrorCode()
	{
		return error_.getCode();
	}

	public Exception getNestedException()
	{
		return nestedException_;
	}

	public void setErrorCode( int errorCode )
	{
		error_.setErrorCode( errorCode );
	}

	public void setErrorMessage( String errorMessage )
	{
		error_.setErrorMessage( errorMessage );
	}

	/**
	 * このインスタンスの文字列表現を返す
	 */
	public String toString()
	{
		String ret;

		ret = super.toString();

		ret += ( "\nHsmError:" + error_.toString() );
		// A nested exception is set only by the (int, Exception) constructor, so only instances
		// built that way get the extra line.
		if( nestedException_ != null )
		{
			ret += ( "\nnestedException:" + nestedException_ );
		}

		return ret;
	}
}
