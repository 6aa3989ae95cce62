/*
 * Holds one Mylex disk array physical device's attributes as public fields, with setters to fill
 * them and getters to read them, plus a status icon object. initData runs the base HsmData
 * initialization first and then the icon's own initData, skipping the icon when none has been set.
 */
package JP.co.Elbelio.soft.System_Manager.data;

//DISKアレイ(Mylex)フォームデータ情報を管理するクラス
public class HsmInvMylexDiskArrayPhysicalCompData extends HsmData
{
    /**
     * Plain ints default to 0 until set; the fields are public, so callers may write them directly
     * without going through the setters.
     */
    public int    deviceType, operationalState,
                  busId, targetId, physicalSize;
    public String logicalDriveList;
    public HsmUrlData  mylexPhysicalStatusIcon;

    /*コンストラクタ*/

    public HsmInvMylexDiskArrayPhysicalCompData()
    {
    }

    /*ゲッターメソッド*/

    //バスIDのゲッター
    public int getBusId()
    {
        return busId;
    }

    //論理ドライブ情報のゲッター
    public String getLogicalDriveList()
    {
        return logicalDriveList;
    }

    //物理デバイスタイプのゲッター
    public int getMylexDeviceType()
    {
        return deviceType;
    }

    //運用状態のゲッター
    public int getMylexOperationalState()
    {
        return operationalState;
    }

    //状態アイコンデータを取得するゲッター
    public HsmUrlData getMylexPhysicalStatusIcon()
    {
        return mylexPhysicalStatusIcon;
    }

    //物理デバイスサイズのゲッター
    public int getPhysicalSize()
    {
        return physicalSize;
    }

    //ターゲットIDのゲッター
    public int getTargetId()
    {
        return targetId;
    }

    /*セッターメソッド*/

    public void initData() throws HsmException
    {
        super.initData();
        // The icon is optional, so a null icon is skipped rather than initialized.
        if (mylexPhysicalStatusIcon != null) mylexPhysicalStatusIcon.initData();
    }

    //バスIDのセッター
    public void setBusId(int i)
    {
        busId = i;
    }

    //論理ドライブ情報のセッター
    public void setLogDriveList(String s)
    {
        // The setter and getter names differ (setLogDriveList and getLogicalDriveList), but both
        // use the same logicalDriveList field.
        logicalDriveList = s;
    }

    //物理デバイスタイプのセッター
    public void setMylexDeviceType(int i)
    {
        deviceType = i;
    }

    //運用状態のセッター
    public void setMylexOperationalState(int i)
    {
        operationalState = i;
    }

    //物理デバイスサイズのセッター
    public void setPhysicalSize(int i)
    {
        physicalSize = i;
    }

    //状態アイコンデータのセッター
    public void setPhysicalStatusIcon(HsmUrlData icon)
    {
        mylexPhysicalStatusIcon = icon;
    }

    //ターゲットIDのセッター
    public void setTargetId(int i)
    {
        targetId = i;
    }
}
