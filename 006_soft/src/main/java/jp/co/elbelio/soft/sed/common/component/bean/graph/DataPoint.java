package jp.co.elbelio.soft.sed.common.component.bean.graph;

/**
 * グラフ要素(点)を表すJavaBeanです。<br>
 */
public class DataPoint {
	private double valueX = 0; //値(X軸)
	private double valueY = 0; //値(Y軸)

	/**
	 * The no-argument form leaves the point at (0, 0). Any double is accepted for either axis.
	 */
	public DataPoint() {
	}

	/**
	 * コンストラクター<br>
	 * 点の値(X軸、Y軸)を設定する。<br>
	 *
	 * @param x
	 *            X軸の値
	 * @param y
	 *            Y軸の値
	 */
	public DataPoint(double x, double y) {
		this.valueX = x;
		this.valueY = y;
	}

	/**
	 * 点のX軸の値を設定する。<br>
	 *
	 * @param x
	 *            軸(X軸)の値
	 */
	public void setValueX(double x) {
		this.valueX = x;
	}

	/**
	 * 点のY軸の値を設定する。<br>
	 *
	 * @param y
	 *            軸(Y軸)の値
	 */
	public void setValueY(double y) {
		this.valueY = y;
	}

	/**
	 * 点のX軸の値を返す。<br>
	 *
	 * @return x 軸(X軸)の値
	 */
	public double getValueX() {
		return this.valueX;
	}

	/**
	 * 点のY軸の値を返す。<br>
	 *
	 * @return y 軸(Y軸)の値
	 */
	public double getValueY() {
		return this.valueY;
	}
}
