package jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.table;

/**
 * フィルタの前データ(指定されたフィルタに一致するデータが存在しない場合に
 * 表示する内容や不適用表示するメッセージ等)を格納します。
 */
public class FilterPreserveDesc {
	private String preserveValue;
	private String notApplicableMessage;
	private String indicatorChar;
	private String indicatorColor;
	
	/**
	 * フィルタの前データを返します。
	 * @return フィルタの前データ
	 */
	public String getPreserveValue() {
		return preserveValue;
	}

	/**
	 * フィルタの前データを設定します。
	 * @param Value フィルタの前データ
	 */
	public void setPreserveValue(String Value) {
		preserveValue = Value;
	}

	/**
	 * フィルタの適用に失敗した場合に変更前のUIの状態で
	 * フィルタの設定をした項目に対して付与されるマークに
	 * 表示する文字列を返します。
	 * @return フィルタの適用に失敗した場合に変更前のUIの状態で
	 * フィルタの設定をした項目に対して付与されるマークに
	 * 表示する文字列
	 */
	public String getNotApplicableMessage() {
		return notApplicableMessage;
	}

	/**
	 * フィルタの適用に失敗した場合に変更前のUIの状態で
	 * フィルタの設定をした項目に対して付与されるマークに
	 * 表示する文字列を設定します。
	 * @param Message フィルタの適用に失敗した場合に変更前のUIの状態で
	 * フィルタの設定をした項目に対して付与されるマークに
	 * 表示する文字列
	 */
	public void setNotApplicableMessage(String Message) {
		notApplicableMessage = Message;
	}

	/**
	 * フィルタの適用に失敗した場合に変更前のUIの状態でフィルタの設定をした項目に
	 * 対して付与されるマークに表示する記号文字列を返します。
	 * @return フィルタの適用に失敗した場合に変更前のUIの状態で
	 * フィルタの設定をした項目に対して付与されるマークに
	 * 表示する記号文字列
	 */
	public String getIndicatorChar() {
		return indicatorChar;
	}

	/**
	 * フィルタの適用に失敗した場合に変更前のUIの状態で
	 * フィルタの設定をした項目に対して付与されるマークに表示する
	 * 記号文字列を設定します。
	 * @param indicatorChar フィルタの適用に失敗した場合に変更前のUIの状態で
	 * フィルタの設定をした項目に対して付与されるマークに表示する
	 * 記号文字列
	 */
	public void setIndicatorChar(String indicatorChar) {
		this.indicatorChar = indicatorChar;
	}

	/**
	 * フィルタの適用に失敗した場合に変更前のUIの状態で
	 * フィルタの設定をした項目に対して付与されるマークの色を返します。
	 * @return フィルタの適用に失敗した場合に変更前のUIの状態で
	 * フィルタの設定をした項目に対して付与されるマークの色
	 */
	public String getIndicatorColor() {
		return indicatorColor;
	}

	/**
	 * フィルタの適用に失敗した場合に変更前のUIの状態で
	 * フィルタの設定をした項目に対して付与されるマークの色を設定します。
	 * @param indicatorColor フィルタの適用に失敗した場合に変更前のUIの状態で
	 * フィルタの設定をした項目に対して付与されるマークの色
	 */
	public void setIndicatorColor(String indicatorColor) {
		this.indicatorColor = indicatorColor;
	}

}
