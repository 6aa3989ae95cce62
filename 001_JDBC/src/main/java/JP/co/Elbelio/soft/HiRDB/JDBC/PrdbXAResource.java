/*
 * Implements the JTA XAResource contract for one XA connection. It drives the branch that is bound
 * here through that connection's client connection, and reaches every other Xid through separate
 * CltConnect objects that exchange request telegrams with the server. The constructor parses the
 * XA open string into the 160-byte extended XID m_exid; start then fills it with the converted Xid
 * and the TM id and hands it to the client connection. start, end, prepare, commit and rollback
 * must be called in XA order: each one checks m_Xa_Status and the bound m_Xid, then advances the
 * status or resets it (0 idle, 1 active, 2 suspended, 3 ended, 4 prepared). When XALocalCommitMode
 * is ON, start and end also save, switch off and restore auto-commit on the connections listed in
 * m_ACmanage, while holding its monitor.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.security.AccessControlException;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Vector;

import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

/**
 * The superclass supplies the offset-based byte helpers putShort_big, putInt_big and getInt_big,
 * which build m_exid and the telegrams and read the replies.
 */
public class PrdbXAResource extends CltDataBlock implements XAResource
{
	/**
	 * These are the results of getTransactionMode. NOXA and XA also serve as the m_Xa_Status
	 * values 0 and 1, while the states 2, 3 and 4 are written below as bare numbers.
	 */
	protected static final int	pdtxa_RC_NOXA		 =0;
	protected static final int	pdtxa_RC_XA		 =1;
	protected static final int	pdtxa_RC_NOXA_NOTRN =2;

	/**
	 * The owning XA connection. Its m_ConInfo supplies the open string, DBHOST and
	 * XALocalCommitMode, and its m_Con holds the physical connection whose client connection
	 * carries the branch.
	 */
	private PrdbXAConnection	m_con_obj;
	/**
	 * The client connection captured by start(TMNOFLAGS) from m_con_obj.m_Con.m_CltCon. prepare,
	 * commit and rollback refuse with XAER_PROTO when it is null or no longer equals the
	 * connection's current one.
	 */
	protected CltConnect		m_cltCon;
	/**
	 * Branch state: 0 idle, 1 after start, 2 after end(TMSUSPEND), 3 after end(TMSUCCESS or
	 * TMFAIL), 4 after a prepare that returned 0. Each XA method checks it before acting, and many
	 * server failures reset it to 0.
	 */
	protected int				m_Xa_Status;
	protected int				m_TimeOut;
	/**
	 * The Xid of the branch bound here. It is set in one place only, after start(TMNOFLAGS) has
	 * handed m_exid to the client connection, and clear_Xid sets it to null. compareXid matches
	 * against it by value.
	 */
	private Xid 				m_Xid;
	/**
	 * The 160-byte extended XID: bytes 0-5 hold the tag "#PD_XA" and 6-7 a short 1. The converted
	 * Xid starts at offset 8, followed by the TM id at 148-151, a fixed int at 152-155 and the
	 * first four bytes of the open string at 156-159.
	 */
	private byte[]				m_exid;
	/**
	 * Recovery scan state: 0 means no scan is open, 1 follows a start scan, and 2 follows a
	 * recover(TMNOFLAGS) issued during an open scan. TMENDRSCAN returns it to 0.
	 */
	private int					m_RecoverStatus;
	/**
	 * Set by the first start(TMNOFLAGS) once the TM id has been written into m_exid, so later
	 * starts keep those four bytes.
	 */
	private boolean				m_start_flag;
	protected JdbTrace			m_PublicTrace;
	/**
	 * Object identity written into the entry and exit trace records of every XA method.
	 */
	protected String			m_ObjectID;
	
	/**
	 * A snapshot of the trace switch and level, taken in the constructor. Entry and exit records
	 * are written only when output is on and the level exceeds 2.
	 */
	protected boolean   		m_TraceOut;
	protected byte      		m_TraceLevel;
	/**
	 * The environment group path, taken from the open string after its fifth byte. It is also
	 * passed to every separate CltConnect that recover, commit and rollback open.
	 */
	protected String			m_EnvGroupPath;
	/**
	 * start and end synchronise on this object. It holds m_XArunFlg, m_OcofFlg and the
	 * m_AutoCommitFlg vector of connection and saved-flag pairs used in local commit mode.
	 */
	protected PrdbAutoCommitManager m_ACmanage;
	/**
	 * True only when the connection info key XALocalCommitMode is exactly "ON". It turns on the
	 * auto-commit switching in start and end.
	 */
	protected boolean			m_XAlcmMode;
	/**
	 * The TM id copied into m_exid by the first start. It begins as TXAConstant.PDTRN_TMID_EMP and
	 * is replaced by the client environment's m_tmid when that is non-null.
	 */
	private String				m_tmid;
	
	/**
	 * Fails with an XAException rather than returning a half-built resource. A trace setup failure
	 * gives XAER_INVAL. A missing or malformed XAOpenString gives the message FRM_ERR with
	 * errorCode -5, which is the value of XAException.XAER_INVAL.
	 */
	public PrdbXAResource(PrdbXAConnection con_obj) throws XAException
	{
		if (JdbRas.m_MethodTrace)		JdbRas.methodTrace("[PrdbXAResource.PrdbXAResource]");
		
		byte[]		openstr;
		boolean		openstrchk_RC;
		
		// A new resource is idle, holds no Xid and has no recovery scan open.
		m_Xa_Status = pdtxa_RC_NOXA;
		m_Xid = null;
		m_con_obj = con_obj;
		m_cltCon = null;
		m_RecoverStatus = 0;
		m_start_flag = false;
		// A placeholder only: the constructor below either overwrites it from the open string or
		// throws.
		m_EnvGroupPath = "\0";
		m_PublicTrace = m_con_obj.m_PublicTrace;	
		try
		{
			// Trace setup must run before anything below writes traces. A SQLException here
			// becomes XAER_INVAL and carries the original stack trace.
			JdbMethodTrace.firstInitialize(m_PublicTrace);
		}
		catch (SQLException s_e)
		{
			XAException e = TXAMakeXAException.generateXAException("[PrdbXAResource.PrdbXAResource]", XAException.XAER_INVAL);
			e.setStackTrace(s_e.getStackTrace());
			m_PublicTrace.traceOutPut();
			JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
			throw e;
		}
		
		// Index 30 is the length of "JP.co.Elbelio.soft.HiRDB.JDBC.". With Object's toString this
		// leaves "PrdbXAResource@" and the hash.
		m_ObjectID = this.toString().substring(30);
		
		// Cached once, for the entry and exit traces of every XA method on this resource.
		m_TraceOut =JdbMethodTrace.getTraceOut(); 
		m_TraceLevel = JdbMethodTrace.getTraceLevel(); 
		// start and end synchronise on this manager, and they report XAER_RMFAIL if the field is
		// null.
		m_ACmanage = new PrdbAutoCommitManager();
		
		m_XAlcmMode = false;
		m_tmid = TXAConstant.PDTRN_TMID_EMP;
		// A compareTo result of 0 means an exact, case-sensitive match, so "on" leaves local
		// commit mode off, and so does a missing key.
		String lcm_mode = (String)m_con_obj.m_ConInfo.get("XALocalCommitMode");
		if( lcm_mode != null ){
			if( lcm_mode.compareTo("ON") == 0 ){
				m_XAlcmMode = true;
			}
		}

		// The tag and the short at offset 6 are written only here. Neither start nor clear_Xid
		// touches bytes 0-7 again.
		m_exid = new byte[160];
		System.arraycopy("#PD_XA".getBytes(), 0, m_exid, 0, "#PD_XA".length());
		putShort_big((short)1, m_exid, 6);
		try{
			// A missing key makes get return null and getBytes throw, and the broad catch turns
			// that into FRM_ERR with errorCode -5; a non-String value fails the cast the same way.
			// getBytes uses the platform default charset, so the byte length checked below can
			// differ from the character count.
			openstr = ((String)m_con_obj.m_ConInfo.get("XAOpenString")).getBytes();
		} catch(Exception e_s_rc12) {
			XAException e = new XAException("FRM_ERR");
			e.errorCode = -5;
			e.setStackTrace(e_s_rc12.getStackTrace());
			m_PublicTrace.traceOutPut();
			JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
			throw e;
		}

		try{
			// A byte length over 256 throws STR_OVR from inside the check. A false result means
			// the string is too short or badly formed, and it is reported below as FRM_ERR.
			openstrchk_RC = xaopenstrFmtChk(openstr);
		} catch( XAException e ) {
			m_PublicTrace.traceOutPut();
			JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
			throw e;
		}
		if( openstrchk_RC == true ) {
			// A fixed int goes to offset 152. createTelegram copies it, together with the
			// open-string id, into every request it builds.
			putInt_big(429074689, m_exid, 152);
			// The first four bytes of the open string form its id. Example: "ABCD*grp" puts "ABCD"
			// at 156-159.
			System.arraycopy(openstr, 0, m_exid, 156, 4);
			// the environment group path follows the 4-byte id and the separator
			byte[] envgrp = new byte[openstr.length - 5];
			// Copies the bytes from index 5 onward, after the id and the separator. Example: the
			// 8-byte "ABCD*grp" gives a 3-byte array holding "grp".
			for (int i = 0; i < envgrp.length; i++)
			{
				envgrp[i] = openstr[i + 4 + 1];
			}
			// new String uses the default charset, the same one getBytes used above.
			m_EnvGroupPath = new String(envgrp);
			return;
		}
		// Reached only when the format check returned false.
		XAException e = new XAException("FRM_ERR");
		e.errorCode = -5;
		m_PublicTrace.traceOutPut();
		JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
		throw e;
	}
	
