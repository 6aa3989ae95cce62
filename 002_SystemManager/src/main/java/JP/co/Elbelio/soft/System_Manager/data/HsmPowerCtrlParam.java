package JP.co.Elbelio.soft.System_Manager.data;

/**
 * 遠隔電源投入・切断にて使用するデータ構造体
 */
public class HsmPowerCtrlParam extends HsmHostOperationParam {

  /** 電源コマンド */
  int command_;

  /** 電源操作オプション */
  int option_;

}
