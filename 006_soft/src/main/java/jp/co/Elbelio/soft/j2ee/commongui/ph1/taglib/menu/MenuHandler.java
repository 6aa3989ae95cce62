package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.menu;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.menu.MenuDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.menu.MenuTagDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.ServletContextContainer;

/**
 * This class implements the functions of the start tag (< ggmn: Menu>).
 */
public class MenuHandler extends MenuHandlerBase {
    /**
     * Update the attribute value obtained by analyzing the attributes.
     * @param f_model DataModelBase class.
     */
    protected void updateDataModel(DataModelBase f_model) {
        // The id, text and tip fields already hold values that doStartTag resolved from their
        // message keys before calling this method.
        MenuTagDataModel tag_model = new MenuTagDataModel();
        tag_model.setId(m_id);
        tag_model.setText(m_text);
        tag_model.setTip(m_tip);

        ServletContextContainer sc = getServletContextContainer();
        tag_model.setUrlBase(sc.getCommonUrlBase());

        // The cast relies on doStartTag, which always passes a MenuDataModel.
        MenuDataModel model = (MenuDataModel)f_model;
        model.setMenuTagDataModel(tag_model);
    }
}
