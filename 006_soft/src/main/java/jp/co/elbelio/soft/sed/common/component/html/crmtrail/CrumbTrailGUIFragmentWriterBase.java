/*
 * Base for breadcrumb writers: it holds the data model and the look alongside the writer and
 * numberer kept by GUIFragmentWriterBase, and leaves the actual markup to writeCrumbTrailTag in a
 * subclass.
 */
package jp.co.elbelio.soft.sed.common.component.html.crmtrail;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.GUIFragmentWriterBase;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.look.crmtrail.CrumbTrailLook;
import jp.co.elbelio.soft.sed.common.component.model.crmtrail.CrumbTrailDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

/**
 * このクラスは、CRUMBTRAIL部品のHTML出力の基底クラスです。
 *
 */
public abstract class CrumbTrailGUIFragmentWriterBase
    extends GUIFragmentWriterBase {

    /** 値情報を持っているCrumbTrailDataModelクラス*/
    protected CrumbTrailDataModel dataModel;
    /** 各種を表すCrumbTrailLookクラス*/
    protected CrumbTrailLook look;

    /**
     * コンストラクタ。
     * 文書を出力するためのHTMLWriterIFクラス、
     * 値情報を持っているCrumbTrailDataModelクラス、
     * 各種を表すCrumbTrailLookクラス、
     * ID情報を出力するためのNumbererクラスを利用します。
     * @param writerIF 文書を出力するためのHTMLWriterIFクラス
     * @param dataModel 値情報を持っているCrumbTrailDataModelクラス
     * @param look 各種を表すCrumbTrailLookクラス
     * @param numberer ID情報を出力するためのNumbererクラス
     */
    public CrumbTrailGUIFragmentWriterBase(HTMLWriterIF writerIF, CrumbTrailDataModel dataModel, CrumbTrailLook look,  Numberer numberer) {

        // writerIF and numberer are not declared in this class, so these assignments fill fields
        // of GUIFragmentWriterBase. All four must be set before writeCrumbTrailTag runs, since the
        // subclass renderer reads them directly.
        this.writerIF = writerIF;
        this.dataModel = dataModel;
        this.look = look;
        this.numberer = numberer;
    }

    /**
     * Crumb Trailタグを出力します。
     * @throws IOException IO例外が発生しました
     * @throws WcgException クラスに不正な値が設定されました
     */
    public abstract void writeCrumbTrailTag() throws IOException, WcgException;
}
