package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.menu;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.menu.MenuDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.menu.MenuItemDataModel;

/**
 * This class implements the functions of the start tag (< ggmn: MenuItem>).
 */
public class MenuItemHandler extends MenuItemHandlerBase {

    /**
     * Update the attribute value obtained by analyzing the attributes.
     * @param f_model DataModelBase class.
     */
    protected void updateDataModel(DataModelBase f_model) {

		// Each MenuItem tag builds its own model, which is appended to the menu it belongs to.
		MenuItemDataModel tag_model = new MenuItemDataModel();
        tag_model.setId(super.m_id);
        tag_model.setText(super.m_text);
        tag_model.setTip(super.m_tip);
        tag_model.setClickHandler(super.m_clickHandler);
        tag_model.setPostName(super.m_postName);
        tag_model.setPostValue(super.m_postValue);
        tag_model.setUrl(super.m_url);
        tag_model.setTarget(super.m_target);

        MenuDataModel menuModel = (MenuDataModel)f_model;
        // The menu tag model must already be set on this model, as MenuHandler.updateDataModel
        // does. Otherwise there is nothing to add the item to.
        menuModel.getMenuTagDataModel().addMenuItemTagDataModel(tag_model);
    }
}
