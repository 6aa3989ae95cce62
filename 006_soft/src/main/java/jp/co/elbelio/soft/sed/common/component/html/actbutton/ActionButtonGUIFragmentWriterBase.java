/*
 * Abstract base for action-button writers. It holds the data model and look declared here and
 * fills in the writer and numberer fields inherited from GUIFragmentWriterBase. Subclasses render
 * the button from these four fields in writeActionButtonTag.
 */
package jp.co.elbelio.soft.sed.common.component.html.actbutton;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.GUIFragmentWriterBase;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.look.actbutton.ActionButtonLook;
import jp.co.elbelio.soft.sed.common.component.model.actbutton.ActionButtonDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

/**
 * ActionButton GUIFragmentWriter基底クラス.
 */
public abstract class ActionButtonGUIFragmentWriterBase
    extends GUIFragmentWriterBase {

    
    
    /**
     * 表示用属性.<br />
     */
    protected ActionButtonDataModel dataModel;

    
    
    
    /**
     * 外観用属性.<br />
     */
    protected ActionButtonLook look;

    
    
    
    
    /**
     * ActionButtonタグライタ基底 コンストラクタ.
     * 
     * @param writerIF HTMLWriterIF
     * @param dataModel dataModel
     * @param look look
     * @param numberer Numberer
     */
    public ActionButtonGUIFragmentWriterBase(
            HTMLWriterIF writerIF,
            ActionButtonDataModel dataModel,
            ActionButtonLook look,
            Numberer numberer) {
        // writerIF and numberer are inherited fields, so subclasses read them directly after this
        // constructor runs.
        this.writerIF = writerIF;
        this.dataModel = dataModel;
        this.look = look;
        this.numberer = numberer;
    }
    
    
    /**
     * ActionButton 出力メソッド定義.
     * HTML出力を行う.出力先はwriterIFとする.
     * @throws WcgException wcgException
     * @throws IOException IOException
     */
    public abstract void writeActionButtonTag()
        throws IOException, WcgException;
    
    
    

}
