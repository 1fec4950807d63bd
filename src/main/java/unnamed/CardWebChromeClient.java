/*
 * WebChromeClient with no overrides, so every callback keeps its default behavior.
 */
package unnamed;

import android.webkit.WebChromeClient;

public final class CardWebChromeClient extends WebChromeClient {
  public CardWebChromeClient() {}

}
