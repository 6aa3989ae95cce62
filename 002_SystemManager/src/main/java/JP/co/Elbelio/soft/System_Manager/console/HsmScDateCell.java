/*
 * Draws one calendar day as a clickable cell. It shows a fill colour for its selection state, the
 * day number, and a circle for a single-date setting or a triangle for a weekly one. A click sends
 * the cell's date to the calendar listener, and selectDate and selectDay set the flags that the
 * next paint reads. Date fields start at -100, and such a cell paints nothing until setDate gives
 * it a date.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JPanel;

/**
 *  日付入力パーツ
 */
class HsmScDateCell extends JPanel {
  /**
   * These are the selectFlag values: CAN_SET and CANNOT_SET mark a tentative selection that can or
   * cannot take a new setting.
   */
  static final int NOT_SELECTED = 0;
  static final int CAN_SET = 1;
  static final int CANNOT_SET = 2;

  int selectFlag;               //設定状態フラグ
  /**
   * Records the mode of the last selectDate or selectDay call; initData resets it to -1.
   */
  int settingFlag;              //設定パターンフラグ
  boolean enabled = true;       //設置可能か否か
  boolean singleSetting = false;//単発設定されているか？
  boolean weeklySetting = false;//繰り返し設定されているか？
  Vector scheduleData = new Vector();
  HsmScCalendarListener listener;     //リスナー
  int year = -100,
      month = -100,
      dayOfMonth = -100,
      dayOfWeek = -100;

  //コンストラクタ
  HsmScDateCell(HsmScCalendarListener listener) {
    this.listener = listener;

    //マウスをクリックされた時に、呼び出し
    addMouseListener(new MouseAdapter(){
      public void mousePressed(MouseEvent m) {
        select();
      }
    });
  }

  //各選択状況の初期化
  public void initData() {
    // Only the flags and stored data are reset; the date fields keep their values.
    selectFlag = NOT_SELECTED;
    settingFlag = -1;
    enabled = true;
    singleSetting = false;
    weeklySetting = false;

    if (!scheduleData.isEmpty())  //登録日付データをクリア
      scheduleData.clear();
  }

  //画面描画
  public void paint(Graphics g) {
    if (dayOfMonth == -100) return; //初期状態では実行しない

    int width = getWidth();
    int height = getHeight();

    Color oldColor = g.getColor();                //描画色を一時保管
    g.getFont();

    //設置不可
    if (!enabled) {
      // A disabled cell is filled with the panel background, which hides its number and marks.
      g.setColor(getBackground());
      g.fillRect(0, 0, width-1, height-1);
      g.setColor(oldColor);
      return;
    }

    Font  newFont = null;
    Color fillCell = Color.white;
    Color drawChar = Color.black;

    //変更可能 (仮選択されている状態)
    if (selectFlag == CAN_SET) {
      newFont = new Font("SansSerif", Font.BOLD, 12);
      fillCell = new Color(128, 0, 0);
      drawChar = Color.white;
    }
    //設定不可 (仮選択されている状態)
    else if (selectFlag == CANNOT_SET) {
      newFont = new Font("SansSerif", Font.BOLD, 12);
      fillCell = Color.yellow;
      drawChar = Color.black;
    }
    //選択もなにもされてない状態
    else if (selectFlag == NOT_SELECTED) {
      newFont = new Font("SansSerif", Font.PLAIN, 12);
    }

    g.setColor(fillCell);                 //描画色を変更
    // fillRect gets width-1 and height-1, so one column and one row at the right and bottom edges
    // stay unfilled.
    g.fillRect(0, 0, width-1, height-1);
    g.setColor(Color.black);
    g.setFont(newFont);

    //描画した文字を取得
    FontMetrics fontMetrics = this.getFontMetrics(newFont);
    String dateStr = String.valueOf(dayOfMonth);

    //描画する位置に文字を設置
    int posX = (width - fontMetrics.stringWidth(dateStr)) / 2;

    // The number is centred from its pixel width and drawn on baseline 12. For example, a 14-pixel
    // string in a 30-pixel cell starts at x = 8.
    g.setColor(drawChar);                 //描画色を変更
    g.drawString(dateStr, posX, 12);  //文字を描画

    //単発設定されているなら、点を書く
    if (singleSetting) {
      g.setColor(new Color(128, 128, 255));
      // The dot's size follows the cell width: a 30-wide cell gets a 20-pixel circle starting 15
      // pixels down.
      g.fillOval(5, 15, width - 10, width - 10);
      g.setColor(Color.black);
      g.drawOval(5, 15, width - 10, width - 10);
    }

    //繰り返し設定されているなら、三角形を書く
    else if (weeklySetting) {
      // A single setting takes precedence: the triangle is drawn only when no single setting
      // exists.
      g.setColor(new Color(255, 128, 128));
      Polygon p = new Polygon();
      p.addPoint(10, 15);
      p.addPoint( 4, 25);
      p.addPoint(16, 25);
      g.fillPolygon(p);
      g.setColor(Color.black);
      g.drawPolygon(p);
    }

    g.setColor(oldColor);                          //描画色を元に戻す
  }

  //選択された時に呼び出すメソッド
  final void select() {
    // Cells without a real day, 0 or less or still -100, ignore clicks.
    if (dayOfMonth > 0)
      listener.selectDate(year, month, dayOfMonth, dayOfWeek);
  }

  //日付が選択された時の処理 (-1 はその項目を問わない)
  public void selectDate(int mode, int selYear, int selMonth, int selDay) {
    // The mode is recorded even when it is not 0; in that case the selection is left as it was.
    settingFlag = mode;
    switch (mode) {
      case 0:
          // -1 works as a wildcard. For example, selectDate(0, -1, -1, 15) marks every cell
          // showing the 15th, whatever its year and month.
          if ((selYear == year || selYear == -1)
              && (selMonth == month || selMonth == -1)
              && (selDay == dayOfMonth || selDay == -1)) {
            selectFlag  = CAN_SET;
          }
          else
            selectFlag = NOT_SELECTED;
          break;
      default:
          break;
    }
  }

  //繰り返しが選択された時の処理
  public void selectDay(int mode, int selDay) {
    settingFlag = mode;
    // Only mode 1 changes selectFlag here. A matching weekday that already has a single setting
    // becomes CANNOT_SET, so it is drawn yellow.
    if (mode == 1) {
      if (dayOfWeek == selDay) {
        if (!singleSetting)
          selectFlag  = CAN_SET;
        else
          selectFlag = CANNOT_SET;
      } else
        selectFlag = NOT_SELECTED;
    }
  }

  //年・月・日・曜日のセット
  public void setDate(int yyyy, int mm, int dd, int day) {
    year = yyyy;
    month = mm;
    dayOfMonth = dd;
    dayOfWeek = day;
    // setDate repaints on its own, but the flag setters below do not, so a change made through
    // them shows only after a repaint.
    repaint();
  }

  //日付が設置可能か否かの設定
  public void setExistence(boolean check) {
    enabled = check;
  }

  //単発設定されているかの設定
  public void setSingleSetting(boolean check) {
    singleSetting = check;
  }

  //繰り返し設定されているかの設定
  public void setWeeklySetting(boolean check) {
    weeklySetting = check;
  }
}
