/*
 * Holds one report database setting: a usage flag, a data source name and a driver name, each read
 * and set through plain accessors.
 */
package JP.co.Elbelio.soft.System_Manager.data;

/**
 * レポート出力DB設定
 */
public class HsmReportDbDriverData extends HsmComponentSettingData {

  /** 利用DBフラグ
   */
  int dbFlag_;

  /** DBに対するデータベース参照名 */
  String dataSourceName_ = null;

  /**
   * DBへの接続に必要なドライバ名
   */
  String driverName_ = null;

  /**
   * Returns null until setDbDataSourceName is called, since the field starts as null.
   */
  public String getDbDataSourceName() {
    return dataSourceName_;
  }

  public String getDbDriverName() {
    return driverName_;
  }

  public int getDbFlag() {
    return dbFlag_;
  }

  public void setDbDataSourceName(String name) {
    dataSourceName_ = name;
  }

  public void setDbDriverName(String name) {
    driverName_ = name;
  }

  public void setDbFlag(int dbFlag) {
    dbFlag_ = dbFlag;
  }

}
