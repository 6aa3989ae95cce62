/*
 * One physical port of a bus converter slot: port number, state icon and state text. The fields
 * are public, so callers may read or write them directly as well as through the getters and
 * setters, which only pass references and values through. initData initializes the parent and then
 * the state icon.
 */
package JP.co.Elbelio.soft.System_Manager.data;

/**
 *
 * インベントリ情報のバスコンバータポートデータクラスです。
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
 * Vector型のメンバを持たず、ポート番号、ポート状態表示コード、<br>
 * ポート状態表示文字列のみを持ちます。<br>
 *
 * @see    JP.co.Elbelio.soft.System_Manager
 *                .data.HsmInvFormData
 * @see    JP.co.Elbelio.soft.System_Manager
 *                .data.HsmInvBusConverterSlotData
 */
public class HsmInvBusConverterPortData extends HsmInvFormData  {

    /// ポート番号
    public int PortNo;

    /// ポート状態表示コード
    public HsmUrlData PortStateCode;


    /// ポート状態表示文字列
    public String PortStateString;

    public int getPortNo () {
        return this.PortNo;
    }

    public HsmUrlData getPortStateCode () {
        return this.PortStateCode;
    }

    public String getPortStateString () {
        return this.PortStateString;
    }

    /**
     * A null state icon is skipped, so only a port that has an icon gets it initialized; the port
     * number and text are not reset here.
     */
    public void initData () throws HsmException {
        super.initData ();

        if ( this.PortStateCode != null ) {
            this.PortStateCode.initData ();
        }
    }

    public void setPortNo (int type) {
        this.PortNo = type;
    }

    public void setPortStateCode (HsmUrlData data) {
        this.PortStateCode = data;
    }

    public void setPortStateString (String data) {
        this.PortStateString = data;
    }
}
