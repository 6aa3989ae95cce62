/*
 * Implements HntrTrace as a do-nothing tracer: it writes, stores and checks nothing, so a caller
 * can hold a HntrTrace without the native library. Every int method returns -1 and every other
 * method returns null, whatever the arguments.
 */
package jp.co.elbelio.soft.hntrlib2;

// 何も出力しないトレース実装
public class
HntrEmptyTrace
	implements HntrTrace
{
	
	public
	HntrEmptyTrace()
	{
	}

	
	public
	synchronized
	int
	setLogLevel( int logLevel )
	{
		// The argument is ignored; HntrJniTrace returns the previous level here, but this always
		// gives -1.
		return (-1);
	}

	public
	synchronized
	int
	getLogLevel()
	{
		return (-1);
	}

	public
	synchronized
	int
	setFileThreshold( int fileThreshold )
	{
		return (-1);
	}

	public
	synchronized
	int
	setShmThreshold( int shmThreshold )
	{
		return (-1);
	}

	public
	HntrErrCode
	startTrace( String appName, String logPath, int level, int size )
	{
		// Null, not an HntrErrCode, so callers must test for null before reading error details.
		return null;	
	}
	
	public
	HntrErrCode
	endTrace()
	{
		return null;
	}



	public
	HntrErrCode
	putWithId(int level, String msgId, String msg )
	{
		return null;
	}

	public
	HntrErrCode
	putWithIdMb(int level, String msgId, String msg )
	{
		return null;
	}

	public
	HntrErrCode
	putWithIdEx( int level, String appName, String msgId, String msg )
	{
		return null;
	}
	
	public
	HntrErrCode
	putWithIdExMb( int level, String appName, String msgId, String msg )
	{
		return null;
	}

	public
	HntrErrCode
	putWithMsgType( int level, String appName, String msgId, String msgType, String msg )
	{
		return null;
	}
	
	public
	HntrErrCode
	putWithMsgTypeMb( int level, String appName, String msgId, String msgType, String msg )
	{
		return null;
	}

	public
	HntrErrCode
	logFileClearByNum( String path, int count )
	{
		return null;
	}

	public
	HntrErrCode
	logFileClearByTime( String path, int days )
	{
		return null;
	}

	public
	HntrErrCode
	traceBackup( String path )
	{
		return null;
	}

	public
	HntrErrCode
	setEncoding( String encoding )
	{
		return null;
	}

	public
	String
	getEncoding()
	{
		return null;
	}

	public
	HntrErrCode
	chFileAttr( int mode )
	{
		return null;
	}
}
