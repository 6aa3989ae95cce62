/*
 * Supplies the Japanese-locale user error messages as a ListResourceBundle. A static key/value
 * table reaches the bundle machinery through getContents, which the JDK calls when the bundle is
 * first looked up; after that, callers fetch text with getString(key). Under the standard naming
 * rule, the _ja_JP suffix makes ResourceBundle.getBundle pick this class for the Japanese/Japan
 * locale of the base name HsmErrorResource. Some messages contain a backslash that the caller
 * substitutes after lookup, and several embed newline characters that split the dialog text into
 * two lines.
 */
package JP.co.Elbelio.soft.System_Manager.data;

import java.io.Serializable;
import java.util.ListResourceBundle;

/**
 * <pre>
 *  エラーメッセージリソース 
 *  
 * <B>使用方針</B>
 *	このクラスはユーザへのエラーメッセージを保持するクラスです。
 *  メッセージはまず、このクラスのリソースより、キー[対象箇所_エラー名]で取り出します。
 *  その後必要ならば、\ で示された箇所を置き換えます。
 * </pre>
 */
public class HsmErrorResource_ja_JP extends ListResourceBundle implements Serializable{
	

        /**
         * Each row is a {key, message} pair: ListResourceBundle reads column 0 as a String key and
         * column 1 as the value, and a null in either throws when the bundle is loaded. Keys are
         * case-sensitive and must match the caller's string exactly as spelled here, or getString
         * throws MissingResourceException. The REMOTE_ERROR_* keys append an exception simple name
         * to the prefix. The *2 variants map the same exception names to a "connection lost, log
         * in again" text instead of "cannot connect". In the source, "\\" is a single backslash
         * character in the resulting string.
         */
        static final Object[][] contents = {
                //GUIエラーが検知されたとき
                {"INVALID_PARAMETER_ERROR","起動ﾊﾟﾗﾒｰﾀが不正です。"},
                
                //ネットワークエラーが検知されたとき（ヒント－発生箇所とエラー名）
                {"REMOTE_ERROR","通信ｴﾗｰが発生しました。"},
                {"REMOTE_ERROR_AccessException","Webｹﾞｰﾄｳｪｲに接続できません。"},
                {"REMOTE_ERROR_ActivateFailedException","通信ｴﾗｰが発生しました。"},
                {"REMOTE_ERROR_ConnectException","Webｹﾞｰﾄｳｪｲに接続できません。"},
                {"REMOTE_ERROR_ConnectIOException","Webｹﾞｰﾄｳｪｲに接続できません。"},
                {"REMOTE_ERROR_ExportException","通信ｴﾗｰが発生しました。"},
                {"REMOTE_ERROR_MarshalException","Java Classﾌｧｲﾙに異常があります。\nWebｺﾝｿｰﾙｻｰﾋﾞｽを再ｲﾝｽﾄｰﾙしてください。"},
                {"REMOTE_ERROR_NoSuchObjectException","Webｹﾞｰﾄｳｪｲとの接続が切断されました。\n再度ﾛｸﾞｲﾝしてください。"},
                {"REMOTE_ERROR_ServerError","Webｹﾞｰﾄｳｪｲでｴﾗｰが発生しました。"},
                {"REMOTE_ERROR_ServerException","Webｹﾞｰﾄｳｪｲでｴﾗｰが発生しました。"},
                {"REMOTE_ERROR_StubNotFoundException","Java Classﾌｧｲﾙに異常があります。\nWebｺﾝｿｰﾙｻｰﾋﾞｽを再ｲﾝｽﾄｰﾙしてください。"},
                {"REMOTE_ERROR_UnexpectedException","通信ｴﾗｰが発生しました。"},
                {"REMOTE_ERROR_UnknownHostException","Webｹﾞｰﾄｳｪｲに接続できません。"},
                {"REMOTE_ERROR_UnmarshalException","Webｹﾞｰﾄｳｪｲとの接続が切断されました。\n再度ﾛｸﾞｲﾝしてください。"},
                
                //ユーザデータオブジェクトを取得できなかった場合
                {"NO_DATA_ERROR","ﾃﾞｰﾀ取得に失敗しました。"},
                
                //ダイアログやパネルが、初期化できなかった場合
                {"PANEL_INIT_FAILED", "画面の初期化に失敗しました。"},
                //URLデータオブジェクトが、正しくないとき
                {"URL_ERROR", "Webｹﾞｰﾄｳｪｲの返すURLが無効です。\nWWWｻｰﾊﾞの設定を再確認してください。"},
                
                //アラートの確認・削除・取得の失敗
                {"ALT_LOG_CONFIRMCHECK_ERROR", "ｱﾗｰﾄの確認に失敗しました"},
                {"ALT_LOG_DELETE_ERROR", "ｱﾗｰﾄの削除に失敗しました。"},
                {"SRV_ALT_LOG_DELETE_ERROR", "ｱﾗｰﾄの取得に失敗しました。"},
                
                //ホスト検索ツリー情報の取得失敗
                {"HSTSRCH_GETREES_FAILD", "ﾎｽﾄ検索ﾂﾘｰ情報の取得に失敗しました。"},
                
                {"REMOTE_ERROR_AccessException2","Webｹﾞｰﾄｳｪｲとの接続が切断されました。\n再度ﾛｸﾞｲﾝしてください。"},
                {"REMOTE_ERROR_ConnectException2","Webｹﾞｰﾄｳｪｲとの接続が切断されました。\n再度ﾛｸﾞｲﾝしてください。"},
                {"REMOTE_ERROR_ConnectIOException2","Webｹﾞｰﾄｳｪｲとの接続が切断されました。\n再度ﾛｸﾞｲﾝしてください。"},
                {"REMOTE_ERROR_UnknownHostException2","Webｹﾞｰﾄｳｪｲとの接続が切断されました。\n再度ﾛｸﾞｲﾝしてください。"},

              {"APPLET_INIT_FAILED_GETPARENTFRAME","ｱﾌﾟﾚｯﾄの初期化に失敗しました。"},
              {"APPLET_INIT_FAILED_URL","ｱﾌﾟﾚｯﾄの初期化に失敗しました。"},
                
                //外部ｵﾌﾞｼﾞｪｸﾄｲﾝﾀｰﾌｪｲｽの取得時にｴﾗｰが発生した場合
                {"GET_LOGIN_OBJ_FAILED", "Webｹﾞｰﾄｳｪｲに接続できません。"},
                
                //内部エラー
                {"INTERNAL_ERROR", "内部ｴﾗｰが発生しました。"},
                {"INTERNAL_ERROR_NODE_INVALD", "内部ｴﾗｰが発生しました。"}, //不正なﾂﾘｰﾉｰﾄﾞ
                {"INTERNAL_ERROR_DRAG_DROP", "内部ｴﾗｰが発生しました。"}, //ﾄﾞﾗｯｸﾞアンドﾄﾞﾛｯﾌﾟ操作で失敗
                
                //ゲートウェイ設定画面での入力エラー
                {"GATEWAY_SETTING_COMMANDTIMEOUT_INPUT_NOTHING","ｺﾏﾝﾄﾞﾀｲﾑｱｳﾄ値には正の整数を入力してください。"},
                {"GATEWAY_SETTING_COMMANDTIMEOUT_INPUT","ｺﾏﾝﾄﾞﾀｲﾑｱｳﾄ値には0から600までの整数を入力してください。"},
                {"GATEWAY_SETTING_POINGTIME_INPUT_NOTHING","ﾎﾟｰﾘﾝｸﾞ間隔時間を入力してください。"},
                {"GATEWAY_SETTING_POINGTIME_INPUT","ﾎﾟｰﾘﾝｸﾞ間隔時間には0から100までの整数を入力してください。"},
                {"GATEWAY_SETTING_POINGTIME_INPUT_ERROR","ﾎﾟｰﾘﾝｸﾞ間隔時間には整数を入力してください。"},                
                
                
                //電子メール通知設定画面での入力エラー
                {"PLUGIN_EMAIL_SETTING_INPUT_ERROR","e-mai通知設定項目の入力が足りません。"},
                {"PLUGIN_EMAIL_SETTING_LIST_DEL_NOTHING","e-mai通知先ﾘｽﾄにﾃﾞｰﾀがありません。"},
                {"PLUGIN_EMAIL_SETTING_LIST_DEL_NO_SELECT","e-mai通知先ﾘｽﾄのﾃﾞｰﾀが選択されていません。"},
                
                //お気に入りグループの編集時での入力エラー
                {"GROUP_ADD_DEPTH", "これ以上ｸﾞﾙｰﾌﾟを追加できません。"},
                {"GROUP_ADD_SAME_NAME", "すでに同じ名前のｸﾞﾙｰﾌﾟが存在します。"},
                {"GROUP_ADD_SAME_HOST", "\\が追加できません。すでにﾂﾘｰ内に登録されています。"},
                {"GROUP_ALREADY_LOCKED", "ｸﾞﾙｰﾌﾟﾃﾞｰﾀを変更できません。他のｺﾝｿｰﾙで修正中です。"},
                {"DRAG_DROP_INVALID_NODE", "\\はｺﾋﾟｰまたは移動できません。"},

                //警告ﾛｸﾞを表示する際に入力エラー
                {"SRV_ALT_LOG_NOSELECTDAY", "開始日または終了日の入力がありません。"},
                {"SRV_ALT_LOG_START_SELECT_ERROR", "開始日のﾃﾞｰﾀが複数選択されています。"},
                {"SRV_ALT_LOG_END_SELECT_ERROR", "終了日のﾃﾞｰﾀが複数選択されています。"},
                {"SRV_ALT_LOG_START_SELECT_STARTDAYERROR", "ｱﾗｰﾄﾛｸﾞ表示開始日の指定が不正です。"},
                {"SRV_ALT_LOG_END_SELECT_ENDDAYERROR", "ｱﾗｰﾄﾛｸﾞ表示終了日の指定が不正です。"},


                //ﾎｽﾄ検索画面関連の入力エラー
                {"HSTSRCH_INPUT_ERROR", "入力された値が不正です。"},
                {"HSTSRCH_CONDITION_NUMBER_ERROR", "設定可能な検索条件ﾘｽﾄが10個を超えました。"},
                {"HSTSRCH_NO_INPUT_VALUE_ERROR", "ﾎｽﾄ検索に必要な項目が入力されていません。"},
                {"HSTSRCH_INPUT_NUMBER_VALUE_ERROR", "検索条件に文字が入力されています。\n選択された項目は数値のみ入力可能です。"},
                {"HSTSRCH_QUERY_INDEX_ERROR", "項目間の条件式が未設定です。"},
                {"HSTSRCH_NO_SELECTED_ROW_ERROR", "ﾘｽﾄから削除する条件が選択されていません。"},
                {"HSTSRCH_FILENAMELEN_ERROR", "指定されたファイル名は長すぎます。\n別の名前を指定して下さい。"},
                
                {"ALERT_INV_ID_UNKNOWN", "このｱﾗｰﾄに対応するﾎｽﾄは既に削除されています。"}
        };

        /**
         * Returns the shared static array itself, not a copy, so any code that changes its rows
         * changes the messages for every bundle that loads afterwards. ListResourceBundle calls
         * this when it first builds its lookup map for a bundle instance.
         */
        public Object[][] getContents() {
                return contents;
        }

}
