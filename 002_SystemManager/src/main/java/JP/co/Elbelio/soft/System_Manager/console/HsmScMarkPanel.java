/*
 * Paints one small legend mark, chosen by a code from 0 to 5, filled with a given colour and
 * outlined in black within about a 20 by 20 area. setMark stores the code and colour but does not
 * repaint, and a code outside 0 to 5 draws nothing.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;

import javax.swing.JPanel;

/**
 *  マークのパターンを判定
 */

public class HsmScMarkPanel extends JPanel {

  static final int CIRCLE      = 0;
  static final int TRIANGLE    = 1;
  static final int REV_TRIANGLE= 2;
  static final int SQUARE      = 3;
  static final int DIAMOND     = 4;
  static final int STAR        = 5;

  /**
   * An int defaults to 0, so a panel whose mark was never set draws a circle.
   */
  int mark;             //マークのパターン
  Color drawing;        //マークを描く色

  //コンストラクタ
  HsmScMarkPanel() {}

  //画面描画
  public void paint(Graphics g) {
    Color oldColor = g.getColor();                //描画色を一時保管
    // Each shape is filled in this colour, then outlined in black; the incoming colour is restored
    // at the end.
    g.setColor(drawing);

    switch (mark) {
      case CIRCLE:            //丸
        g.fillOval(5, 5, 10, 10);
        g.setColor(Color.black);
        g.drawOval(5, 5, 10, 10);
        break;
      case TRIANGLE:          //上向き三角
        Polygon tri = new Polygon();
        tri.addPoint(10, 5);
        tri.addPoint( 4, 15);
        tri.addPoint(16, 15);
        g.fillPolygon(tri);
        g.setColor(Color.black);
        g.drawPolygon(tri);
        break;
      case REV_TRIANGLE:      //下向き三角
        Polygon rev_tri = new Polygon();
        rev_tri.addPoint( 4,  5);
        rev_tri.addPoint(10, 15);
        rev_tri.addPoint(16,  5);
        g.fillPolygon(rev_tri);
        g.setColor(Color.black);
        g.drawPolygon(rev_tri);
        break;
      case SQUARE:            //四角
        // The corners run from (4, 6) to (14, 15), so the square is 10 wide and 9 high.
        Polygon square = new Polygon();
        square.addPoint( 4,  6);
        square.addPoint( 4, 15);
        square.addPoint(14, 15);
        square.addPoint(14,  6);
        g.fillPolygon(square);
        g.setColor(Color.black);
        g.drawPolygon(square);
        break;
      case DIAMOND:           //ダイヤ
        Polygon dia = new Polygon();
        dia.addPoint(10,  5);
        dia.addPoint( 3, 10);
        dia.addPoint(10, 15);
        dia.addPoint(17, 10);
        g.fillPolygon(dia);
        g.setColor(Color.black);
        g.drawPolygon(dia);
        break;
      case STAR:              //星
        Polygon star = new Polygon();
        // The ten points alternate between outer tips and inner corners around (10, 10), which
        // gives a five-pointed star.
        star.addPoint(10,  5);
        star.addPoint(9,   8);
        star.addPoint(3,   9);
        star.addPoint(8,  11);
        star.addPoint(5,  15);
        star.addPoint(10, 12);
        star.addPoint(15, 15);
        star.addPoint(12, 11);
        star.addPoint(17,  9);
        star.addPoint(11,  8);
        g.fillPolygon(star);
        g.setColor(Color.black);
        g.drawPolygon(star);
        break;
      default:
        break;
    }

    g.setColor(oldColor);    //描画色を元に戻す
  }

  //パターンと色を設定
  public void setMark(int mark, Color color) {
    // There is no repaint here, so a caller must repaint for the new mark to show.
    this.mark = mark;
    this.drawing = color;
  }
}
