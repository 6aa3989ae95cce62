/*
 * Adds measured and rated voltage strings to a voltage list entry; both stay null until set and
 * are kept as text, not parsed.
 */
package JP.co.Elbelio.soft.System_Manager.data;

//電圧詳細フォームデータ情報を管理するクラス
public class HsmInvVoltageData extends HsmInvVoltageList
{
    public String NowPow,        //測定電圧
                  TellPow;       //定格電圧


    /*コンストラクタ*/

    public HsmInvVoltageData()
    {
    }


    /*セッターメソッド*/

   //測定電圧のセッター
    public void setNowPow(String nowPow)
    {
        NowPow = nowPow;
    }


    //定格電圧のセッター
    public void setTellPow(String tellPow)
    {
        TellPow = tellPow;
    }

}
