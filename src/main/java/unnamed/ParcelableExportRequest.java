/*
 * Carries an ExportRequest through a Parcel. writeToParcel writes the thirteen fields one by one,
 * and CREATOR reads them back in the same order straight into the constructor, so the two together
 * define the parcel layout.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** The ExportRequest that travels in the service intent: every field, written in order. */
public final class ParcelableExportRequest extends ExportRequest {
    public static final Parcelable.Creator<ParcelableExportRequest> CREATOR =
            new Parcelable.Creator<ParcelableExportRequest>() {
                @Override
                public ParcelableExportRequest createFromParcel(Parcel in) {
                    // Each read must match the write at the same position: int, long, Uri, byte
                    // array, Uri and string come first, then the flags and two ints. A boolean
                    // comes back true for any nonzero int. Reading out of order shifts every later
                    // value.
                    return new ParcelableExportRequest(in.readInt(), in.readLong(),
                            (Uri) in.readParcelable(Uri.class.getClassLoader()), in.createByteArray(),
                            (Uri) in.readParcelable(Uri.class.getClassLoader()), in.readString(),
                            in.readInt() != 0, in.readInt(), in.readInt(), in.readInt() != 0,
                            in.readInt() != 0, in.readInt() != 0, in.readInt() != 0);
                }

                @Override
                public ParcelableExportRequest[] newArray(int size) {
                    return new ParcelableExportRequest[size];
                }
            };

    public ParcelableExportRequest(int jobId, long fileIoId, Uri sourceImageUri, byte[] editListData,
            Uri outputImageUri, String defaultOutputDirectory, boolean forceUseCacheDirectory,
            int outputMaxEdgeLength, int outputCompressionRate, boolean keepExifGpsData,
            boolean keepExifCameraData, boolean keepExifImageData, boolean forceNoMediaDbUpdate) {
        super(jobId, fileIoId, sourceImageUri, editListData, outputImageUri, defaultOutputDirectory,
                forceUseCacheDirectory, outputMaxEdgeLength, outputCompressionRate, keepExifGpsData,
                keepExifCameraData, keepExifImageData, forceNoMediaDbUpdate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(jobId);
        out.writeLong(fileIoId);
        // Both Uris are written with the caller's flags and are read back with Uri's class loader.
        out.writeParcelable(sourceImageUri, flags);
        out.writeByteArray(editListData);
        out.writeParcelable(outputImageUri, flags);
        out.writeString(defaultOutputDirectory);
        // Booleans go out as 1 or 0. Adding or moving a field here needs the same change at the
        // same position in createFromParcel.
        out.writeInt(forceUseCacheDirectory ? 1 : 0);
        out.writeInt(outputMaxEdgeLength);
        out.writeInt(outputCompressionRate);
        out.writeInt(keepExifGpsData ? 1 : 0);
        out.writeInt(keepExifCameraData ? 1 : 0);
        out.writeInt(keepExifImageData ? 1 : 0);
        out.writeInt(forceNoMediaDbUpdate ? 1 : 0);
    }
}
