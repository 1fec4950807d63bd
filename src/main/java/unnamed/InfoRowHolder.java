/*
 * Holds the views of one inflated info line, a container, a tinted icon, a title and a subtitle,
 * which InfoCardAdapter fills when binding a TitledItem.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

final class InfoRowHolder extends ItemViewHolder {
    final ViewGroup container;
    final ImageView imageView;
    final TextView titleView;
    final TextView subtitleView;

    public InfoRowHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_line_info, parent, false));
        this.container = (ViewGroup) this.itemView.findViewById(R.id.container);
        this.imageView = (ImageView) this.itemView.findViewById(R.id.icon);
        this.titleView = (TextView) this.itemView.findViewById(R.id.title);
        this.subtitleView = (TextView) this.itemView.findViewById(R.id.subtitle);
        // The tint is applied once at creation, so every icon bound into this holder shows the
        // same grey.
        ImageTinting.applyTint(this.imageView, ResourceUtils2.getColor(parent.getContext(), R.color.photos_grey900));
    }
}
