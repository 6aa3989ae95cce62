/*
 * Concrete title-area tag handler; its data-model hook makes no change to the model.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.layout;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;

public class InformationTitleAreaHandler
	extends InformationTitleAreaHandlerBase {

	protected void updateDataModel(DataModelBase f_model) {
		;
	}

}
