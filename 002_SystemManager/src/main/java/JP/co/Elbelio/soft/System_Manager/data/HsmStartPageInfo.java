/*
 * Holds the choices for a start page: a function id, a list of detail ids, a view mode and a host
 * node id. setFuncIdData fills them in order: function, then detail ids, then the optional host
 * and view mode. The String setters turn text into numbers. setDetailId(String) splits a
 * dash-separated path. Its first segment goes through the name table in transrateDetailId, and the
 * later segments go through getDetailIdIndex. setHost resolves a host name to a node id by
 * searching the tree data it is given.
 */
package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

public class HsmStartPageInfo extends HsmData {

    //-------------------------------------------
    // メンバ変数
    //-------------------------------------------
    int				functionId_ = 0;	// 機能ID
    /**
     * Detail ids are appended here by setDetailId(String) and by setFunctionId("MIFInfo"). Only
     * initData clears the list, and setDetailId(Vector) replaces it.
     */
    Vector			nDetailIds_ = new Vector();	// 選択された詳細ID
    /**
     * Stays 1 unless setViewMode gives it a value. The String form yields 1 for "Mode0" and 2 for
     * "Mode1".
     */
    int				viewMode_ = 1;	// 表示方法
    /**
     * Stays -1 until setHost succeeds or setHost(int) is called.
     */
    int				nodeId_   = -1; // 選択されたホスト ID

    //-------------------------------------------
    // メソッド
    //-------------------------------------------

    /**
     * 詳細IDインデックスの取得（英大文字1字は A=1 として変換）
     */
    public Integer getDetailIdIndex(String detailId) throws HsmException {
        // A single uppercase letter maps to its alphabet position, so "C" gives 3 - 'A' + 1...
        // that is, 'C' - 'A' + 1 = 3. Any other text is parsed as a decimal integer, so "12" gives
        // 12.
        try {
            Integer detailIdIndex = null;
            if (detailId.length() == 1 && detailId.charAt(0) >= 'A' && detailId.charAt(0) <= 'Z')
                detailIdIndex = new Integer(detailId.charAt(0) - 'A' + 1);
            else
                detailIdIndex = Integer.valueOf(detailId);
            return detailIdIndex;
        } catch (Exception e) {
            System.out.println(e);
            // Non-numeric text such as "ab", an empty string or a null detailId ends up here. The
            // cause is printed and wrapped in an HsmException with this code.
            throw new HsmException(405700609, e);
        }
    }

    /**
     *  機能詳細ID取得
     * @return 機能詳細ID
     */
    public Vector getDitailId() {
        // Returns the list object itself, so changes made by the caller show up in this object.
        return nDetailIds_;
    }

    /**
     *  機能ID取得
     * @return 機能ID
     */
    public int getFunctionId() {
        return functionId_;
    }

    /**
     *  ホストID取得
     * @return ホストID
     */
    public int getNodeId() {
        return nodeId_;
    }

    /**
     *  表示方法取得
     * @return 表示方法
     */
    public int getViewMode() {
        return viewMode_;
    }

    /**
     *  情報初期化
     * @param なし
     * @return なし
     */
    public void initData() throws HsmException {
        // 親クラスの処理
        super.initData();

        // 詳細種別IDのクリア
        initVector(nDetailIds_);
    }

    /**
     *  詳細機能ID設定
     * @param detailIds 詳細種別ID
     * @return なし
     */
    public void setDetailId(String detailIds) throws HsmException {
        // Walks the string segment by segment. For "Drive-B", the first pass reads "Drive" with
        // more to come and gets 589824. The second pass reads "B" and gets 2. Both ids are
        // appended.
        try {
            boolean hasNext  = false;
            int     offset   = -1;
            int     prev_off = -1;
            String type;
            int seq = 1;
            do {
                prev_off = offset + 1;
                // prev_off starts one past the last dash. A dash found here means another segment
                // follows.
                offset   = detailIds.indexOf("-", prev_off);
                if (offset == -1) {
                    hasNext = false;
                    // The last segment runs to the end of the string. An empty input gives an
                    // empty segment, which transrateDetailId maps to -1.
                    type = detailIds.substring(prev_off, detailIds.length());
                } else {
                    hasNext = true;
                    type = detailIds.substring(prev_off, offset);
                }

                Integer id;
                // Only the first segment is a name. Its meaning can depend on hasNext, for example
                // "Disk" alone versus "Disk" followed by more segments.
                if (seq == 1)
                    id = new Integer(transrateDetailId(type, hasNext));
                else
                    id = getDetailIdIndex(type);

                // Ids are appended after any already in the list, in segment order.
                nDetailIds_.add(id);
                seq++;
            } while (hasNext);
        } catch (HsmException hsme) {
            // Rethrown unchanged so the error code set by getDetailIdIndex is kept. A trailing
            // dash, as in "Root-", ends here because the empty last segment fails to parse.
            throw hsme;
        } catch (Exception e) {
            System.out.println(e);
            // Other failures, such as a null detailIds, are printed and reported with this code.
            throw new HsmException(405635073, e);
        }
    }

