/*
 * Concrete CrumbTrail handler that checks the tag's crumbTrailObject before it reaches the data
 * model. If an object was given, its crumb array must be non-null and free of null entries, and
 * only then is the object copied onto the CrumbTrailDataModel. If no object was given, the model
 * is left untouched.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.crmtrail;

import jp.co.elbelio.soft.sed.common.component.bean.crmtrail.Crumb;
import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.model.crmtrail.CrumbTrailDataModel;

public class CrumbTrailHandler extends CrumbTrailHandlerBase {

    private static final String CLASSNAME = "CrumbTrailHandler";

    /**
     * Called by CrumbTrailHandlerBase.doStartTag before the GUI writer is created, so a thrown
     * WcgInputDataException stops the tag before any output.
     */
    protected void updateDataModel(DataModelBase inDataModel) throws WcgException {

        final String methodName = "updateDataModel";

        // パラメータの判定
        Object[] errorMessage = null;

        CrumbTrailDataModel dataModel = (CrumbTrailDataModel)inDataModel;

 		// crumbTrailObjectを判定
 		if (crumbTrailObject != null ){
 			if(crumbTrailObject.getCrumbs() == null){
 				// crumbが一つもない場合エラー。
				errorMessage = new Object[]{"crumb[]", crumbTrailObject.getCrumbs()};
 				throw new WcgInputDataException(CLASSNAME, methodName, "E90006", errorMessage);
 			}
 			// crmArrの中身の判定
 			Crumb[] crmArr = crumbTrailObject.getCrumbs();
 			// An empty array passes, because the loop runs zero times; e.g. crumbs {a, null} fails
 			// at i = 1 with "index = 1" in the error parameters.
 			int len = crmArr.length;
 			for(int i=0; i<len; i++){
 				if(crmArr[i] == null){
 					errorMessage = new Object[]{"crumb[]", "index = " + i, null};
 					throw new WcgInputDataException(CLASSNAME, methodName, "E90006", errorMessage);
 				}
 			}
 			// dataModelにcrumbTrailObjectの値を設定する
 			dataModel.setCrumbTrailObject(crumbTrailObject);
 		}
    }
}