	/**
	 * Binds a new branch (TMNOFLAGS), or reattaches to the branch already bound: TMJOIN after end
	 * with success or fail, TMRESUME after a suspend. Every accepted call leaves the status at 1.
	 * The local commit switching and the status change both happen inside the manager's monitor.
	 */
	public void start(Xid xid, int flags) throws XAException
	{
		String xidchk = null;
		
		try{
			if (JdbRas.m_MethodTrace)		JdbRas.methodTrace("[PrdbXAResource.start]");
			
			if( (m_TraceOut == true) && (m_TraceLevel >2))
			{
				// xid may be null at this point: the trace then shows "xid=null", and the null
				// check follows.
				if( xid != null )
					xidchk = xid.toString();
				// Entry record (kind 1) at trace levels above 2. The matching exit record (kind 2)
				// is written only when the call succeeds.
				JdbMethodTrace.stackData( 0, null, m_ObjectID, (byte)1, "start", 
						new String[]{"xid="+xidchk, "flags="+flags});					
			}
			
			if (m_PublicTrace.m_JDBCTrace)
			{
				// JDBC trace uses code 10 on entry and 11 on successful exit, in every XA method
				// here.
				m_PublicTrace.JDBCTraceStack(10, "[PrdbXAResource.start]",
						"xid=" + xid, "flags=" + flags);
			}
			
			// Checked after tracing, so rejected calls still appear in the trace.
			if (xid == null)
			{
				XAException e = TXAMakeXAException.generateXAException("[PrdbXAResource.start]", XAException.XAER_INVAL);
				m_PublicTrace.traceOutPut();
				JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
				throw e;
			}
			if (m_ACmanage == null)
			{
				XAException e = TXAMakeXAException.generateXAException("[PrdbXAResource.start]", XAException.XAER_RMFAIL);
				m_PublicTrace.traceOutPut();
				JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
				throw e;
			}
			// Holding the monitor across both the auto-commit switching and the status update
			// keeps concurrent start and end calls on this manager from interleaving.
			synchronized (m_ACmanage)
			{
				// Runs only on the first start after construction or after an end, because every
				// successful start sets m_XArunFlg and end clears it.
				if( m_XAlcmMode && !m_ACmanage.m_XArunFlg )
				{
					// the vector holds pairs of connection and saved auto-commit flag
					int size = m_ACmanage.m_AutoCommitFlg.size();
					if( size > 0 )
					{
						// i advances by two per pass: i points at the connection and the inner i++
						// at its flag slot. Example: with size 4 the loop visits connections 0 and
						// 2 and stores their old flags in 1 and 3.
						for (int i = 0; i < size; i++)
						{
							PrdbConnection connection = (PrdbConnection)m_ACmanage.m_AutoCommitFlg.elementAt(i);
							i++;
							// The current setting is saved before it is forced off, so end can put
							// it back.
							Boolean autoCommit = new Boolean(connection.m_AutoCommit);
							m_ACmanage.m_AutoCommitFlg.set(i, autoCommit);
							connection.m_AutoCommit = false;
							connection.m_XArun = true;
							// m_OcofFlg is set after the first successful call, so
							// setXACommitMode(false) runs at most once per start, on the first
							// connection visited while the flag is clear; end clears the flag
							// again.
							if( !m_ACmanage.m_OcofFlg )
							{
								try
								{
									connection.setXACommitMode(false);
								}
								catch (SQLException s_e)
								{
									XAException e = TXAMakeXAException.generateXAException("[PrdbXAResource.start]", XAException.XAER_RMERR);
									e.setStackTrace(s_e.getStackTrace());
									m_PublicTrace.traceOutPut();
									JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
									throw e;
								}
								m_ACmanage.m_OcofFlg = true;
							}
						}
					}
				}
				
				// flags must be exactly one of the three values. Combinations fall through to the
				// default branch and XAER_INVAL.
				switch (flags)
				{
					case TMNOFLAGS:
						// A global id or branch qualifier longer than 64 bytes is rejected with
						// XAER_INVAL before anything is sent.
						if( xid.getGlobalTransactionId().length > 64 || xid.getBranchQualifier().length > 64 )
						{
							XAException e = TXAMakeXAException.generateXAException("[PrdbXAResource.start]", XAException.XAER_INVAL);
							m_PublicTrace.traceOutPut();
							JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
							throw e;
						}
						// Format ids -1 and 0 are rejected as invalid.
						if( xid.getFormatId() == -1 || xid.getFormatId() == 0 )
						{
							XAException e = TXAMakeXAException.generateXAException("[PrdbXAResource.start]", XAException.XAER_INVAL);
							m_PublicTrace.traceOutPut();
							JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
							throw e;
						}
						// Starting the Xid that is already bound here gives XAER_INVAL. A
						// different Xid while a branch is active, suspended, ended or prepared
						// fails the status check below with XAER_PROTO.
						if( compareXid(xid) == true )
						{
							XAException e = TXAMakeXAException.generateXAException("[PrdbXAResource.start]", XAException.XAER_INVAL);
							m_PublicTrace.traceOutPut();
							JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
							throw e;
						}
						if( m_Xa_Status != pdtxa_RC_NOXA )
						{
							XAException e = TXAMakeXAException.generateXAException("[PrdbXAResource.start]", XAException.XAER_PROTO);
							m_PublicTrace.traceOutPut();
							JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
							throw e;
						}
						// Without a physical connection there is no client connection to carry the
						// branch. The error uses detail -1 and XAER_PROTO.
						if( m_con_obj.m_Con == null )
						{
							XAException e = TXAMakeXAException.generateXAException("start", "TXA DRIV", -1, XAException.XAER_PROTO);
							m_PublicTrace.traceOutPut();
							JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
							throw e;
						}
						// Re-captures the client connection whenever the physical connection now
						// holds a different one, so a new branch starts on the current client
						// connection.
						if( m_cltCon == null || !m_con_obj.m_Con.m_CltCon.equals(m_cltCon) )
						{
							m_cltCon = m_con_obj.m_Con.m_CltCon;
						}
						try
						{
							// Converts the Xid into its send format and copies it into m_exid from
							// offset 8. A conversion failure leaves m_Xid and the status
							// unchanged.
							TXAChangeXid changeXid = new TXAChangeXid(xid.getFormatId(),
									xid.getGlobalTransactionId(), xid.getBranchQualifier());
							System.arraycopy(changeXid.getXASendData(), 0, m_exid, 8,
									changeXid.getXASendData().length);
						}
						catch (XAException e)
						{
							m_PublicTrace.traceOutPut();
							JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
							throw e;
						}
						// The TM id is written only on this resource's first start. Later starts
						// reuse bytes 148-151 even if the environment's id changes.
						if( !m_start_flag )
						{
							if( m_cltCon.m_cltenv.m_tmid != null ){
								m_tmid = m_cltCon.m_cltenv.m_tmid;
							}
							byte[] tmidbuf = m_tmid.getBytes();
							// An id of four bytes or more is truncated to its first four bytes.
							if( tmidbuf.length >= 4 )
							{
								System.arraycopy(tmidbuf, 0, m_exid, 148, 4);
							}
							else
							{
								// pad a short TM id to 4 bytes
								byte[] padded = new byte[4];
								int length = tmidbuf.length;
								// Example: "AB" becomes 'A','B',0,0, because the unused bytes keep
								// the zero they got from new byte[4].
								for (int i = 0; i < length; i++)
								{
									padded[i] = tmidbuf[i];
								}
								System.arraycopy(padded, 0, m_exid, 148, 4);
							}
							m_start_flag = true;
						}
						try
						{
							// Hands the extended XID to the client connection, then calls
							// setTxaSQL1st(true). A CltException runs the connection's fatal-error
							// handling and surfaces as XAER_RMERR, with m_Xid not yet changed.
							m_cltCon.setPD_E_XID(m_exid);
							m_cltCon.setTxaSQL1st(true);
						}
						catch (CltException e)
						{
							String errmesg = e.getMessage() + "[PrdbXAResource.start]" ;
							m_con_obj.m_Con.fatalErrorActionPerform(e, errmesg);
							XAException e1 = TXAMakeXAException.generateXAException("[PrdbXAResource.start]", XAException.XAER_RMERR, e, m_con_obj.m_Con);
							e1.setStackTrace(e.getStackTrace());
							m_PublicTrace.traceOutPut();
							JdbMethodTrace.printMethodTrace(e1, System.currentTimeMillis(), m_con_obj.m_Con);
							throw e1;
						}
						// Recorded last, so any earlier failure leaves m_Xid as it was.
						m_Xid = xid;
						break;
					case TMJOIN:
						// TMJOIN is accepted only for the bound Xid, and only after end with
						// TMSUCCESS or TMFAIL (status 3). Nothing is sent to the server.
						if( compareXid(xid) == false )
						{
							XAException e = TXAMakeXAException.generateXAException("[PrdbXAResource.start]", XAException.XAER_NOTA);
							m_PublicTrace.traceOutPut();
							JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
							throw e;
						}
						if( m_Xa_Status != 3 )
						{
							XAException e = TXAMakeXAException.generateXAException("[PrdbXAResource.start]", XAException.XAER_PROTO);
							m_PublicTrace.traceOutPut();
							JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
							throw e;
						}
						break;
					case TMRESUME:
						// TMRESUME requires the bound Xid to be in status 2, which end(TMSUSPEND)
						// sets.
						if( compareXid(xid) == false )
						{
							XAException e = TXAMakeXAException.generateXAException("[PrdbXAResource.start]", XAException.XAER_NOTA);
							m_PublicTrace.traceOutPut();
							JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
							throw e;
						}
						if( m_Xa_Status != 2 )
						{
							XAException e = TXAMakeXAException.generateXAException("[PrdbXAResource.start]", XAException.XAER_PROTO);
							m_PublicTrace.traceOutPut();
							JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
							throw e;
						}
						break;
					default:
						XAException e = TXAMakeXAException.generateXAException("[PrdbXAResource.start]", XAException.XAER_INVAL);
						m_PublicTrace.traceOutPut();
						JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
						throw e;
				}
				// Every accepted flag ends here: the branch is active, and local commit switching
				// stays marked as done until end.
				m_Xa_Status = pdtxa_RC_XA;
				m_ACmanage.m_XArunFlg = true;
			}
			
			if (m_PublicTrace.m_JDBCTrace)
			{
				m_PublicTrace.JDBCTraceStack(11, "[PrdbXAResource.start]");
			}
			if( (m_TraceOut == true) && (m_TraceLevel >2))
			{
				JdbMethodTrace.stackData( 0, null, m_ObjectID, (byte)2, "start", null);
			}	
		}
		catch ( RuntimeException e )
		{
			// Runtime failures are logged together with the physical connection and rethrown
			// unchanged; XAExceptions pass straight through.
			JdbMethodTrace.printRuntimeExceptionInfo(e, m_con_obj.m_Con);
			throw e;
		}
	}
	
