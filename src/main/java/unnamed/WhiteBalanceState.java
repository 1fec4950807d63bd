package unnamed;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

/**
 * State of a white-balance picker that derives temperature (key 33) and tint (key 34) from the
 * picked point: the point, the values found there, the marker that shows the picked colour and
 * the editor to refresh.
 */
public final class WhiteBalanceState {
    /** The editor a picker reports to. */
    public interface Host {
        void updatePreview();

        void commitParameter();

        void refreshDisplay();
    }

    public final FilterParameter parameter;
    public final Host host;
    public final RotationOverlay overlay;
    public float pickX;
    public float pickY;
    public float temperature;
    public float tint;

    public WhiteBalanceState(FilterParameter parameter, Host host, RotationOverlay overlay) {
        this.parameter = parameter;
        this.host = host;
        this.overlay = overlay;
    }
}
