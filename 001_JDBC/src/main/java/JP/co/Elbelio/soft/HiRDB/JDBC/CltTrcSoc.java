/*
 * Writes a hex-and-ASCII dump of each buffer passed to TrcSoc into one of two alternating trace
 * files. The file names come from the receive port of the owning CltRpc, and the files go in the
 * client path directory when one is configured. TrcSoc fixes the names on first use and picks the
 * target file, and whether to append, from each file's existence, length and modification time
 * against the configured size limit. It then calls SocOpen, then socHeader, and writes the dump
 * rows itself. The field file_no and the stream fields carry the current target and open streams
 * from one call to the next until SocClose closes them and clears the names.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;

/**
 *
 *socket通信時の詳細トレース情報を採取する。
 *
 *
 */

class CltTrcSoc {

    //CltRpcクラスのインスタンス
    CltRpc cltrpc;

    //トレース情報出力用バッファサイズ
    final int m_trcmemsoc  = 4096;

    //ファイル出力サイズ
    final int m_minsoctrcfilsiz = 4096;
    final int m_maxsoctrcfilsiz = 8192;

    //Traceファイル名
    String m_trcfilname1 = null;
    String m_trcfilname2 = null;

    //環境指定(pdenv)
    final byte m_trcenvsoc = 4;

    //関数ID
    final byte m_trcaccept         = 1;
    final byte m_trcbind           = 2;
    final byte m_trcconnect        = 3;
    final byte m_trclisten         = 4;
    final byte m_trcselect         = 5;
    final byte m_trcsocket         = 6;
    final byte m_trcrecvfrom       = 7;
    final byte m_trcsendto         = 8;
    final byte m_trcreadv          = 9;
    final byte m_trcwritev         = 10;
    final byte m_trcgetsockname    = 11;
    final byte m_trcgethostbyaddr  = 12;
    final byte m_trcgethostbyname  = 13;
    final byte m_trcgethostname    = 14;
    final byte m_trcsetsockopt     = 15;
    final byte m_trcgetmyipaddr    = 16;
    final byte m_trcclose          = 17;
    final byte m_trcsoclose        = 18;
    final byte m_trcsend           = 19;
    final byte m_trcrecv           = 20;
    final byte m_trcclosesocket    = 21;
    final byte m_trcmkfifo         = 22;
    final byte m_trcopen           = 23;

    //BGN/END
    final byte m_trcbgn  = 1;
    final byte m_trcend  = 2;

    //INF3種別
    final byte m_iovetype = 1;    //iov
    final byte m_chartype = 2;    //char

    long m_trcll = 0;               //詳細スレッド単位IDタグ
    byte[] m_pid = null;            //スレッドID
    byte[] m_filler;                //予備
    byte[] m_funcid = null;         //関数ID
    byte[] m_reqid = null;          //環境種別
    byte[] m_inf2 = null;                //socket ID
    byte[] m_inf3 = null;                //iov または char
    long m_datasize = 0;             //IOデータサイズ

    /**
     * m_socbos wraps whichever of m_socfos1 or m_socfos2 SocOpen most recently opened, and all
     * header and dump output goes through it.
     */
    BufferedOutputStream m_socbos = null;
    FileOutputStream m_socfos1 = null;
    FileOutputStream m_socfos2 = null;

