package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

/**
 * 情報取得機能の初期設定情報
 */
public class HsmGetInfoSettingData extends HsmSettingData
{
	// メニューウィンドウで使用するツール（ツール番号＜＜８＋取得ファンクション番号）の最大値
	int maxMenuKey_;

	// 各種取得ファンクション情報（ツリーのメニュー情報）
	Vector getinfoTool_ = null;

	/**
	 * Creates a new HsmGetInfoSettingData object.
	 */
	public HsmGetInfoSettingData()
	{
		super();
	}

	/**
	 * 各種取得ファンクション情報（ツリーのメニュー情報）取得
	 *
	 * @return		情報取得ファンクション（ツリーのメニュー情報）リスト
	 */
	public Vector getGetInfoTool()
	{
		return getinfoTool_;
	}

	/**
	 * メニューウィンドウで使用するツール（ツール番号＜＜８＋取得ファンクション番号）の最大値取得
	 *
	 * @return		メニューウィンドウで使用するツール（ツール番号＜＜８＋取得ファンクション番号）の最大値
	 */
	public int getMaxMenuKey()
	{
		return maxMenuKey_;
	}

	public void initData() throws HsmException
	{
		super.initData();

		HsmData.initVector( getinfoTool_ );
	}

	/**
	 * 各種取得ファンクション情報（ツリーのメニュー情報）設定
	 *
	 * @param	i_Item	情報取得ファンクション（ツリーのメニュー情報）リスト
	 */
	public void setGetInfoTool( Vector i_Item )
	{
		getinfoTool_ = i_Item;
	}

	/**
	 * メニューウィンドウで使用するツール（ツール番号＜＜８＋取得ファンクション番号）の最大値設定
	 *
	 * @param	i_MaxMenuKey	メニューウィンドウで使用するツール（ツール番号＜＜８＋取得ファンクション番号）の最大値
	 */
	public void setMaxMenuKey( int i_MaxMenuKey )
	{
		// This is the largest key, not a count. Keys are tool number << 8 plus function number;
		// for example, tool 2 with function 5 gives 2*256+5 = 517.
		maxMenuKey_ = i_MaxMenuKey;
	}
}
