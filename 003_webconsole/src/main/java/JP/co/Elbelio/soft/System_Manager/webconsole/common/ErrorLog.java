/*
 * Wraps one HntrPureTrace tracer in a lazily created singleton that writes WebConsole trace
 * messages at levels 0, 10 and 20. Callers obtain it with getErrorLog and call init before
 * writing. init fixes the file path, and setTraceInfo reads and validates count, size and level
 * from the "internalResources" bundle. setTraceInfo then starts the trace and flushes the
 * validation complaints queued in m_alMessageList. Each writer checks the configured level,
 * formats its text and hands it to putWithMsgTypeMb with a message ID and type code. The methods
 * reach the tracer through the static singleton field, so they rely on getErrorLog having created
 * it.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.common;

import java.util.ArrayList;

import jp.co.elbelio.soft.hntrlib2.HntrPureTrace;

import org.apache.struts.util.MessageResources;

/**
 * 機能		エラーログ出力に必要なAPIを提供します。
 * 			・トレースにエラー表示する際は、ResourceBundler にメッセージIDを登録します。
 */
public class ErrorLog {

	/** *** 定義 *** */
	// シングルトンインスタンス
	private static ErrorLog m_objErrorLogger = null;
	// エラーログ機能　固有オブジェクト
	private HntrPureTrace m_objHntrTrace = null;
	// 出力レベル
	private int m_iTraceLevel = 0;
	// サイズ
	private int m_iTracefileSize = 0;
	// ローテーションの数
	private int m_iTracefileCount = 0;
	//出力ファイルパス
	private String m_stTraceFilePath = null;
	
	// 開始メッセージの種類
	public static final int APP_START = 1;
	// 終了メッセージの種類
	public static final int APP_END = 2;
	// エントリーメッセージの種類
	public static final int FT_ENTRY = 3;
	// エグジットメッセージの種類
	public static final int FT_EXIT = 4;
	// エラーメッセージの種類
	public static final int FT_ERROR = 5;
	// エクセプションメッセージの種類
	public static final int FT_EXCEPTION = 6;
	// ソフト定義の情報メッセージの種類
	public static final int FT_INFORMATION = 7;
	// アーギュメントの種類
	public static final int FT_ARGUMENTS = 8;
	// リターンメッセージの種類
	public static final int FT_RETURN = 9;
	
	
	// トレースファイル名
	private static final String TRACE_FILE_NAME = "@WebConsole@";
	//　デフォルトパス
	private static final String DEFAULT_TRACE_FILE_PATH = Const.SEPARATOR_FILE +"log";
	//　デフォルトパス
	private static final String DEFAULT_TRACE_FILE_PATH_PREFIX = Const.SEPARATOR_FILE+"WEB-INF";
	// デフォルトレベル
	private static final int DEFAULT_TRACE_OUTPUT_LEVEL = 10;
	// デフォルトバイト数
	private static final int DEFAULT_TRACE_OUTPUT_SIZE = 4000000;
	// デフォルト数
	private static final int DEFAULT_TRACE_OUTPUT_COUNT = 16;
	// 最小数
	public static final int MIN_TRACE_FILE_COUNT = 1;
	// 最小サイズ
	public static final int MIN_TRACE_FILE_SIZE = 4096;
	// 最小レベル
	public static final int MIN_TRACE_FILE_LEVEL = 0;
	// 最大数
	public static final int MAX_TRACE_FILE_COUNT = 16;
	// 最大サイズ
	public static final int MAX_TRACE_FILE_SIZE = 16777216;
	// 最大レベル
	public static final int MAX_TRACE_FILE_LEVEL = 20;
	// メッセージタイプ　開始
	private static final String APP_START_MSG_ID = "Start";
	// メッセージタイプ　終了
	private static final String APP_END_MSG_ID = "End";
	// メッセージタイプ　エントリー
	private static final String FT_ENTRY_MSG_ID = "Entry";
	// メッセージタイプ　抜け出し
	private static final String FT_EXIT_MSG_ID = "Exit";
	// メッセージタイプ　情報
	private static final String FT_INFO_MSG_ID = "Information";
	// メッセージタイプ　エラー
	private static final String FT_ERR_MSG_ID = "Error";
	// メッセージタイプ　例外
	private static final String FT_EXCP_MSG_ID = "Exception";
	// メッセージタイプ　レスポンス
	private static final String FT_RET_MSG_ID = "Return";
	// メッセージタイプ　アーギュメント
	private static final String FT_ARG_MSG_ID = "Arguments";

