package jp.co.elbelio.soft.sed.common.component.bean.radiobutton;

/**
 * <br>
 * <b>概要</b><br>
 * hgRadio タグ用情報を保持する JavaBean。<br>
 *　<br>
 * <b>詳細</b><br>
 * タグ構成情報、及びタグ生成情報を RadioButton
 *　クラスとして定義する。
 * 属性として値、ラベル、ラベルキー、ツールチップ、ツールチップキー、選択属性、無効化属性を保持する。<br>
 *
 */
public class RadioButton {
	/**
	 * Plain data for one hgRadio entry. Nothing is validated, so text, textKey, value, tip and
	 * tipKey may each be null.
	 */
	private String text 	= null;
	private String textKey	= null;
	private String value	= null;
	private String tip	= null;
	private String tipKey	= null;
	/**
	 * Nothing in this class or in RadioButtonList keeps only one button in a list checked. Several
	 * may be true at once.
	 */
	private boolean checked	= false; 
	/**
	 * Each constructor adds one argument to the previous one in the order text, textKey, value,
	 * tip, tipKey, checked, disabled. Fields not passed keep these defaults: null for Strings,
	 * false for the flags.
	 */
	private boolean disabled= false;
	
	/**
	 * コンストラクタ<br>
	 */
	public RadioButton() {
	}

	/**
	 * コンストラクタ<br>
	 * @param text text
	 */
	public RadioButton(String text) {
		this.text = text;
	}

	/**
	 * コンストラクタ<br>
	 * @param text text
	 * @param textKey textKey
	 */
	public RadioButton(String text, String textKey) {
		this.text 	= text;
		this.textKey	= textKey;
	}

	/**
	 * コンストラクタ<br>
	 * @param text text
	 * @param textKey textKey
	 * @param value value
	 */
	public RadioButton(String text, String textKey, String value) {
		this.text		= text;
		this.textKey	= textKey;
		this.value		= value;
	}

	/**
	 * コンストラクタ<br>
	 * @param text text
	 * @param textKey textKey
	 * @param value value
	 * @param tip tip
	 */
	public RadioButton(String text, String textKey, String value, String tip) {
		this.text		= text;
		this.textKey	= textKey;
		this.value		= value;
		this.tip		= tip;
	}

	/**
	 * コンストラクタ<br>
	 * @param text text
	 * @param textKey textKey
	 * @param value value
	 * @param tip tip
	 * @param tipKey tipKey
	 */
	public RadioButton(String text, String textKey, String value, String tip, String tipKey) {
		this.text		= text;
		this.textKey	= textKey;
		this.value		= value;
		this.tip		= tip;
		this.tipKey		= tipKey;
	}

	/**
	 * コンストラクタ<br>
	 * @param text text
	 * @param textKey textKey
	 * @param value value
	 * @param tip tip
	 * @param tipKey tipKey
	 * @param checked checked
	 */
	public RadioButton(String text, String textKey, String value, String tip, String tipKey, boolean checked) {
		this.text		= text;
		this.textKey	= textKey;
		this.value		= value;
		this.tip		= tip;
		this.tipKey		= tipKey;
		this.checked	= checked;
	}

	/**
	 * コンストラクタ<br>
	 * @param text text
	 * @param textKey textKey
	 * @param value value
	 * @param tip tip
	 * @param tipKey tipKey
	 * @param checked checked
	 * @param disabled disabled
	 */
	public RadioButton(String text, String textKey, String value, String tip, String tipKey, boolean checked, boolean disabled) {
		this.text		= text;
		this.textKey	= textKey;
		this.value		= value;
		this.tip		= tip;
		this.tipKey		= tipKey;
		this.checked	= checked;
		this.disabled	= disabled;
	}

	/**
	 * @return text を戻します。
	 */
	public String getText() {
		return text;
	}

	/**
	 * @return textKey を戻します。
	 */
	public String getTextKey() {
		return textKey;
	}

	/**
	 * @return value を戻します。
	 */
	public String getValue() {
		return value;
	}

	/**
	 * @return tip を戻します。
	 */
	public String getTip()	{
		return tip;
	}
	
	/**
	 * @return tipKey を戻します。
	 */
	public String getTipKey()	{
		return tipKey;
	}
	
	/**
	 * @return checked を戻します。
	 */
	public boolean isChecked(){
		return checked;
	}
	
	/**
	 * @return disabled を戻します。
	 */
	public boolean isDisabled(){
		return this.disabled;
	}

	/**
	 * @param text 設定する text
	 */
	public void setText( String text ) {
		this.text = text;
	}

	/**
	 * @param textKey 設定する textKey
	 */
	public void setTextKey( String textKey ) {
		this.textKey = textKey;
	}
	
	/**
	 * @param value 設定する value
	 */
	public void setValue( String value ) {
		this.value = value;
	}

	/**
	 * @param tip 設定する tip
	 */
	public void setTip( String tip ) {
		this.tip = tip;
	}

	/**
	 * @param tipKey 設定する tipKey
	 */
	public void setTipKey( String tipKey ) {
		this.tipKey = tipKey;
	}

	/**
	 * @param checked 設定する checked
	 */
	public void setChecked( boolean checked ) {
		this.checked = checked;
	}

	/**
	 * @param disabled 設定する disabled
	 */
	public void setDisabled( boolean disabled ) {
		// RadioButtonList.disableAll sets this same value on every button in the list, overwriting
		// per-button settings.
		this.disabled = disabled;
	}


}