	/**
	 * Detaches the bound branch. TMSUSPEND moves status 1 to 2, while TMSUCCESS and TMFAIL move
	 * status 1 or 2 to 3. In local commit mode it also restores the auto-commit flags saved by
	 * start. It makes no call on m_cltCon.
	 */
	public void end(Xid xid, int flags) throws XAException
	{
		String xidchk = null;
		
		try{
			if (JdbRas.m_MethodTrace)		JdbRas.methodTrace("[PrdbXAResource.end]");
			
			if( (m_TraceOut == true) && (m_TraceLevel >2))
			{
				if( xid != null )
					xidchk = xid.toString();
				JdbMethodTrace.stackData( 0, null, m_ObjectID, (byte)1, "end", 
						new String[]{"xid="+xidchk, "flags="+flags});					
			}
			
			if (m_PublicTrace.m_JDBCTrace)
			{
				m_PublicTrace.JDBCTraceStack(10, "[PrdbXAResource.end]",
						"xid=" + xid, "flags=" + flags);
			}
			
			if (xid == null)
			{
				XAException e = TXAMakeXAException.generateXAException("[PrdbXAResource.end]", XAException.XAER_INVAL);
				m_PublicTrace.traceOutPut();
				JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
				throw e;
			}
			// Validated before the Xid and manager checks, so a bad flag gives XAER_INVAL even for
			// an unknown Xid.
			if( flags != TMSUCCESS && flags != TMSUSPEND && flags != TMFAIL )
			{
				XAException e = TXAMakeXAException.generateXAException("[PrdbXAResource.end]", XAException.XAER_INVAL);
				m_PublicTrace.traceOutPut();
				JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
				throw e;
			}
			// Any Xid other than the bound one gives XAER_NOTA, and so does every Xid when none is
			// bound.
			if( compareXid(xid) == false )
			{
				XAException e = TXAMakeXAException.generateXAException("[PrdbXAResource.end]", XAException.XAER_NOTA);
				m_PublicTrace.traceOutPut();
				JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
				throw e;
			}
			if (m_ACmanage == null)
			{
				XAException e = TXAMakeXAException.generateXAException("[PrdbXAResource.end]", XAException.XAER_RMFAIL);
				m_PublicTrace.traceOutPut();
				JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
				throw e;
			}
			synchronized (m_ACmanage)
			{
				// This first pass only validates the status. The new status is written in the
				// second switch, after auto-commit is restored, so a restore failure leaves the
				// status unchanged.
				switch (flags)
				{
					case TMSUSPEND:
						if( m_Xa_Status != pdtxa_RC_XA )
						{
							XAException e = TXAMakeXAException.generateXAException("[PrdbXAResource.end]", XAException.XAER_PROTO);
							m_PublicTrace.traceOutPut();
							JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
							throw e;
						}
						break;
					case TMSUCCESS:
						if( m_Xa_Status != pdtxa_RC_XA && m_Xa_Status != 2 )
						{
							XAException e = TXAMakeXAException.generateXAException("[PrdbXAResource.end]", XAException.XAER_PROTO);
							m_PublicTrace.traceOutPut();
							JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
							throw e;
						}
						break;
					case TMFAIL:
						if( m_Xa_Status != pdtxa_RC_XA && m_Xa_Status != 2 )
						{
							XAException e = TXAMakeXAException.generateXAException("[PrdbXAResource.end]", XAException.XAER_PROTO);
							m_PublicTrace.traceOutPut();
							JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
							throw e;
						}
						break;
					default:
						break;
				}
				
				// Runs only if a start actually switched the connections. A suspend restores the
				// flags too, and the matching TMRESUME switches them off again.
				if( m_XAlcmMode && m_ACmanage.m_XArunFlg )
				{
					// restore the auto-commit flags saved by start
					int size = m_ACmanage.m_AutoCommitFlg.size();
					if( size > 0 )
					{
						// The same pair walk as in start: the connection is at i and its saved
						// flag at i+1. setXACommitMode(true) runs only while m_OcofFlg is set, so
						// at most once per end, and the flag is cleared once that call succeeds.
						for (int i = 0; i < size; i++)
						{
							PrdbConnection connection = (PrdbConnection)m_ACmanage.m_AutoCommitFlg.elementAt(i);
							if( m_ACmanage.m_OcofFlg )
							{
								try
								{
									connection.setXACommitMode(true);
								}
								catch (SQLException s_e)
								{
									XAException e = TXAMakeXAException.generateXAException("[PrdbXAResource.end]", XAException.XAER_RMERR);
									e.setStackTrace(s_e.getStackTrace());
									m_PublicTrace.traceOutPut();
									JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
									throw e;
								}
								m_ACmanage.m_OcofFlg = false;
							}
							connection.m_XArun = false;
							i++;
							// Puts back the value that start saved in the slot after the
							// connection.
							connection.m_AutoCommit = (Boolean)m_ACmanage.m_AutoCommitFlg.elementAt(i);
						}
					}
				}
				
				switch (flags)
				{
					case TMSUSPEND:
						m_Xa_Status = 2;
						break;
					case TMSUCCESS:
						m_Xa_Status = 3;
						break;
					case TMFAIL:
						m_Xa_Status = 3;
						break;
					default:
						break;
				}
				// Cleared for suspend as well, so the next start in local commit mode saves and
				// switches the flags again.
				m_ACmanage.m_XArunFlg = false;
			}
			
			if (m_PublicTrace.m_JDBCTrace)
			{
				m_PublicTrace.JDBCTraceStack(11, "[PrdbXAResource.end]");
			}
			if( (m_TraceOut == true) && (m_TraceLevel >2))
			{
				JdbMethodTrace.stackData( 0, null, m_ObjectID, (byte)2, "end", null);
			}	
		}
		catch ( RuntimeException e )
		{
			JdbMethodTrace.printRuntimeExceptionInfo(e, m_con_obj.m_Con);
			throw e;
		}
	}
	
