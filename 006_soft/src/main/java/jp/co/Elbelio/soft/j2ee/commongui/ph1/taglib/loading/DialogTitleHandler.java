/*
 * Copies six dialog title fields inherited from the base handler into the data model: target
 * window, id, object name, object name tip, text and tip.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.loading;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.loading.DialogTitleDataModel;

/**
 * ダイアログタイトルタグハンドラクラス。
 *
 */
public class DialogTitleHandler extends DialogTitleHandlerBase
{
  /**
   * ダイアログタイトルデータモデルに属性値を設定します。
   *
   * @param f_model タグに対応するデータモデルのインスタンス
   */
  protected void updateDataModel(DataModelBase f_model){
    // The cast throws ClassCastException if the caller passes a model of any other type.
    DialogTitleDataModel m = (DialogTitleDataModel)f_model;
      m.setDialogTitleForWindow(super.m_forWindow);
      m.setDialogTitleId(super.m_id);
      m.setDialogTitleObjectName(super.m_objectName);
      m.setDialogTitleObjectNameTip(super.m_objectNameTip);
      m.setDialogTitleText(super.m_text);
      m.setDialogTitleTip(super.m_tip);
  }
}
