package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;

public class PrdbPreparedStatement extends PrdbStatement implements PreparedStatement{

    String m_SQL;
    Object[] m_Param;
    boolean[] m_ParamFlg;
    boolean[] m_ParamErr;
    String[] m_ErrMsg;
    int m_ParamErrCnt;
    ArrayList m_BatchParam;
    ArrayList m_BatchFlg;
    boolean m_Batch1stFlg;
    int m_PrmCnt;
    boolean m_batchType;
    boolean[] m_batchType2;
    boolean m_batchType3;
    int[] m_InParamList = null;

    public synchronized void setObject(int parameterIndex, Object x,
            int targetSqlType) throws SQLException {
    	final String TRACE_NAME = "[PrdbPreparedStatement.setObject(2)]";

    	if (JdbRas.m_MethodTrace) JdbRas.methodTrace(TRACE_NAME);

    	if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10, TRACE_NAME,
					"parameterIndex=" + parameterIndex,
					"x=" + x,
					"targetSqlType=" + targetSqlType);
        }
        try {
    		 // A null connection is reported the same way as a closed one.
    		 if (m_Con.m_IsClosed) throw
    		 super.generateClosedSQLException(TRACE_NAME);
        	}catch(NullPointerException np_exp){
    		 throw super.generateClosedSQLException(TRACE_NAME);
    	}
        setObject(parameterIndex, x, targetSqlType, 0);
        if (m_PublicTrace.m_JDBCTrace) {
	    	m_PublicTrace.JDBCTraceStack(11, TRACE_NAME);
		}
    }

    public synchronized void setObject(int parameterIndex,
            Object x) throws SQLException {
    	final String TRACE_NAME = "[PrdbPreparedStatement.setObject(3)]";
    	int paramIndx = parameterIndex;
    	if (JdbRas.m_MethodTrace) JdbRas.methodTrace(TRACE_NAME);

    	if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10, TRACE_NAME,
					"parameterIndex=" + parameterIndex,
					"x=" + x);
        }
        try {
    		 if (m_Con.m_IsClosed) throw
    		 super.generateClosedSQLException(TRACE_NAME);
    	}catch(NullPointerException np_exp){
    		 throw super.generateClosedSQLException(TRACE_NAME);
    	}
        int       sqlType;
        // A null value carries no type, so it is bound as VARCHAR unless the array rule below
        // changes it.
        if (x == null) {
            sqlType = Types.VARCHAR;
        } else {
            sqlType = getObjectType(x);
        }
        
        // For call statements, m_InParamList maps the caller's index to an input-variable
        // position, and 0 marks an OUT-only parameter. An index outside the list is reported as
        // invalid.
        if (m_CallFlg) {
	        try{
		        	paramIndx = m_InParamList[parameterIndex - 1];
		        }
		        catch(Exception aiob){
		        	String Msg = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex +
		        		TRACE_NAME;
		        	m_PublicTrace.traceOutPut();
		        	throw JdbMakeException.generateSQLException(
							Msg, "R2400", -1020413);
		        }
		        if (paramIndx == 0) {
		        	Object[] msg_param = new Object[2];
		        	msg_param[0] = new Integer(parameterIndex);
		        	msg_param[1] = "OUT";
		    	String errmsg = JdbMakeMsg.getMsg(
		    		"KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}",
		    		msg_param, TRACE_NAME);
		    	m_PublicTrace.traceOutPut();
		        	throw JdbMakeException.generateSQLException(errmsg, "R2400", -1020509);
		        }
		}
		try{
			// array-bound input variables take byte arrays as TINYINT / VARBINARY
			if((m_CltSec.getInVarXdim(paramIndx)) > 1){
			if(x instanceof byte[]){
				sqlType = Types.TINYINT;
			}else if(x instanceof byte[][]){
				sqlType = Types.VARBINARY;
			}
			}
		}catch(ArrayIndexOutOfBoundsException aiob){
			String Msg = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex +
					TRACE_NAME;
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(Msg,
					"R2400",
					-1020413);
		}catch(NullPointerException npe){
			String Msg = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex +
					TRACE_NAME;
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(Msg,
					"R2400",
					-1020413);
		}
		
        setObject(parameterIndex, x, sqlType, 0);
        if (m_PublicTrace.m_JDBCTrace) {
	    	m_PublicTrace.JDBCTraceStack(11, TRACE_NAME);
		}
    }

    public synchronized boolean execute() throws SQLException {
		final String TRACE_NAME = "[PrdbPreparedStatement.execute]";
		
		String stmtname = null;
		int    sectionno = 0;
		
		try {
		if(JdbRas.m_MethodTrace) JdbRas.methodTrace(TRACE_NAME);
		
		if ((m_TraceOut) &&
					(!(m_InnerCall2 || m_InnerCall) || (m_TraceLevel > 4)) ) {
			if (!m_OtherSql && null != m_CltSec) {
				sectionno = m_CltSec.getSectionNo();
			}
			stmtname = "execute(1)";
			if (m_CallFlg) {
				stmtname = "super." + stmtname;
			}
			
			String m_param_data[] = new String[1];
			m_param_data[0] = "[SQL]=" + m_SQL;
			JdbMethodTrace.stackData(sectionno,
											m_ServerId,
											m_ObjectID,
											(byte) 1,
											stmtname,
											m_param_data);
		}

        if (m_PublicTrace.m_JDBCTrace) {
	    	m_PublicTrace.JDBCTraceStack(10, TRACE_NAME);
		}
		
		try {
			if(m_Con.m_IsClosed) throw
				super.generateClosedSQLException(TRACE_NAME);
		}catch(NullPointerException np_exp){
			throw super.generateClosedSQLException(TRACE_NAME);
		}
		
		try {
			super.closeResultSet();
			// After execute(String) has run other SQL, or after an autocommit update has set
			// m_SQLStatus, m_SQL must be prepared again before its parameters are bound.
			if (m_OtherSql) {
				super.prepare(m_SQL);
				m_OtherSql = false;
				m_SQLStatus = false;
			}
			if (m_SQLStatus) {
				super.prepare(m_SQL);
				m_SQLStatus = false;
			}
			super.clearWarnings();
			m_UpdateCount = -1;
			
			//1st parameter check
			for (int i = 0; i < m_PrmCnt; i++) {
				// Every parameter from 1 to m_PrmCnt must be set. With zero parameters, the check
				// does nothing.
				if (!m_ParamFlg[i]) {
					String Msg = "KFPJ20411-E Not set parameter,index=" + (i+1) +
							TRACE_NAME;
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(Msg,
							"R2400",
							-1020411);
					}
				}
				
			if (m_IsQuery) {
				CltResultSet cltResultSet = m_CltSec.execQuery(m_Param, m_Request);
				// With open timing 'E' and m_Request 0, the cursor is opened inside execute, and
				// the transaction flag is set at once.
				if (m_Con.m_cursorOpenTiming == 'E' && m_Request == 0){
					cltResultSet.open();
					m_Con.setTransactionFlag();
				}
				m_ResultSet = new PrdbResultSet(cltResultSet, this, m_PublicTrace);
				m_UpdateCount = -1;
			}else{
				// Holding the connection lock keeps the update and the transaction flag together
				// with respect to other statements sharing the connection.
				synchronized(m_Con){	//Lock Connection
				m_UpdateCount = m_CltSec.execute(m_Param);
				m_Con.setTransactionFlag();
				}
				
				if(m_Con.m_DABexecuteSQLnochk == true){
					//AfterSQL Error Check on
					CltResultSetEmpty cltResultSet = new CltResultSetEmpty(m_Con.m_CltCon);
					m_ResultSet = new PrdbResultSet(cltResultSet, this, m_PublicTrace);
				}

				//if result=update and parentAutocommit
				if(m_Con.autocommit() == true){
					if(m_Con.m_ExHolderCursor == false){
						m_SQLStatus=true;
					}
				}
			}
		}
		catch (CltException cex) {
			String Msg = cex.getMessage() + TRACE_NAME;
			m_PublicTrace.traceOutPut();
			SQLException sqle = JdbMakeException.generateSQLException(Msg, cex, m_Con);
			m_Con.fatalErrorActionPerform(sqle);
			throw sqle;
		}
		
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(11, TRACE_NAME, "Return=" + m_IsQuery);
		}
		
		if ((m_TraceOut) &&
			(!(m_InnerCall2 || m_InnerCall) || (m_TraceLevel > 4)) ) {
			String m_param_data[] = new String[1];
			m_param_data[0] = "Return=" + m_IsQuery;
			JdbMethodTrace.stackData(m_CltSec.getSectionNo(),
											m_ServerId,
											m_ObjectID,
											(byte) 2,
											stmtname,
											m_param_data);
		}
	     }catch(RuntimeException rte) {
			// Runtime exceptions are reported only from the outermost call, so nested calls do not
			// print them twice.
			if (!(m_InnerCall2 || m_InnerCall)) {
				JdbMethodTrace.printRuntimeExceptionInfo(rte, m_Con);
			}
			throw rte;
	     }
		return m_IsQuery;
    }

    public synchronized boolean execute(String sql) throws SQLException {
		final String TRACE_NAME = "[PrdbPreparedStatement.execute(2)]";
		m_OtherSql = false;
		try {
		if (JdbRas.m_MethodTrace) JdbRas.methodTrace(TRACE_NAME);

		if (m_TraceOut) {
			String m_param_data[] = new String[1];
			m_param_data[0] = "sql=" + sql;
			JdbMethodTrace.stackData(0,
										m_ServerId,
										m_ObjectID,
										(byte) 1,
										"execute(2)",
										m_param_data);
			// m_InnerCall keeps the parent's trace from duplicating this entry, and it is reset in
			// the finally block.
			m_InnerCall = true;
		}

		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10, TRACE_NAME, "sql=" + sql);
		}
		try{
			// m_OtherSql becomes true even if the statement fails, so the next execute() or
			// executeBatch() prepares m_SQL again.
			super.execute(sql);
		}finally{
			   m_OtherSql = true;
			   m_InnerCall = false;
		}

		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(11, TRACE_NAME, "Return=" + m_IsQuery);
		}

		if (m_TraceOut) {
			String m_param_data[] = new String[1];
			m_param_data[0] = "Return=" + m_IsQuery;
			JdbMethodTrace.stackData(m_CltSec.getSectionNo(),
										m_ServerId,
										m_ObjectID,
										(byte) 2,
										"execute(2)",
										m_param_data);
		}

	     }catch(RuntimeException rte) {
	     		JdbMethodTrace.printRuntimeExceptionInfo(rte, m_Con);
			throw rte;
	     }
		return m_IsQuery;
    }

    public synchronized void addBatch() throws SQLException {
    	final String TRACE_NAME = "[PrdbPreparedStatement.addBatch]";

		if (JdbRas.m_MethodTrace) JdbRas.methodTrace(TRACE_NAME);

		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10, TRACE_NAME);
		}

		// With no parameters, the statement is queued as its SQL text. That path also clears
		// m_batchType, so the array path is never used for it.
		if (m_PrmCnt == 0) {
			try{
				m_InnerCall = true;
				addBatch(m_SQL);
			}finally{
				   m_InnerCall = false;
			}
		}
		else {
			try {
    			if (m_Con.m_IsClosed) throw
    			 super.generateClosedSQLException(TRACE_NAME);
			}catch(NullPointerException np_exp){
    			throw super.generateClosedSQLException(TRACE_NAME);
	    	}
			// Errors recorded by earlier setters block the entry. The SQL code of each flagged
			// input is reset, and only the first stored message is thrown.
			if ( m_ParamErrCnt > 0 ) {
				String Msg = null;
				for ( int i = 0 ; i < m_PrmCnt ; i++ ) {
					if (m_ParamErr[i]) {
						m_CltSec.resetInVarSQLcod(i+1);
						if ( Msg == null ) {
							Msg = m_ErrMsg[i];
						}
					}
				}
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(
					Msg,
					"R2400",
					-1020431);
			}

			//1st parameter check
			if (!m_Batch1stFlg) {
				String Msg ;
				for ( int i = 0 ; i < m_PrmCnt ; i++ ) {
					if (!m_ParamFlg[i]) {
						if ( m_CallFlg ) {
							Msg = "KFPJ20411-E Not set parameter,index=" + getINPrmNo(i+1) +
									TRACE_NAME;
						}
						else {
							Msg = "KFPJ20411-E Not set parameter,index=" + (i+1) +
									TRACE_NAME;
						}
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(Msg,
								"R2400",
								-1020411);
					}
				}
				m_Batch1stFlg = true;
			}
			// One input whose m_batchType2 flag is false turns off the array path for the whole
			// batch, and only clearBatch turns it back on.
			if (m_batchType) {
				for (int i = 0; i < m_PrmCnt; i++) {
					if (m_batchType2[i] == false) {
						m_batchType = false;
						break;
					}
				}
			}
			
			// The limit is checked before the increment, so m_BatchEntry never wraps past
			// Integer.MAX_VALUE.
			if (Integer.MAX_VALUE == m_BatchEntry) {
				String Msg = "KFPJ20309-E Number of registration exceeded max entry" + TRACE_NAME;
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(Msg,
						"R2400",
						-1020309);
			}

			if (m_BatchParam == null) {
				m_BatchParam = new ArrayList(256);
			}

			// The parameter array is copied so that later setter calls do not alter this entry,
			// but the values themselves are shared. A NullPointerException means m_Param was never
			// allocated, which is reported as parameter 1 unset.
			Object[]       ParamTemp = new Object[m_PrmCnt];
			try {
				for (int i = 0; i<m_PrmCnt; i++) {
					ParamTemp[i] = m_Param[i];
				}
			} catch (NullPointerException e) {
				String Msg = "KFPJ20411-E Not set parameter,index=1" +
						TRACE_NAME;
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(Msg,
						"R2400",
						-1020411);
			}
			m_BatchParam.add(ParamTemp);

			if (m_BatchFlg == null) {
				m_BatchFlg = new ArrayList(256);
			}
			// m_BatchFlg records the kind of every entry in order, across both addBatch forms.
			m_BatchFlg.add(JdbConst.BATCH_PREPARED_OBJ);

			m_BatchEntry++;
		}

        if (m_PublicTrace.m_JDBCTrace) {
	    	m_PublicTrace.JDBCTraceStack(11, TRACE_NAME);
		}
	}

    public synchronized void addBatch(String sql) throws SQLException {
    	final String TRACE_NAME = "[PrdbPreparedStatement.addBatch(2)]";
    	try {
			if (JdbRas.m_MethodTrace) JdbRas.methodTrace(TRACE_NAME);

		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10, TRACE_NAME, "sql=" + sql);
		}

		if ((m_TraceOut) && (!m_InnerCall || (m_TraceLevel > 4)) ) {
				String m_param_data[] = new String[1];
			m_param_data[0] = "sql=" + sql;
			JdbMethodTrace.stackData(0,
										m_ServerId,
										m_ObjectID,
										(byte) 1,
										"addBatch(2)",
									   m_param_data);
		}
		try{
			m_InnerCall2 = true;
			super.addBatch(sql);
		}finally{
			   m_InnerCall2 = false;
		}
		m_batchType = false;		// SQL batch active

		if (m_BatchFlg == null) {
			m_BatchFlg = new ArrayList(256);
		}
		m_BatchFlg.add(JdbConst.BATCH_STATEMENT_OBJ);

			if (m_PublicTrace.m_JDBCTrace) {
		    		m_PublicTrace.JDBCTraceStack(11, TRACE_NAME);
			}
		if ((m_TraceOut) && (!m_InnerCall || (m_TraceLevel > 4)) ) {
					JdbMethodTrace.stackData(m_CltSec.getSectionNo(),
											m_ServerId,
											m_ObjectID,
											(byte) 2,
											"addBatch(2)",
											null);
		}
	     }catch(RuntimeException rte) {
			if (!m_InnerCall) {
				JdbMethodTrace.printRuntimeExceptionInfo(rte, m_Con);
			}
			throw rte;
	     }
    }

    public synchronized void clearBatch() throws SQLException {
    	final String TRACE_NAME = "[PrdbPreparedStatement.clearBatch]";
    	try {
			if (JdbRas.m_MethodTrace) JdbRas.methodTrace(TRACE_NAME);

        		if (m_PublicTrace.m_JDBCTrace) {
	    	m_PublicTrace.JDBCTraceStack(10, TRACE_NAME);
		}

		if ((m_TraceOut) && (!m_InnerCall || (m_TraceLevel > 4)) &&
			(m_TraceLevel != 1)) {
			JdbMethodTrace.stackData(0,
										m_ServerId,
										m_ObjectID,
										(byte) 1,
										"clearBatch",
										null);
		}

	       // When SQL strings were queued, the parent clears them; otherwise only the
	       // closed-connection check runs.
	       if (m_BatchSQL != null) {
			super.clearBatch();
		}else {
	    try{
	    		 if (m_Con.m_IsClosed) throw
	    		 super.generateClosedSQLException(TRACE_NAME);
	    	}catch(NullPointerException np_exp){
	    		 throw super.generateClosedSQLException(TRACE_NAME);
	    	}
		}

		if (m_BatchParam != null) {
			m_BatchParam.clear();
			m_BatchParam = null;
		}
		if (m_BatchFlg != null) {
					m_BatchFlg.clear();
					m_BatchFlg = null;
		}
		// These resets re-arm the first-entry check and the array-path eligibility for the next
		// batch.
		m_Batch1stFlg = false;
		m_batchType = true;
		m_BatchEntry = 0;

		 if (m_PublicTrace.m_JDBCTrace) {
	    	m_PublicTrace.JDBCTraceStack(11, TRACE_NAME);
		}

		if ((m_TraceOut) && (!m_InnerCall || (m_TraceLevel > 4)) &&
			(m_TraceLevel != 1)) {
			JdbMethodTrace.stackData(m_CltSec.getSectionNo(),
										m_ServerId,
										m_ObjectID,
										(byte) 2,
										"clearBatch",
										null);
		}
	     }catch(RuntimeException rte) {
			if (!m_InnerCall) {
				JdbMethodTrace.printRuntimeExceptionInfo(rte, m_Con);
			}
			throw rte;
	     }
	}

    public synchronized int[] executeBatch() throws SQLException {
		int       UpdateCount[] = null;
		final String TRACE_NAME = "[PrdbPreparedStatement.executeBatch]";
		String classname = null;
		int    sectionno = 0;
     try {

		if (JdbRas.m_MethodTrace) JdbRas.methodTrace(TRACE_NAME);

        if ((m_TraceOut) &&
			(!m_InnerCall2|| (m_TraceLevel > 4) )) {
			classname = "executeBatch";
			if (m_InnerCall2) {
				classname = "super." + classname;
			}
			if (!m_OtherSql && null != m_CltSec) {
				sectionno = m_CltSec.getSectionNo();
			}
			JdbMethodTrace.stackData(sectionno,
										m_ServerId,
										m_ObjectID,
										(byte) 1,
										classname,
										null);
		}
        if (m_PublicTrace.m_JDBCTrace) {
	    	m_PublicTrace.JDBCTraceStack(10, TRACE_NAME);
		}

        // m_InnerCall2 is reset before throwing so the next call traces as an outermost call.
        try {
    		if (m_Con.m_IsClosed){
						m_InnerCall2 = false;
				throw super.generateClosedSQLException(TRACE_NAME);
		}
    	}catch(NullPointerException np_exp){
				m_InnerCall2 = false;
    		throw super.generateClosedSQLException(TRACE_NAME);
    	}
		try {
		super.clearWarnings();
		m_UpdateCount = -1;
		super.closeResultSet();
		try {
	   
		if (m_OtherSql) {
			super.prepare(m_SQL);
			m_OtherSql = false;
			m_SQLStatus = false;
		}
		if (m_SQLStatus) {
			super.prepare(m_SQL);
			m_SQLStatus = false;
		}
	  } catch (SQLException sqle) {
			// Preparation failed before any entry ran: the counts are either empty or a single
			// EXECUTE_FAILED.
			if (m_BatchExceptionBehavior) {
				UpdateCount = new int[0];
			}
			else {
				UpdateCount = new int[1];
				UpdateCount[0] = Statement.EXECUTE_FAILED;
			}
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateBatchUpdateException(sqle.getMessage(),
											sqle,
											UpdateCount,m_Con);
	  }

		// Array execution also needs the section to accept array updates and at least two queued
		// parameter sets. A single entry, or any entry queued as an SQL string, goes through
		// mixBatchExePrep instead.
		boolean inArrayFlag = m_CltSec.isUpdatableByArray();

		// array execution only when every entry is a prepared parameter set
		if (m_batchType && inArrayFlag && m_batchType3 && m_BatchParam!=null
		    && m_BatchParam.size() >=2) {
			try {
				synchronized(m_Con){
					UpdateCount = m_CltSec.executeBatch(m_BatchParam);
					m_Con.setTransactionFlag();
				}
			} catch (CltException cex) {
				if (m_BatchExceptionBehavior) {
					UpdateCount = new int[0];
				}
				else {
					// On an array-execution failure, m_BatchExceptionBehavior decides the counts:
					// an empty array, or one EXECUTE_FAILED per row, sized from the absolute value
					// of m_sqlerrd3 (for example, -3 gives three failed slots).
					UpdateCount = new int[Math.abs(m_Con.m_CltCon.m_sqlerrd3)];
					for (int i = 0 ; i < UpdateCount.length ; i++){
					 	UpdateCount[i] = Statement.EXECUTE_FAILED;
					}
				}
				String Msg = cex.getMessage() + TRACE_NAME;
				m_Con.fatalErrorActionPerform(cex,Msg);
				// The fatal-error handler may already have closed or dropped the connection, so
				// the queued entries are cleared only while it is open. A null connection is
				// ignored so the BatchUpdateException is still thrown.
				try {
					if (!m_Con.m_IsClosed) {
						try{
							m_InnerCall = true;
							clearBatch();
						}finally{
							   m_InnerCall = false;
						}
					}
				}catch(NullPointerException np_exp){
				}
				m_InnerCall2 = false;
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateBatchUpdateException(Msg,
										cex,
										UpdateCount,m_Con);
			}
			try{
			// After a successful array run, the same autocommit rule as execute applies. If it
			// fails, each returned count is overwritten with EXECUTE_FAILED.
			if (m_Con.autocommit() == true) {
							if (m_Con.m_ExHolderCursor == false) {
							m_SQLStatus = true;
					}
			}
			}catch(SQLException sqle2){
					   if(m_BatchExceptionBehavior){
						   UpdateCount = new int[0];
					   }else{
						   for(int i = 0; i < UpdateCount.length; i++){
							   UpdateCount[i] = Statement.EXECUTE_FAILED;
						   }
					   }
					   m_PublicTrace.traceOutPut();
					   throw JdbMakeException.generateBatchUpdateException(sqle2.getMessage(),
											 sqle2,
											 UpdateCount,m_Con);
			}
			// Only the array path clears the queued entries here. m_InnerCall suppresses
			// clearBatch's own tracing.
			try{
				m_InnerCall = true;
				clearBatch();
			}finally{
			   	m_InnerCall = false;
			}
		}
		else {
	        try{
	            m_InnerCall = true;
	            UpdateCount = mixBatchExePrep();
	        }finally{
	               m_InnerCall = false;
	        }
			if(m_PublicTrace.m_JDBCTrace){
	    		m_PublicTrace.JDBCTraceStack(11, TRACE_NAME,
														"Return=" + UpdateCount);
				}
							
			if (m_TraceOut) {
							JdbMethodTrace.stackData(m_CltSec.getSectionNo(),
											m_ServerId,
											m_ObjectID,
											(byte) 2,
											classname,
											new String[]{"Return=" + UpdateCount});
			}
            return UpdateCount;
		}
		} catch (SQLException sqlex) {
			m_InnerCall2 = false;
			throw sqlex;
		}
		if(m_PublicTrace.m_JDBCTrace){
    		m_PublicTrace.JDBCTraceStack(11, TRACE_NAME,
													"Return=" + UpdateCount);
		}
		
					if ((m_TraceOut) && (!m_InnerCall2 || (m_TraceLevel > 4)) ) {
					JdbMethodTrace.stackData(m_CltSec.getSectionNo(),
										m_ServerId,
										m_ObjectID,
										(byte) 2,
										classname,
										new String[]{"Return=" + UpdateCount});
		}
	     }catch(RuntimeException rte) {
			if (!m_InnerCall2) {   
				JdbMethodTrace.printRuntimeExceptionInfo(rte, m_Con);
			}
			throw rte;
	     }
	    return UpdateCount;
	}

}
