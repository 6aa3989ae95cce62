package jp.co.elbelio.soft.sed.common.component.taglib.table;

import java.util.HashMap;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.model.table.FilterDialogDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.ServletContextContainer;

/**
 * Fills the FilterDialogDataModel for the dialog. It sets the table context, the resolved labels,
 * a separate id for each button and region, and a map of strings for the dialog's JavaScript.
 */
public class FilterDialogHandler extends FilterDialogHandlerBase
{		
	/**
	 * Methods that update the data model of the body part viewed from the
	 * FilterDialogHandler.
	 * <dd><dl>
	 * <dt> Pre-conditions
	 * <dd> none
	 * <dt> Operation environment
	 * <dd> This method is executed  in only  doStartTag() of body subclass of <BR>
	 *       Handler class. 
	 * <dt> Data model
	 * <dd> Data model of OUT variable <br>
	 * <dt> Terminating abnormally for
	 * <dd> -
	 * @param data Data model of the body part viewed from FilterDialogHandler  
	 * </dl>
	 * <dt> <dt> Exception
	 * <dd> 
	 * <dl>
	 *   <dt>WcgAPDataException
	 *       <dd>
     *             When data setting failed
	 * </dl>
	 * </dd>
	 */
	protected void updateDataModel(DataModelBase data) throws WcgAPDataException
	{
		
		/**********************************************************************
		 * Set of data shared with body
		 **********************************************************************/	
		FilterDialogDataModel dataModel = (FilterDialogDataModel)data;
		
		// data must be a FilterDialogDataModel, or the cast above throws ClassCastException.
		// doStartTag has already replaced executeHandler with its key-resolved value before this
		// runs, so the resolved value is what gets copied.
		dataModel.setTableContext(super.tableContext);
		dataModel.setExecuteHandler(super.executeHandler);
		dataModel.setJoinConditionSupport(super.joinConditionSupport);
		
		dataModel.setFilterTitle( resolveWcgKey( "Table.FilterDialog.FilterDialogSentence.Summary") );
		dataModel.setFilterCondions( resolveWcgKey( "Table.FilterDialog.FilterDialogSentence.Conditions") );
		dataModel.setTableTitle( resolveWcgKey( "Table.FilterDialog.FilterDialogSentence.TitleInfo") );
		dataModel.setEdit( resolveWcgKey( "Table.FilterDialog.FilterDialogSentence.FilterCondBelow") );
	
		
		/**********************************************************************
		 * Data not shared with the body
		 **********************************************************************/	
		String actButtonUrlBase = null;
		
		String  actButtonClearTip = null;
		String  actButtonClearName = null;
		String  actButtonResetTip = null;
		String  actButtonResetName = null;
		String  actButtonOKTip = null;
		String  actButtonOKName = null;
		String  actButtonCancelTip = null;
		String  actButtonCancelName = null;
		String  actButtonApplyTip = null;
		String  actButtonApplyName = null;
		
		// Resolved once. It is used for the action buttons and again as both the plus and minus
		// url bases in the string map.
		actButtonUrlBase = resolveWcgKey( "Table.ActionButton.urlBase");
		
		// Resolve the Table.FilterDialog.ActionButton keys
		actButtonClearTip = resolveWcgKey( "Table.FilterDialog.ActionButton.tipClear");
		actButtonClearName = resolveWcgKey( "Table.FilterDialog.ActionButton.nameClear");	
		actButtonResetTip = resolveWcgKey( "Table.FilterDialog.ActionButton.tipReset");
		actButtonResetName = resolveWcgKey( "Table.FilterDialog.ActionButton.nameReset");	
		actButtonOKTip = resolveWcgKey( "Table.FilterDialog.ActionButton.tipOK");
		actButtonOKName = resolveWcgKey( "Table.FilterDialog.ActionButton.nameOK");	
		actButtonCancelTip = resolveWcgKey( "Table.FilterDialog.ActionButton.tipCancel");
		actButtonCancelName = resolveWcgKey( "Table.FilterDialog.ActionButton.nameCancel");	
		actButtonApplyTip = resolveWcgKey( "Table.FilterDialog.ActionButton.tipApply");
		actButtonApplyName = resolveWcgKey( "Table.FilterDialog.ActionButton.nameApply");
		
				
		// Display items which are set to ActionButton
		dataModel.setActButtonClearTip( actButtonClearTip );
		dataModel.setActButtonClearName( actButtonClearName );
		// Each button, the dialog and the message area get their own createNewId call. No
		// generated id is shared between two elements.
		dataModel.setActButtonClearId( createNewId() );
	
		dataModel.setActButtonResetTip( actButtonResetTip );
		dataModel.setActButtonResetName( actButtonResetName );
		dataModel.setActButtonResetId( createNewId() );
		
		dataModel.setActButtonOKTip( actButtonOKTip );
		dataModel.setActButtonOKName( actButtonOKName );
		dataModel.setActButtonOKId( createNewId() );
		
		dataModel.setActButtonCancelTip( actButtonCancelTip );
		dataModel.setActButtonCancelName( actButtonCancelName);
		dataModel.setActButtonCancelId( createNewId() );
		
		dataModel.setActButtonApplyTip( actButtonApplyTip );
		dataModel.setActButtonApplyName( actButtonApplyName );
		dataModel.setActButtonApplyId( createNewId() );
		
		dataModel.setActButtonUrlBase( actButtonUrlBase );
		
		// Url for undefined batch processing
		dataModel.setUrlBlank( resolveWcgKey("Table.blank.url") );
		
		// Set a filter dialog id on a dialog side 
		dataModel.setFilterDialogId( createNewId() );
		
		// Set ID of MessageArea
		dataModel.setMessageAreaId ( createNewId() );
		
		// Set URL Base in a  Common Resource
		ServletContextContainer sc = getServletContextContainer();
		dataModel.setCommonUrlBase( sc.getCommonUrlBase() );
		
		
		// Storage area of  string item for use by JS
		HashMap stringMap = new HashMap();
	
		// Put the resolved Table.FilterDialog keys in the HashMap
		String desc1 = resolveWcgKey("Table.FilterDialog.desc1");
		stringMap.put("desc1", desc1);
		
		String matchall = resolveWcgKey("Table.FilterDialog.matchall");
		stringMap.put("matchall", matchall);

		String matchany = resolveWcgKey("Table.FilterDialog.matchany");
		stringMap.put("matchany", matchany);

		String desc2 = resolveWcgKey("Table.FilterDialog.desc2");
		stringMap.put("desc2", desc2);
	
		String attribute = resolveWcgKey("Table.FilterDialog.attribute");
		stringMap.put("attribute", attribute);
	
		String value = resolveWcgKey("Table.FilterDialog.value");
		stringMap.put("value", value);
		
		// The plus and minus entries reuse the action button url base rather than a
		// dialog-specific key, so changing Table.ActionButton.urlBase moves them too.
		stringMap.put("plusurlbase", actButtonUrlBase);
		
		String pluskey = resolveWcgKey("Table.FilterDialog.pluskey");
		stringMap.put("pluskey", pluskey);

		stringMap.put("minusurlbase", actButtonUrlBase);

		String minuskey = resolveWcgKey("Table.FilterDialog.minuskey");
		stringMap.put("minuskey", minuskey);
		
		String plusTip = resolveWcgKey("Table.FilterDialog.plustip");
		stringMap.put("plustip", plusTip);

		String minusTip = resolveWcgKey("Table.FilterDialog.minustip");
		stringMap.put("minustip", minusTip);

		// Every key put above is distinct, so no entry overwrites another. Each value is whatever
		// resolveWcgKey returned for its key; for example, Table.FilterDialog.plustip is stored
		// under "plustip".
		dataModel.setStringMap( stringMap );
		
	}

}
