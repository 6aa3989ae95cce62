/*
 * Fills the dashboard data model with the resolved id from the handler base and localized tooltips
 * for the close and open controls, looked up by fixed message keys.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.dashboard;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.dashboard.DashboardDataModel;

public class DashboardHandler extends DashboardHandlerBase
{
  protected void updateDataModel( DataModelBase f_model )
  {
    DashboardDataModel dashboardDataModel = (DashboardDataModel) f_model;
        dashboardDataModel.setDashboard_id(super.m_id);
        dashboardDataModel.setCloseTooltip(resolveChicKey("ChicDashboard.close"));
        dashboardDataModel.setOpenTooltip(resolveChicKey("ChicDashboard.open"));
  }
}
