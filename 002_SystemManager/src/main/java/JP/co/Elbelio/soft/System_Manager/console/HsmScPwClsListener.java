/*
 * Callback for turning a schedule dialog's [設定] button on or off.
 */
package JP.co.Elbelio.soft.System_Manager.console;

/**
 *
 * [設定]ボタンＯＮ／ＯＦＦ設定用のリスナーインターフェース
 *
 */
public interface HsmScPwClsListener {
	public void setSettingButton(boolean flag);
}
