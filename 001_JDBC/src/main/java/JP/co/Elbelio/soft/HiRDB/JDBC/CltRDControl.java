/*
 * Carries a database connection over a socket with a binary request/response protocol:
 * CltRDControl wraps the payload the connection has already built in its send_buf inside fixed
 * binary headers, sends it through a CltCom, reads back one length-prefixed reply into its own
 * receive buffer, and copies the server's result area into the connection's recv_buf at offset 12.
 * rpcRDOpen reads the server's first message and sets the open flag; rpcRDConnect, then any number
 * of rpcRDSql and rpcRDtransact calls, then rpcRDDisconnect follow, and the last of these also
 * sends a release request and closes the socket. Every exchange reports failure by returning false
 * after storing an SQLCODE, SQLSTATE and message in the shared CltConnect, and after rpcRDOpen
 * each reply passes through rpcDBSCheck before any of its areas are read. rd_send_buf and
 * rd_recv_buf are reused across calls, replaced by larger arrays rounded up to a multiple of 4096
 * when a call needs more, and shrunk again by resetBuffer.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;

/**
 * Uses the m_server_address and m_srv_port fields it inherits, which rpcRDOpen sets and every
 * zero-length-read trace prints. One instance belongs to one CltConnect and owns one CltCom; the
 * buffers and the transaction-state fields below are plain instance fields that no method here
 * synchronizes on.
 */
class CltRDControl extends CltRpc
{
  /**
   * Byte sizes of the protocol areas. The parsers pass DPTTKKKRESPONSE, DPTTKKKXDMRDDIRECT, ZHRH,
   * DPTTKKKCONNECT2RESPONSE and DPTTKKKERROR to isInRecvBuf, so an area is read only once it fits
   * wholly in rd_recv_buf. RDUID, RDPASS and RDNODENAME are the 32-byte user, password and node
   * areas of the connect request, and ZHRH is the 64-byte header placed before every payload.
   */
  static final int DPTTKKKCONTROL = 20;
  static final int DPTTKKKREQUEST = 28;
  static final int DPTTKKKXDMRDDIRECT = 40;
  static final int DPTTKKKCONNECT2REQUEST = 64;
  static final int RDUID = 32;
  static final int RDPASS = 32;
  static final int RDNODENAME = 32;
  static final int ZHRH = 64;
  static final int ZBFL = 16;
  static final int DPTTKKKRESPONSE = 16;
  static final int DPTTKKKCONNECT2RESPONSE = 16;
  static final int DPTTKKKERROR = 12;
  /**
   * Fixed lengths that come before the payload of each request kind: connect is 312 (20-byte
   * message header, 28-byte request area, 40-byte direct area, 64-byte connect area, three 32-byte
   * areas, 64-byte header). Disconnect and SQL are 152 (20 + 28 + 40 + 64), and the release,
   * commit and rollback requests are 48 bytes, only the message header and the request area.
   */
  static final int CNCT2_BUFLEN = 312;
  static final int DISC2_BUFLEN = 152;
  static final int DIR_BUFLEN = 152;
  static final int RELESE_BUFLEN = 48;
  static final int TRN_BUFLEN = 48;
  /**
   * Offsets inside the 20-byte message header that opens every request and reply: total length,
   * operation or status code, return code, offset of the request area, virtual connection id,
   * error-area offset, then four one-byte flags. The method bodies write these positions as
   * literals equal to the constants, so editing a constant alone moves no field.
   */
  static final int CON_PUTGETSIZE = 0;
  static final int CON_OPERATIONTYPE = 4;
  static final int CON_RETURNCODE = 6;
  static final int CON_BASEOFFSET = 8;
  static final int CON_VIRTUALCONNECTIONID = 10;
  static final int CON_ERROROFFSET = 12;
  static final int CON_RECORDSEPARETE = 16;
  static final int CON_NEXTDATA = 17;
  static final int CON_TOKEN = 18;
  static final int CON_SAVE2 = 19;
  /**
   * Offsets inside the 28-byte request area at byte 20: the size the client can receive, block
   * count, offset of the direct area (relative to this area, or -1 when none follows), two option
   * bytes, a cursor id always sent as 1, the client's 4-byte internet address, and a
   * distributive-node offset sent as -1.
   */
  static final int REQ_PUTAREASIZE = 0;
  static final int REQ_BLOCKCOUNT = 4;
  static final int REQ_DATAOFFSET = 8;
  static final int REQ_ERROROPTION = 10;
  static final int REQ_DATAGETOPTION = 11;
  static final int REQ_CURSORID = 12;
  static final int REQ_SAVE1 = 14;
  static final int REQ_INTERNETADDRESS = 16;
  static final int REQ_DISTRIBUTIVENODEOFFSET = 20;
  static final int REQ_DISTRIBUTIVENODELENGTH = 24;
  static final int REQ_SAVE2 = 26;
  /**
   * Offsets inside the 40-byte direct area that follows the request area: eyecatcher, area length
   * 40, version 1, offsets of the header, environment, connect and XID areas (relative to this
   * area, -1 when absent), the length of what follows, commit and rollback control bytes sent as
   * 1, and the committed byte that rpcRDSql reads back.
   */
  static final int DIR_EYECAHER = 0;
  static final int DIR_LENGTH = 4;
  static final int DIR_VERSION = 8;
  static final int DIR_SQLOFFSET = 12;
  static final int DIR_ENVOFFSET = 14;
  static final int DIR_CONNECTOFFSET = 16;
  static final int DIR_XIDOFFSET = 18;
  static final int DIR_DATALENGTH = 20;
  static final int DIR_COMIITCNTROL = 24;
  static final int DIR_COMIITTED = 25;
  static final int DIR_ROLLBACKCNTROL = 26;
  static final int DIR_ROLLBACKED = 27;
  static final int DIR_TRANID = 28;
  static final int DIR_SAVE2 = 32;
  /**
   * Offsets inside the 64-byte connect area: user id offset and length, password offset and length
   * (sent as -1 and 0), the 32-byte client name, 4-byte client version, database-type byte,
   * XA-mode byte, the DBKIND offset and length that rpcRDConnect points at the node area, and host
   * offset and length (sent as -1 and 0).
   */
  static final int CON2REQ_USERIDOFFSET = 0;
  static final int CON2REQ_USERIDLENGTH = 2;
  static final int CON2REQ_PASSWDOFFSET = 4;
  static final int CON2REQ_PASSWDLENGTH = 6;
  static final int CON2REQ_CLIENTNAME = 8;
  static final int CON2REQ_CLIENTVERSION = 40;
  static final int CON2REQ_CONNECTDB = 44;
  static final int CON2REQ_XAMODE = 45;
  static final int CON2REQ_SAVE = 46;
  static final int CON2REQ_DBKINDOFFSET = 48;
  static final int CON2REQ_DBKINDLENGTH = 50;
  static final int CON2REQ_DBHOSTOFFSET = 52;
  static final int CON2REQ_DBHOSTLENGTH = 54;
  static final int CON2REQ_SAVE2 = 56;
  /**
   * Each 32-byte user, password and node area has 30 usable bytes followed by 2 reserved ones;
   * rpcRDConnect fills only the first 30 with blanks or zeros before copying a value in.
   */
  static final int RD_UID = 0;
  static final int RSV_UID = 30;
  static final int RD_PSW = 0;
  static final int RSV_PSW = 30;
  static final int RD_NODENAME = 0;
  static final int RSV_RDNODENAME = 30;
  /**
   * Offsets inside the 64-byte header: eyecatcher, protocol version, header length 64, client and
   * server versions, two return-code fields, total length, offset from the header to the data,
   * character set, endianness, the byte rpcRDConnect turns into m_dflnval, the transaction byte
   * rpcRDSql reads, the buffer-size area offset and a service field.
   */
  static final int ZHRHEYEC = 0;
  static final int ZHRHPRVR = 4;
  static final int ZHRHHDLN = 8;
  static final int ZHRHCLVR = 12;
  static final int ZHRHRDVR = 16;
  static final int ZHRHRTNC = 20;
  static final int ZHRHRTNS = 24;
  static final int ZHRHALLN = 28;
  static final int ZHRHHIHD = 32;
  static final int ZHRHCHRS = 36;
  static final int ZHRHENDI = 38;
  static final int ZHRHDNVL = 40;
  static final int ZHRHTRNC = 41;
  static final int ZHRH_RSV_002 = 42;
  static final int ZHRHOBFL = 44;
  static final int ZHRHSVCN = 48;
  static final int ZHRH_RSV_001 = 52;
  /**
   * Offsets inside the 16-byte buffer-size area that rpcRDSql inserts for some operations: the
   * area's own size 16, then m_char_len, m_nochar_len and m_ind_len in that order.
   */
  static final int ZBFLSIZE = 0;
  static final int ZBFLCHAR = 4;
  static final int ZBFLNOCH = 8;
  static final int ZBFLINDI = 12;
  /**
   * RES_DATAOFFSET is where the reply's base area holds the offset of the direct area; the
   * CON2RES_ offsets locate the server user number, connection number and 8-byte name in the
   * connect reply area.
   */
  static final int RES_DATAOFFSET = 4;
  static final int CON2RES_DBMSID = 0;
  static final int CON2RES_SVUSERNO = 2;
  static final int CON2RES_CONNECTNO = 4;
  static final int CON2RES_JOBNAME = 8;
  /**
   * Offsets inside the error area of an abnormal reply; rpcDBSCheck reads the message offset at
   * ERR_ERRORMSGOFFSET, relative to the error area, and then scans for the terminating NUL byte.
   */
  static final int ERR_ERRORCODE = 0;
  static final int ERR_WARNINGINFORMATION = 4;
  static final int ERR_ERRORMSGOFFSET = 6;
  static final int ERR_ERRORMSGLENGTH = 8;
  /**
   * Offsets inside the result area handed to the connection: its total length at 0, and the SQLIOA
   * and SQLCA offsets at 8 and 12, both relative to the area's start. rpcRDSql patches byte
   * SQLIOA_FLAGS of the server's SQLIOA, and rpcRDtransact writes an area with these fields
   * itself.
   */
  static final int HEAD_BUFFERLEN = 0;
  static final int HEAD_SQLIOA = 8;
  static final int HEAD_SQLCA = 12;
  static final int SQLIOA_SQLIWARN = 5;
  static final int SQLIOA_FLAGS = 7;
  static final int SQLCA_SQLCAIDC = 0;
  static final int SQLCA_SQLCAIDS = 5;
  static final int SQLCA_SQLCAIDE = 7;
  static final int SQLCA_SQLMACIF = 44;
  static final int SQLCA_SQLMACIF_LEN = 10;
  /**
   * Operation codes written at byte 4 of a request; a reply carries RD_DBS_NORMAL or
   * RD_DBS_ABNORMAL in the same place, which rpcDBSCheck tests.
   */
  static final short RD_DBS_CONNECT2 = 5501;
  static final short RD_DBS_DISCONNECT2 = 5502;
  static final short RD_DBS_RELEASEL = 1001;
  static final short RD_DBS_RDDIRECT = 5503;
  static final short RD_DBS_COMMIT = 1004;
  static final short RD_DBS_ROLLBACK = 1005;
  /**
   * Copied over the start of the 32-byte client-name field of the connect area; that field is
   * zeroed first, so the bytes after this array stay zero.
   */
  static final byte[] RD_DBS_CLIENTNAME = { 72, 105, 82, 68, 66, 32, 67, 108, 105, 101, 110, 116 };
  /**
   * Same value as the database-type byte rpcRDConnect writes as the literal 4 at connect-area
   * offset 44.
   */
  static final byte RD_DBS_DBTYPE = 4;
  static final int RD_ZHRH_VR1 = 1;
  static final short RD_DBS_NORMAL = 2001;
  static final short RD_DBS_ABNORMAL = 2002;
  /**
   * Matches the 1024-byte margin each request adds to its sizes before deciding to grow a buffer,
   * and the smallest receive buffer rpcRDOpen accepts before reading.
   */
  static final int RD_BUFLEN = 1024;
  /**
   * Shared connection state: every error is reported through its m_sqlcode, m_sqlstate and
   * m_sqlerrmc, its send_buf is the payload source and its recv_buf the result target from offset
   * 12 on.
   */
  CltConnect m_cltcon;
  /**
   * Socket layer, built in the constructor with this object; its m_comOpen_f gates rpcRDSql and
   * rpcRDtransact, and the first 4 bytes of its m_localhost go into each request area.
   */
  CltCom m_cltcom;
  /**
   * Wire buffers reused by every request and reply. Growing replaces the array without keeping its
   * contents, which is harmless because each method writes its headers from scratch after sizing.
   */
  byte[] rd_send_buf;
  byte[] rd_recv_buf;
  /**
   * Usable lengths of the two buffers, kept equal to the array lengths; rd_recv_buflen is also
   * sent to the server as the size the client can receive.
   */
  int rd_send_buflen;
  int rd_recv_buflen;
  /**
   * Transaction state remembered across rpcRDSql calls from the header's transaction byte, holding
   * 0, 1, 2 or 3; rpcRDtransact reads it to choose the SQLIOA flags of the area it writes.
   */
  byte m_rd_trnc;
  /**
   * Totals computed by getRDRecvSize and sent in the buffer-size area of the rpcRDSql request that
   * called it.
   */
  int m_char_len;
  int m_nochar_len;
  int m_ind_len;
  /**
   * Committed byte from the direct area of the last rpcRDSql reply; a value of 1 adds bit 0x2 to
   * that reply's SQLIOA flags.
   */
  byte m_rd_commited;

  /**
   * Creates the socket layer and sizes both buffers from the connection's configured sizes, using
   * 32768 bytes when a size is 0.
   */
  CltRDControl(CltConnect cltcon)
  {
    super(cltcon);
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[CltRDControl.CltRDControl(CltConnect)]");
    }
    this.m_cltcon = cltcon;

    this.m_cltcom = new CltCom(this);

    // A negative SQLCODE on the connection once CltCom is built becomes -723 with reason INIT
    // ERROR, and any pending detail in m_kfpa11723inf1 is appended once and cleared. The
    // constructor then returns with rd_send_buf and rd_recv_buf still null, so any request method
    // would fail on them.
    if (this.m_cltcon.m_sqlcode < 0) {
      this.m_cltcon.m_sqlcode = -723;
      this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
      this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=INIT ERROR";
      if (this.m_cltcon.m_kfpa11723inf1 != null) {
        this.m_cltcon.m_sqlerrmc += ",inf1=" + this.m_cltcon.m_kfpa11723inf1;
        this.m_cltcon.m_kfpa11723inf1 = null;
      }

      return;
    }

    // A configured size of 0 selects the 32768-byte default; a positive size is used as given,
    // however small, because each request method grows the buffer when its data needs more.
    if (this.m_cltcon.m_con.m_SendBufferSize == 0) {
      this.rd_send_buf = new byte[32768];
      this.rd_send_buflen = 32768;
    }
    else {
      this.rd_send_buf = new byte[this.m_cltcon.m_con.m_SendBufferSize];
      this.rd_send_buflen = this.m_cltcon.m_con.m_SendBufferSize;
    }

