/*
 * Mutable holder for one tab's settings: each setter stores its argument unchanged and each getter
 * returns it, with every field null until set. The class has no logic of its own, so whatever
 * reads a Tab decides how id, tabId, the images, text and tip are used.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.tab;

/**
 * タブグループ内の1つのタブの属性を格納するクラス。
 */
public class Tab
{
	private String id;
	private String tabId;
	private String image;
	private String imageInactive;
	private String text;
	private String tip;

	public void setId(String id) {
		this.id = id;
	}
	public void setTabId(String tabId) {
		this.tabId = tabId;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public void setImageInactive(String imageInactive) {
		this.imageInactive = imageInactive;
	}
	public void setText(String text) {
		this.text = text;
	}
	public void setTip(String tip) {
		this.tip = tip;
	}
	public String getId() {
		return id;
	}
	public String getTabId() {
		return tabId;
	}
	public String getImage() {
		return image;
	}
	public String getImageInactive() {
		return imageInactive;
	}
	public String getText() {
		return text;
	}
	public String getTip() {
		return tip;
	}
}
