/*
 * Parses a comma-separated list of RDAREA names with a character-by-character state machine in
 * analyze. It checks each name's characters, length, count and uniqueness, then packs the accepted
 * names into a byte array where one length byte precedes each name. The helper methods share
 * headpos, namelen, num_analyzed_rdarea and wrkarea with analyze and write any failure text into
 * error_msg. Callers run analyze first, then read the packed bytes, the count or the message
 * through the accessors. close drops the buffers, and analyze resets everything, so one object can
 * be reused.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

public class sqaoint0 {
	
	// RDAREA名解析処理実行状況
	private static final int INITIAL = 0;
	/**
	 * States of analyze: INITIAL and AFTER_COMMA expect the start of a name, the WITHOUT_DQ and
	 * WITH_DQ states are inside an unquoted or quoted name, and BEFORE_COMMA follows a finished
	 * name.
	 */
	private static final int AFTER_COMMA = 1;
	private static final int SECOND_CHAR_OF_RDAREA_WITHOUT_DQ = 2;
	private static final int FIRST_CHAR_OF_RDAREA_WITH_DQ = 3;
	private static final int SECOND_CHAR_OF_RDAREA_WITH_DQ = 4;
	private static final int BEFORE_COMMA = 5;
	
	// その他の定数
	private static final char SINGLE_BLANK = 0x20;
	private static final char COMMA = 0x2C;
	private static final char DOUBLE_QUOTE = 0x22;
	private static final char SHARP_SIGN = 0x23;
	private static final char UNDER_LINE = 0x5F;
	private static final char HIFUN = 0x2D;
	private static final char AT_SIGN = 0x40;
	private static final char YEN_SIGN = 0x5C;
	
	// RDAREA数、RDAREA名長
	private static final int MAX_RDAREA_NUM = 100;
	private static final int MAX_RDAREA_NAME_LEN = 30;
	
	// エラーメッセージ
	private static final String err1521_02 = "More than 100 RDAREA names";
	private static final String err1521_03_01 = "Duplicate RDAREA name \"";
	private static final String err1521_03_02 = "\"";
	private static final String err1521_04_01 = "Invalid character \"";
	private static final String err1521_04_02 = "(";
	private static final String err1521_04_03 = ")\" in RDAREA name \"";
	private static final String err1521_04_04 = "\"";
	private static final String err1521_05_01 = "Invalid length of RDAREA name \"";
	private static final String err1521_05_02 = "\"";
	private static final String err1521_06_01 = "Invalid characters \"";
	private static final String err1521_06_02 = "\" after RDAREA name \"";
	private static final String err1521_06_03 = "\"";
	private static final String err1521_07_01 = "Invalid character (";
	private static final String err1521_07_02 = ") after RDAREA name \"";
	private static final String err1521_07_03 = "\"";
	private static final String err1521_08_01 = "Double quote missing after RDAREA name \"";
	private static final String err1521_08_02 = "\"";
	
	/**
	 * Results of analyze: success, an error whose text is left in error_msg, or an error with no
	 * message (an unexpected state or a missing UTF-8 encoding).
	 */
	public static final int RC_SQA_PDTMP_OK = 0;
	public static final int RC_SQA_PDTMP_ERR_MSG = 4;
	public static final int RC_SQA_PDTMP_ERR = 8;
	
	// インスタンス変数
	private byte[] analyzed_rdarea;
	/**
	 * Raised when a name's first character is accepted, so wrkarea[num_analyzed_rdarea - 1] is the
	 * slot of the name being read.
	 */
	private short num_analyzed_rdarea;
	private String error_msg;
	/**
	 * Character count of the current name, excluding quotes; substring(headpos, headpos + namelen)
	 * rebuilds it for messages. A byte suffices because checkRdareaNameLen rejects the name at 31.
	 */
	private byte namelen;
	private String[] wrkarea;
	/**
	 * Index in WordsRdarea of the current name's first character, just past any opening quote.
	 */
	private int headpos;
	private String WordsRdarea;
	
	// コンストラクタ
	public sqaoint0(){}
	
	/**
	 * Returns RC_SQA_PDTMP_OK once the packed names are built. For example, abc , "Def" yields ABC
	 * and Def (only unquoted names are upper-cased) and the bytes 3 A B C 3 D e f. Empty or
	 * all-blank input stays in INITIAL and gives zero names and an empty array.
	 */
	public int analyze(String WordsRdarea){
		
		char c;
		int state;
		int rc;
		int length;
		int pos = 0;
		int i;
		int nameLen;
		int offset;
		
		// Every field is reset so a second call does not see names or messages from the first.
		analyzed_rdarea = null;
		num_analyzed_rdarea = 0;
		error_msg = "";
		namelen = 0;
		wrkarea = new String[MAX_RDAREA_NUM];
		headpos = 0;
		
		state = INITIAL;
		
		this.WordsRdarea = WordsRdarea;
		length = WordsRdarea.length();
		while( pos < length ){
			c = WordsRdarea.charAt(pos);
			switch( state ){
			
			// 初期状態または","直後
			case INITIAL:
			case AFTER_COMMA:
				// スペースは無視する
				if( c == SINGLE_BLANK ) break;
				
				// カレントが","の場合
				if( c == COMMA ){
					// [MsgID]RDAREA名長不正
					error_msg = err1521_05_01 + err1521_05_02;
					return RC_SQA_PDTMP_ERR_MSG;
				}
				// カレントが" の場合
				else if( c == DOUBLE_QUOTE ){
					state = FIRST_CHAR_OF_RDAREA_WITH_DQ;
					break;
				}
				
				// RDAREA名の先頭位置を記録する
				headpos = pos;
				// RDAREA名の最初の文字を解析する
				rc = analyzeFirstChar(c);
				// RDAREA名の最初の文字にエラーが無かった場合
				if( rc == RC_SQA_PDTMP_OK ){
					// 次の文字を解析する
					state = SECOND_CHAR_OF_RDAREA_WITHOUT_DQ;
					break;
				}
				// RDAREA名の最初の文字にエラーが有った場合
				
				return rc;
				
			// 2バイト目の文字検査中の場合（" で囲まれていない）
			case SECOND_CHAR_OF_RDAREA_WITHOUT_DQ:
				// カレントが SP の場合
				if( c == SINGLE_BLANK ){
					// RDAREA名を保存する
					wrkarea[num_analyzed_rdarea - 1]
						= WordsRdarea.substring(headpos, pos).toUpperCase(Locale.ROOT);
					// 重複チェック
					rc = chkdup();
					// 重複エラーが発生した場合
					if( rc != RC_SQA_PDTMP_OK ) return rc;
					// エラーが無かった場合
					state = BEFORE_COMMA;
					// A blank ends the name, but a comma must still follow; BEFORE_COMMA only
					// skips blanks until it sees one.
					break;
				// カレントが"," の場合
				} else if( c == COMMA ){
					// RDAREA名を保存する
					wrkarea[num_analyzed_rdarea - 1]
						= WordsRdarea.substring(headpos, pos).toUpperCase(Locale.ROOT);
					// 重複チェック
					rc = chkdup();
					// 重複エラーが発生した場合
					if( rc != RC_SQA_PDTMP_OK ) return rc;
					// エラーが無かった場合
					state = AFTER_COMMA;
					// A blank and a comma are tested before analyzeSecondChar, which would
					// otherwise accept a blank as part of the name. The slice is upper-cased with
					// Locale.ROOT before the duplicate check, so abc and ABC count as duplicates.
					break;
				}
				
				// RDAREA名の2文字目以降について検査を実施する
				rc = analyzeSecondChar(c);
				// 2バイト目強制の不正エラーが発生した場合
				if( rc != RC_SQA_PDTMP_OK ) return rc;
				// Any other character extends the name; analyzeSecondChar raises namelen and fails
				// on a disallowed character or once the length passes 30.
				break;
				
			// ダブルクォートで囲まれたRDAREA名についての1文字目解析中
			case FIRST_CHAR_OF_RDAREA_WITH_DQ:
				// カレントが" の場合
				if( c == DOUBLE_QUOTE ){
					// [MsgID]RDAREA名長不正
					error_msg = err1521_05_01 + err1521_05_02;
					// An empty quoted name "" is reported as an invalid length.
					return RC_SQA_PDTMP_ERR_MSG;
				}
				
				// RDAREA名の先頭位置を記録する
				headpos = pos;
				// RDAREA名の最初の文字を解析する
				rc = analyzeFirstChar(c);
				// 最初のRDAREAの最初の文字にエラーが無かった場合
				if( rc == RC_SQA_PDTMP_OK ){
					// 次の文字を解析する
					state = SECOND_CHAR_OF_RDAREA_WITH_DQ;
					break;
				}
				
				return rc;
				
			// ダブルクォートで囲まれたRDAREA名についての2文字目以降の解析を実施中
			case SECOND_CHAR_OF_RDAREA_WITH_DQ:
				// カレントが" の場合
				if( c == DOUBLE_QUOTE ){
					// RDAREA名を保存する
					wrkarea[num_analyzed_rdarea - 1] = WordsRdarea.substring(headpos, pos);
					// 重複チェック
					rc = chkdup();
					// 重複エラーが発生した場合
					if( rc != RC_SQA_PDTMP_OK ) return rc;
					// エラーが無かった場合
					state = BEFORE_COMMA;
					// Quoted names keep their case and, since blanks reach analyzeSecondChar here,
					// may contain blanks; the closing quote is not stored.
					break;
				}
				
				// RDAREA名の2文字目以降について検査を実施する
				rc = analyzeSecondChar(c);
				// 2バイト目強制の不正エラーが発生した場合
				if( rc != RC_SQA_PDTMP_OK ) return rc;
				break;
				
			// RDAREA名終了後の1文字目の解析を実施する
			case BEFORE_COMMA:
				// カレントがSPである場合
				if( c == SINGLE_BLANK ) break;
				
				// カレントが","である場合
				if( c == COMMA ){
					// Only blanks and one comma may follow a finished name; the comma starts the
					// next name.
					state = AFTER_COMMA;
					break;
				}
				
				/////////////////////////////
				// 不正な文字の場合
				/////////////////////////////
				// プリントキャラクタの場合は、文字が連なっている範囲を取得する
				if( (c >= SINGLE_BLANK) && (c <= '~') ){
					// 開始位置を設定
					int startPos = pos;
					// 終了位置を設定
					int endPos = pos + 1;
					// 文字列の終端まで実施
					while( endPos < length ){
						// カレント文字を取得
						char c2 = WordsRdarea.charAt(endPos);
						// 制御文字の場合、ループを抜ける
						if( (c2 < SINGLE_BLANK) || (c2 > '~') ) break;
						// スペースの場合、ループを抜ける
						if( c2 == SINGLE_BLANK ) break;
						// ","の場合、ループを抜ける
						if( c2 == COMMA ) break;
						// "の場合、ループを抜ける
						if( c2 == DOUBLE_QUOTE ) break;
						// 最大RDAREA名長まで取得したら終了する
						if( endPos >= (pos + MAX_RDAREA_NAME_LEN) ) break;
						endPos = endPos + 1;
					}
					
					// [MsgID]RDAREA名後不正文字
					error_msg = err1521_06_01 + WordsRdarea.substring(pos, endPos) + err1521_06_02
							+ WordsRdarea.substring(headpos, headpos + namelen) + err1521_06_03;
					// The message quotes the run from pos up to a blank, comma, quote or
					// non-printable character, cut at 30 characters. For example, abc xyz reports
					// xyz after abc.
					return RC_SQA_PDTMP_ERR_MSG;
				}
				
				// 上記以外（制御文字など）は文字コードを表示する
				// [MsgID]RDAREA名後不正文字
				error_msg = err1521_07_01 + getHexString(c) + err1521_07_02
						+ WordsRdarea.substring(headpos, headpos + namelen) + err1521_07_03;
				// Characters outside printable ASCII are shown as a U+ code from getHexString
				// instead of the raw character.
				return RC_SQA_PDTMP_ERR_MSG;
				
			default:
				// state is only ever set to the six constants above, so this returns the
				// no-message error only for an unknown state.
				return RC_SQA_PDTMP_ERR;
			}
			
			pos = pos + 1;
			
			if( pos >= length ) break;
		}
		
		// RDAREA名解析処理実行状況に応じて処理を行う
		switch( state ){
			// RDAREA名解析状態が初期状態または BEFORE_COMMA の場合
			case INITIAL:
			case BEFORE_COMMA:
				// Ending right after a finished name, or with no name at all, is accepted.
				break;
			// ","で終了した場合
			case AFTER_COMMA:
				// [MsgID]RDAREA名長不正
				error_msg = err1521_05_01 + err1521_05_02;
				// A trailing comma leaves an empty last name.
				return RC_SQA_PDTMP_ERR_MSG;
			case FIRST_CHAR_OF_RDAREA_WITH_DQ:
				// [MsgID]RDAREA名後ダブルクォート必要
				error_msg = err1521_08_01 + err1521_08_02;
				// A lone opening quote has no name text to show, unlike the next case.
				return RC_SQA_PDTMP_ERR_MSG;
			case SECOND_CHAR_OF_RDAREA_WITH_DQ:
				// [MsgID]RDAREA名後ダブルクォート必要
				error_msg = err1521_08_01
						+ WordsRdarea.substring(headpos, headpos + namelen) + err1521_08_02;
				return RC_SQA_PDTMP_ERR_MSG;
			// The last unquoted name has no terminator, so it is stored here. pos now equals
			// length, so headpos + namelen gives the same slice as substring(headpos, pos) in the
			// loop.
			case SECOND_CHAR_OF_RDAREA_WITHOUT_DQ:
				// RDAREA名を保存する
				wrkarea[num_analyzed_rdarea - 1]
					= WordsRdarea.substring(headpos, headpos + namelen).toUpperCase(Locale.ROOT);
				// 重複チェック
				rc = chkdup();
				// 重複エラーが発生した場合
				if( rc != RC_SQA_PDTMP_OK ) return rc;
				// エラーが無かった場合
				break;
			default:
				return RC_SQA_PDTMP_ERR;
			}
		
		// RDAREA名指定部を解析した結果を、各名前の前に名前長を置く形式で作成する
		// 全部分割RDAREA名長＋1（分割長分）を加算
		length = 0;
		// Each name needs its characters plus one length byte; ABC and Def need 4 + 4 = 8 bytes.
		for( i = 0; i < num_analyzed_rdarea; i = i + 1 ){
			length = length + ( wrkarea[i].length() + 1 );
		}
		// 作業領域格納用領域を作成
		analyzed_rdarea = new byte[length];
		
		offset = 0;
		
		// Every accepted character is ASCII, so the UTF-8 bytes number exactly nameLen and fit the
		// size computed above. nameLen is at most 30, so the byte cast keeps its value.
		try{
			// 分割RDAREA名分実施
			for( i = 0; i < num_analyzed_rdarea; i = i + 1 ){
				// RDAREA名長を取得
				nameLen = wrkarea[i].length();
				// 分割長設定
				analyzed_rdarea[offset] = (byte)nameLen;
				// 分割RDAREA名設定
				// 「nameLen」長分取り出す。
				System.arraycopy(wrkarea[i].getBytes("UTF-8"), 0,
						analyzed_rdarea, offset + 1,
						nameLen);
				offset = offset + (1 + nameLen);
			}
		}catch (UnsupportedEncodingException e){
			// UTF-8 is a charset every Java platform must support, so this branch is not expected
			// to run.
			return RC_SQA_PDTMP_ERR;
		}
		
		return RC_SQA_PDTMP_OK;
	}
	
	// 文字コードを16進4桁のユニコードコードポイント文字列に変換する
	private String getHexString(char c){
		// A tab (0x09) gives "9", which the substring pads to 0009, returning U+0009. A char never
		// exceeds FFFF, so the result always has four digits.
		String s = Integer.toHexString((int)c).toUpperCase();
		if( s.length() < 4 ){
			s = "0000".substring(s.length()) + s;
		}
		return "U+" + s;
	}
	
	// RDAREA名指定数チェック
	private int checkRdareaNum(){
		// The count is raised before this check, so the 101st name is the first to fail.
		if( num_analyzed_rdarea > MAX_RDAREA_NUM ){
			// [MsgID]RDAREA名指定数不正
			error_msg = err1521_02;
			return RC_SQA_PDTMP_ERR_MSG;
		}
		return RC_SQA_PDTMP_OK;
	}
	
	// RDAREA名長チェック
	private int checkRdareaNameLen(){
		// Fails when the 31st character is accepted; the message shows only the first 30
		// characters of the name.
		if( namelen > MAX_RDAREA_NAME_LEN ){
			// [MsgID]RDAREA名長不正
			error_msg
			= err1521_05_01
			+ WordsRdarea.substring(headpos, headpos + namelen -1)
			+ err1521_05_02;
			return RC_SQA_PDTMP_ERR_MSG;
		}
		return RC_SQA_PDTMP_OK;
	}

	// RDAREA名最初の1文字の解析
	private int analyzeFirstChar(char c){
		
		// 英字(a-z, A-Z)
		if( ((c >= 'a') && (c <= 'z'))
		|| ((c >= 'A') && (c <= 'Z')) ){
			// RDAREA名指定数インクリメント
			num_analyzed_rdarea = (short)(num_analyzed_rdarea + 1);
			
			// RDAREA名指定数チェック
			if( checkRdareaNum() != RC_SQA_PDTMP_OK ){
				return RC_SQA_PDTMP_ERR_MSG;
			}
			
			// RDAREA名長を設定
			namelen = 1;
			
			return RC_SQA_PDTMP_OK;
			
		// # または @ または \ の場合
		} else if( (c == SHARP_SIGN)
		||         (c == AT_SIGN)
		||         (c == YEN_SIGN) ){
			// RDAREA名指定数インクリメント
			num_analyzed_rdarea = (short)(num_analyzed_rdarea + 1);
			
			// RDAREA名指定数チェック
			if( checkRdareaNum() != RC_SQA_PDTMP_OK ){
				return RC_SQA_PDTMP_ERR_MSG;
			}
			
			// RDAREA名長を設定
			namelen = 1;
			
			return RC_SQA_PDTMP_OK;
		
		// プリントキャラクタ
		} else if( (c >= SINGLE_BLANK) && (c <= '~') ){
			// [MsgID]RDAREA名最初不正文字
			error_msg = err1521_04_01
					+ c + err1521_04_02 + getHexString(c) + err1521_04_03
					+ "" + err1521_04_04;
			// Other printable characters, such as digits, _ or -, cannot start a name. No RDAREA
			// is named because the name has not begun.
			return RC_SQA_PDTMP_ERR_MSG;
		}
		
		// 上記以外
		// [MsgID]RDAREA名最初不正文字
		error_msg = err1521_04_01
				+ err1521_04_02 + getHexString(c) + err1521_04_03
				+ "" + err1521_04_04;
		// Control and non-ASCII characters are shown only by their U+ code.
		return RC_SQA_PDTMP_ERR_MSG;
	}
	
	// 2文字目以降の解析
	private int analyzeSecondChar(char c){
		// 英字(a-z)
		if( ((c >= 'a') && (c <= 'z'))
		// 英字(A-Z)
		|| ((c >= 'A') && (c <= 'Z'))
		// 数字(0-9)
		|| ((c >= '0') && (c <= '9'))
		// SP または _ または - または # または @ または ￥の場合 
		|| (c == SINGLE_BLANK)
		|| (c == UNDER_LINE)
		|| (c == HIFUN)
		|| (c == SHARP_SIGN)
		|| (c == AT_SIGN)
		|| (c == YEN_SIGN) ){
			// RDAREA名長インクリメント
			namelen = (byte)(namelen + 1);
			
			// RDAREA名長チェック
			if( checkRdareaNameLen() != RC_SQA_PDTMP_OK ){
				return RC_SQA_PDTMP_ERR_MSG;
			}
			
			return RC_SQA_PDTMP_OK;
		
		// プリントキャラクタ
		} else if( (c >= SINGLE_BLANK) && (c <= '~') ){
			// [MsgID]RDAREA名不正文字
			error_msg = err1521_04_01
					+ c + err1521_04_02 + getHexString(c) + err1521_04_03
					+ WordsRdarea.substring(headpos, headpos + namelen)
					+ err1521_04_04;
			// A printable character outside the allowed set stops parsing. The message quotes it,
			// its code and the name read so far.
			return RC_SQA_PDTMP_ERR_MSG;
		}
		
		// [MsgID]RDAREA名不正文字
		error_msg = err1521_04_01
				+ err1521_04_02 + getHexString(c) + err1521_04_03
				+ WordsRdarea.substring(headpos, headpos + namelen)
				+ err1521_04_04;
		return RC_SQA_PDTMP_ERR_MSG;
	}
	
	// RDAREA名重複チェック
	private int chkdup(){
		// 分割RDAREA名分実施
		for( int i = 0; i < num_analyzed_rdarea - 1; i = i + 1 ){
			// 重複チェック
			if( wrkarea[i].equals(wrkarea[num_analyzed_rdarea - 1]) ){
				// [MsgID]RDAREA名重複指定
				error_msg = err1521_03_01
						+ WordsRdarea.substring(headpos, headpos + namelen)
						+ err1521_03_02;
				// Only the newest name is compared with each earlier one, which is enough because
				// each name is checked when it is stored. The message shows the name as typed,
				// before upper-casing.
				return RC_SQA_PDTMP_ERR_MSG;
			}
		}
		
		return RC_SQA_PDTMP_OK;
	}
	
	// 以下、アクセサメソッド
	public byte[] getAnalyzedRdarea(){
		// Returns the internal array itself; it is null before analyze, after close, and after an
		// error return.
		return analyzed_rdarea;
	}
	
	public short getNumAnalyzedRdarea(){
		// Counts names whose first character was accepted, so after an error it can include the
		// failing name.
		return num_analyzed_rdarea;
	}
	
	public String getErrMsg(){
		// Empty after a successful analyze, null after close.
		return error_msg;
	}
	
	/**
	 * num_analyzed_rdarea, namelen and headpos keep their values until the next analyze, which
	 * recreates everything.
	 */
	public void close(){
		analyzed_rdarea = null;
		error_msg = null;
		wrkarea = null;
		WordsRdarea = null;
	}
}
