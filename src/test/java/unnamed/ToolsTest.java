/*
 * Opens each tool in the same way as Tools2Test, with SnapseedApplication configured as the
 * application. Changes are made through the tool's listeners and through the drag, tap and slide
 * helpers of ToolTestSupport, and values are read back from the applied parameter by key. The crop
 * and expand checks turn the stored edge fractions into pixels of the 64 × 48 photo that
 * ToolTestSupport loads before each test. One test instead loads a 2000 × 1500 photo to check the
 * size limit of the padded bitmap.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.RectF;
import android.net.Uri;
import android.view.View;

import com.google.android.apps.snapseed.application.SnapseedApplication;
import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The tune, details, curves, white balance, crop, rotate, perspective, expand, selective, brush and
 * healing tools, each opened as the tools grid opens it: FilterActivity with the filter id and
 * the edit session. A value is changed with the tool's own controls, the tool is applied, and the
 * parameter that reaches the session is checked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SnapseedApplication.class)
public class ToolsTest extends ToolTestSupport {
    @Test
    public void tune() {
        FilterEditorFragment tool = (FilterEditorFragment) open(4);
        // Filter id 4 must open a fragment of type UncropFilterFragment.
        assertTrue(tool instanceof UncropFilterFragment);
        int key = slide(tool);
        assertEquals(tool.filterParameter.getParameterInteger(key), apply(tool).getParameterInteger(key));
    }

    @Test
    public void details() {
        FilterEditorFragment tool = (FilterEditorFragment) open(13);
        // The description check ties filter id 13 to the tool titled "Details".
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
        // Ratio item 2 is stored at key 42.
        assertEquals(2, applied.getParameterInteger(42));
        // Keys 43 and 44 hold the left and right edges, and keys 45 and 46 the top and bottom, as
        // fractions of the photo, so multiplying by 64 and 48 gives pixels. For example, 0.75 of
        // the width is 48 px, which matches a full height of 48 px within 1.5 px.
        float width = (applied.getParameterFloat(44) - applied.getParameterFloat(43)) * 64;
        float height = (applied.getParameterFloat(46) - applied.getParameterFloat(45)) * 48;
        assertTrue(width > 0);
        assertEquals(width, height, 1.5f);
    }

    @Test
    public void cropEdgeAndCornerDrags() {
        CropEditor tool = (CropEditor) open(6);
        CropView view = tool.getCropOverlay();
        // Drawing once lets the crop view lay out displayRect before its corners are read.
        drawWindow();
        // The frame is copied, so the first drag cannot change the points used for the second.
        RectF frame = new RectF(view.displayRect);
        // The right edge to the left, then the top left corner down and to the right.
        dragInWindow(view, frame.right, frame.centerY(), frame.right - 60, frame.centerY());
        dragInWindow(view, frame.left, frame.top, frame.left + 30, frame.top + 30);
        FilterParameter applied = apply(tool);
        // The right edge moves in below 1, and the left and top edges move above 0. The bottom
        // stays at 1 because neither drag touches it.
        assertTrue(applied.getParameterFloat(44) < 1);
        assertTrue(applied.getParameterFloat(43) > 0);
        assertTrue(applied.getParameterFloat(45) > 0);
        assertEquals(1, applied.getParameterFloat(46), 0.001f);
    }

    @Test
    public void rotate() {
        RotateToolFragment tool = (RotateToolFragment) open(5);
        FilterParameter parameter = tool.filterParameter;
        // Typing 12 sets key 38 to 12, and + raises it to 13. Typing 90 is then clamped to the
        // key's maximum.
        tool.belnerenApplyNumericInputText("12");
        assertEquals(12f, parameter.getParameterFloat(38), 0.001f);
        tool.belnerenNumericIncrement.performClick();
        assertEquals(13f, parameter.getParameterFloat(38), 0.001f);
        tool.belnerenApplyNumericInputText("90");
        assertEquals(parameter.getMaxValue(38), parameter.getParameterFloat(38), 0.001f);
        swipeRight(tool.parameterOverlay);
        // From the maximum, the swipe can only move the angle down.
        assertTrue(parameter.getParameterFloat(38) < parameter.getMaxValue(38));
        // The quarter turn button.
        ((View) tool.toolPanel.toolButtons.get(0)).performClick();
        settle();
        FilterParameter applied = apply(tool);
        // The quarter turn is stored as 1 at key 39, and the fine angle at key 38 stays as it was.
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
        // Dragging the corner inwards must raise key 52, but not past its maximum.
        assertTrue(applied.getParameterFloat(52) > before);
        assertTrue(applied.getParameterFloat(52) <= applied.getMaxValue(52));
    }

    @Test
    public void perspectiveTilt() {
        ToolFragment tool = (ToolFragment) open(121);
        View overlay = tool.parameterOverlay;
        // Tilt, the first mode: an upward drag narrows the top edge (corners 1 and 3).
        float x = overlay.getWidth() / 2f;
        dragInWindow(overlay, x, overlay.getHeight() * 0.6f, x, overlay.getHeight() * 0.3f);
        FilterParameter applied = apply(tool);
        // The top edge, keys 52 to 56, narrows below 1.9, while the bottom edge, keys 54 to 58,
        // stays exactly 2 apart.
        assertTrue(applied.getParameterFloat(56) - applied.getParameterFloat(52) < 1.9f);
        assertEquals(2, applied.getParameterFloat(58) - applied.getParameterFloat(54), 0.001f);
    }

    @Test
    public void expand() {
        CropFilterFragment tool = (CropFilterFragment) open(211);
        tool.fillModeListener.onItemSelected(1);
        // The photo's right edge is dragged outwards.
        RectF photo = new RectF(tool.getImageRect());
        dragInWindow(tool.parameterOverlay, photo.right, photo.centerY(), photo.right + 20, photo.centerY());
        FilterParameter applied = apply(tool);
        // Fill mode 1 is stored at key 2700.
        assertEquals(1, applied.getParameterInteger(2700));
        // A right edge beyond 1 means the canvas extends past the photo, while the left edge stays
        // at 0.
        assertTrue(applied.getParameterFloat(44) > 1);
        assertEquals(0, applied.getParameterFloat(43), 0.001f);
    }

    @Test
    public void expandFitsALargePhotoAndItsBorderInTheLimit() throws Exception {
        File photo = new File(app.getCacheDir(), "large.jpg");
        ImageIO.write(new BufferedImage(2000, 1500, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        session.load(app, Uri.fromFile(photo));
        CropFilterFragment tool = (CropFilterFragment) open(211);
        // The photo sits in the padded bitmap with a border of 1/8 of its longer side on each
        // side; photo and border are scaled together so that the padded bitmap stays within 2048.
        int border = tool.filterParameter.getParameterInteger(501);
        // Unscaled, 2000 + 2 × 250 = 2500 would pass the limit. A width of 1536 with a border of
        // 192 gives 1920, which fits.
        int width = tool.filterParameter.getParameterInteger(503);
        assertTrue(width + 2 * border <= 2048);
        assertEquals(width / 8f, border, 1);
    }

    @Test
    public void selective() {
        UPointToolFragment tool = (UPointToolFragment) open(213);
        // The first tap adds a point there and selects it; the parameter list picks brightness.
        tap(tool.parameterOverlay, 0.5f, 0.5f);
        assertEquals(1, tool.filterParameter.getSubParametersCount());
        tool.onParameterSelected(0);
        // Typing 40 and then pressing + gives 41 at key 0 of the single point.
        tool.belnerenApplyNumericInputText("40");
        tool.belnerenNumericIncrement.performClick();
        FilterParameter point = apply(tool).getSubParameters().get(0);
        assertEquals(41, point.getParameterInteger(0));
    }

    @Test
    public void brush() {
        ParameterEditFragment tool = (ParameterEditFragment) open(22);
        // This tool has no apply call here: a click on the panel header commits it.
        float amount = tool.filterParameter.getParameterFloat(915);
        // The decrease button of the brush panel.
        ((View) tool.panelFragment.toolButtons.get(1)).performClick();
        assertNotEquals(amount, tool.filterParameter.getParameterFloat(915), 0.001f);
        float changed = tool.filterParameter.getParameterFloat(915);
        tool.panelFragment.headerView.performClick();
        settle();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        // The value is read at position 0 because the session was empty before.
        assertEquals(changed, session.getParameterAt(0).getParameterFloat(915), 0.001f);
    }

    @Test
    public void healing() {
        HistoryToolFragment tool = (HistoryToolFragment) open(103);
        drag(tool.parameterOverlay, 0.3f, 0.3f, 0.6f, 0.5f);
        // Waits up to 100 settles for the stroke to produce a sub parameter, which may appear only
        // after further main looper runs.
        for (int i = 0; i < 100 && tool.filterParameter.getSubParametersCount() == 0; i++) {
            settle();
        }
        FilterParameter applied = apply(tool);
        assertEquals(1, applied.getSubParametersCount());
        // The stroke's buffer at key 2114 must hold data.
        assertTrue(applied.getSubParameters().get(0).getParameterBuffer(2114).length > 0);
    }

    @Test
    public void cancelLeavesTheSessionUnchanged() {
        FilterEditorFragment tool = (FilterEditorFragment) open(4);
        slide(tool);
        // Cancel must set RESULT_CANCELED and leave the session at the zero parameters it had
        // after loading.
        tool.cancel();
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(activity).getResultCode());
        assertEquals(0, session.getParameterCount());
    }
}
