/*
 * A table model that keeps a second list of user objects alongside its rows, matched by row index.
 * Adding, removing, swapping and reversing rows all act on both lists so row i keeps its object.
 * sort records the column and direction, then runs qSort. qSort orders rows by compare and moves
 * them through exchangeRows, which also swaps the user objects. The CSV methods render the rows
 * and column names as comma-separated text, turning alert image URLs into resource strings.
 */
package JP.co.Elbelio.soft.System_Manager.data;

import JP.co.Elbelio.soft.System_Manager.console.HsmDocument;

import java.net.URL;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * Rows may lack user objects. Any index at or past the end of the user object list reads as null.
 */
public class HsmTableModel extends DefaultTableModel {

   //-------------------------------------------
   // 定数
   //-------------------------------------------
   private static ResourceBundle hsmResource_ = HsmDocument.getResource();

   //-------------------------------------------
   // メンバ変数
   //-------------------------------------------
   Vector nUserObjects_ = new Vector();			// ユーザオブジェクト
   Vector nSortedRows_  = null;					// 昇順に並び替えられたデータ
   /**
    * Column that compare reads. It is set by sort before the size check, even when nothing is
    * sorted.
    */
   int    sortIndex_    = 0;					// ソートコラムインデックス
   /**
    * 1 for ascending and -1 for descending. compare multiplies its result by this value.
    */
   int    sortMode_     = 1;					// ソートモード

   //-------------------------------------------
   // コンストラクタ
   //-------------------------------------------
   public HsmTableModel() {
      super();
   }
   public HsmTableModel(int rowCount, int columnCount) {
      super(rowCount, columnCount);
   }
   public HsmTableModel(Vector data, int columnCount) {
      super(data, columnCount);
   }
   public HsmTableModel(Vector data, Vector columnNames) {
      super(data, columnNames);
   }
   public HsmTableModel(Object[] columnNames, int rowCount) {
      super(columnNames, rowCount);
   }
   public HsmTableModel(Object[][] data, Object[] columnNames) {
      super(data, columnNames);
   }

   //-------------------------------------------
   // メソッド
   //-------------------------------------------
   /**
    * テーブルにデータの行をユーザオブジェクトとともに追加
    * @param rowData 追加するデータの行
    * @param row 追加する位置
    * @param userObject 追加されたデータの行の有するユーザ
    * @return なし
    */
   public void addRow(int row, Vector rowData, Object userObject) {
      // The user object is inserted at the same index as the row, keeping the two lists aligned.
      // Vector.add throws if row is past the end of the user object list.
      addUserObject(row, userObject);
      super.insertRow(row, rowData);
   }

   /**
    * テーブルにデータの行をユーザオブジェクトとともに追加
    * @param rowData 追加するデータの行
    * @param userObject 追加されたデータの行の有するユーザ
    * @return なし
    */
   public void addRow(Vector rowData, Object userObject) {
      // Appends to both lists. They stay aligned only when every earlier row also got a user
      // object.
      addUserObject(userObject);
      super.addRow(rowData);
   }

   /**
    * ユーザオブジェクトをユーザオブジェクトリストに追加
    * @param row オブジェクトを追加する行
    * @param userObject ユーザオブジェクト
    * @return なし
    */
   public void addUserObject(int row, Object userObject) {
      nUserObjects_.add(row, userObject);
   }

   /**
    * ユーザオブジェクトをユーザオブジェクトリストに追加
    * @param userObject ユーザオブジェクト
    * @return なし
    */
   public void addUserObject(Object userObject) {
      nUserObjects_.add(userObject);
   }

   /**
    * ソート（バブルソート）
    * @param data ソートを行うデータリスト
    * @return なし
    */
   private void bSort(Vector data) {
      // Rows at index m or beyond have no user object and are compared with null.
      int m = nUserObjects_.size(); // ユーザオブジェクトサイズ
      int k;
      // 最後に交換した位置まで範囲を狭める（交換がなければ終了）
      for (int a = data.size() - 1; a >= 0; a = k) {
         k = -1;
         for (int i = 1; i <= a; i++) {
            Object aUerObject = null;
            Object bUerObject = null;

            Vector a1 = (Vector)data.get(i - 1);
            if (i - 1 < m) {
               aUerObject = getUerObject(i - 1);
            }
            Vector b1 = (Vector)data.get(i);
            if (i < m) {
               bUerObject = getUerObject(i);
            }
            if (compare(a1, aUerObject, b1, bUerObject) > 0) { 
               k = i - 1; // 交換の動きがあれば位置を記録
               // k is i - 1, so the pair swaps and k records the last swap position. The outer
               // loop then narrows its range to k, and ends at -1 once a pass makes no swap.
               exchangeRows(data, i, k);
            }
         }                                    
      }
   }

