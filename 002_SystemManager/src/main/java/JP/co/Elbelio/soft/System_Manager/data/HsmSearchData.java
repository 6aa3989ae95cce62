package JP.co.Elbelio.soft.System_Manager.data;

/**
 *  検索共通データ
 */
public class HsmSearchData extends HsmData {
}
