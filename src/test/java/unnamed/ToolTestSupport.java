package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.apps.snapseed.activities.filter.FilterActivity;
import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * Shared steps of the tool tests: a photo in an edit session, a tool opened as the app opens it
 * (FilterActivity with the filter id and the session), its numeric controls and gestures, and the
 * parameter that applying it adds to the session.
 */
abstract class ToolTestSupport {
    final Context app = RuntimeEnvironment.getApplication();
    ContentSettings session;
    FilterActivity activity;

    @Before
    public void loadPhoto() throws Exception {
        File photo = new File(app.getCacheDir(), getClass().getSimpleName() + ".jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        session = EditSessionIds.createSession();
        session.load(app, Uri.fromFile(photo));
    }

    <T extends FilterEditorActivity> T open(int filterId) {
        return open(FilterActivity.createIntent(app, filterId, Integer.MIN_VALUE, false, session));
    }

    /** Starts the filter screen and waits until its tool shows the photo. */
    @SuppressWarnings("unchecked")
    <T extends FilterEditorActivity> T open(Intent intent) {
        activity = Robolectric.buildActivity(FilterActivity.class, intent).setup().get();
        FilterEditorActivity tool = (FilterEditorActivity)
                activity.getSupportFragmentManager().findFragmentByTag("FilterFragment");
        for (int i = 0; i < 300 && !shown(tool); i++) {
            settle();
        }
        for (int i = 0; i < 20; i++) {
            settle();
        }
        return (T) tool;
    }

    private static boolean shown(FilterEditorActivity tool) {
        View preview = tool instanceof FilterEditorFragment
                ? ((FilterEditorFragment) tool).progressView : ((ParameterEditFragment) tool).maskView;
        return preview != null && preview.getVisibility() == View.VISIBLE;
    }

    /**
     * Types the minimum, steps up with +, swipes right, types past the maximum and steps down
     * with -: every value stays within the bounds and the label names the parameter and its value.
     */
    static int slide(FilterEditorFragment tool) {
        FilterParameter parameter = tool.filterParameter;
        int key = parameter.getActiveParameterKey();
        assertTrue(tool.getParameterKeys().contains(key));
        float min = parameter.getMinValue(key);
        float max = parameter.getMaxValue(key);
        tool.belnerenApplyNumericInputText(Integer.toString(Math.round(min)));
        assertEquals(min, parameter.getParameterFloat(key), 0.001f);
        tool.belnerenNumericIncrement.performClick();
        assertEquals(min + 1, parameter.getParameterFloat(key), 0.001f);
        swipeRight(tool.parameterOverlay);
        float swiped = parameter.getParameterFloat(key);
        assertTrue(swiped > min + 1 && swiped <= max);
        tool.belnerenApplyNumericInputText(Integer.toString(Math.round(max) + 1000));
        assertEquals(max, parameter.getParameterFloat(key), 0.001f);
        tool.belnerenNumericDecrement.performClick();
        assertEquals(max - 1, parameter.getParameterFloat(key), 0.001f);
        assertEquals(tool.describeParameter(key, parameter.getParameterValue(key)).toString(),
                tool.labelView.getText().toString());
        return key;
    }

    /** A horizontal drag over the lower left of the photo, away from any centre point. */
    static void swipeRight(View overlay) {
        drag(overlay, 0.1f, 0.85f, 0.5f, 0.85f);
    }

    /** A one-finger drag between two points given as shares of the overlay. */
    static void drag(View overlay, float fromX, float fromY, float toX, float toY) {
        float width = Math.max(overlay.getWidth(), 100);
        float height = Math.max(overlay.getHeight(), 100);
        long time = SystemClock.uptimeMillis();
        overlay.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX * width, fromY * height, 0));
        for (int i = 1; i <= 5; i++) {
            float x = fromX + (toX - fromX) * i / 5;
            float y = fromY + (toY - fromY) * i / 5;
            overlay.dispatchTouchEvent(MotionEvent.obtain(time, time + 10 * i, MotionEvent.ACTION_MOVE, x * width, y * height, 0));
        }
        overlay.dispatchTouchEvent(MotionEvent.obtain(time, time + 60, MotionEvent.ACTION_UP, toX * width, toY * height, 0));
        settle();
    }

    /**
     * A one-finger drag sent through the tool screen's window between two points of {@code view},
     * in its pixels. The window is drawn first, as a device shows it before it can be touched.
     */
    void dragInWindow(View view, float fromX, float fromY, float toX, float toY) {
        View window = drawWindow();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float width = window.getWidth();
        float height = window.getHeight();
        drag(window, (at[0] + fromX) / width, (at[1] + fromY) / height, (at[0] + toX) / width, (at[1] + toY) / height);
    }

    /** Draws the tool screen's window once (views that lay out what they show while drawing). */
    View drawWindow() {
        View window = activity.getWindow().getDecorView();
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        return window;
    }

    static void tap(View overlay, float x, float y) {
        float width = Math.max(overlay.getWidth(), 100);
        float height = Math.max(overlay.getHeight(), 100);
        long time = SystemClock.uptimeMillis();
        overlay.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x * width, y * height, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, x * width, y * height, 0));
        settle();
    }

    /** Applies the tool and returns the parameter it added to the session. */
    FilterParameter apply(FilterEditorActivity tool) {
        int before = session.getParameterCount();
        commit(tool);
        assertEquals(before + 1, session.getParameterCount());
        FilterParameter applied = session.getParameterAt(before);
        assertEquals(tool.getFilterId(), applied.getFilterType());
        return applied;
    }

    void commit(FilterEditorActivity tool) {
        tool.commitFilter();
        settle();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    /** Lets background renders finish and runs the main looper, animations included. */
    static void settle() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }
}
