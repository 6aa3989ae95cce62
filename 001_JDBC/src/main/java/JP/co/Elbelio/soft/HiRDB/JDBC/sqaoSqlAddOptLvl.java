/*
 * The constructor builds a fixed table mapping additional-optimization option names to bit values.
 * isValue finds a name by a case-insensitive linear scan and returns the first match, or -1. Every
 * registered value is zero or positive, so -1 never collides with a real entry, and NONE maps to
 * 0, which adds no bits when OR-ed. close empties the list, after which every lookup returns -1.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.util.ArrayList;

/**
*	ＳＱＬ追加オプション管理クラス<BR>
*/
public class sqaoSqlAddOptLvl
{
	private ArrayList SqlAddOptLvl;
	public sqaoSqlAddOptLvl()		
	{
		SqlAddOptLvl = new ArrayList();

		addOptLvl( "NONE"                     , 0x00000000);
		addOptLvl( "COST_BASE_2"              , 0x00000001);
		addOptLvl( "APPLY_HASH_JOIN"          , 0x00000002);
		addOptLvl( "PRIOR_HASH_JOIN"          , 0x00000008);
		addOptLvl( "PRIOR_HASH_SUBQ"          , 0x00000010);
		addOptLvl( "APPLY_JOIN_COND_FOR_VALUE_EXP", 0x00000020);
		addOptLvl( "APPLY_SRCH_COND_FOR_VALUE_EXP", 0x00000040);
		addOptLvl( "ENABLE_INDEX_XMLEXISTS_PARAM", 0x00000100);
		addOptLvl( "USE_INDEX_FOR_OR_OF_IN"   , 0x00000200);
		addOptLvl( "ATS_EVAL_ONLY_HITBES"     , 0x00000400);
		addOptLvl( "DETER_IS_TRUE_AND"        , 0x00000800);
		addOptLvl( "MERGE_FROM_DERIVED_TABLE"  , 0x00001000);
		addOptLvl( "CONVERT_OUTER_INNER_JOIN", 0x00002000);
        // This value is 0x00080000 | 0x00000001, so it also carries the COST_BASE_2 bit.
        addOptLvl( "DETER_SRCH_COND_FOR_VARCHAR", 0x00080001);
        addOptLvl( "FORCE_DIV_TRANSFER", 0x00100000);
        addOptLvl( "XML_COMPARING_COMPATIBLE", 0x00200000);
        addOptLvl( "DETER_DIV_SCAN", 0x00800000);
        addOptLvl( "LIMIT_EXEC_TREE", 0x01000000);
	addOptLvl("WITHOUT_CHECK_FOR_IN_PREDICATE", 0x02000000);
	addOptLvl("DETER_JOIN_SQL", 0x04000000);
	addOptLvl("FORCE_CROSS_JOIN_SQL", 0x08000000);
        addOptLvl("DETER_SUBQ_SQL", 0x10000000);
        addOptLvl("ALLOW_LAZY_SUBQ", 0x20000000);
        addOptLvl("DETER_FSVR_DERIVATIVE_COND", 0x40000000);
	
	}
	private void addOptLvl(String identifier, int value)		
	{
		sqaoOptLvl optLvl = new sqaoOptLvl(identifier, value);

		SqlAddOptLvl.add(optLvl);
	}
/**
*	ＳＱＬ追加オプション値取得<BR>
*	<PRE>
*	public int isValue(String identifier)		
*		{
*		}
*	</PRE>
*	@param identifier	ＳＱＬ追加オプション<BR>
*
*/
	public int isValue(String identifier)		
	{
		// No two names match even ignoring case, so scan order changes only speed, never the
		// result.
		for(int i=0;i<SqlAddOptLvl.size();i++)
		{
			sqaoOptLvl optLvl = (sqaoOptLvl)SqlAddOptLvl.get(i);
			if(optLvl.equal(identifier))
			{
				return optLvl.getValue();
			}
		}
		return -1;
	}
	public void close()
	{
		SqlAddOptLvl.clear();
	}
}
