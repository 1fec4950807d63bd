// Stands in for the map behind Play services Maps' MapView: a ready map shows the holder's place.
package unnamed;

import com.google.android.gms.maps.MapView;

public final class MapViewController {
    private final MapView mapView;

    MapViewController(MapView mapView) {
        this.mapView = mapView;
    }

    public void notifyReady(MapRowHolder holder) {
        mapView.showPosition(holder.location);
    }
}
