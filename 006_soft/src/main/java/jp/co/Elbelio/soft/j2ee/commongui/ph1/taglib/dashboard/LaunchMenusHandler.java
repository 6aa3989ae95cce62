/*
 * Supplies launch-menus data to the dashboard model: each update builds a new LaunchMenus from the
 * tag's corrected id, token and click-handler values plus a menu list, and sets it on the model.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.dashboard;

import java.util.List;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.dashboard.DashboardDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.dashboard.LaunchMenus;

//**********************************************************************
//◆◆◆カスタマイズ対象クラス◆◆◆
//**********************************************************************
public class LaunchMenusHandler extends LaunchMenusHandlerBase
{
    protected void updateDataModel(DataModelBase f_model)
    {
        DashboardDataModel model = (DashboardDataModel)f_model;
        LaunchMenus launchMenus = new LaunchMenus();
        launchMenus.setLaunchMenus_id(super.m_id);
        launchMenus.setLaunchMenus_hssoToken(super.m_hssoToken);
        launchMenus.setLaunchMenus_clickHandler(super.m_clickHandler);
        launchMenus.setLaunchMenuList(createLaunchMenuList(super.m_hssoToken));
        model.setLaunchMenus(launchMenus);
    }
    

    /**
     * <PRE>
     *   ◆◆◆カスタマイズポイント◆◆◆
     *   LaunchMenuのリストを返すメソッド。既定では null を返す。
     * </PRE>
     */
    protected List createLaunchMenuList(
        String f_hssoToken)
    {
        // Unless a subclass overrides this, the LaunchMenus built in updateDataModel gets a null
        // menu list.
        return null;
    }
}