    /**
     *  詳細機能ID設定
     * @param nDetailIds 詳細種別ID
     * @return なし
     */
    public void setDetailId(Vector nDetailIds) {
        nDetailIds_ = nDetailIds;
    }

    /**
     *  機能ID情報設定
     * @param funcIdData 機能ID情報
     * @param host ホスト
     * @param treeData ツリーデータ
     * @param viewMode 表示タイプ
     * @return なし
     */
    public void setFuncIdData(HsmFuncIdData funcIdData, String host, HsmTreeData treeData, String viewMode) throws HsmException {
        // The function id is set before the detail ids. setDetailId then appends what funcIdData
        // supplies.
        setFunctionId(funcIdData.getFuncId());
        setDetailId(funcIdData.getDetailIds());
        // A null host leaves nodeId_ as it was. An unknown host throws, and the view mode is then
        // never applied.
        if (host != null)
            setHost(host, treeData);
        // A null view mode keeps the current mode.
        if (viewMode != null)
            setViewMode(viewMode);
    }

    /**
     *  機能ID設定
     * @param functionId 機能種別ID
     * @return なし
     */
    public void setFunctionId(int functionId) {
        functionId_ = functionId;
    }

    /**
     *  機能ID設定
     * @param functionName 機能種別名
     * @return なし
     */
    public void setFunctionId(String functionName) throws HsmException {
        // Each known name maps to its HsmConst function id. The first exact, case-sensitive match
        // wins.
        if (functionName.equals("Alert"))
            functionId_ = HsmConst.FUNC_ID_ALERT;
        else if (functionName.equals("Inventory"))
            functionId_ = HsmConst.FUNC_ID_INVENTORY;
        else if (functionName.equals("BiosPostLog"))
            functionId_ = HsmConst.FUNC_ID_BIOSPOSTLOG;
        else if (functionName.equals("Cluster"))
            functionId_ = HsmConst.FUNC_ID_CLUSTER;
        else if (functionName.equals("SVPLog"))
            functionId_ = HsmConst.FUNC_ID_SVPLOG;
        else if (functionName.equals("MIFInfo")) {
            // MIFInfo also appends the MIF root id to the detail list, after any ids already
            // there.
            functionId_ = HsmConst.FUNC_ID_MIFINFO;
            nDetailIds_.add(new Integer(HsmConst.MIF_ID_ROOT));
        } else if (functionName.equals("ServerAlertLog"))
            functionId_ = HsmConst.FUNC_ID_SVRALERTLOG;
        else {
            // An unknown name clears the function id to 0 before throwing, so the field does not
            // keep an earlier value.
            functionId_ = 0;
            throw new HsmException(405635073);
        }
    }

    /**
     *  ホスト設定
     * @param nodeId ホストID
     * @return なし
     */
    public void setHost(int nodeId) {
        nodeId_ = nodeId;
    }

    /**
     *  ホスト設定
     * @param host ホスト名
     * @param treeData ツリーデータ
     * @return なし
     */
    public void setHost(String host, HsmTreeData treeData) throws HsmException {
        // Looks up a host-type node by name in the given tree. The result is cast to
        // HsmHostNodeData.
        HsmHostNodeData hostNodeData = (HsmHostNodeData)treeData.searchNode(host, HsmConst.NODE_TYPE_HOST);
        // A missing host throws and leaves nodeId_ unchanged.
        if (hostNodeData == null) {
            throw new HsmException(405569537);
        }
        // Only a node that was found sets the id.
        nodeId_ = hostNodeData.getNodeId();
    }

    /**
     *  表示方法設定
     * @param viewMode 表示方法
     * @return なし
     */
    public void setViewMode(int viewMode) {
        viewMode_ = viewMode;
    }

    /**
     *  表示方法設定
     * @param viewMode 表示方法
     * @return なし
     */
    public void setViewMode(String viewMode) {
        // Any string other than "Mode0" or "Mode1" leaves viewMode_ unchanged.
        if (viewMode.equals("Mode0"))
            viewMode_ = 1;
        else if (viewMode.equals("Mode1"))
            viewMode_ = 2;
    }

