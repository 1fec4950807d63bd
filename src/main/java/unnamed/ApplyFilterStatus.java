package unnamed;

/**
 * The Class ApplyFilterStatus.
 */
public final class ApplyFilterStatus extends ExportStatus {
  /**
   * The filter id.
   */
  public final int filterId;

  /**
   * The progress fraction.
   */
  public final float progressFraction;

  /**
   * Instantiates a new apply filter status.
   *
   * @param filterId the filter id
   * @param progressFraction the progress fraction
   */
  public ApplyFilterStatus(int filterId, float progressFraction) {
    // Status code 2 lies between LOAD_SOURCE (1) and SAVING_OUTPUT (3).
    super(2);
    this.filterId = filterId;
    this.progressFraction = progressFraction;
  }

  /**
   * To string.
   *
   * @return the string
   */
  @Override
  public final String toString() {
    int filterId = this.filterId;
    float progressFraction = this.progressFraction;
    // 132 is only a capacity hint for the fixed text plus the two numbers.
    StringBuilder sb = new StringBuilder(132);
    sb.append("{ status: \"APPLY_FILTER\"; filterId: \"");
    sb.append(filterId);
    sb.append("\"; progressFraction: \"");
    sb.append(progressFraction);
    sb.append("\"; }");
    return sb.toString();
  }
}
