/*
 * Pairs two vectors for an IDE disk array, one of physical-disk entries and one of logical-disk
 * entries, both stored and returned by reference through plain accessors.
 */
package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

/**
 * HitachiControlMMCの表示に必要なデータを保持します。
 *
 */
public class HsmInvIDEDiskArrayCompData extends HsmData{
    
    /* IDEディスクアレイのPhysical情報の配列 */
    public Vector vPhysicalData;
    /* IDEディスクアレイのLogicalディスク数 */
    public Vector vLogicalData;
    
    /** IDEディスクアレイのLogicalディスク数を取得します。 */
    public Vector getLogicalData() {
        return vLogicalData;
    }
    
    /** IDEディスクアレイのPhysical情報の配列を取得します。 */
    public Vector getPhysicalData() {
        return vPhysicalData;
    }
    
    /** vPhysicalData及びvLogicalDataを初期化します。 */
    public void initData() throws HsmException {
        // The parent's initialization runs first, then the physical vector and the logical vector
        // are each handed to HsmData.initVector, in that order.
        super.initData();
        HsmData.initVector(vPhysicalData);
        HsmData.initVector(vLogicalData);
    }
    
    /** vLogicalDataを設定します。
     * @param av  vLogicalData
     */
    public void setLogicalData(Vector av) {
        vLogicalData = av;
    }
    
    /** vPhysicalDataを設定します。
     * @param av vPhysicalData
     */
    public void setPhysicalData(Vector av) {
        vPhysicalData = av;
    }
    
    
}
