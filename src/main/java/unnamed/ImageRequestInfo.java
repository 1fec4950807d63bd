package unnamed;

/** Opaque request type of ImageLoadRequest's unused constructor; it holds nothing. */
public final class ImageRequestInfo {
}
