/*
 * Session object for the crop editor: it owns one CropGeometryHandler for its whole lifetime and
 * creates the CropView that getView returns, which is null until createView runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;

final class CropPanelProvider extends RotationPanel {

    private View previewView;
    private final ParameterHandler cropHandler;
    final CropEditor editor;

    public CropPanelProvider(CropEditor editor) {
        super();
        this.editor = editor;
        cropHandler = new CropGeometryHandler(editor);
    }

    @Override
    public final View getView() {
        return previewView;
    }

    @Override
    protected final ParameterHandler getHandler() {
        return cropHandler;
    }

    @Override
    public final void createView(Context context) {
        previewView = new CropView(context);
    }

}
