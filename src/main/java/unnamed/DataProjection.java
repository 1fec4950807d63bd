package unnamed;

/** Content resolver projection that resolves a document or media uri to its file path. */
public final class DataProjection {
    public static final String[] COLUMNS = {"_data"};

    private DataProjection() {}
}
