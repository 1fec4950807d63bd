/*
 * One Consumer class whose kind selects the handler and decides what the two Object targets and
 * the accepted value are. Kind 0 reloads the card list, and kind 1 swaps a filter stack in an
 * activity's adapter. Kinds 2 and 3 handle a failed or a successful card page, and any other kind
 * writes a CardPreview into a card's view holder. The casts hold only when the constructor
 * arguments match the kind.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.apps.snapseed.activities.localstacks.LocalStacksActivity;

import java.util.List;

public final class CardResultConsumer implements Consumer {
  private final int kind;
  public final Object target1;
  public final Object target2;

  public CardResultConsumer(LocalStacksActivity activity, FilterStackProto filterStackProto, int kind) {
    this.kind = kind;
    this.target1 = activity;
    this.target2 = filterStackProto;
  }

  @Override
  public final void accept(Object object) {
    switch (kind) {
      case 0:
        ((CardListController)target2).reload((RecyclerView)target1);
        return;
      case 1:
        FilterStackProto stack = (FilterStackProto)object;
        StackAdapter adapter = ((LocalStacksActivity)target1).lookAdapter;
        // target2 is the old stack, so it must still be in the list; otherwise indexOf returns -1.
        int i = adapter.stacks.indexOf(target2);
        adapter.stacks.set(i, stack);
        adapter.notifyItemChanged(i);
        return;
      case 3:
        List<ConfigMessage> list2 = (List<ConfigMessage>)object;
        RecyclerView recyclerView2 = (RecyclerView)target1;
        // Hides the progress view and the extra row, then calls addCards only when the page has
        // cards.
        recyclerView2.setVisibility(View.VISIBLE);
        ((CardListController)target2).progressView.setVisibility(View.INVISIBLE);
        ((CardListAdapter)recyclerView2.getAdapter()).setHeaderVisible(false);
        if (!list2.isEmpty()) {
          ((CardListAdapter)recyclerView2.getAdapter()).addCards(list2);
        }
        return;
      case 2:
        CardListController controller2 = (CardListController)target2;
        Throwable throwable = (Throwable)object;
        controller2.progressView.setVisibility(View.INVISIBLE);
        RecyclerView recyclerView = (RecyclerView)target1;
        ((CardListAdapter)recyclerView.getAdapter()).setHeaderVisible(false);
        String.format("Card list request failed: %s", throwable);
        // With no cards on screen, the error layout replaces the list and gets a retry listener.
        // With cards already shown, they stay and only a toast appears.
        if (((CardListAdapter)recyclerView.getAdapter()).cards.isEmpty()) {
          recyclerView.setVisibility(View.INVISIBLE);
          controller2.errorView.setVisibility(View.VISIBLE);
          controller2.errorView.findViewById(2131296655)
                  .setVisibility(View.INVISIBLE);
          controller2.errorView.findViewById(2131296659)
                  .setOnClickListener(new ClickHandler2(target2, target1, 14));
        } else {
          controller2.loading = true;
          Toast.makeText(recyclerView.getContext(), 2131886214, Toast.LENGTH_SHORT)
                  .show();
        }
        return;

      default:
        CardPreview preview = (CardPreview)object;
        ConfigMessage card = (ConfigMessage)target1;
        // Skip results for a holder that has been rebound to another card meanwhile.
        if (!card.name.equals(((CardViewHolder)target2).cardId)) {
          return;
        }
        CardViewHolder holder = (CardViewHolder)target2;
        // Shows the view that binding hid; each setTextById below also makes its own field
        // visible.
        holder.setVisibilityById(2131296695, View.VISIBLE);
        int type = card.version;
        // Type 1 joins the fourth and first fields on two lines in one view and applies the
        // typeface shared by all holders.
        if (type == 1) {
          holder.setPreview((Bitmap) preview.third);
          holder.setTextById(2131296496, (String) preview.second);
          holder.setTextById(2131296847, String.format("%s\n%s", preview.fourth, preview.first));
          TextView pTitle = (TextView) holder.itemView.findViewById(2131296847);
          if (pTitle != null) {
            pTitle.setTypeface(CardViewHolder.cardTypeface);
          }
          return;
        }
        if (type == 5) {
          View b = holder.itemView;
          Bitmap value = (Bitmap) preview.third;
          if (value != null) {
            ImageView iContain = (ImageView) b.findViewById(2131296570);
            int bw = value.getWidth();
            // Scales the bitmap to the view's width and shifts it up by half the overflowing
            // height. Example: a 1000x2000 bitmap in a 500x600 view scales to 1000 tall, giving
            // (1000 - 600) / 2 = 200, so the top padding is -200 and the bottom padding 200.
            type = (int)((value.getHeight() * (iContain.getWidth() / ((float)bw)) - iContain.getHeight()) / 2.0f);
            iContain.setPadding(0, -type, 0, type);
            iContain.setImageBitmap(value);
          }
          holder.setTextById(2131296847, String.format("%s %s", preview.fourth, preview.first));
          return;
        }
        // Other types put each preview field into its own view.
        holder.setPreview((Bitmap) preview.third);
        holder.setTextById(2131296847, (String) preview.fourth);
        holder.setTextById(2131296813, (String) preview.first);
        holder.setTextById(2131296496, (String) preview.second);
        return;
    }
  }

  public CardResultConsumer(Object target2, Object target1, int kind) {
    this.kind = kind;
    this.target2 = target2;
    this.target1 = target1;
  }
}
