package unnamed;

import android.net.Uri;

/**
 * The Class SavingOutputStatus.
 */
public final class SavingOutputStatus  extends ExportStatus {
  /**
   * The output uri.
   */
  public final Uri outputUri;

  /**
   * Instantiates a new saving output status.
   *
   * @param uri the uri
   */
  public SavingOutputStatus(Uri uri) {
    // Code 3. uri may be null; toString then prints "null".
    super(3);
    this.outputUri = uri;
  }

  /**
   * To string.
   *
   * @return the string
   */
  @Override
  public final String toString() {
    // StringBuilder appends a null URI as "null" rather than failing.
    return new StringBuilder(String.valueOf(this.outputUri).length() + 40).append("{ status: \"SAVING_OUTPUT\"; uri: \"").append(this.outputUri).append("\"; }").toString();
  }
}
