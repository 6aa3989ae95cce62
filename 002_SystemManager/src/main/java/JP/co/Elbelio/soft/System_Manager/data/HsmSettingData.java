package JP.co.Elbelio.soft.System_Manager.data;

/**
 * 各設定データ格納用
 */
public class HsmSettingData extends HsmData {

}
