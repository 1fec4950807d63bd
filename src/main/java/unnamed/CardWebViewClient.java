/*
 * WebViewClient that reports page load results on one subject and passes each clicked URL to the
 * CardWebView's events subject instead of loading it.
 */
package unnamed;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.ConnectException;

public final class CardWebViewClient extends WebViewClient {
  final CardWebView webView;
  final EventSubject subject;

  @Override
  public final void onPageFinished(WebView view, String url) {
    // Completion alone marks a finished load; no value is emitted first.
    subject.onComplete();
  }

  @Override
  public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    // Only report the error while someone is subscribed.
    if (((SubjectSubscription[])subject.subscribers.get()).length != 0) {
      subject.onError(new ConnectException(error.getDescription()
              .toString()));
    }
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
    // Both overloads return true, so the WebView never navigates on its own; the URL goes to
    // subscribers of events.
    shouldOverrideUrlLoading(view, request.getUrl().toString());
    return true;
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url) {
    webView.events.onNext(url);
    return true;
  }

  public CardWebViewClient(CardWebView webView, EventSubject subject) {
    super();
    this.subject = subject;
    this.webView = webView;
  }
}
