/*
 * Runs filter preview rendering on one background thread at a time. render always works on a clone
 * of the parameter; if a thread is still running, it asks the native core to cancel preprocessing
 * and keeps the clone as pendingParameter, otherwise it clears the cancel flag and starts a new
 * ParameterProcessingThread. The constructor registers this controller on the session's state so
 * other code can reach it there. waitForRender blocks until the current thread ends.
 */
package unnamed;

import com.google.android.libraries.snapseed.core.NativeCore;
import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

public final class FilterPreviewController {
	public ParameterProcessingThread processingThread;
	public FilterParameter pendingParameter;
	public final FilterParameterHolder holder;

    public FilterPreviewController(FilterSession bundle, FilterParameterHolder holder) {
        Checks.checkState(bundle != null);
        this.holder = holder;
        try {
            // When the session's bundle is not a FilterSessionState, registration is skipped
            // without error.
            FilterSessionState filtersessionstate = (FilterSessionState)bundle.getBundle();
            filtersessionstate.previewController = this;
        }
        catch(ClassCastException classcastexception) { }
    }

    public static final void cancelPreprocess() {
        // The cancel flag exists only on NativeCore; other cores are left alone.
        if (ParamRegistry.core instanceof NativeCore) {
            NativeCore.setCancelPreprocess(true);
        }
    }

    public final void refresh() {
        render(holder.getParameter());
    }

    public final void render(FilterParameter filterparameter) {
        FilterParameter filterparameter1 = (FilterParameter)filterparameter.clone();
        if (isRendering()) {
            cancelPreprocess();
            // Only the latest request is kept: each render call made while busy overwrites the
            // previous pending one.
            pendingParameter = filterparameter1;
            return;
        } else {
            pendingParameter = null;
            if (ParamRegistry.core instanceof NativeCore) {
                // The flag is cleared before the new thread starts so that an earlier cancel
                // request does not stop it.
                NativeCore.setCancelPreprocess(false);
            }
            processingThread = new ParameterProcessingThread(this, filterparameter1);
            processingThread.start();
            return;
        }
    }

    public final void waitForRender() {
        ParameterProcessingThread thread = processingThread;
        if (thread != null) {
            try {
                // The caller blocks until rendering ends; an interrupt ends the wait early and is
                // caught here.
                thread.join();
            }
            catch(InterruptedException interruptedexception) { }
        }
    }

    public final boolean isRendering() {
        ParameterProcessingThread thread = processingThread;
        // A thread that has been created but not yet started is in the NEW state and so also
        // counts as rendering.
        return thread != null && thread.getState() != Thread.State.TERMINATED;
    }
}
