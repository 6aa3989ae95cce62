package jp.co.elbelio.soft.hntrlib2;

import java.lang.reflect.Array;

//共通トレースライブラリ示すエラーコードを格納したクラス。
public class
HntrErrCode
{
	// エラー理由の判別
	protected int m_errPos	;
	/**
	 * Stored, but convertCodeToString never reads it; only m_errPos selects the texts.
	 */
	protected int m_errCode	;
	protected String m_errAPIName;
	protected String m_errPosition;

	//番号とメッセージの定義
	public static final String cs_errPos[] = //エラー理由の表示用
		{
			"There is no error",					//0
			"Invalid arguments",					//1
			"Failed at creating trace-file",		//2
			"Failed at closing trace-file",			//3
			"Failed at writing trace-file",			//4
			"Failed at reading trace-file",			//5
			"Failed at openning mmap file",			//6
			"Failed at mapping file to memory",		//7
			"Failed at deleting trace-file",		//8
			"Failed at allocating memory(new)",		//9
			"Failed at freeing memory",				//10
			"Need initialization or repeatation to call initialize.",	//11
			"FileBufferFlush is failed",			//12
			"Can't find specified files.",			//13

			"Seek error of trace-file",				//14
			"Failed at getting shared memory",		//15
			"Failed at Initialization",				//16
			"Given path is invalid.",				//17
			"Unexpected error is occuerred.",		//18
			"Regular expression is invalid",		//19
			"Failed at checking file by using stat.",	//20
			"Failed at making directory.",			//21
			"Failed at interprocess locking.",		//22
			"Failed at unmapping trace-file.",		//23
			"Failed at accessing registory.",		//24
			"Failed at creating security attributes.",	//25
			"Invalid memory-mapped-file."			,	//26

			"Failed at changing trace-file mode."	,	//27
			"This method is not implemented."			//28
		};
	//各種API名の定義
	public static final String cs_apiName[] =
		{
			"no method name",					//index 0x00
			"HntrTrace.getLastError",			//index 0x01
			"HntrTrace.setLogLevel",			//index 0x02
			"HntrTrace.getLogLevel",			//index 0x03
			"HntrTrace.setFileThreshold",		//index 0x04
			"HntrTrace.setShmThreshold",		//index 0x05
			"HntrTrace.startTrace",				//index 0x06
			"HntrTrace.endTrace",				//index 0x07
			"no method name",					//index 0x08
			"HntrTrace.putWithId",				//index 0x09
			"no method name",					//index 0x0a
			"no method name",					//index 0x0b
			"HntrTrace.logFileClear",			//index 0x0c
			"no method name",					//index 0x0d
			"HntrTrace.traceBackup" ,			//index 0x0e

			"no method name",					//index 0x0f
			"no method name",					//index 0x10
			"no method name",					//index 0x11
			"no method name",					//index 0x12
			"no method name",					//index 0x13
			"no method name",					//index 0x14
			"no method name",					//index 0x15
			"no method name",					//index 0x16
			"no method name",					//index 0x17
			"no method name",					//index 0x18
			"no method name",					//index 0x19
			"no method name",					//index 0x1a
			"no method name",					//index 0x1b
			"no method name",					//index 0x1c
			"no method name",					//index 0x1d
			"no method name",					//index 0x1e

			"no method name",					//index 0x1f
			"no method name",					//index 0x20
			"no method name",					//index 0x21
			"no method name",					//index 0x22
			"HntrTrace.putWithIdEx"	,			//index 0x23
			"HntrTrace.putWithMsgType",			//index 0x24
			"HntrTrace.chFileAttr",				//index 0x25

			"no method name"
		};

	/**
	 * Index 0 of cs_errPos marks "no error". The API name is a fixed text and is not taken from
	 * cs_apiName.
	 */
	public
	HntrErrCode()
	{
		m_errPos = 0;
		m_errCode = 0;
		m_errAPIName = "no error method";
		m_errPosition = cs_errPos[0];
	}
	public
	HntrErrCode( int errPos, int errCode )
	{
		setPosAndCode( errPos, errCode );
	}
	public
	HntrErrCode( String apiName, String errPosition )
	{
		setApiNameAndPos( apiName, errPosition );
	}

	/**
	 * Both texts are looked up in the tables right away, so a later change to m_errPos alone does
	 * not change the texts.
	 */
	public
	void
	setPosAndCode( int m_errPos, int m_errCode )
	{
		this.m_errPos = m_errPos;
		this.m_errCode = m_errCode;
		convertCodeToString();
		return;
	}
	/**
	 * Free-form texts with no table lookup. Both numbers are reset to 0, so only the strings carry
	 * this error.
	 */
	public
	void
	setApiNameAndPos( String m_errAPIName, String m_errPosition )
	{
		this.m_errCode = 0;
		this.m_errPos = 0;
		this.m_errAPIName = m_errAPIName;
		this.m_errPosition = m_errPosition;
		return;
	}
	/**
	 * Replaces only the API name and keeps the position text and the numbers.
	 */
	public
	void
	addApiName( String m_errAPIName )
	{
		this.m_errAPIName = m_errAPIName;
		return;
	}

	public
	String
	getApiName()
	{
		return m_errAPIName;
	}
	
	public
	String
	getErrPosInfo()
	{
		return m_errPosition;
	}


	// 上位8ビットをAPI名、下位24ビットをエラー理由として文字列に変換する
	protected
	void
	convertCodeToString()
	{
		int pos;

		// The top byte selects cs_apiName. >> keeps the sign, so a value with the top bit set,
		// such as 0xFF000000, gives -1 and falls into "Unknown method name".
		pos = m_errPos >> 24;

		if( pos >= 0 && pos < Array.getLength(cs_apiName) )
			m_errAPIName = cs_apiName[pos];
		else
			m_errAPIName = new String( "Unknown method name" );

		// The low 24 bits select cs_errPos. For example, 0x09000004 gives "HntrTrace.putWithId"
		// and "Failed at writing trace-file". The result is never negative, so only the upper
		// bound can fail.
		pos = m_errPos & 0x00ffffff;
		if( pos >= 0 && pos < Array.getLength(cs_errPos) )
			m_errPosition = cs_errPos[pos];
		else
			m_errPosition = new String( "Unexpected error is occurred." );
			

		return;
	}

}

// end of class HntrErrCode
