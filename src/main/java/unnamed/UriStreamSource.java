/*
 * Opens a new stream for the stored Uri through ContentResolver.openInputStream on each call; both
 * are fixed at construction, and FileNotFoundException from the resolver passes straight to the
 * caller.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Supplies input streams to a {@link Uri} opened through a {@link ContentResolver}.
 */
public final class UriStreamSource implements StreamSource {

    private final Uri uri;
    private final ContentResolver resolver;

    public UriStreamSource(ContentResolver contentResolver, Uri targetUri) {
        this.resolver = contentResolver;
        this.uri = targetUri;
    }

    @Override
    public InputStream openStream() throws FileNotFoundException {
        return this.resolver.openInputStream(this.uri);
    }
}
