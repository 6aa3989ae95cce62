/*
 * Appends a 24-byte header plus a slice of outgoing data to one of two rotating files under the
 * configured path. It switches to the other file and truncates it when the size limit would be
 * passed. The method is static synchronized, which serializes calls within one JVM, and it also
 * holds a file lock while writing. It returns 0 on success and -1 after recording an error on the
 * connection.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileLock;
import java.text.SimpleDateFormat;

class CltTAAP {
	static final byte cinf[]={0x43,0x49,0x4E,0x46};

	static synchronized int put(CltConnect p_cltcon, byte senddata[], int sendpos, int sendsize, int cod) {
		CltEnv m_cltenv = p_cltcon.m_cltenv;
		if(JdbRas.m_MethodTrace)JdbRas.methodTrace("[CltTAAP.put]");
		File fp1=null,fp2=null,fp=null;
		FileOutputStream fos=null;
		FileLock lock = null;
		int filenum=1;
		boolean filemode=true;

		String filename1,filename2;
		// In mode 0 every connection shares pdtaapinf1 and pdtaapinf2; otherwise the base name
		// adds the connect time as HHmmssSSS and the connection count.
		if (m_cltenv.m_taapinfmode == 0) {
			filename1 = m_cltenv.m_taapinfpath + "/" + "pdtaapinf" ; 
		} else {
			String datestr = new SimpleDateFormat("HHmmssSSS").format(p_cltcon.m_cncttime);
			filename1 = m_cltenv.m_taapinfpath + "/" + "pdtaapinf" + datestr + "_" +
								p_cltcon.m_cnct_count + "_";
		}
		filename2=filename1+2;
		filename1=filename1+1;

		fp1=new File(filename1);
		fp2=new File(filename2);

		// 0 means both files exist and the newer one is chosen below
		if(fp1.exists()){
			if(fp2.exists()){
				filenum=0; filemode=true;
			}else{
				filenum=1; filemode=true;
			}
		}else{
			if(fp2.exists()){
				filenum=2; filemode=true;
			}else{
				filenum=1; filemode=false;
			}
		}
		if(filenum==0){
			// When both files exist, the one modified later is appended to; equal times pick file
			// 1.
			if(fp1.lastModified()<fp2.lastModified()){
				filenum=2;
			}else{
				filenum=1;
			}
		}
		fp=new File(filename1);
		if(filenum==2)fp=new File(filename2);
		// switch to the other file and overwrite it when the current one would grow too large
		if(filemode&&fp.length()+24+sendsize>m_cltenv.m_taapinfsize){
			filenum=(filenum==1)?2:1;
			fp=new File(filename1);
			if(filenum==2)fp=new File(filename2);
			filemode=false;
		}

		try {
			fos = new FileOutputStream(fp, filemode);
			try {
				lock = fos.getChannel().lock();
				// The header holds 4 marker bytes, the connection count, the SQL count, the 2-byte
				// cod and 10 zero bytes, in the connection's byte order (0 means big endian).
				ByteBuffer buf =ByteBuffer.allocate(24);
				buf.order((p_cltcon.byteoder==0)?ByteOrder.BIG_ENDIAN:
						ByteOrder.LITTLE_ENDIAN);
				buf.put(cinf);
				buf.putInt(p_cltcon.m_cnct_count);
				buf.putInt(p_cltcon.m_sql_count);
				buf.putShort((short)cod);
				for(int i = 0; i < 10; i++) buf.put((byte)0);
				fos.write(buf.array());
				fos.write(senddata,sendpos,sendsize);
			} finally {
				if(lock != null)lock.release();
				if(fos != null)fos.close();
			}
		} catch (IOException e) {
			p_cltcon.m_sqlerrmc=JdbMakeMsg.getMsg("KFPJ20025-E File access failed,file={0},reason={1},method={2}",
					new Object[]{fp.getPath(), e.getClass().getName(), "CltTAAP.put"},null);
			p_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + e.toString() + "\n");
			p_cltcon.m_sqlstate = "R2400";
			p_cltcon.m_sqlcode = -1020025;
			return -1;
		}
		return 0;
	}
}
