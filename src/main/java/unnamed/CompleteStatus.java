package unnamed;

/**
 * The Class CompleteStatus.
 */
public final class CompleteStatus extends ExportStatus {

  /** The export result. */
  public final ExportResult exportResult;

  public CompleteStatus(ExportResult exportResult) {
    // Completion uses code 4 whether the export succeeded or failed.
    super(4);
    this.exportResult = exportResult;
  }

  /**
   * To string.
   *
   * @return the string
   */
  @Override
  public final String toString() {
    return new StringBuilder(String.valueOf(this.exportResult).length() + 52).append("{ status: \"COMPLETE\"; exportResult: \"").append(this.exportResult).append("\"; }").toString();
  }

  /**
   * Creates a new CompleteStatus from a failed export.
   *
   * @param exp the export exception
   */
  public CompleteStatus(Throwable exp) {
    super(4);
    // exp must be an ExportException, or the cast throws ClassCastException.
    this.exportResult = ((ExportException) exp).exportResult;
  }
}
