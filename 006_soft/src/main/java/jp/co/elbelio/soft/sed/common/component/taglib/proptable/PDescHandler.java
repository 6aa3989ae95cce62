package jp.co.elbelio.soft.sed.common.component.taglib.proptable;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.model.proptable.PDescDataModel;

/**
 * <p>This class represents a tag of name "PDesc".</p><br>
 * <p>
 *     It defines the Handler(=Tag Handler, Bean) to teach the behavior of PDesc tag.
 * </p>
 * EL: YES
 *
 */
public class PDescHandler extends PDescHandlerBase {
    private static final String CLASSNAME = "PDescHandler";
    
/* 共通BeanUtils BODYAPIヘッダ ここから */
    /**
     * Copy the local field values to datamodel field (need to do the required type casting)
     */
    protected void updateDataModel(DataModelBase aDm) throws WcgException
    {
        String methodName = "updateDataModel";
        Object[] errorMessage = null;
        
        PDescDataModel dataModel = null;
        // Anything other than a PDescDataModel is an internal error. For null the message
        // parameters stay null; otherwise they name this class and the received type.
        if (aDm instanceof PDescDataModel)
        {
            dataModel = (PDescDataModel)aDm;
        }
        else
        {
            if (aDm != null)
            {
                errorMessage = new Object[] {CLASSNAME, aDm.getClass()};
            }
            WcgInternalException wie = new WcgInternalException(CLASSNAME, methodName, 
                    "E90005", errorMessage);
            throw wie;
        }

            // Copies the width and height fields inherited from PDescHandlerBase into the model as
            // they stand, still as strings.
            dataModel.setWidth(super.width);
            dataModel.setHeight(super.height);
    }
/* 共通BeanUtils BODYAPIヘッダ ここまで */
}
