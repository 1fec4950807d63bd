// Stands in for Play services Maps' MapView, which can't run here: a plain view that shows, as
// text, the coordinates of the place it was given.
package com.google.android.gms.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;

import unnamed.MapLifecycleHelper;

public class MapView extends FrameLayout {
    /** The map's lifecycle; the map itself exists once its creation callback has run. */
    public final MapLifecycleHelper delegate = new MapLifecycleHelper(this);
    private final TextView coordinates;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        coordinates = new TextView(context);
        addView(coordinates, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }

    /** Centres the map on the place: the stand-in writes its coordinates. */
    public final void showPosition(LatLng position) {
        coordinates.setText(String.format(Locale.ENGLISH, "%f, %f", position.latitude,
                position.longitude));
    }
}
