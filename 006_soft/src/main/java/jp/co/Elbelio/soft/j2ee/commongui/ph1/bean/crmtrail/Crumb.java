/*
 * Holds seven independent string properties for one crumb. Each has a plain getter and setter that
 * store and return the value exactly as given, with no checks and no defaults beyond null.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.crmtrail;

public class Crumb {
    public String getKey() {
        return m_key;
    }

    public String getPostName() {
        return m_postName;
    }

    public String getPostValue() {
        return m_postValue;
    }

    public String getTarget() {
        return m_target;
    }

    public String getText() {
        return m_text;
    }

    public String getTip() {
        return m_tip;
    }

    public String getUrl() {
        return m_url;
    }

    public void setKey(String key) {
        this.m_key = key;
    }

    public void setPostName(String postName) {
        this.m_postName = postName;
    }

    public void setPostValue(String postValue) {
        this.m_postValue = postValue;
    }

    public void setTarget(String target) {
        this.m_target = target;
    }

    public void setText(String text) {
        this.m_text = text;
    }

    public void setTip(String tip) {
        this.m_tip = tip;
    }

    public void setUrl(String url) {
        this.m_url = url;
    }

    /**
     * All fields start as null, and nothing ties one field to another, so a crumb may have text
     * without a URL or post data.
     */
    private String m_key;
    private String m_text;
    private String m_tip;
    private String m_postName;
    private String m_postValue;
    private String m_url;
    private String m_target;
}
