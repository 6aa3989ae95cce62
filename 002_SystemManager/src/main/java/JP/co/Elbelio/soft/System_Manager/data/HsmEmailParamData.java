package JP.co.Elbelio.soft.System_Manager.data;

/**
 * System Manager in Java：Eメール関連データクラス。
 */
public class HsmEmailParamData extends HsmData
{

    /**
     * 宛先アドレス。
     */
    String destinationAddress_ = null;

    /**
     * 送信元アドレス。
     */
    String sourceAddress_ = null;

    /**
     * 件名。
     */
    String subject_ = null;

    /**
     * SMTPサーバ。
     */
    String mailServer_ = null;

    /**
     * constructor.
     */
    public HsmEmailParamData()
    {
    }

    /**
     * 宛先アドレス。
     * @return String 宛先アドレス。
     */
    public String getDestinationAddress()
    {
        // All four fields stay null until set; the getters return null then.
        return destinationAddress_;
    }

    /**
     * SMTPサーバ。
     * @return String SMTPサーバ。
     */
    public String getMailServer()
    {
        return mailServer_;
    }

    /**
     * 送信元アドレス。
     * @return String 送信元アドレス。
     */
    public String getSourceAddress()
    {
        return sourceAddress_;
    }

    /**
     * 件名。
     * @return String 件名。
     */
    public String getSubject()
    {
        return subject_;
    }

    /**
     * 宛先アドレス。
     * @param destinationAddress 宛先アドレス。
     */
    public void setDestinationAddress( String destinationAddress )
    {
        // Stored as given with no format check; the same holds for the other setters.
        destinationAddress_ = destinationAddress;
    }

    /**
     * SMTPサーバ。
     * @param mailServer SMTPサーバ。
     */
    public void setMailServer( String mailServer )
    {
        mailServer_ = mailServer;
    }

    /**
     * 送信元アドレス。
     * @param sourceAddress 送信元アドレス。
     */
    public void setSourceAddress( String sourceAddress )
    {
        sourceAddress_ = sourceAddress;
    }

    /**
     * 件名。
     * @param subject 件名。
     */
    public void setSubject( String subject )
    {
        subject_ = subject;
    }

}