   /**
    * データの行の比較
    * @param aRow 比較対照
    * @param aUerObject 比較対照のユーザオブジェクト
    * @param bRow 比較対照
    * @param bUerObject 比較対照のユーザオブジェクト
    * @return int
    */
   private int compare(Vector aRow, Object aUerObject, Vector bRow, Object bUerObject) {
      // Values of different or unhandled types compare as 0, so their order is left as is.
      int v = 0;
      Object aObject = aRow.get(sortIndex_);
      Object bObject = bRow.get(sortIndex_);
      if (aObject instanceof String && bObject instanceof String) {
         // Strings compare after upper-casing, so "abc" and "ABC" are equal.
         v = ((String)aObject).toUpperCase().compareTo(((String)bObject).toUpperCase());
      } else if (aObject instanceof Integer && bObject instanceof Integer) {
         v = ((Integer)aObject).compareTo((Integer)bObject);
      } else if (aObject instanceof URL && bObject instanceof URL) {
         if (aUerObject != null && bUerObject != null && 
             (aUerObject instanceof HsmNodeData) &&
             (bUerObject instanceof HsmNodeData)) {
            // When both rows carry node data, those objects decide the order instead of the image.
            v = ((HsmNodeData)aUerObject).compareTo((HsmNodeData)bUerObject);
         } else {
            // Without node data, alert images are ranked by getURLLevel, so with an ascending sort
            // an error icon (200) comes before an info icon (203).
            int au = getURLLevel(((URL)aObject).toString());
            int bu = getURLLevel(((URL)bObject).toString());
            if (au < bu) {
               v = -1;
            } else if (au > bu) {
               v = 1;
            } else {
               v = 0;
            }
         }
      } else if (aObject instanceof HsmUrlData && bObject instanceof HsmUrlData) {
	if (aUerObject != null && bUerObject != null &&
            (aUerObject instanceof HsmNodeData) &&
            (bUerObject instanceof HsmNodeData)) {
           v = ((HsmNodeData)aUerObject).compareTo((HsmNodeData)bUerObject);
	} else {
	   // The same ranking applies to HsmUrlData, using its string form.
	   int au = getURLLevel(aObject.toString());
           int bu = getURLLevel(bObject.toString());
           if (au < bu) {
              v = -1;
           } else if (au > bu) {
              v = 1;
           } else {
              v = 0;
           }
	}
      }

      // Multiplying by -1 flips the sign, which reverses the order for a descending sort.
      return v * sortMode_;
   }

   /**
    * テーブルにデータの行(row1とrow2)の交換
    * @param rows データの行のリスト
    * @param row1 テーブルにデータの行
    * @param row2 テーブルにデータの行
    * @return なし
    */
   private void exchangeRows(Vector rows, int row1, int row2) {
      // Both rows are read before either is removed. Reading after removeRow would pick up shifted
      // entries.
      Vector r1 = (Vector)rows.get(row1);
      Vector r2 = (Vector)rows.get(row2);
      // Each position is replaced by removing the row and inserting the other row at the same
      // index.
      removeRow(row1);
      insertRow(row1, r2);
      removeRow(row2);
      insertRow(row2, r1);

      // ユーザオブジェクトの変更
      int m = nUserObjects_.size();
      // User objects are swapped only when both rows have one. Otherwise the user object list is
      // left untouched.
      if (row1 < m && row2 < m) {
         // 入れ替え前のオブジェクトを取得
         Object o1 = getUerObject(row1);
         Object o2 = getUerObject(row2);

         // ユーザオブジェクトを削除して入れ替えた順番で再登録
         removeUserObject(row1);
         addUserObject(row1, o2);
         removeUserObject(row2);
         addUserObject(row2, o1);
      }
   }

   /**
    * カラムのClassを取得
    * @param column カラム
    * @return カラムのClass
    */
   public Class getColumnClass(int column) {
      // The class comes from row 0, so this needs at least one row with a non-null value in that
      // column.
      return getValueAt(0, column).getClass();
   }

