package JP.co.Elbelio.soft.System_Manager.data;

/**
 * コマンド実行結果データクラスです。<br>
 */
public class HsmCommandReply extends HsmData {}
