/*
 * Returns Struts MessageResources for a bundle named by a key inside this same common package.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.common;

import org.apache.struts.util.MessageResources;

/**
 * リソースバンドラクラス
 *
 */
public class ResourceBundler {

	/**
	 * リソースバンドルを取得する
	 * 
	 * @param    (String) key
	 * @return   (MessageResources) リソースバンドル
	 * 
	 */
	public static MessageResources getResourceBundle(String key) {

		// With the key messageResources, as WcException passes it, the bundle name becomes
		// JP.co.Elbelio.soft.System_Manager.webconsole.common.messageResources.
		return MessageResources.getMessageResources("JP.co.Elbelio.soft.System_Manager.webconsole.common."+key);
	}
}
