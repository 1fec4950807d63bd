package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.RectF;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one object for a caller that hands it on as a callback. The callers know the held object
 * under different names (owner, value, button, view, host, fragment, editor, target); all of them
 * are the same reference. Each method casts it to the one role that calls it, so calling a method
 * meant for another role throws ClassCastException.
 */
public class ButtonHolder implements RxEmitterSource {
    public final Object owner;
    public final Object value;
    public final Object button;
    public final Object view;
    public final Object host;
    public final Object fragment;
    public final Object editor;
    public final Object target;

    public ButtonHolder(Object owner) {
        this.owner = owner;
        this.value = owner;
        this.button = owner;
        this.view = owner;
        this.host = owner;
        this.fragment = owner;
        this.editor = owner;
        this.target = owner;
    }

    /** The second argument is ignored; it only gives this overload its own signature. */
    public ButtonHolder(Object owner, Object unused) {
        this(owner);
    }

    /**
     * Tool list: gives the grid its adapter over the tool sections for the open photo's extras, when
     * asked to; the RAW develop section comes only with a RAW photo.
     */
    public final void initialize(boolean initialize) {
        if (!initialize) {
            return;
        }
        ToolListFragment list = (ToolListFragment) owner;
        FilterListProvider tools = ServiceLocator.get(list.activity, FilterListProvider.class);
        DecodedImage photo = list.activity.contentSettings.decodedImage;
        List items = new ArrayList();
        for (Object section : tools.buildSections(photo != null ? photo.extras : null)) {
            items.addAll((List) ((FilterSettings) section).value);
        }
        list.gridView.setAdapter(new BoundaryListAdapter(list, items));
    }

    /** Tool list: no tool can be picked while the source image loads; a loaded photo gets its tools. */
    public final void setLoading(boolean loading) {
        GridView grid = ((ToolListFragment) owner).gridView;
        if (grid != null) {
            grid.setEnabled(!loading);
            grid.setAlpha(loading ? 0.5f : 1.0f);
            initialize(!loading);
        }
    }

    /** Closes the held dialog. */
    public final void dismiss() {
        ((DialogInterface) owner).dismiss();
    }

    /** Crop for a caller: hands the cropped result back and closes the activity. */
    public final void onCropResult(Intent result) {
        Activity activity = (Activity) owner;
        activity.setResult(result != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, result);
        activity.finish();
    }

    /** Crop editor: a drag of the crop rectangle ended. */
    public final void onCropFinished() {
        storeCropRect();
    }

    /** Crop editor: the crop rectangle was moved by an accessibility action. */
    public final void onCropRectChanged() {
        storeCropRect();
    }

    /** Copies the rectangle on screen, as fractions of the image, into the crop parameters. */
    private void storeCropRect() {
        CropEditor crop = (CropEditor) owner;
        CropView cropView = crop.getCropOverlay();
        if (cropView == null) {
            return;
        }
        RectF ratio = cropView.getCropRatioRect();
        FilterParameter parameter = crop.filterParameter;
        parameter.setParameterFloat(43, ratio.left);
        parameter.setParameterFloat(45, ratio.top);
        parameter.setParameterFloat(44, ratio.right);
        parameter.setParameterFloat(46, ratio.bottom);
    }

    /** Editor: the current value of key. */
    public final float getFloat(int key) {
        return ((FilterEditorActivity) owner).filterParameter.getParameterFloat(key);
    }

    public final float getMin(int key) {
        return ((FilterEditorActivity) owner).filterParameter.getMinValue(key);
    }

    public final float getMax(int key) {
        return ((FilterEditorActivity) owner).filterParameter.getMaxValue(key);
    }

    /** Curves: stores the edited curve of one channel (index into CURVE_POINT_IDS). */
    public final void onCurveChanged(int channel, byte[] curve) {
        ((CurvesToolFragment) owner).applyParameterValueChecked(CurvesToolFragment.CURVE_POINT_IDS[channel], curve, true);
    }

    /**
     * Perspective: scales the four control points about the centre by delta percent, as a pinch
     * on the overlay would.
     */
    public final void step(int delta) {
        QuadOverlay quad = ((ToolFragment) owner).quadOverlay;
        if (quad == null) {
            return;
        }
        quad.onRotateStart(0.0f, 0.0f, 1.0f, 0.0f);
        quad.onRotate(0.0f, 0.0f, 1.0f + delta / 100.0f, 0.0f);
        quad.onGestureEnd();
    }

    /**
     * Card list: emits the offset of the next page to load, 0 at once and then the number of
     * cards shown whenever the list is scrolled near its end. Disposing stops the scroll watch.
     */
    @Override
    public final void subscribe(RxObserver emitter) {
        RecyclerView list = (RecyclerView) view;
        RecyclerView.OnScrollListener pager = new CardListScrollListener(emitter::onNext);
        list.addOnScrollListener(pager);
        emitter.onSubscribe(new CardSubscription() {
            private volatile boolean disposed;

            @Override
            public void dispose() {
                disposed = true;
                list.post(() -> list.removeOnScrollListener(pager));
            }

            @Override
            public boolean isDisposed() {
                return disposed;
            }
        });
        emitter.onNext(0);
    }
}
