/*
 * Tree node for sites and domains. It picks its icon from its node type and from whether any child
 * is in alert.
 */
package JP.co.Elbelio.soft.System_Manager.data;

import java.net.URL;

/**
 * サイト・ドメインの階層用データ
 */
public class HsmSiteDomainNodeData extends HsmNodeData {

  /**
   * コンストラクタ
   */
  public HsmSiteDomainNodeData ( int type , String name , HsmUrlData icon , HsmUrlData warnIcon ) {
      super( type , name , icon , warnIcon );
  }

  /**
   * コンストラクタ
   */
  public HsmSiteDomainNodeData ( ) {
      super();
  }

  /**
   * クローンは未対応
   *
   * @return 常に null
   */
  public HsmNodeData Clone() {
    // Cloning is unsupported, so callers get null rather than a copy.
    return null;
  }

  /**
   * アイコンの変更
   *
   */
  public void changeIcon (URL url) throws HsmException {
    String iconPath = null;
    String altMsg = null;

    // Only the site and domain types choose an icon. Any other type leaves iconPath null, and
    // nothing changes.
    switch ( nodeType_ ) {
      // サイト
      case HsmConst.NODE_TYPE_SITE:
        if ( this.isChildExistAlert() ) {
          iconPath = "images/site_alert.gif";
          altMsg = "alt.host.site.alert";
        }
        else {
          iconPath = "images/site_normal.gif";
          altMsg = "alt.host.site.nomal";
        }
        break;

      // ドメイン
      case HsmConst.NODE_TYPE_DOMAIN:
        if ( this.isChildExistAlert() ) {
          iconPath = "images/domain_alert.gif";
          altMsg = "alt.host.domain.alert";
        }
        else {
          iconPath = "images/domain_normal.gif";
          altMsg = "alt.host.domain.nomal";
        }
        break;

      default:
        break;
    }

    if ( iconPath != null ) {

      HsmUrlData addUrl = new HsmUrlData ( iconPath );
      // The icon is replaced only when the chosen URL differs from the current one, so repeated
      // calls with unchanged alert state do nothing. The same object is passed as both icon and
      // warning icon.
      if ( addUrl.equals(getIconUrl()) == false) {
        this.setIcon ( addUrl , addUrl );

        if ( altMsg != null) {

          // The alt message key is set on that same object after it has been passed to setIcon.
          addUrl.setAlt ( altMsg );
        }
      }
    }
  }
}
