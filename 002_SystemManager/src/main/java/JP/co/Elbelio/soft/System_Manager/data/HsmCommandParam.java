package JP.co.Elbelio.soft.System_Manager.data;

/**
 * コマンドパラメータデータクラスです。<br>
 */
public class HsmCommandParam extends HsmData {}
