/*
 * Inventory data for one cache memory module of a disk array: module number, status icon, status
 * text and cache size text, declared as public fields after the methods. The getters and setters
 * only pass values through.
 */
package JP.co.Elbelio.soft.System_Manager.data;

/**
 *
 * インベントリ情報のDISKARRAY装置の
 *<br>
 * キャッシュメモリモジュールのデータクラスです。<br>
 *
 * インベントリ管理の<br>
 * -ディスクアレイ装置<br>
 * --01-01 <br>
 * -- -<IMG src="subCategoryIcon.gif">キャッシュメモリ(0/2)<br>
 * -- -- -- --<IMG src="templateClosedPageIcon.gif">キャッシュメモリ詳細<br>
 * -- -- --<IMG src="mchnSectionIcon.gif">モジュール<br>
 * に対応するデータクラスです。<br>
 *
 */
public class HsmInvDiskArrayCacheMemoryModuleData extends HsmData {

    public String getCacheSize () {
        return cacheSize;
    }

    public int getModuleNo () {
        return moduleNo;
    }

    public HsmUrlData getModuleStatusIcon () {
        return moduleStatusIcon;
    }

    public String getModuleStatusString () {
        return moduleStatusString;
    }

    /**
     * Only the status icon needs its own initialization, and only when present; the number and the
     * two strings keep their values after the parent initialization.
     */
    public void initData () throws HsmException {
        super.initData ();

        if ( this.moduleStatusIcon != null ) {
            this.moduleStatusIcon.initData ();
        }
    }

    public void setCacheSize (String cacheSize) {
        this.cacheSize = cacheSize;
    }

    public void setModuleNo (int moduleNo) {
        this.moduleNo = moduleNo;
    }

    public void setModuleStatusIcon (
            HsmUrlData moduleStatusIcon) {
        this.moduleStatusIcon = moduleStatusIcon;
    }

    public void setModuleStatusString (
            String moduleStatusString) {
        this.moduleStatusString = moduleStatusString;
    }

    /**
     * These fields are public, so they can be changed without the setters; the cache size is kept
     * as text, not as a number.
     */
    public int    moduleNo;
    public HsmUrlData moduleStatusIcon;
    public String moduleStatusString;
    public String cacheSize;
}
