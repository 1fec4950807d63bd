/*
 * Retained fragment that keeps a crop task's result until a listener is attached.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

public final class CropTaskFragment extends BaseFragment {

    public Intent result;
    public CropSaveTask task;
    public ButtonHolder listener;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setRetainInstance(true);
    }

    /**
     * Replays any stored result to the new listener; the result stays stored afterward.
     */
    public final void setListener(ButtonHolder listener) {
        Intent result = this.result;
        if (result != null) {
            if (listener != null) {
                listener.onCropResult(result);
            }
        }
        this.listener = listener;
    }
}
