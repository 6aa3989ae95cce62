/*
 * Holds the state shared by list box writers: the HTML writer, the list box data model, the look
 * that supplies CSS class names, and the numberer for controller ids. It declares the three calls
 * a subclass implements to open the list box, write an item and close it, in that order of use.
 */
package jp.co.elbelio.soft.sed.common.component.html.listbox;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.GUIFragmentWriterBase;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.look.listbox.ListBoxLook;
import jp.co.elbelio.soft.sed.common.component.model.listbox.ListBoxDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

/**
 * リストボックスのHTML文を出力するクラスのスーパークラス.
 */
public abstract class ListBoxGUIFragmentWriterBase extends GUIFragmentWriterBase {


    /** データモデル. */
    protected ListBoxDataModel  dataModel;


    /** ルック. */
    protected ListBoxLook  look;


    /**
     * コンストラクタ.
     * @param writerIF HTML Writer Facility
     * @param dataModel リストボックスのデータモデル
     * @param look リストボックスのルック
     * @param numberer ナンバークラス
     */
    public ListBoxGUIFragmentWriterBase(HTMLWriterIF writerIF,
                            ListBoxDataModel dataModel,
                            ListBoxLook look, Numberer numberer) {
        // writerIF and numberer are fields inherited from GUIFragmentWriterBase; all four
        // references are stored as given.
        this.writerIF   = writerIF;
        this.dataModel  = dataModel;
        this.look       = look;
        this.numberer   = numberer;
    }


    /**
     * リストボックスOPENタグを出力.
     */
    public abstract void startListBoxTag() throws IOException, WcgException;


    /**
     * リストボックスCLOSEタグを出力.
     */
    public abstract void endListBoxTag() throws IOException, WcgException;


    /**
     *リストボックスIｔｅｍタグを出力.
     */
    public abstract void writeListBoxItemTag() throws IOException, WcgException;

}
