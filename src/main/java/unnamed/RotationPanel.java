package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.View;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

/**
 * Session of a geometry tool whose own view shows the geometry (crop frame, rotation) over the
 * unedited image: the preview renders without the tool's parameter, and a {@link ParameterHandler}
 * keeps the view in step with it.
 */
public abstract class RotationPanel extends FilterSession {
    private FilterParameter edited;

    @Override
    public abstract View getView();

    protected abstract ParameterHandler getHandler();

    @Override
    public abstract void createView(Context context);

    @Override
    public void setParameter(FilterParameter parameter) {
        edited = parameter;
        getHandler().onParameterChanged(parameter);
    }

    @Override
    public void attachZoomController(ZoomPanController controller) {
        super.attachZoomController(controller);
        getHandler().onGesture(controller);
    }

    @Override
    public void setImage(DecodedImage image) {
        Bitmap bitmap = image.bitmap;
        if (bitmap != null) {
            getHandler().attach(this instanceof RotationPanelHolder
                    ? new RotationHandle(new PointF(bitmap.getWidth() / 2f, bitmap.getHeight() / 2f))
                    : new BitmapHolder(bitmap));
        }
        super.setImage(image);
    }

    /** Brings the view in line with the parameter, then renders the unedited image. */
    @Override
    public void addListener(ReadyCallback listener) {
        getHandler().onParameterChanged(edited);
        getHandler().applyChange();
        super.addListener(listener);
    }
}
