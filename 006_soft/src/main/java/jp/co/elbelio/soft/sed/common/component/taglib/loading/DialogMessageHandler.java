/*
 * Supplies the concrete model update for the dialog-message tag: the four strings resolved by the
 * base class, namely icon, comment, description and progress-bar text, are copied onto a
 * DialogMessageDataModel. Any other model type is rejected with an internal exception.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.loading;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.model.loading.DialogMessageDataModel;

/**
 * メッセージの表示を行うタグのハンドラです．
 *
 */
public class DialogMessageHandler extends DialogMessageHandlerBase {
  static private final String CLASSNAME = "DialogMessageHandler";

  // = 実装 =
  protected void updateDataModel(DataModelBase dataModelBase) throws WcgException {
    final String methodName = "updateDataModel";
    Object[] errorMessage = null;

    DialogMessageDataModel dataModel = null;

    if (dataModelBase instanceof DialogMessageDataModel) {
      // DataModelの取得
      dataModel = (DialogMessageDataModel) dataModelBase;

      // 表示するアイコン
      dataModel.setIcon(icon);

      // 表示するコメント
      dataModel.setComment(comment);

      // 表示する説明文
      dataModel.setDescription(description);

      // プログレスバーに表示する％
      dataModel.setProgressBar(progressBar);
    } else {
      // When dataModelBase is null, errorMessage stays null and the exception carries no
      // parameters; otherwise it names this class and the unexpected model class.
      if (dataModelBase != null) {
        errorMessage = new Object[] { CLASSNAME, dataModelBase.getClass() };
      }
      throw new WcgInternalException(CLASSNAME, methodName, "E90005", errorMessage);
    }

  }
}
