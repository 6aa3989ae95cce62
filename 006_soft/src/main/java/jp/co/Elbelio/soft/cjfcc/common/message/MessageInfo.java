/*
 * Holds a fixed, process-wide lookup table that maps a message key such as "KDCJ0001" to a
 * Property record carrying a full message id, a one-letter type and a numeric severity level. A
 * static field creates the single table instance, and the static block fills it once when the
 * class is initialized, so every caller of getProperty reads the same entries. Property is an
 * inner class, so each record is built through that shared instance. Lookups go straight to the
 * inherited Hashtable get, which hands back the stored record itself.
 */
package jp.co.Elbelio.soft.cjfcc.common.message;

import java.util.Hashtable;

/**
 * Extends the raw Hashtable so the singleton is itself the map. Keys are Strings and values are
 * Property objects, but the raw type lets any Object be stored, and getProperty would then fail
 * with a ClassCastException when that key is read. Hashtable methods are synchronized, so
 * concurrent lookups on the shared instance each lock the table.
 */
public class MessageInfo extends Hashtable{
	/**
	 * Severity levels ordered numerically: error is 10, warning is 20 and info is 30, so error is
	 * the lowest value. Each Property stores one of these in m_nLevel.
	 */
	public static final int MessageErrorLevel   = 10;
    public static final int MessageWarningLevel = 20;
    public static final int MessageInfoLevel    = 30;

	/**
	 * Record for one message entry. Because this is a non-static inner class, each instance needs
	 * an enclosing MessageInfo, which is why the static block writes ms_objMessageInfo.new
	 * Property(...). Its fields are public and mutable, and getProperty returns the stored
	 * instance itself, so a change made by one caller is seen by every later lookup of the same
	 * key.
	 */
	public class Property
	{
		/**
		 * Full message id, built in this table as the key plus "-" plus the type letter. For
		 * example, key "KDCJ0004" stores "KDCJ0004-I".
		 */
		public String m_strMsgid;
		/**
		 * Type letter, "E" or "I" in this table. It always matches the suffix of m_strMsgid.
		 */
		public String m_strType;
        /**
         * Severity as one of the level constants above; entries in this table use only the error
         * or the info level.
         */
        public int    m_nLevel;

		public Property(String f_strMsgid, String f_strType, int f_nLevel)
		{
			m_strMsgid = f_strMsgid;
			m_strType = f_strType;
            m_nLevel = f_nLevel;
		}

	}

	/**
	 * The one shared table. It is declared before the static block, and static initializers run in
	 * textual order, so the table already exists when the block starts filling it.
	 */
	static MessageInfo ms_objMessageInfo = new MessageInfo();

	/**
	 * Returns the Property stored under the key, or null when the key has no entry, for example
	 * "KDCJ0009", which the block never adds. A null argument makes Hashtable.get throw
	 * NullPointerException. The result must be cast from Object because the raw Hashtable carries
	 * no value type.
	 */
	public static Property getProperty(String f_strMsgIdStr)
	{
		return (Property)ms_objMessageInfo.get(f_strMsgIdStr);
	}