    // 開始
	private static final String APP_START_MSG_TYPE = "AB";
	// 終了
	private static final String APP_END_MSG_TYPE = "AE";
	// エントリー
	private static final String FT_ENTRY_MSG_TYPE = "FB";
	// 抜け出し
	private static final String FT_EXIT_MSG_TYPE = "FE";
	//情報
	private static final String FT_INFO_MSG_TYPE = "INFO";
	//レスポンス
	private static final String FT_RET_MSG_TYPE = "RET";
	//アーギュメント
	private static final String FT_ARG_MSG_TYPE = "ARG";
	//エラー
	private static final String FT_ERR_MSG_TYPE = "ERR";
	//例外
	private static final String FT_EXCP_MSG_TYPE = "EXCP";
	

	// ログレベル 0
	private static final int LV_0 = 0;
	// ログレベル 10
	private static final int LV_10 = 10;
	// ログレベル 20
	private static final int LV_20 = 20;

	// アプリ名称
	private static final String APPLICATION_NAME = "WebConsole";
	// 初期化時プロパティ値保存用リスト
	private ArrayList m_alMessageList = null;

	/** *** 定義 *** */
	
	/** *** メッセージ定義 *** */
	// TRACE_FILE_PATH プロパティ 値エラー
	private static final String TRACE_FILE_PATH_INVALID_MSG = "The key value for log.file.storage.directory is invalid ";
	// TRACE_FILE_COUNT プロパティ 値エラー
	private static final String TRACE_FILE_COUNT_INVALID_MSG = "The key value for log.output.count is invalid ";
	// TRACE_FILE_SIZE プロパティ 値エラー
	private static final String TRACE_FILE_SIZE_INVALID_MSG = "The key value for log.output.size is invalid ";
	// TRACE_FILE_LEVEL プロパティ 値エラー
	private static final String TRACE_FILE_LEVEL_INVALID_MSG = "The key value for log.output.level is invalid ";
	// プロパティファイルの存在チェック
	private static final String PROPERTY_FILE_PATH_INVALID_MSG = "The property file is not found";
	// アプリケーション開始メッセージ
	private static final String APPLICATION_START_MSG = "WebConsole Application started";
	// アプリケーション終了メッセージ
	private static final String APPLICATION_END_MSG = "WebConsole Application ended";
	// パターン指定エラー（引数不正）
	private static final String ACTION_TYPE_ERROR = "The action specified for r_iAction is incorrect";

	/** *** メッセージ定義 *** */

	/**
	 * 機能　: ErrorLog コンストラクタ
	 * private修飾子となっていますので絶対にObject生成しないでください。
	 * 引数 :   なし。
	 * 戻り値 : なし。
	 */
	private ErrorLog() {
		// The list must exist before init, because the property setters queue their complaints
		// into it before tracing starts.
		m_alMessageList = new ArrayList();
		m_objHntrTrace = new HntrPureTrace();
	}
	
	public void init(String p_stCatalina){
	    StringBuffer stBuf = new StringBuffer();
		// With a base directory the path is base, WEB-INF prefix, separator, log directory,
		// separator and file name; without one it starts at the log directory.
		if (p_stCatalina != null) {
			stBuf.append(p_stCatalina);
			stBuf.append(DEFAULT_TRACE_FILE_PATH_PREFIX);
			stBuf.append(Const.SEPARATOR_FILE);
			stBuf.append(DEFAULT_TRACE_FILE_PATH);
			stBuf.append(Const.SEPARATOR_FILE);
			stBuf.append(TRACE_FILE_NAME);
			  m_stTraceFilePath = stBuf.toString();
		} else {

			stBuf.append(DEFAULT_TRACE_FILE_PATH);
			stBuf.append(Const.SEPARATOR_FILE);
			stBuf.append(TRACE_FILE_NAME);
			m_stTraceFilePath = stBuf.toString();
		}

		// This runs after the path is set, because startTrace inside setTraceInfo opens the trace
		// at m_stTraceFilePath.
		this.setTraceInfo();
	}

