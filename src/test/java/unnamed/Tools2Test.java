/*
 * Each test opens one tool through ToolTestSupport.open with a filter id or an intent. Most then
 * move the active value with slide and pick an item through one of the tool's listeners. Each test
 * applies or commits the tool, or cancels it, and checks the parameter that reached the session,
 * reading values back by numeric key. Most assertions tie one pick made on the tool to one key of
 * the applied parameter. rawDevelop replaces an existing filter instead of adding one, and the
 * cancel test checks that nothing is added.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.google.android.apps.snapseed.activities.filter.FilterActivity;
import com.google.android.libraries.snapseed.core.FilterFactory;
import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The style, portrait, overlay and text tools, each opened as MainActivity opens it:
 * FilterActivity with the filter id and the edit session. A value is changed with the tool's own
 * controls, the tool is applied, and the parameter that reaches the session is checked.
 */
@RunWith(RobolectricTestRunner.class)
public class Tools2Test extends ToolTestSupport {
    @Test
    public void hdrScape() {
        // The cast fails with ClassCastException if filter id 105 opens a fragment of another
        // type.
        HdrScapeFilterFragment tool = (HdrScapeFilterFragment) open(105);
        slide(tool);
        // Item 6 of the style list must come back as 6 at key 3 of the applied parameter.
        tool.styleListener.onItemSelected(6);
        assertEquals(6, apply(tool).getParameterInteger(3));
    }

    @Test
    public void glamourGlow() {
        GlamourGlowFragment tool = (GlamourGlowFragment) open(116);
        slide(tool);
        tool.styleListener.onItemSelected(2);
        assertEquals(2, apply(tool).getParameterInteger(3));
    }

    @Test
    public void tonalContrast() {
        // Opened without a cast, then checked to offer five parameter keys.
        FilterEditorFragment tool = open(VignetteTool.FILTER_ID);
        assertEquals(5, tool.getParameterKeys().size());
        // slide returns the active key, and the applied value at that key must equal what the tool
        // holds after the slide.
        int key = slide(tool);
        assertEquals(tool.filterParameter.getParameterInteger(key), apply(tool).getParameterInteger(key));
    }

    @Test
    public void drama() {
        DramaFilterFragment tool = (DramaFilterFragment) open(9);
        slide(tool);
        tool.styleListener.onItemSelected(4);
        assertEquals(4, apply(tool).getParameterInteger(3));
    }

    @Test
    public void vintage() {
        VintageTool tool = (VintageTool) open(210);
        slide(tool);
        tool.presetListener.onItemSelected(5);
        // The texture value is read before the toggle. If it was 0, the button must become
        // selected and the applied value nonzero; otherwise the reverse.
        int texture = tool.filterParameter.getParameterInteger(19);
        tool.vintageButton.performClick();
        assertEquals(texture == 0, tool.vintageButton.isSelected());
        FilterParameter applied = apply(tool);
        // Preset 5 is stored at key 800, not key 3 as in the style tools.
        assertEquals(5, applied.getParameterInteger(800));
        assertEquals(texture == 0, applied.getParameterInteger(19) != 0);
    }

    @Test
    public void grainyFilm() {
        GrainyFilmFragment tool = (GrainyFilmFragment) open(208);
        slide(tool);
        tool.styleListener.onItemSelected(7);
        assertEquals(7, apply(tool).getParameterInteger(800));
    }

    @Test
    public void retrolux() {
        RetroluxToolPanel tool = (RetroluxToolPanel) open(16);
        slide(tool);
        tool.valueListener.onItemSelected(3);
        assertEquals(3, apply(tool).getParameterInteger(3));
    }

    @Test
    public void grunge() {
        PointFilterFragment tool = (PointFilterFragment) open(10);
        slide(tool);
        tool.styleListener.onItemSelected(2);
        // The point's x is stored at key 24 scaled by that key's maximum. If the maximum were 2,
        // 0.25 would be read back as 0.5, within 0.01.
        tool.onPointChanged(0.25f, 0.75f);
        FilterParameter applied = apply(tool);
        assertEquals(2, applied.getParameterInteger(101));
        assertEquals(0.25f * applied.getMaxValue(24), applied.getParameterFloat(24), 0.01f);
    }

    @Test
    public void blackAndWhite() {
        BlackAndWhiteToolPanel tool = (BlackAndWhiteToolPanel) open(7);
        slide(tool);
        tool.autoButtonListener.onItemSelected(2);
        tool.iconListener.onItemSelected(4);
        FilterParameter applied = apply(tool);
        assertEquals(2, applied.getParameterInteger(3));
        assertEquals(4, applied.getParameterInteger(241));
    }

    @Test
    public void noir() {
        PresetTool tool = (PresetTool) open(207);
        slide(tool);
        tool.presetListener.onItemSelected(3);
        assertEquals(3, apply(tool).getParameterInteger(800));
    }

    @Test
    public void portrait() {
        PresetSkinToningFragment tool = (PresetSkinToningFragment) open(501);
        slide(tool);
        tool.presetListener.onItemSelected(2);
        tool.skinToningListener.onItemSelected(1);
        FilterParameter applied = apply(tool);
        assertEquals(2, applied.getParameterInteger(3));
        assertEquals(1, applied.getParameterInteger(1514));
    }

    @Test
    public void headPose() {
        HeadPoseTool tool = (HeadPoseTool) open(503);
        // The tool button starts out selected.
        assertTrue(tool.toolButton.isSelected());
        // The tool button turns the centre point off, so a swipe changes the value again.
        tool.toolButton.performClick();
        assertFalse(tool.toolButton.isSelected());
        int key = slide(tool);
        assertEquals(tool.filterParameter.getParameterInteger(key), apply(tool).getParameterInteger(key));
    }

