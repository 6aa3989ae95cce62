package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

/**
 *
 * インベントリ情報のバスコンバータスロットデータ
 *クラスです。
 *<br>
 * 《１つ》バスコンバータスロットが複数のポート<br>
 * を持ち、それぞれのポート情報をVectorに格納します。<br>
 *
 * インベントリ管理の<br>
 * -プラットフォーム情報<br>
 * --<IMG src="planetSectionIcon.gif">バスコンバータ情報<br>
 * -- -《１つ》バスコンバータ情報スロット<br>
 * -- -- -物理ポート情報<br>
 * -- -- -- --《１つ》物理ポート情報<br>
 * -- -- -- --《１つ》物理ポート情報<br>
 * -- -- -- --《１つ》物理ポート情報<br>
 *
 * に対応するデータクラスです。<br>
 *
 * @see    JP.co.Elbelio.soft.System_Manager
 *                .data.HsmInvFormData
 * @see    JP.co.Elbelio.soft.System_Manager
 *                .data.HsmInvBusConverterPortData
 */
public class HsmInvBusConverterSlotData extends HsmInvFormData {

    ///  スロット(ポート)番号
    public int SlotNum;

    ///  バスコンバータポート情報（物理ポート情報）
    Vector hsmInvBusConverterPortData = null;

    /**
     * SlotNum is public, so it can be set without setSlotNum.
     */
    public int getSlotNum () {
        return this.SlotNum;
    }

    /**
     * The getter is getHsmInvBusConverterPortData, but the matching setter is named
     * setBusConverterPortData.
     */
    public Vector getHsmInvBusConverterPortData () {
        return this.hsmInvBusConverterPortData;
    }

    public void initData () throws HsmException {
        /**
         *
         * 親クラスとVector型のメンバを初期化します。
         *
         * @see    JP.co.Elbelio.soft.System_Manager
         *                .data.HsmData#initData()
         * @see    JP.co.Elbelio.soft.System_Manager
         *                .data.HsmInvBusConverterSlotData#hsmInvBusConverterPortData
         */
        // 親クラスの初期化呼び出し
        super.initData ();

        // Vector型メンバの初期化
        initVector (this.hsmInvBusConverterPortData);
    }

    /**
     * Elements are expected to be HsmInvBusConverterPortData. The Vector is stored without
     * copying.
     */
    public void setBusConverterPortData (Vector data) {
        this.hsmInvBusConverterPortData = data;
    }

    public void setSlotNum (int data) {
        this.SlotNum = data;
    }
}
