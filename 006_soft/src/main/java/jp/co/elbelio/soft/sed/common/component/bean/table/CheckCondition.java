package jp.co.elbelio.soft.sed.common.component.bean.table;

public class CheckCondition {

	//Normal or Radio
	private boolean normalType = true;
	//for the Normal mode
	private boolean isSelectAll = false;
	private boolean selectedAll = false;
	private String[] clickedRowKeys = null;
	private String[] nonActivatedRowKeys = null;

	/**
	 * @return clickedRowKeys
	 */
	public String[] getClickedRowKeys() {
		return clickedRowKeys;
	}

	/**
	 * @return isSelectAll
	 */
	public boolean isSelectAll() {
		return isSelectAll;
	}

	/**
	 * @return nonActivatedRowKeys
	 */
	public String[] getNonActivatedRowKeys() {
		return nonActivatedRowKeys;
	}

	/**
	 * @return selectedAll
	 */
	public boolean getSelectedAll() {
		return selectedAll;
	}

	/**
	 * @return isSelectAll
	 */
	public boolean getIsSelectAll() {
		return isSelectAll;
	}

	/**
	 * @return normalType
	 */
	public boolean getNormalType() {
		return normalType;
	}

	/**
	 * @return normalType
	 */
	public boolean isNormalType() {
		return normalType;
	}

	/**
	 * @return selectedAll
	 */
	public boolean isSelectedAll() {
		return selectedAll;
	}

	/**
	 * @param clickedRowKeys
	 *            設定する clickedRowKeys
	 */
	public void setClickedRowKeys(String[] clickedRowKeys) {
		this.clickedRowKeys = clickedRowKeys;
	}

	/**
	 * @param isSelectAll
	 *            設定する isSelectAll
	 */
	public void setIsSelectAll(boolean isSelectAll) {
		this.isSelectAll = isSelectAll;
	}

	/**
	 * @param nonActivatedRowKeys
	 *            設定する nonActivatedRowKeys
	 */
	public void setNonActivatedRowKeys(String[] nonActivatedRowKeys) {
		this.nonActivatedRowKeys = nonActivatedRowKeys;
	}

	/**
	 * @param normalType
	 *            設定する normalType
	 */
	public void setNormalType(boolean normalType) {
		this.normalType = normalType;
	}

	/**
	 * @param selectedAll
	 *            設定する selectedAll
	 */
	public void setSelectedAll(boolean selectedAll) {
		this.selectedAll = selectedAll;
	}
}
