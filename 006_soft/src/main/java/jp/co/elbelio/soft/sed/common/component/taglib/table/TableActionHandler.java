/*
 * Builds one table action button from tag attributes and adds it to a table's action area.
 * updateDataModel starts from a caller-supplied ActionButtonDataModel when the object attribute is
 * set, or from a new one. It copies only the attributes marked as set and forces hidden to false.
 * It checks that type is "html" or "image", defaults isIMG to false, and fills urlBase from the
 * string resource "actionButtonUrlBase" when neither the attribute nor the model supplies one. The
 * button is wrapped in a new TableActionDataModel and appended to the ActionAreaDataModel of the
 * DefineTableDataModel passed in.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.table;

import java.util.Locale;
import java.util.MissingResourceException;

import javax.servlet.http.HttpServletRequest;

import jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver;
import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.model.actbutton.ActionButtonDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.ActionAreaDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.DefineTableDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.TableActionDataModel;

/**
 * <p>クラスの説明
 * <p>
 * <p> TableActionDataModel を生成します。<br>
 * ボタンの情報に設定内容を反映させるため、TableActionHandlerBaseを継承します。<br>
 * 設定されたTableActionデータモデルはActionAreaDataModelに追加されます。
 */

public class TableActionHandler extends TableActionHandlerBase {

