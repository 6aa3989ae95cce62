/*
 * Holds the attributes of a body tag as plain strings: a style class plus handler strings for
 * load, after-load and unload. Each field starts as null and each setter overwrites it. Nothing
 * here validates or combines the values.
 */
package jp.co.elbelio.soft.sed.common.component.model.precondtag;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;

/**
 *JSP中のbodyタグの属性をpreBuildTagから取り出し、
 *このオブジェクトに設定し、postBuildTagでタグを書き出す
 */
public class BodyDataModel extends DataModelBase {
  /** styleClass属性. */
  private String styleClass = null;
  /** onLoad. */
  private String loadHandler = null;
  /** ページロードした後の処理. */
  private String postLoadHandler = null;
  /** onUnLoad. */
  private String unloadHandler = null;


  /** styleClass取得 */
  public String getStyleClass() {
    return styleClass;
  }

  /** styleClassセット */
  public void setStyleClass(String styleClass) {
    this.styleClass = styleClass;
  }

  /** onLoad文字列取得. @return loadHandler.  */
  public String getLoadHandler() {
    return loadHandler;
  }

  /** onLoadセット. @param loadHandler.  */
  public void setLoadHandler(String loadHandler) {
    this.loadHandler = loadHandler;
  }

  /** ページロードした後の処理文字列取得. @return postLoadHandler. */
  public String getPostLoadHandler() {
    return postLoadHandler;
  }

  /** ページロードした後の処理セット. @param plHandler. */
  public void setPostLoadHandler(String plHandler) {
    // The parameter name differs from the field, so no this qualifier is needed; the value is
    // stored as given, null included.
    postLoadHandler = plHandler;
  }

  /** UnLoad文字列取得. @return unloadHandler.  */
  public String getUnloadHandler() {
    return unloadHandler;
  }

  /** onUnLoadセット. @param unloadHandler. */
  public void setUnloadHandler(String unloadHandler) {
    this.unloadHandler = unloadHandler;
  }
}
