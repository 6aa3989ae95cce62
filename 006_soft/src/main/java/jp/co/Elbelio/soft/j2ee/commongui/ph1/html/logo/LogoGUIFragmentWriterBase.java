/*
 * Base class for writers that output the logo fragment. The constructor stores the output writer,
 * the user-set data model, the look and the ID numberer in fields that subclasses share. Each
 * subclass writes the markup in writeLogoTag.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.logo;

import java.io.IOException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.GUIFragmentWriterBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.logo.LogoLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.logo.LogoDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;

/**
 * ロゴのGUIフラグメント出力の基底クラス
 */
public abstract class LogoGUIFragmentWriterBase extends GUIFragmentWriterBase {

    /**
     * The model and look are held with their logo-specific types, so subclasses read them without
     * a cast. Both stay null until the constructor assigns them.
     */
    protected LogoDataModel m_dataModel = null;
    protected LogoLook m_look = null;

    /** コンストラクタ */
    public LogoGUIFragmentWriterBase(HTMLWriterIF f_writerIF,
            LogoDataModel f_dataModel, LogoLook f_look, Numberer f_numberer) {
        m_writerIF = f_writerIF;
        m_dataModel = f_dataModel;  // ユーザーが設定した値
        m_look = f_look; // ルック
        m_numberer = f_numberer;
    }

    /**
     * ロゴタグを出力するメソッド。
     *
     * @throws IOException     XMLのOut出力でエラーが発生した場合
     * @throws ChicException    予期せぬエラーが発生した場合
     */
    public abstract void writeLogoTag() throws IOException, ChicException;
}
