/*
 * Pairs a fixed tag id with a mutable type code and data buffer.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * Holds information about a single tag.
 */
final class TagPayload {
  public final short tagId;
  public short type;
  public ByteBuffer data;

  public TagPayload(short tagId, short type, ByteBuffer data) {
    this.tagId = tagId;
    this.type = type;
    this.data = data;
  }
}
