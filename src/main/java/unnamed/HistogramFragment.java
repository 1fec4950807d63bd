/*
 * Editor fragment that shows a live histogram of the filtered preview. Settings changes and value
 * edits go through scheduleHistogramRefresh, which allows one request per 100 ms. Compare toggles
 * call requestHistogramData directly. requestHistogramData queues a HistogramRenderTask on the
 * preview surface, giving it a clone of the renderer's filter parameter and redBuffer. Results
 * come back through onHistogramData, which copies them into pendingData and posts uiUpdateTask to
 * the UI thread. applyHistogramData splits the data into four 256-value channels for the
 * HistogramView. Both methods are synchronized, so the copy and the read never overlap. Whether
 * the histogram is shown is saved in the "show_histogram" preference when the view is destroyed,
 * and restored in onSettingsChanged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;
import com.google.android.libraries.snapseed.view.HistogramView;

public abstract class HistogramFragment extends FilterEditorFragment implements HistogramDataListener {
    public View histogramOverlay;
    public View histogramToggle;
    /**
     * Output buffer passed to every render task: 1024 floats, which applyHistogramData later
     * splits into four 256-entry channels.
     */
    private final float[] redBuffer = new float[1024];
    /**
     * Latest histogram result. onHistogramData writes it and applyHistogramData reads it, both
     * while holding the fragment's lock.
     */
    private final float[] pendingData = new float[1024];
    private final Runnable refreshTask = new DeferredAction(this, 11, null);
    private final Runnable uiUpdateTask = new DeferredAction(this, 12, null);
    public HistogramView histogramView;
    /**
     * Time of the last render request. scheduleHistogramRefresh measures the 100 ms throttle from
     * this value.
     */
    private long lastUpdateTime;
    private final LongPressController visibilityListener = new HistogramVisibilityListener(this);

    // Refreshes at most every 100 ms; later requests are posted for the rest of the interval.
    private final void scheduleHistogramRefresh() {
        // Removing any pending refresh first keeps at most one queued. Example: last request at
        // t=1000 and a call at t=1030 posts the refresh for 70 ms later; a call at t=1120 renders
        // at once.
        this.histogramView.removeCallbacks(this.refreshTask);
        long currentTimeMillis = System.currentTimeMillis();
        long lastUpdate = this.lastUpdateTime;
        long elapsed = currentTimeMillis - lastUpdate;
        if (elapsed >= 100) {
            this.requestHistogramData();
        } else {
            this.histogramView.postDelayed(this.refreshTask, 100 - elapsed);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View onCreateView = HistogramFragment.super.onCreateView(layoutInflater, viewGroup, bundle);
        this.histogramOverlay = onCreateView.findViewById(R.id.histogram_overlay);
        this.histogramOverlay.setVisibility(View.VISIBLE);
        this.histogramToggle = onCreateView.findViewById(R.id.histogram_toggle_zone);
        this.histogramView = (HistogramView) onCreateView.findViewById(R.id.histogram_view);
        this.histogramToggle.setOnClickListener(new ClickListenerWrapper(new ActionClickListener((Object) this, 9)));
        HistogramView histogram = this.histogramView;
        // Forces display mode 2. The view is rebuilt and redrawn only if channel data has already
        // been assigned to it.
        if (histogram.displayMode != 2) {
            histogram.displayMode = 2;
            if (histogram.fourthChannel != null) {
                histogram.rebuild();
                histogram.invalidate();
            }
        }
        this.histogramView.setOnClickListener(new ClickListenerWrapper(new ActionClickListener((Object) this, 10)));
        AppUtils.setVisualElement(this.histogramView, new AnalyticsEvent(EventCodes.HISTOGRAM));
        AppUtils.setVisualElement(this.histogramToggle, new AnalyticsEvent(EventCodes.HISTOGRAM));
        return onCreateView;
    }

    @Override
    public void onSettingsChanged() {
        // Hidden is the default when no preference is stored. When showing, setHistogramShown
        // already requests data, so the refresh that follows falls under the 100 ms throttle and
        // is posted for later.
        boolean z = SettingsPreferences.getPreferences(this.getHostActivity()).getBoolean("show_histogram", false);
        this.setHistogramShown(z);
        if (this.isHistogramShown()) {
            this.scheduleHistogramRefresh();
        }
    }

    @Override
    public void onCompareChanged(boolean z) {
        HistogramFragment.super.onCompareChanged(z);
        // Requests a render directly, bypassing the throttle.
        this.requestHistogramData();
    }

    @Override
    public void onImageLoaded(Bitmap bitmap) {
        HistogramFragment.super.onImageLoaded(bitmap);
        // The gesture listener is registered once an image is loaded and removed again in
        // onDestroyView.
        this.onBoarding.addGestureListener(this.visibilityListener);
    }

    @Override
    public final boolean applyParameterValueChecked(int i, Object obj, boolean z) {
        boolean applyParameterValueChecked = HistogramFragment.super.applyParameterValueChecked(i, obj, z);
        // Refreshes only when the base class applied the value, z is true and the histogram is
        // visible. In every other case the base result is returned unchanged.
        if (!applyParameterValueChecked || !z || !isHistogramShown()) {
            return applyParameterValueChecked;
        }
        scheduleHistogramRefresh();
        return true;
    }

    @Override
    public final synchronized void onHistogramData(float[] data) {
        // Copies exactly 1024 floats; a shorter array makes arraycopy throw. Holding the lock
        // keeps applyHistogramData from reading a half-written buffer.
        System.arraycopy(data, 0, this.pendingData, 0, 1024);
        this.getHostActivity().runOnUiThread(this.uiUpdateTask);
    }

    public final void requestHistogramData() {
        // Does nothing while the histogram is hidden or there is no filter session. The timestamp
        // is set before rendering, so the throttle counts from the request.
        if (isHistogramShown() && this.filterSession != null) {
            this.lastUpdateTime = System.currentTimeMillis();
            float[] buffer = this.redBuffer;
            this.filterSession.getRenderer().prepareFrame();
            PreviewSurfaceView surfaceView = this.filterSession.getRenderer().getSurfaceView();
            if (surfaceView != null) {
                RenderInput renderInput = this.filterSession.getRenderer().getRenderInput();
                FilterParameter filterParameter = this.filterSession.getRenderer().filterParameter;
                // Nothing is queued while the surface is paused. The task gets a clone of the
                // parameter, not the renderer's own instance.
                if (!surfaceView.paused) {
                    if (renderInput == null || filterParameter == null || buffer == null) {
                        throw new NullPointerException("Parameter can't be null.");
                    }
                    surfaceView.queueEvent(new HistogramRenderTask(surfaceView, renderInput, filterParameter.clone(), this, buffer));
                }
            }
        }
    }

    public final void setHistogramShown(boolean z) {
        // Ignored until onCreateView has found the views. The toggle zone is visible exactly when
        // the histogram is not.
        if (this.histogramView != null) {
            this.histogramToggle.setVisibility(z ? View.INVISIBLE : View.VISIBLE);
            this.histogramView.setVisibility(z ? View.VISIBLE : View.INVISIBLE);
            if (z) {
                this.requestHistogramData();
            }
        }
    }

    public final synchronized void applyHistogramData() {
        float[] data = this.pendingData;
        HistogramView histogram = this.histogramView;
        float[] channel1 = ParamRegistry.extractChannel(data, 1);
        float[] channel2 = ParamRegistry.extractChannel(data, 2);
        float[] channel3 = ParamRegistry.extractChannel(data, 3);
        float[] channel4 = ParamRegistry.extractChannel(data, 4);
        // Each extracted channel must hold 256 values, or the check fails before the view is
        // touched.
        Checks.checkArgument((channel1.length == 256 && channel2.length == 256 && channel3.length == 256 && channel4.length == 256) ? true : false);
        histogram.firstChannel = channel1;
        histogram.secondChannel = channel2;
        histogram.thirdChannel = channel3;
        histogram.fourthChannel = channel4;
        histogram.rebuild();
        histogram.invalidate();
    }

    public final boolean isHistogramShown() {
        // The view's visibility is the only record of whether the histogram is shown.
        return this.histogramView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onDestroyView() {
        if (this.onBoarding != null) {
            ZoomPanController controller = this.onBoarding;
            LongPressController listener = this.visibilityListener;
            controller.gestureListeners.remove(listener);
        }
        boolean isHistogramShown = isHistogramShown();
        // Visibility is read and saved before the base class tears the view down.
        SettingsPreferences.getPreferences(this.getHostActivity()).edit().putBoolean("show_histogram", isHistogramShown).apply();
        HistogramFragment.super.onDestroyView();
    }
}