	/**
	 * 機能　: ErrorLog　シングルトンオブジェクトの取り出しです
	 * 引数 :   なし。
	 * 戻り値 : 成功時：ErrorLog インスタンス。
	 * 		　　失敗時：なし。
	 * 例外 :　　　　なし。
	 * 注記 :　　ユーザーは必ずこの処理を通してエラーロガーにアクセスしてください。
	 */
	public static synchronized ErrorLog getErrorLog() {
		// Creation happens under the class lock, so concurrent first callers share one instance;
		// the tracer is started later by init, not here.
		if (m_objErrorLogger == null) {
			m_objErrorLogger = new ErrorLog();
		}
		return m_objErrorLogger;
	}

	/**
	 * 機能　: トレース開始
	 * 引数 :   なし。
	 * 戻り値 : なし。
	 */
	private void startTrace() {
		// This is called only from setTraceInfo after the three setters, so the level, count and
		// size passed in are already validated or defaulted.
		try {
			// ログレベルを設定
			m_objErrorLogger.m_objHntrTrace.setLogLevel(m_iTraceLevel);
			// ログの修飾子を設定　LV_O = 0
			m_objErrorLogger.m_objHntrTrace.setFileThreshold(LV_0);
			// ログの開始
			m_objErrorLogger.m_objHntrTrace.startTrace(APPLICATION_NAME, m_stTraceFilePath, m_iTracefileCount, m_iTracefileSize);

		} catch (Exception p_objException) {
			p_objException.printStackTrace();
		}
	}

	/**
	 * 機能　: トレース終了
	 * 引数 :   なし。
	 * 戻り値 : なし。
	 */
	public void endTrace() {
		// ログの終了
		m_objErrorLogger.m_objHntrTrace.endTrace();
	}

	/**
	 * 機能　: トレース出力
	 * p_iAction : 	出力関数のタイプ指定
	 * 戻り値 : なし。
	 */
	public synchronized void writeFunctionalTrace(int p_iAction) {
		String stError = null;

		try {

			try {
				// Every level the setters accept is at least 0, so start and end messages are
				// written at any configured level.
				if (LV_0 <= m_iTraceLevel) {
					// 開始出力指定時にトレース出力
					if (p_iAction == APP_START) {
						// トレースメッセージ出力
						m_objErrorLogger.m_objHntrTrace.putWithMsgTypeMb(LV_0, APPLICATION_NAME, APP_START_MSG_ID, APP_START_MSG_TYPE, APPLICATION_START_MSG);
						// 終了出力時
					} else if (p_iAction == APP_END) {
						// トレースメッセージ出力
						m_objErrorLogger.m_objHntrTrace.putWithMsgTypeMb(LV_0, APPLICATION_NAME, APP_END_MSG_ID, APP_END_MSG_TYPE, APPLICATION_END_MSG);
					} else {
						// Any action other than APP_START or APP_END records the fixed
						// wrong-action message instead.
						m_objErrorLogger.m_objHntrTrace.putWithMsgTypeMb(LV_0, APPLICATION_NAME, FT_ERR_MSG_ID, FT_ERR_MSG_TYPE, ACTION_TYPE_ERROR);
					}
				}
			} catch (Exception p_ex) {
				p_ex.printStackTrace();
			}

		} catch (Exception p_objException) {
			p_objException.printStackTrace();
		}
	}
    
