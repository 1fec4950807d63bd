package com.google.android.apps.snapseed.filters.curves;

public class CurveControlPanel extends android.view.View {
    public CurveControlPanel(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
}
