/*
 * Describes one image export as an immutable Parcelable value: the source URI, the packed edit
 * list, the output location choices and the EXIF and size settings. fromIntent reads an instance
 * back from an intent extra, toProto decodes the packed edits, and equals, hashCode and toString
 * cover all thirteen fields. Subclasses supply the parcel code and pass every value through the
 * full constructor, which rejects a null source URI, edit list or default directory.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import com.google.android.libraries.snapseed.core.NativeProtoPacker;

import java.io.File;
import java.util.Arrays;

/**
 * The Class ExportRequest.
 */
public abstract class ExportRequest
    implements Parcelable {
  /**
   * The Constant EXTRA_EXPORT_REQUEST.
   */
  private static final String EXTRA_EXPORT_REQUEST = "ExportRequest";

  public final int jobId;
  public final long fileIoId;
  public final Uri sourceImageUri;
  /**
   * The packed edit list; it is held as given, not copied, and equals compares it by content.
   */
  public final byte[] editListData;
  /** Null when the user did not pick a location. */
  public final Uri outputImageUri;
  public final String defaultOutputDirectory;
  /** If true, export to application cache directory, regardless of provided outputImageUri or defaultOutputDirectory. */
  public final boolean forceUseCacheDirectory;
  public final int outputMaxEdgeLength;
  public final int outputCompressionRate;
  public final boolean keepExifGpsData;
  public final boolean keepExifCameraData;
  public final boolean keepExifImageData;
  public final boolean forceNoMediaDbUpdate;

  /**
   * Always throws a NullPointerException, so a usable instance comes only from the full
   * constructor.
   */
  public ExportRequest() {
    throw null;
  }

  /**
   * Gets the request.
   *
   * @param launchIntent the intent carrying the request
   * @return the request
   */
  public static ExportRequest fromIntent(Intent launchIntent) {
    // Both the extra's presence and a non-null parcel are checked through Checks.check.
    Checks.check(launchIntent.hasExtra(EXTRA_EXPORT_REQUEST));
    ExportRequest requestObj =
        (ExportRequest) launchIntent.getParcelableExtra(EXTRA_EXPORT_REQUEST);
    Checks.check(requestObj != null);
    return requestObj;
  }

  /**
   * Gets a descriptor for the internally-stored output file.
   *
   * @param appCtx the app ctx
   * @return the exports the cache directory
   */
  public static File getExportCacheDirectory(Context appCtx) {
    // Names the export folder under the app cache; this call does not create it.
    return new File(appCtx.getCacheDir(), "export");
  }

  /**
   * To proto.
   *
   * @return the unpacked edit list
   */
  public final FilterList toProto() {
    // Unpacks editListData on every call; nothing is cached.
    return FilterList.from(NativeProtoPacker.unpack(editListData));
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ExportRequest) {
      ExportRequest other = (ExportRequest) o;
      // Byte arrays are compared by content, so two requests holding equal edit bytes in separate
      // arrays are equal.
      if (jobId == other.jobId && fileIoId == other.fileIoId && sourceImageUri.equals(other.sourceImageUri)
          && Arrays.equals(editListData, other.editListData)) {
        Uri outputImageUri = this.outputImageUri;
        // outputImageUri may be null on both sides; the other object fields are never null after
        // construction.
        if ((outputImageUri == null ? other.outputImageUri == null : outputImageUri.equals(other.outputImageUri))
            && defaultOutputDirectory.equals(other.defaultOutputDirectory)
            && forceUseCacheDirectory == other.forceUseCacheDirectory
            && outputMaxEdgeLength == other.outputMaxEdgeLength
            && outputCompressionRate == other.outputCompressionRate
            && keepExifGpsData == other.keepExifGpsData
            && keepExifCameraData == other.keepExifCameraData
            && keepExifImageData == other.keepExifImageData
            && forceNoMediaDbUpdate == other.forceNoMediaDbUpdate) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    long fileIoId = this.fileIoId;
    // Each field is mixed in by multiplying the running value by 1000003 and xoring in the next
    // field. A long is folded by xoring its upper and lower halves, so a fileIoId of 2^32 + 5
    // contributes 4.
    int hash = (((int) (fileIoId ^ fileIoId >>> 32) ^ (jobId ^ 0xf4243) * 1000003) * 1000003
        ^ sourceImageUri.hashCode()) * 1000003 ^ Arrays.hashCode(editListData);
    Uri outputImageUri = this.outputImageUri;
    // Booleans contribute 1231 for true and 1237 for false, and a null output URI contributes 0;
    // the same fields as in equals are used, so equal requests hash equally.
    return ((((((((hash * 1000003 ^ (outputImageUri == null ? 0 : outputImageUri.hashCode())) * 1000003
        ^ defaultOutputDirectory.hashCode()) * 1000003
        ^ (forceUseCacheDirectory ? 1231 : 1237)) * 1000003 ^ outputMaxEdgeLength) * 1000003
        ^ outputCompressionRate) * 1000003 ^ (keepExifGpsData ? 1231 : 1237))
        * 1000003 ^ (keepExifCameraData ? 1231 : 1237)) * 1000003 ^ (keepExifImageData ? 1231 : 1237)) * 1000003
        ^ (forceNoMediaDbUpdate ? 1231 : 1237);
  }

  @Override
  public final String toString() {
    String sourceUriString = sourceImageUri.toString();
    // The whole edit byte array is printed, so the text grows with the edit list.
    String editListString = Arrays.toString(editListData);
    String outputUriString = String.valueOf(outputImageUri);
    return "ExportRequest{jobId=" + jobId + ", fileIoId=" + fileIoId + ", sourceImageUri=" + sourceUriString
        + ", editListData=" + editListString
        + ", outputImageUri=" + outputUriString + ", defaultOutputDirectory=" + defaultOutputDirectory
        + ", forceUseCacheDirectory=" + forceUseCacheDirectory
        + ", outputMaxEdgeLength=" + outputMaxEdgeLength + ", outputCompressionRate=" + outputCompressionRate
        + ", keepExifGpsData=" + keepExifGpsData
        + ", keepExifCameraData=" + keepExifCameraData + ", keepExifImageData=" + keepExifImageData
        + ", forceNoMediaDbUpdate=" + forceNoMediaDbUpdate + "}";
  }

  public ExportRequest(int jobId, long fileIoId, Uri sourceImageUri, byte[] editListData,
      Uri outputImageUri, String defaultOutputDirectory,
      boolean forceUseCacheDirectory, int outputMaxEdgeLength,
      int outputCompressionRate, boolean keepExifGpsData,
      boolean keepExifCameraData, boolean keepExifImageData, boolean forceNoMediaDbUpdate) {
    this.jobId = jobId;
    this.fileIoId = fileIoId;
    // sourceImageUri, editListData and defaultOutputDirectory are required; outputImageUri alone
    // may be null.
    if (sourceImageUri == null) {
      throw new NullPointerException("Null sourceImageUri");
    } else {
      this.sourceImageUri = sourceImageUri;
      if (editListData == null) {
        throw new NullPointerException("Null editListData");
      } else {
        this.editListData = editListData;
        this.outputImageUri = outputImageUri;
        if (defaultOutputDirectory == null) {
          throw new NullPointerException("Null defaultOutputDirectory");
        } else {
          this.defaultOutputDirectory = defaultOutputDirectory;
          this.forceUseCacheDirectory = forceUseCacheDirectory;
          this.outputMaxEdgeLength = outputMaxEdgeLength;
          this.outputCompressionRate = outputCompressionRate;
          this.keepExifGpsData = keepExifGpsData;
          this.keepExifCameraData = keepExifCameraData;
          this.keepExifImageData = keepExifImageData;
          this.forceNoMediaDbUpdate = forceNoMediaDbUpdate;
        }
      }
    }
  }
}
