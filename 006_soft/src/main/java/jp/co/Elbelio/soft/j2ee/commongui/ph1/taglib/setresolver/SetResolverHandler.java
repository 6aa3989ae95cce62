/*
 * Concrete set-resolver tag: at start it registers the tag's locale and string resolvers in the
 * page-scoped container kept under "CHIC_PAGE_VARS", then runs the base start logic, which calls
 * updateDataModel to copy the same two resolvers into the SetResolverDataModel.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.setresolver;

import javax.servlet.jsp.JspException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.setresolver.SetResolverDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.PageContextContainer;

/**
 * 文字列リゾルバと言語リゾルバを設定するためのタグです。<br>
 * Web画面の多言語対応を実現します。
 */
public class SetResolverHandler extends SetResolverHandlerBase{

  /**
   * レスポンスデータモデルを更新します。
   *
   * @param f_model データモデル
   */
  protected void updateDataModel(DataModelBase f_model){
    // Called from the base doStartTag inside its try block, so a model of another type fails this
    // cast and surfaces as a JspException.
    SetResolverDataModel setResolverDataModel = (SetResolverDataModel) f_model;
    setResolverDataModel.setM_setResolver_localeResolver(m_localeResolver);
    setResolverDataModel.setM_setResolver_stringResolver(m_stringResolver);
  }

  /**
   * StartTagメソッド
   *
   * @return EVAL_BODY_INCLUDE
   * @exception javax.servlet.jsp.JspException JSP例外
   */
  public int doStartTag() throws JspException{

    // ページ間データオブジェクトが無ければ生成してセットする
    PageContextContainer pageContextContainer =
      (PageContextContainer) super.pageContext.getAttribute("CHIC_PAGE_VARS");
    // A container is created only when the page has none yet; an existing one is reused and
    // receives both resolvers below.
    if (pageContextContainer == null) {
      pageContextContainer = new PageContextContainer();
      super.setPageContextContainer(pageContextContainer);
    }
    // localeResolverインスタンス登録
    pageContextContainer.setLocaleResolver(m_localeResolver);

    // stringResolverインスタンス登録
    pageContextContainer.setStringResolver(m_stringResolver);

    return super.doStartTag();
  }

  /**
   * Delegates to the base doEndTag, which pops the tag name and the transit container pushed at
   * start.
   */
  public int doEndTag() throws JspException{
    return super.doEndTag();
  }
}
