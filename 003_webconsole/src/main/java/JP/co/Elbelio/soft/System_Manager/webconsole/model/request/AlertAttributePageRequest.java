package JP.co.Elbelio.soft.System_Manager.webconsole.model.request;

//リクエストクラス<BR>
//  アラート画面取得リクエストを定義する<BR>
public class AlertAttributePageRequest extends Request {

}
