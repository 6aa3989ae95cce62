/*
 * Defines packed integer error codes and turns them into display text. Each code holds a kind
 * nibble, a two-bit severity level, a ten-bit module class and a sixteen-bit number. The
 * constructors store the code and render it once into a "KASM ..." identifier through getCodeStr.
 * They then look up a message in a static resource bundle through setMessage, which ignores the
 * module class. Optional extra text, normally the wrapped text of a nested exception, is appended
 * by toString and toLoggingString. listError prints every code in three declared ranges to
 * standard output.
 */
package JP.co.Elbelio.soft.System_Manager.data;

import java.util.ResourceBundle;

/**
 * An error value holding one packed code, its rendered identifier, a message and optional extra
 * text. The fields are package-private, so code that assigns code_ directly instead of calling
 * setErrorCode leaves codeStr_ describing the old code.
 */
public class HsmError extends HsmStatus {
	
    /**
     * Kind nibble in bits 28 to 31. The message codes below all set it to 1 through the WEB_
     * bases, so their identifiers begin "KASM 1".
     */
    public static final int WEB_BASE            = 0x10000000;
	
    /**
     * Severity values in bits 26 and 27: 01 for warning, 10 for error, 11 for critical. getCodeStr
     * maps them to W, E and C, and also prints C when both bits are clear.
     */
    public static final int WARNING_BASE        = 0x04000000;
    public static final int ERROR_BASE            = 0x08000000;
    public static final int CRITICAL_BASE        = 0x0c000000;
    
	
    /**
     * Field layout read by getCodeStr: kind in bits 28-31, level in 26-27, module class in 16-25
     * and message number in 0-15. The class field is ten bits wide, so its largest value, 0x3ff,
     * fits in three hex digits.
     */
    public static final int KIND_MASK            = 0xf0000000;
    public static final int KIND_SHIFT            = 28;
    public static final int LEVEL_MASK            = 0x0c000000;
    public static final int CLASS_MASK            = 0x03ff0000;
    public static final int CLASS_SHIFT            = 16;
    public static final int CODE_MASK            = 0x0000ffff;
    public static final int CODE_SHIFT            = 0;
    
    /**
     * Equals 0xfc00ffff, which keeps kind, level and number but clears the module class.
     * setMessage therefore finds the same text for a code whatever MOD_CODE_ value was ORed into
     * it.
     */
    public static final int KIND_CODE_MASK        = (KIND_MASK | LEVEL_MASK | CODE_MASK);
    
    
    /**
     * Combined kind and level prefixes: 0x14000000 for warnings, 0x18000000 for errors and
     * 0x1c000000 for critical codes. Each message code below is one of these ORed with a number.
     */
    public static final int WEB_WARNING_BASE    = (WEB_BASE|WARNING_BASE);
    public static final int WEB_ERROR_BASE        = (WEB_BASE|ERROR_BASE);
    public static final int WEB_CRITICAL_BASE    = (WEB_BASE|CRITICAL_BASE);
    
    
	
    /**
     * Zero has no level bits, so getCodeStr renders it as "KASM 00000-C 000". setMessage gives it
     * the empty message from its default branch.
     */
    public static final int SUCCESS                    = 0;
	
    /**
     * Error-level numbers run upward from 0x8001. INVALID_PARAMETER_ERROR is 0x18008001 and
     * renders as "KASM 18001-E 000".
     */
    public static final int INVALID_PARAMETER_ERROR = (WEB_ERROR_BASE|0x8001);
	
    /**
     * Numbers 0x8002 to 0x800f follow on without gaps, so listError's error range steps through
     * each of them.
     */
    public static final int REMOTE_ERROR                                        = (WEB_ERROR_BASE|0x8002);
    public static final int REMOTE_ERROR_AccessException                    = (WEB_ERROR_BASE|0x8003);
    public static final int REMOTE_ERROR_ActivateFailedException            = (WEB_ERROR_BASE|0x8004);
    public static final int REMOTE_ERROR_ConnectException                    = (WEB_ERROR_BASE|0x8005);
    public static final int REMOTE_ERROR_ConnectIOException                = (WEB_ERROR_BASE|0x8006);
    public static final int REMOTE_ERROR_ExportException                    = (WEB_ERROR_BASE|0x8007);
    public static final int REMOTE_ERROR_MarshalException                    = (WEB_ERROR_BASE|0x8008);
    public static final int REMOTE_ERROR_NoSuchObjectException                = (WEB_ERROR_BASE|0x8009);
    public static final int REMOTE_ERROR_ServerError                        = (WEB_ERROR_BASE|0x800a);
    public static final int REMOTE_ERROR_ServerException                    = (WEB_ERROR_BASE|0x800b);
    public static final int REMOTE_ERROR_StubNotFoundException                = (WEB_ERROR_BASE|0x800c);
    public static final int REMOTE_ERROR_UnexpectedException                = (WEB_ERROR_BASE|0x800d);
    public static final int REMOTE_ERROR_UnknownHostException                = (WEB_ERROR_BASE|0x800e);
    public static final int REMOTE_ERROR_UnmarshalException                    = (WEB_ERROR_BASE|0x800f);
	
    public static final int NO_DATA_ERROR = (WEB_ERROR_BASE|0x8010);
    public static final int PANEL_INIT_FAILED = (WEB_ERROR_BASE|0x8011);
    public static final int URL_ERROR = (WEB_ERROR_BASE|0x8012);
    public static final int ALT_LOG_CONFIRMCHECK_ERROR= (WEB_ERROR_BASE|0x8013);
    public static final int ALT_LOG_DELETE_ERROR = (WEB_ERROR_BASE|0x8014);
    public static final int SRV_ALT_LOG_DELETE_ERROR = (WEB_ERROR_BASE|0x8015);
    public static final int HSTSRCH_GETREES_FAILD = (WEB_ERROR_BASE|0x8016);
	
