/*
 * Holds the cache memory detail of a disk array as one public Vector of module entries, with a
 * getter and setter that pass the reference through. initData initializes the parent and then that
 * Vector.
 */
package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

/**
 *
 * インベントリ情報のDISKARRAY装置の
 *<br>
 * キャッシュメモリ詳細のデータクラスです。<br>
 *
 * インベントリ管理の<br>
 * -ディスクアレイ装置<br>
 * --01-01 <br>
 * -- -<IMG src="subCategoryIcon.gif">キャッシュメモリ(0/2)<br>
 * -- -- --<IMG src="templateClosedPageIcon.gif">キャッシュメモリ詳細<br>
 * に対応するデータクラスです。<br>
 *
 */
public class HsmInvDiskArrayCacheMemoryData extends HsmData {

    public Vector getCacheMemoryModuleData () {
        return cacheMemoryModuleData;
    }

    public void initData () throws HsmException {
        super.initData ();
        initVector (cacheMemoryModuleData);
    }

    public void setCacheMemoryModuleData (
            Vector cacheMemoryModuleData) {
        this.cacheMemoryModuleData = cacheMemoryModuleData;
    }

    public Vector cacheMemoryModuleData;
}
