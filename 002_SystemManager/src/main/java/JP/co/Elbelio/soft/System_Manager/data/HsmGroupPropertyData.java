/*
 * Group property data that keeps a Vector of arbitrary property objects. addProperty creates the
 * Vector on first use.
 */
package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

/**
 * プロパティクラス グループ／グループルート用プロパティ情報クラス
 */
public class HsmGroupPropertyData extends HsmPropertyData
{
	/**
	 * グループ／グループルート属性リスト
	 */
	Vector nPropertys_;

	public void addProperty( Object property )
	{
		if( nPropertys_ == null )
		{
			nPropertys_ = new Vector();
		}

		nPropertys_.addElement( property );
	}

	public boolean equals( HsmGroupPropertyData target )
	{
		// Two null lists count as equal; otherwise Vector.equals compares elements in order.
		return nPropertys_ == null ? target.getPropertys() == null : nPropertys_.equals( target.getPropertys() );
	}

	public Vector getPropertys()
	{
		return nPropertys_;
	}

	public void initData() throws HsmException
	{
		super.initData();
		HsmData.initVector( nPropertys_ );
	}

	public void setPropertys( Vector property )
	{
		nPropertys_ = property;
	}
}
