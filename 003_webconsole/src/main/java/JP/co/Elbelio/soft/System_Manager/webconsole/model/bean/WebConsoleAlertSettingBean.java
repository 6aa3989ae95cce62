/*
 * Carries the alert display setting for one user type and one alert number through plain getters
 * and setters, and renders both values as tag-wrapped text in toString.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.bean;

/** 
 * WebConsoleAlertSettingBeanクラス<BR>
 * アラート表示設定のDataBeanクラス。
 */
public class WebConsoleAlertSettingBean
{
    // 変数宣言
    private String userType;
    /**
     * Defaults to 0 until setAlertno is called.
     */
    private int alertno;

    /** userType取得メソッド

        @return String
                  ユーザタイプ
     */
    public String getUserType(){
        return userType;
    }

    /** userType設定メソッド
     
    */
    public void setUserType(String i_stUserType){
        this.userType = i_stUserType;
    }
    
    /** alertno取得メソッド

        @return int
                  AlertID
     */
    public int getAlertno(){
        return alertno;
    }

    /** alertno設定メソッド
     
    */
    public void setAlertno(int i_iAlertno){
        this.alertno = i_iAlertno;
    }
    
    /** オブジェクトの内部データを文字列として返す。
     
        @return String
    */
    public String toString()
    {
        StringBuffer bfStringBuffer = new StringBuffer();
        // The int is converted to text first; for example, alertno 15 is written as
        // <alertno>15</alertno>. A null userType is written as the placeholder.
        String stAlertno = String.valueOf(alertno);

        bfStringBuffer.append("<WebConsoleAlertSettingBean>");

        bfStringBuffer.append("<alertno>");
        bfStringBuffer.append((stAlertno != null) ? stAlertno : "@@@@@NULL_STRING@@@@@");
        bfStringBuffer.append("</alertno>");
        bfStringBuffer.append("<userType>");
        bfStringBuffer.append((userType != null) ? userType : "@@@@@NULL_STRING@@@@@");
        bfStringBuffer.append("</userType>");

        bfStringBuffer.append("</WebConsoleAlertSettingBean>");

        return bfStringBuffer.toString();
    }  
}
