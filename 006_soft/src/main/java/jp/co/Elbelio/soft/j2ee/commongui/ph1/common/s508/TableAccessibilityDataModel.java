/*
 * Holds three strings for one table cell: an id, a headers value and a column kind.
 * TableAccessibilityManager keeps these models by row and column.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.common.s508;

public class TableAccessibilityDataModel {
    private String m_id;
    private String m_headers;
    private String m_columnKind;

    /*** Getter methods ***/
    public String getM_columnKind() { return m_columnKind; }
    public String getM_headers() { return m_headers; }
    public String getM_id() { return m_id; }

    /*** Setter methods ***/
    public void setM_columnKind(String value) { m_columnKind = value; }
    public void setM_headers(String value) { m_headers = value; }
    public void setM_id(String value) { m_id = value; }

    /**
     * Example: id "c1", headers null and kind "th" give "id=c1,headers=null,columnKind=th,". Null
     * fields print as "null", and a trailing comma is always left. putTrace_m_map uses this text.
     */
    public String putTrace(){
        StringBuffer sb = new StringBuffer();

        sb.append("id=" + getM_id() + ",");
        sb.append("headers=" + getM_headers() + ",");
        sb.append("columnKind=" + getM_columnKind() + ",");

        return sb.toString();
    }
}
