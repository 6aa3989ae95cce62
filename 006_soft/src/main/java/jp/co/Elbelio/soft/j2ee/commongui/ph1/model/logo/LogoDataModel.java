/*
 * Holds a logo's id, tip and array of image strings through plain accessors.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.logo;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;

/**
 *
 * ロゴエリアMVCにおけるDataModelの定義。
 *
 */
public class LogoDataModel extends DataModelBase {
	private String m_logo_id;
	private String m_logo_tip;
	private String[] m_logo_images;

	public String getId() {
		return m_logo_id;
	}

	public String[] getImages() {
		return m_logo_images;
	}
	
	public String getTip() {
		return m_logo_tip;
	}
	
	public void setId(String id) {
		m_logo_id = id;
	}
	
	/**
	 * Keeps the caller's array itself, not a copy, so later changes to that array show through
	 * getImages.
	 */
	public void setImages(String[] images) {
		m_logo_images = images;
	}

	public void setTip(String tip) {
		m_logo_tip = tip;
	}
}
