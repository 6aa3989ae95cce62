/*
 * Holds a vector of UPS entries; initData runs the parent's initialization and then passes that
 * vector to the inherited initVector.
 */
package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

public class HsmInvHpuxUpsList extends HsmInvFormData{
  
  Vector UpsData = null;

  public void initData()throws HsmException{
    super.initData();
    initVector(UpsData);
  }
  
/* UPSデータ*/
  public Vector getUpsData(){
    return UpsData;
  }
/* UPSデータ*/
  public void setUpsData(Vector con){
    UpsData = con;
  }
}
