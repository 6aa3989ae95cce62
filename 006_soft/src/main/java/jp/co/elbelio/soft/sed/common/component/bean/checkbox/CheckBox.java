package jp.co.elbelio.soft.sed.common.component.bean.checkbox;

/**
 * チェックボックスを表すコンポーネントクラスです。.<br>
 */
public class CheckBox {
	/** ラベル文字列 */
	private String text = null;
	/** ラベル文字列のリソースキー */
	private String textKey = null;
	/** 値 */
	private String value = null;
	/** ツールチップ文字列 */
	private String tip = null;
	/** ツールチップ文字列のリソースキー */
	private String tipKey = null;
	/** チェックしている場合true チェックしていない場合false */
	private boolean checked = false;
	/** 非活性の場合true 活性の場合false */
	private boolean disabled = false;

	/**
	 * コンストラクター<br>
	 * <br>
	 */
	public CheckBox() {
	}

	/**
	 * コンストラクター<br>
	 * ラベル文字列を設定する。<br>
	 *
	 * @param text
	 *            ラベル文字列
	 */
	public CheckBox(String text) {
		// Fields not given to a constructor keep their defaults: null for the strings and false
		// for checked and disabled. A box built this way starts unchecked and enabled.
		this.text = text;
	}

	/**
	 * コンストラクター<br>
	 * ラベル文字列とラベル文字列のリソースキーを設定する。<br>
	 *
	 * @param text
	 *            ラベル文字列
	 * @param textKey
	 *            ラベル文字列のリソースキー
	 */
	public CheckBox(String text, String textKey) {
		// text and textKey are stored independently. Neither is derived from the other here, and
		// either may be null.
		this.text = text;
		this.textKey = textKey;
	}

	/**
	 * コンストラクター<br>
	 * ラベル文字列、ラベル文字列のリソースキー、値を設定する。<br>
	 *
	 * @param text
	 *            ラベル文字列
	 * @param textKey
	 *            ラベル文字列のリソースキー
	 * @param value
	 *            値
	 */
	public CheckBox(String text, String textKey, String value) {
		// value is kept exactly as given. It stays null when the box is built through a shorter
		// constructor.
		this.text = text;
		this.textKey = textKey;
		this.value = value;
	}

	/**
	 * コンストラクター<br>
	 * ラベル文字列、ラベル文字列のリソースキー、値、ツールチップ文字列を設定する。<br>
	 *
	 * @param text
	 *            ラベル文字列
	 * @param textKey
	 *            ラベル文字列のリソースキー
	 * @param value
	 *            値
	 * @param tip
	 *            ツールチップ文字列
	 */
	public CheckBox(String text, String textKey, String value, String tip) {
		this.text = text;
		this.textKey = textKey;
		this.value = value;
		this.tip = tip;
	}

	/**
	 * コンストラクター<br>
	 * ラベル文字列、ラベル文字列のリソースキー、値、ツールチップ文字列、ツールチップ文字列のリソースキーを設定する。<br>
	 *
	 * @param text
	 *            ラベル文字列
	 * @param textKey
	 *            ラベル文字列のリソースキー
	 * @param value
	 *            値
	 * @param tip
	 *            ツールチップ文字列
	 * @param tipKey
	 *            ツールチップ文字列のリソースキー
	 */
	public CheckBox(String text, String textKey, String value, String tip,
			String tipKey) {
		this.text = text;
		this.textKey = textKey;
		this.value = value;
		this.tip = tip;
		this.tipKey = tipKey;
	}

	/**
	 * コンストラクター<br>
	 * ラベル文字列、ラベル文字列のリソースキー、値、ツールチップ文字列、ツールチップ文字列のリソースキー、選択/非選択を設定する。<br>
	 *
	 * @param text
	 *            ラベル文字列
	 * @param textKey
	 *            ラベル文字列のリソースキー
	 * @param value
	 *            値
	 * @param tip
	 *            ツールチップ文字列
	 * @param tipKey
	 *            ツールチップ文字列のリソースキー
	 * @param checked
	 *            選択/非選択 選択の場合true 非選択の場合false
	 */
	public CheckBox(String text, String textKey, String value, String tip,
			String tipKey, boolean checked) {
		// checked true means selected. This is the shortest constructor that can create a box that
		// is already ticked.
		this.text = text;
		this.textKey = textKey;
		this.value = value;
		this.tip = tip;
		this.tipKey = tipKey;
		this.checked = checked;
	}

