/*
 * Click listener with two roles, chosen by kind: kind 0 reports a tapped card, and any other kind
 * applies a rename dialog. The two constructors fill the three Object fields with different types,
 * so the casts in onClick hold only when kind matches the constructor used.
 */
package unnamed;

import android.app.AlertDialog;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;

public final class CardClickHandler implements View.OnClickListener {
  private final int kind;
  public final Object target;
  public final Object owner;
  public final Object extra;

  public CardClickHandler(EditText editText, CardRenameListener cardRenameListener, AlertDialog alertDialog, int kind3) {
    this.kind = kind3;
    this.target = editText;
    this.owner = cardRenameListener;
    this.extra = alertDialog;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      // Emits the card and its item view as one pair on the adapter's click subject.
      case 0:
        CardViewHolder holder = (CardViewHolder)target;
        ConfigMessage cardMessage = (ConfigMessage)extra;
        CardListAdapter adapter = (CardListAdapter)owner;
        Pair<ConfigMessage, View> pair = new Pair(cardMessage, holder.itemView);
        adapter.clickSubject.onNext(pair);
        break;
      default:
        // Surrounding whitespace is dropped before the name is passed on, and the dialog closes
        // after the listener returns.
        String newName = ((EditText)target).getText()
                .toString()
                .trim();
        ((CardRenameListener)owner).a(newName);
        ((AlertDialog)extra).dismiss();


    }
  }

  public CardClickHandler(CardListAdapter adapter, ConfigMessage configMessage, CardViewHolder holder, int kind) {
    this.kind = kind;
    this.owner = adapter;
    this.extra = configMessage;
    this.target = holder;
  }
}
