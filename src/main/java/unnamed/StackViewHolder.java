/*
 * Holds one look row. It caches the title, subtitle and thumbnail views and connects three
 * clickable areas to listeners that receive this holder, so they can read stack, which the adapter
 * sets on each bind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class StackViewHolder extends ItemViewHolder {
    public final TextView title;
    public final ImageView thumbnail;
    public final TextView subtitle;
    final StackAdapter adapter;
    public FilterStackProto stack;
    /** The thumbnail load of the last bind. */
    CardSubscription thumbnailLoad;

    public StackViewHolder(StackAdapter stackAdapter, View itemView) {
        super(itemView);
        this.adapter = stackAdapter;
        this.title = (TextView) itemView.findViewById(2131296406);
        this.thumbnail = (ImageView) itemView.findViewById(2131296413);
        this.subtitle = (TextView) itemView.findViewById(2131296414);
        View exportButton = itemView.findViewById(2131296415);
        exportButton.setOnClickListener(new ActionClickListener(this, 1));
        // Gives the export button's click action a custom accessibility label.
        exportButton.setAccessibilityDelegate(new ClickActionDelegate());
        itemView.findViewById(2131296407).setOnClickListener(new ActionClickListener(this, 0));
        this.itemView.findViewById(2131296903).setOnClickListener(new belneren_local_look_export_click(this));
    }
}
