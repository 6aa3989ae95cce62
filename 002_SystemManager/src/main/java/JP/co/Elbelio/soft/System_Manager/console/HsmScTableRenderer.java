/*
 * Draws each schedule-table cell as a label showing the HsmScTableCell item that matches the
 * column. The colouring rule depends on mode, which setMode sets: VIEW_MODE greys out disabled
 * cells, and EDIT_MODE uses the selection colours stored by the two setters.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class HsmScTableRenderer extends DefaultTableCellRenderer {

	/*===========================================
		Tableの作成モード
	===========================================*/
	int mode;

	/*===========================================
		選択時の前景色
	===========================================*/
	Color fgColor;

	/*===========================================
		選択時の背景色
	===========================================*/
	Color bgColor;

	HsmScTableRenderer() {
	}

	/*===========================================
		セルの中身を取得
		選択したセルの前景(文字と文字色)背景(セルの背景色)色を設定する
	===========================================*/
	public Component getTableCellRendererComponent(JTable table,
									Object value, boolean isSelected,
									boolean hasFocus, int row, int column) {
		// value must be an HsmScTableCell, as HsmScTableModel.getValueAt returns, and the view
		// column is used as the item index.
		HsmScTableCell cell = (HsmScTableCell) value;
		setText(cell.getItem(column));

		// VIEW_MODE sets only the foreground and leaves the background as it was; any other mode
		// value changes neither colour.
		switch (mode) {
			case HsmScUtil.VIEW_MODE:
					if (cell.isEnabled() == true) {
						setForeground(Color.black);
					} else {
						setForeground(Color.lightGray);
					}
					break;
		case HsmScUtil.EDIT_MODE:
					// The selection colours stay null until setSelectionForeground and
					// setSelectionBackground are called.
					setForeground(isSelected ? fgColor : Color.black);
					setBackground(isSelected ? bgColor : Color.white);
					break;
		}
		return this;
	}

			/*===========================================
				Tableの作成モードをセットする
				情報表示モードか編集モードの設定を行う
				情報表示モードは VIEW_MODE
				編集モードは EDIT_MODE
			===========================================*/
	public void setMode(int m) {
		mode = m;
		if (mode == HsmScUtil.EDIT_MODE) {
			// Made opaque only in EDIT_MODE, so the background colours chosen there are painted.
			this.setOpaque(true);
		}
	}

	/*===========================================
		選択時の背景色をセットする
	===========================================*/
	public void setSelectionBackground(Color color) {
		bgColor = color;
	}

	/*===========================================
		選択時の前景色をセットする
	===========================================*/
	public void setSelectionForeground(Color color) {
		fgColor = color;
	}
}
