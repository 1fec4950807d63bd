package unnamed;

/** Loads the image data of batch entries through its loader (LookDataLoader kind 3). */
public final class ThumbnailHandler {

    /** Starts loading the image data of one entry. */
    public interface Loader {
        DataSource loadImageData(LookEntry entry);
    }

    public final Loader loader;

    public ThumbnailHandler(Loader loader) {
        this.loader = loader;
    }
}
