/*
 * Holds one logical drive of a Mylex disk array: drive number, RAID level, size and status icon.
 * Setters fill these values, and getTableRowData turns them into a four-column table row. initData
 * reaches only the icon.
 */
package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

/**
 * Mylexディスクアレイのlogicalディスク数に対応したデータを保持します。
 *
 */
public class HsmInvMylexDiskArrayLogicalCompData extends HsmData {
    
    /* Mylexディスクアレイ logicalディスク番号 */
    public int logDriveNumber;
    /* Mylexディスクアレイ logicalディスクのRAIDレベル */
    public String raidLevel;
    /* Mylexディスクアレイ logicalディスクサイズ */
    public int logicalSize;
    /* Mylexディスクアレイ logicalディスクステータスデータ */
    public HsmUrlData mylexLogicalStatusIcon;
    
    /** Mylexディスクアレイ logicalの論理ドライブ番号を取得します。 */
    public int getLogDriveNumber() {
        return logDriveNumber;
    }
    
    /** Mylexディスクアレイlogicalのディスクサイズを取得します。 */
    public int getLogicalSize() {
        return logicalSize;
    }
    
    /** Mylexディスクアレイlogicalのステータスアイコンを取得します。 */
    public HsmUrlData getMylexLogicalStatusIcon() {
        return mylexLogicalStatusIcon;
    }
    
    /** MylexディスクアレイlogicalのRAIDレベルを取得します。 */
    public String getRaidLevel() {
        return raidLevel;
    }
    
    /** 表示用データを取得します。 */
    public Vector getTableRowData() throws HsmException {
        // Each call builds a new four-element row: icon, drive number as text, RAID level, size as
        // text. With logDriveNumber 0 and logicalSize 2048 it yields [icon, "0", raidLevel,
        // "2048"]. Unlike the IDE row, it has no drive column.
        Vector data = new Vector();
        // A null icon or RAID level is added as a null element, which keeps the row at four
        // positions.
        data.add(mylexLogicalStatusIcon);
        data.add(Integer.toString(logDriveNumber));
        data.add(raidLevel);
        data.add(Integer.toString(logicalSize));
        return data;
    }
    
    /** mylexLogicalStatusIconを初期化します。 */
    public void initData() throws HsmException {
        super.initData();
        // This guards against an unset icon, so initialization does not fail on a drive that has
        // none.
        if (mylexLogicalStatusIcon != null) {
            mylexLogicalStatusIcon.initData();
        }
    }
    
    
    /** logDriveNumberを設定します。
     * @param aLogDriveNumber  logDriveNumber
     */
    public void setLogDriveNumber(int aLogDriveNumber) {
        logDriveNumber = aLogDriveNumber;
    }
    
    /** logicalSizeを設定します。
     * @param aLogicalSize  ログディスクサイズ
     */
    public void setLogicalSize(int aLogicalSize) {
        logicalSize = aLogicalSize;
    }
        
    /** mylexLogicalStatusIconを設定します。
     * @param amylexLogicalStatusIcon  Mylexディスクアレイ ログディスクのステータスアイコン名
     * ステータスアイコン：
     * Normal     緑丸
     * Failed     ×と色付き丸
     * Unknown    白紙×
     */
    public void setLogicalStatusIcon(HsmUrlData amylexLogicalStatusIcon) {
        mylexLogicalStatusIcon = amylexLogicalStatusIcon;
    }
    
    /** raidLevelを設定します。
     * @param aRaidLevel  ログディスクのRAIDレベル
     */
    public void setRaidLevel(String aRaidLevel) {
        raidLevel = aRaidLevel;
    }
}
