/*
 * Static helpers for tag attribute values and HTML or script output. The integer checks pass the
 * value through trimWideSpaces before Integer.parseInt, so ASCII and ideographic (U+3000) padding
 * is accepted, and a parse failure (including null or int overflow) yields false rather than an
 * exception. replaceStartZero normalises numeric text by stripping leading zeros. addTable and
 * addTableClass write an opening table tag through an HTMLWriterIF with escaped attribute values,
 * and addWcgVarsTmp appends a _wcgVars.tmp line to a buffer. The remaining helpers round doubles,
 * check file readability and search a list of strings.
 */
package jp.co.elbelio.soft.sed.common.component.common;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import jp.co.elbelio.soft.sed.common.component.common.html.EscapeUtil;
import jp.co.elbelio.soft.sed.common.component.common.html.GUIFragmentWriterUtil;

/**
 * WcgUtilクラス
 */
public final class WcgUtil {

    /**
     * 数値属性値のバリデーション
     * @param f_strAttrValue 属性値
     *
     * @return バリデーション結果
     */
    public static boolean validateNumericAttribute(String f_strAttrValue) {

        // Starts true and is cleared only by a failed check. Null input reaches parseInt as null
        // and fails with NumberFormatException, so it returns false.
        boolean bValidAttribute = true;

        try {
            // The parse is done only for its exception and the value is discarded. Example: an
            // ideographic space followed by " 42 " trims to "42" and passes, while "2147483648"
            // overflows int and fails.
            Integer.parseInt(trimWideSpaces(f_strAttrValue));
            int nRes = f_strAttrValue.indexOf(".");

            if (nRes > -1) {
                bValidAttribute = false;
            }
        } catch (NumberFormatException numberFormatException) {

            // 数値でない、または数値オーバーのため、パース時に例外をcatch
            // 例外が発生したのでバリデーションはエラー
            bValidAttribute = false;

        }

        return bValidAttribute;

    }

    /**
     * 数値属性値の範囲バリデーション
     * @param f_strAttrValue 属性値
     * @param f_nMinValue ミニマムの値
     *
     * @return バリデーション結果
     */
    public static boolean validateAttributeRange(String f_strAttrValue
            , int f_nMinValue) {

        boolean bValidAttribute = true;

        try {
            // Same parse as validateNumericAttribute, then an inclusive lower bound. With
            // f_nMinValue 1, "1" passes and "0" fails, and "abc" or null fails in the catch. There
            // is no upper bound beyond the int range.
            int nResult = Integer.parseInt(trimWideSpaces(f_strAttrValue));

            if (nResult < f_nMinValue) {
                bValidAttribute = false;
            }
        } catch (NumberFormatException numberFormatException) {

            // 数値でない、または数値オーバーのため、パース時に例外をcatch
            // 例外が発生したのでバリデーションはエラー
            bValidAttribute = false;

        }

        return bValidAttribute;

    }

    /**
     *  全角半角スペースをトリムする
     * @param f_strInput トリム対象の文字列
     * @return トリム後文字列
     */
    public static String trimWideSpaces(String f_strInput) {
        
        // Null passes through unchanged, so the validators above hand null to parseInt and fail.
        if (f_strInput == null) {
            return null;
        }
        
        // String.trim removes only characters up to U+0020. The loops below are still needed to
        // strip the ideographic space U+3000 and any ASCII whitespace lying inside or behind it.
        String strInput = f_strInput.trim();

        int nCount = strInput.length();
        if (nCount > 0) {
            int nLen = nCount;
            int nSt = 0;
            int nOff = 0;

            char[] arrVal = strInput.toCharArray();

            while ((nSt < nLen) && (arrVal[nSt] <= ' ' || arrVal[nSt] == '\u3000')) {
                nSt++;
            }
            // nOff stays 0, so (nOff + nLen) - 1 is the last index still kept. The nSt < nLen
            // guard stops the two ends crossing: for two ideographic spaces nSt reaches 2, this
            // loop is skipped, and the result is the empty string.
            while ((nSt < nLen) && (arrVal[(nOff + nLen) - 1] <= ' ' || arrVal[(nOff + nLen) - 1] == '\u3000')) {
                nLen--;
            }
            // Example: ideographic space, space, "ab", space, ideographic space (length 6) gives
            // nSt = 2 and nLen = 4, so substring(2, 4) returns "ab". When nothing was removed, the
            // trimmed string itself is returned.
            strInput = ((nSt > 0) || (nLen < nCount)) ? strInput.substring(nSt, nLen) : strInput;
        }

        return strInput;

    }

