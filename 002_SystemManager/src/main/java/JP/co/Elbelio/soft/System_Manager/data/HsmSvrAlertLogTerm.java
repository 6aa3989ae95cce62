/*
 * Holds a server alert log term as public start and end day ints. Both stay -1 until set. The
 * setters store the given day unchanged, and callers may also assign the fields directly.
 */
package JP.co.Elbelio.soft.System_Manager.data;

public class HsmSvrAlertLogTerm {

    //-------------------------------------------
    // メンバ変数
    //-------------------------------------------
    public int		StartDay = -1;	// 開始日
    public int		EndDay = -1;	// 終了日

    //-------------------------------------------
    // コンストラクタ
    //-------------------------------------------
    public HsmSvrAlertLogTerm() {
    }

    //-------------------------------------------
    // メソッド
    //-------------------------------------------
    /**
     * 終了日を格納します。
     * @param day 
     */
    public void setEndDay(int day) {
	EndDay = day;
    }

    /**
     * 開始日を格納します。
     * @param day 
     */
    public void setStartDay(int day) {
	StartDay = day;
    }

}
