/*
 * Abstract base for action button writers that holds the writer, data model, look and numberer a
 * subclass needs. The constructor stores all four, and each subclass implements
 * writeActionButtonTag to write the button markup using them.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.actbutton;

import java.io.IOException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.GUIFragmentWriterBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.actbutton.ActionButtonLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.actbutton.ActionButtonDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;

/**
 * <p>画面部品を描画するライタークラスをラップする基底クラスです。</p>
 * <p>JSPカスタムタグでアクションボタンを書くためのライタークラスです。</p>
 *
 */
public abstract class ActionButtonGUIFragmentWriterBase extends GUIFragmentWriterBase {


    /**
     * データモデル クラス
     */
    protected ActionButtonDataModel m_dataModel;

    /**
     * ルック
     */
    protected ActionButtonLook m_look;

    /**
     * コンストラクタ
     *
     * @param f_writerIF  ライターIF
     * @param f_dataModel データモデル
     * @param f_look      ルック
     * @param f_numberer  ナンバラー
     */
    public ActionButtonGUIFragmentWriterBase(HTMLWriterIF f_writerIF, ActionButtonDataModel f_dataModel, ActionButtonLook f_look, Numberer f_numberer) {

        // Only references are stored; a null argument is not rejected here and shows up only when
        // a subclass uses that field.
        this.m_writerIF = f_writerIF;
        this.m_dataModel = f_dataModel;
        this.m_look = f_look;
        this.m_numberer = f_numberer;
    }

    /**
    * タグ書き出しメソッド
    * @throws IOException      ライタ出力エラー
    * @throws ChicException    html出力時のデータ整合性エラー
    */
    public abstract void writeActionButtonTag() throws IOException, ChicException;
}
