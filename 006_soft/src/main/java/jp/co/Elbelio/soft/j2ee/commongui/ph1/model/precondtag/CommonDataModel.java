/*
 * Holds the shared settings for ChicCommon: a resize handler string, two URL base strings and a
 * flag for optimized key events. Values pass straight through getter and setter pairs, with no
 * validation or derivation between them.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.precondtag;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;

/**
 * ChicCommonにセットされる情報を持つクラス
 */
public class CommonDataModel extends DataModelBase{

    /**
     * Null until setResizeHandler is called; the string is stored without being checked or parsed.
     */
    private String     m_resizeHandler = null;
    /**
     * Chic内の共通部分のPresentationLayerへURLを指定する。
     */
    private String     m_urlBase       = null;

    /**
     * Chic内の共通部分のPresentationLayerへURLを指定する。
     */
    private String     m_commonUrlBase = null;

    /**
     * KeyEventが最適化されているか否かを示すboolean
     */
    private boolean m_optimizedKeyEvent = false;

    /**
     * commonUrlBaseを取得する。
     *
     * @return commonUrlBase
     */
    public String getCommonUrlBase() {
        return m_commonUrlBase;
    }

    /**
     * commonUrlBaseを設定する。
     *
     * @param commonUrlBase セットする commonUrlBase
     */
    public void setCommonUrlBase(String commonUrlBase) {
        // Stores the value apart from m_urlBase. The two fields share a description, but neither
        // setter touches the other field.
        m_commonUrlBase = commonUrlBase;
    }

    /**
     * Chic内の共通部分のPresentationLayerへURLを指定する。
     * @return Chic内の共通部分のPresentationLayerへURLを指定する。
     */
    public String getUrlBase() {
        return m_urlBase;
    }

    /**
     * Chic内の共通部分のPresentationLayerへURLを指定する。
     * @param urlBase Chic内の共通部分のPresentationLayerへURLを指定する。
     */
    public void setUrlBase(String urlBase) {
        // Null is accepted and stored, and getUrlBase then returns null.
        m_urlBase = urlBase;
    }

    /**
     * リサイズ処理時に実行されるイベント処理。
     * @return リサイズ処理時に実行されるイベント処理。
     */
    public String getResizeHandler()
    {
        return m_resizeHandler;
    }

    /**
     * リサイズ処理時に実行されるイベント処理をセットする。
     * @param handler リサイズ処理時に実行されるイベント処理。
     */
    public void setResizeHandler(String handler)
    {
        m_resizeHandler = handler;
    }

    /**
     * 最適化されたKeyEventを使用するか否かを示すboolean値を取得する。
     * @return 最適化されたKeyEventを使用するか否かを示すboolean値
     */
    public boolean isOptimizedKeyEvent() {
        // Returns false until setOptimizedKeyEvent(true) is called, because the field's
        // initializer is false.
        return m_optimizedKeyEvent;
    }

    /**
     * 最適化されたKeyEventを使用するか否かを示すboolean値をセットする。
     * @param optimizedKeyEvent 最適化されたKeyEventを使用するか否かを示すboolean値
     */
    public void setOptimizedKeyEvent(boolean optimizedKeyEvent) {
        m_optimizedKeyEvent = optimizedKeyEvent;
    }

}
