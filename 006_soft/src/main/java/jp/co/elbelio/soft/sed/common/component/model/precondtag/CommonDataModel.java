package jp.co.elbelio.soft.sed.common.component.model.precondtag;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;

/**
 *JSP中のcommonタグの属性をpreBuildTagから取り出し、
 *このオブジェクトに設定し、postBuildTagでタグを書き出す
 */
public class CommonDataModel extends DataModelBase {
  /** onResize. */
  private String resizeHandler = null;
  /** URLのベースとなるパス。*/
  private String urlBase = null;


  /** URLのベースとなるパス。
   * @return urlBase String */
  public String getUrlBase() {
    return urlBase;
  }

  /**URLのベースとなるパス。セットアップ
   * @param urlBase
   */
  public void setUrlBase(String urlBase) {
    this.urlBase = urlBase;
  }
    /**onResize取得
   * @return resizeHandler */
  public String getResizeHandler() {
    return resizeHandler;
  }

  /**onResizeセットアップ
   * @param resizeHandler
   */
  public void setResizeHandler(String resizeHandler) {
    // Both values are stored as given with no checks and stay null until set.
    this.resizeHandler = resizeHandler;
  }
}