  // -----------------------------------------------
  // 内部定数
  // ------------------------------------------------
  /**
   * クラス名
   */
  private static final String CLASSNAME = "TableActionHandler"; //$NON-NLS-1$
   
   
  /**
   * データモデルを更新するメソッド<br>
   * デフォルトのデータモデルを生成し、設定された属性の情報を<br>
   * ActionButtonDataModel にまとめ、TableActionDataModelを生成する。<br>
   * 最後に ActionAreaDataModelにTableActionDataModelを追加する。
   * @param model データモデル
   */
  protected void updateDataModel(DataModelBase model)
      throws WcgException {

    // Used as the method name in the E90007 and E90004 exceptions and trace logs.
    final String methodName = "updateDataModel";

    // TableActionDataModelを生成
    TableActionDataModel tableActionDataModel = new TableActionDataModel();

    // ActionButtonDataModel object
    ActionButtonDataModel actionButtonDataModel;
    // A supplied object is changed in place: set attributes overwrite its values and unset ones
    // leave them as they were. A non-ActionButtonDataModel object fails the cast with
    // ClassCastException.
    if (super.isObjectSetted()) {
      actionButtonDataModel = (ActionButtonDataModel) super.object;
    } else {
      actionButtonDataModel = new ActionButtonDataModel();
    }

    // ActionButtonDataModel id
    if (super.isIdSetted()) {
      actionButtonDataModel.setId(super.id);
    }
    // ActionButtonDataModel text
    if (super.isTextSetted()) {
      actionButtonDataModel.setText(super.text);
    }

    // ActionButtonDataModel tip
    if (super.isTipSetted()) {
      actionButtonDataModel.setTip(super.tip);
    }

    // ActionButtonDataModel clickHandler
    if (super.isClickHandlerSetted()) {
      actionButtonDataModel.setClickHandler(super.clickHandler);
    }

    // ActionButtonDataModel postName
    if (super.isPostNameSetted()) {
      actionButtonDataModel.setPostName(super.postName);
    }

    // ActionButtonDataModel postValue
    if (super.isPostValueSetted()) {
      actionButtonDataModel.setPostValue(super.postValue);
    }

    // ActionButtonDataModel url
    if (super.isUrlSetted()) {
      actionButtonDataModel.setUrl(super.url);
    }

    // ActionButtonDataModel target
    if (super.isTargetSetted()) {
      actionButtonDataModel.setTarget(super.target);
    }

    // ActionButtonDataModel disabled
    if (super.isDisabledSetted()) {
      actionButtonDataModel.setDisabled(super.disabled);
    }
    // ActionButtonDataModel hidden
    // hiddenは常に false をセット
    actionButtonDataModel.setHidden(false);

    // ActionButtonDataModel nop
    if(super.isNopSetted()) {
      actionButtonDataModel.setNop(super.nop);
    }

    // ActionButtonDataModel name
    if (super.isNameSetted()) {
      actionButtonDataModel.setName(super.name);
    }
    
    // ActionButtonDataModel type
    if (super.isTypeSetted()) {
      // A type attribute that is set but null is ignored, so any type already on a supplied model
      // is kept.
      if (super.type != null) {
        // Full-width spaces are trimmed only for the check. For example, "image" padded with wide
        // spaces passes, while "button" throws E90007 with the id, "type" and the raw value.
        if (   !"html".equals(WcgUtil.trimWideSpaces(super.type))
            && !"image".equals(WcgUtil.trimWideSpaces(super.type))) {
          final Object[] arrErrorMessage =
              new Object[] { super.id, "type", super.type }; //$NON-NLS-1$ //$NON-NLS-2$
          throw new WcgInputDataException(CLASSNAME, methodName, "E90007", arrErrorMessage); //$NON-NLS-1$
        }
        // Stores the untrimmed value, not the trimmed one used in the check.
        actionButtonDataModel.setType(super.type);
      }
    }

    // ActionButtonDataModel isIMG
    // 属性が設定されていない場合はfalseを設定する
    if (super.isIsIMGSetted()) {
      actionButtonDataModel.setIsIMG(super.isIMG);
    } else {
      // Unlike most attributes, an unset isIMG overwrites any value on a supplied model with
      // false.
      actionButtonDataModel.setIsIMG(false);
    }

    // urlbase 属性が設定されている場合
    if (super.isUrlBaseSetted()) {
      // An explicit attribute always wins. Otherwise a urlBase already on the model is kept, and
      // the resource lookup runs only when it is null.
      actionButtonDataModel.setUrlBase(super.urlBase);
    } else {
      // データモデルにurlBaseが設定されていない場合
      if (actionButtonDataModel.getUrlBase() == null) {
        // リソースからurlBaseを取得
        try {
          // StringResolver インスタンスを取得
          StringResolver stringResolver = getStringResolver();
          // LocaleResolver インスタンスを取得
          LocaleResolver localeResolver = getLocaleResolver();

          // String Resolver が null の場合
          if (stringResolver == null) {
            // キーとエラーメッセージ
            StringBuffer nameBuffer = new StringBuffer();
            nameBuffer.append("urlBase");  //$NON-NLS-1$
            StringBuffer valueBuffer = new StringBuffer();
            valueBuffer.append("null");  //$NON-NLS-1$
            final Object[] errorParams =
              new Object[] { nameBuffer.toString(), valueBuffer.toString() };
            if(LoggerHolder.getLogger() != null) {
              LoggerHolder.getLogger().printTraceMsg(
                 CLASSNAME, methodName, "E90004", errorParams); //$NON-NLS-1$
          }
            // Without a string resolver no urlBase can be found, so this fails with E90004 and
            // parameters "urlBase" and "null".
            throw new WcgAPDataException(
               CLASSNAME, methodName, "E90004", errorParams); //$NON-NLS-1$
        }
          // Locale を取得
          Locale locale = null;
          // With no locale resolver the locale stays null and is passed to the string lookup as
          // is.
          if (localeResolver != null) {
            locale = localeResolver.getLocale((HttpServletRequest) pageContext.getRequest());
          }

          // urlBaseの値を取得
          String urlBase = stringResolver.getString(
              "actionButtonUrlBase", locale, (HttpServletRequest) pageContext.getRequest()); //$NON-NLS-1$
          // The resolved value is stored as returned, even if the resource yields null.
          actionButtonDataModel.setUrlBase(urlBase);
        }
        catch (MissingResourceException e) {
      // キーとエラーメッセージ
      StringBuffer nameBuffer = new StringBuffer();
      nameBuffer.append("urlBase");  //$NON-NLS-1$
      StringBuffer valueBuffer = new StringBuffer();
      valueBuffer.append("null");  //$NON-NLS-1$
      final Object[] errorParams =
        new Object[] { nameBuffer.toString(), valueBuffer.toString() };
      if(LoggerHolder.getLogger() != null) {
        LoggerHolder.getLogger().printTraceMsg(
           CLASSNAME, methodName, "E90004", errorParams); //$NON-NLS-1$
      }
      // A missing "actionButtonUrlBase" resource is reported with the same E90004 key and
      // parameters as a missing resolver, so the two cases cannot be told apart from the message.
      throw new WcgAPDataException(
         CLASSNAME, methodName, "E90004", errorParams); //$NON-NLS-1$
    }
      }
    }

    // TableActionDataModel の actionButtonメンバに actionButtonDataModelをセット
    tableActionDataModel.setActionButton(actionButtonDataModel);

    // ActionAreaDataModel の tableActionsメンバに tableActionDataModel を追加
    DefineTableDataModel defineTableDataModel = (DefineTableDataModel) model;
    // The model must be a DefineTableDataModel; any other DataModelBase fails this cast.
    ActionAreaDataModel actionArea = defineTableDataModel.getActionArea();
    // Each call adds one table action, so a table with several action tags collects several
    // entries in the same action area.
    actionArea.addTableAction(tableActionDataModel);
  }
}
