/*
 * Copies the link tag's attribute fields into a LinkDataModel. LinkHandlerBase.doStartTag calls
 * updateDataModel after it resolves keys and checks the title, then renders the link from this
 * model.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.link;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.link.LinkDataModel;


public class LinkHandler extends LinkHandlerBase{
    protected void updateDataModel(DataModelBase f_model){
        // The cast assumes the model is a LinkDataModel, which is what doStartTag passes in.
        LinkDataModel linkDataModel = (LinkDataModel)f_model;

        linkDataModel.setId(m_id);
        linkDataModel.setClickHandler(m_clickHandler);
        linkDataModel.setClickHandlerParam(m_clickHandlerParam);
        linkDataModel.setTitle(m_title);
        linkDataModel.setTip(m_tip);
        linkDataModel.setPostName(m_postName);
        linkDataModel.setPostValue(m_postValue);
        linkDataModel.setUrl(m_url);
        linkDataModel.setTarget(m_target);

    }
    
}
