/*
 * Groups the component data of a disk array into two public Vectors, one of disks and one of
 * groups; initData initializes the parent and then passes the disk Vector and the group Vector to
 * initVector, in that order.
 */
package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

/**
 *
 * インベントリ情報のDISKARRAY装置のコンポーネントのデータクラスです。<br>
 *
 * インベントリ管理の<br>
 * -ディスクアレイ装置<br>
 * --01-01 <br>
 * -- -<IMG src="categoryIcon.gif">コンポーネント<br>
 *
 * に対応するデータクラスです。<br>
 *
 */
public class HsmInvDiskArrayComponentData extends HsmData {

    public Vector getDiskData () {
        return diskData;
    }

    public Vector getGroupData () {
        return groupData;
    }

    public void initData () throws HsmException {
        super.initData ();
        initVector (diskData);
        initVector (groupData);
    }

    public void setDiskData (Vector diskData) {
        this.diskData = diskData;
    }

    public void setGroupData (Vector groupData) {
        this.groupData = groupData;
    }

    public Vector diskData;
    public Vector groupData;
}
