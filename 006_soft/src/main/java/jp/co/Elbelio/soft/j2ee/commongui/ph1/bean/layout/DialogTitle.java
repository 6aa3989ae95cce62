/*
 * Holds four strings for a dialog title: its text and tip, and an object name with its own tip.
 * The setters store values unchanged, and the getters return them.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.layout;

public class DialogTitle {

    public String getText(){
    	return this.text; };
    public String getTip()  {
    	return this.tip;
    };
    public String getObjectName()    { return this.objectName; };
    public String getObjectNameTip() {
    	return this.objectNameTip;
    };

    public void setText(String text){
    	this.text = text;
    };
    public void setTip(String tip)  {
    	this.tip = tip;
    };
    public void setObjectName(String objectName)   {
    	this.objectName = objectName;
    };
    public void setObjectNameTip(String objectNameTip){
    	this.objectNameTip = objectNameTip;
    };
  
    private String text;
    private String tip;
    private String objectName;
    private String objectNameTip;
}