    if (this.m_cltcon.m_con.m_ReceiveBufferSize == 0) {
      this.rd_recv_buf = new byte[32768];
      this.rd_recv_buflen = 32768;
    }
    else {
      this.rd_recv_buf = new byte[this.m_cltcon.m_con.m_ReceiveBufferSize];
      this.rd_recv_buflen = this.m_cltcon.m_con.m_ReceiveBufferSize;
    }
  }

  /**
   * Opens the socket and reads the server's first message, checking only that its declared length
   * is consistent with what arrives. Returns true at once, with no I/O, when the open flag is
   * already set; on success records the server address and port for later traces.
   */
  boolean rpcRDOpen(InetAddress serverAddress, int serverPort)
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[CltRDControl.rpcRDOpen]");
    }
    if (this.m_cltcon.m_rpcopenflg) {
      return true;
    }

    // A failed socket open is reported as -723 INIT ERROR, and no read is attempted.
    int openResult = this.m_cltcom.comOpen(serverAddress, serverPort);
    if (openResult != 0) {
      this.m_cltcon.m_sqlcode = -723;
      this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
      this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=INIT ERROR";
      return false;
    }

    // The first message must fit in one receive buffer, so a buffer below 1024 bytes is replaced
    // by a 4096-byte one before reading.
    if (1024 > this.rd_recv_buflen) {
      long newLength = 4096L;
      this.rd_recv_buf = new byte[(int)newLength];
      this.rd_recv_buflen = (int)newLength;
    }

    int received = 0;
    int responseLength = 0;

    // Reads until the whole message is in: each comRecv gets the room left and the count received
    // so far, the first chunk supplies the 4-byte total length at offset 0, and the loop ends when
    // received equals it. A 300-byte message arriving as 200 and then 100 bytes loops twice. Every
    // exchange below repeats this loop.
    int remaining = this.rd_recv_buflen;
    do {
      int result = this.m_cltcom.comRecv(remaining, this.rd_recv_buf, received);
      // Negative results are CltCom error codes: -406 becomes SQLCODE -732 with the configured
      // wait time in the message, -415 becomes -722, -416 becomes -735, -403 and -404 become -723
      // for client memory, and all other codes -723 for the network.
      if (result < 0) {
        switch (result)
        {
        case -407:
          this.m_cltcon.m_sqlcode = -723;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
          this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
          break;
        case -402:
          this.m_cltcon.m_sqlcode = -723;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
          this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
          break;
        case -403:
          this.m_cltcon.m_sqlcode = -723;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
          this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
          break;
        case -404:
          this.m_cltcon.m_sqlcode = -723;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
          this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
          break;
        case -406:
          this.m_cltcon.m_sqlcode = -732;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-732, null);
          this.m_cltcon.m_sqlerrmc = ("KFPA11732-E Time over, no response from HiRDB,WAITTIME=" + this.m_cltcon.m_cltenv.m_cwaittime);
          break;
        case -415:
          this.m_cltcon.m_sqlcode = -722;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-722, null);
          this.m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
          break;
        case -416:
          this.m_cltcon.m_sqlcode = -735;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-735, null);
          this.m_cltcon.m_sqlerrmc = "KFPA11735-E FES(SDS) canceled";
          break;
        default:
          this.m_cltcon.m_sqlcode = -723;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
          this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
        }

        return false;
      }
      // A zero-byte read is traced with the server address and port and reported as -722, so the
      // loop never spins on an empty read.
      if (result == 0) {
        this.m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + this.m_server_address + ", port=" + this.m_srv_port + ", reason=" + "SIZE ZERO\n");

        this.m_cltcon.m_sqlcode = -722;
        this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-722, null);
        this.m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
        return false;
      }
      // The length is read from the first chunk only; a message declaring more than the buffer can
      // hold fails with -720 before anything more is read.
      if (responseLength == 0) {
        responseLength = this.m_cltcon.getInt_big(this.rd_recv_buf, 0);
        if (this.rd_recv_buflen < responseLength) {
          this.m_cltcon.m_sqlcode = -720;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-720, null);
          this.m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, inf1=rpcRDOpen, inf2=0";

          return false;
        }
      }

      received += result;
      remaining -= result;
      // Receiving more than declared fails with -720; a declared length of 0 fails here on the
      // first chunk, since any bytes received exceed it.
      if (responseLength < received) {
        this.m_cltcon.m_sqlcode = -720;
        this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-720, null);
        this.m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, inf1=rpcRDOpen, inf2=0";

        return false;
      }
    }while (responseLength > received);

    // The flag and address are set only after a complete first message, so a failed open leaves
    // rpcRDSql and rpcRDtransact refusing to run.
    this.m_cltcon.m_rpcopenflg = true;
    this.m_server_address = serverAddress;
    this.m_srv_port = serverPort;
    return true;
  }

  /**
   * Closes the socket and clears the open flag, so later rpcRDSql and rpcRDtransact calls fail
   * with -563 until rpcRDOpen succeeds again.
   */
  void rpcRDClose()
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[CltRDControl.rpcRDClose]");
    }
    this.m_cltcom.comClose();
    this.m_cltcon.m_rpcopenflg = false;
  }

  /**
   * Sends the connect request built from the connection's user id, the configured node name and
   * the payload in send_buf from byte 416, then reads the reply, stores the server user number,
   * connection number and name on the connection, and copies the result area to recv_buf at offset
   * 12. dataLength is the whole send_buf length including the skipped 416 bytes; recvLength only
   * sizes the receive buffer.
   */
  boolean rpcRDConnect(int dataLength, int recvLength)
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[CltRDControl.rpcRDConnect]");
    }

    // Request layout by absolute offset: message header 0, request area 20, direct area 48,
    // connect area 88, user area 152, password area 184, node area 216, header 248, payload 312,
    // so headerLength is where the payload begins.
    int headerLength = 312;
    int sendDataOffset = 416;

    // From here dataLength counts payload bytes only: a 1000-byte send_buf gives 584 payload bytes
    // and an 896-byte request.
    dataLength -= sendDataOffset;

    // Each buffer must hold its part plus a 1024-byte margin; otherwise it is replaced by one
    // rounded up to a multiple of 4096. For 5000 payload bytes the need is 6024, which is not a
    // multiple, so (6024 / 4096 + 1) * 4096 = 8192 bytes are allocated.
    int needLength = dataLength + 1024;
    if (needLength > this.rd_send_buflen) {
      long newLength = 0L != needLength % 4096 ? (needLength / 4096 + 1) * 4096 : needLength;
      this.rd_send_buf = new byte[(int)newLength];
      this.rd_send_buflen = (int)newLength;
    }

    // The receive buffer is grown before rd_recv_buflen is written into the request area below, so
    // the size told to the server matches the array actually used.
    needLength = recvLength + 1024;
    if (needLength > this.rd_recv_buflen) {
      long newLength = 0L != needLength % 4096 ? (needLength / 4096 + 1) * 4096 : needLength;
      this.rd_recv_buf = new byte[(int)newLength];
      this.rd_recv_buflen = (int)newLength;
    }

    int sendLength = headerLength + dataLength;
    // Message header: total length, operation code, zero return code, request-area offset 20, zero
    // connection id, error offset -1 and four zero flag bytes.
    this.m_cltcon.putInt_big(sendLength, this.rd_send_buf, 0);
    this.m_cltcon.putShort_big(RD_DBS_CONNECT2, this.rd_send_buf, 4);
    this.rd_send_buf[6] = 0;
    this.rd_send_buf[7] = 0;

    // control area, followed by the request area
    int ctlPos = 20;
    this.m_cltcon.putIntAsShort_big(ctlPos, this.rd_send_buf, 8);
    this.rd_send_buf[10] = 0;
    this.rd_send_buf[11] = 0;

    this.m_cltcon.putInt_big(-1, this.rd_send_buf, 12);
    this.rd_send_buf[16] = 0;
    this.rd_send_buf[17] = 0;
    this.rd_send_buf[18] = 0;
    this.rd_send_buf[19] = 0;

    // The request area starts with the receive capacity, telling the server how many bytes the
    // client can take.
    this.m_cltcon.putInt_big(this.rd_recv_buflen, this.rd_send_buf, ctlPos + 0);

    this.rd_send_buf[(ctlPos + 4)] = 0;
    this.rd_send_buf[(ctlPos + 4 + 1)] = 0;
    this.rd_send_buf[(ctlPos + 4 + 2)] = 0;
    this.rd_send_buf[(ctlPos + 4 + 3)] = 0;

    // The direct area follows the 28-byte request area, and its offset is stored relative to the
    // request area, as 28.
    int xrdPos = ctlPos + 28;
    this.m_cltcon.putIntAsShort_big(xrdPos - ctlPos, this.rd_send_buf, ctlPos + 8);
    this.rd_send_buf[(ctlPos + 10)] = 0;
    this.rd_send_buf[(ctlPos + 11)] = 0;

    this.m_cltcon.putShort_big((short)1, this.rd_send_buf, ctlPos + 12);
    this.rd_send_buf[(ctlPos + 14)] = 0;
    this.rd_send_buf[(ctlPos + 14 + 1)] = 0;

    // The first 4 bytes of CltCom's m_localhost fill the internet-address field, so that array
    // must hold at least 4 bytes.
    this.rd_send_buf[(ctlPos + 16)] = this.m_cltcom.m_localhost[0];
    this.rd_send_buf[(ctlPos + 16 + 1)] = this.m_cltcom.m_localhost[1];
    this.rd_send_buf[(ctlPos + 16 + 2)] = this.m_cltcom.m_localhost[2];
    this.rd_send_buf[(ctlPos + 16 + 3)] = this.m_cltcom.m_localhost[3];

    this.m_cltcon.putInt_big(-1, this.rd_send_buf, ctlPos + 20);
    this.rd_send_buf[(ctlPos + 24)] = 0;
    this.rd_send_buf[(ctlPos + 24 + 1)] = 0;
    this.rd_send_buf[(ctlPos + 26)] = 0;
    this.rd_send_buf[(ctlPos + 26 + 1)] = 0;

    // "*XRD" direct request header
    this.rd_send_buf[(xrdPos + 0)] = 42;
    this.rd_send_buf[(xrdPos + 0 + 1)] = 88;
    this.rd_send_buf[(xrdPos + 0 + 2)] = 82;
    this.rd_send_buf[(xrdPos + 0 + 3)] = 68;
    this.m_cltcon.putInt_big(40, this.rd_send_buf, xrdPos + 4);
    this.m_cltcon.putInt_big(1, this.rd_send_buf, xrdPos + 8);
    // The header comes after the 40-byte direct area, the 64-byte connect area and three 32-byte
    // areas, at 248; its offset is stored relative to the direct area as 200, and the connect
    // area's as 40.
    int hrhPos = xrdPos + 40 + 64 + 32 + 32 + 32;
    this.m_cltcon.putIntAsShort_big(hrhPos - xrdPos, this.rd_send_buf, xrdPos + 12);
    this.m_cltcon.putShort_big((short)-1, this.rd_send_buf, xrdPos + 14);
    int connPos = xrdPos + 40;
    this.m_cltcon.putIntAsShort_big(connPos - xrdPos, this.rd_send_buf, xrdPos + 16);
    this.m_cltcon.putShort_big((short)-1, this.rd_send_buf, xrdPos + 18);
    // Length of what follows the direct area, written as the 64-byte header plus the payload.
    this.m_cltcon.putInt_big(64 + dataLength, this.rd_send_buf, xrdPos + 20);
    this.rd_send_buf[(xrdPos + 24)] = 1;
    this.rd_send_buf[(xrdPos + 25)] = 0;
    this.rd_send_buf[(xrdPos + 26)] = 1;
    this.rd_send_buf[(xrdPos + 27)] = 0;
    this.rd_send_buf[(xrdPos + 28)] = 0;
    this.rd_send_buf[(xrdPos + 28 + 1)] = 0;
    this.rd_send_buf[(xrdPos + 28 + 2)] = 0;
    this.rd_send_buf[(xrdPos + 28 + 3)] = 0;
    this.rd_send_buf[(xrdPos + 32)] = 0;
    this.rd_send_buf[(xrdPos + 32 + 1)] = 0;
    this.rd_send_buf[(xrdPos + 32 + 2)] = 0;
    this.rd_send_buf[(xrdPos + 32 + 3)] = 0;
    this.rd_send_buf[(xrdPos + 32 + 4)] = 0;
    this.rd_send_buf[(xrdPos + 32 + 5)] = 0;
    this.rd_send_buf[(xrdPos + 32 + 6)] = 0;
    this.rd_send_buf[(xrdPos + 32 + 7)] = 0;

    // connect request: user id, password and node name areas follow it
    int uidPos = connPos + 64;

    // The user id offset 64 is relative to the connect area; the password offset -1 with length 0
    // sends no password in this request.
    this.m_cltcon.putIntAsShort_big(uidPos - connPos, this.rd_send_buf, connPos + 0);
    this.m_cltcon.putShort_big((short)-1, this.rd_send_buf, connPos + 4);
    this.rd_send_buf[(connPos + 6)] = 0;
    this.rd_send_buf[(connPos + 6 + 1)] = 0;

    // The whole 32-byte client-name field is zeroed before the name is copied over its start, so a
    // shorter name ends in zeros.
    int pos = connPos + 8;
    for (int count = 0; count < 32; count++) {
      this.rd_send_buf[(pos++)] = 0;
    }
    System.arraycopy(RD_DBS_CLIENTNAME, 0, this.rd_send_buf, connPos + 8, RD_DBS_CLIENTNAME.length);

    // Client version: a fixed first byte followed by bytes 1 to 3 of JdbProInfo.RD_CLIENT_VVRR;
    // the header below sends all four bytes of that array.
    this.rd_send_buf[(connPos + 40)] = 50;
    this.rd_send_buf[(connPos + 40 + 1)] = JdbProInfo.RD_CLIENT_VVRR[1];
    this.rd_send_buf[(connPos + 40 + 2)] = JdbProInfo.RD_CLIENT_VVRR[2];
    this.rd_send_buf[(connPos + 40 + 3)] = JdbProInfo.RD_CLIENT_VVRR[3];
    // Database-type byte with the same value as RD_DBS_DBTYPE, then a zero XA-mode byte and two
    // zero reserved bytes.
    this.rd_send_buf[(connPos + 44)] = 4;
    this.rd_send_buf[(connPos + 45)] = 0;
    this.rd_send_buf[(connPos + 46)] = 0;
    this.rd_send_buf[(connPos + 46 + 1)] = 0;

    // The node area starts after the user and password areas, at 216; its offset (128, relative to
    // the connect area) and the node name's byte length go into the DBKIND fields, while the host
    // fields are sent as absent (-1, 0).
    int nodePos = uidPos + 32 + 32;
    this.m_cltcon.putIntAsShort_big(nodePos - connPos, this.rd_send_buf, connPos + 48);
    // The length is counted in bytes of the platform default charset, the same encoding getBytes
    // uses for the copy into the node area below.
    int nodeLength = this.m_cltcon.m_cltenv.m_cltrdnode.getBytes().length;
    this.m_cltcon.putIntAsShort_big(nodeLength, this.rd_send_buf, connPos + 50);
    this.m_cltcon.putShort_big((short)-1, this.rd_send_buf, connPos + 52);
    this.rd_send_buf[(connPos + 54)] = 0;
    this.rd_send_buf[(connPos + 54 + 1)] = 0;
    this.rd_send_buf[(connPos + 56)] = 0;
    this.rd_send_buf[(connPos + 56 + 1)] = 0;
    this.rd_send_buf[(connPos + 56 + 2)] = 0;
    this.rd_send_buf[(connPos + 56 + 3)] = 0;
    this.rd_send_buf[(connPos + 56 + 4)] = 0;
    this.rd_send_buf[(connPos + 56 + 5)] = 0;
    this.rd_send_buf[(connPos + 56 + 6)] = 0;
    this.rd_send_buf[(connPos + 56 + 7)] = 0;

    // User area: 30 blanks first, so an id shorter than 30 bytes is sent blank-padded.
    pos = uidPos;
    for (int count = 0; count < 30; count++) {
      this.rd_send_buf[(pos++)] = 32;
    }

    // a quoted user id is sent without its quotes; trailing blanks are dropped
    int uidLength = this.m_cltcon.m_connect_uid.length; boolean quoted = false;
    // m_connect_uid must hold at least one byte, since byte 0 is read before the length test. For
    // a quoted id the scan starts at the last byte inside the quotes: five bytes quote, a, b,
    // blank, quote give length 3, then 2 after dropping the blank, and bytes 1 and 2 are copied.
    if ((this.m_cltcon.m_connect_uid[0] == 34) && (uidLength >= 2L) && (this.m_cltcon.m_connect_uid[(uidLength - 1)] == 34))
    {
      uidLength -= 2;
      for (int index = uidLength; index >= 0; index--) {
        if (this.m_cltcon.m_connect_uid[index] != 32)
          break;
        uidLength--;
      }
      quoted = true;
    } else {
      // An unquoted id loses trailing blanks only: USER followed by two blanks is sent as 4 bytes,
      // and an all-blank id ends with length 0.
      for (int index = uidLength - 1; index >= 0; index--) {
        if (this.m_cltcon.m_connect_uid[index] != 32)
          break;
        uidLength--;
      }
    }

    if (quoted)
      System.arraycopy(this.m_cltcon.m_connect_uid, 1, this.rd_send_buf, uidPos, uidLength);
    else {
      System.arraycopy(this.m_cltcon.m_connect_uid, 0, this.rd_send_buf, uidPos, uidLength);
    }
    // The length written is the trimmed length, not the size of the blank-padded area.
    this.m_cltcon.putIntAsShort_big(uidLength, this.rd_send_buf, connPos + 2);

    // Password area at 184: its first 30 bytes are zeroed, matching the absent password offset.
    pos = connPos + 64 + 32;
    for (int count = 0; count < 30; count++) {
      this.rd_send_buf[(pos++)] = 0;
    }

    // Node area: 30 blanks first, then the node name bytes copied over its start.
    pos = nodePos;
    for (int count = 0; count < 30; count++) {
      this.rd_send_buf[(pos++)] = 32;
    }

    System.arraycopy(this.m_cltcon.m_cltenv.m_cltrdnode.getBytes(), 0, this.rd_send_buf, nodePos, nodeLength);

    // "*HRH" header
    this.rd_send_buf[(hrhPos + 0)] = 42;
    this.rd_send_buf[(hrhPos + 0 + 1)] = 72;
    this.rd_send_buf[(hrhPos + 0 + 2)] = 82;
    this.rd_send_buf[(hrhPos + 0 + 3)] = 72;
    // Header: protocol version 1 and header length 64, then the four client-version bytes; server
    // version and both return-code fields are sent as zero.
    this.m_cltcon.putInt_big(1, this.rd_send_buf, hrhPos + 4);
    this.m_cltcon.putInt_big(64, this.rd_send_buf, hrhPos + 8);

    this.rd_send_buf[(hrhPos + 12)] = JdbProInfo.RD_CLIENT_VVRR[0];
    this.rd_send_buf[(hrhPos + 12 + 1)] = JdbProInfo.RD_CLIENT_VVRR[1];
    this.rd_send_buf[(hrhPos + 12 + 2)] = JdbProInfo.RD_CLIENT_VVRR[2];
    this.rd_send_buf[(hrhPos + 12 + 3)] = JdbProInfo.RD_CLIENT_VVRR[3];

    this.rd_send_buf[(hrhPos + 16)] = 0;
    this.rd_send_buf[(hrhPos + 16 + 1)] = 0;
    this.rd_send_buf[(hrhPos + 16 + 2)] = 0;
    this.rd_send_buf[(hrhPos + 16 + 3)] = 0;

    this.rd_send_buf[(hrhPos + 20)] = 0;
    this.rd_send_buf[(hrhPos + 20 + 1)] = 0;
    this.rd_send_buf[(hrhPos + 20 + 2)] = 0;
    this.rd_send_buf[(hrhPos + 20 + 3)] = 0;

    this.rd_send_buf[(hrhPos + 24)] = 0;
    this.rd_send_buf[(hrhPos + 24 + 1)] = 0;
    this.rd_send_buf[(hrhPos + 24 + 2)] = 0;
    this.rd_send_buf[(hrhPos + 24 + 3)] = 0;

    // Total length of header plus payload, and data offset 64, which places the payload right
    // after the header at 312.
    this.m_cltcon.putInt_big(64 + dataLength, this.rd_send_buf, hrhPos + 28);
    this.m_cltcon.putInt_big(64, this.rd_send_buf, hrhPos + 32);

    // Character set, endianness, the two flag bytes, the buffer-size area offset and the service
    // field are all zero, so a connect request carries no buffer-size area.
    this.rd_send_buf[(hrhPos + 36)] = 0;
    this.rd_send_buf[(hrhPos + 36 + 1)] = 0;
    this.rd_send_buf[(hrhPos + 38)] = 0;
    this.rd_send_buf[(hrhPos + 38 + 1)] = 0;
    this.rd_send_buf[(hrhPos + 40)] = 0;
    this.rd_send_buf[(hrhPos + 41)] = 0;
    this.rd_send_buf[(hrhPos + 42)] = 0;
    this.rd_send_buf[(hrhPos + 42 + 1)] = 0;
    this.rd_send_buf[(hrhPos + 44)] = 0;
    this.rd_send_buf[(hrhPos + 44 + 1)] = 0;
    this.rd_send_buf[(hrhPos + 44 + 2)] = 0;
    this.rd_send_buf[(hrhPos + 44 + 3)] = 0;

    this.rd_send_buf[(hrhPos + 48)] = 0;
    this.rd_send_buf[(hrhPos + 48 + 1)] = 0;
    this.rd_send_buf[(hrhPos + 48 + 2)] = 0;
    this.rd_send_buf[(hrhPos + 48 + 3)] = 0;

    this.rd_send_buf[(hrhPos + 52)] = 0;
    this.rd_send_buf[(hrhPos + 52 + 1)] = 0;
    this.rd_send_buf[(hrhPos + 52 + 2)] = 0;
    this.rd_send_buf[(hrhPos + 52 + 3)] = 0;
    this.rd_send_buf[(hrhPos + 52 + 4)] = 0;
    this.rd_send_buf[(hrhPos + 52 + 5)] = 0;
    this.rd_send_buf[(hrhPos + 52 + 6)] = 0;
    this.rd_send_buf[(hrhPos + 52 + 7)] = 0;
    this.rd_send_buf[(hrhPos + 52 + 8)] = 0;
    this.rd_send_buf[(hrhPos + 52 + 9)] = 0;
    this.rd_send_buf[(hrhPos + 52 + 10)] = 0;
    this.rd_send_buf[(hrhPos + 52 + 11)] = 0;

    // The payload is send_buf from byte 416 on, so send_buf must hold at least 416 + dataLength
    // bytes.
    System.arraycopy(this.m_cltcon.send_buf, sendDataOffset, this.rd_send_buf, hrhPos + 64, dataLength);

    // A failed send records the error and returns; the socket is not closed here.
    int result = this.m_cltcom.comSend(sendLength, this.rd_send_buf);
    if (result < 0) {
      switch (result)
      {
      case -407:
        this.m_cltcon.m_sqlcode = -723;
        this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
        this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
        break;
      case -402:
        this.m_cltcon.m_sqlcode = -723;
        this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
        this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
        break;
      case -403:
        this.m_cltcon.m_sqlcode = -723;
        this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
        this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
        break;
      case -404:
        this.m_cltcon.m_sqlcode = -723;
        this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
        this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
        break;
      case -415:
        this.m_cltcon.m_sqlcode = -722;
        this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-722, null);
        this.m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
        break;
      case -416:
        this.m_cltcon.m_sqlcode = -735;
        this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-735, null);
        this.m_cltcon.m_sqlerrmc = "KFPA11735-E FES(SDS) canceled";
        break;
      default:
        this.m_cltcon.m_sqlcode = -723;
        this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
        this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
      }

      return false;
    }

    // Receives the reply with the same loop and checks as rpcRDOpen, naming rpcRDConnect in its
    // -720 messages.
    int received = 0;
    int responseLength = 0;
    int remaining = this.rd_recv_buflen;
    do {
      result = this.m_cltcom.comRecv(remaining, this.rd_recv_buf, received);
      if (result < 0) {
        switch (result)
        {
        case -407:
          this.m_cltcon.m_sqlcode = -723;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
          this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
          break;
        case -402:
          this.m_cltcon.m_sqlcode = -723;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
          this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
          break;
        case -403:
          this.m_cltcon.m_sqlcode = -723;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
          this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
          break;
        case -404:
          this.m_cltcon.m_sqlcode = -723;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
          this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
          break;
        case -406:
          this.m_cltcon.m_sqlcode = -732;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-732, null);
          this.m_cltcon.m_sqlerrmc = ("KFPA11732-E Time over, no response from HiRDB,WAITTIME=" + this.m_cltcon.m_cltenv.m_cwaittime);
          break;
        case -415:
          this.m_cltcon.m_sqlcode = -722;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-722, null);
          this.m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
          break;
        case -416:
          this.m_cltcon.m_sqlcode = -735;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-735, null);
          this.m_cltcon.m_sqlerrmc = "KFPA11735-E FES(SDS) canceled";
          break;
        default:
          this.m_cltcon.m_sqlcode = -723;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
          this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
        }

        return false;
      }
      if (result == 0) {
        this.m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + this.m_server_address + ", port=" + this.m_srv_port + ", reason=" + "SIZE ZERO\n");

        this.m_cltcon.m_sqlcode = -722;
        this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-722, null);
        this.m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
        return false;
      }
      if (responseLength == 0) {
        responseLength = this.m_cltcon.getInt_big(this.rd_recv_buf, 0);
        if (this.rd_recv_buflen < responseLength) {
          this.m_cltcon.m_sqlcode = -720;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-720, null);
          this.m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, inf1=rpcRDConnect, inf2=0";

          return false;
        }
      }

      received += result;
      remaining -= result;
      if (responseLength < received) {
        this.m_cltcon.m_sqlcode = -720;
        this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-720, null);
        this.m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, inf1=rpcRDConnect, inf2=0";

        return false;
      }
    }while (responseLength > received);

    // rpcDBSCheck runs before any offset is followed, so an abnormal status is reported with the
    // server's own error text rather than as a layout error.
    if (!rpcDBSCheck())
    {
      return false;
    }

    // Each offset below is followed only if it is neither 0 nor -1 and its area fits in
    // rd_recv_buf: the base area from byte 8, the direct area relative to it, the header and
    // connect reply relative to the direct area, and the data relative to the header. Any failure
    // is -720.
    short baseOffset;
    if ((((baseOffset = this.m_cltcon.getShort_big(this.rd_recv_buf, 8)) == 0) || (baseOffset == -1)) || (!isInRecvBuf(baseOffset, DPTTKKKRESPONSE)))
    {
      this.m_cltcon.m_sqlcode = -720;
      this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-720, null);
      this.m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, inf1=rpcRDConnect, inf2=0";

      return false;
    }

    short dirOffset;
    if ((((dirOffset = this.m_cltcon.getShort_big(this.rd_recv_buf, baseOffset + 4)) == 0) || (dirOffset == -1)) || (!isInRecvBuf(dirOffset + baseOffset, DPTTKKKXDMRDDIRECT)))
    {
      this.m_cltcon.m_sqlcode = -720;
      this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-720, null);
      this.m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, inf1=rpcRDConnect, inf2=0";

      return false;
    }

    int dirPos = dirOffset + baseOffset;
    short sqlOffset;
    if ((((sqlOffset = this.m_cltcon.getShort_big(this.rd_recv_buf, dirPos + 12)) == 0) || (sqlOffset == -1)) || (!isInRecvBuf(sqlOffset + dirPos, ZHRH)))
    {
      this.m_cltcon.m_sqlcode = -720;
      this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-720, null);
      this.m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, inf1=rpcRDConnect, inf2=0";

      return false;
    }

    int zhrhPos = sqlOffset + dirPos;
    short connectOffset;
    if ((((connectOffset = this.m_cltcon.getShort_big(this.rd_recv_buf, dirPos + 16)) == 0) || (connectOffset == -1)) || (!isInRecvBuf(connectOffset + dirPos, DPTTKKKCONNECT2RESPONSE)))
    {
      this.m_cltcon.m_sqlcode = -720;
      this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-720, null);
      this.m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, inf1=rpcRDConnect, inf2=0";

      return false;
    }

    int conResPos = connectOffset + dirPos;

    // The data offset is a 4-byte field; only the 4-byte length at its target is checked here, and
    // the full length is checked before the copy.
    int zbufOffset = this.m_cltcon.getInt_big(this.rd_recv_buf, zhrhPos + 32);
    if ((((zbufOffset == 0) || (zbufOffset == -1))) || (!isInRecvBuf(zbufOffset + zhrhPos, 4))) {
      this.m_cltcon.m_sqlcode = -720;
      this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-720, null);
      this.m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, inf1=rpcRDConnect, inf2=0";

      return false;
    }

    int dataPos = zbufOffset + zhrhPos;

    // A byte value of 89 at header offset 40 sets m_dflnval and any other value clears it, so each
    // connect overwrites the earlier setting.
    if (this.rd_recv_buf[(zhrhPos + 40)] == 89) {
      this.m_cltcon.m_dflnval = true;
    } else {
      this.m_cltcon.m_dflnval = false;
    }

    int connectNo;
    // When the connection number is non-zero, it and the server user number are stored, and the
    // 8-byte name loses trailing blanks but keeps at least 1 byte: AB plus six blanks gives AB,
    // and eight blanks give one blank.
    if ((connectNo = this.m_cltcon.getInt_big(this.rd_recv_buf, conResPos + 4)) != 0) {
      short serverUserNo = this.m_cltcon.getShort_big(this.rd_recv_buf, conResPos + 2);
      this.m_cltcon.m_srvpid = serverUserNo;
      this.m_cltcon.m_cnct_count = connectNo;
      byte[] nameBytes = new byte[8];
      int nameLength = nameBytes.length;
      while ((nameLength > 1) && 
        (this.rd_recv_buf[(conResPos + 8 + nameLength - 1)] == 32))
      {
        nameBytes[(nameLength - 1)] = 0;
        nameLength--;
      }

      System.arraycopy(this.rd_recv_buf, conResPos + 8, nameBytes, 0, nameLength);
      // An unsupported encoding leaves m_srvname and m_get_srvname with their earlier values and
      // does not fail the connect.
      try
      {
        this.m_cltcon.m_srvname = JdbString.getString(nameBytes, 0, nameLength, this.m_cltcon.m_moji_code_ext, this.m_cltcon.m_EncodeLang);

        this.m_cltcon.m_cltrpc.m_get_srvname = this.m_cltcon.m_srvname;
      }
      catch (UnsupportedEncodingException e) {
      }
    }
    else {
      // A zero connection number clears the server identity fields on the connection.
      this.m_cltcon.m_srvpid = 0;
      this.m_cltcon.m_cnct_count = 0;
      this.m_cltcon.m_srvname = "";
      this.m_cltcon.m_cltrpc.m_get_srvname = "";
    }

    // The result area begins with its own length; it must fit both in rd_recv_buf from dataPos and
    // in recv_buf after its first 12 bytes, which this method does not write.
    int copyLength = this.m_cltcon.getInt_big(this.rd_recv_buf, dataPos);
    if ((!isInRecvBuf(dataPos, copyLength)) || (copyLength > this.m_cltcon.recv_buf.length - 12)) {
      this.m_cltcon.m_sqlcode = -720;
      this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-720, null);
      this.m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, inf1=rpcRDConnect, inf2=0";

      return false;
    }

    System.arraycopy(this.rd_recv_buf, dataPos, this.m_cltcon.recv_buf, 12, copyLength);

    return true;
  }

  /**
   * Sends the disconnect request with the payload in send_buf from byte 108, copies the reply's
   * result area to recv_buf at offset 12, then sends a release request, waits for its reply and
   * closes the socket. The socket is closed only when all of that succeeds; an earlier failure
   * returns false with it still open.
   */
  boolean rpcRDDisconnect(int dataLength, int recvLength)
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[CltRDControl.rpcRDDisconnect]");
    }

    // Layout: message header 0, request area 20, direct area 48, header 88, payload 152, with no
    // connect area in between.
    int headerLength = 152;

    int sendDataOffset = 108;
    // With a 300-byte send_buf this leaves 192 payload bytes and a 344-byte request.
    dataLength -= sendDataOffset;

    int needLength = dataLength + 1024;
    if (needLength > this.rd_send_buflen) {
      long newLength = 0L != needLength % 4096 ? (needLength / 4096 + 1) * 4096 : needLength;
      this.rd_send_buf = new byte[(int)newLength];
      this.rd_send_buflen = (int)newLength;
    }

    needLength = recvLength + 1024;
    if (needLength > this.rd_recv_buflen) {
      long newLength = 0L != needLength % 4096 ? (needLength / 4096 + 1) * 4096 : needLength;
      this.rd_recv_buf = new byte[(int)newLength];
      this.rd_recv_buflen = (int)newLength;
    }

    int sendLength = headerLength + dataLength;
    this.m_cltcon.putInt_big(sendLength, this.rd_send_buf, 0);
    this.m_cltcon.putShort_big(RD_DBS_DISCONNECT2, this.rd_send_buf, 4);
    this.rd_send_buf[6] = 0;
    this.rd_send_buf[7] = 0;

    int ctlPos = 20;
    this.m_cltcon.putIntAsShort_big(ctlPos, this.rd_send_buf, 8);
    this.rd_send_buf[10] = 0;
    this.rd_send_buf[11] = 0;

    this.m_cltcon.putInt_big(-1, this.rd_send_buf, 12);
    this.rd_send_buf[16] = 0;
    this.rd_send_buf[17] = 0;
    this.rd_send_buf[18] = 0;
    this.rd_send_buf[19] = 0;

    this.m_cltcon.putInt_big(this.rd_recv_buflen, this.rd_send_buf, ctlPos + 0);

    this.rd_send_buf[(ctlPos + 4)] = 0;
    this.rd_send_buf[(ctlPos + 4 + 1)] = 0;
    this.rd_send_buf[(ctlPos + 4 + 2)] = 0;
    this.rd_send_buf[(ctlPos + 4 + 3)] = 0;

    int xrdPos = ctlPos + 28;
    this.m_cltcon.putIntAsShort_big(xrdPos - ctlPos, this.rd_send_buf, ctlPos + 8);
    this.rd_send_buf[(ctlPos + 10)] = 0;
    this.rd_send_buf[(ctlPos + 11)] = 0;

    this.m_cltcon.putShort_big((short)1, this.rd_send_buf, ctlPos + 12);
    this.rd_send_buf[(ctlPos + 14)] = 0;
    this.rd_send_buf[(ctlPos + 14 + 1)] = 0;

    this.rd_send_buf[(ctlPos + 16)] = this.m_cltcom.m_localhost[0];
    this.rd_send_buf[(ctlPos + 16 + 1)] = this.m_cltcom.m_localhost[1];
    this.rd_send_buf[(ctlPos + 16 + 2)] = this.m_cltcom.m_localhost[2];
    this.rd_send_buf[(ctlPos + 16 + 3)] = this.m_cltcom.m_localhost[3];

    this.m_cltcon.putInt_big(-1, this.rd_send_buf, ctlPos + 20);
    this.rd_send_buf[(ctlPos + 24)] = 0;
    this.rd_send_buf[(ctlPos + 24 + 1)] = 0;
    this.rd_send_buf[(ctlPos + 26)] = 0;
    this.rd_send_buf[(ctlPos + 26 + 1)] = 0;

    this.rd_send_buf[(xrdPos + 0)] = 42;
    this.rd_send_buf[(xrdPos + 0 + 1)] = 88;
    this.rd_send_buf[(xrdPos + 0 + 2)] = 82;
    this.rd_send_buf[(xrdPos + 0 + 3)] = 68;
    this.m_cltcon.putInt_big(40, this.rd_send_buf, xrdPos + 4);
    this.m_cltcon.putInt_big(1, this.rd_send_buf, xrdPos + 8);
    // The header follows the 40-byte direct area at once, and the environment, connect and XID
    // offsets are all -1.
    int hrhPos = xrdPos + 40;
    this.m_cltcon.putIntAsShort_big(hrhPos - xrdPos, this.rd_send_buf, xrdPos + 12);
    this.m_cltcon.putShort_big((short)-1, this.rd_send_buf, xrdPos + 14);
    this.m_cltcon.putShort_big((short)-1, this.rd_send_buf, xrdPos + 16);
    this.m_cltcon.putShort_big((short)-1, this.rd_send_buf, xrdPos + 18);
    this.m_cltcon.putInt_big(64 + dataLength, this.rd_send_buf, xrdPos + 20);

    this.rd_send_buf[(xrdPos + 24)] = 1;
    this.rd_send_buf[(xrdPos + 25)] = 0;
    this.rd_send_buf[(xrdPos + 26)] = 1;
    this.rd_send_buf[(xrdPos + 27)] = 0;
    this.rd_send_buf[(xrdPos + 28)] = 0;
    this.rd_send_buf[(xrdPos + 28 + 1)] = 0;
    this.rd_send_buf[(xrdPos + 28 + 2)] = 0;
    this.rd_send_buf[(xrdPos + 28 + 3)] = 0;
    this.rd_send_buf[(xrdPos + 32)] = 0;
    this.rd_send_buf[(xrdPos + 32 + 1)] = 0;
    this.rd_send_buf[(xrdPos + 32 + 2)] = 0;
    this.rd_send_buf[(xrdPos + 32 + 3)] = 0;
    this.rd_send_buf[(xrdPos + 32 + 4)] = 0;
    this.rd_send_buf[(xrdPos + 32 + 5)] = 0;
    this.rd_send_buf[(xrdPos + 32 + 6)] = 0;
    this.rd_send_buf[(xrdPos + 32 + 7)] = 0;

    this.rd_send_buf[(hrhPos + 0)] = 42;
    this.rd_send_buf[(hrhPos + 0 + 1)] = 72;
    this.rd_send_buf[(hrhPos + 0 + 2)] = 82;
    this.rd_send_buf[(hrhPos + 0 + 3)] = 72;
    this.m_cltcon.putInt_big(1, this.rd_send_buf, hrhPos + 4);
    this.m_cltcon.putInt_big(64, this.rd_send_buf, hrhPos + 8);

    this.rd_send_buf[(hrhPos + 12)] = JdbProInfo.RD_CLIENT_VVRR[0];
    this.rd_send_buf[(hrhPos + 12 + 1)] = JdbProInfo.RD_CLIENT_VVRR[1];
    this.rd_send_buf[(hrhPos + 12 + 2)] = JdbProInfo.RD_CLIENT_VVRR[2];
    this.rd_send_buf[(hrhPos + 12 + 3)] = JdbProInfo.RD_CLIENT_VVRR[3];

    this.rd_send_buf[(hrhPos + 16)] = 0;
    this.rd_send_buf[(hrhPos + 16 + 1)] = 0;
    this.rd_send_buf[(hrhPos + 16 + 2)] = 0;
    this.rd_send_buf[(hrhPos + 16 + 3)] = 0;

    this.rd_send_buf[(hrhPos + 20)] = 0;
    this.rd_send_buf[(hrhPos + 20 + 1)] = 0;
    this.rd_send_buf[(hrhPos + 20 + 2)] = 0;
    this.rd_send_buf[(hrhPos + 20 + 3)] = 0;

    this.rd_send_buf[(hrhPos + 24)] = 0;
    this.rd_send_buf[(hrhPos + 24 + 1)] = 0;
    this.rd_send_buf[(hrhPos + 24 + 2)] = 0;
    this.rd_send_buf[(hrhPos + 24 + 3)] = 0;

    this.m_cltcon.putInt_big(64 + dataLength, this.rd_send_buf, hrhPos + 28);
    // Data offset 64 places the payload right after the header, at 152.
    this.m_cltcon.putInt_big(64, this.rd_send_buf, hrhPos + 32);

    this.rd_send_buf[(hrhPos + 36)] = 0;
    this.rd_send_buf[(hrhPos + 36 + 1)] = 0;
    this.rd_send_buf[(hrhPos + 38)] = 0;
    this.rd_send_buf[(hrhPos + 38 + 1)] = 0;
    this.rd_send_buf[(hrhPos + 40)] = 0;
    this.rd_send_buf[(hrhPos + 41)] = 0;
    this.rd_send_buf[(hrhPos + 42)] = 0;
    this.rd_send_buf[(hrhPos + 42 + 1)] = 0;
    this.rd_send_buf[(hrhPos + 44)] = 0;
    this.rd_send_buf[(hrhPos + 44 + 1)] = 0;
    this.rd_send_buf[(hrhPos + 44 + 2)] = 0;
    this.rd_send_buf[(hrhPos + 44 + 3)] = 0;

    this.rd_send_buf[(hrhPos + 48)] = 0;
    this.rd_send_buf[(hrhPos + 48 + 1)] = 0;
    this.rd_send_buf[(hrhPos + 48 + 2)] = 0;
    this.rd_send_buf[(hrhPos + 48 + 3)] = 0;

    this.rd_send_buf[(hrhPos + 52)] = 0;
    this.rd_send_buf[(hrhPos + 52 + 1)] = 0;
    this.rd_send_buf[(hrhPos + 52 + 2)] = 0;
    this.rd_send_buf[(hrhPos + 52 + 3)] = 0;
    this.rd_send_buf[(hrhPos + 52 + 4)] = 0;
    this.rd_send_buf[(hrhPos + 52 + 5)] = 0;
    this.rd_send_buf[(hrhPos + 52 + 6)] = 0;
    this.rd_send_buf[(hrhPos + 52 + 7)] = 0;
    this.rd_send_buf[(hrhPos + 52 + 8)] = 0;
    this.rd_send_buf[(hrhPos + 52 + 9)] = 0;
    this.rd_send_buf[(hrhPos + 52 + 10)] = 0;
    this.rd_send_buf[(hrhPos + 52 + 11)] = 0;

    // The payload is send_buf from byte 108 on, so send_buf must hold 108 + dataLength bytes.
    System.arraycopy(this.m_cltcon.send_buf, sendDataOffset, this.rd_send_buf, hrhPos + 64, dataLength);

    // A failed send records the error and returns with the socket still open.
    int result = this.m_cltcom.comSend(sendLength, this.rd_send_buf);
    if (result < 0) {
      switch (result)
      {
      case -407:
        this.m_cltcon.m_sqlcode = -723;
        this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
        this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
        break;
      case -403:
        this.m_cltcon.m_sqlcode = -723;
        this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
        this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
        break;
      case -404:
        this.m_cltcon.m_sqlcode = -723;
        this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
        this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
        break;
      case -415:
        this.m_cltcon.m_sqlcode = -722;
        this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-722, null);
        this.m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
        break;
      case -416:
        this.m_cltcon.m_sqlcode = -735;
        this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-735, null);
        this.m_cltcon.m_sqlerrmc = "KFPA11735-E FES(SDS) canceled";
        break;
      default:
        this.m_cltcon.m_sqlcode = -723;
        this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
        this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
      }

      return false;
    }

    int received = 0;
    int responseLength = 0;
    int remaining = this.rd_recv_buflen;
    do {
      result = this.m_cltcom.comRecv(remaining, this.rd_recv_buf, received);
      if (result < 0) {
        switch (result)
        {
        case -407:
          this.m_cltcon.m_sqlcode = -723;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
          this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
          break;
        case -402:
          this.m_cltcon.m_sqlcode = -723;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
          this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
          break;
        case -403:
          this.m_cltcon.m_sqlcode = -723;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
          this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
          break;
        case -404:
          this.m_cltcon.m_sqlcode = -723;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
          this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
          break;
        case -406:
          this.m_cltcon.m_sqlcode = -732;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-732, null);
          this.m_cltcon.m_sqlerrmc = ("KFPA11732-E Time over, no response from HiRDB,WAITTIME=" + this.m_cltcon.m_cltenv.m_cwaittime);
          break;
        case -415:
          this.m_cltcon.m_sqlcode = -722;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-722, null);
          this.m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
          break;
        case -416:
          this.m_cltcon.m_sqlcode = -735;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-735, null);
          this.m_cltcon.m_sqlerrmc = "KFPA11735-E FES(SDS) canceled";
          break;
        default:
          this.m_cltcon.m_sqlcode = -723;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
          this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
        }

        return false;
      }
      if (result == 0) {
        this.m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + this.m_server_address + ", port=" + this.m_srv_port + ", reason=" + "SIZE ZERO\n");

        this.m_cltcon.m_sqlcode = -722;
        this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-722, null);
        this.m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
        return false;
      }
      if (responseLength == 0) {
        responseLength = this.m_cltcon.getInt_big(this.rd_recv_buf, 0);
        if (this.rd_recv_buflen < responseLength) {
          this.m_cltcon.m_sqlcode = -720;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-720, null);
          this.m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, inf1=rpcRDDisconnect, inf2=0";

          return false;
        }
      }

      received += result;
      remaining -= result;
      if (responseLength < received) {
        this.m_cltcon.m_sqlcode = -720;
        this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-720, null);
        this.m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, inf1=rpcRDDisconnect, inf2=0";

        return false;
      }
    }while (responseLength > received);

    if (!rpcDBSCheck())
    {
      return false;
    }

    // Same offset walk as in rpcRDConnect, without the connect reply area.
    short baseOffset;
    if ((((baseOffset = this.m_cltcon.getShort_big(this.rd_recv_buf, 8)) == 0) || (baseOffset == -1)) || (!isInRecvBuf(baseOffset, DPTTKKKRESPONSE)))
    {
      this.m_cltcon.m_sqlcode = -720;
      this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-720, null);
      this.m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, inf1=rpcRDDisconnect, inf2=0";

      return false;
    }

    short dirOffset;
    if ((((dirOffset = this.m_cltcon.getShort_big(this.rd_recv_buf, baseOffset + 4)) == 0) || (dirOffset == -1)) || (!isInRecvBuf(dirOffset + baseOffset, DPTTKKKXDMRDDIRECT)))
    {
      this.m_cltcon.m_sqlcode = -720;
      this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-720, null);
      this.m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, inf1=rpcRDDisconnect, inf2=0";

      return false;
    }

    int dirPos = dirOffset + baseOffset;
    short sqlOffset;
    if ((((sqlOffset = this.m_cltcon.getShort_big(this.rd_recv_buf, dirPos + 12)) == 0) || (sqlOffset == -1)) || (!isInRecvBuf(sqlOffset + dirPos, ZHRH)))
    {
      this.m_cltcon.m_sqlcode = -720;
      this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-720, null);
      this.m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, inf1=rpcRDDisconnect, inf2=0";

      return false;
    }

    int zhrhPos = sqlOffset + dirPos;
    int zbufOffset;
    if ((((zbufOffset = this.m_cltcon.getInt_big(this.rd_recv_buf, zhrhPos + 32)) == 0) || (zbufOffset == -1)) || (!isInRecvBuf(zbufOffset + zhrhPos, 4)))
    {
      this.m_cltcon.m_sqlcode = -720;
      this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-720, null);
      this.m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, inf1=rpcRDDisconnect, inf2=0";

      return false;
    }

    int dataPos = zbufOffset + zhrhPos;

    int copyLength = this.m_cltcon.getInt_big(this.rd_recv_buf, dataPos);
    if ((!isInRecvBuf(dataPos, copyLength)) || (copyLength > this.m_cltcon.recv_buf.length - 12)) {
      this.m_cltcon.m_sqlcode = -720;
      this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-720, null);
      this.m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, inf1=rpcRDDisconnect, inf2=0";

      return false;
    }

    // The result is copied out now because the release exchange below reads its reply into
    // rd_recv_buf from offset 0 and would overwrite this one.
    System.arraycopy(this.rd_recv_buf, dataPos, this.m_cltcon.recv_buf, 12, copyLength);

    // release request
    this.m_cltcon.putInt_big(48, this.rd_send_buf, 0);
    // The 48-byte release message is only the message header and request area written into
    // rd_send_buf again; it carries no payload.
    this.m_cltcon.putShort_big(RD_DBS_RELEASEL, this.rd_send_buf, 4);
    this.rd_send_buf[6] = 0;
    this.rd_send_buf[7] = 0;

    ctlPos = 20;
    this.m_cltcon.putIntAsShort_big(ctlPos, this.rd_send_buf, 8);
    this.rd_send_buf[10] = 0;
    this.rd_send_buf[11] = 0;

    this.m_cltcon.putInt_big(-1, this.rd_send_buf, 12);
    this.rd_send_buf[16] = 0;
    this.rd_send_buf[17] = 0;
    this.rd_send_buf[18] = 0;
    this.rd_send_buf[19] = 0;

    // The release request still advertises rd_recv_buflen as the receive capacity.
    this.m_cltcon.putInt_big(this.rd_recv_buflen, this.rd_send_buf, ctlPos + 0);

    this.rd_send_buf[(ctlPos + 4)] = 0;
    this.rd_send_buf[(ctlPos + 4 + 1)] = 0;
    this.rd_send_buf[(ctlPos + 4 + 2)] = 0;
    this.rd_send_buf[(ctlPos + 4 + 3)] = 0;

    // Direct-area offset -1 tells the server nothing follows the request area.
    this.m_cltcon.putShort_big((short)-1, this.rd_send_buf, ctlPos + 8);
    this.rd_send_buf[(ctlPos + 10)] = 0;
    this.rd_send_buf[(ctlPos + 10 + 1)] = 0;

    this.m_cltcon.putShort_big((short)1, this.rd_send_buf, ctlPos + 12);
    this.rd_send_buf[(ctlPos + 14)] = 0;
    this.rd_send_buf[(ctlPos + 14 + 1)] = 0;

    this.rd_send_buf[(ctlPos + 16)] = this.m_cltcom.m_localhost[0];
    this.rd_send_buf[(ctlPos + 16 + 1)] = this.m_cltcom.m_localhost[1];
    this.rd_send_buf[(ctlPos + 16 + 2)] = this.m_cltcom.m_localhost[2];
    this.rd_send_buf[(ctlPos + 16 + 3)] = this.m_cltcom.m_localhost[3];

    this.m_cltcon.putInt_big(-1, this.rd_send_buf, ctlPos + 20);
    this.rd_send_buf[(ctlPos + 24)] = 0;
    this.rd_send_buf[(ctlPos + 24 + 1)] = 0;
    this.rd_send_buf[(ctlPos + 26)] = 0;
    this.rd_send_buf[(ctlPos + 26 + 1)] = 0;

    result = this.m_cltcom.comSend(48, this.rd_send_buf);
    if (result < 0) {
      switch (result)
      {
      case -407:
        this.m_cltcon.m_sqlcode = -723;
        this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
        this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
        break;
      case -403:
        this.m_cltcon.m_sqlcode = -723;
        this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
        this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
        break;
      case -404:
        this.m_cltcon.m_sqlcode = -723;
        this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
        this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
        break;
      case -415:
        this.m_cltcon.m_sqlcode = -722;
        this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-722, null);
        this.m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
        break;
      case -416:
        this.m_cltcon.m_sqlcode = -735;
        this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-735, null);
        this.m_cltcon.m_sqlerrmc = "KFPA11735-E FES(SDS) canceled";
        break;
      default:
        this.m_cltcon.m_sqlcode = -723;
        this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
        this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
      }

      return false;
    }

    // The counters start over because the release reply is read into rd_recv_buf from offset 0
    // with the same loop.
    received = 0;
    responseLength = 0;
    remaining = this.rd_recv_buflen;
    do
    {
      result = this.m_cltcom.comRecv(remaining, this.rd_recv_buf, received);
      if (result < 0) {
        switch (result)
        {
        case -407:
          this.m_cltcon.m_sqlcode = -723;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
          this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
          break;
        case -402:
          this.m_cltcon.m_sqlcode = -723;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
          this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
          break;
        case -403:
          this.m_cltcon.m_sqlcode = -723;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
          this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
          break;
        case -404:
          this.m_cltcon.m_sqlcode = -723;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
          this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
          break;
        case -406:
          this.m_cltcon.m_sqlcode = -732;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-732, null);
          this.m_cltcon.m_sqlerrmc = ("KFPA11732-E Time over, no response from HiRDB,WAITTIME=" + this.m_cltcon.m_cltenv.m_cwaittime);
          break;
        case -415:
          this.m_cltcon.m_sqlcode = -722;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-722, null);
          this.m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
          break;
        case -416:
          this.m_cltcon.m_sqlcode = -735;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-735, null);
          this.m_cltcon.m_sqlerrmc = "KFPA11735-E FES(SDS) canceled";
          break;
        default:
          this.m_cltcon.m_sqlcode = -723;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
          this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
        }

        return false;
      }
      if (result == 0) {
        this.m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + this.m_server_address + ", port=" + this.m_srv_port + ", reason=" + "SIZE ZERO\n");

        this.m_cltcon.m_sqlcode = -722;
        this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-722, null);
        this.m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
        return false;
      }
      if (responseLength == 0) {
        responseLength = this.m_cltcon.getInt_big(this.rd_recv_buf, 0);
        if (this.rd_recv_buflen < responseLength) {
          this.m_cltcon.m_sqlcode = -720;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-720, null);
          this.m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, inf1=rpcRDDisconnect, inf2=0";

          return false;
        }
      }

      received += result;
      remaining -= result;
      if (responseLength < received) {
        this.m_cltcon.m_sqlcode = -720;
        this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-720, null);
        this.m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, inf1=rpcRDDisconnect, inf2=0";

        return false;
      }
    }while (responseLength > received);

    // Only the status of the release reply is checked; nothing from it is copied to the
    // connection.
    if (!rpcDBSCheck())
    {
      return false;
    }

    // Closing clears the open flag, so rpcRDOpen is needed again before further SQL.
    rpcRDClose();

    return true;
  }

  /**
   * Runs one SQL exchange: wraps send_buf after its first 12 bytes, sends it, and copies the
   * reply's result area to recv_buf at offset 12 after setting its SQLIOA flags from the
   * transaction state the server reports. sqlda and section are passed only to getRDRecvSize. Send
   * and receive failures close the socket and clear m_connectflag; a reply that arrives whole but
   * is abnormal or malformed only returns false.
   */
  boolean rpcRDSql(int dataLength, int recvLength, int operation, CltSQLDA sqlda, CltSection section)
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[CltRDControl.rpcRDSql]");
    }
    int headerLength = 152;

    // The cancel flags and m_rd_trnsts start cleared; m_cancel_status is then set true while the
    // request is outstanding, and every later return clears all three cancel flags again.
    this.m_cltcon.m_cancel_flag = false;
    this.m_cltcon.m_cancel_status = false;
    this.m_cltcon.m_cancel_now = false;
    this.m_cltcon.m_rd_trnsts = false;
    try
    {
      // Both the socket flag and the open flag from rpcRDOpen are required; otherwise SQLCODE -563
      // is set, a client transaction state other than 2 is reset to 0, and m_connectflag is
      // cleared.
      if ((!this.m_cltcom.m_comOpen_f) || (!this.m_cltcon.m_rpcopenflg))
      {
        this.m_cltcon.m_sqlcode = -563;
        this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-563, null);
        this.m_cltcon.m_sqlerrmc = "KFPA11563-E Unable to execute SQL before CONNECT";

        if (this.m_cltcon.m_p_d_clt_trnsts != 2)
          this.m_cltcon.m_p_d_clt_trnsts = 0;
        this.m_cltcon.m_connectflag = false;
        return false;
      }
      this.m_cltcon.m_cancel_status = true;
      // a buffer-size area is sent when the receive sizes are known
      boolean withBufferSizes = false;
      // Operation 1 with a descriptor, 18 and 46 get a 16-byte buffer-size area between header and
      // payload, moving the payload from 152 to 168; operation 1 with a null sqlda gets none. If
      // getRDRecvSize rejects the descriptor, nothing is sent.
      if (((operation == 1) && (sqlda != null)) || (operation == 18) || (operation == 46))
      {
        if (!getRDRecvSize(operation, sqlda, section)) {
          this.m_cltcon.m_cancel_flag = false;
          this.m_cltcon.m_cancel_status = false;
          this.m_cltcon.m_cancel_now = false;
          return false;
        }
        headerLength += 16;
        withBufferSizes = true;
      }

      // The first 12 bytes of send_buf are not sent: a 512-byte send_buf gives 500 payload bytes
      // and a 652-byte request, or 668 with the buffer-size area.
      dataLength -= 12;
      int needLength = dataLength + 1024;
      if (needLength > this.rd_send_buflen) {
        long newLength = 0L != needLength % 4096 ? (needLength / 4096 + 1) * 4096 : needLength;
        this.rd_send_buf = new byte[(int)newLength];
        this.rd_send_buflen = (int)newLength;
      }

      needLength = recvLength + 1024;
      if (needLength > this.rd_recv_buflen) {
        long newLength = 0L != needLength % 4096 ? (needLength / 4096 + 1) * 4096 : needLength;
        this.rd_recv_buf = new byte[(int)newLength];
        this.rd_recv_buflen = (int)newLength;
      }

      int sendLength = headerLength + dataLength;
      this.m_cltcon.putInt_big(sendLength, this.rd_send_buf, 0);
      this.m_cltcon.putShort_big(RD_DBS_RDDIRECT, this.rd_send_buf, 4);
      this.rd_send_buf[6] = 0;
      this.rd_send_buf[7] = 0;

      int ctlPos = 20;
      this.m_cltcon.putIntAsShort_big(ctlPos, this.rd_send_buf, 8);
      this.rd_send_buf[10] = 0;
      this.rd_send_buf[11] = 0;

      this.m_cltcon.putInt_big(-1, this.rd_send_buf, 12);
      this.rd_send_buf[16] = 0;
      this.rd_send_buf[17] = 0;
      this.rd_send_buf[18] = 0;
      this.rd_send_buf[19] = 0;

      // Request area as in rpcRDConnect, carrying the receive capacity after any growth above.
      this.m_cltcon.putInt_big(this.rd_recv_buflen, this.rd_send_buf, ctlPos + 0);

      this.rd_send_buf[(ctlPos + 4)] = 0;
      this.rd_send_buf[(ctlPos + 4 + 1)] = 0;
      this.rd_send_buf[(ctlPos + 4 + 2)] = 0;
      this.rd_send_buf[(ctlPos + 4 + 3)] = 0;

      int xrdPos = ctlPos + 28;
      this.m_cltcon.putIntAsShort_big(xrdPos - ctlPos, this.rd_send_buf, ctlPos + 8);
      this.rd_send_buf[(ctlPos + 10)] = 0;
      this.rd_send_buf[(ctlPos + 11)] = 0;

      this.m_cltcon.putShort_big((short)1, this.rd_send_buf, ctlPos + 12);
      this.rd_send_buf[(ctlPos + 14)] = 0;
      this.rd_send_buf[(ctlPos + 14 + 1)] = 0;

      this.rd_send_buf[(ctlPos + 16)] = this.m_cltcom.m_localhost[0];
      this.rd_send_buf[(ctlPos + 16 + 1)] = this.m_cltcom.m_localhost[1];
      this.rd_send_buf[(ctlPos + 16 + 2)] = this.m_cltcom.m_localhost[2];
      this.rd_send_buf[(ctlPos + 16 + 3)] = this.m_cltcom.m_localhost[3];

      this.m_cltcon.putInt_big(-1, this.rd_send_buf, ctlPos + 20);
      this.rd_send_buf[(ctlPos + 24)] = 0;
      this.rd_send_buf[(ctlPos + 24 + 1)] = 0;
      this.rd_send_buf[(ctlPos + 26)] = 0;
      this.rd_send_buf[(ctlPos + 26 + 1)] = 0;

      this.rd_send_buf[(xrdPos + 0)] = 42;
      this.rd_send_buf[(xrdPos + 0 + 1)] = 88;
      this.rd_send_buf[(xrdPos + 0 + 2)] = 82;
      this.rd_send_buf[(xrdPos + 0 + 3)] = 68;
      this.m_cltcon.putInt_big(40, this.rd_send_buf, xrdPos + 4);
      this.m_cltcon.putInt_big(1, this.rd_send_buf, xrdPos + 8);

      // Header at 88; the environment, connect and XID offsets are -1 because an SQL request
      // carries none of those areas.
      int hrhPos = xrdPos + 40;
      this.m_cltcon.putIntAsShort_big(hrhPos - xrdPos, this.rd_send_buf, xrdPos + 12);
      this.m_cltcon.putShort_big((short)-1, this.rd_send_buf, xrdPos + 14);
      this.m_cltcon.putShort_big((short)-1, this.rd_send_buf, xrdPos + 16);
      this.m_cltcon.putShort_big((short)-1, this.rd_send_buf, xrdPos + 18);

      this.rd_send_buf[(xrdPos + 24)] = 1;
      this.rd_send_buf[(xrdPos + 25)] = 0;
      this.rd_send_buf[(xrdPos + 26)] = 1;
      this.rd_send_buf[(xrdPos + 27)] = 0;
      this.rd_send_buf[(xrdPos + 28)] = 0;
      this.rd_send_buf[(xrdPos + 28 + 1)] = 0;
      this.rd_send_buf[(xrdPos + 28 + 2)] = 0;
      this.rd_send_buf[(xrdPos + 28 + 3)] = 0;
      this.rd_send_buf[(xrdPos + 32)] = 0;
      this.rd_send_buf[(xrdPos + 32 + 1)] = 0;
      this.rd_send_buf[(xrdPos + 32 + 2)] = 0;
      this.rd_send_buf[(xrdPos + 32 + 3)] = 0;
      this.rd_send_buf[(xrdPos + 32 + 4)] = 0;
      this.rd_send_buf[(xrdPos + 32 + 5)] = 0;
      this.rd_send_buf[(xrdPos + 32 + 6)] = 0;
      this.rd_send_buf[(xrdPos + 32 + 7)] = 0;

      this.rd_send_buf[(hrhPos + 0)] = 42;
      this.rd_send_buf[(hrhPos + 0 + 1)] = 72;
      this.rd_send_buf[(hrhPos + 0 + 2)] = 82;
      this.rd_send_buf[(hrhPos + 0 + 3)] = 72;
      this.m_cltcon.putInt_big(1, this.rd_send_buf, hrhPos + 4);
      this.m_cltcon.putInt_big(64, this.rd_send_buf, hrhPos + 8);

      this.rd_send_buf[(hrhPos + 12)] = JdbProInfo.RD_CLIENT_VVRR[0];
      this.rd_send_buf[(hrhPos + 12 + 1)] = JdbProInfo.RD_CLIENT_VVRR[1];
      this.rd_send_buf[(hrhPos + 12 + 2)] = JdbProInfo.RD_CLIENT_VVRR[2];
      this.rd_send_buf[(hrhPos + 12 + 3)] = JdbProInfo.RD_CLIENT_VVRR[3];

      this.rd_send_buf[(hrhPos + 16)] = 0;
      this.rd_send_buf[(hrhPos + 16 + 1)] = 0;
      this.rd_send_buf[(hrhPos + 16 + 2)] = 0;
      this.rd_send_buf[(hrhPos + 16 + 3)] = 0;

      this.rd_send_buf[(hrhPos + 20)] = 0;
      this.rd_send_buf[(hrhPos + 20 + 1)] = 0;
      this.rd_send_buf[(hrhPos + 20 + 2)] = 0;
      this.rd_send_buf[(hrhPos + 20 + 3)] = 0;

      this.rd_send_buf[(hrhPos + 24)] = 0;
      this.rd_send_buf[(hrhPos + 24 + 1)] = 0;
      this.rd_send_buf[(hrhPos + 24 + 2)] = 0;
      this.rd_send_buf[(hrhPos + 24 + 3)] = 0;

      // The header's total-length field is written as 64 plus the payload in both layouts; only
      // the direct area's length field below includes the 16-byte area.
      this.m_cltcon.putInt_big(64 + dataLength, this.rd_send_buf, hrhPos + 28);

      this.rd_send_buf[(hrhPos + 36)] = 0;
      this.rd_send_buf[(hrhPos + 36 + 1)] = 0;
      this.rd_send_buf[(hrhPos + 38)] = 0;
      this.rd_send_buf[(hrhPos + 38 + 1)] = 0;
      this.rd_send_buf[(hrhPos + 40)] = 0;
      this.rd_send_buf[(hrhPos + 41)] = 0;
      this.rd_send_buf[(hrhPos + 42)] = 0;
      this.rd_send_buf[(hrhPos + 42 + 1)] = 0;

      // zbflPos stays 0 without a buffer-size area; the header's area offset is then zero and the
      // payload follows the header directly.
      int zbflPos = 0;
      int dataPos;
      if (withBufferSizes) {
        // With the area, its offset 64 and the data offset 80 are relative to the header, and the
        // direct area announces 80 plus the payload.
        zbflPos = hrhPos + 64;
        this.m_cltcon.putInt_big(zbflPos - hrhPos, this.rd_send_buf, hrhPos + 44);

        dataPos = zbflPos + 16;
        this.m_cltcon.putInt_big(dataPos - hrhPos, this.rd_send_buf, hrhPos + 32);

        this.m_cltcon.putInt_big(80 + dataLength, this.rd_send_buf, xrdPos + 20);
      }
      else {
        this.rd_send_buf[(hrhPos + 44)] = 0;
        this.rd_send_buf[(hrhPos + 44 + 1)] = 0;
        this.rd_send_buf[(hrhPos + 44 + 2)] = 0;
        this.rd_send_buf[(hrhPos + 44 + 3)] = 0;

        dataPos = hrhPos + 64;
        this.m_cltcon.putInt_big(dataPos - hrhPos, this.rd_send_buf, hrhPos + 32);

        // Without the area, the data offset is 64 and the direct area announces 64 plus the
        // payload.
        this.m_cltcon.putInt_big(64 + dataLength, this.rd_send_buf, xrdPos + 20);
      }

      this.rd_send_buf[(hrhPos + 48)] = 0;
      this.rd_send_buf[(hrhPos + 48 + 1)] = 0;
      this.rd_send_buf[(hrhPos + 48 + 2)] = 0;
      this.rd_send_buf[(hrhPos + 48 + 3)] = 0;

      this.rd_send_buf[(hrhPos + 52)] = 0;
      this.rd_send_buf[(hrhPos + 52 + 1)] = 0;
      this.rd_send_buf[(hrhPos + 52 + 2)] = 0;
      this.rd_send_buf[(hrhPos + 52 + 3)] = 0;
      this.rd_send_buf[(hrhPos + 52 + 4)] = 0;
      this.rd_send_buf[(hrhPos + 52 + 5)] = 0;
      this.rd_send_buf[(hrhPos + 52 + 6)] = 0;
      this.rd_send_buf[(hrhPos + 52 + 7)] = 0;
      this.rd_send_buf[(hrhPos + 52 + 8)] = 0;
      this.rd_send_buf[(hrhPos + 52 + 9)] = 0;
      this.rd_send_buf[(hrhPos + 52 + 10)] = 0;
      this.rd_send_buf[(hrhPos + 52 + 11)] = 0;

      // The area holds its own size and the three totals getRDRecvSize stored in this same call.
      if (withBufferSizes) {
        this.m_cltcon.putInt_big(16, this.rd_send_buf, zbflPos + 0);

        this.m_cltcon.putInt_big(this.m_char_len, this.rd_send_buf, zbflPos + 4);

        this.m_cltcon.putInt_big(this.m_nochar_len, this.rd_send_buf, zbflPos + 8);

        this.m_cltcon.putInt_big(this.m_ind_len, this.rd_send_buf, zbflPos + 12);
      }

      // The payload goes to dataPos, which is 168 with the buffer-size area and 152 without.
      System.arraycopy(this.m_cltcon.send_buf, 12, this.rd_send_buf, dataPos, dataLength);

      // A failed send also closes the socket through rpcRDClose and clears m_connectflag, so later
      // calls fail with -563 until the connection is opened again.
      int result = this.m_cltcom.comSend(sendLength, this.rd_send_buf);
      if (result < 0) {
        switch (result)
        {
        case -407:
          this.m_cltcon.m_sqlcode = -723;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
          this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
          break;
        case -403:
          this.m_cltcon.m_sqlcode = -723;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
          this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
          break;
        case -404:
          this.m_cltcon.m_sqlcode = -723;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
          this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
          break;
        case -415:
          this.m_cltcon.m_sqlcode = -722;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-722, null);
          this.m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
          break;
        case -416:
          this.m_cltcon.m_sqlcode = -735;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-735, null);
          this.m_cltcon.m_sqlerrmc = "KFPA11735-E FES(SDS) canceled";
          break;
        default:
          this.m_cltcon.m_sqlcode = -723;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
          this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
        }

        this.m_cltcon.m_cancel_flag = false;
        this.m_cltcon.m_cancel_status = false;
        this.m_cltcon.m_cancel_now = false;
        rpcRDClose();
        this.m_cltcon.m_connectflag = false;

        return false;
      }

      // Same receive loop as rpcRDOpen, except that each failure in it also closes the socket and
      // clears m_connectflag.
      int received = 0;
      int responseLength = 0;

      int remaining = this.rd_recv_buflen;
      do {
        result = this.m_cltcom.comRecv(remaining, this.rd_recv_buf, received);
        if (result < 0) {
          switch (result)
          {
          case -407:
            this.m_cltcon.m_sqlcode = -723;
            this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
            this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
            break;
          case -403:
            this.m_cltcon.m_sqlcode = -723;
            this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
            this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
            break;
          case -404:
            this.m_cltcon.m_sqlcode = -723;
            this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
            this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
            break;
          case -406:
            this.m_cltcon.m_sqlcode = -732;
            this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-732, null);
            this.m_cltcon.m_sqlerrmc = ("KFPA11732-E Time over, no response from HiRDB,WAITTIME=" + this.m_cltcon.m_cltenv.m_cwaittime);
            break;
          case -415:
            this.m_cltcon.m_sqlcode = -722;
            this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-722, null);
            this.m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
            break;
          case -416:
            this.m_cltcon.m_sqlcode = -735;
            this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-735, null);
            this.m_cltcon.m_sqlerrmc = "KFPA11735-E FES(SDS) canceled";
            break;
          default:
            this.m_cltcon.m_sqlcode = -723;
            this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
            this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
          }

          this.m_cltcon.m_cancel_flag = false;
          this.m_cltcon.m_cancel_status = false;
          this.m_cltcon.m_cancel_now = false;
          rpcRDClose();
          this.m_cltcon.m_connectflag = false;

          return false;
        }
        if (result == 0) {
          this.m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + this.m_server_address + ", port=" + this.m_srv_port + ", reason=" + "SIZE ZERO\n");

          this.m_cltcon.m_sqlcode = -722;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-722, null);
          this.m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";

          this.m_cltcon.m_cancel_flag = false;
          this.m_cltcon.m_cancel_status = false;
          this.m_cltcon.m_cancel_now = false;
          rpcRDClose();
          this.m_cltcon.m_connectflag = false;
          return false;
        }
        if (responseLength == 0) {
          responseLength = this.m_cltcon.getInt_big(this.rd_recv_buf, 0);
          if (this.rd_recv_buflen < responseLength) {
            this.m_cltcon.m_sqlcode = -720;
            this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-720, null);
            this.m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, inf1=rpcRDSql, inf2=0";

            this.m_cltcon.m_cancel_flag = false;
            this.m_cltcon.m_cancel_status = false;
            this.m_cltcon.m_cancel_now = false;
            rpcRDClose();
            this.m_cltcon.m_connectflag = false;

            return false;
          }
        }

        received += result;
        remaining -= result;
        if (responseLength < received) {
          this.m_cltcon.m_sqlcode = -720;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-720, null);
          this.m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, inf1=rpcRDSql, inf2=0";

          this.m_cltcon.m_cancel_flag = false;
          this.m_cltcon.m_cancel_status = false;
          this.m_cltcon.m_cancel_now = false;
          rpcRDClose();
          this.m_cltcon.m_connectflag = false;
          return false;
        }
      }while (responseLength > received);

      // From here on the reply is complete, so failures leave the socket open and only clear the
      // cancel flags.
      if (!rpcDBSCheck()) {
        this.m_cltcon.m_cancel_flag = false;
        this.m_cltcon.m_cancel_status = false;
        this.m_cltcon.m_cancel_now = false;
        return false;
      }

      // Same walk as rpcRDConnect: base area, direct area, header, then the result area, each
      // offset checked for 0, -1 and bounds.
      short baseOffset;
      if ((((baseOffset = this.m_cltcon.getShort_big(this.rd_recv_buf, 8)) == 0) || (baseOffset == -1)) || (!isInRecvBuf(baseOffset, DPTTKKKRESPONSE)))
      {
        this.m_cltcon.m_sqlcode = -720;
        this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-720, null);
        this.m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, inf1=rpcRDSql, inf2=0";

        this.m_cltcon.m_cancel_flag = false;
        this.m_cltcon.m_cancel_status = false;
        this.m_cltcon.m_cancel_now = false;
        return false;
      }

      short dirOffset;
      if ((((dirOffset = this.m_cltcon.getShort_big(this.rd_recv_buf, baseOffset + 4)) == 0) || (dirOffset == -1)) || (!isInRecvBuf(dirOffset + baseOffset, DPTTKKKXDMRDDIRECT)))
      {
        this.m_cltcon.m_sqlcode = -720;
        this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-720, null);
        this.m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, inf1=rpcRDSql, inf2=0";

        this.m_cltcon.m_cancel_flag = false;
        this.m_cltcon.m_cancel_status = false;
        this.m_cltcon.m_cancel_now = false;
        return false;
      }

      int dirPos = dirOffset + baseOffset;

      // The committed byte lies inside the direct area already checked for its 40 bytes; it is
      // applied to the flags after the switch below.
      this.m_rd_commited = this.rd_recv_buf[(dirPos + 25)];

      short sqlOffset;
      if ((((sqlOffset = this.m_cltcon.getShort_big(this.rd_recv_buf, dirPos + 12)) == 0) || (sqlOffset == -1)) || (!isInRecvBuf(sqlOffset + dirPos, ZHRH)))
      {
        this.m_cltcon.m_sqlcode = -720;
        this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-720, null);
        this.m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, inf1=rpcRDSql, inf2=0";

        this.m_cltcon.m_cancel_flag = false;
        this.m_cltcon.m_cancel_status = false;
        this.m_cltcon.m_cancel_now = false;
        return false;
      }

      int zhrhPos = sqlOffset + dirPos;
      int zbufOffset;
      // The result area must have room for at least 16 bytes, since its length and its SQLIOA
      // offset at +8 are read from it.
      if ((((zbufOffset = this.m_cltcon.getInt_big(this.rd_recv_buf, zhrhPos + 32)) == 0) || (zbufOffset == -1)) || (!isInRecvBuf(zbufOffset + zhrhPos, 16)))
      {
        this.m_cltcon.m_sqlcode = -720;
        this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-720, null);
        this.m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, inf1=rpcRDSql, inf2=0";

        this.m_cltcon.m_cancel_flag = false;
        this.m_cltcon.m_cancel_status = false;
        this.m_cltcon.m_cancel_now = false;
        return false;
      }

      int headPos = zbufOffset + zhrhPos;

      // The transaction byte comes from the header, and the SQLIOA offset at +8 is relative to the
      // result area; 8 bytes there must fit before the flags byte at +7 is written.
      byte trnc = this.rd_recv_buf[(zhrhPos + 41)];
      int sqlioaPos = this.m_cltcon.getInt_big(this.rd_recv_buf, headPos + 8) + headPos;
      if (!isInRecvBuf(sqlioaPos, 8)) {
        this.m_cltcon.m_sqlcode = -720;
        this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-720, null);
        this.m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, inf1=rpcRDSql, inf2=0";

        this.m_cltcon.m_cancel_flag = false;
        this.m_cltcon.m_cancel_status = false;
        this.m_cltcon.m_cancel_now = false;
        return false;
      }

      // reflect the transaction state of the server in the SQLIOA flags
      switch (trnc)
      {
      // 0 resets both m_rd_trnc and the flags byte, and 1 always takes over the remembered state.
      // 2 replaces anything but 1; 3 and 4 store 3 unless 1 or 2 is remembered, and 5 stores 3
      // unless 1 is remembered, writing other flags when the older state is kept. With 1
      // remembered, a reply of 3 keeps 1 and writes 32 rather than 8. Other values change nothing.
      case 0:
        this.m_rd_trnc = 0;

        this.rd_recv_buf[(sqlioaPos + 7)] = 0;
        break;
      case 1:
        this.m_rd_trnc = 1;

        this.rd_recv_buf[(sqlioaPos + 7)] = 32;
        // m_rd_trnsts is set for replies 1, 2 and 3 but not for 4 or 5.
        this.m_cltcon.m_rd_trnsts = true;
        break;
      case 2:
        if (this.m_rd_trnc != 1) {
          this.m_rd_trnc = 2;
        }

        this.rd_recv_buf[(sqlioaPos + 7)] = 32;
        this.m_cltcon.m_rd_trnsts = true;
        break;
      case 3:
        if ((this.m_rd_trnc != 1) && (this.m_rd_trnc != 2)) {
          this.m_rd_trnc = 3;

          this.rd_recv_buf[(sqlioaPos + 7)] = 8;
        }
        else {
          this.rd_recv_buf[(sqlioaPos + 7)] = 32;
        }

        this.m_cltcon.m_rd_trnsts = true;
        break;
      case 4:
        if ((this.m_rd_trnc != 1) && (this.m_rd_trnc != 2)) {
          this.m_rd_trnc = 3;

          this.rd_recv_buf[(sqlioaPos + 7)] = 18;
        }
        else {
          this.rd_recv_buf[(sqlioaPos + 7)] = 34;
        }

        break;
      case 5:
        if (this.m_rd_trnc != 1) {
          this.m_rd_trnc = 3;

          this.rd_recv_buf[(sqlioaPos + 7)] = 20;
        }
        else {
          this.rd_recv_buf[(sqlioaPos + 7)] = 36;
        }
        break;
      default:
        break;
      }

      // A committed byte of 1 adds bit 0x2 on top of whatever the switch wrote, so 32 becomes 34.
      if (this.m_rd_commited == 1) {
        this.rd_recv_buf[(sqlioaPos + 7)] = ((byte)(this.rd_recv_buf[(sqlioaPos + 7)] | 0x2));
      }
      // The flags are patched in rd_recv_buf before this copy so that recv_buf receives them; the
      // length is checked as in rpcRDConnect.
      int copyLength = this.m_cltcon.getInt_big(this.rd_recv_buf, headPos);
      if ((!isInRecvBuf(headPos, copyLength)) || (copyLength > this.m_cltcon.recv_buf.length - 12)) {
        this.m_cltcon.m_sqlcode = -720;
        this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-720, null);
        this.m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, inf1=rpcRDSql, inf2=0";

        this.m_cltcon.m_cancel_flag = false;
        this.m_cltcon.m_cancel_status = false;
        this.m_cltcon.m_cancel_now = false;
        return false;
      }

      System.arraycopy(this.rd_recv_buf, headPos, this.m_cltcon.recv_buf, 12, copyLength);

      this.m_cltcon.m_cancel_flag = false;
      this.m_cltcon.m_cancel_status = false;
      this.m_cltcon.m_cancel_now = false;

      // On every return, a -723 result gets the pending detail in m_kfpa11723inf1 appended once
      // and that field cleared, so the detail is not repeated on a later error.
      return true; } finally {
      if (this.m_cltcon.m_sqlcode == -723)
      {
        if (this.m_cltcon.m_kfpa11723inf1 != null) {
          this.m_cltcon.m_sqlerrmc += ",inf1=" + this.m_cltcon.m_kfpa11723inf1;
          this.m_cltcon.m_kfpa11723inf1 = null;
        }
      }
    }
  }

  /**
   * Sends a 48-byte commit or rollback request with no payload, checks the reply status, then
   * writes its own result area into recv_buf instead of copying one from the reply. Send and
   * receive failures clear m_connectflag without closing the socket; m_rd_trnc is read but not
   * changed.
   */
  boolean rpcRDtransact(boolean commit)
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[CltRDControl.rpcRDtransact]");
    }
    this.m_cltcon.m_rd_trnsts = false;
    try
    {
      if ((!this.m_cltcom.m_comOpen_f) || (!this.m_cltcon.m_rpcopenflg))
      {
        this.m_cltcon.m_sqlcode = -563;
        this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-563, null);
        this.m_cltcon.m_sqlerrmc = "KFPA11563-E Unable to execute SQL before CONNECT";

        if (this.m_cltcon.m_p_d_clt_trnsts != 2)
          this.m_cltcon.m_p_d_clt_trnsts = 0;
        this.m_cltcon.m_connectflag = false;
        return false;
      }

      // Buffers are grown from the connection's real_send_len and real_recv_len with the same
      // 1024-byte margin and 4096-byte rounding as the other requests.
      int needLength = this.m_cltcon.real_send_len + 1024;
      if (needLength > this.rd_send_buflen) {
        long newLength = 0L != needLength % 4096 ? (needLength / 4096 + 1) * 4096 : needLength;
        this.rd_send_buf = new byte[(int)newLength];
        this.rd_send_buflen = (int)newLength;
      }

      needLength = this.m_cltcon.real_recv_len + 1024;
      if (needLength > this.rd_recv_buflen) {
        long newLength = 0L != needLength % 4096 ? (needLength / 4096 + 1) * 4096 : needLength;
        this.rd_recv_buf = new byte[(int)newLength];
        this.rd_recv_buflen = (int)newLength;
      }

      this.m_cltcon.putInt_big(48, this.rd_send_buf, 0);
      if (commit)
        this.m_cltcon.putShort_big(RD_DBS_COMMIT, this.rd_send_buf, 4);
      else {
        this.m_cltcon.putShort_big(RD_DBS_ROLLBACK, this.rd_send_buf, 4);
      }
      this.rd_send_buf[6] = 0;
      this.rd_send_buf[7] = 0;

      int ctlPos = 20;
      this.m_cltcon.putIntAsShort_big(ctlPos, this.rd_send_buf, 8);
      this.rd_send_buf[10] = 0;
      this.rd_send_buf[11] = 0;

      this.m_cltcon.putInt_big(-1, this.rd_send_buf, 12);
      this.rd_send_buf[16] = 0;
      this.rd_send_buf[17] = 0;
      this.rd_send_buf[18] = 0;
      this.rd_send_buf[19] = 0;

      this.m_cltcon.putInt_big(this.rd_recv_buflen, this.rd_send_buf, ctlPos + 0);

      this.rd_send_buf[(ctlPos + 4)] = 0;
      this.rd_send_buf[(ctlPos + 4 + 1)] = 0;
      this.rd_send_buf[(ctlPos + 4 + 2)] = 0;
      this.rd_send_buf[(ctlPos + 4 + 3)] = 0;

      // Direct-area offset -1: the request ends after the request area.
      this.m_cltcon.putShort_big((short)-1, this.rd_send_buf, ctlPos + 8);
      this.rd_send_buf[(ctlPos + 10)] = 0;
      this.rd_send_buf[(ctlPos + 10 + 1)] = 0;

      this.m_cltcon.putShort_big((short)1, this.rd_send_buf, ctlPos + 12);
      this.rd_send_buf[(ctlPos + 14)] = 0;
      this.rd_send_buf[(ctlPos + 14 + 1)] = 0;

      this.rd_send_buf[(ctlPos + 16)] = this.m_cltcom.m_localhost[0];
      this.rd_send_buf[(ctlPos + 16 + 1)] = this.m_cltcom.m_localhost[1];
      this.rd_send_buf[(ctlPos + 16 + 2)] = this.m_cltcom.m_localhost[2];
      this.rd_send_buf[(ctlPos + 16 + 3)] = this.m_cltcom.m_localhost[3];

      this.m_cltcon.putInt_big(-1, this.rd_send_buf, ctlPos + 20);
      this.rd_send_buf[(ctlPos + 24)] = 0;
      this.rd_send_buf[(ctlPos + 24 + 1)] = 0;
      this.rd_send_buf[(ctlPos + 26)] = 0;
      this.rd_send_buf[(ctlPos + 26 + 1)] = 0;

      // The send length is fixed at 48.
      int result = this.m_cltcom.comSend(48, this.rd_send_buf);
      if (result < 0) {
        switch (result)
        {
        case -407:
          this.m_cltcon.m_sqlcode = -723;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
          this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
          break;
        case -403:
          this.m_cltcon.m_sqlcode = -723;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
          this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
          break;
        case -404:
          this.m_cltcon.m_sqlcode = -723;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
          this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
          break;
        case -415:
          this.m_cltcon.m_sqlcode = -722;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-722, null);
          this.m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
          break;
        case -416:
          this.m_cltcon.m_sqlcode = -735;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-735, null);
          this.m_cltcon.m_sqlerrmc = "KFPA11735-E FES(SDS) canceled";
          break;
        default:
          this.m_cltcon.m_sqlcode = -723;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
          this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
        }

        // Here and after each receive failure below, m_connectflag is cleared but rpcRDClose is
        // not called.
        this.m_cltcon.m_connectflag = false;

        return false;
      }

      int received = 0;
      int responseLength = 0;
      int remaining = this.rd_recv_buflen;
      do {
        result = this.m_cltcom.comRecv(remaining, this.rd_recv_buf, received);
        if (result < 0) {
          switch (result)
          {
          case -407:
            this.m_cltcon.m_sqlcode = -723;
            this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
            this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
            break;
          case -403:
            this.m_cltcon.m_sqlcode = -723;
            this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
            this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
            break;
          case -404:
            this.m_cltcon.m_sqlcode = -723;
            this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
            this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
            break;
          case -406:
            this.m_cltcon.m_sqlcode = -732;
            this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-732, null);
            this.m_cltcon.m_sqlerrmc = ("KFPA11732-E Time over, no response from HiRDB,WAITTIME=" + this.m_cltcon.m_cltenv.m_cwaittime);
            break;
          case -415:
            this.m_cltcon.m_sqlcode = -722;
            this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-722, null);
            this.m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
            break;
          case -416:
            this.m_cltcon.m_sqlcode = -735;
            this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-735, null);
            this.m_cltcon.m_sqlerrmc = "KFPA11735-E FES(SDS) canceled";
            break;
          default:
            this.m_cltcon.m_sqlcode = -723;
            this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-723, null);
            this.m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
          }

          this.m_cltcon.m_connectflag = false;

          return false;
        }
        if (result == 0) {
          this.m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + this.m_server_address + ", port=" + this.m_srv_port + ", reason=" + "SIZE ZERO\n");

          this.m_cltcon.m_sqlcode = -722;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-722, null);
          this.m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
          this.m_cltcon.m_connectflag = false;
          return false;
        }
        if (responseLength == 0) {
          responseLength = this.m_cltcon.getInt_big(this.rd_recv_buf, 0);
          if (this.rd_recv_buflen < responseLength) {
            this.m_cltcon.m_sqlcode = -720;
            this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-720, null);
            this.m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, inf1=rpcRDtransact, inf2=0";

            this.m_cltcon.m_connectflag = false;

            return false;
          }
        }

        received += result;
        remaining -= result;
        if (responseLength < received) {
          this.m_cltcon.m_sqlcode = -720;
          this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-720, null);
          this.m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, inf1=rpcRDtransact, inf2=0";

          this.m_cltcon.m_connectflag = false;

          return false;
        }
      }while (responseLength > received);

      // An abnormal status fails here before recv_buf is touched.
      if (!rpcDBSCheck()) {
        return false;
      }

      // build a response with SQLIOA and SQLCA for the caller
      for (int index = 0; index < this.m_cltcon.recv_buflen; index++) {
        this.m_cltcon.recv_buf[index] = 0;
      }

      // recv_buf is zeroed up to recv_buflen first, so every field not set below is zero. As with
      // a copied reply the area starts at byte 12: the value 372 goes in its length field, and
      // SQLIOA offset 36 and SQLCA offset 56 are relative to it. These fields are written with
      // putInt, not putInt_big.
      this.m_cltcon.putInt(372, this.m_cltcon.recv_buf, 12);
      int sqlioaPos = 36;

      this.m_cltcon.putInt(sqlioaPos, this.m_cltcon.recv_buf, 12 + 8);

      // Adding 12 turns both relative offsets into absolute positions 48 and 68 in recv_buf.
      sqlioaPos += 12;
      int sqlcaPos = 56;
      this.m_cltcon.putInt(sqlcaPos, this.m_cltcon.recv_buf, 12 + 12);

      sqlcaPos += 12;

      // Byte 5 of the SQLIOA is set to 32 for both commit and rollback.
      this.m_cltcon.recv_buf[(sqlioaPos + 5)] = 32;

      // Flags come from the remembered state: commit gives 34 for 1 and 2, 18 for 3 and 2
      // otherwise; rollback gives 36 for 1, 20 for 2 and 3, and 4 otherwise. A commit after an SQL
      // reply that stored 3 reports 18.
      if (commit) {
        switch (this.m_rd_trnc) {
        case 1:
        case 2:
          this.m_cltcon.recv_buf[(sqlioaPos + 7)] = 34;
          break;
        case 3:
          this.m_cltcon.recv_buf[(sqlioaPos + 7)] = 18;
          break;
        default:
          this.m_cltcon.recv_buf[(sqlioaPos + 7)] = 2;
        }

      }
      else
        switch (this.m_rd_trnc) {
        case 1:
          this.m_cltcon.recv_buf[(sqlioaPos + 7)] = 36;
          break;
        case 2:
        case 3:
          this.m_cltcon.recv_buf[(sqlioaPos + 7)] = 20;
          break;
        default:
          this.m_cltcon.recv_buf[(sqlioaPos + 7)] = 4;
        }

      // The SQLCA gets a fixed identifier in its first 5 bytes, blanks at bytes 5 to 7 and 10
      // blanks at offset 44; all its other bytes stay zero.
      this.m_cltcon.recv_buf[(sqlcaPos + 0)] = 83;
      this.m_cltcon.recv_buf[(sqlcaPos + 0 + 1)] = 81;
      this.m_cltcon.recv_buf[(sqlcaPos + 0 + 2)] = 76;
      this.m_cltcon.recv_buf[(sqlcaPos + 0 + 3)] = 67;
      this.m_cltcon.recv_buf[(sqlcaPos + 0 + 4)] = 65;
      this.m_cltcon.recv_buf[(sqlcaPos + 5)] = 32;
      this.m_cltcon.recv_buf[(sqlcaPos + 5 + 1)] = 32;
      this.m_cltcon.recv_buf[(sqlcaPos + 7)] = 32;

      int pos = sqlcaPos + 44;
      for (int count = 0; count < 10; count++)
        this.m_cltcon.recv_buf[(pos++)] = 32;
      // Same -723 detail handling as at the end of rpcRDSql.
      return true; } finally {
      if (this.m_cltcon.m_sqlcode == -723)
      {
        if (this.m_cltcon.m_kfpa11723inf1 != null) {
          this.m_cltcon.m_sqlerrmc += ",inf1=" + this.m_cltcon.m_kfpa11723inf1;

          this.m_cltcon.m_kfpa11723inf1 = null;
        }
      }
    }
  }

  /**
   * Decides from the status code at byte 4 of rd_recv_buf whether the last reply succeeded:
   * RD_DBS_NORMAL returns true, RD_DBS_ABNORMAL reports the server's message as SQLCODE -874, and
   * any other value is -720. It reads the reply in place, so it runs after a complete receive and
   * before the reply's areas are used.
   */
  boolean rpcDBSCheck()
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[CltRDControl.rpcDBSCheck]");
    }
    switch (this.m_cltcon.getShort_big(this.rd_recv_buf, 4))
    {
    case RD_DBS_NORMAL:
      return true;
    case RD_DBS_ABNORMAL:
      int errorOffset;
      int messageLength;
      // The error-area offset at byte 12 is read as a 4-byte value, must be neither 0 nor -1, and
      // the 12-byte area must fit in the buffer.
      if ((((errorOffset = this.m_cltcon.getInt_big(this.rd_recv_buf, 12)) == 0) || (errorOffset == -1)) || (!isInRecvBuf(errorOffset, DPTTKKKERROR)))
      {
        this.m_cltcon.m_sqlcode = -720;
        this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-720, null);
        this.m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, inf1=rpcDBSCheck, inf2=0";

        return false;
      }

      // The message offset at error-area +6 is relative to that area, and the sum is cast to short
      // before its bounds check.
      errorOffset = (short)(errorOffset + this.m_cltcon.getShort_big(this.rd_recv_buf, errorOffset + 6));
      if (!isInRecvBuf(errorOffset, 0)) {
        this.m_cltcon.m_sqlcode = -720;
        this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-720, null);
        this.m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, inf1=rpcDBSCheck, inf2=0";

        return false;
      }

      // the error message is terminated by a NUL byte
      for (messageLength = 0; (errorOffset + messageLength < this.rd_recv_buf.length) && (this.rd_recv_buf[(errorOffset + messageLength)] != 0); messageLength++);
      // The NUL scan above stops at the array end, so a missing NUL takes the rest of the buffer
      // rather than throwing; with an unsupported encoding message stays null and the text ends in
      // null.
      String message = null;
      try {
        message = JdbString.getString(this.rd_recv_buf, errorOffset, messageLength, this.m_cltcon.m_moji_code_ext, this.m_cltcon.m_EncodeLang);
      }
      catch (UnsupportedEncodingException e)
      {
      }

      this.m_cltcon.m_sqlcode = -874;
      this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-874, null);
      this.m_cltcon.m_sqlerrmc = ("JXZ1874I . R. DBS ERROR,TEXT=" + message);

      return false;
    }

    // Any status other than the two known codes is reported as a client-side error.
    this.m_cltcon.m_sqlcode = -720;
    this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-720, null);
    this.m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, inf1=rpcDBSCheck, inf2=0";

    return false;
  }

  /**
   * Totals the receive space a reply will need for the descriptor's variables in three parts,
   * character data, other data and indicators, and stores them in m_char_len, m_nochar_len and
   * m_ind_len for rpcRDSql. Returns false with SQLCODE -310 or -311 on a bad count, dimension or
   * type code.
   */
  boolean getRDRecvSize(int operation, CltSQLDA sqlda, CltSection section)
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[CltRDControl.getRDRecvSize]");
    }
    short sqld = sqlda.m_sqld;
    // sqld must be 0 to 30000 (else -310 with SQLSTATE 07008) and no larger than sqln (else -310
    // with 22504); a count of 0 gives three zero totals.
    if ((0 > sqld) || (30000 < sqld)) {
      this.m_cltcon.m_sqlcode = -310;
      this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-310, "07008");
      this.m_cltcon.m_sqlerrmc = "KFPA11310-E Invalid number of variables";

      return false;
    }

    if (sqlda.m_sqln < sqld) {
      this.m_cltcon.m_sqlcode = -310;
      this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-310, "22504");
      this.m_cltcon.m_sqlerrmc = "KFPA11310-E Invalid number of variables";

      return false;
    }

    int sqlcod = 0;
    long sqllen = 0L;
    int charLen = 0;
    int arrayCount = 1;

    int nocharLen = 0;
    int indLen = 0;

    for (int number = 1; number <= sqld; number++) {
      CltSQLVAR sqlvar = sqlda.m_sqlvar[(number - 1)];
      sqllen = sqlvar.m_sqllen;
      sqlcod = sqlvar.m_sqlcod;
      int sqlxdim = sqlvar.m_sqlxdim;
      // Each variable's sqlxdim must be 1 to 30000; a value above 1 makes it an array, which adds
      // a 4-byte prefix to its size below.
      if ((1 > sqlxdim) || (30000 < sqlxdim)) {
        this.m_cltcon.m_errtrace.append("KFPZ04001-E SQLVAR information, type: " + "data length" + ", reason: " + "number=" + number + ", sqlcod=" + sqlcod + ", sqllen=" + sqllen);

        this.m_cltcon.m_sqlcode = -311;
        this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-311, "07002");
        this.m_cltcon.m_sqlerrmc = ("KFPA11311-E Invalid data type or length of variable " + number + " (into)");

        return false;
      }
      // odd data type codes carry an indicator
      if (0 != sqlcod % 2)
        switch (sqlcod) {
        // These six codes take a 4-byte indicator; other odd codes take 2 bytes, or for an array 4
        // plus 2 per element, so 10 bytes for sqlxdim 3.
        case 145:
        case 147:
        case 149:
        case 153:
        case 155:
        case 159:
          indLen += 4;
          break;
        default:
          if ((1 == operation) && (1 < arrayCount)) {
            indLen += 2;
          }
          else if (1 < sqlxdim)
            indLen += 4 + 2 * sqlxdim;
          else {
            indLen += 2;
          }
        }
      // Data sizes by type, with even and odd codes sharing a case: some types use a fixed element
      // size inside arrays (4, 3, 8 or 2 bytes) and sqllen for a single value, others scale
      // sqllen. For code 160 with sqllen 10, one value takes 12 bytes and sqlxdim 3 takes 4 + 3 *
      // 12 = 40.
      switch (sqlcod) {
      case 112:
      case 113:
        if (1 < sqlxdim)
          nocharLen += 4 + sqlxdim * 4;
        else {
          nocharLen = (int)(nocharLen + sqllen);
        }

        break;
      case 120:
      case 121:
        if (1 < sqlxdim)
          nocharLen += 4 + sqlxdim * 3;
        else {
          nocharLen = (int)(nocharLen + sqllen);
        }
        break;
      case 124:
      case 125:
        if (1 < sqlxdim)
          nocharLen = (int)(nocharLen + (4L + sqlxdim * sqllen));
        else {
          nocharLen = (int)(nocharLen + sqllen);
        }
        break;
      // Codes 144 to 147 and 152/153 take sqllen bytes when m_LocatorAccess is on and operation is
      // 1, and 8 plus the variable's m_sqlloblen otherwise; 152/153 count as character data, the
      // others do not.
      case 144:
      case 145:
        if ((this.m_cltcon.m_LocatorAccess) && (operation == 1))
          nocharLen = (int)(nocharLen + sqllen);
        else {
          nocharLen += 8 + sqlvar.m_sqlloblen;
        }
        break;
      case 146:
      case 147:
        if ((this.m_cltcon.m_LocatorAccess) && (operation == 1))
          nocharLen = (int)(nocharLen + sqllen);
        else {
          nocharLen += 8 + sqlvar.m_sqlloblen;
        }
        break;
      case 152:
      case 153:
        if ((this.m_cltcon.m_LocatorAccess) && (operation == 1))
          charLen = (int)(charLen + sqllen);
        else {
          charLen += 8 + sqlvar.m_sqlloblen;
        }
        break;
      case 160:
      case 161:
      case 168:
      case 169:
      case 192:
      case 193:
      case 200:
      case 201:
        if (1 < sqlxdim)
          charLen = (int)(charLen + (4L + sqlxdim * (sqllen + 2L)));
        else {
          charLen = (int)(charLen + (sqllen + 2L));
        }
        break;
      case 164:
      case 165:
      case 196:
      case 197:
        if (1 < sqlxdim)
          charLen = (int)(charLen + (4L + sqlxdim * sqllen));
        else {
          charLen = (int)(charLen + sqllen);
        }
        break;
      case 176:
      case 177:
      case 184:
      case 185:
        // These types take twice sqllen plus 2 per value, so sqllen 5 takes 12 bytes; codes
        // 180/181 below double without the extra 2.
        if (1 < sqlxdim)
          charLen = (int)(charLen + (4L + sqlxdim * (sqllen * 2L + 2L)));
        else {
          charLen = (int)(charLen + (sqllen * 2L + 2L));
        }
        break;
      case 180:
      case 181:
        if (1 < sqlxdim)
          charLen = (int)(charLen + (4L + sqlxdim * sqllen * 2L));
        else {
          charLen = (int)(charLen + sqllen * 2L);
        }
        break;
      case 224:
      case 225:
        if (1 < sqlxdim)
          nocharLen += 4 + sqlxdim * 8;
        else {
          nocharLen = (int)(nocharLen + sqllen);
        }

        break;
      case 226:
      case 227:
        if (1 < sqlxdim)
          nocharLen += 4 + sqlxdim * 4;
        else {
          nocharLen = (int)(nocharLen + sqllen);
        }

        break;
      case 228:
      case 229:
      case 230:
      case 231:
      case 234:
      case 235:
        // Packed size is sqllen / 2 + 1 with integer division, so sqllen 7 takes 4 bytes and an
        // array of 2 takes 4 + 2 * 4 = 12.
        long packedLen = sqllen / 2L + 1L;
        if (1 < sqlxdim)
          nocharLen = (int)(nocharLen + (4L + sqlxdim * packedLen));
        else {
          nocharLen = (int)(nocharLen + packedLen);
        }

        break;
      case 240:
      case 241:
        if (1 < sqlxdim)
          nocharLen += 4 + sqlxdim * 4;
        else {
          nocharLen = (int)(nocharLen + sqllen);
        }

        break;
      case 244:
      case 245:
        if (1 < sqlxdim)
          nocharLen += 4 + sqlxdim * 2;
        else {
          nocharLen = (int)(nocharLen + sqllen);
        }

        break;
      // An unlisted type code is traced with the variable's number and fails with -311, so a type
      // must be listed here before rpcRDSql can size its reply.
      default:
        this.m_cltcon.m_errtrace.append("KFPZ04001-E SQLVAR information, type: " + "data type" + ", reason: " + "number=" + number + ", sqlcod=" + sqlcod);

        this.m_cltcon.m_sqlcode = -311;
        this.m_cltcon.m_sqlstate = this.m_cltcon.getSqlState(-311, "07002");
        this.m_cltcon.m_sqlerrmc = ("KFPA11311-E Invalid data type or length of variable " + number + " (into)");

        return false;
      }
    }

    // The three totals replace whatever an earlier call stored, so the fields always describe the
    // descriptor of the latest call.
    if (operation == 1) {
      if (arrayCount <= 1) {
        this.m_char_len = charLen;
        this.m_nochar_len = nocharLen;
        this.m_ind_len = indLen;
      }
      else {
        this.m_char_len = (charLen * arrayCount);
        this.m_nochar_len = (nocharLen * arrayCount);
        this.m_ind_len = (indLen * arrayCount);
      }
    }
    else
    {
      this.m_char_len = charLen;
      this.m_nochar_len = nocharLen;
      this.m_ind_len = indLen;
    }

    return true;
  }

  /**
   * True when length bytes starting at pos lie inside the rd_recv_buf array. The end test is
   * written as pos <= array length - length so it cannot overflow: with a 4096-byte array, pos
   * 4088 with length 8 passes and pos 4090 fails. It checks the array size, not the number of
   * bytes received.
   */
  private boolean isInRecvBuf(int pos, int length)
  {
    return (pos >= 0) && (length >= 0) && (pos <= this.rd_recv_buf.length - length);
  }

  /**
   * Closes the socket layer and drops both buffers and both references, so any later call on this
   * object fails with a NullPointerException.
   */
  @Override
  void close() {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[CltRDControl.close]");
    }
    // m_cltcom is null here only after an earlier close, so a second close does nothing more.
    if (this.m_cltcom != null) this.m_cltcom.close();

    this.rd_send_buf = null;
    this.rd_recv_buf = null;

    this.m_cltcom = null;
    this.m_cltcon = null;
  }

  /**
   * Shrinks either buffer back to its configured size after a call grew it, dropping the larger
   * array; a buffer at or below its configured size, or one whose configured size is 0, is kept. A
   * configured 8192 with a receive buffer grown to 16384 gets a new 8192-byte array.
   */
  void resetBuffer()
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[CltRDControl.resetBuffer]");
    }

    if ((this.m_cltcon.m_con.m_SendBufferSize > 0) && (this.rd_send_buflen > this.m_cltcon.m_con.m_SendBufferSize))
    {
      this.rd_send_buf = new byte[this.m_cltcon.m_con.m_SendBufferSize];
      this.rd_send_buflen = this.m_cltcon.m_con.m_SendBufferSize;
    }

    if ((this.m_cltcon.m_con.m_ReceiveBufferSize > 0) && (this.rd_recv_buflen > this.m_cltcon.m_con.m_ReceiveBufferSize))
    {
      this.rd_recv_buf = new byte[this.m_cltcon.m_con.m_ReceiveBufferSize];
      this.rd_recv_buflen = this.m_cltcon.m_con.m_ReceiveBufferSize;
    }
  }
}
