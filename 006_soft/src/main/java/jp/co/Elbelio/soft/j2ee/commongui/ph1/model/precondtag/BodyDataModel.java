/*
 * Holds the screen-level settings for ChicBody: a CSS style class and three event handler strings,
 * for load, post-load and unload. Each value is a plain field with its own getter and setter, and
 * nothing here validates or interprets the strings.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.precondtag;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;

/**
 * ChicBodyにセットされる画面の情報を持つクラス
 */
public class BodyDataModel extends DataModelBase {
    /**
     * Every field starts as null, so a getter returns null until its setter has been called. A
     * setter also accepts null and stores it as is.
     */
    private String m_loadHandler       = null;
    private String m_postLoadHandler   = null;
    private String m_unloadHandler     = null;
    /**
     * Kept as given; no check is made that the string names a defined class.
     */
    private String m_styleClass        = null;

    /**
     * CSSのスタイルクラス
     * @return CSSのスタイルクラス
     */
    public String getStyleClass() {
        return m_styleClass;
    }

    /**
     * CSSのスタイルクラスをセットする
     * @param class_ CSSのスタイルクラス
     */
    public void setStyleClass(String class_) {
        m_styleClass = class_;
    }

    /**
     * 画面読み込み処理が終了した後に実行されるイベント処理
     * @return 画面読み込み処理が終了した後に実行されるイベント処理
     */
    public String getLoadHandler() {
        return m_loadHandler;
    }

    /**
     * 画面読み込み処理が終了した後に実行されるイベント処理をセットする
     * @param handler 画面読み込み処理が終了した後に実行されるイベント処理
     */
    public void setLoadHandler(String handler) {
        m_loadHandler = handler;
    }

    /**
     * 画面読み込み処理終了後に実行するイベント処理
     * @return 画面読み込み処理終了後に実行するイベント処理
     */
    public String getPostLoadHandler() {
        return m_postLoadHandler;
    }

    /**
     * 画面読み込み処理終了後に実行するイベント処理をセットする
     * @param handler 画面読み込み処理終了後に実行するイベント処理
     */
    public void setPostLoadHandler(String handler) {
        m_postLoadHandler = handler;
    }

    /**
     * 画面を閉じるときに実行するイベント処理
     * @return 画面を閉じるときに実行するイベント処理
     */
    public String getUnloadHandler() {
        return m_unloadHandler;
    }

    /**
     * 画面を閉じるときに実行するイベント処理をセットする
     * @param handler 画面を閉じるときに実行するイベント処理
     */
    public void setUnloadHandler(String handler) {
        m_unloadHandler = handler;
    }
}
