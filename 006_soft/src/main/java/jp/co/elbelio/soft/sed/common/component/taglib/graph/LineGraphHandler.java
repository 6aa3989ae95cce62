/*
 * Checks the line-graph tag's resolved attributes and copies them into a LineGraphDataModel. The
 * base class's doStartTag resolves the attributes and rejects a null id or graphData before it
 * calls updateDataModel, and the fragment writer receives the model afterwards.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.graph;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.model.graph.LineGraphDataModel;

/**
 * 線グラフ出力タグのハンドラです。
 */

public class LineGraphHandler
	extends
		LineGraphHandlerBase{

	/**
	 * Class name placed in the exception data, so messages name this subclass rather than the base
	 * class.
	 */
	private static final String CLASSNAME = "LineGraphHandler";

	/**
	* 表示用データモデルを更新します。
	*
	* @param model 表示用データモデル。
	* @exception	WcgException		例外が発生した場合。
	*/
	protected void updateDataModel(DataModelBase model) throws WcgException {
		final String methodName = "updateDataModel";
		Object[] errorMessage = null;
		LineGraphDataModel lineGraphDataModel = null;
		
		// Any model that is not a LineGraphDataModel, null included, is an internal error.
		// errorMessage stays null for a null model because there is no class to report.
		if (model instanceof LineGraphDataModel) {
			lineGraphDataModel = (LineGraphDataModel) model;
		}
		else {
			if (model != null){
			errorMessage = new Object[]{
							CLASSNAME,
							model.getClass()};
			}
			throw new WcgInternalException(
							CLASSNAME,
							methodName,
							"E90005",
							errorMessage);
		}

		// id は必須
		if ("".equals(WcgUtil.trimWideSpaces(id))){
			errorMessage = new Object[]{
							"id=",
							id};
			throw new WcgInputDataException(
							CLASSNAME,
							methodName,
							"E90006",
							errorMessage);
		}
		lineGraphDataModel.setId(id);
		
		// Width and height default to "100%" when the attribute was never given or resolved to
		// null. Otherwise only a value accepted by WcgUtil.isPositiveInteger is copied, so "300"
		// is stored while "50%" or "-3" raises E90006.
		if (width == null){
			lineGraphDataModel.setWidth("100%");
		}else{
			if (WcgUtil.isPositiveInteger(width)){
				lineGraphDataModel.setWidth(width);
			}else{
				errorMessage = new Object[]{
								id,
								"width = ",
								width};
				throw new WcgInputDataException(
								CLASSNAME,
								methodName,
								"E90006",
								errorMessage);
			}
		}
		
		if (height == null){
			lineGraphDataModel.setHeight("100%");
		}else{
			if (WcgUtil.isPositiveInteger(height)){
				lineGraphDataModel.setHeight(height);
			}else{
				errorMessage = new Object[]{
								id,
								"height = ",
								height};
				throw new WcgInputDataException(
								CLASSNAME,
								methodName,
								"E90006",
								errorMessage);
			}
		}
		
		lineGraphDataModel.setTitle(title);
		lineGraphDataModel.setLegend(legend);
		lineGraphDataModel.setAxisTitleX(axisTitleX);
		lineGraphDataModel.setAxisTitleY(axisTitleY);
		
		// doStartTag already rejects a null graphData, so on that path this branch is not taken.
		if (graphData == null) {
			errorMessage = new Object[]{
							id,
							"graphData = ",
							graphData};
			throw (new WcgInputDataException(
							CLASSNAME,
							methodName,
							"E90006",
							errorMessage));
		} else {
			lineGraphDataModel.setGraphData(graphData);
		}
		
	}
	
}
