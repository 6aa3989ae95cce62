/*
 * Abstract base for breadcrumb writers. It keeps the data model and look objects for subclasses
 * and fills in the writer and numberer fields inherited from GUIFragmentWriterBase. A subclass
 * supplies writeCrumbTrailTag, which reads these fields to write its HTML. The constructor stores
 * the four arguments as given, without null checks.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.crmtrail;

import java.io.IOException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.GUIFragmentWriterBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.crmtrail.CrumbTrailLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.crmtrail.CrumbTrailDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;

/**
 * <b>[概　要]</b>
 * パンくずリストおよびパンくずメニュー部品のHTMLコードをライタへ書き出す抽象クラス
 * <b>[詳　細]</b>
 * パンくずリストおよびパンくずメニュー部品の各種Web上に表示されるHTMLコードを、
 * 引数で渡されるライタへ書き出すメソッドを提供するための抽象メソッドを提供する。
 */

public abstract class CrumbTrailGUIFragmentWriterBase extends GUIFragmentWriterBase
{

//  -------------------------------------------------------------------------
//  フィールド変数宣言
//  -------------------------------------------------------------------------
   /**<b>[概　要]</b>コンポーネントのデータモデルオブジェクトを保持します。*/
    protected CrumbTrailDataModel m_dataModel;

   /**<b>[概　要]</b>コンポーネントの外観表現オブジェクトを保持します。*/
    protected CrumbTrailLook m_look;

//  -------------------------------------------------------------------------
//  コンストラクタ
//  -------------------------------------------------------------------------
  /**
   *<b>[概　要]</b>
   * コンストラクタです。<BR>
   *<b>[引　数]</b>
   * f_writerIF ... ライタオブジェクト<BR>
   * f_dataModel ... コンポーネントのデータモデルオブジェクト<BR>
   * f_look ... コンポーネントの外観表現オブジェクト<BR>
   * f_numberer ... numbererオブジェクト<BR>
   *<b>[戻り値]</b>
   * なし
   */
  public CrumbTrailGUIFragmentWriterBase(
      HTMLWriterIF f_writerIF       ,
      CrumbTrailDataModel f_dataModel ,
      CrumbTrailLook f_look           ,
      Numberer f_numberer   ) {
      // All four fields are assigned here, before the constructor returns. Subclass field
      // initializers run after super() completes, so they can already read m_dataModel and the
      // other fields.
      m_writerIF = f_writerIF;
      m_dataModel = f_dataModel;
      m_look = f_look;
      m_numberer = f_numberer;
      return;
  }

//  -------------------------------------------------------------------------
//  インスタンスメソッド（抽象）
//  -------------------------------------------------------------------------
	/**
	 *<b>[概　要］</b>
	 * パンくずリスト、パンくずメニュー部品のHTMLコードをWeb上に表示します。
	 *<b>[引　数]</b>
	 * なし
	 *<b>[戻り値]</b>
	 * なし
	 *<b>[例　外]</b>　IOException ... ライタへの出力例外<BR>
	 */
	public abstract void writeCrumbTrailTag()
	 throws IOException, ChicException;

}
