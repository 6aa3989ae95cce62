package JP.co.Elbelio.soft.System_Manager.webconsole.model.request;

//リクエストクラス<BR>
//  アラートログ画面取得リクエストを定義する<BR>
public class AlertLogPageAcquisitionRequest extends Request {

}