    /**
     * A second set of four remote codes, 0x8017 to 0x801a, each with its own message key. They
     * continue the numbering so that ERROR_END can end on the last of them.
     */
    public static final int REMOTE_ERROR_AccessException2            = (WEB_ERROR_BASE|0x8017);
    public static final int REMOTE_ERROR_ConnectException2            = (WEB_ERROR_BASE|0x8018);
    public static final int REMOTE_ERROR_ConnectIOException2        = (WEB_ERROR_BASE|0x8019);
    public static final int REMOTE_ERROR_UnknownHostException2        = (WEB_ERROR_BASE|0x801a);
    /* Range listed by listError() */
    public static final int ERROR_START= INVALID_PARAMETER_ERROR;
    /**
     * ERROR_START to ERROR_END spans 0x18008001 to 0x1800801a, so listError builds 26 error codes.
     * A new error code is listed only if it lies inside this span or the end constant moves to
     * include it.
     */
    public static final int ERROR_END= REMOTE_ERROR_UnknownHostException2;
	
	
	
    /**
     * Critical numbers start at 0x9001 with level bits 11. APPLET_INIT_FAILED_GETPARENTFRAME is
     * 0x1c009001 and renders as "KASM 19001-C 000".
     */
    public static final int APPLET_INIT_FAILED_GETPARENTFRAME    = (WEB_CRITICAL_BASE|0x9001);
    public static final int APPLET_INIT_FAILED_URL                = (WEB_CRITICAL_BASE|0x9002);
	
    public static final int GET_LOGIN_OBJ_FAILED        = (WEB_CRITICAL_BASE|0x9003);
    public static final int INTERNAL_ERROR                = (WEB_CRITICAL_BASE|0x9004);
	
    public static final int INTERNAL_ERROR_NODE_INVALD 		= (WEB_CRITICAL_BASE|0x9005);
    public static final int INTERNAL_ERROR_DRAG_DROP 				= (WEB_CRITICAL_BASE|0x9006);
    /* Range listed by listError() */
    public static final int CRITICAL_START= APPLET_INIT_FAILED_GETPARENTFRAME;
    /**
     * The critical range holds six consecutive codes, 0x9001 to 0x9006.
     */
    public static final int CRITICAL_END= INTERNAL_ERROR_DRAG_DROP;
	
	
	
    /**
     * Warning numbers start at 0xa001 with level bits 01, giving 0x1400a001 and the identifier
     * "KASM 1A001-W 000".
     */
    public static final int GATEWAY_SETTING_COMMANDTIMEOUT_INPUT_NOTHING= (WEB_WARNING_BASE|0xa001);
    public static final int GATEWAY_SETTING_COMMANDTIMEOUT_INPUT=(WEB_WARNING_BASE|0xa002);
	
    public static final int GATEWAY_SETTING_POINGTIME_INPUT_NOTHING    = (WEB_WARNING_BASE|0xa003);
    public static final int GATEWAY_SETTING_POINGTIME_INPUT     = (WEB_WARNING_BASE|0xa004);
    public static final int GATEWAY_SETTING_POINGTIME_INPUT_ERROR  = (WEB_WARNING_BASE|0xa005);
	
    public static final int PLUGIN_EMAIL_SETTING_INPUT_ERROR = (WEB_WARNING_BASE|0xa006);
	
    public static final int PLUGIN_EMAIL_SETTING_LIST_DEL_NOTHING = (WEB_WARNING_BASE|0xa007);
    public static final int PLUGIN_EMAIL_SETTING_LIST_DEL_NO_SELECT = (WEB_WARNING_BASE|0xa008);
	
    public static final int GROUP_ADD_DEPTH = (WEB_WARNING_BASE|0xa009);
    public static final int GROUP_ADD_SAME_NAME = (WEB_WARNING_BASE|0xa00a);
    public static final int GROUP_ADD_SAME_HOST = (WEB_WARNING_BASE|0xa00b);
    public static final int GROUP_ALREADY_LOCKED = (WEB_WARNING_BASE|0xa00c);
    
    public static final int DRAG_DROP_INVALID_NODE = (WEB_WARNING_BASE|0xa00d);
    
    public static final int SRV_ALT_LOG_NOSELECTDAY= (WEB_WARNING_BASE|0xa00e);
    public static final int SRV_ALT_LOG_START_SELECT_STARTDAYERROR = (WEB_WARNING_BASE|0xa00f);
    public static final int SRV_ALT_LOG_END_SELECT_ENDDAYERROR = (WEB_WARNING_BASE|0xa010);
	
    public static final int HSTSRCH_INPUT_ERROR = (WEB_WARNING_BASE|0xa011);
    public static final int HSTSRCH_CONDITION_NUMBER_ERROR = (WEB_WARNING_BASE|0xa012);
    public static final int HSTSRCH_NO_INPUT_VALUE_ERROR = (WEB_WARNING_BASE|0xa013);
    public static final int HSTSRCH_INPUT_NUMBER_VALUE_ERROR =(WEB_WARNING_BASE|0xa014);
    public static final int HSTSRCH_QUERY_INDEX_ERROR = (WEB_WARNING_BASE|0xa015);
    public static final int HSTSRCH_NO_SELECTED_ROW_ERROR = (WEB_WARNING_BASE|0xa016);
	
    /* Range listed by listError() */
    public static final int WARNNING_START= GATEWAY_SETTING_COMMANDTIMEOUT_INPUT_NOTHING;
    /**
     * The warning range ends at 0xa016, so listError builds 22 warning codes.
     */
    public static final int WARNNING_END=HSTSRCH_NO_SELECTED_ROW_ERROR;
	
	
    /**
     * 0xa018 and 0xa019 lie past WARNNING_END, so listError does not print them. setMessage still
     * maps both to messages.
     */
    public static final int HSTSRCH_FILENAMELEN_ERROR = (WEB_WARNING_BASE|0xa018);
    
    public static final int ALERT_INV_ID_UNKNOWN = (WEB_WARNING_BASE|0xa019);
	
	    
	
