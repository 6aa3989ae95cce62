/*
 * Copies the dialog-title attributes inherited from the base class onto a DialogTitleDataModel.
 * The title text must be present and the id must not be blank once wide spaces are trimmed; a null
 * object-name tip is stored as an empty string, and a model of any other type raises an internal
 * exception.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.loading;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.model.loading.DialogTitleDataModel;

/**
 * ダイアログのタイトルを表すタグのハンドラです．
 *
 */
public class DialogTitleHandler extends DialogTitleHandlerBase {
  static private final String CLASSNAME = "DialogTitleHandler";

  // = 実装 =
  protected void updateDataModel(DataModelBase dataModelBase) throws WcgException {
    final String methodName = "updateDataModel";
    Object[] errorMessage = null;

    DialogTitleDataModel dataModel = null;

    // Text is checked before the model type, so a missing title is reported with the id as context
    // even when the model itself is wrong.
    if (super.text == null) {
      // 「タイトル」は属性値が設定されていないとエラーが発生します
      throw new WcgAPDataException(CLASSNAME, methodName, "E90004", new Object[] { super.id, "text", "null" });
    }

    if (dataModelBase instanceof DialogTitleDataModel) {
      // DataModelの取得
      dataModel = (DialogTitleDataModel)dataModelBase;

      // For example an id made only of wide spaces trims to "" and is rejected with E90006, naming
      // the "id" attribute and its raw value.
      if ("".equals(WcgUtil.trimWideSpaces(super.id))) {
        // 表示名( 「id」 )
        errorMessage = new Object[] { "id", super.id };

        // 「id」は設定された値が無効です
        throw new WcgInputDataException(CLASSNAME, methodName, "E90006", errorMessage);
      }

      // ID
      dataModel.setId(super.id);
      // タイトル文字列
      dataModel.setText(super.text);
      // ツールチップ
      dataModel.setTip(super.tip);
      // オブジェクト名
      dataModel.setObjectName(super.objectName);
      // オブジェクト説明文
      if(super.objectNameTip != null) {
          // A given object-name tip is copied unchanged.
          dataModel.setObjectNameTip(super.objectNameTip);
      }
      else {
          // A null tip is stored as an empty string, so the model never receives null for it.
          dataModel.setObjectNameTip("");
      }
      // forWindow属性
      dataModel.setForWindow(super.forWindow);
    }
    else {

      if (dataModelBase != null) {
          errorMessage = new Object [] {CLASSNAME,dataModelBase.getClass()};
      }
      // errorMessage stays null when dataModelBase is null; otherwise it names this class and the
      // unexpected model class.
      throw new WcgInternalException(CLASSNAME,methodName,"E90005",errorMessage);

    }

  }
}