    /**
     * パス存在チェック
     *
     * @param f_strPath パスの文字列（引数：String）
     * @return boolean 存在判定結果 true=読み込み可能なファイルが存在する、false=存在しない
     */
    public static boolean validatePath(String f_strPath) {

        // 引数チェック
        if (f_strPath == null) {
            return false;
        }

        try {

            File objFile = new File(f_strPath);

            // A directory, a missing path or an unreadable file all give false. Exceptions thrown
            // by the file system checks, such as a SecurityException, also give false in the
            // catch.
            if (!objFile.isFile() || !objFile.canRead()) {
                return false;
            }

        } catch (Exception ex) {
            return false;
        }

        return true;

    }


    /**
     * ゼロを削除した文字列を返す
     * 与えた文字列の先頭のゼロを削除する
     * @param f_strWithZero 変換対象の文字列
     * @return ゼロを削除後の文字列
     */
    public static String replaceStartZero(String f_strWithZero) {
        String strWithZero = f_strWithZero;
        if (strWithZero == null) {
            return strWithZero;
        }

        // Null and blank input are returned as they are after trimming, so "   " yields "".
        strWithZero = strWithZero.trim();
        if (strWithZero.equals("")) {
            return strWithZero;
        }

        // このメソッド内の文字列データは半角のみを前提にする
        String str_WithOutZero;
        // A run of only zeros, such as "000", collapses to "0". The string is non-empty here, so
        // the empty match of 0* cannot occur.
        if (strWithZero.matches("0*")) {
            str_WithOutZero = "0";
        } else {
            String str_sign = "";
            // A single leading sign is set aside and is put back only in the non-zero branch
            // below.
            if ((strWithZero.charAt(0) == '-')
                    || (strWithZero.charAt(0) == '+')) {
                str_sign = strWithZero.substring(0, 1);
                strWithZero = strWithZero.substring(1);
            }

            // All-zero magnitudes become an unsigned "0": "-000" and "+0.00" both give "0",
            // because 0+[^\w]0* accepts zeros, one non-word separator and more zeros.
            if (strWithZero.matches("0+")
                    || strWithZero.matches("0+[^\\w]0*")) {
                str_WithOutZero = "0";
            } else {
                // Otherwise leading zeros are stripped and a bare fraction gets one zero back:
                // "-007.50" becomes "-7.50" and "00.5" becomes "0.5". Trailing zeros are kept. A
                // lone sign such as "+" leaves an empty magnitude and is returned as "+".
                strWithZero = strWithZero.replaceFirst("^0+", "");
                if (strWithZero.length() > 0 && strWithZero.charAt(0) == '.') {
                    strWithZero = "0" + strWithZero;
                }
                str_WithOutZero = str_sign + strWithZero;
            }
        }
        str_WithOutZero = str_WithOutZero.trim();
        
        return str_WithOutZero;
    }

