package unnamed;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * An EXIF directory. Holds a list of all the tags contained within that directory. Can read its list
 * of tags from a buffer and write them back.
 */
final class ExifDirectory extends ArrayList<ExifTag> {
  int nextIfdOffset = -1;

  public ExifDirectory() {
    super(16);
  }

  /**
   * Reads a directory from the buffer at its current position.
   */
  static ExifDirectory readDirectory(ByteBuffer buf, Map offsetTagIds) {
    int numEntries = buf.getShort();

    ExifDirectory directory = new ExifDirectory();
    while (numEntries-- > 0) {
      short tag = buf.getShort();
      short type = buf.getShort();
      int count = buf.getInt();

      ExifTag entry = new ExifTag();
      entry.tag = tag;
      entry.type = type;
      entry.count = count;

      int tagLength = 0;
      switch (type) {
        case 1: // BYTE
        case 2: // ASCII
        case 6: // SBYTE
        case 7: // UNDEFINED
          tagLength = 1;
          break;
        case 3: // SHORT
        case 8: // SSHORT
          tagLength = 2;
          break;
        case 4: // LONG
        case 9: // SLONG
        case 11: // FLOAT
          tagLength = 4;
          break;
        case 5: // RATIONAL
        case 10: // SRATIONAL
        case 12: // DOUBLE
          tagLength = 8;
          break;
      }

      if (offsetTagIds.containsKey(tag)) {
        offsetTagIds.put(tag, buf.getInt());
        entry.valueBytes = new byte[4];
      } else {
        long tagValueLength = (long) count * tagLength;
        if (tagValueLength <= 4) {
          entry.valueBytes = new byte[4];
          buf.get(entry.valueBytes);
        } else {
          int offset = buf.getInt();
          long valueStart = (long) offset + 6;
          if (valueStart < 0 || valueStart + tagValueLength > buf.limit()) {
            throw new BufferUnderflowException();
          }
          byte[] valueBuffer = new byte[(int) tagValueLength];

          // Store our current position and jump to value position.
          int pos = buf.position();
          ((Buffer) buf).position((int) valueStart);
          buf.get(valueBuffer);

          // Restore position and add entry.
          ((Buffer) buf).position(pos);
          entry.valueBytes = valueBuffer;
        }
      }
      directory.add(entry);
    }

    directory.nextIfdOffset = buf.getInt();
    return directory;
  }

  public ExifTag getTag(short tag) {
    for (ExifTag current : this) {
      if (current.tag == tag) {
        return current;
      }
    }
    return null;
  }

  /**
   * Writes the directory into a buffer.
   *
   * @param buf position where to write the directory to.
   * @param offsets in/out parameter map of tag ids to offsets (or null for no offsets).
   */
  final void writeDirectory(ByteBuffer buf, Map offsets) {
    cni.x(buf != null, "Invalid directory data reference");

    // The maker note tag (0x927C) is not written, so it takes no entry.
    int numDirTags = size() - (getTag((short) -28036) != null ? 1 : 0);
    // Offset where the out-of-line tag data starts, after the entry count, the entries and the next IFD offset.
    int dataOffset = buf.position() + 2 /* numDirTags */ + numDirTags * 12 /* size of a tag */ + 4 /* next IFD */;
    // Sum up the amount of extra space we need.
    int extraSize = 0;
    for (int i = 0; i < size(); ++i) {
      ExifTag tag = get(i);
      int size = tag.valueBytes.length;
      if (size > 4) {
        extraSize += size;
      }
    }
    cni.D(dataOffset + extraSize <= buf.capacity(), "Buffer is too small to fit data");

    buf.putShort((short) numDirTags);
    Collections.sort(this, new DispatchingComparator(4));
    for (int i = 0; i < size(); ++i) {
      ExifTag tag = get(i);
      byte[] bytes = tag.valueBytes;
      cni.D(bytes != null && bytes.length >= 4, "Invalid tag data");

      // The maker note tag (0x927C) is not written.
      if (tag.tag == -28036) {
        continue;
      }

      buf.putShort(tag.tag);
      buf.putShort(tag.type);
      buf.putInt(tag.count);
    
      if (offsets != null && offsets.containsKey(tag.tag)) {
        offsets.put(tag.tag, buf.position());
      }

      if (tag.valueBytes.length == 4) {
        buf.put(tag.valueBytes);
      } else {
        // Put the offset into this field and the data at that offset.
        buf.putInt(dataOffset);
        int tmpPos = buf.position();
        ((Buffer) buf).position(dataOffset);
        buf.put(tag.valueBytes);
        dataOffset += tag.valueBytes.length;
        ((Buffer) buf).position(tmpPos);
      }
    }

    buf.position();
    buf.putInt(0);
    ((Buffer) buf).position(dataOffset);
  }
}
