/*
 * Plain holder of a link's attributes: id, title, tip, click handler and its parameter, post name
 * and value, URL and target. Each has a getter and setter that store the value unchanged, except
 * the title.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.link;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;

public class LinkDataModel extends DataModelBase {
	
    private String m_id;
	private String m_clickHandler;
	private String m_clickHandlerParam;
    private String m_title;
	private String m_tip;
	private String m_postName;
	private String m_postValue;
	private String m_url;
	private String m_target;

	public String getClickHandler() {
		return m_clickHandler;
	}

	public String getClickHandlerParam() {
		return m_clickHandlerParam;
	}

    public String getId() {
        return m_id;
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

	public String getTip() {
		return m_tip;
	}

    public String getTitle() {
        return m_title;
    }

	public String getUrl() {
		return m_url;
	}

	/**
	 * Only the handler name is kept here; its argument is stored separately through
	 * setClickHandlerParam.
	 */
	public void setClickHandler(String clickHandler) {
		m_clickHandler = clickHandler;
	}

	public void setClickHandlerParam(String clickHandlerParam) {
		m_clickHandlerParam = clickHandlerParam;
	}

    public void setId(String id) {
        m_id = id;
    }

	public void setPostName(String postName) {
		m_postName = postName;
	}

	public void setPostValue(String postValue) {
		m_postValue = postValue;
	}

	public void setTarget(String target) {
		m_target = target;
	}

	public void setTip(String tip) {
		m_tip = tip;
	}

    public void setTitle(String title) {
        // A null title is stored as an empty string, so getTitle never returns null once setTitle
        // has been called; before any call the field is still null.
        if (title == null){
            title = "";
        }
        m_title = title;
    }

	public void setUrl(String url) {
		m_url = url;
	}
}
