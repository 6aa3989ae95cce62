/*
 * Holds the line settings of one pager service (protocol, maximum length, speed, data bits, stop
 * bits and parity) and an optional saved copy of them. setDefault(true) snapshots the current
 * values into the default fields, so the setters must run before it for the snapshot to hold them.
 * Later setter calls change only the current values. setDefault(false) clears the flag but leaves
 * the last snapshot in place, so callers should check isDefaultEnable before relying on the
 * default getters.
 */
package JP.co.Elbelio.soft.System_Manager.data;

/**
 * System Manager in Java：Pagerサービスデータクラス。
 */
public class HsmPagerServiceData extends HsmData
{

    /**
     * サービス名・プロトコル・最大文字数・速度・データビット・ストップビット・パリティ。
     */
    String serviceName_ = null;
    String protocol_ = null;
    /**
     * The numeric settings are 0 until set, because Java zero-fills int and float fields.
     */
    int maxLength_;
    int speed_;
    int dataBit_;
    /**
     * A float, so that a fractional value such as 1.5 can be held.
     */
    float stopBit_;
    String parity_ = null;

    /**
     * 既定値を持つかどうかと、その既定値。
     */
    boolean default_ = false;
    String defaultProtocol_ = null;
    int defaultMaxLength_;
    int defaultSpeed_;
    int defaultDataBit_;
    float defaultStopBit_;
    String defaultParity_ = null;

    /**
     * constructor.
     */
    public HsmPagerServiceData()
    {
    }

    public int getDataBit()
    {
        return dataBit_;
    }

    public int getDefaultDataBit()
    {
        return defaultDataBit_;
    }

    public int getDefaultMaxLength()
    {
        return defaultMaxLength_;
    }

    public String getDefaultParity()
    {
        return defaultParity_;
    }

    public String getDefaultProtocol()
    {
        return defaultProtocol_;
    }

    public int getDefaultSpeed()
    {
        return defaultSpeed_;
    }

    public float getDefaultStopBit()
    {
        return defaultStopBit_;
    }

    public int getMaxLength()
    {
        return maxLength_;
    }

    public String getParity()
    {
        return parity_;
    }

    public String getProtocol()
    {
        return protocol_;
    }

    public String getServiceName()
    {
        return serviceName_;
    }

    public int getSpeed()
    {
        return speed_;
    }

    public float getStopBit()
    {
        return stopBit_;
    }

    public boolean isDefaultEnable()
    {
        return default_;
    }

    public void setDataBit( int dataBit )
    {
        dataBit_ = dataBit;
    }

    /**
     * true keeps the current values as the defaults; false drops the defaults.
     */
    public void setDefault( boolean enable )
    {
        default_ = enable;
        // Example: after setSpeed(9600) and then setDefault(true), getDefaultSpeed returns 9600
        // even if setSpeed(4800) follows.
        if( enable )
        {
            defaultProtocol_ = protocol_;
            defaultMaxLength_ = maxLength_;
            defaultSpeed_ = speed_;
            defaultDataBit_ = dataBit_;
            defaultStopBit_ = stopBit_;
            defaultParity_ = parity_;
        }
    }

    public void setMaxLength( int maxLength )
    {
        maxLength_ = maxLength;
    }

    public void setParity( String parity )
    {
        parity_ = parity;
    }

    public void setProtocol( String protocol )
    {
        protocol_ = protocol;
    }

    public void setServiceName( String serviceName )
    {
        serviceName_ = serviceName;
    }

    public void setSpeed( int speed )
    {
        speed_ = speed;
    }

    public void setStopBit( float stopBit )
    {
        stopBit_ = stopBit;
    }
}
