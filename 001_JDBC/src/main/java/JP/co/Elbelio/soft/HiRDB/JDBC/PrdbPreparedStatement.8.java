package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.io.IOException;
import java.io.InputStream;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Arrays;

public class PrdbPreparedStatement extends PrdbStatement implements PreparedStatement{
	Object m_Param[];			// setXXXでセットされたパラメータ値用変数(Objectでもってる)
	boolean m_ParamFlg[];		// setXXXでセットされたかのフラグ

	boolean m_Batch1stFlg; 		//addBatch又はsetXXXを呼出されたかのフラグ
	
	int m_PrmCnt;						//実行時のパラメータ個数
	boolean m_batchType2[];			//addBatch用 パラメータタイプ2判断フラグ
	boolean m_batchType3;				//addBatch用 パラメータタイプ3判断フラグ

	byte m_InType[]; 						//各IN変数の型

	int[] m_InParamList = null;		//変数インデックス配列用変数(IN パラメータ用のみ)
	boolean  arrayInnerCall = false;	//内部呼び出し用


	public synchronized void setBinaryStream(int parameterIndex, InputStream x, int length)
													throws SQLException {
		PrdbDataStream psx=null;	//データストリーム用
		boolean is_data_stream = false;
		//パラメータ変数定義
		int idx = parameterIndex;

		/* start method trace */
		if (JdbRas.m_MethodTrace){
			JdbRas.methodTrace(
				"[PrdbPreparedStatement.setBinaryStream]");
		}
		/* start tracing */
		if(m_PublicTrace.m_JDBCTrace){
			m_PublicTrace.JDBCTraceStack(10,
				"[PrdbPreparedStatement.setBinaryStream]",
				"parameterIndex="+parameterIndex,
				"x="+x,
				"length="+length);
		}

		//Connectionがクローズされていたらエラーとする
		try{
			// A missing connection raises NullPointerException here, which is reported as closed.
			if(m_Con.m_IsClosed){
				throw super.generateClosedSQLException(
					"[PrdbPreparedStatement.setBinaryStream]");
			}
		}catch(NullPointerException e){
			//nullの場合はCloseされていることにする
			throw super.generateClosedSQLException(
				"[PrdbPreparedStatement.setBinaryStream]");
		}

			// ストアドプロシージャのOUTパラメータはsetXXX呼出し不可
			// CALLの場合はINパラメータ用のインデックスに変換する

			if( m_CallFlg ){
				try{
					// In a CALL, the 1-based index is mapped to an IN-parameter index. An index
					// outside the list, or a null list, is reported as KFPJ20413-E. A mapped value
					// of 0 marks an OUT parameter.
					idx = m_InParamList[parameterIndex-1]; //インデックスの変換 
				}catch(Exception ee){
					//エラーをスロー（ KFPJ20413-E)
					String est = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex
						+ "[PrdbPreparedStatement.setBinaryStream]";

					// トレースに出力
					m_PublicTrace.traceOutPut();

					// 例外スロー
					throw JdbMakeException.generateSQLException(
						est,
						"R2400",
						-1020413
					);
				}

				if( idx == 0 ){
					//エラーをスロー ( KFPJ20509-E)
					String est = JdbMakeMsg.getMsg(
						"KFPJ20509-E Unable to use this method for parameter," +
						" index={0}, parameter={1}",
						new Object[]{new Integer(parameterIndex),"OUT"},
						"[PrdbPreparedStatement.setBinaryStream]");	
			
					// トレースに出力
					m_PublicTrace.traceOutPut();
			
					// 例外スロー
					throw JdbMakeException.generateSQLException(
						est,
						"R2400",
						-1020509
					);
				}
			}

			//	Setメソッドが対応しているパラメータタイプか
			//  対応している場合 -> 何もしない
			//  対応していない場合 -> Exception     KFPJ20432-E

		byte type;		//IN変数タイプ
		try{
			// Outside a CALL, index 0 becomes -1 here and is reported as KFPJ20413-E, the same as
			// an index that is too large.
			type = m_InType[idx-1];		//IN変数タイプ 取得

		}catch(ArrayIndexOutOfBoundsException e){
			//エラーをスロー ( KFPJ20413-E)
			String est = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex
				+ "[PrdbPreparedStatement.setBinaryStream]";

			// トレースに出力
			m_PublicTrace.traceOutPut();

			// 例外スロー
			throw JdbMakeException.generateSQLException(
				est,
				"R2400",
				-1020413
			);
		}catch(NullPointerException e){
			//エラーをスロー ( KFPJ20413-E)
			String est = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex
				+ "[PrdbPreparedStatement.setBinaryStream]";

			// トレースに出力
			m_PublicTrace.traceOutPut();

			// 例外スロー
			throw JdbMakeException.generateSQLException(
				est,
				"R2400",
				-1020413
			);
		}
		//配列型の場合は対応していないエラーをスローする
		if(m_CltSec.getInVarXdim(idx )>1 && !arrayInnerCall ){
			//エラーをスロー ( KFPJ20432-E)
			String est = JdbMakeMsg.getMsg(
				"KFPJ20432-E Not support this parameter type," + 
				"type={0},index={1}",
			new Object[]{JdbSQLTypes.getNativeSQLTypeName(type),
										  new Integer(parameterIndex)},
			"[PrdbPreparedStatement.setBinaryStream]");

			// トレースに出力
			m_PublicTrace.traceOutPut();

			// 例外スロー
			throw JdbMakeException.generateSQLException(
				est,
				"R2400",
				-1020432
			);
		}
		// CHAR and VARBLOB are accepted unchanged. BLOB also clears the type-3 batch flag.
		switch(type){
		case 	1:		//CHAR型
		case 	-111:	// VARBLOB型
			break;
		case	-109:	// BLOB型
			m_batchType3 = false;
			break;
		default:
			//対応していないタイプ (KFPJ20432-E）
			String est = JdbMakeMsg.getMsg(
				"KFPJ20432-E Not support this parameter type," + 
				"type={0},index={1}",
			new Object[]{JdbSQLTypes.getNativeSQLTypeName(type),
										  new Integer(parameterIndex)},
			"[PrdbPreparedStatement.setBinaryStream]");

			// トレースに出力
			m_PublicTrace.traceOutPut();

			// 例外スロー
			throw JdbMakeException.generateSQLException(
				est,
				"R2400",
				-1020432
			);					
		}

		// The length is checked only after the type, so a type error is reported first.
		if(length<0){
			//invalid length errorを返却
			String est = JdbMakeMsg.getMsg(
				"KFPJ20412-E Invalid parameter,code={0}({1})",
					new Object[]{"01","invalid length"},
					"[PrdbPreparedStatement.setBinaryStream]");	

			// トレースに出力
			m_PublicTrace.traceOutPut();

			// 例外スロー
			throw JdbMakeException.generateSQLException(
				est,
				"R2400",
				-1020412
			);
		}

		//CHAR型の場合はSQLコードを置き換える
		if(type == 1) {
			// This runs before the null check, so a null CHAR value also gets the replaced SQL
			// code.
			m_CltSec.setInVarSQLcod(idx, (short)193);
		}

		//ストリーム自体がnullの場合 → パラメータにnull設定
		if(x==null){

			// A null stream sets a null value and still counts the parameter as set.
			m_batchType2[idx-1] = true;
			m_Param[idx-1]=null;
			m_ParamFlg[idx-1]=true;

			/* end tracing */
			if(m_PublicTrace.m_JDBCTrace){
				m_PublicTrace.JDBCTraceStack(11,
					"[PrdbPreparedStatement.setBinaryStream]");
			}

			return;		
		}

		//長さ0以外かつCHAR型以外の場合 → ストリームから読み込む
		if( (length != 0)&&(type != 1) ){

				try { 
					int total_len = length;			//確保する全長
					int read_len = 0;				//読み込んだ長さの合計
					int req_len = length;
					int readable_len = length;		//有効長
					int read_cnt,read_len2,left_len;

					byte data[];

					try{
					// InputStreamがロケータアクセス中のPrdbDataStreamかどうかの判別
					int canl = 0;
					// For a locator-access data stream, the server's real length limits the read
					// instead of available(). m_InnerCall stays true only while reading and is
					// reset in finally.
					if (x instanceof PrdbDataStream && m_Con != null
													&& m_Con.m_LocatorAccess) {
						psx = (PrdbDataStream)x;
						if (psx.m_LocatorAccess == true) {
							canl = 1;
							psx.m_InnerCall=true;
						}
					}


					if( canl == 1 ){
						//有効な長さの算出 ⇒　リアル長 
						if(readable_len > psx.m_SrvRealLen){
							readable_len = psx.m_SrvRealLen;
						}
					}else{
						//有効な長さの算出 ⇒　実際のバッファ上の有効な長さ
						if(readable_len > x.available()){
							readable_len = x.available();
						}
					} 

					// Values over 32000 bytes clear the type-2 batch flag for this parameter.
					if( readable_len > 32000 ){
						m_batchType2[idx-1] = false;
					}else{
						m_batchType2[idx-1] = true;
					}


					byte buf[] = new byte[readable_len];		//有効長分用意する
					//データストリームの読み込み（最大readable_len読み込み）
					read_cnt = x.read(buf,0,readable_len);

					if( read_cnt != -1){
						// Fewer bytes than length may mean available() was small rather than the
						// stream being at its end. One more byte is read to check.
						if( read_cnt < length ){
							read_len2 = x.read(); //続きのデータがあるか1バイト読み込む
						}else{
							read_len2 = -1;
						}
						read_len = read_cnt;
					}else{
						read_len2 = -1;
					}
	
					if( read_len2 != -1){
						//続きのデータがある場合 → 指定長の配列に移して残りを読み込む

						read_len+=1;		//1バイト読み込んだ分を加算
						left_len = total_len - read_len;	//まだ読み込んでいないレングス

						// Example: length 100, 40 bytes read, probe byte found. The buffer grows
						// to 100, the probe goes at position 40, read_len becomes 41, and the loop
						// asks for the remaining 59 bytes.
						data = new byte[total_len];			//サイズを指定長分用意する

						// 読み込んだデータをコピー
						System.arraycopy(buf,0,data,0,read_cnt);

						byte work[] = null;
						data[read_cnt] = (byte)read_len2;
						//readした最後のバイトをセット

						while((read_cnt >= 0) && (read_len < total_len)){
							read_cnt = x.read(data,read_len,left_len); 
							if(read_cnt > 0){
								read_len += read_cnt;
								left_len -= read_cnt;
							}
						}

					}else{
					 	// There is no more data, so the buffer sized by the readable length is
					 	// used as is.
					 	total_len = readable_len;
						data = buf;
					}
					}finally{
						if(psx!=null)psx.m_InnerCall=false;
					}

					//読み込んだ長さが全長に満たない場合は縮小する
					byte param[];
					// If the stream ended early, the value is trimmed to the bytes actually read.
					// Example: 70 of 100 bytes gives a 70-byte value. A read of -1 at once gives
					// an empty value. Bytes beyond length are never read.
					if(read_len < total_len){
						param = new byte[read_len];
						System.arraycopy(data,0,param,0,read_len);
					}else{
						param = data;
					}

					//データセット。
					m_Param[idx-1]=param;
					m_ParamFlg[idx-1]=true;

				}catch(IOException e){
					//エラーをスロー ( KFPJ20004-E)
					String est = "KFPJ20004-E Unable to read java.io.Reader or java.io.InputStream"
						+ "[PrdbPreparedStatement.setBinaryStream]";

					// トレースに出力
					m_PublicTrace.traceOutPut();

					// 例外スロー
					throw JdbMakeException.generateSQLException(
						est,
						"R2400",
						-1020004
					);
				}
		// 長さ0またはCHAR型の場合
		}else{
			//長さゼロのbyte配列を設定(nullではない)
			byte data[] = new byte[0];
			m_Param[idx-1]=data;
			m_ParamFlg[idx-1]=true;
		}


		/* end tracing */
		if(m_PublicTrace.m_JDBCTrace){
			m_PublicTrace.JDBCTraceStack(11,
				"[PrdbPreparedStatement.setBinaryStream]");
		}
	}


