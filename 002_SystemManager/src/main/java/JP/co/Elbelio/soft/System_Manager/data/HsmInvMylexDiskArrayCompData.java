/*
 * Pairs two vectors for a Mylex disk array, one of physical-disk entries and one of logical-disk
 * entries, both stored and returned by reference through plain accessors.
 */
package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

/**
 * HitachiControlMMCの表示に必要なデータを保持します。
 *
 */
public class HsmInvMylexDiskArrayCompData extends HsmData{
    
    /* MylexディスクアレイのPhysical情報の配列 */
    public Vector vPhysicalData;
    /* MylexディスクアレイのLogicalディスク数 */
    public Vector vLogicalData;
    
    /** Mylexディスクアレイのlogicalディスク数を取得します。 */
    public Vector getLogicalData() {
        return vLogicalData;
    }
    
    /** Mylexディスクアレイのphysical情報の配列を取得します。 */
    public Vector getPhysicalData() {
        return vPhysicalData;
    }
    
    /** vPhysicalData及びvLogicalDataを初期化します。 */
    public void initData() throws HsmException {
        // The parent's initialization runs first, then the physical vector and the logical vector
        // are each passed to HsmData.initVector, in that order; a vector that was never set is
        // passed as null.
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