    /**
     *  for_loop用の_wcgVars.tmpを追加する
     * @param strAppend 追加先のバッファ
     * @param strTitle 変数名
     * @param strStyle 設定する値
     */
    public static void addWcgVarsTmp(StringBuffer strAppend, String strTitle, String strStyle) {

        // Builds one line from the literal _wcgVars.tmp, then strTitle appended as given, then
        // strStyle escaped by escapeJsString and formatted by createJsParam, followed by a
        // semicolon and a newline. The buffer is appended to and never cleared.
        strAppend.append("_wcgVars.tmp");
        strAppend.append(strTitle);
        strAppend.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(strStyle),false));
        strAppend.append(";");
        strAppend.append("\n");
    }

    /**
     *  テーブルタグを追加する
     * @param writer 出力先
     * @param strPadding cellpadding属性値
     * @param strSpace cellspacing属性値
     * @param strBorder border属性値
     * @throws IOException 出力時に例外が発生した場合
     */
    public static void addTable(HTMLWriterIF writer, String strPadding, String strSpace, String strBorder) throws IOException{

        // Attributes must be written between startElement and closeTag. The element is left open,
        // and its end tag is not written here. Each value is escaped with escapeHtmlAttr before it
        // is written.
        writer.startElement("table");
        writer.writeAttribute("cellpadding", jp.co.elbelio.soft.sed.common.component.common.html.EscapeUtil.escapeHtmlAttr(strPadding));
        writer.writeAttribute("cellspacing", jp.co.elbelio.soft.sed.common.component.common.html.EscapeUtil.escapeHtmlAttr(strSpace));
        writer.writeAttribute("border", jp.co.elbelio.soft.sed.common.component.common.html.EscapeUtil.escapeHtmlAttr(strBorder));
        writer.closeTag();
        
    }

    /**
     *  テーブルタグを追加(class対応)する
     * @param writer 出力先
     * @param strPadding cellpadding属性値
     * @param strSpace cellspacing属性値
     * @param strBorder border属性値
     * @param strWidth width属性値
     * @param strHeight height属性値
     * @param strClass class属性値（nullの場合は出力しない）
     * @throws IOException 出力時に例外が発生した場合
     */
    public static void addTableClass(HTMLWriterIF writer, String strPadding, String strSpace, String strBorder, 
            String strWidth, String strHeight,  String strClass) throws IOException{
        // Same order as addTable, plus width and height, which are written whatever their value.
        // Only class can be skipped, and only when it is null.
        writer.startElement("table");
        writer.writeAttribute("cellpadding", jp.co.elbelio.soft.sed.common.component.common.html.EscapeUtil.escapeHtmlAttr(strPadding));
        writer.writeAttribute("cellspacing", jp.co.elbelio.soft.sed.common.component.common.html.EscapeUtil.escapeHtmlAttr(strSpace));
        writer.writeAttribute("border", jp.co.elbelio.soft.sed.common.component.common.html.EscapeUtil.escapeHtmlAttr(strBorder));
        writer.writeAttribute("width", jp.co.elbelio.soft.sed.common.component.common.html.EscapeUtil.escapeHtmlAttr(strWidth));
        writer.writeAttribute("height", jp.co.elbelio.soft.sed.common.component.common.html.EscapeUtil.escapeHtmlAttr(strHeight));
        if(strClass != null){
            writer.writeAttribute("class", jp.co.elbelio.soft.sed.common.component.common.html.EscapeUtil.escapeHtmlAttr(strClass));
        }
        writer.closeTag();
    }
    
    /**
     * 正の整数値の属性値のバリデーション
     * @param strAttrValue 属性値
     *
     * @return バリデーション結果
     */
    public static boolean isPositiveInteger(String strAttrValue) {

        boolean bValidAttribute = true;

        try {
            // The value is parsed here for the sign check and again inside
            // validateNumericAttribute. Zero and negative values fail, so "0" and "-3" give false
            // while " 12" gives true.
            int value = Integer.parseInt(trimWideSpaces(strAttrValue));

            bValidAttribute = validateNumericAttribute(strAttrValue);

            // パース成功時
            if (value <= 0) {
                bValidAttribute = false;
            }

        } catch (NumberFormatException numberFormatException) {

            // 数値でない、または数値オーバーのため、パース時に例外をcatch
            // 例外が発生したのでバリデーションはエラー
            bValidAttribute = false;

        }

        return bValidAttribute;

    }
    
    
    /** 
     * 指定した小数桁数で四捨五入する
     * @param num 対象の値
     * @param decPlaces 小数桁数
     * @return 四捨五入後の値
     */
    public static double roundToPlaces(double num, int decPlaces){
        
        // Scales by 10^decPlaces, rounds to the nearest long and scales back: 1.2345 with 2 places
        // becomes about 123.45, rounds to 123 and returns 1.23. A negative decPlaces rounds to
        // tens or higher, so 1234 with -1 gives about 1230. Math.round breaks ties toward positive
        // infinity, and binary fractions can make a value that looks like an exact half round
        // either way.
        double pow10 = Math.pow(10,decPlaces);
        return ((double) Math.round(num * pow10)) / pow10;
    }



    /**
     * ArrayListに、渡した文字列が存在するかをtrue/falseで返す
     * @param list 検索対象のリスト
     * @param string 検索する文字列
     * @return 存在する場合true
     */
    public static boolean isExistString(ArrayList list, String string){
        // A null list gives false. Elements are cast to String and compared with equals, so a null
        // search string never matches. The loop keeps scanning after a hit, which does not change
        // the result.
        boolean returnValue = false;
        
        if (list == null){
            returnValue = false;
            
        }else {
            for (Iterator iterator = list.iterator(); iterator.hasNext();) {
                String listElement = (String) iterator.next();
                
                if (listElement.equals(string)) {
                    returnValue = true;
                }
            }
        }
        return returnValue;
    }


}
