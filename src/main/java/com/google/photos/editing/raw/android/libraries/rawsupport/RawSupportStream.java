package com.google.photos.editing.raw.android.libraries.rawsupport;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import unnamed.Checks;
import unnamed.DecodedImage;

/** Wrapper over Java InputStream, built for JNI use. */
public class RawSupportStream {
  private final long length;
  private final DecodedImage source;
  private InputStream inputStream;
  private long position;
  private byte[] buffer = new byte[0];

  /**
   * @param source Java level stream.
   * @param length Length of the underlying stream.
   */
  public RawSupportStream(DecodedImage source, long length) throws FileNotFoundException {
    // Zero is accepted, so an empty stream is valid; only negative lengths are rejected.
    Checks.checkArgument(length >= 0, "Invalid stream length: %s", length);
    this.source = source;
    this.length = length;
    this.inputStream = source.openStream();
  }

  /**
   * Safe to call more than once: the stream is nulled so a second close does nothing.
   */
  public void close() throws IOException {
    if (inputStream != null) {
      inputStream.close();
      inputStream = null;
    }
  }

  public long getLength() {
    return length;
  }

  public void read(long offset, ByteBuffer buffer) throws IOException {
    int bufferToRead = buffer.capacity();
    // The whole capacity is filled, so the caller's ByteBuffer must have its position at 0, or put
    // throws BufferOverflowException.
    if ((offset + bufferToRead) > length) {
      throw new IllegalArgumentException(
          Checks.format(
              "Unexpected read requested. Offset: %s. Buffer to read: %s. Stream length: %s",
              offset,
              bufferToRead,
              length));
    }
    // After a read, position equals that read's offset plus its size, so an equal size with an
    // equal end means the same window again. It is served from the cached bytes without touching
    // the stream.
    if ((offset + bufferToRead) == position && bufferToRead == this.buffer.length) {
      buffer.put(this.buffer);
      return;
    }

    // An InputStream only moves forward. To go back, reopen it and skip from zero: position 100
    // and offset 40 means reopen, then skip 40.
    if (position > offset) {
      close();
      inputStream = source.openStream();
      position = 0;
    }

    // A single skip call may skip fewer bytes than requested, so keep skipping until the offset
    // is reached.
    InputStream input = inputStream;
    long total = offset - position;
    long skipped = 0;
    while (skipped < total) {
      long skip = input.skip(total - skipped);
      if (skip < 0) {
        throw new IOException(
            String.format("Unexpected BufferedInputStream.skip result: %s", skip));
      }
      // A zero skip is taken as no more data, which stops the loop from spinning forever.
      if (skip == 0) {
        throw new IOException(
            String.format("Failed to skip %s bytes. Skipped only: %s.", total, skipped));
      }
      skipped += skip;
    }

    position = offset;
    if (this.buffer.length != bufferToRead) {
      this.buffer = new byte[bufferToRead];
    }
    // A single read call may return fewer bytes than requested, so keep reading until the buffer
    // is full; -1 at end of stream before that throws.
    int streamSize = 0;
    while (streamSize < this.buffer.length) {
      int count = inputStream.read(this.buffer, streamSize, this.buffer.length - streamSize);
      if (count < 0) {
        throw new IOException(
            String.format(
                "Unexpected stream size. Read: %s. Expected: %s", streamSize, this.buffer.length));
      }
      streamSize += count;
      position += count;
    }
    buffer.put(this.buffer);
  }
}
