/*
 * Holds the breadcrumb entries of one trail and the name of the click handler function, storing
 * both exactly as passed.
 */
package jp.co.elbelio.soft.sed.common.component.bean.crmtrail;

/**
 * 汎用パンくずリストを表すJavaBeanです。.<br>
 * <br>
 * パンくずリストを構成する要素として {@link Crumb}
 * を保持できます。 パンくずリスト構成要素へのクリック動作を規定する関数名称を指定できます。
 */
public class CrumbTrail {
	/**
	 * Starts as an empty array, so getCrumbs returns non-null until setCrumbs is given null.
	 */
	private Crumb[] crumbs = new Crumb[0];
	private String clickHandler = null;

	public void setCrumbs(Crumb[] crumbs) {
		this.crumbs = crumbs;
	}

	public void setClickHandler(String clickHandler) {
		this.clickHandler = clickHandler;
	}


  public Crumb[] getCrumbs() {
    return crumbs;
  }

  /**
   * クリックハンドラを取得する
   * @return クリックハンドラの関数名称
   */
  public String getClickHandler() {
    return this.clickHandler;
  }

}
