/*
 * Holds one list box entry as a mutable bean: a text and a value, each paired with a key string,
 * plus a selected flag. The constructors fill a leading run of fields in the order text, textKey,
 * value, valueKey, selected, and leave the rest null or false; the setters can change any field
 * afterwards. ListBox in the same package stores these entries and casts them back to this type in
 * get and remove.
 */
package jp.co.elbelio.soft.sed.common.component.bean.listbox;

public class ListBoxItem {
	private String text		= null;
	private String textKey	= null;
	private String value	= null;
	private String valueKey	= null;
	/**
	 * Stays false unless the five-argument constructor or setSelected sets it.
	 */
	private boolean selected = false;
	
	public ListBoxItem() {}
	
	public ListBoxItem(String text) {
		this.text = text;
	}
	
	public ListBoxItem(String text, String textKey) {
		this.text		= text;
		this.textKey	= textKey;
	}

	public ListBoxItem(String text, String textKey, String value) {
		this.text		= text;
		this.textKey	= textKey;
		this.value		= value;
	}

	public ListBoxItem(String text, String textKey, String value, String valueKey) {
		this.text		= text;
		this.textKey	= textKey;
		this.value		= value;
		this.valueKey 	= valueKey;
	}

	/**
	 * This is the only constructor that sets selected, so a four-argument call leaves the entry
	 * unselected.
	 */
	public ListBoxItem(String text, String textKey, String value, String valueKey, boolean selected) {
		this.text		= text;
		this.textKey	= textKey;
		this.value		= value;
		this.valueKey 	= valueKey;
		this.selected	= selected;
	}

	public boolean isSelected(){
		return this.selected;
	}
	public String getText(){
		return this.text;
	};
	public String getTextKey(){
		return this.textKey;
	};
	public String getValue(){
		return this.value;
	};
	public String getValueKey(){
		return this.valueKey;
	};
	
	public void setSelected(boolean selected){
		this.selected = selected;
	}
	
	public void setText(String text) { 
		this.text = text;
	}; 

	public void setTextKey(String textKey) { 
		this.textKey = textKey;
	};

	public void setValue(String value) { 
		this.value = value;
	};
	
	public void setValueKey(String valueKey) {
		this.valueKey = valueKey;
	};

}
