/*
 * Handles a RowItem tag. The inherited start processing runs first, and the tag body is then
 * skipped whenever useClientValue is true. updateDataModel copies clientValue, useClientValue,
 * align and wrap into a new RowItemDataModel and appends it to the row that the table body
 * returns.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.table;

import javax.servlet.jsp.JspException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicInternalException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.DefineTableDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.RowDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.RowItemDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.TBodyDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.TableDataModel;

/**
 * RowItemをハンドリングするクラスです。
 *
 */
public class RowItemHandler extends RowItemHandlerBase {

	/**
	 * 開始タグをハンドリングします。<br>
	 * 基底クラスの同メソッドを呼び出した後、結果に応じてSKIP_BODYを返すように拡張します。<br>
	 * 具体的には、「RowItemHandlerBase」の属性「useClientValue」がtrue<br>
	 * である場合はSKIP_BODYを返し、「RowItemHandlerBase」の属性「useClientValue」がfalse<br>
	 * である場合はEVAL_BODY_INCLUDEを返します。
	 *
	 * @return EVAL_BODY_INCLUDE または SKIP_BODY。
	 * @throws JspException
	 *             基底クラスの処理で例外が発生した場合。
	 */
	public int doStartTag() throws JspException {
		// Any JspException from the base is passed on unchanged. Its return value is not used,
		// since this method chooses the result itself.
		super.doStartTag();
		// When the flag is true, SKIP_BODY keeps the body out of the page; otherwise the body is
		// included as in the base class.
		if (Boolean.valueOf(m_useClientValue).booleanValue()) {
			return SKIP_BODY;
		} else {
			return EVAL_BODY_INCLUDE;
		}
	}

	/**
	 * モデルを更新します。
	 *
	 * @param f_model
	 *            DataModel
	 * @throws ChicInternalException
	 */
	protected void updateDataModel(DataModelBase f_model) throws ChicInternalException {
		// RowItemDataModel生成
		RowItemDataModel rowItemDataModel = new RowItemDataModel();
		// 取得した値をRowItemDataModelに設定
		rowItemDataModel.setM_clientValue(m_clientValue);
		// The flag is stored as a Boolean, so the model holds the same value that doStartTag
		// tested.
		rowItemDataModel.setM_useClientValue(Boolean.valueOf(m_useClientValue));
		rowItemDataModel.setM_align(m_align);
		rowItemDataModel.setM_wrap(m_wrap);

		// DataModel更新
		DefineTableDataModel defineTableDataModel = (DefineTableDataModel) f_model;
		TableDataModel tableDataModel = defineTableDataModel.getTable();
		TBodyDataModel tBodyDataModel = tableDataModel.getTBody();
		// Expects getRow to return the row that an enclosing Row tag added in its doStartTag; the
		// item is added to that row.
		RowDataModel rowDataModel = tBodyDataModel.getRow();
		rowDataModel.addRowItem(rowItemDataModel);

	}

}
