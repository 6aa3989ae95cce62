/*
 * Holds the shared state for a stacked bar graph HTML writer. The constructor puts the HTML writer
 * and numberer into the GUIFragmentWriterBase fields and keeps the stacked-bar data model and look
 * here for subclasses. A subclass implements writeStackedBarGraphTag, which reads these protected
 * fields to emit its markup. The constructor writes nothing.
 */
package jp.co.elbelio.soft.sed.common.component.html.graph;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.GUIFragmentWriterBase;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.look.graph.StackedBarGraphLook;
import jp.co.elbelio.soft.sed.common.component.model.graph.StackedBarGraphDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

/**
 * StackedBarGraphGUIFragmentWriterBase
 * 積み上げ棒グラフ部品GUIフラグメントライター基底クラス
 */
public abstract class StackedBarGraphGUIFragmentWriterBase extends GUIFragmentWriterBase {

    /**
     * dataModel
     */
    protected StackedBarGraphDataModel dataModel;

    /**
     * 装飾情報
     */
    protected StackedBarGraphLook look;

    /**
     * コンストラクタ。
     * 
     * @param writerIF HTMLWriterIF
     * @param dataModel dataModel
     * @param look look
     * @param numberer numberer
     */
    public StackedBarGraphGUIFragmentWriterBase(HTMLWriterIF writerIF, StackedBarGraphDataModel dataModel,
            StackedBarGraphLook look, Numberer numberer) {
        super();
        super.writerIF = writerIF;
        // Model and look are stored exactly as passed in, and subclasses read them through these
        // protected fields.
        this.dataModel = dataModel;
        this.look = look;
        super.numberer = numberer;
    }

    /**
     * 積み上げ棒グラフを出力する。
     * 
     * @throws IOException IOException
     * @throws WcgException WcgException
     */
    public abstract void writeStackedBarGraphTag() throws IOException, WcgException;

}
