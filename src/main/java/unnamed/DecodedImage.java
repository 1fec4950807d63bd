package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * A source image: the decoded bitmap (or none yet) with its extras bundle (source uri, size, mime
 * type, EXIF metadata), or an openable uri the RAW reader streams from. payload, extras and
 * metadata name the same bundle.
 */
public final class DecodedImage implements StreamSource {

    public final Bitmap bitmap;
    public final Bundle extras;
    public final Bundle payload;
    public final Bundle metadata;
    private final Context context;
    private final Uri uri;

    public DecodedImage(Bitmap bitmap, Bundle extras) {
        this(bitmap, extras, null, null);
    }

    /** An image known by its extras only, not decoded yet. */
    public DecodedImage(Bundle extras) {
        this(null, extras, null, null);
    }

    /** An openable image source. */
    public DecodedImage(Context context, Uri uri) {
        this(null, new Bundle(), context, uri);
    }

    private DecodedImage(Bitmap bitmap, Bundle extras, Context context, Uri uri) {
        this.bitmap = bitmap;
        this.extras = extras != null ? extras : new Bundle();
        this.payload = this.extras;
        this.metadata = this.extras;
        this.context = context;
        this.uri = uri;
    }

    /** The width of the bitmap, or else the source width in the extras. */
    public int getWidth() {
        return bitmap != null ? bitmap.getWidth() : extras.getInt("source_image_width");
    }

    public int getHeight() {
        return bitmap != null ? bitmap.getHeight() : extras.getInt("source_image_height");
    }

    @Override
    public InputStream openStream() throws FileNotFoundException {
        if (uri == null) {
            throw new FileNotFoundException("No image source to open");
        }
        return context.getContentResolver().openInputStream(uri);
    }
}
