/*
 * Inventory data for one disk of a disk array: its row and column position in the array grid and a
 * status icon. The position numbers are stored as given, with no range check. initData initializes
 * the parent and then the icon if one is set.
 */
package JP.co.Elbelio.soft.System_Manager.data;

/**
 *
 * インベントリ情報のDISKARRAY装置のディスクのデータクラスです。<br>
 *
 * インベントリ管理の<br>
 * -ディスクアレイ装置<br>
 * --01-01 <br>
 * -- -<IMG src="categoryIcon.gif">コンポーネント<br>
 * -- -- --<IMG src="templateClosedPageIcon.gif">ディスク<br>
 * -- -- -- --<IMG src="mchnSectionIcon.gif">0:0,0<br>
 *
 * に対応するデータクラスです。<br>
 *
 */
public class HsmInvDiskArrayDiskData extends HsmData {

    /**
     * The column position is named port here, matching startPortNo in HsmInvDiskArrayGroupData.
     */
    public int getDiskPortNo () {
        return diskPortNo;
    }

    public int getDiskRowNo () {
        return diskRowNo;
    }

    public HsmUrlData getDiskStatusIcon () {
        return diskStatusIcon;
    }

    public void initData () throws HsmException {
        super.initData ();

        if ( this.diskStatusIcon != null ) {
            this.diskStatusIcon.initData ();
        }
    }

    public void setDiskPortNo (int diskPortNo) {
        this.diskPortNo = diskPortNo;
    }

    public void setDiskRowNo (int diskRowNo) {
        this.diskRowNo = diskRowNo;
    }

    public void setDiskStatusIcon (HsmUrlData diskStatusIcon) {
        this.diskStatusIcon = diskStatusIcon;
    }

    ///  ディスクが居る行数
    public int diskRowNo;

    /// ディスクが居る列数
    public int diskPortNo;

    /// ディスクの状態表示
    public HsmUrlData diskStatusIcon;
}
