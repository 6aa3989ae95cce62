package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmReportDbDriverData;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * テーブルモデルクラス
 */
class HsmDsnTableModel extends AbstractTableModel {

	/**
	 * @uml.property  name="data"
	 */
	private Vector data = new Vector();
	/**
	 * @uml.property  name="header"
	 */
	private String[] header = new String[2];
	
	/**
	 * Column order here must match the switch in getValueAt: index 0 is the data source name and
	 * index 1 is the driver name.
	 */
	HsmDsnTableModel() {
		header[0] = "データソース名";
		header[1] = "ドライバ名";
	}
	
	/*--------------------------------------------------
	// public method
	--------------------------------------------------*/
	/**
	 * カラム数取得
	 * @return   カラム数
	 */
	public int getColumnCount() {
		return header.length;
	}

	/**
	 * カラム名取得
	 * @param column 列
	 * @return   カラム名
	 */
	public String getColumnName(int column) {
		return header[column];
	}

	/**
	 * データソース名取得
	 * @param row 行
	 * @return   データソース名
	 */
	public String getDbDataSourceName(int row) {
		// Every element of data must be an HsmReportDbDriverData, or this cast throws
		// ClassCastException.
		return ((HsmReportDbDriverData)data.elementAt(row)).getDbDataSourceName();
	}

	/**
	 * ドライバ名取得
	 * @param row 行
	 * @return   ドライバ名
	 */
	public String getDbDriverName(int row) {
		return ((HsmReportDbDriverData)data.elementAt(row)).getDbDriverName();
	}

	/**
	 * DBフラグ取得
	 * @param row 行
	 * @return   フラグ
	 */
	public int getDbFlag(int row) {
		return ((HsmReportDbDriverData)data.elementAt(row)).getDbFlag();
	}
	
	/**
	 * 行数取得
	 * @return   行数
	 */
	public int getRowCount() {
		return data.size();
	}

	/**
	 * オブジェクト取得
	 * @param rowIndex 行の位置
	 * @param columnIndex 列の位置
	 * @return   オブジェクト
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		HsmReportDbDriverData dat = (HsmReportDbDriverData)data.elementAt(rowIndex);
		switch(columnIndex) {
			case 0:
				return dat.getDbDataSourceName();
			case 1:
				return dat.getDbDriverName();
			default:
				// Any column past the two headers shows as an empty cell.
				return null;
		}
	}

	/**
	 * セル編集可能判定
	 * @param rowIndex   行の位置
	 * @param columnIndex  列の位置
	 * @return   編集可：true、編集不可：false
	 */
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		// All cells are read only. The flag changes only through setDbFlag.
		return false;
	}
  
	/**
	 * データセット
	 * @param data   データ
	 */
	public void setData(Vector data) {
		// The caller's Vector is held as given, not copied, so a null argument makes getRowCount
		// throw.
		this.data = data;
		fireTableDataChanged();
	}

	/**
	 * DBフラグセット
	 * @param row 行
	 * @param flag フラグ
	 */
	public void setDbFlag(int row, int flag) {
		((HsmReportDbDriverData)data.elementAt(row)).setDbFlag(flag);
	}
}
