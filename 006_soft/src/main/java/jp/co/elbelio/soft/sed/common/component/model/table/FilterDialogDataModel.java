/*
 * Holds the settings for a filter dialog: a TableContext, an execute handler, a join-condition
 * flag, dialog and message-area ids, title and prompt texts, and id, tip and name strings for five
 * buttons: clear, reset, OK, cancel and apply. Text, tip and name fields start with fixed default
 * strings, button ids start null, and a string map is created up front. The public constants are
 * only declared here and no method in this class reads them. Every member is a plain getter or
 * setter with no validation.
 */
package jp.co.elbelio.soft.sed.common.component.model.table;

import java.util.HashMap;

import jp.co.elbelio.soft.sed.common.component.bean.table.TableContext;
import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;

public class FilterDialogDataModel
extends DataModelBase {
	
	/**
	 * These are compile-time constants, so the compiler copies their values into each class that
	 * uses them; after changing a value, those classes must be recompiled to see the new value.
	 */
	public static final String DESC1 = "desc1";
	public static final String MATCH_ALL = "matchall";
	public static final String MATCH_ANY = "matchany";
	public static final String DESC2 = "desc2";
	public static final String LOCALE_ATTRIBUTE = "attribute";
	public static final String LOCALE_VALUE = "value";
	public static final String PLUS_URLBASE = "plusurlbase";
	public static final String PLUS_KEY = "pluskey";
	public static final String MINUS_URLBASE = "minusurlbase";
	public static final String MINUS_KEY = "minuskey";
	public static final String PLUS_TIP = "plustip";
	public static final String MINUS_TIP = "minustip";
	public static final String OK_ID = "filterDialogOKButtonId";
	public static final String APPLY_ID = "filterDialogApplyButtonId";
	
	private TableContext tableContext = null;
	private String executeHandler = null;
	
	private boolean joinConditionSupport = false;
	
	private String filterDialogId = null;
	private String messageAreaId = null;
	private String filterTitle = "Title of filtering-conditions information";
	private String filterCondions = "Filtering Conditions";
	private String tableTitle = "Title of Table Title informantion";
	private String edit = "Edit preferred filter condition below.";
	
	/**
	 * Starts as an empty string rather than null, so joining it into a path adds nothing. Unlike
	 * FilterButtonsDataModel, this class has a single URL base shared by all five buttons.
	 */
	private String actButtonUrlBase = "";
	private String actButtonClearTip = "Clear";
	private String actButtonClearName = "wcg-filter_dialog_clear";
	/**
	 * Each button has a tip and a name with a default, plus an id that starts null; the getter
	 * returns null until the id is set.
	 */
	private String actButtonClearId = null;
	private String actButtonResetTip = "Reset";
	private String actButtonResetName = "wcg-filter_dialog_reset";
	private String actButtonResetId = null;
	private String actButtonOKTip = "OK";
	private String actButtonOKName = "wcg-filter_dialog_ok";
	private String actButtonOKId = null;
	private String actButtonCancelTip = "Cancel";
	private String actButtonCancelName = "wcg-filter_dialog_cancel";
	private String actButtonCancelId = null;
	private String actButtonApplyTip = "Apply";
	private String actButtonApplyName = "wcg-filter_dialog_apply";
	private String actButtonApplyId = null;
	
	/**
	 * urlBlank has no default and reads as null until set.
	 */
	private String urlBlank = null;
	
	/**
	 * As a raw HashMap it accepts keys and values of any type, so callers must cast what they read
	 * from it.
	 */
	private HashMap stringMap = new HashMap();
	
	private String commonUrlBase = null;

	public String getExecuteHandler() {
		return executeHandler;
	}
	public boolean isJoinConditionSupport() {
		return joinConditionSupport;
	}
	public TableContext getTableContext() {
		return tableContext;
	}
	public void setExecuteHandler(String executeHandler) {
		this.executeHandler = executeHandler;
	}
	public void setJoinConditionSupport(boolean joinConditionSupport) {
		this.joinConditionSupport = joinConditionSupport;
	}
	public void setTableContext(TableContext context) {
		tableContext = context;
	}
	public String getFilterDialogId() {
		return filterDialogId;
	}
	public void setFilterDialogId(String filterDialogId) {
		this.filterDialogId = filterDialogId;
	}
	/**
	 * The accessors are grouped by kind rather than by button, but each of the five buttons has a
	 * getter and a setter for its name, tip and id.
	 */
	public String getActButtonApplyName() {
		return actButtonApplyName;
	}
	public String getActButtonApplyTip() {
		return actButtonApplyTip;
	}
	public String getActButtonCancelName() {
		return actButtonCancelName;
	}
	public String getActButtonCancelTip() {
		return actButtonCancelTip;
	}
	public String getActButtonOKName() {
		return actButtonOKName;
	}
	public String getActButtonOKTip() {
		return actButtonOKTip;
	}
	public String getActButtonClearName() {
		return actButtonClearName;
	}
	public void setActButtonClearName(String actButtonClearName) {
		this.actButtonClearName = actButtonClearName;
	}
	public String getActButtonClearTip() {
		return actButtonClearTip;
	}
	public void setActButtonClearTip(String actButtonClearTip) {
		this.actButtonClearTip = actButtonClearTip;
	}
	public String getActButtonResetName() {
		return actButtonResetName;
	}
	public String getActButtonResetTip() {
		return actButtonResetTip;
	}
	public void setActButtonApplyName(String actButtonApplyName) {
		this.actButtonApplyName = actButtonApplyName;
	}
	public void setActButtonApplyTip(String actButtonApplyTip) {
		this.actButtonApplyTip = actButtonApplyTip;
	}
	public void setActButtonCancelName(String actButtonCancelName) {
		this.actButtonCancelName = actButtonCancelName;
	}
	public void setActButtonCancelTip(String actButtonCancelTip) {
		this.actButtonCancelTip = actButtonCancelTip;
	}
	public void setActButtonOKName(String actButtonOKName) {
		this.actButtonOKName = actButtonOKName;
	}
	public void setActButtonOKTip(String actButtonOKTip) {
		this.actButtonOKTip = actButtonOKTip;
	}
	public void setActButtonResetName(String actButtonResetName) {
		this.actButtonResetName = actButtonResetName;
	}
	public void setActButtonResetTip(String actButtonResetTip) {
		this.actButtonResetTip = actButtonResetTip;
	}
	public String getActButtonUrlBase() {
		return actButtonUrlBase;
	}
	public void setActButtonUrlBase(String actButtonUrlBase) {
		this.actButtonUrlBase = actButtonUrlBase;
	}
	/**
	 * Returns the map this instance holds, not a copy, so entries a caller adds stay in this
	 * model.
	 */
	public HashMap getStringMap() {
		return stringMap;
	}
	/**
	 * Replaces the whole map rather than merging into it; passing null makes getStringMap return
	 * null until another map is set.
	 */
	public void setStringMap(HashMap stringMap) {
		this.stringMap = stringMap;
	}
	/**
	 * commonUrlBase starts null, unlike actButtonUrlBase, which starts as an empty string.
	 */
	public String getCommonUrlBase() {
		return commonUrlBase;
	}
	public void setCommonUrlBase(String commonUrlBase) {
		this.commonUrlBase = commonUrlBase;
	}
	public String getActButtonClearId() {
		return actButtonClearId;
	}
	public void setActButtonClearId(String actButtonClearId) {
		this.actButtonClearId = actButtonClearId;
	}
	public String getActButtonResetId() {
		return actButtonResetId;
	}
	public void setActButtonResetId(String actButtonResetId) {
		this.actButtonResetId = actButtonResetId;
	}
	public String getActButtonOKId() {
		return actButtonOKId;
	}
	public void setActButtonOKId(String actButtonOKId) {
		this.actButtonOKId = actButtonOKId;
	}
	public String getActButtonCancelId() {
		return actButtonCancelId;
	}
	public void setActButtonCancelId(String actButtonCancelId) {
		this.actButtonCancelId = actButtonCancelId;
	}
	public String getActButtonApplyId() {
		return actButtonApplyId;
	}
	public void setActButtonApplyId(String actButtonApplyId) {
		this.actButtonApplyId = actButtonApplyId;
	}
	/**
	 * The four text getters return the English defaults above unless a setter has replaced them; a
	 * setter given null makes its getter return null.
	 */
	public String getEdit() {
		return edit;
	}
	public String getFilterCondions() {
		return filterCondions;
	}
	public String getFilterTitle() {
		return filterTitle;
	}
	public String getTableTitle() {
		return tableTitle;
	}
	public void setEdit(String edit) {
		this.edit = edit;
	}
	public void setFilterCondions(String filterCondions) {
		this.filterCondions = filterCondions;
	}
	public void setFilterTitle(String filterTitle) {
		this.filterTitle = filterTitle;
	}
	public void setTableTitle(String tableTitle) {
		this.tableTitle = tableTitle;
	}
	/**
	 * messageAreaId starts null and is only stored and returned; nothing here links it to
	 * filterDialogId.
	 */
	public String getMessageAreaId() {
		return messageAreaId;
	}
	public void setMessageAreaId(String messageAreaId) {
		this.messageAreaId = messageAreaId;
	}
	public String getUrlBlank() {
		return urlBlank;
	}
	public void setUrlBlank(String urlBlank) {
		this.urlBlank = urlBlank;
	}
}
