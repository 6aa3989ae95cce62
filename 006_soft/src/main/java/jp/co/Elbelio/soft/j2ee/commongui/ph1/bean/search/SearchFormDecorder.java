package jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.search;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.bean.FormDecorder;

/**
 * Search form's FormDecorder; decode gives no object for any input.
 */
public class SearchFormDecorder implements FormDecorder {
    public Object decode(String formValue){
        // Decoding is not implemented; always returns null.
        return null;
    }
}
