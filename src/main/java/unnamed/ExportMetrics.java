package unnamed;

/** Defaults of the export log fields. */
public final class ExportMetrics {
    /** The export mode logged when none applies. */
    public static final int DEFAULT = 0;
}
