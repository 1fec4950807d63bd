package unnamed;

/** A failed export; its result carries the job's ids and no output image. */
public final class ExportException extends Exception {
    public final ExportResult exportResult;

    public ExportException(ExportResult exportResult, Throwable cause) {
        super("Export failed: " + exportResult, cause);
        this.exportResult = exportResult;
    }
}
