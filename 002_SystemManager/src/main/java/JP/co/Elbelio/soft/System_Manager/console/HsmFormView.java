package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmException;

import java.util.ResourceBundle;

import javax.swing.JPanel;

/**
 * FormViewクラス
 */
public class HsmFormView extends JPanel implements HsmInfoInterface {
	/**
	 * @uml.property  name="hsmDocument_"
	 * @uml.associationEnd  
	 */
	protected HsmDocument hsmDocument_;
	/**
	 * @uml.property  name="hsmResource_"
	 */
	protected static ResourceBundle hsmResource_;

	/**
	 * コンストラクタ
	 * @param hsmDocument_   メインクラス
	 */
	public HsmFormView(HsmDocument hsmDocument_) {
		this.hsmDocument_ = hsmDocument_;
		// hsmResource_ is static, so every new view reloads it for all views. Code that reads
		// HsmFormView.hsmResource_ directly needs at least one view constructed first.
		HsmFormView.hsmResource_ = HsmDocument.getResource();
	}

	/**
	 * 描画
	 * @throws JP.co.Elbelio.soft.System_Manager.data.HsmException
	 */
	public void draw() throws HsmException {
	}

	/**
	 * 再読込
	 */
	public void reload() {

	}

	/**
	 * メインクラスセット
	 * @param doc   メインクラス
	 */
	public void setHsmDocument( HsmDocument doc ){
		this.hsmDocument_ = doc;
	}

}
