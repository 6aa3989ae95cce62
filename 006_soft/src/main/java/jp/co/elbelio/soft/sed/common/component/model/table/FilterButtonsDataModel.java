/*
 * Holds the settings for a pair of filter buttons: ids and click handlers for the on and off
 * buttons, a target, an action, an apComparator string, a nop flag, URL bases, tips, names and
 * click strings. The URL bases start as empty strings, and the tip, name and click fields start
 * with fixed default strings, so their getters return text even if no setter has been called. The
 * other strings start null. Every member is a plain getter or setter with no validation.
 */
package jp.co.elbelio.soft.sed.common.component.model.table;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;

public class FilterButtonsDataModel
extends DataModelBase {
	
	private String filterButtonid = null;
	private String filterOffButtonid = null;
	/**
	 * These two handler fields start null and are separate from filterClick and filterOffClick,
	 * which have defaults; setting one pair leaves the other unchanged.
	 */
	private String filterButtonClickHandler = null;
	private String filterOffClickHandler = null;	
	private String target = null;
	
	private boolean nop = false;
	
	private String action = null;
	private String apComparator = null; 
	
	/**
	 * They start as empty strings rather than null, so joining them into a larger string does not
	 * insert the text "null".
	 */
	private String actButtonUrlBase1 = "";
	private String actButtonUrlBase2 = "";
	
	private String urlBase = "";
	
	/**
	 * These defaults are returned until the matching setter replaces them; passing null to a
	 * setter makes its getter return null.
	 */
	private String actButtonFilterTip = "Filter";
	private String actButtonFilterName = "wcg-filter_button_On";
	private String actButtonFilterOffTip = "Filter Off";
	private String actButtonFilterOffName = "wcg-filter_button_Off";
	
	private String filterClick = "WcgFilterUtil.filterOn";
	private String filterOffClick = "WcgFilterUtil.filterOff";
	
	private String inputButton = null;
	
	public void setFilterButtonClickHandler(String filterButtonClickHandler) {
		this.filterButtonClickHandler = filterButtonClickHandler;
	}
	public String getFilterButtonClickHandler() {
		return filterButtonClickHandler;
	}
	public void setFilterOffClickHandler(String filterOffClickHandler) {
		this.filterOffClickHandler = filterOffClickHandler;
	}
	public String getFilterOffClickHandler() {
		return filterOffClickHandler;
	}
	public String getAction() {
		return action;
	}
	public String getApComparator() {
		return apComparator;
	}
	public String getTarget() {
		return target;
	}
	public void setAction(String action) {
		this.action = action;
	}
	public void setApComparator(String apComparator) {
		this.apComparator = apComparator;
	}
	public void setTarget(String target) {
		this.target = target;
	}
	public boolean isNop() {
		return nop;
	}
	public void setNop(boolean nop) {
		this.nop = nop;
	}
	public String getActButtonFilterOffName() {
		return actButtonFilterOffName;
	}
	public String getActButtonFilterName() {
		return actButtonFilterName;
	}
	public String getActButtonFilterOffTip() {
		return actButtonFilterOffTip;
	}
	public String getActButtonFilterTip() {
		return actButtonFilterTip;
	}
	public String getActButtonUrlBase1() {
		return actButtonUrlBase1;
	}
	public void setActButtonFilterName(String actButtonFilterName) {
		this.actButtonFilterName = actButtonFilterName;
	}
	public void setActButtonFilterOffName(String actButtonFilterOffName) {
		this.actButtonFilterOffName = actButtonFilterOffName;
	}
	public void setActButtonFilterOffTip(String actButtonFilterOffTip) {
		this.actButtonFilterOffTip = actButtonFilterOffTip;
	}
	public void setActButtonFilterTip(String actButtonFilterTip) {
		this.actButtonFilterTip = actButtonFilterTip;
	}
	/**
	 * Despite the parameter name, this sets only actButtonUrlBase1; actButtonUrlBase2 has its own
	 * setter further down.
	 */
	public void setActButtonUrlBase1(String actButtonUrlBase) {
		this.actButtonUrlBase1 = actButtonUrlBase;
	}
	public String getInputButton() {
		return inputButton;
	}
	public void setInputButton(String inputButton) {
		this.inputButton = inputButton;
	}
	public String getFilterButtonid() {
		return filterButtonid;
	}
	public String getFilterOffButtonid() {
		return filterOffButtonid;
	}
	public void setFilterButtonid(String filterButtonid) {
		this.filterButtonid = filterButtonid;
	}
	public void setFilterOffButtonid(String filterOffButtonid) {
		this.filterOffButtonid = filterOffButtonid;
	}
	public String getFilterClick() {
		return filterClick;
	}
	public String getFilterOffClick() {
		return filterOffClick;
	}
	public void setFilterClick(String filterClick) {
		this.filterClick = filterClick;
	}
	public void setFilterOffClick(String filterOffClick) {
		this.filterOffClick = filterOffClick;
	}
	/**
	 * This urlBase belongs to this object alone and is separate from the urlBase held by
	 * DefineTableDataModel.
	 */
	public String getUrlBase() {
		return urlBase;
	}
	public void setUrlBase(String urlBase) {
		this.urlBase = urlBase;
	}
	public String getActButtonUrlBase2() {
		return actButtonUrlBase2;
	}
	public void setActButtonUrlBase2(String actButtonUrlBase2) {
		this.actButtonUrlBase2 = actButtonUrlBase2;
	}
}
