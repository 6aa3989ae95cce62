/*
 * Copies the four dialog message fields inherited from the base handler into the data model.
 * doStartTag calls this after those fields have been passed through correctStringKey.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.loading;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.loading.DialogMessageDataModel;

/**
 * ダイアログメッセージタグハンドラクラス。
 *
 */
public class DialogMessageHandler extends DialogMessageHandlerBase
{
  /**
   * ダイアログメッセージデータモデルに属性値を設定します。
   *
   * @param f_model タグに対応するデータモデルのインスタンス
   */
  protected void updateDataModel(DataModelBase f_model){
    // doStartTag has already cast the model to DialogMessageDataModel, so this cast does not fail
    // when called from there.
    DialogMessageDataModel m = (DialogMessageDataModel)f_model;
    m.setDialogMessage_icon(super.m_icon);
    m.setDialogMessage_comment(super.m_comment);
    m.setDialogMessage_description(super.m_description);
    m.setDialogMessage_progressbar(super.m_progressBar);
  }
}
