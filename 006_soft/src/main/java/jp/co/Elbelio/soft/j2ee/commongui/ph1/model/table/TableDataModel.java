/*
 * Root of the table model: it owns a list of body sections, one header model, and text settings
 * for sort location, filtering location, height and width. Body sections are appended with
 * addTBody, and getTBody returns the latest one. The header exists from construction and can be
 * replaced. All String settings start null and are stored without checks.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table;

import java.util.ArrayList;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicInternalException;

/**
 * <h2>概要：TableDataModel</h2>
 */
public class TableDataModel extends DataModelBase {

    /*
     * テーブルがソートされる機序。サーバサイドソート、クライアントサイドソートなど。
     */
    private String m_sortAt;

    /*
     * TBodyDataModelのリスト
     */
    private ArrayList m_TBodyList = new ArrayList();

    /**
     * <h2>addTBody</h2>
     * @param f_TBody
     */
    public void addTBody(TBodyDataModel f_TBody) {
        m_TBodyList.add(f_TBody);
    }

    /**
     * <h2>TBodyDataModelを取得する</h2>
     * @return TBodyDataModel
     */
    public TBodyDataModel getTBody() throws ChicInternalException {
        // Returns the last body added; with no body yet, size is 0 and get(-1) throws
        // IndexOutOfBoundsException instead of the declared ChicInternalException, so addTBody
        // must come first.
        int size = m_TBodyList.size();
        return (TBodyDataModel) m_TBodyList.get(size - 1);
    }

    /*
     * TheaderDataModel
     */
    private TheaderDataModel m_TheaderDataModel = new TheaderDataModel();

    /**
     * <h2>getTheader</h2>
     */
    public TheaderDataModel getTheader() {
        return m_TheaderDataModel;
    }

    /**
     * <h2>setTheader</h2>
     */
    public void setTheader(TheaderDataModel f_TheaderDataModel) {
        // Replacing the header drops the default instance and everything added to it; passing null
        // makes getTheader return null.
        m_TheaderDataModel = f_TheaderDataModel;
    }

    /**
     * <h2>setM_sortAt</h2>
     * @param m_sortAt The m_sortAt to set.
     */
    public void setM_sortAt(String m_sortAt) {
        // The value is kept as given, and nothing in this class reads or interprets it.
        this.m_sortAt = m_sortAt;
    }

    /**
     * <h2>getM_sortAt</h2>
     * @return Returns the m_sortAt.
     */
    public String getM_sortAt() {
        return m_sortAt;
    }

    /*
     * テーブルがフィルタリングされる機序。サーバサイドフィルタ、クライアントサイドフィルタリングなど。
     */
    private String m_filteringAt;

    /**
     * <h2>setM_filteringAt</h2>
     * @param m_filteringAt The m_filteringAt to set.
     */
    public void setM_filteringAt(String m_filteringAt) {
        this.m_filteringAt = m_filteringAt;
    }

    /**
     * <h2>getM_filteringAt</h2>
     * @return Returns the m_filteringAt.
     */
    public String getM_filteringAt() {
        return m_filteringAt;
    }

    /**
    * height
    **/
    private String m_height;
    /**
     * <h2>setM_height</h2>
     * @param height height
     */
    public void setM_height(String height) {
        // Height and width are Strings, so no unit such as px is added or checked here.
        m_height = height;
    }

    /**
     * <h2>getM_height</h2>
     */
    public String getM_height() {
        return m_height;
    }

    /**
    * width
    **/
    private String m_width;

    /**
     * <h2>setM_width</h2>
     * @param width width
     */
    public void setM_width(String width) {
        m_width = width;
    }

    /**
     * <h2>getM_width</h2>
     */
    public String getM_width() {
        return m_width;
    }
}
