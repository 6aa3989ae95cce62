/*
 * Converts between Java values and the byte layouts of a buffer: integers, floats and doubles in
 * either byte order, packed decimals, and date and time fields stored as two decimal digits per
 * byte. Subclasses share the byteoder field, which chooses big-endian order when 0 and
 * little-endian order otherwise for every reader and writer without a _big suffix. The _big
 * variants always use big-endian order. Readers decode from a position in the caller's array and
 * writers encode into it, and each method writes a method trace when JdbRas.m_MethodTrace is set.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Calendar;

abstract class CltDataBlock {
    /**
     * 0 selects big-endian order, most significant byte first; any other value selects
     * little-endian order.
     */
    short byteoder;

    final int getInt(byte[] buf, int pos)
    {
      if (JdbRas.m_MethodTrace)
      {
        JdbRas.methodTrace("[CltDataBlock.getInt]");
      }
      // Shifts bind before &, so 0xFF00 << 16 is the mask 0xFF000000 and each term keeps only its
      // own byte; bytes 01 02 03 04 read as 0x01020304 with order 0 and as 0x04030201 otherwise.
      return this.byteoder == 0 ? 
        ((buf[(pos++)] << 24 & 0xFF00 << 16) + (buf[(pos++)] << 16 & 0xFF0000) + 
        (buf[(pos++)] << 8 & 0xFF00) + (buf[(pos++)] & 0xFF)) : 
        ((buf[(pos++)] & 0xFF) + (buf[(pos++)] << 8 & 0xFF00) + 
        (buf[(pos++)] << 16 & 0xFF0000) + (buf[(pos++)] << 24 & 0xFF00 << 16));
    }

    final int getInt_big(byte[] buf, int pos)
    {
      if (JdbRas.m_MethodTrace)
      {
        JdbRas.methodTrace("[CltDataBlock.getInt_big]");
      }
      return (buf[(pos++)] << 24 & 0xFF00 << 16) + (buf[(pos++)] << 16 & 0xFF0000) + 
        (buf[(pos++)] << 8 & 0xFF00) + (buf[(pos++)] & 0xFF);
    }

    final long getLongAsInt(byte[] buf, int pos)
    {
      if (JdbRas.m_MethodTrace)
      {
        JdbRas.methodTrace("[CltDataBlock.getLongAsInt]");
      }
      // The sum is computed as an int and only then widened, so a set top bit gives a negative
      // long rather than an unsigned value up to 0xFFFFFFFF.
      return this.byteoder == 0 ? 
        (buf[(pos++)] << 24 & 0xFF00 << 16) + (buf[(pos++)] << 16 & 0xFF0000) + 
        (buf[(pos++)] << 8 & 0xFF00) + (buf[(pos++)] & 0xFF) : 
        (buf[(pos++)] & 0xFF) + (buf[(pos++)] << 8 & 0xFF00) + 
        (buf[(pos++)] << 16 & 0xFF0000) + (buf[(pos++)] << 24 & 0xFF00 << 16);
    }

    final short getShort(byte[] buf, int pos)
    {
      if (JdbRas.m_MethodTrace)
      {
        JdbRas.methodTrace("[CltDataBlock.getShort]");
      }
      // Both halves are combined as shorts, so the result is signed: FF FF reads as -1.
      return this.byteoder == 0 ? 
        (short)((short)(buf[(pos++)] << 8 & 0xFF00) | (short)(buf[(pos++)] & 0xFF)) : 
        (short)((short)(buf[(pos++)] & 0xFF) | (short)(buf[(pos++)] << 8 & 0xFF00));
    }

    final short getShort_big(byte[] buf, int pos)
    {
      if (JdbRas.m_MethodTrace)
      {
        JdbRas.methodTrace("[CltDataBlock.getShort_big]");
      }
      return (short)((short)(buf[(pos++)] << 8 & 0xFF00) | (short)(buf[(pos++)] & 0xFF));
    }

    final int getIntAsShort_big(byte[] buf, int pos)
    {
      if (JdbRas.m_MethodTrace)
      {
        JdbRas.methodTrace("[CltDataBlock.getIntAsShort_big]");
      }
      // Unlike getShort_big, the two bytes are returned unsigned, so FF FF gives 65535.
      return (buf[(pos++)] << 8 & 0xFF00) + (buf[(pos++)] & 0xFF);
    }

    final float getFloat(byte[] buf, int pos)
    {
      long bits = 0L;
      if (JdbRas.m_MethodTrace)
      {
        JdbRas.methodTrace("[CltDataBlock.getFloat]");
      }
      // Each byte is masked before shifting so its sign extension cannot spill into higher bits;
      // the assembled bits are then reinterpreted as an IEEE 754 single.
      if (0 == this.byteoder)
        bits = ((0xFF & buf[pos]) << 24) + ((0xFF & buf[(pos + 1)]) << 16) + 
          ((0xFF & buf[(pos + 2)]) << 8) + (0xFF & buf[(pos + 3)]);
      else {
        bits = ((0xFF & buf[(pos + 3)]) << 24) + ((0xFF & buf[(pos + 2)]) << 16) + 
          ((0xFF & buf[(pos + 1)]) << 8) + (0xFF & buf[pos]);
      }
      return Float.intBitsToFloat((int)bits);
    }

    final double getDouble(byte[] buf, int pos)
    {
      long bits = 0L;
      if (JdbRas.m_MethodTrace)
      {
        JdbRas.methodTrace("[CltDataBlock.getDouble]");
      }
      // Same assembly for eight bytes, with long masks so that shifts of 32 or more do not wrap as
      // they would for an int.
      if (0 == this.byteoder)
        bits = ((0xFFL & buf[pos]) << 56) + ((0xFFL & buf[(pos + 1)]) << 48) + 
          ((0xFFL & buf[(pos + 2)]) << 40) + ((0xFFL & buf[(pos + 3)]) << 32) + 
          ((0xFFL & buf[(pos + 4)]) << 24) + ((0xFFL & buf[(pos + 5)]) << 16) + 
          ((0xFFL & buf[(pos + 6)]) << 8) + (0xFFL & buf[(pos + 7)]);
      else {
        bits = ((0xFFL & buf[(pos + 7)]) << 56) + ((0xFFL & buf[(pos + 6)]) << 48) + 
          ((0xFFL & buf[(pos + 5)]) << 40) + ((0xFFL & buf[(pos + 4)]) << 32) + 
          ((0xFFL & buf[(pos + 3)]) << 24) + ((0xFFL & buf[(pos + 2)]) << 16) + 
          ((0xFFL & buf[(pos + 1)]) << 8) + (0xFFL & buf[pos]);
      }

      return Double.longBitsToDouble(bits);
    }

    /**
     * Decodes a packed decimal that starts at offset, one digit per nibble, with the low nibble of
     * the last byte as the sign and 0xD meaning negative. The last byte read is at buf.length -
     * offset - 1. Values with fewer than 19 digits are built in a long; longer ones are built as
     * characters and parsed by BigDecimal.
     */
    final BigDecimal getBigDecimal(byte[] buf, int precision, int scale, int offset)
    {
      if (JdbRas.m_MethodTrace)
      {
        JdbRas.methodTrace("[CltDataBlock.getBigDecimal]");
      }

      int end = buf.length - offset;
      int pointPos = 0;
      int negative = 1;

      // pointPos is the index of '.' in the character path: digits start at index 1, so with
      // precision 20 and scale 2 the integer part fills indices 1 to 18 and the point lands at 19.
      // Without a fraction it is -1, which no index matches.
      if (scale > 0)
        pointPos = precision - scale + 1;
      else
        pointPos = -1;
      // up to 18 digits fit into a long
      if (precision < 19)
      {
        long value = 0L;
        int trimmed;
        negative = 0;
        // packed decimal: a sign nibble of 0xD marks a negative value
        if ((buf[(end - 1)] & 0xF) == 13)
          negative = 1;
        // An even precision leaves a pad nibble at the front, because precision digits plus the
        // sign nibble must fill whole bytes, so only the low nibble of the first byte is a digit.
        if (precision % 2 == 0)
        {
          value = buf[offset] & 0xF;
          offset++;
        }
        for (; offset < end - 1; offset++)
          value = (value * 10L + ((buf[offset] & 0xF0) >>> 4)) * 10L + (buf[offset] & 0xF);

        // The last byte holds one more digit in its high nibble; its low nibble is the sign.
        value = value * 10L + ((buf[offset] & 0xF0) >>> 4);
        // Zero returns the shared constant before the sign is applied, so a negative zero also
        // comes back as DEC_ZERO.
        if (value == 0L) return JdbConst.DEC_ZERO;
        // strip trailing zeros of the fraction
        for (trimmed = 0; trimmed < scale && value % 10L == 0L; value /= 10L)
          trimmed++;
        // Example: precision 5, scale 2, bytes 12 30 0D read as 12300, lose two trailing zeros to
        // give 123 with trimmed 2, are negated, and return -123 with scale 0; bytes 12 34 5C give
        // 123.45.
        if (negative == 1)
          value = -1L * value;
        BigInteger unscaled = BigInteger.valueOf(value);

        return new BigDecimal(unscaled, scale - trimmed);
      }

      // Index 0 stays free so that a minus sign can go just before the first kept digit; the array
      // has room for two digits per byte plus the sign, the point and a leading zero.
      char[] digits = new char[2 * end + 3];
      int pos = 1;
      if ((buf[(end - 1)] & 0xF) == 13)
        negative = 1;
      else negative = 0;
      // When precision equals scale there is no integer digit, so "0." is written first; pos then
      // passes pointPos and the loop never writes another point.
      if (pointPos == 1)
      {
        digits[(pos++)] = '0';
        digits[(pos++)] = '.';
      }
      if (precision % 2 == 0)
      {
        digits[(pos++)] = (char)(48 + (buf[offset] & 0xF));
        offset++;
      }
      // The point is checked before each nibble, so it can fall between the two digits of one
      // byte.
      for (; offset < end - 1; offset++)
      {
        if (pos == pointPos)
          digits[(pos++)] = '.';
        digits[(pos++)] = (char)(48 + ((buf[offset] & 0xF0) >>> 4));
        if (pos == pointPos)
          digits[(pos++)] = '.';
        digits[(pos++)] = (char)(48 + (buf[offset] & 0xF));
      }
      if (pos == pointPos) {
        digits[(pos++)] = '.';
      }
      digits[pos] = (char)(48 + ((buf[offset] & 0xF0) >>> 4));
      // last is the index of the final digit, taken from the high nibble of the sign byte.
      int last = pos;
      pos = 1;
      // With a fraction, leading zeros are skipped only up to the point, so 000.50 is parsed from
      // the point onward, as ".5" once trailing zeros are cut, which BigDecimal accepts.
      if (scale > 0) {
        for (; (pos < pointPos) && (digits[pos] == '0'); pos++);
      } else {
        for (; (pos < last) && (digits[pos] == '0'); pos++);
        if ((pos == last) && (-1 != pointPos)) {
          return new BigDecimal("0");
        }
      }
      // Trailing fraction zeros are cut back toward the point. If only the point remains, it is
      // dropped, or zero is returned when the integer part was all zeros too: 012.00 becomes "12"
      // and 000.00 returns 0.
      if (pointPos >= 1) {
        for (; (last > pointPos) && (digits[last] == '0'); last--);
      }
      if (last == pointPos) {
        if (pos == pointPos)
          return new BigDecimal("0");
        last--;
      }

      String str = null;
      if (negative == 1)
      {
        // The sign takes the slot just before the first kept digit, which is index 0 or a skipped
        // leading zero.
        pos--;
        digits[pos] = '-';
      }
      str = new String(digits, pos, last - pos + 1);
      return new BigDecimal(str);
    }

    final long getTime(byte[] buf, int pos, Calendar cal)
    {
      if (JdbRas.m_MethodTrace)
      {
        JdbRas.methodTrace("[CltDataBlock.getTime]");
      }
      // Reads hour, minute and second from three BCD bytes, so 12 34 56 gives 12:34:56; >>> binds
      // before &, so each first term is the high nibble. The year, month and day are fixed to the
      // values passed here.
      cal.set(1970, 0, 01, (0xF & buf[pos] >>> 4) * 10 + (0xF & buf[pos]), (
        (0xF & buf[(pos + 1)] >>> 4) * 10 + (0xF & buf[(pos + 1)])), (0xF & buf[(pos + 2)] >>> 4) * 10 + (0xF & buf[(pos + 2)]));

      // Field 14 is Calendar.MILLISECOND; clearing it drops any milliseconds left in the reused
      // calendar, and the result is in the calendar's time zone.
      cal.set(14, 0);
      return cal.getTimeInMillis();
    }

    /**
     * Decodes a seven-byte BCD value (a four-digit year, then month, day, hour, minute and second)
     * into result[0] as milliseconds, and any bytes after index 7 into result[1] as nanoseconds.
     * The month is lowered by one because Calendar months count from 0. The fraction is read from
     * index 7 of the whole array, not from pos.
     */
    final void getTimestamp(byte[] buf, int pos, long[] result, Calendar cal)
    {
      if (JdbRas.m_MethodTrace)
      {
        JdbRas.methodTrace("[CltDataBlock.getTimestamp]");
      }

      cal.set((0xF & buf[pos] >>> 4) * 1000 + 
        (0xF & buf[pos]) * 100 + (0xF & buf[(pos + 1)] >>> 4) * 10 + (0xF & buf[(pos + 1)]), (
        (0xF & buf[(pos + 2)] >>> 4) * 10 + (0xF & buf[(pos + 2)]) - 1), (
        (0xF & buf[(pos + 3)] >>> 4) * 10 + (0xF & buf[(pos + 3)])), (
        (0xF & buf[(pos + 4)] >>> 4) * 10 + (0xF & buf[(pos + 4)])), (
        (0xF & buf[(pos + 5)] >>> 4) * 10 + (0xF & buf[(pos + 5)])), (
        (0xF & buf[(pos + 6)] >>> 4) * 10 + (0xF & buf[(pos + 6)])));

      cal.set(14, 0);
      result[0] = cal.getTimeInMillis();
      result[1] = 0L;
      int length = buf.length;
      if (7 < length) {
        // fractional seconds, two digits per byte, scaled to nanoseconds
        for (int idx = 7; idx < length; idx++) {
          result[1] *= 100L;
          int twoDigits = (0xF & buf[idx] >>> 4) * 10 + (0xF & buf[idx]);

          result[1] += twoDigits;
        }
        // Pads the fraction to six digits, then turns microseconds into nanoseconds: a nine-byte
        // buffer ending in 12 34 gives 1234, then 123400, then 123400000 ns.
        for (int idx = length; idx < 10; idx++) {
          result[1] *= 100L;
        }result[1] *= 1000L;
      }
    }

    final long getDate(byte[] buf, int pos, Calendar cal)
    {
      if (JdbRas.m_MethodTrace)
      {
        JdbRas.methodTrace("[CltDataBlock.getDate]");
      }

      // Same layout as the first four bytes of a timestamp, with the time of day set to midnight.
      cal.set((0xF & buf[pos] >>> 4) * 1000 + 
        (0xF & buf[pos]) * 100 + (0xF & buf[(pos + 1)] >>> 4) * 10 + (0xF & buf[(pos + 1)]), (
        (0xF & buf[(pos + 2)] >>> 4) * 10 + (0xF & buf[(pos + 2)]) - 1), (
        (0xF & buf[(pos + 3)] >>> 4) * 10 + (0xF & buf[(pos + 3)])), 0, 0, 0);
      cal.set(14, 0);
      return cal.getTimeInMillis();
    }

    final short getShortAsChar(byte[] buf, int pos)
    {
      if (JdbRas.m_MethodTrace)
      {
        JdbRas.methodTrace("[CltDataBlock.getShortAsChar]");
      }
      // Reads a single byte as an unsigned value from 0 to 255.
      return (short)(0 | buf[(pos++)] & 0xFF);
    }

    final int getIntAsShort(byte[] buf, int pos)
    {
      if (JdbRas.m_MethodTrace)
      {
        JdbRas.methodTrace("[CltDataBlock.getIntAsShort]");
      }
      return this.byteoder == 0 ? 
        ((buf[(pos++)] << 8 & 0xFF00) + (buf[(pos++)] & 0xFF)) : 
        ((buf[(pos++)] & 0xFF) + (buf[(pos++)] << 8 & 0xFF00));
    }

    final void putInt(int value, byte[] buf, int pos)
    {
      if (JdbRas.m_MethodTrace)
      {
        JdbRas.methodTrace("[CltDataBlock.putInt]");
      }
      if (this.byteoder == 0) {
        buf[(pos++)] = (byte)(value >> 24);
        buf[(pos++)] = (byte)(value >> 16);
        buf[(pos++)] = (byte)(value >> 8);
        buf[(pos++)] = (byte)value;
      } else {
        buf[(pos++)] = (byte)value;
        buf[(pos++)] = (byte)(value >> 8);
        buf[(pos++)] = (byte)(value >> 16);
        buf[(pos++)] = (byte)(value >> 24);
      }
    }

    final void putInt_big(int value, byte[] buf, int pos)
    {
      if (JdbRas.m_MethodTrace)
      {
        JdbRas.methodTrace("[CltDataBlock.putInt_big]");
      }
      buf[(pos++)] = (byte)(value >> 24);
      buf[(pos++)] = (byte)(value >> 16);
      buf[(pos++)] = (byte)(value >> 8);
      buf[(pos++)] = (byte)value;
    }

    final void putFloat(float value, byte[] buf, int pos)
    {
      if (JdbRas.m_MethodTrace)
      {
        JdbRas.methodTrace("[CltDataBlock.putFloat]");
      }
      long bits = 0L;
      // floatToIntBits maps every NaN to one standard pattern, so NaN payloads do not survive; for
      // order 0 the lowest byte goes into the last slot.
      bits = Float.floatToIntBits(value);
      if (0 == this.byteoder) {
        buf[(pos + 3)] = (byte)(int)(bits & 0xFF);
        bits >>>= 8;
        buf[(pos + 2)] = (byte)(int)(bits & 0xFF);
        bits >>>= 8;
        buf[(pos + 1)] = (byte)(int)(bits & 0xFF);
        bits >>>= 8;
        buf[pos] = (byte)(int)(bits & 0xFF);
      } else {
        buf[pos] = (byte)(int)(bits & 0xFF);
        bits >>>= 8;
        buf[(pos + 1)] = (byte)(int)(bits & 0xFF);
        bits >>>= 8;
        buf[(pos + 2)] = (byte)(int)(bits & 0xFF);
        bits >>>= 8;
        buf[(pos + 3)] = (byte)(int)(bits & 0xFF);
      }
    }

    final void putDouble(double value, byte[] buf, int pos)
    {
      if (JdbRas.m_MethodTrace)
      {
        JdbRas.methodTrace("[CltDataBlock.putDouble]");
      }
      long bits = 0L;
      // Same as putFloat for eight bytes; every NaN is written in its standard form.
      bits = Double.doubleToLongBits(value);
      if (0 == this.byteoder) {
        buf[(pos + 7)] = (byte)(int)(bits & 0xFF);
        bits >>>= 8;
        buf[(pos + 6)] = (byte)(int)(bits & 0xFF);
        bits >>>= 8;
        buf[(pos + 5)] = (byte)(int)(bits & 0xFF);
        bits >>>= 8;
        buf[(pos + 4)] = (byte)(int)(bits & 0xFF);
        bits >>>= 8;
        buf[(pos + 3)] = (byte)(int)(bits & 0xFF);
        bits >>>= 8;
        buf[(pos + 2)] = (byte)(int)(bits & 0xFF);
        bits >>>= 8;
        buf[(pos + 1)] = (byte)(int)(bits & 0xFF);
        bits >>>= 8;
        buf[pos] = (byte)(int)(bits & 0xFF);
      } else {
        buf[pos] = (byte)(int)(bits & 0xFF);
        bits >>>= 8;
        buf[(pos + 1)] = (byte)(int)(bits & 0xFF);
        bits >>>= 8;
        buf[(pos + 2)] = (byte)(int)(bits & 0xFF);
        bits >>>= 8;
        buf[(pos + 3)] = (byte)(int)(bits & 0xFF);
        bits >>>= 8;
        buf[(pos + 4)] = (byte)(int)(bits & 0xFF);
        bits >>>= 8;
        buf[(pos + 5)] = (byte)(int)(bits & 0xFF);
        bits >>>= 8;
        buf[(pos + 6)] = (byte)(int)(bits & 0xFF);
        bits >>>= 8;
        buf[(pos + 7)] = (byte)(int)(bits & 0xFF);
      }
    }

    final void putTime(byte[] src, byte[] dst, int pos)
    {
      if (JdbRas.m_MethodTrace)
      {
        JdbRas.methodTrace("[CltDataBlock.putTime]");
      }
      // Packs text of the form hh:mm:ss into three BCD bytes from indices 0, 1, 3, 4, 6 and 7,
      // skipping the separators. XOR with 0x30 turns an ASCII digit into its value, so "12:34:56"
      // gives 12 34 56, and each first assignment overwrites the old contents of dst.
      dst[pos] = ((byte)((0x30 ^ src[0]) << 4));
      dst[(pos++)] |= ((byte)(0x30 ^ src[1]));
      dst[pos] = ((byte)((0x30 ^ src[3]) << 4));
      dst[(pos++)] |= ((byte)(0x30 ^ src[4]));
      dst[pos] = ((byte)((0x30 ^ src[6]) << 4));
      dst[(pos++)] |= ((byte)(0x30 ^ src[7]));
    }

    final void putTimestamp(byte[] src, byte[] dst, int pos)
    {
      if (JdbRas.m_MethodTrace)
      {
        JdbRas.methodTrace("[CltDataBlock.putTimestamp]");
      }
      int length = src.length;
      // Packs the digit characters among the first 26 positions of src two per byte. Each digit
      // found is paired with the next character, which is consumed as well, and non-digits between
      // pairs are skipped.
      for (int idx = 0; (idx < length) && (25 >= idx); idx++) {
        // only digit characters are packed, two per byte
        if (((0x30 > src[idx] ? 1 : 0) | (0x39 < src[idx] ? 1 : 0)) == 0) {
          dst[pos] = ((byte)((0x30 ^ src[idx]) << 4));
          try {
            dst[pos] = ((byte)(dst[pos] | 0x30 ^ src[(idx + 1)]));
          }
          catch (ArrayIndexOutOfBoundsException e)
          {
            // The digit was the last character of src, so the low nibble stays 0.
            dst[pos] = ((byte)(dst[pos] | 0));
          }pos++;
          idx++;
        }
      }
    }

    final void putDate(byte[] src, byte[] dst, int pos)
    {
      if (JdbRas.m_MethodTrace)
      {
        JdbRas.methodTrace("[CltDataBlock.putDate]");
      }
      // Packs text of four digits, a separator, two digits, a separator and two digits into four
      // BCD bytes, skipping indices 4 and 7.
      dst[pos] = ((byte)((0x30 ^ src[0]) << 4));
      dst[(pos++)] |= ((byte)(0x30 ^ src[1]));
      dst[pos] = ((byte)((0x30 ^ src[2]) << 4));
      dst[(pos++)] |= ((byte)(0x30 ^ src[3]));
      dst[pos] = ((byte)((0x30 ^ src[5]) << 4));
      dst[(pos++)] |= ((byte)(0x30 ^ src[6]));
      dst[pos] = ((byte)((0x30 ^ src[8]) << 4));
      dst[(pos++)] |= ((byte)(0x30 ^ src[9]));
    }

    final void putLongAsInt(long value, byte[] buf, int pos)
    {
      if (JdbRas.m_MethodTrace)
      {
        JdbRas.methodTrace("[CltDataBlock.putLongAsInt]");
      }
      // Writes only the low 32 bits of value; higher bits are dropped.
      if (this.byteoder == 0) {
        buf[(pos++)] = (byte)(int)(value >> 24);
        buf[(pos++)] = (byte)(int)(value >> 16);
        buf[(pos++)] = (byte)(int)(value >> 8);
        buf[(pos++)] = (byte)(int)value;
      } else {
        buf[(pos++)] = (byte)(int)value;
        buf[(pos++)] = (byte)(int)(value >> 8);
        buf[(pos++)] = (byte)(int)(value >> 16);
        buf[(pos++)] = (byte)(int)(value >> 24);
      }
    }

    final void putLongAsInt_big(long value, byte[] buf, int pos)
    {
      if (JdbRas.m_MethodTrace)
      {
        JdbRas.methodTrace("[CltDataBlock.putLongAsInt_big]");
      }
      buf[(pos++)] = (byte)(int)(value >> 24);
      buf[(pos++)] = (byte)(int)(value >> 16);
      buf[(pos++)] = (byte)(int)(value >> 8);
      buf[(pos++)] = (byte)(int)value;
    }

    final void putShort(short value, byte[] buf, int pos)
    {
      if (JdbRas.m_MethodTrace)
      {
        JdbRas.methodTrace("[CltDataBlock.putShort]");
      }
      if (this.byteoder == 0) {
        buf[(pos++)] = (byte)(value >> 8);
        buf[(pos++)] = (byte)value;
      } else {
        buf[(pos++)] = (byte)value;
        buf[(pos++)] = (byte)(value >> 8);
      }
    }

    final void putShort_big(short value, byte[] buf, int pos)
    {
      if (JdbRas.m_MethodTrace)
      {
        JdbRas.methodTrace("[CltDataBlock.putShort_big]");
      }
      buf[(pos++)] = (byte)(value >> 8);
      buf[(pos++)] = (byte)value;
    }

    final void putIntAsShort(int value, byte[] buf, int pos)
    {
      if (JdbRas.m_MethodTrace)
      {
        JdbRas.methodTrace("[CltDataBlock.putIntAsShort]");
      }
      // Writes the low 16 bits of value; this is the inverse of getIntAsShort for 0 to 65535.
      if (this.byteoder == 0) {
        buf[(pos++)] = (byte)(value >> 8);
        buf[(pos++)] = (byte)value;
      } else {
        buf[(pos++)] = (byte)value;
        buf[(pos++)] = (byte)(value >> 8);
      }
    }

    final void putIntAsShort_big(int value, byte[] buf, int pos)
    {
      if (JdbRas.m_MethodTrace)
      {
        JdbRas.methodTrace("[CltDataBlock.putIntAsShort_big]");
      }
      buf[(pos++)] = (byte)(value >> 8);
      buf[(pos++)] = (byte)value;
    }

    final void putShortAsChar(short value, byte[] buf, int pos)
    {
      if (JdbRas.m_MethodTrace)
      {
        JdbRas.methodTrace("[CltDataBlock.putShortAsChar]");
      }
      // Writes only the low byte; this is the inverse of getShortAsChar for 0 to 255.
      buf[(pos++)] = (byte)value;
    }
}
