/*
 * Builds an inline-item data model from this tag's rowspan, text, tip and wrap attributes, then
 * appends it to the last item group of the header in the table model passed to updateDataModel.
 * The rowspan is validated and normalized first, so a bad value stops processing before anything
 * is attached.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.table;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.model.table.DefineTableDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.InlineItemDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.TableDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.TheaderDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.TheaderItemGroupDataModel;

/**
 * InlineItemHandlerクラスです。<br>
 * 各CustomもしくはProject固有の設定があれば、そこで設定を変更しまます。
 */
public class InlineItemHandler extends InlineItemHandlerBase {
  /**
   * クラス名
   */
  private static final String CLASSNAME = "InlineItemHandler";
  
  /**
   * コンストラクタ<br>
   * 何もしない
   */
  public InlineItemHandler() {
    super();
  }

  /**
   * データモデルの更新<br>
   * 
   * @param model
   *          データモデル。
   * @throws WcgException
   *           処理異常。
   */
  protected void updateDataModel(DataModelBase model) throws WcgException {
    String methodName = "updateDataModel";
    
    // 汎用的なインラインデータモデルを作成
    InlineItemDataModel ilmd = new InlineItemDataModel();
    // 属性を設定
    if (super.rowspan != null) {
      // Rowspan is optional: when it is null, the model's rowspan stays unset. A value that fails
      // the numeric check throws E90007 carrying the id, the attribute name and the raw value.
      boolean isValid = WcgUtil.validateNumericAttribute(super.rowspan);
      if (!isValid) {
        Object[] arrErrorMessage = new Object[]{super.id, "rowspan", super.rowspan};
        throw new WcgInputDataException(CLASSNAME, methodName,
            "E90007", arrErrorMessage);
      } else {
        // Only a validated value reaches this point, and it is passed through replaceStartZero
        // before being stored.
        String strRowspan = WcgUtil.replaceStartZero(super.rowspan);
        ilmd.setRowspan(strRowspan);
      }
    }

    ilmd.setText(super.text);
    ilmd.setTip(super.tip);
    ilmd.setWrap(super.wrap);

    // データモデルを取得
    DefineTableDataModel dtdm = (DefineTableDataModel) model;
    // テーブルのTheaderを取得
    TableDataModel tdm = dtdm.getTable();
    // The item is attached to whatever getLastTheaderItemGroup returns, so its placement depends
    // on which group the header holds last at this moment.
    TheaderDataModel th = tdm.getTheader();
    // 最後のTheaderItemGroupを取得
    TheaderItemGroupDataModel tig = th.getLastTheaderItemGroup();
    // 親のグループにinlineItemを追加
    tig.addInlineItem(ilmd);
  }
}
