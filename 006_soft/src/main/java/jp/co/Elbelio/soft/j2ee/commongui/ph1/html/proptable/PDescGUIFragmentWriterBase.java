/*
 * Abstract base that holds the model, look, writer and numberer for property-description fragment
 * writers. Subclasses implement startPDescTag and endPDescTag, which wrap the description and are
 * called in that order.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.proptable;

import java.io.IOException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.GUIFragmentWriterBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.proptable.PDescLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.proptable.PDescDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;

public abstract class PDescGUIFragmentWriterBase extends GUIFragmentWriterBase {

  protected PDescDataModel m_dataModel;       // データモデル
  protected PDescLook m_look;                 // 見た目

  // コンストラクタ
  public PDescGUIFragmentWriterBase(HTMLWriterIF f_writerIF,
                                    PDescDataModel f_dataModel,
                                    PDescLook f_look,
                                    Numberer f_numberer) {

    // 基底クラスの実装
    m_writerIF = f_writerIF;

    // No null checks are done here. The subclass constructor reads m_look right after super, so a
    // null look fails at that point.
    m_dataModel = f_dataModel;
    m_look = f_look;
    m_numberer =f_numberer;

  }

  // 開始TABLEタグを書き込む
  public abstract void startPDescTag() throws IOException, ChicException;
  // 終了TABLEタグを書き込む
  public abstract void endPDescTag() throws IOException, ChicException;

}
