package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.apps.snapseed.activities.filter.FilterActivity;
import com.google.android.apps.snapseed.application.SnapseedApplication;
import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The tools T1..T11, each opened as the tools grid opens it: FilterActivity with the filter id and
 * the edit session. A value is changed with the tool's own controls, the tool is applied, and the
 * parameter that reaches the session is checked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SnapseedApplication.class)
public class ToolsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private ContentSettings session;
    private FilterActivity activity;

    @Before
    public void loadPhoto() throws Exception {
        File photo = new File(app.getCacheDir(), "tools.jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        session = EditSessionIds.createSession();
        session.load(app, Uri.fromFile(photo));
    }

    @Test
    public void tune() {
        FilterEditorFragment tool = (FilterEditorFragment) open(4);
        assertTrue(tool instanceof UncropFilterFragment);
        int key = slide(tool);
        assertEquals(tool.filterParameter.getParameterInteger(key), apply(tool).getParameterInteger(key));
    }

    @Test
    public void details() {
        FilterEditorFragment tool = (FilterEditorFragment) open(13);
        assertEquals("Details", tool.getDescription().toString());
        int key = slide(tool);
        assertEquals(tool.filterParameter.getParameterInteger(key), apply(tool).getParameterInteger(key));
    }

    @Test
    public void curves() {
        CurvesToolFragment tool = (CurvesToolFragment) open(120);
        tool.curveHelper.onItemSelected(2);
        tool.presetHelper.onItemSelected(1);
        FilterParameter applied = apply(tool);
        assertEquals(2, applied.getParameterInteger(3));
        assertEquals(1, applied.getParameterInteger(241));
    }

    @Test
    public void whiteBalance() {
        FilterEditorFragment tool = (FilterEditorFragment) open(109);
        int key = slide(tool);
        assertEquals(tool.filterParameter.getParameterInteger(key), apply(tool).getParameterInteger(key));
    }

    @Test
    public void crop() {
        CropEditor tool = (CropEditor) open(6);
        // Square, from the aspect ratio selector.
        tool.ratioListener.onItemSelected(2);
        FilterParameter applied = apply(tool);
        assertEquals(2, applied.getParameterInteger(42));
        float width = (applied.getParameterFloat(44) - applied.getParameterFloat(43)) * 64;
        float height = (applied.getParameterFloat(46) - applied.getParameterFloat(45)) * 48;
        assertTrue(width > 0);
        assertEquals(width, height, 1.5f);
    }

    @Test
    public void rotate() {
        RotateToolFragment tool = (RotateToolFragment) open(5);
        FilterParameter parameter = tool.filterParameter;
        tool.belnerenApplyNumericInputText("12");
        assertEquals(12f, parameter.getParameterFloat(38), 0.001f);
        tool.belnerenNumericIncrement.performClick();
        assertEquals(13f, parameter.getParameterFloat(38), 0.001f);
        tool.belnerenApplyNumericInputText("90");
        assertEquals(parameter.getMaxValue(38), parameter.getParameterFloat(38), 0.001f);
        swipeRight(tool.parameterOverlay);
        assertTrue(parameter.getParameterFloat(38) < parameter.getMaxValue(38));
        // The quarter turn button.
        ((View) tool.toolPanel.toolButtons.get(0)).performClick();
        settle();
        FilterParameter applied = apply(tool);
        assertEquals(1, applied.getParameterInteger(39));
        assertEquals(parameter.getParameterFloat(38), applied.getParameterFloat(38), 0.001f);
    }

    @Test
    public void perspective() {
        ToolFragment tool = (ToolFragment) open(121);
        // Free mode from the mode selector, then the top left corner is dragged inwards.
        tool.modeChangeListener.onItemSelected(3);
        float before = tool.filterParameter.getParameterFloat(52);
        drag(tool.parameterOverlay, 0.1f, 0.1f, 0.3f, 0.3f);
        FilterParameter applied = apply(tool);
        assertTrue(applied.getParameterFloat(52) > before);
        assertTrue(applied.getParameterFloat(52) <= applied.getMaxValue(52));
    }

    @Test
    public void expand() {
        CropFilterFragment tool = (CropFilterFragment) open(211);
        tool.fillModeListener.onItemSelected(1);
        assertEquals(1, apply(tool).getParameterInteger(2700));
    }

    @Test
    public void selective() {
        UPointToolFragment tool = (UPointToolFragment) open(213);
        // The first tap adds a point there and selects it; the parameter list picks brightness.
        tap(tool.parameterOverlay, 0.5f, 0.5f);
        assertEquals(1, tool.filterParameter.getSubParametersCount());
        tool.onParameterSelected(0);
        tool.belnerenApplyNumericInputText("40");
        tool.belnerenNumericIncrement.performClick();
        FilterParameter point = apply(tool).getSubParameters().get(0);
        assertEquals(41, point.getParameterInteger(0));
    }

    @Test
    public void brush() {
        ParameterEditFragment tool = (ParameterEditFragment) open(22);
        float amount = tool.filterParameter.getParameterFloat(915);
        // The decrease button of the brush panel.
        ((View) tool.panelFragment.toolButtons.get(1)).performClick();
        assertNotEquals(amount, tool.filterParameter.getParameterFloat(915), 0.001f);
        float changed = tool.filterParameter.getParameterFloat(915);
        tool.panelFragment.headerView.performClick();
        settle();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertEquals(changed, session.getParameterAt(0).getParameterFloat(915), 0.001f);
    }

    @Test
    public void healing() {
        HistoryToolFragment tool = (HistoryToolFragment) open(103);
        drag(tool.parameterOverlay, 0.3f, 0.3f, 0.6f, 0.5f);
        for (int i = 0; i < 100 && tool.filterParameter.getSubParametersCount() == 0; i++) {
            settle();
        }
        FilterParameter applied = apply(tool);
        assertEquals(1, applied.getSubParametersCount());
        assertTrue(applied.getSubParameters().get(0).getParameterBuffer(2114).length > 0);
    }

    @Test
    public void cancelLeavesTheSessionUnchanged() {
        FilterEditorFragment tool = (FilterEditorFragment) open(4);
        slide(tool);
        tool.cancel();
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(activity).getResultCode());
        assertEquals(0, session.getParameterCount());
    }

    /** Starts the filter screen and waits until its tool shows the photo. */
    private FilterEditorActivity open(int filterId) {
        activity = Robolectric.buildActivity(FilterActivity.class,
                FilterActivity.createIntent(app, filterId, Integer.MIN_VALUE, false, session)).setup().get();
        FilterEditorActivity tool = (FilterEditorActivity)
                activity.getSupportFragmentManager().findFragmentByTag("FilterFragment");
        for (int i = 0; i < 300 && !shown(tool); i++) {
            settle();
        }
        for (int i = 0; i < 20; i++) {
            settle();
        }
        return tool;
    }

    private static boolean shown(FilterEditorActivity tool) {
        View preview = tool instanceof FilterEditorFragment
                ? ((FilterEditorFragment) tool).progressView : ((ParameterEditFragment) tool).maskView;
        return preview != null && preview.getVisibility() == View.VISIBLE;
    }

    /**
     * Types a value, steps with + and -, swipes and types past the maximum: each value stays
     * within the bounds and the label shows the parameter and its value.
     */
    private int slide(FilterEditorFragment tool) {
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
        assertTrue(parameter.getParameterFloat(key) > min + 1);
        tool.belnerenApplyNumericInputText(Integer.toString(Math.round(max) + 1000));
        assertEquals(max, parameter.getParameterFloat(key), 0.001f);
        tool.belnerenNumericDecrement.performClick();
        assertEquals(max - 1, parameter.getParameterFloat(key), 0.001f);
        assertEquals(tool.describeParameter(key, parameter.getParameterValue(key)).toString(),
                tool.labelView.getText().toString());
        return key;
    }

    private static void swipeRight(View overlay) {
        drag(overlay, 0.1f, 0.85f, 0.5f, 0.85f);
    }

    /** A one-finger drag between two points given as shares of the overlay. */
    private static void drag(View overlay, float fromX, float fromY, float toX, float toY) {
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

    private static void tap(View overlay, float x, float y) {
        float width = Math.max(overlay.getWidth(), 100);
        float height = Math.max(overlay.getHeight(), 100);
        long time = SystemClock.uptimeMillis();
        overlay.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x * width, y * height, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, x * width, y * height, 0));
        settle();
    }

    /** Applies the tool and returns the parameter it added to the session. */
    private FilterParameter apply(FilterEditorActivity tool) {
        int before = session.getParameterCount();
        tool.commitFilter();
        settle();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertEquals(before + 1, session.getParameterCount());
        FilterParameter applied = session.getParameterAt(before);
        assertEquals(tool.getFilterId(), applied.getFilterType());
        return applied;
    }

    /** Lets background renders finish and runs the main looper, animations included. */
    private static void settle() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }
}
