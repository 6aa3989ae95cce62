/*
 * Wraps the native hntr2tj trace library behind HntrTrace. A static initializer tries to load it
 * once, and each operation either forwards to a private static native method or, if loading
 * failed, returns null (the int setters return the Java-side value instead). The log level and the
 * two thresholds are kept in instance fields. isLevelOK checks them before any put call, so a
 * filtered message never reaches native code. startTrace should come first: it records the
 * application name that putWithId and putWithIdMb send, and it arms finalize to call endTrace.
 */
package jp.co.elbelio.soft.hntrlib2;

public class
HntrJniTrace
	implements HntrTrace
{
	/**
	 * Written only by the static block below; every wrapper tests it before making a native call.
	 */
	private static boolean cs_bIsAvailableHntrlib = false;
	
	/**
	 * -1 turns all output off (see isLevelOK); the setters accept only -1 to 1000.
	 */
	private int m_iLogLevel = 0;
	private int m_iFileThreshold = 0;
	private int m_iShmThreshold = 0;
	private String m_appName = null;
	/**
	 * Set by startTrace and never cleared, so finalize calls endTrace whenever startTrace ran with
	 * the library loaded.
	 */
	private boolean m_bTraceStarted = false;
	
	//
	//----ネイティブライブラリ hntr2tj のロード
	//
	static
	{
		try{
			// Catching Throwable also covers UnsatisfiedLinkError; the class still loads and falls
			// back to returning null or -1-free Java values.
			System.loadLibrary( "hntr2tj" );
			cs_bIsAvailableHntrlib=true;
		}catch(Throwable e){
			System.out.println(e);
			cs_bIsAvailableHntrlib=false;
		}
	}
	
	
	//オブジェクト破棄時にトレースを終了する
	public
	void
	finalize()
	{
		// Runs only if the library loaded and startTrace was called on this instance.
		if( isAvairable() && m_bTraceStarted )
			endTrace();
	}
	
	//ネイティブライブラリが利用可能かを返す
	public
	static
	boolean
	isAvairable()
	{
		return cs_bIsAvailableHntrlib;
	}
	
	
	
	//
	//コンストラクタ
	//
	public
	HntrJniTrace()
	{
	}

	
	//
	// 以下は機能メソッドの定義。静的メソッド定義群を呼び出す
	//
	// ログレベルを-1～1000の範囲で設定する(範囲外は無視)
	// 戻り値は以前設定されていた値(ライブラリ利用時はネイティブの戻り値)
	public
	synchronized
	int
	setLogLevel( int logLevel )
	{
		int result=m_iLogLevel;

		// Out-of-range input changes nothing and skips the native call, e.g. setLogLevel(1500)
		// returns the current level unchanged.
		if( logLevel<-1 || logLevel>1000 )return(result);
		m_iLogLevel=logLevel;
		// With the library loaded, the native return value replaces the Java-side previous value
		// as the result.
		if( cs_bIsAvailableHntrlib ) result=fs_hntr_setLogLevel( logLevel );
		return result;
	}
	
	
	// 現在設定されているログの設定値を取得
	// 戻り値: 現在のログレベル
	public
	synchronized
	int
	getLogLevel() 
	{
		// Reads the Java-side copy; fs_hntr_getLogLevel is not called, so a level set only in
		// native code is not seen here.
		return m_iLogLevel;
	}

	// テキストログ出力閾値の設定
	// 戻り値: 直前に設定されていた値(ライブラリ利用時はネイティブの戻り値)
	public
	synchronized
	int
	setFileThreshold( int fileThreshold )
	{
		int result=m_iFileThreshold;

		// Same -1 to 1000 rule as setLogLevel.
		if( fileThreshold<-1 || fileThreshold>1000 ) return(result);
		m_iFileThreshold=fileThreshold;
		if( cs_bIsAvailableHntrlib ) result=fs_hntr_setFileThreshold( fileThreshold );
		return result;
	}
	
	
	// 共有メモリログ出力閾値の設定
	// 戻り値: 直前に設定されていた値(ライブラリ利用時はネイティブの戻り値)
	public
	synchronized
	int
	setShmThreshold( int shmThreshold )
	{
		int result=m_iShmThreshold;

		if( shmThreshold<-1 || shmThreshold>1000 ) return(result);
		m_iShmThreshold=shmThreshold;
		if( cs_bIsAvailableHntrlib ) result=fs_hntr_setShmThreshold( shmThreshold );
		return result;
	}


	// アプリケーション名を保持し、ロギングを開始する
	// 戻り値: HntrErrCode
	public
	HntrErrCode
	startTrace( String appName, String logPath, int level, int size )
	{
		m_appName = appName;
		if( cs_bIsAvailableHntrlib )
		{
			// Set before the native call and whatever its result, so finalize will still call
			// endTrace if initialization fails.
			m_bTraceStarted = true;
			// The native signature takes size before level, the reverse of this method's
			// parameters.
			return fs_hntr_initialize( appName, logPath, size, level );
		}
		else
			return (HntrErrCode)null;
	}
	
	
	// ロギングを終了する
	// 戻り値: HntrErrCode
	public
	synchronized
	HntrErrCode
	endTrace()
	{
		if( cs_bIsAvailableHntrlib )
			return fs_hntr_finalize();
		else
			return (HntrErrCode)null;
	}



	// ログレベル以下で、かつ共有メモリ閾値以下またはファイル閾値以上なら出力対象
	protected
	boolean
	isLevelOK( int level )
	{
		// Example with level 500, shm threshold 100, file threshold 300: level 50 passes (≤100),
		// 200 fails (neither ≤100 nor ≥300), 400 passes (≥300), 600 fails (>500).
		if( m_iLogLevel==-1 ) return(false);
		if( level==-1 || level>m_iLogLevel ) return(false);
		// A threshold of -1 disables its band, so with both at -1 nothing passes.
		if( (m_iShmThreshold!=-1 && level<=m_iShmThreshold)
			||
			 (m_iFileThreshold!=-1 && level>=m_iFileThreshold ) )
			return(true);
		
		return(false);
	}
	
	
	// メッセージIDつきでログを出力する
	// 1バイト文字系とマルチバイト文字系があるのでメソッド名が違う(e.g. putWithId vs putWithIdMb)
	// 戻り値: HntrErrCode
	public
	synchronized
	HntrErrCode
	putWithId( int level, String msgId, String msg )
	{
		// Sends the name stored by startTrace, which is null if startTrace was never called.
		if( cs_bIsAvailableHntrlib && isLevelOK(level) )
			return fs_hntr_putWithIdEx( level, m_appName, msgId, msg );
		else
			return (HntrErrCode)null;
	}
	
	public
	synchronized
	HntrErrCode
	putWithIdMb( int level, String msgId, String msg )
	{
		if( cs_bIsAvailableHntrlib && isLevelOK(level) )
			return fs_hntr_putWithIdEx_mb( level, m_appName, msgId, msg );
		else
			return (HntrErrCode)null;
	}
	
	public
	synchronized
	HntrErrCode
	putWithIdEx( int level, String appName, String msgId, String msg )
	{
		// Unlike putWithId, the caller supplies the application name, which overrides the stored
		// one.
		if( cs_bIsAvailableHntrlib && isLevelOK(level) )
			return fs_hntr_putWithIdEx( level, appName, msgId, msg );
		else
			return (HntrErrCode)null;
	}
	
	public
	synchronized
	HntrErrCode
	putWithIdExMb( int level, String appName, String msgId, String msg )
	{
		if( cs_bIsAvailableHntrlib && isLevelOK(level) )
			return fs_hntr_putWithIdEx_mb( level, appName, msgId, msg );
		else
			return (HntrErrCode)null;
	}

	// putWithMsgType()...
	public
	synchronized
	HntrErrCode
	putWithMsgType( int level, String appName, String msgId, String msgType, String msg )
	{
		if( cs_bIsAvailableHntrlib && isLevelOK(level) )
			return fs_hntr_putWithMsgType( level, appName, msgId, msgType, msg );
		else
			return (HntrErrCode)null;
	}

	public
	synchronized
	HntrErrCode
	putWithMsgTypeMb( int level, String appName, String msgId, String msgType, String msg )
	{
		if( cs_bIsAvailableHntrlib && isLevelOK(level) )
			return fs_hntr_putWithMsgType_mb( level, appName, msgId, msgType, msg );
		else
			return (HntrErrCode)null;
	}



	// 指定したディレクトリのログファイルを件数指定で削除する
	// 戻り値： HntrErrCode
	public
	HntrErrCode
	logFileClearByNum( String path, int count )
	{
		// Not synchronized and not filtered by level, unlike the put methods.
		if( cs_bIsAvailableHntrlib )
			return fs_hntr_logFileClearByNum( path, count );
		else
			return (HntrErrCode)null;
	}

	// 指定したディレクトリのログファイルを日数指定で削除する
	// 戻り値： HntrErrCode
	public
	HntrErrCode
	logFileClearByTime( String path, int days )
	{
		if( cs_bIsAvailableHntrlib )
			return fs_hntr_logFileClearByTime( path, days );
		else
			return (HntrErrCode)null;
	}

	// トレースのバックアップを行う
	// 戻り値： HntrErrCode
	public
	HntrErrCode
	traceBackup( String path )
	{
		if( cs_bIsAvailableHntrlib )
			return	fs_hntr_traceBackup( path );
		else
			return (HntrErrCode)null;
	}

	// 
	// 文字コードの設定は未実装。常に未実装を示すHntrErrCodeを返す
	// 
	public
	synchronized
	HntrErrCode
	setEncoding( String encoding )
	{
		// Always returns a non-null code, even without the native library, so callers can read the
		// message through getErrPosInfo.
		HntrErrCode code=new HntrErrCode();
		code.setApiNameAndPos( "HntrTrace.setEncoding", "setEncoding is not implemented." );
		return	code;

	}
	
	public
	synchronized
	String
	getEncoding()
	{
		// Always null; there is no encoding state in this class.
		return (String)null;
		
	}
	
	/** トレースファイル属性の変更 */
	public
	HntrErrCode
	chFileAttr( int mode )
	{
		// mode is passed to native code unchanged; no range check is done here.
		if( cs_bIsAvailableHntrlib )
			return	fs_hntr_ChFileAttr( mode );
		else
			return (HntrErrCode)null;
	}


	//
	//---------ネイティブメソッド--------------------
	//
	// initialize()...
	private
	static
	native
	HntrErrCode
	fs_hntr_initialize(String appName,String logPath,int size,int level);


	/**
	 * Called by endTrace and, through it, by finalize.
	 */
	private
	static
	native
	HntrErrCode
	fs_hntr_finalize();
	
	
	/**
	 * Shared by putWithId and putWithIdEx; only the application name source differs.
	 */
	private
	static
	native
	HntrErrCode
	fs_hntr_putWithIdEx(int level, String appName, String msgId, String msg);

	// putWithMsgType()...
	private
	static
	native
	HntrErrCode
	fs_hntr_putWithMsgType(int level, String appName, String msgId, String msgType, String msg);
	
	private static native HntrErrCode fs_hntr_getLastError();
	

	// マルチバイト文字系と１バイト文字系がありメソッド名が異なる
	//	putWithId()...
	private static native HntrErrCode fs_hntr_putWithIdEx_mb(int level, String appName, String msgId, String msg);

	// putWithMsgType()...
	private static native HntrErrCode fs_hntr_putWithMsgType_mb(int level, String appName, String msgId, String msgType, String msg);


	//	setLogLevel()...
	private static native int fs_hntr_setLogLevel(int logLevel);

	//	getLogLevel()...
	private static native int fs_hntr_getLogLevel();

	//	setFileThreshold()...
	private static native int fs_hntr_setFileThreshold(int fileThreshold);

	//	setShmThreshold()...
	private static native int fs_hntr_setShmThreshold(int shmThreshold);
	
	
	//
	//-----ライブラリ専用ユーティリティ-------
	//
	//logFileClearByTime()
	private static native HntrErrCode fs_hntr_logFileClearByTime(String path, int days);
	// logFileClearByNum
	private static native HntrErrCode fs_hntr_logFileClearByNum( String path, int count );
	
	// traceBackup()
	private static native HntrErrCode fs_hntr_traceBackup(String path);
	// ChFileAttr 
	private static native HntrErrCode fs_hntr_ChFileAttr( int mode );
}
