package unnamed;

import android.net.Uri;

/**
 * The Class ExportResult.
 */
public final class ExportResult {
  public final long operationId;
  public final long operationDuration;
  public final Uri outputImageUri;

  /**
   * Always throws a NullPointerException; use the builder or the full constructor.
   */
  public ExportResult() {
    throw null;
  }

  public static ExportResultBuilder builder() {
    return new ExportResultBuilder();
  }

  /**
   * Checks for output image.
   *
   * @return true, if successful
   */
  public final boolean hasOutputImage() {
    // A null URI means the export produced no image.
    return this.outputImageUri != null;
  }

  /**
   * Instantiates a new export result.
   *
   * @param operationId the operation id
   * @param operationDuration the operation duration
   * @param uri the uri
   */
  public ExportResult(long operationId, long operationDuration, Uri uri) {
    this.operationId = operationId;
    this.operationDuration = operationDuration;
    this.outputImageUri = uri;
  }

  /**
   * To string.
   *
   * @return the string
   */
  @Override
  public final String toString() {
    String uriString = String.valueOf(this.outputImageUri);
    long operationId = this.operationId;
    long operationDuration = this.operationDuration;
    // The capacity is a size hint covering the URI text plus the fixed text and two longs. The
    // builder still grows if the hint is short.
    StringBuilder sb = new StringBuilder(
        String.valueOf(uriString).length() + 125);
    sb.append("ExportResult{operationId=");
    sb.append(operationId);
    sb.append(", operationDuration=");
    sb.append(operationDuration);
    sb.append(", outputImageUri=");
    sb.append(uriString);
    sb.append("}");
    return sb.toString();
  }

  /**
   * Equals.
   *
   * @param object the object
   * @return true, if successful
   */
  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (!(object instanceof ExportResult)) {
      return false;
    }
    ExportResult other = (ExportResult) object;
    // outputImageUri may be null, so it is compared null-safely.
    return this.operationId == other.operationId && this.operationDuration == other.operationDuration && (this.outputImageUri == null ? other.outputImageUri == null : this.outputImageUri.equals(other.outputImageUri));
  }

  /**
   * Hash code.
   *
   * @return the int
   */
  @Override
  public final int hashCode() {
    // Uses the same three fields as equals, with each long folded to an int. A null URI
    // contributes 0, so results with and without a URI can still differ through the other fields.
    return (this.outputImageUri == null ? 0 : this.outputImageUri.hashCode())
        ^ (((int) (this.operationId ^ (this.operationId >>> 32)) ^ 1000003) * 1000003
            ^ (int) (this.operationDuration ^ (this.operationDuration >>> 32))) * 1000003;
  }
}
