/*
 * Inventory data for one RAID group of a disk array: the RAID type text, the group number, a start
 * row and start column with a width and depth, and a Vector of logical unit entries held under the
 * group.
 */
package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

/**
 *
 * インベントリ情報のDISKARRAY装置のグループのデータクラスです。<br>
 *
 * インベントリ管理の<br>
 * -ディスクアレイ装置<br>
 * --01-01 <br>
 * -- -<IMG src="categoryIcon.gif">コンポーネント<br>
 * -- --<IMG src="consumptionTypeIcon.gif">グループ<br>
 * -- -- --<IMG src="consumptionTypeIcon.gif">0:ミラーリング<br>
 *
 * に対応するデータクラスです。
 *<br>
 * このデータクラスは子の論理装置のクラスをVector中に保持
 *<br>
 * する構造となっています。
 *<br>
 *
 */
public class HsmInvDiskArrayGroupData extends HsmData {

    public int getDepth () {
        return depth;
    }

    public Vector getLogicalUnitData () {
        return logicalUnitData;
    }

    public int getRaidGroupNo () {
        return raidGroupNo;
    }

    public String getRaidType () {
        return raidType;
    }

    public int getStartPortNo () {
        return startPortNo;
    }

    public int getStartRowNo () {
        return startRowNo;
    }

    public int getWidth () {
        return width;
    }

    /**
     * The numeric fields and RAID type are left as they are; only the child logical unit Vector
     * goes through initVector after the parent.
     */
    public void initData () throws HsmException {
        super.initData ();
        initVector (logicalUnitData);
    }

    public void setDepth (int depth) {
        this.depth = depth;
    }

    public void setLogicalUnitData (Vector logicalUnitData) {
        this.logicalUnitData = logicalUnitData;
    }

    public void setRaidGroupNo (int raidGroupNo) {
        this.raidGroupNo = raidGroupNo;
    }

    public void setRaidType (String raidType) {
        this.raidType = raidType;
    }

    /**
     * No setter checks its value, so zero or negative positions and sizes are stored unchanged.
     */
    public void setStartPortNo (int startPortNo) {
        this.startPortNo = startPortNo;
    }

    public void setStartRowNo (int startRowNo) {
        this.startRowNo = startRowNo;
    }

    public void setWidth (int width) {
        this.width = width;
    }

    /// RAIDタイプ
    public String raidType;

    /// グループ番号
    public int raidGroupNo;

    /// スタート行番号
    public int startRowNo;

    /// スタート列番号
    public int startPortNo;

    /// 行方向の幅
    public int width;

    /// 列方向の長さ
    public int depth;

    ///  論理装置
    public Vector logicalUnitData;
}
