package jp.co.Elbelio.soft.j2ee.commongui.ph1.look.link;

/**
 * ファンクションリンクのクラスの外観プロパティ
 */
public class LinkLook {
	/**
	 * Holds the link image value; stays null until setLink_image is called.
	 */
	private String link_image;

	/**
	 * リンク画像の取得
	 *
	 * @return リンク画像
	 */
	public String getLink_image() {
		return link_image;
	}

	/**
	 * リンク画像のセット
	 *
	 * @param link_image リンク画像
	 */
	public void setLink_image(String link_image) {
		this.link_image = link_image;
	}

}
