/*
 * Background thread that preprocesses a filter parameter against the image loaded in the native
 * core, then posts the integer result to the main thread. The result stays 0 when no image is
 * loaded. The parameter is cast to NativeFilterParameter to read its native handle, so any other
 * type throws.
 */
package unnamed;

import com.google.android.libraries.snapseed.core.NativeCore;
import com.google.android.libraries.snapseed.core.NativeFilterParameter;
import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

public final class ParameterProcessingThread extends Thread {
    public final FilterPreviewController owner;
    public final FilterParameter parameter;

    public ParameterProcessingThread(FilterPreviewController owner, FilterParameter filterParameter) {
        super();
        this.owner = owner;
        this.parameter = filterParameter;
    }

    @Override
    public final void run() {
        NativeCore core = NativeCore.INSTANCE;
        int i = 0;
        if (core.loadedImage != null) {
            long handle = ((NativeFilterParameter) this.parameter).getHandle();
            LoadedImage image = core.loadedImage;
            i = NativeCore.preprocessFilter(handle, core.createImageHandle(image.primaryData, image.auxiliaryData));
        }
        AppUtils.postOnMainThread(new DelayedAction(this, i, 1));
    }
}