    /**
     * Module class values, already shifted into bits 16 to 25, are ORed into a message code to tag
     * it with a class. They change only the last three digits of the identifier:
     * INVALID_PARAMETER_ERROR | MOD_CODE_DOC_CNSTRCT renders as "KASM 18001-E 006". A new value
     * must stay below 0x04000000, or it spills into the level bits.
     */
    public static final int MOD_CODE_ADDHSTFRMVW_ADDHOST   = 0x00010000;
    public static final int MOD_CODE_APPLET_INIT = 0x00020000;	
    public static final int MOD_CODE_APPLET_LGINSUC = 0x00030000;
    public static final int MOD_CODE_CNGGRPNMFRMVW_OKBTN = 0x00040000;
    public static final int MOD_CODE_CLSCNGGRPFRMVW_CRTPNL = 0x00050000;
    public static final int MOD_CODE_DOC_CNSTRCT = 0x00060000;
    public static final int MOD_CODE_DOC_GTSLCTDND = 0x00070000;
    public static final int MOD_CODE_DOC_STCNGDGRP = 0x00080000;
    public static final int MOD_CODE_DOC_LOGINGW = 0x00090000;
    public static final int MOD_CODE_DOC_CNTLMNGDND = 0x000a0000;
    public static final int MOD_CODE_DOC_STGRPDT = 0x000b0000;
    public static final int MOD_CODE_DOC_DRPDT = 0x000c0000;
    public static final int MOD_CODE_DOC_CPYND = 0x000d0000;
    public static final int MOD_CODE_DOC_MOVND = 0x000e0000;
    public static final int MOD_CODE_FNCNDDT_GTDTLID = 0x000f0000;
    public static final int MOD_CODE_GWLOGIN_CNSTRCT = 0x00100000;
    public static final int MOD_CODE_GRPEDTFRMVW_LOCKGRPDT = 0x00110000;
    public static final int MOD_CODE_GRPRROPPN_LOCKGRPDT_JINIT = 0x00120000;
    public static final int MOD_CODE_HSTNDDT_CNGICON = 0x00130000;
    public static final int MOD_CODE_INFPN_ADEVTLISNR = 0x00140000;
    public static final int MOD_CODE_INFPN_RVEVTLISNR = 0x00150000;
    public static final int MOD_CODE_INFPN_STSELND = 0x00160000;
    public static final int MOD_CODE_INFPN_GTINVVW = 0x00170000;
    public static final int MOD_CODE_INFPN_GTCLSVW = 0x00180000;
    public static final int MOD_CODE_LSTVW_CLREND = 0x00190000;
    public static final int MOD_CODE_LSTVW_ADDEVTLSN = 0x001a0000;
    public static final int MOD_CODE_LSTVW_RMVEVTLSN = 0x001b0000;
    public static final int MOD_CODE_MAINPN_CSVOUT = 0x001c0000;
    public static final int MOD_CODE_MAINPN_CNCT = 0x001d0000;
    public static final int MOD_CODE_MAINPN_DRWPROP = 0x001e0000;
    public static final int MOD_CODE_MAINPN_INIT = 0x001f0000;
    public static final int MOD_CODE_MAINPN_ADDEVTLSN = 0x00200000;
    public static final int MOD_CODE_MAINPN_RMVEVTLSN = 0x00210000;
    public static final int MOD_CODE_MIFPROP_JINIT = 0x00220000;
    public static final int MOD_CODE_OPCNCT_BTNENTRY = 0x00230000;
    public static final int MOD_CODE_PROPDLG_INIT = 0x00240000;
    public static final int MOD_CODE_RMTGIFRMVWG_CNSTRCT = 0x00250000;
    public static final int MOD_CODE_RMTGIFRMVWG_EXECMN = 0x00260000;
    public static final int MOD_CODE_RMTGIMTHDFRMVW_CNSTRCT = 0x00270000;
    public static final int MOD_CODE_RMTGITRNSFRMVW_CNSTRCT = 0x00280000;
    public static final int MOD_CODE_RMTGITRNSFRMVW_JINIT = 0x00290000;
    public static final int MOD_CODE_STDMNDDT_CNGICON = 0x002a0000;
    public static final int MOD_CODE_SVRLSTVW_DROP = 0x002b0000;
    public static final int MOD_CODE_STTPGINF_STHST = 0x002c0000;
    public static final int MOD_CODE_STTPGINF_STDTLID = 0x002d0000;
    public static final int MOD_CODE_STTPGINF_GTDETIDIND = 0x002e0000;
    public static final int MOD_CODE_TLBAR_CNSTRCT = 0x002f0000;
    public static final int MOD_CODE_TLBAR_CNSTRCT2 = 0x00300000;
    public static final int MOD_CODE_TLBAR_ALTBTN = 0x00310000;
    public static final int MOD_CODE_TLBAR_ERROCD = 0x00320000;
    public static final int MOD_CODE_TLBAR_ADDEVTLSN = 0x00330000;
    public static final int MOD_CODE_TLBAR_RMVEVTLSN = 0x00340000;
    public static final int MOD_CODE_TREEVW_DROP = 0x00350000;
    public static final int MOD_CODE_TREEVW_STSLCTDND = 0x00360000;
    public static final int MOD_CODE_TREEVW_STSLCTDND2 = 0x00370000;
    public static final int MOD_CODE_TREEVW_CHNGVL = 0x00380000;
    public static final int MOD_CODE_TREEVW_ADDEVTLSN = 0x00390000;
    public static final int MOD_CODE_TREEVW_RMVEVTLSN = 0x003a0000;
    public static final int MOD_CODE_RMICOM_CNSTRCT = 0x003b0000;
    public static final int MOD_CODE_RMICOM_isSmpLgn = 0x003c0000;
    public static final int MOD_CODE_RMICOM_gtGwSdDt = 0x003d0000;
    public static final int MOD_CODE_RMICOM_lgnGw = 0x003e0000;
    public static final int MOD_CODE_RMICOM_lgtGw = 0x003f0000;
    public static final int MOD_CODE_RMICOM_gtMngTrDt = 0x00400000;
    public static final int MOD_CODE_RMICOM_gtCldNdDt = 0x00410000;
    public static final int MOD_CODE_RMICOM_gtMngDt = 0x00420000;
    public static final int MOD_CODE_RMICOM_ctrlMngNd = 0x00430000;
    public static final int MOD_CODE_RMICOM_gtGwAltLg = 0x00440000;
    public static final int MOD_CODE_RMICOM_cfmGwAlt = 0x00450000;
    public static final int MOD_CODE_RMICOM_dlGwAlt = 0x00460000;
    public static final int MOD_CODE_RMICOM_gtBsPstLg = 0x00470000;
    public static final int MOD_CODE_RMICOM_gtSvpLg = 0x00480000;
    public static final int MOD_CODE_RMICOM_gtSvrAltLgFls = 0x00490000;
    public static final int MOD_CODE_RMICOM_gtSvrAltLg = 0x004a0000;
    public static final int MOD_CODE_RMICOM_delSvrAltLgFl = 0x004b0000;
    public static final int MOD_CODE_RMICOM_gtGwStDt = 0x004c0000;
    public static final int MOD_CODE_RMICOM_stGwStDt = 0x004d0000;
    public static final int MOD_CODE_RMICOM_gtMngStDt = 0x004e0000;
    public static final int MOD_CODE_RMICOM_stMngStDt = 0x004f0000;
    public static final int MOD_CODE_RMICOM_gtAgtStDt = 0x00500000;
    public static final int MOD_CODE_RMICOM_stAgtStDt = 0x00510000;
    public static final int MOD_CODE_RMICOM_gtScdDt = 0x00520000;
    public static final int MOD_CODE_RMICOM_stScdDt = 0x00530000;
    public static final int MOD_CODE_RMICOM_stGrpDt = 0x00540000;
    public static final int MOD_CODE_RMICOM_lckGrpDt = 0x00550000;
    public static final int MOD_CODE_RMICOM_ulckGrpDt = 0x00560000;
    public static final int MOD_CODE_RMICOM_isGrpDt = 0x00570000;
    public static final int MOD_CODE_RMICOM_rgstHstNd = 0x00580000;
    public static final int MOD_CODE_RMICOM_plChgStat = 0x00590000;
    public static final int MOD_CODE_RMICOM_gtFuncId = 0x005a0000;
    public static final int MOD_CODE_RMICOM_gtCsvFls = 0x005b0000;
    public static final int MOD_CODE_RMICOM_gtRmtCnsFls = 0x005c0000;
    public static final int MOD_CODE_RMICOM_gtHlpUrl = 0x005d0000;
    public static final int MOD_CODE_RMICOM_gtGiMnu = 0x005e0000;
    public static final int MOD_CODE_RMICOM_clrGiDir = 0x005f0000;
    public static final int MOD_CODE_RMICOM_execGiMnu = 0x00600000;
    public static final int MOD_CODE_RMICOM_gtGiFlInfo = 0x00610000;
    public static final int MOD_CODE_RMICOM_gtGiFl = 0x00620000;
    public static final int MOD_CODE_RMICOM_cmpltGi = 0x00630000;
    public static final int MOD_CODE_RMICOM_getSerchInfoData = 0x00640000;
    public static final int MOD_CODE_RMICOM_getTreeFileData = 0x00650000;
    public static final int MOD_CODE_RMICOM_getQryFileNameData = 0x00660000;
    public static final int MOD_CODE_RMICOM_getQryFileReadData = 0x00670000;
    public static final int MOD_CODE_RMICOM_getQryFileWriteData = 0x00680000;
    public static final int MOD_CODE_RMICOM_getRptStngData = 0x00690000;
    public static final int MOD_CODE_RMICOM_SetRptSchedStngData = 0x006a0000;
    public static final int MOD_CODE_RMICOM_sendDBReload = 0x006b0000;
    public static final int MOD_CODE_RMICOM_isConenctedNode = 0x006c0000;
    public static final int MOD_CODE_DLGFRMVW_ADDEVTLSN = 0x006d0000;
    public static final int MOD_CODE_DLGFRMVW_RMVEVTLSN = 0x006e0000;
    public static final int MOD_CODE_ALTLOG_reload = 0x006f0000;
    public static final int MOD_CODE_ALTLOG_MouseClick = 0x00700000;
    public static final int MOD_CODE_ALTLOG_KeyPress = 0x00710000;
    public static final int MOD_CODE_ALTLOG_prcsMsEvt = 0x00720000;
    public static final int MOD_CODE_ALTLOG_CNFMALT = 0x00730000;
    public static final int MOD_CODE_BOSPSTLOG_reload = 0x00740000;
    public static final int MOD_CODE_SVPLOG_reload = 0x00750000;
    public static final int MOD_CODE_SRVALTLOGINPT_srvAltInpt = 0x00760000;
    public static final int MOD_CODE_SRVALTLOGINPT_btnLogDel = 0x00770000;
    public static final int MOD_CODE_SRVALTLOGINPT_btnOk = 0x00780000;
    public static final int MOD_CODE_SRVALTLOGINPT_btnStartDay = 0x00790000;
    public static final int MOD_CODE_SRVALTLOGINPT_btnEndDay = 0x007a0000;
    public static final int MOD_CODE_SRVALTLOG_reload = 0x007b0000;
    public static final int MOD_CODE_INV_BODY_body = 0x007c0000;
    public static final int MOD_CODE_INV_BODY_crtPnl = 0x007d0000;
    public static final int MOD_CODE_INV_CLTCPU_cltCpu = 0x007e0000;
    public static final int MOD_CODE_INV_CLTCPU_crtPnl = 0x007f0000;
    public static final int MOD_CODE_INV_CLTCPU_sbrChg = 0x00800000;
    public static final int MOD_CODE_INV_CLTMEM_cltMem = 0x00810000;
    public static final int MOD_CODE_INV_CLTMEM_crtPnl = 0x00820000;
    public static final int MOD_CODE_INV_CLTMEM_sbrChg = 0x00830000;
    public static final int MOD_CODE_INV_CPU_cpu = 0x00840000;
    public static final int MOD_CODE_INV_CPU_crtPnl = 0x00850000;
    public static final int MOD_CODE_INV_HPUXBODY_hBody = 0x00860000;
    public static final int MOD_CODE_INV_HPUXBODY_crtPnl = 0x00870000;
    public static final int MOD_CODE_INV_HPUXBODY_sbrChg = 0x00880000;
    public static final int MOD_CODE_INV_HPUXBUS_hBus = 0x00890000;
    public static final int MOD_CODE_INV_HPUXBUS_crtPnl = 0x008a0000;
    public static final int MOD_CODE_INV_HPUXBUS_crtSltPnl = 0x008b0000;
    public static final int MOD_CODE_INV_HPUXCPU_hCpu = 0x008c0000;
    public static final int MOD_CODE_INV_HPUXCPU_crtpnl = 0x008d0000;
    public static final int MOD_CODE_INV_HPUXMEM_hMem = 0x008e0000;
    public static final int MOD_CODE_INV_HPUXMEM_crtPnl = 0x008f0000;
    public static final int MOD_CODE_INV_HPUXPOW_hPow = 0x00900000;
    public static final int MOD_CODE_INV_HPUXPOW_crtPnl = 0x00910000;
    public static final int MOD_CODE_INV_RDCMEM_rdCMem = 0x00920000;
    public static final int MOD_CODE_INV_RDCMEM_crtPnl = 0x00930000;
    public static final int MOD_CODE_INV_RDCOMP_hComp = 0x00940000;
    public static final int MOD_CODE_INV_RDCOMP_crtPnl = 0x00950000;
    public static final int MOD_CODE_INV_RDCOMP_crtDisDaPnl = 0x00960000;
    public static final int MOD_CODE_INV_RDGRP_hGrp = 0x00970000;
    public static final int MOD_CODE_INV_RDGRP_crtPnl = 0x00980000;
    public static final int MOD_CODE_INV_RDLUNIT_hLUnit = 0x00990000;
    public static final int MOD_CODE_INV_RDLUNIT_crtPnl = 0x009a0000;
    public static final int MOD_CODE_INV_RDSTATE_hState = 0x009b0000;
    public static final int MOD_CODE_INV_RDSTATE_crtPnl = 0x009c0000;
    public static final int MOD_CODE_INV_UPSALM_upsAlm = 0x009d0000;
    public static final int MOD_CODE_INV_UPSALM_crtPnl = 0x009e0000;
    public static final int MOD_CODE_INV_MEM_mem = 0x00a10000;
    public static final int MOD_CODE_INV_MEM_crtPnl = 0x00a20000;
    public static final int MOD_CODE_INV_POW_pow = 0x00a30000;
    public static final int MOD_CODE_INV_POW_crtPnl = 0x00a40000;
    public static final int MOD_CODE_INV_CLTMEM_slbCltMemVert = 0x00a50000;
    public static final int MOD_CODE_INV_LST_RELOAD = 0x00a60000;
    public static final int MOD_CODE_CLSFRMVW_CNSTRCT = 0x00a70000;
    public static final int MOD_CODE_CLSFRMVW_CRTPNL = 0x00a80000;
    public static final int MOD_CODE_CLSLSTVW_BTN = 0x00a90000;
    public static final int MOD_CODE_HS_dbQuery = 0x00aa0000;
    public static final int MOD_CODE_HS_init = 0x00ab0000;
    public static final int MOD_CODE_HS_itemOperate = 0x00ac0000;
    public static final int MOD_CODE_HS_del = 0x00ad0000;
    public static final int MOD_CODE_HS_readCondition = 0x00ae0000;
    public static final int MOD_CODE_HS_saveCondition = 0x00af0000;
    public static final int MOD_CODE_HS_Ok = 0x00b00000;
    public static final int MOD_CODE_HS_completeCondition = 0x00b10000;
    public static final int MOD_CODE_HS_treeSerch = 0x00b20000;
    public static final int MOD_CODE_HS_serchCondition = 0x00b30000;
    public static final int MOD_CODE_HS_serchResult = 0x00b40000;
    public static final int MOD_CODE_HS_selectFileName = 0x00b50000;
    public static final int MOD_CODE_HS_SettingCondtion = 0x00b60000;
    public static final int MOD_CODE_HS_FD_fileDialog = 0x00b70000;
    public static final int MOD_CODE_HS_FD_init = 0x00b80000;
    public static final int MOD_CODE_HS_FD_Ok = 0x00b90000;
    public static final int MOD_CODE_HS_FD_Cansel = 0x00ba0000;
    public static final int MOD_CODE_HS_addCondition = 0x00bb0000;
    public static final int MOD_CODE_HS_addClfiData = 0x00bc0000;
    public static final int MOD_CODE_HS_GetSelectFileName = 0x00bd0000;
    public static final int MOD_CODE_HS_delConditionList = 0x00be0000;
    public static final int MOD_CODE_HS_dataFeedBack = 0x00bf0000;
    public static final int MOD_CODE_SVP_LST_RELOAD = 0x00c00000;
    public static final int MOD_CODE_SALT_IPT_CNSTRCT = 0x00c10000;
    public static final int MOD_CODE_SALT_IPT_DELPFMD = 0x00c20000;
    public static final int MOD_CODE_SALT_IPT_OKPFMD = 0x00c30000;
    public static final int MOD_CODE_SALT_IPT_STTPFMD = 0x00c40000;
    public static final int MOD_CODE_SALT_IPT_ENDPFMD = 0x00c50000;
    public static final int MOD_CODE_SALT_VW_RELOAD = 0x00c60000;
    public static final int MOD_CODE_HS_btnAddItem_actionPerformed = 0x00c70000; 
    public static final int MOD_CODE_HS_fileImport = 0x00c80000; 
    public static final int MOD_CODE_HS_addConditionList = 0x00c90000; 
    public static final int MOD_CODE_DATA_getCsvLogString = 0x00ca0000;
    public static final int MOD_CODE_DATA_getUrl = 0x00cb0000;
    public static final int MOD_CODE_HSD_toString = 0x00cc0000; 
    public static final int MOD_CODE_RMICOM_deleteQueryFileData = 0x00cd0000;
    public static final int MOD_CODE_HS_deleteCondition = 0x00ce0000;
    public static final int MOD_CODE_RMICOM_kpalvGi = 0x00cf0000;
    public static final int MOD_CODE_MYLEX_DA_COMP_hComp = 0x00d00000;
    public static final int MOD_CODE_MYLEX_DA_COMP_crtPnl = 0x00d10000;
    public static final int MOD_CODE_IDE_DA_COMP_hComp = 0x00d20000;
    public static final int MOD_CODE_IDE_DA_COMP_crtPnl = 0x00d30000;
    public static final int MOD_CODE_MAINPN_EVTOCC = 0x00d40000;
    public static final int MOD_CODE_HS_serchResultOutline = 0x00d50000;
    public static final int MOD_CODE_HS_DetailsView = 0x00d60000;
    public static final int MOD_CODE_HS_OutlineView = 0x00d70000;
	
	
    /**
     * Packed code as passed to a constructor or setErrorCode, module class bits included.
     */
    int code_= 0;
    /**
     * Identifier cached from code_ by the constructors and setErrorCode. It stays null after the
     * no-argument constructor.
     */
    String codeStr_ = null;
    /**
     * Main text, either looked up in the bundle or set directly. It is null until a constructor or
     * setter provides it.
     */
    String message_ = null;
    /**
     * Exception stored by setNestedException. This class reads it only to build addMessage_ from
     * its toString text.
     */
    Exception nestedException_ = null;
    /**
     * Extra text appended by toString and toLoggingString; null means nothing is appended.
     */
    String addMessage_ = null;
	
