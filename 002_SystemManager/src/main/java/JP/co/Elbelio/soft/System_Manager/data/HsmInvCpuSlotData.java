/*
 * Inventory data for one CPU slot: slot number plus mounted, temperature and fan state icons, all
 * public fields with setters and no getters, so readers use the fields directly.
 */
package JP.co.Elbelio.soft.System_Manager.data;

/**
 *
 * インベントリ情報のCPUスロットデータクラスです。
 *<br>
 * インベントリ管理の<br>
 * -プラットフォーム情報<br>
 * --CPU情報<br>
 * -- -《１つ》CPUスロット情報<br>
 * -- -- --《１つ》CPUスロット<br>
 *
 *に対応するデータクラスです。
 *
 * @see    JP.co.Elbelio.soft.System_Manager
 *                .data.HsmInvFormData
 */
public class HsmInvCpuSlotData extends HsmInvFormData {

    /// スロット番号
    public int SlotNo;

    /// 装着有無状態表示
    public HsmUrlData SlotPut;

    /// 温度の状態表示
    public HsmUrlData SlotTempState;

    /// FANの状態表示
    public HsmUrlData SlotFanState;

    /**
     * After the parent, each non-null icon is initialized in the order mounted, temperature, fan;
     * a missing icon is skipped, and an HsmException from one leaves the following icons
     * uninitialized.
     */
    public void initData () throws HsmException {
        super.initData ();

        if ( this.SlotPut != null ) {
            this.SlotPut.initData ();
        }

        if ( this.SlotTempState != null ) {
            this.SlotTempState.initData ();
        }

        if ( this.SlotFanState != null ) {
            this.SlotFanState.initData ();
        }
    }

    public void setSlotFanState (HsmUrlData fan) {
        this.SlotFanState = fan;
    }

    public void setSlotNo (int type) {
        this.SlotNo = type;
    }

    public void setSlotPut (HsmUrlData put) {
        this.SlotPut = put;
    }

    public void setSlotTempState (HsmUrlData temp) {
        this.SlotTempState = temp;
    }
}
