/*
 * Holds one EXIF entry as tag id, type code, count and raw value bytes. parseValue is the single
 * decoder: it picks a reading by type code and starts at byte zero, so a multi-value entry yields
 * only its first value. The typed getters check the type and delegate to it, getDateValue builds
 * on getStringValue, and setIntValue rewrites the entry as one four-byte value.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * An EXIF tag. Contains the bytes of the tag and its type, allows to read its value as int, String,
 * Date or other types and to set int values.
 */
final public class ExifTag {
  public static final DateFormat EXIF_DATE_FORMAT = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss",Locale.US);
  /**
   * -1 matches no case in parseValue, so an unset tag decodes to null.
   */
  public short type = -1;
  public int count;
  public short tag;
  public byte[] valueBytes;

  public static Object parseValue(byte[] bytes, int type, ByteOrder byteOrder) {
    Object result = null;
    ByteBuffer bb;
    int i;
    switch (type) {
      case 1: // BYTE
      case 6: // SBYTE
        bb = ByteBuffer.wrap(bytes).order(byteOrder);
        // Type 1 masks to 0..255, so byte 0xFF gives 255, while type 6 sign-extends it to -1;
        // SHORT below masks the same way to 0..65535.
        result = type == 1 ? bb.get() & 0xFF : (int)bb.get();
        break;
      case 2: // ASCII
        // Stops at the first zero byte or at the array end, so bytes 'A','B',0,'C' give "AB".
        for (i = 0; i < bytes.length && bytes[i] != 0; i++);    // Search for '\0'.
        result = new String(bytes, 0, i);
        break;
      case 3: // SHORT
      case 8: // SSHORT
        bb = ByteBuffer.wrap(bytes).order(byteOrder);
        result = type == 3 ? bb.getShort() & 0xFFFF : (int)bb.getShort();
        break;
      case 4: // LONG
      case 9: // SLONG
        bb = ByteBuffer.wrap(bytes).order(byteOrder);
        // Both types return the raw signed int, with no unsigned masking.
        result = (int)bb.getInt();
        break;
      case 5: // RATIONAL
      case 10: // SRATIONAL
        bb = ByteBuffer.wrap(bytes).order(byteOrder);
        result = new Rational(bb.getInt(), bb.getInt());
        break;
      case 7: // UNDEFINED
        result = String.format(Locale.US, "undefined (%d bytes)", bytes.length);
        break;
      case 11: // FLOAT
        bb = ByteBuffer.wrap(bytes).order(byteOrder);
        result = bb.getFloat();
        break;
      case 12: // DOUBLE
        bb = ByteBuffer.wrap(bytes).order(byteOrder);
        result = bb.getDouble();
        break;
    }
    return result;
  }

  public Integer getIntValue(ByteOrder byteOrder) {
    if (type != 1 && type != 3 && type != 4 && type != 6 && type != 8 && type != 9) {
      return null;
    }
    return (Integer) parseValue(valueBytes, type, byteOrder);
  }

  public String getStringValue() {
    if (type != 2) {
      return null;
    }
    return (String) parseValue(valueBytes, type, ByteOrder.LITTLE_ENDIAN);
  }

  public Date getDateValue() {
    String str = getStringValue();
    Date result = null;
    try {
      // Appending "" turns a null string into "null", which fails to parse, so a tag that is not
      // ASCII yields null instead of throwing.
      result = EXIF_DATE_FORMAT.parse(str + "");
    } catch (ParseException e) {
      // Ignore
    }
    return result;
  }

  public boolean isRational() {
    return type == 5 || type == 10;
  }

  public void setIntValue(Integer value, int type, ByteOrder byteOrder) {
    this.type = (short) type;
    count = 1;
    if (valueBytes == null || valueBytes.length != 4) {
      valueBytes = new byte[4];
    }
    ByteBuffer bb = ByteBuffer.wrap(valueBytes).order(byteOrder);
    // SHORT writes the low 16 bits into the first two bytes and zero-pads the rest, so 70000 is
    // stored as 4464.
    if (type == 3 /* short */) {
      bb.putShort(value.shortValue());
      bb.putShort((short)0);
    } else {
      bb.putInt(value);
    }
  }

  @Override
  public String toString() {
    // Always decodes little-endian, so multi-byte values taken from big-endian data print
    // byte-swapped.
    Object value = parseValue(valueBytes, type, ByteOrder.LITTLE_ENDIAN);
    return String.format(Locale.US, "{ id: 0x%04x, value: \"%s\" }", tag, value != null ? value.toString() : "null");
  }
}
