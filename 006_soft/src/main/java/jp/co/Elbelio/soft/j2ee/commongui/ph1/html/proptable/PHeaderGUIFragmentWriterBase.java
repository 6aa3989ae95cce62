/*
 * Abstract base that holds the model, look, writer and numberer for property-table header writers.
 * Subclasses implement writePHeaderTag, which emits the complete header in one call.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.proptable;

import java.io.IOException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.GUIFragmentWriterBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.proptable.PHeaderLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.proptable.PHeaderDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;

public abstract class PHeaderGUIFragmentWriterBase extends GUIFragmentWriterBase {

  protected PHeaderDataModel m_dataModel;       // データモデル
  protected PHeaderLook m_look;                 // 見た目

  // コンストラクタ
  public PHeaderGUIFragmentWriterBase(HTMLWriterIF f_writerIF,
                                      PHeaderDataModel f_dataModel,
                                      PHeaderLook f_look,
                                      Numberer f_numberer) {

    // 基底クラスの実装
    m_writerIF = f_writerIF;

    // No null checks are done. The subclass constructor reads m_dataModel and m_look right after
    // super, so a null model or look fails there.
    m_dataModel = f_dataModel;
    m_look = f_look;
    m_numberer =f_numberer;

  }

  // プロパティテーブルのヘッダーを出力する
  public abstract void writePHeaderTag() throws IOException, ChicException;

}
