/*
 * Copies the locale and string resolvers set on the SetResolver tag into the component's data
 * model and into a page-level container looked up under the key WCG_PAGE_VARS, before the base
 * class renders the tag.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.setresolver;

import javax.servlet.jsp.JspException;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.model.setresolver.SetResolverDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.PageContextContainer;

public class SetResolverHandler extends SetResolverHandlerBase
{
  /**
   * Called by the base doStartTag with a SetResolverDataModel; either resolver is null here if its
   * setter was never called.
   */
  protected void updateDataModel(DataModelBase modelParam)
  {
    // キャスト
    SetResolverDataModel setResolverDataModel = (SetResolverDataModel)modelParam;
    
    // ロケールリゾルバインスタンスをデータモデルに格納する。
    setResolverDataModel.setM_setResolver_localeResolver(super.localeResolver);
    
    // 文字列リゾルバインスタンスをデータモデルに格納する。
    setResolverDataModel.setM_setResolver_stringResolver(super.stringResolver);
  }

  public int doStartTag()
    throws JspException
  {
    // ページコンテキスト変数コンテナを参照、または生成してリゾルバを保存し、
    // その後にスーパークラスのメソッドを呼び出す。

    PageContextContainer container =
      (PageContextContainer)pageContext.getAttribute("WCG_PAGE_VARS");
    
    // When no container exists under that key, a new one is created and handed to
    // setPageContextContainer, and the resolvers are stored in it in both cases.
    if (null == container)
    {
      // ページコンテキスト変数コンテナが未生成の場合は生成して登録する。
      container = new PageContextContainer();
      this.setPageContextContainer(container);
    }
    
    // ロケールリゾルバインスタンス共通変数を保存する。
    container.setLocaleResolver(super.localeResolver);
    
    // 文字列リゾルバインスタンス共通変数を保存する。
    container.setStringResolver(super.stringResolver);
    
    // The resolvers are stored before the base doStartTag runs, which in turn calls
    // updateDataModel and writes the tag.
    return super.doStartTag();
  }

  public int doEndTag()
    throws JspException
  {
    return super.doEndTag();
  }
}
