package JP.co.Elbelio.soft.System_Manager.data;

/**
 *
 * インベントリ情報のデータクラスです。<br>
 * このクラスがサポートする対象のクラス図<br>
 * <br>
 * インベントリ管理<br>
 * <br>
 * <img src="Uml_Inventory.gif">
 *
 */
public class HsmInvData extends HsmData {

    /**
     * Adds nothing to HsmData and only serves as a common type.
     */
    public  HsmInvData () {
    }
}
