package JP.co.Elbelio.soft.System_Manager.data;

public class HsmGetInfoTransferMethodData extends HsmData
{
	//■ここから：メンバ変数定義
	// 転送種別
	int methodFlag_;

	// 転送方法名
	String methodName_;

	// 転送可能かチェック
	boolean isEnabled_;

	// 転送処理の転送容量制限値(8バイトに対応、下位)
	int maxSizeL_;

	// 転送処理の転送容量制限値(8バイトに対応、上位)
	int maxSizeH_;

	//■ここまで：メンバ変数定義
	/**
	 * Creates a new HsmGetInfoTransferMethodData object.
	 */
	public HsmGetInfoTransferMethodData()
	{
		super();
	}

	//■ここからメソッド定義
	/**
	 * 転送処理の転送容量制限値(8バイトに対応)
	 *
	 * @return		転送処理の転送容量制限値
	 */
	public long getMaxSize()
	{
		// The high word keeps its sign, and the low word is masked so it adds as unsigned. For
		// example, H=1 and L=-1 give 4294967296 + 4294967295 = 8589934591.
		long workHigh = (long)maxSizeH_;

		workHigh = workHigh << 32;
		// 下位は符号なし 32 ビットとして加算する
		workHigh = workHigh + ( (long)maxSizeL_ & 0xFFFFFFFFL );

		return workHigh;
	}

	/**
	 * 転送種別取得
	 *
	 * @return		転送種別
	 */
	public int getMethodFlag()
	{
		return methodFlag_;
	}

	/**
	 * 転送方法名取得
	 *
	 * @return		転送方法名
	 */
	public String getMethodName()
	{
		return methodName_;
	}

	/**
	 * 転送可能有無かチェック
	 *
	 * @return		転送可能？
	 */
	public boolean isEnabled()
	{
		return isEnabled_;
	}

	/**
	 * 転送可能有無設定
	 *
	 * @param	i_IsEnabled	転送可能？
	 */
	public void setIsEnabled( boolean i_IsEnabled )
	{
		isEnabled_ = i_IsEnabled;
	}

	/**
	 * 転送処理の転送容量制限値(8バイトに対応、上位)
	 *
	 * @param	i_maxSize	転送処理の転送容量制限値(8バイトに対応、上位)
	 */
	public void setMaxSizeH( int i_maxSize )
	{
		maxSizeH_ = i_maxSize;
	}

	/**
	 * 転送処理の転送容量制限値(8バイトに対応、下位)
	 *
	 * @param	i_maxSize	転送処理の転送容量制限値(8バイトに対応、下位)
	 */
	public void setMaxSizeL( int i_maxSize )
	{
		maxSizeL_ = i_maxSize;
	}

	/**
	 * 転送種別設定
	 *
	 * @param	i_Method	指定した転送種別
	 */
	public void setMethodFlag( int i_Method )
	{
		methodFlag_ = i_Method;
	}

	/**
	 * 転送方法名設定
	 *
	 * @param	i_MethodName	指定した転送方法名
	 */
	public void setMethodName( String i_MethodName )
	{
		methodName_ = i_MethodName;
	}

	/**
	 * 文字列表現
	 *
	 * @return		指定した転送方法名
	 */
	public String toString()
	{
		// Returns only the method name, which is null if it was never set.
		return methodName_;
	}
}
