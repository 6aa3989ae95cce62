/*
 * Extends one time entry of a time-based schedule with a node-selection code, a group name and a
 * host name, and compares entries by these fields on top of the base comparison.
 */
package JP.co.Elbelio.soft.System_Manager.data;

/**
 * 時刻指定型スケジューラの１時刻分の設定
 */
public class HsmPwClsTimeScheduleData extends HsmTimeScheduleData {

    /** ノード選択区分 */
    protected int nodeSelect_;

    /** グループ名 */
    protected String groupName_ = new String();
    /** ホスト名 */
    protected String nodeName_ = new String();


  public HsmPwClsTimeScheduleData() {
  }

  /**
   * The base copies its own fields first; the strings are then copied into new String objects.
   */
  public HsmPwClsTimeScheduleData(HsmPwClsTimeScheduleData copy) {
  super (copy);

  nodeSelect_ = copy.nodeSelect_;
  groupName_ = new String(copy.groupName_);
  nodeName_ = new String(copy.nodeName_);
  }

  /**
   * Base equality must hold first, and when setting_ is 1 or 2 it alone decides. Otherwise obj
   * must be this type with the same group name and node-selection code. The host name counts only
   * when that code is 2. For example, codes 2 and 2 with different host names give false, while
   * codes 1 and 1 give true.
   */
  public boolean equals(Object obj) {
    if ( super.equals(obj) == false ) return false;

    // setting_ が 1 または 2 の場合は詳細な比較を行わない
    if ( setting_ == 1 || setting_ == 2  )
      return true;

    HsmPwClsTimeScheduleData check = null;

    if ( obj instanceof HsmPwClsTimeScheduleData ) {
      check = ( HsmPwClsTimeScheduleData )obj;
    } else {
      return false;
    }

    if ( check.groupName_.equals(groupName_) == false ) return false;

    // ノード選択区分が 2 の場合のみホスト名も比較する
    if ( check.nodeSelect_ == nodeSelect_ ) {
      // A code other than 2 ignores the host name, and a mismatched code falls through to false.
      if ( nodeSelect_ != 2 ) return true;
      else if ( check.nodeName_.equals(nodeName_) ) return true;
    }
    return false;
  }

  public String getGroupName() {
    return groupName_;
  }

  public String getNodeName() {
    return nodeName_;
  }

  public int getNodeSelect() {
  return nodeSelect_;
  }

  public void setGroupName(String name) {
    groupName_ = name;
  }

  public void setNodeName(String name) {
    nodeName_ = name;
  }

  public void setNodeSelect(int sel) {
    nodeSelect_ = sel;
  }

}
