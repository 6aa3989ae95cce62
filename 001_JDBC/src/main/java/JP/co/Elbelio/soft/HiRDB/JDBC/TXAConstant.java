/*
 * Gathers the numeric codes, byte offsets, lengths and message texts shared by the package's XA
 * transaction code. Transaction and recovery states are small ints, and RPC error codes count down
 * from a base of -900. The offset constants describe fixed-layout byte buffers whose fields sit
 * back to back, so each offset plus its field length gives the next offset. TXAMakeXAException
 * concatenates the message fragments into XAException texts, and every member is a static final
 * with no shared mutable state.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import javax.transaction.xa.Xid;

/**
 * Holds only protected static final members, so same-package code such as TXAMakeXAException, and
 * subclasses, read them directly.
 */
public class TXAConstant
{
// 定数定義
//-------- ---- ---
// カレントのトランザクションの状態(トランザクション状態管理)
	/** トランザクション状態:トランザクション処理中でない */
	protected static final int pdtxa_NO_TRN	   = 0;
	/** トランザクション状態:アクティブ状態:データ操作・クローズ処理可能 */
	protected static final int pdtxa_ACTIVE	   = 1;
	/** トランザクション状態:スリープ状態:cmt/rbk・再接続可能、他の端末の処理を許可 */
	protected static final int pdtxa_SLEEP	   = 2;
	/** トランザクション状態:アイドル状態:offtimeout中 */
	protected static final int pdtxa_IDLE	   = 3;
	/** トランザクション状態:２相開始可能状態 */
	protected static final int pdtxa_PREPARED  = 4;
	/** トランザクション状態:非同期アボート状態 */
	protected static final int pdtxa_HUER_END  = 5;
	/** トランザクション状態:rb onlyの処理 */
	protected static final int pdtxa_RB_ONLY   = 6;
	/** セッションオブジェクト状態:cnct状態 */
	protected static final int pdtxa_CONNECTED = 7;

// recover状態管理
	/** 回復終了 or 回復スレッドが存在しない時 */
	protected static final int pdtxa_RECOVER_NONE	 = 0;
	/** 回復開始中 */
	protected static final int pdtxa_RECOVER_STARTING = 1;
	/** 回復中 */
	protected static final int pdtxa_RECOVER_ACTIVE	 = 2;

// ＲＰＣエラーコード
	/** ベース */
	protected static final int PDTRNER_BASE	= (-900);
	/** ＴＭが局所トランザクション */
	protected static final int PDTRNER_LOCAL	   = PDTRNER_BASE - 1;
	/** ＲＭがトランザクションを取り消した(ロールバック状態) */
	protected static final int PDTRNER_ROLLBACK	   = PDTRNER_BASE - 2;
	/** 異常終了した(ヒューリスティック status mix) */
	protected static final int PDTRNER_HEURISTIC   = PDTRNER_BASE - 3;
	/** 異常終了した(ヒューリスティック edit mix) */
	protected static final int PDTRNER_HAZARD	   = PDTRNER_BASE - 4;
	/** プロトコルエラー */
	protected static final int PDTRNER_PROTO	   = PDTRNER_BASE - 5;
	/** ＲＭでエラーが発生 */
	protected static final int PDTRNER_RM		   = PDTRNER_BASE - 6;
	/** ＴＭでエラーが発生 */
	protected static final int PDTRNER_TM		   = PDTRNER_BASE - 7;
	/** 引数値に誤りがある */
	protected static final int PDTRNER_INVAL	   = PDTRNER_BASE - 8;
	/** トランザクションに関連づけることができない ＲＭ */
	protected static final int PDTRNER_NOTA		   = PDTRNER_BASE - 9;
	/** ＴＭで割り当てリソースが足りない */
	protected static final int PDTRNER_EACCS	   = PDTRNER_BASE - 10;
	/** トランザクションを回復することができない ＲＭ */
	protected static final int PDTRNER_NOTRESUME   = PDTRNER_BASE - 11;
	/** ＴＭがサポートしていないメソッドを実行 */
	protected static final int PDTRNER_NOSUPPORT   = PDTRNER_BASE - 12;
	/** サーバプロセス異常終了 */
	protected static final int PDTRNER_PROCESS	   = PDTRNER_BASE - 13;
	/** トランザクションへの参加要求でトランザクションが存在しない */
	protected static final int PDTRNER_NOTRAN	   = PDTRNER_BASE - 14;
	/** ＲＰＣパラメタエラー */
	protected static final int PDTRNER_PARAM	   = PDTRNER_BASE - 15;
	/** 接続サーバのプロトコルバージョンが誤っている */
	protected static final int PDTRNER_VERSION	   = PDTRNER_BASE - 16;
	/** neposのタイムアウト値と異なる */
	protected static final int PDTRNER_TIME		   = PDTRNER_BASE - 17;
	/** 接続先rdmは２相コミット処理不要（＊＊＊＊） */
	protected static final int PDTRNER_OPTIMUM	   = PDTRNER_BASE - 18;
	/** 該当（＊＊＊＊）付きのプロファイルが定義されていない */
	protected static final int PDTRNER_PROFILE	   = PDTRNER_BASE - 19;
	/** トランザクション数がＲＤＭで制限値を越えた */
	protected static final int PDTRNER_TJL		   = PDTRNER_BASE - 20;
	/** トランザクション数が端末で定義された制限値を越えた */
	protected static final int PDTRNER_TTR		   = PDTRNER_BASE - 21;
	/** 複数ブランチのトランザクション分岐順に誤り */
	protected static final int PDTRNER_MAX_BRANCH  = PDTRNER_BASE - 22;
	/** ユーザデータ出力のシステムエラー発生 */
	protected static final int PDTRNER_UTL	       = PDTRNER_BASE - 43;
	/** ＲＤＭＩＦのコントロールファイルがＸＤＭＥのものと一致しない　*/
	protected static final int PDTRNER_XA	       = PDTRNER_BASE - 44;
	/** ＲＤＭで状態遷移中のためトランザクションを再実行できない *****-945 */
	protected static final int PDTRNER_RETRY_TRANSACTION = PDTRNER_BASE - 45;
	/** ＲＤＭ停止中のため、トランザクションを待ち合せ*****-946  rdm離脱中 */
	protected static final int PDTRNER_RETRY_STOPPING = PDTRNER_BASE - 46;
	/** ＲＤＭ回復中のため、トランザクションを再実行できない***** -947 rdm回復中 */
	protected static final int PDTRNER_RETRY_STARTING = PDTRNER_BASE - 47;
	/** ＲＤＭ一時待合せ中 -948 */
	protected static final int PDTRNER_PAUSE = PDTRNER_BASE - 48;
	/** ＲＤＭ一時待合せ中（错误model中） -949 */
	protected static final int PDTRNER_HELD = PDTRNER_BASE - 49;
	/** ＲＤＭ起動例外 -950 */
	protected static final int PDTRNER_ACCEPT = PDTRNER_BASE - 50;
	/** ＲＤＭ起動中、停止中的状态（-950以处的值，状态未确定） -951	*/
	protected static final int PDTRNER_NOTREADY = PDTRNER_BASE - 51;
	/** RMからのcallback待ち中に、TMから呼び出された。 -952	*/
	protected static final int PDTRNER_RCVPRC = PDTRNER_BASE - 52;

