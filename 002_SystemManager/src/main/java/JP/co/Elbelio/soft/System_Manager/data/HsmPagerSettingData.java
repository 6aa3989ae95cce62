/*
 * Gathers what a pager settings screen works with: the alert attributes to notify, the destination
 * and service lists, five lists of choices and a test flag. Every list starts as null and is
 * supplied through a setter. Each setter stores the caller's Vector itself rather than a copy.
 * initData runs the base class initialization first, then hands each of the eight lists to
 * initVector in a fixed order.
 */
package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

/**
 * System Manager in Java：Pager設定関連クラス。
 */
public class HsmPagerSettingData extends HsmSettingData
{

    /**
     * 通知するアラート属性（HsmAlertAttributeData）。
     */
    Vector alertAttribute_ = null;

    /**
     * 通知先（HsmPagerParamData）。
     */
    Vector pagerParam_ = null;

    /**
     * サービス（HsmPagerServiceData）。
     */
    Vector pagerService_ = null;

    /**
     * 選択肢：プロトコル（String）・速度（Integer）・データビット（Integer）・ストップビット（Float）・パリティ（String）。
     */
    Vector pagerProtocol_ = null;
    Vector pagerSpeed_ = null;
    Vector pagerDataBit_ = null;
    Vector pagerStopBit_ = null;
    Vector pagerParity_ = null;

    /**
     * テスト実行の有無（1: 行う）。
     */
    int testFlag_;

    /**
     * constructor.
     */
    public HsmPagerSettingData()
    {
        super();
    }

    public Vector getAlertAttribute()
    {
        return alertAttribute_;
    }

    public Vector getPagerDataBit()
    {
        return pagerDataBit_;
    }

    public Vector getPagerParam()
    {
        return pagerParam_;
    }

    public Vector getPagerParity()
    {
        return pagerParity_;
    }

    public Vector getPagerProtocol()
    {
        return pagerProtocol_;
    }

    public Vector getPagerService()
    {
        return pagerService_;
    }

    public Vector getPagerSpeed()
    {
        return pagerSpeed_;
    }

    public Vector getPagerStopBit()
    {
        return pagerStopBit_;
    }

    public int getTestFlag()
    {
        // Only 1 is documented as meaning a test run; any other value is stored and returned
        // unchanged.
        return testFlag_;
    }

    /**
     * データを初期化する。
     * @exception HsmException
     */
    public void initData() throws HsmException
    {
        super.initData();

        // The fields are passed as they stand, so a list whose setter never ran reaches initVector
        // as null.
        initVector( alertAttribute_ );
        initVector( pagerParam_ );
        initVector( pagerService_ );
        initVector( pagerProtocol_ );
        initVector( pagerSpeed_ );
        initVector( pagerDataBit_ );
        initVector( pagerStopBit_ );
        initVector( pagerParity_ );
    }

    public void setAlertAttribute( Vector alertAttribute )
    {
        alertAttribute_ = alertAttribute;
    }

    public void setPagerDataBit( Vector pagerDataBit )
    {
        pagerDataBit_ = pagerDataBit;
    }

    public void setPagerParam( Vector pagerParam )
    {
        pagerParam_ = pagerParam;
    }

    public void setPagerParity( Vector pagerParity )
    {
        pagerParity_ = pagerParity;
    }

    public void setPagerProtocol( Vector pagerProtocol )
    {
        pagerProtocol_ = pagerProtocol;
    }

    public void setPagerService( Vector pagerService )
    {
        pagerService_ = pagerService;
    }

    public void setPagerSpeed( Vector pagerSpeed )
    {
        pagerSpeed_ = pagerSpeed;
    }

    public void setPagerStopBit( Vector pagerStopBit )
    {
        pagerStopBit_ = pagerStopBit;
    }

    public void setTestFlag( int testFlag )
    {
        testFlag_ = testFlag;
    }
}
