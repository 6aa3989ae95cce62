/*
 * Draws a small filled triangle (up, down, left or right) centred on a plain button, chosen by
 * setMark and painted over the normal button face.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;

import javax.swing.JButton;

/**
 *  マークを描くボタン（0:上向き三角 1:下向き三角 2:前へ 3:次へ）
 */
public class HsmMarkButton extends JButton {

  /**
   * Any value outside 0 to 3, including this initial -1, paints no mark because the polygon stays
   * empty.
   */
  int mark = -1;        //マークのパターン

  //コンストラクタ
  public HsmMarkButton() {
    setMargin(new java.awt.Insets(0, 0, 0, 0));
    setFocusPainted(false);
  }

  //画面描画
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    Color oldColor = g.getColor();                //描画色を一時保管
    g.setColor(isEnabled() ? Color.black : Color.gray);

    // The mark is centred in the button, whatever bounds the caller gives it.
    int cx = getWidth() / 2;
    int cy = getHeight() / 2;
    Polygon tri = new Polygon();
    // Example for a 20x20 button: cx=cy=10, so mark 0 fills (10,8), (7,12), (13,12), a triangle 6
    // wide and 4 high; marks 2 and 3 are 8 wide and 10 high.
    switch (mark) {
      case 0:                //上向き三角
        tri.addPoint(cx, cy - 2);
        tri.addPoint(cx - 3, cy + 2);
        tri.addPoint(cx + 3, cy + 2);
        break;
      case 1:              //下向き三角
        tri.addPoint(cx - 3, cy - 2);
        tri.addPoint(cx + 3, cy - 2);
        tri.addPoint(cx, cy + 2);
        break;
      case 2:              //左向き三角
        tri.addPoint(cx - 4, cy);
        tri.addPoint(cx + 4, cy - 5);
        tri.addPoint(cx + 4, cy + 5);
        break;
      case 3:              //右向き三角
        tri.addPoint(cx + 4, cy);
        tri.addPoint(cx - 4, cy - 5);
        tri.addPoint(cx - 4, cy + 5);
        break;
      default:
        break;
    }
    g.fillPolygon(tri);
    g.setColor(oldColor);    //描画色を元に戻す
  }

  //パターンを設定
  public void setMark(int mark) {
    this.mark = mark;
    repaint();
  }
}
