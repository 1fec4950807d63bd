/*
 * WebView for card pages that carries link URLs on its events subject. When scrollHandler is set,
 * each scroll moves the detail fragment's header: it slides the header and fades and tints its
 * background while scrolling back near the top. It also sets a fixed look once the page is past
 * two header heights.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;

import com.google.android.libraries.snapseed.insights.carddetailview.CardDetailFragment;

public final class CardWebView extends WebView {
  public ButtonHolder scrollHandler;
  public final EventSubject events = EventSubject.create();

  public CardWebView(Context context) {
    super(context);
  }

  @Override
  protected final void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
    if (scrollHandler != null) {
      int diff = t-oldt;

      CardDetailFragment hf = (CardDetailFragment)(scrollHandler.target);
      hf.scrollDirection = diff;
      // Subtracting the current translation turns the scroll step into a new offset. Example: a
      // translation of -20 and a 30 pixel scroll down give 50, so -50 is passed to clampInt.
      float amount = diff - hf.headerView.getTranslationY();
      // Slide the header along with the page, within its own height.
      hf.headerView.setTranslationY(AppUtils.clampInt(-(int)amount,
              -((View)hf.headerView).getHeight(), 0));
      int scrollY = hf.scrollView.getScrollY();
      View view2 = hf.headerView;
      int l2 = scrollY;
      // True when scrolling up, compared with the position saved at the end of the previous call.
      boolean bl = l2 < hf.lastScrollY;
      if (l2 <= view2.getHeight() && bl) {
        float f = l2;
        float f2 = view2.getHeight();
        // Example: with a 200 pixel header, scrollY 100 gives alpha 127 and grey 0, while scrollY
        // 50 gives alpha 63 and grey 127.
        int alpha = (int)(f / f2 * 255.0f);
        // Fade out the header background while scrolling back toward the top.
        if (view2.getBackground().getAlpha() > alpha) {
          CardDetailFragment.setBackgroundAlpha(view2, alpha);
          if (f <= view2.getHeight() / 2.0f) {
            int grey = (int)((1.0f - f / (view2.getHeight() / 2.0f)) * 255.0f);
            hf.setHeaderTint(view2, Color.argb(255, grey, grey, grey));
          }
        }
      }
      float f3 = view2.getHeight();
      if (l2 > f3 + f3 && !bl) {
        hf.setHeaderAppearance(view2, 255, -16777216);
      }
      hf.lastScrollY = l2;
    }
  }
}
