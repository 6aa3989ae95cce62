/*
 * Draws one weekday header cell: grey with a plain label, or dark red with a bold white label when
 * selected. A click is forwarded as a selectDay call to the calendar listener. selectDay sets the
 * flag according to whether the given day is this cell's own, and it does not repaint.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

/**
 *  曜日選択パーツ
 */

class HsmScDayCell extends JPanel {
	static final int NOT_SELECTED = 0;
	static final int WEEK_SELECTED = 1;

	int selectFlag = NOT_SELECTED;	//選択フラグ
	/**
	 * The constructor always replaces the -100 default, so paint's -100 check never stops a
	 * constructed cell.
	 */
	int dayOfWeek = -100;	//曜日
	String strDayOfWeek = null;	//曜日表記
	HsmScCalendarListener listener;	//リスナー

	//コンストラクター
	HsmScDayCell(int day, String dayOfWeek, HsmScCalendarListener listener) {
	    this.dayOfWeek = day;
	    this.strDayOfWeek = dayOfWeek;
	    this.listener = listener;
	    addMouseListener(new MouseAdapter() {
	      public void mousePressed(MouseEvent m) {
	        select();
	      }
	    });
	}

	//画面描画
	public void paint(Graphics g) {
	    if (dayOfWeek == -100) return;  //初期状態では実行しない

	    int width = getWidth();
	    int height = getHeight();

	    Color oldColor = g.getColor();                //描画色を一時保管
	    Font oldFont = g.getFont();                   //フォントを一時保管
	    Font newFont = null;
	    Color fillCell = Color.lightGray;
	    Color drawChar = Color.black;

	    //選択されていない場合（平常時）
	    if (selectFlag == NOT_SELECTED)
	      newFont = new Font("SansSerif", Font.PLAIN, 12);
	    //選択されている場合
	    else if (selectFlag == WEEK_SELECTED) {
	      newFont = new Font("SansSerif", Font.BOLD, 12);
	      fillCell = new Color(128, 0, 0);
	      drawChar = Color.white;
	    } else
	      newFont = oldFont;

	    g.setColor(fillCell);                 //描画色を変更
	    g.fillRect(0, 0, width-1, height-1);

	    //曜日の文字を描画
	    FontMetrics fontMetrics = this.getFontMetrics(newFont);
	    // The label is centred from its pixel width and drawn on baseline 14.
	    int posX = (width - fontMetrics.stringWidth(strDayOfWeek)) / 2;
	    g.setColor(drawChar);                 //描画色を変更
	    g.setFont(newFont);
	    g.drawString(strDayOfWeek, posX, 14);

	    // Both colour and font are put back, so later drawing on the same Graphics is unaffected.
	    g.setColor(oldColor);                  //描画色を元に戻す
	    g.setFont(oldFont);
  }

  //選択された時に呼び出すメソッド
  //(各行セルのselectメソッドに対応)
  final void select() {
    // Only the weekday is reported; this cell's own flag changes later, in selectDay.
    listener.selectDay(dayOfWeek);
  }

  //曜日が選択された時の処理
  //(各行セルの選択処理と対応)
  public void selectDay(int day) {
    //選択されたのが自分自身だった場合
    if (dayOfWeek == day) {
      // A repeat call with the same day leaves the cell selected, and any other day clears it.
      if (selectFlag != WEEK_SELECTED)
        selectFlag = WEEK_SELECTED;
    }
    //それ以外
    else {
      if (selectFlag != NOT_SELECTED)
        selectFlag = NOT_SELECTED;
    }
  }
}
