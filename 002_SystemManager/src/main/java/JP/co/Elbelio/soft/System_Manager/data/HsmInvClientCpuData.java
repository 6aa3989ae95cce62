/*
 * Inventory data for a client CPU: processor name, maximum speed and system cache size as public
 * strings with setters only, and a Vector held in ProcessorNum, set through setProcessorNums and
 * read through getProcessorNum. initData initializes the parent and then that Vector; the strings
 * are read straight from the public fields.
 */
package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

/**
 *
 * インベントリ情報のクライアントCPUデータクラスです。
 *<br>
 * 固定フォーム形式のデータ形式です。<br>
 *
 * @see    JP.co.Elbelio.soft.System_Manager
 *                .data.HsmInvFormData
 */
public class HsmInvClientCpuData extends HsmInvFormData {

    /// プロセッサ名
    public String ProcessorName;

    /// 最大周波数
    public String MaxSpeed;

    /// システムキャッシュサイズ
    public String SystemCashSize;

    /// プロセッサ情報
    public Vector ProcessorNum = null;

    public Vector getProcessorNum () {
        return this.ProcessorNum;
    }

    public void initData () throws HsmException {
        super.initData ();
        initVector (this.ProcessorNum);
    }

    public void setMaxSpeed (String speed) {
        this.MaxSpeed = speed;
    }

    public void setProcessorName (String name) {
        this.ProcessorName = name;
    }

    public void setProcessorNums (Vector num) {
        this.ProcessorNum = num;
    }

    public void setSystemCashSize (String size) {
        this.SystemCashSize = size;
    }
}
