/*
 * Defines a histogram-based filter tool with seven integer parameters, each shown through its own
 * integer formatter. Its tool panel is reset after the base setup and then holds one non-checkable
 * button. A pending subscription is disposed when the view is destroyed.
 */
package unnamed;

import com.google.android.libraries.snapseed.filterparameters.FilterParameterFormatter;

import java.util.concurrent.atomic.AtomicReference;

public final class UncropFilterFragment extends HistogramFragment {
    public static final FilterUiDescription filterInfo;

    @Override
    protected final FilterUiDescription getFilterInfo() {
        return filterInfo;
    }

    /**
     * The seven parameter ids returned by getParameterKeys; each one gets a formatter in the
     * static block.
     */
    private static final cru parameterIds;
    private static final crx parameterFormatters;
    /**
     * Subscription for work that may still be running; set back to null once it has been disposed.
     */
    public CardSubscription pendingTask;

    static {
        FilterInfoBuilder filterInfoBuilder = FilterUiDescription.newBuilder(4);
        filterInfoBuilder.setIcon(2131231235);
        filterInfoBuilder.setTitle(2131886594);
        filterInfoBuilder.filterClass = UncropFilterFragment.class;
        filterInfoBuilder.summary = EventCodes.UNCROP_FILTER_TOOL;
        filterInfo = filterInfoBuilder.build();
        int ignored = cru.d;
        parameterIds = cru.n(Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(10), Integer.valueOf(21), Integer.valueOf(20), Integer.valueOf(11));
        crv builder = crx.c();
        builder.d(Integer.valueOf(0), FilterParameterFormatter.createIntFormatter(2131886660));
        builder.d(Integer.valueOf(1), FilterParameterFormatter.createIntFormatter(2131886663));
        builder.d(Integer.valueOf(2), FilterParameterFormatter.createIntFormatter(2131886679));
        builder.d(Integer.valueOf(10), FilterParameterFormatter.createIntFormatter(2131886657));
        builder.d(Integer.valueOf(21), FilterParameterFormatter.createIntFormatter(2131886671));
        builder.d(Integer.valueOf(20), FilterParameterFormatter.createIntFormatter(2131886681));
        builder.d(Integer.valueOf(11), FilterParameterFormatter.createIntFormatter(2131886697));
        parameterFormatters = builder.b();
    }

    @Override
    protected final crx getFormatterRegistry() {
        return parameterFormatters;
    }

    @Override
    public final cru getParameterKeys() {
        return parameterIds;
    }

    @Override
    protected final void bindToolPanel(ToolPanelController toolPanelController) {
        super.bindToolPanel(toolPanelController);
        toolPanelController.reset();
        // The click handler receives this fragment and 14, and the button is made non-checkable.
        toolPanelController.addToolButton(2131231338, getText(2131886423), new OptionClickListener2(this, 14)).checkable = false;
    }

    /**
     * Disposes the pending task only if it exists and is still live, then drops the reference; a
     * null or already disposed task is left as it is.
     */
    public final void scheduleHistogramRefresh() {
        CardSubscription pendingTask = this.pendingTask;
        if (pendingTask != null && !pendingTask.isDisposed()) {
            Disposables.dispose((AtomicReference) this.pendingTask);
            this.pendingTask = null;
        }
    }

    @Override
    public final void onDestroyView() {
        // Pending work is disposed before the base class tears down the view.
        scheduleHistogramRefresh();
        super.onDestroyView();
    }
}
