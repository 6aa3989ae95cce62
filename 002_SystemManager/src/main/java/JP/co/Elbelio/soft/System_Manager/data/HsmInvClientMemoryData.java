/*
 * Inventory data for client memory: the allocated memory size text and a Vector of memory slot
 * entries. AllMemorySize has a setter but no getter, so readers use the public field, while the
 * slot Vector is reachable through both its field and getMemorySlotData. initData initializes the
 * parent and then the slot Vector, leaving the size text alone.
 */
package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

/**
 *
 * インベントリ情報のクライアントメモリデータクラスです。
 *<br>
 * インベントリ管理の<br>
 * -プラットフォーム情報<br>
 * --<IMG src="planetSectionIcon.gif">クライアントメモリ情報<br>
 * -- - -《１つ》クライアントメモリスロット情報<br>
 * -- -- --《１つ》クライアントメモリスロット１<br>
 * -- -- --《１つ》クライアントメモリスロット２<br>
 * -- -- --《１つ》クライアントメモリスロット３<br>
 * -- -- --《１つ》クライアントメモリスロット４<br>
 *
 * に対応するデータクラスです。<br>
 * 割り当てメモリサイズと、クライアントメモリスロットの<br>
 * 情報を格納するVectorを持ちます。<br>
 *
 * @see    JP.co.Elbelio.soft.System_Manager
 *                .data.HsmInvFormData
 */
public class HsmInvClientMemoryData extends HsmInvFormData {

    // 割り当てメモリサイズ
    public String AllMemorySize;

    // クライアントメモリスロット
    public Vector MemorySlotData = null;

    public Vector getMemorySlotData () {
        return this.MemorySlotData;
    }

    public void initData () throws HsmException {
        super.initData ();
        initVector (this.MemorySlotData);
    }

    public void setAllMemorySize (String size) {
        this.AllMemorySize = size;
    }

    public void setMemorySlotData (Vector slot) {
        this.MemorySlotData = slot;
    }
}
