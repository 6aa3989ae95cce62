/*
 * Holds two background image settings for action buttons, one for input buttons and one for IMG
 * buttons. Each is kept in its own field with a getter and setter, and nothing validates or
 * derives the values.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.look.actbutton;

public class ActionButtonLook {

    /** inputボタン背景。 */
    private String action_button_image;
    /** IMGボタン背景。 */
    private String action_button_IMG;

    public String getAction_button_image() {
        return action_button_image;
    }
    public void setAction_button_image(String action_button_image) {
        this.action_button_image = action_button_image;
    }
    public String getAction_button_IMG() {
        return action_button_IMG;
    }
    public void setAction_button_IMG(String action_button_IMG) {
        this.action_button_IMG = action_button_IMG;
    }





}
