/*
 * Appends one line per reconnect event to a pair of trace files, pdrcnct_<recv_port>_1.trc and
 * pdrcnct_<recv_port>_2.trc, placed under the client path when one is set. The caller fills in the
 * time, result and before/after connection fields and then calls put. put opens both files and
 * picks one to write by last-modified time and the m_rctrace size limit. When the current file is
 * full it empties the other one, so writing moves back and forth between the two. Every put ends
 * in close, and any exception while writing is swallowed, so a failed trace never reaches the
 * caller.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

class	CltRcTrc {
	String			m_eye;
	
	/**
	 * Start and end times of the reconnect, printed to the millisecond; a null time prints as
	 * "null" in the line.
	 */
	Date			m_rcnct_s_time;
	Date			m_rcnct_e_time;
	/**
	 * Connection information before (b) and after (a) the event; a successful put copies a into b
	 * and clears a, so the next line starts from the new state.
	 */
	String			m_cnctinf_b;
	String			m_cnctinf_a;
	String			m_editbuf;
	/**
	 * Result marker, where " S " counts as success; it must be set before put, or put ends in the
	 * exception path without writing.
	 */
	String			m_result;
	String			m_rcfilname1, m_rcfilname2;
	BufferedOutputStream	m_rcbos;
	FileOutputStream	m_rcfos1, m_rcfos2;

    String filename1, filename2;

	CltConnect m_cltcon;
	
	
	CltRcTrc(CltConnect cltcon)
	{
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[CltRcTrc.CltRcTrc]");
		
		m_cltcon	= cltcon;
		
		m_eye               = "##RCNCT";	//run-time接続情報

		m_rcnct_s_time      = null;
		m_rcnct_e_time      = null;
		m_cnctinf_b         = null;
		m_cnctinf_a         = null;
		m_editbuf           = null;
		m_result            = null;
		// The names include the receiving port, so each port keeps its own pair of trace files.
		filename1		= "pdrcnct_" + m_cltcon.m_cltrpc.recv_port + "_1.trc";
		filename2		= "pdrcnct_" + m_cltcon.m_cltrpc.recv_port + "_2.trc";

		if( m_cltcon.m_cltenv.m_cltpath != null )	// ＣＬＴパスあり
		{
			m_rcfilname1 = m_cltcon.m_cltenv.m_cltpath + File.separator + filename1;
			m_rcfilname2 = m_cltcon.m_cltenv.m_cltpath + File.separator + filename2;
		}
		else									// ＣＬＴパス無し
		{
			m_rcfilname1 = filename1;
			m_rcfilname2 = filename2;
		}
}

    void put()
    {
	if (JdbRas.m_MethodTrace)
	    JdbRas.methodTrace("[CltRcTrc.put]");
	
        File                	f1,f2;
        final short             RCFILE_1= 0;		//書き込んでいるトレースファイルは　pdrcnct_?_1.trc
       	final short      		RCFILE_2= 1;		//書き込んでいるトレースファイルは　pdrcnct_?_2.trc
      	final short				NO_SWITCH = 2;		//スイッチなし
       	int						cf = RCFILE_1;

		try{
			f1 = new File(m_rcfilname1);

			f2 = new File(m_rcfilname2);

			// Each file is opened in append mode if it exists and is created otherwise, so both
			// files exist before their timestamps and sizes are compared.
			if(!f2.exists())
			{
				m_rcfos2 = new FileOutputStream(m_rcfilname2);
			}
			else
			{
				m_rcfos2 = new FileOutputStream(m_rcfilname2, true);
			}
			
				if(!f1.exists())
				{
					m_rcfos1 = new FileOutputStream(m_rcfilname1);
				}
				else
				{
					m_rcfos1 = new FileOutputStream(m_rcfilname1,true);
				}
				
				// An m_rctrace of 0 turns off the size limit, and every line goes to file 1.
				if(  m_cltcon.m_cltenv.m_rctrace  != 0 )
				{
//============================ １，２の同時刻 ===========================================
					if((f1.lastModified()) == (f2.lastModified()))
					{
						if(f1.length() < m_cltcon.m_cltenv.m_rctrace)
						{
							m_rcbos = new BufferedOutputStream(m_rcfos1);
							cf = RCFILE_1;
						}
						else
						{
							if(f2.length() < m_cltcon.m_cltenv.m_rctrace)//RCFILE_2に書き込み
							{
								m_rcbos = new BufferedOutputStream(m_rcfos2);
								cf = RCFILE_2;
							}
							else						//トレースファイルの切り換え
							{		
								f1 = new File(m_rcfilname1);
								m_rcfos1.close();
								m_rcfos1 = new FileOutputStream(m_rcfilname1);

								m_rcbos  = new BufferedOutputStream(m_rcfos1);
								cf = RCFILE_1;

							}
						}
					}
//======================== １の方が新しい =================================================
					else
					{
						// The newer file is the current one; when it has reached the limit, the
						// other file is emptied and used, and NO_SWITCH stops the post-write check
						// from emptying a file again.
						if(f1.lastModified() > f2.lastModified())
						{
							
							if(f1.length() >= m_cltcon.m_cltenv.m_rctrace)	//トレースファイルの切り換え
							{
								f2 = new File(m_rcfilname2);
								m_rcfos2.close();
								m_rcfos2 = new FileOutputStream(m_rcfilname2);

								m_rcbos  = new BufferedOutputStream(m_rcfos2);
								cf = NO_SWITCH;

							}
							else							//RCFILE_1に書き込み
							{
								m_rcbos = new BufferedOutputStream(m_rcfos1);
								cf = RCFILE_1;
							}
						}
//======================== ２の方が新しい ===============================================
						else
						{
							if(f2.length() >= m_cltcon.m_cltenv.m_rctrace)
							{
								f1 = new File(m_rcfilname1);
								m_rcfos1.close();
								m_rcfos1 = new FileOutputStream(m_rcfilname1);

								m_rcbos  = new BufferedOutputStream(m_rcfos1);
								cf = NO_SWITCH;
							}
							else
							{
								m_rcbos = new BufferedOutputStream(m_rcfos2);
								cf = RCFILE_2;
							}
						}
					}
				}
				else
				{
						m_rcbos = new BufferedOutputStream(m_rcfos1);
						cf = RCFILE_1;
				}

			String	clt_sts	= null;
			String	sv_sts	= null;

			SimpleDateFormat formater =
				new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS ");

			// Nothing is written when the after-information is present and equals the
			// before-information.
			if ((m_cnctinf_a != null) &&
				(m_cnctinf_b.equals(m_cnctinf_a)))
			{
				close ();
					return;
			}
			byte buf[] = null;
			  
			if (m_rcnct_s_time != null)
				clt_sts = formater.format(m_rcnct_s_time);
			if (m_rcnct_e_time != null)
				sv_sts  = formater.format(m_rcnct_e_time);
			
			// A success line shows the before and after states; any other result shows only the
			// before state followed by " =>".
			if ((m_result.equals(" S ")))
			{
				m_editbuf =
					"  0       " +
					m_result +
					clt_sts +
					"- " +
					sv_sts +
					m_cnctinf_b +
					" => " +
					m_cnctinf_a;

				m_cnctinf_b = new String(m_cnctinf_a);
				m_cnctinf_a = null;
			}
			else
			{
				m_editbuf =
					"  0       " +
					m_result +
					clt_sts +
					"- " +
					sv_sts +
					m_cnctinf_b +
					" =>";
			}	
			// getBytes uses the platform default charset.
			buf = m_editbuf.getBytes();
			m_rcbos.write(buf,0,buf.length);
			buf = "\n".getBytes();
			m_rcbos.write(buf,0,buf.length);
			m_rcbos.flush();

			// 書き込み後にサイズを超えたら次のファイルを空にしておく
			if( cf != NO_SWITCH &&  m_cltcon.m_cltenv.m_rctrace  != 0 ){
				if((cf == RCFILE_1) && (f1.length() >= m_cltcon.m_cltenv.m_rctrace))
				{
					Thread.sleep(100);
					f2 = new File(m_rcfilname2);
					m_rcfos2.close();
					m_rcfos2 = new FileOutputStream(m_rcfilname2);
				}
				else if((cf ==RCFILE_2) && (f2.length() >= m_cltcon.m_cltenv.m_rctrace))
				{
					Thread.sleep(100);

					f1 = new File(m_rcfilname1);
					m_rcfos1.close();
					m_rcfos1 = new FileOutputStream(m_rcfilname1);
				}
			}
			close ();

		}catch(Exception e){
			close ();
		}

    }	

    /**
     * Closes the buffered stream and both file streams, ignoring errors, then nulls them so close
     * can run again without effect.
     */
    void close(){
	if (JdbRas.m_MethodTrace)
	    JdbRas.methodTrace("[CltRcTrc.close]");
    	try{
			if(m_rcbos !=null){
				m_rcbos.close();
			}
			if(m_rcfos1 !=null){
				m_rcfos1.close();
			}
			if(m_rcfos2 !=null){
				m_rcfos2.close();
			}
    	}catch(Exception e){
    	}
			m_rcbos = null;
			m_rcfos1 = null;
			m_rcfos2 = null;
    }

}
