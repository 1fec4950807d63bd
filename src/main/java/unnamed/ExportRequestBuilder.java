package unnamed;

import android.net.Uri;

/**
 * Mutable holder for export settings. Each optional setter marks its field in presenceBits: 0x08
 * compression rate, 0x10 max edge length, 0x20 force cache directory, 0x40 GPS data, 0x80 camera
 * data. Assigning the public fields directly marks nothing.
 */
public final class ExportRequestBuilder  {
  public int jobId;
  public long fileIoId;
  public Uri sourceImageUri;
  public byte[] editListData;
  public Uri outputUri;
  public String defaultOutputDirectory;
  public boolean forceUseCacheDirectory;
  public boolean keepExifCameraData, keepExifImageData;
  public boolean keepExifGpsData;
  public int outputMaxEdgeLength;
  public int outputCompressionRate;
  /** Bit set of the optional properties that have been assigned. */
  public short setBits;

  /**
   * Sets the force use cache directory.
   *
   * @param useCacheDirectory the new force use cache directory
   */
  public final void setForceUseCacheDirectory(
      boolean useCacheDirectory) {
    forceUseCacheDirectory = useCacheDirectory;
    // The cast is needed because the OR produces an int. Calling a setter again leaves the bit
    // set.
    this.setBits = (short) (setBits | 0x20);
  }

  /**
   * Sets the output max edge length.
   *
   * @param maxLength the new output max edge length
   */
  public final void setOutputMaxEdgeLength(int maxLength) {
    outputMaxEdgeLength = maxLength;
    this.setBits = (short) (setBits | 0x10);
  }

  /**
   * Sets the output compression rate.
   *
   * @param compressionRate the new output compression rate
   */
  public final void setOutputCompressionRate(int compressionRate) {
    outputCompressionRate = compressionRate;
    this.setBits = (short) (setBits | 0x08);
  }

  /**
   * Sets the keep exif gps data.
   *
   * @param keepGpsData the new keep exif gps data
   */
  public final void setKeepExifGpsData(boolean keepGpsData) {
    keepExifGpsData = keepGpsData;
    this.setBits = (short) (setBits | 0x40);
  }

  /**
   * Sets the keep exif camera data.
   *
   * @param keepCameraData the new keep exif camera data
   */
  public final void setKeepExifCameraData(boolean keepCameraData) {
    keepExifCameraData = keepCameraData;
    this.setBits = (short) (setBits | 0x80);
  }
}
