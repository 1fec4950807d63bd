// Stands in for the lifecycle delegate of Play services Maps' MapView. Callbacks registered with
// it run at once, as the stand-in map is ready as soon as it is created.
package unnamed;

import com.google.android.gms.maps.MapView;

import java.util.ArrayList;
import java.util.List;

public final class MapLifecycleHelper {
    /** The map, once created. */
    public MapViewController map;
    /** Holders waiting for the map. */
    public final List pending = new ArrayList();
    final MapView mapView;

    public MapLifecycleHelper(MapView mapView) {
        this.mapView = mapView;
    }

    public void registerCallback(CompanionCallback callback) {
        callback.run();
    }

    /** Creates the map and hands it to the holders waiting for it. */
    void createMap() {
        if (map != null) {
            return;
        }
        map = new MapViewController(mapView);
        for (Object holder : pending) {
            map.notifyReady((MapRowHolder) holder);
        }
        pending.clear();
    }
}
