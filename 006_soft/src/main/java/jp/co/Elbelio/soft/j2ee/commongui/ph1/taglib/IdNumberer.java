package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib;

/**
 * Object to number id.
 */
public class IdNumberer {
    /* current id number of GUI image. */
    private int m_currentId = 0;

    /**
     * create new id.
     * 
     * @return Created new id. 
     */
    public String createNewId(){
        // Incremented before use, so the first id is "chic1", the next "chic2".
        m_currentId++;
        return "chic" + Integer.toString( m_currentId );
    }
}
