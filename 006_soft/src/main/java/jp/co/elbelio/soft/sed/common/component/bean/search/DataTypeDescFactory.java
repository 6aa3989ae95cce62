package jp.co.elbelio.soft.sed.common.component.bean.search;

/**
 * データタイプのBean クラスを作成するための内部ファクトリクラス.
 * <p>ReportTypeDesc タグライブラリの bml-type.xml を作成するために使用します。
 */
public class DataTypeDescFactory
{
	/** 各データタイプの ID 文字列 */
	private static final String STR_ID		= "1";		// 文字列
	/**
	 * Data type ids reuse digits also used by connection ids, e.g. "4"; these go into
	 * DataTypeDesc.id, those into each ConnectionType's IdAndDisplayName.
	 */
	private static final String INT_ID		= "2";		// 整数
	private static final String ENUM_ID 	= "3";		// 文字列の列挙
	private static final String LDEV_ID		= "4";		// LDEV
	private static final String CAPA_ID 	= "5";		// 容量
	private static final String PER_ID  	= "6";		// パーセント
	private static final String EMU_ID  	= "7";		// EMU タイプ --> create で Enum を指定
	private static final String LAST_UP_ID	= "8";		// 時刻
	private static final String IP_ADDR_ID	= "9";		// IP アドレス
	/** 値タイプ(ValueTypeText)の ID 文字列 */
	private static final String VTT_ID = "VTT_ID";
	/** 文字列系の接続詞タイプの接続詞文字列 */
	private static final String[] symbolNames = {"is", "is not", "contains", "does not contain", "starts with"};
	/** 文字列系の接続詞タイプの ID 文字列配列 */
	private static final String[] symbolIds = {"0", "1", "2", "3", "10"};
	/** 整数・容量・時刻系の接続詞タイプの接続詞文字列配列 */
	private static final String[] logicalNames = {"=", "<", ">", "<=", ">=", "<>"};
	/** 整数・容量・時刻系の接続詞タイプの ID 文字列配列 */
	private static final String[] logicalIds = {"4", "5", "6", "7", "8", "9"};
		
