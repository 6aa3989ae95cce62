/*
 * Builds a new ExpandableMenuTagDataModel from the tag's id, nop, text and tip and appends it to
 * the explorer tag model held in the enclosing Explorer's data model, after the base class has
 * merged and checked those attributes.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.explorer;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.explorer.ExpandableMenuTagDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.explorer.ExplorerDataModel;

/**
 * ExpandableMenuタグのHandlerクラスです。
 */
public class ExpandableMenuHandler extends ExpandableMenuHandlerBase {

	protected void updateDataModel(DataModelBase f_model) {
		ExpandableMenuTagDataModel model = new ExpandableMenuTagDataModel();
		model.setId(m_id);
		model.setNop(m_nop);
		model.setText(m_text);
		model.setTip(m_tip);
		
		ExplorerDataModel exModel = (ExplorerDataModel)f_model;
		exModel.getExplorerTagDataModel().addExpandableMenuTagDataModel(model);
	}

}
