/*
 * Validates the box attributes inherited from SliderBoxHandlerBase and turns them into a
 * SliderBoxDataModel attached to the enclosing slider's data model. updateDataModel checks id
 * first, then the optional height, width and size, each with a numeric check before a
 * minimum-value check. It throws WcgInputDataException on the first failure. The box model is
 * built fresh on each call and set on the SliderDataModel only after every check passes, so a
 * rejected attribute leaves the slider model unchanged.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.slider;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.model.slider.SliderBoxDataModel;
import jp.co.elbelio.soft.sed.common.component.model.slider.SliderDataModel;

/**
 * スライダーボックス定義用JSPタグクラスです。
 *  <br>
 */
public class SliderBoxHandler extends SliderBoxHandlerBase {
	//===========================================================
	// Instance Fields

	/** Logger Holder のクラス名. */
	public static final String CLASSNAME = "SliderBoxHandler";

    /**最小のheight. */
    private static final int MIN_HEIGHT = 1;
    /**最小のwidth. */
    private static final int MIN_WIDTH = 1;
    /**最小のsize. */
    private static final int MIN_SIZE = 1;

	/**
	 * <code>updateDataModel</code>メソッド.
	 * DataModelを更新します.
	 * 各属性値の固有挙動を包含する実装を行います.
     *
	 * @param dmb   DataModelBase
	 * @exception WcgException モデル更新に失敗した場合等
	 */
	protected void updateDataModel(DataModelBase dmb) throws WcgException {

		String methodName = "updateDataModel";

		SliderDataModel sliderDataModel = null;

		//バリデートチェック用フラグ
		boolean validFlg = true;
		Object[] message = null;

		// Only a SliderDataModel receives a box model; any other type, or null, goes to the
		// WcgInternalException branch at the end.
		if (dmb instanceof SliderDataModel) {
			//DataModelの取得
			sliderDataModel = (SliderDataModel)dmb;

			//ボックスDataModelの生成
			SliderBoxDataModel dataModel = new SliderBoxDataModel();

			//NullPointer、空白チェック
    		if("".equals(WcgUtil.trimWideSpaces(super.id))){
    			// An id that is empty after WcgUtil.trimWideSpaces is rejected with E90006, the
    			// same key used for values below the minimum.
    			message = new Object[]{"id", super.id};
    			throw new WcgInputDataException(CLASSNAME, methodName, "E90006", message);
    		}
    		dataModel.setId(super.id);

			//nullではない場合、値を設定
			if(super.name != null){
				// name is copied without validation; a null name leaves the model's name unset.
				dataModel.setName(super.name);
			}
			//nullではない場合、値を設定
			if(super.height != null){
				//数値チェック
				validFlg = WcgUtil.validateNumericAttribute(super.height);
				// Non-numeric text fails here with E90007, so the range check below only sees
				// values that passed the numeric check.
				if(!validFlg){
					message = new Object[]{super.id, "height", super.height};
		            throw new WcgInputDataException(CLASSNAME, methodName, "E90007", message);
				}

				//値チェック（範囲）
	    		validFlg = WcgUtil.validateAttributeRange(super.height,MIN_HEIGHT);
	    		// The lower bound passed is 1, and a failure here reports E90006, unlike the
	    		// E90007 of the numeric check.
	    		if(!validFlg){
	    			message = new Object[]{super.id,"height", super.height};
	    			throw new WcgInputDataException(CLASSNAME, methodName, "E90006", message);
	    		}
	    		// The model stores the attribute as returned by WcgUtil.replaceStartZero, not the
	    		// raw string.
	    		dataModel.setHeight(WcgUtil.replaceStartZero(super.height));
			}

			//nullでない場合、値を設定
    		if(super.width != null){
				//数値チェック
				validFlg = WcgUtil.validateNumericAttribute(super.width);
				if(!validFlg){
					message = new Object[]{super.id, "width", super.width};
	    			throw new WcgInputDataException(CLASSNAME, methodName, "E90007", message);
				}

				//値チェック（範囲）
	    		validFlg = WcgUtil.validateAttributeRange(super.width,MIN_WIDTH);
	    		if(!validFlg){
	    			message = new Object[]{super.id,"width", super.width};
	    			throw new WcgInputDataException(CLASSNAME, methodName, "E90006", message);
	    		}
	    		dataModel.setWidth(WcgUtil.replaceStartZero(super.width));
    		}

			//nullでない場合、値を設定
    		if(super.size != null){
				//数値チェック
				validFlg = WcgUtil.validateNumericAttribute(super.size);
				// size follows the same numeric-then-range order as height and width, with the
				// same minimum of 1.
				if(!validFlg){
					message = new Object[]{super.id, "size", super.size};
	    			throw new WcgInputDataException(CLASSNAME, methodName, "E90007", message);
				}
				//値チェック（範囲）
	    		validFlg = WcgUtil.validateAttributeRange(super.size,MIN_SIZE);
	    		if(!validFlg){
	    			message = new Object[]{super.id,"size", super.size};
	    			throw new WcgInputDataException(CLASSNAME, methodName, "E90006", message);
	    		}
	    		dataModel.setSize(WcgUtil.replaceStartZero(super.size));
    		}

	    	//ボックスDataModelを設定
	    	sliderDataModel.setBoxModel(dataModel);
		} else {
    		// message stays null when dmb is null, so E90005 is raised without parameters;
    		// otherwise it carries this class name and the actual model class.
    		if(dmb != null){
    			message = new Object[]{CLASSNAME, dmb.getClass()};
    		}
    		throw new WcgInternalException(CLASSNAME, methodName, "E90005",message);
		}
	}
}
