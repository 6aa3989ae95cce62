/*
 * Fills the header data model from the tag's attributes. Text, tip, width, ptableid and disabled
 * are each copied only when their flag is raised, while the open and close tooltips and the URL
 * base are written on every call.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.proptable;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.proptable.PHeaderDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.ServletContextContainer;

/**
* {@link #jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.TagBase} implementation for [proptable].
* 
* See the document about each setter method for detail.
*/
public class PHeaderHandler extends PHeaderHandlerBase {

	protected void updateDataModel( DataModelBase model )
	throws ChicException {
		PHeaderDataModel pHeaderDataModel = (PHeaderDataModel) model;
	    if ( isTextSetted() ) {
	        pHeaderDataModel.setM_PHeader_text( m_text );
	    }

	    if ( isTipSetted() ) {
	        pHeaderDataModel.setM_PHeader_tip( m_tip );
	    }

	    if ( isWidthSetted() ) {
	        pHeaderDataModel.setM_PHeader_width( m_width );
	    }

	    if ( isPtableidSetted() ) {
	        pHeaderDataModel.setM_PHeader_ptableid( m_ptableid );
	    }

	    if ( isDisabledSetted() ) {
	        pHeaderDataModel.setM_PHeader_disabled( m_disabled );
	    }


        // Both tooltips come from resolveChicKey with fixed keys, so they are set even when the
        // tag has no attributes.
        pHeaderDataModel.setCloseTooltip( resolveChicKey( 
            "ChicPTable.close" ) );
        pHeaderDataModel.setOpenTooltip( resolveChicKey( 
            "ChicPTable.open" ) );

        ServletContextContainer sc = getServletContextContainer();
        // The common URL base is kept in the inherited m_urlBase and also handed to the model.
        super.m_urlBase = sc.getCommonUrlBase();
        pHeaderDataModel.setUrlBase( super.m_urlBase );

	}

}
