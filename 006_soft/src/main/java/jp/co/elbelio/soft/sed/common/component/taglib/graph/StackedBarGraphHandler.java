/*
 * Concrete stacked bar graph tag handler whose updateDataModel checks the attributes inherited
 * from StackedBarGraphHandlerBase and copies them into a StackedBarGraphDataModel, throwing a
 * WcgInputDataException or WcgInternalException when a value fails validation.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.graph;

import java.util.ArrayList;

import jp.co.elbelio.soft.sed.common.component.bean.graph.StackedBarGraphData;
import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.model.graph.StackedBarGraphDataModel;

public class StackedBarGraphHandler extends StackedBarGraphHandlerBase {
    private static final String CLASSNAME = "StackedBarGraphHandler";


    /**
     * データモデルインスタンスに属性を設定します
     * @param model 属性を設定する StackedBarGraphDataModel
     * @throws WcgException 入力データ不正時に例外を送出します
     */
    protected void updateDataModel(DataModelBase model) throws WcgException {

        String methodName = "updateDataModel";
        // Stays null when a null model arrives, so the exception thrown at the end then carries no
        // parameters.
        Object[] errorMessage = null;
        StackedBarGraphDataModel dModel = null;
        String strColour ="#ffffff";

        if (model instanceof StackedBarGraphDataModel){
            dModel = (StackedBarGraphDataModel) model;
            //ID
            if("".equals(WcgUtil.trimWideSpaces(id))){
            	errorMessage = new Object[]{"id=",id};
                throw new WcgInputDataException(CLASSNAME,methodName,"E90006",errorMessage);
            }
            dModel.setId(id);
            //Width
            if(this.width == null){
                // A missing width falls back to "100%"; a given width is kept only if
                // isPositiveInteger accepts it, otherwise E90006 is raised with the id and value.
                dModel.setWidth("100%");
            }else if(WcgUtil.isPositiveInteger(this.width) == true){
                dModel.setWidth(this.width);
            }else{
                errorMessage = new Object[]{id,"width = ",width};
                throw new WcgInputDataException(CLASSNAME,methodName,"E90006",errorMessage);
            }
            //Height
            if(this.height == null){
                // Same rule as width: "100%" when absent, otherwise the value must pass
                // isPositiveInteger.
                dModel.setHeight("100%");
            }else if(WcgUtil.isPositiveInteger(this.height) == true){
                dModel.setHeight(this.height);
            }else{
                errorMessage = new Object[]{id,"height = ",height};
                throw new WcgInputDataException(CLASSNAME,methodName,"E90006",errorMessage);
            }
            //title
            dModel.setTitle(title);
            //legend
            dModel.setLegend(legend);
            //axisTitleX
            dModel.setAxisTitleX(axisTitleX);
            //axisTitleY
            dModel.setAxisTitleY(axisTitleY);

            //グラフデータ
            if(this.graphData == null){
                errorMessage = new Object[]{id,"graphData = ",graphData};
                throw new WcgInputDataException(CLASSNAME,methodName,"E90006",errorMessage);
            }
            //グラフデータリスト
            ArrayList al = graphData.getDataList();
            // Changes the data entries themselves: any entry with neither a colour nor a
            // background image is given the colour #ffffff.
            for(int i = 0; i < al.size(); i++){
                StackedBarGraphData sbgd = (StackedBarGraphData)al.get(i);
                //グラフの色とイメージがnullの場合には表示する色を白にする
                if(sbgd.getColor()==null && sbgd.getBgImageSrc()==null){
                    sbgd.setColor(strColour);
                }
            }
            dModel.setGraphData(graphData);

            // The ratio must lie in (0, 1]: 1.0 passes, while 0 or 1.5 raises E90005; the check
            // runs after setGraphData, so the model already holds the data when it fails.
            double barWidthInRatio = graphData.getBarWidthInRatio();
            String strWidthInRatio = "" + barWidthInRatio;
            if(barWidthInRatio <= 0 || 1 < barWidthInRatio){
                errorMessage = new Object[]{id,"barWidthInRatio = ",strWidthInRatio};
                throw new WcgInternalException(CLASSNAME,"updateDataModel","E90005",errorMessage);
            }



        }else{
            // For a model of another type the parameters give this class name and the model's
            // actual class.
            if(model != null){
                errorMessage = new Object [] {CLASSNAME, model.getClass()};
            }
            throw new WcgInternalException(CLASSNAME,"updateDataModel","E90005",errorMessage);
        }
    }

}