	public synchronized void clearParameters() throws SQLException{
		/* start method trace */
		if (JdbRas.m_MethodTrace){
			JdbRas.methodTrace(
				"[PrdbPreparedStatement.clearParameters]");
		}
		/* start tracing */
		if(m_PublicTrace.m_JDBCTrace){
			m_PublicTrace.JDBCTraceStack(10,
				"[PrdbPreparedStatement.clearParameters]");
		}
		//Connectionがクローズされていたらエラーとする
		try{
			if(m_Con.m_IsClosed){
				throw super.generateClosedSQLException(
					"[PrdbPreparedStatement.clearParameters]");
			}
		}catch(NullPointerException e){
			//nullの場合はCloseされていることにする
			throw super.generateClosedSQLException(
				"[PrdbPreparedStatement.clearParameters]");
		}

			//ここで配列をnullで埋める。
			if(m_PrmCnt>0){
				// パラメータ値をnull、フラグをfalseで埋める
				Arrays.fill(m_Param , null);
				Arrays.fill(m_ParamFlg , false);
			}

		// This runs even when there are no parameters. The batch type flags are not reset.
		m_Batch1stFlg = false;

		/* end tracing */
		if(m_PublicTrace.m_JDBCTrace){
			m_PublicTrace.JDBCTraceStack(11,
				"[PrdbPreparedStatement.clearParameters]");
		}
	}
}
