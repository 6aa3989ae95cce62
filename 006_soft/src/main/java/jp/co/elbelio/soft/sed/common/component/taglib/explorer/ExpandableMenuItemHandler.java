/*
 * Checks the attributes of one item inside an expandable menu and appends an
 * ExpandableMenuItemDataModel to the menu model that the explorer model returns as last. id and
 * text must both be non-blank after trimming, and itemId falls back to id. The other attributes,
 * inherited from ExpandableMenuItemHandlerBase, are copied unchanged. A model that is not an
 * ExplorerDataModel, including null, is rejected with WcgInternalException.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.explorer;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.model.explorer.ExpandableMenuDataModel;
import jp.co.elbelio.soft.sed.common.component.model.explorer.ExpandableMenuItemDataModel;
import jp.co.elbelio.soft.sed.common.component.model.explorer.ExplorerDataModel;

/**
 * 拡張メニュー子要素(Item)のImpl。
 */
public class ExpandableMenuItemHandler
	extends ExpandableMenuItemHandlerBase {

    /** デバッグ用クラス名 */
    private static final String CLASSNAME = "ExpandableMenuItemHandler";

	/*
	 * (非 Javadoc)
	 * @see jp.co.elbelio.soft.sed.common.component.taglib.explorer.ExpandableMenuItemHandlerBase#updateDataModel(jp.co.elbelio.soft.sed.common.component.common.DataModelBase)
	 */
	protected void updateDataModel(DataModelBase model) throws WcgException{

		final String methodName = "updateDataModel";

		Object [] errorMessage = null;
		ExplorerDataModel explorerDataModel = null;
		ExpandableMenuDataModel expandableMenuDataModel = null;

		if (model instanceof ExplorerDataModel){
			explorerDataModel = (ExplorerDataModel)model;
			
			//id 属性に未定義・空文字が設定された場合、不正なので例外を投げる。
			if ("".equals(WcgUtil.trimWideSpaces(this.id))) {
				// The id is tested before the text, so the later message can use the id to name
				// the offending item.
				errorMessage = new Object[] {"id=", this.id};
				throw new WcgInputDataException(CLASSNAME, methodName, "E90006", errorMessage);
			}
			//text 属性に未定義・空文字が設定された場合、不正なので例外を投げる。
			if ("".equals(WcgUtil.trimWideSpaces(this.text))) {
				// The id comes first in the parameters so the message identifies the item whose
				// text trims to empty.
				errorMessage = new Object[] {this.id, "text", this.text};
				throw new WcgInputDataException(CLASSNAME, methodName, "E90006", errorMessage);
			}
			//親ExpandableMenuデータモデルを取得。
			expandableMenuDataModel = explorerDataModel.getLastExpandableMenuDataModel();
		
			// The item is attached to whatever getLastExpandableMenuDataModel returns.
			// ExpandableMenuHandler appends one menu model per start tag, so the order of the tags
			// decides which menu receives this item.
			ExpandableMenuItemDataModel expandableMenuItemDataModel = new ExpandableMenuItemDataModel();
			//属性値をmodelに設定
			expandableMenuItemDataModel.setId(this.id);
			expandableMenuItemDataModel.setText(this.text);
			//itemIdが指定されてなければidを設定する。
			if (this.itemId == null){
				// Example: an id of "save" with no itemId gives itemId "save". An explicit itemId,
				// even an empty one, is kept as given.
				expandableMenuItemDataModel.setItemId(this.id);
			}else{
				expandableMenuItemDataModel.setItemId(this.itemId);
			}
			
			// The remaining attributes are copied without checks; clickHandler, url and target may
			// be null.
			expandableMenuItemDataModel.setNop(this.nop);
			expandableMenuItemDataModel.setPostName(this.postName);
			expandableMenuItemDataModel.setPostValue(this.postValue);
			expandableMenuItemDataModel.setTarget(this.target);
			expandableMenuItemDataModel.setTip(this.tip);
			expandableMenuItemDataModel.setUrl(this.url);
			expandableMenuItemDataModel.setClickHandler(this.clickHandler);
			
			//Itemを設定
			expandableMenuDataModel.addExpandableMenuItemDataModel(expandableMenuItemDataModel);
		}else{
			// For a null model errorMessage stays null, so the exception carries no parameters.
			if (model != null) {
				errorMessage = new Object [] {"ExpandableMenuItemHandler", model.getClass()};
			}
			throw new WcgInternalException(CLASSNAME, methodName, "E90005", errorMessage);
		}
	}
}
