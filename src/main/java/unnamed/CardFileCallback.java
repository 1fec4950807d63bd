package unnamed;

import android.net.Uri;

/**
 * Receives a card's data either as bytes or as a file Uri, together with the card index.
 */
public interface CardFileCallback {
  /**
   * CardActionMenu passes the whole data file read into memory.
   */
  void onBytesReady(byte[] bytes, int index);

  void onUriPicked(Uri uri, int index);
}
