/*
 * Holds one power unit row: its number and a state icon object. initData initializes the
 * HsmInvFormData base first, then the icon only if one was set.
 */
package JP.co.Elbelio.soft.System_Manager.data;

//電源ユニットフォームデータ情報を管理するクラス
public class HsmInvPowerUnitData extends HsmInvFormData
{
    /**
     * Defaults to 0 until setPowerUnitNo is called.
     */
    public int PowerUnitNo;         //電源ユニット番号
    public HsmUrlData PowerUnitStateIcon;     //電源ユニット状態データ

    /*コンストラクタ*/

    public HsmInvPowerUnitData()
    {
    }

    /*セッターメソッド*/

    public void initData() throws HsmException
    {
        super.initData();
        if (PowerUnitStateIcon != null) PowerUnitStateIcon.initData();
    }

    //電源ユニット番号のセッター
    public void setPowerUnitNo(int num)
    {
        PowerUnitNo = num;
    }

    //電源ユニット状態データのセッター
    public void setPowerUnitStateIcon(HsmUrlData stateIconData)
    {
        PowerUnitStateIcon = stateIconData;
    }

}
