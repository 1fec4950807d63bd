package unnamed;

import android.graphics.RectF;
import android.util.TypedValue;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

/**
 * The text tool's box on the photo: its edges are keys 43 (left), 44 (right), 45 (top) and 46
 * (bottom) as fractions of the photo. It reports the box and moves it up or down within the photo.
 */
public final class TextBox {
    public final FilterEditorFragment owner;
    /** Four times the shortest side a box may have, in pixels (96 dp). */
    public final float minSize;

    public TextBox(FilterEditorFragment owner) {
        this.owner = owner;
        this.minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 96f,
                owner.getHostResources().getDisplayMetrics());
    }

    public void fillBounds(RectF bounds) {
        FilterParameter parameter = owner.filterParameter;
        bounds.set(parameter.getParameterFloat(43), parameter.getParameterFloat(45),
                parameter.getParameterFloat(44), parameter.getParameterFloat(46));
    }

    /** Moves the box up by the percentage of the photo's height (down when negative), kept inside the photo. */
    public void nudge(RectF bounds, float percent) {
        float height = bounds.height();
        float top = Math.min(Math.max(bounds.top - percent / 100f, 0f), 1f - height);
        owner.selectedIds.add(45);
        owner.selectedIds.add(46);
        owner.applyParameterValueChecked(45, top, false);
        owner.applyParameterValueChecked(46, top + height, true);
    }
}
