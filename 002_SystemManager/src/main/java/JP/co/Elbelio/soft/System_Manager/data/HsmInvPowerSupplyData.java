/*
 * Collects the power supply detail form: two Vectors of table rows, one for power units and one
 * for voltages, plus three code objects for UPS run state, remaining battery and full charge.
 * initData first chains to HsmInvFormData, then passes each Vector to HsmData.initVector, and then
 * initializes each code object that is non-null.
 */
package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

//電源詳細フォームデータ情報を管理するクラス
public class HsmInvPowerSupplyData extends HsmInvFormData
{
                       //電源ユニット一覧の1つの表の情報
    public Vector PowerUnitData    = null,
                       //電圧一覧の1つの表の情報
                  VoltageList      = null;
    /**
     * The three code objects have no getters here, so readers use the public fields directly; each
     * stays null until its setter is called.
     */
    public HsmUrlData UpsOperateStateCode,    //ＵＰＳ運転状態データ
                  BartteryRestStateCode,      //バッテリ残量データ
                  BatteryFullCode;        //バッテリ満充電の有無データ


    /*コンストラクタ*/

    public HsmInvPowerSupplyData()
    {
    }


    /*ゲッターメソッド*/

    //電源ユニット一覧の1つの表の情報のゲッター
    public Vector getPowerUnitData()
    {
        return PowerUnitData;
    }

    //電圧一覧の1つの表の情報のゲッター
    public Vector getVoltageList()
    {
        return VoltageList;
    }


    /*セッターメソッド*/

    public void initData() throws HsmException
    {
        super.initData();
        HsmData.initVector(PowerUnitData);
        HsmData.initVector(VoltageList);
        // Each code object is optional, and a null one is skipped.
        if (UpsOperateStateCode != null) UpsOperateStateCode.initData();
        if (BartteryRestStateCode != null) BartteryRestStateCode.initData();
        if (BatteryFullCode != null) BatteryFullCode.initData();
    }

    //バッテリ残量データのセッター
    public void setBartteryRestStateCode(HsmUrlData RestcodeData)
    {
        BartteryRestStateCode = RestcodeData;
    }

    //バッテリ満充電の有無データのセッター
    public void setBatteryFullCode(HsmUrlData FullcodeData)
    {
        BatteryFullCode = FullcodeData;
    }

     //電源ユニット一覧の1つの表の情報のセッター
    public void setPowerUnitData(Vector datalist)
    {
        PowerUnitData = datalist;
    }

    //ＵＰＳ運転状態データのセッター
    public void setUpsOperateStateCode(HsmUrlData codeData)
    {
        UpsOperateStateCode = codeData;
    }


    //電圧一覧の1つの表の情報のセッター
    public void setVoltageList(Vector datalist)
    {
        VoltageList = datalist;
    }

}
