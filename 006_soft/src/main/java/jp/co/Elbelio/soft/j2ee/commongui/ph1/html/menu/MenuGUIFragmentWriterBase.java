/*
 * Base class for menu writers. The constructor stores the output writer, data model, look and
 * numberer in fields that subclasses share, and three abstract methods split the output. In
 * MenuGUIFragmentWriter, startMenuTag opens elements that only endMenuTag closes, so the calls run
 * as start, then one writeMenuItemTag per item, then end.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.menu;

import java.io.IOException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.GUIFragmentWriterBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.menu.MenuLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.menu.MenuDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;

/**
 * メニュータグのGUIフラグメント出力の基底クラス
 */
public abstract class MenuGUIFragmentWriterBase extends GUIFragmentWriterBase {

    protected MenuDataModel m_dataModel = null;
    protected MenuLook m_look = null;

    /** コンストラクタ */
    public MenuGUIFragmentWriterBase(HTMLWriterIF f_writerIF,
            MenuDataModel f_dataModel, MenuLook f_look, Numberer f_numberer) {
        // These fields must be set here, before subclass field initializers run, because
        // MenuGUIFragmentWriter reads m_dataModel while initializing m_urlBase.
        m_writerIF = f_writerIF;
        m_dataModel = f_dataModel;  // ユーザーが設定した値
        m_look = f_look; // ルック
        m_numberer = f_numberer;
    }


    /**
     * メニュータグを開始するメソッド。
     *
     * @throws IOException     XMLのOut出力でエラーが発生した場合
     * @throws ChicException    予期せぬエラーが発生した場合
     */
    public abstract void startMenuTag()
        throws IOException, ChicException;

    /**
     * メニュータグを終了するメソッド
     *
     * @throws IOException     XMLのOut出力でエラーが発生した場合
     * @throws ChicException    予期せぬエラーが発生した場合
     */
    public abstract void endMenuTag()
        throws IOException, ChicException;

    /**
     * メニュー項目を出力するメソッド
     *
     * @throws IOException     XMLのOut出力でエラーが発生した場合
     * @throws ChicException    予期せぬエラーが発生した場合
     */
    public abstract void writeMenuItemTag()
        throws IOException, ChicException;
}