	/**
	 * 機能　: トレース出力
	 * p_iAction : 	出力関数のタイプ指定
	 * p_stMessage:　　ユーザーメッセージ
	 * 戻り値 : なし。
	 */
	public synchronized void writeFunctionalTrace(int p_iAction , String p_stMessage) {
		String stError = null;
		String stClassName = null;
		String stMethodName = null;
		String stOption = null;
		StringBuffer stBuf = new StringBuffer();
		// スタック情報を取得するオプション　
		Throwable tt = new Throwable();
		// Element 1 of a fresh Throwable's stack is the frame that called this method, which names
		// the caller in the trace.
		StackTraceElement arStack[] = tt.getStackTrace();

		try {
				// Entry and exit traces appear only when the configured level is 10 or higher.
				if (LV_10 <= m_iTraceLevel) {
					if (p_stMessage != null) {
						stClassName = arStack[1].getClassName();
						stMethodName = arStack[1].getMethodName();
						stBuf.append(p_stMessage);
						stBuf.append(":");
						stBuf.append(stClassName);
						stBuf.append(":");
						stBuf.append(stMethodName);
						// The text reads message:class:method, for example
						// "save:SampleAction:execute".
						stOption = stBuf.toString();

						// 開始出力指定時にトレース出力
						if (p_iAction == FT_ENTRY) {
							// トレースメッセージ出力
							m_objErrorLogger.m_objHntrTrace.putWithMsgTypeMb(LV_10, APPLICATION_NAME, FT_ENTRY_MSG_ID, FT_ENTRY_MSG_TYPE, stOption);
						} else if (p_iAction == FT_EXIT) {
							// トレースメッセージ出力
							m_objErrorLogger.m_objHntrTrace.putWithMsgTypeMb(LV_10, APPLICATION_NAME, FT_EXIT_MSG_ID, FT_EXIT_MSG_TYPE, stOption);
						} else {
							// Other actions discard the built text and record the wrong-action
							// message.
							stOption = null;
							m_objErrorLogger.m_objHntrTrace.putWithMsgTypeMb(LV_10, APPLICATION_NAME, FT_ERR_MSG_ID, FT_ERR_MSG_TYPE, ACTION_TYPE_ERROR);
						}
					} else {
						// A null message is replaced by the KASM18044-E text from
						// "messageResources". writeTraceMessage writes it under the error type,
						// because FT_ERROR is not one of its three named actions.
						stError = ResourceBundler.getResourceBundle("messageResources").getMessage("KASM18044-E");
						writeTraceMessage(FT_ERROR, stError);
					}
				}
		} catch (Exception p_objException) {
			p_objException.printStackTrace();
		}
	}
	
	/**
	 * 機能　: エラー出力
	 * p_stOptionMessage : 	提示メッセージ
	 * p_stExMessage:　例外メッセージ（もとの）
	 * p_stErrorID:　エラーコード
	 * 戻り値 : なし。
	 */
	public synchronized void writeErrorTrace(String p_stOptionMessage, String p_stExMessage, String p_stErrorID) {
		String stError = null;
		String stOption = null;
		
		StringBuffer stBuf = new StringBuffer();
		try {
			
			if (LV_0 <= m_iTraceLevel) {
				// All three strings are required, and the entry reads
				// errorID:message-exceptionMessage, for example "E100:Save failed-timeout".
				if (p_stOptionMessage != null && p_stErrorID != null && p_stExMessage != null) {
					stBuf.append(p_stErrorID);
					stBuf.append(":");
					stBuf.append(p_stOptionMessage);
					stBuf.append("-");
					stBuf.append(p_stExMessage);
					stOption = stBuf.toString();

					// トレースメッセージ出力
					m_objErrorLogger.m_objHntrTrace.putWithMsgTypeMb(LV_0, APPLICATION_NAME, FT_ERR_MSG_ID, FT_ERR_MSG_TYPE, stOption);
					
				}else{
					// If any of the three strings is null, the KASM18044-E text is written as an
					// error instead.
					stError = ResourceBundler.getResourceBundle("messageResources").getMessage("KASM18044-E");		
					writeTraceMessage(FT_ERROR, stError);
				}
			}

		} catch (Exception p_objException) {
			p_objException.printStackTrace();
		}
	}

