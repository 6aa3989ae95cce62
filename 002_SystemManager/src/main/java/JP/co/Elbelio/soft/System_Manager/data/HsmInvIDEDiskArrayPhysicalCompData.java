/*
 * Holds one physical disk of an IDE disk array as a status icon plus five ints: index, two info
 * values, drive size and status. Unlike the logical-disk class, it builds no table row, so callers
 * read each value through its getter. initData only reaches the icon.
 */
package JP.co.Elbelio.soft.System_Manager.data;

/**
 * IDEディスクアレイのPhysicalディスク数に対応したデータを保持します。
 *
 */
public class HsmInvIDEDiskArrayPhysicalCompData extends HsmData {
    
    /* Physical状態に表示されるアイコン */
    public HsmUrlData IDEPhysicalStatusIcon;
    /* Physicalディスクインデックスのデータ */
    public int PhysicalIndex;
    /* IndexInfo1のデータ */
    public int PhysicalInfo1;
    /* IndexInfo2のデータ */    
    public int PhysicalInfo2;
    /* Physicalディスクサイズのデータ */
    public int PhysicalDriveSize;
    /* Physical状態のデータ */
    public int PhysicalStatus;
    
    /** IDEディスクアレイPhysical状態のアイコンを取得します。 */
    public HsmUrlData getIDEPhysicalStatusIcon() {
        // The icon and the int status are held separately, and nothing here derives one from the
        // other. Setting PhysicalStatus does not change the icon returned here.
        return IDEPhysicalStatusIcon;
    }
    
    /** IDEディスクアレイPhysicalのdrivesizeを取得します。 */
    public int getPhysicalDriveSize() {
        // Int fields read 0 until their setters are called, so a zero size here may simply mean
        // the value was never set.
        return PhysicalDriveSize;
    }
    
    /** IDEディスクアレイPhysicalのIndexを取得します。 */
    public int getPhysicalIndex() {
        return PhysicalIndex;
    }
    
    /** IDEディスクアレイPhysicalのIndexInfo1を取得します。 */
    public int getPhysicalInfo1() {
        return PhysicalInfo1;
    }
    
    /** IDEディスクアレイPhysicalのIndexInfo2を取得します。 */
    public int getPhysicalInfo2() {
        return PhysicalInfo2;
    }
    /** IDEディスクアレイPhysicalのStatusを取得します。 */
    public int getPhysicalStatus() {
        return PhysicalStatus;
    }
    
    /** IDEPhysicalStatusIconを初期化します。 */
    public void initData() throws HsmException {
        super.initData();
        if (IDEPhysicalStatusIcon != null) {
            // This is skipped when no icon was set, so an entry without an icon still initializes.
            // The int fields need no initialization.
            IDEPhysicalStatusIcon.initData();
        }
    }
    
    /** PhysicalDriveSizeを設定します。
     * @param aPhysicalDriveSize  PhysicalDriveSize
     */
    public void setPhysicalDriveSize(int aPhysicalDriveSize) {
        PhysicalDriveSize = aPhysicalDriveSize;
    }
    
    /** PhysicalIndexを設定します。
     * @param aPhysicalIndex  Physicalディスクインデックス
     */
    public void setPhysicalIndex(int aPhysicalIndex) {
        PhysicalIndex = aPhysicalIndex;
    }
    
    /** IndexInfo1を設定します。
     * @param aPhysicalInfo1  Physicalディスクインデックス
     */
    public void setPhysicalInfo1(int aPhysicalInfo1) {
        PhysicalInfo1 = aPhysicalInfo1;
    }
    
    /** IndexInfo2を設定します。
     * @param aPhysicalInfo2  Physicalディスクインデックス
     */
    public void setPhysicalInfo2(int aPhysicalInfo2) {
        PhysicalInfo2 = aPhysicalInfo2;
    }
    
    /** PhysicalStatusを設定します。
     * @param aPhysicalStatus Physicalディスクステータス
     */
    public void setPhysicalStatus(int aPhysicalStatus) {
        PhysicalStatus = aPhysicalStatus;
    }
    
    /** PhysicalStatusIconを設定します。
     * @param aPhysicalStatusIcon Physicalディスクのステータスアイコン名
     * ステータスアイコン：
     * Normal     緑丸
     * Failed     ×と色付き丸
     * Unknown    白紙×
     */
    public void setPhysicalStatusIcon(HsmUrlData aPhysicalStatusIcon) {
        // Replaces the icon that getIDEPhysicalStatusIcon returns and that initData initializes;
        // passing null makes initData skip it.
        IDEPhysicalStatusIcon = aPhysicalStatusIcon;
    }
    
}
