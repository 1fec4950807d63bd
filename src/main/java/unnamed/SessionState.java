package unnamed;

/** Named by the export service only; the job's statuses are kept by its ExportSession. */
public final class SessionState {
}
