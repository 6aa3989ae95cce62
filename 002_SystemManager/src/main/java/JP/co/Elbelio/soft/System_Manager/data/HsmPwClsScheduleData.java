/*
 * Extends the schedule data with lists of host and host-group resource names that the power
 * schedule updates.
 */
package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

/**
 * パワースケジュール管理（パワーON・OFF指定）
 */
public class HsmPwClsScheduleData extends HsmScheduleData {

  /** 更新対象となるホストのリソース名を保持する */
  protected Vector nodeNames = new Vector();

  /** 更新対象となるホストグループのリソース名を保持する */
  protected Vector groupNames = new Vector();

  public HsmPwClsScheduleData() {
  }

  /**
   * The base copies the schedule maps first; the name vectors are cloned shallowly, so the copy
   * gets its own lists but shares their elements.
   */
  public HsmPwClsScheduleData(HsmPwClsScheduleData copy) {
    super (copy);

    nodeNames = (Vector)copy.nodeNames.clone();
    groupNames = (Vector)copy.groupNames.clone();
  }

  public Vector getGroupNames() {
    return groupNames;
  }

  public Vector getNodeNames() {
    return nodeNames;
  }

  /**
   * Base initialisation runs first, then both name lists go to HsmData.initVector.
   */
  public void initData() throws HsmException {
    super.initData();

    HsmData.initVector( nodeNames );
    HsmData.initVector( groupNames );
  }

  /**
   * Stores the caller's vector itself, so later changes to it show through here.
   */
  public void setGroupNames(Vector vec) {
    groupNames = vec;
  }

  public void setNodeNames(Vector vec) {
    nodeNames = vec;
  }
}
