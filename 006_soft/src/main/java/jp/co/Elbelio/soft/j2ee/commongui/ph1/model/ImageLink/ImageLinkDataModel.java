/*
 * Holds the values for one image link as plain properties: an id, an image, display text, a tip, a
 * click handler with its parameter, a post name and value pair, a URL and a target, plus a flag
 * for image-first order. Each setter stores its argument as given and each getter returns the
 * stored value. No field is checked against another, so setters can be called in any order, and
 * only setText alters its input.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.ImageLink;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;

public class ImageLinkDataModel extends DataModelBase {
    private String m_id;
    private String m_clickHandler;
    private String m_clickHandlerParam;
    private String m_image;
    private String m_text;
    private String m_tip;
    private String m_postName;
    private String m_postValue;
    private String m_url;
    private String m_target;

    /**
     * Starts false, as Java boolean fields do, until setImageFirst is called.
     */
    private boolean m_imageFirst;

    public String getClickHandler() {
        return m_clickHandler;
    }

    public String getClickHandlerParam() {
        return m_clickHandlerParam;
    }

    public String getId() {
        return m_id;
    }

    public String getPostName() {
        return m_postName;
    }

    public String getPostValue() {
        return m_postValue;
    }

    public String getTarget() {
        return m_target;
    }

    public String getTip() {
        return m_tip;
    }

    public String getText() {
        return m_text;
    }

    public String getImage() {
        return m_image;
    }

    public String getUrl() {
        return m_url;
    }

    public boolean getImageFirst() {
        return m_imageFirst;
    }

    public void setClickHandler(String clickHandler) {
        m_clickHandler = clickHandler;
    }

    public void setClickHandlerParam(String clickHandlerParam) {
        m_clickHandlerParam = clickHandlerParam;
    }

    public void setId(String id) {
        m_id = id;
    }

    public void setPostName(String postName) {
        m_postName = postName;
    }

    public void setPostValue(String postValue) {
        m_postValue = postValue;
    }

    public void setTarget(String target) {
        m_target = target;
    }

    public void setTip(String tip) {
        m_tip = tip;
    }

    public void setText(String text) {
        // A null text becomes the empty string, so getText returns non-null after any setText
        // call; before the first call it still returns null.
        if (text == null) {
            text = "";
        }

        m_text = text;
    }

    public void setImage(String image) {
        m_image = image;
    }

    public void setUrl(String url) {
        m_url = url;
    }

    public void setImageFirst(boolean imageFirst) {
        m_imageFirst = imageFirst;
    }
}
