/*
 * Plain holder of six strings, each null until set: a preserved filter value, a not-applicable
 * message, and an indicator's character, color, tip and message. A FilterCondition carries one,
 * and TableContext.getFilterPreserveValue reads preserveValue through it, yielding null when the
 * condition or this descriptor is absent. Every setter stores the given string as is, with no
 * checks on format or emptiness.
 */
package jp.co.elbelio.soft.sed.common.component.bean.table;

public class FilterPreserveDesc {

	/**
	 * A null here and a missing descriptor look the same to TableContext.getFilterPreserveValue,
	 * which returns null in both cases.
	 */
	private String preserveValue = null;
	private String notApplicableMessage = null;
	/**
	 * The four indicator fields are independent strings; nothing here ties them together or
	 * requires them to be set together.
	 */
	private String indicatorChar = null;
	private String indicatorColor = null;
	private String indicatorTip = null;
	private String indicatorMessage = null;

	/**
	 * @return preserveValue
	 */
	public String getPreserveValue() {
		return preserveValue;
	}

	/**
	 * @param preserveValue
	 *            セットする preserveValue
	 */
	public void setPreserveValue(String preserveValue) {
		this.preserveValue = preserveValue;
	}

	/**
	 * @return indicatorChar
	 */
	public String getIndicatorChar() {
		return indicatorChar;
	}

	/**
	 * @param indicatorChar
	 *            セットする indicatorChar
	 */
	public void setIndicatorChar(String indicatorChar) {
		this.indicatorChar = indicatorChar;
	}

	/**
	 * @return indicatorColor
	 */
	public String getIndicatorColor() {
		return indicatorColor;
	}

	/**
	 * @param indicatorColor
	 *            セットする indicatorColor
	 */
	public void setIndicatorColor(String indicatorColor) {
		this.indicatorColor = indicatorColor;
	}

	/**
	 * @return indicatorTip
	 */
	public String getIndicatorTip() {
		return indicatorTip;
	}

	/**
	 * @param indicatorTip
	 *            セットする indicatorTip
	 */
	public void setIndicatorTip(String indicatorTip) {
		this.indicatorTip = indicatorTip;
	}

	/**
	 * @return indicatorMessage
	 */
	public String getIndicatorMessage() {
		return indicatorMessage;
	}

	/**
	 * @param indicatorMessage
	 *            セットする indicatorMessage
	 */
	public void setIndicatorMessage(String indicatorMessage) {
		this.indicatorMessage = indicatorMessage;
	}

	/**
	 * @return notApplicableMessage
	 */
	public String getNotApplicableMessage() {
		return notApplicableMessage;
	}

	/**
	 * @param notApplicableMessage
	 */
	public void setNotApplicableMessage(String notApplicableMessage) {
		this.notApplicableMessage = notApplicableMessage;
	}

}
