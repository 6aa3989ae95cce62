/*
 * Holds one string, relatedTabId, which is null until setRelatedTabId runs and is returned
 * unchanged by its getter.
 */
package jp.co.elbelio.soft.sed.common.component.model.tab;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;

public class TabContentDataModel
extends DataModelBase {

	private String relatedTabId = null;
	public void setRelatedTabId(String relatedTabId) {
		this.relatedTabId = relatedTabId;
	}
	public String getRelatedTabId() {
		return relatedTabId;
	}

}
