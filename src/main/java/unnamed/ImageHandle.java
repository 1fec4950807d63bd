package unnamed;

/** Opaque handle type of ImageLoadRequest's unused constructor; it holds nothing. */
public final class ImageHandle {
}
