/*
 * Holds one logical disk of an IDE disk array: a status icon, index, mode, size and drive. Setters
 * fill these values, and getTableRowData turns them into a table row. initData reaches only the
 * icon, since the other fields are strings and ints.
 */
package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

/**
 * IDEディスクアレイのLogicalディスク数に対応したデータを保持します。
 *
 */
public class HsmInvIDEDiskArrayLogicalCompData extends HsmData {
    
    /* Logicalディスク数に表示されるアイコン */
    public HsmUrlData IDELogicalStatusIcon;
    /* Logical Drive */
    public String LogicalDrive;
    /* Logical Index */
    public int LogicalIndex;
    /* Logical Mode */
    public String LogicalMode;
    /* Logical Size */
    public int LogicalSize;
    
    /** IDEディスクアレイのLogicalステータスアイコンを取得します。 */
    public HsmUrlData getIDELogicalStatusIcon() {
        return IDELogicalStatusIcon;
    }
    
    /** IDEディスクアレイのLogicalDriveを取得します。 */
    public String getLogicalDrive() {
        return LogicalDrive;
    }
    
    /** IDEディスクアレイのLogicalIndexを取得します。 */
    public int getLogicalIndex() {
        return LogicalIndex;
    }
    
    /** IDEディスクアレイのLogicalModeを取得します。 */
    public String getLogicalMode() {
        return LogicalMode;
    }
    
    /** IDEディスクアレイのLogicalSizeを取得します。 */
    public int getLogicalSize() {
        return LogicalSize;
    }
    
    /** 表示用データを取得します。 */
    public Vector getTableRowData() throws HsmException {
        // Builds a new five-element row on each call: icon, index as text, mode, size as text,
        // drive. For LogicalIndex 1 and LogicalSize 40 it yields [icon, "1", mode, "40", drive].
        Vector data = new Vector();
        // A null icon or string is added as a null element, so the row always has five positions
        // and its columns stay aligned.
        data.add(IDELogicalStatusIcon);
        data.add(Integer.toString(LogicalIndex));
        data.add(LogicalMode);
        data.add(Integer.toString(LogicalSize));
        data.add(LogicalDrive);
        
        return data;
    }
    
    /** IDELogicalStatusIconを初期化します。 */
    public void initData() throws HsmException {
        super.initData();
        // The icon is optional; without this check, an entry with no icon would throw a
        // NullPointerException during initialization.
        if (IDELogicalStatusIcon != null) {
            IDELogicalStatusIcon.initData();
        }
    }
    
    /** LogicalDriveを設定します。
     * @param aLogicalDrive LogicalDrive
     */
    public void setLogicalDrive(String aLogicalDrive) {
        LogicalDrive = aLogicalDrive;
    }
    
    /** LogicalIndexを設定します。
     * @param aLogicalIndex LogicalIndex
     */
    public void setLogicalIndex(int aLogicalIndex) {
        LogicalIndex = aLogicalIndex;
    }
    
    /** LogicalModeを設定します。
     * @param aLogicalMode LogicalMode
     */
    public void setLogicalMode(String aLogicalMode) {
        LogicalMode = aLogicalMode;
    }
    
    /** LogicalSizeを設定します。
     * @param aLogicalSize LogicalSize
     */
    public void setLogicalSize(int aLogicalSize) {
        LogicalSize = aLogicalSize;
    }
    
    /** LogicalStatusIconを設定します。
     * @param aLogicalStatusIcon  Logicalのステータスアイコン名
     * ステータスアイコン：
     * Normal     緑丸
     * Failed     ×と色付き丸
     * Unknown    白紙×
     */
    public void setLogicalStatusIcon(HsmUrlData aLogicalStatusIcon) {
        // Sets the field that getIDELogicalStatusIcon reads and that getTableRowData places first
        // in the row.
        IDELogicalStatusIcon = aLogicalStatusIcon;
    }
    
}
