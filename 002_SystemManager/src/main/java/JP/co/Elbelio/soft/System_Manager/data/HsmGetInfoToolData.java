package JP.co.Elbelio.soft.System_Manager.data;

/**
 * 各種取得ファンクション情報（ツリーのメニュー情報）
 */
public class HsmGetInfoToolData extends HsmData
{
	// ツール種別
	int toolType_;

	// ツリーのメニュー名
	String menuTitle_ = null;

	// メニューウィンドウ選択用ID
	int menuId_;

	// 取得ファンクション実行ファイル名
	String exeFileName_ = null;

	// 取得ファンクション実行対象ディレクトリ
	String sourceDirectory_ = null;

	// 取得ファンクション個別実行結果ディレクトリ
	String resultsDirectory_ = null;

	/**
	 * Creates a new HsmGetInfoToolData object.
	 */
	public HsmGetInfoToolData()
	{
		// Strings start null and ints start 0 until their setters are called. No setter here
		// checks range, uniqueness or null.
		super();
	}

	/**
	 * 取得ファンクション実行ファイル名取得
	 *
	 * @return		取得ファンクションのファイル名
	 */
	public String getExeFileName()
	{
		return exeFileName_;
	}

	/**
	 * メニューウィンドウ選択用ID取得
	 *
	 * @return		メニューウィンドウ選択用ID
	 */
	public int getMenuId()
	{
		return menuId_;
	}

	/**
	 * ツリーのメニュー名取得
	 *
	 * @return		ツリーのメニュー名
	 */
	public String getMenuTile()
	{
		return menuTitle_;
	}

	/**
	 * 取得ファンクション個別実行結果ディレクトリ取得
	 *
	 * @return		取得ファンクション個別実行結果ディレクトリ
	 */
	public String getResultsDirectory()
	{
		return resultsDirectory_;
	}

	/**
	 * 取得ファンクション実行対象ディレクトリ取得
	 *
	 * @return		取得ファンクション実行対象ディレクトリ
	 */
	public String getSourceDirectory()
	{
		return sourceDirectory_;
	}

	/**
	 * ツール種別取得
	 *
	 * @return		ツール種別
	 */
	public int getToolType()
	{
		return toolType_;
	}

	/**
	 * 取得ファンクション実行ファイル名設定
	 *
	 * @param	i_Item	取得ファンクションのファイル名
	 */
	public void setExeFileName( String i_Item )
	{
		// Only the file name is stored here. The source and results directories are held in
		// separate fields.
		exeFileName_ = i_Item;
	}

	/**
	 * メニューウィンドウ選択用ID設定
	 *
	 * @param	i_Item	メニューウィンドウ選択用ID
	 */
	public void setMenuId( int i_Item )
	{
		menuId_ = i_Item;
	}

	/**
	 * ツリーのメニュー名設定
	 *
	 * @param	i_Item	ツリーのメニュー名
	 */
	public void setMenuTile( String i_Item )
	{
		menuTitle_ = i_Item;
	}

	/**
	 * 取得ファンクション個別実行結果ディレクトリ設定
	 *
	 * @param	i_Item	取得ファンクション個別実行結果ディレクトリ
	 */
	public void setResultsDirectory( String i_Item )
	{
		resultsDirectory_ = i_Item;
	}

	/**
	 * 取得ファンクション実行対象ディレクトリ設定
	 *
	 * @param	i_Item	取得ファンクション実行対象ディレクトリ
	 */
	public void setSourceDirectory( String i_Item )
	{
		sourceDirectory_ = i_Item;
	}

	/**
	 * ツール種別設定
	 *
	 * @param	i_Item	ツール種別
	 */
	public void setToolType( int i_Item )
	{
		toolType_ = i_Item;
	}
}
