/*
 * Builds DataTypeDesc trees for search conditions. Each public create method that calls makeDTD
 * picks a value-type array and one of two name/id tables, and passes a type id. makeDTD then wraps
 * each table entry in a ConnectionType and tags the result with that id. createString,
 * createStringEnum and createEmuType use the word comparisons; the other builders that call
 * makeDTD use the operator symbols. Each call returns new objects, except that ValueTypeEnum
 * arguments go into the result as passed.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.search;

public class DataTypeDescFactory {
    private static String STR_ID = "1";
    private static String INT_ID = "2";
    private static String ENUM_ID = "3";
    private static String LDEV_ID = "4";
    private static String CAPA_ID = "5";
    private static String PER_ID = "6";
    private static String EMU_ID = "7";
    private static String LAST_UP_ID = "8";
    private static String IP_ADDR_ID = "9";
    private static String VTT_ID = "VTT_ID";
    
    /**
     * These are parallel tables: entry i of symbolNames pairs with entry i of symbolIds, so
     * "starts with" gets id "10". Both tables need the same length.
     */
    private static String[] symbolNames = { "is", "is not", "contains", "does not contain", "starts with" };
    private static String[] symbolIds   = { "0",  "1",      "2",        "3",                "10" };
    /**
     * The operator table is paired the same way: "=" gets "4" and so on up to "<>", which gets
     * "9", so its ids do not overlap the word table's ids.
     */
    private static String[] logicalNames = { "=", "<", ">", "<=", ">=", "<>" };
    private static String[] logicalIds   = { "4", "5", "6", "7", "8", "9" };
    
    /**
     * Builds one ConnectionType per name, pairing names[i] with ids[i]. Every ConnectionType gets
     * the same vts array reference, so changing it through one changes it for all of them in this
     * descriptor. With the five word entries the result holds five connection types. An ids array
     * shorter than names throws ArrayIndexOutOfBoundsException.
     */
    private static DataTypeDesc makeDTD(ValueType[] vts, String[] connectionTypeNames, String[] connectionTypeIds, String dtdId ) {
        ConnectionType[] cts = new ConnectionType[connectionTypeNames.length];
        for ( int i = 0; i < connectionTypeNames.length; ++i ) {
            ConnectionType ct = new ConnectionType();
            IdAndDisplayName ctIdName = new IdAndDisplayName();
            ctIdName.setDisplayName(connectionTypeNames[i]);
            ctIdName.setId(connectionTypeIds[i]);
            ct.setIdAndDisplayName(ctIdName);
            ct.setValueTypes(vts);
            cts[i] = ct;
        }
        DataTypeDesc dtd = new DataTypeDesc();
        dtd.setId(dtdId);
        dtd.setConnectionTypes(cts);
        return dtd;
    }
    
    /**
     * Returns a fresh one-element array holding a new ValueTypeText with id VTT_ID, so two
     * descriptors never share this array.
     */
    private static ValueType[] makeVTTs() {
        ValueTypeText vtt = new ValueTypeText();
        vtt.setId(VTT_ID);
        ValueType[] vts = new ValueType[1];
        vts[0] = vtt;
        return vts;
    }

    /**
     * 完全一致検索(文字列)
     */
    public static DataTypeDesc createMatchFull() {
        return null;
    }
    
    /**
     * 部分一致検索(文字列)
     */
    public static DataTypeDesc createMatchPartial() {
        return null;
    }
    
    /**
     * レンジ検索(文字列)
     */
    public static DataTypeDesc createRange() {
        return null;
    }
    
    /**
     * The given enum becomes the only value type of every word-comparison connection type.
     */
    public static DataTypeDesc createStringEnum(ValueTypeEnum vte) {
        ValueType[] vts = new ValueType[1];
        vts[0]=vte;
        return makeDTD(vts, symbolNames, symbolIds, ENUM_ID);
    }
    
    public static DataTypeDesc createString() {
        return makeDTD(makeVTTs(), symbolNames, symbolIds, STR_ID);
    }
    
    public static DataTypeDesc createInteger() {
        return makeDTD(makeVTTs(), logicalNames, logicalIds, INT_ID);
    }
    
    public static DataTypeDesc createLdev() {
        return makeDTD(makeVTTs(), logicalNames, logicalIds, LDEV_ID);
    }
    
    /**
     * A null unit gives a text-only array. Otherwise the text entry sits at index 0 and the unit
     * at index 1, so each of the six operator connection types offers text first, then the unit.
     */
    public static DataTypeDesc createCapacity(ValueTypeEnum unit) {
        ValueType[] vts;
        if(unit==null) {
            vts = makeVTTs();
        } else {
            vts = new ValueType[2];
            ValueTypeText vtt = new ValueTypeText();
            vtt.setId(VTT_ID);
            vts[0] = vtt;
            vts[1] = unit;
        }
        return makeDTD(vts, logicalNames, logicalIds, CAPA_ID);
    }
    
    public static DataTypeDesc createPercentUsed() {
        return makeDTD(makeVTTs(), logicalNames, logicalIds, PER_ID);
    }
    
    /**
     * The given enum is the sole value type, shared by all five word-comparison connection types.
     */
    public static DataTypeDesc createEmuType(ValueTypeEnum emuTypes) {
        ValueType[] vts = new ValueType[1];
        vts[0] = emuTypes;
        return makeDTD(vts, symbolNames, symbolIds, EMU_ID);
    }

    public static DataTypeDesc createLastUpdate() {
        return makeDTD(makeVTTs(), logicalNames, logicalIds, LAST_UP_ID);
    }
    
    public static DataTypeDesc createIpAddress() {
        return makeDTD(makeVTTs(), logicalNames, logicalIds, IP_ADDR_ID);
    }
}
