/*
 * Abstract base for slider writers. The constructor stores the output interface, data model, look
 * and numberer, with the writer and numberer in inherited fields. Subclasses implement five output
 * methods: start and end of the slider markup, plus the bar, button and box elements. This class
 * does not enforce any order among those five calls, so the caller must invoke them in an order
 * that keeps the HTML nesting balanced.
 */
package jp.co.elbelio.soft.sed.common.component.html.slider;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.GUIFragmentWriterBase;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.look.slider.SliderLook;
import jp.co.elbelio.soft.sed.common.component.model.slider.SliderDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

/**
 * スライダーUI部品を構成する要素群を出力します。<br>
 *
 */
public abstract class SliderGUIFragmentWriterBase extends GUIFragmentWriterBase {

    /**
     * スライダーの見栄え情報
     */
    protected SliderLook look;

    /**
     * スライダーのデータモデルクラス
     */
    protected SliderDataModel dataModel;

    /**
     * コンストラクタ
     * @param writerIF
     * @param dataModel
     * @param look
     * @param numberer
     */
    public SliderGUIFragmentWriterBase(HTMLWriterIF writerIF, SliderDataModel dataModel,
            SliderLook look, Numberer numberer) {
        // The references are kept as given, so the same model and look objects are shared with
        // whoever built this writer.
        this.writerIF    = writerIF;
        this.dataModel   = dataModel;
        this.look        = look;
        this.numberer    = numberer;
    }
    /**
     * スライダーのタグを出力します。
     * @throws WcgException
     */
        public abstract void startSliderTag() throws IOException, WcgException ;
        public abstract void endSliderTag() throws IOException, WcgException ;
        /**
         * The three inner writers are declared separately from the start and end methods, so a
         * subclass can emit each part on its own between the opening and closing calls.
         */
        public abstract void writeSliderBarTag() throws IOException, WcgException ;
        public abstract void writeSliderButtonTag() throws IOException, WcgException ;
        public abstract void writeSliderBoxTag() throws IOException, WcgException;

}
