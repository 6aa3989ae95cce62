/*
 * Command reply holding up to two seed objects and a separate seed count. getSeed maps index 1 and
 * 2 onto the two fields, so seed indexes are 1-based.
 */
package JP.co.Elbelio.soft.System_Manager.data;

public class HsmGetSeedReply extends HsmCommandReply
{
	/**
	 * シード
	 */
	protected HsmSeedData seed1_;
	protected HsmSeedData seed2_;

	/**
	 * シード数
	 */
	protected int seedNum_;

	/**
	 * Creates a new HsmGetSeedReply object.
	 */
	public HsmGetSeedReply()
	{
		super();
	}

	public HsmSeedData getSeed( int index )
	{
		switch( index )
		{
			case 1:
			{
				return seed1_;
			}

			case 2:
			{
				return seed2_;
			}

			// Any other index, including 0, returns null.
			default:
			{
				return null;
			}
		}
	}

	public int getSeedNum()
	{
		return seedNum_;
	}

	public void setSeed1( HsmSeedData seed )
	{
		seed1_ = seed;
	}

	public void setSeed2( HsmSeedData seed )
	{
		seed2_ = seed;
	}

	public void setSeedNum( int seedNum )
	{
		seedNum_ = seedNum;
	}
}
