/*
 * Property view for a MIF tree node that chooses its tabs from the runtime type of the property
 * object. The constructor first lets HsmPropertyPane take the node's property. jbInit then tests
 * that property against the component, group and attribute data classes and adds a General tab
 * plus Description, Key or Enum tabs. Before each createTablePanel call it resets the inherited
 * decPoint, decColNum_ and decNum_ fields, so each table is built with whatever those fields hold
 * at that moment.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmMifAttributePropertyData;
import JP.co.Elbelio.soft.System_Manager.data.HsmMifComponentPropertyData;
import JP.co.Elbelio.soft.System_Manager.data.HsmMifFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmMifGroupPropertyData;

import java.awt.Dimension;
import java.awt.Point;
import java.util.Vector;

import javax.swing.JPanel;

/**
 *<p>タイトル: HsmMifPropertyPane</p>
 *<p>説明: MIF情報のプロパティのテーブル</p>
 */
public class HsmMifPropertyPane extends HsmPropertyPane
{
	public HsmMifPropertyPane( HsmDocument _doc, HsmMifFuncNodeData _data, Dimension _size )
		throws HsmException
	{
		// 親クラスの生成
		super( _doc, _data.getProperty(), _size );
		// タブパネル生成
		jbInit() ;
	}


	private void jbInit()
		throws HsmException
	{
		try
		{
			Class tmpComponentData =
					Class.forName( "JP.co.Elbelio.soft.System_Manager.data.HsmMifComponentPropertyData" );
			Class tmpGroupData =
					Class.forName( "JP.co.Elbelio.soft.System_Manager.data.HsmMifGroupPropertyData" );
			Class tmpAttributeData =
					Class.forName( "JP.co.Elbelio.soft.System_Manager.data.HsmMifAttributePropertyData" );

			// Component: the General table is built with decPoint holding the single point (1, 1),
			// and Description is always added, even when empty.
			if ( tmpComponentData.isInstance( property_ ) )
			{
				// コンポーネントプロパティ
				HsmMifComponentPropertyData comData =
						(HsmMifComponentPropertyData)property_;
				decPoint = new Vector();
				decColNum_ = null;
				decNum_ = 0;
				decPoint.addElement( new Point( 1, 1 ) );

				// 一般
				JPanel generalPane = createTablePanel( comData.getGeneralProperty() );
				tabbedPane_.addTab( HsmDocument.getResource().getString("GENERAL"), generalPane );
				// 説明
				JPanel descptionPane = createTextPanel( comData.getDescription() );
				tabbedPane_.addTab( HsmDocument.getResource().getString("DESCRIPTION"), descptionPane );
			}
			else if ( tmpGroupData.isInstance( property_ ) )
			{
				// グループプロパティ
				HsmMifGroupPropertyData grpData =
						(HsmMifGroupPropertyData)property_;

				// The fields are reset only when the general property has exactly three log
				// entries; otherwise the General table is built with whatever the fields already
				// hold.
				if ( grpData.getGeneralProperty().getLogs().size() == 3
				)
				{
					decPoint = new Vector();
					decColNum_ = null;
					decNum_ = 0;
					decPoint.addElement( new Point( 1, 1 ) );
				}

				// ＧＥＮＥＲＡＬ
				JPanel generalPane = createTablePanel( grpData.getGeneralProperty() );
				tabbedPane_.addTab( HsmDocument.getResource().getString("GENERAL"), generalPane );
				// ＤＥＳＣＲＩＰＴＩＯＮ
				String wkDescStr = grpData.getDescription();
				// Description appears only when it is non-null and non-empty, so a group shows
				// either two or three tabs.
				if ( wkDescStr != null && !wkDescStr.equals("")
				)
				{
					// 説明に値がある場合のみ追加
					JPanel descPane = createTextPanel( wkDescStr );
					tabbedPane_.addTab( HsmDocument.getResource().getString("DESCRIPTION"), descPane );
				}

				// キー
				// グループプロパティについては、キーは別タブで表示。
				decPoint = null;
				// For the Key table the fields switch to no decPoint and one column number, 0.
				// This overwrites the General settings, which have already been used.
				decColNum_ = null;
				decNum_ = 0;
				decColNum_ = new int[1];
				decColNum_[0] = 0;
				decNum_ = 1;
				// KEY
				JPanel keyPane = createTablePanel( grpData.getKeyProperty() );
				tabbedPane_.addTab( HsmDocument.getResource().getString("KEY"), keyPane );
			}
			else if ( tmpAttributeData.isInstance( property_ )
			)
			{
				// アトリビュートプロパティ
				HsmMifAttributePropertyData attData =
					(HsmMifAttributePropertyData)property_;

				// Attribute: the General table is built with two points, (1, 2) and (1, 5).
				decPoint = new Vector();
				decColNum_ = null;
				decNum_ = 0;
				decPoint.addElement( new Point( 1, 2 ) );
				decPoint.addElement( new Point( 1, 5 ) );

				// ＧＥＮＥＲＡＬ
				JPanel generalPane = createTablePanel( attData.getGeneralProperty() );
				tabbedPane_.addTab( HsmDocument.getResource().getString("GENERAL"), generalPane );

				// ＤＥＳＣＲＩＰＴＩＯＮ
				JPanel descPane = createTextPanel( attData.getDescription() );
				tabbedPane_.addTab( HsmDocument.getResource().getString("DESCRIPTION"), descPane );

				// ＥＮＵＭ
				// ＥＮＵＭについては、別タブで表示。
				decPoint = null;
				// The Enum table is built with the same field settings as a group's Key table.
				decColNum_ = null;
				decNum_ = 0;
				decColNum_ = new int[1];
				decColNum_[0] = 0;
				decNum_ = 1;
				// ＥＮＵＭ
				JPanel enumPane = createTablePanel( attData.getEnumProperty() );
				tabbedPane_.addTab( HsmDocument.getResource().getString("ENUM"), enumPane );
			}
			else
			{
				// A property of any other type ends construction with an HsmException.
				throw new HsmException( 472027141 );
			}

			// タブパネル追加
			add(tabbedPane_, null);
		}
		catch ( ClassNotFoundException e )
		{
			// ClassNotFoundException 発生時
			System.out.println( e );
			// A missing data class is printed and rethrown as an HsmException that carries the
			// cause.
			throw new HsmException( 472027140, e );
		}
	}
}
