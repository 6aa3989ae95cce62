/*
 * Body tag handler whose one added step copies the resolved loadHandler, postLoadHandler,
 * unloadHandler and styleClass fields of BodyHandlerBase into the BodyDataModel before the
 * fragment writer is built.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.precondtag;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.precondtag.BodyDataModel;

/**
 * [BodyTag]<BR>
 * Bodyタグのタグハンドラ<BR>
 */
public class BodyHandler extends BodyHandlerBase{

    protected void updateDataModel(DataModelBase f_model){
        BodyDataModel model = (BodyDataModel)f_model;
        model.setLoadHandler(super.m_loadHandler);
        model.setPostLoadHandler(super.m_postLoadHandler);
        model.setUnloadHandler(super.m_unloadHandler);
        model.setStyleClass(super.m_styleClass);
    }
}
