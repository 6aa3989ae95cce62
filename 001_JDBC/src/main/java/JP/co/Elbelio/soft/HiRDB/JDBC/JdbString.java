/*
 * Converts between byte arrays and Java strings for the driver's numeric character-set codes:
 * getString decodes, getBytes encodes, and both switch on the same codes, mapping each one to a
 * Java charset name. Code SJIS picks MS932 when File.separator is a backslash and SJIS otherwise.
 * Code C maps bytes and chars one to one without any charset, and code USER uses the caller's
 * charset name. Any other code throws UnsupportedEncodingException.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.io.File;
import java.io.UnsupportedEncodingException;

class JdbString {

	// Character set
	private static final String CHARSET_C = "ISO8859_1";
	/**
	 * These are Java charset names handed to String constructors and String.getBytes; an unknown
	 * name makes those calls throw UnsupportedEncodingException.
	 */
	private static final String CHARSET_SJIS = "SJIS";
	private static final String CHARSET_EUC_JP = "EUC_JP";
	private static final String CHARSET_UTF8 = "UTF8";
	private static final String CHARSET_EUC_CN = "EUC_CN";
	private static final String CHARSET_EUC_KR = "EUC_KR";
    private static final String CHARSET_MS932 = "MS932";
	private static final String CHARSET_UTF16BE = "UTF-16BE";
	private static final String CHARSET_chinese_gb18030 = "GB18030";

	/** 文字セット定数値C言語 */
	static final int CHARSET_CODE_C = 0;
	/** 文字セット定数値ＳＪＩＳ */
	static final int CHARSET_CODE_SJIS = 1;
	/** 文字セット定数値ＥＵＣ－JP */
	static final int CHARSET_CODE_EUC_JP = 2;
	/** 文字セット定数値ＵＪＩＳ */
	static final int CHARSET_CODE_UJIS = 2;
	/** 文字セット定数値ＵＴＦ8 */
	static final int CHARSET_CODE_UTF8 = 3;
	/** 文字セット定数値ＥＵＣ－CN */
	static final int CHARSET_CODE_EUC_CN = 4;
	/** 文字セット定数値ＥＵＣ－KR */
	static final int CHARSET_CODE_EUC_KR = 5;
	/** 文字セット定数値ＵＴＦ16BE(BigEndian) */
	static final int CHARSET_CODE_UTF16BE = 6;
	/** 文字セット定数値ユーザ定義 */
	static final int CHARSET_CODE_USER = -1;
	/** 文字セット定数値中国語GB18030 */
	static final int CHARSET_CODE_chinese_gb18030 = 7;

	/**********************************/
	/* byte[] → java.lang.String      */
	/* 変換                           */
	/**********************************/
	static String getString(byte[] bbuf, int charset_code, String userChar) throws UnsupportedEncodingException {
		// Decodes the whole array, so an empty array gives an empty string.
		return getString(bbuf, 0, bbuf.length, charset_code, userChar);
	}

	/**
	 * Reads len bytes starting at sidx, and the range must lie inside bbuf. For example, sidx 2
	 * with len 3 on a 4-byte array throws an index exception.
	 */
	static String getString(byte[] bbuf, int sidx, int len, int charset_code, String userChar) throws UnsupportedEncodingException {

		int i; // wrk index
		int ichar; // wrk JAVA文字コード
		String ret = null;

		switch (charset_code) {
		case CHARSET_CODE_SJIS:
			// A backslash separator selects MS932 and any other separator selects SJIS; getBytes
			// makes the same choice, so the two directions stay symmetric.
			if (File.separator.equals("\\")) {
				// windows
	             ret = new String(bbuf, sidx, len, CHARSET_MS932);
			} else {
				// !windows
	             ret = new String(bbuf, sidx, len, CHARSET_SJIS);
			}
			break;

		case CHARSET_CODE_EUC_JP:
			ret = new String(bbuf, sidx, len, CHARSET_EUC_JP);
			break;

		case CHARSET_CODE_UTF8:
			ret = new String(bbuf, sidx, len, CHARSET_UTF8);
			break;

		case CHARSET_CODE_EUC_CN:
			ret = new String(bbuf, sidx, len, CHARSET_EUC_CN);
			break;

		case CHARSET_CODE_EUC_KR:
			ret = new String(bbuf, sidx, len, CHARSET_EUC_KR);
			break;

		case CHARSET_CODE_chinese_gb18030:
			ret = new String(bbuf, sidx, len, CHARSET_chinese_gb18030);
			break;

		case CHARSET_CODE_UTF16BE:
			ret = new String(bbuf, sidx, len, CHARSET_UTF16BE);
			break;

		case CHARSET_CODE_C:
			// Each byte becomes one char by a plain cast, so len bytes yield len chars; byte 0x41
			// gives 'A'.
			char[] chbuf = new char[len];
			for (i = sidx, ichar = 0; i < sidx + len; i++, ichar++) {
				chbuf[ichar] = (char) bbuf[i];
			}
			ret = new String(chbuf);
			break;

		case CHARSET_CODE_USER:
			// userChar names the charset, and this is the only case that reads it.
			ret = new String(bbuf, sidx, len, userChar);
			break;

        default:
            // Codes outside the listed ones, such as 8, end here with an exception that has no
            // message.
            throw new UnsupportedEncodingException();
		}

		return ret;
	}

	/**********************************/
	/* java.lang.String → byte[]      */
	/* 変換	                          */
	/**********************************/
	static byte[] getBytes(String str, int charset_code, String userChar) throws UnsupportedEncodingException {

		byte[] ret;

		switch (charset_code) {
		case CHARSET_CODE_SJIS:
			if (File.separator.equals("\\")) {
				// windows
				ret = str.getBytes(CHARSET_MS932);
			} else {
				// !windows
				ret = str.getBytes(CHARSET_SJIS);
			}
			break;

		case CHARSET_CODE_EUC_JP:
			ret = str.getBytes(CHARSET_EUC_JP);
			break;

		case CHARSET_CODE_UTF8:
			ret = str.getBytes(CHARSET_UTF8);
			break;

		case CHARSET_CODE_EUC_CN:
			ret = str.getBytes(CHARSET_EUC_CN);
			break;

		case CHARSET_CODE_EUC_KR:
			ret = str.getBytes(CHARSET_EUC_KR);
			break;

		case CHARSET_CODE_chinese_gb18030:
			ret = str.getBytes(CHARSET_chinese_gb18030);
			break;

		case CHARSET_CODE_UTF16BE:
			// No byte-order mark is written and each char takes two bytes; for example "A" gives
			// 0x00 0x41.
			ret = str.getBytes(CHARSET_UTF16BE);
			break;

		case CHARSET_CODE_C:
			// C char Code
			int strWrk_len = str.length();
			// Each char is cast to a byte, which keeps only its low 8 bits: 'A' (0x41) gives 0x41
			// and U+3042 gives 0x42. The result therefore has exactly str.length() bytes.
			char[] strWrk_chbuf = new char[strWrk_len];
			str.getChars(0, strWrk_len, strWrk_chbuf, 0);

			ret = new byte[strWrk_len];
			for (int i = 0; i < strWrk_len; i++) {
				ret[i] = (byte) strWrk_chbuf[i];
			}
			break;

		case CHARSET_CODE_USER:
			ret = str.getBytes(userChar);
			break;

        default:
            throw new UnsupportedEncodingException();
		}

		return ret;
	}

}
