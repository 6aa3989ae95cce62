/*
 * Holds the shared state for a line-graph HTML writer. The constructor puts the HTML writer and
 * numberer into the GUIFragmentWriterBase fields and keeps the line-graph data model and look here
 * for subclasses. A subclass implements writeLineGraphTag, which reads these protected fields to
 * emit its markup. The constructor itself writes nothing.
 */
package jp.co.elbelio.soft.sed.common.component.html.graph;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.GUIFragmentWriterBase;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.look.graph.LineGraphLook;
import jp.co.elbelio.soft.sed.common.component.model.graph.LineGraphDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

/**
 * LineGraphGUIFragmentWriterBase
 * 折れ線グラフ部品GUIフラグメントライター
 */
public abstract class LineGraphGUIFragmentWriterBase extends GUIFragmentWriterBase {

    /**
     * 表示用モデル
     */
    protected LineGraphDataModel dataModel;

    /**
     * 装飾情報
     */
    protected LineGraphLook look;

    /**
     * コンストラクタ。
     * 
     * @param writerIF HTMLWriterIF
     * @param dataModel dataModel
     * @param look look
     * @param numberer numberer
     */
    public LineGraphGUIFragmentWriterBase(HTMLWriterIF writerIF, LineGraphDataModel dataModel, LineGraphLook look,
            Numberer numberer) {
        super();
        super.writerIF = writerIF;
        // Model and look are stored exactly as passed in, and subclasses read them through these
        // protected fields.
        this.dataModel = dataModel;
        this.look = look;
        super.numberer = numberer;
    }

    /**
     * 折れ線グラフを出力する。
     * 
     * @throws IOException IOException
     * @throws WcgException WcgException
     */
    public abstract void writeLineGraphTag() throws IOException, WcgException;

}
