package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public final class StateFragment extends Fragment {
    public Object retained;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The instance is retained only after the superclass has handled the bundle.
        setRetainInstance(true);
    }
}
