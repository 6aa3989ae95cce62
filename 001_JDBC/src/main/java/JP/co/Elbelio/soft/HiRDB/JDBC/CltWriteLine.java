/*
 * Writes one text record, taken from a received message buffer, to one of two alternating files
 * whose names combine the server name and the receive port. writeLine reads the record length, a
 * flag byte and the data offset from the buffer, opens both files, and picks the target from their
 * modification times and the configured size limit. It then writes the record and closes every
 * stream, so nothing stays open between calls. With a limit of 0, only file 1 is used and it grows
 * without rotation.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 *
 *Trace情報出力に関連する処理を行う
 *
 */

class CltWriteLine {

    //for WRITELINE
    String m_wrtlnfilname1;
    String m_wrtlnfilname2;
    BufferedOutputStream m_wrtlnbos;
    FileOutputStream m_wrtlnfos1;
    FileOutputStream m_wrtlnfos2;
    String filename1;
    String filename2;
    /**
     * Marker written after the data when the flag byte in the message equals 1.
     */
    String strover_inf = "** PDWRTLNCOMSZ over **\n";


    void writeLine(CltConnect cltcon, byte[] msg, int now, int offc, int offo)throws IOException{

	if(JdbRas.m_MethodTrace == true){
	    JdbRas.methodTrace("[CltWriteLine.writeLine]"); 
	}

        byte[] wrtstr;

        //出力先の状態（ファイル１／ファイル２／切替済み）
        final int wrtfil1 = 0;
        final int wrtfil2 = 1;
        final int wrtswitch = 2;

        File trcfil1 = null;
        File trcfil2 = null;

        // Layout read around offo: an int length at offo+4 and a flag byte at offo+8. The data
        // starts 12 bytes past offset, which is now plus the int stored at offc.
        int flag_ofs = offo+8;
        int wrtlen = cltcon.getInt(msg, offo+4);
        int offset = now + cltcon.getInt(msg, offc);

	filename1 = "pdwrtln" + cltcon.m_srvname +
	    "_" + cltcon.m_cltrpc.recv_port + "_1.trc";
	filename2 = "pdwrtln" + cltcon.m_srvname +
	    "_" + cltcon.m_cltrpc.recv_port + "_2.trc";
        
	// The message-text path takes precedence over the client path; without either, the files are
	// created in the working directory.
	if(cltcon.m_cltenv.m_wrtlnpath != null){
            m_wrtlnfilname1 = cltcon.m_cltenv.m_wrtlnpath + File.separator + filename1;
            m_wrtlnfilname2 = cltcon.m_cltenv.m_wrtlnpath + File.separator + filename2;
	}
        else if(cltcon.m_cltenv.m_cltpath != null){    
            m_wrtlnfilname1 = cltcon.m_cltenv.m_cltpath + File.separator + filename1;
            m_wrtlnfilname2 = cltcon.m_cltenv.m_cltpath + File.separator + filename2;
	}
	else{
            m_wrtlnfilname1 = filename1;
            m_wrtlnfilname2 = filename2;
	}

        try{
            int trcsoc_trcfil = wrtfil1;

            //(1)ファイルの存在情報取得
            trcfil1 = new File(m_wrtlnfilname1);
            trcfil2 = new File(m_wrtlnfilname2);
            // Opening both files here creates any missing one empty, so the time and length checks
            // below see two files. Files that already exist are opened for appending.
            if(trcfil2.exists() == false){
                m_wrtlnfos2 = new FileOutputStream(m_wrtlnfilname2);
            }
            else{
                m_wrtlnfos2 = new FileOutputStream(m_wrtlnfilname2, true);
            }
            if(trcfil1.exists() == false){
                m_wrtlnfos1 = new FileOutputStream(m_wrtlnfilname1);

            }
            else{
                m_wrtlnfos1 = new FileOutputStream(m_wrtlnfilname1, true);
            }

            //(2)トレース状態
            if(cltcon.m_cltenv.m_wrtlnfilsz != 0){
                // With different times, the newer file is the current one. If it has reached
                // m_wrtlnfilsz, the other file is emptied and written instead, marked wrtswitch.
                // For example, with a limit of 1000 and a newer file 1 of 1200 bytes, the record
                // goes to an emptied file 2.
                if(trcfil1.lastModified() != trcfil2.lastModified()){                    
                    if(trcfil1.lastModified() > trcfil2.lastModified()){
                        if(trcfil1.length() >= cltcon.m_cltenv.m_wrtlnfilsz){
                            trcfil2 = new File(m_wrtlnfilname2);
                            m_wrtlnfos2.close();
                            m_wrtlnfos2 = new FileOutputStream(m_wrtlnfilname2);
                            m_wrtlnbos = new BufferedOutputStream(m_wrtlnfos2);
                            trcsoc_trcfil = wrtswitch;
                        }
                        else{
                            m_wrtlnbos = new BufferedOutputStream(m_wrtlnfos1);
                            trcsoc_trcfil = wrtfil1;
                        }
                    }
                    else{
                        if(trcfil2.length() >= cltcon.m_cltenv.m_wrtlnfilsz){
                            trcfil1 = new File(m_wrtlnfilname1);
                            m_wrtlnfos1.close();
                            m_wrtlnfos1 = new FileOutputStream(m_wrtlnfilname1);
                            m_wrtlnbos = new BufferedOutputStream(m_wrtlnfos1);
                            trcsoc_trcfil = wrtswitch;
                        }
                        else{
                            m_wrtlnbos = new BufferedOutputStream(m_wrtlnfos2);
                            trcsoc_trcfil = wrtfil2;
                        }
                    }
                }
                else{
                    //(2-4)開始行を判定                                                                                                                                                                                                                      
                    if(trcfil1.length() < cltcon.m_cltenv.m_wrtlnfilsz){
                        // Equal times, as when both files were just created: use file 1 while it
                        // is below the limit, else file 2 while below, else empty file 1 and reuse
                        // it.
                        m_wrtlnbos = new BufferedOutputStream(m_wrtlnfos1);
                        trcsoc_trcfil = wrtfil1;
                    }
                    else{
                        if(trcfil2.length() < cltcon.m_cltenv.m_wrtlnfilsz){
                            m_wrtlnbos = new BufferedOutputStream(m_wrtlnfos2);
                            trcsoc_trcfil = wrtfil2;
                        }
                        else{
                            trcfil1 = new File(m_wrtlnfilname1);
                            m_wrtlnfos1.close();
                            m_wrtlnfos1 = new FileOutputStream(m_wrtlnfilname1);
                            m_wrtlnbos = new BufferedOutputStream(m_wrtlnfos1);
                            trcsoc_trcfil = wrtfil1;
                        }
                    }
                }
            }
            else{
                // A limit of 0 turns rotation off, and every record is appended to file 1.
                m_wrtlnbos = new BufferedOutputStream(m_wrtlnfos1);
                trcsoc_trcfil = wrtfil1;
            }

            // Both branches write wrtlen bytes from offset+12 and flush them, so the length check
            // below includes them; flag 1 also adds the overflow marker.
            if(1 != (int)msg[flag_ofs]){
                byte[] dmybuf = new byte[wrtlen];
                m_wrtlnbos.write(msg, offset+12, wrtlen);
                m_wrtlnbos.flush();
            }
            else{
                wrtstr = strover_inf.getBytes();
                m_wrtlnbos.write(msg, offset+12, wrtlen);
                m_wrtlnbos.write(wrtstr, 0, wrtstr.length);
                m_wrtlnbos.flush();
            }
            // If this record pushed the current file to the limit, the other file is emptied now,
            // after a 100 ms pause, so its modification time is later and the next call continues
            // in it. This is skipped when this call already switched, since the target was just
            // emptied.
            if((trcsoc_trcfil != wrtswitch) && (cltcon.m_cltenv.m_wrtlnfilsz != 0)){
                if((trcsoc_trcfil == wrtfil1) && (trcfil1.length() >= cltcon.m_cltenv.m_wrtlnfilsz)){
                    Thread.sleep(100);
                    trcfil2 = new File(m_wrtlnfilname2);
                    m_wrtlnfos2.close();
                    m_wrtlnfos2 = new FileOutputStream(m_wrtlnfilname2);
                }
                else{   
                    if((trcsoc_trcfil == wrtfil2) && (trcfil2.length() >= cltcon.m_cltenv.m_wrtlnfilsz)){
                        Thread.sleep(100);
                        trcfil1 = new File(m_wrtlnfilname1);
                        m_wrtlnfos1.close();
                        m_wrtlnfos1 = new FileOutputStream(m_wrtlnfilname1);
                    }
                }
            }
            // All streams are closed and cleared on every call, so each call reopens the files
            // from the start.
            if(m_wrtlnbos != null){
                m_wrtlnbos.close();
                m_wrtlnfos1.close();
                m_wrtlnfos2.close();
            }
            m_wrtlnbos = null;
            m_wrtlnfos1 = null;
            m_wrtlnfos2 = null;
        }
        catch(Exception e){
            // On failure the streams are closed and cleared the same way. The exception is not
            // rethrown, though a failing close here propagates as IOException.
            if(m_wrtlnbos != null){
                m_wrtlnbos.close();
            }
            if(m_wrtlnfos1 != null){
                m_wrtlnfos1.close();
            }
            if(m_wrtlnfos2 != null){
                m_wrtlnfos2.close();
            }
            m_wrtlnbos = null;
            m_wrtlnfos1 = null;
            m_wrtlnfos2 = null;

        }
    }


}
