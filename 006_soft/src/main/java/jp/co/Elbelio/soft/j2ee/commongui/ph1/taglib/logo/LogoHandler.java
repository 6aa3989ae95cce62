/*
 * Fills the logo data model from the tag's attributes, then trims or pads its image list to
 * exactly three entries. The model it works on is the Logo object set on the tag, so images, id
 * and tip given on the tag are written into that same object. If neither images nor an object were
 * given, KEHG90004-E is raised.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.logo;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.logo.LogoDataModel;

/**
 * タグライブラリ共通部品（ロゴ画像表示）の処理を実装するハンドラクラスです。
 */
public class LogoHandler extends LogoHandlerBase {
    ///////////////////////////
    // static final variants //
    ///////////////////////////
    /** クラス名 */
    private static final String m_className = "LogoHandler";

    //////////////////////////////
    // protected or private method
    //////////////////////////////
    /**
     * データモデルを更新します。
     *
     * @throws ChicException
     */
    protected void updateDataModel(DataModelBase f_model) throws ChicException {
        // Three image entries are needed: {"a","b"} becomes {"a","b",null}, and a five-entry list
        // keeps only its first three.
        int IMAGE_SIZE = 3;
        // データモデルをキャスト
        LogoDataModel model = (LogoDataModel)f_model;
        // メソッド名を定義
        String f_methodName = "updateDataModel";

        // 部品データが直接与えられた場合
        if(super.m_images != null) {
            // Images given on the tag replace those already in the object; the padding step below
            // reads them back through getImages.
            model.setImages(super.m_images);
        } else if (super.m_object == null) {
            // エラーメッセージを作成する
            throw new ChicAPDataException(m_className, "updateDataModel", "KEHG90004-E", null);
        }

        // 部品IDが直接与えられた場合
        if(super.m_id != null) {
            model.setId(super.m_id);
        }
        // チップスが直接与えられた場合
        if(super.m_tip != null) {
            model.setTip(super.m_tip);
        }

        //////////////////////////////////////////
        // 画像ファイルが直接与えられた場合
        //////////////////////////////////////////
        // LogoDataModeでは、画像ファイルが3個必要なため、
        // 3個にするための処理を行う。
        String[] images = new String[IMAGE_SIZE];
        String[] origImages = model.getImages();
        // A null list is left as it is, not replaced by three nulls.
        if (origImages != null) {
            for (int i = 0; i < origImages.length && i < IMAGE_SIZE; i++) {
                images[i] = origImages[i];
            }
            model.setImages(images);
        }
    }

    /**
     * データモデルインスタンスを返します。
     *
     * @return データモデル
     */
    protected DataModelBase getDataModelInstance() {
        // This is null when no object was set; doStartTag then builds a fresh model.
        return m_object;
    }
}
