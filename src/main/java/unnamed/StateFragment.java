package unnamed;

import android.os.Bundle;

public final class StateFragment extends bp {
    public Object retained;

    @Override
    public final void cn(Bundle bundle) {
        super.cn(bundle);
        // af() runs only after the superclass has handled the bundle.
        af();
    }
}
