/*
 * Holds one button's text, null until setText is called.
 */
package JP.co.Elbelio.soft.System_Manager.data;

public class HsmButtonData extends HsmData {
	String text;
	
	public String getText() {
		return text;
	}
	
	public void setText(String text) {
		this.text = text;
	}

}
