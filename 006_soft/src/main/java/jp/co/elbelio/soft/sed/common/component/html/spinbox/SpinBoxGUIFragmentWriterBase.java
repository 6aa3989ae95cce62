/*
 * Abstract base for spin box writers. The constructor stores the output interface, data model,
 * look and numberer, keeping the writer and numberer in inherited fields. SpinBoxGUIFragmentWriter
 * implements writeSpinBoxTag, reading these fields to emit the component.
 */
package jp.co.elbelio.soft.sed.common.component.html.spinbox;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.GUIFragmentWriterBase;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.look.spinbox.SpinBoxLook;
import jp.co.elbelio.soft.sed.common.component.model.spinbox.SpinBoxDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

/**
 * スピンボックスUI部品を構成する要素群を出力します。<br>
 *
 */
public abstract class SpinBoxGUIFragmentWriterBase extends GUIFragmentWriterBase {

    /**
     * スピンボックスの見栄え情報
     */
    protected SpinBoxLook look;

    /**
     * スピンボックスのデータモデルクラス
     */
    protected SpinBoxDataModel dataModel;

    /**
     * コンストラクタ
     * @param writerIF
     * @param dataModel
     * @param look
     * @param numberer
     */
    public SpinBoxGUIFragmentWriterBase(HTMLWriterIF writerIF, SpinBoxDataModel dataModel,
            SpinBoxLook look, Numberer numberer) {
        // The references are stored unchecked. A null model or look surfaces only when
        // writeSpinBoxTag first reads from it.
        this.writerIF    = writerIF;
        this.dataModel   = dataModel;
        this.look        = look;
        this.numberer    = numberer;
    }

    /**
     * Subclasses must produce the complete component in this one call, because no separate start
     * or end methods are declared.
     */
    public abstract void writeSpinBoxTag() throws IOException, WcgException;
}
