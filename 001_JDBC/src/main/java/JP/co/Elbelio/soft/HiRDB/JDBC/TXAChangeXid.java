/*
 * Converts an XA transaction ID between its parts and the byte layout sent to and received from
 * the server. The three-argument constructor packs gtrid followed by bqual into m_XIDdata, and
 * getXASendData serialises it. The two-argument constructor parses a received buffer, after which
 * getGtrid and getBqual cut the two parts back out of m_XIDdata using the stored lengths. The wire
 * form is a 12-byte header of three big-endian ints (format ID, gtrid length, bqual length)
 * followed by the gtrid bytes and then the bqual bytes.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import javax.transaction.xa.XAException;

//XID情報と送受信データとの変換を行う
class TXAChangeXid {
  protected int m_XIDformatID;
  protected int m_XIDgtridLength;
  protected int m_XIDbqualLength;
  /**
   * Sum of both lengths narrowed to short; it sizes m_XIDdata and the data part of the encoded
   * buffer.
   */
  protected short m_XIDdataLength;
  /**
   * gtrid bytes followed by bqual bytes: for example, gtrid {1,2,3} and bqual {9} give {1,2,3,9}.
   */
  protected byte[] m_XIDdata;

  //コンストラクタ(フォーマットID、Gtrid、Bqualから生成する)
  TXAChangeXid(int xa_formatID, byte[] xa_gtrid, byte[] xa_bqual) throws XAException {
    //トレース出力(メソッド情報)
    if (JdbRas.m_MethodTrace) {
      //-- Enter [メソッド名] --
      JdbRas.methodTrace("[TXAChangeXid.TXAChangeXid(1)]");
    }

    //引数設定
    m_XIDformatID = xa_formatID;
    // A null part counts as length 0, so only a combined length of 0 is rejected below; one empty
    // part is allowed here.
    m_XIDgtridLength = xa_gtrid!=null? xa_gtrid.length : 0;
    m_XIDbqualLength = xa_bqual!=null? xa_bqual.length : 0;

    //データ長はshort型で保持する
    m_XIDdataLength = (short)(m_XIDgtridLength + m_XIDbqualLength);

    // The short cast can wrap: for example, a sum of 40000 becomes -25536 and then also takes the
    // XAER_INVAL branch.
    if (m_XIDdataLength > 0) {
      m_XIDdata = new byte[m_XIDdataLength];
      //Gtridの長さ分だけコピー
      if (m_XIDgtridLength > 0) {
        //配列をコピーする
        System.arraycopy(xa_gtrid, 0,
                         this.m_XIDdata, 0,
                         m_XIDgtridLength);
      }
      //Bqualの長さ分だけコピー
      if (m_XIDbqualLength > 0) {
        //配列をコピーする
        System.arraycopy(xa_bqual, 0,
                         this.m_XIDdata, m_XIDgtridLength,
                         m_XIDbqualLength);
      }
    }
    else {
      // Neither part has bytes, so the error is reported as XAER_INVAL, traced with the current
      // time, then thrown.
      XAException localXAException = TXAMakeXAException.generateXAException("[TXAChangeXid.TXAChangeXid(1)]", XAException.XAER_INVAL);

      JdbMethodTrace.printMethodTrace(localXAException, System.currentTimeMillis());

      throw localXAException;
    }
  }

  //コンストラクタ(送られてきたXA_XID情報を設定する)
  TXAChangeXid(byte[] xa_sndata, int xa_pos) throws XAException {
    //トレース出力(メソッド情報)
    if (JdbRas.m_MethodTrace) {
      //-- Enter [メソッド名] --
      JdbRas.methodTrace("[TXAChangeXid.TXAChangeXid(2)]");
    }

    // Every field is filled by decode, which also rejects buffers without both parts.
    decode(xa_sndata, xa_pos);
  }

  protected byte[] getXASendData() throws XAException {
    //トレース出力(メソッド情報)
    if (JdbRas.m_MethodTrace) {
      //-- Enter [メソッド名] --
      JdbRas.methodTrace("[TXAChangeXid.getXASendData]");
    }

    return encode();
  }

  protected int getXIDformatID() {
    //トレース出力(メソッド情報)
    if (JdbRas.m_MethodTrace) {
      //-- Enter [メソッド名] --
      JdbRas.methodTrace("[TXAChangeXid.getXIDformatID]");
    }

    return m_XIDformatID;
  }

  protected byte[] getGtrid() {
    byte[] tmpGtrid = null;

    //トレース出力(メソッド情報)
    if (JdbRas.m_MethodTrace) {
      //-- Enter [メソッド名] --
      JdbRas.methodTrace("[TXAChangeXid.getGtrid]");
    }
    // Copies the first m_XIDgtridLength bytes; returns null rather than an empty array when the
    // gtrid has no bytes.
    if ((m_XIDgtridLength > 0) && (this.m_XIDdata != null)) {
      tmpGtrid = new byte[m_XIDgtridLength];

      //配列をコピーする
      System.arraycopy(this.m_XIDdata, 0,
                       tmpGtrid, 0,
                       m_XIDgtridLength);
    }

    return tmpGtrid;
  }

  protected byte[] getBqual() {
    byte[] tmpBqual = null;

    //トレース出力(メソッド情報)
    if (JdbRas.m_MethodTrace) {
      //-- Enter [メソッド名] --
      JdbRas.methodTrace("[TXAChangeXid.getBqual]");
    }
    // The bqual starts right after the gtrid, for example at index 3 for a 3-byte gtrid; with no
    // bqual bytes the result is null.
    if ((m_XIDbqualLength > 0) && (this.m_XIDdata != null)) {
      tmpBqual = new byte[m_XIDbqualLength];

      //配列をコピーする
      System.arraycopy(this.m_XIDdata, m_XIDgtridLength,
                       tmpBqual, 0,
                       m_XIDbqualLength);
    }
    return tmpBqual;

  }

  private byte[] encode() throws XAException {
    int wkSendsDataIndex = 0;
    //トレース出力(メソッド情報)
    if (JdbRas.m_MethodTrace) {
      //-- Enter [メソッド名] --
      JdbRas.methodTrace("[TXAChangeXid.encode]");
    }

    // A 12-byte header plus the data: for example, a 4-byte gtrid and a 2-byte bqual give 18
    // bytes.
    int xasenddatalength = 12 + (m_XIDdata != null ? m_XIDdataLength : 0);

    byte[] xa_senddata = new byte[xasenddatalength];

    //formatID
    xa_senddata[wkSendsDataIndex++] = (byte)((this.m_XIDformatID & 0xFF000000) >> 24);
    // Big-endian order, most significant byte first: format ID 0x01020304 is written as bytes 01
    // 02 03 04.
    xa_senddata[wkSendsDataIndex++] = (byte)((this.m_XIDformatID & 0x00FF0000) >> 16);
    xa_senddata[wkSendsDataIndex++] = (byte)((this.m_XIDformatID & 0x0000FF00) >> 8);
    xa_senddata[wkSendsDataIndex++] = (byte)(this.m_XIDformatID & 0x000000FF);

    //gtridlength
    xa_senddata[wkSendsDataIndex++] = (byte)((this.m_XIDgtridLength & 0xFF000000) >> 24);
    xa_senddata[wkSendsDataIndex++] = (byte)((this.m_XIDgtridLength & 0x00FF0000) >> 16);
    xa_senddata[wkSendsDataIndex++] = (byte)((this.m_XIDgtridLength & 0x0000FF00) >> 8);
    xa_senddata[wkSendsDataIndex++] = (byte)(this.m_XIDgtridLength & 0x000000FF);

    //bqualLength
    xa_senddata[wkSendsDataIndex++] = (byte)((this.m_XIDbqualLength & 0xFF000000) >> 24);
    xa_senddata[wkSendsDataIndex++] = (byte)((this.m_XIDbqualLength & 0x00FF0000) >> 16);
    xa_senddata[wkSendsDataIndex++] = (byte)((this.m_XIDbqualLength & 0x0000FF00) >> 8);
    xa_senddata[wkSendsDataIndex++] = (byte)(this.m_XIDbqualLength & 0x000000FF);
    // The data starts at index 12, right after the three header ints.
    if (this.m_XIDdata != null) {
      //配列をコピーする
      System.arraycopy(this.m_XIDdata, 0,
                       xa_senddata, wkSendsDataIndex,
                       m_XIDdataLength);

      //インデックスを進める
      wkSendsDataIndex += m_XIDdataLength;
    }

    return xa_senddata;
  }

  private void decode(byte[] xa_sndata, int xa_pos) throws XAException {
    int wkSendsDataIndex = 0;

    //トレース出力(メソッド情報)
    if (JdbRas.m_MethodTrace) {
      //-- Enter [メソッド名] --
      JdbRas.methodTrace("[TXAChangeXid.decode]");
    }

    // Parsing starts at xa_pos, so the XID may sit inside a larger received message. The header is
    // read from there and the data from xa_pos+12.
    wkSendsDataIndex = xa_pos;

    //formatID
    m_XIDformatID = ((xa_sndata[wkSendsDataIndex++] << 24) & 0xFF000000);
    // Each byte is masked after shifting to undo Java's sign extension: byte 0x80 (-128) shifted
    // by 16 is 0xFF800000, and masking keeps 0x00800000.
    m_XIDformatID |= ((xa_sndata[wkSendsDataIndex++] << 16) & 0x00FF0000);
    m_XIDformatID |= ((xa_sndata[wkSendsDataIndex++] << 8) & 0x0000FF00);
    m_XIDformatID |= (xa_sndata[wkSendsDataIndex++] & 0x000000FF);

    //gtridlength
    m_XIDgtridLength = ((xa_sndata[wkSendsDataIndex++] << 24) & 0xFF000000);
    m_XIDgtridLength |= ((xa_sndata[wkSendsDataIndex++] << 16) & 0x00FF0000);
    m_XIDgtridLength |= ((xa_sndata[wkSendsDataIndex++] << 8) & 0x0000FF00);
    m_XIDgtridLength |= (xa_sndata[wkSendsDataIndex++] & 0x000000FF);

    //bqualLength
    m_XIDbqualLength = ((xa_sndata[wkSendsDataIndex++] << 24) & 0xFF000000);
    m_XIDbqualLength |= ((xa_sndata[wkSendsDataIndex++] << 16) & 0x00FF0000);
    m_XIDbqualLength |= ((xa_sndata[wkSendsDataIndex++] << 8) & 0x0000FF00);
    m_XIDbqualLength |= (xa_sndata[wkSendsDataIndex++] & 0x000000FF);

    // Unlike the packing constructor, a received XID must have both a nonempty gtrid and a
    // nonempty bqual; otherwise XAER_RMERR is traced and thrown.
    if ((m_XIDgtridLength > 0) && (m_XIDbqualLength > 0)) {
      m_XIDdataLength = (short)(m_XIDgtridLength + m_XIDbqualLength);
      m_XIDdata = new byte[m_XIDdataLength];

      //配列をコピーする
      System.arraycopy(xa_sndata, wkSendsDataIndex,
                       this.m_XIDdata, 0,
                       m_XIDdataLength);
    }
    else {
      XAException localXAException = TXAMakeXAException.generateXAException("[TXAChangeXid.decode]", XAException.XAER_RMERR);

      JdbMethodTrace.printMethodTrace(localXAException, System.currentTimeMillis());

      throw localXAException;
    }
  }
}
