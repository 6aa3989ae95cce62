package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib;

/**
 * Object to number window id and image id.
 */
public class Numberer {
    /* current id number of GUI image. */
    private int m_currentId = 1;
    /* WindowId constant number */
    private static int WINDOW_ID = 0;
    /* BodyId constant number */
    private static int BODY_ID = 1;

    /**
     * get BodyID.
     * 
     * @return BodyID. 
     */
    public String getBodyId(){
        // BODY_ID is static, so every instance returns the same "1".
        return Integer.toString(BODY_ID);
    }

    /**
     * get WindowID.
     * 
     * @return WindowID. 
     */
    public String getWindowId(){
        return Integer.toString(WINDOW_ID);
    }

    /**
     * create new id.
     * 
     * @return Created new id. 
     */
    public String createNewId(){
        // Starting at 1 and incrementing first makes the first id "2", then "3", above the fixed
        // window id "0" and body id "1".
        m_currentId++;
        return Integer.toString( m_currentId );
    }
}
