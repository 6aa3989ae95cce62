/*
 * Carries a client-side SQL error: message, SQLSTATE, SQL code and an optional error trace. When
 * built from a connection it also holds that connection's exclusive error log, the prepared
 * statement whose section raised the error, and an implicit-rollback flag. getMessage returns the
 * SQL message, because super() sets no detail message.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.lang.ref.WeakReference;
import java.util.Iterator;

class CltException extends Exception{

    String
        m_sqlmsg	= null,
        m_sqlstate	= null,
        m_exerlog	= null;

    int
        m_sqlcode	= 0;

    StringBuffer
	m_errtrace	= null;

    /**
     * Null unless the connection constructor finds a statement with a matching section number.
     */
    PrdbPreparedStatement
	m_pstmt		= null;

    boolean
	m_implicitRB	= false;
//************************************************************************
//  constructor
//************************************************************************
CltException(){
    super();
}

CltException(String sqlmsg, String sqlstate, int sqlcode){
    this();

    m_sqlmsg	= sqlmsg;
    m_sqlstate	= sqlstate;
    m_sqlcode	= sqlcode;
}

CltException(String sqlmsg, String sqlstate, int sqlcode, StringBuffer
errtrace){
    this();

    m_sqlmsg	= sqlmsg;
    m_sqlstate	= sqlstate;
    m_sqlcode	= sqlcode;
    m_errtrace  = errtrace;
}

CltException(String sqlmsg, String sqlstate, int sqlcode, StringBuffer
errtrace, CltConnect clt_thd){
    this();

    m_sqlmsg	= sqlmsg;
    m_sqlstate	= sqlstate;
    m_sqlcode	= sqlcode;
    m_errtrace  = errtrace;

    // Take over the exclusive error log from the connection
    m_exerlog	= clt_thd.m_exerlog;
    // Moves the log rather than sharing it: clearing it on the connection leaves it attached to
    // this exception only.
    clt_thd.m_exerlog=null;


    // Find the PrdbPreparedStatement object
    // that has the same section no as the exception.
    synchronized(clt_thd.m_con.m_statements){
	for(Iterator irtr = clt_thd.m_con.m_statements.iterator();
            irtr.hasNext();){
	    PrdbPreparedStatement pps =
		(PrdbPreparedStatement)((WeakReference)irtr.next()).get();
            synchronized( clt_thd ) {
	        if( pps != null &&
		(pps.m_CltSec != null) &&
	(clt_thd.operateBylocalCnct ? pps.m_CltSec.dedicatedLocalSctn.m_section_no : pps.m_CltSec.m_section_no) == clt_thd.m_secno ){
	            m_pstmt = pps;
		    break;
	        }
            }
	}
    }
    

    // m_implicitRB is set when the value-4 bit of the connection flags is on.
    if ((clt_thd.m_flags&4) != 0){
	m_implicitRB=true;
    }

}

CltException(byte[] sqlmsg, byte[] sqlstate, int sqlcode[],
byte[] errtrace){
    this();

    // The byte arrays are decoded with the platform default charset, and only the first element of
    // sqlcode is read.
    m_sqlmsg = new String(sqlmsg);
    m_sqlstate = new String(sqlstate);
    m_sqlcode = sqlcode[0];
    m_errtrace = new StringBuffer(new String(errtrace));
}

//************************************************************************
//  get SQL state
//
//  RETURN
//
//              State	(String object)
//************************************************************************
String getSQLState(){
    return m_sqlstate;
}

//************************************************************************
//  get SQL message
//
//  RETURN
//
//		Message (String object)
//************************************************************************
public String getMessage(){
    return m_sqlmsg;
}

//************************************************************************
//  get SQL code
//
//  RETURN
//
//		Code	(int data)
//************************************************************************
int getSQLCode(){
    return m_sqlcode;
}

//************************************************************************
//  get error information
//
//	RETURN
//		Error info (StringBuffer object)
//************************************************************************
StringBuffer getErrorInfo(){
    return m_errtrace;
}

//************************************************************************
//  get exclusive error log information
//
//	RETURN
//		Exclusive error log (String object)
//************************************************************************
String getExErLog(){
    return m_exerlog;
}

}