    @Test
    public void lensBlur() {
        FilterEditorFragment tool = open(TiltEditor.TOOL_INFO.filterId);
        int key = slide(tool);
        // getParameterValue compares the stored value itself rather than an int read, so a
        // fractional value must match too.
        assertEquals(tool.filterParameter.getParameterValue(key), apply(tool).getParameterValue(key));
    }

    @Test
    public void vignette() {
        TiltShiftTool tool = (TiltShiftTool) open(11);
        slide(tool);
        tool.onPointChanged(0.3f, 0.6f);
        FilterParameter applied = apply(tool);
        // Unlike grunge, the point is stored unscaled at keys 24 and 25.
        assertEquals(0.3f, applied.getParameterFloat(24), 0.001f);
        assertEquals(0.6f, applied.getParameterFloat(25), 0.001f);
    }

    @Test
    public void doubleExposure() {
        GradientToolFragment tool = (GradientToolFragment) open(212);
        SeekBar opacity = tool.seekBarView.findViewById(R.id.filter_slider_main);
        // The test expects progress 80 to map to 80 percent of key 2800's range. With a minimum of
        // 0 and a maximum of 1, that is 0.8.
        opacity.setProgress(80);
        FilterParameter parameter = tool.filterParameter;
        float expected = parameter.getMinValue(2800) + 0.8f * (parameter.getMaxValue(2800) - parameter.getMinValue(2800));
        assertEquals(expected, apply(tool).getParameterFloat(2800), 0.001f);
    }

    @Test
    public void text() {
        ToneTool tool = (ToneTool) open(ToneTool.FILTER_ID);
        slide(tool);
        tool.showTextDialog();
        // Idling lets the dialog fragment attach, so it can be found by its tag.
        ShadowLooper.idleMainLooper();
        TextInputDialogFragment dialog = (TextInputDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("TextInputDialogFragment");
        dialog.editText.setText("Hello");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A style pick waits until the new text is laid out.
        for (int i = 0; i < 300 && tool.session.isRendering(); i++) {
            settle();
        }
        settle();
        // Position 9 is the second variation of the second style (eight variations each).
        tool.styleListener.onItemSelected(9);
        FilterParameter applied = apply(tool);
        assertEquals("Hello", applied.getParameterString(ToneTool.KEY_TEXT));
        // 9 = 1 × 8 + 1, so both style and variation are 1.
        assertEquals(1, applied.getParameterInteger(ToneTool.KEY_STYLE));
        assertEquals(1, applied.getParameterInteger(ToneTool.KEY_VARIATION));
    }

    @Test
    public void frames() {
        FramesFragment tool = (FramesFragment) open(17);
        slide(tool);
        tool.frameListener.onItemSelected(3);
        assertEquals(3, apply(tool).getParameterInteger(223));
    }

    @Test
    public void rawDevelop() {
        // A RAW photo's stack starts with the develop filter, which the tool replaces in place.
        session.apply(StackState.append(0, Collections.singletonList(FilterFactory.createFilterParameter(900))));
        // Passes position 0 where open(int) passes Integer.MIN_VALUE.
        Intent intent = FilterActivity.createIntent(app, 900, 0, false, session);
        intent.putExtra("replace_filter", true);
        FilterEditorFragment tool = open(intent);
        int key = slide(tool);
        // commit is used instead of apply because apply expects the count to grow by one, while a
        // replacement keeps it at 1.
        commit(tool);
        assertEquals(1, session.getParameterCount());
        assertEquals(tool.filterParameter.getParameterValue(key), session.getParameterAt(0).getParameterValue(key));
    }

    @Test
    public void rawDevelopWhiteBalance() {
        TutorialFragment tool = (TutorialFragment) open(TutorialFragment.FILTER_ID);
        // The white balance button shows the presets in place of the value header.
        tool.toggleButton.performClick();
        assertTrue(tool.toolPanel.isPanelShown());
        assertEquals(View.INVISIBLE, tool.topPanel.getVisibility());
        // A touch on the photo peeks under the presets and brings up the white balance spot.
        long time = SystemClock.uptimeMillis();
        // Down and up are sent separately, so the shared state can be checked while the touch is
        // still held.
        tool.parameterOverlay.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // sharedState is read through the class, so it is shared by all instances of the fragment.
        assertTrue(TutorialFragment.sharedState.active);
        tool.parameterOverlay.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, 10, 10, 0));
        settle();
        // Lifting the finger leaves the presets panel shown.
        assertTrue(tool.toolPanel.isPanelShown());
        tool.presetListener.onItemSelected(TutorialFragment.PRESET_TUNGSTEN);
        // A second toggle hides the presets, clears the active state and brings the header back.
        tool.toggleButton.performClick();
        settle();
        assertFalse(TutorialFragment.sharedState.active);
        assertEquals(View.VISIBLE, tool.topPanel.getVisibility());
        FilterParameter applied = apply(tool);
        // The tungsten preset must set the temperature to 2850, within 0.5.
        assertEquals(2850f, applied.getParameterFloat(TutorialFragment.KEY_TEMPERATURE), 0.5f);
        assertEquals(TutorialFragment.PRESET_TUNGSTEN, applied.getParameterInteger(TutorialFragment.KEY_PRESET));
    }

    @Test
    public void cancelLeavesTheSessionUnchanged() {
        DramaFilterFragment tool = (DramaFilterFragment) open(9);
        slide(tool);
        // Cancel must set RESULT_CANCELED and leave the session at the zero parameters it had
        // after loading.
        tool.cancel();
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(activity).getResultCode());
        assertEquals(0, session.getParameterCount());
    }
}
