package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;

/**
 * チェックボックス表示タグのレンダリングに使用するモデルです。
 */
public class CheckBoxDataModel extends DataModelBase
{

	/**
	 * リクエスト毎に一意のID
	 */
	private String m_id;
	/**
	 * @param m_id Set m_id.
	 */
	public void setM_id( String m_id ) {
		// Stored without any uniqueness check; the caller must supply an ID that is unique within
		// the request.
		this.m_id = m_id;
	}
	/**
	 * @return Returns the m_id.
	 */
	public String getM_id() {
		return m_id;
	}

}
