package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

/**
 * 情報取得機能の情報ビューア、取得ファンクション選択ウィンドウ用の情報を保有するクラス
 */
public class HsmGetInfoInitReplyData extends HsmData
{
	//■ここから：メンバ変数定義
	// 転送方法
	Vector nTransferMethods_ = null;

	// 情報取得機能の初期設定情報
	HsmGetInfoSettingData getInfoSetting_ = null;

	//■ここまで：メンバ変数定義
	/**
	 * Creates a new HsmGetInfoInitReplyData object.
	 */
	public HsmGetInfoInitReplyData()
	{
		super();
	}

	//■ここからメソッド定義
	/**
	 * 情報取得機能の情報ビューア、取得ファンクション選択ウィンドウ用情報を取得する
	 *
	 * @return		HsmGetInfoSettingData
	 */
	public HsmGetInfoSettingData getSettingData()
	{
		return getInfoSetting_;
	}

	/**
	 * 転送方法一覧取得
	 *
	 * @return	転送方法一覧
	 */
	public Vector getTransferMethods()
	{
		return nTransferMethods_;
	}

	public void initData() throws HsmException
	{
		super.initData();

		HsmData.initVector( nTransferMethods_ );

		// The setting data stays null until setSettingData is called, so it is initialised only
		// when present.
		if( getInfoSetting_ != null )
		{
			getInfoSetting_.initData();
		}
	}

	/**
	 * 情報取得機能の情報ビューア、取得ファンクション選択ウィンドウ用リスト設定
	 *
	 * @param	i_Item	HsmGetInfoSettingData
	 */
	public void setSettingData( HsmGetInfoSettingData i_Item )
	{
		getInfoSetting_ = i_Item;
	}

	/**
	 * 出力先転送方法リスト設定
	 *
	 * @param	i_TransferMethods	出力先転送方法リスト
	 */
	public void setTransferMethods( Vector i_TransferMethods )
	{
		// The caller's Vector is stored by reference, so later changes to it are seen here.
		nTransferMethods_ = i_TransferMethods;
	}
}
