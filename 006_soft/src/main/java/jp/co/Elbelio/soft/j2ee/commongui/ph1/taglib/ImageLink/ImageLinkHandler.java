/*
 * Copies the image link tag's attribute values into its data model. The base handler's doStartTag
 * calls this hook after it has resolved the string attributes from literals or resource keys, and
 * the writer then renders from the filled model.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.ImageLink;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.ImageLink.ImageLinkDataModel;

/**
 * <P>imageLinkG:用タグのハンドラクラスです。
 */
public class ImageLinkHandler extends ImageLinkHandlerBase
{
    /**
     *データモデルをタグの属性で更新します。
     *
     * @param f_model 更新対象のデータモデル
     */
    protected void updateDataModel(DataModelBase f_model)
    {
        // The cast assumes the base handler supplied an ImageLinkDataModel; any other
        // DataModelBase subtype would throw ClassCastException here.
        ImageLinkDataModel imageLinkDataModel = (ImageLinkDataModel) f_model;
        imageLinkDataModel.setId(m_id);
        imageLinkDataModel.setImage(m_image);
        imageLinkDataModel.setClickHandler(m_clickHandler);
        imageLinkDataModel.setClickHandlerParam(m_clickHandlerParam);
        imageLinkDataModel.setText(m_text);
        imageLinkDataModel.setTip(m_tip);
        imageLinkDataModel.setPostName(m_postName);
        imageLinkDataModel.setPostValue(m_postValue);
        imageLinkDataModel.setUrl(m_url);
        imageLinkDataModel.setTarget(m_target);
        // imageFirst is a primitive boolean that defaults to true in the base class, so the model
        // gets true when the tag never sets it.
        imageLinkDataModel.setImageFirst(m_imageFirst);
    }
}
