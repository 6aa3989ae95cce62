/*
 * Represents one table row as a vector of entries that setRowData replaces as a whole.
 */
package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

/**
 * テーブルの１行分を表すクラス
 */
public class HsmRowData extends HsmData {
  /** 1行分情報  */
  Vector nDatas_ = new Vector();

  public Vector getDatas () {
    return nDatas_;
  }

/**
 * とりあえず初期化が必要なデータを初期化する
 */
  public void initData() throws HsmException {
    super.initData();
    // The row vector goes to HsmData.initVector after base initialisation.
    HsmData.initVector( nDatas_ );
  }

  public void setRowData( Vector list ) {
    nDatas_ = list;
  }
}