	/**
	 * Commits the bound branch through m_cltCon, or commits any other Xid through a separate
	 * CltConnect using request telegrams. For the bound branch, one-phase needs status 3 and
	 * two-phase needs status 4; on success the status returns to 0 and the Xid is cleared. The
	 * separate-connection path neither reads nor changes m_Xa_Status or m_Xid.
	 */
	public void commit(Xid xid, boolean onePhase) throws XAException
	{
		String xidchk = null;
		// The default TM id for the separate-connection path, replaced by the new connection's id
		// when it has one.
		String tmid = TXAConstant.PDTRN_TMID_EMP;
		// Records a -3 from the commit telegram so that the error is raised only after the wait
		// loop has run.
		int cmit_ng = 0;
		int cmit_ng_detail = 0;
		
		try{
			if (JdbRas.m_MethodTrace)		JdbRas.methodTrace("[PrdbXAResource.commit]");
			
			if( (m_TraceOut == true) && (m_TraceLevel >2))
			{
				if( xid != null )
					xidchk = xid.toString();
				JdbMethodTrace.stackData( 0, null, m_ObjectID, (byte)1, "commit", 
						new String[]{"xid="+xidchk, "onePhase="+onePhase});					
			}
			
			if (m_PublicTrace.m_JDBCTrace)
			{
				m_PublicTrace.JDBCTraceStack(10, "[PrdbXAResource.commit]",
						"xid=" + xid, "onePhase=" + onePhase);
			}
			
			if (xid == null)
			{
				XAException e = TXAMakeXAException.generateXAException("[PrdbXAResource.commit]", XAException.XAER_INVAL);
				m_PublicTrace.traceOutPut();
				JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
				throw e;
			}
			// Chooses the path: the Xid bound here goes through m_cltCon, and any other Xid takes
			// the telegram path below, including every Xid when none is bound.
			if (compareXid(xid) == true )
			{
				// One-phase commit is allowed straight after end (status 3), while two-phase needs
				// a successful prepare (status 4). Any other state gives XAER_PROTO.
				if( onePhase == true )
				{
					if( m_Xa_Status != 3 )
					{
						XAException e = TXAMakeXAException.generateXAException("[PrdbXAResource.commit]", XAException.XAER_PROTO);
						m_PublicTrace.traceOutPut();
						JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
						throw e;
					}
				}
				else if( m_Xa_Status != 4 )
				{
					XAException e = TXAMakeXAException.generateXAException("[PrdbXAResource.commit]", XAException.XAER_PROTO);
					m_PublicTrace.traceOutPut();
					JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
					throw e;
				}
				if( m_cltCon == null || m_con_obj.m_Con == null )
				{
					XAException e = TXAMakeXAException.generateXAException("[PrdbXAResource.commit]", XAException.XAER_PROTO);
					m_PublicTrace.traceOutPut();
					JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
					throw e;
				}
				// If the physical connection now holds a different client connection, the one
				// captured at start is no longer live and the call is refused. A null current
				// client connection passes this check.
				if( m_con_obj.m_Con.m_CltCon != null && !m_cltCon.equals(m_con_obj.m_Con.m_CltCon) )
				{
					XAException e = TXAMakeXAException.generateXAException("[PrdbXAResource.commit]", XAException.XAER_PROTO);
					m_PublicTrace.traceOutPut();
					JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
					throw e;
				}
				// The two mode values are passed unchanged to CltConnect.commit: 524288 for
				// one-phase and 2097152 otherwise.
				int cltpTrnMd = ( onePhase == true ) ? 524288 : 2097152;
				try
				{
					m_cltCon.commit(cltpTrnMd);
				}
				catch (CltException e)
				{
					// convRmrc maps SQLCODE -989 and -987 to 100 and every other code to -7.
					int SQLcode = e.getSQLCode();
					int rmRC = convRmrc( SQLcode );
					String errmesg = e.getMessage() + "[PrdbXAResource.commit]" ;
					m_con_obj.m_Con.fatalErrorActionPerform(e, errmesg);
					switch (rmRC)
					{
						// -7 abandons the branch: the status goes to 0 and the Xid is cleared.
						case -7:
							m_Xa_Status = pdtxa_RC_NOXA;
							clear_Xid();
							XAException e2 = TXAMakeXAException.generateXAException("commit", "SQL ERR", SQLcode, rmRC, e, m_con_obj.m_Con);
							e2.setStackTrace(e.getStackTrace());
							m_PublicTrace.traceOutPut();
							JdbMethodTrace.printMethodTrace(e2, System.currentTimeMillis(), m_con_obj.m_Con);
							throw e2;
						case -3:
							m_Xa_Status = pdtxa_RC_NOXA;
							XAException e3 = TXAMakeXAException.generateXAException("commit", "SQL ERR", SQLcode, rmRC, e, m_con_obj.m_Con);
							e3.setStackTrace(e.getStackTrace());
							m_PublicTrace.traceOutPut();
							JdbMethodTrace.printMethodTrace(e3, System.currentTimeMillis(), m_con_obj.m_Con);
							throw e3;
						// With 100 and two-phase, the status goes to 0 but the Xid stays bound and
						// the error is XAER_RMERR. With one-phase, the Xid is cleared and 100 is
						// raised, which is the value of XAException.XA_RBROLLBACK.
						case 100:
							m_Xa_Status = pdtxa_RC_NOXA;
							if( onePhase == false )
							{
								XAException e4 = TXAMakeXAException.generateXAException("commit", "SQL ERR", SQLcode, XAException.XAER_RMERR, e, m_con_obj.m_Con);
								e4.setStackTrace(e.getStackTrace());
								m_PublicTrace.traceOutPut();
								JdbMethodTrace.printMethodTrace(e4, System.currentTimeMillis(), m_con_obj.m_Con);
								throw e4;
							}
							clear_Xid();
							XAException e5 = TXAMakeXAException.generateXAException("commit", "SQL ERR", SQLcode, rmRC, e, m_con_obj.m_Con);
							e5.setStackTrace(e.getStackTrace());
							m_PublicTrace.traceOutPut();
							JdbMethodTrace.printMethodTrace(e5, System.currentTimeMillis(), m_con_obj.m_Con);
							throw e5;
						default:
							XAException e6 = TXAMakeXAException.generateXAException("[PrdbXAResource.commit]", rmRC, e, m_con_obj.m_Con);
							e6.setStackTrace(e.getStackTrace());
							m_PublicTrace.traceOutPut();
							JdbMethodTrace.printMethodTrace(e6, System.currentTimeMillis(), m_con_obj.m_Con);
							throw e6;
					}
				}
				
				int svrRC;
				try
				{
					// The server's transaction return code is read only after the commit call
					// returns, and convTrnrc maps it.
					svrRC = m_cltCon.getTrnRC();
				}
				catch (CltException e)
				{
					String errmesg = e.getMessage() + "[PrdbXAResource.commit]" ;
					m_con_obj.m_Con.fatalErrorActionPerform(e, errmesg);
					XAException e6 = TXAMakeXAException.generateXAException("[PrdbXAResource.commit]", XAException.XAER_RMERR, e, m_con_obj.m_Con);
					e6.setStackTrace(e.getStackTrace());
					m_PublicTrace.traceOutPut();
					JdbMethodTrace.printMethodTrace(e6, System.currentTimeMillis(), m_con_obj.m_Con);
					throw e6;
				}
				int trnRC = convTrnrc(svrRC);
				switch (trnRC)
				{
					// -7, which convTrnrc also returns for any unrecognised server code, abandons
					// the branch: the status goes to 0 and the Xid is cleared.
					case -7:
						m_Xa_Status = pdtxa_RC_NOXA;
						clear_Xid();
						XAException e1 = TXAMakeXAException.generateXAException("commit", "SVR PROC", svrRC, trnRC);
						m_PublicTrace.traceOutPut();
						JdbMethodTrace.printMethodTrace(e1, System.currentTimeMillis());
						throw e1;
					// -4, from server code -909: one-phase clears the Xid and reports
					// XA_RBROLLBACK, while two-phase keeps the Xid and raises -4.
					case -4:
						m_Xa_Status = pdtxa_RC_NOXA;
						if( onePhase == true ){
							clear_Xid();
							XAException e7 = TXAMakeXAException.generateXAException("commit", "TRN RCV", svrRC, XAException.XA_RBROLLBACK);
							m_PublicTrace.traceOutPut();
							JdbMethodTrace.printMethodTrace(e7, System.currentTimeMillis());
							throw e7;
						}
						XAException e8 = TXAMakeXAException.generateXAException("[PrdbXAResource.commit]", trnRC);
						m_PublicTrace.traceOutPut();
						JdbMethodTrace.printMethodTrace(e8, System.currentTimeMillis());
						throw e8;
					case -3:
						m_Xa_Status = pdtxa_RC_NOXA;
						XAException e3 = TXAMakeXAException.generateXAException("commit", "SVR PROC", svrRC, trnRC);
						m_PublicTrace.traceOutPut();
						JdbMethodTrace.printMethodTrace(e3, System.currentTimeMillis());
						throw e3;
					// 0 means committed: the resource is idle with no bound Xid, ready for the
					// next start(TMNOFLAGS).
					case 0:
						m_Xa_Status = pdtxa_RC_NOXA;
						clear_Xid();
						break;
					// 3, from server code 910: the Xid is cleared but the caller gets XAER_RMFAIL.
					case 3:
						m_Xa_Status = pdtxa_RC_NOXA;
						clear_Xid();
						XAException e4 = TXAMakeXAException.generateXAException("commit", "SVR PROC", svrRC, XAException.XAER_RMFAIL);
						m_PublicTrace.traceOutPut();
						JdbMethodTrace.printMethodTrace(e4, System.currentTimeMillis());
						throw e4;
					// 100, from server code -902, mirrors the SQL error case: two-phase keeps the
					// Xid and raises XAER_RMERR, one-phase clears it and raises 100.
					case 100:
						m_Xa_Status = pdtxa_RC_NOXA;
						if( onePhase == false ){
							XAException e5 = TXAMakeXAException.generateXAException("commit", "SVR PROC", svrRC, XAException.XAER_RMERR);
							m_PublicTrace.traceOutPut();
							JdbMethodTrace.printMethodTrace(e5, System.currentTimeMillis());
							throw e5;
						}
						clear_Xid();
						XAException e9 = TXAMakeXAException.generateXAException("commit", "SVR PROC", svrRC, trnRC);
						m_PublicTrace.traceOutPut();
						JdbMethodTrace.printMethodTrace(e9, System.currentTimeMillis());
						throw e9;
					default:
						XAException e2 = TXAMakeXAException.generateXAException("[PrdbXAResource.commit]", trnRC);
						m_PublicTrace.traceOutPut();
						JdbMethodTrace.printMethodTrace(e2, System.currentTimeMillis());
						throw e2;
				}
			}
			else
			{
				// the branch is not bound to this resource: commit it through a separate connection
				byte[] txbuf = new byte[32];
				// The host comes from DBHOST. The environment variables come from the connection
				// info, or failing that from the system property; a security manager refusal
				// leaves them null.
				String dbHost = (String)m_con_obj.m_ConInfo.get("DBHOST");
				String envChk = (String)m_con_obj.m_Info.get("HiRDB_for_Java_ENV_VARIABLES");
				if( envChk == null ){
					try{
						envChk = System.getProperty("HiRDB_for_Java_ENV_VARIABLES");
					} catch( AccessControlException s_e ){
					}
				}
				int rel = 0;
				CltConnect lcltCon;
				try
				{
					// The separate connection is opened with rel 0 and the environment group path
					// parsed from the open string.
					lcltCon = new CltConnect(m_con_obj ,dbHost, rel, m_EnvGroupPath,envChk );
				}
				catch (CltException e9)
				{
					String errmesg = e9.getMessage() + "[PrdbXAResource.commit]" ;
					m_con_obj.m_Con.fatalErrorActionPerform(e9, errmesg);
					XAException e3 = TXAMakeXAException.generateXAException("commit", "TXA DRIV", -1, XAException.XAER_PROTO, e9, m_con_obj.m_Con);
					e3.setStackTrace(e9.getStackTrace());
					m_PublicTrace.traceOutPut();
					JdbMethodTrace.printMethodTrace(e3, System.currentTimeMillis(), m_con_obj.m_Con);
					throw e3;
				}
				if( lcltCon.m_cltenv.m_tmid != null ){
					tmid = lcltCon.m_cltenv.m_tmid;
				}
				// Reply offset 4 holds the result code and offset 8 its detail code.
				byte[] resvar = createTelegram("CM", xid, 0, 0, txbuf, tmid, 0, 0, lcltCon);
				int rc = getInt_big(resvar,4);
				int rc_c = getInt_big(resvar,8);
				if( rc != 0 )
				{
					// -7 and -4 end the call at once, and any other nonzero code except -3 is
					// raised as it is. -3 is remembered and raised only after the wait below.
					if( rc == -7 || rc == -4 )
					{
						XAException e = TXAMakeXAException.generateXAException("commit", "TRN CMIT", rc_c, rc);
						m_PublicTrace.traceOutPut();
						JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
						throw e;
					}
					if( rc != -3 )
					{
						XAException e = TXAMakeXAException.generateXAException("[PrdbXAResource.commit]", rc);
						m_PublicTrace.traceOutPut();
						JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
						throw e;
					}
					cmit_ng = 1;
					cmit_ng_detail = rc_c;
				}
				// Reply bytes 12-43 are sent back at offset 152 of every wait request.
				System.arraycopy(resvar,12,txbuf,0,32);
				
				// poll until the server no longer reports the commit as in progress
				int rc_w;
				int ds_w;
				// Each wait request repeats the Xid. A result of 4, the value of
				// XAException.XA_RETRY, sleeps 5 seconds and asks again. An interrupt ends the
				// call with XAER_RMFAIL and detail -2.
				do
				{
					byte[] waitbuf = createTelegram("WA", xid, 0, 0, txbuf, tmid, 0, 0, lcltCon);
					rc_w = getInt_big(waitbuf,4);
					ds_w = getInt_big(waitbuf,8);
					if( rc_w == 4 )
					{
						try{
							Thread.sleep(5000L);
						}catch(InterruptedException s_e)
						{
							XAException e = TXAMakeXAException.generateXAException("commit", "TXA DRIV", -2, XAException.XAER_RMFAIL);
							e.setStackTrace(s_e.getStackTrace());
							m_PublicTrace.traceOutPut();
							JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
							throw e;
						}
					}
				} while( rc_w == 4 );
				
				// A -3 or -7 from the wait takes precedence over a remembered commit failure.
				if( rc_w == -3 || rc_w == -7 )
				{
					XAException e = TXAMakeXAException.generateXAException("commit", "TRN WAIT", ds_w, rc_w);
					m_PublicTrace.traceOutPut();
					JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
					throw e;
				}
				if( cmit_ng == 1 )
				{
					XAException e = TXAMakeXAException.generateXAException("commit", "TRN CMIT", cmit_ng_detail, XAException.XAER_RMERR);
					m_PublicTrace.traceOutPut();
					JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
					throw e;
				}
				// One-phase success requires wait detail 10; a 0 result with any other detail
				// gives XA_RBCOMMFAIL. Two-phase accepts any detail when the result is 0.
				if( onePhase == true && rc_w == 0 && ds_w == 10 ){
					rc_w = 0;
				}
				else if( onePhase == true && rc_w == 0 ){
					XAException e = TXAMakeXAException.generateXAException("[PrdbXAResource.commit]", XAException.XA_RBCOMMFAIL);
					m_PublicTrace.traceOutPut();
					JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
					throw e;
				}
				// Any other nonzero wait result, for example 5, is passed to the exception factory
				// as it stands.
				if( rc_w != 0 )
				{
					XAException e = TXAMakeXAException.generateXAException("[PrdbXAResource.commit]", rc_w);
					m_PublicTrace.traceOutPut();
					JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
					throw e;
				}
			}
			
			if (m_PublicTrace.m_JDBCTrace)
			{
				m_PublicTrace.JDBCTraceStack(11, "[PrdbXAResource.commit]");
			}
			if( (m_TraceOut == true) && (m_TraceLevel >2))
			{
				JdbMethodTrace.stackData( 0, null, m_ObjectID, (byte)2, "commit", null);
			}	
		}
		catch ( RuntimeException e )
		{
			JdbMethodTrace.printRuntimeExceptionInfo(e, m_con_obj.m_Con);
			throw e;
		}
	}
	
