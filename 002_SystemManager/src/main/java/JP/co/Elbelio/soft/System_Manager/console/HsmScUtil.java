/*
 * Static helpers and constants for schedule screens, built around a packed int date key. The year
 * sits in the upper 16 bits, the month in bits 8 to 15 and the day in the low 8 bits, and -1 in a
 * field means every year, month or day. getDateKey packs keys, getYear, getMonth and getDayOfMonth
 * unpack them, and the string and lookup methods build on these. Keys 0 to 6 are treated
 * separately as weekdays. hasSingleSetting and getSingleKeys probe a schedule hash table with each
 * concrete/wildcard combination of a date.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmConst;

import java.util.Hashtable;
import java.util.Vector;

/*===========================================
  スケジュール用 static Utilクラス
*===========================================*/
public class HsmScUtil implements HsmConst {

	/*===========================================
		単日設定
	===========================================*/
	final static int SINGLE_SETTING = 0;

	/*===========================================
		曜日設定
	===========================================*/
	final static int WEEKLY_SETTING = 1;

	/*===========================================
		無効な日付
	===========================================*/
	final static int INVALID_DATE = -100;

	/*===========================================
		情報表示モード
	===========================================*/
	final static int VIEW_MODE = 0;

	/*===========================================
		編集モード
	===========================================*/
	final static int EDIT_MODE = 1;

	/*===========================================
		全ノードスケジュール
	===========================================*/
	final static int ALL_NODE_TYPE	= 0;

	/*===========================================
		ノード単位指定
	===========================================*/
	final static int ONE_NODE_TYPE	= 1;

	/*===========================================
		システム設定単位指定
	===========================================*/
	final static int ONE_SETTING_TYPE = 2;

	/*===========================================
		指定した年月日の整数値をデバグ用にダンプする
	===========================================*/
	public static void dumpDateKey(int dateKey) {
		// Hex shows the three fields directly, e.g. year 1, month 2, day 3 prints 10203.
		System.out.println(new StringBuffer("Date Key:").append(Integer.toHexString(dateKey)).toString());
	}
  
	/*===========================================
		指定した年月日の整数値を取得する
	===========================================*/
	public static int getDateKey(int year, int month, int day) {
		// The masks keep each field in its own bits, so the additions act as a bitwise OR. A -1
		// fills its field with ones: (-1, 3, -1) gives 0xFFFF03FF, while (1, 2, 3) gives
		// 0x00010203. Values wider than a field are cut to that field.
		return ((year << 16) & 0xFFFF0000) +  ((month << 8) & 0x0FF00) + (day & 0x000FF);
	}

	/*===========================================
		指定した年月日の整数値を取得する
	===========================================*/
	public static int getDateKey(short year, byte month, byte day) {
		// Same packing for narrower types; a short or byte -1 still fills its whole field because
		// it is sign-extended to int before shifting and masking.
		return ((year << 16) & 0xFFFF0000) +  ((month << 8) & 0x0FF00) + (day & 0x000FF);
	}

	/*===========================================
		年間指定データを文字列で取得する(週指定)
	===========================================*/
	public static String getDateString(int day) {
		// Indexes a seven-entry array, so day must be 0 to 6; any other value throws
		// ArrayIndexOutOfBoundsException.
		String[] dayOfWeek = {"日", "月", "火", "水", "木", "金", "土"};
		return new StringBuffer("\u6bce\u9031").append(dayOfWeek[day]).append("\u66dc\u65e5").toString();
	}

	/*===========================================
		年間指定データを文字列で取得する(年月日指定)
		指定した年月日を文字列で取得する
	===========================================*/
	public static String getDateString(int year, int month, int day) {
		String yearString;
		String monthString;
		String dayString;
		// Each field equal to -1 is written as a placeholder character instead of a number.
		if (year == -1) {
			yearString = "\u6bce";
		} else {
			yearString =  String.valueOf(year);
		}
		if (month == -1) {
			monthString = "\u6bce";
		} else {
			monthString =  String.valueOf(month);
		}
		if (day == -1) {
			dayString = "\u6bce";
		} else {
			dayString  =  String.valueOf(day);
		}
		return new StringBuffer(yearString).append("\u5e74")
								.append(monthString).append("\u6708")
								.append(dayString).append("\u65e5").toString();
	}

	/*===========================================
		整数値で指定した年月日を文字列で取得する
	===========================================*/
	public static String getDateStringByKey(int key) {
		String date = null;
		// Keys 0 to 6 are weekday keys; every other key is unpacked as a date, wildcards included.
		if (key >= 0 && key < 7) {
			//Weekly date.
			date = HsmScUtil.getDateString(key);
		} else {
			short year = HsmScUtil.getYear(key);
			byte month = HsmScUtil.getMonth(key);
			byte day = HsmScUtil.getDayOfMonth(key);
			date = getDateString(year, month, day);
		}
		return date;
	}

