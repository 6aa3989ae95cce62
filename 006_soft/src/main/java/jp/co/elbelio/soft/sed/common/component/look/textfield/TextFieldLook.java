package jp.co.elbelio.soft.sed.common.component.look.textfield;

/**
 * テキストフィールドの見た目を決める部品.
 */
public class TextFieldLook {
    /**
     * As in the text area look, both values start null and are stored and returned exactly as
     * given, with no validation.
     */
    private String look = null;
    private String input = null;

    /**
     * Returns property TextField_input value.
     */
    public String getTextField_input() {
        return this.input;
    }

    /**
     * Returns property TextField_look value.
     */
    public String getTextField_look() {
        return this.look;
    }

    /**
     * Set TextField_look.
     *
     * @param look look
     */
    public void setTextField_look(final String look) {
        this.look = look;
    }

    /**
     * Set TextField_input.
     *
     * @param input input
     */
    public void setTextField_input(final String input) {
        this.input = input;
    }
}
