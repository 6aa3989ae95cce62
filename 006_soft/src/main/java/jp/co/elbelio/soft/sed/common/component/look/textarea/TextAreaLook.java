package jp.co.elbelio.soft.sed.common.component.look.textarea;

/**
 * テキストエリアの見た目を決める部品.
 */
public class TextAreaLook {
    /**
     * Both values stay null until their setters run; the getters return whatever was stored, null
     * included, with no default and no check.
     */
    private String look = null;
    private String input = null;

    /**
     * Returns the value of property TextArea_input.
     */
    public String getTextArea_input() {
        return this.input;
    }

    /**
     * Returns the value of property TextArea_look.
     */
    public String getTextArea_look() {
        return this.look;
    }

    /**
     * Set the value of property TextArea_look.
     */
    public void setTextArea_look(final String look) {
        this.look = look;
    }

    /**
     * Set the value of property TextArea_input.
     */
    public void setTextArea_input(final String input) {
        this.input = input;
    }
}
