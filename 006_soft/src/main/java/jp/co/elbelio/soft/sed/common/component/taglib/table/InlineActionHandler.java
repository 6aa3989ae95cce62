package jp.co.elbelio.soft.sed.common.component.taglib.table;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.model.table.DefineTableDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.InlineActionDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.RowDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.RowItemDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.TBodyDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.TableDataModel;

/**
 * Builds one inline action from the tag properties and appends it to the current row item of the
 * enclosing table model.
 */
public class InlineActionHandler extends InlineActionHandlerBase
{		
	/**
	 * Methods that update the data model(DataModelBase) of the body part viewed
	 * from the InlineActionHandler.
	 * <dd><dl>
	 * <dt> Pre-conditions
	 * <dd> Setting of tag search property should have finished.
	 * <dt> Operation environment
	 * <dd> This method is executed in only  doEndTag() of body subclass of
	 *      Handler class. 
	 * <dt> Data model
	 * <dd> Data model of OUT variable <br>
	 * <dt> Terminating abnormally for
	 * <dd> -
	 * <dt> Exception
	 * <dd>
	 *   <dl>
	 *     <dt>WcgException
	 *     <dd>
	 *         When data setting failed
	 *   </dl>     
	 * </dl>							
	 * @param data Data model of the body part viewed from InlineActionHandler  
	 * @throws WcgException
	 */
	protected void updateDataModel(DataModelBase data) throws WcgException
	{
		/**********************************************************************
		 * Set of data shared with body
		 **********************************************************************/	
		InlineActionDataModel dataModel = new InlineActionDataModel();
		
		// Only properties whose setter ran are copied; the others keep the InlineActionDataModel
		// defaults.
		if (super.isTipSetted())
			dataModel.setTip(super.tip);		
		
		if (super.isImageSetted())
			dataModel.setImage(super.image);		
		
		if (super.isClickHandlerSetted())
			dataModel.setClickHandler(super.clickHandler);		
			
		if (super.isPostNameSetted())
			dataModel.setPostName(super.postName);		
		
		if (super.isPostValueSetted())
			dataModel.setPostValue(super.postValue);		
		
		if (super.isUrlSetted())
			dataModel.setUrl(super.url);		
			
		if (super.isTargetSetted())
			dataModel.setTarget(super.target);		
		
		if (super.isNopSetted())
			dataModel.setNop(super.nop);		
	
		// isIMG is always set explicitly, and it is false when the property was not given.
		if (super.isIsIMGSetted())
		{
			dataModel.setIsIMG(super.isIMG);
		}
		else
		{
			dataModel.setIsIMG(false);
		}
		
		// data must be a DefineTableDataModel. Each getter on the path from table to tbody to row
		// to row item must return non-null, or a NullPointerException follows.
		DefineTableDataModel defineTableDataModel = (DefineTableDataModel) data;
		TableDataModel tableDataModel = defineTableDataModel.getTable();
		TBodyDataModel tBodyDataModel = tableDataModel.getTBody();
		RowDataModel rowDataModel = tBodyDataModel.getRow();
		RowItemDataModel rowItemDataModel = rowDataModel.getRowItem();
		// Appends a new action on each call, so repeated tags add several inline actions to the
		// same row item.
		rowItemDataModel.addInlineAction(dataModel); 

	}
}
