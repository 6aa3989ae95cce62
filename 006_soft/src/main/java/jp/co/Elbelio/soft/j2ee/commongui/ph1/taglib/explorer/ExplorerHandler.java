/*
 * Fills an ExplorerDataModel for the explorer tag: it builds an ExplorerTagDataModel from the
 * tag's id, the common URL base and the default item id, attaches it, then sets the title and the
 * open and close labels.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.explorer;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.explorer.ExplorerDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.explorer.ExplorerTagDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.ServletContextContainer;

public class ExplorerHandler extends ExplorerHandlerBase {
    protected void updateDataModel(DataModelBase f_model){
        ExplorerTagDataModel model = new ExplorerTagDataModel();
        model.setId(super.m_id);

        ServletContextContainer sc = getServletContextContainer();
        // The common URL base from the servlet context replaces whatever m_urlBase held, and that
        // value is what goes into the tag model.
        super.m_urlBase = sc.getCommonUrlBase();

        model.setUrlBase(super.m_urlBase);
        model.setDefaultItemId(super.m_defaultItemId);

        ExplorerDataModel exModel = ( ExplorerDataModel )f_model;
        exModel.setExplorerTagDataModel(model);

        // The title and the open and close labels come from message keys.
        exModel.setTitle(resolveChicKey("ChicExplorer.title"));
        exModel.setToClose( resolveChicKey("ChicExplorer.toClose"));
        exModel.setToOpen(  resolveChicKey("ChicExplorer.toOpen") );

    }
}