    /**
     *  機能詳細ID変換
     * @param detailId 詳細機能ID
     * @return 詳細機能ID
     */
    protected int transrateDetailId(String detailId, boolean hasNext) {
        // Starts at -1, which is returned for any name not in the chain below. The first matching
        // branch wins. For "Drive", "FileSystem", "Disk" and "DiskArrayRoot", hasNext chooses
        // between two values. The cluster names at the end return values that also appear for
        // inventory names, for example "Cluster" and "BasicSystem" both give 65536.
        int id = -1;
        if (detailId.equals("Root"))
            id = 0;
        else if (detailId.equals("BasicSystem"))
            id = 65536;
        else if (detailId.equals("SystemUnit"))
            id = 131072;
        else if (detailId.equals("OSNetwork"))
            id = 196608;
        else if (detailId.equals("Body"))
            id = 262144;
        else if (detailId.equals("PowerSupply"))
            id = 327680;
        else if (detailId.equals("CPU"))
            id = 393216;
        else if (detailId.equals("Memory"))
            id = 458752;
        else if (detailId.equals("Drive") && !hasNext)
            id = 524288;
        else if (detailId.equals("Drive") && hasNext)
            id = 589824;
        else if (detailId.equals("SCSI"))
            id = 655360;
        else if (detailId.equals("SCSIAdapter"))
            id = 720896;
        else if (detailId.equals("SCSIDevice"))
            id = 917504;
        else if (detailId.equals("ExpSlot"))
            id = 983040;
        else if (detailId.equals("PCI"))
            id = 1048576;
        else if (detailId.equals("PCISlot"))
            id = 1114112;
        else if (detailId.equals("EISASlot"))
            id = 1245184;
        else if (detailId.equals("SystemResource"))
            id = 1310720;
        else if (detailId.equals("SysresMemory"))
            id = 1376256;
        else if (detailId.equals("SysresDMA"))
            id = 1507328;
        else if (detailId.equals("SysresIO"))
            id = 1441792;
        else if (detailId.equals("SysresIRQ"))
            id = 1572864;
        else if (detailId.equals("SVP"))
            id = 1638400;
        else if (detailId.equals("SVPDevice"))
            id = 1703936;
        else if (detailId.equals("SVPStatus"))
            id = 1769472;
        else if (detailId.equals("SVPRegist"))
            id = 1835008;
        else if (detailId.equals("SVPConfig"))
            id = 1900544;
        else if (detailId.equals("Property"))
            id = 1966080;
        else if (detailId.equals("PropertySystem"))
            id = 2031616;
        else if (detailId.equals("PropertyProperty"))
            id = 2097152;
        else if (detailId.equals("PropertyManager"))
            id = 2162688;
        else if (detailId.equals("PropertyLocation"))
            id = 2228224;
        else if (detailId.equals("ExpBoard"))
            id = 2293760;
        else if (detailId.equals("NetworkBoard"))
            id = 2359296;
        else if (detailId.equals("VideoBoard"))
            id = 2424832;
        else if (detailId.equals("AudioBoard"))
            id = 2490368;
        else if (detailId.equals("BusConverter"))
            id = 2555904;
        else if (detailId.equals("FileSystem") && !hasNext)
            id = 2621440;
        else if (detailId.equals("FileSystem") && hasNext)
            id = 2686976;
        else if (detailId.equals("Disk") && !hasNext)
            id = 2752512;
        else if (detailId.equals("Disk") && hasNext)
            id = 2818048;
        else if (detailId.equals("DiskArray"))
            id = 2883584;
        else if (detailId.equals("DiskArrayInfo"))
            id = 3014656;
        else if (detailId.equals("DiskArrayStat"))
            id = 3080192;
        else if (detailId.equals("DiskArrayCache"))
            id = 3145728;
        else if (detailId.equals("DiskArrayComponent"))
            id = 3211264;
        else if (detailId.equals("DiskArrayGroup"))
            id = 3276800;
        else if (detailId.equals("DiskArrayLUnit"))
            id = 3342336;
        else if (detailId.equals("UPS"))
            id = 3407872;
        else if (detailId.equals("UPSInfo"))
            id = 3538944;
        else if (detailId.equals("UPSStat"))
            id = 3604480;
        else if (detailId.equals("UPSAlerm"))
            id = 3670016;
        else if (detailId.equals("DiskArrayRoot") && !hasNext)
            id = 2883584;
        else if (detailId.equals("DiskArrayRoot") && hasNext)
            id = 3801088;
        else if (detailId.equals("MylexDiskArrayInfo"))
            id = 3866624;
        else if (detailId.equals("MylexDiskArrayComponent"))
            id = 3932160;
        else if (detailId.equals("IDEDiskArrayInfo"))
            id = 3997696;
        else if (detailId.equals("IDEDiskArrayComponent"))
            id = 4063232;
        else if (detailId.equals("DFDiskArrayInfo"))
            id = 4128768;
        else if (detailId.equals("DFDiskArrayStat"))
            id = 4194304;
        else if (detailId.equals("DFDiskArrayCache"))
            id = 4259840;
        else if (detailId.equals("DFDiskArrayComponent"))
            id = 4325376;
        else if (detailId.equals("Cluster"))
            id = 65536;
        else if (detailId.equals("QuorumRes"))
            id = 131072;
        else if (detailId.equals("Node"))
            id = 196608;
        else if (detailId.equals("Group"))
            id = 327680;
        else if (detailId.equals("Resource"))
            id = 458752;
        else if (detailId.equals("ResourceType"))
            id = 589824;
        else if (detailId.equals("Network"))
            id = 720896;
        else if (detailId.equals("NetworkIF"))
            id = 851968;
        // "Root" gives 0 and unmatched names give -1. The caller wraps either one in an Integer
        // without checking.
        return id;
    }
}
