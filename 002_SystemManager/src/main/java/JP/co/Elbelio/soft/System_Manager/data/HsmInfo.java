/*
 * Holds a single status-bar message; the String constructor goes through setMessage, and toString
 * returns the message itself, so it yields null until a message is set.
 */
package JP.co.Elbelio.soft.System_Manager.data;

/**
 *
 * ステータスバークラスをサポートします。
 *
 * @see    JP.co.Elbelio.soft.System_Manager
 *                .data.HsmStatus
 */
public class HsmInfo extends HsmStatus {

    // ステータス表示文字列
    String message_;

    public  HsmInfo () {
    }

    public HsmInfo (String message) {
        setMessage (message);
    }

    public String getMessage () {
        return message_;
    }

    public void setMessage (String msg) {
        message_ = msg;
    }

    public String toString () {
        return message_;
    }
}
