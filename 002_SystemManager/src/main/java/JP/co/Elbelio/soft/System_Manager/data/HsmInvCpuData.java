/*
 * Inventory data for the CPU section: processor count, name, maximum speed, coprocessor and system
 * cache size as public strings, plus a package-private Vector of CPU slot entries reached through
 * getCpuSlot and setCpuSlot. Unlike HsmInvClientCpuData, ProcessorNum here is a String. The string
 * fields have setters only and are read directly.
 */
package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

/**
 *
 * インベントリ情報のCPUデータクラスです。
 *<br>
 * インベントリ管理の<br>
 * -プラットフォーム情報<br>
 * --CPU情報<br>
 * -- -《１つ》CPUスロット情報<br>
 * -- -- --《１つ》CPUスロット<br>
 *
 *に対応するデータクラスです。<br>
 *固定フォーム形式のCPU情報データと、<br>
 *CPUスロット情報を格納するVector型メンバを<br>
 *１つ持ちます。<br>
 *
 * @see    JP.co.Elbelio.soft.System_Manager
 *                .data.HsmInvFormData
 * @see    JP.co.Elbelio.soft.System_Manager
 *                .data.HsmInvCpuSlotData
 */
public class HsmInvCpuData extends HsmInvFormData {

    /// プロセッサ台数
    public String ProcessorNum;

    /// プロセッサ名
    public String ProcessorName;

    /// 最大周波数
    public String MaxSpeed;

    /// コプロセッサ
    public String CoProcessor;

    /// システムキャッシュサイズ
    public String SystemCashSize;

    ///  CPU毎の状態
    Vector CpuSlotData = null;

    public Vector getCpuSlot () {
        return CpuSlotData;
    }

    /**
     * Only the slot Vector goes to initVector after the parent initialization; the five strings
     * keep their values.
     */
    public void initData () throws HsmException {
        super.initData ();
        initVector (CpuSlotData);
    }

    public void setCoProcessor (String copro) {
        this.CoProcessor = copro;
    }

    public void setCpuSlot (Vector slot) {
        this.CpuSlotData = slot;
    }

    public void setMaxSpeed (String speed) {
        this.MaxSpeed = speed;
    }

    public void setProcessorName (String name) {
        this.ProcessorName = name;
    }

    public void setProcessorNum (String num) {
        this.ProcessorNum = num;
    }

    public void setSystemCashSize (String size) {
        this.SystemCashSize = size;
    }
}
