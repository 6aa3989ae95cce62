/*
 * Read-only Swing table model listing menu titles, backed by a Vector of HsmGetInfoToolData rows
 * that setData swaps in. Only column 0 shows data, while the row accessors read executable names
 * and titles from the same row objects by index.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmGetInfoToolData;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/*
	メニュー設定ダイアログにあるテーブルのモデルクラス
*/
class HsmMenuTitleTableModel extends AbstractTableModel {
	/**
	 * Every element is cast to HsmGetInfoToolData when read, so setData must supply only that
	 * type.
	 */
	private Vector data  	= new Vector() ;		// データ
	private String header[] = new String[2] ;		// ヘッダ

	// コンストラクタ
	HsmMenuTitleTableModel() {
		super() ;

		// ヘッダの設定
		header[0] = "メニューリスト" ;			// メニュー名
		header[1] = "" ;									// 実行ファイル名
	}

	// カラム数を返す
	public int getColumnCount() {
		return header.length ;
	}
	// カラム名を返す
	public String getColumnName( int _column ) {
		return header[_column] ;
	}
	// 実行ファイル名の取得
	public String getExeFileName( int _index ) {
		HsmGetInfoToolData wkData =(HsmGetInfoToolData)( data.elementAt(_index) ) ;
		return wkData.getExeFileName() ; 
	}
	// メニュータイトルの取得
	public String getMenuTile( int _index ) {
		HsmGetInfoToolData wkData =(HsmGetInfoToolData)( data.elementAt(_index) ) ;
		return wkData.getMenuTile() ;
	}
	// 行数を返す
	public int getRowCount() {
		return data.size() ;
	}
	// データを返す
	public Object getValueAt( int _row , int _column ) {
		HsmGetInfoToolData wkData ;
		wkData =(HsmGetInfoToolData)( data.elementAt(_row) ) ;

		// Column 0 holds the menu title; the second column, whose header is empty, always shows an
		// empty string.
		switch( _column ) {
		case 0 :
			return wkData.getMenuTile() ;
		default :
			return "" ;
		}
	}

	// セルは編集不可
	public boolean isCellEditable( int row, int col ) {
		return false;
	}
	// データを設定する
	public void setData(Vector _data ) {
		// Keeps the caller's Vector itself, not a copy, then tells the table to redraw all rows.
		data = _data ;
		fireTableDataChanged() ;
	}

}
