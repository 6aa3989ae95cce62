/*
 * Builds an authentication digest. It hashes a 20-byte block made of a seed and a password with an
 * MD5 routine written out in full, then repeatedly rehashes the seed together with the previous
 * digest. EncodeAuth takes the seed and repeat count from HsmSeedData, fills the block, and calls
 * md5Hash once per repetition. md5Hash pads its input, splits it into 16-word blocks, and runs the
 * four round helpers; these share the constant table T and combine MDF, MDG, MDH or MDI with ROL.
 * No state survives between calls: every working array is local, and T is only read.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmAuthData;
import JP.co.Elbelio.soft.System_Manager.data.HsmSeedData;

//
//	MD5ハッシュを計算する
//
public class HsmMd5  {
	// //////////////// 使用するテーブル定数 //////////////// //
	private static int T[] =
	{
		0,
		-680876936,
		-389564586,
		606105819,
		-1044525330,
		-176418897,
		1200080426,
		-1473231341,
		-45705983,
		1770035416,
		-1958414417,
		-42063,
		-1990404162,
		1804603682,
		-40341101,
		-1502002290,
		1236535329,
		-165796510,
		-1069501632,
		643717713,
		-373897302,
		-701558691,
		38016083,
		-660478335,
		-405537848,
		568446438,
		-1019803690,
		-187363961,
		1163531501,
		-1444681467,
		-51403784,
		1735328473,
		-1926607734,
		-378558,
		-2022574463,
		1839030562,
		-35309556,
		-1530992060,
		1272893353,
		-155497632,
		-1094730640,
		681279174,
		-358537222,
		-722521979,
		76029189,
		-640364487,
		-421815835,
		530742520,
		-995338651,
		-198630844,
		1126891415,
		-1416354905,
		-57434055,
		1700485571,
		-1894986606,
		-1051523,
		-2054922799,
		1873313359,
		-30611744,
		-1560198380,
		1309151649,
		-145523070,
		-1120210379,
		718787259,
		-343485551
	};

	//
	//	シードと認証シーケンスから認証データを作成する
	//
	public static HsmAuthData EncodeAuth (byte[] pwd
									  ,int pwdlen
									  ,HsmSeedData SeedData) {
//
//		先頭4バイトにシード、続く16バイトにパスワード(不足分は0詰め)を置く。
//		2回目以降は、続く16バイトに前回のハッシュ値を置く。
//
		
		// シードを取り出す。
		int seed = SeedData.getSeed();	
				
		// シーケンスを取り出す
		int seq = SeedData.getSequence();

		// シード＋パスワードの作成
		byte temp[] = new byte[20];
				
		// ハッシュ値の格納領域
		byte digest[] = new byte[16];
			
		// The seed goes into bytes 0 to 3, most significant byte first, so seed 0x01020304 gives
		// bytes 01 02 03 04.
		temp[0] = (byte)(seed >>> 24 & 0xFF);
		temp[1] = (byte)(seed >>> 16 & 0xFF);
		temp[2] = (byte)(seed >>>  8 & 0xFF);
		temp[3] = (byte)(seed & 0xFF);
		// Bytes 4 to 19 take at most the first 16 password bytes: a 5-byte password fills bytes 4
		// to 8 and leaves bytes 9 to 19 zero, and bytes past the 16th are not used.
		for( int i = 4; i < 20; i++) {
			if (i - 4 < pwdlen) {
				temp[i] = pwd[i - 4];
			} else {
				temp[i] = 0;
			}
		}
		
		// シーケンス回数ハッシュ値を計算する
		for (int i = 0; i < seq; i++) {
			// Each pass hashes all 20 bytes. With a sequence of 2, the first pass hashes seed and
			// password and the second hashes seed and that first digest. A sequence of 0 or less
			// skips the loop, so the newly allocated digest is returned without any hashing.
			md5Hash(temp, 20, digest);
			
			temp[0] = (byte)(seed >>> 24 & 0xFF);
			temp[1] = (byte)(seed >>> 16 & 0xFF);
			temp[2] = (byte)(seed >>>  8 & 0xFF);
			temp[3] = (byte)(seed & 0xFF);
						
			// The 16-byte digest replaces the password area, so the next pass chains on this
			// result.
			for (int j = 4; j < 20; j++){
				temp[j] = digest[j-4];
			}
			
		}
		
		// Only the digest from the last pass is returned; earlier digests are overwritten in
		// place.
		return new HsmAuthData(1, digest);
	}

	// //////////////// 定数／関数の定義 //////////////// //
	private static int MDF(int A, int B, int C){
		// Round-one mixing: each result bit comes from B where A has a 1 and from C where A has a
		// 0.
		return (A & B)|((~A) & C);
	}
	
	private static int MDG(int A, int B,int C){     
		// Round-two mixing: takes A's bit where C is 1 and B's bit where C is 0.
		return (A & C)|(B & (~C));
	}
	
	private static int MDH(int A, int B,int C){
		// Round-three mixing: the bitwise parity of the three words.
		return (A ^ B ^ C);
	}
	
	private static int MDI(int A, int B, int C){     
		// Round-four mixing: B exclusive-or the bitwise OR of A with the complement of C.
		return (B ^ (A | (~C)));
	}

	private static int ROL(int A, int bit){
		// Rotates left by bit places; the unsigned right shift stops sign bits from filling the
		// wrapped-around part. The shifts passed in here range from 4 to 23.
		return ((A << bit)|(A >>> (32 - bit)));
	}
	
	private static int Round1(int abcd0, int abcd1, int abcd2, int abcd3
							, int idxX, int s, int idxT, int X[]){
		// One step: adds the mixed value, message word X[idxX] and table entry T[idxT] to abcd0,
		// rotates by s, then adds abcd1. The calls pass idxT from 1 to 64, so T[0] is never read.
		return ROL((abcd0 + MDF(abcd1, abcd2, abcd3) + X[idxX] + T[idxT]),s) + abcd1;
	}
	
	private static int Round2(int abcd0, int abcd1, int abcd2, int abcd3
							, int idxX, int s, int idxT, int X[]){
		return ROL((abcd0 + MDG(abcd1, abcd2, abcd3) + X[idxX] + T[idxT]),s) + abcd1;
	}
	
	private static int Round3(int abcd0, int abcd1, int abcd2, int abcd3
							, int idxX, int s, int idxT, int X[]){
		return ROL((abcd0 + MDH(abcd1, abcd2, abcd3) + X[idxX] + T[idxT]),s) + abcd1;
	}
	
	private static int Round4(int abcd0, int abcd1, int abcd2, int abcd3
							, int idxX, int s, int idxT, int X[]){
		return ROL((abcd0 + MDI(abcd1, abcd2, abcd3) + X[idxX] + T[idxT]),s) + abcd1;
	}

	//
	//	MD5ハッシュ値計算メイン処理関数
	//
	protected static void md5Hash(byte[] in, int iSize, byte[] buf) {
//
//	iSize byte の文字列を MD5 のハッシュ値に変換する
//
		// 変換後の長さを 512(64バイト)で割って、余る時は512の倍数にする
		int mod = iSize * 8;
		int X[] = new int[16];
		int[] iTmp = null;
		int wkMod = iSize % 64;
		// Padding brings the length to 8 short of a multiple of 64 and always adds at least one
		// byte. For iSize 20, wkMod 20 gives addSize 36, and 20 + 36 + 8 makes one 64-byte block.
		// For iSize 56, addSize is 64 and the data spans two blocks.
		int addSize = wkMod < 56 ? 56 - wkMod : (64 + 56) - wkMod;
		// Word count of the padded message; it is always a multiple of 16 because the padded
		// length is a multiple of 64.
		int fetchcount = (iSize + addSize + 8) / 4;

		// ハッシュ値の計算
		byte[] bTmp = new byte[fetchcount * 4];	
		// Copies only iSize bytes, so in may be longer than iSize.
		for (int i = 0; i < iSize; i++) {
			bTmp[i] = in[i];
		}
		// 余った部分を詰める(詰めるのは 8000...0)
		bTmp[iSize] = (byte)0x80;
		if (addSize > 1) {
			for (int i = 0; i < addSize - 1; i++) {
				bTmp[iSize + 1 + i] = (byte)0x00;
			}
		}	
		// 最後の8バイトにもとのデータのバイト数*8を設定(Littleendian)
		bTmp[iSize + addSize] = (byte)(mod & 0xFF);
		// The bit count is stored least significant byte first, so iSize 20 gives 160, stored as
		// A0 00 00 00. Only 32 bits are written, and the top four length bytes stay zero.
		bTmp[iSize + addSize + 1] = (byte)((mod >>> 8) & 0xFF);
		bTmp[iSize + addSize + 2] = (byte)((mod >>> 16) & 0xFF);
		bTmp[iSize + addSize + 3] = (byte)((mod >>> 24) & 0xFF);
		bTmp[iSize + addSize + 4] = (byte)0x00;
		bTmp[iSize + addSize + 5] = (byte)0x00;
		bTmp[iSize + addSize + 6] = (byte)0x00;
		bTmp[iSize + addSize + 7] = (byte)0x00;
		
		iTmp = new int[bTmp.length / 4];
		
		// 配列値Byteをint型にコピー(Littleendian)
		int cnt = 0;
		
		for (int i = 0; i < iTmp.length; i++) {
			// Packs four bytes little-endian into one word. The masks strip the sign extension
			// Java applies to negative bytes, so bytes 01 02 03 04 become 0x04030201.
			iTmp[i] = (bTmp[cnt++] & 0xFF) + (bTmp[cnt++] << 8 & 0xFF00) + (bTmp[cnt++] << 16 & 0xFF0000) + (bTmp[cnt++] << 24 & 0xFF000000);
		
		}

		// 変換後のビット＝０のときのMagicNumber(Littleendian)
		int magicA = 0x67452301;		// 出力時の最上桁が01なので注意
		// Together with magicA these are MD5's standard starting state, and they carry the running
		// hash from block to block.
		int magicB = 0xEFCDAB89;
		int magicC = 0x98BADCFE;
		int magicD = 0x10325476;

		// ４ワードの内容を512ビット毎に巡回する
		for (int i = 0; i < iTmp.length / 16; i++) {
			cnt = 0;
			
			// 16ワード(512ビット)X内に設定する。
			for (int k = 0; k < 16; k++) {
				cnt = i * 16 + k;
				// Loads block i, words 16i to 16i+15, into X.
				X[k] = iTmp[cnt];
			}
		
			// 初見MagicNumberをコピーする
			int A = magicA;
			int B = magicB;
			int C = magicC;
			int D = magicD;
			
			// Round one: the steps rotate the roles A, D, C, B, read message words 0 to 15 in
			// order, and use shifts 7, 12, 17, 22.
			A = Round1(A, B, C, D, 0, 7, 1, X);
			D = Round1(D,A,B,C,1,12,2,X);
			C = Round1(C,D,A,B,2,17,3,X);
			B = Round1(B,C,D,A,3,22,4,X);
			
			A = Round1(A,B,C,D,4,7,5,X);
			D = Round1(D,A,B,C,5,12,6,X);
			C = Round1(C,D,A,B,6,17,7,X);
			B = Round1(B,C,D,A,7,22,8,X);
			
			A = Round1(A,B,C,D,8,7,9,X);
			D = Round1(D,A,B,C,9,12,10,X);
			C = Round1(C,D,A,B,10,17,11,X);
			B = Round1(B,C,D,A,11,22,12,X);
			
			A = Round1(A,B,C,D,12,7,13,X);
			D = Round1(D,A,B,C,13,12,14,X);
			C = Round1(C,D,A,B,14,17,15,X);
			B = Round1(B,C,D,A,15,22,16,X);
			
			// Round two: reads words starting at 1 and stepping by 5 modulo 16 (1, 6, 11, 0, ...),
			// with shifts 5, 9, 14, 20.
			A = Round2(A,B,C,D,1,5,17,X);
			D = Round2(D,A,B,C,6,9,18,X);
			C = Round2(C,D,A,B,11,14,19,X);
			B = Round2(B,C,D,A,0,20,20,X);
			
			A = Round2(A,B,C,D,5,5,21,X);
			D = Round2(D,A,B,C,10,9,22,X);
			C = Round2(C,D,A,B,15,14,23,X);
			B = Round2(B,C,D,A,4,20,24,X);
			
			A = Round2(A,B,C,D,9,5,25,X);
			D = Round2(D,A,B,C,14,9,26,X);
			C = Round2(C,D,A,B,3,14,27,X);
			B = Round2(B,C,D,A,8,20,28,X);
			
			A = Round2(A,B,C,D,13,5,29,X);
			D = Round2(D,A,B,C,2,9,30,X);
			C = Round2(C,D,A,B,7,14,31,X);
			B = Round2(B,C,D,A,12,20,32,X);
			
			// Round three: reads words starting at 5 and stepping by 3 modulo 16, with shifts 4,
			// 11, 16, 23.
			A = Round3(A,B,C,D,5,4,33,X);
			D = Round3(D,A,B,C,8,11,34,X);
			C = Round3(C,D,A,B,11,16,35,X);
			B = Round3(B,C,D,A,14,23,36,X);
			
			A = Round3(A,B,C,D,1,4,37,X);
			D = Round3(D,A,B,C,4,11,38,X);
			C = Round3(C,D,A,B,7,16,39,X);
			B = Round3(B,C,D,A,10,23,40,X);
		
			A = Round3(A,B,C,D,13,4,41,X);
			D = Round3(D,A,B,C,0,11,42,X);
			C = Round3(C,D,A,B,3,16,43,X);
			B = Round3(B,C,D,A,6,23,44,X);
			
			A = Round3(A,B,C,D,9,4,45,X);
			D = Round3(D,A,B,C,12,11,46,X);
			C = Round3(C,D,A,B,15,16,47,X);
			B = Round3(B,C,D,A,2,23,48,X);

			// Round four: reads words starting at 0 and stepping by 7 modulo 16, with shifts 6,
			// 10, 15, 21.
			A = Round4(A,B,C,D,0,6,49,X);
			D = Round4(D,A,B,C,7,10,50,X);
			C = Round4(C,D,A,B,14,15,51,X);
			B = Round4(B,C,D,A,5,21,52,X);
			
			A = Round4(A,B,C,D,12,6,53,X);
			D = Round4(D,A,B,C,3,10,54,X);
			C = Round4(C,D,A,B,10,15,55,X);
			B = Round4(B,C,D,A,1,21,56,X);
			
			A = Round4(A,B,C,D,8,6,57,X);
			D = Round4(D,A,B,C,15,10,58,X);
			C = Round4(C,D,A,B,6,15,59,X);
			B = Round4(B,C,D,A,13,21,60,X);
			
			A = Round4(A,B,C,D,4,6,61,X);
			D = Round4(D,A,B,C,11,10,62,X);
			C = Round4(C,D,A,B,2,15,63,X);
			B = Round4(B,C,D,A,9,21,64,X);
				
			// Round計算した値と元のマジックコードを加える(32ビット幅の加算を行う)
			magicA += A;
			magicB += B;
			magicC += C;
			magicD += D;
		}

		// buf配列にコピーする
		buf[0] = (byte)(magicA & 0xFF);
		// The output is the four state words, A first, each written least significant byte first;
		// buf must hold at least 16 bytes.
		buf[1] = (byte)((magicA >>> 8) & 0xFF);
   		buf[2] = (byte)((magicA >>> 16) & 0xFF);
   		buf[3] = (byte)((magicA >>> 24) & 0xFF);
		buf[4] = (byte)(magicB & 0xFF);
		buf[5] = (byte)((magicB >>> 8) & 0xFF);
   		buf[6] = (byte)((magicB >>> 16) & 0xFF);
   		buf[7] = (byte)((magicB >>> 24) & 0xFF);
   		buf[8] = (byte)(magicC & 0xFF);
		buf[9] = (byte)((magicC >>> 8) & 0xFF);
   		buf[10] = (byte)((magicC >>> 16) & 0xFF);
   		buf[11] = (byte)((magicC >>> 24) & 0xFF);
   		buf[12] = (byte)(magicD & 0xFF);
		buf[13] = (byte)((magicD >>> 8) & 0xFF);
   		buf[14] = (byte)((magicD >>> 16) & 0xFF);
   		buf[15] = (byte)((magicD >>> 24) & 0xFF);
	}
}
