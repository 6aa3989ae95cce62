/*
 * Bundles a message, an options array and an initial value in public fields.
 */
package JP.co.Elbelio.soft.System_Manager.data;

public class HsmCheck extends HsmData {
	public Object message_;
	public Object[] options_;
	public Object initialValue_;

	public HsmCheck(Object message_,Object[] options_,Object initialValue_) {
		this.message_ = message_;
		this.options_ = options_;
		this.initialValue_ = initialValue_;
	}
	
}