	/**
	 * 機能　: エラー出力
	 * p_iAction : 	メッセージのタイプ
	 * p_objException:　例外オブジェクト
	 * p_objMessage:　ユーザーメッセージ
	 * 戻り値 : なし。
	 */
	public synchronized void writeErrorTrace(int p_iAction, String p_objMessage, Object p_objException) {
		String stError = null;
		
		try {

			if (LV_0 <= m_iTraceLevel) {
				if (p_objException != null && p_objMessage != null) {
					// Only a WcException reported as FT_ERROR is logged in short form,
					// message:messageId-message, under the error type. Every other combination is
					// logged with its full stack trace under the exception type.
					if (p_objException instanceof WcException && p_iAction == FT_ERROR) {
						StringBuffer stBuf = new StringBuffer();
						stBuf.append(p_objMessage);
						stBuf.append(":");
						stBuf.append(((WcException) p_objException).getMessageId());
						stBuf.append("-");
						stBuf.append(((WcException) p_objException).getMessage());
						stError = stBuf.toString();

						// トレースメッセージ出力
						m_objErrorLogger.m_objHntrTrace.putWithMsgTypeMb(LV_0, APPLICATION_NAME, FT_ERR_MSG_ID, FT_ERR_MSG_TYPE, stError);
					} else {
						
						StringBuffer stBuf = new StringBuffer();
						stBuf.append(p_objMessage);
						stBuf.append(":");
						// The object is cast to Throwable, so any other type throws
						// ClassCastException, which the outer catch prints instead of logging.
						String stTraceMessage = getStackInfo((Throwable) p_objException);
						stBuf.append(stTraceMessage);
						stError = stBuf.toString();
						
						// トレースメッセージ出力
						m_objErrorLogger.m_objHntrTrace.putWithMsgTypeMb(LV_0, APPLICATION_NAME, FT_EXCP_MSG_ID, FT_EXCP_MSG_TYPE, stError);

					}
				} else {
					// A missing exception or message is replaced by the KASM18044-E text, written
					// as an error.
					stError = ResourceBundler.getResourceBundle("messageResources").getMessage("KASM18044-E");
					writeTraceMessage(FT_ERROR, stError);
				}
			}
		} catch (Exception p_ex) {
			p_ex.printStackTrace();
		}
	}

	/**
	 * 機能　: 例外メッセージ情報オブジェクトを作製
	 * p_objException:　例外オブジェクト
	 * 戻り値 : スタック情報文字列
	 */
	private String getStackInfo(Throwable p_objException) {
		StringBuffer stBuf = new StringBuffer();
		StackTraceElement[] arStack = null;

		stBuf.append(p_objException.toString());
		stBuf.append("\n");
		arStack = p_objException.getStackTrace();
		// Each frame goes on its own line after the exception's description, with no newline after
		// the last frame.
		for (int i = 0; i <= arStack.length - 1; i++) {
			stBuf.append(arStack[i]);
			if (i < arStack.length - 1) {
				stBuf.append("\n");
			}
		}
		return stBuf.toString();
	}

	/**
	 * 機能　: デバッグ出力
	 * p_iAction : 	出力のタイプ指定
	 * p_stDebugMessage:　デバッグメッセージ
	 * p_stMessage:　ユーザーメッセージ
	 * 戻り値 : なし。
	 */
	public synchronized void writeDebugTrace(int p_iAction, String p_stDebugMessage, String p_stMessage) {
		String postMessage = null;
		String stError = null;
		StringBuffer stBuf = new StringBuffer();
		
				
		try {
			
			// Debug output appears only at the highest level, 20, and the caller's action picks
			// the message type in writeTraceMessage.
			if (LV_20 <= m_iTraceLevel) {
				if (p_stDebugMessage != null && p_stMessage != null) {
					stBuf.append(p_stMessage);
					stBuf.append(":");
					stBuf.append(p_stDebugMessage);
					postMessage = stBuf.toString();

				} else {
					stError = ResourceBundler.getResourceBundle("messageResources").getMessage("KASM18044-E");
					// When either text is null, the action is forced to FT_ERROR so the substitute
					// text is recorded as an error.
					p_iAction = FT_ERROR;
					postMessage = stError;
				}
				this.writeTraceMessage(p_iAction, postMessage);
			}

		} catch (Exception p_objException) {
			p_objException.printStackTrace();
		}
	}

	/**
	 * 機能　: プロパティファイルからの情報収集
	 * 戻り値 : なし
	 */

