/*
 * Adds one data cell to the current row of a property table. It builds a PRowDataDataModel from
 * the tag's checked colspan and rowspan and its tip and wrap values, then appends it to the
 * PRowDataModel held by the table's PTableDataModel.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.proptable;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.model.proptable.PRowDataDataModel;
import jp.co.elbelio.soft.sed.common.component.model.proptable.PRowDataModel;
import jp.co.elbelio.soft.sed.common.component.model.proptable.PTableDataModel;

/**
 * データのカラムを追加するタグのハンドラです.
 */
public class PRowDataHandler extends PRowDataHandlerBase {
	
	/** クラス名 */
	private static final String CLASSNAME = "PRowDataHandler";

	/**
	* PRowDataHandler.
	*/
	public PRowDataHandler() {
		super();
	}

	/**
	 * カラムの設定値を元にテーブルのデータモデルを更新します.このカラムの
	 * RowDataDataModelがTableModelのRowModelに追加されます
	 * @param dataModel_ TableDataModel
	 * @exception WcgException colspanまたはrowspanが正の整数でない場合
	 */
	protected void updateDataModel(DataModelBase dataModel_) throws WcgException {

		String methodName = "updateDataModel";

		// カラム情報dataModel生成
		Object[] logInfo = null;
		PTableDataModel pTableDataModel = null;
		// The cell model is built up front but is attached to the row only once every check has
		// passed.
		PRowDataDataModel pRowDataDataModel = new PRowDataDataModel();

		// Only a PTableDataModel is updated; for any other model, null included, the method
		// returns without changing anything.
		if(dataModel_ instanceof PTableDataModel){

			pTableDataModel = (PTableDataModel)dataModel_;

			// 検証
			if(super.colspan == null || WcgUtil.isPositiveInteger(super.colspan)){

				pRowDataDataModel.setColspan(WcgUtil.trimWideSpaces(super.colspan));
			}else{

				logInfo = new Object[] {"colspan", super.colspan};
				throw new WcgInputDataException(CLASSNAME, methodName, "E90006", logInfo);
			}

			//検証
			if(super.rowspan == null || WcgUtil.isPositiveInteger(super.rowspan)){

				pRowDataDataModel.setRowspan(WcgUtil.trimWideSpaces(super.rowspan));
			}else{

				logInfo = new Object[] {"rowspan", super.rowspan};
				throw new WcgInputDataException(CLASSNAME, methodName, "E90006", logInfo);
			}

			pRowDataDataModel.setTip(super.tip);
			pRowDataDataModel.setWrap(super.wrap);

			// tableModelを取り出しカラムをセットします
			PRowDataModel pRowDataModel = pTableDataModel.getPRow();
			pRowDataModel.addPRowData(pRowDataDataModel);

		}
	}
}
