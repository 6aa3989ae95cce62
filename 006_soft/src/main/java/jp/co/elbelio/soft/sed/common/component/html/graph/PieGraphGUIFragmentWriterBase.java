/*
 * Holds the shared state for a pie-graph HTML writer. The constructor puts the HTML writer and
 * numberer into the GUIFragmentWriterBase fields and keeps the pie data model and look here.
 * PieGraphGUIFragmentWriter implements writePieGraphTag, reading dataModel for content, look for
 * class names, and numberer for its controller id.
 */
package jp.co.elbelio.soft.sed.common.component.html.graph;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.GUIFragmentWriterBase;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.look.graph.PieGraphLook;
import jp.co.elbelio.soft.sed.common.component.model.graph.PieGraphDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

/**
 * PieGraphGUIFragmentWriterBase
 * 円グラフ部品GUIフラグメントライター基底クラス
 */
public abstract class PieGraphGUIFragmentWriterBase extends GUIFragmentWriterBase {

    /**
     * dataModel
     */
    protected PieGraphDataModel dataModel;

    /**
     * 装飾情報
     */
    protected PieGraphLook look;

    /**
     * コンストラクタ。
     * 
     * @param writerIF HTMLWriterIF
     * @param dataModel dataModel
     * @param look look
     * @param numberer numberer
     */
    public PieGraphGUIFragmentWriterBase(HTMLWriterIF writerIF, PieGraphDataModel dataModel, PieGraphLook look,
            Numberer numberer) {
        super();
        super.writerIF = writerIF;
        // Model and look are kept exactly as passed in, and the subclass reads them only through
        // these protected fields.
        this.dataModel = dataModel;
        this.look = look;
        super.numberer = numberer;
    }

    /**
     * 円グラフを出力する。
     * 
     * @throws IOException IOException
     * @throws WcgException WcgException
     */
    public abstract void writePieGraphTag() throws IOException, WcgException;

}