    String trc_dir = null;
    /**
     * Stays 0 until the first TrcSoc call chooses a file; from then on it is 1 or 2 and names the
     * file the next call checks first.
     */
    int file_no = 0;

////////////////////////////////////////////////////////////////////////////////////////////////////
//
//  コンストラクタ
//
//
//
////////////////////////////////////////////////////////////////////////////////////////////////////
        CltTrcSoc(CltRpc crpc) throws IOException{

        cltrpc = crpc;

        // Without a configured client path trc_dir stays null, and the trace files are created
        // under relative names in the working directory.
        if(cltrpc.m_cltcon.m_cltenv.m_cltpath != null){
            trc_dir = cltrpc.m_cltcon.m_cltenv.m_cltpath;
        }

    }

////////////////////////////////////////////////////////////////////////////////////////////////////
//
//  socket通信詳細トレース出力
//
//
//
////////////////////////////////////////////////////////////////////////////////////////////////////
    void TrcSoc(String name, int len, byte[] databuf, int offset){

	// Any exception raised while choosing, opening or writing the file is caught at the end of
	// this method and discarded, so tracing never interrupts the caller.
	String str = "";
	boolean isAppend = false;

        int datalen = len;
        File trcfil1 = null;
        File trcfil2 = null;

	try {

            // Only the dump is capped at m_trcsocsize bytes; the header still reports the full
            // len. For example, len 10000 with a cap of 4096 prints SIZE = 10000 but only 256 dump
            // rows.
            int maxlen = cltrpc.m_cltcon.m_cltenv.m_trcsocsize;
            if(datalen > maxlen){
                datalen = maxlen;
            }


            //Trace出力ファイル名
            if(m_trcfilname1 == null){
                if(trc_dir != null){
                    // The names include recv_port, so each receive port writes its own pair of
                    // files. They are built once and reused until SocClose clears them.
                    m_trcfilname1 = trc_dir + File.separator + "pdjsoc_" + cltrpc.recv_port + "_1.trc";
                    m_trcfilname2 = trc_dir + File.separator + "pdjsoc_" + cltrpc.recv_port + "_2.trc";
                }
                else{
                    m_trcfilname1 = "pdjsoc_" + cltrpc.recv_port + "_1.trc";
                    m_trcfilname2 = "pdjsoc_" + cltrpc.recv_port + "_2.trc";
                }
            }

            //(1)ファイルの存在情報取得
            trcfil1 = new File(m_trcfilname1);
            trcfil2 = new File(m_trcfilname2);
            // m_trcsoc acts as the size limit in bytes. A file whose length has reached it is not
            // appended to, and output moves to the other file, which is opened without append and
            // so truncated.
            int trcsoc = cltrpc.m_cltcon.m_cltenv.m_trcsoc;

            //(2)トレース状態
            if(file_no == 1){
                // Once a file has been chosen, only that file's length is checked. A missing file
                // is recreated, and a full one hands over to the other file, which is emptied.
                if(trcfil1.exists()){
                    if(trcfil1.length() < (long)trcsoc){
                        isAppend = true;
                    }
                    else{
                        isAppend = false;
                        file_no = 2;
                    }
                }
                else{
                    isAppend = false;
                }
            }
            else if(file_no == 2){
                if(trcfil2.exists()){
                    if(trcfil2.length() < (long)trcsoc){
                        isAppend = true;
                    }
                    else{
                        isAppend = false;
                        file_no = 1;
                    }
                }
                else{
                    isAppend = false;
                }
            }
            else if(trcfil1.exists()){
                if(trcfil2.exists()){
                    if(trcfil1.lastModified() != trcfil2.lastModified()){
                        //(2-3)更新日時の新しい方へ出力
                        if(trcfil1.lastModified() > trcfil2.lastModified()){
                            //(2-3-a)ファイル１へ出力
                            if(trcfil1.length() < (long)trcsoc){
                                isAppend = true;
                                file_no = 1;
                            }
                            else{
                                isAppend = false;
                                file_no = 2;
                            }
                        }
                        else{
                            //(2-3-b)ファイル２へ出力
                            if(trcfil2.length() < (long)trcsoc){
                                isAppend = true;
                                file_no = 2;
                            }
                            else{
                                isAppend = false;
                                file_no = 1;
                            }
                        }
                    }
                    else{
                        //(2-4)開始行を判定
                        if(trcfil1.length() < (long)trcsoc){
                            isAppend = true;
                            file_no = 1;
                        }
                        else{
                            if(trcfil2.length() < (long)trcsoc){
                                isAppend = true;
                                file_no = 2;
                            }
                            else{
                                isAppend = false;
                                file_no = 1;
                            }
                        }
                    }
                }
                else{
                    if(trcfil1.length() < (long)trcsoc){
                        isAppend = true;
                        file_no = 1;
                    }
                    else{
                        isAppend = false;
                        file_no = 2;
                    }
                }
            }
            else{
                if(trcfil2.exists()){
                    if(trcfil2.length() < (long)trcsoc){
                        isAppend = true;
                        file_no = 2;
                    }
                    else{
                        isAppend = false;
                        file_no = 1;
                    }
                }
                else{
                    // Neither file exists yet, so file 1 is created.
                    isAppend = false;
                    file_no = 1;
                }
            }
            int i,j,k,num;

	    // File Open
            SocOpen(isAppend, file_no);
            socHeader(name, len);

            //「******** DATA ***********」行編集／出力
            String msg_str = "\nAddress  +0 +1 +2 +3 +4 +5 +6 +7 +8 +9 +a +b +c +d +e +f   0123456789abcdef\n";
	    byte[] indata = msg_str.getBytes();
	    m_socbos.write(indata, 0, indata.length);

            // 明細出力（端数行も16バイト単位の1行として出力）
            num = (datalen + 15) / 16;
            i=offset;
            k=0;

            for(j = 0 ; j < num ; j++){

                // k counts bytes from the start of the dumped data, not from offset, so addresses
                // read 00000000, 00000010 and so on. Prefixing eight zeros and keeping the last
                // eight characters gives a fixed width.
                str = "00000000" + Long.toHexString(k);
                str = str.substring(str.length() - 8, str.length()) + " ";
                indata = str.getBytes();
                m_socbos.write(indata, 0, indata.length);
                k = k + 16;

                // Hex

                for(int ii = i ; ii < i + 16; ii++){
                    if (ii < (datalen + offset)){
                        // The byte is sign-extended before Long.toHexString, so -1 becomes
                        // ffffffffffffffff; prefixing 00 and keeping the last two characters
                        // yields ff, and 0x0a yields 0a.
                        str = "00" + Long.toHexString(databuf[ii]);
                        str = str.substring(str.length() - 2, str.length()) + " ";
                        indata = str.getBytes();
                        m_socbos.write(indata, 0, indata.length);
                    }else{
                        indata = "   ".getBytes();
                        m_socbos.write(indata, 0, indata.length);
                    }
                }
                indata = "  ".getBytes();
                m_socbos.write(indata, 0, indata.length);

                // ASCII

                for(int ii = i ; ii < i + 16 ; ii++){

                    if (ii < (datalen + offset)){
                        // Masking with 0xff gives a value from 0 to 255. Bytes below 32 and from
                        // 128 up print as a dot, and bytes 32 to 127 print as their own character.
                        int tmp = 0xff & (int)databuf[ii];
                        if ( (tmp < 32) || (tmp >= 128) ){
                            str = ".";
                            indata = str.getBytes();
                            m_socbos.write(indata, 0, indata.length);
                        }else{
                            indata = new String(databuf, ii, 1).getBytes();
                            m_socbos.write(indata, 0, indata.length);
                        }
                    }else{
                        indata = " ".getBytes();
                        m_socbos.write(indata, 0, indata.length);
                    }
                }
                indata = "\n".getBytes();
                m_socbos.write(indata, 0, indata.length);
                i = i + 16;
            }

            // Flushing pushes the buffered record into the file, so the length the next call
            // compares against the limit includes it.
            m_socbos.flush();

        }catch(Exception e){

	}

    }

////////////////////////////////////////////////////////////////////////////////////////////////////
//
//  Trace File Open
//
//
//
////////////////////////////////////////////////////////////////////////////////////////////////////
    void SocOpen(boolean isAppend, int fileno)throws IOException{

        // In append mode, a stream already open for the chosen file is kept, so consecutive calls
        // on the same file reuse one stream; a new appending stream is made only when none exists.
        if(isAppend){
            if(fileno == 1){
                if(m_socfos1 == null){
                    m_socfos1 = new FileOutputStream(m_trcfilname1, true);
                    m_socbos = new BufferedOutputStream(m_socfos1);
                }
            }
            else{
                if(m_socfos2 == null){
                    m_socfos2 = new FileOutputStream(m_trcfilname2, true);
                    m_socbos = new BufferedOutputStream(m_socfos2);
                }
            }
        }
        else{
            // Without append, the current buffered stream is closed first, which also closes the
            // file stream it wraps. The chosen file is then reopened without the append flag,
            // emptying it.
            if(m_socbos != null){
                m_socbos.close();
                m_socbos = null;
            }
            if(fileno == 1){
                if(m_socfos1 != null){
                    m_socfos1.close();
                    m_socfos1 = null;
                }
                m_socfos1 = new FileOutputStream(m_trcfilname1);
                m_socbos = new BufferedOutputStream(m_socfos1);
            }
            else{
                if(m_socfos2 != null){
                    m_socfos2.close();
                    m_socfos2 = null;
                }
                m_socfos2 = new FileOutputStream(m_trcfilname2);
                m_socbos = new BufferedOutputStream(m_socfos2);
            }
        }
    }

////////////////////////////////////////////////////////////////////////////////////////////////////
//
//  Close
//
//
//
////////////////////////////////////////////////////////////////////////////////////////////////////
    void SocClose(){

        // Closes both file streams and the buffered stream, then clears the directory and both
        // names. file_no is left as it is.
        try{
            if(m_socfos1 != null){
                m_socfos1.close();
                m_socfos1 = null;
            }
            if(m_socfos2 != null){
                m_socfos2.close();
                m_socfos2 = null;
            }
            if(m_socbos != null){
                m_socbos.close();
                m_socbos = null;
            }

            trc_dir = null;
            m_trcfilname1 = null;
            m_trcfilname2 = null;
        }catch(Exception e){
        }
    }

////////////////////////////////////////////////////////////////////////////////////////////////////
//
//  データ部編集
//
//
//
////////////////////////////////////////////////////////////////////////////////////////////////////
    void socHeader(String name, int len) throws IOException{

        String str = "";

        try{

            // Each record starts on a new line with the timestamp, then fixed PID and ERRNO fields
            // of 0, the caller's len, the function name and the socket description.
            byte[] indata = GetTimestamp();
            m_socbos.write(indata, 0, indata.length);

	    //pid
            str = "      PID = 0   ";
            m_socbos.write(str.getBytes(), 0, str.getBytes().length);

            //size
            str = "      SIZE = " + len + "\n";
            m_socbos.write(str.getBytes(), 0, str.getBytes().length);

            //function id
            str = "FUNCTION = " + name;
            m_socbos.write(str.getBytes(), 0, str.getBytes().length);

            //event name
            if(name.trim().equals("recv") == true){
                str = "EVENT = END      ";
            }
            else{
                str = "EVENT = BEGIN    ";
            }
            m_socbos.write(str.getBytes(), 0, str.getBytes().length);

            //errno
            str = "ERRNO = 0       ";
            m_socbos.write(str.getBytes(), 0, str.getBytes().length);

            //sd
            if(cltrpc.m_cltcom.m_SocketToString == null){
                str = "DSC = 0";
            }
            else{
                str = "DSC = " + cltrpc.m_cltcom.m_SocketToString;
            }
            m_socbos.write(str.getBytes(), 0, str.getBytes().length);

        }catch(IOException intime){
            // IOException is rethrown to TrcSoc's handler. Any other exception stops the header at
            // the field being written and is dropped.
            throw intime;

        }catch(Exception e){

	}
    }

    byte[] GetTimestamp() throws SQLException{

        Timestamp ts = null;

        Long lts = new Long(System.currentTimeMillis());
        String sts = "";
        int item_length = 0;

        ts = Timestamp.valueOf(new Timestamp(lts.longValue()).toString());
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS");
	sts = format.format(ts);
	// The format puts a single space between the date and time parts. Splitting there produces a
	// line that starts with a newline and carries separate DATE = and TIME = fields, the time in
	// milliseconds.
	item_length = sts.indexOf(" ");
	sts = "\nDATE = " + sts.substring(0, item_length) + " TIME = " + sts.substring(item_length + 1);

        return sts.getBytes();

    }


}
