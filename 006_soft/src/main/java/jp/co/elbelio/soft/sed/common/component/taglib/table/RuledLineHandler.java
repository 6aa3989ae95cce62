/*
 * Builds the ruled line for a define table. updateDataModel creates a RuledLineDataModel whose
 * separator is the value resolved from the Table.separator.url key. It hands that model to the
 * action area of the shared DefineTableDataModel.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.table;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.model.table.ActionAreaDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.DefineTableDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.RuledLineDataModel;

/**
 * ページ遷移定義表組の罫線を設定するタグのハンドラ
 */
public class RuledLineHandler extends RuledLineHandlerBase {

	/**
	 * 罫線データモデルを生成し、アクションエリアに設定する
	 */
	protected void updateDataModel(DataModelBase dataModel)   throws WcgInternalException{

		RuledLineDataModel ruledLineDataModel = new RuledLineDataModel();
		
		// セパレータをプロパティから取得してセットする
	    ruledLineDataModel.setSeparator  (resolveWcgKey("Table.separator.url"));
			
		// The cast assumes the shared model is a DefineTableDataModel that already has an action
		// area to receive the ruled line.
		DefineTableDataModel defineTableDataModel = (DefineTableDataModel) dataModel;
		ActionAreaDataModel actionAreaDataModel = defineTableDataModel.getActionArea();
		
		actionAreaDataModel.setRuledLine(ruledLineDataModel);

		
	}
}
