/*
 * Reports whether a list of strings contains an element equal to a given string.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.common.model.validator;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * <b>ClassSummary: この クラスはasSelcetMultipleプロパティのインデックス属性チェッククラスです.
 * <p>asSelectMultipleのコーダにて使用する（コントローラ側では使用しない）.
 */

public class AttributeValidator {
    public AttributeValidator() {
    }

    /**
     * Returns false for a null list. Otherwise every element is cast to String and compared with
     * equals, so a null element throws NullPointerException and a non-String element throws
     * ClassCastException.
     */
    public static boolean isExistString(ArrayList list, String string) {
        boolean returnValue = false;

        if (list == null) {
            returnValue = false;
        } else {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                String listElement = (String) iterator.next();
                // The loop keeps going after a match instead of stopping. A null string argument
                // never matches, because equals(null) is false.
                if (listElement.equals(string)) {
                    returnValue = true;
                }
            }
        }

        return returnValue;
    }
}
