/*
 * Holds the fixed name-to-bit table for the base SQL optimization level and resolves a name to its
 * value by a case-insensitive linear scan, returning -1 when nothing matches. All values are
 * non-negative, so -1 is never a real value, and NONE yields 0. The constructor fills the list
 * once, and close clears it so later lookups all return -1.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.util.ArrayList;

/**************************************************
** sqaoSqlOptLvlクラス
**************************************************/
public class sqaoSqlOptLvl
{
	private ArrayList<sqaoOptLvl> SqlOptLvl;
	public sqaoSqlOptLvl()
	{
		SqlOptLvl = new ArrayList<sqaoOptLvl>();

		addOptLvl( "NONE"                    , 0x00000000);
		addOptLvl( "FORCE_MERGE_JOIN"        , 0x00000001);
		addOptLvl( "SELECT_APSL_JOIN"        , 0x00000002);
		addOptLvl( "FORCE_NEST_JOIN"         , 0x00000004);
		addOptLvl( "SELECT_APSL_TABLE"       , 0x00000008);
		// Combined value 0x08 | 0x02, the SELECT_APSL_TABLE and SELECT_APSL_JOIN bits together.
		addOptLvl( "SELECT_APSL"             , 0x0000000A);
		addOptLvl( "FLTS_INC_DATA_BES"       , 0x00000010);
		addOptLvl( "PRIOR_NEST_JOIN"         , 0x00000020);
		addOptLvl( "FLTS_MAX_NUMBER"         , 0x00000040);
		addOptLvl( "PRIOR_OR_INDEXES"        , 0x00000080);
		addOptLvl( "SORT_DATA_BES"           , 0x00000100);
		addOptLvl( "DETER_AND_INDEXES"       , 0x00000200);
		addOptLvl( "RAPID_GROUPING"          , 0x00000400);
		addOptLvl( "FLTS_ONLY_DATA_BES"      , 0x00000800);
		// Combined value 0x800 | 0x10, the FLTS_ONLY_DATA_BES and FLTS_INC_DATA_BES bits together.
		addOptLvl( "FLTS_SEPARATE_COLLECT_SVR", 0x00000810);
		addOptLvl( "FORCE_TABLE_SCAN"        , 0x00001000);
		addOptLvl( "PRIOR_INDEX"             , 0x00002000);
		addOptLvl( "FORCE_PLURAL_INDEXES"    , 0x00008000);
		addOptLvl( "DETER_WORK_TABLE_FOR_UPDATE" , 0x00020000);
		addOptLvl( "DERIVATIVE_COND"             , 0x00040000);
		addOptLvl( "APPLY_ENHANCED_KEY_COND"     , 0x00080000);
		addOptLvl( "PICKUP_MULTIPLE_ROWS_PLUGIN" , 0x00100000);
		addOptLvl( "MOVE_UP_DERIVED_COND"        , 0x00200000);
	}
	private void addOptLvl(String identifier, int value)
	{
		sqaoOptLvl optLvl = new sqaoOptLvl(identifier, value);

		SqlOptLvl.add(optLvl);
	}
/**************************************************
** isValue()メソッド
**************************************************/
	public int isValue(String identifier)		
	{
		for(int i=0;i<SqlOptLvl.size();i++)
		{
			sqaoOptLvl optLvl = SqlOptLvl.get(i);
			if(optLvl.equal(identifier))
			{
				return optLvl.getValue();
			}
		}
		return -1;
	}
	public void close()
	{
		SqlOptLvl.clear();
	}
}
