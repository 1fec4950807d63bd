/*
 * Handles clicks for three editors, chosen by action. Action 0 flips the clicked view and
 * parameter 2308. Action 1 switches the tilt mode in parameter 204, adjusts the tilt dimensions
 * and logs an event. Any other action logs an event and switches the vintage parameter 19 on or
 * off. Each toggle works against the constant value: the new setting is value minus the current
 * one, or a fixed on level for the vintage case.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

public final class ParameterClickListener implements View.OnClickListener {
    private final int action;
    final FilterEditorFragment host;
    final int value;

    public ParameterClickListener(FilterEditorFragment filterEditorFragment, int i, int i2) {
        this.action = i2;
        this.value = i;
        this.host = filterEditorFragment;
    }

    @Override
    public final void onClick(View view) {
        boolean z = true;
        if (this.action != 0) {
            boolean z2 = false;
            if (this.action == 1) {
                FilterParameter behaviour = this.host.filterParameter;
                int parameterInteger = behaviour.getParameterInteger(204);
                // Subtracting from value toggles between 0 and value. With value 1, a current 0
                // gives 1 and a current 1 gives 0.
                int i = this.value - parameterInteger;
                PointF pointF = new PointF();
                ((TiltEditor) this.host).fillDimensions(pointF);
                // z stays true only when parameter 204 was 0, so the new setting equals value.
                if (i != this.value) {
                    z = false;
                }
                if (z) {
                    // Swaps so that x holds the larger side, and flipped records the swap. For
                    // example, 3 by 5 becomes 5 by 3.
                    if (pointF.x < pointF.y) {
                        pointF.set(pointF.y, pointF.x);
                        z2 = true;
                    }
                    ((TiltEditor) this.host).flipped = z2;
                    behaviour.setParameterValue(202, pointF.x);
                    behaviour.setParameterValue(203, pointF.y);
                } else if (((TiltEditor) this.host).flipped) {
                    behaviour.setParameterValue(202, pointF.y);
                    behaviour.setParameterValue(203, pointF.x);
                }
                ((TiltEditor) this.host).applyAngleMode(z);
                FilterEditorFragment filterEditorFragment = this.host;
                filterEditorFragment.applyParameterValueChecked(204, Integer.valueOf(i), true);
                ((TiltEditor) this.host).selectedIds.add(204);
                ((TiltEditor) this.host).parameterOverlay.invalidate();
                FilterEditorFragment filterEditorFragment2 = this.host;
                AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEventBuilder();
                analyticsEventBuilder.addElement(new AnalyticsEvent(EventCodes.TILT_MODE_TOGGLE));
                analyticsEventBuilder.addContext(((TiltEditor) this.host).context);
                AppUtils.logVisualElementEvent(((TiltEditor) filterEditorFragment2).context, 4, analyticsEventBuilder);
                return;
            }
            // This path logs before changing the parameter, whereas the tilt path logs last.
            AnalyticsEventBuilder analyticsEventBuilder2 = new AnalyticsEventBuilder();
            analyticsEventBuilder2.addElement(new AnalyticsEvent(EventCodes.VINTAGE_TOGGLE));
            analyticsEventBuilder2.addContext(((VintageTool) this.host).context);
            AppUtils.logVisualElementEvent(((VintageTool) this.host).context, 4, analyticsEventBuilder2);
            FilterParameter behaviour2 = this.host.filterParameter;
            int parameterInteger2 = behaviour2.getParameterInteger(19);
            int i2 = this.value;
            // A value of 0 falls back to 50 as the on level.
            if (i2 == 0) {
                i2 = 50;
            }
            // Any nonzero current setting turns the parameter off. With value 0, a current 30
            // gives 0 and a current 0 gives 50.
            if (parameterInteger2 != 0) {
                i2 = 0;
            }
            this.host.applyParameterValueChecked(19, Integer.valueOf(i2), true);
            View view2 = ((VintageTool) this.host).vintageButton;
            if (i2 == 0) {
                z = false;
            }
            // The button shows as selected exactly when the written value is nonzero.
            view2.setSelected(z);
            return;
        }
        // Flips the view's selected state without reading the parameter; parameter 2308 is toggled
        // separately below.
        view.setSelected(!view.isSelected());
        FilterParameter behaviour3 = this.host.filterParameter;
        int parameterInteger3 = behaviour3.getParameterInteger(2308);
        int i3 = this.value;
        // Written directly rather than through applyParameterValueChecked. The host is then called
        // with a null session listener.
        behaviour3.setParameterInteger(2308, i3 - parameterInteger3);
        FilterEditorFragment filterEditorFragment3 = this.host;
        filterEditorFragment3.addSessionListener(null);
    }
}
