/*
 * Abstract base for frame writers that holds the data model and the look a frame is drawn from,
 * along with the HTML writer and the numberer. It declares a two-step output contract:
 * startFrameTag writes the opening markup before the frame's content and endFrameTag writes the
 * closing markup after it.
 */
package jp.co.elbelio.soft.sed.common.component.html.frame;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.GUIFragmentWriterBase;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.look.frame.FrameLook;
import jp.co.elbelio.soft.sed.common.component.model.frame.FrameDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

/**
 * HTMLのフレーム要素を出力する際に基底クラスとなります。
 *
 */
public abstract class FrameGUIFragmentWriterBase extends GUIFragmentWriterBase {

    /** このフレームが持つ属性値を保持します。 */
    protected FrameDataModel dataModel;

    /** このフレームが持つLook値を保持します。 */
    protected FrameLook look;

    /**
     * フレームの出力に関連する情報をセットし、初期化します。
     * @param writerIF    HTMLのWriter
     * @param data       表示しようするデータモデル
     * @param look       表示するLook
     * @param numberer   Labelなどのコンポーネントに対するid番号をつけるクラス
     */
    public FrameGUIFragmentWriterBase(HTMLWriterIF writerIF,
                    FrameDataModel data, FrameLook look,
                    Numberer numberer
                    ) {
        // writerIF and numberer are not declared here, so they are fields inherited from
        // GUIFragmentWriterBase; subclasses write all markup through writerIF.
        this.writerIF = writerIF;
        this.dataModel = data;
        this.look = look;
        this.numberer = numberer;
    }

    /**
     * HTMLの開始タグ要素 「&lt;td&gt;」・「&lt;tr&gt;」を出力します。
     * @exception IOException 入出力エラーが生じた場合に発生します。
     * @exception  WcgException ビューの作成に失敗した場合に発生します。
     */
    public abstract void startFrameTag() throws IOException, WcgException;

    /**
     *「&lt;table&gt;」の終了タグ要素を出力します。
     * @exception IOException 入出力エラーが生じた場合に発生します。
     * @exception  WcgException ビューの作成に失敗した場合に発生します。
     */
    public abstract void endFrameTag() throws IOException, WcgException;
}
