package JP.co.Elbelio.soft.System_Manager.data;

/**
 * ディスクアレイ構成情報のユニット状態管理テーブルに表示するデータを保持します。
 *
 */
public class HsmInvDiskArrayStatusUnitData extends HsmData {
    
    /* ユニット状態管理のテーブルに表示されるユニット番号 */
    public int unitNo;
    /* ユニット状態管理のテーブルに表示されるユニットステータスアイコン */
    public HsmUrlData unitStatusIcon;

    /** unitStatusIconを取得します。
     * @return unitStatusIcon unitStatusIcon
     * */
    public HsmUrlData getUnitIcon() {
        // Returns the object given to setUnitStatusIcon. The getter name differs from the setter
        // name.
        return unitStatusIcon;
    }
    
    /** unitNoを取得します。
     * @return unitNo unitNo
     * */
    public int getUnitNo() {
        return unitNo;
    }
    
    /** 保持されているIconデータを初期化します。 */
    public void initData() throws HsmException {
        // Base data is initialised first. The icon is then initialised only when one has been set,
        // so a unit with no icon does not throw.
        super.initData();
        if (unitStatusIcon != null) {
            unitStatusIcon.initData();
        }     
    }
    
    /** unitNoを設定します。 
     * @param no ユニット番号
     */
    public void setUnitNo(int no) {
        unitNo = no;
    }
    
    /** unitStatusIconを設定します。 
     * @param icon ユニットステータスアイコン
     */
    public void setUnitStatusIcon(HsmUrlData icon) {
        unitStatusIcon = icon;
    }
    
}
