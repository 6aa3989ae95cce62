/*
 * Copies the tag's four resolved attributes into the page's body model; the cast requires the
 * BodyDataModel that BodyHandlerBase.doStartTag passes in.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.precondtag;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.model.precondtag.BodyDataModel;

public class BodyHandler extends BodyHandlerBase {

    protected void updateDataModel( DataModelBase dataModel ) {
	BodyDataModel bodyDataModel = (BodyDataModel)dataModel;

    bodyDataModel.setLoadHandler( super.loadHandler );
    bodyDataModel.setPostLoadHandler( super.postLoadHandler );
    bodyDataModel.setUnloadHandler( super.unloadHandler );
    bodyDataModel.setStyleClass( super.styleClass );
    }
}
