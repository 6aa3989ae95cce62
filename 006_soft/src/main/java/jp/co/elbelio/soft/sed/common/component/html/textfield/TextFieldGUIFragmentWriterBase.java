/*
 * Abstract base for text-field writers. It holds the HTML writer, the text-field data model, the
 * look and the numberer that a subclass uses when it renders. The constructor stores all four, and
 * subclasses implement writeTextFieldTag to produce the output from these fields.
 */
package jp.co.elbelio.soft.sed.common.component.html.textfield;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.GUIFragmentWriterBase;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.look.textfield.TextFieldLook;
import jp.co.elbelio.soft.sed.common.component.model.textfield.TextFieldDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

/**
 * クラス説明 テキストフィールドのGUIファーストメントライターベース <br>
 */
public abstract class TextFieldGUIFragmentWriterBase extends GUIFragmentWriterBase {

    /** データモデル */
    protected TextFieldDataModel dataModel = null;

    /** 装飾情報 */
    protected TextFieldLook look = null;

    /**
     * コンストラクタ.
     * @param writerIF writer書き込みI/F
     * @param dataModel テキストフィールドのデータモデル
     * @param look テキストフィールドの装飾情報
     * @param numberer Numberer
     */
    public TextFieldGUIFragmentWriterBase(
        HTMLWriterIF writerIF,
        TextFieldDataModel dataModel,
        TextFieldLook look,
        Numberer numberer) {
        // writerIF and numberer are not declared in this class, so they are fields inherited from
        // GUIFragmentWriterBase. They are assigned here after that class's no-argument constructor
        // has run.
        this.writerIF = writerIF;
        // The model and look are stored as given, and writeTextFieldTag in the subclass calls
        // methods on both of them.
        this.dataModel = dataModel;
        this.look = look;
        this.numberer = numberer;
    }

    /**
     * テキストフィールドを書き込む.<br>
     * サブクラスで実装
     * @exception IOException 例外が発生した場合
     * @exception WcgException 例外が発生した場合
     */
    public abstract void writeTextFieldTag() throws IOException, WcgException;

}