	private void setTraceInfo() {
		String stCatalina = null;
		String stLogLevel = null;
		String stLogSize = null;
		String stTracePath = null;
		StringBuffer stBuf = null;
		
		try{
			// プロパティファイルの読み込み
			  MessageResources internalResources = ResourceBundler.getResourceBundle("internalResources");
			// プロパティファイルからの値取得
			if (internalResources!=null) {
				// The path stays as init built it, since no path key is read. Each setter falls
				// back to its default and queues a complaint when its value is missing or out of
				// range.
				setTraceFileCount(internalResources.getMessage("internal.log.output.count"));
				setTraceFileSize(internalResources.getMessage("internal.log.output.size",internalResources));
				setTraceFileLevel(internalResources.getMessage("internal.log.output.level",internalResources));
			} else {
				// Without the bundle, the init path is replaced by the relative default path, and
				// all three values take their defaults.
				stBuf = new StringBuffer();
				stBuf.append(DEFAULT_TRACE_FILE_PATH);
				stBuf.append(Const.SEPARATOR_FILE);
				stBuf.append(TRACE_FILE_NAME);
				m_stTraceFilePath = stBuf.toString();
				m_iTracefileCount = DEFAULT_TRACE_OUTPUT_COUNT;
				m_iTracefileSize = DEFAULT_TRACE_OUTPUT_SIZE;
				m_iTraceLevel = DEFAULT_TRACE_OUTPUT_LEVEL;
				m_alMessageList.add(PROPERTY_FILE_PATH_INVALID_MSG);
			}
				
			// トレース開始
			startTrace();

			// 初期化時の保存したエラーリスト書き出し
			for (int i = 0;i < m_alMessageList.size();i++) {
				// Queued complaints are written only after startTrace, at level 10, and the list
				// is then set to null.
				if (m_alMessageList.get(i) != null) {
					// 修飾子を10 とする　LV10
					m_objErrorLogger.m_objHntrTrace.putWithMsgTypeMb(LV_10, APPLICATION_NAME, FT_ERR_MSG_ID, FT_ERR_MSG_TYPE, m_alMessageList.get(i).toString());
				}
			}
			
			// リストオブジェクトの解放
			m_alMessageList = null;
            
		} catch (Exception p_objException) {
			// An exception anywhere above skips the remaining steps and is only printed. For
			// example, a setter queuing into the list after an earlier init set it to null ends up
			// here.
			p_objException.printStackTrace();
		}
	}	

	/**
	 * 機能　: ログファイルの数を保存します
	 * p_stCount : 	ログファイルの数
	 * 戻り値 : なし
	 */
	private void setTraceFileCount(String p_stCount) {
		// DEFAULT_TRACE_OUTPUT_COUNT  １６
		int iCount = DEFAULT_TRACE_OUTPUT_COUNT;
		// Null or blank values, and values outside 1 to 16, fall back to 16 and queue a complaint.
		if (p_stCount != null && p_stCount.trim().length() != 0){
			try {
				iCount = Integer.parseInt(p_stCount.trim());
			} catch (NumberFormatException p_ex) {
				// A non-numeric count becomes 0, one below the minimum, so the range check rejects
				// it; "abc" ends as 16.
				iCount = MIN_TRACE_FILE_COUNT - 1;
			}
			if (iCount >= MIN_TRACE_FILE_COUNT && iCount <= MAX_TRACE_FILE_COUNT){
				m_iTracefileCount = iCount;
			} else {
				m_iTracefileCount = DEFAULT_TRACE_OUTPUT_COUNT;
				m_alMessageList.add(TRACE_FILE_COUNT_INVALID_MSG);
			}
		} else {
			m_iTracefileCount = DEFAULT_TRACE_OUTPUT_COUNT;
			m_alMessageList.add(TRACE_FILE_COUNT_INVALID_MSG);
		}
	}