	static {
				// Runs once at class initialization. Each put keys on the bare id and stores a
				// Property whose id adds the type suffix. If the same key were put twice,
				// Hashtable.put would keep only the later Property and drop the first.
				ms_objMessageInfo.put("KDCJ0000",ms_objMessageInfo.new Property("KDCJ0000-E","E",MessageErrorLevel));
				ms_objMessageInfo.put("KDCJ0001",ms_objMessageInfo.new Property("KDCJ0001-E","E",MessageErrorLevel));
				ms_objMessageInfo.put("KDCJ0002",ms_objMessageInfo.new Property("KDCJ0002-E","E",MessageErrorLevel));
				ms_objMessageInfo.put("KDCJ0003",ms_objMessageInfo.new Property("KDCJ0003-E","E",MessageErrorLevel));
				// Info entries pair type "I" with MessageInfoLevel (30) rather than "E" with
				// MessageErrorLevel (10). For example, getProperty("KDCJ0004") yields id
				// "KDCJ0004-I", type "I" and level 30.
				ms_objMessageInfo.put("KDCJ0004",ms_objMessageInfo.new Property("KDCJ0004-I","I",MessageInfoLevel));
				ms_objMessageInfo.put("KDCJ0005",ms_objMessageInfo.new Property("KDCJ0005-I","I",MessageInfoLevel));
				ms_objMessageInfo.put("KDCJ0006",ms_objMessageInfo.new Property("KDCJ0006-E","E",MessageErrorLevel));
				ms_objMessageInfo.put("KDCJ0007",ms_objMessageInfo.new Property("KDCJ0007-E","E",MessageErrorLevel));
				ms_objMessageInfo.put("KDCJ0008",ms_objMessageInfo.new Property("KDCJ0008-E","E",MessageErrorLevel));
				ms_objMessageInfo.put("KDCJ0010",ms_objMessageInfo.new Property("KDCJ0010-E","E",MessageErrorLevel));
				ms_objMessageInfo.put("KDCJ0011",ms_objMessageInfo.new Property("KDCJ0011-E","E",MessageErrorLevel));
				ms_objMessageInfo.put("KDCJ0012",ms_objMessageInfo.new Property("KDCJ0012-E","E",MessageErrorLevel));
				ms_objMessageInfo.put("KDCJ0013",ms_objMessageInfo.new Property("KDCJ0013-E","E",MessageErrorLevel));
				ms_objMessageInfo.put("KDCJ0014",ms_objMessageInfo.new Property("KDCJ0014-E","E",MessageErrorLevel));
        // Numbering is not contiguous: after 0014 the next key is 0501, so any id in between
        // returns null from getProperty.
        ms_objMessageInfo.put("KDCJ0501",ms_objMessageInfo.new Property("KDCJ0501-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ0502",ms_objMessageInfo.new Property("KDCJ0502-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ1001",ms_objMessageInfo.new Property("KDCJ1001-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ1002",ms_objMessageInfo.new Property("KDCJ1002-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ1003",ms_objMessageInfo.new Property("KDCJ1003-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ1004",ms_objMessageInfo.new Property("KDCJ1004-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ1501",ms_objMessageInfo.new Property("KDCJ1501-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ1502",ms_objMessageInfo.new Property("KDCJ1502-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ1503",ms_objMessageInfo.new Property("KDCJ1503-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ1504",ms_objMessageInfo.new Property("KDCJ1504-E","E",MessageErrorLevel));
        // Insertion order does not follow key order, since 1005 and 1006 come after 1504. This has
        // no effect on lookups, because Hashtable finds an entry by its key alone.
        ms_objMessageInfo.put("KDCJ1005",ms_objMessageInfo.new Property("KDCJ1005-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ1006",ms_objMessageInfo.new Property("KDCJ1006-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ2001",ms_objMessageInfo.new Property("KDCJ2001-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ2002",ms_objMessageInfo.new Property("KDCJ2002-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ2003",ms_objMessageInfo.new Property("KDCJ2003-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ2004",ms_objMessageInfo.new Property("KDCJ2004-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ2005",ms_objMessageInfo.new Property("KDCJ2005-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ2006",ms_objMessageInfo.new Property("KDCJ2006-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ2007",ms_objMessageInfo.new Property("KDCJ2007-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ2008",ms_objMessageInfo.new Property("KDCJ2008-E","E",MessageErrorLevel));
	// Same pattern as its neighbours; it only differs in indentation.
	ms_objMessageInfo.put("KDCJ2009",ms_objMessageInfo.new Property("KDCJ2009-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ2501",ms_objMessageInfo.new Property("KDCJ2501-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ2502",ms_objMessageInfo.new Property("KDCJ2502-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ2503",ms_objMessageInfo.new Property("KDCJ2503-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ2504",ms_objMessageInfo.new Property("KDCJ2504-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ2505",ms_objMessageInfo.new Property("KDCJ2505-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ2506",ms_objMessageInfo.new Property("KDCJ2506-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ2507",ms_objMessageInfo.new Property("KDCJ2507-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ3501",ms_objMessageInfo.new Property("KDCJ3501-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ3502",ms_objMessageInfo.new Property("KDCJ3502-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ3503",ms_objMessageInfo.new Property("KDCJ3503-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ3504",ms_objMessageInfo.new Property("KDCJ3504-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ3505",ms_objMessageInfo.new Property("KDCJ3505-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ4501",ms_objMessageInfo.new Property("KDCJ4501-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ5501",ms_objMessageInfo.new Property("KDCJ5501-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ5502",ms_objMessageInfo.new Property("KDCJ5502-E","E",MessageErrorLevel));

        // Error entries continue in the same form: each key maps to its id with "-E", type "E" and
        // level 10.
        ms_objMessageInfo.put("KDCJ5503",ms_objMessageInfo.new Property("KDCJ5503-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ6001",ms_objMessageInfo.new Property("KDCJ6001-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ6002",ms_objMessageInfo.new Property("KDCJ6002-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ6003",ms_objMessageInfo.new Property("KDCJ6003-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ6004",ms_objMessageInfo.new Property("KDCJ6004-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ6005",ms_objMessageInfo.new Property("KDCJ6005-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ6006",ms_objMessageInfo.new Property("KDCJ6006-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ6007",ms_objMessageInfo.new Property("KDCJ6007-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ6008",ms_objMessageInfo.new Property("KDCJ6008-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ6009",ms_objMessageInfo.new Property("KDCJ6009-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ6010",ms_objMessageInfo.new Property("KDCJ6010-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ6011",ms_objMessageInfo.new Property("KDCJ6011-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ6012",ms_objMessageInfo.new Property("KDCJ6012-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ6501",ms_objMessageInfo.new Property("KDCJ6501-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ6502",ms_objMessageInfo.new Property("KDCJ6502-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ6503",ms_objMessageInfo.new Property("KDCJ6503-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ6504",ms_objMessageInfo.new Property("KDCJ6504-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ6505",ms_objMessageInfo.new Property("KDCJ6505-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ6506",ms_objMessageInfo.new Property("KDCJ6506-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ6507",ms_objMessageInfo.new Property("KDCJ6507-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ6508",ms_objMessageInfo.new Property("KDCJ6508-E","E",MessageErrorLevel));
        // No KDCJ6509 is added between 6508 and 6510, so looking it up returns null.
        ms_objMessageInfo.put("KDCJ6510",ms_objMessageInfo.new Property("KDCJ6510-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ6511",ms_objMessageInfo.new Property("KDCJ6511-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ6512",ms_objMessageInfo.new Property("KDCJ6512-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ6513",ms_objMessageInfo.new Property("KDCJ6513-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ6514",ms_objMessageInfo.new Property("KDCJ6514-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ6515",ms_objMessageInfo.new Property("KDCJ6515-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ6516",ms_objMessageInfo.new Property("KDCJ6516-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ6517",ms_objMessageInfo.new Property("KDCJ6517-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ6518",ms_objMessageInfo.new Property("KDCJ6518-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ6519",ms_objMessageInfo.new Property("KDCJ6519-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ6520",ms_objMessageInfo.new Property("KDCJ6520-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ6521",ms_objMessageInfo.new Property("KDCJ6521-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ6522",ms_objMessageInfo.new Property("KDCJ6522-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ6523",ms_objMessageInfo.new Property("KDCJ6523-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ6524",ms_objMessageInfo.new Property("KDCJ6524-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ6525",ms_objMessageInfo.new Property("KDCJ6525-E","E",MessageErrorLevel));
        // The 7xxx and 8001 keys follow the same error-level pattern as the rest of the block.
        ms_objMessageInfo.put("KDCJ7001",ms_objMessageInfo.new Property("KDCJ7001-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ7002",ms_objMessageInfo.new Property("KDCJ7002-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ7501",ms_objMessageInfo.new Property("KDCJ7501-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ7502",ms_objMessageInfo.new Property("KDCJ7502-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ7503",ms_objMessageInfo.new Property("KDCJ7503-E","E",MessageErrorLevel));
        ms_objMessageInfo.put("KDCJ8001",ms_objMessageInfo.new Property("KDCJ8001-E","E",MessageErrorLevel));
        // These last two entries are info-level, like KDCJ0004 and KDCJ0005. Every other entry in
        // the block is error-level.
        ms_objMessageInfo.put("KDCJ8002",ms_objMessageInfo.new Property("KDCJ8002-I","I",MessageInfoLevel));
        ms_objMessageInfo.put("KDCJ8003",ms_objMessageInfo.new Property("KDCJ8003-I","I",MessageInfoLevel));
	}

}