	/**
	 * Always ends in XAER_INVAL after writing the exit traces, and changes no branch state.
	 */
	public void forget(Xid xid) throws XAException
	{
		String xidchk = null;
		
		try{
			if (JdbRas.m_MethodTrace)		JdbRas.methodTrace("[PrdbXAResource.forget]");
			
			if( (m_TraceOut == true) && (m_TraceLevel >2))
			{
				if( xid != null )
					xidchk = xid.toString();
				JdbMethodTrace.stackData( 0, null, m_ObjectID, (byte)1, "forget", 
						new String[]{"xid="+xidchk});					
			}
			
			if (m_PublicTrace.m_JDBCTrace)
			{
				m_PublicTrace.JDBCTraceStack(10, "[PrdbXAResource.forget]",
						"xid=" + xid);
			}
			if (m_PublicTrace.m_JDBCTrace)
			{
				m_PublicTrace.JDBCTraceStack(11, "[PrdbXAResource.forget]");
			}
			if( (m_TraceOut == true) && (m_TraceLevel >2))
			{
				JdbMethodTrace.stackData( 0, null, m_ObjectID, (byte)2, "forget", null);
			}	
			// forget is not supported
			XAException e = TXAMakeXAException.generateXAException("[PrdbXAResource.forget]", XAException.XAER_INVAL);
			m_PublicTrace.traceOutPut();
			JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
			throw e;
		}
		catch ( RuntimeException e )
		{
			JdbMethodTrace.printRuntimeExceptionInfo(e, m_con_obj.m_Con);
			throw e;
		}
	}
	
	/**
	 * Never returns: after tracing m_TimeOut as the return value, it throws XAER_INVAL.
	 */
	public int getTransactionTimeout() throws XAException
	{
		if (JdbRas.m_MethodTrace)		JdbRas.methodTrace("[PrdbXAResource.getTransactionTimeout]");
		
		if (m_PublicTrace.m_JDBCTrace)
		{
			m_PublicTrace.JDBCTraceStack(10, "[PrdbXAResource.getTransactionTimeout]");
		}
		
		if (m_PublicTrace.m_JDBCTrace)
		{
			m_PublicTrace.JDBCTraceStack(11, "[PrdbXAResource.getTransactionTimeout]",
					"Return=" + m_TimeOut);
		}
		XAException e2 = TXAMakeXAException.generateXAException("[PrdbXAResource.getTransactionTimeout]", XAException.XAER_INVAL);
		m_PublicTrace.traceOutPut();
		JdbMethodTrace.printMethodTrace(e2, System.currentTimeMillis());
		throw e2;
	}
	
	/**
	 * Reports the same resource manager only for this exact object. Another instance, or null,
	 * gives false.
	 */
	public boolean isSameRM(XAResource xares) throws XAException
	{
		try{
			if (JdbRas.m_MethodTrace)		JdbRas.methodTrace("[PrdbXAResource.isSameRM]");
			
			if( (m_TraceOut == true) && (m_TraceLevel >2))
			{
				JdbMethodTrace.stackData( 0, null, m_ObjectID, (byte)1, "isSameRM", 
						new String[]{"arg0="+xares});					
			}
	
			if (m_PublicTrace.m_JDBCTrace)
			{
				m_PublicTrace.JDBCTraceStack(10, "[PrdbXAResource.isSameRM]",
						"arg0=" + xares);
			}
			
			boolean result = ((XAResource)this == xares) ? true : false;
			
			if (m_PublicTrace.m_JDBCTrace)
			{
				m_PublicTrace.JDBCTraceStack(11, "[PrdbXAResource.isSameRM]",
						"Return=" + result);
			}
			if( (m_TraceOut == true) && (m_TraceLevel >2))
			{
				JdbMethodTrace.stackData( 0, null, m_ObjectID, (byte)2, "isSameRM", 
						new String[]{"Return="+result});					
			}
			return result;
		}
		catch ( RuntimeException e )
		{
			JdbMethodTrace.printRuntimeExceptionInfo(e, m_con_obj.m_Con);
			throw e;
		}
	}
	
	/**
	 * When TMSTARTRSCAN is given, runs the whole recovery scan at once, collecting every in-doubt
	 * Xid from the server in blocks of 30 over a separate connection. TMNOFLAGS or TMENDRSCAN on
	 * their own only move m_RecoverStatus and return an empty array. The result is never null.
	 */
	public Xid[] recover(int flag) throws XAException
	{
		Vector xid_vec = new Vector();
		String tmid = TXAConstant.PDTRN_TMID_EMP;
		
		try{
			if (JdbRas.m_MethodTrace)		JdbRas.methodTrace("[PrdbXAResource.recover]");
			
			if( (m_TraceOut == true) && (m_TraceLevel >2))
			{
				JdbMethodTrace.stackData( 0, null, m_ObjectID, (byte)1, "recover", 
						new String[]{"flags="+flag});					
			}

			if (m_PublicTrace.m_JDBCTrace)
			{
				m_PublicTrace.JDBCTraceStack(10, "[PrdbXAResource.recover]",
						"flags=" + flag);
			}
			
			switch (flag)
			{
				case TMNOFLAGS:
					// A continuation is legal only while a scan is open (status 1 or 2), otherwise
					// XAER_PROTO. It returns no entries, because the start scan has already
					// fetched them all.
					if (m_RecoverStatus != 1 && m_RecoverStatus != 2)
					{
						XAException e = TXAMakeXAException.generateXAException("[PrdbXAResource.recover]", XAException.XAER_PROTO);
						m_PublicTrace.traceOutPut();
						JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
						throw e;
					}
					m_RecoverStatus = 2;
					break;
				// Closes the scan and returns an empty array.
				case TMENDRSCAN:
					if (m_RecoverStatus != 1 && m_RecoverStatus != 2)
					{
						XAException e = TXAMakeXAException.generateXAException("[PrdbXAResource.recover]", XAException.XAER_PROTO);
						m_PublicTrace.traceOutPut();
						JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
						throw e;
					}
					m_RecoverStatus = 0;
					break;
				case TMSTARTRSCAN:
				case TMSTARTRSCAN | TMENDRSCAN:
				{
					// States 0, 1 and 2 are the only values this class assigns, so a start scan is
					// accepted in any state and always restarts from the beginning.
					if (m_RecoverStatus != 0 && m_RecoverStatus != 1 && m_RecoverStatus != 2)
					{
						XAException e = TXAMakeXAException.generateXAException("[PrdbXAResource.recover]", XAException.XAER_PROTO);
						m_PublicTrace.traceOutPut();
						JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
						throw e;
					}
					byte txbuf[] = new byte[32];
					// This int 1 ends up at offset 152 of each scan request, ahead of the resume
					// position that createTelegram writes at 156 and 160.
					putInt_big(1, txbuf, 0);
					// The resume position is 0 for the first block and afterwards comes from reply
					// offsets 12 and 16.
					int rel_c = 0;
					int rel_n = 0;
					String dbHost = (String)m_con_obj.m_ConInfo.get("DBHOST");
					String envChk2 = (String)m_con_obj.m_Info.get("HiRDB_for_Java_ENV_VARIABLES");
					if( envChk2 == null ){
						try{
							envChk2 = System.getProperty("HiRDB_for_Java_ENV_VARIABLES");
						} catch( AccessControlException s_e ){
						}
					}
					int rel = 0;
					CltConnect lcltCon;
					try{
						lcltCon = new CltConnect(m_con_obj , dbHost, rel, m_EnvGroupPath,envChk2 );
					}
					catch(CltException e)
					{
						String errmesg = e.getMessage() + "[PrdbXAResource.recover]" ;
						m_con_obj.m_Con.fatalErrorActionPerform(e, errmesg);
						XAException e9 = TXAMakeXAException.generateXAException("recover", "TXA DRIV", -1, XAException.XAER_PROTO, e, m_con_obj.m_Con);
						e9.setStackTrace(e.getStackTrace());
						m_PublicTrace.traceOutPut();
						JdbMethodTrace.printMethodTrace(e9, System.currentTimeMillis(), m_con_obj.m_Con);
						throw e9;
					}
					if( lcltCon.m_cltenv.m_tmid != null ){
						tmid = lcltCon.m_cltenv.m_tmid;
					}
					
					// fetch the in-doubt branches in blocks of up to 30 entries
					boolean rcvcmp = false;
					// The first request carries TMSTARTRSCAN, and follow-up blocks are requested
					// with TMNOFLAGS.
					int rc_ep = TMSTARTRSCAN;
					while( !rcvcmp )
					{
						// Asks for up to 30 entries. Reply offset 4 holds the entry count or a
						// negative error, offset 8 a detail code, and the entries start at offset
						// 44.
						byte[] out = createTelegram("RC", TXAConstant.PDTRN_XID_NULL, 30, rc_ep, txbuf, tmid, rel_c, rel_n, lcltCon);
						int cnt = getInt_big(out,4);
						int rc_c = getInt_big(out,8);
						int offset = 44;
						if( cnt < 0 )
						{
							// A negative count other than -3 or -7 is raised with its errorCode
							// overwritten to -7.
							if( cnt != -3 && cnt != -7 )
							{
								XAException e = TXAMakeXAException.generateXAException("[PrdbXAResource.recover]", cnt);
								e.errorCode = -7;
								m_PublicTrace.traceOutPut();
								JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
								throw e;
							}
							XAException e = TXAMakeXAException.generateXAException("recover", "TRN RCV", rc_c, cnt);
							m_PublicTrace.traceOutPut();
							JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
							throw e;
						}
						// Each entry is 140 bytes, so 30 entries span offsets 44 to 4243 of the
						// 4844-byte reply.
						for (int i = 0; i < cnt; i++)
						{
							TXAChangeXid changeXid = new TXAChangeXid(out, offset);
							xid_vec.add(new PrdbXid(changeXid.getXIDformatID(),
									changeXid.getGtrid(),
									changeXid.getBqual(),
									m_PublicTrace));
							offset += 140;
						}
						// A short block ends the scan. Example: 65 in-doubt branches take three
						// requests, returning 30, 30 and 5. A block of exactly 30 always triggers
						// one more request, which may return 0.
						if( cnt < 30 )
						{
							rcvcmp = true;
						}
						else
						{
							rc_ep = TMNOFLAGS;
						}
						// The next request resumes from the position the server returned.
						rel_c = getInt_big(out,12);
						rel_n = getInt_big(out,16);
					}
					// Even TMSTARTRSCAN|TMENDRSCAN leaves status 1, so the scan stays open until a
					// later TMENDRSCAN or start scan.
					m_RecoverStatus = 1;
					break;
				}
				default:
				{
					XAException e = TXAMakeXAException.generateXAException("[PrdbXAResource.recover]", XAException.XAER_INVAL);
					m_PublicTrace.traceOutPut();
					JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
					throw e;
				}
			}
			
			Xid[] res_Xid;
			int size = xid_vec.size();
			// An empty scan yields a zero-length array.
			if (size > 0)
			{
				res_Xid = new Xid[size];
				for (int i = 0; i < size; i++)
				{
					res_Xid[i] = (Xid)xid_vec.elementAt(i);
				}
			}
			else 
			{
				res_Xid = new Xid[0];
			}
			
			if (m_PublicTrace.m_JDBCTrace)
			{
				m_PublicTrace.JDBCTraceStack(11, "[PrdbXAResource.recover]",
						"Return=" + res_Xid);
			}
			
			if( (m_TraceOut == true) && (m_TraceLevel >2))
			{
				JdbMethodTrace.stackData( 0, null, m_ObjectID, (byte)2, "recover", 
						new String[]{"Return="+res_Xid.toString()});					
			}
		
			return res_Xid;
		}
		catch ( RuntimeException e )
		{
			JdbMethodTrace.printRuntimeExceptionInfo(e, m_con_obj.m_Con);
			throw e;
		}
	}
	
