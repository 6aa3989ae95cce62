package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.precondtag;

import java.io.IOException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.GUIFragmentWriterBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.precondtag.BodyLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.precondtag.BodyDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;

/**
 * Base for Body writers: it holds the Body-specific model and look, and leaves the tag output to
 * subclasses.
 */
abstract public class BodyGUIFragmentWriterBase extends GUIFragmentWriterBase
{
    /** データモデル */
    protected BodyDataModel  m_dataModel   = null;
    /** ルック */
    protected BodyLook         m_look        = null;

    /**
     * コンストラクタ。                 <br>
     * 引数で画面部品情報を受け取ります。    <br>
     *
     * @param f_writerIF  buffer<br>
     * @param f_dataModel データモデル<br>
     * @param f_look       ルック<br>
     * @param f_numberer   Numberer<br>
     */
    public BodyGUIFragmentWriterBase( HTMLWriterIF f_writerIF ,  BodyDataModel f_dataModel , BodyLook f_look ,
            Numberer f_numberer )
    {
        // These assign fields inherited from GUIFragmentWriterBase. No null checks are done here,
        // and the subclass dereferences the model and numberer.
        m_writerIF         = f_writerIF;
        m_dataModel        = f_dataModel;
        m_look             = f_look;
        m_numberer         = f_numberer;
    }

    /**
     * Bodyタグの開始タグを作成し、writerに追加します 。 <br>
     * <br>
     * @exception ChicException                             chicエラー
     * @exception IOException                                IO例外
     */
    public abstract void startBodyTag() throws IOException , ChicException ;

    /**
     * Bodyタグのタグの終了をwriterに追加します 。 <br>
     * <br>
     * @exception ChicException                             chicエラー
     * @exception IOException                                IO例外
     */
    public abstract void endBodyTag() throws IOException , ChicException;

}
