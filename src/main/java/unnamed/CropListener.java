package unnamed;

import android.graphics.PointF;
import android.support.v4.app.FragmentManager;

import androidx.viewpager.widget.ViewPager;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

/**
 * Reads and writes the four corners of the perspective tool's quad, each stored as x and y
 * between -1 and 1 in the keys {@link ToolFragment#getMinParameterId} and
 * {@link ToolFragment#getMaxParameterId}. A change begins by showing the crop frame and ends by
 * committing the moved corners.
 *
 * <p>With an {@link IntroFragment} as owner it follows the intro cards' pager, and ends the intro.
 */
public final class CropListener implements ViewPager.OnPageChangeListener {
    public final Object owner;

    public CropListener(Object owner) {
        this.owner = owner;
    }

    public PointF getCorner(int handle) {
        FilterParameter parameter = ((FilterEditorActivity) owner).filterParameter;
        return new PointF(parameter.getParameterFloat(ToolFragment.getMinParameterId(handle)),
                parameter.getParameterFloat(ToolFragment.getMaxParameterId(handle)));
    }

    /** Moves a corner; the last corner of a move renders the preview. */
    public void setCorner(int handle, PointF point, boolean last) {
        ToolFragment tool = (ToolFragment) owner;
        tool.setValue(ToolFragment.getMinParameterId(handle), point.x, false);
        tool.setValue(ToolFragment.getMaxParameterId(handle), point.y, last);
    }

    public void beginChange() {
        ((ToolFragment) owner).cropOverlay.setVisible(true);
    }

    public void commitCorner(int handle) {
        ((ToolFragment) owner).commitRange(ToolFragment.getMinParameterId(handle), ToolFragment.getMaxParameterId(handle));
    }

    public PointF getPoint(int handle) {
        return getCorner(handle);
    }

    public void setPoint(int handle, PointF point, boolean last) {
        setCorner(handle, point, last);
    }

    public void onChanged() {
        beginChange();
    }

    public void select(int handle) {
        commitCorner(handle);
    }

    /** The card at the pager position (mirrored in right-to-left layouts) gets its arrows and dot. */
    @Override
    public void onPageSelected(int position) {
        IntroFragment intro = (IntroFragment) owner;
        if (intro.adjustCardIndex(position) == 0) {
            intro.showFirstCard();
        } else {
            intro.showSecondCard();
        }
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /** The intro was closed: it is not shown again for RAW photos, and its screen goes away. */
    public void notifyFinished() {
        IntroFragment intro = (IntroFragment) owner;
        SettingsPreferences.get(intro.getActivity()).edit()
                .putBoolean("prefDisplayRawIntroScreen", false).apply();
        FragmentManager manager = intro.getFragmentManager();
        if (manager != null) {
            manager.beginTransaction().remove(intro).commit();
        }
    }
}