	/** ＲＭとの通信に失敗 */
	protected static final int PDTRNER_COMFAIL	   = -998;
	/** 通信領域耗尽 */
	protected static final int PDTRNER_NOMEM	   = -999;

	/** ＮＯＴＰバージョン警告：相手サーバは、２相ｃｍｔ不要 */
	protected static final int PDTRN_RDONLY		= 910;

	/**
	 * Positive code inside the 900 to 999 band set by PDTRNER_POS_MIN_NUM and PDTRNER_POS_MAX_NUM,
	 * as is PDTRN_RDONLY at 910.
	 */
	protected static final int PDTRNWG_NONSV	= 902;


	/** RPCエラーコード範囲（終了） */
	protected static final int PDTRNER_END		= PDTRNER_MAX_BRANCH;
	/** ＲＰＣエラーコード正値の範囲（開始） */
	protected static final int PDTRNER_POS_MIN_NUM	= 900;
	/** ＲＰＣエラーコード正値の範囲（終了） */
	protected static final int PDTRNER_POS_MAX_NUM	= 999;

	/**
	 * Literal negative codes, not derived from PDTRNER_BASE, though -987 and -989 fall in the same
	 * minus-nine-hundreds band as the RPC codes.
	 */
	protected static final int m_sqler_rlbkend	= -987;
	protected static final int m_sqler_cmt		= -989;



// rpcフラグ
	protected static final int PDNOFLAGS		   = 0;
	/**
	 * Lowest bit, clear of PDTRN_1PC (bit 19) and PDTRN_2PC (bit 21), so the three can be OR-ed
	 * into one flags word without overlap.
	 */
	protected static final int PDTRN_RCV_CURSOR	   = 1;
	protected static final int PDTRN_1PC     	   = 0x00080000;  // 1段コミットのフラグ
	protected static final int PDTRN_2PC    	   = 0x00200000;  // 2段コミットのフラグ


// 該当サーババージョンを入手するため用
	protected static final String PDRDM_SVGNAME	   = "_pdrdm";

// サーババージョン
	protected static final String PDTRN_PC_OP		= "OP";
	/**
	 * Two-character version codes, the same width as PDTRN_PC_OP, WA and FA.
	 */
	protected static final String PDTRN_PC_CM		= "CM";
	protected static final String PDTRN_PC_RO		= "RO";
	protected static final String PDTRN_PC_RC		= "RC";
	/** WA */
	protected static final String PDTRN_PC_WA		= "WA";
	/** FA */
	protected static final String PDTRN_PC_FA		= "FA";
	/** 0204 */
	protected static final short PDTRN_PC_0204		= 1;

