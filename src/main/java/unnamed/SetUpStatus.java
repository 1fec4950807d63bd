package unnamed;

import android.net.Uri;

/**
 * The Class SetUpStatus.
 */
public final class SetUpStatus extends ExportStatus {
  /**
   * The source uri.
   */
  public final Uri sourceUri;

  /**
   * Instantiates a new set up status.
   *
   * @param uri the uri
   */
  public SetUpStatus(Uri uri) {
    // Code 0, the first status code.
    super(0);
    this.sourceUri = uri;
  }

  /**
   * To string.
   *
   * @return the string
   */
  @Override
  public final String toString() {
    // sourceUri must be non-null, because toString is called on it directly.
    return new StringBuilder(String.valueOf(this.sourceUri.toString()).length() + 42).append("{ status: \"SET_UP\"; sourceUri: \"").append(this.sourceUri.toString()).append("\"}").toString();
  }
}
