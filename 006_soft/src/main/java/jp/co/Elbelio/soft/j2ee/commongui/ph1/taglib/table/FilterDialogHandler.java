/*
 * Fills the filter dialog's data model before the dialog is written. updateDataModel copies
 * tableContext, executeHandler and joinConditionSupport into the model and resolves titles and
 * button labels through resolveChicKey. It also assigns button and element ids, copies the common
 * URL base from the servlet context container and attaches a map of further localized strings.
 * Every value is set on the model passed in; nothing is kept in this handler.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.table;

import java.util.HashMap;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.FilterDialogDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.ServletContextContainer;

public class FilterDialogHandler extends FilterDialogHandlerBase {

    /**
     * The model must be a FilterDialogDataModel; any other type makes the cast throw
     * ClassCastException.
     */
    protected void updateDataModel(DataModelBase model) throws ChicAPDataException {
        FilterDialogDataModel filterDialogDataModel = (FilterDialogDataModel)model;

		filterDialogDataModel.setTableContext(m_tableContext);

		filterDialogDataModel.setExecuteHandler(m_executeHandler);
		filterDialogDataModel.setJoinConditionSupport(m_joinConditionSupport);

        // The four headings of the dialog are resolved text, not tag attributes.
        filterDialogDataModel.setFilterTitle(resolveChicKey("Table.FilterDialog.FilterDialogSentence.Summary"));
        filterDialogDataModel.setFilterCondions(resolveChicKey("Table.FilterDialog.FilterDialogSentence.Conditions"));
        filterDialogDataModel.setTableTitle(resolveChicKey("Table.FilterDialog.FilterDialogSentence.TitleInfo"));
        filterDialogDataModel.setEdit(resolveChicKey("Table.FilterDialog.FilterDialogSentence.FilterCondBelow"));
        
        String actButtonUrlBase = null;
        String actButtonClearId = null;
        String actButtonClearTip = null;
        String actButtonClearName = null;
        String actButtonResetId = null;
        String actButtonResetTip = null;
        String actButtonResetName = null;
        String actButtonOKTip = null;
        String actButtonOKName = null;
        String actButtonOKId = null;
        String actButtonCancelTip = null;
        String actButtonCancelName = null;
        String actButtonCancelId = null;
        String actButtonApplyTip = null;
        String actButtonApplyName = null;
        String actButtonApplyId = null;
		
		// All labels, tips and the button image base are resolved from keys under
		// "Table.FilterDialog.ActionButton" before any is set on the model.
		actButtonUrlBase    = resolveChicKey("Table.FilterDialog.ActionButton.urlBase");

		actButtonClearTip   = resolveChicKey("Table.FilterDialog.ActionButton.tipClear");
		actButtonClearName  = resolveChicKey("Table.FilterDialog.ActionButton.nameClear");
		
		actButtonResetTip   = resolveChicKey("Table.FilterDialog.ActionButton.tipReset");
		actButtonResetName  = resolveChicKey("Table.FilterDialog.ActionButton.nameReset");
		
		actButtonOKTip      = resolveChicKey("Table.FilterDialog.ActionButton.tipOK");
		actButtonOKName     = resolveChicKey("Table.FilterDialog.ActionButton.nameOK");
		actButtonOKId       = resolveChicKey("Table.FilterDialog.ActionButton.idOK");
		
		actButtonCancelTip  = resolveChicKey("Table.FilterDialog.ActionButton.tipCancel");
		actButtonCancelName = resolveChicKey("Table.FilterDialog.ActionButton.nameCancel");
		
		actButtonApplyTip   = resolveChicKey("Table.FilterDialog.ActionButton.tipApply");
		actButtonApplyName  = resolveChicKey("Table.FilterDialog.ActionButton.nameApply");
		actButtonApplyId    = resolveChicKey("Table.FilterDialog.ActionButton.idApply");
        
		filterDialogDataModel.setActButtonClearTip(actButtonClearTip);
		filterDialogDataModel.setActButtonClearName(actButtonClearName);
		// Clear, Reset and Cancel get fresh ids from createNewId, while OK and Apply take their
		// ids from the resolved keys idOK and idApply. Only those two ids therefore come from
		// resources.
		filterDialogDataModel.setActButtonClearId(createNewId());
			
		filterDialogDataModel.setActButtonResetTip(actButtonResetTip);
		filterDialogDataModel.setActButtonResetName(actButtonResetName);
		filterDialogDataModel.setActButtonResetId(createNewId());
			
		filterDialogDataModel.setActButtonOKTip(actButtonOKTip);
		filterDialogDataModel.setActButtonOKName(actButtonOKName);
		filterDialogDataModel.setActButtonOKId(actButtonOKId);
			
		filterDialogDataModel.setActButtonCancelTip(actButtonCancelTip);
		filterDialogDataModel.setActButtonCancelName(actButtonCancelName);
		filterDialogDataModel.setActButtonCancelId(createNewId());
			
		filterDialogDataModel.setActButtonApplyTip(actButtonApplyTip);
		filterDialogDataModel.setActButtonApplyName(actButtonApplyName);
		filterDialogDataModel.setActButtonApplyId(actButtonApplyId);
			
		filterDialogDataModel.setActButtonUrlBase(actButtonUrlBase);
			
		// The dialog container and its message area also get generated ids, so each render gets
		// its own ids from createNewId.
		filterDialogDataModel.setFilterDialogId(createNewId());
		filterDialogDataModel.setMessageAreaId(createNewId());

        
		ServletContextContainer sc = getServletContextContainer();
		// The common URL base is read from the servlet context container instead of from a
		// resource key.
		filterDialogDataModel.setCommonUrlBase(sc.getCommonUrlBase());
        
		// Each map key is the last segment of its resource key, for example
		// "Table.FilterDialog.matchall" is stored under "matchall". Whatever reads the map must
		// use these short names.
		HashMap stringMap = new HashMap();

		String desc1 = resolveChicKey("Table.FilterDialog.desc1");	
		stringMap.put("desc1", desc1);
			
		String matchall = resolveChicKey("Table.FilterDialog.matchall");	
		stringMap.put("matchall", matchall);

		String matchany = resolveChicKey("Table.FilterDialog.matchany");	
		stringMap.put("matchany", matchany);

		String desc2 = resolveChicKey("Table.FilterDialog.desc2");	
		stringMap.put("desc2", desc2);
			
		String attribute = resolveChicKey("Table.FilterDialog.attribute");	
		stringMap.put("attribute", attribute);
			
		String value = resolveChicKey("Table.FilterDialog.value");	
		stringMap.put("value", value);
			
		String plusurlbase = resolveChicKey("Table.FilterDialog.plusurlbase");	
		stringMap.put("plusurlbase", plusurlbase);
			
		String pluskey = resolveChicKey("Table.FilterDialog.pluskey");	
		stringMap.put("pluskey", pluskey);
			
		String minusurlbase = resolveChicKey("Table.FilterDialog.minusurlbase");	
		stringMap.put("minusurlbase", minusurlbase);
			
		String minuskey = resolveChicKey("Table.FilterDialog.minuskey");	
		stringMap.put("minuskey", minuskey);
			
			
		// The map is handed to the model only after all ten entries are in place.
		filterDialogDataModel.setStringMap(stringMap);

    }
    
}
