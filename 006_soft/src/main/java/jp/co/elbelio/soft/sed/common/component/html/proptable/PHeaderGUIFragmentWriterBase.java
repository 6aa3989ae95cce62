/*
 * Abstract base for header writers that holds the header data model and look. The writer and
 * numberer are assigned to fields this class does not declare, and subclasses render from all four
 * in writePHeaderTag.
 */
package jp.co.elbelio.soft.sed.common.component.html.proptable;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.GUIFragmentWriterBase;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.look.proptable.PHeaderLook;
import jp.co.elbelio.soft.sed.common.component.model.proptable.PHeaderDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

/**
 * プロパティテーブルヘッダ要素を出力する<br>
 * 
 */
public abstract class PHeaderGUIFragmentWriterBase extends GUIFragmentWriterBase {

    // データ・モデル
    protected PHeaderDataModel dataModel;

    // 表現オブジェクト
    protected PHeaderLook look;

    /**
     * コンストラクタ<br>
     * 
     * @param writerIF
     *            HTMLWriterIF
     * @param dataModel
     *            PHeaderDataModel
     * @param look
     *            PHeaderLook
     * @param numberer
     *            Numberer
     */
    public PHeaderGUIFragmentWriterBase(HTMLWriterIF writerIF,
            PHeaderDataModel dataModel,
            PHeaderLook look,
            Numberer numberer) {
        // writerIF and numberer are not declared here, so these assignments fill fields inherited
        // from GUIFragmentWriterBase.
        this.writerIF = writerIF;
        this.dataModel = dataModel;
        this.look = look;
        this.numberer = numberer;
    } // end-of-constructor


    /**
     * プロパティテーブルヘッダ要素を出力<br>
     * 
     * @throws IOException
     * @throws WcgException
     */
    public abstract void writePHeaderTag() throws IOException, WcgException;

} // end-of-for-PHeaderGUIFragmentWriterBase
