/*
 * Holds one voltage table: a main/sub power flag and a Vector of its rows. initData initializes
 * the HsmInvFormData base, then passes the row Vector to HsmData.initVector.
 */
package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

//電圧一覧フォームデータ情報を管理するクラス
public class HsmInvVoltageList extends HsmInvFormData
{
    public int flgMainSub;            //主電源・副電源の区別フラグ




    /**
     * Starts null until setVoltageData stores the caller's Vector; the getter returns that same
     * reference.
     */
    public Vector VoltageData   = null;    //電圧一覧の1つの表の情報

    /*コンストラクタ*/

    public HsmInvVoltageList()
    {
    }


    /*ゲッターメソッド*/

   //主電源・副電源の区別フラグのゲッター
    public int getMainSubFlag()
    {
        return flgMainSub;
    }



    //電圧一覧の1つの表の情報にアクセスするゲッター
    public Vector getVoltageData()
    {
        return VoltageData;
    }

    public void initData() throws HsmException
    {
        super.initData();
        HsmData.initVector(VoltageData);
    }

    /*セッターメソッド*/

    //主電源・副電源の区別フラグのセッター
    public void setMainSubFlag(int uType)
    {
        flgMainSub = uType;
    }



     //電圧一覧の1つの表の情報のセッター
    public void setVoltageData(Vector datalist)
    {
        VoltageData = datalist;
    }

}
