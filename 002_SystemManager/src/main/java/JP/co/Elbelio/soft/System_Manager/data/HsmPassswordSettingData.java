/*
 * Carries the pre-change seed and authentication pair, one pair for each encryption type, and a
 * user type, with no accessors.
 */
package JP.co.Elbelio.soft.System_Manager.data;

/**
 * パスワード変更関数のシード・認証情報設定用データ
 */
public class HsmPassswordSettingData extends HsmSettingData {
	
	/** 変更前のシード及び認証情報 */
	SeedDt oldSeed_;
	AuthDt oldAuth_;
	
	/** 暗号化タイプ１のシード及び認証情報 */
	SeedDt seed1_; 
	AuthDt auth1_;
	/** 暗号化タイプ２のシード及び認証情報 */
	SeedDt seed2_; 
	AuthDt auth2_;
	/** ユーザタイプ */
	int userType_;
	
	class SeedDt {
		int seed_;
		int dwSequence_;
	}
	
	class AuthDt {
		int encodeType_;
		byte[] byteAuth;
	}
}
