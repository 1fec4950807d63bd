/*
 * List item holding a map position, with a fixed resource id passed to its base.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

final class LatLngItem extends ResourceItem {
    final LatLng position;
    public LatLngItem(LatLng position) {
        super(2131296571);
        this.position = position;
    }
}
