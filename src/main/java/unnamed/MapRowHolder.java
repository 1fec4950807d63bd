/*
 * Holds one inflated map row: its MapView, an address text view, a Geocoder for the default locale
 * and the LatLng currently shown. InfoCardAdapter sets that LatLng on each bind and checks it so a
 * late address result is not written into a rebound row.
 */
package unnamed;

import android.location.Geocoder;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;

public final class MapRowHolder extends ItemViewHolder {
    public final TextView addressView;
    public IntroTracker mapHandle;
    public final MapView mapView;
    public final Geocoder geocoder;
    /**
     * Compared by reference when an address lookup completes.
     */
    public LatLng location;

    public MapRowHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_map_info, parent, false));
        this.mapView = (MapView) this.itemView.findViewById(R.id.map_view);
        this.addressView = (TextView) this.itemView.findViewById(R.id.title);
        this.geocoder = new Geocoder(parent.getContext(), Locale.getDefault());
        ImageTinting.applyTint((ImageView) this.itemView.findViewById(R.id.icon), ResourceUtils2.getColor(parent.getContext(), R.color.photos_grey900));
    }
}
