/*
 * Abstract base for radio button writers. Its constructor stores the HTML writer, data model, look
 * and ID numberer that subclasses read when writing markup, and it declares writeRadioButtonTag as
 * the single rendering entry point, which subclasses may implement without the WcgException in its
 * throws clause.
 */
package jp.co.elbelio.soft.sed.common.component.html.radiobutton;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.GUIFragmentWriterBase;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.look.radiobutton.RadioButtonLook;
import jp.co.elbelio.soft.sed.common.component.model.radiobutton.RadioButtonDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

/**
 * RadioButtonGUIFragmentWriterBase
 */
public abstract class RadioButtonGUIFragmentWriterBase
        extends GUIFragmentWriterBase {

    /**
     * データモデル
     */
    protected RadioButtonDataModel dataModel;

    /**
     * 見た目クラス
     */
    protected RadioButtonLook look;

    /**
     * Constructor(オーバーロード)
     * @param writerIF HTMLWriterIF
     * @param dataModel RadioButtonDataModel
     * @param look RadioButtonLook
     * @param numberer Numberer
     */
    public RadioButtonGUIFragmentWriterBase(
            final HTMLWriterIF writerIF,
            final RadioButtonDataModel dataModel,
            final RadioButtonLook look,
            final Numberer numberer) {

        super();

        // writerIF and numberer are not declared in this class; they are inherited fields,
        // assigned here after the superclass's no-argument constructor has run.
        this.writerIF = writerIF;
        this.dataModel = dataModel;
        this.look = look;
        this.numberer = numberer;
    }

    /**
     * RadioButtonタグ出力時実行抽象メソッド
     * @throws IOException 出力エラー発生時
     * @throws WcgException WcgException
     */
    public abstract void writeRadioButtonTag()
        throws IOException, WcgException;
}
