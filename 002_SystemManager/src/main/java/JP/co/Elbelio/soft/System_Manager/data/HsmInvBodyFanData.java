/*
 * Inventory data for one fan of the main unit: its number, a mounted-state icon and a spin-state
 * text. initData initializes the parent and then the icon; the number and text are left as they
 * are.
 */
package JP.co.Elbelio.soft.System_Manager.data;

/**
 *
 * インベントリ情報の本体のファンデータクラスです。
 *
 */
public class HsmInvBodyFanData extends HsmInvFormData {

    ///  FAN番号
    int FanNo;

    /// FAN装着有無状態表示
    HsmUrlData      FanPut;

    /// 本体FAN回転状態
    String          FanSpin;

    public int getFanNo () {
        return this.FanNo;
    }

    public HsmUrlData getFanPut () {
        return this.FanPut;
    }

    public String getFanSpin () {
        return this.FanSpin;
    }

    public void initData () throws HsmException {
        /**
         *
         * HsmDataI/F型メンバの初期化処理を行います。
         *
         * @see    JP.co.Elbelio.soft.System_Manager
         *                .data.HsmData#initData()
         */
        super.initData ();

        // Skipping a null icon lets a fan without a mounted-state icon finish initialization
        // without calling initData on null.
        if ( this.FanPut != null ) {
            this.FanPut.initData ();
        }
    }

    public void setFanNo (int fanNo) {
        this.FanNo = fanNo;
    }

    public void setFanPut (HsmUrlData fanPut) {
        this.FanPut = fanPut;
    }

    public void setFanSpin (String fanSpin) {
        this.FanSpin = fanSpin;
    }
}
