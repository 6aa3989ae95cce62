package jp.co.elbelio.soft.sed.common.component.model.menu;

/**
 * menuItemタグモデルクラス.
 */
public class MenuItemDataModel {
  /** ID. */
  private String id = null;
  /** 表示文字列. */
  private String text = null;
  /** ヒント. */
  private String tip = null;
  /** Clickハンドラ. */
  private String clickHandler = null;
  /** submit送信されるHidden項目名. */
  private String postName = null;
  /** 送信されるHidden項目値. */
  private String postValue = null;
  /** 遷移先URL. */
  private String url = null;
  /** 遷移先フレーム名. */
  private String target = null;
  /** 非表示状態. */
  private boolean hidden = false;


  /** ID取得メソッド. @return id java.lang.String */
  public String getId() {
    return id;
  }

  /** 表示文字列取得メソッド.@return text java.lang.String */
  public String getText() {
    // All String properties start as null and are returned unchanged when never set.
    return text;
  }

  /** ヒント取得メソッド.@return tip java.lang.String */
  public String getTip() {
    return tip;
  }

  /** Clickハンドラ取得メソッド.@return clickHandler java.lang.String */
  public String getClickHandler() {
    return clickHandler;
  }

  /** submit送信されるHidden項目名取得メソッド.@return postName java.lang.String */
  public String getPostName() {
    return postName;
  }

  /** 送信されるHidden項目値取得メソッド.@return postValue java.lang.String */
  public String getPostValue() {
    return postValue;
  }

  /** 遷移先URL取得メソッド.@return url java.lang.String */
  public String getUrl() {
    return url;
  }

  /** 遷移先フレーム名取得メソッド.@return target java.lang.String */
  public String getTarget() {
    return target;
  }

  /** @param id The id to set. */
  public void setId(String id) {
    this.id = id;
  }
  /** @param text The text to set. */
  public void setText(String text) {
    this.text = text;
  }
  /** @param tip The tip to set. */
  public void setTip(String tip) {
    this.tip = tip;
  }
  /** Clickハンドラ */
  public void setClickHandler(String clickHandler) {
    this.clickHandler = clickHandler;
  }
  /** @param postName The postName to set. */
  public void setPostName(String postName) {
    // postName and postValue are separate fields, and setting one neither sets nor clears the
    // other, so a name/value pair needs both setters.
    this.postName = postName;
  }
  /** @param postValue The postValue to set. */
  public void setPostValue(String postValue) {
    this.postValue = postValue;
  }
  /** @param url The url to set. */
  public void setUrl(String url) {
    // The URL is stored as given. Nothing in this class joins it with a base path.
    this.url = url;
  }
  /** @param target The target to set. */
  public void setTarget(String target) {
    this.target = target;
  }
  /** 非表示状態取得メソッド。 @return boolean 状態が返る */
  public boolean isHidden() {
    return hidden;
  }
}
