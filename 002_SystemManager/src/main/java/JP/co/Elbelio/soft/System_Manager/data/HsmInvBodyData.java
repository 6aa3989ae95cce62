/*
 * Inventory data for the main unit: a Vector of fan entries, a temperature status icon and a
 * temperature text. initData initializes the parent, then the fan Vector, then the icon.
 */
package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

/**
 *
 * インベントリ情報の本体データクラスです。
 *
 */
public class HsmInvBodyData extends HsmInvFormData {

    ///  本体FAN情報
    Vector  FanData    = null;

    /// 内部温度
    HsmUrlData  tempCode;

    /// 内部温度
    String  tempValue;

    public Vector getFanData () {
        return this.FanData;
    }

    public HsmUrlData getTempCode () {
        return this.tempCode;
    }

    public String getTempValue () {
        return this.tempValue;
    }

    public void initData () throws HsmException {
        super.initData ();
        initVector (this.FanData);

        // The icon is optional, so a null one is skipped rather than initialized; the temperature
        // text is never touched here.
        if ( this.tempCode != null ) {
            this.tempCode.initData ();
        }
    }

    public void setFanData (Vector fanData) {
        this.FanData = fanData;
    }

    public void setTempCode (HsmUrlData tempCode) {
        this.tempCode = tempCode;
    }

    public void setTempValue (String tempValue) {
        this.tempValue = tempValue;
    }
}
