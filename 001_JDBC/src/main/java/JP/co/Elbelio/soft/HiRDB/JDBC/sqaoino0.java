/*
 * Parses a comma-separated optimization option string into one int bitmask. p_f_sqa_oino0 splits
 * the string and turns each item into bits, either as a non-negative integer or as a name looked
 * up in the table lvltype chooses, then ORs them into optlvl. On failure it returns an error code
 * and records the offending text through errorChar, and getOptlvl and getErrWords read those
 * results after the call. close releases both tables, so it must come last: a later call with a
 * named item would throw NullPointerException.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.util.StringTokenizer;

/*********************************************************
** sqaoino0クラス定義
********************************************************/
public class sqaoino0
{
/**************************************************
** クラス変数の宣言
**************************************************/
	//err_words : 解析した文字列の中に英大文字、英小文字以外の文字が
	//		  あった場合のその文字列
	private int optlvl;
	private String err_words;

	/** 正常 */
	public static final int RC_SQA_OK = 0;
	/** errorコード（固定） */
	public static final int RC_SQA_OERR = -128;
	/** errorコード */
	public static final int RC_SQA_OERR_CHAR = -1;
	/** errorコード */
	public static final int RC_SQA_OERR_RANG = -2;

	/** 最適化オプションレベル（00000001） */
	public static final int SQA_ADD_OPTLVL_COSTBASE2 = 0x00000001;
	/** 最適化オプションレベル（00000040） */
	public static final int SQA_ADD_OPTLVL_SERCHEXP = 0x00000040;
	/** 最適化オプションレベル（00001000） */
	public static final int SQA_ADD_OPTLVL_MERGE_FROM = 0x00001000;
	/** 最適化オプションレベル（00002000） */
	public static final int SQA_ADD_OPTLVL_CONVOUTINJOIN = 0x00002000;
	/** 最適化オプションレベル（00080000） */
	public static final int SQA_ADD_OPTLVL_DETER_SRC_CND_FOR_VC = 0x00080000;
	
	
/**************************************************
** ＳＱＬ最適化診断オプションクラス
**************************************************/
	private sqaoSqlOptLvl SqlOptLvl = new sqaoSqlOptLvl();
	