	/**
	 * Rolls back the bound branch through m_cltCon once it has ended (status 3) or been prepared
	 * (status 4). Any other Xid goes through a separate connection and telegrams, mirroring
	 * commit's two paths. An active or suspended bound branch is refused with XAER_PROTO.
	 */
	public void rollback(Xid xid) throws XAException
	{
		String xidchk = null;
		String tmid = TXAConstant.PDTRN_TMID_EMP;
		
		try{
			if (JdbRas.m_MethodTrace)		JdbRas.methodTrace("[PrdbXAResource.rollback]");

			if( (m_TraceOut == true) && (m_TraceLevel >2))
			{
				if( xid != null )
					xidchk = xid.toString();
				JdbMethodTrace.stackData( 0, null, m_ObjectID, (byte)1, "rollback", 
						new String[]{"xid="+xidchk});					
			}
			
			if (m_PublicTrace.m_JDBCTrace)
			{
				m_PublicTrace.JDBCTraceStack(10, "[PrdbXAResource.rollback]",
						"xid=" + xid);
			}
			
			if (xid == null)
			{
				XAException e = TXAMakeXAException.generateXAException("[PrdbXAResource.rollback]", XAException.XAER_INVAL);
				m_PublicTrace.traceOutPut();
				JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
				throw e;
			}
			if (compareXid(xid) == true )
			{
				if( m_Xa_Status != 3 && m_Xa_Status != 4 )
				{
					XAException e = TXAMakeXAException.generateXAException("[PrdbXAResource.rollback]", XAException.XAER_PROTO);
					m_PublicTrace.traceOutPut();
					JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
					throw e;
				}
				if( m_cltCon == null || m_con_obj.m_Con == null )
				{
					XAException e = TXAMakeXAException.generateXAException("[PrdbXAResource.rollback]", XAException.XAER_PROTO);
					m_PublicTrace.traceOutPut();
					JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
					throw e;
				}
				// The same stale-connection check as in commit; a null current client connection
				// is let through.
				if( m_con_obj.m_Con.m_CltCon != null )
				{
					if( !m_cltCon.equals(m_con_obj.m_Con.m_CltCon) )
					{
						XAException e = TXAMakeXAException.generateXAException("[PrdbXAResource.rollback]", XAException.XAER_PROTO);
						m_PublicTrace.traceOutPut();
						JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
						throw e;
					}
				}
				try
				{
					// The argument 0 is passed as it stands.
					m_cltCon.rollback( 0 );
				}
				catch (CltException e)
				{
					int SQLcode = e.getSQLCode();
					// convRmrc yields 100 for SQLCODE -989 or -987 and -7 otherwise, and both of
					// those cases clear the Xid.
					int rmRC = convRmrc( SQLcode );
					String errmesg = e.getMessage() + "[PrdbXAResource.rollback]" ;
					m_con_obj.m_Con.fatalErrorActionPerform(e, errmesg);
					switch (rmRC){
						case -7:
							m_Xa_Status = pdtxa_RC_NOXA;
							clear_Xid();
							XAException e2 = TXAMakeXAException.generateXAException("rollback", "SQL ERR", SQLcode, rmRC, e, m_con_obj.m_Con);
							e2.setStackTrace(e.getStackTrace());
							m_PublicTrace.traceOutPut();
							JdbMethodTrace.printMethodTrace(e2, System.currentTimeMillis(), m_con_obj.m_Con);
							throw e2;
						case -3:
							m_Xa_Status = pdtxa_RC_NOXA;
							XAException e3 = TXAMakeXAException.generateXAException("rollback", "SQL ERR", SQLcode, rmRC, e, m_con_obj.m_Con);
							e3.setStackTrace(e.getStackTrace());
							m_PublicTrace.traceOutPut();
							JdbMethodTrace.printMethodTrace(e3, System.currentTimeMillis(), m_con_obj.m_Con);
							throw e3;
						case 100:
							m_Xa_Status = pdtxa_RC_NOXA;
							clear_Xid();
							XAException e5 = TXAMakeXAException.generateXAException("[PrdbXAResource.rollback]", rmRC, e, m_con_obj.m_Con);
							e5.setStackTrace(e.getStackTrace());
							m_PublicTrace.traceOutPut();
							JdbMethodTrace.printMethodTrace(e5, System.currentTimeMillis(), m_con_obj.m_Con);
							throw e5;
						default:
							XAException e4 = TXAMakeXAException.generateXAException("[PrdbXAResource.rollback]", rmRC, e, m_con_obj.m_Con);
							e4.setStackTrace(e.getStackTrace());
							m_PublicTrace.traceOutPut();
							JdbMethodTrace.printMethodTrace(e4, System.currentTimeMillis(), m_con_obj.m_Con);
							throw e4;
					}
				}
				
				int svrRC;
				try
				{
					svrRC = m_cltCon.getTrnRC();
				}
				catch (CltException e)
				{
					String errmesg = e.getMessage() + "[PrdbXAResource.rollback]" ;
					m_con_obj.m_Con.fatalErrorActionPerform(e, errmesg);
					XAException e6 = TXAMakeXAException.generateXAException("[PrdbXAResource.rollback]", XAException.XAER_RMERR, e, m_con_obj.m_Con);
					e6.setStackTrace(e.getStackTrace());
					m_PublicTrace.traceOutPut();
					JdbMethodTrace.printMethodTrace(e6, System.currentTimeMillis(), m_con_obj.m_Con);
					throw e6;
				}
				int trnRC = convTrnrc(svrRC);
				switch (trnRC)
				{
					case -7:
						m_Xa_Status = pdtxa_RC_NOXA;
						clear_Xid();
						XAException e1 = TXAMakeXAException.generateXAException("rollback", "SVR PROC", svrRC, trnRC);
						m_PublicTrace.traceOutPut();
						JdbMethodTrace.printMethodTrace(e1, System.currentTimeMillis());
						throw e1;
					// -4 resets the status but keeps the Xid bound. Every other mapped server
					// result clears it.
					case -4:
						m_Xa_Status = pdtxa_RC_NOXA;
						XAException e2 = TXAMakeXAException.generateXAException("rollback", "SVR PROC", svrRC, trnRC);
						m_PublicTrace.traceOutPut();
						JdbMethodTrace.printMethodTrace(e2, System.currentTimeMillis());
						throw e2;
					case -3:
						m_Xa_Status = pdtxa_RC_NOXA;
						clear_Xid();
						XAException e3 = TXAMakeXAException.generateXAException("rollback", "SVR PROC", svrRC, trnRC);
						m_PublicTrace.traceOutPut();
						JdbMethodTrace.printMethodTrace(e3, System.currentTimeMillis());
						throw e3;
					// 0 means success. 100 clears the branch too, but it is still raised as 100.
					case 0:
					case 100:
						m_Xa_Status = pdtxa_RC_NOXA;
						clear_Xid();
						if( trnRC == 100 ){
							XAException e10 = TXAMakeXAException.generateXAException("[PrdbXAResource.rollback]", trnRC);
							m_PublicTrace.traceOutPut();
							JdbMethodTrace.printMethodTrace(e10, System.currentTimeMillis());
							throw e10;
						}
						break;
					// 3: the branch is cleared and XAER_RMFAIL is reported.
					case 3:
						m_Xa_Status = pdtxa_RC_NOXA;
						clear_Xid();
						XAException e4 = TXAMakeXAException.generateXAException("rollback", "SVR PROC", svrRC, XAException.XAER_RMFAIL);
						m_PublicTrace.traceOutPut();
						JdbMethodTrace.printMethodTrace(e4, System.currentTimeMillis());
						throw e4;
					default:
						XAException e7 = TXAMakeXAException.generateXAException("[PrdbXAResource.rollback]", trnRC);
						m_PublicTrace.traceOutPut();
						JdbMethodTrace.printMethodTrace(e7, System.currentTimeMillis());
						throw e7;
				}
			}
			else
			{
				// the branch is not bound to this resource: roll it back through a separate connection
				byte[] txbuf = new byte[32];
				String dbHost = (String)m_con_obj.m_ConInfo.get("DBHOST");
				String envChk4 = (String)m_con_obj.m_Info.get("HiRDB_for_Java_ENV_VARIABLES");
				if( envChk4 == null ){
					try{
						envChk4 = System.getProperty("HiRDB_for_Java_ENV_VARIABLES");
					} catch( AccessControlException s_e ){
					}
				}
				int rel = 0;
				CltConnect lcltCon;
				try{
					lcltCon = new CltConnect(m_con_obj ,dbHost, rel, m_EnvGroupPath,envChk4 );
				}
				catch (CltException e)
				{
					String errmesg = e.getMessage() + "[PrdbXAResource.rollback]" ;
					m_con_obj.m_Con.fatalErrorActionPerform(e, errmesg);
					XAException e9 = TXAMakeXAException.generateXAException("rollback", "TXA DRIV", -1, XAException.XAER_PROTO, e, m_con_obj.m_Con);
					e9.setStackTrace(e.getStackTrace());
					m_PublicTrace.traceOutPut();
					JdbMethodTrace.printMethodTrace(e9, System.currentTimeMillis(), m_con_obj.m_Con);
					throw e9;
				}
				if( lcltCon.m_cltenv.m_tmid != null ){
					tmid = lcltCon.m_cltenv.m_tmid;
				}
				byte[] out = createTelegram("RO", xid, 0, 0, txbuf, tmid, 0, 0, lcltCon);
				int rc = getInt_big(out,4);
				int rc_c = getInt_big(out,8);
				// -3, -7 and -4 are raised with their detail code as TRN ROLB, and other nonzero
				// codes are raised as they are. Unlike commit, no error is held back until after
				// the wait.
				if( rc != 0 )
				{
					if( rc != -3 && rc != -7 && rc != -4 )
					{
						XAException e = TXAMakeXAException.generateXAException("[PrdbXAResource.rollback]", rc);
						m_PublicTrace.traceOutPut();
						JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
						throw e;
					}
					XAException e = TXAMakeXAException.generateXAException("rollback", "TRN ROLB", rc_c, rc);
					m_PublicTrace.traceOutPut();
					JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
					throw e;
				}
				// As in commit, reply bytes 12-43 go back in the following wait telegrams.
				System.arraycopy(out,12,txbuf,0,32);
				
				// poll until the server no longer reports the rollback as in progress
				int rc_w;
				int ds_w;
				// The same 5-second poll as in commit, repeated while the wait result is 4.
				do
				{
					byte[] waitbuf = createTelegram("WA", xid, 0, 0, txbuf, tmid, 0, 0, lcltCon);
					rc_w = getInt_big(waitbuf,4);
					ds_w = getInt_big(waitbuf,8);
					if( rc_w == 4 )
					{
						try{
							Thread.sleep(5000L);
						}catch(InterruptedException s_e)
						{
							XAException e = TXAMakeXAException.generateXAException("rollback", "TXA DRIV", -2, XAException.XAER_RMFAIL);
							e.setStackTrace(s_e.getStackTrace());
							m_PublicTrace.traceOutPut();
							JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
							throw e;
						}
					}
				} while( rc_w == 4 );
				
				if( rc_w == -3 || rc_w == -7 )
				{
					XAException e = TXAMakeXAException.generateXAException("rollback", "TRN WAIT", ds_w, rc_w);
					m_PublicTrace.traceOutPut();
					JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
					throw e;
				}
				// Any remaining nonzero result fails, and 0 with any detail is success.
				if( rc_w != 0 ){
					XAException e2 = TXAMakeXAException.generateXAException("[PrdbXAResource.rollback]", rc_w);
					m_PublicTrace.traceOutPut();
					JdbMethodTrace.printMethodTrace(e2, System.currentTimeMillis());
					throw e2;
				}
			}
			
			if (m_PublicTrace.m_JDBCTrace)
			{
				m_PublicTrace.JDBCTraceStack(11, "[PrdbXAResource.rollback]");
			}
			if( (m_TraceOut == true) && (m_TraceLevel >2))
			{
				JdbMethodTrace.stackData( 0, null, m_ObjectID, (byte)2, "rollback", null);
			}
		}
		catch ( RuntimeException e )
		{
			JdbMethodTrace.printRuntimeExceptionInfo(e, m_con_obj.m_Con);
			throw e;
		}
	}
	
