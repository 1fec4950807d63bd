package unnamed;

import android.net.Uri;

/**
 * Builder for ExportResult.
 */
public final class  ExportResultBuilder {
  public Uri outputImageUri;
  private long operationId;
  private long operationDuration;
  /**
   * Bit 0x1 records operationId and bit 0x2 records operationDuration. outputImageUri is optional.
   */
  private byte setFlags;

  /**
   * Sets the operation id.
   *
   * @param operationId the operation id
   */
  public final void setOperationId(long operationId) {
    this.operationId = operationId;
    this.setFlags = (byte) (this.setFlags | 0x1);
  }

  /**
   * Sets the operation duration.
   *
   * @param operationDuration the operation duration
   */
  public final void setOperationDuration(long operationDuration) {
    this.operationDuration = operationDuration;
    this.setFlags = (byte) (this.setFlags | 0x2);
  }

  /**
   * Builds the result.
   *
   * @return the export result
   */
  public final ExportResult build() {
    // Both required bits must be set, so the value must be 3.
    if (this.setFlags != 3) {
      StringBuilder sb = new StringBuilder();
      if ((this.setFlags & 1) == 0) {
        sb.append(" operationId");
      }
      if ((this.setFlags & 2) == 0) {
        sb.append(" operationDuration");
      }
      // Each missing name is listed. With neither set, the message reads "Missing required
      // properties: operationId operationDuration".
      throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
    }
    return new ExportResult(this.operationId, this.operationDuration, this.outputImageUri);
  }
}
