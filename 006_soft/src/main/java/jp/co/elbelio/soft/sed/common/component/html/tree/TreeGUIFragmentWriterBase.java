package jp.co.elbelio.soft.sed.common.component.html.tree;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.GUIFragmentWriterBase;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.look.tree.TreeLook;
import jp.co.elbelio.soft.sed.common.component.model.tree.TreeDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

/**
 * クラス説明 ツリーのGUIファーストメントライターベース <br>
 */
public abstract class TreeGUIFragmentWriterBase
    extends GUIFragmentWriterBase {

    /** データモデル */
    protected TreeDataModel dataModel = null;

    /** 装飾情報 */
    protected TreeLook look = null;

    /**
     * コンストラクタ.
     * @param writerIF writer書き込みI/F
     * @param dataModel ツリーのデータモデル
     * @param look ツリーの装飾情報
     * @param numberer Numberer
     */
    public TreeGUIFragmentWriterBase(
        HTMLWriterIF writerIF,
        TreeDataModel dataModel,
        TreeLook look,
        Numberer numberer) {
        // The given references are stored as they are, with no null checks. writerIF and numberer
        // are fields of GUIFragmentWriterBase, and subclasses read all four fields in
        // writeTreeTag.
        this.writerIF = writerIF;
        this.dataModel = dataModel;
        this.look = look;
        this.numberer = numberer;
    }

    /**
     * ツリータグを書き込む.<br>
     * サブクラスで実装
     * @exception IOException 例外が発生した場合
     * @exception WcgException 例外が発生した場合
     */
    public abstract void writeTreeTag() throws IOException, WcgException;

}
