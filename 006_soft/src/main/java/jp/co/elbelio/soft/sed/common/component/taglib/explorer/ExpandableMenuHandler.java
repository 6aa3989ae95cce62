/*
 * Builds an ExpandableMenuDataModel from one expandable menu tag's attributes and appends it to
 * the enclosing explorer's data model. It runs from ExpandableMenuHandlerBase.doStartTag. By then
 * id, text and tip have been resolved from their keys and id has been checked for null, so this
 * step adds only the blank-id check and the model-type check.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.explorer;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.model.explorer.ExpandableMenuDataModel;
import jp.co.elbelio.soft.sed.common.component.model.explorer.ExplorerDataModel;

/**
 * 拡張メニュータグ表示データ設定用のImpl。
 */
public class ExpandableMenuHandler
	extends ExpandableMenuHandlerBase {
	
    /** デバッグ用クラス名 */
    private static final String CLASSNAME = "ExpandableMenuHandler";
    
	/**
	 * 設定されたデータに基づいて表示データモデルを設定する。
	 * 
	 * @param model 表示データモデル。
	 * @throws WcgException タグの属性値が適正でない場合に発生する。
	 */
	protected void updateDataModel(DataModelBase model) throws WcgException{

		final String methodName = "updateDataModel";

		Object [] errorMessage = null;
		ExplorerDataModel explorerDataModel = null;
		// The menu model is created before the type check. Attributes are copied exactly as
		// resolved, and no defaults are applied here.
		ExpandableMenuDataModel expandableMenuTagDataModel = new ExpandableMenuDataModel();
		if (model instanceof ExplorerDataModel){
			explorerDataModel = (ExplorerDataModel)model;

			//	  id属性に未定義・空文字が設定された場合、不正なので例外を投げる。
			if ("".equals(WcgUtil.trimWideSpaces(this.id))) {
				// The id is trimmed with WcgUtil.trimWideSpaces before the comparison, so an id
				// that trims to empty is rejected with E90006. The message carries the untrimmed
				// value.
				errorMessage = new Object[] {"id", this.id};
				throw new WcgInputDataException (CLASSNAME, methodName, "E90006", errorMessage);
			}
			//	属性値をmodelに設定
			expandableMenuTagDataModel.setId(this.id);
			// nop stays false unless setNop was called.
			expandableMenuTagDataModel.setNop(this.nop);
			expandableMenuTagDataModel.setText(this.text);
			expandableMenuTagDataModel.setTip(this.tip);
			//	拡張メニューデータモデルを設定
			explorerDataModel.addExpandableMenuDataModel(expandableMenuTagDataModel);
		}else{
			// A null model also ends up here. errorMessage then stays null, so the exception
			// carries no parameters.
			if (model != null) {
				errorMessage = new Object [] {"ExpandableMenuHandler", model.getClass()};
			}
			throw new WcgInternalException(CLASSNAME, methodName, "E90005", errorMessage);
		}
	}
}