	/**
	 * Ignores seconds, returns false and leaves m_TimeOut unchanged.
	 */
	public boolean setTransactionTimeout(int seconds) throws XAException
	{
		if (JdbRas.m_MethodTrace)		JdbRas.methodTrace("[PrdbXAResource.setTransactionTimeout]");
		
		if (m_PublicTrace.m_JDBCTrace)
		{
			m_PublicTrace.JDBCTraceStack(10, "[PrdbXAResource.setTransactionTimeout]",
				"seconds=" + seconds);
		}
		if (m_PublicTrace.m_JDBCTrace)
		{
			m_PublicTrace.JDBCTraceStack(11, "[PrdbXAResource.setTransactionTimeout]");
		}
		
		return false;
	}
	
	/**
	 * Maps the branch status for other classes. Active (1) or prepared (4) gives pdtxa_RC_XA, idle
	 * (0) gives pdtxa_RC_NOXA_NOTRN, and suspended (2) or ended (3) gives pdtxa_RC_NOXA. Example:
	 * after end(TMSUSPEND) the result is 0.
	 */
	protected int getTransactionMode()
	{
		if (JdbRas.m_MethodTrace)		JdbRas.methodTrace("[PrdbXAResource.getTransactionMode]");
		
		int result;
		if (m_Xa_Status == pdtxa_RC_XA ||
				m_Xa_Status == 4)
		{
			result =  pdtxa_RC_XA;
		}
		else if (m_Xa_Status == pdtxa_RC_NOXA)
		{
			result =  pdtxa_RC_NOXA_NOTRN;
		}
		else
		{
			result =  pdtxa_RC_NOXA;
		}
		return result;
	}
	
	/**
	 * Votes on the bound branch after end (status 3). It returns 0 and moves to status 4 when the
	 * server prepared the branch, or returns 3 with the branch cleared; these match
	 * XAResource.XA_OK and XA_RDONLY. An Xid other than the bound one gives XAER_PROTO here, not
	 * XAER_NOTA.
	 */
	public int prepare(Xid xid) throws XAException
	{
		String xidchk = null;
		int trnRC;

		try{
			if (JdbRas.m_MethodTrace)		JdbRas.methodTrace("[PrdbXAResource.prepare]");
			
			if( (m_TraceOut == true) && (m_TraceLevel >2))
			{
				if( xid != null )
					xidchk = xid.toString();
				JdbMethodTrace.stackData( 0, null, m_ObjectID, (byte)1, "prepare", 
						new String[]{"xid="+xidchk});					
			}
			
			if (m_PublicTrace.m_JDBCTrace)
			{
				m_PublicTrace.JDBCTraceStack(10, "[PrdbXAResource.prepare]",
						"xid=" + xid);
			}
			
			if (xid == null)
			{
				XAException e = TXAMakeXAException.generateXAException("[PrdbXAResource.prepare]", XAException.XAER_INVAL);
				m_PublicTrace.traceOutPut();
				JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
				throw e;
			}
			if( compareXid(xid) == false )
			{
				XAException e = TXAMakeXAException.generateXAException("[PrdbXAResource.prepare]", XAException.XAER_PROTO);
				m_PublicTrace.traceOutPut();
				JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
				throw e;
			}
			// Prepare is allowed only after end with TMSUCCESS or TMFAIL; a suspended branch must
			// be resumed and ended first.
			if( m_Xa_Status != 3 )
			{
				XAException e = TXAMakeXAException.generateXAException("[PrdbXAResource.prepare]", XAException.XAER_PROTO);
				m_PublicTrace.traceOutPut();
				JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
				throw e;
			}
			if( m_cltCon == null || m_con_obj.m_Con == null )
			{
				XAException e = TXAMakeXAException.generateXAException("[PrdbXAResource.prepare]", XAException.XAER_PROTO);
				m_PublicTrace.traceOutPut();
				JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
				throw e;
			}
			if( m_con_obj.m_Con.m_CltCon != null )
			{
				if( !m_cltCon.equals(m_con_obj.m_Con.m_CltCon) )
				{
					XAException e = TXAMakeXAException.generateXAException("[PrdbXAResource.prepare]", XAException.XAER_PROTO);
					m_PublicTrace.traceOutPut();
					JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
					throw e;
				}
			}

			try
			{
				// Asks the server over the branch's client connection; the outcome is read next
				// through getTrnRC.
				m_cltCon.prepareCommit();
			}
			catch (CltException e)
			{
				int SQLcode = e.getSQLCode();
				int rmRC = convRmrc( SQLcode );
				String errmesg = e.getMessage() + "[PrdbXAResource.prepare]" ;
				m_con_obj.m_Con.fatalErrorActionPerform(e, errmesg);
				switch (rmRC)
				{
					case -7:
						m_Xa_Status = pdtxa_RC_NOXA;
						clear_Xid();
						XAException e2 = TXAMakeXAException.generateXAException("prepare", "SQL ERR", SQLcode, rmRC, e, m_con_obj.m_Con);
						e2.setStackTrace(e.getStackTrace());
						m_PublicTrace.traceOutPut();
						JdbMethodTrace.printMethodTrace(e2, System.currentTimeMillis(), m_con_obj.m_Con);
						throw e2;
					case -3:
						XAException e4 = TXAMakeXAException.generateXAException("prepare", "SQL ERR", SQLcode, rmRC, e, m_con_obj.m_Con);
						e4.setStackTrace(e.getStackTrace());
						m_PublicTrace.traceOutPut();
						JdbMethodTrace.printMethodTrace(e4, System.currentTimeMillis(), m_con_obj.m_Con);
						throw e4;
					case 100:
						m_Xa_Status = pdtxa_RC_NOXA;
						clear_Xid();
						XAException e3 = TXAMakeXAException.generateXAException("prepare", "SQL ERR", SQLcode, rmRC, e, m_con_obj.m_Con);
						e3.setStackTrace(e.getStackTrace());
						m_PublicTrace.traceOutPut();
						JdbMethodTrace.printMethodTrace(e3, System.currentTimeMillis(), m_con_obj.m_Con);
						throw e3;
					default:
						XAException e6 = TXAMakeXAException.generateXAException("[PrdbXAResource.prepare]", rmRC, e, m_con_obj.m_Con);
						e6.setStackTrace(e.getStackTrace());
						m_PublicTrace.traceOutPut();
						JdbMethodTrace.printMethodTrace(e6, System.currentTimeMillis(), m_con_obj.m_Con);
						throw e6;
				}
			}
			
			int svrRC;
			try
			{
				svrRC = m_cltCon.getTrnRC();
			}
			catch (CltException e)
			{
				String errmesg = e.getMessage() + "[PrdbXAResource.prepare]" ;
				m_con_obj.m_Con.fatalErrorActionPerform(e, errmesg);
				XAException e3 = TXAMakeXAException.generateXAException("[PrdbXAResource.prepare]", XAException.XAER_RMERR, e, m_con_obj.m_Con);
				e3.setStackTrace(e.getStackTrace());
				m_PublicTrace.traceOutPut();
				JdbMethodTrace.printMethodTrace(e3, System.currentTimeMillis(), m_con_obj.m_Con);
				throw e3;
			}
			trnRC = convTrnrc(svrRC);

			switch (trnRC)
			{
				case -7:
					m_Xa_Status = pdtxa_RC_NOXA;
					clear_Xid();
					XAException e1 = TXAMakeXAException.generateXAException("prepare", "SVR PROC", svrRC, trnRC);
					m_PublicTrace.traceOutPut();
					JdbMethodTrace.printMethodTrace(e1, System.currentTimeMillis());
					throw e1;
				case -4:
					// the branch is read-only
					m_Xa_Status = pdtxa_RC_NOXA;
					clear_Xid();
					// Returned as 3, the same value as in the 910 case, with the status and Xid
					// already cleared.
					trnRC = 3;
					break;
				case -3:
					XAException e3 = TXAMakeXAException.generateXAException("prepare", "SVR PROC", svrRC, trnRC);
					m_PublicTrace.traceOutPut();
					JdbMethodTrace.printMethodTrace(e3, System.currentTimeMillis());
					throw e3;
				// 0 means prepared: commit(xid, false) and rollback now accept the branch.
				case 0:
					m_Xa_Status = 4;
					break;
				// 3, from server code 910, is returned as it is, with the branch cleared.
				case 3:
					m_Xa_Status = pdtxa_RC_NOXA;
					clear_Xid();
					break;
				case 100:
					m_Xa_Status = pdtxa_RC_NOXA;
					clear_Xid();
					XAException e4 = TXAMakeXAException.generateXAException("prepare", "SVR PROC", svrRC, trnRC);
					m_PublicTrace.traceOutPut();
					JdbMethodTrace.printMethodTrace(e4, System.currentTimeMillis());
					throw e4;
				default:
					XAException e2 = TXAMakeXAException.generateXAException("[PrdbXAResource.prepare]", trnRC);
					m_PublicTrace.traceOutPut();
					JdbMethodTrace.printMethodTrace(e2, System.currentTimeMillis());
					throw e2;
			}

			if (m_PublicTrace.m_JDBCTrace)
			{
				m_PublicTrace.JDBCTraceStack(11, "[PrdbXAResource.prepare]");
			}
			if( (m_TraceOut == true) && (m_TraceLevel >2))
			{
				JdbMethodTrace.stackData( 0, null, m_ObjectID, (byte)2, "prepare", null);
			}	
		}
		catch ( RuntimeException e )
		{
			// Unlike the other methods, this one logs the runtime failure without a connection.
			JdbMethodTrace.printRuntimeExceptionInfo(e, null);
			throw e;
		}
		// Only 0 or 3 reach this line.
		return trnRC;
	}
	
