package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

/**
 *
 * インベントリ情報のバスコンバータ情報データクラスです。
 *<br>
 * インベントリ管理の<br>
 * -プラットフォーム情報<br>
 * --<IMG src="planetSectionIcon.gif">バスコンバータ情報<br>
 * -- -《１つ》バスコンバータ情報スロット<br>
 * -- -- -物理ポート情報<br>
 * -- -- -- --《１つ》物理ポート情報<br>
 * -- -- -- --《１つ》物理ポート情報<br>
 * -- -- -- --《１つ》物理ポート情報<br>
 *
 * に対応するデータクラスです。
 *<br>
 * バスコンバータ情報スロットのデータクラスを
 * Vectorに格納して管理します。
 *
 * @see    JP.co.Elbelio.soft.System_Manager
 *                .data.HsmInvFormData
 * @see    JP.co.Elbelio.soft.System_Manager
 *                .data.HsmInvBusConverterSlotData
 */
public class HsmInvBusConverterData extends HsmInvFormData {

    ///  《１つ》バスコンバータ情報スロット情報
    Vector BusConvertSlotData = null;

    /**
     * Elements are expected to be HsmInvBusConverterSlotData, one per slot.
     */
    public Vector getBusConvertSlotData () {
        return this.BusConvertSlotData;
    }

    public void initData () throws HsmException {
        /**
         *
         * 初期化を行う。
         *
         * ターゲットデータの初期化を行い、親クラスの
         * 初期化も行う。
         *
         * @see    JP.co.Elbelio.soft.System_Manager
         *                .data.HsmData#initData()
         * @see    JP.co.Elbelio.soft.System_Manager
         *                .data.HsmInvBusConverterData#BusConvertSlotData
         */
        // 親クラスの初期化
        super.initData ();

        // Only the slot vector is handed on. Each slot's own port vector is initialized by that
        // slot's initData.
        initVector (this.BusConvertSlotData);
    }

    /**
     * Stores the caller's Vector itself, without copying it.
     */
    public void setBusConvertSlotData (Vector busConvertSlotData) {
        this.BusConvertSlotData = busConvertSlotData;
    }
}
