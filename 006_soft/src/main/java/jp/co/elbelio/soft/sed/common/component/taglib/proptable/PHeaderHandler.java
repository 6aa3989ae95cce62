/*
 * Copies the resolved width, text and tip of a PHeader tag into the PHeaderDataModel that
 * PHeaderHandlerBase.doStartTag builds before it writes the header.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.proptable;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.model.proptable.PHeaderDataModel;

/**
 * PHeader要素のタグハンドラです.
 */
public class PHeaderHandler extends PHeaderHandlerBase {
	
	/** クラス名 */
	private static final String CLASSNAME = "PHeaderHandler";

	/**
	* PHeaderHandler.
	*/
	public PHeaderHandler() {
		super();
	}

	/**
	 * 属性の設定値をPHeaderDataModelへセットします.
	 * @param dataModel_ PHeaderDataModel
	 * @exception WcgException データモデルがPHeaderDataModelでない場合
	 */
	protected void updateDataModel(DataModelBase dataModel_) throws WcgException {

		String methodName = "updateDataModel";

		Object[] logInfo = null;
		PHeaderDataModel pHeaderDataModel = null;

		// Only a PHeaderDataModel is accepted; any other model stops with WcgInternalException
		// E90005, which carries the handler name and the model's class, or no details when the
		// model is null.
		if(dataModel_ instanceof PHeaderDataModel){

			pHeaderDataModel = (PHeaderDataModel)dataModel_;

			//幅などをセットさせます
			pHeaderDataModel.setWidth(this.width); 
			pHeaderDataModel.setText(this.text);
			pHeaderDataModel.setTip(this.tip);
		}else{
			if(dataModel_ != null){
				logInfo = new Object[] {"PHeaderHandler", dataModel_.getClass()};
			}
			throw new WcgInternalException(CLASSNAME, methodName, "E90005", logInfo);
		}
	}
}
