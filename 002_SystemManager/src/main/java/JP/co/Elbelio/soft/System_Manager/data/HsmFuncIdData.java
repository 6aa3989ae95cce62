/*
 * Holds a function ID and a Vector of detail IDs stored as Integer objects. Detail IDs can be
 * appended one at a time, replaced by a Vector reference, or rebuilt from an int array.
 */
package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

/**
 * ファンクション ID と詳細 ID を保持するクラス
 */
public class HsmFuncIdData extends HsmData
{
	int funcId_;

	Vector nDetailIds_;

	/**
	 * Creates a new HsmFuncIdData object.
	 */
	public HsmFuncIdData()
	{
		nDetailIds_ = new Vector();
	}

	/**
	 * @param detailId 子詳細 ID
	 */
	public void addDetailIds( int detailId )
	{
		nDetailIds_.add( new Integer( detailId ) );
	}

	public Vector getDetailIds()
	{
		return nDetailIds_;
	}

	public int getFuncId()
	{
		return funcId_;
	}

	public void initData() throws HsmException
	{
		super.initData();
		HsmData.initVector( nDetailIds_ );
	}

	public void setDetailIds( Vector detailIds )
	{
		// The caller's Vector is kept by reference, so later changes on either side show through
		// both.
		nDetailIds_ = detailIds;
	}

	/**
	 * @param detailIds int 配列
	 */
	public void setDetailIds( int[] detailIds )
	{
		// Clearing first makes the array replace the list rather than extend it; {3, 7} leaves
		// exactly Integer 3 and Integer 7.
		nDetailIds_.removeAllElements();
		int detailIdCount = detailIds.length;

		for( int i = 0; i < detailIdCount; i++ )
		{
			Integer integer = new Integer( detailIds[i] );

			nDetailIds_.addElement( integer );
		}
	}

	public void setFuncId( int funcId )
	{
		funcId_ = funcId;
	}
}
