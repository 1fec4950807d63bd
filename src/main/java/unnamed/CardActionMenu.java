/*
 * Popup menu for one card with two actions, each shown only when the card's storage holds the
 * matching file. The data action reads the data file into bytes. The other action turns the
 * preview file into a file Uri. Both hand their result, with the card index, to a CardFileCallback
 * looked up at construction, and each first logs a visual-element analytics event naming the
 * action.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

public final class CardActionMenu extends PopupMenuBase implements MenuItemSelectListener {
  private final Context context;
  private final CardStorage cardFiles;
  private final int cardIndex;
  private final CardFileCallback callback;

  @Override
  public final boolean onItemSelected(MenuItem item) {
    // The click is consumed only when a callback exists; with no callback the method falls through
    // to return false.
    if (item.getItemId() == 2131296873) {
      if (callback != null) {
        showActions(EventCodes.SEND_DATA, new ScreenType(cardIndex));

        if (callback != null) {
          byte[] bytes;
          try {
            bytes = BitmapUtils.readFile((File) cardFiles.dataFile).toByteArray();

          } catch (IOException e) {
            // On a read failure the user sees a toast and the callback is not called, but the
            // click still counts as handled.
            Log.e("CardActionMenu", "Could not read card data file", e);
            Toast.makeText(context, R.string.local_look_import_failed, Toast.LENGTH_SHORT).show();
            return true;
          }
          callback.onBytesReady(bytes, cardIndex);
        }

        return true;
      }
    } else if (item.getItemId() == 2131296872) {
      if (callback != null) {
        showActions(EventCodes.SEND_FILE, new ScreenType(cardIndex));
        CardFileCallback callback2 = callback;
        if (callback2 != null) {
          callback2.onUriPicked(Uri.fromFile((File) cardFiles.previewFile), cardIndex);
        }
        return true;
      }
    }
    return false;
  }

  public CardActionMenu(Context context, View view, CardStorage cardFiles, int cardIndex) {
    super(context, view);
    this.context = context;
    this.cardFiles = cardFiles;
    this.cardIndex = cardIndex;
    // Resolved once here; a null result leaves both actions unhandled in onItemSelected.
    CardFileCallback cardFileCallback = (CardFileCallback)ServiceLocator.get(context, CardFileCallback.class);
    this.callback = cardFileCallback;
    android.view.MenuInflater inflater = this.getMenuInflater();
    android.view.Menu menu = this.menu;
    // Items must be inflated before setItemVisibility, which looks them up with findItem.
    inflater.inflate(2131623941, menu);
    this.popupHelper.dropDownGravity = 8388613;
    this.setItemVisibility(2131296873, (File) cardFiles.dataFile);
    this.setItemVisibility(2131296872, (File) cardFiles.previewFile);
    // Registers this object as the item listener, so selections arrive at onItemSelected.
    this.itemSelectListener = this;
  }

  /**
   * Builds five analytics elements and logs them as one event: the action, the card's ScreenType,
   * then the card menu, card and insights codes, in that order.
   */
  private final void showActions(ScreenType screenType1, ScreenType screenType2) {
    AnalyticsEventBuilder builder = new AnalyticsEventBuilder();
    builder.add(new AnalyticsEvent(screenType1));
    builder.add(new AnalyticsEvent(screenType2));
    builder.add(new AnalyticsEvent(EventCodes.CARD_MENU));
    builder.add(new AnalyticsEvent(EventCodes.CARD));
    builder.add(new AnalyticsEvent(EventCodes.INSIGHTS));
    int i = 4;
    AppUtils.logVisualElementEvent(this.context, i, builder);
  }

  /**
   * Hides the item when the file reference is null; a non-null file is not checked on disk.
   */
  private final void setItemVisibility(int resId, File file) {
    this.menu.findItem(resId)
            .setVisible(file != null);
  }
}