	/**
	 * Size of the extended XID buffer: a 6-character eye-catcher at 0, the protocol version at 6,
	 * and a 140-byte XID from 8 to 148. Three 4-byte fields follow at 148, 152 and 156, ending
	 * exactly at 160.
	 */
	protected static final int PD_E_XID_LEN				= 160;
	protected static final int PD_E_XID_SEL_ENV_GRP_ID_LEN	= 4;
	protected static final int PD_E_XID_TMID_LEN		= 4;
	protected static final int PD_E_XID_FORMATID_LEN	= 4;

	/**
	 * The XID at offset 8 spans PD_XID_LEN (140) bytes, so it ends at 148, where tmid begins.
	 */
	protected static final int PD_E_XID_eycatch_ofs				= 0;
	protected static final int PD_E_XID_protovr_ofs				= 6;
	protected static final int PD_E_XID_xid_ofs					= 8;
	protected static final int PD_E_XID_tmid_ofs				= 148;
	/**
	 * Derived as 148 + 4 = 152, and the next offset as 152 + 4 = 156; changing PD_E_XID_TMID_LEN
	 * or PD_E_XID_FORMATID_LEN shifts both.
	 */
	protected static final int PD_E_XID_formatID_ofs			= PD_E_XID_tmid_ofs + PD_E_XID_TMID_LEN ;
	protected static final int PD_E_XID_sel_env_grp_id_ofs	= PD_E_XID_formatID_ofs +  PD_E_XID_FORMATID_LEN;

	/**
	 * Six characters, filling offsets 0 to 5 before PD_E_XID_protovr_ofs at 6.
	 */
	protected static final String PD_E_XID_EYE = "#PD_XA";
	protected static final byte PDTRN_EXID_INIT = (byte) -1;

	protected static final int PDTXA_MULTICNCT_MTHD_JTA_ID	= 0x19932901;	// マルチＣＮＣＴモード:JTA使用
	protected static final int PDTXA_MTHD_JTA_ID			= 0x19932001;

	/**
	 * A plain XID holds formatID, gtrid length and bqual length as three 4-byte ints, then
	 * PDTRN_XIDDATASIZE (128) data bytes from offset 12, giving 12 + 128 = 140 = PD_XID_LEN.
	 */
	protected static final int PD_XID_formatID_ofs		= 0;
	protected static final int PD_XID_gtrid_length_ofs	= 4;
	protected static final int PD_XID_bqual_length_ofs	= 8;
	protected static final int PD_XID_data_ofs			= 12;