	private sqaoSqlAddOptLvl SqlAddOptLvl = new sqaoSqlAddOptLvl();
	
/**************************************************
** p_f_sqa_oino0()メソッド
**************************************************/
/**
*	ＳＱＬ最適化のオプション取得<BR>
*	<PRE>
*	public int p_f_sqa_oino0(String optionlvl, short lvltype)
*		{
*		}
*	</PRE>
*	@param optionlvl	ＳＱＬ最適化のオプション<BR>
*	@param lvltype		ＳＱＬ最適化形態<BR>
*
*/
	public int p_f_sqa_oino0(String optionlvl, short lvltype)
		{
		// Both results reset on each call; on an error return, optlvl keeps the bits gathered
		// before the bad item.
		optlvl = 0;
		err_words = "";
		int lvl;
		int diseBefComa = 0;    // 1つ前のtokenが','なら1 (初期値:0)

		// 引数ﾁｪｯｸ
		if(optionlvl == null) return RC_SQA_OERR;

		// lvltype は 1 か 0
		if (lvltype == SQA_ADD_OPTLVL_COSTBASE2 ||lvltype == 0)
			{
			;    // okなので何もしない
			}else
			{
			return RC_SQA_OERR;    // lvltypeは上のifのどれにも該当しないのでerror
			}

		// 最初の文字が','だといきなりerror
		if(optionlvl.startsWith(","))
			{
			return errorChar("");    // , は英大文字、英小文字でないので
									// 引数は"" (空文字列)
			}
		// StringTokenizerを作成
		// 3引数のコンストラクタの第三引数がtrueなので','もtokenとして扱う
		// 2引数のコンストラクタだと','をtokenとして扱ってくれないのでこれを用いる 
		StringTokenizer st = new StringTokenizer(optionlvl, ",", true);

		// optionlvlが空文字列だとtokenが0個なのでerror
		if(st.hasMoreTokens())
			{
			;    // tokenが1個以上あるのでokなので何もしない
			}
			else{
			return errorChar(optionlvl);    // optionlvlが空文字列だとerror
			}
		while(st.hasMoreTokens())
			{
			String token = st.nextToken();
			if(token.equals(","))
				{
				// A comma passes only if another token follows and the previous token was not a
				// comma, so 1,,2 and 1, both end in RC_SQA_OERR_CHAR with empty err_words.
				if(st.hasMoreTokens() && (diseBefComa == 0))
					{
					diseBefComa = 1;
					continue;
					}
				else
					{
					return errorChar("");
					}
				}
			diseBefComa = 0;
			// 空または"\0"のtokenに対して
			if(token.equals("") || token.equals("\0"))
				{
				return errorChar(token);
				}
			 
			// Surrounding double quotes are dropped, so a quoted PRIOR_INDEX is looked up as
			// PRIOR_INDEX; a lone quote character stays as it is.
			if (token.charAt(0)=='"' && token.length()>1
					     && token.charAt(token.length()-1)=='"')
				{
				token = token.substring(1, token.length()-1);
				}
			try{
				// 先頭の'+'を除いて数値として解析する
				String numStr;
				if(token.startsWith("+"))
					{
					numStr = token.substring(1, token.length());
					}
					else
					{
					numStr = token;
					}
				// A number outside int range, such as 3000000000, throws here, misses both tables
				// and reaches errorChar, which reports RC_SQA_OERR_RANG because parseDouble
				// accepts it.
				lvl = Integer.parseInt(numStr);
				if(lvl >= 0)
					{
					// Numbers are OR-ed in without being checked against the tables; for example,
					// +16,32 gives 16 | 32 = 48.
					optlvl |= lvl;
					}
					else
					{
					// An item such as -5 lands here, and errorChar returns RC_SQA_OERR_RANG (-2)
					// because the text parses as a number.
					return errorChar(token);
					}
				}
			catch(NumberFormatException e)
				{
				// tokenの中身が数字表現でない
				if(lvltype == 0)
					lvl=SqlOptLvl.isValue(token);
					else
					lvl=SqlAddOptLvl.isValue(token);
				// Name lookup ignores case; with lvltype 0, the items 1,select_apsl_join give 1 |
				// 2 = 3.
				if(lvl != -1)
					{
					optlvl|=lvl;
					}
					else
					{
					return errorChar(token);
					}
				}
			}

		// For the additional table, any of the bits 0x40, 0x1000, 0x2000 or 0x80000 turns
		// COST_BASE_2 on, so MERGE_FROM_DERIVED_TABLE alone gives 0x1000 | 0x1 = 0x1001.
		if(lvltype == SQA_ADD_OPTLVL_COSTBASE2)
			{
			// 追加診断オプションの条件.
			if( ( (optlvl & SQA_ADD_OPTLVL_COSTBASE2)
				!= SQA_ADD_OPTLVL_COSTBASE2)
				&&
				(((optlvl & SQA_ADD_OPTLVL_SERCHEXP)
				== SQA_ADD_OPTLVL_SERCHEXP) ||
				((optlvl & SQA_ADD_OPTLVL_MERGE_FROM)
				== SQA_ADD_OPTLVL_MERGE_FROM) ||
			    ((optlvl & SQA_ADD_OPTLVL_CONVOUTINJOIN)
				== SQA_ADD_OPTLVL_CONVOUTINJOIN) ||
				((optlvl & SQA_ADD_OPTLVL_DETER_SRC_CND_FOR_VC)
				== SQA_ADD_OPTLVL_DETER_SRC_CND_FOR_VC)))
				{
				optlvl |= SQA_ADD_OPTLVL_COSTBASE2;
				}
			}
		return RC_SQA_OK;
		}

	// エラーが発生したときはcharに設定されている値によって
	// ｐｄ＿ＯＰＴＬＶＬ＿ＳＹＮＴＡＸエラーか
	// ｐｄ＿ＯＰＴＬＶＬ＿ＲＡＮＧＥエラーか区別し
	// 30文字までのエラー文字列を保存
	private int errorChar(String str)
		{
		// err_words keeps at most the first 30 characters, upper-cased.
		err_words = str.substring(
			0, (30 < str.length() ? 30 : str.length()));
		err_words = err_words.toUpperCase();
		try {
			// Text that parses as a double counts as a range error; anything else, including the
			// empty string, counts as a character error.
			Double.parseDouble(str);
			return RC_SQA_OERR_RANG;
			}
		catch(NumberFormatException e)
			{
			// 「数字で表わされていない文字列」はSYNTAXエラー
			return RC_SQA_OERR_CHAR;
			}
		}
/**************************************************
** getOptlvl()メソッド
**************************************************/
/**
*	ＳＱＬ最適化の拡張オプション取得<BR>
*	<PRE>
*	public int getOptlvl()
*		{
*		}
*	</PRE>
*/
	public int getOptlvl()
		{
		return optlvl;
		}

/**************************************************
** getErrWords()メソッド
**************************************************/
	public String getErrWords()
		{
		return err_words;
		}

	/**
	 * After this the object can no longer resolve option names, though numeric items still parse.
	 */
	public void close()
		{
		SqlOptLvl.close();
		SqlOptLvl = null;
		SqlAddOptLvl.close();
		SqlAddOptLvl = null;
		}
	}
