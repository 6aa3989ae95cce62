package JP.co.Elbelio.soft.HiRDB.JDBC;

import javax.sql.ConnectionEventListener;

/**
 * <b>Node of a bi-directional list of ConnectionEvent Listeners</b>.<br>
 */
class JdbListenerList
{
    // For Bi-direction list
    // An instance of this object is list for keep
    ConnectionEventListener listValue = null;
    /**
     * Both links start null and stay null at the list ends. The constructor sets only the value,
     * so linking is left to the caller.
     */
    JdbListenerList         nextList = null;
    JdbListenerList         previousList = null;

    /**
     *  Constructer
     * <pre>
     *  This Constructer is for keeping Listener
     *  Making list for keep Listener
     * </pre>
     */
    JdbListenerList( ConnectionEventListener ConListener )
    {
        listValue = ConListener;

    } 	// ListenerList Constructer

}
