/*
 * Inventory status data of a disk array as five public Vectors: power units, AC supplies, fans,
 * batteries and chargers. Each getter returns the stored Vector itself, so changes made through it
 * show in this object.
 */
package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

/**
 *
 * インベントリ情報のDISKARRAY装置のステータスのデータクラスです。<br>
 *
 * インベントリ管理の<br>
 * -ディスクアレイ装置<br>
 * --01-01 <br>
 * -- -<IMG src="planetWithDiskArrayIcon.gif">ステータス<br>
 * -- -- --<IMG src="planetSectionIcon.gif">電源<br>
 * -- -- -- --<IMG src="templateClosedPageIcon.gif">AC電源<br>
 * -- -- -- --<IMG src="templateClosedPageIcon.gif">FAN<br>
 * -- -- --<IMG src="planetSectionIcon.gif">バッテリ<br>
 * -- -- -- --<IMG src="templateClosedPageIcon.gif">充電器<br>
 *
 * に対応するデータクラスです。<br>
 *
 */
public class HsmInvDiskArrayStatusData extends HsmData {

    public Vector getAcData () {
        return acData;
    }

    public Vector getBatteryData () {
        return batteryData;
    }

    public Vector getChargeData () {
        return chargeData;
    }

    public Vector getFanData () {
        return fanData;
    }

    public Vector getPowerUnitData () {
        return powerUnitData;
    }

    /**
     * The parent is initialized first, then each Vector in the order power unit, AC, fan, battery,
     * charger; an HsmException partway leaves the later Vectors untouched.
     */
    public void initData () throws HsmException {
        super.initData ();
        initVector (powerUnitData);
        initVector (acData);
        initVector (fanData);
        initVector (batteryData);
        initVector (chargeData);
    }

    /**
     * Each setter stores the reference it is given, so passing one Vector to two setters makes
     * both fields share it.
     */
    public void setAcData (Vector acData) {
        this.acData = acData;
    }

    public void setBatteryData (Vector batteryData) {
        this.batteryData = batteryData;
    }

    public void setChargeData (Vector chargeData) {
        this.chargeData = chargeData;
    }

    public void setFanData (Vector fanData) {
        this.fanData = fanData;
    }

    public void setPowerUnitData (Vector powerUnitData) {
        this.powerUnitData = powerUnitData;
    }

    ///  電源ユニット
    public Vector powerUnitData;

    ///  AC
    public Vector acData;

    ///  FAN
    public Vector fanData;

    ///  バッテリ
    public Vector batteryData;

    ///  充電器
    public Vector chargeData;
}
