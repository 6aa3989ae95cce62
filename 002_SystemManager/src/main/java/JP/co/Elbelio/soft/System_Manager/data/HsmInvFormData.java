package JP.co.Elbelio.soft.System_Manager.data;

/**
 * Adds no fields or behaviour of its own. The screen data classes extend it as a shared base type.
 */
public class HsmInvFormData extends HsmInvData {
    
    /** Creates a new instance of HsmInvFormData */
    public HsmInvFormData() {
    }
    
}