   /**
    * Csvデータの取得
    * @param row 行
    * @return Csvデータ
    */
   public String getCsvDataString(int row) throws HsmException {
      // Exports the whole row, starting at column 0.
      return getCsvDataString(row, 0);
   }

   /**
    * Csvデータの取得
    * @param row 行
    * @param columnIndex カラムインデックス
    * @return Csvデータ
    */
   public String getCsvDataString(int row, int columnIndex) throws HsmException {
      String csvData = "";
      int maxColumnIndex = getColumnCount();
      // A start column or row out of range gives an empty string.
      if (columnIndex >= maxColumnIndex || row >= getRowCount()) {
	 return csvData;
      }
      for (int j = columnIndex; j < maxColumnIndex; j++) {
         if (j > columnIndex) {
            // Every column after the first is written as a comma and a quoted value. The first
            // column is written bare, for example: a,"x","b".
            csvData += ',';
	    csvData += '"';
         }
         Object object = getValueAt(row, j);
         // Strings are copied as they are. HsmUrlData becomes the resource text for its image.
         // Other values leave an empty field.
         if (object instanceof String) {
	    csvData += object.toString();
	 } else if (object instanceof HsmUrlData) {
            // The whole URL string is compared with the image paths, and any unlisted image gets
            // the unknown-level text.
            String url = object.toString();
	    if (url.equals("images/alert_check.gif")) {
	       csvData += hsmResource_.getString("ALT_CONFIRMED");
	    } else if (url.equals("images/alert_lv_inf.gif")) {
	       csvData += hsmResource_.getString("ALT_LV_INF"); 
	    } else if (url.equals("images/alert_lv_wrn.gif")) {
	       csvData += hsmResource_.getString("ALT_LV_WRN"); 
	    } else if (url.equals("images/alert_lv_cau.gif")) {
	       csvData += hsmResource_.getString("ALT_LV_CAU"); 
	    } else if (url.equals("images/alert_lv_err.gif")) {
	       csvData += hsmResource_.getString("ALT_LV_ERR"); 
	    } else {
	       csvData += hsmResource_.getString("ALT_LV_UNKOWN");
	    }
         }
	 if (j > columnIndex) csvData += '"';
      }
      return csvData;
   }

   /**
    * CsvヘッダーStringの取得
    * @return CsvヘッダーString 
    */
   public String getCsvHeaderString() {
      return getCsvHeaderString(0);
   }

   /**
    * CsvヘッダーStringの取得
    * @param columnIndex カラムインデックス
    * @return CsvヘッダーString 
    */
   public String getCsvHeaderString(int columnIndex) {
      String csvHeader = "";
      int maxColumnIndex = getColumnCount();
      // Column names are joined with commas and not quoted. An out-of-range start gives an empty
      // string.
      if (columnIndex >= maxColumnIndex) return csvHeader;
      for (int i = columnIndex; i < maxColumnIndex; i++) {
         if (i > columnIndex) {
            csvHeader += ',';
         }
         csvHeader += getColumnName(i);
      }
      return csvHeader;
    }

   /**
    * URLレベルの取得
    * @param typeUrl URL文字列
    * @return URLレベル
    */
   private int getURLLevel(String typeUrl) {
      int level = 0;

      // Keeps the text after the second-to-last slash, so "x/images/alert_lv_err.gif" gives
      // "images/alert_lv_err.gif". With one slash or none, the second search returns -1 and the
      // whole string is kept.
      int off = typeUrl.lastIndexOf("/");
      off = typeUrl.lastIndexOf("/", off - 1) + 1;
      
      String filename = typeUrl.substring(off);

      // アラートレベルチェック
      if (filename.equals("images/alert_check.gif")) {
         // Confirmed and unconfirmed icons rank 100 and 101. Levels run from error 200 to info
         // 203, and anything else gets 0, so it sorts first when ascending.
         level = 100;
      } else if (filename.equals("images/alert_noncheck.gif")) {
	 level = 101;
      } else if (filename.equals("images/alert_lv_inf.gif")) {
         level = 203;
      } else if (filename.equals("images/alert_lv_wrn.gif")) {
         level = 202;
      } else if (filename.equals("images/alert_lv_cau.gif")) {
         level = 201;
      } else if (filename.equals("images/alert_lv_err.gif")) {
         level = 200;
      }
      return level;
   }