	/*===========================================
		年月日の整数値から日付を抜き出す
	===========================================*/
	public static byte getDayOfMonth(int key){
		// The byte cast turns a wildcard field 0xFF back into -1.
		return (byte) (key & 0x000FF);
	}

	/*===========================================
		年月日の整数値から月を抜き出す
	===========================================*/
	public static byte getMonth(int key){
		// The byte cast turns a wildcard field 0xFF back into -1, as getType and getDateString
		// expect.
		return (byte) ((key >> 8) & 0x000FF);
	}

	/*===========================================
		整数値で指定された日付に関連した単日指定キーの
		整数値をベクターで取得する
	===========================================*/
	public static Vector getSingleKeys(Hashtable daysHash, int dateKey){
		int k;
		Vector vec = new Vector();

		short year = getYear(dateKey);//年の取得
		byte month = getMonth(dateKey);//月の取得
		byte day = getDayOfMonth(dateKey);//日の取得
		
		//Normal:年月日の指定
		k = getDateKey((int) year, (int) month, (int) day);
		if (daysHash.containsKey(new Integer(k)) == true) {
			vec.addElement(new Integer(k));
		}
		
		k = getDateKey(year, month, -1);
		if (daysHash.containsKey(new Integer(k)) == true) {
			vec.addElement(new Integer(k));
		}
		
		k = getDateKey(year, -1, day);
		if (daysHash.containsKey(new Integer(k)) == true) {
			vec.addElement(new Integer(k));
		}
		
		k = getDateKey(year, -1, -1);
		if (daysHash.containsKey(new Integer(k)) == true) {
			vec.addElement(new Integer(k));
		}
		
		k = getDateKey(-1, month, day);
		if (daysHash.containsKey(new Integer(k)) == true) {
			vec.addElement(new Integer(k));
		}
		
		k = getDateKey(-1, month, -1);
		if (daysHash.containsKey(new Integer(k)) == true) {
			vec.addElement(new Integer(k));
		}
		
		k = getDateKey(-1, -1, day);
		if (daysHash.containsKey(new Integer(k)) == true) {
			vec.addElement(new Integer(k));
		}
		
		k = getDateKey(-1, -1, -1);
		if (daysHash.containsKey(new Integer(k)) == true) {
			vec.addElement(new Integer(k));
		}
		
		return vec;
	}

	/*===========================================
		年月日の整数値から年を抜き出す
	===========================================*/
	public static short getYear(int key){
		// The short cast turns 0xFFFF back into -1, the value getDateKey packs for a wildcard
		// year.
		return (short) ((key >> 16) & 0x0FFFF);
	}

	/*===========================================
		指定された年月日のデータの存在をチェックする
		ハッシュテーブルDaysHashにデータが存在するかチェックを行う
	===========================================*/
	public static boolean hasSingleSetting(Hashtable daysHash,
												int year,int  month, int day){
		// Checks the same eight combinations as getSingleKeys but stops at the first key found, so
		// it only says whether any single-date entry covers the date; e.g. an entry for (-1, -1,
		// 1) matches the 1st of every month.
		boolean ret = false;
		int k;
		k = getDateKey(year, month, day);
		if (daysHash.containsKey(new Integer(k)) == true) {//Normal:
			ret = true;
		} else{
			k = getDateKey(year, month, -1);
			if (daysHash.containsKey(new Integer(k)) == true) {//Normal:月
				ret = true;
			} else{
				k = getDateKey(year, -1, day);
				if (daysHash.containsKey(new Integer(k)) == true) {//Normal:日
					ret = true;
				} else {
					k = getDateKey(year, -1, -1);
					if (daysHash.containsKey(new Integer(k)) == true) {//Every year:
						ret = true;
					} else {
						k = getDateKey(-1, month, day);
						if (daysHash.containsKey(new Integer(k)) == true) {//Normal:
							ret = true;
						} else {
							k = getDateKey(-1, month, -1);
							if (daysHash.containsKey(new Integer(k)) == true) {//Normal:月
								ret = true;
							} else{
								k = getDateKey(-1, -1, day);
								if (daysHash.containsKey(new Integer(k)
								) == true) {//Normal:日
									ret = true;
								} else{
									k = getDateKey(-1, -1, -1);
									if (daysHash.containsKey(new Integer(k)) == true) {//Every year:
										ret = true;
									}
								}
							}
						}
					}
				}
			}
		}
		return ret;
	}
}