	/**
	 * コンストラクター<br>
	 * ラベル文字列、ラベル文字列リソースキー、値、ツールチップ文字列、ツールチップ文字列リソースキー、選択/非選択、押下可能/不能 を設定する。<br>
	 *
	 * @param text
	 *            ラベル文字列
	 * @param textKey
	 *            ラベル文字列のリソースキー
	 * @param value
	 *            値
	 * @param tip
	 *            ツールチップ文字列
	 * @param tipKey
	 *            ツールチップ文字列のリソースキー
	 * @param checked
	 *            選択/非選択 選択の場合true 非選択の場合false
	 * @param disabled
	 *            押下可能/押下不可を表す boolean値 押下不可の場合はtrue 押下可能の場合false
	 */
	public CheckBox(String text, String textKey, String value, String tip,
			String tipKey, boolean checked, boolean disabled) {
		// disabled true means the box cannot be pressed. This is the only constructor that sets
		// every field.
		this.text = text;
		this.textKey = textKey;
		this.value = value;
		this.tip = tip;
		this.tipKey = tipKey;
		this.checked = checked;
		this.disabled = disabled;
	}

	/**
	 * ラベル文字列を返す。<br>
	 *
	 * @return String
	 */
	public String getText() {
		return text;
	}

	/**
	 * ラベル文字列のリソースキーを返す。<br>
	 *
	 * @return String
	 */
	public String getTextKey() {
		return textKey;
	}

	/**
	 * 値を返す。<br>
	 *
	 * @return String
	 */
	public String getValue() {
		return value;
	}

	/**
	 * ツールチップ文字列を返す。<br>
	 *
	 * @return String
	 */
	public String getTip() {
		return tip;
	}

	/**
	 * ツールチップ文字列のリソースキーを返す。<br>
	 *
	 * @return String
	 */
	public String getTipKey() {
		return tipKey;
	}

	/**
	 * 選択/非選択 (選択の場合true 選択していない場合はfalse) を返す。<br>
	 *
	 * @return boolean
	 */
	public boolean isChecked() {
		return checked;
	}

	/**
	 * 非活性/活性 (非活性の場合true 活性の場合false) を返す。<br>
	 *
	 * @return boolean
	 */
	public boolean isDisabled() {
		return disabled;
	}

	/**
	 * ラベル文字列を設定する。<br>
	 *
	 * @param text
	 *            ラベル文字列
	 */
	public void setText(String text) {
		this.text = text;
	}

	/**
	 * ラベル文字列のリソースキーを設定する。<br>
	 *
	 * @param textKey
	 *            ラベル文字列のリソースキー
	 */
	public void setTextKey(String textKey) {
		this.textKey = textKey;
	}

	/**
	 * 値を設定する。<br>
	 *
	 * @param value
	 *            値
	 */
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * ツールチップ文字列を設定する。<br>
	 *
	 * @param tip
	 *            ツールチップ文字列
	 */
	public void setTip(String tip) {
		this.tip = tip;
	}

	/**
	 * ツールチップ文字列のリソースキーを設定する。<br>
	 *
	 * @param tipKey
	 *            ツールチップ文字列のリソースキー
	 */
	public void setTipKey(String tipKey) {
		this.tipKey = tipKey;
	}

	/**
	 * 選択/非選択 (選択の場合true 選択していない場合はfalse) を設定する。<br>
	 *
	 * @param checked
	 *            選択/非選択 (選択の場合true 選択していない場合はfalse)
	 */
	public void setChecked(boolean checked) {
		// Each setter overwrites one field and nothing else. The string setters accept null, and
		// no argument is validated.
		this.checked = checked;
	}

	/**
	 * 非活性/活性 (非活性の場合true 活性の場合false) を設定する。<br>
	 *
	 * @param disabled
	 *            非活性/活性 (非活性の場合true 活性の場合false)
	 */
	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}
}
