/*
 * Copies the tab layout tag's attributes into its data model, checking the depth and picking the
 * look registered for that depth.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.tab;

import java.util.HashMap;
import java.util.Map;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.tab.TabLayoutLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.tab.TabLayoutDataModel;

public class TabLayoutHandler extends TabLayoutHandlerBase {

  /**
   * Looks keyed by depth string, filled through setLookInstance; a depth with no entry yields a
   * null look.
   */
  private Map m_look_map = new HashMap();

  private final String className = "TabLayoutHandler";

  protected void updateDataModel( DataModelBase model )
    throws ChicException {

    final String methodName = "updateDataModel";

    TabLayoutDataModel tabModel = (TabLayoutDataModel) model;
    tabModel.setId( super.m_id );
    tabModel.setPostName( super.m_postName );
    tabModel.setClickHandler( super.m_clickHandler );

    // Depth may be absent, "1" or "2"; "3" throws with the params depth and "3", while null
    // becomes "1" before both the look lookup and the model use it.
    if( (super.m_depth != null) &&
        !super.m_depth.equals("1") &&
        !super.m_depth.equals("2")) {
      throw new ChicAPDataException(
        this.className,
        methodName,
        "KEHG90004-E",
        new Object[]{"depth",super.m_depth});
    } else if(super.m_depth == null){
      super.m_depth = "1";
    }

    super.setLook((TabLayoutLook)m_look_map.get(super.m_depth));
    tabModel.setDepth( super.m_depth );

    tabModel.setFocusedTabId( super.m_focusedTabId );
    tabModel.setHeight( super.m_height );
    tabModel.setWidth( super.m_width );

    tabModel.setUrlBase( m_urlBase );
  }

  /**
   * Registers the look for a depth; a later call with the same depth replaces the earlier look.
   */
  protected void setLookInstance(String depth, TabLayoutLook look){
    m_look_map.put(depth,look);
  }
}
