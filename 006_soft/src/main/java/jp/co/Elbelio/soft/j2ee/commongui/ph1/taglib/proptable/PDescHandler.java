/*
 * Copies the tag's width and height from the handler base into the description data model during
 * the start tag; a value never set on the tag leaves the model's own value untouched.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.proptable;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicInternalException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.proptable.PDescDataModel;

public class PDescHandler extends PDescHandlerBase {

	protected void updateDataModel( DataModelBase model )
	throws ChicAPDataException, ChicInternalException {
		// A model of any other type throws ClassCastException here.
		PDescDataModel pDescDataModel = (PDescDataModel) model;
	    if ( isWidthSetted() ) {
	        pDescDataModel.setM_PDesc_width( m_width );
	    }

	    if ( isHeightSetted() ) {
	        pDescDataModel.setM_PDesc_height( m_height );
	    }

	}

}
