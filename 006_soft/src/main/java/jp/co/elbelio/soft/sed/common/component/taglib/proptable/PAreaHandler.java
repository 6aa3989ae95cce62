package jp.co.elbelio.soft.sed.common.component.taglib.proptable;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.model.proptable.PAreaDataModel;

/**
 * <p>This class represents a tag of name "PArea".</p><br>
 * <p>
 *     It defines the Handler(=Tag Handler, Bean) to teach the behavior of PArea tag.
 * </p>
 * EL: YES
 *
 */
public class PAreaHandler extends PAreaHandlerBase {
    private static final String CLASSNAME = "PAreaHandler";
    
/* 共通BeanUtils BODYAPIヘッダ ここから */
    /**
     * Copy the local field values to datamodel field (need to do the required type casting)
     */
    protected void updateDataModel(DataModelBase aDm) throws WcgException
    {
        String methodName = "updateDataModel";
        Object[] errorMessage = null;
        
        PAreaDataModel dataModel = null;
        // Anything other than a PAreaDataModel is an internal error. For null the message
        // parameters stay null; otherwise they name this class and the received type.
        if (aDm instanceof PAreaDataModel)
        {
            dataModel = (PAreaDataModel)aDm;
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

            // Copies width and height as they stand after doStartTag has passed them through
            // correctStringKey, still as strings.
            dataModel.setWidth(super.width);
            dataModel.setHeight(super.height);
    }
/* 共通BeanUtils BODYAPIヘッダ ここまで */
}
