/*
 * One Consumer whose behaviour is chosen by an integer type given with its target; accept casts
 * both the target and the incoming value to the classes that type expects. It receives results
 * such as loaded bitmaps and looks, QR scan state and errors, export completion, and analysis
 * values written into filter parameters. Several branches end a busy state on the fragment they
 * update. A type paired with the wrong target or value class throws a ClassCastException when the
 * result arrives.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.android.apps.snapseed.activities.qrlooks.ScanQrLookActivity;
import com.google.android.apps.snapseed.activities.qrlooks.ScannerAimView;
import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

import java.util.HashMap;

public final class ResultHandler implements Consumer {
    private final int type;
    public final Object target;

    public ResultHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // Only case 2 reads this: 4 is View.INVISIBLE, which is kept when the flag is false.
        int i = 4;
        Object obj2;
        switch (this.type) {
            // Type 0: shows the loaded bitmap in the target image view.
            case 0:
                ((ImageView) this.target).setImageBitmap((Bitmap) obj);
                return;
            // Type 1: appends at the end and notifies that last position, so with three stacks
            // already present the new one is inserted at index 3.
            case 1:
                StackAdapter stackAdapter = (StackAdapter) this.target;
                FilterStackProto filterStackProto = (FilterStackProto) obj;
                stackAdapter.stacks.add(filterStackProto);
                ((AdapterBase) stackAdapter).notifyItemInserted(stackAdapter.stacks.size() - 1);
                return;
            case 2:
                ScanQrLookActivity scanQrLookActivity = (ScanQrLookActivity) this.target;
                Boolean bool = (Boolean) obj;
                ScannerAimView scannerAimView = scanQrLookActivity.aimView;
                // The aim paint takes one color resource when the flag is true and another when it
                // is false; invalidate then redraws the aim with that color.
                scannerAimView.paint.setColor(ColorHelper.getColor(scanQrLookActivity, true != bool.booleanValue() ? 2131100448 : 2131099764));
                scannerAimView.invalidate();
                View view = scanQrLookActivity.loadingView;
                // The loading view becomes VISIBLE (0) when the flag is true and stays INVISIBLE
                // otherwise.
                if (true == bool.booleanValue()) {
                    i = 0;
                }
                view.setVisibility(i);
                return;
            case 3:
                ScanQrLookActivity scanQrLookActivity2 = (ScanQrLookActivity) this.target;
                Throwable th = (Throwable) obj;
                // The instanceof tests run in order and the first match wins; anything unmatched
                // ends in the generic failure dialog.
                if (th instanceof RepairableServiceException) {
                    // The availability helper builds a dialog for the error code with 9001 as its
                    // request code, and the dismiss listener is attached before show.
                    Dialog errorDialog = ServiceAvailability.INSTANCE.getErrorDialog(scanQrLookActivity2, ((RepairableServiceException) th).errorCode, 9001, null);
                    errorDialog.setOnDismissListener(new ScanDismissListener(scanQrLookActivity2, 1));
                    errorDialog.show();
                    return;
                }
                ScreenType screenType;
                // For an unavailable service, logs the unavailable screen and shows a message
                // dialog whose dismissal goes to the scan listener of kind 0.
                if (th instanceof ServiceUnavailableException) {
                    screenType = EventCodes.QR_SCAN_UNAVAILABLE;
                    scanQrLookActivity2.openScreen(screenType);
                    MessageDialogs.show(scanQrLookActivity2, 2131886861, 2131886647).setOnDismissListener(new ScanDismissListener(scanQrLookActivity2, 0));
                    return;
                }
                // Any other error logs the failed screen and shows a plain message with an OK
                // button.
                screenType = EventCodes.QR_SCAN_FAILED;
                scanQrLookActivity2.openScreen(screenType);
                new AlertDialog.Builder(scanQrLookActivity2).setMessage(2131886861).setPositiveButton(android.R.string.ok, new DialogChoiceClickListener(scanQrLookActivity2, 5)).show();
                return;
            case 4:
                // Type 4: shows the bitmap, hides one view and enables another; type 7 repeats the
                // last two steps without showing an image.
                PreviewActivity previewActivity = (PreviewActivity) this.target;
                ImageView imageView = (ImageView) previewActivity.findViewById(2131296707);
                imageView.setImageBitmap((Bitmap) obj);
                imageView.setVisibility(View.VISIBLE);
                previewActivity.findViewById(2131296705).setVisibility(View.INVISIBLE);
                previewActivity.findViewById(2131296766).setEnabled(true);
                return;
            // Type 5 ignores the value and finishes the activity.
            case 5:
                ((BaseActivity) this.target).finish();
                return;
            case 6:
                // Type 6: opens the received URI, then finishes the activity that opened it.
                Activity activity = (Activity) this.target;
                Uri uri = (Uri) obj;
                UriLauncher.open(activity, uri);
                ((BaseActivity) activity).finish();
                return;
            case 7:
                PreviewActivity previewActivity2 = (PreviewActivity) this.target;
                previewActivity2.findViewById(2131296766).setEnabled(true);
                previewActivity2.findViewById(2131296705).setVisibility(View.INVISIBLE);
                return;
            case 8:
                // Type 8: clears the root background and ends the busy state before the fragment
                // handles the bitmap.
                obj2 = this.target;
                Bitmap bitmap = (Bitmap) obj;
                ((BaseFragment) obj2).rootView.setBackground(null);
                FilterEditorFragment filterEditorFragment = (FilterEditorFragment) obj2;
                filterEditorFragment.endBusy();
                filterEditorFragment.onImageLoaded(bitmap);
                return;
            case 9:
                ((FilterEditorActivity) this.target).cancel();
                return;
            case 10:
                ExportServiceConnection exportServiceConnection = (ExportServiceConnection) this.target;
                // Type 10: selects the finished request's entry in the bound service, then records
                // its output while holding the registry lock.
                int i2 = exportServiceConnection.requestId;
                CompleteStatus completeStatus = (CompleteStatus) obj;
                exportServiceConnection.boundService.selectEntry(i2);
                synchronized (exportServiceConnection.state.registry) {
                    // Only SHARE and EXPORT store requestKey mapped to the output image URI. Other
                    // modes leave the registry unchanged, and a repeated key is overwritten.
                    if (((ExportServiceConnection) this.target).mode == ExportMode.SHARE || ((ExportServiceConnection) this.target).mode == ExportMode.EXPORT) {
                        ((HashMap) ((ExportServiceConnection) this.target).state.registry).put(((ExportServiceConnection) this.target).requestKey, completeStatus.exportResult.outputImageUri);
                    }
                }
                return;
            case 11:
                obj2 = this.target;
                Bitmap bitmap2 = (Bitmap) obj;
                // Type 11: the target is both the fragment and the editor activity, so the same
                // object is cast to each.
                ParameterEditFragment parameterEditFragment = (ParameterEditFragment) obj2;
                parameterEditFragment.finishBusy();
                FilterEditorActivity filterEditorActivity = (FilterEditorActivity) obj2;
                FilterSession bundle2 = filterEditorActivity.filterSession;
                // With no filter session the bitmap is not handed on, but the view setup below
                // still runs.
                if (bundle2 != null) {
                    bundle2.setZoomPanController(parameterEditFragment.stateHelper);
                    // The bitmap is wrapped with the metadata of the stack's decoded image before
                    // it is set on the session.
                    DecodedImage decodedImage = new DecodedImage(bitmap2, (Bundle) filterEditorActivity.filterStack.decodedImage.metadata);
                    bundle2.setFilterParameter(filterEditorActivity.filterParameter);
                    bundle2.setImage(decodedImage);
                }
                parameterEditFragment.beginBusy();
                if (parameterEditFragment.touchTool != null) {
                    parameterEditFragment.touchTool.setOverlayColor(ColorHelper.getColor(((BaseFragment) obj2).requireContext(), 2131100227));
                    parameterEditFragment.touchTool.setBitmap((Bitmap) parameterEditFragment.subject.getValue());
                }
                parameterEditFragment.maskView.setVisibility(View.VISIBLE);
                if (parameterEditFragment.overlayView != null) {
                    ZoomPanController zoomPanController = parameterEditFragment.stateHelper;
                    zoomPanController.enabled = true;
                    Bundle bundle = parameterEditFragment.savedState;
                    if (bundle != null) {
                        zoomPanController.restoreZoom(bundle);
                    }
                    // Cleared so that the saved zoom is restored only on the first load after a
                    // state restore.
                    parameterEditFragment.savedState = null;
                    int width;
                    int height;
                    // A null bitmap falls back to the decoded image size; for example, a 4000 by
                    // 3000 original is used when no bitmap arrived.
                    if (bitmap2 != null) {
                        width = bitmap2.getWidth();
                        height = bitmap2.getHeight();
                    } else {
                        width = filterEditorActivity.filterStack.decodedImage.getWidth();
                        height = filterEditorActivity.filterStack.decodedImage.getHeight();
                    }
                    parameterEditFragment.overlayView.onImageSizeChanged(parameterEditFragment.stateHelper, width, height);
                }
                filterEditorActivity.addSessionListener(new PanelResetTask(filterEditorActivity, 0));
                parameterEditFragment.filterState.dragListener = (DragListener) obj2;
                // Blending mode forces OPTION_NONE instead of the current option.
                parameterEditFragment.applyOption(parameterEditFragment.blendingMode ? ParameterPreset.OPTION_NONE : parameterEditFragment.getCurrentOption());
                ZoomPanController zoomPanController2 = parameterEditFragment.stateHelper;
                // The zoom range is set last, from 0.35 up to 12 times.
                zoomPanController2.minScale = 0.35f;
                zoomPanController2.maxScale = 12.0f;
                return;
            case 12:
                ((FilterEditorActivity) this.target).cancel();
                return;
            case 13:
                obj2 = this.target;
                String str = (String) obj;
                FilterEditorFragment filterEditorFragment2 = (FilterEditorFragment) obj2;
                // Type 13: the panel refreshes only when applying the string to parameter 2811
                // reports success; the steps after it run either way.
                if (filterEditorFragment2.applyParameterValueChecked(2811, str, true)) {
                    ((GradientToolFragment) obj2).panelController.refresh();
                }
                GradientToolFragment gradientToolFragment = (GradientToolFragment) obj2;
                gradientToolFragment.hasAngleParameter = true;
                gradientToolFragment.ensureGestureController();
                gradientToolFragment.updateButtons();
                filterEditorFragment2.endBusy();
                return;
            case 14:
                obj2 = this.target;
                Optional optional = (Optional) obj;
                FilterEditorFragment filterEditorFragment3 = (FilterEditorFragment) obj2;
                // Type 14: the busy state ends first, so it also ends when the result is dropped
                // below.
                filterEditorFragment3.endBusy();
                ToolFragment toolFragment = (ToolFragment) obj2;
                // A cancelled tool or an empty result changes nothing further.
                if (!toolFragment.cancelled.get() && optional.isPresent()) {
                    FilterEditorActivity filterEditorActivity2 = (FilterEditorActivity) obj2;
                    // The parameter is cloned before the edits so that the action on the message
                    // below receives the earlier state.
                    FilterParameter clone = filterEditorActivity2.filterParameter.clone();
                    float[] fArr = (float[]) optional.get();
                    // Only the first change cancels preprocessing; dirty then triggers one history
                    // refresh and is reset.
                    if (!toolFragment.dirty) {
                        toolFragment.dirty = true;
                        FilterPreviewController.cancelPreprocess();
                    }
                    // The eight values map in order onto parameters 52 to 59, so the array needs
                    // at least eight entries.
                    filterEditorFragment3.applyParameterValueChecked(52, fArr[0], false);
                    filterEditorFragment3.applyParameterValueChecked(53, fArr[1], false);
                    filterEditorFragment3.applyParameterValueChecked(54, fArr[2], false);
                    filterEditorFragment3.applyParameterValueChecked(55, fArr[3], false);
                    filterEditorFragment3.applyParameterValueChecked(56, fArr[4], false);
                    filterEditorFragment3.applyParameterValueChecked(57, fArr[5], false);
                    filterEditorFragment3.applyParameterValueChecked(58, fArr[6], false);
                    filterEditorFragment3.applyParameterValueChecked(59, fArr[7], false);
                    filterEditorActivity2.addSessionListener(null);
                    toolFragment.onOverlayReady(toolFragment.parameterOverlay);
                    if (toolFragment.dirty) {
                        toolFragment.history.refresh();
                        toolFragment.dirty = false;
                    }
                    LookSessionHolder sessionHolder = LookSessionHolder.make(filterEditorFragment3.frameContainer, 2131886918, 0);
                    sessionHolder.setAction(2131886874, new ClickHandler2(filterEditorFragment3, clone, 1));
                    sessionHolder.show();
                    return;
                }
                return;
            case 15:
                FilterParameter filterParameter = (FilterParameter) obj;
                ToolStateHolder toolStateHolder = (ToolStateHolder) this.target;
                // Type 15: the offset is read from parameters 33 and 34, then the fragment
                // refreshes and ends busy.
                toolStateHolder.state.fragment.setOffset(filterParameter.getParameterFloat(33), filterParameter.getParameterFloat(34));
                toolStateHolder.state.fragment.refresh();
                toolStateHolder.state.fragment.endBusy();
                return;
            case 16:
                ((ToolStateHolder) this.target).state.fragment.endBusy();
                return;
            case 17:
                obj2 = this.target;
                Float f = (Float) obj;
                ((FilterEditorFragment) obj2).endBusy();
                // Type 17: an angle of zero does nothing; any other angle is stored and animated
                // from 0, so 90 animates from 0 to 90.
                if (f.floatValue() != 0.0f) {
                    RotateToolFragment rotateToolFragment = (RotateToolFragment) obj2;
                    rotateToolFragment.angle = f.floatValue();
                    rotateToolFragment.animator = ValueAnimator.ofFloat(new float[]{0.0f, f.floatValue()});
                    rotateToolFragment.animator.addUpdateListener(new AnimatorUpdater(obj2, 3));
                    rotateToolFragment.animator.addListener(new ValueAnimListener(obj2, f.floatValue(), 1));
                    rotateToolFragment.animator.start();
                    return;
                }
                return;
            case 18:
                obj2 = this.target;
                float[] fArr2 = (float[]) obj;
                FilterEditorActivity filterEditorActivity3 = (FilterEditorActivity) obj2;
                // Type 18: cloned before the edits for the message action of kind 8.
                FilterParameter clone2 = filterEditorActivity3.filterParameter.clone();
                FilterEditorFragment filterEditorFragment4 = (FilterEditorFragment) obj2;
                // Each used entry is scaled by 100, so 0.25 becomes 25.0. Entries 0, 1, 2, 4, 7
                // and 5 go to parameters 0, 1, 2, 20, 21 and 11, and parameter 10 is set to 0. The
                // array needs at least eight entries.
                filterEditorFragment4.applyParameterValueChecked(0, Float.valueOf(fArr2[0] * 100.0f), false);
                filterEditorFragment4.applyParameterValueChecked(1, Float.valueOf(fArr2[1] * 100.0f), false);
                filterEditorFragment4.applyParameterValueChecked(2, Float.valueOf(fArr2[2] * 100.0f), false);
                filterEditorFragment4.applyParameterValueChecked(20, Float.valueOf(fArr2[4] * 100.0f), false);
                filterEditorFragment4.applyParameterValueChecked(21, Float.valueOf(fArr2[7] * 100.0f), false);
                filterEditorFragment4.applyParameterValueChecked(11, Float.valueOf(fArr2[5] * 100.0f), false);
                filterEditorFragment4.applyParameterValueChecked(10, Integer.valueOf(0), false);
                LookSessionHolder sessionHolder2 = LookSessionHolder.make(filterEditorFragment4.frameContainer, 2131886918, 0);
                sessionHolder2.setAction(2131886874, new ClickHandler2(filterEditorFragment4, clone2, 8));
                sessionHolder2.show();
                ((HistogramFragment) obj2).requestHistogramData();
                filterEditorActivity3.addSessionListener(null);
                filterEditorFragment4.updateScaleRange();
                filterEditorFragment4.endBusy();
                return;
            // Type 19 reloads the storage and ignores the value.
            case 19:
                ((CardStorage) this.target).reload();
                return;
            // Any unmatched type: the integer value is applied as the visibility of both the list
            // and the panel.
            default:
                CardPreviewFragment cardPreviewFragment = (CardPreviewFragment) this.target;
                int intValue = ((Integer) obj).intValue();
                cardPreviewFragment.recyclerView.setVisibility(intValue);
                cardPreviewFragment.panel.setVisibility(intValue);
                return;
        }
    }
}
