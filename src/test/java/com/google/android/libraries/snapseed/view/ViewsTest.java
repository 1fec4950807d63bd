/*
 * Lays an image view and a parameter overlay out in a 1000 by 800 frame, then checks touch
 * handling and image placement. The gesture tests attach a layer backed by a two-parameter slider
 * source and by callbacks that write into values and log each event in calls. Assertions can then
 * read both the resulting values and the order of events. The placement tests check the fitted
 * image rectangle with and without a zoom controller.
 */
package com.google.android.libraries.snapseed.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.apps.snapseed.views.FitImageView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.GestureHandlerCallbacks;
import unnamed.SliderSource;
import unnamed.SnapOverlay;
import unnamed.ZoomPanController;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final FrameLayout root = new FrameLayout(context);
    private final ParameterOverlayView overlay = new ParameterOverlayView(context, null);
    private final FitImageView image = new FitImageView(context, null);
    /** Two parameters, keys 10 and 20, each 0..100, starting at 0; key 10 active. */
    private final float[] values = {0, 0};
    /**
     * Each callback appends one entry, such as "done 10", in call order, so tests can check both
     * what happened and what came last.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void layOut() {
        root.addView(image);
        root.addView(overlay);
        // The EXACTLY specs force the frame to 1000 by 800, and with it both children, whose
        // default frame layout params fill the parent; layout then places them at the origin.
        root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1000, 800);
    }

    private void touch(int action, float x, float y) {
        // obtain takes the event from a shared pool, so it is recycled once the overlay has
        // handled it.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        overlay.dispatchTouchEvent(event);
        event.recycle();
    }

    private void drag(float fromX, float fromY, float toX, float toY) {
        touch(MotionEvent.ACTION_DOWN, fromX, fromY);
        // The first move covers a tenth of the distance and the second reaches the end, so the
        // overlay gets an intermediate point on the same line before the final one.
        touch(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) / 10, fromY + (toY - fromY) / 10);
        touch(MotionEvent.ACTION_MOVE, toX, toY);
        touch(MotionEvent.ACTION_UP, toX, toY);
    }

    private void addParameterGestures() {
        SnapOverlay gestures = new SnapOverlay(overlay);
        // Key 10 sits at index 0 and is the active one; both keys share the range 0 to 100 and
        // read their current value from values.
        gestures.bindController(new SliderSource() {
            @Override public int getCount() { return 2; }
            @Override public int getParameterKey(int index) { return index == 0 ? 10 : 20; }
            @Override public int getActiveIndex() { return 0; }
            @Override public Number getMinValue(int key) { return 0f; }
            @Override public Number getMaxValue(int key) { return 100f; }
            @Override public Number getValue(int key) { return values[key == 10 ? 0 : 1]; }
            @Override public CharSequence getTitle(int index) { return "P" + index; }
        });
        gestures.callbacks = new GestureHandlerCallbacks() {
            @Override public void onParameterSelected(int key) { calls.add("select " + key); }
            @Override public void onParameterHighlighted(int key) { calls.add("highlight " + key); }
            @Override public void onToolActivated() { calls.add("open"); }
            @Override public void deselectToolButton() { calls.add("close"); }
            @Override public void addToHistory(int key) { calls.add("done " + key); }
            @Override public void applyParameterValue(int key, Object value) {
                // The value arrives as an Object and is cast to Float, matching the Float min and
                // max that the source returns.
                values[key == 10 ? 0 : 1] = (Float) value;
                calls.add("set " + key + " " + value);
            }
        };
        overlay.addLayer(gestures, Integer.MAX_VALUE);
    }

    @Test
    public void horizontalDragChangesTheActiveParameter() {
        addParameterGestures();
        // The drag covers 250 of the overlay's 1000 px, which is 0.25 of the 0 to 100 range and
        // gives 25.
        drag(300, 400, 550, 400);
        // A quarter of the overlay width moves a quarter of the range.
        assertEquals(25f, values[0], 0.01f);
        assertEquals(0f, values[1], 0f);
        // The history entry for key 10 is the last event, coming after the set calls.
        assertEquals("done 10", calls.get(calls.size() - 1));
        // A horizontal drag changes the value without opening the parameter list.
        assertTrue(!calls.contains("open"));
    }

    @Test
    public void verticalDragSelectsAnotherParameter() {
        addParameterGestures();
        // Read as a pixel size from resources, so the drag covers exactly one list item at the
        // test's density.
        float itemHeight = context.getResources().getDimensionPixelSize(
                unnamed.R.dimen.overlay_label_item_height);
        // Moving down by one item from the active entry, key 10, lands on the next entry, key 20.
        drag(500, 300, 500, 300 + itemHeight);
        // Opening the list is the first event, before any highlight or selection.
        assertEquals("open", calls.get(0));
        assertTrue(calls.contains("highlight 20"));
        assertTrue(calls.contains("select 20"));
        assertEquals(0f, values[0], 0f);
    }

    @Test
    public void imageIsFitAndCenteredAndTheOverlayReportsItsBounds() {
        image.setBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        RectF rect = new RectF();
        assertTrue(image.getImageRect(rect));
        // A 200 by 100 bitmap scales by min(1000/200, 800/100) = 5 to 1000 by 500 and is centred
        // vertically, so its top is (800 - 500) / 2 = 150.
        assertEquals(new RectF(0, 150, 1000, 650), rect);
        overlay.setImageView(image);
        // After setImageView the overlay reports the same rectangle the image view computed.
        assertEquals(new RectF(0, 150, 1000, 650), overlay.getImageBounds());
    }

    @Test
    public void withAZoomControllerTheImageFollowsItsLayout() {
        ZoomPanController zoom = new ZoomPanController(overlay);
        image.setZoomController(zoom);
        image.setBitmap(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888));
        RectF rect = new RectF();
        // Plain fitting would scale 400 by 300 by min(2.5, 2.67) = 2.5, but the result here is 600
        // by 450, placed at (1000 - 600) / 2 = 200 and (800 - 450) / 2 = 175.
        image.getImageRect(rect);
        // The controller enlarges a small photo at most 1.5 times: 600x450, centred.
        assertEquals(new RectF(200, 175, 800, 625), rect);
        // The controller's own imageRect field holds the same rectangle that the view reports.
        assertEquals(rect, zoom.imageRect);
    }
}
