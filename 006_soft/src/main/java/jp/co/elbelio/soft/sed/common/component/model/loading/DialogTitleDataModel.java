package jp.co.elbelio.soft.sed.common.component.model.loading;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;

/**
 * Dialogのタイトルをやりとりするデータモデルクラス<br>
 */
public class DialogTitleDataModel extends DataModelBase {
  /** ID. */
  private String id = null;
  /** 画面ベースのサブウィンドウの表示フラグ. */
  private boolean forWindow = false;
  /** タイトルのテキスト. */
  private String text = null;
  /** タイトルのヒント. */
  private String tip = null;
  /** 対象オブジェクト名. */
  private String objectName = null;
  /** オブジェクト名のヒント. */
  private String objectNameTip = null;


  /** @param id The id to set. */
  public void setId(String id) {
    this.id = id;
  }
  /** @param forWindow The forWindow to set. */
  public void setForWindow(boolean forWindow) {
    // forWindow defaults to false, so the title is not treated as a window-based sub window unless
    // this is called with true.
    this.forWindow = forWindow;
  }
  /** @param text The text to set. */
  public void setText(String text) {
    this.text = text;
  }
  /** @param tip The tip to set. */
  public void setTip(String tip) {
    this.tip = tip;
  }
  /** @param objectName The objectName to set. */
  public void setObjectName(String objectName) {
    this.objectName = objectName;
  }
  /** @param objectNameTip The objectNameTip to set. */
  public void setObjectNameTip(String objectNameTip) {
    this.objectNameTip = objectNameTip;
  }
  /** @return Returns the id. */
  public String getId() {
    return id;
  }
  /** @return Returns the forWindow. */
  public boolean isForWindow() {
    return forWindow;
  }
  /** @return Returns the text. */
  public String getText() {
    // Returns null when setText was never called. Every String property here starts as null and is
    // stored as given.
    return text;
  }
  /** @return Returns the tip. */
  public String getTip() {
    return tip;
  }
  /** @return Returns the objectName. */
  public String getObjectName() {
    return objectName;
  }
  /** @return Returns the objectNameTip. */
  public String getObjectNameTip() {
    return objectNameTip;
  }
}