   /**
    * 指定行ユーザオブジェクトを取得
    * @param row 行
    * @return ユーザオブジェクト
    */
   public Object getUerObject(int row){
      // Rows past the end of the user object list have none, and this returns null.
      if(row < nUserObjects_.size()){
         return nUserObjects_.get(row);
      }
      else{
         return null;
      }
   }

   /**
    * セル編集可否判定
    * @param row 行
    * @param column カラム
    * @return true or false
    */
   public boolean isCellEditable(int row, int column) {
      return false;
   }

   /**
    * ソート（クイックソート）
    * @param data ソートを行うデータリスト
    * @param left 左端のデータインデックス
    * @param right 右端のデータインデックス
    * @return なし
    */
   private void qSort(Vector data, int left, int right) {
     int l_hold = left;
     int r_hold = right;

     int m = nUserObjects_.size(); // ユーザオブジェクトサイズ
     
     // The pivot is the row that starts at left. The pivot reference is kept while exchangeRows
     // moves rows around it.
     Vector pivot = (Vector)data.get(left);
     Object pivotUerObject = null;
     if (left < m) pivotUerObject = getUerObject(left);
     Vector l1 = null;
     Object lUserObject = null;
     Vector r1 = null;
     Object rUserObject = null;

     while (true) {
       l1 = (Vector)data.get(left);
       lUserObject = (left < m) ? getUerObject(left) : null;
       // Rows below the pivot are skipped from the left.
       if (compare(l1, lUserObject, pivot, pivotUerObject) < 0) {
	 left++;
       } else {
         r1 = (Vector)data.get(right);
         rUserObject = (right < m) ? getUerObject(right) : null;
	 // Rows above the pivot are skipped from the right.
	 while (compare(r1, rUserObject, pivot, pivotUerObject) > 0) {
	   right--;
           r1 = (Vector)data.get(right);
           rUserObject = (right < m) ? getUerObject(right) : null;
         }

	 // The scan stops when the two sides meet, and the part is then split at that point.
	 if (left >= right) break;
	 // 入れ替え
	 if (compare(l1, lUserObject, r1, rUserObject) != 0) {
	    // Rows that compare equal are not swapped, which saves the remove and insert work.
	    exchangeRows(data, left, right);
         }

	 left++;
	 right--;
       }
     }
     // Both sides are sorted recursively, but only when they hold at least two rows.
     if (l_hold < left - 1) qSort(data, l_hold, left - 1);
     if (right + 1 < r_hold) qSort(data, right + 1, r_hold);
   }

   /**
    * 全てのユーザオブジェクトを削除
    * @param なし
    * @return なし
    */
   public void removeAllUserObject() {
      nUserObjects_.removeAllElements();
   }

   /**
    * データ行を削除
    * @param row 行
    * @return なし
    */
   public void removeRowWithUserObject(int row){
      // ユーザオブジェクトの削除
      if (row < nUserObjects_.size()) {
         // A row without a user object can still be removed, and the user object list is not
         // touched.
         removeUserObject(row);
      }
      // 行の削除
      super.removeRow(row);
   }

   /**
    * ユーザオブジェクトの削除
    * @param row 行
    * @return なし
    */
   public void removeUserObject(int row) {
      nUserObjects_.remove(row);
   }

   /**
    * データの逆順
    * @param なし
    * @return なし
    */
   public void reverse() {
      // Rows swap from both ends inward. With 4 rows, the swaps are (0,3) and then (1,2). With 0
      // or 1 rows, nothing happens.
      int last = getRowCount();
      if (last <= 1) return;
      last--;

      for (int ii = 0; ii < last; ii++, last--) {
         exchangeRows(getDataVector(), ii, last);
      }
   }

   /**
    * ソート
    * @param columnIndex カラムインデックス
    * @param direction 方向
    * @return なし
    */
   public void sort(int columnIndex, boolean direction) {
      sortIndex_ = columnIndex;
      // ソートの実行
      Vector data = getDataVector();
      int size = data.size();

      // Zero or one row is already in order, so sortMode_ is left unchanged.
      if (size <= 1) {
         return;
      }

      // true sorts ascending and false sorts descending.
      if (direction) {
         sortMode_ = 1;
      } else {
	 sortMode_ = -1;
      }
      // クイックソート
      qSort(data, 0, size -1);
   }
}