	/**
	 * 機能　: ログファイルのサイズを保存します
	 * p_stSize : 	ログファイルのサイズ
	 * 戻り値 : なし
	 */
	private void setTraceFileSize(String p_stSize) {
		// DEFAULT_TRACE_OUTPUT_SIZE 4M
		// MIN_TRACE_FILE_SIZE 4096
		// MAX_TRACE_FILE_SIZE 16777216
		int iSize = DEFAULT_TRACE_OUTPUT_SIZE;
		if (p_stSize != null && p_stSize.trim().length() != 0) {
			try {
				iSize = Integer.parseInt(p_stSize.trim());
			} catch (NumberFormatException p_ex) {
				// A non-numeric size becomes 4095, below the 4096 minimum, so it falls back to
				// 4000000. An oversized value such as "20000000" does the same.
				iSize = MIN_TRACE_FILE_SIZE - 1;
			}
			if (iSize >= MIN_TRACE_FILE_SIZE && iSize <= MAX_TRACE_FILE_SIZE) {
				m_iTracefileSize = iSize;
			} else {
				m_iTracefileSize = DEFAULT_TRACE_OUTPUT_SIZE;
				m_alMessageList.add(TRACE_FILE_SIZE_INVALID_MSG);
			}
		} else {
			m_iTracefileSize = DEFAULT_TRACE_OUTPUT_SIZE;
			m_alMessageList.add(TRACE_FILE_SIZE_INVALID_MSG);
		}
	}
	/**
	 * 機能　: トレースのレベルを保存します
	 * p_stLevel : 	トレースのレベル
	 * 戻り値 : なし
	 */
	private void setTraceFileLevel(String p_stLevel) {
		// DEFAULT_TRACE_OUTPUT_LEVEL  10
		// MIN_TRACE_FILE_LEVEL  0
		// MAX_TRACE_FILE_LEVEL  20

		int iLevel = DEFAULT_TRACE_OUTPUT_LEVEL;

		if (p_stLevel != null && p_stLevel.trim().length() != 0) {
			try {
				iLevel = Integer.parseInt(p_stLevel.trim());
			} catch (NumberFormatException p_ex) {
				// A non-numeric level becomes -1 and falls back to 10, as does "25", which is
				// above the 20 maximum.
				iLevel = MIN_TRACE_FILE_LEVEL - 1;
			}
			if (iLevel >= MIN_TRACE_FILE_LEVEL && iLevel <= MAX_TRACE_FILE_LEVEL) {
				m_iTraceLevel = iLevel;
			} else {
				m_iTraceLevel = DEFAULT_TRACE_OUTPUT_LEVEL;
				m_alMessageList.add(TRACE_FILE_LEVEL_INVALID_MSG);
			}
		} else {
			m_iTraceLevel = DEFAULT_TRACE_OUTPUT_LEVEL;
			m_alMessageList.add(TRACE_FILE_LEVEL_INVALID_MSG);
		}
	}
	/**
	 * 機能　:トレースログへ書き込みを行う本体
	 * p_iAction : 	メッセージのタイプ
	 * p_stMessage : 	メッセージメンバ
	 * 戻り値 : なし
	 */
	private void writeTraceMessage(int p_iAction, String p_stMessage) {
		String stErrorMessage = null;

		try {
			// Only FT_INFORMATION, FT_ARGUMENTS and FT_RETURN get their own types. Any other
			// action, FT_ERROR included, writes the given text under the error type, and all cases
			// pass level 20.
			if (p_iAction == FT_INFORMATION) {
				// INFOMATION MESSAGE ISSUED
				m_objErrorLogger.m_objHntrTrace.putWithMsgTypeMb(LV_20, APPLICATION_NAME, FT_INFO_MSG_ID, FT_INFO_MSG_TYPE, p_stMessage);
				// ARGUMENTS MESSAGE ISSUED
			} else if (p_iAction == FT_ARGUMENTS) {
				m_objErrorLogger.m_objHntrTrace.putWithMsgTypeMb(LV_20, APPLICATION_NAME, FT_ARG_MSG_ID, FT_ARG_MSG_TYPE, p_stMessage);
				// RETUN MESSAGE ISSUED
			} else if (p_iAction == FT_RETURN) {
				m_objErrorLogger.m_objHntrTrace.putWithMsgTypeMb(LV_20, APPLICATION_NAME, FT_RET_MSG_ID, FT_RET_MSG_TYPE, p_stMessage);
				// ERROR MESSAGE ISSUED
			} else {
				stErrorMessage = ACTION_TYPE_ERROR;
				m_objErrorLogger.m_objHntrTrace.putWithMsgTypeMb(LV_20, APPLICATION_NAME, FT_ERR_MSG_ID, FT_ERR_MSG_TYPE, p_stMessage);
			}
		} catch (Exception p_objException) {
			p_objException.printStackTrace();
		}
	}
}