    /**
     * One bundle instance, created when the class loads and shared by all instances. It is built
     * directly rather than through ResourceBundle.getBundle, so the lookup does not pick a bundle
     * by the default locale.
     */
    private static ResourceBundle hsmResource_ = new HsmErrorResource_ja_JP();
	
    /**
     * Leaves code_ at 0 and codeStr_ and message_ null. setErrorCode plus setMessage or
     * setErrorMessage are needed before toString gives meaningful text. toLoggingString without
     * extra text requires message_ to be non-null, because new String(null) throws
     * NullPointerException.
     */
    public HsmError() {
		
    }
    /**
     * code_ must be assigned first because getCodeStr reads the field. The message then comes from
     * the bundle, or is empty for an unmapped number.
     */
    public HsmError(int code) {
        code_ = code;
        codeStr_ = getCodeStr();
        setMessage(code);
    }
    /**
     * Works like the single-argument form, then stores the exception's text as addMessage_. A null
     * exception makes setNestedException throw NullPointerException.
     */
    public HsmError(int code, Exception nestedException) {
        code_ = code;
        codeStr_ = getCodeStr();
        setMessage(code);
        setNestedException(nestedException);
    }
    /**
     * Uses the given text instead of a bundle lookup, so the module class and unmapped numbers
     * make no difference to the message. addMessage_ stays null.
     */
    public HsmError(int code, String message) {
        code_ = code;
        codeStr_ = getCodeStr();
        message_ = message;
    }
    /**
     * Returns the full packed value, module class bits included.
     */
    public int getCode() {
        return code_;
    }
    /**
     * Builds "KASM " + kind digit + four-digit number + "-" + level letter + " " + three-digit
     * class. Trace for 0x18068001: kind (0x10000000 >>> 28) is "1", the number 0x8001 is "8001",
     * level 0x08000000 is "E", and class 0x6 pads to "006". The result is "KASM 18001-E 006".
     */
    public String getCodeStr() {
        // The unsigned shift keeps the kind non-negative, so a code with the top bit set still
        // yields one digit such as "F" instead of a sign-extended value.
        String kind = new String(Integer.toHexString((code_ & KIND_MASK) >>> KIND_SHIFT).toUpperCase());
        String code = new String(Integer.toHexString(code_ & CODE_MASK).toUpperCase());
        // Left-pads the number with zeros to four digits, so 0x1 becomes "0001". CODE_MASK already
        // limits it to four digits, so nothing is ever cut.
        for( ; code.length() < 4 ; code = new String("0" + code)) {
            ;
			
        }
		
        // Any level other than warning or error, including both bits clear, is shown as "C".
        String level = null;
        if ((code_ & LEVEL_MASK) == WARNING_BASE) {
            level = new String("W");
        } else if ((code_ & LEVEL_MASK) == ERROR_BASE) {
            level = new String("E");
        } else {
            level = new String("C");
        }
        String cls = new String(Integer.toHexString((code_ & CLASS_MASK) >>> CLASS_SHIFT).toUpperCase());
        // Pads the class to three digits; the ten-bit field never exceeds 0x3ff, so three digits
        // always suffice.
        for( ; cls.length() < 3 ; cls = new String("0" + cls)) {
            ;
        }
        return new String("KASM " + kind + code + "-" + level + " " + cls);
    }
    /**
     * Expands each tab to four spaces and inserts a line break after any whitespace character that
     * leaves the current line longer than 80 columns. Words are never split, so a run with no
     * whitespace past column 80 stays on one long line. Example: 85 letters followed by a space
     * bring the count to 86 at the space, so "\n" is added right after it. A null argument throws
     * NullPointerException at length().
     */
    public String insertRetcodeString(String orgString) {
        int lineSize = 0;
        String tmpString = new String();
        for(int i =0; i < orgString.length(); i++) {
            char c = orgString.charAt(i);
            // A tab counts as four columns and is itself whitespace, so a tab near column 78 can
            // push the count past 80 and trigger a break right after it.
            if (c == '\t') {
                tmpString = tmpString + "    ";
                lineSize += 4;
            } else {
                tmpString = tmpString + c;
                lineSize++;
            }
			
            // An existing line break resets the column count. Because '\n' is tested before the
            // whitespace branch, it never causes an extra break.
            if (c == '\n') {
                lineSize = 0;
            } else if (Character.isWhitespace(c) && lineSize > 80) {
                tmpString = tmpString + '\n';
                lineSize = 0;
            }
        }
        return tmpString;
    }
    /**
     * Prints toString for every code in the three ranges: errors first, then critical, then
     * warnings. It builds one HsmError per value with no module class, 54 entries in all. Codes
     * outside the ranges, such as HSTSRCH_FILENAMELEN_ERROR, are not printed.
     */
    public static void listError() {
        HsmError err = null;
        // Steps by one through consecutive numbers, so an unassigned number inside a range would
        // print its identifier after an empty message line.
        for(int i = ERROR_START ;  i <= ERROR_END ; i++){
            err = new HsmError(i);
            System.out.println(err.toString());
        }
        for(int i = CRITICAL_START ;  i <= CRITICAL_END ; i++){
            err = new HsmError(i);
            System.out.println(err.toString());
        }
        for(int i = WARNNING_START ;  i <= WARNNING_END ; i++ ){
            err = new HsmError(i);
            System.out.println(err.toString());
        }
    }
    /**
     * Replaces any extra text, including text set by setNestedException; null removes it from the
     * output.
     */
    public void setAddMessage(String message) {
        addMessage_ = message;
    }
    /**
     * Refreshes the identifier but not message_, so the old text stays until setMessage or
     * setErrorMessage is called.
     */
    public void setErrorCode(int code) {
        code_ = code;
        codeStr_ = getCodeStr();
    }
    /**
     * Sets the text directly without touching code_ or the identifier.
     */
    public void setErrorMessage(String message) {
        message_ = message;
    }
    /**
     * Looks up the message for the argument, not for code_, and leaves code_ and codeStr_
     * untouched. Each mapped case reads a bundle key spelled like its constant's name. If the
     * bundle lacks that key, ResourceBundle.getString throws MissingResourceException.
     */
    public void setMessage(int code) {
        // The module class bits are ignored when looking up the message
        switch((code & KIND_CODE_MASK)){
			
            // The class bits are cleared before matching, so a case label must be a constant
            // without MOD_CODE_ bits or it could never match. For example, 0x1406a001 masks to
            // 0x1400a001 and selects GATEWAY_SETTING_COMMANDTIMEOUT_INPUT_NOTHING. Two message
            // codes with the same value would not compile as separate cases, so each must be
            // unique.
            case GATEWAY_SETTING_COMMANDTIMEOUT_INPUT_NOTHING:
                message_ = hsmResource_.getString("GATEWAY_SETTING_COMMANDTIMEOUT_INPUT_NOTHING");
                break;
            case GATEWAY_SETTING_COMMANDTIMEOUT_INPUT:
                message_ = hsmResource_.getString("GATEWAY_SETTING_COMMANDTIMEOUT_INPUT");
                break;
            case GATEWAY_SETTING_POINGTIME_INPUT_NOTHING:
                message_ = hsmResource_.getString("GATEWAY_SETTING_POINGTIME_INPUT_NOTHING");
                break;
            case GATEWAY_SETTING_POINGTIME_INPUT:
                message_ = hsmResource_.getString("GATEWAY_SETTING_POINGTIME_INPUT");
                break;
            case GATEWAY_SETTING_POINGTIME_INPUT_ERROR:
                message_ = hsmResource_.getString("GATEWAY_SETTING_POINGTIME_INPUT_ERROR");
                break;
            case INVALID_PARAMETER_ERROR:
                message_ = hsmResource_.getString("INVALID_PARAMETER_ERROR");
                break;
            case REMOTE_ERROR:
                message_ = hsmResource_.getString("REMOTE_ERROR");
                break;
            case REMOTE_ERROR_AccessException:
                message_ = hsmResource_.getString("REMOTE_ERROR_AccessException");
                break;
            case REMOTE_ERROR_ActivateFailedException:
                message_ = hsmResource_.getString("REMOTE_ERROR_ActivateFailedException");
                break;
            case REMOTE_ERROR_ConnectException:
                message_ = hsmResource_.getString("REMOTE_ERROR_ConnectException");
                break;
            case REMOTE_ERROR_ConnectIOException:
                message_ = hsmResource_.getString("REMOTE_ERROR_ConnectIOException");
                break;
            case REMOTE_ERROR_ExportException:
                message_ = hsmResource_.getString("REMOTE_ERROR_ExportException");
                break;
            case REMOTE_ERROR_MarshalException:
                message_ = hsmResource_.getString("REMOTE_ERROR_MarshalException");
                break;
            case REMOTE_ERROR_NoSuchObjectException:
                message_ = hsmResource_.getString("REMOTE_ERROR_NoSuchObjectException");
                break;
            case REMOTE_ERROR_ServerError:
                message_ = hsmResource_.getString("REMOTE_ERROR_ServerError");
                break;
            case REMOTE_ERROR_ServerException:
                message_ = hsmResource_.getString("REMOTE_ERROR_ServerException");
                break;
            case REMOTE_ERROR_StubNotFoundException:
                message_ = hsmResource_.getString("REMOTE_ERROR_StubNotFoundException");
                break;
            case REMOTE_ERROR_UnexpectedException:
                message_ = hsmResource_.getString("REMOTE_ERROR_UnexpectedException");
                break;
            case REMOTE_ERROR_UnknownHostException:
                message_ = hsmResource_.getString("REMOTE_ERROR_UnknownHostException");
                break;
            case REMOTE_ERROR_UnmarshalException:
                message_ = hsmResource_.getString("REMOTE_ERROR_UnmarshalException");
                break;
            case APPLET_INIT_FAILED_GETPARENTFRAME:
                message_ = hsmResource_.getString("APPLET_INIT_FAILED_GETPARENTFRAME");
                break;
            case APPLET_INIT_FAILED_URL:
                message_ = hsmResource_.getString("APPLET_INIT_FAILED_URL");
                break;
            case GET_LOGIN_OBJ_FAILED:
                message_ = hsmResource_.getString("GET_LOGIN_OBJ_FAILED");
                break;
            case INTERNAL_ERROR:
                message_ = hsmResource_.getString("INTERNAL_ERROR");
                break;
            case PLUGIN_EMAIL_SETTING_INPUT_ERROR :
                message_ = hsmResource_.getString("PLUGIN_EMAIL_SETTING_INPUT_ERROR");
                break;
            case PLUGIN_EMAIL_SETTING_LIST_DEL_NOTHING :
                message_ = hsmResource_.getString("PLUGIN_EMAIL_SETTING_LIST_DEL_NOTHING");
                break;
            case PLUGIN_EMAIL_SETTING_LIST_DEL_NO_SELECT :
                message_ = hsmResource_.getString("PLUGIN_EMAIL_SETTING_LIST_DEL_NO_SELECT");
                break;
            case GROUP_ADD_DEPTH:
                message_ = hsmResource_.getString("GROUP_ADD_DEPTH");
                break;
            case GROUP_ADD_SAME_NAME:
                message_ = hsmResource_.getString("GROUP_ADD_SAME_NAME");
                break;
            case GROUP_ADD_SAME_HOST:
                message_ = hsmResource_.getString("GROUP_ADD_SAME_HOST");
                break;
            case GROUP_ALREADY_LOCKED:
                message_ = hsmResource_.getString("GROUP_ALREADY_LOCKED");
                break;
            case NO_DATA_ERROR  :
                message_ = hsmResource_.getString("NO_DATA_ERROR");
                break;
            case PANEL_INIT_FAILED   :
                message_ = hsmResource_.getString("PANEL_INIT_FAILED");
                break;
            case INTERNAL_ERROR_NODE_INVALD :
                message_ = hsmResource_.getString("INTERNAL_ERROR_NODE_INVALD");
                break;
            case DRAG_DROP_INVALID_NODE :
                message_ = hsmResource_.getString("DRAG_DROP_INVALID_NODE");
                break;
            case INTERNAL_ERROR_DRAG_DROP :
                message_ = hsmResource_.getString("INTERNAL_ERROR_DRAG_DROP");
                break;
            case SRV_ALT_LOG_NOSELECTDAY :
                message_ = hsmResource_.getString("SRV_ALT_LOG_NOSELECTDAY");
                break;
            case SRV_ALT_LOG_START_SELECT_STARTDAYERROR :
                message_ = hsmResource_.getString("SRV_ALT_LOG_START_SELECT_STARTDAYERROR");
                break;
            case SRV_ALT_LOG_END_SELECT_ENDDAYERROR :
                message_ = hsmResource_.getString("SRV_ALT_LOG_END_SELECT_ENDDAYERROR");
                break;
            case URL_ERROR :
                message_ = hsmResource_.getString("URL_ERROR");
                break;
            case ALT_LOG_CONFIRMCHECK_ERROR :
                message_ = hsmResource_.getString("ALT_LOG_CONFIRMCHECK_ERROR");
                break;
            case ALT_LOG_DELETE_ERROR :
                message_ = hsmResource_.getString("ALT_LOG_DELETE_ERROR");
                break;
            case SRV_ALT_LOG_DELETE_ERROR :
                message_ = hsmResource_.getString("SRV_ALT_LOG_DELETE_ERROR");
                break;
            case HSTSRCH_INPUT_ERROR :
                message_ = hsmResource_.getString("HSTSRCH_INPUT_ERROR");
                break;
            case HSTSRCH_GETREES_FAILD :
                message_ = hsmResource_.getString("HSTSRCH_GETREES_FAILD");
                break;
            case HSTSRCH_CONDITION_NUMBER_ERROR :
                message_ = hsmResource_.getString("HSTSRCH_CONDITION_NUMBER_ERROR");
                break;
            case HSTSRCH_NO_INPUT_VALUE_ERROR :
                message_ = hsmResource_.getString("HSTSRCH_NO_INPUT_VALUE_ERROR");
                break;
            case HSTSRCH_INPUT_NUMBER_VALUE_ERROR  :
                message_ = hsmResource_.getString("HSTSRCH_INPUT_NUMBER_VALUE_ERROR");
                break;
            case HSTSRCH_QUERY_INDEX_ERROR :
                message_ = hsmResource_.getString("HSTSRCH_QUERY_INDEX_ERROR");
                break;
            case HSTSRCH_NO_SELECTED_ROW_ERROR :
                message_ = hsmResource_.getString("HSTSRCH_NO_SELECTED_ROW_ERROR");
                break;
            case HSTSRCH_FILENAMELEN_ERROR  :
                message_ = hsmResource_.getString("HSTSRCH_FILENAMELEN_ERROR");
                break;
            case ALERT_INV_ID_UNKNOWN :
                message_ = hsmResource_.getString("ALERT_INV_ID_UNKNOWN");
                break;
            case REMOTE_ERROR_AccessException2 :
                message_ = hsmResource_.getString("REMOTE_ERROR_AccessException2");
                break;
            case REMOTE_ERROR_ConnectException2 :
                message_ = hsmResource_.getString("REMOTE_ERROR_ConnectException2");
                break;
            case REMOTE_ERROR_ConnectIOException2 :
                message_ = hsmResource_.getString("REMOTE_ERROR_ConnectIOException2");
                break;
            case REMOTE_ERROR_UnknownHostException2 :
                message_ = hsmResource_.getString("REMOTE_ERROR_UnknownHostException2");
                break;
		
            // Any number without a case, SUCCESS included, gets an empty message rather than null,
            // so toString and toLoggingString still build text.
            default:
                message_ = new String("");
			
        }
		
    }
    /**
     * Stores the exception and replaces addMessage_ with its toString text, wrapped for display by
     * insertRetcodeString. Passing null throws NullPointerException.
     */
    public void setNestedException(Exception nestedException) {
        nestedException_ = nestedException;
        addMessage_ = insertRetcodeString(nestedException_.toString());
    }
    /**
     * Joins message_ and addMessage_ with no separator and leaves out the identifier. When no
     * extra text is set, message_ must be non-null, since new String(null) throws.
     */
    public String toLoggingString() {
        String tmpMessage = null;
        if ( addMessage_ == null) {
            tmpMessage = new String(message_);
        } else {
            tmpMessage = new String(message_ + addMessage_);
        }
        return tmpMessage;
    }
    /**
     * Gives the message, a line break and the identifier, for example "text\nKASM 18001-E 000".
     * When extra text is present, it follows after a blank line. A null message_ or codeStr_
     * appears as "null", because string concatenation converts it.
     */
    public String toString() {
        String tmpMessage = null;
        if ( addMessage_ == null) {
            tmpMessage = new String(message_ + "\n" + codeStr_);
        } else {
            tmpMessage = new String(message_ + "\n" + codeStr_ + "\n\n" + addMessage_);
        }
        return tmpMessage;
    }
    
}
