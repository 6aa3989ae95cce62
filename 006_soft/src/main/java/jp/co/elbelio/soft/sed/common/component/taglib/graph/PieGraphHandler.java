/*
 * Checks the pie-graph tag's attributes and graph data and copies them into a PieGraphDataModel,
 * filling a default colour into data entries that have neither a colour nor a background image. It
 * reads the values held by its base class. The checks run in the order id, diameter ratio, data
 * values, width and height, and the first failure throws.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.graph;

import java.util.ArrayList;

import jp.co.elbelio.soft.sed.common.component.bean.graph.PieGraphData;
import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.model.graph.PieGraphDataModel;

/**
 * 円グラフ出力タグのハンドラです。
 */

public class PieGraphHandler
	extends
		PieGraphHandlerBase{

	private static final String CLASSNAME = "PieGraphHandler";

	/**
	* 表示用データモデルを更新します。
	*
	* @param model 表示用データモデル。
	* @exception	WcgException		例外が発生した場合。
	*/
	protected void updateDataModel(DataModelBase model) throws WcgException {
		final String methodName = "updateDataModel";
		Object[] errorMessage = null;
		PieGraphDataModel pieGraphDataModel = null;
		
		// The data values are treated as percentages: their sum may reach this 100.0 but not
		// exceed it.
		double maxPercentage = 100.0;	//最大パーセンテージ
		String strColour = "#ffffff";
		int sizeOfDatalist;
		
		if (model instanceof PieGraphDataModel) {
			pieGraphDataModel = (PieGraphDataModel) model;
		}
		else {//データモデルの型が合わない。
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
		
		// id が空文字列の場合は、WcgInputDataException
		if ("".equals(WcgUtil.trimWideSpaces(id))){
			errorMessage = new Object[]{
							"id",
							id};
			throw new WcgInputDataException(
							CLASSNAME,
							methodName,
							"E90006",
							errorMessage);
		}
		pieGraphDataModel.setId(id);

		//円グラフの直径比率のチェック (0 より大きく 1 以下)
		double pieDiameterInRatio = super.graphData.getPieDiameterInRatio();
		String pieDiameter = "" + pieDiameterInRatio;
		if(!(pieDiameterInRatio <= 0)){
			if (!(pieDiameterInRatio > 1)){
			}
			else{
				//円グラフの直径比率の設定が誤っています。
				errorMessage = new Object[]{
				                id,
				                "pieDiameterInRatio = ",
				                pieDiameter};
				throw new WcgInternalException(
								CLASSNAME,
								methodName,
								"E90005",
								errorMessage);
			}
		}
		else{
			//円グラフの直径比率の設定が誤っています。
			errorMessage = new Object[]{
			                id,
			                "pieDiameterInRatio = ",
			                pieDiameter};
			throw new WcgInternalException(
							CLASSNAME,
							methodName,
							"E90005",
							errorMessage);
		}

		//グラフデータの null チェック
		if (super.graphData == null) {
			errorMessage = new Object[]{
				id,
				"graphData = ",
				graphData};
			throw new WcgInputDataException(
				CLASSNAME,
				methodName,
				"E90006",
				errorMessage);
		}
			else{
				pieGraphDataModel.setGraphData(super.graphData);	//グラフのデータリストの設定

				ArrayList graphDataList = super.graphData.getDataList();
				sizeOfDatalist = graphDataList.size();
				double total = 0.0;
				PieGraphData dataList = new PieGraphData();
				// Each entry is cast to PieGraphData. Checking stops at the first negative value
				// and reports its index as text; for example, values 10, 20, -5 fail with index 2.
				for(int i = 0; i < sizeOfDatalist; i++){
					dataList = (PieGraphData)graphDataList.get(i);
					//負数の値はエラー
					if(dataList.getValue() < 0){
						String num = "" + i;
						errorMessage = new Object[]{
									id,
									"graphData = ",
									"datalist",
									num,
									"negative"};
						throw new WcgInternalException(
										CLASSNAME,
										methodName,
										"E90006",
										errorMessage);
					}else{
						total += dataList.getValue();	//各値の合計値
					}
				}
				//グラフの合計の値が100％を超えている。
				if(total > maxPercentage){
					String sumTotal = "" + total;
					errorMessage = new Object[]{
							id,
							"graphData = ",
							"datalist",
							sumTotal,
							"overflow"};
					throw new WcgInternalException(
									CLASSNAME,
									methodName,
									"E90006",
									errorMessage);
				}
			}

		//色も背景画像も設定されていない場合に、デフォルトの色を入れる
		ArrayList colorDataList = super.graphData.getDataList();
		for(int i=0; i < colorDataList.size(); i++){
				PieGraphData colorData = (PieGraphData)colorDataList.get(i);
				// Entries are changed in place, so the default colour is written into the
				// PieGraphData objects of graphData itself. An entry with only a background image
				// keeps a null colour.
				if((colorData.getColor() == null) && (colorData.getBgImageSrc() == null)){
					colorData.setColor(strColour);
				}
			}
			// Sets the same graphData object again, now with the default colours filled in.
			pieGraphDataModel.setGraphData(super.graphData);

		// Width and height follow the same rule as the line graph: null becomes "100%", and only
		// values accepted by WcgUtil.isPositiveInteger are copied.
		if (super.width == null){
			pieGraphDataModel.setWidth("100%");
		}else{
			if (WcgUtil.isPositiveInteger(super.width)){
				pieGraphDataModel.setWidth(super.width);
			}else{
				errorMessage = new Object[]{
								id,
								"width = ",
								super.width};
				throw new WcgInputDataException(
								CLASSNAME,
								methodName,
								"E90006",
								errorMessage);
			}
		}
		if (super.height == null){
			pieGraphDataModel.setHeight("100%");
		}else{
			if (WcgUtil.isPositiveInteger(super.height)){
				pieGraphDataModel.setHeight(super.height);
			}else{
				errorMessage = new Object[]{
								id,
								"height = ",
								super.height};
				throw new WcgInputDataException(
								CLASSNAME,
								methodName,
								"E90006",
								errorMessage);
			}
		}
		
		pieGraphDataModel.setTitle(super.title);
		pieGraphDataModel.setClickHandler(super.clickHandler);

		// Caption and legend are copied only when their attributes were set; otherwise the model
		// is left as it was for them.
		if(super.isCaptionSetted()){
			pieGraphDataModel.setCaption(super.caption);
		}

		if(super.isLegendSetted()){
			pieGraphDataModel.setLegend(super.legend);
		}
	}
	
}
