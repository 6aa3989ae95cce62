/*
 * Node data for tree entries of the manager, site and domain kinds. Its changeIcon chooses an
 * image path and an alt-text key from the node type and from whether any child carries an alert,
 * using the inherited isChildExistAlert. It then installs that image as the node's icon.
 */
package JP.co.Elbelio.soft.System_Manager.data;

import java.net.URL;

/**
 * ツリーノードに相当する「以外」のノード情報データ。
 */
public class HsmEtcNodeData extends HsmNodeData {
    
    public HsmEtcNodeData(){
    }
    
    public HsmEtcNodeData(int nodeType,
                          String name,
                          HsmUrlData normalIcon, 
                          HsmUrlData alertIcon) {
        super(nodeType, name, normalIcon, alertIcon);
    }
    
        //TODO: Cloneメソッド定義
    public HsmNodeData Clone(){
        
        return null;
    }
    
    //マネージャ/サイト/ドメインのノード種別に応じて、
    //配下のアラート有無でアイコンと代替テキストを切り替える.
    public void changeIcon(URL base)throws HsmException {
        
        String iconStr = null;
        String altStr = null;
        
        // Only the three ETC node types set iconStr. For any other nodeType_, both strings stay
        // null and the icon the node already holds is left unchanged.
        switch(nodeType_) {
            case HsmConst.NODE_TYPE_ETC_SVC:// マネージャ (0x00080001)
                if(isChildExistAlert()){
                    iconStr = "images/manager_alert.gif"     ;
                    altStr = "alt.host.manager.alert";
                }else{
                    iconStr = "images/manager_normal.gif"     ;
                    altStr = "alt.host.manager.normal";
                }
                break;
            case HsmConst.NODE_TYPE_ETC_SITE: // サイト (0x00080002)
                if(isChildExistAlert()){
                    iconStr = "images/site_alert.gif"     ;
                    altStr = "alt.host.site.alert";
                }else{
                    iconStr = "images/site_normal.gif"     ;
                    altStr = "alt.host.site.nomal";
                }
                break;
            case HsmConst.NODE_TYPE_ETC_DOMAIN: // ドメイン (0x00080003)
                if(isChildExistAlert()){
                    iconStr = "images/domain_alert.gif"     ;
                    altStr = "alt.host.domain.alert";
                }else{
                    iconStr = "images/domain_normal.gif"     ;
                    altStr = "alt.host.domain.nomal";
                }
                break;
        }

        if(iconStr != null){
            HsmUrlData iconData = new HsmUrlData(iconStr);
            // The same HsmUrlData is passed as both the normal and the alert icon, because the
            // alert state has already been resolved into the chosen image path. For example, a
            // site with an alerting child gets images/site_alert.gif in both slots.
            this.setIcon(iconData,iconData);
            if(altStr != null){
                iconData.setAlt(altStr);
            }
        }

    }    
}