	protected static final int PD_XID_LEN				= 140;

	protected static final int PDTRN_XIDDATASIZE	= 128;


	/**
	 * The 4-byte pcode field splits into two 2-byte parts, pcode_s at 0 and proto_vr at 2.
	 */
	protected static final int PDTRN_IN_DAT_PCODE_LEN = 4;

	protected static final int PDTRN_IN_DAT_PCODE_pcode_s_ofs	= 0;
	protected static final int PDTRN_IN_DAT_PCODE_proto_vr_ofs	= 2;

	/**
	 * Request buffer of 208 bytes: the 4-byte pcode sits at 0, then the 140-byte XID runs from 4
	 * to 144, where count begins.
	 */
	protected static final int PDTRN_IN_DAT_LEN			= 208;
	protected static final int PDTRN_IN_DAT_pcode_ofs	= 0;
	protected static final int PDTRN_IN_DAT_xid_ofs		= 4;

	/**
	 * Consecutive 4-byte fields run from 144 to 164. Reserve then spans 20 bytes up to tmid at
	 * 184, followed by formatID at 188, sel_env_grp_id at 192 and dummy at 196.
	 */
	protected static final int PDTRN_IN_DAT_count_ofs	= 144;
	protected static final int PDTRN_IN_DAT_flags_ofs	= 148;
	protected static final int PDTRN_IN_DAT_hostname_ofs	= 152;
	protected static final int PDTRN_IN_DAT_rfescur_ofs	= 156;
	protected static final int PDTRN_IN_DAT_rcur_ofs	= 160;
	protected static final int PDTRN_IN_DAT_reserve_ofs	= 164;
	protected static final int PDTRN_IN_DAT_tmid_ofs	= 184;
	protected static final int PDTRN_IN_DAT_formatID_ofs	= 188;
	protected static final int PDTRN_IN_DAT_sel_env_grp_id_ofs	= 192;

	protected static final int PDTRN_IN_DAT_dummy = 196;
	/**
	 * A field value, not an offset, unlike PDTRN_IN_DAT_count_ofs.
	 */
	protected static final int PDTRN_IN_DAT_count	= 30;
	protected static final int PDTRN_IN_DAT_hostname_LEN	= 32; // ＤＢサーバ名エリアの設定長
	protected static final String PDTRN_TMID_EMP = new String(new byte[4]);

	/**
	 * Reply buffers begin with a 4-byte length at offset 0. The 40-byte data block follows at 4,
	 * so the extended XID after it starts at 4 + 40 = 44.
	 */
	protected static final int PDTRN_OUT_LEN_LEN	= 4;
	protected static final int PDTRN_OUT_LEN_ofs	= 0;
	protected static final int PDTRN_OUT_DAT_ofs	= PDTRN_OUT_LEN_LEN;
	protected static final int PDTRN_OUT_DAT_EXID_ofs	= PDTRN_OUT_DAT_ofs+40;

	/**
	 * In the 40-byte data block, rcode, scode, rcv_fes_cur and rcv_cur take 4 bytes each from 0 to
	 * 16, leaving 24 reserve bytes from offset 16.
	 */
	protected static final int PDTRN_OUT_DAT_LEN		= 40; // byte ｵﾌｾｯﾄ返却用ﾊﾞｯﾌｧのﾃﾞｰﾀ長
	protected static final int PDTRN_OUT_DAT_rcode_ofs	= 0; // ﾘｿ-ｽﾏﾈｰｼﾞｬ用共通返却情報
	protected static final int PDTRN_OUT_DAT_scode_ofs	= 4; // 副ｺｰﾄﾞ
	protected static final int PDTRN_OUT_DAT_rcv_fes_cur= 8;
	protected static final int PDTRN_OUT_DAT_rcv_cur	= 12;
	protected static final int PDTRN_OUT_DAT_reserve_ofs= 16; // 予備
	protected static final int PDTRN_OUT_DAT_hostname_LEN	= 32; // ＤＢサーバ名エリアの設定長

