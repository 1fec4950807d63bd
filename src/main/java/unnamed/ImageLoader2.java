package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

/**
 * An interface for resolving and loading image data.
 */
public interface ImageLoader2 {

    /**
     * Default error without a message.
     */
    final ActionException defaultError = new ActionException();

    /**
     * Returns metadata for this loader.
     */
    public Bundle getMetadata(Context context);

    /**
     * Resolves the given image descriptor.
     *
     * @throws ActionException If the source could not be resolved.
     */
    public DecodedImage resolveSource(Context context, DecodedImage sourceInfo) throws ActionException;

    /**
     * Loads an image from the specified URI.
     *
     * @param maxWorkingDimension Maximum dimension passed to the loader.
     * @throws ActionException If the source could not be loaded.
     */
    public DecodedImage loadImage(Context context, Uri uri, int maxWorkingDimension) throws ActionException;
}
