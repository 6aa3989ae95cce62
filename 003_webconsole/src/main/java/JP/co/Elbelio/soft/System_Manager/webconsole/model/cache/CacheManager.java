package JP.co.Elbelio.soft.System_Manager.webconsole.model.cache;

import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.Request;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.Response;

import java.util.Hashtable;

/** 
 * CacheManagerクラス<BR>
 * キャッシュデータを管理するクラス。
 */
public class CacheManager
{
    // 変数定義
    private Hashtable m_htCachedData = null;    //キャッシュデータ
    
    /** コンストラクタ。*/
    public CacheManager()
    {
        // 変数初期化
        m_htCachedData = new Hashtable();
    }
    
    /** キャッシュチェックメソッド
     
    */
    public Response checkCacheExists(Request i_objRequest)
    {
        // Requests with id 6 are looked up in the nested table kept under "INVENTORY_DETAIL_INFO";
        // all others are looked up by key value at the top level. Returns null when nothing is
        // cached.
        Hashtable htInventory = null;
        Response objResponse = null;

        if (i_objRequest.getRequestId() == 6) {
            htInventory = (Hashtable)m_htCachedData.get("INVENTORY_DETAIL_INFO");
            if (htInventory == null) {
                objResponse = null;
            } else {
                // Hashtable rejects null keys, so a null key value throws NullPointerException in
                // either lookup.
                objResponse = (Response)htInventory.get(i_objRequest.getKeyValue());
            }
        } else {
            objResponse = (Response)m_htCachedData.get(i_objRequest.getKeyValue());
        }
        return objResponse;
    }
    
    /** キャッシュ更新メソッド
     
    */
    public void updateCache(Request i_objRequest, Response i_objResponse)
    {
        Hashtable htInventory = null;

        // Hashtable also rejects a null response, which would throw NullPointerException on put.
        if (i_objRequest.getRequestId() == 6) {
            // If the request received is for block detail info then this block
            // is supposed to have several sub blocks inside it. So we need to keep
            // details of all the sub blocks.
            // Create a Hashtable which contain sub block name as the key and corresponding
            // block details as the data.
            // Now this table should be kept as a value for key -> "INVENTORY_DETAIL_INFO"
            htInventory = (Hashtable)m_htCachedData.get("INVENTORY_DETAIL_INFO");
            if (htInventory == null) {
                htInventory =  new Hashtable();
            }

            htInventory.put(i_objRequest.getKeyValue(), i_objResponse);
            m_htCachedData.put("INVENTORY_DETAIL_INFO", htInventory);
        } else {
            m_htCachedData.put(i_objRequest.getKeyValue(), i_objResponse);
        }
    }
    
    /** キャッシュ削除メソッド
     
    */
    public void removeCache()
    {
        // Only the nested id-6 entries are dropped; responses cached at the top level stay.
        m_htCachedData.remove("INVENTORY_DETAIL_INFO");
    }
}
