package com.google.android.apps.snapseed.activities.filterstack;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The name of the tapped step, shown over the preview for a while. */
public final class StepHintView extends TextView {

    public StepHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hide() {
        setVisibility(INVISIBLE);
    }
}
