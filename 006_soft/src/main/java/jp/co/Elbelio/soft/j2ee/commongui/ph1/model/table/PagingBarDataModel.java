package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;

/**
 * <h2>PagingBarDataModel</h2>
 */
public class PagingBarDataModel extends DataModelBase {

    /*
     * 最初のページへのテキスト
     */
    private String m_first;

    /*
     * 前ページへのテキスト
     */
    private String m_prev;

    /*
     * 次ページへのテキスト
     */
    private String m_next;

    /*
     * 最後のページへのテキスト
     */
    private String m_last;

    /*
     * ページ当たりの行数表示テキスト
     */
    private String m_rows_Page;

    /*
     * ページ表示テキスト
     */
    private String m_page;

    /*
     * ページ数表示テキスト
     */
    private String m_of;

    /*
     * 最初のページボタンID
    */
    private String m_paging_first_id;
    /*
     * 前ページボタンID
    */
    private String m_paging_prev_id;
    /*
     * 次ページボタンID
    */
    private String m_paging_next_id;
    /*
     * 最後のページボタンID
    */
    private String m_paging_last_id;

    /*
     * ベースurl
     */
    private String m_urlBase;

    /**
     * <h2>getM_first</h2>
     * @return M_first を戻します。
     */
    public String getM_first() {
        // The four navigation texts and the four button ids are separate fields. Setting a text
        // does not set the matching id, and each stays null until set.
        return m_first;
    }

    /**
     * <h2>getM_last</h2>
     * @return M_last を戻します。
     */
    public String getM_last() {
        return m_last;
    }

    /**
     * <h2>getM_next</h2>
     * @return M_next を戻します。
     */
    public String getM_next() {
        return m_next;
    }

    /**
     * <h2>getM_prev</h2>
     * @return M_prev を戻します。
     */
    public String getM_prev() {
        return m_prev;
    }

    /**
     * <h2>setM_first</h2>
     * @param value M_first を設定。
     */
    public void setM_first(String value) {
        m_first = value;
    }

    /**
     * <h2>setM_last</h2>
     * @param value M_last を設定。
     */
    public void setM_last(String value) {
        m_last = value;
    }

    /**
     * <h2>setM_next</h2>
     * @param value M_next を設定。
     */
    public void setM_next(String value) {
        m_next = value;
    }

    /**
     * <h2>setM_prev</h2>
     * @param value M_prev を設定。
     */
    public void setM_prev(String value) {
        m_prev = value;
    }

    /**
     * <h2>getOf</h2>
     * @return of を戻します。
     */
    public String getOf() {
        // The accessors for m_of, m_page and m_rows_Page drop the M_ prefix used by the navigation
        // text accessors, so property names differ between the two groups.
        return m_of;
    }

    /**
     * <h2>getPage</h2>
     * @return page を戻します。
     */
    public String getPage() {
        return m_page;
    }

    /**
     * <h2>getRows_Page</h2>
     * @return rows_Page を戻します。
     */
    public String getRows_Page() {
        return m_rows_Page;
    }

    /**
     * <h2>setOf</h2>
     * @param value of を設定。
     */
    public void setOf(String value) {
        m_of = value;
    }

    /**
     * <h2>setPage</h2>
     * @param value page を設定。
     */
    public void setPage(String value) {
        m_page = value;
    }

    /**
     * <h2>setRows_Page</h2>
     * @param value rows_Page を設定。
     */
    public void setRows_Page(String value) {
        m_rows_Page = value;
    }

    /**
     * <h2>getUrlBase</h2>
     * @return urlBase を戻します。
     */
    public String getUrlBase() {
        // The base url is held as given; nothing here joins it with page values or checks its
        // form.
        return m_urlBase;
    }

    /**
     * <h2>setUrlBase</h2>
     * @param value urlBase を設定。
     */
    public void setUrlBase(String value) {
        m_urlBase = value;
    }

    /**
     * <h2>getPaging_first_id</h2>
     * @return paging_first_id を戻します。
     */
    public String getPaging_first_id() {
        // Button ids are stored without any check that they are unique or non-empty.
        return m_paging_first_id;
    }

    /**
     * <h2>getPaging_last_id</h2>
     * @return paging_last_id を戻します。
     */
    public String getPaging_last_id() {
        return m_paging_last_id;
    }

    /**
     * <h2>getPaging_next_id</h2>
     * @return paging_next_id を戻します。
     */
    public String getPaging_next_id() {
        return m_paging_next_id;
    }

    /**
     * <h2>getPaging_prev_id</h2>
     * @return paging_prev_id を戻します。
     */
    public String getPaging_prev_id() {
        return m_paging_prev_id;
    }

    /**
     * <h2>setPaging_first_id</h2>
     * @param value paging_first_id を設定。
     */
    public void setPaging_first_id(String value) {
        m_paging_first_id = value;
    }

    /**
     * <h2>setPaging_last_id</h2>
     * @param value paging_last_id を設定。
     */
    public void setPaging_last_id(String value) {
        m_paging_last_id = value;
    }

    /**
     * <h2>setPaging_next_id</h2>
     * @param value paging_next_id を設定。
     */
    public void setPaging_next_id(String value) {
        m_paging_next_id = value;
    }

    /**
     * <h2>setPaging_prev_id</h2>
     * @param value paging_prev_id を設定。
     */
    public void setPaging_prev_id(String value) {
        m_paging_prev_id = value;
    }

}
