package JP.co.Elbelio.soft.System_Manager.data;

/**
 * The size is held as two 32-bit halves, fileSizeH_ high and fileSize_ low. Callers joining them
 * must treat the low half as unsigned, as HsmGetInfoTransferMethodData.getMaxSize does.
 */
public class HsmGetInfoFileData extends HsmData
{
	// ファイル名
	String fileName_;

	// ファイルへのパス(ファイル名無し）
	String filePath_;

	// ファイルサイズ（8バイトに対応、下位）
	int fileSize_;

	// ファイルサイズ（8バイトに対応、上位）
	int fileSizeH_;

	/**
	 * Creates a new HsmGetInfoFileData object.
	 */
	public HsmGetInfoFileData()
	{
		super();
	}

	/**
	 * ファイル名取得
	 *
	 * @return		ファイル名
	 */
	public String getFileName()
	{
		return fileName_;
	}

	/**
	 * ファイルへのパス(ファイル名無し）取得
	 *
	 * @return		ファイルへのパス(ファイル名無し）
	 */
	public String getFilePath()
	{
		return filePath_;
	}

	/**
	 * ファイルサイズ取得(8バイトに対応、下位)
	 *
	 * @return		ファイルサイズ(8バイトに対応、下位)
	 */
	public int getFileSize()
	{
		return fileSize_;
	}

	/**
	 * ファイルサイズ取得(8バイトに対応、上位)
	 *
	 * @return		ファイルサイズ(8バイトに対応、上位)
	 */
	public int getFileSizeH()
	{
		return fileSizeH_;
	}

	/**
	 * ファイル名設定
	 *
	 * @param	i_FileName	ファイル名
	 */
	public void setFileName( String i_FileName )
	{
		fileName_ = i_FileName;
	}

	/**
	 * ファイルへのパス(ファイル名無し）設定
	 *
	 * @param	i_FilePath	ファイルへのパス(ファイル名無し）
	 */
	public void setFilePath( String i_FilePath )
	{
		filePath_ = i_FilePath;
	}

	/**
	 * ファイルサイズ設定(8バイトに対応、下位)
	 *
	 * @param	i_FileSize	ファイルサイズ(8バイトに対応、下位)
	 */
	public void setFileSize( int i_FileSize )
	{
		fileSize_ = i_FileSize;
	}

	/**
	 * ファイルサイズ設定(8バイトに対応、上位)
	 *
	 * @param	i_FileSizeH	ファイルサイズ(8バイトに対応、上位)
	 */
	public void setFileSizeH( int i_FileSizeH )
	{
		fileSizeH_ = i_FileSizeH;
	}
}