	protected static final int PDTRN_XA_RDM_NDM_ERROR		= 1;
	protected static final int PDTRN_XA_COMMIT			= 10;
	/** ready */
	protected static final int PDTRN_XA_RDM_STANDBY			= 100;
	
	/**
	 * With ADD80102_1 and ADD80102_2 this forms the text TXAMakeXAException builds: method commit,
	 * reason RC80102_TRN_CMIT and code -1 give KFPJ80102-E Error occurred in
	 * XAResource,method=commit,reason=TRN CMIT,code=-1.
	 */
	protected static final String KFPJ80102E = "KFPJ80102-E Error occurred in XAResource,method=";
	protected static final String ADD80102_1 = ",reason=";
	protected static final String ADD80102_2 = ",code=";
	protected static final String KFPJ80100E = "KFPJ80100-E Current connection closed." +
											   "\"getXAResource\" method invalid";
	protected static final String KFPJ80101E = "KFPJ80101-E Incorrect OpenString,reason=";
	/**
	 * Wraps the connection's m_ServerId, which TXAMakeXAException appends after the exception
	 * message only when the message and the server id are both non-null.
	 */
	protected static final String PD_CONNECTION_ID1 = " [HiRDB_CONNECTION_ID(";
	protected static final String PD_CONNECTION_ID2 = ")]";
	/**
	 * Short texts for the reason= part of the KFPJ80102-E message.
	 */
	protected static final String RC80102_SVR_PROC = "SVR PROC";
	protected static final String RC80102_SQL_ERR = "SQL ERR";
	protected static final String RC80102_RPC_CALL = "RPC CALL";
	protected static final String RC80102_TRN_CMIT = "TRN CMIT";
	protected static final String RC80102_TRN_ROLB = "TRN ROLB";
	protected static final String RC80102_TRN_WAIT = "TRN WAIT";
	protected static final String RC80102_TRN_RCV = "TRN RCV";
	protected static final String RC80102_TXA_DRIV = "TXA DRIV";
	/**
	 * Int codes whose names pair them with RC80102_TXA_DRIV, for the int code= part of the same
	 * message.
	 */
	protected static final int CD80102_TXADRIV_NOT_CONNECT = -1;
	protected static final int CD80102_TXADRIV_INTERRUPT = -2;
	/**
	 * Reason texts for KFPJ80101E, whose text ends in reason=.
	 */
	protected static final String RC80101_STR_OVR = "STR_OVR";
	protected static final String RC80101_FRM_ERR = "FRM_ERR";
	/**
	 * Each is minus the message number plus 1,000,000: -(1000000 + 80100) = -1080100, and likewise
	 * -1080101, matching KFPJ80100-E and KFPJ80101-E.
	 */
	protected static final int SQLCODE_80100 = -1080100;
	protected static final int SQLCODE_80101 = -1080101;
	protected static final String R0000 = "00000";
	protected static final String R1J00 = "01J00";
	protected static final String R2400 = "R2400";
	//プローブスレッドの動作周期（5秒固定）
	protected static final int PDTRN_WATCH_TIME = 5000;
	/**
	 * Named null and zero values for the XID, counter and hostname fields.
	 */
	protected static final Xid PDTRN_XID_NULL	= null;
	protected static final int PDTRN_RCV_FES_CUR_ZERO = 0;
	protected static final int PDTRN_RCV_CUR_ZERO = 0;
	protected static final int PDTRN_COUNT_ZERO = 0;
	protected static final String PDTRN_HOSTNAME_NULL= null;
	/**
	 * Open strings are capped at 256 characters, and the first 4 hold the environment group id.
	 * The rule part therefore begins at PD_XAOpenString_rule_ofs = 4, and
	 * PD_XAOpenString_ENVGRP_ID_SP_LEN is 1.
	 */
	protected static final int PD_XAOpenString_MAX_LEN = 256;
	protected static final int PD_XAOpenString_ENVGRP_ID_LEN = 4;
	protected static final int PD_XAOpenString_ENVGRP_ID_SP_LEN = 1;
	protected static final int PD_XAOpenString_rule_ofs = PD_XAOpenString_ENVGRP_ID_LEN;
}
