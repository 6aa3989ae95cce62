/*
 * Mutable holder for three independent strings, each read and replaced through its own get/set
 * pair, with no checks or defaults beyond null.
 */
package jp.co.elbelio.soft.sed.common.component.look.checkbox;

/**
 * <p>タイトル: チェックボックスの外観を格納するクラス</p>
 * <p>説明: ファイル読み込み後受渡しで使用する</p>
 */
public class CheckBoxLook {

    // 外観
    private String look = null;
    // チェック部分の画像
    private String image = null;
    // チェック部分の文字
    private String text = null;


    /**
     * <p>コンストラクタ</p>
     * <p>メンバ変数をnullで初期化する</p>
     *
     */
    public CheckBoxLook() {
    }
    //CheckBoxLookのgetter
    public String getCheckBox_look(){
        // Under JavaBeans naming these accessors expose the properties checkBox_look,
        // checkBox_image and checkBox_text rather than the field names, so renaming a method
        // changes the property name.
        return this.look;
    }
    public String getCheckBox_image(){
        return this.image;
    }
    public String getCheckBox_text(){
        return this.text;
    }


    //CheckBoxLookのsetter
    public void setCheckBox_look(String look){
        this.look=look;
    }
    public void setCheckBox_image(String image){
        this.image=image;
    }
    public void setCheckBox_text(String text){
        this.text=text;
    }
}
