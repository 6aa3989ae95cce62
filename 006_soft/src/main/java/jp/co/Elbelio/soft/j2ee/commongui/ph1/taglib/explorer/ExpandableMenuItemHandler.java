/*
 * Builds an ExpandableMenuItemTagDataModel from the item tag's attributes and appends it to the
 * last ExpandableMenu model added to the enclosing Explorer's tag model, so each item belongs to
 * the most recently started menu.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.explorer;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.explorer.ExpandableMenuItemTagDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.explorer.ExplorerDataModel;

/**
 * ExpandableMenuItemタグのHandlerクラスです。
 */
public class ExpandableMenuItemHandler extends ExpandableMenuItemHandlerBase {

	protected void updateDataModel(DataModelBase f_model) {
		ExpandableMenuItemTagDataModel model = new ExpandableMenuItemTagDataModel();
		model.setClickHandler(m_clickHandler);
		model.setId(m_id);
		// itemId未指定の場合はidを使用する
		if (m_itemId == null) {
			model.setItemId(m_id);
		} else {
			model.setItemId(m_itemId);
		}
		model.setNop(m_nop);
		model.setPostName(m_postName);
		model.setPostValue(m_postValue);
		model.setTarget(m_target);
		model.setText(m_text);
		model.setTip(m_tip);
		model.setUrl(m_url);
		
		ExplorerDataModel exModel = (ExplorerDataModel)f_model;
		exModel.getExplorerTagDataModel().getLastExpandableMenuTagDataModel().addExpandableMenuItemTagDataModel(model);

	}

}
