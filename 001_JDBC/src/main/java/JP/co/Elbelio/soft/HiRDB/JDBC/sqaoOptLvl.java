/*
 * Pairs one option name with its int value. equal matches a name ignoring case and returns false
 * for a null argument, and getValue returns the value to the lookup tables.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

/**
*	ＳＱＬ解析最適化オプション管理クラス<BR>
*/
public class sqaoOptLvl
{
	private String identifier;
	private int value;
	public sqaoOptLvl(String identifier, int value)
	{
		this.identifier = identifier;
		this.value = value;
	}
/**
*	識別子チェック<BR>
*	識別子を大文字小文字を区別せずに比較する。<BR>
*	@param	identifier	チェック対象の識別子<BR>
*	@return				true:識別子が一致する<BR>
*	@return				false:識別子が一致しない<BR>
*/
	public boolean equal(String identifier)			
	{
		if(this.identifier.equalsIgnoreCase(identifier))
			return true;
		else
			return false;
	}

	int getValue()				
	{
		return value;
	}

}
