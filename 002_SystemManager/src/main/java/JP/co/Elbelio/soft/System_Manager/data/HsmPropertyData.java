package JP.co.Elbelio.soft.System_Manager.data;

/**
 * データプロパティクラス
 */
public class HsmPropertyData extends HsmData {
    
}
