/*
 * Read-only Swing table model over a Vector of HsmAlertAttributeData, showing event id, category,
 * level and message in four columns. Besides the cell values, it exposes per-row getters and
 * setters for the notification, threshold, failover and power-control attributes. Each of these
 * casts the element at the row index and forwards the call to it. Setters change the row objects
 * in place and fire no table event, so views are not told of flag changes.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmAlertAttributeData;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class HsmAlertTableModel extends AbstractTableModel {
	/**
	 * Shared with whoever passed it to setData and returned as is by getData, so a change made on
	 * either side is seen by the other.
	 */
	private Vector data = new Vector();
	/**
	 * The array length fixes the column count at four.
	 */
	private String[] header = new String[4];

	HsmAlertTableModel() {
		this.header[0] = "イベントID";
		this.header[1] = "分類";
		this.header[2] = "レベル";
		this.header[3] = "内容";
	}

	public int getColumnCount() {
		return this.header.length;
	}

	public String getColumnName(int column) {
		return this.header[column];
	}

	public Vector getData()	{
		return this.data;
	}

	/**
	 * Every row accessor uses elementAt, so an index outside 0..size-1 throws
	 * ArrayIndexOutOfBoundsException, and an element of another type fails the cast.
	 */
	public int getPowerControlCode(int rowIndex) {
		HsmAlertAttributeData data = (HsmAlertAttributeData) this.data.elementAt(rowIndex);
		return data.getPowerControlCode();
	}

	public int getRowCount() {
		return this.data.size();
	}

	public int getThreshold(int rowIndex) {
		HsmAlertAttributeData data = (HsmAlertAttributeData) this.data.elementAt(rowIndex);
		return data.getThreshold();
	}

	/**
	 * The event id is boxed to an Integer, and a column index past 3 returns null.
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		HsmAlertAttributeData data = (HsmAlertAttributeData) this.data.elementAt(rowIndex);
		switch (columnIndex) {
		case 0: return new Integer(data.getEventId());
		case 1: return data.getCategory();
		case 2: return data.getLevel();
		case 3: return data.getMessage();
		}
		return null;
	}

	/**
	 * Cells are never editable; the flags change only through the setters.
	 */
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}

	public boolean isEmailEnable(int rowIndex) {
		HsmAlertAttributeData data = (HsmAlertAttributeData) this.data.elementAt(rowIndex);
		return data.isEmailEnable();
	}

	public boolean isFailoverEnable(int rowIndex) {
		HsmAlertAttributeData data = (HsmAlertAttributeData) this.data.elementAt(rowIndex);
		return data.isFailoverEnable();
	}

	public boolean isFailoverExecution(int rowIndex) {
		HsmAlertAttributeData data = (HsmAlertAttributeData) this.data.elementAt(rowIndex);
		return data.isFailoverExecution();
	}

	public boolean isFloraManager(int rowIndex) {
		HsmAlertAttributeData data = (HsmAlertAttributeData) this.data.elementAt(rowIndex);
		return data.isFloraManager();
	}

	public boolean isPagerEnable(int rowIndex) {
		HsmAlertAttributeData data = (HsmAlertAttributeData) this.data.elementAt(rowIndex);
		return data.isPagerEnable();
	}

	public boolean isPowerControlEnable(int rowIndex) {
		HsmAlertAttributeData data = (HsmAlertAttributeData) this.data.elementAt(rowIndex);
		return data.isPowerControlEnable();
	}

	public boolean isThresholdEnable(int rowIndex) {
		HsmAlertAttributeData data = (HsmAlertAttributeData) this.data.elementAt(rowIndex);
		return data.isThresholdEnable();
	}

	/**
	 * Replaces the whole row list and fires a full data change, so the table re-reads the row
	 * count and every cell.
	 */
	public void setData(Vector data) {
		this.data = data;
		fireTableDataChanged();
	}

	public void setEmailFlag(int rowIndex, boolean flag) {
		HsmAlertAttributeData data = (HsmAlertAttributeData) this.data.elementAt(rowIndex);
		data.setEmailFlag(flag);
	}

	public void setFailoverExecutionFlag(int rowIndex, boolean flag) {
		HsmAlertAttributeData data = (HsmAlertAttributeData) this.data.elementAt(rowIndex);
		data.setFailoverExecutionFlag(flag);
	}

	public void setPagerFlag(int rowIndex, boolean flag) {
		HsmAlertAttributeData data = (HsmAlertAttributeData) this.data.elementAt(rowIndex);
		data.setPagerFlag(flag);
	}

	public void setPowerControlCode(int rowIndex, int code) {
		HsmAlertAttributeData data = (HsmAlertAttributeData) this.data.elementAt(rowIndex);
		data.setPowerControlCode(code);
	}

	public void setThreshold(int rowIndex, int value) {
		HsmAlertAttributeData data = (HsmAlertAttributeData) this.data.elementAt(rowIndex);
		data.setThreshold(value);
	}

	public void setThresholdFlag(int rowIndex, boolean flag) {
		HsmAlertAttributeData data = (HsmAlertAttributeData) this.data.elementAt(rowIndex);
		data.setThresholdFlag(flag);
	}
}
