package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmEvent;

import java.util.EventListener;

/**
 * HsmEventListenerの要件を定めたインターフェイス
 */
public interface HsmEventListener extends EventListener {

	/**
	 * イベント発生処理
	 * @param event HSMイベント
	 */
	public void eventOccurred(HsmEvent event);

}
