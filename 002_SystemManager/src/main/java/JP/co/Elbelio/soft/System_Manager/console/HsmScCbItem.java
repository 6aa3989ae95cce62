package JP.co.Elbelio.soft.System_Manager.console;

/**
 * コンボボックス項目の各データを格納するクラス
 */
public class HsmScCbItem {
/**
 * 設定値
 */
    private int    setting;
/**
 * ノード選択
 */
    private int    nodeSelect;
/**
 * 画面表示用文字列
 */
    private String strDisplay = new String();

/**
 * ノード選択値を返す
 * @return ノード選択値
 */
    public int getNodeSelect() {
        return ( nodeSelect );
    }
/**
 * 設定値を返す
 * @return 設定値
 */
    public int getSetting() {
        return ( setting );
    }
/**
 * ノード選択値をセットする
 * @param nodeSelect : ノード選択値
 */
    public void setNodeSelect(int nodeSelect) {
        this.nodeSelect = nodeSelect;
    }
/**
 * 設定値をセットする
 * @param setting : 設定値
 */
    public void setSetting(int setting) {
        this.setting = setting;
    }
/**
 * 画面表示用文字列をセットする
 * @param strDisplay : 画面表示用文字列
 */
    public void setStrDisplay(String strDisplay) {
        this.strDisplay = strDisplay;
    }
/**
 * 表示文字列を返す
 * @return 表示文字列
 */
    public String toString() {
        // Returns strDisplay as set; it is empty until setStrDisplay is called.
        return( strDisplay );
    }
}
