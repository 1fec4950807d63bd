package unnamed;

/**
 * The Class LoadSourceStatus.
 */
public final class LoadSourceStatus extends ExportStatus {
  /**
   * Instantiates LoadSourceStatus.
   */
  public LoadSourceStatus() {
    // Code 1. No data is carried, so the text is fixed.
    super(1);
  }

  /**
   * To string.
   *
   * @return the string
   */
  @Override
  public final String toString() {
    return "{ status: \"LOAD_SOURCE\"; }";
  }
}