	/**
	 * 各データタイプのBean クラスを作成します。
	 * @param vts 値タイプの Bean クラス
	 * @param connectionTypeNames 接続詞タイプの接続詞文字列配列
	 * @param connectionTypeIds 接続詞タイプのID文字列配列
	 * @param dtdId データタイプの ID 文字列
	 * @return データタイプの Bean クラス
	 */
	private static DataTypeDesc makeDTD(ValueTypeIF[] vts, String[] connectionTypeNames, String[] connectionTypeIds, String dtdId)
	{
		// ConnectionType 配列 を作成
		ConnectionType[] cts = new ConnectionType[connectionTypeNames.length];
		// Names and ids are parallel arrays paired by index, e.g. "starts with" gets id "10" and
		// "<>" gets "9"; ids must have at least as many entries as names or this throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < connectionTypeNames.length; i++) {
			ConnectionType ct = new ConnectionType();
			IdAndDisplayName ctIdName = new IdAndDisplayName();
			ctIdName.setDisplayName(connectionTypeNames[i]);
			ctIdName.setId(connectionTypeIds[i]);
			ct.setIdAndDisplayName(ctIdName);  // セット
			// 値タイプ配列は全接続詞タイプで共有する
			ct.setValueTypes(vts);
			cts[i] = ct;
		}
		// DataTypeDesc Data Type Desc の作成
		DataTypeDesc dtd = new DataTypeDesc();
		dtd.setId(dtdId);
		dtd.setConnectionTypes(cts);  // セット
		return (dtd);
	}

	/**
	 * 値タイプの Bean クラスを作成します。
	 * @return 値タイプの Bean クラス
	 */
	private static ValueTypeIF[] makeVTTs()
	{
		ValueTypeText vtt = new ValueTypeText();
		vtt.setId(VTT_ID);

		// A new array and text object are made on each call, so no two data types share a text
		// value type.
		ValueTypeIF[] vts = new ValueTypeIF[1];
		vts[0] = vtt;
		return (vts);
	}


	/**
	 * 一致データタイプを作成します。
	 * <p>未実装
	 * @return 一致データタイプのBean クラス
	 */
	public static DataTypeDesc createMatchFull()
	{
		return (null);
	}


	/**
	 * 部分一致データタイプを作成します。
	 * <p>未実装
	 * @return 部分一致データタイプ用の Bean クラス
	 */
	public static DataTypeDesc createMatchPartial()
	{
		return (null);
	}


	/**
	 * 範囲ベースのデータタイプを作成します。
	 * <p>未実装
	 * @return 範囲ベースのデータタイプ用の Bean クラス
	 */
	public static DataTypeDesc createRange()
	{
		return (null);
	}


	/**
	 * 文字列列挙のデータタイプの Bean クラスを作成します。
	 * @param vte 値タイプの Bean クラス
	 * @return 文字列列挙のデータタイプの Bean クラス
	 */
	public static DataTypeDesc createStringEnum(ValueTypeEnum vte)
	{
		// The given enum is the only value type, and every connection type built below shares it.
		ValueTypeIF[] vts = new ValueTypeIF[1];
		vts[0] = vte;
		return (makeDTD(vts, symbolNames, symbolIds, ENUM_ID));
	}

	
	/**
	 * 文字列のデータタイプの Bean クラスを作成します。
	 * @return 文字列のデータタイプの Bean クラス
	 */
	public static DataTypeDesc createString()
	{
		return (makeDTD(makeVTTs(), symbolNames, symbolIds, STR_ID));
	}


	/**
	 * 整数のデータタイプの Bean クラスを作成します。
	 * @return 整数のデータタイプの Bean クラス
	 */
	public static DataTypeDesc createInteger()
	{
		return (makeDTD(makeVTTs(), logicalNames, logicalIds, INT_ID));
	}


	/**
	 * LDEVのデータタイプの Bean クラスを作成します。
	 * @return LDEVのデータタイプの Bean クラス
	 */
	public static DataTypeDesc createLdev()
	{
		return (makeDTD(makeVTTs(), logicalNames, logicalIds, LDEV_ID));
	}


	/**
	 * 容量のデータタイプの Bean クラスを作成します。
	 * <p>容量の ValueTypeEnum は省略可能です(省略時は単位を don't care とします)。
	 * @param unit 容量のBean クラス
	 * @return 容量のデータタイプの Bean クラス
	 */
	public static DataTypeDesc createCapacity(ValueTypeEnum unit)  // null も可
	{
		// ValueTypeIF 配列の作成
		ValueTypeIF[] vts;
		// A null unit yields only the text value type; otherwise the text type stays at index 0
		// and the unit at index 1, so both branches start with the same entry.
		if (null == unit) {
			vts = makeVTTs(); // do not care 用
		}
		else {
			// String, and Capacity unit Enum の一つ作成
			vts = new ValueTypeIF[2];
			// Built inline rather than via makeVTTs because this array needs two slots; it carries
			// the same VTT_ID.
			ValueTypeText vtt = new ValueTypeText();
			vtt.setId(VTT_ID);

			vts[0] = vtt;
			vts[1] = unit;
		}		
		return (makeDTD(vts, logicalNames, logicalIds, CAPA_ID));
	}


	/**
	 * パーセントのデータタイプの Bean クラスを作成します。
	 * @return パーセントのデータタイプの Bean クラス
	 */
	public static DataTypeDesc createPercentUsed() 
	{
		return (makeDTD(makeVTTs(), logicalNames, logicalIds, PER_ID));
	}


	/**
	 * EMU タイプのデータタイプの Bean クラスを作成します。
	 * @param emuTypes EMU タイプの ValueTypeEnum の Bean クラス
	 * @return EMU タイプのデータタイプの Bean クラス
	 */
	public static DataTypeDesc createEmuType(ValueTypeEnum emuTypes)
	{
		ValueTypeIF[] vts = new ValueTypeIF[1];
		vts[0] = emuTypes;
		// Same string operators as createStringEnum; only the data type id differs.
		return (makeDTD(vts, symbolNames, symbolIds, EMU_ID));
	}


	/**
	 * 時刻のデータタイプの Bean クラスの作成します。
	 * @return 時刻のデータタイプの Bean クラス
	 */
	public static DataTypeDesc createLastUpdate()  
	{
		return (makeDTD(makeVTTs(), logicalNames, logicalIds, LAST_UP_ID));
	}


	/**
	 * IPアドレスのデータタイプの Bean クラスを作成します。
	 * @return IPアドレスのデータタイプの Bean クラス
	 */
	public static DataTypeDesc createIpAddress()  
	{
		return (makeDTD(makeVTTs(), logicalNames, logicalIds, IP_ADDR_ID));
	}

}
