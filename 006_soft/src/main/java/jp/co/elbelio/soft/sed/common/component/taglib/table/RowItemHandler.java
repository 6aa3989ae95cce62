/*
 * Handles a cell tag in a define-table row. The base doStartTag resolves attributes, checks
 * nesting, calls updateDataModel and writes the cell start. This class then decides whether the
 * body is evaluated. updateDataModel builds a RowItemDataModel from the client value, the
 * use-client-value flag, a checked align and wrap. It adds that model to the row returned by the
 * body's getRow.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.table;

import javax.servlet.jsp.JspException;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.model.table.DefineTableDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.RowDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.RowItemDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.TBodyDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.TableDataModel;

/**
 * ページ遷移定義表組における一つのセルを表す開始タグのハンドラクラス
 */
public class RowItemHandler extends RowItemHandlerBase {

	private static final String CLASSNAME = "RowItemHandler";

	/**
	 * 開始タグを処理し、クライアントの値を優先するときは本体を評価しない
	 * 本体を評価しない場合も更新処理は行う
	 */
	public int doStartTag() throws JspException {
		// The base result is discarded. If the base throws, the JspException propagates before the
		// body decision.
		super.doStartTag();
		//クライアントの値を優先するかの属性がtrueの場合
		Boolean bo = Boolean.valueOf(super.useClientValue);
		// For example, useClientValue="true" returns SKIP_BODY. The cell model and start tag were
		// already produced by the base call.
		if(bo.booleanValue()){
			return SKIP_BODY;
		}else{
			return EVAL_BODY_INCLUDE;
		}
	}

	/**
	 * セルのデータモデルを生成し、行データモデルに追加する
	 */
	 protected void updateDataModel(DataModelBase dataModel) throws WcgException {
	 	
    	final String METHOD_NAME = "updateDataModel";
       	
		RowItemDataModel rowItemDataModel = new RowItemDataModel();
        
		//クライアントの値を設定する
		rowItemDataModel.setClientValue(super.clientValue);
		//クライアントの値を優先にするかの設定
        rowItemDataModel.setUseClientValue(Boolean.valueOf(super.useClientValue));

		// A null align skips validation and leaves the model's align unset.
		if (super.align != null) {
			// Only left, center and right pass, compared after WcgUtil.trimWideSpaces with
			// case-sensitive equals. "middle" throws E90007 with the cell id, "align" and the
			// value, and the stored value is the untrimmed super.align.
			if (!("left".equals(WcgUtil.trimWideSpaces(super.align))
					|| "center".equals(WcgUtil.trimWideSpaces(super.align)) || "right"
					.equals(WcgUtil.trimWideSpaces(super.align)))) {
				
				//この属性の値がleft,center,rightのいずれにもあてはまらないとき
				Object[] arrErrorMessage;
				arrErrorMessage = new Object[] { super.id, "align", super.align };
				throw new WcgInputDataException(CLASSNAME, METHOD_NAME, "E90007", arrErrorMessage); 
			} else {
			    rowItemDataModel.setAlign(super.align);
			}
			
		}
		
		rowItemDataModel.setWrap(super.wrap);

		DefineTableDataModel defineTableDataModel = (DefineTableDataModel) dataModel;
		TableDataModel tableDataModel = defineTableDataModel.getTable();
		TBodyDataModel tbodyDataModel = tableDataModel.getTBody();
		RowDataModel rowDataModel = tbodyDataModel.getRow();
		rowDataModel.addRowItem(rowItemDataModel);
    }

}
