/*
 * Plain holder of four strings with matching get/set pairs; fields start null, setters overwrite
 * without checks, and getters return whatever was last stored.
 */
package jp.co.elbelio.soft.sed.common.component.look.combobox;

public class ComboBoxLook {


    // コンボボックス全体の外観
    private String look = null;
    // テキスト領域の外観
    private String text = null;
    // リスト領域の外観
    private String list = null;
    // 項目の外観
    private String item = null;


    /**
     * Does nothing beyond the field initializers, so a fresh instance returns null from every
     * getter until the matching setter is called.
     */
    public ComboBoxLook() {
    }


    public String getComboBox_item() {
        return item;
    }
    public String getComboBox_list() {
        return list;
    }
    public String getComboBox_look() {
        return look;
    }
    public String getComboBox_text() {
        return text;
    }
    public void setComboBox_item(String item) {
        this.item=item;
    }
    public void setComboBox_list(String list) {
        this.list=list;
    }
    public void setComboBox_look(String look) {
        this.look=look;
    }
    public void setComboBox_text(String text) {
        this.text=text;
    }
}
