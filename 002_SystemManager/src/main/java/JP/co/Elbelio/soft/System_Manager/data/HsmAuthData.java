/*
 * Keeps an encode type and the auth bytes, both fixed at construction.
 */
package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

/**
 * 認証データクラスです。<br>
 * <p>
 * 以下のデータを管理します。
 * 　・暗号化タイプ
 * 　・認証データ
 * </p>
 */
public class HsmAuthData extends HsmData {
	int encodeType_;
	byte[] byteAuth_;
	
	public HsmAuthData(int encodeType,byte[] byteAuth) {
		encodeType_ = encodeType;
		// Stores the caller's array itself, so later changes to it show up in getAuth.
		byteAuth_ = byteAuth;
	}
	/**
	 * 認証データをVectorで返却します。(Byte型のオブジェクトが各要素に入っています)
	 * @return 認証データ
	 */
	public Vector getAuth() {
		Vector auth = new Vector();
		// Boxes the bytes in order, so an empty array gives an empty Vector.
		for(int i=0,size=byteAuth_.length;i < size;i++) auth.addElement(new Byte(byteAuth_[i]));
		return auth;
	}
	/**
	 * 暗号化タイプを返却します
	 * @return 暗号化タイプ
	 */
	public int getEncodeType() {return encodeType_;}

}
