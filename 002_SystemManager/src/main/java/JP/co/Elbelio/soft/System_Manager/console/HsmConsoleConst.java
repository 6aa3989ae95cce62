package JP.co.Elbelio.soft.System_Manager.console;

/**
 * コンソールアプリケーション用補助クラスです。
 *
 *
 */
public interface HsmConsoleConst {

	/**
	 * Yes/Noダイアログのタイプを示します。
	 */
	public static final int DIALOG_TYPE_YESNO = 0; // Yes,No,Cancel

	/**
	 * Yes/Noダイアログのタイプを示します。（YesNoAllダイアログ）
	 */
	public static final int DIALOG_TYPE_YESNOALL = 1; // Yes,No,All,Cancel

	/**
	 * グループ管理ダイアログの横幅です。
	 */
	public static final int GROUP_EDIT_DIALOG_SX = 400;

	/**
	 * グループ管理ダイアログの縦幅です。
	 */
	public static final int GROUP_EDIT_DIALOG_SY = 270;

	/**
	 * グループ編集モード(現在選択されているウィンドウタイプによって切替えを行う)グループ・ホスト追加モードを示します。
	 */
	public static final int GRPEDIT_ADD_HOST = 1;

	/**
	 * グループ編集モード(現在選択されているウィンドウタイプによって切替えを行う)グループ追加モードを示します。
	 */
	public static final int GRPEDIT_ADD_GROUP = 2;

	/**
	 * グループ編集モード(現在選択されているウィンドウタイプによって切替えを行う)グループ名変更モードを示します。
	 */
	public static final int GRPEDIT_CHG_GRPNAME = 3;

	/**
	 * グループ編集モード(現在選択されているウィンドウタイプによって切替えを行う)削除を示します。
	 */
	public static final int GRPEDIT_DEL = 4;

	/**
	 * グループ編集モード(現在選択されているウィンドウタイプによって切替えを行う)保存を示します。
	 */
	public static final int GRPEDIT_SAVE = 5;

	/**
	 * グループ追加／編集モード(グループ・ホスト追加)追加を示します。
	 */
	public static final int GRPEDIT_ADD = 1;

	/**
	 * グループ追加／編集モード(グループ・ホスト追加)変更を示します。
	 */
	public static final int GRPEDIT_CHANGE = 2;

	/**
	 * グループ追加／編集モード(グループ・ホスト追加)追加時のレイヤーの最大値を示します。
	 */
	public static final int GRPEDIT_DEPTH_LIMIT = 8;

	/**
	 * 情報最新化ダイアログの横幅です。
	 */
	public static final int REMOTE_GETINFO_DIALOG_SX = 400;

	/**
	 * 情報最新化ダイアログの縦幅です。
	 */
	public static final int REMOTE_GETINFO_DIALOG_SY = 260;

	/**
	 * OKパネル
	 * キャンセルを示します。
	 */
	public static final int OPE_DIALOG_CANCEL = 0;

	/**
	 * OKパネル
	 * OKを示します。
	 */
	public static final int OPE_DIALOG_OK = 1;

	/**
	 * 表描画の横幅です。
	 */
	public static final int LIST_SX = 460;

	/**
	 * サーバ一覧情報描画の横幅です。
	 */
	public static final int SVR_LIST_SX = 460;


	/**
	* 表の横幅の補正値です。
	*/
	public static final int INV_TABLE_WIDTH_ADJAST = 6;


	/**
	* ファイル読み込み扱いでの設定ファイルの拡張子を示します。
	*/
	public static final String HS_FILE_SHQ = ".shq";


	/**
	* ファイル読み込みを表します。
	*/
	public static final int HS_FILE_MODE_READ = 0;


	/**
	* ファイル書き込みを表します。
	*/
	public static final int HS_FILE_MODE_WRITE = 1;


	/**
	* ファイル削除を表します。
	*/
	public static final int HS_FILE_MODE_DELETE = 2;

	/**
	 * ポーリングによる再読込を示します。
	*/
	public static final int RELOAD_ON_POLLING = 0;

	/**
	 * メニュー操作による再読込を示します。
	*/
	public static final int RELOAD_ON_MENU = 1;

}
