/*
 * Abstract base that holds the model, look, writer and numberer shared by property-area fragment
 * writers. Subclasses supply startPAreaTag and endPAreaTag, which bracket the area contents and
 * must be called in that order.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.proptable;

import java.io.IOException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.GUIFragmentWriterBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.proptable.PAreaLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.proptable.PAreaDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;

public abstract class PAreaGUIFragmentWriterBase extends GUIFragmentWriterBase {

  protected PAreaDataModel m_dataModel;       // データモデル
  protected PAreaLook m_look;                 // 見た目

  // コンストラクタ
  public PAreaGUIFragmentWriterBase(HTMLWriterIF f_writerIF,
                                    PAreaDataModel f_dataModel,
                                    PAreaLook f_look,
                                    Numberer f_numberer) {

    // 基底クラスの実装
    m_writerIF = f_writerIF;

    // Fields are assigned without null checks. Subclasses dereference m_look and m_dataModel right
    // after super, so a null argument fails there.
    m_dataModel = f_dataModel;
    m_look = f_look;
    m_numberer =f_numberer;

  }

  // 開始TABLEタグを書き込む
  public abstract void startPAreaTag() throws IOException, ChicException;
  // 終了TABLEタグを書き込む
  public abstract void endPAreaTag() throws IOException, ChicException;

}