	/**
	 * Returns the path parsed in the constructor. The declared XAException is never raised here.
	 */
	protected String getEnvGroup() throws XAException
	{
		return m_EnvGroupPath;
	}
	
	/**
	 * Compares by value against the bound Xid: false when none is bound, otherwise the format id
	 * and both byte arrays must match. Every caller rejects a null argument first, because it is
	 * dereferenced here.
	 */
	private boolean compareXid(Xid xid)
	{
		if (JdbRas.m_MethodTrace)		JdbRas.methodTrace("[PrdbXAResource.compareXid]");
		
		if( m_Xid == null )
			return false;
		if( m_Xid.getGlobalTransactionId().length != xid.getGlobalTransactionId().length )
			return false;
		if( m_Xid.getBranchQualifier().length != xid.getBranchQualifier().length )
			return false;
		if( m_Xid.getFormatId() != xid.getFormatId() )
			return false;
		if( !Arrays.equals(m_Xid.getGlobalTransactionId(), xid.getGlobalTransactionId()) )
			return false;
		if( !Arrays.equals(m_Xid.getBranchQualifier(), xid.getBranchQualifier()) )
			return false;
		return true;
	}
	
	// maps a server transaction return code to an XA return code
	private int convTrnrc(int trnrc)
	{
		// Example: server code -909 gives -4, -902 gives 100, 910 gives 3, 0 stays 0, and any
		// other value, say 5, becomes -7.
		if (JdbRas.m_MethodTrace)		JdbRas.methodTrace("[PrdbXAResource.convTrnrc]");
		
		switch (trnrc)
		{
			case -909:
				return -4;
			case -902:
				return 100;
			case 0:
				return 0;
			case 910:
				return 3;
			default:
				return -7;
		}
	}
	
	// maps an SQLCODE to an XA return code
	private int convRmrc(int sqlcode)
	{
		// Only -989 and -987 become 100; every other SQLCODE, including 0, becomes -7.
		if (JdbRas.m_MethodTrace)		JdbRas.methodTrace("[PrdbXAResource.convRmrc]");
		
		switch (sqlcode)
		{
			case -989:
			case -987:
				return 100;
			default:
				return -7;
		}
	}
	
	/**
	 * Accepts a byte form of 6 to 256 bytes whose first byte is nonzero and whose fifth byte is
	 * '+' or '*'. Anything longer throws STR_OVR with errorCode -5, and anything else returns
	 * false. Example: "ABCD+x" passes, while "ABCD" and "ABCDEx" fail.
	 */
	private boolean xaopenstrFmtChk(byte[] openstr) throws XAException
	{
		if (JdbRas.m_MethodTrace)		JdbRas.methodTrace("[PrdbXAResource.xaopenstrFmtChk]");
		
		if( openstr.length > 256 )
		{
			XAException e = new XAException("STR_OVR");
			e.errorCode = -5;
			m_PublicTrace.traceOutPut();
			JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
			throw e;
		}
		if( openstr.length > 5 )
		{
			// a 4-byte id followed by '+' or '*'
			if( openstr[0] != 0 && (openstr[4] == '+' || openstr[4] == '*') )
				return true;
			return false;
		}
		// Five bytes or fewer leave no room for the id, the separator and at least one byte of
		// path.
		return false;
	}
	
	/**
	 * Builds a 208-byte request, sends it with callServerDirect over the given connection and
	 * returns the 4844-byte reply, from which callers read result codes at offsets 4 and 8. A
	 * CltException runs fatal-error handling on the XA connection's physical connection and
	 * becomes XAER_RMFAIL, carrying lcltCon's call return code.
	 */
	private byte[] createTelegram(String kind, Xid xid, int count, int flags, byte[] txbuf, String tmid,
			int rel_c, int rel_n, CltConnect lcltCon) throws XAException
	{
		byte[] send = new byte[208];
		// The two-character kind fills bytes 0-1, and a short 1 follows at offset 2.
		System.arraycopy(kind.getBytes(), 0, send, 0, kind.length());
		putShort_big((short)1, send, 2);
		// With no Xid, bytes 4-143 stay zero.
		if( xid != null )
		{
			putInt_big(xid.getFormatId(), send, 4);
			putInt_big(xid.getGlobalTransactionId().length, send, 8);
			putInt_big(xid.getBranchQualifier().length, send, 12);
			TXAChangeXid changeXid = new TXAChangeXid(xid.getFormatId(), xid.getGlobalTransactionId(),
					xid.getBranchQualifier());
			// Skips the first 12 bytes of the converted data and places the rest from offset 16,
			// right after the format id and the two lengths written above.
			System.arraycopy(changeXid.getXASendData(), 12, send, 16, changeXid.getXASendData().length - 12);
		}
		// Count and flags are both 0 except in recover's scan requests, which send 30 and
		// TMSTARTRSCAN or TMNOFLAGS.
		putInt_big(count, send, 144);
		putInt_big(flags, send, 148);
		// txbuf must hold at least 32 bytes; every caller passes its own 32-byte block.
		System.arraycopy(txbuf, 0, send, 152, 32);
		// A tmid shorter than 4 bytes is zero-padded; only the first 4 bytes are sent.
		byte[] tmidbuf = tmid.getBytes();
		System.arraycopy(tmidbuf, 0, send, 184, Math.min(tmidbuf.length, 4));
		// The fixed int and the open-string id from the constructor fill bytes 188-195, and bytes
		// 196-207 stay zero.
		System.arraycopy(m_exid, 152, send, 188, 4);
		System.arraycopy(m_exid, 156, send, 192, 4);
		int recvlen = 4844;
		byte[] recv = new byte[recvlen];
		// Scan requests overwrite bytes 156-163 of the copied block with the resume position; the
		// block's first int, at 152, is kept.
		if( kind == "RC" )
		{
			putInt_big(rel_c, send, 156);
			putInt_big(rel_n, send, 160);
		}
		try
		{
			lcltCon.callServerDirect("_pdrdm", send, 208, recv, recvlen, 8);
			return recv;
		}
		catch (CltException e)
		{
			String errmesg = e.getMessage() + "[PrdbXAResource.createTelegram]" ;
			m_con_obj.m_Con.fatalErrorActionPerform(e, errmesg);
			XAException e1 = TXAMakeXAException.generateXAException("createTelegram", "RPC CALL",
					lcltCon.m_callSrvDirect_RC, XAException.XAER_RMFAIL, e, m_con_obj.m_Con);
			e1.setStackTrace(e.getStackTrace());
			m_PublicTrace.traceOutPut();
			JdbMethodTrace.printMethodTrace(e1, System.currentTimeMillis(), m_con_obj.m_Con);
			throw e1;
		}
	}
	
	/**
	 * Unbinds the branch: m_Xid becomes null, so compareXid returns false for every Xid, and bytes
	 * 8-19 of m_exid are set to 0xFF. The tag, TM id and open-string bytes are left in place for
	 * the next start.
	 */
	private void clear_Xid()
	{
		Arrays.fill(m_exid, 8, 12, (byte)-1);
		Arrays.fill(m_exid, 12, 16, (byte)-1);
		Arrays.fill(m_exid, 16, 20, (byte)-1);
		m_Xid = null;
	}
}
